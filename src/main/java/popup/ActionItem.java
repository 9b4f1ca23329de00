package popup;

import android.graphics.drawable.Drawable;

/** One row of an OptionsPopup: its action id, title and icon. */
public class ActionItem {
    public final int actionId;
    public final String title;
    public final Drawable icon;

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }
}
