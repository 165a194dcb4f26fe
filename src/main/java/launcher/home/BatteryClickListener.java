/*
 * Click handler that toggles the dock panel. A visible panel slides out to the right and turns
 * invisible, and a hidden one slides in from the right and becomes visible. When builder.enabled
 * is true, ArrowClickListener.closeDrawer runs first with the stored height.
 */
package launcher.home;

import android.view.View;

public class BatteryClickListener implements View.OnClickListener {
    public final HomeScreenBuilder builder;
    public final int height;

    public BatteryClickListener(HomeScreenBuilder builder, int height) {
        this.builder = builder;
        this.height = height;
    }

    @Override
    public void onClick(View v) {
        if (builder.dockPanel.getVisibility() == View.VISIBLE) {
            builder.dockPanel.startAnimation(builder.slideOutRight);
            builder.dockPanel.setVisibility(View.INVISIBLE);
        } else {
            if (builder.enabled) {
                ArrowClickListener.closeDrawer(builder, height);
            }
            builder.dockPanel.startAnimation(builder.slideInRight);
            builder.dockPanel.setVisibility(View.VISIBLE);
        }
    }
}
