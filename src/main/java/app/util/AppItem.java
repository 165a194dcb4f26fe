/*
 * Holds one app's display data and check state; key() joins the activity and package names, so
 * ".Main" and "p" give ".Main##p".
 */
package app.util;

import android.graphics.drawable.Drawable;

public class AppItem {
    public String label;
    public String packageName;
    public String activityName;
    public String category;
    public Drawable icon;
    public boolean checked;

    public String key() {
        return activityName + "##" + packageName;
    }
}
