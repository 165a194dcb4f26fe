/*
 * Closes the terms-and-conditions dialog. It hides the shared overlay, stores false under the
 * term-condition-dialog-open preference key, and resets the system bar colors through
 * LauncherUtils.
 */
package ui.legal;

import android.app.Activity;
import android.view.View;

import com.alvaria.latestlauncher.R;

import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;

/**
 * Dismisses the terms-and-conditions dialog and stores that it is closed.
 */
public class TermConditionDismissListener implements View.OnClickListener {

    private final Preferences settings;
    private final Activity activity;

    public TermConditionDismissListener(Preferences settings, Activity activity) {
        this.settings = settings;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // LauncherState.overlayLayout must be set before a tap, because it is used here without a
        // null check.
        LauncherState.overlayLayout.setVisibility(View.GONE);
        settings.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
    }
}
