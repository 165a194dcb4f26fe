/*
 * Runnable that loads the launcher apps list and stores it in LauncherState.appInfos. If the
 * ColorRegistry holds an all-apps page, it then reports "Success" to that page on its activity's
 * UI thread.
 */
package core;

import java.util.ArrayList;

import app.allapps.AllAppsController;
import app.icons.ColorRegistry;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.util.AppItem;

public class AppLoadTask implements Runnable {
    public final ColorRegistry refresher;

    public AppLoadTask(ColorRegistry refresher) {
        this.refresher = refresher;
    }

    @Override
    public void run() {
        ArrayList<AppItem> apps = LauncherUtils.loadLauncherApps();
        LauncherState.appInfos = apps;
        // The cast requires allAppsPage to be an AllAppsController, and a null page skips the
        // notification.
        final AllAppsController controller = (AllAppsController) refresher.allAppsPage;
        if (controller != null) {
            controller.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    controller.onAppsChanged("Success");
                }
            });
        }
    }
}
