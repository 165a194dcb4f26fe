/*
 * Dismisses the shared overlay dialog: empties LauncherState.overlayLayout, hides it, shows the
 * home pager again and resets both system bar colors through LauncherUtils.setSystemBarColors.
 */
package actions;

import android.view.View;

import com.alvaria.latestlauncher.Launcher;

import app.icons.LauncherState;
import app.icons.LauncherUtils;

public class DialogClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public DialogClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View v) {
        LauncherState.overlayLayout.removeAllViews();
        LauncherState.overlayLayout.setVisibility(View.GONE);
        LauncherState.layoutConfig.pager.setVisibility(View.VISIBLE);
        LauncherUtils.setSystemBarColors(launcher, "00000000", "02000000");
    }
}
