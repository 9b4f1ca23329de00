package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import adapters.HistoryListAdapter;

/** A small popup list of actions shown under a row; a tap reports the action and closes it. */
public class OptionsPopup implements PopupWindow.OnDismissListener {
    public final PopupWindow popupWindow;
    public final LinearLayout list;
    public HistoryListAdapter.ItemCallback itemClickListener;
    public HistoryListAdapter.StateCallback dismissListener;

    public OptionsPopup(Context context) {
        this.list = new LinearLayout(context);
        this.list.setOrientation(LinearLayout.VERTICAL);
        this.list.setBackgroundColor(0xFFFFFFFF);
        // The popup sizes itself to its rows and takes focus (the last argument is true).
        this.popupWindow = new PopupWindow(this.list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void addActionItem(final ActionItem item) {
        // The child count before adding is this row's index: the first row is 0.
        final int position = this.list.getChildCount();
        TextView row = new TextView(this.list.getContext());
        row.setText(item.title);
        row.setTextColor(0xFF000000);
        row.setPadding(32, 24, 32, 24);
        row.setCompoundDrawablePadding(16);
        row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The listener is told before the popup closes; without one, a tap just closes
                    // it.
                    itemClickListener.onItemClick(OptionsPopup.this, position, item.actionId);
                }
                popupWindow.dismiss();
            }
        });
        this.list.addView(row);
    }

    public void show(View anchor) {
        this.popupWindow.showAsDropDown(anchor);
    }

    @Override
    public void onDismiss() {
        if (this.dismissListener != null) {
            // Passes the close on only when a dismissListener is set.
            this.dismissListener.onDismiss();
        }
    }
}
