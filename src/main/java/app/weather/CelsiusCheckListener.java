/*
 * Handles a change on the Celsius radio button in the unit popup built by
 * UnitSettingsClickListener. When the device is online, it sets the shared TemperatureUnit.unit
 * field from the button states and saves it in preferences. It then refreshes the launcher widget
 * and reloads the weather. When offline, it only shows a connect-to-internet toast. The shared
 * overlay that holds the popup is hidden in both cases.
 */
package app.weather;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;

import util.ToastHelper;

import java.util.Objects;

public class CelsiusCheckListener implements CompoundButton.OnCheckedChangeListener {


    private final Context context;
    private final AppCompatRadioButton celsiusButton;
    private final AppCompatRadioButton fahrenheitButton;
    private final ResourceProvider stringProvider;
    private final Preferences settings;

    public CelsiusCheckListener(Context context, AppCompatRadioButton celsiusButton,
                                 AppCompatRadioButton fahrenheitButton, ResourceProvider stringProvider, Preferences settings) {
        this.context = context;
        this.celsiusButton = celsiusButton;
        this.fahrenheitButton = fahrenheitButton;
        this.stringProvider = stringProvider;
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (LauncherUtils.isNetworkConnected(context)) {
            // The unit follows the Celsius button's current state, not the flag b, so unchecking
            // Celsius stores "F".
            if (celsiusButton.isChecked()) {
                // The two buttons use separate listeners. If Fahrenheit was checked, this state
                // change also fires FahrenheitCheckListener.
                fahrenheitButton.setChecked(false);
                TemperatureUnit.unit = "C";
            } else {
                TemperatureUnit.unit = "F";
            }
            WeatherFragment.tempUnitText.setText(stringProvider.getString(R.string.celsius));
            // The unit is saved before the widget refresh and weather reload below, so both run
            // after the new value is stored.
            settings.putString(R.string.pref_key__temp_unit, TemperatureUnit.unit);
            // The context must be a Launcher, or the cast throws before the widget refresh is
            // reached.
            Objects.requireNonNull((Launcher) context);
            Launcher.widgetRefresher.refresh();
            WeatherFragment.reloadWeather(settings);
        } else {
            ToastHelper.show(stringProvider, R.string.connectToInternet, context, Toast.LENGTH_SHORT);
        }

        // This sits outside the network check, so the popup closes even when nothing was saved.
        LauncherState.overlayLayout.setVisibility(View.GONE);
    }
}
