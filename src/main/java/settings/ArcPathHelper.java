/*
 * LinearLayout that draws using the width and height passed in, not its measured size. It draws a
 * divider one pixel above the given height, between the paddings. If showArrow is set, it also
 * draws a chevron one unit wide and two units tall near the right edge.
 */
package settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

/**
 * Settings row: draws the divider under the row and, on rows that open a screen, a chevron at the right end.
 */
public class ArcPathHelper extends LinearLayout {
    public final int width;
    public final int height;
    public final boolean showArrow;
    public final Paint paint;
    public final Path path;
    public final int dividerColor;
    public final int arrowColor;

    public ArcPathHelper(Context context, int width, int height, String primaryColor, String iconColor, boolean showArrow) {
        super(context);
        this.width = width;
        this.height = height;
        this.showArrow = showArrow;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path = new Path();
        setWillNotDraw(false);
        // The '#' is added here, so colours are passed without it; Color.parseColor throws
        // IllegalArgumentException on a bad value.
        this.dividerColor = Color.parseColor("#" + primaryColor);
        this.arrowColor = Color.parseColor("#" + iconColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A width of 600 gives a unit of 10, a 2 px divider and a 3 px chevron stroke. Under 60 px
        // the unit is 0, and both strokes fall back to 1 px.
        int unit = width / 60;
        paint.setStrokeWidth(Math.max(1, unit / 4));
        paint.setColor(dividerColor);
        canvas.drawLine(getPaddingLeft(), height - 1, width - getPaddingRight(), height - 1, paint);
        if (showArrow) {
            paint.setStrokeWidth(Math.max(1, unit / 3));
            paint.setColor(arrowColor);
            path.reset();
            path.moveTo(width - 2 * unit, height / 2f - unit);
            path.lineTo(width - unit, height / 2f);
            path.lineTo(width - 2 * unit, height / 2f + unit);
            canvas.drawPath(path, paint);
        }
    }
}
