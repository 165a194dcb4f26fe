package settings;

import android.app.Activity;
import android.view.View;

import com.alvaria.latestlauncher.Launcher;

import app.icons.LauncherUtils;
import settings2.SettingsFragment;

/**
 * "Yes" of the reset dialog: closes the settings and resets the launcher's data.
 */
public class ColorCodec implements View.OnClickListener {
    public final Activity activity;

    public ColorCodec(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingsFragment.overlay.setVisibility(View.GONE);
        LauncherUtils.popAllFragments((Launcher) activity);
        ((Launcher) activity).resetAppData();
    }
}
