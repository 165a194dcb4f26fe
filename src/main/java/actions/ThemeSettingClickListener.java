/*
 * Click handler that hides the home overlay and then opens a newly created ThemeColorFragment, so
 * every click gets a fresh fragment instance.
 */
package actions;

import android.view.View;

import com.alvaria.latestlauncher.Launcher;

import app.icons.LauncherUtils;
import app.themecolor.ThemeColorFragment;

public class ThemeSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public ThemeSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View v) {
        launcher.hideHomeOverlay();
        LauncherUtils.showFragment(launcher, new ThemeColorFragment());
    }
}
