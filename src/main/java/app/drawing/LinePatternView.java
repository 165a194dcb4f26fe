/*
 * Draws a static pattern of vertical line segments, each capped with a disc, over a black
 * background, in one color picked when the view is built. The constructor settles the color and
 * precomputes every size and coordinate from the width and height it is given. onDraw then reads
 * only those final fields and the shared Paint. It draws in three passes: the lines, black discs
 * over every loose line end, and the same discs again in the chosen color. Because nothing changes
 * between calls, every frame draws the same picture.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class LinePatternView extends BaseColorView
{
    /**
     * All three are derived from the width. With width 350: unit = 350 / 35 = 10, radius = 5 and
     * spacing = 15. These give the three disc sizes and the horizontal step between neighbouring
     * lines.
     */
    public final int unit, spacing, radius;
    /**
     * Only index 0 is ever read when drawing, and it must be a string that Color.parseColor
     * accepts.
     */
    public final String[] colors;
    /**
     * One Paint is shared by all three drawing passes and reused on every call. Its style and
     * color are rewritten at the start of each pass instead of being kept between calls.
     */
    public final Paint paint;
    /**
     * Pixel offsets taken once from the view's width and height so onDraw does no percentage math
     * for these. Integer division truncates: width 350 gives xAt25Pct = 8750 / 100 = 87.
     */
    public final int xAt10Pct, xAt25Pct, xAt60Pct;
    public final int yAt10Pct, yAt20Pct, yAt25Pct, yAt35Pct, yAt40Pct;
    public final int yAt45Pct, yAt50Pct, yAt65Pct, yAt70Pct, yAt75Pct;
    public final int yAt80Pct, yAt90Pct;
    /**
     * Kept because every bottom line starts at this y, and a few ends (55, 30, 85 and 60 percent)
     * are computed from it inline during drawing.
     */
    public final int height;

    public LinePatternView(final Context context, final int width, final int height,
                           final int selectedColorPosition, final String newColor,
                           final boolean isDarkTheme)
    {
        super(context);

        // A position of -1 together with a non-null newColor builds a one-entry color array from
        // newColor instead of using the list. Any other combination, including -1 with a null
        // newColor, goes to the list branch.
        if (selectedColorPosition == -1 && newColor != null)
        {
            final String[] hardCodedColors;
            // The dark and light themes differ only in the prefix passed to ConcatTwo.concat ahead
            // of newColor. The result is later fed to Color.parseColor, so it must come out in a
            // form that method accepts.
            if (isDarkTheme)
            {
                hardCodedColors = new String[] { ConcatTwo.concat("#4D", newColor) };
            }
            else
            {
                hardCodedColors = new String[] { ConcatTwo.concat("#33", newColor) };
            }
            this.colors = hardCodedColors;
        }
        else
        {
            final List<String[]> colorList = getPossibleColorList();
            // An index outside the list falls back to entry 0. getPossibleColorList here returns a
            // single entry, so every position other than 0 ends up with that same default.
            if (colorList != null && selectedColorPosition >= 0
                    && selectedColorPosition < colorList.size())
            {
                this.colors = colorList.get(selectedColorPosition);
            }
            else
            {
                this.colors = colorList.get(0);
            }
        }

        this.height = height;
        // Integer division means a width below 35 gives unit 0, and with it radius 0 and spacing
        // 0. In that case all lines in a cluster collapse onto one x and every disc has radius 0.
        this.unit = width / 35;
        this.radius = this.unit / 2;
        // Computed as unit * 3 before dividing by 2 so odd units keep more precision: unit 7 gives
        // 21 / 2 = 10, where 7 / 2 * 3 would give 9.
        this.spacing = unit * 3 / 2;

        this.xAt10Pct = width * 10 / 100;
        this.xAt25Pct = width * 25 / 100;
        this.xAt60Pct = width * 60 / 100;

        this.yAt10Pct = height * 10 / 100;
        this.yAt20Pct = height * 20 / 100;
        this.yAt25Pct = height * 25 / 100;
        this.yAt35Pct = height * 35 / 100;
        this.yAt40Pct = height * 40 / 100;

        this.yAt45Pct = height * 45 / 100;
        this.yAt50Pct = height * 50 / 100;
        this.yAt65Pct = height * 65 / 100;
        this.yAt70Pct = height * 70 / 100;
        this.yAt75Pct = height * 75 / 100;

        this.yAt80Pct = height * 80 / 100;
        this.yAt90Pct = height * 90 / 100;

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        // Builds a new list on every call with one fixed color, so callers never share or alter a
        // stored list.
        final List<String[]> mainColorList = new LinkedList<>();

        final String[] defaultColor = new String[] { "#3300ff00" };
        mainColorList.add(defaultColor);

        return mainColorList;
    }

    @Override
    public void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        // Fills the whole canvas so each frame starts from black regardless of what the base class
        // drew.
        canvas.drawColor(Color.BLACK);

        // Style and color are set again here because the previous call left the Paint in FILL mode
        // with the disc color.
        this.paint.setStyle(Style.STROKE);
        this.paint.setColor(Color.parseColor(colors[0]));
        // unit / 6 is integer division: unit 10 gives a stroke of 1. A unit under 6 gives 0, which
        // Android draws as a one-pixel hairline.
        this.paint.setStrokeWidth(this.unit / 6);

        // Lines hanging from the top edge
        canvas.drawLine(this.xAt10Pct - this.spacing, 0, this.xAt10Pct - spacing, this.yAt20Pct,
                this.paint);
        canvas.drawLine(this.xAt10Pct, 0, this.xAt10Pct, this.yAt45Pct, this.paint);
        canvas.drawLine(this.xAt10Pct + this.spacing, 0, this.xAt10Pct + this.spacing,
                this.yAt10Pct, this.paint);
        canvas.drawLine(this.xAt10Pct + this.spacing * 2, 0, this.xAt10Pct + this.spacing * 2,
                this.yAt35Pct, this.paint);

        canvas.drawLine(this.xAt25Pct, 0, this.xAt25Pct, this.yAt65Pct, this.paint);
        canvas.drawLine(this.xAt25Pct + this.spacing * 2, 0, this.xAt25Pct + this.spacing * 2,
                this.yAt25Pct, this.paint);
        canvas.drawLine(this.xAt25Pct + this.spacing * 4, 0, this.xAt25Pct + this.spacing * 4,
                this.yAt35Pct, this.paint);
        canvas.drawLine(this.xAt25Pct + this.spacing * 5, 0, this.xAt25Pct + this.spacing * 5,
                this.yAt45Pct, this.paint);

        canvas.drawLine(this.xAt60Pct, 0, this.xAt60Pct, this.yAt10Pct, this.paint);
        canvas.drawLine(this.xAt60Pct + this.spacing, 0, this.xAt60Pct + this.spacing,
                this.yAt25Pct, this.paint);
        canvas.drawLine(this.xAt60Pct + this.spacing * 3, 0, this.xAt60Pct + this.spacing * 3,
                this.yAt40Pct, this.paint);
        canvas.drawLine(this.xAt60Pct + this.spacing * 5, 0, this.xAt60Pct + this.spacing * 5,
                this.height * 60 / 100, this.paint);
        canvas.drawLine(this.xAt60Pct + this.spacing * 6, 0, this.xAt60Pct + this.spacing * 6,
                this.yAt40Pct, this.paint);
        canvas.drawLine(this.xAt60Pct + this.spacing * 8, 0, this.xAt60Pct + this.spacing * 8,
                this.yAt20Pct, this.paint);

        // Lines rising from the bottom edge
        canvas.drawLine(this.xAt10Pct - this.spacing, this.height, this.xAt10Pct - spacing,
                this.yAt80Pct, this.paint);
        canvas.drawLine(this.xAt10Pct, this.height, this.xAt10Pct, this.height * 55 / 100,
                this.paint);
        canvas.drawLine(this.xAt10Pct + this.spacing, this.height, this.xAt10Pct + this.spacing,
                this.height * 30 / 100, this.paint);
        canvas.drawLine(this.xAt10Pct + this.spacing * 2, this.height, this.xAt10Pct + this.spacing
                * 2, this.yAt70Pct, this.paint);

        canvas.drawLine(this.xAt25Pct, this.height, this.xAt25Pct, this.yAt90Pct, this.paint);
        canvas.drawLine(this.xAt25Pct + this.spacing * 2, this.height, this.xAt25Pct + this.spacing
                * 2, this.yAt75Pct, this.paint);
        canvas.drawLine(this.xAt25Pct + this.spacing * 4, this.height, this.xAt25Pct + this.spacing
                * 4, this.yAt70Pct, this.paint);
        canvas.drawLine(this.xAt25Pct + this.spacing * 5, this.height, this.xAt25Pct + this.spacing
                * 5, this.height * 85 / 100, this.paint);

        canvas.drawLine(this.xAt60Pct, this.height, this.xAt60Pct, this.yAt35Pct, this.paint);
        canvas.drawLine(this.xAt60Pct + this.spacing, this.height, this.xAt60Pct + this.spacing,
                this.yAt50Pct, this.paint);
        canvas.drawLine(this.xAt60Pct + this.spacing * 3, this.height, this.xAt60Pct + this.spacing
                * 3, this.yAt80Pct, this.paint);
        canvas.drawLine(this.xAt60Pct + this.spacing * 5, this.height, this.xAt60Pct + this.spacing
                * 5, this.yAt90Pct, this.paint);
        canvas.drawLine(this.xAt60Pct + this.spacing * 6, this.height, this.xAt60Pct + this.spacing
                * 6, this.yAt65Pct, this.paint);
        canvas.drawLine(this.xAt60Pct + this.spacing * 8, this.height, this.xAt60Pct + this.spacing
                * 8, this.yAt75Pct, this.paint);

        // Cover the line ends with black discs, then tint the same discs
        this.paint.setStyle(Style.FILL);
        // If the chosen color is not opaque, drawing it straight over a line end would let the
        // line show through the disc. The black disc first hides that stretch of line so the
        // tinted disc looks even.
        this.paint.setColor(Color.BLACK);

        // Ends of the top lines
        canvas.drawCircle(this.xAt10Pct - this.spacing, this.yAt20Pct, this.unit, this.paint);
        // Each end uses one of three radii: unit, spacing or radius. With unit 10 that is 10, 15
        // or 5 pixels. A disc of radius spacing is as wide as the gap to the next line position,
        // so it can touch a neighbouring line.
        canvas.drawCircle(this.xAt10Pct, this.yAt45Pct, this.spacing, this.paint);
        canvas.drawCircle(this.xAt10Pct + this.spacing, this.yAt10Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt10Pct + this.spacing * 2, this.yAt35Pct, this.radius, this.paint);

        canvas.drawCircle(this.xAt25Pct, this.yAt65Pct, this.spacing, this.paint);
        canvas.drawCircle(this.xAt25Pct + this.spacing * 2, this.yAt25Pct, this.spacing,
                this.paint);
        canvas.drawCircle(this.xAt25Pct + this.spacing * 4, this.yAt35Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt25Pct + this.spacing * 5, this.yAt45Pct, this.spacing, this.paint);

        canvas.drawCircle(this.xAt60Pct, this.yAt10Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing, this.yAt25Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 3, this.yAt40Pct, this.spacing, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 5, this.height * 60 / 100, this.spacing,
                this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 6, this.yAt40Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 8, this.yAt20Pct, this.spacing, this.paint);

        // Ends of the bottom lines
        canvas.drawCircle(this.xAt10Pct - this.spacing, this.yAt80Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt10Pct, this.height * 55 / 100, this.spacing, this.paint);
        canvas.drawCircle(this.xAt10Pct + this.spacing, this.height * 30 / 100, this.unit,
                this.paint);
        canvas.drawCircle(this.xAt10Pct + this.spacing * 2, this.yAt70Pct, this.radius, this.paint);

        canvas.drawCircle(this.xAt25Pct, this.yAt90Pct, this.spacing, this.paint);
        canvas.drawCircle(this.xAt25Pct + this.spacing * 2, this.yAt75Pct, this.spacing,
                this.paint);
        canvas.drawCircle(this.xAt25Pct + this.spacing * 4, this.yAt70Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt25Pct + this.spacing * 5, this.height * 85 / 100, this.spacing,
                this.paint);

        canvas.drawCircle(this.xAt60Pct, this.yAt35Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing, this.yAt50Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 3, this.yAt80Pct, this.spacing, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 5, this.yAt90Pct, this.spacing, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 6, this.yAt65Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 8, this.yAt75Pct, this.spacing, this.paint);

        // Restores the pattern color while keeping FILL, so this pass redraws the same 28 discs in
        // color on top of the black ones.
        this.paint.setColor(Color.parseColor(colors[0]));

        // Ends of the top lines
        canvas.drawCircle(this.xAt10Pct - this.spacing, this.yAt20Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt10Pct, this.yAt45Pct, this.spacing, this.paint);
        canvas.drawCircle(this.xAt10Pct + this.spacing, this.yAt10Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt10Pct + this.spacing * 2, this.yAt35Pct, this.radius, this.paint);

        canvas.drawCircle(this.xAt25Pct, this.yAt65Pct, this.spacing, this.paint);
        canvas.drawCircle(this.xAt25Pct + this.spacing * 2, this.yAt25Pct, this.spacing,
                this.paint);
        canvas.drawCircle(this.xAt25Pct + this.spacing * 4, this.yAt35Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt25Pct + this.spacing * 5, this.yAt45Pct, this.spacing, this.paint);

        canvas.drawCircle(this.xAt60Pct, this.yAt10Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing, this.yAt25Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 3, this.yAt40Pct, this.spacing, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 5, this.height * 60 / 100, this.spacing,
                this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 6, this.yAt40Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 8, this.yAt20Pct, this.spacing, this.paint);

        // Ends of the bottom lines
        canvas.drawCircle(this.xAt10Pct - this.spacing, this.yAt80Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt10Pct, this.height * 55 / 100, this.spacing, this.paint);
        canvas.drawCircle(this.xAt10Pct + this.spacing, this.height * 30 / 100, this.unit,
                this.paint);
        canvas.drawCircle(this.xAt10Pct + this.spacing * 2, this.yAt70Pct, this.radius, this.paint);

        canvas.drawCircle(this.xAt25Pct, this.yAt90Pct, this.spacing, this.paint);
        canvas.drawCircle(this.xAt25Pct + this.spacing * 2, this.yAt75Pct, this.spacing,
                this.paint);
        canvas.drawCircle(this.xAt25Pct + this.spacing * 4, this.yAt70Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt25Pct + this.spacing * 5, this.height * 85 / 100, this.spacing,
                this.paint);

        // The last six discs close the 60-percent cluster. Their radii alternate between unit and
        // spacing exactly as in the black pass.
        canvas.drawCircle(this.xAt60Pct, this.yAt35Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing, this.yAt50Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 3, this.yAt80Pct, this.spacing, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 5, this.yAt90Pct, this.spacing, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 6, this.yAt65Pct, this.unit, this.paint);
        canvas.drawCircle(this.xAt60Pct + this.spacing * 8, this.yAt75Pct, this.spacing, this.paint);
    }

    @Override
    public boolean isAnimated()
    {
        // Returns true whatever the color or size, even though onDraw reads only fixed fields and
        // produces the same image on every call.
        return true;
    }
}
