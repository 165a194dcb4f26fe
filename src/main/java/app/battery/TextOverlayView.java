/*
 * Paints a black rectangle of the given size with a colored layer on top, the color taken from
 * text, and repaints when a color change arrives through FontChangeListener; typeface changes and
 * resets do nothing.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.util.ColorPaintUtils;
import app.fonts.FontChangeListener;

public class TextOverlayView extends RelativeLayout implements FontChangeListener {
    public String text = "";
    public int width, height;
    public Paint paint;


    public TextOverlayView(Context context, String text, int width, int height) {
        super(context);
        this.text=text;
        this.text = text;
        // The paint is created when either dimension is non-zero; if both are zero, it stays null.
        if (width != 0 || height != 0) {

            this.width = width;
            this.height = height;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void onColorChanged(String text) {
        // The new string replaces text, and invalidate schedules onDraw, so the layer's color
        // updates on the next frame.
        this.text=text;
        invalidate();
    }

    @Override
    public void onTypefaceChanged(String typeface, int isBold, Typeface tf) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, width, height, paint);
        // The second rectangle covers the same area as the black one; its color comes from text,
        // passed with a builder that starts with "#4D" instead of the plain "#" that
        // QuickSettingsView uses.
        ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), text, this.paint);
        canvas.drawRect(0, 0, width, height, paint);
    }
}
