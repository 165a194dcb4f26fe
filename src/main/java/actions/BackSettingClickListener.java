/*
 * On click, hides the home overlay first and then shows the settings fragment, so the overlay is
 * gone before settings appear.
 */
package actions;

import android.view.View;

import com.alvaria.latestlauncher.Launcher;

import app.icons.LauncherUtils;

public class BackSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public BackSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View v) {
        launcher.hideHomeOverlay();
        LauncherUtils.showSettingsFragment(launcher);
    }
}
