/*
 * Reads the current reading and a four-day forecast from the owner's callback, turns them into
 * display strings stored on the owner's fields, and then redraws the owner. Celsius values are
 * written as plain numbers. Any other unit passes each number through LauncherUtils.computeSpacing
 * first. Each run overwrites every text field that it sets.
 */
package app.battery;

import app.icons.LauncherUtils;

/*Load weather information*/
public class WeatherUpdater implements Runnable {
    public final WeatherView owner;

    public WeatherUpdater(WeatherView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The mode, unit, description and temperature are read first because the unit decides both
        // formatting branches below.
        owner.mode = owner.callback.getMode();
        owner.unitLabel = owner.callback.getTempUnit();
        owner.description = owner.callback.getDescription();
        owner.temperature = owner.callback.getTemperature();
        // The headline text is built from mode, not from temperature. For example, mode 21 with
        // unit "C" gives "21°C".
        owner.timestamp = "";



        // The check ignores case, so "c" also counts as Celsius. Any other unit, including null,
        // takes the computeSpacing branch.
        if ("C".equalsIgnoreCase(owner.unitLabel)) {
            owner.timestamp = owner.mode + "\u00b0" + owner.unitLabel;
        } else {
            owner.timestamp = LauncherUtils.computeSpacing(owner.mode) + "\u00b0" + owner.unitLabel;
        }

        // Day names are looked up by offsets 1 to 4 and match the four high/low pairs read below.
        owner.firstDayName = LauncherUtils.getWeekdayName(1);
        owner.secondDayName = LauncherUtils.getWeekdayName(2);

        owner.thirdDayName = LauncherUtils.getWeekdayName(3);

        owner.fourthDayName = LauncherUtils.getWeekdayName(4);

        int firstDayHigh = owner.callback.getDay1High();
        int firstDayLow = owner.callback.getDay1Low();

        int secondDayHigh = owner.callback.getDay2High();
        int secondDayLow = owner.callback.getDay2Low();

        int thirdDayHigh = owner.callback.getDay3High();
        int thirdDayLow = owner.callback.getDay3Low();

        int fourthDayHigh = owner.callback.getDay4High();
        int fourthDayLow = owner.callback.getDay4Low();

        if ("C".equalsIgnoreCase(owner.unitLabel)) {

            // Each forecast day reads high, then low, then unit. For example, high 25 and low 18
            // in "C" gives "25-18°C".
            owner.firstDayTemp = firstDayHigh + "-" + firstDayLow + (char) 0x00B0 + owner.unitLabel;

            owner.secondDayTemp = secondDayHigh + "-" + secondDayLow + (char) 0x00B0 + owner.unitLabel;

            owner.thirdDayTemp = thirdDayHigh + "-" + thirdDayLow + (char) 0x00B0 + owner.unitLabel;

            owner.fourthDayTemp = fourthDayHigh + "-" + fourthDayLow + (char) 0x00B0 + owner.unitLabel;
        } else {

            owner.firstDayTemp = LauncherUtils.computeSpacing(firstDayHigh) + "-" + LauncherUtils.computeSpacing(firstDayLow) + (char) 0x00B0 + owner.unitLabel;

            owner.secondDayTemp = LauncherUtils.computeSpacing(secondDayHigh) + "-" + LauncherUtils.computeSpacing(secondDayLow) + (char) 0x00B0 + owner.unitLabel;

            owner.thirdDayTemp = LauncherUtils.computeSpacing(thirdDayHigh) + "-" + LauncherUtils.computeSpacing(thirdDayLow) + (char) 0x00B0 + owner.unitLabel;

            owner.fourthDayTemp = LauncherUtils.computeSpacing(fourthDayHigh) + "-" + LauncherUtils.computeSpacing(fourthDayLow) + (char) 0x00B0 + owner.unitLabel;
        }


        // The redraw comes last so that the redrawn view shows all of the new strings together.
        owner.invalidate();
    }
}
