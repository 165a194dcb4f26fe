/*
 * Draws a translucent grid of lines over a black background with a thick ring on top, using a
 * two-color pair of line and ring colors. The constructor picks that pair and precomputes the grid
 * extent, spacing and both paints once. onDraw then only reads those fields, apart from resetting
 * the reused ring bounds.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class GridPattern extends BaseColorView {

    /**
     * Always two entries: index 0 is the grid line color and index 1 is the ring color, both
     * parsed by Color.parseColor.
     */
    public String[] colors;

    public int width;
    public int height;


    public float lineWidth;
    public Paint linePaint;
    public Paint borderPaint;

    public float left;
    public float right;
    public float top;
    public float bottom;

    /**
     * Spacing between grid lines; the grid square is 2 * extent on each side, so stepX and stepY
     * are always equal.
     */
    public float stepX;
    public float stepY;

    public RectF bounds;


    public GridPattern(Context context, int width, int height, int colorIndex, String rawColor, boolean highContrast) {
        super(context);


        // A rawColor is used only with index -1; highContrast swaps in a different prefix and a
        // darker second color.
        if (colorIndex == -1 && rawColor != null) {

            colors = new String[]{ConcatTwo.concat("#4D", rawColor), "#80000000"};

            if (highContrast) {
                colors = new String[]{ConcatTwo.concat("#8C", rawColor), "#BF000000"};
            }
        }
        else {
            List<String[]> colorList = getPossibleColorList();

            // An index below 0 or past the list end falls back to the first pair.
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                // Use the default color pair
                colors = colorList.get(0);
            }
            else {
                colors = colorList.get(colorIndex);
            }
        }

        this.width = width;
        this.height = height;

        // Integer division, so a width below 35 gives 0 and a hairline stroke; width 700 gives 20,
        // stroke 4.
        lineWidth = this.width / 35;

        int centerX = this.width / 2;
        int centerY = this.height / 2;

        // The square reaches past the view so lines cover it edge to edge: width 700, height 400
        // gives centerY 200, extent 800, left -450, right 1150, top -600, bottom 1000, step
        // 1600/34 ≈ 47.06.
        int extent = this.width + centerY / 2;

        left = centerX - extent;
        right = centerX + extent;
        top = centerY - extent;
        bottom = centerY + extent;

        stepX = (right - left) / 34.0f;
        stepY = (bottom - top) / 34.0f;

        // Instantiate the line paint
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bounds = new RectF();

        // Configure the line paint
        linePaint.setStrokeWidth(lineWidth / 5.0f);

        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setPathEffect(new CornerPathEffect(0));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Ten grid steps wide, about 470.6 px in the example above, so the ring covers the view's
        // outer edge.
        borderPaint.setStrokeWidth(stepY * 10);
        borderPaint.setColor(Color.parseColor(colors[1]));
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Builds a fresh list of 20 pairs on each call, all sharing the same second color.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        // Instantiate a linked list
        LinkedList<String[]> colorList = new LinkedList<>();

        colorList.add(new String[]{"#3387CEFA", "#80000000"}); // ++ Sky Blue (20%)
        colorList.add(new String[]{"#33FFCD02", "#80000000"}); // ++ Cyber Eletric Yellow (20%)
        colorList.add(new String[]{"#330BD318", "#80000000"}); // ++ Vert (20%)
        colorList.add(new String[]{"#33FF0000", "#80000000"}); // ++ Red (20%)
        colorList.add(new String[]{"#3301FDD7", "#80000000"}); // ++ Electric Cyan (20%)
        colorList.add(new String[]{"#33FF2D55", "#80000000"}); // ++ Electric Red (20%)
        colorList.add(new String[]{"#33C86EDF", "#80000000"}); // ++ Magenta (20%)
        colorList.add(new String[]{"#33808000", "#80000000"}); // ++ Olive (20%)
        colorList.add(new String[]{"#33F0A30A", "#80000000"}); // ++ Cosmic Orange (20%)
        colorList.add(new String[]{"#33A04000", "#80000000"}); // ++ Brownish Orange (20%)
        colorList.add(new String[]{"#33CCCCCC", "#80000000"}); // ++ Light Gray (20%)
        colorList.add(new String[]{"#3376608A", "#80000000"}); // ++ Rebecca Purple (20%)
        colorList.add(new String[]{"#3387794E", "#80000000"}); // ++ Muted Green (20%)
        colorList.add(new String[]{"#33D80073", "#80000000"}); // ++ Crimson Red (20%)
        colorList.add(new String[]{"#336D8764", "#80000000"}); // ++ Waterleaf (20%)
        colorList.add(new String[]{"#33825A2C", "#80000000"}); // ++ Mocha (20%)
        colorList.add(new String[]{"#334d79ff", "#80000000"}); // ++ Earie Blue (20%)
        colorList.add(new String[]{"#33ff6600", "#80000000"}); // ++ Orange (20%)
        colorList.add(new String[]{"#336A00FF", "#80000000"}); // ++ Indigo (20%)
        colorList.add(new String[]{"#331BA1E2", "#80000000"}); // ++ Surf Blue (20%)


        // Return the complete list
        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);



        // The black fill comes first so the translucent lines blend over black rather than over
        // the previous frame.
        canvas.drawColor(Color.BLACK);

        // The oval extends 5 steps past the left, top and right edges but only 4.5 past the
        // bottom.
        bounds.set(-5.0f * stepX, -5.0f * stepX, width + 5.0f * stepX, height + 9.0f * stepX / 2);

        // Float accumulation decides whether a line lands just before right, so about 34 lines are
        // drawn.
        for (float x = left; x < right; x += stepX) {
            canvas.drawLine(x, top, x, bottom, linePaint);
        }

        for (float y = top; y < bottom; y += stepY) {
            canvas.drawLine(left, y, right, y, linePaint);
        }

        // Draw the border
        canvas.drawArc(bounds, 0, -360, false, borderPaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
