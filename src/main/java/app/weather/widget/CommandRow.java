/*
 * LinearLayout that outlines itself with a rounded stroke in the colour applied from colorHex. The
 * ends are fully rounded because the corner radius is half the height.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.LinearLayout;

import app.util.ColorPaintUtils;

public class CommandRow extends LinearLayout {
    public final String colorHex;
    public final Paint strokePaint;

    public CommandRow(Context context, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // A LinearLayout skips onDraw by default, and this call turns it on.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A 100 px tall row gets a 5 px stroke, inset 5 px from each edge.
        float inset = height / 20f;
        this.strokePaint.setStrokeWidth(inset);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colorHex, this.strokePaint);
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, height / 2f, height / 2f, this.strokePaint);
    }
}
