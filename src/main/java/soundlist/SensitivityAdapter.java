/*
 * Shows a list of text options with one radio button checked: the row whose index equals selected.
 * A row tap only reports the option to listener through PositionClickListener. The checked row
 * moves only when selectPosition is called, which rebinds the new and old rows.
 */
package soundlist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;

import ib.SoundSelectListener;

import java.util.List;

public final class SensitivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SoundSelectListener listener;
    /**
     * Defaults to 0, so the first row shows as checked until selectPosition is called.
     */
    public int selected;
    /**
     * Must be assigned before the list is laid out, because getItemCount reads its size.
     */
    public List<String> items;

    public final class SensitivityViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView label;
        public RadioButton radioButton;
        public SensitivityAdapter adapter;

        public SensitivityViewHolder(View itemView) {
            super(itemView);
            this.adapter = SensitivityAdapter.this;
            this.label = (TextView) itemView.findViewById(R.id.tvSensitivity);
            this.radioButton = (RadioButton) itemView.findViewById(R.id.rbClap);
            this.container = (RelativeLayout) itemView.findViewById(R.id.rlClap);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sensitivity, parent, false);
        return new SensitivityViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @SuppressLint({"NotifyDataSetChanged"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SensitivityViewHolder sensitivityViewHolder = (SensitivityViewHolder) holder;
        sensitivityViewHolder.label.setText(sensitivityViewHolder.adapter.items.get(position));
        // Both branches set the check state because a recycled holder keeps the previous row's
        // check.
        if (sensitivityViewHolder.adapter.selected == position) {
            sensitivityViewHolder.radioButton.setChecked(true);
        } else {
            sensitivityViewHolder.radioButton.setChecked(false);
        }
        sensitivityViewHolder.container.setOnClickListener(new PositionClickListener(sensitivityViewHolder, position));
    }

    public final void selectPosition(int selectPosition) {
        int previousSelection = this.selected;
        this.selected = selectPosition;
        // Example: with selected 2, selectPosition(4) rebinds row 4 as checked and row 2 as
        // unchecked; passing the current value rebinds that one row twice.
        notifyItemChanged(selectPosition);
        notifyItemChanged(previousSelection);
    }
}
