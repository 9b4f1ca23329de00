package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;
import com.galviro.AddCategoriesTabMainActivity;

import java.util.ArrayList;

import models.NoteCategory;

/**
 * Rows of the categories tab: the name and an overflow icon opening the edit/delete sheet.
 */
public final class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {
    public final AddCategoriesTabMainActivity activity;
    /**
     * The caller's list is kept, not copied. Changes made to it show only after the adapter is
     * notified.
     */
    public final ArrayList<NoteCategory> categories;

    public CategoryListAdapter(AddCategoriesTabMainActivity activity, ArrayList<NoteCategory> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context gives the row the RecyclerView's theme. Passing
        // false leaves attaching to RecyclerView.
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_categories_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Captured by the listener below, so a tap acts on the category bound here. Rebinding the
        // holder installs a new listener over the old one.
        final NoteCategory category = categories.get(position);
        holder.nameText.setText(category.name);
        holder.overflowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showCategoryOptions(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final View overflowIcon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvCategoryNameRaw);
            overflowIcon = itemView.findViewById(R.id.ivOverflowCategoriesRaw);
        }
    }
}
