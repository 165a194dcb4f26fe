package app.weather;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds static references to the city-search views that are
 * shared by the search and close listeners.
 */
public class WeatherViews {
    public static TextView searchPanel;
    public static TextView resultView;
    public static TextView cityView;
    public static TextView tempView;
    public static EditText cityInput;
    public static LinearLayout resultLayout;
    public static RelativeLayout overlayLayout;
    public static String city;
}
