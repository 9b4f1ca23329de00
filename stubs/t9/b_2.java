// Stand-in for Firebase Remote Config's set-settings task body (firebase-config, not served here).
package t9;

import java.util.concurrent.Callable;

public final class b_2 implements Callable<Void> {
    public final d_2 config;
    public final j_2 settings;

    public b_2(d_2 config, j_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
