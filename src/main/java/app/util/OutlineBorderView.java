/*
 * Draws a rounded-corner rectangle inside this RelativeLayout, colored from the hex string given
 * at construction. Each onDraw rebuilds one reused path from the current size and paints it as a
 * stroke, then as a fill.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public class OutlineBorderView extends RelativeLayout {
    public String colorHex;
    public CornerPathEffect cornerEffect;
    public Paint fillPaint;
    public Path path;
    public Paint strokePaint;

    public OutlineBorderView(Context context, String str) {
        super(context);
        this.colorHex = str;
        this.strokePaint = new Paint(1);
        this.path = new Path();
        this.fillPaint = new Paint(1);
        this.cornerEffect = new CornerPathEffect(20.0f);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Inset scales with width: 600 by 200 gives inset 10 and corners (10,10), (10,190),
        // (590,190), (590,10); below 60 wide, inset is 0.
        int inset = width / 60;
        this.strokePaint.setStrokeWidth(1.0f);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setPathEffect(this.cornerEffect);
        // Reset first, since the reused path would otherwise gain another rectangle each draw.
        this.path.reset();
        this.path.moveTo(inset, inset);
        this.path.lineTo(inset, height - inset);
        this.path.lineTo(width - inset, height - inset);
        this.path.lineTo(width - inset, inset);
        this.path.close();
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colorHex, this.strokePaint);
        canvas.drawPath(this.path, this.strokePaint);
        this.fillPaint.setStrokeWidth(1.0f);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setPathEffect(this.cornerEffect);
        // The fill's color string starts "#E6" where the stroke's started "#".
        ColorPaintUtils.applyHexColor(new StringBuilder("#E6"), this.colorHex, this.fillPaint);
        canvas.drawPath(this.path, this.fillPaint);
    }
}
