package app.menusupport;

import androidx.core.internal.view.SupportSubMenu;

/**
 * A support sub menu, the key under which MenuWrapper caches its framework wrapper.
 */
public interface SubMenuKey extends SupportSubMenu {
}
