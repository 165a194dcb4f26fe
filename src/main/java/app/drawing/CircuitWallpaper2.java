/*
 * Draws a wallpaper of translucent glowing vertical strokes, five filled circles and a horizon
 * line on a black background. The constructor chooses a three-color palette, either from a custom
 * primary color or from a preset list, then builds eight paints and eight paths once, placing
 * segments at random positions. Every onDraw turns the current millisecond within the second into
 * a dash phase, hands it to setPhase to restyle six stroke paints, and then drawWallpaper strokes
 * the fixed paths. The paths are never rebuilt, so the random layout stays the same for the life
 * of the view.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class CircuitWallpaper2 extends BaseColorView {
    /**
     * Three color strings in #AARRGGBB form. Index 0 colors the outer glow, thin and medium
     * strokes; index 1 colors the thick, wide-glow and accent strokes and the circle fill; index 2
     * colors the fine lines.
     */
    public String[] colors;
    /**
     * Kept as a float because setPhase uses it both as the dash path length and, halved, as the
     * dash gap.
     */
    public float height;
    public final Paint outerGlowPaint;
    public final Paint thinPaint;
    public final Paint mediumPaint;
    public final Paint thickPaint;
    public final Paint fineLinePaint;
    public final Paint wideGlowPaint;
    public final Paint accentPaint;
    public final Paint fillPaint;

    /**
     * Each of these six paths holds its own set of vertical segments. The number of segments
     * differs per path, and each path is drawn with its own paint.
     */
    public final Path verticalLinesA;
    public final Path verticalLinesB;
    public final Path verticalLinesC;
    public final Path verticalLinesD;
    public final Path verticalLinesE;
    public final Path verticalLinesF;
    public final Path horizonPath;
    public final Path circlePath;

    public CircuitWallpaper2(Context context, int width, int height, int colorPosition, String primaryColor, boolean blackWallpaper){
        super(context);
        // For a custom color, the black-wallpaper variant uses larger alpha prefixes (59, 66, 80
        // instead of 1A, 26, 4d), so the same hue is drawn more opaque.
        if (colorPosition == -1 && primaryColor!=null) {
            colors = new String[]{ConcatTwo.concat("#1A",primaryColor), ConcatTwo.concat("#26",primaryColor), ConcatTwo.concat("#4d",primaryColor)};
            if (blackWallpaper) {
                colors = new String[]{ConcatTwo.concat("#59",primaryColor), ConcatTwo.concat("#66",primaryColor), ConcatTwo.concat("#80",primaryColor)};
            }
        }else{
            List<String[]> possibleColorList = getPossibleColorList();
            // Any index outside the list falls back to entry 0. This includes -1 when primaryColor
            // is null: -1 fails the >= 0 check, so the first preset is used.
            if(possibleColorList!=null && colorPosition>=0 && colorPosition<possibleColorList.size()) {
                colors = possibleColorList.get(colorPosition);
            }else{
                colors =  possibleColorList.get(0);
            }
        }

        this.height = height;
        outerGlowPaint = new Paint();
        thinPaint = new Paint();
        mediumPaint = new Paint();
        thickPaint = new Paint();
        fineLinePaint = new Paint();
        wideGlowPaint = new Paint();
        accentPaint = new Paint();
        fillPaint = new Paint();

        verticalLinesA = new Path();
        verticalLinesB = new Path();
        verticalLinesC = new Path();
        verticalLinesD = new Path();
        verticalLinesE = new Path();
        verticalLinesF = new Path();
        horizonPath = new Path();
        circlePath = new Path();

        // All layout values use integer division. For a 1080x1920 view: smallRadius 108, rightX
        // 270, someX 360, topY 174, leftY 240, rightY 480, bottomY 640.
        int centerX = width / 2;
        int centerY = height / 2;
        int smallRadius = width / 10;

        Path circles = circlePath;
        int rightX = width / 4;
        int someX = width / 3;
        int topY = height / 11;
        int leftY = height / 8;
        int rightY = height / 4;
        int bottomY = height / 3;
        outerGlowPaint.setStrokeWidth(20.0f);
        outerGlowPaint.setStyle(Paint.Style.STROKE);
        outerGlowPaint.setColor(Color.parseColor(colors[0]));
        // The large SOLID blur keeps the stroke itself opaque and spreads a wide halo around the
        // horizon line.
        outerGlowPaint.setMaskFilter(new BlurMaskFilter(100f, BlurMaskFilter.Blur.SOLID));


        // Stroke widths scale with the view width. At 1080 px: thin 3.86, medium 18, thick 36,
        // fine 4.15, wide glow 13.5, accent 7.71.
        thinPaint.setStrokeWidth(width / 280f);
        thinPaint.setColor(Color.parseColor(colors[0]));
        thinPaint.setStyle(Paint.Style.STROKE);
        thinPaint.setDither(true);
        thinPaint.setStrokeJoin(Paint.Join.ROUND);
        thinPaint.setStrokeCap(Paint.Cap.ROUND);
        thinPaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.SOLID));

        mediumPaint.setStrokeWidth(width / 60f);
        mediumPaint.setColor(Color.parseColor( colors[0]));
        mediumPaint.setStyle(Paint.Style.STROKE);
        mediumPaint.setDither(true);
        mediumPaint.setStrokeJoin(Paint.Join.ROUND);
        mediumPaint.setStrokeCap(Paint.Cap.ROUND);
        mediumPaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID));

        thickPaint.setStrokeWidth(width / 30f);
        thickPaint.setColor(Color.parseColor( colors[1]));
        thickPaint.setStyle(Paint.Style.STROKE);
        thickPaint.setDither(true);
        thickPaint.setStrokeJoin(Paint.Join.ROUND);
        thickPaint.setStrokeCap(Paint.Cap.ROUND);
        thickPaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL));

        fineLinePaint.setStrokeWidth(width / 260f);
        fineLinePaint.setColor(Color.parseColor( colors[2]));
        fineLinePaint.setStyle(Paint.Style.STROKE);
        fineLinePaint.setDither(true);
        fineLinePaint.setStrokeJoin(Paint.Join.ROUND);
        fineLinePaint.setStrokeCap(Paint.Cap.ROUND);
        fineLinePaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.SOLID));

        wideGlowPaint.setStrokeWidth(width / 80f);
        wideGlowPaint.setColor(Color.parseColor( colors[1]));
        wideGlowPaint.setStyle(Paint.Style.STROKE);
        wideGlowPaint.setDither(true);
        wideGlowPaint.setStrokeJoin(Paint.Join.ROUND);
        wideGlowPaint.setStrokeCap(Paint.Cap.ROUND);
        wideGlowPaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID));

        // accentPaint is the only stroke paint without a mask filter, so its dots render
        // unblurred.
        accentPaint.setStrokeWidth(width / 140f);
        accentPaint.setColor(Color.parseColor( colors[1]));
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setDither(true);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint.setColor(Color.parseColor( colors[1]));
        fillPaint.setStyle(Paint.Style.FILL);
        // INNER blur softens the circles inward from their edges while they stay filled.
        fillPaint.setMaskFilter(new BlurMaskFilter(25f, BlurMaskFilter.Blur.INNER));
        // The horizon sits one thirtieth of the height above the bottom. For a height of 1920 that
        // is 1920 - 64 = 1856.
        float horizonY = (height - height / 30);
        horizonPath.moveTo(0.0F,horizonY);
        horizonPath.lineTo((float)width,horizonY);
        // At 1080x1920 the circles are (540,960) r108, (270,640) r54, (810,174) r54, (720,1680)
        // r72 and (360,1440) r72. The last four sit at mirrored x positions.
        circles.addCircle((float)centerX, (float)centerY, (float)smallRadius, Path.Direction.CW);
        circles.addCircle((float)rightX, (float)bottomY, (float)(width / 20), Path.Direction.CW);
        circles.addCircle((float)(width - rightX), (float)topY, (float)(width / 20), Path.Direction.CW);
        circles.addCircle((float)(width - someX), (float)(height - leftY), (float)(width / 15), Path.Direction.CW);
        circles.addCircle((float)someX, (float)(height - rightY), (float)(width / 15), Path.Direction.CW);

        // Each segment starts at a random point anywhere on the view and runs straight to a random
        // y in [0, rightY), the top quarter. A start lower on the screen therefore yields a line
        // reaching upward. rightY, width and height must each be positive, which means height must
        // be at least 4, because nextInt rejects a bound of zero.
        for (int i = 0; i < 11; i++) {
            int x = randomInt(width);
            int y = randomInt(height);
            verticalLinesB.moveTo(x, y);
            verticalLinesB.lineTo(x, randomInt(rightY));
        }
        for (int i = 0; i < 20; i++) {
            int x = randomInt(width);
            int y = randomInt(height);
            verticalLinesE.moveTo(x, y);
            verticalLinesE.lineTo(x, randomInt(rightY));
        }
        for (int i = 0; i < 8; i++) {
            int x = randomInt(width);
            int y = randomInt(height);
            verticalLinesF.moveTo(x, y);
            verticalLinesF.lineTo(x, randomInt(rightY));
        }

        for (int i = 0; i < 10; i++) {
            int x = randomInt(width);
            int y = randomInt(height);
            verticalLinesC.moveTo(x, y);
            verticalLinesC.lineTo(x, randomInt(rightY));
        }

        for (int i = 0; i < 10; i++) {
            int x = randomInt(width);
            int y = randomInt(height);
            verticalLinesA.moveTo(x, y);
            verticalLinesA.lineTo(x, randomInt(rightY));
        }

        for (int i = 0; i < 20; i++) {
            int x = randomInt(width);
            int y = randomInt(height);
            verticalLinesD.moveTo(x, y);
            verticalLinesD.lineTo(x, randomInt(rightY));
        }
    }

    public static int randomInt(int bound) {
        // A new Random is created per call. The result lies in [0, bound).
        return new Random().nextInt(bound);
    }

    // Dash pattern whose phase is the fraction times the path length, but at least minPhase.
    public static PathEffect dashEffect(float dashLength, float gapLength, float pathLength, float fraction, float minPhase) {
        float[] intervals = new float[]{dashLength, gapLength};
        // Example: fraction 0.25 and pathLength 1920 give a phase of 480. With minPhase 0 and a
        // non-negative fraction, the phase is simply fraction times pathLength.
        minPhase = (float)Math.max(fraction * pathLength, minPhase);
        return new DashPathEffect(intervals, minPhase);
    }

    /**
     * phase is expected in [0, 1). It shifts every dash pattern by up to one view height over each
     * second.
     */
    private void setPhase(float phase) {
        // Long 400 px dashes separated by half-height gaps. At height 1920 the pattern repeats
        // every 400 + 960 = 1360 px along each segment.
        PathEffect effect = dashEffect(400.0f, height/2f, height, phase, 0.0f);
        CornerPathEffect corner = new CornerPathEffect(30.0f);
        // ComposePathEffect applies the inner corner effect first and then dashes the result.
        effect = new ComposePathEffect(effect, corner);

        thinPaint.setPathEffect(effect);
        fineLinePaint.setPathEffect(effect);
        wideGlowPaint.setPathEffect(effect);

        // A 1 px dash drawn with a round cap renders as a dot about one stroke width across, so
        // medium and thick lines show as travelling blobs.
        effect = dashEffect(1.0f, height/2f, height, phase, 0.0f);
        effect = new ComposePathEffect(effect, corner);
        mediumPaint.setPathEffect(effect);
        thickPaint.setPathEffect(effect);

        // The accent paint gets its own effect object, built with the same values as the medium
        // and thick effect.
        effect = dashEffect(1.0f, height/2f, height, phase, 0.0f);
        effect = new ComposePathEffect(effect, corner);
        accentPaint.setPathEffect(effect);
    }

    /**
     * Draw order sets the layering: horizon and circles go underneath, and the accent dots, drawn
     * last, end up on top.
     */
    private void drawWallpaper(Canvas canvas) {
        // draw horizon
        canvas.drawPath(horizonPath, outerGlowPaint);

        // All five circles are filled in a single call because they share one path.
        canvas.drawPath(circlePath, fillPaint);
        canvas.drawPath(verticalLinesB, thinPaint);
        canvas.drawPath(verticalLinesE, fineLinePaint);
        canvas.drawPath(verticalLinesF, wideGlowPaint);

        canvas.drawPath(verticalLinesC, mediumPaint);
        canvas.drawPath(verticalLinesD, thickPaint);

        canvas.drawPath(verticalLinesA, accentPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[]{"#1AFFCD02", "#26FFCD02", "#4dFFCD02"});
        colorList.add(new String[]{"#1AFF0000", "#26FF0000", "#4dFF0000"});
        colorList.add(new String[]{"#1A0BD318", "#260BD318", "#4d0BD318"});
        colorList.add(new String[]{"#1A87CEFA", "#2687CEFA", "#4d87CEFA"});
        colorList.add(new String[]{"#1A01FDD7","#2601FDD7","#4d01FDD7"});
        colorList.add(new String[]{"#1AFF2D55", "#26FF2D55", "#4dFF2D55"});
        colorList.add(new String[]{"#1AC86EDF", "#26C86EDF", "#4dC86EDF"});
        colorList.add(new String[]{"#1A808000", "#26808000", "#4d808000"});
        colorList.add(new String[]{"#1AF0A30A", "#26F0A30A", "#4dF0A30A"});
        colorList.add(new String[]{"#1AA04000", "#26A04000", "#4dA04000"});
        colorList.add(new String[]{"#1ACCCCCC", "#26CCCCCC", "#4dCCCCCC"});
        colorList.add(new String[]{"#1A76608A", "#2676608A", "#4d76608A"});
        colorList.add(new String[]{"#1A87794E", "#2687794E", "#4d87794E"});
        colorList.add(new String[]{"#1AD80073", "#26D80073", "#4dD80073"});
        colorList.add(new String[]{"#1A6D8764", "#266D8764", "#4d6D8764"});
        colorList.add(new String[]{"#1A825A2C", "#26825A2C", "#4d825A2C"});
        colorList.add(new String[]{"#1A4d79ff", "#264d79ff", "#4d4d79ff"});
        colorList.add(new String[]{"#1Aff6600", "#26ff6600", "#4dff6600"});
        colorList.add(new String[]{"#1A6A00FF", "#266A00FF", "#4d6A00FF"});
        colorList.add(new String[]{"#1A1BA1E2","#261BA1E2","#4d1BA1E2"});


        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The phase must be set before drawing so the paints carry this frame's dash offset.
        // Example: at millisecond 250 of the current second the phase is 0.25.
        setPhase((System.currentTimeMillis() % 1000L) / 1000f);
        // Black is painted over the whole canvas before the paths, replacing whatever was drawn
        // before.
        canvas.drawColor(Color.BLACK);
        drawWallpaper(canvas);
    }

    @Override
    public boolean isAnimated() {
        // Returns true unconditionally. Each redraw differs from the last because onDraw takes its
        // phase from the clock.
        return true;
    }
}
