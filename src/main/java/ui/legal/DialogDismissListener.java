/*
 * Closes the rating prompt by calling LauncherUtils.updateRatingState with 0 and 1. It then hides
 * the shared overlay when one exists and resets the system bar colors through
 * LauncherUtils.setSystemBarColors.
 */
package ui.legal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.icons.LauncherState;
import app.icons.LauncherUtils;

/**
 * Dismisses the rating dialog and records the choice.
 */
public class DialogDismissListener implements View.OnClickListener {

    private final Context context;
    private final Activity activity;

    public DialogDismissListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The state is recorded before the overlay check, so it is saved even when no overlay
        // exists.
        LauncherUtils.updateRatingState(context, 0, 1);
        RelativeLayout dialogOverlay = LauncherState.overlayLayout;
        if (dialogOverlay != null) {
            dialogOverlay.setVisibility(View.GONE);
        }
        LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
    }
}
