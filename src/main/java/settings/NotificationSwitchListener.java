package settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import settings2.SettingsFragment;

/**
 * Notification switch: the listener access can only be granted by the user, so this opens the system screen for it.
 */
public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity activity;

    public NotificationSwitchListener(Context context, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsFragment.overlay.removeAllViews();
        SettingsFragment.overlay.setVisibility(View.GONE);
        try {
            activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
