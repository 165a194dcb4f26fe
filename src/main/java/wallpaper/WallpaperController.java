/*
 * Holds an activity, which must be the Launcher, and the preferences. finishWithResult sets the
 * activity's result code and then pops every fragment. The host field always points back to the
 * instance itself.
 */
package wallpaper;

import android.app.Activity;

import com.alvaria.latestlauncher.Launcher;

import app.icons.LauncherUtils;
import app.icons.Preferences;

public class WallpaperController {
    public final Activity context;
    public final Preferences preferences;
    public final WallpaperController host;

    public WallpaperController(Activity context, Preferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.host = this;
    }

    public void finishWithResult(int resultCode) {
        context.setResult(resultCode);
        LauncherUtils.popAllFragments((Launcher) context);
    }
}
