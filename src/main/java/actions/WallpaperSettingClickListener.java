/*
 * Click handler that hides the home overlay and then shows a new WallpaperFragment2 through
 * LauncherUtils.showFragment; each click builds its own fragment instance.
 */
package actions;

import android.view.View;

import com.alvaria.latestlauncher.Launcher;

import app.icons.LauncherUtils;
import app.wallpaper.WallpaperFragment2;

public class WallpaperSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public WallpaperSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View v) {
        launcher.hideHomeOverlay();
        LauncherUtils.showFragment(launcher, new WallpaperFragment2());
    }
}
