/*
 * Turns the folder tile held in LauncherState.folderView back into a single app icon. It rewrites
 * that tile's TAB_APP_INFO row and deletes the folder record. It then reloads the home items into
 * LauncherState.homeItems, rebinds the view and updates its badge. The view must carry both icon
 * tags and be a LauncherView; nothing happens when folderView is null.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.alvaria.latestlauncher.R;

import app.category.AppInfo;
import app.db.LauncherDatabase;
import app.icons.IconConfig;
import app.icons.LauncherState;

import app.launcher.LauncherView;

public class IconUpdater {
    public static LauncherDatabase database = LauncherDatabase.getInstance();

    public static void updateIcon(Context context, String name, String packageName, String className, String type) {
        if (LauncherState.folderView != null) {
            // The number keys the database row and also indexes the reloaded list, so list
            // position must match ICON_NO.
            int iconNum = (int) LauncherState.folderView.getTag(R.string.TAG_ICON_NUM);
            IconConfig iconSpec = (IconConfig) LauncherState.folderView.getTag(R.string.TAG_ICON_SPEC);
            RelativeLayout layout = (RelativeLayout) LauncherState.folderView;
            // Store the tile as a plain app icon that no longer belongs to a folder
            ContentValues values = new ContentValues();
            values.put("APP_NAME", name);
            values.put("PACKAGE_NAME", packageName);
            values.put("COL_ACTIVITY_NAME", className);
            values.put("TILE_TYPE", "ICON");
            // An empty FOLDER_ID marks the tile as no longer inside a folder.
            values.put("FOLDER_ID", "");
            database.database.update("TAB_APP_INFO", values, "ICON_NO=" + iconNum, null);
            database.deleteFolder(type);
            // The reload comes after the update so the rebound item reflects the new row.
            AppInfo appInfo = (LauncherState.homeItems = database.loadAppItems(context)).get(iconNum);
            ((LauncherView) LauncherState.folderView).bind(iconSpec, appInfo);
            // A missing count counts as zero; zero is only written when the view currently shows a
            // badge, e.g. shown 3, none stored, set 0.
            int badgeCount = 0;
            if (LauncherState.badgeCounts != null && LauncherState.badgeCounts.get(packageName) != null)
                badgeCount = LauncherState.badgeCounts.get(packageName);
            if (badgeCount == 0) {
                if (((LauncherView) LauncherState.folderView).getIconBadgeCount() > 0) {
                    ((LauncherView) LauncherState.folderView).setBadgeCount(badgeCount);
                }
            } else {
                ((LauncherView) LauncherState.folderView).setBadgeCount(badgeCount);
            }
            // 0 equals View.VISIBLE.
            if (LauncherState.layoutConfig != null)
                if (LauncherState.layoutConfig.pager != null)
                    LauncherState.layoutConfig.pager.setVisibility(0);
            if (LauncherState.overlayLayout != null)
                LauncherState.overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        }
    }
}
