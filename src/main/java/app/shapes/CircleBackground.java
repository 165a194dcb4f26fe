/*
 * Draws a translucent disc with an opaque ring around it, sized from the constructor's width and
 * height rather than the measured view size. It recolors when the listener reports a new color,
 * and both drawing passes share one Paint.
 */
package app.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.fonts.FontChangeListener;
import app.util.ColorPaintUtils;

public class CircleBackground extends RelativeLayout implements FontChangeListener {
    public int width;
    public int height;
    public String color;
    public Paint paint;

    public CircleBackground(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onTypefaceChanged(String typefacePath, int style, Typeface typeface) {

    }

    @Override
    public void onColorChanged(String newColor) {
        // Stores the color and calls invalidate, so the next draw uses it.
        color = newColor;
        invalidate();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 300 x 240 view, the stroke is 10 and the radius is 120 - 10 = 110, centered at
        // (150, 120). Subtracting the stroke keeps the ring inside the shorter side.
        int stroke = width / 30;
        float radius = Math.min(width, height) / 2f - stroke;
        // The '#4D' prefix turns the six-digit color into an eight-digit #AARRGGBB string with a
        // fixed alpha for the fill. The outline below uses '#' alone, so it is opaque.
        ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), color, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2f, height / 2f, radius, paint);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), color, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawCircle(width / 2f, height / 2f, radius, paint);
    }
}
