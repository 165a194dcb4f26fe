/*
 * Draws an isometric-looking arrangement of outlined cubes on a black canvas in a single tint
 * taken from a custom hex string or a built-in palette. The constructor fixes the tint and derives
 * every layout size from the canvas width and height. onDraw draws diagonal stacks of ten cubes
 * along the edges of a rectangle, then 50 small cubes at random spots and 10 larger cubes at
 * random spots between the margins. Each cube goes through drawCube, which reuses the shared Path
 * and redraws three faces per cube.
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
import java.util.Random;

public class CubeGridView extends BaseColorView {

    /**
     * Always holds one element; only colors[0] is read. It is either the caller's hex string or
     * one palette row from getPossibleColorList.
     */
    public final String[] colors;

    public final int width;
    public final int height;
    /**
     * Not final because onDraw overwrites the constructor's width/40 with width/30 before using
     * it, so only the onDraw value ever reaches the drawing.
     */
    public int unit;

    public final int dotRadius;
    public final int gridStart;
    public final int gridStep;
    public final int gridSpacing;
    public final int gridHeight;
    public final int margin;
    public final Paint paint;
    public final Path path;

    public CubeGridView(Context context, int canvasWidth, int canvasHeight, int colorIndex, String hexColor) {
        super(context);

        // A colorIndex of -1 together with a non-null hexColor selects the custom color; any other
        // combination uses the palette.
        if (colorIndex == -1 && hexColor != null) {
            colors = new String[] { hexColor };
        }
        else {
            final List<String[]> possibleColors = getPossibleColorList();
            // An index outside the palette falls back to entry 0. For example, with 20 entries,
            // indices -5 and 20 both pick the first row.
            if (possibleColors == null || colorIndex < 0 || colorIndex >= possibleColors.size()) {
                colors = possibleColors.get(0);
            }
            else {
                colors = possibleColors.get(colorIndex);
            }
        }

        width = canvasWidth;
        height = canvasHeight;

        unit = canvasWidth / 40;

        // All sizes use integer division of the canvas size. For example, width 1200 and height
        // 1800 give dotRadius 80, gridStart 400, gridStep 100, gridSpacing 24, gridHeight 600 and
        // margin 240.
        dotRadius = (int) (width / 15f);
        gridStart = width / 3;
        gridStep = width / 12;
        gridSpacing = width / 50;
        gridHeight = height / 3;
        margin = width / 5;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Draws one cube as three closed paths: a front w by h rectangle centered at (x, y), then
     * bottom and right faces extruded by (w/2, h/2) toward the lower right. The parameter paint
     * shadows the field, and the method leaves it in STROKE style with the tint set.
     */
    public void drawCube(final Canvas canvas, final Paint paint, final float w, final float h, float x, float y) {
        path.reset();
        path.moveTo(x - w / 2, y - h / 2);
        path.lineTo(x + w / 2, y - h / 2);
        path.lineTo(x + w / 2, y + h / 2);
        path.lineTo(x - w / 2, y + h / 2);
        path.lineTo(x - w / 2, y - h / 2);
        // Each face is filled black before its outline is drawn, so a cube drawn later hides the
        // lines of any earlier cube beneath it; that is why draw order decides which cubes appear
        // in front.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The tint must be applied again here because the black fill just replaced the paint
        // color. The builder is seeded with "#4D" and the base color follows it.
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);

        // The bottom face joins the front's lower edge at y + h/2 to a copy of it at y + h,
        // shifted right by w/2.
        path.reset();
        path.moveTo(x + w, y + h);
        path.lineTo(x, y + h);
        path.lineTo(x - w / 2, y + h / 2);
        path.lineTo(x + w / 2, y + h / 2);
        path.lineTo(x + w, y + h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);

        // The right face joins the front's right edge at x + w/2 to a copy of it at x + w, shifted
        // down by h/2.
        path.reset();
        path.moveTo(x + w / 2, y - h / 2);
        path.lineTo(x + w, y);
        path.lineTo(x + w, y + h);
        path.lineTo(x + w / 2, y + h / 2);
        path.lineTo(x + w / 2, y - h / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), colors[0], paint);
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is a six-digit hex string with no '#'; drawing adds the "#4D" prefix. The
        // constructor selects entries by position, so reordering them changes which color an index
        // gives.
        final LinkedList<String[]> possibleColorList = new LinkedList<>();

        possibleColorList.add(new String[] {"FFCD02"});
        possibleColorList.add(new String[] {"FF0000"});
        possibleColorList.add(new String[] {"0BD318"});
        possibleColorList.add(new String[] {"87CEFA"});
        possibleColorList.add(new String[] {"01FDD7"});

        possibleColorList.add(new String[] {"b3ffb3"});
        possibleColorList.add(new String[] {"C86EDF"});
        possibleColorList.add(new String[] {"808000"});
        possibleColorList.add(new String[] {"F0A30A"});
        possibleColorList.add(new String[] {"A04000"});

        possibleColorList.add(new String[] {"CCCCCC"});
        possibleColorList.add(new String[] {"76608A"});
        possibleColorList.add(new String[] {"87794E"});
        possibleColorList.add(new String[] {"D80073"});
        possibleColorList.add(new String[] {"6D8764"});

        possibleColorList.add(new String[] {"825A2C"});
        possibleColorList.add(new String[] {"4d79ff"});
        possibleColorList.add(new String[] {"ff6600"});
        possibleColorList.add(new String[] {"6A00FF"});
        possibleColorList.add(new String[] {"1BA1E2"});

        return possibleColorList;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        unit = width / 30;
        canvas.drawColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth((unit) / 8f);

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart - gridStep * 2 + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart - gridStep + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart + gridStep + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart + gridStep * 2 + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart + gridStep * 3 + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart + gridStep * 4 + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridSpacing * 10 - gridSpacing * i);
        }

        // These five loops form the right column at x = gridStart + 4*gridStep, one gridStep lower
        // each time (y 700 to 1100 at width 1200, height 1800).
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart + gridStep * 4 + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart + gridStep * 4 + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 2 + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart + gridStep * 4 + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 3 + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart + gridStep * 4 + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 4 + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart + gridStep * 4 + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 5 + gridSpacing * 10 - gridSpacing * i);
        }

        // Four loops form the left column at x = margin - unit. At width 1200 this is 240 - 40 =
        // 200, which lines up with the top row's first stack.
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    margin - unit + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    margin - unit + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 2 + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    margin - unit + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 3 + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    margin - unit + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 4 + gridSpacing * 10 - gridSpacing * i);
        }

        // Six loops form the bottom row at y = gridHeight + 5*gridStep (1100 at height 1800), with
        // x from gridStart - 2*gridStep up to gridStart + 3*gridStep.
        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    (gridStart - gridStep * 2) + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 5 + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    (gridStart - gridStep) + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 5 + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    gridStart + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 5 + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    (gridStart + gridStep) + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 5 + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    (gridStart + gridStep * 2) + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 5 + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    (gridStart + gridStep * 3) + gridSpacing * 10 - gridSpacing * i,
                    gridHeight + gridStep * 5 + gridSpacing * 10 - gridSpacing * i);
        }

        for (int i = 0; i < 10; i++) {
            drawCube(canvas, paint, dotRadius, dotRadius,
                    (gridStart + gridStep * 3 + gridStep) + gridSpacing * 10 - gridSpacing * i,
                    width / 12 * 5 + gridHeight + gridSpacing * 10 - gridSpacing * i);
        }

        // Small cubes of side width/40 (30 px at width 1200) are placed anywhere from 0 to width
        // and 0 to height, inclusive. A new Random is made for each coordinate, so positions
        // differ on every onDraw call.
        for (int i = 0; i < 50; i++) {
            drawCube(canvas, paint, width / 40, width / 40,
                    new Random().nextInt(width + 1), new Random().nextInt(height + 1));
        }

        // Large cubes at random positions between the margins
        for (int i = 0; i < 10; i++) {
            // For width 1200 and height 1800, x is drawn from 240 to 960 and y from 450 to 1200.
            // Both bounds are inclusive because of the + 1 passed to nextInt.
            drawCube(canvas, paint, width / 12, width / 12,
                    margin + new Random().nextInt((width - margin) - margin + 1),
                    height / 4 + new Random().nextInt((height - gridHeight) - (height / 4) + 1)
            );
        }
    }

    @Override
    public boolean isAnimated() {
        // Always reports true to BaseColorView, whatever the chosen color.
        return true;
    }
}
