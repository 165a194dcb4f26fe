/*
 * Closes the launcher's shared overlay. It resets the overlay's background color, hides it and
 * removes every view placed in it, then hides the keyboard for WeatherFragment.activity.
 */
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
        LauncherState.overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        LauncherState.overlayLayout.setVisibility(View.GONE);
        LauncherState.overlayLayout.removeAllViews();
        LauncherUtils.hideKeyboard(WeatherFragment.activity);

    }
}
