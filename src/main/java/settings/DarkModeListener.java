/*
 * Switch listener that writes the checked state straight to the dark-mode preference, sets the
 * status text to enabled or disabled, and then pops every fragment. The context must be the
 * Launcher activity, since it is cast for that last step.
 */
package settings;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;
import app.icons.Preferences;
import text.TextLoader;

/**
 * Dark mode switch: stores the choice and closes the open screens so they are built again in the new colours.
 */
public class DarkModeListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView status;
    public final Context context;
    public final Preferences preferences;

    public DarkModeListener(TextView status, Context context, Preferences preferences) {
        this.status = status;
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unlike the battery saver switch, this stores the checked value as is, not inverted.
        preferences.putBoolean(R.string.pref_key__dark_mode, isChecked);
        TextLoader.loadText(context, isChecked ? R.string.enabled : R.string.disabled, status);
        LauncherUtils.popAllFragments((Launcher) context);
    }
}
