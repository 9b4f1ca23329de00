/*
 * Holds one lazily created, process-wide logger that passes debug, warning, error and info
 * messages to Android's Log, but only after its enabled flag is set to true; it starts false, so
 * nothing is written until then. Building the logger also creates the shared VoiceSearchHelper on
 * first use and keeps it as delegate.
 */
package core;

import android.util.Log;

import java.util.Locale;

/**
 * Writes messages to the "FirebasePerformance" log tag while logging is enabled.
 */
public final class PerfLogger {
  /**
   * Volatile so that the unlocked first check in getInstance never sees a half-built object.
   */
  public static volatile PerfLogger instance;
  public final VoiceSearchHelper delegate;
  public boolean enabled = false;

  /**
   * Locks on the VoiceSearchHelper class so that two loggers built at the same time end up with
   * the same helper.
   */
  public PerfLogger() {
    VoiceSearchHelper helper;
    synchronized (VoiceSearchHelper.class) {
      if (VoiceSearchHelper.sharedInstance == null) {
        VoiceSearchHelper.sharedInstance = new VoiceSearchHelper();
      }
      helper = VoiceSearchHelper.sharedInstance;
    }
    this.delegate = helper;
  }

  /**
   * The first check skips the lock once an instance exists, and the second check inside the lock
   * ensures getInstance creates at most one instance even if two threads arrive together.
   */
  public static PerfLogger getInstance() {
    if (instance == null) {
      synchronized (PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }

  public final void debug(String msg) {
    if (enabled) {
      Log.d("FirebasePerformance", msg);
    }
  }

  /**
   * Formatting runs only when enabled. Locale.ENGLISH keeps numbers the same on every device
   * locale, so "%.2f" with 1.5 gives "1.50" and never "1,50".
   */
  public final void debugFormatted(String format, Object... args) {
    if (enabled) {
      Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }

  public final void warning(String msg) {
    if (enabled) {
      Log.w("FirebasePerformance", msg);
    }
  }

  public final void warningFormatted(String format, Object... args) {
    if (enabled) {
      Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }

  public final void errorFormatted(String format, Object... args) {
    if (enabled) {
      Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }

  public final void infoFormatted(String format, Object... args) {
    if (enabled) {
      Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }
}
