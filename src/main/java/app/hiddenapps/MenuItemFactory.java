package app.hiddenapps;

import android.view.View;

public class MenuItemFactory implements View.OnClickListener {
    // Tap on the dim overlay closes it
    public MenuItemFactory(HiddenAppsFragment fragment) {}

    @Override
    public void onClick(View v) {
        HiddenAppsFragment.overlay.removeAllViews();
        HiddenAppsFragment.overlay.setVisibility(View.GONE);
    }
}
