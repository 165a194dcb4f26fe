/*
 * Paints a black background tiled with pairs of blurred, colored bracket outlines and a dotted
 * column per tile, with every size scaled from the view width. The constructor picks one color
 * string, either a custom color combined with a prefix that depends on the highlight flag or an
 * entry of the built-in palette, and precomputes size multiples of one unit. onDraw walks two
 * staggered grids and reuses one Path and two Paints for every tile.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class ShadowTilesDrawable extends BaseColorView {
    /**
     * All of these derive from width / 100, so the pattern scales horizontally with the view width
     * while height only decides how many rows fit.
     */
    public final float height, width, unit, threeHalfUnits, tenUnits, fourUnits, halfUnit;
    public final float twoHalfUnits, quarterUnit;

    public final BlurMaskFilter blurFilter;
    public final Path path;
    public final Paint shadowPaint, strokePaint;
    /**
     * Only element 0 is ever read; onDraw passes it to Color.parseColor, so it must be a valid
     * color string.
     */
    public final String[] colorValues;

    public ShadowTilesDrawable(Context context, int width, int height, int colorIndex, String customColor, boolean highlighted) {
        super(context);
        // A custom color is used only when colorIndex is exactly -1; a -1 with a null customColor
        // falls through to the palette.
        if (colorIndex == -1 && customColor != null) {
            if (highlighted) {
                colorValues = new String[]{ConcatTwo.concat("#BF", customColor)};
            } else {
                colorValues = new String[]{ConcatTwo.concat("#4D", customColor)};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any index outside the palette, negative or too large, falls back to the first entry
            // instead of throwing.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colorValues = colorList.get(colorIndex);
            } else {
                colorValues = colorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // Example: a width of 400 gives unit 4, halfUnit 2, threeHalfUnits 6, fourUnits 16,
        // tenUnits 40, twoHalfUnits 10 and quarterUnit 1.
        unit = this.width / 100;
        blurFilter = new BlurMaskFilter(7, BlurMaskFilter.Blur.NORMAL);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        halfUnit = unit / 2;
        threeHalfUnits = unit * 3 / 2;
        fourUnits = unit * 4;
        tenUnits = unit * 10;

        twoHalfUnits = unit * 5 / 2;
        quarterUnit = unit / 4;
    }

    /**
     * Builds a new list of twenty one-element arrays on each call; position in the list is what
     * colorIndex selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#4D6e52ec"});
        colorList.add(new String[]{"#4DFF0000"});
        colorList.add(new String[]{"#4DFFCD02"});
        colorList.add(new String[]{"#4D0BD318"});
        colorList.add(new String[]{"#4D87CEFA"});
        colorList.add(new String[]{"#4Db3ffb3"});
        colorList.add(new String[]{"#4DC86EDF"});
        colorList.add(new String[]{"#4D808000"});
        colorList.add(new String[]{"#4DF0A30A"});
        colorList.add(new String[]{"#4DA04000"});
        colorList.add(new String[]{"#4DCCCCCC"});
        colorList.add(new String[]{"#4D76608A"});
        colorList.add(new String[]{"#4D87794E"});
        colorList.add(new String[]{"#4DD80073"});
        colorList.add(new String[]{"#4D6D8764"});
        colorList.add(new String[]{"#4D825A2C"});
        colorList.add(new String[]{"#4D4d79ff"});
        colorList.add(new String[]{"#4Dff6600"});
        colorList.add(new String[]{"#4D6A00FF"});
        colorList.add(new String[]{"#4D1BA1E2"});
        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Repaints the whole view black first so the blurred strokes are seen against a dark
        // ground.
        canvas.drawColor(Color.BLACK);

        // First grid: rows 22 units apart starting at the top edge, columns 17 units apart
        // starting 6 units in.
        for (float yPos = 0; yPos <= height; yPos += unit * 22) {
            for (float xPos = unit * 6; xPos <= width; xPos += unit * 17) {
                // Styles are reset per tile because the dot loop of the previous tile left both
                // paints in FILL mode.
                shadowPaint.setStyle(Paint.Style.STROKE);
                shadowPaint.setColor(Color.BLACK);
                shadowPaint.setStrokeWidth(halfUnit);
                strokePaint.setMaskFilter(blurFilter);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor(colorValues[0]));
                strokePaint.setStrokeWidth(halfUnit);
                // First bracket: up from one unit below the row line to four above, across to ten
                // units right, then back down.
                path.reset();
                path.moveTo(xPos - threeHalfUnits, yPos + unit);
                path.lineTo(xPos - threeHalfUnits, yPos - fourUnits);
                path.lineTo(xPos + tenUnits, yPos - fourUnits);
                path.lineTo(xPos + tenUnits, yPos + unit);
                canvas.drawPath(path, shadowPaint);
                // The sharp black stroke goes down first and the blurred colored copy is laid over
                // it, since only strokePaint carries the mask filter.
                canvas.drawPath(path, strokePaint);

                // Second bracket mirrors the first: down to four units below the row line, across
                // to ten units left, then back up.
                path.reset();
                path.moveTo(xPos + threeHalfUnits, yPos - unit);
                path.lineTo(xPos + threeHalfUnits, yPos + fourUnits);
                path.lineTo(xPos - tenUnits, yPos + fourUnits);
                path.lineTo(xPos - tenUnits, yPos - unit);
                canvas.drawPath(path, shadowPaint);
                canvas.drawPath(path, strokePaint);

                shadowPaint.setStyle(Paint.Style.FILL);
                strokePaint.setStyle(Paint.Style.FILL);
                // Dots run from one unit above the row to 11.5 units below it every 2.5 units,
                // giving up to six; float accumulation can drop the last one.
                for (float y = yPos - unit; y <= yPos + unit * 11 + halfUnit; y += twoHalfUnits) {
                    canvas.drawCircle(xPos + fourUnits + quarterUnit, y, halfUnit, shadowPaint);
                    canvas.drawCircle(xPos + fourUnits + quarterUnit, y, halfUnit, strokePaint);
                }
            }
        }

        // Second grid is offset 11 units down, half the row pitch, so its rows fall between those
        // of the first grid.
        for (float yPos = unit * 11; yPos <= height; yPos += unit * 22) {
            // Starting at -2.5 units shifts these columns 8.5 units, half the column pitch, from
            // the first grid, with the leftmost tile partly off-screen.
            for (float xPos = -(unit * 5/2); xPos <= width; xPos += unit * 17) {
                shadowPaint.setStyle(Paint.Style.STROKE);
                shadowPaint.setColor(Color.BLACK);
                shadowPaint.setStrokeWidth(halfUnit);
                strokePaint.setMaskFilter(blurFilter);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor(colorValues[0]));
                strokePaint.setStrokeWidth(halfUnit);
                path.reset();
                path.moveTo(xPos - threeHalfUnits, yPos + unit);
                path.lineTo(xPos - threeHalfUnits, yPos - fourUnits);
                path.lineTo(xPos + tenUnits, yPos - fourUnits);
                path.lineTo(xPos + tenUnits, yPos + unit);
                canvas.drawPath(path, shadowPaint);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(xPos + threeHalfUnits, yPos - unit);
                path.lineTo(xPos + threeHalfUnits, yPos + fourUnits);
                path.lineTo(xPos - tenUnits, yPos + fourUnits);
                path.lineTo(xPos - tenUnits, yPos - unit);
                canvas.drawPath(path, shadowPaint);
                canvas.drawPath(path, strokePaint);

                shadowPaint.setStyle(Paint.Style.FILL);
                strokePaint.setStyle(Paint.Style.FILL);
                for (float y = yPos - unit; y <= yPos + unit * 11 + halfUnit; y += twoHalfUnits) {
                    canvas.drawCircle(xPos + fourUnits + quarterUnit, y, halfUnit, shadowPaint);
                    canvas.drawCircle(xPos + fourUnits + quarterUnit, y, halfUnit, strokePaint);
                }
            }
        }
    }

    /**
     * Reports true for every instance, regardless of color or size.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
