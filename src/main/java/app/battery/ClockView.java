/*
 * Draws the current time as one centred line of text and opens the alarm settings on a tap. The
 * constructor sizes the paint and baseline from the view size, posts a RefreshTask after 350 ms
 * and installs a ClockTapListener that uses the touch fields. onDraw joins the strings that
 * updateTime fills, so before updateTime runs the text is just " : ".
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.Calendar;
import java.util.List;

import app.category.AppInfo;
import app.icons.LauncherState;
import clock.Tickable;

public class ClockView extends RelativeLayout implements Tickable {
    public final Context context;
    public final Calendar calendar;
    public String timeFormat;
    public String hourText = "", minuteText = "", amPmText = "";
    public int strokeWidth;
    public Typeface typeface;
    public TextPaint textPaint;
    public Path textPath;
    public boolean longPressed;
    public float touchX;
    public float touchY;
    public boolean scrolled;


    public ClockView(Context context, int width, int height, Typeface typeface) {
        super(context);
        this.context = context;
        calendar = Calendar.getInstance();
        // A zero-by-zero size returns before the paint, path, refresh task and touch listener are
        // set up.
        if (width == 0 && height == 0)
            return;
        int unit = width / 40;
        strokeWidth = unit / 2;
        this.typeface = typeface;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(strokeWidth);
        // For width 1080, unit is 27, stroke 13 and text size 216 minus integer 81 / 2 = 40, so
        // 176.
        textPaint.setTextSize(width / 5f - unit * 3 / 2);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        textPath = new Path();
        // The baseline is horizontal, a third of the way down and inset by the stroke width, so
        // centre alignment puts the text mid-width.
        textPath.moveTo(strokeWidth, height * 33 / 100);
        textPath.lineTo(width - strokeWidth, height * 33 / 100);


        Handler handler = new Handler();
        RefreshTask refreshTask = new RefreshTask(this);
        List<AppInfo> appInfo = LauncherState.homeItems;
        handler.postDelayed(refreshTask, 350);
        this.setOnTouchListener(new ClockTapListener(this, context, width, height));
    }

    public void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (DateFormat.is24HourFormat(context)) {
            timeFormat = "HH";
            amPmText = "";
        } else {
            timeFormat = "hh";
            // Twelve-hour mode appends a space and the AM/PM marker; 24-hour mode empties that
            // suffix.
            amPmText = " " + (String) DateFormat.format("aa", calendar);
        }
        hourText = (String) DateFormat.format(timeFormat, calendar);
        minuteText = (String) DateFormat.format("mm", calendar);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);
        canvas.drawTextOnPath(hourText + " : " + minuteText + amPmText, textPath, 0, 0, textPaint);
    }
}
