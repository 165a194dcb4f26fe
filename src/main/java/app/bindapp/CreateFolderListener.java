/*
 * Handles a click by turning the tile held in shared launcher state into a folder and filing the
 * given app inside it. It rewrites that tile's database row as a folder with a new random id, then
 * inserts the app as the folder's first entry. It then reloads the home items from the database
 * and rebinds the tile view to its updated item. Finally it hides the overlay and resets the
 * system bar colors.
 */
package app.bindapp;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;

import com.alvaria.latestlauncher.R;

import app.db.LauncherDatabase;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;

import app.launcher.LauncherView;

import java.util.UUID;

public class CreateFolderListener implements View.OnClickListener {
    public final Context context;
    public final Activity activity;
    public final String appName;
    public final String packageName;
    public final String activityName;

    public CreateFolderListener(Context context, Activity activity, String appName, String packageName, String activityName) {
        this.context=context;
        this.activity=activity;
        this.appName=appName;
        this.packageName=packageName;
        this.activityName=activityName;
    }

    @Override
    public void onClick(View v) {
       if (LauncherState.overlayLayout != null) {
            LauncherState.overlayLayout.setVisibility(View.GONE);
        }
        View selectedView = LauncherState.folderView;
        // If no tile is selected, nothing is written, but the overlay is still hidden and the bar
        // colors are still reset.
        if (selectedView != null) {
            // This one tag is used both as the ICON_NO of the row to rewrite and as the index into
            // the reloaded homeItems list.
            int iconNum = (Integer) selectedView.getTag(R.string.TAG_ICON_NUM);
            IconConfig iconSpec = (IconConfig) LauncherState.folderView.getTag(R.string.TAG_ICON_SPEC);
            LauncherDatabase launcherDatabase = LauncherDatabase.getInstance();
            String folderName = context.getResources().getString(R.string.folder);
            // Turn the selected tile into a folder tile
            ContentValues values = new ContentValues();
            values.put("APP_NAME", folderName);
            values.put("PACKAGE_NAME", "");
            values.put("COL_ACTIVITY_NAME", "");
            values.put("TILE_TYPE", "FOLDER");
            // The same random id links the folder tile's row to its entries in TAB_APP_FOLDER.
            String folderId = UUID.randomUUID().toString();
            values.put("FOLDER_ID", folderId);
            launcherDatabase.database.update("TAB_APP_INFO", values, "ICON_NO=" + iconNum, null);
            // Put the app into the new folder as its first entry
            ContentValues folderValues = new ContentValues();
            folderValues.put("FOLDER_ID", folderId);
            // SEQ_NO 0 makes this app the folder's first entry.
            folderValues.put("SEQ_NO", 0L);
            folderValues.put("APP_NAME", appName);
            folderValues.put("PACKAGE_NAME", packageName);
            folderValues.put("COL_ACTIVITY_NAME", activityName);
            launcherDatabase.database.insert("TAB_APP_FOLDER", null, folderValues);
            // The reload must come after both writes so that the rebind sees the tile as a folder.
            LauncherState.homeItems = launcherDatabase.loadAppItems(context);
            ((LauncherView) LauncherState.folderView).bind(iconSpec, LauncherState.homeItems.get(iconNum));
        }
        if (LauncherState.overlayLayout != null) {
            LauncherState.overlayLayout.setVisibility(View.GONE);
        }
        LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
    }
}
