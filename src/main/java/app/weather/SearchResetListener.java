/*
 * Resets the city search to an empty query. It clears the input and the shown city and
 * temperature, hides the result layout, and shows the search panel with its overlay.
 */
package app.weather;

import android.view.View;

public class SearchResetListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        WeatherViews.cityInput.setText("");
        WeatherViews.resultLayout.setVisibility(View.GONE);
        WeatherViews.searchPanel.setVisibility(View.VISIBLE);
        WeatherViews.overlayLayout.setVisibility(View.VISIBLE);
        WeatherViews.cityView.setText("");
        WeatherViews.tempView.setText("");
    }
}
