package model;

/** One saved calculation of the calculator history. */
public class HistoryItem {
    public int id;
    public String date;
    public String detail;
    public String answer;
    /**
     * Marks the row as checked in the history list.
     */
    public boolean isSelected;
}
