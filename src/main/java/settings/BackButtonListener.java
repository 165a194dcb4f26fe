/*
 * Hides the settings overlay, pops every fragment, then asks the launcher to recreate itself after
 * a delay. The activity must be a Launcher, or the casts throw ClassCastException.
 */
package settings;

import android.app.Activity;
import android.view.View;

import com.alvaria.latestlauncher.Launcher;

import app.icons.LauncherUtils;
import settings2.SettingsFragment;

/**
 * "Yes" of the restart dialog: closes the settings and restarts the launcher.
 */
public class BackButtonListener implements View.OnClickListener {
    public final Activity activity;

    public BackButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingsFragment.overlay.setVisibility(View.GONE);
        LauncherUtils.popAllFragments((Launcher) activity);
        ((Launcher) activity).recreateDelayed();
    }
}
