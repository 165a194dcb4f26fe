package app.weather;

/**
 * Holds the selected temperature unit ("C" or "F").
 */
public class TemperatureUnit {
    public static String unit;
}
