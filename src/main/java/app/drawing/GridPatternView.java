/*
 * Draws a pattern of straight lines on black. Fans of lines start at x positions spaced step =
 * width/30 apart along the top edge and converge on points of the right edge at a quarter, half,
 * three quarters and the full height, with rows of small rings at the first three of those
 * heights. Four mirrored fans run from the bottom edge to points on the left edge. The constructor
 * chooses a six-entry color array, either from a foreground string or from a palette, and prepares
 * the paints with colors[0]; onDraw redraws the whole pattern on each pass.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class GridPatternView extends BaseColorView {
    public Paint dotPaint;
    public Paint linePaint;
    public float width;
    public float height;
    /**
     * The gap between fan start points, for example 10 px for a 300-pixel width.
     */
    public float step;
    public Paint mirrorPaint;
    public String[] colors;

    public GridPatternView(Context ctx, int w, int h, int index, String foreground) {
        super(ctx);
        // An index of -1 with a foreground builds six alpha variants of that foreground in the
        // same order as each palette entry; each string must parse with Color.parseColor, or the
        // constructor throws IllegalArgumentException at the first setColor.
        if (index == -1 && foreground != null) {
            colors = new String[]{ConcatTwo.concat("#26", foreground),
                    ConcatTwo.concat("#33", foreground),
                    ConcatTwo.concat("#4D", foreground),
                    ConcatTwo.concat("#66", foreground),
                    ConcatTwo.concat("#40", foreground),
                    ConcatTwo.concat("#80", foreground),
            };
        } else {
            // Otherwise an in-range index selects that palette, and any other value, including -1
            // with a null foreground, falls back to entry 0.
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && index >= 0 && index < possibleColorList.size()) {
                String[] colors1 = possibleColorList.get(index);
                colors = colors1;
            } else {
                String[] colors1 = possibleColorList.get(0);
                colors = colors1;
            }
        }


        width = w;
        height = h;
        step = width / 30f;
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // In STROKE style each circle this paint draws is a 2-pixel outline rather than a filled
        // dot.
        dotPaint.setDither(true);
        dotPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setStrokeWidth(2f);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(2f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        CornerPathEffect pathEffect = new CornerPathEffect(100f);
        linePaint.setPathEffect(pathEffect);

        mirrorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mirrorPaint.setDither(true);
        mirrorPaint.setColor(Color.parseColor(colors[0]));
        mirrorPaint.setStrokeWidth(2f);
        mirrorPaint.setStyle(Paint.Style.STROKE);
        mirrorPaint.setStrokeJoin(Paint.Join.ROUND);
        mirrorPaint.setStrokeCap(Paint.Cap.ROUND);
        CornerPathEffect pathEffectM = new CornerPathEffect(100f);
        mirrorPaint.setPathEffect(pathEffectM);

        Path path = new Path();
        RectF bo = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty palettes, each holding one RGB value under six alpha prefixes in a fixed order
        // (26, 33, 4D, 66, 40, 80), the same order the constructor builds from a foreground.
        List<String[]> l = new LinkedList<>();
        l.add(new String[]{"#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000", "#40FF0000", "#80FF0000"});
        l.add(new String[]{"#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02", "#40FFCD02", "#80FFCD02"});
        l.add(new String[]{"#260BD318", "#330BD318", "#4D0BD318", "#660BD318", "#400BD318", "#800BD318"});
        l.add(new String[]{"#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA", "#4087CEFA", "#8087CEFA"});
        l.add(new String[]{"#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7", "#4001FDD7", "#8001FDD7"});
        l.add(new String[]{"#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55", "#40FF2D55", "#80FF2D55"});
        l.add(new String[]{"#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF", "#40C86EDF", "#80C86EDF"});
        l.add(new String[]{"#26808000", "#33808000", "#4D808000", "#66808000", "#40808000", "#80808000"});
        l.add(new String[]{"#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A", "#40F0A30A", "#80F0A30A"});
        l.add(new String[]{"#26A04000", "#33A04000", "#4DA04000", "#66A04000", "#40A04000", "#80A04000"});
        l.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC", "#40CCCCCC", "#80CCCCCC"});
        l.add(new String[]{"#2676608A", "#3376608A", "#4D76608A", "#6676608A", "#4076608A", "#8076608A"});
        l.add(new String[]{"#2687794E", "#3387794E", "#4D87794E", "#6687794E", "#4087794E", "#8087794E"});
        l.add(new String[]{"#26D80073", "#33D80073", "#4DD80073", "#66D80073", "#40D80073", "#80D80073"});
        l.add(new String[]{"#266D8764", "#336D8764", "#4D6D8764", "#666D8764", "#406D8764", "#806D8764"});
        l.add(new String[]{"#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C", "#40825A2C", "#80825A2C"});
        l.add(new String[]{"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff", "#404d79ff", "#804d79ff"});
        l.add(new String[]{"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600", "#40ff6600", "#80ff6600"});
        l.add(new String[]{"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF", "#406A00FF", "#806A00FF"});
        l.add(new String[]{"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2", "#401BA1E2", "#801BA1E2"});
        return l;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long l = System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        // Because i is an int, each i += step sum is truncated to a whole pixel. With width 300
        // and step 10 the starts are x = 0, 10, ... 290, every line ends at (width, height/4), and
        // each ring has radius step/5, here 2 px.
        for (int i = 0; i < width; i += step) {
            canvas.drawLine(i, 0, width, height / 4f, linePaint);
            canvas.drawCircle(i, height / 4f, step / 5f, dotPaint);
        }
        for (int i = 0; i < width; i += step) {
            canvas.drawLine(i, 0, width, height / 2f, linePaint);
            canvas.drawCircle(i, height / 2f, step / 5f, dotPaint);
        }
        for (int i = 0; i < width; i += step) {
            canvas.drawLine(i, 0, width, (height * 3) / 4f, linePaint);
            canvas.drawCircle(i, (height * 3f) / 4f, step / 5f, dotPaint);
        }
        // The last top fan converges on the bottom-right corner and draws no rings.
        for (int i = 0; i < width; i += step) {
            canvas.drawLine(i, 0, width, height, linePaint);
        }

        // Mirrored lines from the bottom edge back to the left edge
        for (int i = (int) width; i > 0; i -= (int) step) {
            // i counts down from the width by the truncated step while it stays positive, so width
            // - i runs 0, 10, ... 290 for width 300, the same x positions as the top fans; this
            // first fan meets the top-left corner.
            canvas.drawLine(width - i, height, 0, 0f, linePaint);
        }
        for (int i = (int) width; i > 0; i -= (int) step) {
            // The remaining fans meet the left edge at a quarter, half and three quarters of the
            // height, mirroring the right-edge targets of the top fans.
            canvas.drawLine(width - i, height, 0, height / 4f, linePaint);
        }
        for (int i = (int) width; i > 0; i -= (int) step) {
            canvas.drawLine(width - i, height, 0, height / 2f, linePaint);
        }
        for (int i = (int) width; i > 0; i -= (int) step) {
            canvas.drawLine(width - i, height, 0, (height * 3) / 4f, linePaint);
        }
    }
}
