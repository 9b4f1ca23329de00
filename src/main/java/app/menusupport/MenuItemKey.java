package app.menusupport;

import androidx.core.internal.view.SupportMenuItem;

/**
 * A support menu item, the key under which MenuWrapper caches its framework wrapper.
 */
public interface MenuItemKey extends SupportMenuItem {
}
