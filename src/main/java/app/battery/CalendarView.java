/*
 * Draws a calendar grid for the current month onto a canvas and opens an installed calendar app
 * when the grid is tapped. The constructor sizes the paints from the view width, shortens the
 * seven weekday labels to fit, and schedules a CalendarRefresher to run 350 ms later. Each onDraw
 * rebuilds today's text, the month name and the cells list from the current date. It then paints
 * the title, the weekday header and 35 day cells through drawCell, which enlarges today's number.
 * onDraw also installs a touch listener, and its down/up handling shares touchDownX/Y and the
 * pressLocked/dragLocked flags with the swipe and long-press callbacks.
 */
package app.battery;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.AppItem;
import app.category.AppInfo;
import app.icons.GestureTouchListener;
import app.icons.ThemeInfo;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.strings.StringLookup;
import calendar.TextSink;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every size and position is derived from viewWidth, so the grid scales with the width given to
 * the constructor; viewHeight is used only to bound the tap area.
 */
public class CalendarView extends RelativeLayout implements TextSink {

    /**
     * Kept so the touch listener can reach the package manager and launch an app from inside its
     * anonymous class.
     */
    public Context context;
    public Activity activity;

    public TextPaint dayPaint;
    public TextPaint todayPaint;
    public int viewWidth;
    public int viewHeight;
    public Typeface typeface;
    public DateFormat dayFormat;

    public Date now;
    public Date firstDay;
    public Date lastDay;
    public String todayText;
    public String firstDayName;
    public String blankCell;
    /**
     * Column of the 1st of the month, 1 for Sunday through 7 for Saturday; one less than it is the
     * number of leading blank cells.
     */
    public int firstWeekdayIndex;
    public int cellIndex;
    public int daysInMonth;
    public Calendar calendar;
    /**
     * Row-major grid text, seven cells per row; onDraw reads exactly indices 0 to 34.
     */
    public List<String> cells;

    /**
     * One thirtieth of the width, e.g. 10 px at a width of 300. It sets the label truncation width
     * and today's offset.
     */
    public int cellPadding;
    public int dayTextSize;
    public int columnWidth;
    public int rowHeight;
    public int gridStartX;
    public int gridStartY;

    /**
     * Down position and the two lock flags carry state from ACTION_DOWN through the gesture
     * callbacks to ACTION_UP.
     */
    public float touchDownX;
    public float touchDownY;
    public boolean pressLocked;
    public boolean dragLocked;

    /**
     * Hex color without the leading '#', which onDraw prepends before parsing.
     */
    public String colorHex="";
    public String sunLabel="";
    public String monLabel="";
    public String tueLabel="";
    public String wedLabel="";
    public String thuLabel="";
    public String friLabel="";
    public String satLabel="";
    public String monthName="";

