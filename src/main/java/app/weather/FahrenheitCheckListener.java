/*
 * Handles a change on the Fahrenheit radio button, mirroring CelsiusCheckListener. When online, it
 * stores the unit implied by this button's state in TemperatureUnit.unit and in preferences,
 * refreshes the launcher widget and reloads the weather. When offline, it shows a toast. It does
 * not hide the overlay afterwards.
 */
package app.weather;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;

import util.ToastHelper;

import java.util.Objects;

public class FahrenheitCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final Context context;
    private final AppCompatRadioButton fahrenheitButton;
    private final AppCompatRadioButton celsiusButton;
    private final ResourceProvider stringProvider;
    private final Preferences settings;

    public FahrenheitCheckListener(Context context, AppCompatRadioButton fahrenheitButton,
                                    AppCompatRadioButton celsiusButton, ResourceProvider stringProvider, Preferences settings) {
        this.context = context;
        this.fahrenheitButton = fahrenheitButton;
        this.celsiusButton = celsiusButton;
        this.stringProvider = stringProvider;
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (LauncherUtils.isNetworkConnected(context)) {
            // The unit comes from this button's state, so unchecking Fahrenheit stores "C".
            if (fahrenheitButton.isChecked()) {
                // If Celsius is still checked, this change also fires CelsiusCheckListener, so
                // both listeners can run for one tap.
                celsiusButton.setChecked(false);
                TemperatureUnit.unit = "F";
            } else {
                TemperatureUnit.unit = "C";
            }
            WeatherFragment.tempUnitText.setText(stringProvider.getString(R.string.fahrenheit));
            settings.putString(R.string.pref_key__temp_unit, TemperatureUnit.unit);
            // The context must be a Launcher, or the cast throws before the widget refresh.
            Objects.requireNonNull((Launcher) context);
            Launcher.widgetRefresher.refresh();
            WeatherFragment.reloadWeather(settings);
        } else {
            ToastHelper.show(stringProvider, R.string.connectToInternet, context, Toast.LENGTH_SHORT);
        }
    }
}
