/*
 * Draws an open three-sided frame in the colour given by colorCode: a thick line along the top
 * margin that turns down both side edges to the bottom, with corners rounded by a radius of one
 * tenth of the width passed to the constructor. Stroke width and margin scale with the current
 * view width on each draw.
 */
package app.melsanex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.util.ColorPaintUtils;

public class StrokeLineView extends RelativeLayout {

    public Paint strokePaint;
    public String colorCode;
    public Path path;
    public CornerPathEffect cornerPathEffect;

    public StrokeLineView(Context context, String colorCode, int width) {
        super(context);
        this.colorCode = colorCode;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(width/10);
        strokePaint.setPathEffect(cornerPathEffect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int cellSize = width/60;

        if (width == 0 || height == 0) {
            return;
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colorCode, this.strokePaint);
        path.reset();
        strokePaint.setPathEffect(cornerPathEffect);
        // With a 600-pixel width, cellSize is 10, giving a 30-pixel stroke and a 20-pixel margin,
        // so the top edge runs at y=20 from x=20 to x=580.
        strokePaint.setStrokeWidth(cellSize*3);
        int strokeMargin = cellSize*2;
        path.moveTo(width/2, strokeMargin);
        path.lineTo(width-strokeMargin, strokeMargin);
        path.lineTo(width-strokeMargin, height);
        path.moveTo(width/2, strokeMargin);
        path.lineTo(strokeMargin, strokeMargin);
        path.lineTo(strokeMargin, height);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }
}
