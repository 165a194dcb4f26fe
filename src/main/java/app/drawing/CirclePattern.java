/*
 * Draws a repeating black-background pattern in a single color: each row has two circles filled
 * with stepped hook strokes, small side hooks, a central stack of nested rectangles partly covered
 * by a black lens shape, and three smaller rectangle stacks below, each partly covered by a black
 * shape. The constructor picks the color and turns the view width into a unit of one hundredth of
 * the width. Every other size is a multiple of that unit. onDraw then walks the rows downward. The
 * mutable fields topY, bottomY and stepX are scratch values that the drawing loops overwrite again
 * and again.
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

public class CirclePattern extends BaseColorView {

    public final float height;
    public final float unit;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final BlurMaskFilter blurFilter;
    public final String[] colors;
    public final float lineWidth;
    public final float radius;
    /**
     * Unlike the final fields, these three hold working coordinates during onDraw, and their
     * meaning changes from block to block: in the rectangle stacks bottomY holds a right edge and
     * stepX holds a bottom edge.
     */
    public float topY;
    public float bottomY;
    public float stepX;
    public final float startX;
    public final float halfSpan;
    public final float gap;
    public final float leftX;
    public final float hookY;
    public final float smallOffset;
    public final float barStartX;
    public final float arcControlX;
    public final float arcOffsetY;
    public final float barEndX;
    public final float rowStep;
    public final Path path;
    public final float bowTop;
    public final float bowEnd;
    public final float bowBottom;

    /**
     * colorIndex -1 together with a non-null fixColor builds a single custom color. Any other
     * combination picks one entry from getPossibleColorList.
     */
    public CirclePattern(Context context, int widthStep, int heightStep, int colorIndex, final String fixColor, boolean hasStrongColor) {
        super(context);
        // hasStrongColor chooses the "#73" prefix over "#33" when ConcatTwo.concat builds the
        // color from fixColor. Color.parseColor later reads the result in onDraw.
        if (colorIndex == -1 && fixColor != null) {
            if (hasStrongColor)
                colors = new String[]{ConcatTwo.concat("#73", fixColor)};
            else
                colors = new String[]{ConcatTwo.concat("#33", fixColor)};
        } else {
            List<String[]> list = getPossibleColorList();
            // An out-of-range index falls back to the first entry. For example, colorIndex -1 with
            // a null fixColor gives the first color, and 20 or more also gives the first, because
            // the list holds 20 entries.
            if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
                colors = list.get(0);
            } else {
                colors = list.get(colorIndex);
            }
        }
        height = heightStep;
        // All sizes scale with the width. With widthStep 1080, unit is 10.8, so radius is 129.6
        // and rowStep is 561.6 pixels.
        unit = widthStep / 100f;
        blurFilter = new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        lineWidth = unit / 2;
        // 圆形
        radius = 12f * unit;
        startX = 11f * unit;
        halfSpan = 7 * unit;
        gap = unit / 4f;

        // 横线
        leftX = 16f * unit;
        // The vertical distance between rows, 52 units.
        rowStep = 52f * unit;

        smallOffset = 10f * unit;
        hookY = 13f * unit;

        // 嵌套矩形与弧形
        barStartX = 38 * unit;
        barEndX = 50 * unit;
        arcControlX = 48 * unit;
        arcOffsetY = 6 * unit;
        bowTop = 20f * unit;
        bowEnd = 26f * unit;
        bowBottom = 32f * unit;
    }


    /**
     * 返回可供选择的壁纸颜色列表。
     *
     * @return 可选的壁纸颜色列表。
     */
    @Override
    public List<String[]> getPossibleColorList() {

        // Each entry is a one-element array, because onDraw only ever reads colors[0].
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#336e52ec"});
        list.add(new String[]{"#33FF0000"});
        list.add(new String[]{"#33FFCD02"});
        list.add(new String[]{"#330BD318"});
        list.add(new String[]{"#3387CEFA"});
        list.add(new String[]{"#33b3ffb3"});
        list.add(new String[]{"#33C86EDF"});
        list.add(new String[]{"#33808000"});
        list.add(new String[]{"#33F0A30A"});
        list.add(new String[]{"#33A04000"});
        list.add(new String[]{"#33CCCCCC"});
        list.add(new String[]{"#3376608A"});
        list.add(new String[]{"#3387794E"});
        list.add(new String[]{"#33D80073"});
        list.add(new String[]{"#336D8764"});
        list.add(new String[]{"#33825A2C"});
        list.add(new String[]{"#334d79ff"});
        list.add(new String[]{"#33ff6600"});
        list.add(new String[]{"#336A00FF"});
        list.add(new String[]{"#331BA1E2"});
        return list;
    }

    /**
     * 绘图，这里是真正绘制背景的地方。
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears to black first, so the black fills drawn later blend in as cut-outs rather than
        // visible shapes.
        canvas.drawColor(Color.BLACK);

        //=======各种图形样式
        float x;
        float y;

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(lineWidth);

        // Only strokePaint gets the blur mask. Every shape below is drawn with fillPaint.
        strokePaint.setMaskFilter(blurFilter);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(lineWidth);

        // 逐行绘制

        for (y = height * 15 / 100; y <= height; y += rowStep) {
            // 圆形及其中的折线
            for (x = unit * 23f; x <= unit * 77f; x += unit * 54) {
                // Rows start at 15% of the height and repeat every rowStep while y stays within
                // the height. In each row the enclosing loop places exactly two circles, at x = 23
                // and 77 units, because the next step (131 units) passes 77. Each circle is first
                // filled black, then fillPaint switches to the pattern color in stroke style for
                // the hooks.
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(Color.BLACK);
                canvas.drawCircle(x, y, radius, fillPaint);
                fillPaint.setColor(Color.parseColor(colors[0]));
                fillPaint.setStyle(Paint.Style.STROKE);
                // Upper-left quadrant: tempX runs from x-1u down to x-7u, giving 7 hooks. Each
                // hook goes down from topY to bottomY and then sideways by stepX. stepX shrinks by
                // 1.25 units per hook (11, 9.75, 8.5 ... 3.5), bottomY rises one unit, and topY
                // drops a quarter unit, so the hooks nest inside the circle.
                stepX = startX;
                bottomY = y - unit;
                topY = y - radius;
                for (float tempX = x - unit; tempX >= x - halfSpan; tempX -= unit) {
                    path.reset();
                    path.moveTo(tempX, topY);
                    path.lineTo(tempX, bottomY);
                    path.lineTo(tempX - stepX, bottomY);
                    canvas.drawPath(path, fillPaint);
                    stepX = stepX - unit - gap;
                    bottomY -= unit;
                    topY += gap;
                }
                // The same three values are reset before each quadrant, because the previous loop
                // left them changed. This quadrant mirrors the previous one to the right.
                stepX = startX;
                bottomY = y - unit;
                topY = y - radius;
                for (float tempX = x + unit; tempX <= x + halfSpan; tempX += unit) {
                    path.reset();
                    path.moveTo(tempX, topY);
                    path.lineTo(tempX, bottomY);
                    path.lineTo(tempX + stepX, bottomY);
                    canvas.drawPath(path, fillPaint);
                    stepX = stepX - unit - gap;
                    bottomY -= unit;
                    topY += gap;
                }
                // Lower quadrants start one unit below the center and at the circle's bottom edge,
                // and they move in the opposite vertical direction.
                stepX = startX;
                bottomY = y + unit;
                topY = y + radius;
                for (float tempX = x + unit; tempX <= x + halfSpan; tempX += unit) {
                    path.reset();
                    path.moveTo(tempX, topY);
                    path.lineTo(tempX, bottomY);
                    path.lineTo(tempX + stepX, bottomY);
                    canvas.drawPath(path, fillPaint);
                    stepX = stepX - unit - gap;
                    bottomY += unit;
                    topY -= gap;
                }
                stepX = startX;
                bottomY = y + unit;
                topY = y + radius;
                for (float tempX = x - unit; tempX >= x - halfSpan; tempX -= unit) {
                    path.reset();
                    path.moveTo(tempX, topY);
                    path.lineTo(tempX, bottomY);
                    path.lineTo(tempX - stepX, bottomY);
                    canvas.drawPath(path, fillPaint);
                    stepX = stepX - unit - gap;
                    bottomY += unit;
                    topY -= gap;
                }
            }

            // 左边的横条
            path.reset();
            // Two small hooks at the far left, above and below the row center. hookY (13 units)
            // serves here as the x coordinate where each hook ends.
            path.moveTo(leftX, y - smallOffset - gap);
            path.lineTo(leftX, y - halfSpan);
            path.lineTo(hookY, y - halfSpan);
            canvas.drawPath(path, fillPaint);

            path.reset();
            path.moveTo(leftX, y + smallOffset - gap);
            path.lineTo(leftX, y + halfSpan);
            path.lineTo(hookY, y + halfSpan);
            canvas.drawPath(path, fillPaint);

            // 中间的嵌套矩形
            bottomY = unit * 62;
            // Central stack: the left edge (tempX) runs from 38 to 50 units, giving 13 rectangles.
            // Each one moves its right edge (bottomY, starting at 62 units), top and bottom
            // (stepX) one unit inward, so the rectangles nest.
            topY = y - radius;
            stepX = y + radius;
            for (float tempX = barStartX; tempX <= barEndX; tempX += unit) {
                canvas.drawRect(tempX, topY, bottomY, stepX, fillPaint);
                bottomY = bottomY - unit;
                topY = topY + unit;
                stepX = stepX - unit;
            }
            // A black filled shape made of four quadratic curves, drawn after the stack so it
            // covers part of the stack. The style returns to stroke afterwards for the next block.
            fillPaint.setColor(Color.BLACK);
            fillPaint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(barEndX, y - hookY);
            path.quadTo(arcControlX, y - arcOffsetY, 37 * unit, y - unit);
            path.quadTo(arcControlX, y + arcOffsetY, barEndX, y + hookY);
            // rowStep (52 units) is reused here as the x of the control point for the right-hand
            // curves.
            path.quadTo(rowStep, y + arcOffsetY, 63 * unit, y);
            path.quadTo(rowStep, y - arcOffsetY, barEndX, y - hookY);
            canvas.drawPath(path, fillPaint);
            fillPaint.setStyle(Paint.Style.STROKE);
            // 下方的嵌套矩形与弧形
            for (x = startX; x <= unit * 77f; x += unit * 27) {
                // x takes the values 11, 38 and 65 units, so there are three stacks per row. Each
                // stack spans from y+14 to y+38 units vertically and starts 24 units wide. tempX
                // runs from x to x+12 units, giving 13 rectangles. The color is set again on each
                // pass because the black overlay below changes it.
                fillPaint.setColor(Color.parseColor(colors[0]));
                bottomY = x + 24 * unit;
                topY = y + 14f * unit;
                stepX = y + barStartX;
                for (float tempX = x; tempX <= x + radius; tempX += unit) {
                    canvas.drawRect(tempX, topY, bottomY, stepX, fillPaint);
                    bottomY = bottomY - unit;
                    topY = topY + unit;
                    stepX = stepX - unit;
                }
                // A black shape made of four curves, starting at x+12 units, cuts into each lower
                // stack.
                fillPaint.setColor(Color.BLACK);
                fillPaint.setStyle(Paint.Style.FILL);
                path.reset();
                path.moveTo(x + radius, y + hookY);
                path.quadTo(x + smallOffset, y + bowTop, x - unit, y + bowEnd);
                path.quadTo(x + smallOffset, y + bowBottom, x + radius, y + 39 * unit);
                path.quadTo(x + 14 * unit, y + bowBottom, x + 25 * unit, y + bowEnd);
                path.quadTo(x + 14 * unit, y + bowTop, x + radius, y + hookY);
                canvas.drawPath(path, fillPaint);
                fillPaint.setStyle(Paint.Style.STROKE);
            }
            // Leaves fillPaint in the pattern color at the end of each row.
            fillPaint.setColor(Color.parseColor(colors[0]));
        }
    }

    /**
     * Always true for this pattern.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
