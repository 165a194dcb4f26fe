/*
 * Draws a tiled line-and-dot pattern over a solid background color. The constructor picks a color
 * pair and derives every size from the width passed in. A color pair is either built from a raw
 * color or taken by index from the list that getPossibleColorList returns. onDraw then walks a
 * fixed grid of tiles with the cursor fields. Each tile is drawn in layers: the outlined
 * quadrilaterals, blurred then crisp lines, and blurred then crisp dots. One Paint and one Path
 * are shared by every layer of every tile, so each layer sets the style, mask filter, width and
 * color it needs before drawing.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;
import geometry.Interpolator2;

import java.util.LinkedList;
import java.util.List;

public class HexPattern extends BaseColorView {

    /**
     * Top-left corner of the tile being drawn; onDraw resets both at the start of each pass and
     * advances them tile by tile, so outside onDraw they only show where the last pass ended.
     */
    public float cursorX;
    public float cursorY;

    public final float cellSize;
    public final float spacing;
    public final float doubleCell;
    public final float dotRadius;
    /**
     * Blur radius equals width / 35, used only for the glow lines and glow dots.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Two entries: index 0 is the line and dot color and index 1 is the background color.
     */
    public final String[] colors;

    public final Paint paint;

    public final Path path;

    public HexPattern(Context context, float width, int colorIndex, String rawColor) {
        super(context);

        // A raw color is used only when the index is exactly -1; it gets the "#26" prefix, which
        // is the alpha pair in Color.parseColor's #AARRGGBB form, and is paired with a black
        // background.
        if (colorIndex == -1 && rawColor != null) {
            colors = new String[]{ConcatTwo.concat("#26", rawColor), "#000000"};
        }
        else {
            List<String[]> colorList = getPossibleColorList();

            // Any index out of range, including -1 with no raw color, falls back to entry 0.
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                // Use the default color pair
                colors = colorList.get(0);
            }
            else {
                colors = colorList.get(colorIndex);
            }
        }

        // Every size scales with width, so the pattern keeps its proportions at any view size; for
        // width 1000, unit is about 28.57, dotRadius about 9.52, cellSize 80, spacing 320 and
        // doubleCell 160.
        float unit = width / 35.0f;


        dotRadius = unit / 3.0f;
        cellSize = 8.0f * width / 100.0f;
        spacing = cellSize * 4;

        doubleCell = cellSize * 2;
        path = new Path();


        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3);

        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Builds a new list on each call with twenty pairs; each pair is a foreground with alpha 0x26
     * and a black background, and entry 0 is the fallback used by the constructor.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        // Instantiate a linked list
        LinkedList<String[]> colorList = new LinkedList<>();

        colorList.add(new String[]{"#2600ff00", "#000000"});
        colorList.add(new String[]{"#26FFCD02", "#000000"}); // yellow
        colorList.add(new String[]{"#260BD318", "#000000"}); // green
        colorList.add(new String[]{"#2687CEFA", "#000000"}); // blue
        colorList.add(new String[]{"#26FF0000", "#000000"}); // red
        colorList.add(new String[]{"#26b3ffb3", "#000000"}); // mint
        colorList.add(new String[]{"#26C86EDF", "#000000"}); // ++ Light Magenta
        colorList.add(new String[]{"#26808000", "#000000"}); // ++ Olive
        colorList.add(new String[]{"#26F0A30A", "#000000"}); // ++ Cosmic Orange
        colorList.add(new String[]{"#26A04000", "#000000"}); // ++ Brownish Orange
        colorList.add(new String[]{"#26CCCCCC", "#000000"}); // ++ Light Gray
        colorList.add(new String[]{"#2676608A", "#000000"}); // ++ Rebecca Purple
        colorList.add(new String[]{"#2687794E", "#000000"}); // ++ Muted Green
        colorList.add(new String[]{"#26D80073", "#000000"}); // ++ Crimson Red
        colorList.add(new String[]{"#266D8764", "#000000"}); // ++ Waterleaf
        colorList.add(new String[]{"#26825A2C", "#000000"}); // ++ Mocha
        colorList.add(new String[]{"#264d79ff", "#000000"}); // ++ Earie Blue
        colorList.add(new String[]{"#26ff6600", "#000000"}); // ++ Orange
        colorList.add(new String[]{"#266A00FF", "#000000"}); // ++ Indigo
        colorList.add(new String[]{"#261BA1E2", "#000000"}); // ++ Surf Blue

        // Return the complete list
        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paint the background color
        canvas.drawColor(Color.parseColor(colors[1]));

        // Move the initial cursor left by half a cell
        cursorX = -cellSize / 2.0f;
        cursorY = 0;

        // The grid is always 15 rows by 10 columns whatever the view height; for width 1000,
        // columns step 320 and rows step 160, so the grid spans x from -40 to 3160 and y from 0 to
        // 2400.
        for (int y = 1; y <= 15; y++) {
            for (int x = 1; x <= 10; x++) {

                    // The path is reset once per tile, so all four closed quadrilaterals are
                    // stroked by one drawPath call; all four share the tile centre (cursorX +
                    // doubleCell, cursorY + cellSize), with the first pair on the left and the
                    // second pair on the right.
                    path.reset();
                    path.moveTo(cursorX, cursorY);
                    path.lineTo(Interpolator2.interpolate(cellSize, 130, 100, cursorX), cursorY);
                    path.lineTo(cursorX + doubleCell, cursorY + cellSize); // Add offset on x-axis
                    path.lineTo(Interpolator2.interpolate(cellSize, 75, 100, cursorX), cursorY + cellSize);
                    path.close();


                    path.moveTo(Interpolator2.interpolate(cellSize, 75, 100, cursorX), cursorY + cellSize);
                    path.lineTo(cursorX, cursorY + doubleCell);
                    path.lineTo(Interpolator2.interpolate(cellSize, 130, 100, cursorX), cursorY + doubleCell);
                    path.lineTo(cursorX + doubleCell, cursorY + cellSize); // Add offset on x-axis
                    path.close();


                    // The right pair uses fixed fractions of a cell: with cellSize 80 and cursorX
                    // -40, its points fall at x 176 (2.7 cells in), 224 (3.3 cells) and 280
                    // (spacing).
                    path.moveTo(cursorX + doubleCell, cursorY + cellSize);
                    path.lineTo(cursorX + cellSize * 90 / 100f * 3 , cursorY);
                    path.lineTo(cursorX + spacing , cursorY);
                    path.lineTo(cursorX + cellSize * 110 / 100f * 3 , cursorY + cellSize);
                    path.close();


                    path.moveTo(cursorX + doubleCell, cursorY + cellSize);
                    path.lineTo(cursorX + 110 * cellSize / 100f * 3 , cursorY + cellSize);
                    path.lineTo(cursorX + spacing , cursorY + doubleCell);
                    path.lineTo(cursorX + cellSize * 90 / 100f * 3 , cursorY + doubleCell);
                    path.close();


                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(3);
                    paint.setColor(Color.parseColor(colors[0]));
                    canvas.drawPath(path, paint);

                    // Each line is drawn first blurred in translucent white and then again crisply
                    // in colors[0], so the sharp line sits on top of its own halo.
                    paint.setMaskFilter(blurFilter);
                    paint.setStrokeWidth(3);
                    paint.setColor(Color.parseColor("#26ffffff"));
                    // The vertical line's x is doubleCell - cellSize / 4 plus half of cursorX, so
                    // it moves 2 cells per column while the cursor moves 4; with cellSize 80 it
                    // sits at x 120 in the first column and 280 in the second.
                    canvas.drawLine(doubleCell + cursorX / 2 - cellSize / 4, cursorY, doubleCell + cursorX / 2 - cellSize / 4, cursorY + doubleCell, paint);
                    // The two diagonals cross the tile's spacing-by-doubleCell box from corner to
                    // corner.
                    canvas.drawLine(cursorX, cursorY, cursorX + spacing, cursorY + doubleCell, paint);
                    canvas.drawLine(cursorX, cursorY + doubleCell, cursorX + spacing, cursorY, paint);

                    // Clearing the filter keeps the crisp copies sharp; if it stayed set they
                    // would blur like the glow pass.
                    paint.setMaskFilter(null);
                    paint.setStrokeWidth(3);
                    paint.setColor(Color.parseColor(colors[0]));
                    canvas.drawLine(doubleCell + cursorX / 2 - cellSize / 4, cursorY, doubleCell + cursorX / 2 - cellSize / 4, cursorY + doubleCell, paint);
                    canvas.drawLine(cursorX, cursorY, cursorX + spacing, cursorY + doubleCell, paint);
                    canvas.drawLine(cursorX, cursorY + doubleCell, cursorX + spacing, cursorY, paint);

                    // Dots get the same glow-then-crisp layering; the stroke width does not affect
                    // FILL circles.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setMaskFilter(blurFilter);
                    paint.setStrokeWidth(4);
                    paint.setColor(Color.parseColor("#26ffffff"));

                    // The centre point is drawn three times here and twice in the crisp set, so
                    // its translucent glow stacks more densely than the other dots; the dot at
                    // cursorY + spacing lies two rows below the tile's top.
                    canvas.drawCircle(cursorX, cursorY, dotRadius, paint);
                    canvas.drawCircle(cursorX + doubleCell, cursorY + cellSize, dotRadius, paint);
                    canvas.drawCircle(cursorX + doubleCell, cursorY + cellSize, dotRadius, paint);
                    canvas.drawCircle(cursorX + doubleCell, cursorY + cellSize, dotRadius, paint);
                    canvas.drawCircle(cursorX, cursorY + spacing, dotRadius, paint);
                    canvas.drawCircle(cursorX + spacing, cursorY + doubleCell, dotRadius, paint);
                    canvas.drawCircle(cursorX + spacing, cursorY, dotRadius, paint);

                    // Leaving the mask filter null here is what the next tile's outline relies on.
                    paint.setMaskFilter(null);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor(colors[0]));
                    paint.setStrokeWidth(3);

                    canvas.drawCircle(cursorX, cursorY, dotRadius, paint);
                    canvas.drawCircle(cursorX + doubleCell, cursorY + cellSize, dotRadius, paint);
                    canvas.drawCircle(cursorX + doubleCell, cursorY + cellSize, dotRadius, paint);
                    canvas.drawCircle(cursorX, cursorY + spacing, dotRadius, paint);
                    canvas.drawCircle(cursorX + spacing, cursorY + doubleCell, dotRadius, paint);
                    canvas.drawCircle(cursorX + spacing, cursorY, dotRadius, paint);

                    cursorX += spacing;
                }

                // Each row restarts at the same x, so the columns line up vertically; rows move
                // down by doubleCell, the tile height.
                cursorX = -cellSize / 2.0f;
                cursorY += doubleCell;
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
