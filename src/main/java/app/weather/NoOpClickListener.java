/*
 * Provides a click handler with an empty body, so tapped views do nothing.
 */
package app.weather;

import android.view.View;

// Consumes clicks without doing anything
public class NoOpClickListener implements View.OnClickListener {

    /**
     * The fragment argument is neither stored nor used.
     */
    public NoOpClickListener(WeatherFragment fragment) {
    }

    @Override
    public void onClick(View view) {

    }
}
