/*
 * Builds a pattern of straight strokes once, in the constructor, and paints it over a black
 * background on each draw. The constructor picks one color string, either from the seed-indexed
 * getPossibleColorList or from the given hex, then fills one Path with vertical strokes coming in
 * from the top and bottom edges and horizontal strokes coming in from the left and right edges.
 * Stroke lengths grow toward the middle columns and rows and shrink again. The geometry depends
 * only on the w and h passed in, not on the view's later size.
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

public class TickWheelView extends BaseColorView
{

    /**
     * Filled once by the constructor; onDraw only replays it.
     */
    public Path path;

    public float tickSpacing;

    public int centerX;
    public int centerY;

    public float radius;

    public String[] colors;

    public Paint paint;

    public TickWheelView(Context c, int w, int h, int seed, String hex, boolean isMask) {

        super(c);

        // A seed outside 0..size-1, including -1 with a null hex, falls back to the first entry.
        if (seed != -1 || hex == null) {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList == null || seed < 0 || seed >= possibleColorList.size())
                colors = possibleColorList.get(0);
            else
                colors = possibleColorList.get(seed);
        }
        else {
            // The prefixed string must be a color that Color.parseColor accepts, or the
            // constructor throws.
            colors = new String[1];
            colors[0] = ConcatTwo.concat("#33", hex);
            if (isMask)
                colors[0] = ConcatTwo.concat("#73", hex);
        }

        // w / 35 is integer division before widening, so w = 700 gives tickSpacing 20, centerX 350
        // and radius 330.
        tickSpacing = w / 35;
        centerX = w / 2;
        centerY = h / 2;
        radius = w / 2f - tickSpacing;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // acc is the inset of a stroke's inner end and x the column position; both start at one
        // unit u = radius / 13.5, about 24.44 for radius 330.
        float acc = (float) (radius / 13.5);
        float x = radius / 13.5f;

        // vertical ticks along the top and bottom edges
        for (int a = 0; a <= 25; a ++) {

            // The five conditions split 0..25 into disjoint groups covering every value, and all
            // groups add the same segments, so each column gets one stroke from the top edge down
            // to centerY - radius + acc and one from the bottom edge up to centerY + radius - acc.
            if (a == 0 || a == 25 || a == 4 || a == 13 || a == 6 || a == 19)
            {
                path.moveTo(x, centerY - radius * 5f / 4f);
                path.lineTo(x, centerY - radius + acc);
                path.moveTo(x, centerY + radius * 5f / 4f);
                path.lineTo(x, centerY + radius - acc);

                path.moveTo(x, centerY - radius * 5f / 4f);
                path.lineTo(x, 0f);
                path.moveTo(x, centerY + radius * 5f / 4f);
                path.lineTo(x, h);
            }

            if (a == 7 || a == 18 || a == 9 || a == 16 || a == 3 || a == 22)
            {
                path.moveTo(x, centerY - radius * 5f / 4f);
                path.lineTo(x, centerY - radius + acc);
                path.moveTo(x, centerY + radius * 5f / 4f);
                path.lineTo(x, centerY + radius - acc);

                path.moveTo(x, centerY - radius * 5f / 4f);
                path.lineTo(x, 0f);
                path.moveTo(x, centerY + radius * 5f / 4f);
                path.lineTo(x, h);
            }

            if (a == 1 || a == 24 || a == 5 || a == 20|| a == 11 || a == 14)
            {
                path.moveTo(x, centerY - radius * 5f / 4f);
                path.lineTo(x, centerY - radius + acc);
                path.moveTo(x, centerY + radius * 5f / 4f);
                path.lineTo(x, centerY + radius - acc);

                path.moveTo(x, centerY - radius * 5f / 4f);
                path.lineTo(x, 0f);
                path.moveTo(x, centerY + radius * 5f / 4f);
                path.lineTo(x, h);
            }

            if (a == 2 || a == 23 || a == 8 || a == 17)
            {
                path.moveTo(x, centerY - radius * 5f / 4f);
                path.lineTo(x, centerY - radius + acc);
                path.moveTo(x, centerY + radius * 5f / 4f);
                path.lineTo(x, centerY + radius - acc);

                path.moveTo(x, centerY - radius * 5f / 4f);
                path.lineTo(x, 0f);
                path.moveTo(x, centerY + radius * 5f / 4f);
                path.lineTo(x, h);
            }

            if (a == 12 || a == 21 || a == 10 || a == 15)
            {
                path.moveTo(x, centerY - radius * 5f / 4f);
                path.lineTo(x, centerY - radius + acc);
                path.moveTo(x, centerY + radius * 5f / 4f);
                path.lineTo(x, centerY + radius - acc);

                path.moveTo(x, centerY - radius * 5f / 4f);
                path.lineTo(x, 0f);
                path.moveTo(x, centerY + radius * 5f / 4f);
                path.lineTo(x, h);
            }

            // Column a and column 25 - a get the same inset: 1u at the outer columns, 13u at
            // columns 12 and 13, leaving those ends radius / 27 from center.
            if (a <= 11)
                acc += radius / 13.5;
            else if (a > 12)
                acc -= radius / 13.5;

            // The step (w - 2u) / 25 spaces the 26 columns evenly from u to w - u, about 26.04
            // apart for w = 700.
            x += (w - radius / 13.5 * 2) / 25;
        }

        // tickSpacing is a float, so the division by 17 keeps its fraction (20 / 17 ≈ 1.18).
        float y = tickSpacing / 17 + radius / 13.5f;
        acc = radius / 13.5f;

        float halfWidth = centerX;
        // For w = 700 this is (350 - 20) * 5 / 4 = 412.5, so each stroke starts past the side edge
        // and ends at x = acc on the left or 2 * centerX - acc on the right.
        x = (halfWidth - tickSpacing) * 5f / 4f;

        float top = centerY - radius;

        // horizontal ticks along the left and right edges
        for (int a = 0; a <= 25; a++) {

            if (a == 0 || a == 25 || a == 4 || a == 13 || a == 6 || a == 19) {
                path.moveTo(centerX - x, top + y);
                path.lineTo(centerX - halfWidth + acc, top + y);

                path.moveTo(centerX + x, top + y);
                path.lineTo(centerX + halfWidth - acc, top + y);
            }

            if (a == 7 || a == 18 || a == 9 || a == 16 || a == 3 || a == 22) {
                path.moveTo(centerX - x, top + y);
                path.lineTo(centerX - halfWidth + acc, top + y);

                path.moveTo(centerX + x, top + y);
                path.lineTo(centerX + halfWidth - acc, top + y);
            }

            if (a == 1 || a == 24 || a == 5 || a == 20|| a == 11 || a == 14) {
                path.moveTo(centerX - x, top + y);
                path.lineTo(centerX - halfWidth + acc, top + y);

                path.moveTo(centerX + x, top + y);
                path.lineTo(centerX + halfWidth - acc, top + y);
            }

            if (a == 2 || a == 23 || a == 8 || a == 17) {
                path.moveTo(centerX - x, top + y);
                path.lineTo(centerX - halfWidth + acc, top + y);

                path.moveTo(centerX + x, top + y);
                path.lineTo(centerX + halfWidth - acc, top + y);
            }

            if (a == 12 || a == 21 || a == 10 || a == 15) {
                path.moveTo(centerX - x, top + y);
                path.lineTo(centerX - halfWidth + acc, top + y);

                path.moveTo(centerX + x, top + y);
                path.lineTo(centerX + halfWidth - acc, top + y);
            }

            // The unit here is halfWidth / 13.5, so middle rows reach about 337 in from each side
            // for w = 700.
            if (a <= 11)
                acc += halfWidth / 13.5;
            else if (a > 12)
                acc -= halfWidth / 13.5;

            // Row spacing comes from w, not h, in three bands: about 24.09, 25.04 and 23.94 for w
            // = 700.
            if (a < 8)
                y += (w - radius / 13.5 * 4) / 25f;

            if (a >= 8 && a <= 16)
                y += (w - radius / 13.5 * 2) / 26f;

            if (a > 16)
                y += (w - radius / 13.5 * 2) / 27.2;
        }
    }

    @Override
    public List<String[]> getPossibleColorList()
    {

        List<String[]> colors = new LinkedList<>();

        // Each entry is one #AARRGGBB string with the same alpha byte, so the seed changes only
        // the RGB part; a new list is built on every call.
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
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

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);


        // Opaque black is drawn after super.onDraw, covering whatever the base class painted, and
        // the strokes go on top.
        canvas.drawColor(0xFF000000);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean isAnimated() {
        // The strokes never change after construction.
        return true;
    }

}
