package com.torreza.speaktotorchlight;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Installs itself as the default handler of uncaught exceptions: it schedules the app's start
 * screen to open again shortly, then lets the previous handler end the process.
 */
public final class CrashRestartHandler implements Thread.UncaughtExceptionHandler {
    public final Application application;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashRestartHandler(Application application) {
        this.application = application;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A new application object in the same process (as in tests) replaces the old handler.
        this.previous = current instanceof CrashRestartHandler ? ((CrashRestartHandler) current).previous : current;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (intent != null) {
            PendingIntent restart = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarms = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
            alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, restart);
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
