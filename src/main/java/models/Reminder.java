package models;

/**
 * One row of the remider table; time is the date_formate text, the statuses are 1 for on.
 */
public class Reminder {
    public int id;
    /**
     * Ties the reminder to a row of the notes table.
     */
    public int noteId;
    public String time;
    public int repeatStatus;
    public int soundStatus;
    public int vibrateStatus;
    public boolean showHeader;
    public boolean selected;
}
