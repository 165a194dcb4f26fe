/*
 * Refreshes a CalendarView from the system clock: it stores the month name, the current Date and a
 * Calendar set to that Date in the view's public fields, then requests a redraw.
 */
package app.battery;

import app.icons.LauncherUtils;

import java.util.Calendar;
import java.util.Date;

public class CalendarRefresher implements Runnable {

    public final CalendarView widget;

    public CalendarRefresher(CalendarView widget) {
        this.widget=widget;
    }

    @Override
    public void run() {
        widget.monthName = LauncherUtils.formatCurrentDate("MMMM");
        widget.now = new Date();
        widget.calendar = Calendar.getInstance();
        widget.calendar.setTime(widget.now);

        String newDateText=widget.dayFormat.format(widget.calendar.getTime());
        if(widget.todayText!=null &&  !widget.todayText.trim().equals(newDateText.trim()))
            widget.invalidate();
        widget.invalidate();
    }
}
