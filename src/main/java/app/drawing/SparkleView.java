/*
 * Paints a randomized starfield on each draw: a black fill, 150 tiny white dots, then 45 filled
 * hexagons in three translucent shades of one color. The constructor fixes the three color strings
 * and derives sizes from the given width. One Random, Paint and Path serve all drawing calls, so
 * each shape restyles the paint and resets the path first, and positions change on every redraw.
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
import java.util.Random;

public class SparkleView extends BaseColorView {

    public final int dotRadius;
    public final int spread;
    public final int width;
    public final int height;
    public final Random random;
    public final Paint paint;
    public final Path path;
    public double angle;
    public String[] colors;

    /**
     * An index of -1 with a non-null customColor builds shades by prefixing alpha hex pairs to it,
     * with alternate choosing higher alpha values; otherwise an in-range index picks from the
     * built-in list and any other index falls back to its first entry.
     */
    public SparkleView(Context context, int w, int h, int indexOfPaintBasedOnCustomOrBuiltInColor, String customColor,boolean alternate) {
        super(context);
        if (indexOfPaintBasedOnCustomOrBuiltInColor == -1 && customColor != null) {
            colors = new String[]{ConcatTwo.concat("#26", customColor), ConcatTwo.concat("#1A", customColor), ConcatTwo.concat("#0D", customColor)};
            if(alternate) {
                colors = new String[]{ConcatTwo.concat("#66", customColor), ConcatTwo.concat("#59", customColor), ConcatTwo.concat("#4D", customColor)};
            }
        } else {
            List<String[]> li =  getPossibleColorList();
            if (li != null && indexOfPaintBasedOnCustomOrBuiltInColor >= 0 && indexOfPaintBasedOnCustomOrBuiltInColor< li.size()) {
                colors = li.get(indexOfPaintBasedOnCustomOrBuiltInColor);
            } else {
                colors = li.get(0);
            }
        }
        width = w;
        height = h;
        // At width 700, dotRadius is 20 and spread, later used as the hexagon radius, is 35.
        dotRadius = width / 35 ;
        spread = width * 5 / 100;
        path = new Path();
        random = new Random();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3);
    }

    /**
     * Returns a value in [start, end); end must exceed start or nextInt throws, so a zero width or
     * height fails here.
     */
    public final int randomX(int start, int end) {
        return random.nextInt(end - start) + start;
    }

    public final int randomY(int start, int end) {
        return random.nextInt(end - start) + start;
    }

    /**
     * Traces a regular hexagon: the first vertex sits r below the centre, five more follow at
     * 60-degree steps, and close adds the sixth side.
     */
    public final void drawStar(Canvas canvas, float cx, float cy, float r, boolean fill) {

        if (fill)
            paint.setStyle(Paint.Style.FILL);
        else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dotRadius / 6f);
        }
        path.reset();
        // Resetting angle keeps the first vertex from reusing the previous call's final angle of
        // 300 degrees.
        angle = 0;
        path.moveTo(
                (float) (Math.sin(0) * r + cx), (float) (Math.cos(angle) * r + cy));
        for (int i = 1; i < 6; i++) {
            angle = i * 60 * Math.PI / 180;
            path.lineTo(
                    (float) (Math.sin(angle) * r + cx),
                    (float) (Math.cos(angle) * r + cy));
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#2600ff00","#1A00ff00","#0D00ff00"});
        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // Integer division shrinks the dot radii: with dotRadius 20 they come out as 1, 1 and 0.
        for (int i = 0; i < 50; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height), dotRadius / 15, paint);
            canvas.drawCircle(randomX(0, width), randomY(0, height), dotRadius / 20, paint);
            canvas.drawCircle(randomX(0, width), randomY(0, height), dotRadius / 25, paint);
        }

        // Stars land only in the left three quarters of the width; the later, larger loops use the
        // lower-alpha colors[1] and colors[2].
        for (int i = 0; i < 10; i++) {
            paint.setColor(Color.parseColor(colors[0]));
            drawStar(canvas, randomX(0, width * 3 / 4),randomY(0, height), spread, true);
        }
        for (int i = 0; i < 15; i++) {
            paint.setColor(Color.parseColor(colors[1]));
            drawStar(canvas, randomX(0, width * 3 / 4),randomY(0, height), spread, true);
        }
        for (int i = 0; i < 20; i++) {
            paint.setColor(Color.parseColor(colors[2]));
            drawStar(canvas, randomX(0, width * 3 / 4),randomY(0, height), spread, true);
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

}
