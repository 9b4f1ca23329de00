package helpers;

import android.content.DialogInterface;

import com.ralrolix.MainActivity;

/** "Exit" of the no-flash dialog: closes the Shake Light screen. */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button index closes the screen, because which is never read.
        activity.finish();
    }
}
