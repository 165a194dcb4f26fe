/*
 * Draws a square-patterned decorative view: a black background, concentric rings, a set of angular
 * polyline traces ending in filled dots, and rows of chevron lines at the top and bottom, all in
 * one color chosen at construction. The constructor resolves that color from either a custom value
 * or the palette returned by getPossibleColorList. It then precomputes every coordinate offset as
 * a whole multiple of unit, one hundredth of the view width. onDraw only adds or subtracts these
 * offsets from the center point, reusing one Path and one Paint that it reconfigures in a fixed
 * order on every frame.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.color.ConcatTwo;
import app.weather.widget.ArcHelper;
import app.weather.widget.ArcPathHelper;

/**
 * Holds only immutable geometry plus a shared Path and Paint; the Path is mutated during each
 * onDraw, so drawing is not reentrant across threads.
 */
public class PatternIconView extends BaseColorView {
    /**
     * Only index 0 is ever read, so each entry here and in the palette is a one-element array.
     */
    public final String[] colorPair;
    public final float width;
    public final float height;
    /**
     * Derived from width alone, so vertical offsets also scale with width; on a view 200 wide and
     * 300 tall, unit is 2 and the ring of radius 50*unit spans 200 pixels both ways.
     */
    public final float unit;
    public final float centerX;
    public final float centerY;
    public final Paint paint;
    public final Path path;
    /**
     * Each dimN field equals N times unit, fixed at construction, so a later size change of the
     * view is not reflected.
     */
    public final float dim2;
    public final float dim3;
    public final float dim4;
    public final float dim5;
    public final float dim6;
    public final float dim7;
    public final float dim8;
    public final float dim9;
    public final float dim11;
    public final float dim12;
    public final float dim13;
    public final float dim14;
    public final float dim15;
    public final float dim16;
    public final float dim17;
    public final float dim18;
    public final float dim19;
    public final float dim20;
    public final float dim21;
    public final float dim22;
    public final float dim23;
    public final float dim24;
    public final float dim25;
    public final float dim26;
    public final float dim27;
    public final float dim28;
    public final float dim29;
    public final float dim30;
    public final float dim31;
    public final float dim32;
    public final float dim33;
    public final float dim34;
    public final float dim36;
    public final float dim37;

    public final float dim39;

    public final float dim45;

    public final float dim46;



    /**
     * A custom color is used only when idx is exactly -1 and customColor is non-null; any other
     * idx outside 0..size-1, including -1 without a custom color, falls back to the first palette
     * entry.
     */
    public PatternIconView(Context context, int viewWidth, int viewHeight, int idx, String customColor) {
        super(context);
        String[] colorPair;
        if (idx == -1 && customColor != null) {
            // The custom string is built from "#33" and customColor via ConcatTwo.concat and
            // parsed later in onDraw, so a malformed customColor surfaces as an
            // IllegalArgumentException from Color.parseColor when drawing, not here.
            colorPair = new String[]{ConcatTwo.concat("#33", customColor)};
        } else {
            // Called from the constructor before subclass fields exist, so an override must not
            // depend on instance state.
            List<String[]> list = getPossibleColorList();
            if (list != null && idx >= 0 && idx < list.size()) {
                colorPair = list.get(idx);
            } else {
                colorPair = list.get(0);
            }
        }
        this.colorPair = colorPair;
        this.width = (float) viewWidth;
        this.height = (float) viewHeight;
        // Example: a 240-pixel-wide view gives unit 2.4, dim46 110.4 and dim2 4.8.
        this.unit = this.width / 100;
        this.centerX = this.width / 2;
        this.centerY = this.height / 2;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // Assignment order does not matter; each value depends only on unit, which is set above.
        this.dim46 = 46 * this.unit;
        this.dim2 = 2 * this.unit;
        this.dim24 = 24 * this.unit;
        this.dim27 = 27 * this.unit;
        this.dim36 = 36 * this.unit;
        this.dim7 = 7 * this.unit;
        this.dim15 = 15 * this.unit;
        this.dim11 = 11 * this.unit;
        this.dim9 = 9 * this.unit;
        this.dim20 = 20 * this.unit;
        this.dim30 = 30 * this.unit;
        this.dim14 = 14 * this.unit;
        this.dim32 = 32 * this.unit;
        this.dim28 = 28 * this.unit;
        this.dim5 = 5 * this.unit;
        this.dim25 = 25 * this.unit;
        this.dim17 = 17 * this.unit;
        this.dim3 = 3 * this.unit;
        this.dim8 = 8 * this.unit;
        this.dim16 = 16 * this.unit;
        this.dim23 = 23 * this.unit;
        this.dim29 = 29 * this.unit;
        this.dim6 = 6 * this.unit;
        this.dim19 = 19 * this.unit;
        this.dim39 = 39 * this.unit;
        this.dim18 = 18 * this.unit;
        this.dim12 = 12 * this.unit;
        this.dim31 = 31 * this.unit;
        this.dim26 = 26 * this.unit;
        this.dim22 = 22 * this.unit;
        this.dim33 = 33 * this.unit;
        this.dim13 = 13 * this.unit;
        this.dim21 = 21 * this.unit;
        this.dim34 = 34 * this.unit;
        this.dim37 = 37 * this.unit;
        this.dim4 = 4 * this.unit;
        this.dim45 = 45 * this.unit;
    }

