/*
 * Contract for weather views: typeface, hex colour, forecast update and refresh.
 */
package weather;

import android.graphics.Typeface;

public interface WeatherListener {
    void setTypeface(String name, int textStyle, Typeface typeface);

    void setColorHex(String colorHex);

    void updateForecast();

    void refresh();
}
