/*
 * Provides a folder editor that lists every launchable app with a check mark on those already in
 * the open folder, then saves the checked set. FolderUpdateListener assigns the static views and
 * folderApps, then starts LoadAppsTask. That task fills appItems off the main thread and binds it
 * to recyclerView. saveFolder then reads the same appItems and the LauncherState folder view to
 * rewrite the folder's rows in the database and redraw its header. All the shared state lives in
 * the public static fields, so they must be set before the task or saveFolder runs.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.utils.WrapContentGridLayoutManager;

import app.category.AppInfo;
import app.db.LauncherDatabase;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.launcher.LauncherView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class AppFolderPanel {

    /**
     * Created by FolderUpdateListener; onPostExecute gives it its layout manager and adapter and
     * sizes the icons from its measured width.
     */
    public static RecyclerView recyclerView;

    /**
     * Apps currently in the folder, read from the folder view's TAG_FOLDER_LIST tag; LoadAppsTask
     * uses them to pre-check rows and to take the folder id.
     */
    public static List<AppInfo> folderApps = null;

    /**
     * Every launchable app as a selectable row; onPreExecute replaces it with an empty list,
     * doInBackground fills it, and saveFolder reads the checked flags.
     */
    public static List<AppItem> appItems = new ArrayList<>();

    public static OutlineBorderView folderButton;
    public static RelativeLayout loadingLayout;

    /**
     * Writes the checked apps back as the folder's contents, and closes the folder when none are
     * checked. It reads the folder id, name and home position from the tags on
     * LauncherState.folderView.
     */
    public static void saveFolder(Context context, final Activity activity, final Preferences preferences) {
        String folderId = (String) LauncherState.folderView.getTag(R.string.TAG_FOLDER_ID);
        String folderName = (String) LauncherState.folderView.getTag(R.string.TAG_APP_NAME);
        LauncherState.folderOpen = false;

        // Copies only checked rows into fresh items, stamping each with this folder's id, so the
        // insert below needs no other state.
        List<AppItem> selectedApps = new ArrayList<>();
        for (int i = 0; i < appItems.size(); i++) {
            if (appItems.get(i).checked) {
                AppItem ai = new AppItem();
                ai.category = folderId;
                ai.label = appItems.get(i).label;
                ai.packageName = appItems.get(i).packageName;
                ai.activityName = appItems.get(i).activityName;
                selectedApps.add(ai);
            }
        }

        if (selectedApps.size() > 0) {
            LauncherDatabase database = IconUpdater.database;
            if (LauncherState.folderView != null) {
                int tagPos = (int) LauncherState.folderView.getTag(R.string.TAG_ICON_NUM);
                // Existing rows are deleted first so the insert fully replaces the folder rather
                // than appending duplicates.
                database.deleteFolder(folderId);
                StringBuilder builder = new StringBuilder();
                StringBuilder str_seq = new StringBuilder();
                // One multi-row INSERT is built, with SEQ_NO taken from the loop index so order
                // follows the sorted list; for two apps the values read
                // "('f',0,'A','p','a'),\n('f',1,'B','q','b');", each text value quoted by
                // sqlEscapeString.
                for (int i = 0; i < selectedApps.size(); i++) {
                    String folder_id = DatabaseUtils.sqlEscapeString(selectedApps.get(i).category);
                    String app_name = DatabaseUtils.sqlEscapeString(selectedApps.get(i).label);
                    String app_package_name = DatabaseUtils.sqlEscapeString(selectedApps.get(i).packageName);
                    String app_activity_name = DatabaseUtils.sqlEscapeString(selectedApps.get(i).activityName);

                    builder.append("(").append(folder_id).append(",").append(i).append(",").append(app_name).append(",").append(app_package_name).append(",").append(app_activity_name).append(")");
                    if (i == selectedApps.size() - 1) {
                        builder.append(";");
                    } else {
                        builder.append(",\n");
                    }
                }

                str_seq.append("INSERT INTO ").append("TAB_APP_FOLDER").append("(").append("FOLDER_ID").append(",").append("SEQ_NO").append(",").append("APP_NAME").append(",").append("PACKAGE_NAME").append(",").append("COL_ACTIVITY_NAME").append(") VALUES ").append(builder);

                database.database.execSQL(str_seq.toString());
                // homeItems is reloaded from the database so the folder view and header show what
                // was actually stored, indexed by the folder's TAG_ICON_NUM position.
                LauncherState.homeItems = IconUpdater.database.loadAppItems(context);
                List<AppInfo> apps = LauncherState.homeItems.get(tagPos).folderItems;
                ((LauncherView) LauncherState.folderView).setFolderApps(apps);
                LauncherState.folderView.setTag(R.string.TAG_FOLDER_LIST, apps);
                // The folder badge is the sum of the known per-package badge counts; packages with
                // no entry add nothing, so apps with counts 3 and 2 plus one without give 5.
                int totalCount = 0;
                for (int i = 0; i < apps.size(); i++) {
                    if (LauncherState.badgeCounts != null && LauncherState.badgeCounts.get(apps.get(i).packageName) != null) {
                        totalCount = totalCount + LauncherState.badgeCounts.get(apps.get(i).packageName);
                    }
                }
                // A zero total only touches the badge when one is currently shown, clearing it
                // without redrawing an already empty badge.
                if (totalCount == 0) {
                    if (((LauncherView) LauncherState.folderView).getIconBadgeCount() > 0) {
                        ((LauncherView) LauncherState.folderView).setBadgeCount(totalCount);
                    }
                } else {
                    ((LauncherView) LauncherState.folderView).setBadgeCount(totalCount);
                }

                // The overlay is rebuilt with a fresh folder header holding the updated app list,
                // so the folder stays open on screen.
                LauncherState.overlayLayout.removeAllViews();
                LauncherState.overlayLayout.setBackgroundColor(Color.parseColor("#33000000"));
                RelativeLayout inApp = FolderHeader.buildHeader(context, activity, LauncherState.layoutConfig.screenWidth, LauncherState.homeItems.get(tagPos).folderItems, folderName, LauncherState.layoutConfig.typeface, LauncherState.layoutConfig.textSize, LauncherState.layoutConfig.textColorCode, preferences);
                LauncherState.overlayLayout.addView(inApp);
                LauncherState.overlayLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // With nothing checked, the folder is replaced by a plain icon for the folder's first
            // previously stored app, and the overlay is hidden.
            IconUpdater.updateIcon(context, AppFolderPanel.folderApps.get(0).appName, AppFolderPanel.folderApps.get(0).packageName, AppFolderPanel.folderApps.get(0).activityName, folderId);
            AppFolderPanel.folderApps.clear();

            LauncherState.folderLayout.setVisibility(View.GONE);

            if (LauncherState.overlayLayout != null) {
                LauncherState.overlayLayout.removeAllViews();
                LauncherState.overlayLayout.setVisibility(View.GONE);
                LauncherState.overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
            }
        }
    }
    /**
     * Gathers all launcher activities in the background, then shows them in recyclerView. The
     * order of the callbacks matters because onPreExecute swaps appItems before doInBackground
     * reads it.
     */
    @SuppressLint("StaticFieldLeak")
    public static class LoadAppsTask extends AsyncTask<String, Void, String> {
        public Context context;
        public Activity activity;

        public LoadAppsTask(Context context, Activity activity) {
            this.context = context;
            this.activity = activity;
        }

        @Override
        public String doInBackground(String... strings) {
            Context context = this.context;
            // This is the empty list just created in onPreExecute; filling it in place is what
            // lets onPostExecute hand the same list to the adapter.
            List<AppItem> items = appItems;
            List<AppInfo> apps = folderApps;
            if (items == null) {
                items = new ArrayList<>();
            } else {
                items.clear();
            }
            // A row is checked only when its "activity##package" key equals the getKey value of a
            // folder app.
            HashSet<String> folderKeys = new HashSet<>();
            for (int i = 0; i < apps.size(); i++) {
                folderKeys.add(apps.get(i).getKey());
            }
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                try {
                    ActivityInfo activityInfo = info.activityInfo;
                    String packageName = activityInfo.packageName;
                    String activityName = activityInfo.name;
                    String key = activityName + "##" + packageName;
                    String label = info.activityInfo.loadLabel(packageManager).toString();
                    if (label.isEmpty()) {
                        // placeholder label for apps that have none
                        label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                    }
                    AppItem item = new AppItem();
                    item.label = label;
                    item.packageName = packageName;
                    item.activityName = activityName;
                    // Every row carries the folder id of the first folder app, so folderApps must
                    // not be empty here.
                    item.category = apps.get(0).folderId;
                    // Cached icons are reused; only apps missing from iconCache load their icon
                    // through the package manager.
                    if (LauncherState.iconCache != null && LauncherState.iconCache.get(activityName + "##" + packageName) != null) {
                        item.icon = LauncherState.iconCache.get(activityName + "##" + packageName);
                    } else {
                        item.icon = LauncherUtils.loadAppIcon(context, activityName, packageName, packageManager, info);
                    }
                    item.checked = folderKeys.contains(key);
                    items.add(item);
                } catch (Exception e) {
                }
            }
            Collections.sort(items, LauncherUtils.appNameComparator);
            folderKeys.clear();
            return null;
        }

        /**
         * Hides the update button and shows the spinner while loading, so the list cannot be saved
         * half-built.
         */
        @Override
        public void onPreExecute() {
            folderButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            appItems = new ArrayList<>();

            LauncherUtils.setSystemBarColors(activity, "80000000", "80000000");
        }

        @Override
        public void onPostExecute(String strings) {
            loadingLayout.setVisibility(View.GONE);
            folderButton.setVisibility(View.VISIBLE);

            LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");

            LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            // Icons fit four across with five gaps of 6% of the width, so a 1000 px list gives
            // padding 60, width (1000-300)/4 = 175 and height 175*105/100 = 183.
            int padding = (recyclerView.getMeasuredWidth() * 6) / 100;
            int[] span = {12};

            int width = (recyclerView.getMeasuredWidth() - (padding * 5)) / 4;
            int height = width * 105 / 100;

            IconConfig iconConfig = new IconConfig();
            iconConfig.iconWidth = width;
            iconConfig.iconHeight = height;
            iconConfig.padding = LauncherState.layoutConfig.spacing;
            iconConfig.iconWidthPercent = 90;
            iconConfig.iconHeightPercent = 90;
            iconConfig.iconInnerPercent = 70;
            iconConfig.textScale = LauncherState.layoutConfig.textSize;
            iconConfig.textColorCode = LauncherState.layoutConfig.textColorCode;
            iconConfig.typeface = LauncherState.layoutConfig.typeface;
            iconConfig.iconSize = LauncherState.layoutConfig.iconSize;

            iconConfig.showLabel = true;
            iconConfig.offsetX = 0;
            iconConfig.offsetY = 0;
            iconConfig.labelOffset = 0;
            iconConfig.rules = span;
            iconConfig.showBadge = true;
            iconConfig.editMode = false;
            // The adapter receives appItems itself, so checks made in the list are the flags
            // saveFolder later reads.
            AppListAdapter adapter = new AppListAdapter(context, activity, appItems, iconConfig, LauncherState.layoutConfig.screenWidth);
            recyclerView.setAdapter(adapter);
        }
    }
}
