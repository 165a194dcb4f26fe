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

import launcher.LauncherView;

import java.util.HashMap;
import java.util.List;

public class RemoveFromFolderClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final Activity activity;
    public final AppInfo folderInfo;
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
        this.folderName = packageName;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (LauncherState.popupLayout != null) {
            LauncherState.popupLayout.setVisibility(View.GONE);
        }

        if (mode != 1) {
            String folderId = folderInfo.folderId;
            int seqNo = folderInfo.seqNo;
            View selectedIconView = LauncherState.selectedIconView;
            if (selectedIconView != null) {
                int iconNum = (Integer) selectedIconView.getTag(R.string.TAG_ICON_NUM);
                String packageName = String.valueOf(LauncherState.selectedIconView.getTag(R.string.TAG_APP_PACKAGE_NAME));
                LauncherDatabase database = IconUpdater.database;
                database.db.execSQL("delete from TAB_APP_FOLDER where SEQ_NO  = ? AND FOLDER_ID = ?  ", new Object[]{seqNo, folderId});
                LauncherState.homeIcons = database.getHomeIcons(context);
                ((LauncherView) LauncherState.selectedIconView).setFolderApps(LauncherState.homeIcons.get(iconNum).folderApps);
                HashMap<String, Integer> badgeCounts = LauncherState.badgeCounts;
                int badgeCount;
                if (badgeCounts != null && badgeCounts.get(packageName) != null) {
                    badgeCount = LauncherState.badgeCounts.get(packageName).intValue();
                } else {
                    badgeCount = 0;
                }
                if (badgeCount == 0) {
                    if (((LauncherView) LauncherState.selectedIconView).getIconBadgeCount() > 0) {
                        ((LauncherView) LauncherState.selectedIconView).setIconBadgeCount(badgeCount);
                    }
                } else {
                    ((LauncherView) LauncherState.selectedIconView).setIconBadgeCount(badgeCount);
                }
            }

            if (items.size() > 0) {
                items.remove(position);
            }

            LauncherState.popupLayout.removeAllViews();
            LayoutConfig layoutConfig = LauncherState.layoutConfig;
            LauncherState.popupLayout.addView(FolderHeader.buildHeader(context, activity, layoutConfig.folderWidth, items, folderName, layoutConfig.typeface, layoutConfig.textSize, layoutConfig.textColor, callback));
            LauncherState.popupLayout.setVisibility(View.VISIBLE);

        } else {
            IconUpdater.updateIcon(
                    context,
                    folderInfo.appName,
                    folderInfo.activityName,
                    folderInfo.packageName,
                    folderInfo.folderId);
        }
    }
}
