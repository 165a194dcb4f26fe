/*
 * Handles the city search button. It copies the typed text into the shared WeatherViews.city
 * field. If the text is non-empty, it hides the keyboard, the search panel and the overlay, then
 * starts a WeatherFragment.WeatherFetchTask for that city. An empty entry only shows a toast
 * asking for a city name.
 */
package app.weather;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;
import app.icons.ResourceProvider;

import util.ToastHelper;

public class CitySearchListener implements View.OnClickListener {


    private final Activity activity;
    private final Context context;
    private final ResourceProvider stringProvider;

    public CitySearchListener(Activity activity, Context context, ResourceProvider stringProvider) {
        this.activity = activity;
        this.context = context;
        this.stringProvider = stringProvider;
    }

    @Override
    public void onClick(View view) {

        WeatherViews.city = WeatherViews.cityInput.getText().toString();

        // Only an exactly empty string is rejected here. Whitespace-only input such as " " still
        // hides the panel and starts a fetch.
        if (!WeatherViews.city.equals("")) {
            LauncherUtils.hideKeyboard(activity);
            WeatherViews.searchPanel.setVisibility(View.GONE);
            WeatherViews.overlayLayout.setVisibility(View.GONE);
            new WeatherFragment.WeatherFetchTask(context,
                    false, true).execute(WeatherViews.city);
        } else {
            ToastHelper.show(stringProvider, R.string.enterCityName, context, Toast.LENGTH_SHORT);
        }
    }
}
