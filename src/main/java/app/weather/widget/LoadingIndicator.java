/*
 * Interface for views whose spinning indicator can be switched on or off.
 */
package app.weather.widget;

public interface LoadingIndicator {
    void setSpinning(boolean shown);
}
