package app.allapps;

import app.icons.LauncherState;

public class DelayedRefresh implements Runnable {
    // Uninstalled apps were replaced in the stored home tiles: rebuild the pages from LauncherState.homeItems
    public final AllAppsController owner;
    public DelayedRefresh(AllAppsController owner) { this.owner = owner; }

    @Override
    public void run() {
        owner.updateLayoutType();
        LauncherState.layoutConfig.pager.getAdapter().notifyDataSetChanged();
    }
}
