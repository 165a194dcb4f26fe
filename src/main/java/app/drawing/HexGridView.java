/*
 * Paints the canvas opaque black and tiles it with a staggered grid of hexagon outlines, 18 rows
 * of 5 pairs. In each pair, one hexagon at the cursor is drawn in colors[0]. A second hexagon,
 * shifted right and down, is drawn in colors[0] and then again in white through a blur mask to
 * give it a glow. buildPolygon rebuilds the single shared path field, so each outline is drawn
 * before the next call. All positions derive from unit, which the constructor fixes from size.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;
import app.geometry.CircleMath;
import app.geometry.CircleXMath;

import java.util.LinkedList;
import java.util.List;

public class HexGridView extends BaseColorView {

    public Path path;
    public final Paint paint;
    public final String[] colors;
    public final int unit;
    public final BlurMaskFilter glowFilter;
    public int cursorX, cursorY, step, nextX, nextY;

    public HexGridView(Context context, int size, int colorIndex, String customColor) {
        super(context);
        if (colorIndex == -1 && customColor != null) {
            // A custom colour is used only when colorIndex is -1, and it gets a "#33" prefix
            // through ConcatTwo.concat.
            colors = new String[]{ConcatTwo.concat("#33", customColor), "#000000"};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                // Any index outside the palette, including -1 with no custom colour, falls back to
                // the first entry.
                colors = possibleColorList.get(0);
            }
        }
        // Integer division: size 700 gives unit 20, while any size below 35 gives 0 and shrinks
        // every hexagon's radius to zero.
        unit = size / 35;
        path = new Path();
        paint = new Paint(1);
        paint.setStrokeWidth(3.0f);
        glowFilter = new BlurMaskFilter((float) (2 * unit), BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-0x1000000);
        paint.setStyle(Paint.Style.STROKE);
        cursorX = 0;
        cursorY = 0;
        // With unit 20, step 80 is the hexagon radius and the offset hexagon starts at x = 160 -
        // 20 = 140, y = 80. Each column then moves x by 80*7/2 = 280, and each row moves y by 160.
        step = unit * 4;
        nextX = (step * 2) - (step / 4);
        nextY = step;
        for (int rows = 1; rows <= 18; rows++) {
            for (int columns = 1; columns <= 5; columns++) {
                path = buildPolygon(cursorX, cursorY, step, 6);
                paint.setColor(Color.parseColor(colors[0]));
                canvas.drawPath(path, paint);
                path = buildPolygon(nextX, nextY, step, 6);
                paint.setColor(Color.parseColor(colors[0]));
                canvas.drawPath(path, paint);
                paint.setColor(-1);
                // The blurred white pass lies on top of the coloured outline, and clearing the
                // mask afterwards keeps the next plain outline sharp.
                paint.setMaskFilter(glowFilter);
                canvas.drawPath(path, paint);
                paint.setMaskFilter(null);
                cursorX = cursorX + step * 7 / 2;
                nextX = nextX + step * 7 / 2;
            }
            cursorX = 0;
            cursorY = step * 2 + cursorY;
            nextX = (step * 2) - (step / 4);
            nextY = step * 2 + nextY;
        }
    }

    /**
     * Resets and reuses the path field, so every call returns the same object. Vertices are placed
     * at equal steps of 2π/sides from angle 0, using CircleMath.computeX and CircleXMath.computeY;
     * sides 6 gives 60° steps.
     */
    public Path buildPolygon(float cx, float cy, float radius, int sides) {
        final double anglePerSide = (2 * Math.PI) / sides;
        path.reset();
        path.moveTo((float) CircleMath.computeX(0.0, radius, radius, cx, cx), (float) CircleXMath.computeY(0.0, radius, radius, cy, cy));
        for (int i = 1; i < sides; i++) {
            double angle = i * anglePerSide;
            path.lineTo((float) CircleMath.computeX(angle, radius, radius, cx, cx), (float) CircleXMath.computeY(angle, radius, radius, cy, cy));
        }
        path.close();
        return path;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#3300ff00", "#000000"});
        return list;
    }
}
