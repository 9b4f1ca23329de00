package models;

/**
 * One row of the notes table; showHeader marks the first note of a day in the list.
 */
public class Note {
    public int id;
    public String detail;
    public String category;
    public String date;
    public boolean showHeader;
    /**
     * Marks the note as picked in the list.
     */
    public boolean selected;
}
