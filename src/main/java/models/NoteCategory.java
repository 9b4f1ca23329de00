package models;

/**
 * One row of the categories table.
 */
public class NoteCategory {
    public int id;
    /**
     * id and name mirror the two columns of the categories table.
     */
    public String name;
}
