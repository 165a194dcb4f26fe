/*
 * Switches the weather views back into search mode when the city input changes while the search
 * panel is hidden. It shows the panel and overlay, hides the previous result and clears its city
 * and temperature texts.
 */
package app.weather;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class CitySearchTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // The visibility check limits the reset to the first change after a result was shown.
        // Later keystrokes, while the panel is already visible, do nothing.
        if (WeatherViews.searchPanel.getVisibility() != View.VISIBLE) {
            WeatherViews.resultLayout.setVisibility(View.GONE);
            WeatherViews.searchPanel.setVisibility(View.VISIBLE);
            WeatherViews.overlayLayout.setVisibility(View.VISIBLE);
            WeatherViews.resultView.setVisibility(View.GONE);
            WeatherViews.cityView.setText("");
            WeatherViews.tempView.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
