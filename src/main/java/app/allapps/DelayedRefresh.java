package app.allapps;


public class DelayedRefresh implements Runnable {
    // Uninstalled apps were replaced in the stored home tiles: rebuild the pages from LauncherState.homeItems (as Launcher.recreateDelayed)
    public final AllAppsController owner;
    public DelayedRefresh(AllAppsController owner) { this.owner = owner; }

    @Override
    public void run() {
        owner.activity.recreate();
    }
}
