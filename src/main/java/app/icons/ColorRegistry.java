/*
 * Pushes clock, calendar, battery, quick-settings and weather updates into whichever views have
 * been registered. Each single-view field is optional: its update method does nothing while the
 * field is null, and otherwise casts it to the concrete view and runs a new refresh object. Font
 * listeners go into a lazily created list, while weather listeners are only iterated here.
 */
package app.icons;

import java.util.ArrayList;
import java.util.List;

import app.battery.BatteryView;
import app.battery.CalendarRefresher;
import app.battery.CalendarView;
import app.battery.ClockView;
import app.battery.QuickSettingsRefresher;
import app.battery.QuickSettingsView;
import app.battery.RefreshTask;
import app.battery.ShapeBuilderFactory;
import app.battery.SpinnerView;
import app.fonts.FontChangeListener;
import battery.IconSink;
import calendar.TextSink;
import clock.Tickable;
import icons.BadgeIcon;
import toggles.LabelSink;
import weather.WeatherListener;

public class ColorRegistry {
    /**
     * These four must each hold the concrete class their update method casts to (ClockView,
     * CalendarView, BatteryView, QuickSettingsView), or the cast throws ClassCastException.
     */
    public Tickable tickable;
    public TextSink textSink;
    public IconSink iconSink;
    public LabelSink labelSink;
    public List<WeatherListener> weatherListeners;
    public List<FontChangeListener> fontListeners;
    public List<SpinnerView> spinners;
    public List<BadgeIcon> views;
    public AllAppsPage allAppsPage;

    /**
     * Creates the list on first use. The same listener added twice is stored twice.
     */
    public void register(FontChangeListener listener) {
        if (fontListeners == null) {
            fontListeners = new ArrayList<>();
        }
        fontListeners.add(listener);
    }

    public void updateTime() {
        if (tickable != null) {
            // run() is called directly, so the refresh happens synchronously on the caller's
            // thread rather than on a new one.
            new RefreshTask((ClockView) tickable).run();
        }
    }

    public void updateDate() {
        if (textSink != null) {
            new CalendarRefresher((CalendarView) textSink).run();
        }
    }

    public void updateDay() {
        refresh();
    }

    public void updateBattery() {
        if (iconSink != null) {
            new ShapeBuilderFactory((BatteryView) iconSink).run();
        }
    }

    /**
     * All four toggle setters end in the same quick-settings refresh; the flag passed in is not
     * kept here.
     */
    public void setWifiEnabled(boolean enabled) {
        updateToggles();
    }

    public void setBluetoothEnabled(boolean enabled) {
        updateToggles();
    }

    public void setAirplaneMode(boolean enabled) {
        updateToggles();
    }

    public void setNetworkConnected(boolean connected) {
        updateToggles();
    }

    private void updateToggles() {
        if (labelSink != null) {
            new QuickSettingsRefresher((QuickSettingsView) labelSink).run();
        }
    }

    /**
     * Does nothing until a weather listener list is assigned; updateDay routes here as well.
     */
    public void refresh() {
        if (weatherListeners != null) {
            for (WeatherListener listener : weatherListeners) {
                listener.refresh();
            }
        }
    }
}
