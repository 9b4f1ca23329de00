/*
 * Shows AppInfo entries as rows inflated from search_app_items, each with a name and an icon. Each
 * bind attaches a SearchAppLaunchListener that holds the row's position. On a tap, that listener
 * looks up the item's package name in items again and sends it as the query to the current search
 * target. The items list is held by reference, so it must still contain the bound position when
 * the tap arrives.
 */
package ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;

import java.util.ArrayList;

import model.AppInfo;

public final class SearchAppAdapter extends RecyclerView.Adapter {
    public ArrayList<AppInfo> items;
    public Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchAppViewHolder holder = (SearchAppViewHolder) viewHolder;
        holder.name.setText(items.get(position).name);
        holder.icon.setImageDrawable(items.get(position).icon);
        // A new listener per bind keeps each recycled row tied to its current position.
        holder.itemView.setOnClickListener(new SearchAppLaunchListener(this, position));
    }

    public SearchAppAdapter(Context context, ArrayList<AppInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_app_items, parent, false);
        return new SearchAppViewHolder(view);
    }

    public final class SearchAppViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;

        public SearchAppViewHolder(View view) {
            super(view);
            // The name and icon views are looked up once per holder and reused on every bind.
            this.name = view.findViewById(R.id.tvAppName);
            this.icon = view.findViewById(R.id.ivAppIcon);
        }
    }
}
