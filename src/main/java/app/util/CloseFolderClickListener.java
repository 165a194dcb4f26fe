/*
 * On click, passes the stored context and title to LauncherUtils.openAppDetails, then empties and
 * hides the shared overlay layout and makes the home pager visible again. Each shared object is
 * checked for null before use.
 */
package app.util;

import android.content.Context;
import android.view.View;

import app.icons.LauncherState;
import app.icons.LauncherUtils;

public class CloseFolderClickListener implements View.OnClickListener {
    public final Context context;
    public final String title;

    public CloseFolderClickListener(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        LauncherUtils.openAppDetails(context, title);

        if (LauncherState.overlayLayout != null) {
            LauncherState.overlayLayout.removeAllViews();
            LauncherState.overlayLayout.setVisibility(View.GONE);
        }

        if (LauncherState.overlayLayout != null) {
            LauncherState.overlayLayout.removeAllViews();
            LauncherState.overlayLayout.setVisibility(View.GONE);
        }

        // The pager is shown again only when both layoutConfig and its pager exist; otherwise the
        // click leaves it alone.
        if (LauncherState.layoutConfig != null && LauncherState.layoutConfig.pager != null) {
            LauncherState.layoutConfig.pager.setVisibility(View.VISIBLE);
        }
    }
}
