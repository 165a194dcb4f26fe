/*
 * Draws the same layered pattern on every pass: five groups of stacked, stroked polylines on a
 * black fill, in colours from a three-entry palette of semi-transparent ARGB strings. The
 * constructor picks that palette. It either builds one from a caller-supplied colour or indexes
 * into the built-in list, then prepares one shared Paint and Path and derives per-percent pixel
 * steps from the given size. onDraw reuses that Paint and Path, re-setting colour, width and blur
 * before the groups that need them. Every coordinate is scaled by the steps, so the figure lives
 * on a 100-by-100 grid.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class WaveView extends BaseColorView {
    public final Paint paint;
    public final Path path;
    /**
     * Integer division, so this is whole pixels per grid unit. For example, a width of 1080 gives
     * 10, and grid x 0 to 100 then maps to 0 to 1000 px. Any width under 100 gives 0 and collapses
     * every x coordinate.
     */
    public final int xStep;
    public final int yStep;
    /**
     * Only indices 0 and 1 are read by onDraw, and each entry is later passed to Color.parseColor,
     * so every entry must be a valid colour string.
     */
    public final String[] colorSet;
    public final BlurMaskFilter blurFilter;
    public WaveView(Context context, int width, int height, int colorSet, String color) {
        super(context);
        // Only -1 with a non-null colour builds a custom palette. It uses alpha prefixes 0x26,
        // 0x40 and 0x80, roughly 15, 25 and 50 percent opacity.
        if (colorSet == -1 && color != null) {
            this.colorSet = new String[]{
                    ConcatTwo.concat("#26", color),
                    ConcatTwo.concat("#40", color),
                    ConcatTwo.concat("#80", color)};
            } else {
                List<String[]> list = getPossibleColorList();
                // Any out-of-range index, and -1 with a null colour, falls back to the first
                // built-in palette.
                if (list != null && colorSet >= 0 && colorSet < list.size()) {
                    this.colorSet = list.get(colorSet);
                } else {
                    this.colorSet = list.get(0);
                }
            }
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Radius 3 with NORMAL style. onDraw applies it only to the first two groups.
        blurFilter = new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL);
        this.paint.setStrokeWidth(3);
        this.paint.setColor(Color.parseColor(this.colorSet[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        // The stroke width and corner effect set here are replaced in onDraw, which sets width
        // from xStep and clears the path effect before drawing.
        this.paint.setPathEffect(new CornerPathEffect(30));
        this.path = new Path();
        xStep = width/100;
        yStep = height/100;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list on each call. Entries use alpha prefixes 0x26, 0x40 and 0x73, about
        // 15, 25 and 45 percent opacity. The constructor selects by position, so reordering
        // entries changes which palette an index picks.
        List<String[]> res = new LinkedList<>();
        //sky blue
        res.add(new String[] {
                String.format("#26%s", "87CEFA"),
                String.format("#40%s", "87CEFA"),
                String.format("#73%s", "87CEFA")});
        res.add(new String[] {
                String.format("#26%s", "FFCD02"),
                String.format("#40%s", "FFCD02"),
                String.format("#73%s", "FFCD02")});
        //android green
        res.add(new String[] {
                String.format("#26%s", "0BD318"),
                String.format("#40%s", "0BD318"),
                String.format("#73%s", "0BD318")});
        //bright red
        res.add(new String[] {
                String.format("#26%s", "FF0000"),
                String.format("#40%s", "FF0000"),
                String.format("#73%s", "FF0000")});
        //turquoise(肯定深一点)
        res.add(new String[] {
                String.format("#26%s", "01FDD7"),
                String.format("#40%s", "01FDD7"),
                String.format("#73%s", "01FDD7")});
        //angular pink(亮粉)
        res.add(new String[] {
                String.format("#26%s", "FF2D55"),
                String.format("#40%s", "FF2D55"),
                String.format("#73%s", "FF2D55")});
        res.add(new String[] {
                String.format("#26%s", "C86EDF"),
                String.format("#40%s", "C86EDF"),
                String.format("#73%s", "C86EDF")});
        //cabbage(米黄绿色？)
        res.add(new String[] {
                String.format("#26%s", "808000"),
                String.format("#40%s", "808000"),
                String.format("#73%s", "808000")});
        res.add(new String[] {
                String.format("#26%s", "F0A30A"),
                String.format("#40%s", "F0A30A"),
                String.format("#73%s", "F0A30A")});
        //Orange red
        res.add(new String[] {
                String.format("#26%s", "A04000"),
                String.format("#40%s", "A04000"),
                String.format("#73%s", "A04000")});
        //Gray
        res.add(new String[] {
                String.format("#26%s", "CCCCCC"),
                String.format("#40%s", "CCCCCC"),
                String.format("#73%s", "CCCCCC")});
        res.add(new String[] {
                String.format("#26%s", "76608A"),
                String.format("#40%s", "76608A"),
                String.format("#73%s", "76608A")});
        res.add(new String[] {
                String.format("#26%s", "87794E"),
                String.format("#40%s", "87794E"),
                String.format("#73%s", "87794E")});
        //Red purple
        res.add(new String[] {
                String.format("#26%s", "D80073"),
                String.format("#40%s", "D80073"),
                String.format("#73%s", "D80073")});
        res.add(new String[] {
                String.format("#26%s", "6D8764"),
                String.format("#40%s", "6D8764"),
                String.format("#73%s", "6D8764")});
        //沙漠棕
        res.add(new String[] {
                String.format("#26%s", "825A2C"),
                String.format("#40%s", "825A2C"),
                String.format("#73%s", "825A2C")});
        //scarab
        res.add(new String[] {
                String.format("#26%s", "4d79ff"),
                String.format("#40%s", "4d79ff"),
                String.format("#73%s", "4d79ff")});
        //mango
        res.add(new String[] {
                String.format("#26%s", "ff6600"),
                String.format("#40%s", "ff6600"),
                String.format("#73%s", "ff6600")});
        res.add(new String[] {
                String.format("#26%s", "6A00FF"),
                String.format("#40%s", "6A00FF"),
                String.format("#73%s", "6A00FF")});
        res.add(new String[] {
                String.format("#26%s", "1BA1E2"),
                String.format("#40%s", "1BA1E2"),
                String.format("#73%s", "1BA1E2")});
        // Twenty entries, so valid constructor indices are 0 to 19.
        return res;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Both offsets are reset before each group in onDraw, so no value carries from one draw to the
     * next.
     */
    public float altOffset;
    public float drawOffset;
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill comes first so the translucent strokes blend over black rather than over
        // the previous frame.
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colorSet[0]));
        paint.setStyle(Paint.Style.STROKE);
        // For example, xStep 10 gives a 5 px stroke.
        paint.setStrokeWidth(xStep/2f);
        paint.setPathEffect(null);
        paint.setMaskFilter(blurFilter);
        drawOffset = 0;
        // Twenty polylines with i from 0 to 19. Each start and end moves by i, the top level drops
        // and the lower levels rise by 0.5 per step. At i=4 (drawOffset 2) the grid points are
        // (4,22), (14,22), (14,68), (86,68), (86,58) and (98,58).
        for (float i = 0; i < 20; i+=1) {
            //draw first cloud
            path.reset();
            path.moveTo(xStep*i, yStep*(20f+drawOffset));
            path.lineTo(xStep*(10+i), yStep*(20f+drawOffset));
            path.lineTo(xStep*(10+i), yStep*(70f-drawOffset));
            path.lineTo(xStep*(90-i), yStep*(70f-drawOffset));
            path.lineTo(xStep*(90-i), yStep*(60f-drawOffset));
            path.lineTo(xStep*(100-i/2f), yStep*(60f-drawOffset));
            canvas.drawPath(path, paint);
            drawOffset+=0.5f;
        }
        //draw second cloud
        drawOffset = 0;
        altOffset = 1;
        paint.setColor(Color.parseColor(colorSet[1]));
        // i runs 0 to 9.5 in halves, giving 20 passes. altOffset climbs 1 to 20, so the inner
        // verticals at 19+altOffset and 81-altOffset close in from 20 and 80 to 39 and 61. The
        // start height, three times drawOffset, goes from 0 to 28.5.
        for (float i = 0; i < 10; i+=0.5f) {
            path.reset();
            path.moveTo(xStep*(i+40), yStep*(drawOffset*3));
            path.lineTo(xStep*(i+40), yStep*(35f+drawOffset));
            path.lineTo(xStep*(altOffset+19), yStep*(35f+drawOffset));
            path.lineTo(xStep*(altOffset+19), yStep*(65f-drawOffset));
            path.lineTo(xStep*(81-altOffset), yStep*(65f-drawOffset));
            path.lineTo(xStep*(81-altOffset), yStep*(90f-drawOffset));
            canvas.drawPath(path, paint);
            drawOffset+=0.5f;
            altOffset+=1;
        }
        // Clearing the blur keeps the remaining three groups sharp. Their colour is still
        // colorSet[1] from the group above.
        paint.setMaskFilter(null);
        //draw third cloud
        drawOffset = 0;
        // Steps of 0.7 give 22 passes, i from 0 to about 14.7. Each is an L: 15 units across, then
        // 5 down, shifted 0.7 left and 0.5 down per pass.
        for (float i = 0; i < 15; i+=0.7f) {
            path.reset();
            path.moveTo(xStep*(65-i), yStep*(25f+drawOffset));
            path.lineTo(xStep*(80-i), yStep*(25f+drawOffset));
            path.lineTo(xStep*(80-i), yStep*(30f+drawOffset));
            canvas.drawPath(path, paint);
            drawOffset+=0.5f;
        }
        //draw fourth cloud
        paint.setColor(Color.parseColor(colorSet[0]));
        drawOffset = 0;
        // Steps of 0.8 give 22 passes, i from 0 to about 16.8. Each is an L 9 across and 7 down,
        // in colorSet[0] again.
        for (float i = 0; i < 17; i+=0.8f) {
            path.reset();
            path.moveTo(xStep*(91-i), yStep*(30f + drawOffset));
            path.lineTo(xStep*(100-i), yStep*(30f + drawOffset));
            path.lineTo(xStep*(100-i), yStep*(37f + drawOffset));
            canvas.drawPath(path, paint);
            drawOffset +=0.5f;
        }
        //draw fifth cloud
        paint.setColor(Color.parseColor(colorSet[1]));
        drawOffset = 0;
        // Steps of 1.5 give 20 passes. Each bracket is 2 units wide, with its top falling and
        // bottom rising by 0.4 per pass. The height shrinks from 20 to 4.8, spanning 47.6 to 52.4
        // on the last pass.
        for (float i = 0; i < 30; i+=1.5f) {
            path.reset();
            path.moveTo(xStep*(98-i), yStep*(40f + drawOffset));
            path.lineTo(xStep*(100-i), yStep*(40f + drawOffset));
            path.lineTo(xStep*(100-i), yStep*(60f - drawOffset));
            path.lineTo(xStep*(98-i), yStep*(60f - drawOffset));
            canvas.drawPath(path, paint);
            drawOffset+=0.4f;
        }

    }
}
