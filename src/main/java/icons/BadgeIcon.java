/*
 * Contract for icon views that take a drawable, a hex colour, folder apps and a badge count.
 */
package icons;

import android.graphics.drawable.Drawable;

import java.util.List;

import app.category.AppInfo;

public interface BadgeIcon {
    void setIcon(Drawable icon);

    void onColorChanged(String colorHex);

    void setFolderApps(List<AppInfo> apps);

    void setBadgeCount(int count);

    int getIconBadgeCount();
}
