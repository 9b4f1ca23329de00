/*
 * Runs each command at once on the calling thread, with no queue or thread switch.
 */
package tasks.await;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
