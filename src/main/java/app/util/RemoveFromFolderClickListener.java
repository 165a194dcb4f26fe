/*
 * Click handler with two modes, both of which hide the shared overlay first. Mode 1 only passes
 * the stored AppInfo to IconUpdater.updateIcon. Any other mode deletes the entry from
 * TAB_APP_FOLDER and reloads the home items from the database. It then refreshes the selected
 * folder icon's apps and badge from the reloaded data, drops the entry from the shared list by
 * index, and rebuilds the overlay with a new FolderHeader.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alvaria.latestlauncher.R;

import app.category.AppInfo;
import app.db.LauncherDatabase;
import app.icons.LayoutConfig;
import app.icons.LauncherState;
import app.icons.Preferences;

import app.launcher.LauncherView;

import java.util.HashMap;
import java.util.List;

public class RemoveFromFolderClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final Activity activity;
    public final AppInfo folderInfo;
    /**
     * Shortened in place, so whoever holds this list sees the removal too.
     */
    public final List items;
    public final int position;
    public final String folderName;
    public final Preferences callback;

    public RemoveFromFolderClickListener(int mode, Context context, Activity activity, AppInfo folderInfo, List items, int position, String packageName, String activityName, Preferences callback) {
        this.mode = mode;
        this.context = context;
        this.activity = activity;
        this.folderInfo = folderInfo;
        this.items = items;
        this.position = position;
        // Filled from the constructor's packageName argument and later passed to
        // FolderHeader.buildHeader.
        this.folderName = packageName;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (LauncherState.overlayLayout != null) {
            LauncherState.overlayLayout.setVisibility(View.GONE);
        }

        if (mode != 1) {
            String folderId = folderInfo.folderId;
            int seqNo = folderInfo.position;
            View selectedIconView = LauncherState.folderView;
            if (selectedIconView != null) {
                // The folder's index in homeItems comes from the icon view's TAG_ICON_NUM tag,
                // which must be an Integer or the unboxing throws.
                int iconNum = (Integer) selectedIconView.getTag(R.string.TAG_ICON_NUM);
                String packageName = String.valueOf(LauncherState.folderView.getTag(R.string.TAG_APP_PACKAGE_NAME));
                LauncherDatabase database = IconUpdater.database;
                // Matching on both SEQ_NO, taken from the AppInfo's position, and FOLDER_ID leaves
                // rows of other folders with the same sequence number in place.
                database.database.execSQL("delete from TAB_APP_FOLDER where SEQ_NO  = ? AND FOLDER_ID = ?  ", new Object[]{seqNo, folderId});
                // Reloading after the delete means the folder icon is rebuilt from the stored
                // state rather than from memory.
                LauncherState.homeItems = database.loadAppItems(context);
                ((LauncherView) LauncherState.folderView).setFolderApps(LauncherState.homeItems.get(iconNum).folderItems);
                HashMap<String, Integer> badgeCounts = LauncherState.badgeCounts;
                int badgeCount = 0;
                // Adds up the badge counts of the folder's remaining apps, skipping apps with no
                // entry; counts 3 and 2 give 5.
                for (AppInfo app : LauncherState.homeItems.get(iconNum).folderItems) {
                    if (badgeCounts != null && badgeCounts.get(app.packageName) != null) {
                        badgeCount += badgeCounts.get(app.packageName).intValue();
                    }
                }
                // A zero total is written only when the icon currently shows a badge; a non-zero
                // total is always written.
                if (badgeCount == 0) {
                    if (((LauncherView) LauncherState.folderView).getIconBadgeCount() > 0) {
                        ((LauncherView) LauncherState.folderView).setBadgeCount(badgeCount);
                    }
                } else {
                    ((LauncherView) LauncherState.folderView).setBadgeCount(badgeCount);
                }
            }

            if (items.size() > 0) {
                // position is an int, so the raw List's remove(int) runs and removes by index, not
                // by value.
                items.remove(position);
            }

            // The overlay is rebuilt from a header over the shortened list, using screen width,
            // typeface and text settings from LauncherState.layoutConfig, and shown again after
            // being hidden at the start of the click.
            LauncherState.overlayLayout.removeAllViews();
            LayoutConfig layoutConfig = LauncherState.layoutConfig;
            LauncherState.overlayLayout.addView(FolderHeader.buildHeader(context, activity, layoutConfig.screenWidth, items, folderName, layoutConfig.typeface, layoutConfig.textSize, layoutConfig.textColorCode, callback));
            LauncherState.overlayLayout.setVisibility(View.VISIBLE);

        } else {
            // Mode 1 leaves the database, the list and the overlay contents unchanged.
            IconUpdater.updateIcon(
                    context,
                    folderInfo.appName,
                    folderInfo.packageName,
                    folderInfo.activityName,
                    folderInfo.folderId);
        }
    }
}
