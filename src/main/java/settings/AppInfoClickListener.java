package settings;

import android.view.View;

import settings2.SettingsFragment;

/**
 * "No" of the settings dialogs (restart, reset): closes the dialog.
 */
public class AppInfoClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        SettingsFragment.overlay.removeAllViews();
        SettingsFragment.overlay.setVisibility(View.GONE);
    }
}
