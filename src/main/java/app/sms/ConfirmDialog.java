/*
 * Builds and shows a confirmation dialog from the d_sms layout with a title and a body. Its
 * positive button runs ConfirmClickListener, which reads back this dialog's listener, and CANCEL
 * just dismisses the dialog.
 */
package app.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.globalcoporation.speaktotorchlight.R;

public final class ConfirmDialog {

    public EntryHandler listener;

    public AlertDialog.Builder builder;

    public ConfirmDialog(Context context, String title, String body, String positive_caption, EntryHandler listener) {
        this.listener = listener;
        builder = new AlertDialog.Builder(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        // The view is inflated with no parent, and the builder's dialog then hosts it through
        // setView.
        final View promptsView = inflater.inflate(R.layout.d_sms, null);

        builder.setView(promptsView);

        Toolbar toolbar = promptsView.findViewById(R.id.toolbar);
        TextView bodyText = promptsView.findViewById(R.id.tvBody);

        toolbar.setTitle(title);
        bodyText.setText(body);

        // set dialog buttons
        builder.setPositiveButton(positive_caption, new ConfirmClickListener(this));
        builder.setNegativeButton("CANCEL", new DismissClickListener());

        // create alert dialog
        builder.create();

        // show it
        builder.show();
    }
}
