package app.weather;

import android.graphics.Color;
import android.view.View;

import app.icons.LauncherState;
import app.icons.LauncherUtils;

public class PanelCloseListener implements View.OnClickListener {

    public PanelCloseListener(WeatherFragment fragment) {
    }

    @Override
    public void onClick(View view) {
        LauncherState.panelOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
        LauncherState.panelOverlay.setVisibility(View.GONE);
        LauncherState.panelOverlay.removeAllViews();
        LauncherUtils.hideKeyboard(WeatherFragment.activity);

    }
}
