package tasks;

/**
 * Receives tasks through process and is told about each finished one through onTaskEnd.
 */
public interface TaskListener {
    void onTaskEnd(Task task);

    void process(Task task);
}
