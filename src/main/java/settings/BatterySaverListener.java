/*
 * Switch listener that saves the inverse of its checked state as the animation status and shows
 * enabled or disabled in the status text. It then sets every SpinnerView in the launcher's
 * widgetRefresher to match.
 */
package settings;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.battery.SpinnerView;
import app.icons.ColorRegistry;
import app.icons.Preferences;
import text.TextLoader;

/**
 * Battery saver switch: stores the home-screen animation state and starts or stops the running spinners.
 */
public class BatterySaverListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView status;
    public final Context context;
    public final Preferences preferences;
    public final Launcher launcher;

    public BatterySaverListener(TextView status, Context context, Preferences preferences, Launcher launcher) {
        this.status = status;
        this.context = context;
        this.preferences = preferences;
        this.launcher = launcher;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means the saver is on, so animation is stored as off; checking the switch writes
        // false and stops the spinners.
        preferences.putBoolean(R.string.pref_key__animation_status, !isChecked);
        TextLoader.loadText(context, isChecked ? R.string.enabled : R.string.disabled, status);
        ColorRegistry refresher = launcher.widgetRefresher;
        // When spinners is null, only the preference and the label change.
        if (refresher.spinners != null) {
            for (SpinnerView spinner : refresher.spinners) {
                spinner.setSpinning(!isChecked);
            }
        }
    }
}
