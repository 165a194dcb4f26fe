/*
 * Clears the city input and hides the result view. The search panel and its overlay stay visible,
 * ready for a new query.
 */
package app.weather;

import android.view.View;

public class SearchCloseListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        WeatherViews.cityInput.setText("");
        WeatherViews.resultView.setVisibility(View.GONE);
        WeatherViews.searchPanel.setVisibility(View.VISIBLE);
        WeatherViews.overlayLayout.setVisibility(View.VISIBLE);
    }
}
