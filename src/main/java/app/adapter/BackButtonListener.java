/*
 * Starts the system security settings screen from the given context and then hides the overlay
 * shared through HiddenAppsFragment.overlay; if startActivity throws, the hide step is not
 * reached.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.hiddenapps.HiddenAppsFragment;

public class BackButtonListener implements View.OnClickListener {
    // "Continue" of the no-screen-lock dialog: open the security settings
    public final Context context;
    public BackButtonListener(Context context) { this.context = context; }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        HiddenAppsFragment.overlay.setVisibility(View.GONE);
    }
}
