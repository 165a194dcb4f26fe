/*
 * Draws a pattern of stroked rounded squares on a black background, sized from the screen
 * dimensions passed to the constructor. The constructor derives all spacing from a unit of one
 * sixtieth of the width and picks a color set. onDraw lays out two overlapping grids through
 * drawRoundSquare, which reuses one RectF and one Paint.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;

public class RoundDotGridView extends BaseColorView {
    public RectF rect;
    public Paint paint;
    public String[] colors;
    public int cellSize, width, height;
    public int rowStep, colStep;
    public int dotRadius, cursorX, cursorY;
    public int radius;

    public RoundDotGridView(Context context, int scrWidth, int scrHeight, int color, String passed) {
        super(context);

        // Geometry, rect and paint are set only when both screen dimensions are nonzero.
        if (scrWidth != 0 && scrHeight != 0) {
            this.width = scrWidth;
            this.height = scrHeight;
            // Example for 1080 by 1920: cellSize 18, radius 36, rowStep 480 - 72 = 408, colStep
            // 360, dotRadius 180, stroke width 13.5.
            cellSize = width / 60;
            radius = 2 * cellSize;
            rowStep = (scrHeight / 4) - 4 * cellSize;
            colStep = scrWidth / 3;
            dotRadius = scrWidth / 6;
            rect = new RectF();
            new Path();

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(cellSize * 3 / 4.0f);
        }
        // A color of -1 with a non-null string uses that string for both entries. Otherwise any
        // out-of-range index falls back to the first set.
        if(color==-1&&passed!=null) {
            colors = new String[]{passed,passed};
        }else {
            List<String[]> colorList = getPossibleColorList();
            if(colorList!=null&&color>=0&&color<colorList.size()) {
                colors = colorList.get(color);
            }else {
                colors = colorList.get(0);
            }
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"008000"});
        list.add(new String[]{"008000"});
        list.add(new String[]{"0D000000"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Only the first hex string of the set is used, after the "#4D" prefix.
        ColorPaintUtils.applyHexColor(new StringBuilder("#4D"),colors[0],paint);

        cursorX = width / 10;
        for (int i = 0; i < 3; i++) {
            cursorY = height / 14;
            for (int j = 0; j < 5; j++) {
                drawRoundSquare(canvas, cursorX, cursorY, dotRadius);
                cursorY += rowStep;
            }

            // Columns sit a third plus a fifteenth of the width apart: 360 + 72 = 432 at width
            // 1080.
            cursorX += colStep + (width / 15);
        }
        // second, shifted grid starting off-screen
        cursorX = -width / 10;
        // Four columns of six rows are drawn, partly cut by the top and left edges.
        for (int i = 0; i < 4; i++) {
            cursorY = -height / 27;
            for (int j = 0; j < 6; j++) {
                drawRoundSquare(canvas, cursorX, cursorY, dotRadius);
                cursorY += rowStep;
            }

            cursorX += colStep + (width / 15);
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Square side is 2 * halfSize around the center.
     */
    public final void drawRoundSquare(Canvas canvas, int centerX, int centerY, int halfSize) {
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
