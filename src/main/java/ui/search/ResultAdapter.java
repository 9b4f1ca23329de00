/*
 * Lists result strings as RecyclerView rows inflated from result_adapter_items, each showing one
 * string in its tvResult view. Every bind gives the row a new ResultClickListener that holds its
 * position. On a tap, that listener reads the string at that position back from results and sends
 * it to the chosen search target.
 */
package ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;

import java.util.ArrayList;

public final class ResultAdapter extends RecyclerView.Adapter {
    public ArrayList<String> results;
    public Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        holder.text.setText(results.get(position));
        // A fresh listener on each bind keeps a recycled row from acting on the string it
        // displayed earlier.
        holder.itemView.setOnClickListener(new ResultClickListener(this, position));
    }

    public ResultAdapter(Context context, ArrayList<String> results) {
        this.results = results;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.results.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_adapter_items, parent, false);
        return new ResultViewHolder(view);
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ResultViewHolder(View view) {
            super(view);
            this.text = view.findViewById(R.id.tvResult);
        }
    }
}
