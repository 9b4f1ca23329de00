/*
 * Shows a list of AppInfo entries as RecyclerView rows of name and icon, inflating
 * main_recycler_items for each new row and keeping the view lookups in AppViewHolder. Each bind
 * attaches a fresh AppLaunchListener that carries the row's position, so a tap passes that row's
 * context, position and name to the voice search helper. The constructor keeps a reference to the
 * list it is given, so later changes to that list appear only after a notify call.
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

public final class AppAdapter extends RecyclerView.Adapter {
    public ArrayList<AppInfo> items;
    public Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        holder.name.setText(items.get(position).name);
        holder.icon.setImageDrawable(items.get(position).icon);
        // The listener is replaced on every bind, so a recycled row never keeps the position of
        // the item it showed before.
        holder.itemView.setOnClickListener(new AppLaunchListener(this, position));
    }

    public AppAdapter(Context context, ArrayList<AppInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        this.items.size();
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_recycler_items, parent, false);
        return new AppViewHolder(view);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;

        public AppViewHolder(View view) {
            super(view);
            // The views are looked up once per holder and reused on every bind.
            this.name = view.findViewById(R.id.tvAppName);
            this.icon = view.findViewById(R.id.ivAppIcon);
        }
    }
}
