package model;

import android.graphics.drawable.Drawable;

/**
 * One app or web-search target: a row of table "apps" (id, app_package, app_name, uris,
 * app_priority, is_display) with its icon, or a launcher app (package, name and icon only).
 */
public class AppInfo {
    public int id;
    public String packageName;
    public String name;
    public String searchUrl;
    public int position;
    public int status;
    /**
     * Launcher apps fill only packageName, name and icon; the others stay at defaults.
     */
    public Drawable icon;
}
