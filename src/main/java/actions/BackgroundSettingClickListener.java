/*
 * Click handler that only hides the launcher's home overlay; nothing else is opened or changed.
 */
package actions;

import android.view.View;

import com.alvaria.latestlauncher.Launcher;

public class BackgroundSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public BackgroundSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View v) {
        launcher.hideHomeOverlay();
    }
}
