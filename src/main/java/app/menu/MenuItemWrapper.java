package app.menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import app.menusupport.MenuItemKey;

/**
 * Shows a support menu item as a framework MenuItem.
 */
public final class MenuItemWrapper extends MenuItemWrapperICS {
    /**
     * MenuItemWrapperICS forwards framework MenuItem calls to this support item.
     */
    public MenuItemWrapper(Context context, MenuItemKey item) {
        super(context, item);
    }
}
