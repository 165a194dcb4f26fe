/*
 * Paints a light grey background and a four-by-four grid of outlined squares, each with a smaller
 * square inset inside it, in the colour given by colorCode. All sizes come from the view width on
 * each draw: cellSize is a sixth of it and unit a sixtieth, with four units of padding between
 * squares and an inset of one unit. Nothing is drawn while the view has zero width or height.
 */
package app.melsanex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.util.ColorPaintUtils;

public class TilePatternView extends RelativeLayout {

    public Paint paint;
    public Paint paintLine;
    public String colorCode;
    public int cellSize;
    public Path path1;
    public CornerPathEffect cornerPathEffect;
    public int startX, startY, endX, endY;
    public int padding;
    public int extraSpace;

    public TilePatternView(Context context, String colorCode) {
        super(context);
        this.colorCode = colorCode;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        path1 = new Path();
        cornerPathEffect = new CornerPathEffect(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int unit = width/60;
        int num = 6;
        cellSize = width/num;

        if (width == 0 || height == 0) {
            return;
        }

        canvas.drawColor(Color.parseColor("#E8E8E8"));
        // Integer division throughout: a 600-pixel width gives unit 10 and a stroke width of 3.
        paint.setStrokeWidth(unit/3);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colorCode, this.paint);
        paint.setPathEffect(cornerPathEffect);
        paintLine.setColor(Color.LTGRAY);
        paintLine.setPathEffect(cornerPathEffect);

        path1.reset();

        startX = -cellSize + unit;
        startY = 0;
        padding = unit*4;

        int numberOfSquareX = 4;
        int numberOfSquareY = 4;
        extraSpace = unit;

        // Grid of squares, each with a second square inset by extraSpace
        for(int i=0; i<numberOfSquareY; i++) {

            // Each row starts one cell plus padding below the previous one, so the first row is
            // already offset from the top; at width 600 rows start at y=140, 280, 420 and 560.
            startY = startY + cellSize + padding;
            endY = startY + cellSize;

            startX = -cellSize + extraSpace;
            for(int j=0; j<numberOfSquareX; j++) {

                // Columns advance the same way from a start of -cellSize+extraSpace: at width 600
                // that is -90, so squares start at x=50, 190, 330 and 470, each 100 wide.
                startX = startX + cellSize + padding;
                endX = startX + cellSize;

                path1.reset();
                path1.moveTo(startX,startY);
                path1.lineTo(endX,startY);
                path1.lineTo(endX,endY);
                path1.lineTo(startX,endY);
                path1.close();
                canvas.drawPath(path1,paint);

                path1.reset();
                // The inner square is shrunk by extraSpace on every side, for example (60,150) to
                // (140,230) for the first square at width 600.
                path1.moveTo(startX+extraSpace,startY+extraSpace);
                path1.lineTo(endX-extraSpace,startY+extraSpace);
                path1.lineTo(endX-extraSpace,endY-extraSpace);
                path1.lineTo(startX+extraSpace,endY-extraSpace);
                path1.close();

                canvas.drawPath(path1,paint);

            }

        }
    }

}
