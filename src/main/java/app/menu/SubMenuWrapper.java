package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuWrapperICS;

import app.menusupport.SubMenuKey;

/**
 * Shows a support sub menu as a framework SubMenu: menu calls go through MenuWrapperICS, header
 * and icon calls straight to the support sub menu.
 */
public final class SubMenuWrapper extends MenuWrapperICS implements SubMenu {
    /**
     * Kept as a SubMenuKey so that header and icon calls reach the support sub menu directly.
     */
    public final SubMenuKey subMenu;

    public SubMenuWrapper(Context context, SubMenuKey subMenu) {
        super(context, subMenu);
        this.subMenu = subMenu;
    }

    /**
     * Each setter returns this wrapper rather than the support call's result, so chained calls
     * stay on the framework SubMenu.
     */
    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        subMenu.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        subMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        subMenu.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        subMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        subMenu.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        subMenu.clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        subMenu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        subMenu.setIcon(icon);
        return this;
    }

    /**
     * Returns the support sub menu's own item unwrapped, not a cached wrapper.
     */
    @Override
    public MenuItem getItem() {
        return subMenu.getItem();
    }
}
