/*
 * Caches one wrapper per menu item key or sub menu key, each built with the shared context. Both
 * maps start null and are created on the first wrap call of their kind. Any other MenuItem or
 * SubMenu is returned as it is.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import app.collection.ObjectMap;
import app.menusupport.MenuItemKey;
import app.menusupport.SubMenuKey;

public abstract class MenuWrapper {
  public final Context context;

  public ObjectMap<MenuItemKey, MenuItem> menuItemMap;

  public ObjectMap<SubMenuKey, SubMenu> subMenuMap;

  // Returns the cached wrapper for a support menu item, creating it on first use.
  public final MenuItem wrapMenuItem(MenuItem item) {
    if (item instanceof MenuItemKey) {
      MenuItemKey key = (MenuItemKey) item;
      if (menuItemMap == null) {
        this.menuItemMap = new ObjectMap<MenuItemKey, MenuItem>();
      }
      // A miss builds the wrapper once and caches it under the key object, so repeated calls with
      // the same item return the same wrapper instance.
      MenuItem menuItem = menuItemMap.getOrDefault(key, null);
      if (menuItem == null) {
        menuItem = new MenuItemWrapper(context, key);
        menuItemMap.put(key, menuItem);
      }

      return menuItem;
    } else {
      // Items that are not keys pass through unchanged and are never cached.
      return item;
    }
  }

  // Returns the cached wrapper for a support sub menu, creating it on first use.
  public final SubMenu wrapSubMenu(SubMenu subMenu) {
    if (subMenu instanceof SubMenuKey) {
      SubMenuKey key = (SubMenuKey) subMenu;
      if (subMenuMap == null) {
        this.subMenuMap = new ObjectMap<SubMenuKey, SubMenu>();
      }
      SubMenu wrapped = subMenuMap.getOrDefault(key, null);
      if (wrapped == null) {
        wrapped = new SubMenuWrapper(context, key);
        subMenuMap.put(key, wrapped);
      }

      return wrapped;
    } else {
      return subMenu;
    }
  }

  public MenuWrapper(Context context) {
    super();
    this.context = context;
  }
}
