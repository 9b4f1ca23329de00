package tb;

import android.content.DialogInterface;

import com.briroro.fragment.MainFragment;

/**
 * Yes on "delete all text": empties the message (undo can bring it back).
 */
public class ClearTextConfirmListener implements DialogInterface.OnClickListener {
    public MainFragment fragment;

    public ClearTextConfirmListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // setText notifies the field's text watchers, just as a typed edit would.
        fragment.messageEdit.setText("");
    }
}
