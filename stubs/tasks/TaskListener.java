// Stand-in for the task listener of the library code merged into core.VoiceSearchHelper.
package tasks;

public interface TaskListener {
    void onTaskEnd(Task task);

    void process(Task task);
}
