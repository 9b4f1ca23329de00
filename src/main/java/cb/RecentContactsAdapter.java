package cb;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obroto.activity.MainActivity;

import java.util.ArrayList;

import za.CallLogEntry;

/** Recent call-log numbers with their dates; a tap calls the number. */
public class RecentContactsAdapter extends RecyclerView.Adapter<FrequentContactsAdapter.Holder> {
    public final Activity activity;
    public final ArrayList<CallLogEntry> entries;

    public RecentContactsAdapter(Activity activity, ArrayList<CallLogEntry> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    @Override
    public FrequentContactsAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the frequent-contacts row and holder: the title shows the number and the subtitle
        // the call date.
        return FrequentContactsAdapter.Holder.create(parent);
    }

    @Override
    public void onBindViewHolder(FrequentContactsAdapter.Holder holder, int position) {
        final CallLogEntry entry = this.entries.get(position);
        holder.title.setText(entry.number);
        holder.subtitle.setText(entry.date);
        // As in FrequentContactsAdapter, activity must be a MainActivity or a tap throws.
        holder.itemView.setOnClickListener(v -> MainActivity.placeCall((MainActivity) this.activity, entry.number));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return this.entries == null ? 0 : this.entries.size();
    }
}
