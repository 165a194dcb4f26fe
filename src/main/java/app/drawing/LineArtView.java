/*
 * Draws a fixed figure of straight lines on black, built once as a Path from fractions of sh for x
 * and sw for y. onDraw strokes that path three times, narrow, wide and narrow again, in the one
 * color chosen at construction.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class LineArtView extends BaseColorView {
    public Paint paint;
    public Path path;
    public Paint paintWide;
    public String[] colors;

    public LineArtView(Context c, int sh, int sw, int colorIndex,
                       String hex) {
        super(c);


        List<String[]> cols;
        // A colorIndex of -1 with a non-null hex joins '#33' before it through ConcatTwo.
        // Otherwise an in-range index picks that preset, and anything else falls back to preset 0.
        if (colorIndex == -1 && hex != null) {
            colors = new String[]{ConcatTwo.concat("#33", hex)};
        } else {
            cols = getPossibleColorList();
            if ((cols != null) && (colorIndex >= 0)
                    && (colorIndex < cols.size())) {
                colors = cols.get(colorIndex);
            } else {
                colors = cols.get(0);
            }
        }

        // Stroke sizes and offsets all scale from a 35th of sh, so sh 1050 gives resolution 30, w6
        // 60, w4W 120 and w2W 15. Integer division truncates: sh below 70 makes w2W 0, and sh
        // below 35 makes all four 0. Android draws a stroke width of 0 as a hairline.
        final int resolution = sh / 35;

        final int w6 = resolution << 1;
        final int w4W = resolution << 2;
        final int w2W = resolution / 2;
        final int w2 = sh / 2;
        final int w2W2 = sh / 3;
        final int w2W32 = sh / 4;
        final int w2W42 = sh / 5;
        final int w2W52 = sh / 7;
        final int w2W62 = sh / 15;

        // Vertical positions are fractions of sw, so sw 1800 gives 900, 600, 450 and 360.
        final int h2W2 = sw / 2;
        final int h2W2W2 = sw / 3;
        final int h2W2W2W2 = sw / 4;
        final int h2W2W2W2W2 = sw / 5;

        path = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w2W);

        paintWide = new Paint();
        paintWide.setStyle(Paint.Style.STROKE);
        paintWide.setColor(Color.parseColor(colors[0]));
        paintWide.setStrokeWidth(w6);

        // Builds the fixed line-art figure from proportions of the view size.
        path.reset();
        // Each moveTo starts a new open contour. This lets several branches fan out from shared
        // points such as (w2, h2W2) without being joined to earlier segments.
        path.moveTo(0, h2W2);
        path.lineTo(w2W52, h2W2W2W2);
        path.lineTo(w2W62, 0);

        path.moveTo(w2W52, h2W2W2W2);
        path.lineTo(0, h2W2W2W2W2);

        path.moveTo(w2W52, h2W2W2W2);
        path.lineTo(w2, h2W2);

        path.lineTo(w2W2, 0);

        path.moveTo(w2, h2W2);
        path.lineTo(w2W2 + w6, 0);

        path.moveTo(w2, h2W2);
        path.lineTo(sh - w6, 0);

        path.moveTo(w2, h2W2);
        path.lineTo(sh - w6, h2W2W2);
        path.lineTo(sh, h2W2W2 - w6);

        path.moveTo(sh - w6, h2W2W2);
        path.lineTo(sh - w6, w4W + h2W2W2);

        path.moveTo(sh - w6, h2W2W2);
        path.lineTo(w2W52, h2W2W2W2);

        path.moveTo(sh - w6, w4W + h2W2W2);
        path.lineTo(w2W2, resolution + h2W2W2W2);
        path.lineTo(w2, h2W2);

        path.moveTo(sh - w6, w4W + h2W2W2);
        path.lineTo(w2 - w6, h2W2);
        path.lineTo(0, sw - h2W2W2);

        path.moveTo(w2 - w6, h2W2);
        path.lineTo(0, sw - h2W2W2W2);

        path.moveTo(w2 - w6, h2W2);
        path.lineTo(w2W42, sw);
        path.lineTo(sh - w2W32, sw - h2W2W2W2);

        // There is no moveTo before this run, so it continues the contour that ended at (sh -
        // w2W32, sw - h2W2W2W2) as one connected chain through the centre-left.
        path.lineTo(w2 - w6, h2W2);
        path.lineTo(w2W52, h2W2W2W2);
        path.lineTo(0, h2W2);
        path.lineTo(sh - w2W32, sw - h2W2W2W2);
        path.lineTo(sh, h2W2);
        path.moveTo(sh - w2W32, sw - h2W2W2W2);
        path.lineTo(sh, sw);
        path.moveTo(sh, h2W2);
        path.lineTo(sh - w6, h2W2 - w6);
        path.moveTo(0, h2W2);
        path.lineTo(w2W52, h2W2W2W2);
        // close acts only on the last contour, the one opened at (0, h2W2). It adds a segment back
        // to that start point, over the line just drawn.
        path.close();
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // The preset colors carry alpha, so each pass blends over the one below. Each line's
        // centre, covered by all three strokes, ends up the most opaque, with the wide stroke
        // forming a fainter band around it.
        canvas.drawPath(path, paint);

        canvas.drawPath(path, paintWide);

        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Entries are '#AARRGGBB' strings for Color.parseColor. Position 0 is the fallback the
        // constructor uses.
        List<String[]> list
                = new LinkedList<String[]>();

        list.add(new String[]{"#2600FFFF"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26b3ffb3"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});

        return list;
    }

}
