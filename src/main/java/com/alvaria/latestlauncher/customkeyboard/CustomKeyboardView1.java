/*
 * Draws a keyboard background as a rounded rectangle that fills the drawable's bounds, less side
 * and top/bottom insets. It strokes the rectangle with a gradient outline and then fills it with a
 * flat colour. Both passes take their colour from the static themeColor, so setColor changes every
 * instance at its next draw. The shape is rebuilt from getBounds() on each draw, and onLevelChange
 * asks for that redraw.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.util.ColorPaintUtils;

public class CustomKeyboardView1 extends Drawable {

    /**
     * One paint is reused for the stroke and fill passes, so each pass resets the shader, style
     * and path effect it depends on.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();
    public int width;
    public int height;
    public int borderWidth;
    public int borderHeight;
    /**
     * A corner radius of 15 pixels rounds the four corners of the otherwise square path in both
     * passes.
     */
    public CornerPathEffect cornerPathEffect = new CornerPathEffect(15);
    public Context context;
    /**
     * Eight hex digits with no leading '#'. ColorCodec.parseColor prefixes '#', so the value must
     * form a colour string that Color.parseColor accepts, or draw throws.
     */
    public static String themeColor = "80FF0000";
    public LinearGradient linearGradient;

    public CustomKeyboardView1() {
    }

    /**
     * Only stores the string. Instances pick up the change when they next draw.
     */
    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        width = r.width();
        height = r.height();

        // Integer division, so bounds under 60 pixels give an inset of 0.
        borderWidth = width / 60;
        borderHeight = height / 60;

        // The gradient runs from the origin to half the bounds and mirrors past that point. The
        // outline therefore shades from the theme colour to white and back across the shape.
        linearGradient = new LinearGradient(0, 0, width / 2, height / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);

        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
        // For example, a 600x120 bound gives borderHeight 2 and a stroke width of 4. The path then
        // runs from x 18 to 582 and from y 1 to 118.
        paint.setStrokeWidth(height / 30);

        // Reset clears the previous draw's path so that segments do not pile up on the reused
        // Path.
        path.reset();

        path.moveTo(borderHeight * 9, borderHeight / 2);
        path.lineTo(width - borderHeight * 9, borderHeight / 2);
        path.lineTo(width - borderHeight * 9, height - borderHeight);
        path.lineTo(borderHeight * 9, height - borderHeight);
        path.close();

        canvas.drawPath(path, paint);

        // Clearing the shader keeps the fill from reusing the outline gradient, so the fill uses
        // the colour set on the next line.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        ColorPaintUtils.applyHexColor(new StringBuilder("#55"), themeColor, paint);
        canvas.drawPath(path, paint);

    }

    @Override
    public boolean onLevelChange(int level) {
        // Returning true tells the caller that the drawable changed, and invalidateSelf schedules
        // a draw with the new state.
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        // Nothing to implement
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Nothing to implement
    }

    @Override
    public int getOpacity() {
        // Reports OPAQUE whatever the theme colour's alpha.
        return PixelFormat.OPAQUE;
    }


}
