package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;
import com.rennerio.activity.ActivityCalculatorHistory;

import java.util.ArrayList;

import model.HistoryItem;
import selection.SelectionChangeListener;
import util.ExpressionEvaluator;

/** Rows of the calculator history (date, expression, answer); checkboxes show in selection mode. */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    public final Context context;
    public final ArrayList<HistoryItem> items;
    public final SelectionChangeListener listener;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items, SelectionChangeListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.row_calculator_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final HistoryItem item = this.items.get(position);
        holder.date.setText(item.date);
        holder.detail.setText(item.detail);
        holder.answer.setText(item.answer);
        // Detached before setChecked, so the listener left over from this holder's previous item
        // does not fire and write this item's state into that item.
        holder.select.setOnCheckedChangeListener(null);
        holder.select.setChecked(item.isSelected);
        // Reads the static ExpressionEvaluator.selectionMode at bind time, so switching the mode
        // shows only after the rows are rebound.
        holder.select.setVisibility(ExpressionEvaluator.selectionMode ? View.VISIBLE : View.GONE);
        holder.select.setOnCheckedChangeListener((button, checked) -> {
            item.isSelected = checked;
            // The position is read when the box is tapped, not captured at bind, so it follows
            // later moves. It is RecyclerView.NO_POSITION (-1) while the row has no adapter
            // position.
            this.listener.onSelectionChanged(checked, holder.getAdapterPosition());
        });
    }

    /**
     * RecyclerView calls this often, which keeps the static noDataView in step with the list.
     * noDataView must be set before the adapter is first asked for its count.
     */
    @Override
    public int getItemCount() {
        // The "no data" text shows whenever the list is empty.
        ActivityCalculatorHistory.noDataView.setVisibility(this.items.isEmpty() ? View.VISIBLE : View.GONE);
        return this.items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView date;
        public final TextView detail;
        public final TextView answer;
        public final CheckBox select;

        public Holder(View view) {
            super(view);
            this.date = view.findViewById(R.id.tvHistoryDate);
            this.detail = view.findViewById(R.id.tvHistoryDetail);
            this.answer = view.findViewById(R.id.tvHistoryAnswer);
            this.select = view.findViewById(R.id.cbHistorySelect);
        }
    }
}
