/*
 * Handles the positive button of ConfirmDialog. It reaches the message holder through the dialog's
 * listener, then the adapter. Depending on the adapter's save mode, it either saves the holder's
 * text under the selected item's name or removes the selected item's body.
 */
package app.sms;

import android.content.DialogInterface;

import app.adapter.MessageAdapter;
import app.adapter.MessageHolder;
import data.SmsItem;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ConfirmDialog owner;

    public ConfirmClickListener(ConfirmDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Throws ClassCastException unless the dialog's listener is a MessageHolder.Handler.
        final MessageHolder outer = ((MessageHolder.Handler) owner.listener).outer;
        final MessageAdapter parent = outer.adapter;

        if (parent.saveMode) {
            final SmsCallback callback = (SmsCallback) parent.callback;
            callback.onSave(outer.text, parent.items.get(outer.position).name);
        } else {
            final SmsCallback callback = (SmsCallback) parent.callback;
            final SmsItem item = parent.items.get(outer.position);
            callback.onRemove(item.body);
        }
    }
}
