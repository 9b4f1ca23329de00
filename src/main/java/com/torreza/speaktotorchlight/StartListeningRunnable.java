package com.torreza.speaktotorchlight;

/**
 * Delayed task of MainActivity: kind 0 resumes listening.
 */
public final class StartListeningRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public StartListeningRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind, 0 included, falls through to default, so any kind resumes listening.
        switch (kind) {
            default:
                activity.startListening();
                break;
        }
    }
}
