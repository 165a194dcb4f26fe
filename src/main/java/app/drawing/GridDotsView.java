/*
 * Draws a staggered lattice of small dots in one palette colour over black, with zigzag lines
 * joining dots on alternate rows, and picks each dot's ring-or-disc style at random on every draw.
 * The constructor fixes the colour (a custom value or a palette pick) and derives all spacing from
 * the given height and width. onDraw then walks a 17-row by 19-column grid, reusing one Path and
 * one stroke Paint whose colour, width and style are switched again and again inside the loop.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import app.icons.LauncherUtils;
import app.util.ColorPaintUtils;
import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;

public class GridDotsView extends BaseColorView
{
    /**
     * Reset before each zigzag, so onDraw allocates no paths.
     */
    public final Path path;
    /**
     * fillPaint stays opaque black and is drawn under every dot.
     */
    public final Paint fillPaint, strokePaint;
    public final Style[] styles;
    /**
     * Scratch coordinates for the four zigzag vertices, overwritten for each segment.
     */
    public final float[] pathXs, pathYs;
    public final String[] colors;
    /**
     * unit and cell come from height, and rowHeight from width; for example, height 700 and width
     * 320 give unit 20, cell 35 and rowHeight 20.
     */
    public final float width, unit, cell, rowHeight;
    public boolean dark;

    public GridDotsView(final Context context, final float height, final float width,
                        final int selectedColorPosition, final String newColor,
                        final boolean isDarkTheme)
    {
        super(context);

        this.dark = isDarkTheme;

        this.pathXs = new float[4];
        this.pathYs = new float[4];

        this.width = width;
        this.unit = height / 35;
        this.cell = height / 20;
        this.rowHeight = width / 16;

        // The custom colour is used only when the position is -1 and newColor is non-null; it is
        // stored as passed, while palette entries are six hex digits with no '#'.
        if (selectedColorPosition == -1 && newColor != null)
        {
            this.colors = new String[] { newColor };
        }
        else
        {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList != null && selectedColorPosition >= 0
                    && selectedColorPosition < colorList.size())
            {
                this.colors = colorList.get(selectedColorPosition);
            }
            else
            {
                // Any out-of-range position, including -1 with a null newColor, falls back to the
                // first palette entry.
                this.colors = colorList.get(0);

            }
        }

        this.path = new Path();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(Color.BLACK);
        // The stroke width and colour set below are replaced at the start of every onDraw, while
        // the join, cap and dither settings carry through.
        this.strokePaint = PaintFactory.createPaint(fillPaint, Paint.Style.FILL,
                Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStrokeWidth(2.2f);

        if(isDarkTheme)
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colors[0], strokePaint);
        else
            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], strokePaint);

        this.strokePaint.setStyle(Style.STROKE);
        this.strokePaint.setDither(true);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // Index 0 or 1 picks each dot's style in onDraw.
        this.styles = new Style[] { Paint.Style.STROKE, Paint.Style.FILL };
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        final List<String[]> colorList = new LinkedList<>();

        // Twenty single-colour entries, and the selected position indexes this list.
        colorList.add(new String[] { "FF0000" });
        colorList.add(new String[] { "FFCD02" });
        colorList.add(new String[] { "0BD318" });
        colorList.add(new String[] { "87CEFA" });
        colorList.add(new String[] { "01FDD7" });
        colorList.add(new String[] { "FF2D55" });
        colorList.add(new String[] { "C86EDF" });
        colorList.add(new String[] { "808000" });
        colorList.add(new String[] { "F0A30A" });
        colorList.add(new String[] { "A04000" });
        colorList.add(new String[] { "CCCCCC" });
        colorList.add(new String[] { "76608A" });
        colorList.add(new String[] { "87794E" });
        colorList.add(new String[] { "D80073" });
        colorList.add(new String[] { "6D8764" });
        colorList.add(new String[] { "825A2C" });
        colorList.add(new String[] { "4d79ff" });
        colorList.add(new String[] { "ff6600" });
        colorList.add(new String[] { "6A00FF" });
        colorList.add(new String[] { "1BA1E2" });

        return colorList;
    }

    @Override
    public void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        this.strokePaint.setStrokeWidth(unit / 8);
        this.strokePaint.setStyle(Style.STROKE);

        if(dark)
            ColorPaintUtils.applyHexColor(new StringBuilder("#59"), colors[0], strokePaint);
        else
            ColorPaintUtils.applyHexColor(new StringBuilder("#26"), colors[0], strokePaint);

        // Rows 0 to 16 and columns 0 to 18 are both inclusive; column c sits at x = cell*(c+1), so
        // in the example column 0 is at 35 and column 18 at 665.
        for (int row = 0; row <= 16; row++)
        {
            // Even columns sit at yEven and odd columns at width/20 + rowHeight*row; with width
            // 320 and row 0 these are about 26.3 and 16, so even columns drop about 10 px and the
            // grid staggers.
            final float yEven = width / 13 + width * 0.54f / 100 + rowHeight * row;

            for (int col = 0; col <= 18; col++)
            {
                if (row % 2 == 0)
                {
                    // A zigzag is drawn only from even columns on even rows 0 to 14.
                    if (col % 2 == 0 && row < 15)
                    {
                        if(dark)
                            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], strokePaint);
                        else
                            ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], strokePaint);

                        strokePaint.setStrokeWidth(unit / 7);
                        // STROKE is forced here because the random style chosen for the previous
                        // dot may still be FILL.
                        strokePaint.setStyle(Style.STROKE);

                        // The vertices run from the previous column at the previous row's
                        // odd-column height, to this column at yEven, to the next column at this
                        // row's odd-column height, to the column after that at the next row's
                        // yEven; the two yEven-based heights are truncated to int.
                        pathXs[0] = cell * col + cell;
                        pathXs[1] = cell * (col - 1) + cell;
                        pathXs[2] = cell * (col + 1) + cell;
                        pathXs[3] = cell * (col + 2) + cell;
                        pathYs[0] = width / 20 + rowHeight * row;
                        pathYs[1] = (int) yEven;
                        pathYs[2] = width / 20 + (row - 1) * rowHeight;
                        pathYs[3] = (int) (width / 13 + width * 0.54f / 100 + rowHeight * (row + 1));

                        path.reset();
                        path.moveTo(pathXs[1], pathYs[2]);
                        path.lineTo(pathXs[0], pathYs[1]);
                        path.lineTo(pathXs[2], pathYs[0]);
                        path.lineTo(pathXs[3], pathYs[3]);
                        canvas.drawPath(path, strokePaint);

                        // Restores the dot width and colour, since the line changed both.
                        strokePaint.setStrokeWidth(unit / 8);

                        if(dark)
                            ColorPaintUtils.applyHexColor(new StringBuilder("#59"), colors[0], strokePaint);
                        else
                            ColorPaintUtils.applyHexColor(new StringBuilder("#26"), colors[0], strokePaint);
                    }
                }

                // randomInt(2) must yield 0 or 1 for this two-entry array; because the choice is
                // rerolled per dot on each call, every onDraw gives a different pattern.
                strokePaint.setStyle(styles[LauncherUtils.randomInt(2)]);

                if (col % 2 != 0)
                {
                    // The black fill goes down first, so it hides any zigzag line under the dot
                    // before the ring or disc is drawn.
                    canvas.drawCircle(cell * col + cell, width / 20 + rowHeight * row, unit / 3,
                            fillPaint);
                    canvas.drawCircle(cell * col + cell, width / 20 + rowHeight * row, unit / 3,
                            strokePaint);
                }
                else
                {
                    canvas.drawCircle(cell * col + cell, yEven, unit / 3, fillPaint);
                    canvas.drawCircle(cell * col + cell, yEven, unit / 3, strokePaint);
                }

                // Even columns of the top row get an extra dot at width*1.7/100 (about 5.4 for
                // width 320), drawn without the black underlay.
                if (row == 0 && col % 2 == 0)
                {
                    canvas.drawCircle(cell * col + cell, width * 1.7f / 100, unit / 3, strokePaint);
                }
            }
        }
    }

    @Override
    public boolean isAnimated()
    {
        return true;
    }
}
