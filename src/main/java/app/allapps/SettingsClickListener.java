/*
 * Opens the launcher settings fragment through LauncherUtils, using the owner's activity as its
 * host.
 */
package app.allapps;

import android.view.View;

import app.icons.LauncherUtils;

public class SettingsClickListener implements View.OnClickListener {
    public final AllAppsController owner;
    public SettingsClickListener(AllAppsController owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        LauncherUtils.showSettingsFragment(owner.activity);
    }
}
