/*
 * Opens the app's store listing through a market: URI. Only if that launch succeeds does it record
 * the rating state with LauncherUtils.updateRatingState(context, 0, 3). It then hides the shared
 * overlay and resets the system bar colors, whatever the outcome.
 */
package ui.legal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import app.icons.LauncherState;
import app.icons.LauncherUtils;

/**
 * Opens the store page of the app and dismisses the rating dialog.
 */
public class RateAppListener implements View.OnClickListener {

    private final Context context;
    private final Activity activity;

    public RateAppListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.alvaria.latestlauncher"));
            context.startActivity(intent);
            // This comes after startActivity, so a failed launch, for example with no store app
            // installed, skips this update.
            LauncherUtils.updateRatingState(context, 0, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissal runs outside the try block, so the dialog closes even when the store cannot be
        // opened.
        RelativeLayout dialogOverlay = LauncherState.overlayLayout;
        if (dialogOverlay != null) {
            dialogOverlay.setVisibility(View.GONE);
        }
        LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
    }
}
