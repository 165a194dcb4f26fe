/*
 * Draws a quick-settings panel: a bracket-shaped frame in a color taken from label, rows of dots
 * in the frame's gaps, four icons down the left, and four text lines beside them. The constructor
 * works out a size unit and padding, loads icons and strings from resources, installs a touch
 * listener, and schedules a QuickSettingsRefresher 350 ms later. onDraw recomputes every
 * coordinate from width, height and unit on each pass. The only text it draws comes from the
 * public fields firstLine to fourthLine, read as they stand.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.latestlauncher.R;

import java.util.List;

import app.util.ColorPaintUtils;
import app.category.AppInfo;
import app.icons.LauncherState;
import app.drawing.IntMath;
import toggles.LabelSink;

public class QuickSettingsView extends RelativeLayout implements LabelSink {
    public String label = "";
    public String firstLine = "";
    public String secondLine = "";
    public String thirdLine = "";
    public String fourthLine = "";
    public String wifiText = "";
    public String bluetoothText = "";
    public String flightModeText = "";
    public String dataText = "";
    public String onText = "";
    public String offText = "";
    public Context context;
    public int width, height;

    public Path path;
    /**
     * unit is one thirtieth of width and scales every stroke, dot, icon and text offset; with
     * width 600, unit is 20 and padding is 40.
     */
    public int unit, padding;
    public Paint strokePaint;
    public Typeface typeface;
    public TextPaint textPaint;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable airplaneIcon;
    public Drawable dataIcon;
    public float offsetX;
    public float offsetY;
    /**
     * Recomputed in onDraw as 22% of height; row n's text baseline and icon sit near n times this
     * value.
     */
    public int rowHeight;
    public boolean pressed, active;

    public QuickSettingsView(Context context, String label, Typeface typeface, int width, int height) {
        super(context);
        this.typeface =typeface;
        this.context = context;

        // A zero width or height returns here, before any paint, path, icon or string is created,
        // so those fields keep their defaults.
        if (width == 0 || height == 0) return;
        this.width = width;
        this.height = height;
        this.unit = width / 30;
        this.label = label;
        this.padding = (unit * 2);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        wifiIcon = this.context.getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = this.context.getResources().getDrawable(R.drawable.bluetooth);
        airplaneIcon = this.context.getResources().getDrawable(R.drawable.airplane);
        dataIcon = this.context.getResources().getDrawable(R.drawable.data);

        wifiText = this.context.getResources().getString(R.string.wifi);
        bluetoothText = this.context.getResources().getString(R.string.bluetooth);
        flightModeText = this.context.getResources().getString(R.string.flightMode);
        dataText = this.context.getResources().getString(R.string.data);
        onText = this.context.getResources().getString(R.string.on);
        offText = this.context.getResources().getString(R.string.off);
        // Handler() binds to the looper of the thread running the constructor, so the refresher
        // runs once on that thread, 350 ms after construction.
        Handler h = new Handler();
        final List<AppInfo> apps = LauncherState.homeItems;
        h.postDelayed(new QuickSettingsRefresher(this), 350);

        this.setOnTouchListener(new QuickSettingsTouchListener(this, this.context, width));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // unit / 4 is integer division: a unit of 20 gives a 5 px stroke, and a unit below 4 gives
        // 0, which Paint draws as a hairline.
        strokePaint.setStrokeWidth(unit / 4);
        strokePaint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), label, this.strokePaint);
        // The frame is corner brackets: the top and bottom edges stop at a quarter and at three
        // quarters of the width, the right edge at a quarter and at three quarters of the height,
        // and no left edge is drawn; the lines sit unit / 4 inside the bounds so the stroke is not
        // cut off.
        path.reset();
        path.moveTo(0, unit / 4);
        path.lineTo(width / 4, unit / 4);
        path.moveTo(3 * width / 4, unit / 4);
        path.lineTo(width - unit / 4, unit / 4);
        path.lineTo(width - unit / 4, height / 4);
        path.moveTo(width - unit / 4, 3 * height / 4);
        path.lineTo(width - unit / 4, height - unit / 4);
        path.lineTo(3 * width / 4, height - unit / 4);
        path.moveTo(width / 4, height - unit / 4);
        path.lineTo(0, height - unit / 4);
        canvas.drawPath(path, strokePaint);

        // Seven dots fill each gap, spaced width / 16 apart around the middle; with width 640 the
        // x positions are 200, 240, 280, 320, 360, 400 and 440, inside the gap from 160 to 480.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2, unit / 4, unit / 4, strokePaint);
        canvas.drawCircle(3 * width / 8, unit / 4, unit / 4, strokePaint);
        canvas.drawCircle(3 * width / 8 + width / 16, unit / 4, unit / 4, strokePaint);
        canvas.drawCircle(3 * width / 8 - width / 16, unit / 4, unit / 4, strokePaint);
        canvas.drawCircle(5 * width / 8, unit / 4, unit / 4, strokePaint);
        canvas.drawCircle(5 * width / 8 + width / 16, unit / 4, unit / 4, strokePaint);
        canvas.drawCircle(5 * width / 8 - width / 16, unit / 4, unit / 4, strokePaint);

        canvas.drawCircle(width / 2, height - unit / 4, unit / 4, strokePaint);
        canvas.drawCircle(3 * width / 8, height - unit / 4, unit / 4, strokePaint);
        canvas.drawCircle(3 * width / 8 + width / 16, height - unit / 4, unit / 4, strokePaint);
        canvas.drawCircle(3 * width / 8 - width / 16, height - unit / 4, unit / 4, strokePaint);
        canvas.drawCircle(5 * width / 8, height - unit / 4, unit / 4, strokePaint);
        canvas.drawCircle(5 * width / 8 + width / 16, height - unit / 4, unit / 4, strokePaint);
        canvas.drawCircle(5 * width / 8 - width / 16, height - unit / 4, unit / 4, strokePaint);

        // This larger dot has a radius of three quarters of a unit but is centred only unit / 8
        // from the right side, so most of it lies past the view's width.
        canvas.drawCircle(width - unit / 8, height / 2, unit * 3 / 4, strokePaint);
        canvas.drawCircle(width - unit / 4, 3 * height / 8, unit / 4, strokePaint);
        canvas.drawCircle(width - unit / 4, 3 * height / 8 + height / 16, unit / 4, strokePaint);
        canvas.drawCircle(width - unit / 4, 3 * height / 8 - height / 16, unit / 4, strokePaint);
        canvas.drawCircle(width - unit / 4, 5 * height / 8, unit / 4, strokePaint);
        canvas.drawCircle(width - unit / 4, 5 * height / 8 + height / 16, unit / 4, strokePaint);
        canvas.drawCircle(width - unit / 4, 5 * height / 8 - height / 16, unit / 4, strokePaint);

        // With height 500, a row is 110 px and text is 20 px high.
        rowHeight = height * 22 / 100;

        textPaint.setTextSize(height * 4 / 100);
        textPaint.setTypeface(typeface);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);

        // Each line is drawn along a horizontal path from a quarter of the width to the right
        // side; the path is reset before each line because the frame drawing also uses it.
        path.reset();
        path.moveTo(width * 25 / 100, rowHeight + unit);
        path.lineTo(width, rowHeight + unit);
        canvas.drawTextOnPath(firstLine, path, 0, 0, textPaint);
        path.reset();
        // Baselines move upward against each row boundary: one unit below it for row 1, half a
        // unit above it for row 2, a full unit above it for row 3, in step with the icons, which
        // also rise a unit per row.
        path.moveTo(width * 25 / 100, 2 * rowHeight - unit / 2);
        path.lineTo(width, 2 * rowHeight - unit / 2);
        canvas.drawTextOnPath(secondLine, path, 0, 0, textPaint);
        path.reset();
        path.moveTo(width * 25 / 100, 3 * rowHeight - unit);
        path.lineTo(width, 3 * rowHeight - unit);
        canvas.drawTextOnPath(thirdLine, path, 0, 0, textPaint);
        path.reset();
        path.moveTo(width * 25 / 100, IntMath.scaleOffset(unit, 5, 2, 4 * rowHeight));
        path.lineTo(width, IntMath.scaleOffset(unit, 5, 2, 4 * rowHeight));
        canvas.drawTextOnPath(fourthLine, path, 0, 0, textPaint);


        // Icons are drawn only if all four drawables loaded; each box is 4 units wide and centred
        // at 12% of the width. With width 600 and height 500 (unit 20, row 110), the bluetooth box
        // spans x 32 to 112 and y 160 to 240, and its text baseline at 210 falls inside it.
        if (wifiIcon != null && bluetoothIcon != null && airplaneIcon != null && dataIcon != null) {
            wifiIcon.setBounds(12 * width / 100 - unit * 2, IntMath.scaleOffset(unit, 3, 2, rowHeight), 2 * unit + 12 * width / 100, 5 * unit / 2 + rowHeight);
            wifiIcon.draw(canvas);

            bluetoothIcon.setBounds(12 * width / 100 - unit * 2, 2 * rowHeight - 3 * unit, 2 * unit + 12 * width / 100, 2 * rowHeight + unit);
            bluetoothIcon.draw(canvas);

            airplaneIcon.setBounds(12 * width / 100 - unit * 2, 3 * rowHeight - 4 * unit, 2 * unit + 12 * width / 100, 3 * rowHeight);
            airplaneIcon.draw(canvas);

            dataIcon.setBounds(12 * width / 100 - unit * 2, 4 * rowHeight - 5 * unit, 2 * unit + 12 * width / 100, 4 * rowHeight - unit);
            dataIcon.draw(canvas);
        }

    }
}
