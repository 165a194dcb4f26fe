/*
 * Renders a six-column forecast panel directly onto a canvas: a dark background, a header icon,
 * the city name with a date line, an update line, per-column text and icons, and a filled chart
 * band with dots and degree labels at each column's high and low. The constructor works out every
 * layout metric once from the given width and height, and it creates the shared Paint, Path and
 * icon. onDraw reuses that one Paint and Path throughout. It resets the path and changes the
 * paint's size, alignment and colour before each block, so the order of the blocks decides which
 * settings apply. The display values live in public fields that onDraw reads as they stand at draw
 * time. The listener callbacks either request a redraw or schedule a delayed RefreshTask on a
 * Handler.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.category.AppInfo;
import app.icons.LauncherState;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import weather.WeatherListener;
import app.text.DegreeFormatter;
import com.alvaria.latestlauncher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Receives weather updates through the WeatherListener callbacks setTypeface, setColorHex, refresh
 * and updateForecast.
 */
public class WeatherWidget extends RelativeLayout implements WeatherListener {

    public final Context context;

    /**
     * Text for the six columns, with index 1 leftmost; each column draws its title, high/low
     * string and condition as three stacked lines. They start as empty strings rather than null.
     */
    public String dayTitle1 = "", dayTitle2 = "", dayTitle3 = "", dayTitle4 = "", dayTitle5 = "", dayTitle6 = "";
    public String dayHighLow1 = "", dayHighLow2 = "", dayHighLow3 = "", dayHighLow4 = "", dayHighLow5 = "", dayHighLow6 = "";
    public String dayCondition1 = "", dayCondition2 = "", dayCondition3 = "", dayCondition4 = "", dayCondition5 = "", dayCondition6 = "";

    /**
     * These values only supply the text of the degree labels beside the chart dots; the dot
     * positions come from highPoint and lowPoint.
     */
    public int highTemp1, highTemp2, highTemp3, highTemp4, highTemp5, highTemp6;
    public int lowTemp1, lowTemp2, lowTemp3, lowTemp4, lowTemp5, lowTemp6;
    /**
     * Chart offsets in thousandths of the view height: onDraw multiplies them by height / 1000,
     * putting highs above and lows below a baseline at 56% of the height. For height 1800,
     * highPoint1 = 100 puts the first high dot at 1008 - 180 = 828, and lowPoint1 = 50 puts the
     * first low dot at 1008 + 90 = 1098.
     */
    public int highPoint1, highPoint2, highPoint3, highPoint4, highPoint5, highPoint6;
    public int lowPoint1, lowPoint2, lowPoint3, lowPoint4, lowPoint5, lowPoint6;

    public Typeface typeface;

    public final Preferences textProvider;
    public final ResourceProvider iconProvider;

    /**
     * Layout metrics come from truncating integer division and are set only when both constructor
     * sizes are nonzero; otherwise they stay 0.
     */
    public int width, height;
    public int gridUnit;
    public int marginLeft;
    public int dotRadius, labelOffset, secondLineOffset;
    public int degreeOffset, columnWidth, columnInset, thirdLineOffset, lowDegreeOffset;

    /**
     * One drawable serves the header icon and all six column icons; setBounds changes it in place,
     * so every draw must set its bounds immediately before drawing.
     */
    public Drawable locationIcon;
    public String cityName = "";
    public String updatedText = "";
    public String weekday = "", month = "", dayOfMonth = "";

    /**
     * Shared by every drawing step in onDraw; they are created only when the constructor receives
     * a nonzero width and height.
     */
    public Paint paint;
    public Path path;


    public WeatherWidget(Context context, int width, int height,
                         Typeface typeface, Preferences textProvider,
                         ResourceProvider iconProvider) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.textProvider = textProvider;
        this.iconProvider = iconProvider;

