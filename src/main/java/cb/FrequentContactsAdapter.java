package cb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;
import com.obroto.activity.MainActivity;

import java.util.ArrayList;

import model.ContactEntry;

/** Contacts with their numbers; a tap calls the number. */
public class FrequentContactsAdapter extends RecyclerView.Adapter<FrequentContactsAdapter.Holder> {
    public final Activity activity;
    public final ArrayList<ContactEntry> contacts;

    public FrequentContactsAdapter(Activity activity, ArrayList<ContactEntry> contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return Holder.create(parent);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // entry is final so the click lambda keeps this row's contact. The listener is set again
        // on every bind, so a recycled row calls its new number.
        final ContactEntry entry = this.contacts.get(position);
        holder.title.setText(entry.name);
        holder.subtitle.setText(entry.number);
        // The cast means a tap works only when activity is a MainActivity; any other Activity
        // throws ClassCastException.
        holder.itemView.setOnClickListener(v -> MainActivity.placeCall((MainActivity) this.activity, entry.number));
    }

    @Override
    public int getItemCount() {
        // contacts must not be null here, unlike in RecentContactsAdapter.
        return this.contacts.size();
    }

    /** A contact row: the name (or number) and a second line. */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public Holder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tvContactTitle);
            this.subtitle = view.findViewById(R.id.tvContactSubtitle);
        }

        public static Holder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent still
            // supplies the layout params.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dialer_contact, parent, false));
        }
    }
}
