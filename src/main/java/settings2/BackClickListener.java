/*
 * Click handler that forwards each click to the given SettingsFragment's onBackPressed.
 */
package settings2;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public BackClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackPressed();
    }
}
