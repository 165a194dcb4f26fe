/*
 * Reacts to each page selection by hiding the soft keyboard and, when the app drawer is open and
 * its page exists, clearing the drawer search.
 */
package actions;

import androidx.viewpager.widget.ViewPager;

import com.alvaria.latestlauncher.Launcher;

import app.allapps.AllAppsController;
import app.icons.LauncherState;
import app.icons.LauncherUtils;

public class PagerPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final Launcher launcher;

    public PagerPageListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onPageSelected(int position) {
        LauncherUtils.hideKeyboard(launcher);
        // The cast requires allAppsPage to be an AllAppsController whenever the drawer is open.
        if (LauncherState.allAppsOpen && Launcher.widgetRefresher.allAppsPage != null) {
            ((AllAppsController) Launcher.widgetRefresher.allAppsPage).resetSearch();
        }
    }
}
