/*
 * Paints concentric hexagon markers on black in one color chosen at construction. The constructor
 * resolves that color and derives sizes from the width and height it is given. onDraw walks an 8
 * by 8 grid twice, once for the upper half and once shifted down, and hands each position to
 * drawMarker. drawMarker reuses one Path and one Paint for every marker, so each call resets the
 * path and reapplies the style and color before drawing.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;

public class DotPatternView extends BaseColorView {
    public final String[] colors;
    public final Paint paint;
    public final Path path;
    /**
     * One fortieth of the width. A quarter of it is both the stroke width and the corner-dot
     * radius, so width 800 gives unit 20 and dots of radius 5.
     */
    public final float unit;

    public final float half;
    /**
     * One eighth of the width, so the eight columns span the view. It is also the row pitch and
     * the base for marker sizes.
     */
    public final float spacing;

    public DotPatternView(Context c,
                          float width,
                          float height,
                          int colorIndex,
                          String hex) {
        super(c);

        unit = width / 40f;
        half = height / 2f;
        spacing = width / 8f;

        List<String[]> cols;
        // A colorIndex of -1 with a non-null hex uses that hex alone. Any other case picks a
        // preset, and an index outside the list, such as 25 with 20 presets, falls back to preset
        // 0.
        if (colorIndex == -1 && hex != null) {
            colors = new String[]{hex};
        } else {
            cols = getPossibleColorList();
            if ((cols != null) && (colorIndex >= 0)
                    && (colorIndex < cols.size())) {
                colors = cols.get(colorIndex);
            } else {
                colors = cols.get(0);
            }
        }

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        // Entries here are bare hex digits, so a '#'-led prefix is passed in alongside them;
        // drawMarker passes its own prefixes again before each draw.
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), colors[0], paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setStrokeWidth(unit / 4);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        float x, y, i, j;
        int a, b;

        // Cells where a equals b pass both diagonal tests, so they get a marker in each half.
        for (i = 0; i < 8; i++) {
            for (j = 0; j < 8; j++) {
                a = (int) i;
                b = (int) j;

                // cells on or above the diagonal
                if (a >= b) {
                    // Even rows sit half a spacing right of odd rows to stagger the markers. With
                    // spacing 100 and i = 2, x is 300 on row 0 and 250 on row 1, with y = j * 100
                    // + 50.
                    if (j % 2 == 0) {
                        x = i * spacing + spacing;
                        y = j * spacing + spacing / 2;

                        drawMarker(path, canvas, x, y, spacing / 2);
                        drawMarker(path, canvas, x, y, spacing / 3);
                    } else {
                        x = i * spacing + spacing / 2;
                        y = j * spacing + spacing / 2;

                        drawMarker(path, canvas, x, y, spacing / 2);
                        drawMarker(path, canvas, x, y, spacing / 3);
                    }
                }

                // cells on or below the diagonal, shifted down by half the height
                if (a <= b) {
                    // The lower set starts half a spacing above the middle, so height 1200 and
                    // spacing 100 put row 0 at y = 550. Its odd rows sit flush with the column's
                    // left edge.
                    y = (half - spacing / 2) + j * spacing;

                    if (j % 2 == 0) {
                        x = i * spacing + spacing / 2;

                        drawMarker(path, canvas, x, y, spacing / 2);
                        drawMarker(path, canvas, x, y, spacing / 3);
                    } else {
                        x = i * spacing;

                        drawMarker(path, canvas, x, y, spacing / 2);
                        drawMarker(path, canvas, x, y, spacing / 3);
                    }
                }
            }
        }
    }

    // Draws a hexagon outline with a dot on each corner.
    public void drawMarker(Path p, Canvas c, float x, float y,
                           float size) {
        // The corners lie 90% of size from the centre. Size 50 gives 45, so the corners are (x, y
        // - 45), (x + 45, y - 22.5) and so on around.
        float b = (size * 90) / 100;

        p.reset();
        p.moveTo(x, y - b);
        p.lineTo(x + b, y - b / 2);
        p.lineTo(x + b, y + b / 2);
        p.lineTo(x, y + b);
        p.lineTo(x - b, y + b / 2);
        p.lineTo(x - b, y - b / 2);
        p.close();

        // This must be reapplied on each call because the fill pass below leaves the shared paint
        // in FILL mode with another prefix.
        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#26"), colors[0], paint);

        c.drawPath(p, paint);

        paint.setStyle(Paint.Style.FILL);
        ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], paint);

        c.drawCircle(x, y - b, unit / 4, paint);
        c.drawCircle(x + b, y - b / 2, unit / 4, paint);
        c.drawCircle(x + b, y + b / 2, unit / 4, paint);
        c.drawCircle(x, y + b, unit / 4, paint);
        c.drawCircle(x - b, y + b / 2, unit / 4, paint);
        c.drawCircle(x - b, y - b / 2, unit / 4, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-color entries without '#'. Position 0 is the constructor's fallback.
        List<String[]> list = new LinkedList<String[]>();

        list.add(new String[]{"FF0000"});
        list.add(new String[]{"FFCD02"});
        list.add(new String[]{"0BD318"});
        list.add(new String[]{"87CEFA"});
        list.add(new String[]{"01FDD7"});
        list.add(new String[]{"FF2D55"});
        list.add(new String[]{"C86EDF"});
        list.add(new String[]{"808000"});
        list.add(new String[]{"F0A30A"});
        list.add(new String[]{"A04000"});
        list.add(new String[]{"CCCCCC"});
        list.add(new String[]{"76608A"});
        list.add(new String[]{"87794E"});
        list.add(new String[]{"D80073"});
        list.add(new String[]{"6D8764"});
        list.add(new String[]{"825A2C"});
        list.add(new String[]{"4d79ff"});
        list.add(new String[]{"ff6600"});
        list.add(new String[]{"6A00FF"});
        list.add(new String[]{"1BA1E2"});

        return list;
    }

}
