/*
 * Keeps static state for a voice search flow and also acts as a small implementation of several
 * callback interfaces. startVoiceSearch records the target index and launches the platform speech
 * recognizer with an en-US language hint and a prompt naming the app. It then sets searchActive.
 * Of the interface methods, process runs a task directly, scale rounds a scaled number,
 * currentTimeMicros derives microseconds from the millisecond clock, and getValue resolves a value
 * from ScopeHolder's supplier.
 */
package core;

import exceptions.ParseException;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

import scoped.ScopeHolder;

import tasks.Task;
import tasks.TaskListener;

import parser.NumberUtils;
import parser.ResultCallback;

import data.DataValue;

import resources.ResourceHolder;
import resources.ValueProvider;

import java.util.ArrayList;
import java.util.List;

import metrics.MetricListener;

import config.ConfigListener;

public final class VoiceSearchHelper  implements TaskListener,ResultCallback,ValueProvider,MetricListener,ConfigListener {
 /**
  * QuickStartAppDialogListener reads this list by dialog position and casts each element to
  * AppInfo.
  */
 public static ArrayList appList;
    public static int targetIndex;
    public static VoiceSearchHelper instance;

    public static ArrayList matchedApps;
    public static final int[] nameIdTagAttrs = new int[]{
            android.R.attr.name,
            android.R.attr.id,
            android.R.attr.tag
    };
    public static boolean searchActive = false;
    public static final int[] nameTagAttrs = new int[]{
            android.R.attr.name,
            android.R.attr.tag
    };
    public static boolean enabled = true;



    /**
     * Created eagerly when the class loads, as three distinct objects, none of them the same as
     * sharedInstance.
     */
    public static final VoiceSearchHelper defaultInstance = new VoiceSearchHelper();
    public static final VoiceSearchHelper callbackInstance = new VoiceSearchHelper();
    public static final VoiceSearchHelper providerInstance = new VoiceSearchHelper();



    /**
     * Stays null until a PerfLogger constructor fills it while holding this class's lock.
     */
    public static VoiceSearchHelper sharedInstance;

    /**
     * context must be an Activity or the cast throws; the result arrives with request code 1, not
     * the stored targetIndex.
     */
    public static void startVoiceSearch(final Context context, int targetIndex, String appName) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search on "+appName);
        // targetIndex and searchActive are static, so a second call made before the first result
        // arrives replaces the first call's index.
        VoiceSearchHelper.targetIndex = targetIndex;
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        ((Activity) context).startActivityForResult(intent,1);
        searchActive = true;
    }

    @Override
    public final void onTaskEnd(Task task) {
    }

    @Override
    public final void process(Task task) {
        // Runs the task right away on the caller's thread, with no queue or hand-off.
        task.execute();
    }

    @Override
    public final Object scale(DataValue value, float factor) throws ParseException {
        // Rounds the scaled number to the nearest whole value; a value of 2.4 with factor = 2 gives 5.
        return Math.round(NumberUtils.asNumber(value) * factor);
    }

    @Override
    public final long currentTimeMicros() {
        // Wall-clock milliseconds times 1000, so the value only moves in steps of 1000; 1700 ms
        // gives 1700000.
        return System.currentTimeMillis() * 1000L;
    }

    @Override
    public final Object getValue() {
        // Touches ResourceHolder before reading the supplied value.
        List items = ResourceHolder.items;
        return ScopeHolder.supplier.get().resolve();
    }
}
