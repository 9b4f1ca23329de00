package pb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.briroro.Sms.LinedEditText;

import java.util.ArrayList;

/**
 * Lists every recognition variant; the one picked is appended to the message.
 */
public class RecognitionDialog implements DialogInterface.OnClickListener {
    public ArrayList<String> results;
    public LinedEditText target;

    public RecognitionDialog(Activity activity, ArrayList<String> results, LinedEditText target) {
        this.results = results;
        this.target = target;
        // Shown as soon as it is built; row order matches results, so which indexes it directly.
        new AlertDialog.Builder(activity)
                .setItems(results.toArray(new String[0]), this)
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A leading space keeps the pick from running into the existing text.
        target.append(" " + results.get(which));
    }
}
