/*
 * Handles a click by showing a new AllAppsFragment through LauncherUtils.showFragment, then hides
 * the shared overlay if one exists.
 */
package app.bindapp;

import android.content.Context;
import android.view.View;

import app.icons.LauncherState;
import app.icons.LauncherUtils;

public class OpenAllAppsListener implements View.OnClickListener {
    
    public final Context context;

    public OpenAllAppsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Show the all apps fragment and hide the overlay
        AllAppsFragment fragment = new AllAppsFragment();
        // Every click builds and shows a fresh fragment instance instead of reusing an earlier
        // one.
        LauncherUtils.showFragment(context, fragment);
        if (LauncherState.overlayLayout != null) {
            LauncherState.overlayLayout.setVisibility(View.GONE);
        }
    }
}
