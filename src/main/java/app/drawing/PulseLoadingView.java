/*
 * Paints a static pulse-like figure on black: a stack of nested ellipse outlines, with mirrored
 * pairs of rounded polylines converging on a point below the center. The constructor picks a
 * six-color palette, either built from a caller color or taken from getPossibleColorList, and
 * derives every length from the width. onDraw draws the ellipses in colored bands, then the
 * polyline pairs with a second paint. Both paints and the Path and RectF are allocated once and
 * reused for each frame.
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

@SuppressWarnings("WeakerAccess")
public class PulseLoadingView extends BaseColorView {

    /**
     * Index 0 colors the polylines and the outermost and innermost ellipse bands. Indices 1 to 5
     * color the bands between them, with index 5 used before index 4.
     */
    public String[] colors;
    /**
     * Everything scales from the width: step is a thirtieth of it and verticalOffset a third, so
     * ellipse heights follow the width, not the height. Example: width 300 gives step 10,
     * verticalOffset 100, and centerX and halfWidth both 150.
     */
    public float viewWidth, centerX, centerY, halfWidth, verticalOffset, step, step2, step3,
            step4, step5, step6, step9, step10, step11, step12, halfStep, quarterStep;
    public Paint strokePaint, arrowPaint;
    public Path path;
    public RectF rect;

    public PulseLoadingView(Context context, int width, int height, int index, String colorStr) {
        super(context);
        if (index == -1 && colorStr != null) {
            // With a custom color the six entries come from only five prefixes, entries 1 and 4
            // sharing one, so those two bands get the same color.
            colors = new String[]{ConcatTwo.concat("#33", colorStr), ConcatTwo.concat("#4D", colorStr),
                    ConcatTwo.concat("#59", colorStr), ConcatTwo.concat("#73", colorStr),
                    ConcatTwo.concat("#4D", colorStr), ConcatTwo.concat("#8C", colorStr)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any index outside the 20 palettes falls back to entry 0, including -1 when colorStr
            // is null.
            if (colorList == null || index < 0 || index >= colorList.size()) index = 0;
            colors = colorList.get(index);
        }
        viewWidth = width;
        centerX = viewWidth / 2;
        centerY = height / 2f;
        halfWidth = centerX;
        verticalOffset = viewWidth / 3;
        step = viewWidth / 30;
        step2 = step * 2;
        step3 = step * 3;
        step4 = step * 4;
        step5 = step * 5;
        step6 = step * 6;
        step9 = step * 9;
        step10 = step * 10;
        step11 = step * 11;
        step12 = step * 12;
        halfStep = step / 2;
        quarterStep = step / 4;

        // The stroke width of 2 is in pixels and does not grow with the view. The color is left
        // unset here because onDraw sets it for each ellipse.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setDither(true);
        arrowPaint.setColor(Color.parseColor(colors[0]));
        arrowPaint.setStrokeWidth(2);
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeJoin(Paint.Join.ROUND);
        arrowPaint.setStrokeCap(Paint.Cap.ROUND);
        // The corner radius of 100 is fixed in pixels, not scaled by step. The color is set once,
        // so every polyline shares colors[0].
        arrowPaint.setPathEffect(new CornerPathEffect(100));

        path = new Path();
        rect = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7", "#4001FDD7", "#8001FDD7"});
        colorList.add(new String[]{"#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02", "#40FFCD02", "#80FFCD02"});
        colorList.add(new String[]{"#260BD318", "#330BD318", "#4D0BD318", "#660BD318", "#400BD318", "#800BD318"});
        colorList.add(new String[]{"#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA", "#4087CEFA", "#8087CEFA"});
        colorList.add(new String[]{"#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000", "#40FF0000", "#80FF0000"});
        colorList.add(new String[]{"#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55", "#40FF2D55", "#80FF2D55"});
        colorList.add(new String[]{"#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF", "#40C86EDF", "#80C86EDF"});
        colorList.add(new String[]{"#26808000", "#33808000", "#4D808000", "#66808000", "#40808000", "#80808000"});
        colorList.add(new String[]{"#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A", "#40F0A30A", "#80F0A30A"});
        colorList.add(new String[]{"#26A04000", "#33A04000", "#4DA04000", "#66A04000", "#40A04000", "#80A04000"});
        colorList.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC", "#40CCCCCC", "#80CCCCCC"});
        colorList.add(new String[]{"#2676608A", "#3376608A", "#4D76608A", "#6676608A", "#4076608A", "#8076608A"});
        colorList.add(new String[]{"#2687794E", "#3387794E", "#4D87794E", "#6687794E", "#4087794E", "#8087794E"});
        colorList.add(new String[]{"#26D80073", "#33D80073", "#4DD80073", "#66D80073", "#40D80073", "#80D80073"});
        colorList.add(new String[]{"#266D8764", "#336D8764", "#4D6D8764", "#666D8764", "#406D8764", "#806D8764"});
        colorList.add(new String[]{"#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C", "#40825A2C", "#80825A2C"});
        colorList.add(new String[]{"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff", "#404d79ff", "#804d79ff"});
        colorList.add(new String[]{"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600", "#40ff6600", "#80ff6600"});
        colorList.add(new String[]{"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF", "#406A00FF", "#806A00FF"});
        colorList.add(new String[]{"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2", "#401BA1E2", "#801BA1E2"});

        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // i grows by step and percent by 0.05 each pass, so i reaches step12 long before percent
        // could reach 100. The percent bound therefore never ends the loop.
        for (float i = 0, percent = 0; i < step12 && percent < 100; i += step, percent += 0.05f) {
            // Left and right edges move in by i, while the top moves down by (percent + 0.4) * i
            // and the bottom moves up by (1 - percent) * i. Later ellipses shrink toward the lower
            // part of the first. Example: width 300 and height 400 give rect 0, 100, 300, 300 at i
            // 0, and at i 110 with percent 0.55 give 110, 204.5, 190, 250.5.
            rect.set(centerX - (halfWidth - i), centerY - (verticalOffset - (percent + 0.4f) * i),
                    centerX + (halfWidth - i), centerY + (verticalOffset - (1 - percent) * i));
            // Bands are chosen by comparing the accumulated i with the precomputed multiples of
            // step. A full 360-degree sweep with useCenter false draws each ellipse as a closed
            // outline.
            if (i < step2) {
                strokePaint.setColor(Color.parseColor(colors[0]));
                canvas.drawArc(rect, 0, 360, false, strokePaint);
            } else if (i < step4) {
                strokePaint.setColor(Color.parseColor(colors[1]));
                canvas.drawArc(rect, 0, 360, false, strokePaint);
            } else if (i < step6) {
                strokePaint.setColor(Color.parseColor(colors[2]));
                canvas.drawArc(rect, 0, 360, false, strokePaint);
            } else if (i < step9) {
                strokePaint.setColor(Color.parseColor(colors[3]));
                canvas.drawArc(rect, 0, 360, false, strokePaint);
            } else if (i < step10) {
                strokePaint.setColor(Color.parseColor(colors[5]));
                canvas.drawArc(rect, 0, 360, false, strokePaint);
            } else if (i < step11) {
                strokePaint.setColor(Color.parseColor(colors[4]));
                canvas.drawArc(rect, 0, 360, false, strokePaint);
            } else if (i < step12) {
                strokePaint.setColor(Color.parseColor(colors[0]));
                canvas.drawArc(rect, 0, 360, false, strokePaint);
            }
        }


        // Each pair is mirrored about centerX, the right path using viewWidth minus the left
        // path's x offsets. Every path ends at y = centerY + verticalOffset - step2, within two
        // steps of centerX. Example: width 300 and height 400 put that shared y at 280.
        path.reset();
        path.moveTo(step, centerY - (step));
        path.lineTo(centerX - (step9), centerY);
        path.lineTo(centerX - (step6), centerY + (step));
        path.lineTo(centerX - step3, centerY + (step3));
        path.lineTo((centerX - step - halfStep), centerY + verticalOffset - (step2));
        canvas.drawPath(path, arrowPaint);
        path.reset();
        path.moveTo(viewWidth - step, centerY - (step));
        path.lineTo(centerX + step9, centerY);
        path.lineTo(centerX + step6, centerY + (step));
        path.lineTo(centerX + step3, centerY + (step3));
        path.lineTo((centerX + step + halfStep), centerY + verticalOffset - (step2));
        canvas.drawPath(path, arrowPaint);

        path.reset();
        path.moveTo(step4, centerY - step6);
        path.lineTo(centerX - step6, centerY - step2);
        path.lineTo(centerX - step2 - halfStep, centerY + (step2));
        path.lineTo((centerX) - step, centerY + verticalOffset - step2);
        canvas.drawPath(path, arrowPaint);
        path.reset();
        path.moveTo(viewWidth - step4, centerY - step6);
        path.lineTo(centerX + step6, centerY - step2);
        path.lineTo(centerX + step2 + halfStep, centerY + (step2));
        path.lineTo((centerX) + step, centerY + verticalOffset - step2);
        canvas.drawPath(path, arrowPaint);

        path.reset();
        path.moveTo(centerX - step5, centerY - verticalOffset + step);
        path.lineTo(centerX - step2, (centerY - verticalOffset / 2) + (step3));
        path.lineTo(centerX - halfStep, centerY + verticalOffset - step2);
        canvas.drawPath(path, arrowPaint);
        path.reset();
        path.moveTo(centerX + step5, centerY - verticalOffset + step);
        path.lineTo(centerX + step2, (centerY - verticalOffset / 2) + (step3));
        path.lineTo(centerX + halfStep, centerY + verticalOffset - step2);
        canvas.drawPath(path, arrowPaint);

        // This pair starts lower, five steps under the center, and reuses the point three steps
        // left or right of center on the first pair's path, so the two meet there.
        path.reset();
        path.moveTo(step3, centerY + step5);
        path.lineTo(centerX - step3, centerY + (step3));
        path.lineTo((centerX - step - quarterStep), centerY + verticalOffset - (step2));
        canvas.drawPath(path, arrowPaint);
        path.reset();
        path.moveTo(viewWidth - step3, centerY + step5);
        path.lineTo(centerX + step3, centerY + (step3));
        path.lineTo((centerX + step + quarterStep), centerY + verticalOffset - (step2));
        canvas.drawPath(path, arrowPaint);

        // The innermost pair starts one step above the bottom of the first ellipse and ends three
        // quarter-steps either side of center. Example: width 300 gives end points at x 142.5 and
        // 157.5.
        path.reset();
        path.moveTo((centerX - step5), centerY + verticalOffset - step);
        path.lineTo(centerX - step2, (centerY + step3) + (halfStep));
        path.lineTo((centerX - halfStep - quarterStep), centerY + verticalOffset - step2);
        canvas.drawPath(path, arrowPaint);
        path.reset();
        path.moveTo((centerX + step5), centerY + verticalOffset - step);
        path.lineTo(centerX + step2, (centerY + step3) + (halfStep));
        path.lineTo((centerX + halfStep + quarterStep), centerY + verticalOffset - step2);
        canvas.drawPath(path, arrowPaint);
    }

    @Override
    public boolean isAnimated() {
        // onDraw uses no time or counter, so every frame draws the same figure unless the public
        // fields are changed from outside.
        return true;
    }
}