        // Both sizes must be nonzero before any metric, the Paint, the Path or the icon is
        // created, and onDraw uses all of them.
        if (width != 0 && height != 0) {
            this.width = width;
            this.height = height;

            // Worked example for 1080 x 1800: gridUnit 18, marginLeft 36, dotRadius 6, labelOffset
            // 27, secondLineOffset 40, degreeOffset 22 (22.5 truncated), columnWidth 180,
            // columnInset 77, thirdLineOffset 180, lowDegreeOffset 45. A width under 60 makes
            // gridUnit 0, and every metric built from it becomes 0 too.
            gridUnit = width / 60;
            marginLeft = gridUnit * 2;
            dotRadius = gridUnit / 3;
            // This is integer arithmetic: an odd gridUnit such as 17 gives 25 here, while onDraw's
            // float form gridUnit * 3 / 2f gives 25.5.
            labelOffset = gridUnit * 3 / 2;
            secondLineOffset = height / 45;
            degreeOffset = height / 80;
            columnWidth = width / 6;
            columnInset = width / 14;
            thirdLineOffset = height / 10;
            lowDegreeOffset = height / 40;

            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);

            locationIcon = iconProvider.getDrawable(R.drawable.location);

            // The no-argument Handler binds to the current thread's Looper, so the constructor
            // must run on a thread that has one, normally the UI thread; the task then runs on
            // that thread 350 ms later.
            Handler h = new Handler();
            RefreshTask refreshTask = new RefreshTask(this);
            // Reads the shared app list before the refresh is scheduled
            List<AppInfo> apps = LauncherState.homeItems;
            h.postDelayed(refreshTask, 350);
        }
    }

    /**
     * Returns the current date shifted by i days, formatted as abbreviated month and two-digit day
     * in the default locale. Calendar.add rolls over month and year ends, and a negative i goes
     * back in time. SimpleDateFormat.format accepts the millisecond long from getTime as a Number.
     */
    public static String formatDate(int i)
    {
        Date d;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, i);
        d = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.getDefault());
        return sdf.format(d.getTime());
    }

    @Override
    public void setTypeface(String fontName, int style, Typeface typeface) {
        // onDraw reads this typeface for all of its text; invalidate schedules that redraw.
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void setColorHex(String result) {
        // Requests a redraw only; onDraw recomputes every position from the current fields.
        invalidate();
    }

    @Override
    public void refresh() {
        // Each call posts its own task 350 ms ahead without removing earlier ones, so calls in
        // quick succession each run a RefreshTask. Like the constructor, this must be called on a
        // thread that has a Looper.
        Handler h = new Handler();
        RefreshTask refreshTask = new RefreshTask(this);
        // Reads the shared app list before the refresh is scheduled
        List<AppInfo> apps = LauncherState.homeItems;
        h.postDelayed(refreshTask, 350);
    }

    @Override
    public void updateForecast() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background fill comes first so that it covers the previous frame and everything
        // drawn after it sits on top.
        canvas.drawColor(Color.parseColor("#051324"));

        // The header icon is centred at width / 14. For 1080 x 1800 the centre is (77.1, 90) with
        // radius 54, which gives bounds 23, 36, 131, 144 after the int casts.
        float cx = width / 7f - width / 14f;
        float cy = height / 20f;
        float radius = width / 20f;

        locationIcon.setBounds((int)(cx - radius), (int)(cy - radius),
                (int)(cx + radius), (int)(cy + radius));
        locationIcon.draw(canvas);

        // Column width for the text and icon rows, inside a margin of two grid units on each side:
        // (1080 - 72) / 6 = 168. iconLeft starts at the centre of column 1, 36 + 84 = 120, and
        // moves one column to the right for each later icon.
        float colWidth5 = (width - gridUnit * 4) / 6f;
        float iconLeft = marginLeft + colWidth5 - colWidth5 / 2f;
        // The icons sit at 38% of the height, which is 684 for height 1800, with radius 43.2. That
        // places them between the high/low line at 634 and the condition line at 774.
        float iconTop = height * 38 / 100f;
        float iconRadius = width / 25f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(width / 6f);
        // Left alignment makes hOffset the start of the text along the path, so the city name and
        // the date begin 54 px in from the left when gridUnit is 18.
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(typeface);

        path.reset();
        path.moveTo(0, height * 20 / 100f);
        path.lineTo(width, height * 20 / 100f);
        canvas.drawTextOnPath(cityName, path, gridUnit * 3, 0, paint);

        paint.setTextSize(width / 20f);
        canvas.drawTextOnPath(weekday + " " + month + "/" + dayOfMonth, path, gridUnit * 3, height / 25f, paint);

        paint.setTextSize(width / 30f);
        // This is the size used for updatedText, 50.4 for width 1080.
        paint.setTextSize((width - gridUnit * 4) / 20f);

        path.reset();
        // The update text starts at x = width / 8 (135) on y = 5% of the height (90). The string
        // resource below it is drawn 36 px lower at size width / 30.
        path.moveTo(width / 8f, height * 5 / 100f);
        path.lineTo(width, height * 5 / 100f);
        canvas.drawTextOnPath(updatedText, path, 0, 0, paint);

        paint.setTextSize(width / 30f);
        canvas.drawTextOnPath(context.getResources().getString(R.string.just_update), path, 0, height / 50f, paint);

        // Six condition icons are drawn, one per column centre at iconLeft. Each one sets new
        // bounds before drawing, because setBounds overwrites the previous bounds.
        locationIcon.setBounds((int)(iconLeft - iconRadius), (int)(iconTop - iconRadius),
                (int)(iconLeft + iconRadius), (int)(iconTop + iconRadius));
        locationIcon.draw(canvas);

        iconLeft = marginLeft + colWidth5 * 2 - colWidth5 / 2f;
        locationIcon.setBounds((int)(iconLeft - iconRadius), (int)(iconTop - iconRadius),
                (int)(iconLeft + iconRadius), (int)(iconTop + iconRadius));
        locationIcon.draw(canvas);

        iconLeft = marginLeft + colWidth5 * 3 - colWidth5 / 2f;
        locationIcon.setBounds((int)(iconLeft - iconRadius), (int)(iconTop - iconRadius),
                (int)(iconLeft + iconRadius), (int)(iconTop + iconRadius));
        locationIcon.draw(canvas);

        iconLeft = marginLeft + colWidth5 * 4 - colWidth5 / 2f;
        locationIcon.setBounds((int)(iconLeft - iconRadius), (int)(iconTop - iconRadius),
                (int)(iconLeft + iconRadius), (int)(iconTop + iconRadius));
        locationIcon.draw(canvas);

        iconLeft = marginLeft + colWidth5 * 5 - colWidth5 / 2f;
        locationIcon.setBounds((int)(iconLeft - iconRadius), (int)(iconTop - iconRadius),
                (int)(iconLeft + iconRadius), (int)(iconTop + iconRadius));
        locationIcon.draw(canvas);

        iconLeft = marginLeft + colWidth5 * 6 - colWidth5 / 2f;
        locationIcon.setBounds((int)(iconLeft - iconRadius), (int)(iconTop - iconRadius),
                (int)(iconLeft + iconRadius), (int)(iconTop + iconRadius));
        locationIcon.draw(canvas);

        // The three lines in each column fall at dayTextY, dayTextY + secondLineOffset and
        // dayTextY + thirdLineOffset, which are 594, 634 and 774 for height 1800.
        float dayTextY = height * 33 / 100f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize((width - gridUnit * 4) / 30f);
        // Centre alignment centres each string on its path segment, which spans exactly one
        // column, for example 36 to 204 for column 1. This alignment stays in effect for all the
        // degree labels drawn later.
        paint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        path.moveTo(marginLeft, dayTextY);
        path.lineTo(marginLeft + colWidth5, dayTextY);
        canvas.drawTextOnPath(dayTitle1, path, 0, 0, paint);
        canvas.drawTextOnPath(dayHighLow1, path, 0, secondLineOffset, paint);
        canvas.drawTextOnPath(dayCondition1, path, 0, thirdLineOffset, paint);

        path.reset();
        path.moveTo(marginLeft + colWidth5, dayTextY);
        path.lineTo(marginLeft + colWidth5 * 2, dayTextY);
        canvas.drawTextOnPath(dayTitle2, path, 0, 0, paint);
        canvas.drawTextOnPath(dayHighLow2, path, 0, secondLineOffset, paint);
        canvas.drawTextOnPath(dayCondition2, path, 0, thirdLineOffset, paint);

        path.reset();
        path.moveTo(marginLeft + colWidth5 * 2, dayTextY);
        path.lineTo(marginLeft + colWidth5 * 3, dayTextY);
        canvas.drawTextOnPath(dayTitle3, path, 0, 0, paint);
        canvas.drawTextOnPath(dayHighLow3, path, 0, secondLineOffset, paint);
        canvas.drawTextOnPath(dayCondition3, path, 0, thirdLineOffset, paint);

        path.reset();
        path.moveTo(marginLeft + colWidth5 * 3, dayTextY);
        path.lineTo(marginLeft + colWidth5 * 4, dayTextY);
        canvas.drawTextOnPath(dayTitle4, path, 0, 0, paint);
        canvas.drawTextOnPath(dayHighLow4, path, 0, secondLineOffset, paint);
        canvas.drawTextOnPath(dayCondition4, path, 0, thirdLineOffset, paint);

        path.reset();
        path.moveTo(marginLeft + colWidth5 * 4, dayTextY);
        path.lineTo(marginLeft + colWidth5 * 5, dayTextY);
        canvas.drawTextOnPath(dayTitle5, path, 0, 0, paint);
        canvas.drawTextOnPath(dayHighLow5, path, 0, secondLineOffset, paint);
        canvas.drawTextOnPath(dayCondition5, path, 0, thirdLineOffset, paint);

        path.reset();
        path.moveTo(marginLeft + colWidth5 * 5, dayTextY);
        path.lineTo(marginLeft + colWidth5 * 6, dayTextY);
        canvas.drawTextOnPath(dayTitle6, path, 0, 0, paint);
        canvas.drawTextOnPath(dayHighLow6, path, 0, secondLineOffset, paint);
        canvas.drawTextOnPath(dayCondition6, path, 0, thirdLineOffset, paint);

        // Scaling by height / 1000 keeps point values independent of screen size: the same
        // highPoint lifts a dot by the same fraction of the height on any screen. chartBaseY is
        // 1008 for height 1800.
        float heightMultiplier = height / 1000f;
        float chartBaseY = height * 56 / 100f;

        // Filled band: upper edge through the highs, back along the lows
        paint.setColor(Color.parseColor("#202D3D"));
        path.reset();
        path.moveTo(0, chartBaseY);
        ArcHelper.lineToScaled(highPoint1, heightMultiplier, chartBaseY, path, 0);
        ArcHelper.lineToScaled(highPoint1, heightMultiplier, chartBaseY, path, columnWidth - columnInset);
        ArcHelper.lineToScaled(highPoint2, heightMultiplier, chartBaseY, path, columnWidth * 2 - columnInset);
        ArcHelper.lineToScaled(highPoint3, heightMultiplier, chartBaseY, path, columnWidth * 3 - columnInset);
        ArcHelper.lineToScaled(highPoint4, heightMultiplier, chartBaseY, path, columnWidth * 4 - columnInset);
        ArcHelper.lineToScaled(highPoint5, heightMultiplier, chartBaseY, path, columnWidth * 5 - columnInset);
        ArcHelper.lineToScaled(highPoint6, heightMultiplier, chartBaseY, path, columnWidth * 6 - columnInset);
        ArcHelper.lineToScaled(highPoint6, heightMultiplier, chartBaseY, path, width);
        ArcPathHelper.addArcPoint(lowPoint6, heightMultiplier, chartBaseY, path, width);
        ArcPathHelper.addArcPoint(lowPoint6, heightMultiplier, chartBaseY, path, width - columnInset);
        ArcPathHelper.addArcPoint(lowPoint6, heightMultiplier, chartBaseY, path, columnWidth * 6 - columnInset);
        ArcPathHelper.addArcPoint(lowPoint5, heightMultiplier, chartBaseY, path, columnWidth * 5 - columnInset);
        ArcPathHelper.addArcPoint(lowPoint4, heightMultiplier, chartBaseY, path, columnWidth * 4 - columnInset);
        ArcPathHelper.addArcPoint(lowPoint3, heightMultiplier, chartBaseY, path, columnWidth * 3 - columnInset);
        ArcPathHelper.addArcPoint(lowPoint2, heightMultiplier, chartBaseY, path, columnWidth * 2 - columnInset);
        ArcPathHelper.addArcPoint(lowPoint1, heightMultiplier, chartBaseY, path, columnWidth - columnInset);
        ArcPathHelper.addArcPoint(lowPoint1, heightMultiplier, chartBaseY, path, 0);
        // Dropping to the bottom-left corner lets the fill cover everything under the low edge
        // down to the view's bottom. With FILL style, the open path is closed back to its starting
        // point.
        path.lineTo(0, height);
        canvas.drawPath(path, paint);

        // The dots sit at x = columnWidth * k - columnInset, which runs from 103 to 1003 for width
        // 1080. Highs are raised above the baseline by highPoint * heightMultiplier and lows are
        // lowered below it by lowPoint * heightMultiplier. White replaces the band colour so the
        // dots show against the band.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(columnWidth - columnInset, chartBaseY - highPoint1 * heightMultiplier, dotRadius, paint);
        canvas.drawCircle(columnWidth * 2 - columnInset, chartBaseY - highPoint2 * heightMultiplier, dotRadius, paint);
        canvas.drawCircle(columnWidth * 3 - columnInset, chartBaseY - highPoint3 * heightMultiplier, dotRadius, paint);
        canvas.drawCircle(columnWidth * 4 - columnInset, chartBaseY - highPoint4 * heightMultiplier, dotRadius, paint);
        canvas.drawCircle(columnWidth * 5 - columnInset, chartBaseY - highPoint5 * heightMultiplier, dotRadius, paint);
        canvas.drawCircle(columnWidth * 6 - columnInset, chartBaseY - highPoint6 * heightMultiplier, dotRadius, paint);
        canvas.drawCircle(columnWidth * 6 - columnInset, lowPoint6 * heightMultiplier + chartBaseY, dotRadius, paint);
        canvas.drawCircle(columnWidth * 5 - columnInset, lowPoint5 * heightMultiplier + chartBaseY, dotRadius, paint);
        canvas.drawCircle(columnWidth * 4 - columnInset, lowPoint4 * heightMultiplier + chartBaseY, dotRadius, paint);
        canvas.drawCircle(columnWidth * 3 - columnInset, lowPoint3 * heightMultiplier + chartBaseY, dotRadius, paint);
        canvas.drawCircle(columnWidth * 2 - columnInset, lowPoint2 * heightMultiplier + chartBaseY, dotRadius, paint);
        canvas.drawCircle(columnWidth - columnInset, lowPoint1 * heightMultiplier + chartBaseY, dotRadius, paint);

        // Each high label runs on a path degreeOffset above its dot and is centred on that path.
        // Column 1 spans marginLeft to width / 7 (36 to 154.3). Columns 2 to 6 span columnWidth *
        // (k - 1) + labelOffset to columnWidth * k, for example 207 to 360 for column 2.
        path.reset();
        path.moveTo(marginLeft, chartBaseY - highPoint1 * heightMultiplier - degreeOffset);
        path.lineTo(width /7f , chartBaseY - highPoint1 * heightMultiplier - degreeOffset);
        // Every label call passes a newly created, empty StringBuilder to DegreeFormatter.
        canvas.drawTextOnPath(DegreeFormatter.format(new StringBuilder(), highTemp1,"°"), path, 0, 0, paint);

        path.reset();
        path.moveTo(columnWidth + labelOffset, chartBaseY - highPoint2 * heightMultiplier - degreeOffset);
        path.lineTo(columnWidth * 2, chartBaseY - highPoint2 * heightMultiplier - degreeOffset);
        canvas.drawTextOnPath(DegreeFormatter.format(new StringBuilder(), highTemp2,"°"), path, 0, 0, paint);

        path.reset();
        path.moveTo(columnWidth * 2 + labelOffset, chartBaseY - highPoint3 * heightMultiplier - degreeOffset);
        path.lineTo(columnWidth * 3, chartBaseY - highPoint3 * heightMultiplier - degreeOffset);
        canvas.drawTextOnPath(DegreeFormatter.format(new StringBuilder(), highTemp3,"°"), path, 0, 0, paint);

        path.reset();
        path.moveTo(columnWidth * 3 + labelOffset, chartBaseY - highPoint4 * heightMultiplier - degreeOffset);
        path.lineTo(columnWidth * 4, chartBaseY - highPoint4 * heightMultiplier - degreeOffset);
        canvas.drawTextOnPath(DegreeFormatter.format(new StringBuilder(), highTemp4,"°"), path, 0, 0, paint);

        path.reset();
        // gridUnit * 3 / 2f is float arithmetic, so it equals labelOffset only when gridUnit is
        // even.
        path.moveTo(columnWidth * 4 + gridUnit * 3 / 2f, chartBaseY - highPoint5 * heightMultiplier - degreeOffset);
        path.lineTo(columnWidth * 5, chartBaseY - highPoint5 * heightMultiplier - degreeOffset);
        canvas.drawTextOnPath(DegreeFormatter.format(new StringBuilder(), highTemp5,"°"), path, 0, 0, paint);

        path.reset();
        path.moveTo(columnWidth * 5 + gridUnit * 3 / 2f, chartBaseY - highPoint6 * heightMultiplier - degreeOffset);
        path.lineTo(columnWidth * 6, chartBaseY - highPoint6 * heightMultiplier - degreeOffset);
        canvas.drawTextOnPath(DegreeFormatter.format(new StringBuilder(), highTemp6,"°"), path, 0, 0, paint);

        // Low labels sit lowDegreeOffset below their dots, which is 45 px against 22 for height
        // 1800. Text rises upward from its baseline, so a label under a dot needs the larger gap
        // to clear that dot. Column 1 spans gridUnit * 3 / 2f to columnWidth, which is 27 to 180.
        path.reset();
        path.moveTo(gridUnit * 3 / 2f, lowPoint1 * heightMultiplier + chartBaseY + lowDegreeOffset);
        path.lineTo(columnWidth, lowPoint1 * heightMultiplier + chartBaseY + lowDegreeOffset);
        canvas.drawTextOnPath(DegreeFormatter.format(new StringBuilder(), lowTemp1,"°"), path, 0, 0, paint);

        path.reset();
        path.moveTo(columnWidth + gridUnit * 3 / 2f, lowPoint2 * heightMultiplier + chartBaseY + lowDegreeOffset);
        path.lineTo(columnWidth * 2, lowPoint2 * heightMultiplier + chartBaseY + lowDegreeOffset);
        canvas.drawTextOnPath(DegreeFormatter.format(new StringBuilder(), lowTemp2,"°"), path, 0, 0, paint);

        path.reset();
        path.moveTo(columnWidth * 2 + labelOffset, lowPoint3 * heightMultiplier + chartBaseY + lowDegreeOffset);
        path.lineTo(columnWidth * 3, lowPoint3 * heightMultiplier + chartBaseY + lowDegreeOffset);
        canvas.drawTextOnPath(DegreeFormatter.format(new StringBuilder(), lowTemp3,"°"), path, 0, 0, paint);

        path.reset();
        path.moveTo(columnWidth * 3 + labelOffset, lowPoint4 * heightMultiplier + chartBaseY + lowDegreeOffset);
        path.lineTo(columnWidth * 4, lowPoint4 * heightMultiplier + chartBaseY + lowDegreeOffset);
        canvas.drawTextOnPath(DegreeFormatter.format(new StringBuilder(), lowTemp4,"°"), path, 0, 0, paint);

        path.reset();
        path.moveTo(columnWidth * 4 + labelOffset, lowPoint5 * heightMultiplier + chartBaseY + lowDegreeOffset);
        path.lineTo(columnWidth * 5, lowPoint5 * heightMultiplier + chartBaseY + lowDegreeOffset);
        canvas.drawTextOnPath(DegreeFormatter.format(new StringBuilder(), lowTemp5,"°"), path, 0, 0, paint);

        path.reset();
        path.moveTo(columnWidth * 5 + labelOffset, lowPoint6 * heightMultiplier + chartBaseY + lowDegreeOffset);
        path.lineTo(columnWidth * 6, lowPoint6 * heightMultiplier + chartBaseY + lowDegreeOffset);
        canvas.drawTextOnPath(DegreeFormatter.format(new StringBuilder(), lowTemp6,"°"), path, 0, 0, paint);
    }
}
