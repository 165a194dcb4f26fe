/*
 * Draws a fixed circuit-board style wallpaper. The constructor picks a color, sets up a blurred
 * stroke paint and builds one multi-part Path, all scaled from the width and height passed in.
 * onDraw fills the canvas black and strokes that path. The color is either a caller-supplied hex
 * suffix with an alpha prefix, or an entry from a built-in palette chosen by pos. Because the
 * geometry is computed once at construction, a later change in view size does not reshape the
 * traces.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class CircuitWallpaper extends BaseColorView {

    public Paint paint;
    /**
     * Every branch of the constructor leaves a one-element array here, and drawing reads only
     * colors[0].
     */
    public String[] colors;
    public Path path;

    public CircuitWallpaper(Context context, int width, int height, int pos, String colorIndex,
                            boolean isLight) {
        super(context);
        if (pos == -1 && colorIndex != null) {
            colors = new String[] {ConcatTwo.concat("#80", colorIndex)};
            if (isLight) {
                colors = new String[] {ConcatTwo.concat("#BF", colorIndex)};
            }
        } else {
            List<String[]> list = getPossibleColorList();
            // Any out-of-range pos, whether negative or at or past the size, falls back to the
            // first palette entry. For example, pos 25 against the 20 entries gives entry 0.
            if(list == null || pos < 0 || pos >= list.size()) {
                colors = list.get(0);
            } else {
                colors = list.get(pos);
            }
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // Integer division sets the grid step for every trace offset. With width 1080, unit is 30
        // and unit10 is 300. A width under 35 gives unit 0, so the offsets collapse onto their
        // base lines.
        int unit = width / 35;
        int unit2 = unit * 2;
        int unit3 = unit * 3;
        int unit4 = unit * 4;
        int unit5 = unit * 5;
        int unit6 = unit * 6;
        int unit7 = unit * 7;
        int unit10 = unit * 10;

        final int halfWidth = width / 2;
        final int thirdWidth = width / 3;
        final int fifthWidth = width / 5;
        final int sixthWidth = width / 6;
        final int eighthWidth = width / 8;
        // The multiplication happens before the division, so no precision is lost early. With
        // width 1080 this gives 864 rather than 4 * 216.
        final int fourFifthsWidth = width * 4 / 5;
        final int fiveSixthsWidth = width * 5 / 6;
        final int sevenEighthsWidth = width * 7 / 8;

        final int halfHeight = height / 2;
        final int twoThirdsHeight = height * 2 / 3;
        final int thirdHeight = height / 3;
        final int quarterHeight = height / 4;
        final int fifthHeight = height / 5;
        final int sixthHeight = height / 6;
        final int eighthHeight = height / 8;
        final int eleventhHeight = height / 11;
        final int thirteenthHeight = height / 13;
        final int threeQuartersHeight = height * 3 / 4;
        final int fourFifthsHeight = height * 4 / 5;
        final int sevenEighthsHeight = height * 7 / 8;
        final int tenEleventhsHeight = height * 10 / 11;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        float stroke = 5;
        paint.setStrokeWidth(stroke);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The blur radius matches the 5 px stroke width. OUTER blur paints only the glow outside
        // each stroke and nothing inside it, which gives the traces their lit-edge look.
        paint.setMaskFilter(new BlurMaskFilter(stroke, BlurMaskFilter.Blur.OUTER));

        path = new Path();
        // This first trace enters from the top edge at one sixth of the width and steps right and
        // down in unit multiples. Each moveTo starts a new subpath, so separate traces are never
        // joined by a connecting line.
        path.moveTo(sixthWidth, 0);
        path.lineTo(sixthWidth, thirteenthHeight);
        path.lineTo(sixthWidth + unit3, thirteenthHeight);
        path.lineTo(sixthWidth + unit3, sixthHeight);
        path.lineTo(sixthWidth + unit5, sixthHeight);
        path.lineTo(sixthWidth + unit5, quarterHeight + unit2);
        path.lineTo(sixthWidth + unit2, quarterHeight + unit2);
        path.lineTo(sixthWidth + unit2, quarterHeight + unit7);
        path.lineTo(sixthWidth - unit, quarterHeight + unit7);
        path.lineTo(sixthWidth - unit, halfHeight - unit4);
        path.lineTo(sixthWidth + unit, halfHeight - unit4);
        path.lineTo(sixthWidth + unit, twoThirdsHeight - unit4);

        path.moveTo(halfWidth, 0);
        path.lineTo(halfWidth, eleventhHeight);
        path.lineTo(halfWidth + unit5, eleventhHeight);
        path.lineTo(halfWidth + unit5, quarterHeight);
        path.lineTo(halfWidth + unit2, quarterHeight);
        path.lineTo(halfWidth + unit2, quarterHeight + unit7);
        path.lineTo(halfWidth, quarterHeight + unit7);
        path.lineTo(halfWidth, halfHeight - unit4);
        path.lineTo(halfWidth, halfHeight + unit);

        // This trace starts at the top edge near the right border, and all of its x positions are
        // measured inward from width.
        path.moveTo(width - unit3, 0);
        path.lineTo(width - unit3, eleventhHeight);
        path.lineTo(width - unit, eleventhHeight);
        path.lineTo(width - unit, quarterHeight - unit4);
        path.lineTo(width - unit4, quarterHeight - unit4);
        path.lineTo(width - unit4, quarterHeight);
        path.lineTo(width - unit7, quarterHeight);
        path.lineTo(width - unit7, quarterHeight + unit6);
        path.lineTo(width - unit5, quarterHeight + unit6);
        path.lineTo(width - unit5, quarterHeight + unit10);
        path.lineTo(width - unit3, quarterHeight + unit10);
        path.lineTo(width - unit3, twoThirdsHeight);

        path.moveTo(fiveSixthsWidth, height);
        path.lineTo(fiveSixthsWidth, height - unit3);
        path.lineTo(fiveSixthsWidth - unit4, height - unit3);
        path.lineTo(fiveSixthsWidth - unit4, fourFifthsHeight);
        path.lineTo(fiveSixthsWidth - unit2, fourFifthsHeight);
        path.lineTo(fiveSixthsWidth - unit2, twoThirdsHeight);
        path.lineTo(fiveSixthsWidth, twoThirdsHeight);
        path.lineTo(fiveSixthsWidth, halfHeight);

        path.moveTo(halfWidth - unit3, height);
        path.lineTo(halfWidth - unit3, tenEleventhsHeight);
        path.lineTo(halfWidth - unit, tenEleventhsHeight);
        path.lineTo(halfWidth - unit, threeQuartersHeight + unit4);
        path.lineTo(halfWidth - unit4, threeQuartersHeight + unit4);
        path.lineTo(halfWidth - unit4, threeQuartersHeight);
        path.lineTo(halfWidth - unit7, threeQuartersHeight);
        path.lineTo(halfWidth - unit7, threeQuartersHeight - unit6);
        path.lineTo(halfWidth - unit5, threeQuartersHeight - unit6);
        path.lineTo(halfWidth - unit5, threeQuartersHeight - unit10);
        path.lineTo(halfWidth - unit3, threeQuartersHeight - unit10);
        path.lineTo(halfWidth - unit3, thirdHeight);

        PathMeasure measure = new PathMeasure(path, false);
        measure.getLength();
        // These are single straight stubs, each running inward from a canvas edge. For example,
        // the first runs along y = height / 5 from the left edge to x = width / 5.
        path.moveTo(0, fifthHeight);
        path.lineTo(fifthWidth, fifthHeight);
        path.moveTo(width, sevenEighthsHeight);
        path.lineTo(fourFifthsWidth, sevenEighthsHeight);
        path.moveTo(eighthWidth, height);
        path.lineTo(eighthWidth, halfHeight + unit);
        path.moveTo(width, thirdHeight - unit2);
        path.lineTo(sevenEighthsWidth, thirdHeight - unit2);
        path.moveTo(0, sevenEighthsHeight);
        path.lineTo(thirdWidth, sevenEighthsHeight);
        path.moveTo(fourFifthsWidth, 0);
        path.lineTo(fourFifthsWidth, eighthHeight);
    }

    /**
     * The whole path is stroked in one call with the shared blurred paint, so every trace gets the
     * same color and glow.
     */
    private void setWallPaper18(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Every entry carries the same 40 alpha prefix and holds a single color. The list order
        // defines which pos picks which color.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#400BD318"});
        list.add(new String[]{"#40FFCD02"});
        list.add(new String[]{"#40FF0000"});
        list.add(new String[]{"#4087CEFA"});
        list.add(new String[]{"#4001FDD7"});
        list.add(new String[]{"#40FF2D55"});
        list.add(new String[]{"#40C86EDF"});
        list.add(new String[]{"#40808000"});
        list.add(new String[]{"#40F0A30A"});
        list.add(new String[]{"#40A04000"});
        list.add(new String[]{"#40CCCCCC"});
        list.add(new String[]{"#4076608A"});
        list.add(new String[]{"#4087794E"});
        list.add(new String[]{"#40D80073"});
        list.add(new String[]{"#406D8764"});
        list.add(new String[]{"#40825A2C"});
        list.add(new String[]{"#404d79ff"});
        list.add(new String[]{"#40ff6600"});
        list.add(new String[]{"#406A00FF"});
        list.add(new String[]{"#401BA1E2"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The opaque black fill covers the entire canvas, including anything the base onDraw drew.
        // The traces are then painted on top of it.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        setWallPaper18(canvas);
    }
    @Override
    public boolean isAnimated() {
        return true;
    }

}
