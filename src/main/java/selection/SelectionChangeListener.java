package selection;

/** Told when a history row's checkbox changes. */
public interface SelectionChangeListener {
    /**
     * position is the row's index; selected is the checkbox's new state.
     */
    void onSelectionChanged(boolean selected, int position);
}
