/*
 * Draws a ring with four short dashes and rotates the whole view slowly as a loading indicator.
 * The constructor sizes the stroke and radius from the width, builds an endless linear rotation
 * and starts or clears it according to shown. setSpinning later toggles the same animation, and
 * onColorChanged stores a new colour string and redraws.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import app.fonts.FontChangeListener;
import app.util.ColorPaintUtils;
import app.weather.widget.LoadingIndicator;

public class SpinnerView extends RelativeLayout implements FontChangeListener, LoadingIndicator {
    public int width;
    public int height;
    public String color = "";

    public Paint paint;
    public int radius;
    public int strokeWidth;
    public boolean shown;
    public RotateAnimation spinAnimation;
    public RectF arcBounds;


    public SpinnerView(final Context context, final String color, final int width, final int height, final boolean shown) {
        super(context);
        this.color = color;

        if (width == 0 && height == 0) {

        } else {
            this.width = width;
            this.height = height;
            // With width 600 the stroke is 10 px and the radius is 600 / 2 − 20 = 280, so the 20
            // px ring stroke still ends at 290, inside the view.
            strokeWidth = width / 60;

            arcBounds = new RectF();

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            radius = width / 2 - strokeWidth * 2;
        }

        this.shown = shown;

        // The view makes one full turn every 20 seconds about (width / 2, width / 2), repeating
        // forever at constant speed.
        spinAnimation = new RotateAnimation(0, 360, width / 2, width / 2);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setDuration(20000);

        if (this.shown) {
            if (spinAnimation != null) {
                startAnimation(spinAnimation);
            }
        } else {
            clearAnimation();
        }
    }

    @Override
    public void onTypefaceChanged(String typefacePath, int style, Typeface typeface) {

    }

    @Override
    public void onColorChanged(final String newColor) {
        color = newColor;
        invalidate();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void setSpinning(final boolean shown) {
        this.shown = shown;
        if (shown) {
            if (spinAnimation != null) {
                startAnimation(spinAnimation);
            }
        } else {
            clearAnimation();
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);


        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), color, paint);
        arcBounds.set(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius);
        // Four 45-degree dashes in the thin stroke start at the top (-90) and at every quarter
        // turn after it.
        canvas.drawArc(arcBounds, -90f, 45, false, paint);
        canvas.drawArc(arcBounds, 0f, 45, false, paint);
        canvas.drawArc(arcBounds, 90f, 45, false, paint);
        canvas.drawArc(arcBounds, 180f, 45, false, paint);

        // A full ring in double stroke is drawn afterwards with the "#4D" prefix, so it lies over
        // the dashes.
        ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), color, paint);
        paint.setStrokeWidth(strokeWidth * 2);
        canvas.drawArc(arcBounds, 0f, 360, false, paint);
    }
}
