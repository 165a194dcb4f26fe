/*
 * Click handler that toggles the apps panel with the left-side animations. A visible panel slides
 * out and becomes invisible, and a hidden one slides in and becomes visible. When builder.enabled
 * is true, ArrowClickListener.closeDrawer is called first with the stored height.
 */
package launcher.home;

import android.view.View;

public class ToolsClickListener implements View.OnClickListener {
    public final HomeScreenBuilder builder;
    public final int height;

    public ToolsClickListener(HomeScreenBuilder builder, int height) {
        this.builder = builder;
        this.height = height;
    }

    @Override
    public void onClick(View v) {
        if (builder.appsPanel.getVisibility() == View.VISIBLE) {
            builder.appsPanel.startAnimation(builder.slideOutLeft);
            builder.appsPanel.setVisibility(View.INVISIBLE);
        } else {
            if (builder.enabled) {
                ArrowClickListener.closeDrawer(builder, height);
            }
            builder.appsPanel.startAnimation(builder.slideInLeft);
            builder.appsPanel.setVisibility(View.VISIBLE);
        }
    }
}