    public CalendarView(Context context, final Activity activity, int viewWidth, int viewHeight, String colorHex, Typeface typeface) {
        super(context);
        this.colorHex=colorHex;
        // Setup runs only when at least one dimension is nonzero; otherwise only colorHex is
        // stored.
        if (viewWidth != 0 || viewHeight != 0) {
            this.context = context;
            this.activity = activity;
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
            this.typeface=typeface;
            this.cellPadding = this.viewWidth / 30;
            int padding = this.viewWidth / 40;

            dayPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            dayPaint.setColor(Color.WHITE);
            dayPaint.setStyle(Paint.Style.FILL);
            dayPaint.setTextSize(this.viewWidth / 15);

            todayPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            todayPaint.setStyle(Paint.Style.FILL);
            todayPaint.setTextSize(this.viewWidth / 13);

            dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);

            sunLabel = StringLookup.getString(context, R.string.sun);
            // Truncates with a trailing ellipsis to at most 5*cellPadding pixels as measured by
            // dayPaint at its current size, e.g. 50 px for a width of 300.
            sunLabel = (String) TextUtils.ellipsize(sunLabel, dayPaint, 5*cellPadding, TextUtils.TruncateAt.END);
            monLabel = StringLookup.getString(context, R.string.mon);
            monLabel = (String) TextUtils.ellipsize(monLabel, dayPaint, 5*cellPadding, TextUtils.TruncateAt.END);
            tueLabel = StringLookup.getString(context, R.string.tue);
            tueLabel = (String) TextUtils.ellipsize(tueLabel, dayPaint, 5*cellPadding, TextUtils.TruncateAt.END);
            wedLabel = StringLookup.getString(context, R.string.wed);
            wedLabel = (String) TextUtils.ellipsize(wedLabel, dayPaint, 5*cellPadding, TextUtils.TruncateAt.END);
            thuLabel = StringLookup.getString(context, R.string.thu);
            thuLabel = (String) TextUtils.ellipsize(thuLabel, dayPaint, 5*cellPadding, TextUtils.TruncateAt.END);
            friLabel = StringLookup.getString(context, R.string.fri);
            friLabel = (String) TextUtils.ellipsize(friLabel, dayPaint, 5*cellPadding, TextUtils.TruncateAt.END);
            satLabel = StringLookup.getString(context, R.string.sat);
            satLabel = (String) TextUtils.ellipsize(satLabel, dayPaint, 5*cellPadding, TextUtils.TruncateAt.END);

            monthName= LauncherUtils.formatCurrentDate("MMMM");
            List<AppInfo> categoryApps = LauncherState.homeItems;
            // A Handler created this way is bound to the calling thread's looper, so the refresher
            // runs on that thread after the delay.
            Handler calendarHandler = new Handler();
            calendarHandler.postDelayed(new CalendarRefresher(this), 350L);
        }
    }

    public void drawCell(Canvas canvas, String dateString, int x, int y, Paint paint) {
        // Cells pad single digits with a leading space, so trimming lets " 5" match today's "5";
        // blank cells trim to empty and never match.
        if (todayText.equalsIgnoreCase(dateString.trim())) {
            // Today's number is drawn with the larger todayPaint and shifted left by half and down
            // by a third of cellPadding. At cellPadding 10 that is 5 px left and 3 px down.
            canvas.drawText(dateString, x - cellPadding / 2, y + cellPadding / 3, todayPaint);
        } else {
            canvas.drawText(dateString, x, y, paint);
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Color.parseColor throws IllegalArgumentException if colorHex is not a valid hex color
        // such as "FF0000" or "80FF0000".
        todayPaint.setColor(Color.parseColor("#"+colorHex));
        todayPaint.setTypeface(typeface);

        dayPaint.setTypeface(typeface);

        now = new Date();
        calendar = Calendar.getInstance();
        cells = new ArrayList<String>();

        // Formats with pattern "d", so today's day of month has no leading zero and can be
        // compared to trimmed cell text.
        todayText = dayFormat.format(calendar.getTime());

        // With a width of 720 the grid starts at x=55, the header baseline is at y=180, columns
        // are 90 px apart and rows 80 px apart.
        gridStartX = viewWidth / 13;
        gridStartY = viewWidth /4;
        calendar.setTime(now);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.ENGLISH);

        monthName= LauncherUtils.formatCurrentDate("MMMM");
        dayPaint.setTextSize(viewWidth / 15);
        dayPaint.setTextAlign(Paint.Align.CENTER);


        // The title is centered at 47% of the width, with its baseline at one sixth of the width
        // (x=338, y=120 for a width of 720).
        canvas.drawText(monthName, viewWidth * 47 / 100, viewWidth / 6, dayPaint);


        dayTextSize = viewWidth / 22;
        columnWidth = viewWidth / 8;



        rowHeight = viewWidth / 9;

        dayPaint.setTextAlign(Paint.Align.LEFT);
        dayPaint.setTextSize(dayTextSize);
        canvas.drawText(sunLabel, gridStartX, gridStartY , dayPaint);
        canvas.drawText(monLabel, gridStartX + columnWidth, gridStartY , dayPaint);
        canvas.drawText(tueLabel, gridStartX + 2 * columnWidth, gridStartY , dayPaint);
        canvas.drawText(wedLabel, gridStartX + 3 * columnWidth, gridStartY , dayPaint);
        canvas.drawText(thuLabel, gridStartX + 4 * columnWidth, gridStartY , dayPaint);
        canvas.drawText(friLabel, gridStartX + 5 * columnWidth, gridStartY , dayPaint);
        canvas.drawText(satLabel, gridStartX + 6 * columnWidth, gridStartY , dayPaint);

        // The weekday of the 1st decides how many blank cells come before it
        calendar.set(Calendar.DATE, 1);
        firstDay = calendar.getTime();
        firstDayName = new SimpleDateFormat("EEE", Locale.ENGLISH).format(firstDay);
        blankCell = "  ";

        // Stays 3 if the English short day name matches none of the seven cases.
        firstWeekdayIndex = 3;
        if (firstDayName.equals("Sun")) {
            firstWeekdayIndex = 1;
        } else if (firstDayName.equals("Mon")) {
            firstWeekdayIndex = 2;
        } else if (firstDayName.equals("Tue")) {
            firstWeekdayIndex = 3;
        } else if (firstDayName.equals("Wed")) {
            firstWeekdayIndex = 4;
        } else if (firstDayName.equals("Thu")) {
            firstWeekdayIndex = 5;
        } else if (firstDayName.equals("Fri")) {
            firstWeekdayIndex = 6;
        } else if (firstDayName.equals("Sat")) {
            firstWeekdayIndex = 7;
        }

        calendar.set(Calendar.DATE,  calendar.getActualMaximum(Calendar.DATE));
        lastDay = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
        // Formats the last day as "dd" and parses it back, e.g. "28" gives 28 for a 28-day
        // February.
        daysInMonth = Integer.parseInt((dateFormat.format(lastDay)));

        cells.clear();
        cellIndex = 0;
        // Adds firstWeekdayIndex-1 blanks, so a month starting on Wednesday (index 4) gets three.
        for (int day = 1; day < firstWeekdayIndex; day++) {
            cells.add(cellIndex, blankCell);
            cellIndex++;
        }
        for (int day = 1; day <= daysInMonth; day++) {
            if (day > 0 && day < 10) cells.add(cellIndex, " " + day);
            else cells.add(cellIndex, String.valueOf(day));
            cellIndex++;
        }
        // Pads the list to 35 cells; a month that already fills 35 or more gets no trailing
        // blanks.
        for (int day = cellIndex; day < 35; day++) {
            cells.add(cellIndex, blankCell);
            cellIndex++;
        }
        // Days past the fifth row are copied over the first cells so they appear in the top row. A
        // 31-day month starting Saturday has 6 blanks plus 31 days, or 37 cells, so "30" and "31"
        // land in cells 0 and 1.
        for (int day = 35; day < cells.size(); day++) {
            cells.set(day - 35, cells.get(day));
        }
        // Day numbers start a fifth of gridStartX further right than the header labels, e.g. 55
        // becomes 66.
        gridStartX = (gridStartX + gridStartX / 5);
        // Row r (1 to 5) is drawn at gridStartY + r*rowHeight, and cell index r*7 - 7 + column
        // fills it left to right.
        drawCell(canvas, cells.get(0), gridStartX , gridStartY + rowHeight, dayPaint);
        drawCell(canvas, cells.get(1), gridStartX + columnWidth, gridStartY + rowHeight, dayPaint);
        drawCell(canvas, cells.get(2), gridStartX + 2 * columnWidth, gridStartY + rowHeight, dayPaint);
        drawCell(canvas, cells.get(3), gridStartX + 3 * columnWidth, gridStartY + rowHeight, dayPaint);
        drawCell(canvas, cells.get(4), gridStartX + 4 * columnWidth, gridStartY + rowHeight, dayPaint);
        drawCell(canvas, cells.get(5), gridStartX + 5 * columnWidth, gridStartY + rowHeight, dayPaint);
        drawCell(canvas, cells.get(6), gridStartX + 6 * columnWidth, gridStartY + rowHeight, dayPaint);

        drawCell(canvas, cells.get(7), gridStartX , gridStartY + rowHeight*2, dayPaint);
        drawCell(canvas, cells.get(8), gridStartX + columnWidth, gridStartY + rowHeight*2, dayPaint);
        drawCell(canvas, cells.get(9), gridStartX + 2 * columnWidth, gridStartY + rowHeight*2, dayPaint);
        drawCell(canvas, cells.get(10), gridStartX + 3 * columnWidth, gridStartY + rowHeight*2, dayPaint);
        drawCell(canvas, cells.get(11), gridStartX + 4 * columnWidth, gridStartY + rowHeight*2, dayPaint);
        drawCell(canvas, cells.get(12), gridStartX + 5 * columnWidth, gridStartY + rowHeight*2, dayPaint);
        drawCell(canvas, cells.get(13), gridStartX + 6 * columnWidth, gridStartY + rowHeight*2, dayPaint);

        drawCell(canvas, cells.get(14), gridStartX , gridStartY + rowHeight*3, dayPaint);
        drawCell(canvas, cells.get(15), gridStartX + columnWidth, gridStartY + rowHeight*3, dayPaint);
        drawCell(canvas, cells.get(16), gridStartX + 2 * columnWidth, gridStartY + rowHeight*3, dayPaint);
        drawCell(canvas, cells.get(17), gridStartX + 3 * columnWidth, gridStartY + rowHeight*3, dayPaint);
        drawCell(canvas, cells.get(18), gridStartX + 4 * columnWidth, gridStartY + rowHeight*3, dayPaint);
        drawCell(canvas, cells.get(19), gridStartX + 5 * columnWidth, gridStartY + rowHeight*3, dayPaint);
        drawCell(canvas, cells.get(20), gridStartX + 6 * columnWidth, gridStartY + rowHeight*3, dayPaint);

        drawCell(canvas, cells.get(21), gridStartX , gridStartY + rowHeight*4, dayPaint);
        drawCell(canvas, cells.get(22), gridStartX + columnWidth, gridStartY + rowHeight*4, dayPaint);
        drawCell(canvas, cells.get(23), gridStartX + 2 * columnWidth, gridStartY + rowHeight*4, dayPaint);
        drawCell(canvas, cells.get(24), gridStartX + 3 * columnWidth, gridStartY + rowHeight*4, dayPaint);
        drawCell(canvas, cells.get(25), gridStartX + 4 * columnWidth, gridStartY + rowHeight*4, dayPaint);
        drawCell(canvas, cells.get(26), gridStartX + 5 * columnWidth, gridStartY + rowHeight*4, dayPaint);
        drawCell(canvas, cells.get(27), gridStartX + 6 * columnWidth, gridStartY + rowHeight*4, dayPaint);

        drawCell(canvas, cells.get(28), gridStartX , gridStartY + rowHeight*5, dayPaint);
        drawCell(canvas, cells.get(29), gridStartX + columnWidth, gridStartY + rowHeight*5, dayPaint);
        drawCell(canvas, cells.get(30), gridStartX + 2 * columnWidth, gridStartY + rowHeight*5, dayPaint);
        drawCell(canvas, cells.get(31), gridStartX + 3 * columnWidth, gridStartY + rowHeight*5, dayPaint);
        drawCell(canvas, cells.get(32), gridStartX + 4 * columnWidth, gridStartY + rowHeight*5, dayPaint);
        drawCell(canvas, cells.get(33), gridStartX + 5 * columnWidth, gridStartY + rowHeight*5, dayPaint);
        drawCell(canvas, cells.get(34), gridStartX + 6 * columnWidth, gridStartY + rowHeight*5, dayPaint);

        // Each draw sets a new listener, which replaces the one set by the previous draw.
        setOnTouchListener(new GestureTouchListener(context) {
            @Override
            public void onTouchIntercept(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // A new gesture clears both locks, so a swipe or long press affects only the
                    // gesture it happened in.
                    case MotionEvent.ACTION_DOWN:
                        CalendarView.this.touchDownX = event.getX();
                        CalendarView.this.touchDownY = event.getY();
                        CalendarView.this.pressLocked = false;
                        CalendarView.this.dragLocked = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float touchUpX = event.getX();
                        float touchUpY = event.getY();
                        // Counts as a tap only when neither lock was set and the finger moved at
                        // most 200 px on each axis. Moving from (100,100) to (250,120) still
                        // counts as a tap.
                        boolean isTap = !CalendarView.this.pressLocked
                                        && !CalendarView.this.dragLocked
                                        && (Math.abs(CalendarView.this.touchDownX - touchUpX) <= 200
                                        && Math.abs(CalendarView.this.touchDownY - touchUpY) <= 200);
                        // The down point must also lie strictly inside the view, so a touch
                        // starting at x=0 or at x=viewWidth does not launch anything.
                        if (isTap && CalendarView.this.touchDownX > 0 && CalendarView.this.touchDownX < CalendarView.this.viewWidth
                                      && CalendarView.this.touchDownY > 0 && CalendarView.this.touchDownY < CalendarView.this.viewHeight) {
                            Context context = CalendarView.this.context;
                            Activity activity = CalendarView.this.activity;
                            Comparator<AppItem> comparator = LauncherUtils.appNameComparator;
                            // Known calendar apps, tried in this order
                            LinkedHashMap<String, String> calendarApps = new LinkedHashMap<>();
                            calendarApps.put("com.google.android.calendar", "Calendar");
                            calendarApps.put("com.android.calendar", "Calendar");
                            calendarApps.put("com.samsung.android.calendar", "Calendar");
                            calendarApps.put("com.bbk.calendar", "Calendar");
                            calendarApps.put("com.xiaomi.calendar", "Calendar");
                            try {
                                PackageManager packageManager = context.getPackageManager();
                                for (Map.Entry<String, String> entry : calendarApps.entrySet()) {
                                    String packageName = entry.getKey();
                                    boolean installed = false;
                                    try {
                                        // getPackageInfo throws NameNotFoundException for a
                                        // package that is not installed, which leaves installed
                                        // false and moves on to the next entry.
                                        packageManager.getPackageInfo(packageName, 0);
                                        installed = true;
                                    } catch (PackageManager.NameNotFoundException e) {}
                                    if (installed) {
                                        ThemeInfo item = new ThemeInfo();
                                        item.packageName = packageName;
                                        item.enabled = false;
                                        // The loop stops after the first launch; if no listed
                                        // package is installed, the tap does nothing.
                                        LauncherUtils.launchApp(context, activity, item, null);
                                        break;
                                    }
                                }
                            } catch (Exception e) {}
                        }
                        break;
                }
            }

            @Override
            public void onSwipeUp() {
                // Marks the current gesture so that an ACTION_UP after it is not taken as a tap.
                CalendarView.this.dragLocked = true;
                Handler handler = Launcher.handler;
            }

            @Override
            public void onLongPressed() {
                // Blocks the tap on release and opens the home overlay instead.
                CalendarView.this.pressLocked = true;
                Launcher.showHomeOverlay();
            }
        });
    }
}
