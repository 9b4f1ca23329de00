package tasks;

/**
 * A piece of work a TaskListener runs.
 */
public interface Task {
    /**
     * Returns nothing, so any result has to stay inside the task.
     */
    void execute();
}
