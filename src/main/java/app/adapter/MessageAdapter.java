package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;

import java.util.List;

import data.SmsItem;

/**
 * Rows of the inbox (saveMode true: a tap offers to reply) or the outbox (a tap offers the text
 * for a new message). The context is the SMS screen, which takes the chosen action.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
    /**
     * Held as Object. MessageHolder casts it to Context on every tap, so anything stored here must
     * be a Context.
     */
    public Object callback;
    public List<SmsItem> items;
    /**
     * true for the inbox, which gives the dialog a "REPLY" action; false gives "EDIT".
     */
    public boolean saveMode;

    public MessageAdapter(Context context, List<SmsItem> items, boolean inbox) {
        this.callback = context;
        this.items = items;
        this.saveMode = inbox;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sms, parent, false), this);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
