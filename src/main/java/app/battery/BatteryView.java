/*
 * Draws a battery gauge. It has a left-hand bracket with dots, a column of eight outlined cells
 * that fill from the bottom as level rises, and two centred text lines for a percentage and a
 * shortened label. The constructor does all setup only when it is given a non-zero size: it
 * derives sizes, builds the paints, loads resource strings, attaches a touch listener and posts a
 * refresh runnable to run 350 ms later. onDraw then rebuilds every shape on each pass from width,
 * height, unit, half, colorHex, level and the text fields, reusing one Paint and one Path.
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
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.latestlauncher.R;

import app.category.AppInfo;
import app.icons.LauncherState;
import app.util.ColorPaintUtils;
import battery.IconSink;

import java.util.List;

public class BatteryView extends RelativeLayout implements IconSink {
    /**
     * Drawn on the 55% height line; it starts empty, so no percentage shows until it is assigned.
     */
    public String percentText = "";
    public String batteryText = "";
    public String chargingText = "";
    public String disChargingText = "";
    public Paint paint;
    public Path path;
    public TextPaint textPaint;
    public int height;
    public int width;
    public String colorHex;
    public final Context context;
    public boolean isHighlighted;
    public boolean isActive;
    public float baseX;
    public float baseY;
    /**
     * Read only by onDraw. At 0 every cell stays hollow, and the top cell fills only at exactly
     * 100.
     */
    public int level = 0;
    /**
     * Set to width / 15 in integer division, so a width of 150 gives 10. It scales stroke widths,
     * dot radii and the cell column.
     */
    public int unit;
    /**
     * Set to height / 2; half / 15 is the height of each gauge cell, for example 10 when height is
     * 300.
     */
    public int half;
    public Typeface typeface;

    public BatteryView(Context context, String hexCode, int width, int height, Typeface typeface) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // If width and height are both zero this block is skipped, leaving paint, path and
        // textPaint null and unit and half at 0.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.unit = width / 15;
            this.colorHex = hexCode;

            this.half = height / 2;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Integer division, so a width of 150 gives a text size of 21.
            textPaint.setTextSize(width / 7);
            chargingText = context.getResources().getString(R.string.charging);
            disChargingText = context.getResources().getString(R.string.disCharging);
            batteryText = context.getResources().getString(R.string.battery);
            // Cuts the label to fit width / 2 pixels, ending it with an ellipsis, so a 150 wide
            // view allows 75 pixels of label.
            batteryText = (String) TextUtils.ellipsize(batteryText, textPaint, width / 2, TextUtils.TruncateAt.END);

            // Touch handling goes to PaintFactory, which receives this view, the context twice and
            // the size.
            setOnTouchListener(new PaintFactory(this, context, width, height, context));
            Handler handler = new Handler();
            ShapeBuilderFactory refresher = new ShapeBuilderFactory(this);
            List<AppInfo> apps = LauncherState.homeItems;
            // The Handler is bound to the constructing thread's Looper, and the refresher is
            // posted once, so it runs 350 ms after construction rather than inside it.
            handler.postDelayed(refresher, 350L);
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // unit / 4 is integer division, so a unit of 10 gives a 2 pixel stroke, and a unit below 4
        // gives 0.
        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        // Top edge from the right side in to an inset of unit / 4, then down to height / 4. The
        // moveTo after it skips the middle half, so with height 300 the side line breaks between
        // 75 and 225.
        path.moveTo(width, unit / 4);
        path.lineTo(unit / 4, unit / 4);
        path.lineTo(unit / 4, height / 4);
        path.moveTo(unit / 4, height * 3 / 4);
        path.lineTo(unit / 4, height - unit / 4);
        path.lineTo(width, height - unit / 4);

        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // One dot of radius unit sits at mid height in the gap. Six small dots of radius unit / 4
        // flank it at 3/8 and 5/8 height ± height / 16, which for height 300 gives y of 94, 112,
        // 130 and 169, 187, 205.
        canvas.drawCircle(unit / 4, height / 2, unit, paint);
        canvas.drawCircle(unit / 4, height * 3 / 8, unit / 4, paint);
        canvas.drawCircle(unit / 4, height * 3 / 8 - height / 16, unit / 4, paint);
        canvas.drawCircle(unit / 4, height * 3 / 8 + height / 16, unit / 4, paint);
        canvas.drawCircle(unit / 4, height * 5 / 8, unit / 4, paint);
        canvas.drawCircle(unit / 4, height * 5 / 8 - height / 16, unit / 4, paint);
        canvas.drawCircle(unit / 4, height * 5 / 8 + height / 16, unit / 4, paint);
        // Stroke width and style are restored here because the dots switched the paint to FILL.
        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        // Top cell: a rectangle reaching unit * 3 either side of width / 2 and starting at y =
        // unit * 3. For width 150 and height 300 it spans x 45 to 105 and y 30 to 40. The path
        // ends back at the top midpoint.
        path.moveTo(width / 2 + unit * 3, unit * 3);
        path.lineTo(width / 2 - unit * 3, unit * 3);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3);
        path.lineTo(width / 2, unit * 3);
        canvas.drawPath(path, paint);
        // The top cell fills only at exactly 100, unlike the lower cells, which use "greater than"
        // thresholds.
        if (level == 100) {
            paint.setStyle(Paint.Style.FILL);
            // The fill is drawn over the same path using the "#80" prefix instead of "#", so the
            // fill colour differs from the outline.
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colorHex, paint);
            canvas.drawPath(path, paint);
        }

        // Each cell first resets STROKE style and the "#" colour. Otherwise a previous cell's fill
        // would leave the next outline filled in the fill colour.
        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        // Cell i has its top at unit * 3 + i * (half / 15), each cell starting where the one above
        // ends. Here i is 1, giving y 40 to 50 in the example.
        path.moveTo(width / 2 - unit * 3, unit * 3 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15);
        path.lineTo(width / 2, unit * 3 + half / 15);
        canvas.drawPath(path, paint);
        // The thresholds down the column are ==100, >84, >72, >60, >48, >24, >12 and >0. For
        // example, level 50 fills the bottom four cells and level 85 fills all but the top one.
        if (level > 84) {
            paint.setStyle(Paint.Style.FILL);
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colorHex, paint);
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        path.moveTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15);
        path.lineTo(width / 2, unit * 3 + half / 15 + half / 15);
        canvas.drawPath(path, paint);
        // Third cell, filled above 72.
        if (level > 72) {
            paint.setStyle(Paint.Style.FILL);
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colorHex, paint);
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        path.moveTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2, unit * 3 + half / 15 + half / 15 + half / 15);
        canvas.drawPath(path, paint);
        // Fourth cell, filled above 60.
        if (level > 60) {
            paint.setStyle(Paint.Style.FILL);
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colorHex, paint);
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        path.moveTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15);
        canvas.drawPath(path, paint);
        // Fifth cell, filled above 48. The next step drops to 24, so levels 25 to 48 all fill the
        // same three bottom cells.
        if (level > 48) {
            paint.setStyle(Paint.Style.FILL);
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colorHex, paint);
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        path.moveTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        canvas.drawPath(path, paint);
        // Sixth cell, filled above 24.
        if (level > 24) {
            paint.setStyle(Paint.Style.FILL);
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colorHex, paint);
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        path.moveTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        canvas.drawPath(path, paint);
        // Seventh cell, filled above 12.
        if (level > 12) {
            paint.setStyle(Paint.Style.FILL);
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colorHex, paint);
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        // Bottom cell at i = 7; in the example it spans y 100 to 110, so the whole column ends at
        // unit * 3 + 8 * (half / 15).
        path.moveTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 + unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2 - unit * 3, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        path.lineTo(width / 2, unit * 3 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15 + half / 15);
        canvas.drawPath(path, paint);
        // Any positive level fills this bottom cell; only 0 or a negative level leaves the whole
        // column hollow.
        if (level > 0) {
            paint.setStyle(Paint.Style.FILL);
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colorHex, paint);
            canvas.drawPath(path, paint);
        }
        // The typeface is applied on every draw, so a new value in the public typeface field shows
        // on the next redraw.
        textPaint.setTypeface(typeface);
        path.reset();
        // A horizontal path from 2% to 98% of the width at 55% height. With CENTER alignment the
        // text is centred on the path, so for width 150 and height 300 it centres near x 75 on
        // baseline y 165.
        path.moveTo(2 * width / 100, 55 * height / 100);
        path.lineTo(98 * width / 100, 55 * height / 100);
        canvas.drawTextOnPath(percentText, path, 0, 0, textPaint);
        path.reset();
        // The ellipsized label uses the same centring one line lower, at 80% of the height, which
        // is y 240 in the example.
        path.moveTo(2 * width / 100, 80 * height / 100);
        path.lineTo(98 * width / 100, 80 * height / 100);
        canvas.drawTextOnPath(batteryText, path, 0, 0, textPaint);
    }

}
