/*
 * Handles a click by calling LauncherUtils.openAppDetails for its package. It then hides the
 * shared overlay if one exists and resets the system bar colors.
 */
package app.bindapp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.icons.LauncherState;
import app.icons.LauncherUtils;

public class LaunchAppListener implements View.OnClickListener {
    public final Context context;
    public final String packageName;
    public final Activity activity;

    public LaunchAppListener(Context context, String packageName, Activity activity) {
        this.context=context;
        this.packageName=packageName;
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        LauncherUtils.openAppDetails(context, packageName);
        // The overlay is held in static shared state, so it is checked for null before being
        // hidden.
        if (LauncherState.overlayLayout != null) {
            LauncherState.overlayLayout.setVisibility(View.GONE);
        }
        LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
    }
}
