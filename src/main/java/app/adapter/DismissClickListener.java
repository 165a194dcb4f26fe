/*
 * Opens the system app details screen for the stored package and then hides the shared
 * HiddenAppsFragment overlay that holds the option panel.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.icons.LauncherUtils;

import app.hiddenapps.HiddenAppsFragment;

public class DismissClickListener implements View.OnClickListener {
    public final Context context;
    public final String packageName;
    public DismissClickListener(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;

    }

    @Override
    public void onClick(View view) {
        LauncherUtils.openAppDetails(context,this.packageName);
        HiddenAppsFragment.overlay.setVisibility(View.GONE);
    }
}
