/*
 * Draws twelve thick spokes, one every 30 degrees around the view's center, stored in pairs as two
 * separate contours on each of six paths, each path with its own paint. The constructor picks a
 * color, sizes every stroke from the given width, builds the six paths and measures the first
 * contour of paths 1, 3 and 4. Each setPhase_20 method turns a progress ratio into a dash phase,
 * so a single short dash sits at a chosen point along a spoke. onDraw then fills the background
 * and strokes all six paths with the path effects their paints hold at that moment.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class SpokeWallpaperView extends BaseColorView {
    /**
     * Only element 0 is ever read, and it colors every paint.
     */
    public String[] colorPalette;

    /**
     * Paint n strokes spokePath n, and setPhase_20_n replaces its path effect.
     */
    public final Paint spokePaint1;
    public final Paint spokePaint2;
    public final Paint spokePaint3;
    public final Paint spokePaint4;
    public final Paint spokePaint5;
    public final Paint spokePaint6;

    /**
     * Each path holds two spokes as two contours; the loop below decides which angles go where.
     */
    public final Path spokePath1;
    public final Path spokePath2;
    public final Path spokePath3;
    public final Path spokePath4;
    public final Path spokePath5;
    public final Path spokePath6;

    /**
     * First-contour lengths, used as dash gap and phase range; paths 2 and 6 reuse pathLength1 and
     * path 5 reuses pathLength3.
     */
    public float pathLength1;
    public float pathLength3;
    public float pathLength4;

    /**
     * Every coordinate comes from the width and height passed here, and nothing in this class
     * rebuilds the paths afterward.
     */
    public SpokeWallpaperView(Context context, int width, int height, int pos1, String color) {
        super(context);
        String cc = null;
        // A custom color is used only when pos1 is exactly -1; any other pos1 indexes the built-in
        // list, and an index outside it falls back to entry 0.
        if (pos1 == -1 && color != null) {
            cc = ConcatTwo.concat("#33", color);
            colorPalette = new String[]{cc};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (null == possibleColorList || pos1 < 0 || pos1 >= possibleColorList.size()) {
                pos1 = 0;
                colorPalette = possibleColorList.get(pos1);
            } else {
                colorPalette = possibleColorList.get(pos1);
            }
        }
        // Integer division sizes everything from the width: for width 1080, strokeUnit is 30,
        // strokeWidth 60, outerStrokeWidth 75, and spokeLength below is 540 - 45 = 495.
        int strokeUnit = width / 35;
        int strokeWidth = strokeUnit * 2;
        int posXMid = width / 2;
        int posYMid = height / 2;
        int outerStrokeWidth = strokeUnit * 5 / 2;
        Paint bgPaint = new Paint(1);
        this.spokePaint1 = new Paint(1);
        this.spokePaint2 = new Paint(1);
        this.spokePaint3 = new Paint(1);
        this.spokePaint4 = new Paint(1);
        this.spokePaint5 = new Paint(1);
        this.spokePaint6 = new Paint(1);
        this.spokePath1 = new Path();
        this.spokePath2 = new Path();
        this.spokePath3 = new Path();
        this.spokePath4 = new Path();
        this.spokePath5 = new Path();
        this.spokePath6 = new Path();
        this.configurePaint(bgPaint, outerStrokeWidth, this.colorPalette[0]);
        this.configurePaint(this.spokePaint1, strokeWidth, this.colorPalette[0]);
        this.configurePaint(this.spokePaint2, strokeWidth, this.colorPalette[0]);
        this.configurePaint(this.spokePaint3, strokeWidth, this.colorPalette[0]);
        this.configurePaint(this.spokePaint4, strokeWidth, this.colorPalette[0]);
        this.configurePaint(this.spokePaint5, strokeWidth, this.colorPalette[0]);
        this.configurePaint(this.spokePaint6, strokeWidth, this.colorPalette[0]);
        int spokeLength = posXMid - strokeUnit * 3 / 2;
        float angle = 0.0F;
        int count = 1;
        // twelve spokes, one every 30 degrees, spread over six paths
        while (count <= 12) {
            // The start and end points come from helpers fed the angle, spokeLength or
            // innerLength, and the center; each spoke is one line from start to end.
            float startX = (float) (DoubleUtil.sum((double) posXMid, (double) posXMid, Math.cos(Math.toRadians((double) angle)) * spokeLength, (double) posXMid));
            float startY = (float) (DoubleUtil.sum((double) posYMid, (double) posYMid, Math.sin(Math.toRadians((double) angle)) * spokeLength, (double) posYMid));
            // spokeLength / 3 is integer division before widening, so 495 gives 165.0.
            double innerLength = spokeLength / 3;
            float endX = (float) (MathUtils.cosineOffset((double) angle, innerLength, innerLength, innerLength, (double) posXMid, (double) posXMid, (double) posXMid));
            float endY = (float) (TrigUtil.sinOffset((double) angle, innerLength, innerLength, innerLength, (double) posYMid, (double) posYMid, (double) posYMid));
            // Angles pair up per path: counts 1 and 7 (0 and 180 degrees) go to path 1, 2 and 8
            // (30, 210) to path 2, 9 and 11 (240, 300) to path 3, 4 and 10 (90, 270) to path 4, 3
            // and 5 (60, 120) to path 5, and 6 and 12 (150, 330) to path 6.
            if (!(count == 1) && !(count == 7)) {
                if (!(count == 2) && !(count == 8)) {
                    if (!(count == 9) && !(count == 11)) {
                        if (count == 4) {
                            // Paths 3, 4 and 5 start from a vertically shifted point: half the
                            // spoke length down here, half up for count 10, a quarter down for
                            // path 5 and a quarter up for path 3; with spokeLength 495 the integer
                            // half is 247 and the quarter 123.
                            this.spokePath4.moveTo(startX, spokeLength / 2 + startY);
                            this.spokePath4.lineTo(endX, endY);
                        } else if (count == 10) {
                            this.spokePath4.moveTo(startX, startY - spokeLength / 2);
                            this.spokePath4.lineTo(endX, endY);
                        } else if (!(count == 5) && !(count == 3)) {
                            if (count == 6 || count == 12) {
                                this.spokePath6.moveTo(startX, startY);
                                this.spokePath6.lineTo(endX, endY);
                            }
                        } else {
                            this.spokePath5.moveTo(startX, spokeLength / 4 + startY);
                            this.spokePath5.lineTo(endX, endY);
                        }
                    } else {
                        this.spokePath3.moveTo(startX, startY - spokeLength / 4);
                        this.spokePath3.lineTo(endX, endY);
                    }
                } else {
                    this.spokePath2.moveTo(startX, startY);
                    this.spokePath2.lineTo(endX, endY);
                }
            } else {
                this.spokePath1.moveTo(startX, startY);
                this.spokePath1.lineTo(endX, endY);
            }

            count++;
            angle += 30.0F;
        }

        // PathMeasure.getLength covers only the current contour, so each length is that of the
        // first spoke added to the path, such as count 1 for path 1.
        this.pathLength1 = (new PathMeasure(this.spokePath1, false)).getLength();
        this.pathLength3 = (new PathMeasure(this.spokePath3, false)).getLength();
        this.pathLength4 = (new PathMeasure(this.spokePath4, false)).getLength();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    /**
     * Builds a two-entry on/off pattern whose phase is elapsedRatioPercent times duration, raised
     * to minInterval if smaller. With dash 1, gap and duration 330 and ratio 0.5, the phase is
     * 165, so the pattern begins 165 units in and its next 1-unit dash falls about 166 units along
     * the contour; a larger ratio moves that dash toward the contour start.
     */
    public static PathEffect createDashEffect(
            float dash,
            float gap,
            float duration,
            float elapsedRatioPercent,
            float minInterval) {

        float[] intervals = new float[]{dash, gap};
        float interval = Math.max(elapsedRatioPercent * duration, minInterval);

        return new DashPathEffect(intervals, interval);
    }

    /**
     * Each setPhase_20_n replaces paint n's path effect with a new one, which the paint keeps
     * until the next call; onDraw draws with whatever is set.
     */
    private void setPhase_20_1(float elapsedRatioPercent) {
        PathEffect pathEffect1 = createDashEffect(
                1.0f,
                this.pathLength1,
                this.pathLength1,
                elapsedRatioPercent,
                0f);

        // Each contour is one straight line, so there is no corner to round; ComposePathEffect
        // applies this inner effect first and the dash to its result.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(0f);

        PathEffect composePathEffect = new ComposePathEffect(pathEffect1, cornerPathEffect);
        this.spokePaint1.setPathEffect(composePathEffect);

    }

    private void setPhase_20_2(float elapsedRatioPercent) {
        PathEffect pathEffect1 = createDashEffect(
                1.0f,
                this.pathLength1,
                this.pathLength1,
                elapsedRatioPercent,
                0f);

        // Same dash timing as path 1, applied to path 2's own paint.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(30f);

        PathEffect composePathEffect = new ComposePathEffect(pathEffect1, cornerPathEffect);
        this.spokePaint2.setPathEffect(composePathEffect);

    }

    private void setPhase_20_3(float elapsedRatioPercent) {
        PathEffect pathEffect1 = createDashEffect(
                1.0f,
                this.pathLength3,
                this.pathLength3,
                elapsedRatioPercent,
                0f);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(30f);

        PathEffect composePathEffect = new ComposePathEffect(pathEffect1, cornerPathEffect);
        this.spokePaint3.setPathEffect(composePathEffect);
    }

    private void setPhase_20_4(float elapsedRatioPercent) {
        PathEffect pathEffect1 = createDashEffect(
                1.0f,
                this.pathLength4,
                this.pathLength4,
                elapsedRatioPercent,
                0f);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(30f);

        PathEffect composePathEffect = new ComposePathEffect(pathEffect1, cornerPathEffect);
        this.spokePaint4.setPathEffect(composePathEffect);

    }

    /**
     * Path 5 is timed with pathLength3, not with a length of its own.
     */
    private void setPhase_20_5(float elapsedRatioPercent) {
        PathEffect pathEffect1 = createDashEffect(
                1.0f,
                this.pathLength3,
                this.pathLength3,
                elapsedRatioPercent,
                0f);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(30f);

        PathEffect composePathEffect = new ComposePathEffect(pathEffect1, cornerPathEffect);
        this.spokePaint5.setPathEffect(composePathEffect);

    }

    /**
     * Path 6 is timed with pathLength1.
     */
    private void setPhase_20_6(float elapsedRatioPercent) {
        PathEffect pathEffect1 = createDashEffect(
                1.0f,
                this.pathLength1,
                this.pathLength1,
                elapsedRatioPercent,
                0f);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(30f);

        PathEffect composePathEffect = new ComposePathEffect(pathEffect1, cornerPathEffect);
        this.spokePaint6.setPathEffect(composePathEffect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas before stroking, so each frame starts from one solid color.
        canvas.drawColor(-16777216);
        this.setWallPaper20(canvas);
    }

    private void setWallPaper20(Canvas canvas) {
        // Later paths paint over earlier ones wherever they overlap.
        canvas.drawPath(this.spokePath1, this.spokePaint1);
        canvas.drawPath(this.spokePath2, this.spokePaint2);
        canvas.drawPath(this.spokePath3, this.spokePaint3);
        canvas.drawPath(this.spokePath4, this.spokePaint4);
        canvas.drawPath(this.spokePath5, this.spokePaint5);
        canvas.drawPath(this.spokePath6, this.spokePaint6);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Stroke style with round caps makes each 1-unit dash from createDashEffect show as a rounded
     * mark as wide as the stroke; the int width is widened to float.
     */
    public final void configurePaint(Paint paint, int strokeWidth, String colorCode) {
        paint.setStrokeWidth((float) strokeWidth);
        paint.setColor(Color.parseColor(colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }
}
