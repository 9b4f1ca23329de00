package ib;

/** A row of a choice list was picked. */
public interface SoundSelectListener {
    /**
     * position is the picked row's index; item is that row's entry.
     */
    void onSelected(String item, int position);
}
