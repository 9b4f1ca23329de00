/*
 * An ArrayAdapter whose rows come from the shared VoiceSearchHelper.appList, not from the
 * adapter's own array. getCount and getView both read that static list, so the dialog shows
 * whatever the list holds when it draws. getView inflates quick_start_dialog for a new row and
 * caches its name and icon views in a QuickStartViewHolder stored as the view's tag.
 */
package ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.globalcoporation.speaktotorchlight.R;

import core.VoiceSearchHelper;
import model.AppInfo;

public final class QuickStartAdapter extends ArrayAdapter {
    public Context context;

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        QuickStartViewHolder holder;
        // A null view means no recycled row is available. Otherwise the tag set below is read
        // back, so the layout is not searched again.
        if (view == null) {
            view = inflater.inflate(R.layout.quick_start_dialog, null);
            holder = new QuickStartViewHolder();
            holder.name = view.findViewById(R.id.tvAppName);
            holder.icon = view.findViewById(R.id.ivAppIcon);
            view.setTag(holder);
        } else {
            holder = (QuickStartViewHolder) view.getTag();
        }
        holder.name.setText(((AppInfo) VoiceSearchHelper.appList.get(position)).name);
        holder.icon.setImageDrawable(((AppInfo) VoiceSearchHelper.appList.get(position)).icon);
        return view;
    }

    public QuickStartAdapter(Context context) {
        super(context, R.layout.quick_start_dialog);
        this.context = context;
    }

    @Override
    public final int getCount() {
        return VoiceSearchHelper.appList.size();
    }

    public final class QuickStartViewHolder {
        public TextView name;
        public ImageView icon;
    }
}
