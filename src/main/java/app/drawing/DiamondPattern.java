/*
 * Draws a black-background field of nested diamond-like outlines in a single color. Each cell has
 * three nested shapes stacked vertically and a vertical line through them. Two offset groups of
 * cells are tiled over the view. Every outline is drawn twice: first with a thin black stroke,
 * then with a blurred colored stroke over the same path, which gives a glow. The constructor
 * chooses the color with the same rules as the circle pattern and derives all sizes from one
 * hundredth of the width.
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

public class DiamondPattern extends BaseColorView {

    public final float width;
    public final float height;
    public final float unit;
    public final Paint basePaint;
    public final Paint glowPaint;
    public final Path path;
    public final BlurMaskFilter outerBlur;
    public final BlurMaskFilter innerBlur;
    public final float halfWidth;
    /**
     * Here the alpha prefixes differ from the circle pattern: "#A6" with hasStrongColor and "#66"
     * without. An out-of-range colorIndex likewise selects the first list entry.
     */
    public String[] colors;
    public final float offsetA;
    public final float offsetB;
    public final float offsetC;
    public final float offsetD;
    public final float offsetE;
    public final float offsetF;
    public final float tipY;

    public DiamondPattern(Context context, int widthStep, int heightStep, int colorIndex, final String fixColor, boolean hasStrongColor) {
        super(context);
        if (colorIndex == -1 && fixColor != null) {
            if (hasStrongColor)
                colors = new String[]{ConcatTwo.concat("#A6", fixColor)};
            else
                colors = new String[]{ConcatTwo.concat("#66", fixColor)};
        } else {
            List<String[]> list = getPossibleColorList();
            if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
                colors = list.get(0);
            } else {
                colors = list.get(colorIndex);
            }
        }
        width = widthStep;
        height = heightStep;
        // With width 1080, unit is 10.8. Then halfWidth is 205.2 and the cell height tipY is
        // 496.8.
        unit = width / 100f;
        outerBlur = new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL);
        innerBlur = new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL);
        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // The outer shape's top is at (x, y), and its sides reach x±19 units at y+19 units.
        halfWidth = unit * 19;
        offsetA = 16f * unit;
        offsetB = 13f * unit;
        offsetC = 29f * unit;
        offsetD = unit * 26f;
        offsetE = unit * 10f;
        offsetF = 36f * unit;
        tipY = unit * 46f;
    }


    /**
     * 返回可供选择的壁纸颜色列表。
     *
     * @return 可选的壁纸颜色列表。
     */
    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#666e52ec"});
        list.add(new String[]{"#66FF0000"});
        list.add(new String[]{"#66FFCD02"});
        list.add(new String[]{"#660BD318"});
        list.add(new String[]{"#6687CEFA"});
        list.add(new String[]{"#1Ab3ffb3"});
        list.add(new String[]{"#1AC86EDF"});
        list.add(new String[]{"#66808000"});
        list.add(new String[]{"#66F0A30A"});
        list.add(new String[]{"#66A04000"});
        list.add(new String[]{"#66CCCCCC"});
        list.add(new String[]{"#6676608A"});
        list.add(new String[]{"#6687794E"});
        list.add(new String[]{"#66D80073"});
        list.add(new String[]{"#666D8764"});
        list.add(new String[]{"#66825A2C"});
        list.add(new String[]{"#664d79ff"});
        list.add(new String[]{"#66ff6600"});
        list.add(new String[]{"#666A00FF"});
        list.add(new String[]{"#661BA1E2"});
        return list;
    }

    /**
     * 绘图，这里是真正绘制背景的地方。
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        //=======各种图形样式
        float y, x;

        // The black stroke has the same width as the glow stroke and is drawn underneath it.
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setColor(Color.BLACK);
        basePaint.setStrokeWidth(unit / 2f);

        // The glow uses outerBlur at the start of each onDraw. Inside the loops the mask is
        // switched to innerBlur after the first cell.
        glowPaint.setMaskFilter(outerBlur);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStrokeWidth(unit / 2f);

        //第一组
        for (y = -halfWidth; y <= height; y += 48 * unit) {
            // The first group starts 19 units above the top edge, so the topmost cells are partly
            // cut off. Rows repeat every 48 units. x takes the values 0, width/2 and width, giving
            // three columns, with the edge cells cut in half.
            for (x = 0; x <= width; x += width / 2) {
                //1
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x + halfWidth, y + halfWidth);
                // ArcPathHelper.addArcPoint adds to the path between the right and left sides,
                // using 38 for the outer shape and 42 for the middle one.
                app.weather.widget.ArcPathHelper.addArcPoint(unit, 38, y, path, x);
                path.lineTo(x - halfWidth, y + halfWidth);
                path.lineTo(x, y);

                // The black pass goes first, so the blurred colored pass is painted on top.
                canvas.drawPath(path, basePaint);
                canvas.drawPath(path, glowPaint);
                //2
                path.reset();
                path.moveTo(x, y + offsetA);
                path.lineTo(x + offsetB, y + offsetC);
                app.weather.widget.ArcPathHelper.addArcPoint(unit, 42, y, path, x);
                path.lineTo(x - offsetB, y + offsetC);
                path.lineTo(x, y + offsetA);

                canvas.drawPath(path, basePaint);
                canvas.drawPath(path, glowPaint);
                //3
                path.reset();
                // The innermost shape is a closed four-point diamond: its top is at y+26 units,
                // its sides at x±10 units at y+36 units, and its bottom at y+46 units.
                path.moveTo(x, y + offsetD);
                path.lineTo(x + offsetE, y + offsetF);
                path.lineTo(x, y + tipY);
                path.lineTo(x - offsetE, y + offsetF);
                path.lineTo(x, y + offsetD);

                canvas.drawPath(path, basePaint);
                canvas.drawPath(path, glowPaint);

                glowPaint.setMaskFilter(innerBlur);
                // The vertical line runs from the bottom tip (y+46 units) back up to the cell top
                // at y.
                canvas.drawLine(x, y + tipY, x, y, basePaint);
                canvas.drawLine(x, y + tipY, x, y, glowPaint);
            }
        }

        //错开位置的第二组
        float shift = 25f * unit;
        // The second group sits between the cells of the first: it starts at y = -43 units, uses
        // the same 48-unit row step, and starts x at 25 units.
        for (y = -43f * unit; y <= height; y += 48 * unit) {
            // Starting at 25 units, x reaches 25 and 75 units. The next value, 125 units, is past
            // the width, so this group has two columns. With width 1080 these are x = 270 and 810.
            for (x = shift; x <= width; x += width / 2) {
                //1
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x + halfWidth, y + halfWidth);
                app.weather.widget.ArcPathHelper.addArcPoint(unit, 38, y, path, x);
                path.lineTo(x - halfWidth, y + halfWidth);
                path.lineTo(x, y);

                canvas.drawPath(path, basePaint);
                canvas.drawPath(path, glowPaint);
                //2
                path.reset();
                path.moveTo(x, y + offsetA);
                path.lineTo(x + offsetB, y + offsetC);
                app.weather.widget.ArcPathHelper.addArcPoint(unit, 42, y, path, x);
                path.lineTo(x - offsetB, y + offsetC);
                path.lineTo(x, y + offsetA);

                canvas.drawPath(path, basePaint);
                canvas.drawPath(path, glowPaint);
                //3
                path.reset();
                path.moveTo(x, y + offsetD);
                path.lineTo(x + offsetE, y + offsetF);
                path.lineTo(x, y + tipY);
                path.lineTo(x - offsetE, y + offsetF);
                path.lineTo(x, y + offsetD);

                canvas.drawPath(path, basePaint);
                canvas.drawPath(path, glowPaint);

                glowPaint.setMaskFilter(innerBlur);
                canvas.drawLine(x, y + tipY, x, y, basePaint);
                canvas.drawLine(x, y + tipY, x, y, glowPaint);

            }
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
