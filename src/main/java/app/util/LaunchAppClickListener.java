/*
 * On click, passes the stored AppInfo's name, package, activity and folder id to
 * IconUpdater.updateIcon. It then empties and hides the shared overlay layout if one exists and
 * resets the system bar colours through LauncherUtils.setSystemBarColors.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.category.AppInfo;
import app.icons.LauncherState;
import app.icons.LauncherUtils;

public class LaunchAppClickListener implements View.OnClickListener {
    public final Context context;
    public final Activity activity;
    public final AppInfo appInfo;

    public LaunchAppClickListener(Context context, Activity activity, AppInfo appInfo) {
        this.context = context;
        this.activity = activity;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View view) {
        IconUpdater.updateIcon(
                context,
                appInfo.appName,
                appInfo.packageName,
                appInfo.activityName,
                appInfo.folderId);

        if (LauncherState.overlayLayout != null) {
            LauncherState.overlayLayout.removeAllViews();
            LauncherState.overlayLayout.setVisibility(View.GONE);
        }

        // The bar colours are reset even when there was no overlay to hide.
        LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
    }
}