    @Override
    public boolean isAnimated() {
        // Returns true unconditionally, regardless of the chosen color or size.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x,y;

        // Paints over whatever super.onDraw produced, so the translucent palette colors always
        // blend against black.
        canvas.drawColor(Color.BLACK);

        // Style and width are set at the start of every frame because the end of this method
        // leaves the paint in stroke mode at half width; parsing happens on each draw.
        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);

        {
            // Radius 50*unit is half the width, so this ring touches the left and right edges, and
            // half of its stroke falls outside the view.
            canvas.drawCircle(this.centerX, this.centerY, 50*unit, paint);
            canvas.drawCircle(this.centerX, this.centerY, 48*unit, paint);
            // The same radius is stroked twice; with a translucent color the second pass blends
            // over the first, so this ring appears more opaque than the others.
            canvas.drawCircle(this.centerX, this.centerY, dim46 , paint);
            canvas.drawCircle(this.centerX, this.centerY, dim46, paint);

            // Every trace block resets the shared path first so its segments do not connect to the
            // previous trace.
            this.path.reset();{
                // The start point (cx-2u, cy-24u) and the end point (cx+14u, cy+36u) of this trace
                // each get a filled dot in the fill section below.
                this.path.moveTo(this.centerX-dim2, this.centerY-dim24);
                this.path.lineTo(this.centerX+unit, this.centerY-dim27);
                this.path.lineTo(this.centerX+unit, this.centerY-dim36);
                x = this.centerX-dim7;
                y = this.centerY;
                // The path continues from wherever this helper leaves its current point; the
                // lineTo that follows draws from there.
                ArcHelper.lineToScaled(unit, 42, y,
                        this.path, x);
                this.path.lineTo(this.centerX-dim15, this.centerY-dim36);
                this.path.lineTo(this.centerX-dim15, this.centerY-dim27);
                this.path.lineTo(this.centerX-dim11, this.centerY-dim24);
                this.path.lineTo(this.centerX-dim11, this.centerY-dim15);
                this.path.lineTo(this.centerX+dim9, this.centerY+unit);
                this.path.lineTo(this.centerX+dim9, this.centerY+dim11);
                this.path.lineTo(this.centerX+dim2, this.centerY+dim20);
                this.path.lineTo(this.centerX+dim2, this.centerY+dim30);
                this.path.lineTo(this.centerX+dim9, this.centerY+dim36);
                this.path.lineTo(this.centerX+dim14, this.centerY+dim36);
                // Drawing happens inside each block, so the path content is consumed before the
                // next reset.
                canvas.drawPath(this.path, paint);

            } this.path.reset();{

                this.path.moveTo(this.centerX-dim2, this.centerY-dim32);
                this.path.lineTo(this.centerX-dim2, this.centerY-dim28);
                this.path.lineTo(this.centerX-dim5, this.centerY-dim25);
                this.path.lineTo(this.centerX-dim5, this.centerY-dim17);
                this.path.lineTo(this.centerX+dim14, this.centerY-dim3);
                canvas.drawPath(this.path, paint);

            } this.path.reset();{

                this.path.moveTo(this.centerX-dim11, this.centerY-dim32);
                this.path.lineTo(this.centerX-dim11, this.centerY-dim28);
                this.path.lineTo(this.centerX-dim8, this.centerY-dim25);
                this.path.lineTo(this.centerX-dim8, this.centerY-dim16);
                // Long diagonal from the upper left to the lower right; the endpoint (cx+28u,
                // cy+29u) receives a dot later.
                this.path.lineTo(this.centerX+dim23, this.centerY+dim8);
                this.path.lineTo(this.centerX+dim23, this.centerY+dim23);
                this.path.lineTo(this.centerX+dim28, this.centerY+dim29);
                canvas.drawPath(this.path, paint);

            } this.path.reset();{

                this.path.moveTo(this.centerX-dim11, this.centerY-dim11);
                this.path.lineTo(this.centerX+dim6, this.centerY+dim3);
                x = this.centerX+dim6;
                y = this.centerY;
                // The trace resumes from the path's current point after this helper returns and
                // heads down to (cx-u, cy+28u).
                ArcPathHelper.addArcPoint(unit, 10, y,
                        this.path, x);
                this.path.lineTo(this.centerX-unit, this.centerY+dim19);
                this.path.lineTo(this.centerX-unit, this.centerY+dim28);
                canvas.drawPath(this.path, paint);

            } this.path.reset();{

                this.path.moveTo(this.centerX, this.centerY+dim32);
                this.path.lineTo(this.centerX+dim9, this.centerY+dim39);
                this.path.lineTo(this.centerX+dim18, this.centerY+dim39);
                this.path.lineTo(this.centerX+dim20, this.centerY+dim36);
                canvas.drawPath(this.path, paint);

            } this.path.reset();{

                this.path.moveTo(this.centerX+dim20, this.centerY+dim17);
                this.path.lineTo(this.centerX+dim20, this.centerY+dim9);
                this.path.lineTo(this.centerX+dim12, this.centerY+dim3);
                this.path.lineTo(this.centerX+dim12, this.centerY+dim12);
                this.path.lineTo(this.centerX+dim7, this.centerY+dim18);
                canvas.drawPath(this.path, paint);

            } this.path.reset();{

                this.path.moveTo(this.centerX+dim31, this.centerY+dim19);
                this.path.lineTo(this.centerX+dim26, this.centerY+dim22);
                this.path.lineTo(this.centerX+dim33, this.centerY+dim24);
                canvas.drawPath(this.path, paint);

            } this.path.reset();{

                this.path.moveTo(this.centerX-dim2, this.centerY-dim20);
                this.path.lineTo(this.centerX-dim2, this.centerY-dim18);
                this.path.lineTo(this.centerX+dim6, this.centerY-dim12);
                this.path.lineTo(this.centerX+dim12, this.centerY-dim12);
                this.path.lineTo(this.centerX+dim25, this.centerY-dim22);
                canvas.drawPath(this.path, paint);

            } this.path.reset();{

                this.path.moveTo(this.centerX+dim16, this.centerY-dim11);
                this.path.lineTo(this.centerX+dim23, this.centerY-dim17);
                this.path.lineTo(this.centerX+dim29, this.centerY-dim13);
                canvas.drawPath(this.path, paint);
                // Short vertical tick drawn directly rather than through the path; both of its
                // ends receive dots below.
                canvas.drawLine(this.centerX+dim17, this.centerY-dim24,
                        this.centerX+dim17, this.centerY-dim20, paint);

            }
            this.path.reset();{

                this.path.moveTo(this.centerX-dim13, this.centerY-dim14);
                this.path.lineTo(this.centerX-dim21, this.centerY-dim14);
                this.path.lineTo(this.centerX-dim34, this.centerY-dim22);
                canvas.drawPath(this.path, paint);
                // Here the reset sits at the end of the block instead of before the next one, so
                // the following bare block still starts from an empty path.
                this.path.reset();

            } {

                this.path.moveTo(this.centerX-dim24, this.centerY-dim12);
                this.path.lineTo(this.centerX-dim31, this.centerY-dim17);
                this.path.lineTo(this.centerX-dim37, this.centerY-dim13);
                canvas.drawPath(this.path, paint);
                // Another direct vertical tick mirroring the one on the right side, with dots at
                // both ends.
                canvas.drawLine(this.centerX-dim27, this.centerY-dim25,
                        this.centerX-dim27, this.centerY-dim21, paint);

            }
            this.path.reset();{

                this.path.moveTo(this.centerX-dim5, this.centerY-dim3);
                this.path.lineTo(this.centerX-dim17, this.centerY-dim3);
                this.path.lineTo(this.centerX-dim27, this.centerY+dim7);
                this.path.lineTo(this.centerX-dim33, this.centerY+dim7);
                canvas.drawPath(this.path, paint);

            }
            this.path.reset();{

                this.path.moveTo(this.centerX-dim2, this.centerY);
                this.path.lineTo(this.centerX-dim15, this.centerY);
                this.path.lineTo(this.centerX-dim23, this.centerY+dim7);
                canvas.drawPath(this.path, paint);

            }
            this.path.reset();{

                this.path.moveTo(this.centerX-dim30, this.centerY-unit);
                this.path.lineTo(this.centerX-dim28, this.centerY+dim4);
                this.path.lineTo(this.centerX-dim26, this.centerY-dim2);
                canvas.drawPath(this.path, paint);
                // Same pattern as above: reset at the end, so the next bare block starts empty.
                this.path.reset();

            } {

                this.path.moveTo(this.centerX+unit, this.centerY+dim2);
                this.path.lineTo(this.centerX+dim4, this.centerY+dim4);
                this.path.lineTo(this.centerX+dim4, this.centerY+dim9);
                this.path.lineTo(this.centerX-dim3, this.centerY+dim18);
                this.path.lineTo(this.centerX-dim3, this.centerY+dim23);
                canvas.drawPath(this.path, paint);

            }
            // Switching to fill turns the following circles into solid dots of radius unit, twice
            // the stroke width in diameter.
            paint.setStyle(Paint.Style.FILL);

            // Each dot sits on an end point of one of the traces above; for example (cx-3u,
            // cy+23u) is the end of the last trace, and (cx+u, cy+2u) is its start.
            canvas.drawCircle(this.centerX-dim3, this.centerY+dim23, unit, paint);
            canvas.drawCircle(this.centerX+unit, centerY+dim2, unit, paint);
            canvas.drawCircle(this.centerX-dim26, this.centerY-dim2, unit, paint);
            canvas.drawCircle(this.centerX-dim30, this.centerY-unit, unit, paint);
            canvas.drawCircle(this.centerX-dim23, this.centerY+dim7, unit, paint);
            canvas.drawCircle(this.centerX-dim2, this.centerY, unit, paint);
            canvas.drawCircle(this.centerX-dim5, this.centerY-dim3, unit, paint);
            canvas.drawCircle(this.centerX-dim33, this.centerY+dim7, unit, paint);
            canvas.drawCircle(this.centerX-dim37, this.centerY-dim13, unit, paint);
            canvas.drawCircle(this.centerX-dim24, this.centerY-dim12, unit, paint);
            canvas.drawCircle(this.centerX-dim34, this.centerY-dim22, unit, paint);
            canvas.drawCircle(this.centerX-dim13, this.centerY-dim14, unit, paint);
            canvas.drawCircle(this.centerX+dim17, this.centerY-dim24, unit, paint);
            canvas.drawCircle(this.centerX+dim17, this.centerY-dim20, unit, paint);
            canvas.drawCircle(this.centerX-dim27, this.centerY-dim25, unit, paint);
            canvas.drawCircle(this.centerX-dim27, this.centerY-dim21, unit, paint);
            canvas.drawCircle(this.centerX+dim16, this.centerY-dim11, unit, paint);
            canvas.drawCircle(this.centerX+dim29, this.centerY-dim13, unit, paint);
            canvas.drawCircle(this.centerX-dim2, this.centerY-dim20, unit, paint);
            canvas.drawCircle(this.centerX+dim25, this.centerY-dim22, unit, paint);
            canvas.drawCircle(this.centerX+dim33, this.centerY+dim24, unit, paint);
            canvas.drawCircle(this.centerX+dim31, this.centerY+dim19, unit, paint);
            canvas.drawCircle(this.centerX+dim20, this.centerY+dim17, unit, paint);
            canvas.drawCircle(this.centerX+dim7, this.centerY+dim18, unit, paint);
            canvas.drawCircle(this.centerX, this.centerY+dim32, unit, paint);
            canvas.drawCircle(this.centerX+dim20, this.centerY+dim36, unit, paint);
            canvas.drawCircle(this.centerX-dim11, this.centerY-dim32, unit, paint);
            canvas.drawCircle(this.centerX+dim28, this.centerY+dim29, unit, paint);
            canvas.drawCircle(this.centerX+dim14, this.centerY-dim3, unit, paint);
            canvas.drawCircle(this.centerX-dim2, this.centerY-dim32, unit, paint);
            canvas.drawCircle(this.centerX-dim2, this.centerY-dim24, unit, paint);
            // This dot closes the first trace; moving a trace end point means updating the
            // matching dot here too.
            canvas.drawCircle(this.centerX+dim14, this.centerY+dim36, unit, paint);

            // Chevrons use a thinner stroke than the traces; the next frame restores the full
            // width at the top of onDraw.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit/2);
            // Chevron lines from the top edge down towards the pattern, then from the bottom edge up
            for (float i = centerY - dim45; i >= 0; i -= this.unit) {
                path.reset();
                path.moveTo(0, i);
                // Every top chevron shares this apex, so they fan out from one point rather than
                // running parallel.
                path.lineTo(centerX, 0);
                path.lineTo(this.width, i);
                canvas.drawPath(path, paint);
            }
            // Mirror of the loop above: for the same 200-pixel view, i runs 190 to 200, and every
            // chevron meets at the bottom center. With a fractional unit, accumulated float error
            // decides whether the final step at the edge is drawn.
            for (float i =centerY + dim45; i <= this.height; i+=this.unit) {
                path.reset();
                path.moveTo(0  , i);
                path.lineTo(centerX, this.height);
                path.lineTo(this.width, i);
                canvas.drawPath(path, paint);
            }

        }

    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on every call; its 20 entries make indices 0 to 19 valid for the
        // constructor.
        List<String[]> colorPairs = new LinkedList<String[]>();
        // Each entry is an eight-digit string that Color.parseColor reads as ARGB, and all entries
        // share the same leading alpha pair. This first entry doubles as the fallback for an
        // out-of-range index.
        colorPairs.add(new String[]{"#2600FFFF"});
        colorPairs.add(new String[]{"#26FF0000"});
        colorPairs.add(new String[]{"#26FFCD02"});
        colorPairs.add(new String[]{"#260BD318"});
        colorPairs.add(new String[]{"#2687CEFA"});
        colorPairs.add(new String[]{"#26b3ffb3"});
        colorPairs.add(new String[]{"#26C86EDF"});
        colorPairs.add(new String[]{"#26808000"});
        colorPairs.add(new String[]{"#26F0A30A"});
        colorPairs.add(new String[]{"#26A04000"});
        colorPairs.add(new String[]{"#26CCCCCC"});
        colorPairs.add(new String[]{"#2676608A"});
        colorPairs.add(new String[]{"#2687794E"});
        colorPairs.add(new String[]{"#26D80073"});
        colorPairs.add(new String[]{"#266D8764"});
        colorPairs.add(new String[]{"#26825A2C"});
        colorPairs.add(new String[]{"#264d79ff"});
        colorPairs.add(new String[]{"#26ff6600"});
        colorPairs.add(new String[]{"#266A00FF"});
        colorPairs.add(new String[]{"#261BA1E2"});
        // A LinkedList makes the constructor's get(idx) walk the nodes, which is cheap at this
        // size.
        return colorPairs;
    }
}
