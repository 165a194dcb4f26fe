/*
 * Click handler that, when the home screen builder has an app drawer, moves the pager to the
 * drawer's page; otherwise the click does nothing.
 */
package launcher.home;

import android.view.View;

public class AppDrawerClickListener implements View.OnClickListener {
    public final HomeScreenBuilder builder;

    public AppDrawerClickListener(HomeScreenBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.haveAppDrawer()) {
            builder.layoutConfig.pager.setCurrentItem(builder.getAppDrawerIndex());
        }
    }
}
