/*
 * Draws a text view with a white, stroke-only outline with rounded corners, painted over the
 * normal text rendering. The outline's inset and stroke width both scale with the view height and
 * are recomputed on every draw. The path is reset each time, so edges from earlier draws do not
 * pile up.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomPreview extends AppCompatTextView {

    public Paint paint;
    public Path path;
    public float width;
    public float height;
    public float borderWidth;
    public float borderHeight;
    public CornerPathEffect cornerPathEffect;
    public Context context;

    public CustomPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // Rounds each corner of the path with a 12-pixel radius; onDraw puts it on the paint.
        cornerPathEffect = new CornerPathEffect(12);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = getWidth();
        height = getHeight();

        borderWidth = width / 60;
        borderHeight = height / 60;
        //back border
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(height / 60);

        path.reset();

        // Height 120 gives an inset and stroke of 2; the top edge sits at y=1, so its half-stroke
        // reaches y=0 and stays inside the view.
        path.moveTo(borderHeight, borderHeight / 2);
        path.lineTo(width - borderHeight, borderHeight / 2);


        path.lineTo(width - borderHeight, height - borderHeight);

        path.lineTo(borderHeight, height - borderHeight);

        path.close();
        canvas.drawPath(path, paint);

    }

    public CustomPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }
}
