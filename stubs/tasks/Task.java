// Stand-in for the task type of the library code merged into core.VoiceSearchHelper.
package tasks;

public interface Task {
    void execute();
}
