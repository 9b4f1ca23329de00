package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;

import java.text.DateFormat;
import java.util.Date;

import app.sms.ConfirmDialog;
import app.sms.EntryHandler;
import data.SmsItem;

/**
 * One message row; a tap shows the whole message with Reply (inbox) or Edit (outbox).
 */
public class MessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public MessageAdapter adapter;
    public String text;
    /**
     * Set on every bind. onClick looks the body up by this position in adapter.items, so the list
     * must still hold that item when the row is tapped.
     */
    public int position;
    public TextView nameView, bodyView, timeView;

    public MessageHolder(View itemView, MessageAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        nameView = itemView.findViewById(R.id.tvSmsName);
        bodyView = itemView.findViewById(R.id.tvSmsBody);
        timeView = itemView.findViewById(R.id.tvSmsTime);
        // One listener per holder, set once. bind only refreshes the fields that onClick reads.
        itemView.setOnClickListener(this);
    }

    public void bind(SmsItem item, int position) {
        this.position = position;
        // text holds the sender name, not the body. The body is read from the list at tap time.
        text = item.name;
        nameView.setText(item.name);
        bodyView.setText(item.body);
        // item.time is taken as epoch milliseconds. The text uses the default locale with a short
        // date and a short time.
        timeView.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                .format(new Date(item.time)));
    }

    @Override
    public void onClick(View v) {
        new ConfirmDialog((Context) adapter.callback, text, adapter.items.get(position).body,
                adapter.saveMode ? "REPLY" : "EDIT", new Handler(this));
    }

    /**
     * The confirm dialog's link back to the row it was opened from.
     */
    public static class Handler implements EntryHandler {
        public MessageHolder outer;

        public Handler(MessageHolder outer) {
            this.outer = outer;
        }
    }
}
