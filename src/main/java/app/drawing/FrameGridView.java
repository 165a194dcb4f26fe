/*
 * Draws a decorative pattern on a black background: eight nested rectangular frames inset by
 * multiples of a fortieth of the view size, a black block over the center, a wide dashed ring, and
 * pairs of small offset squares around the center. The constructor fixes a three-color set and
 * computes the grid units once from the given width and height. onDraw then reuses one Paint and
 * one RectF for every shape, so each shape sets the paint state and bounds it needs just before
 * drawing. colors[0] styles the frames, colors[1] the ring and colors[2] the squares.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class FrameGridView extends BaseColorView {

    /**
     * Reconfigured several times per frame for color, style, width and path effect, and never
     * reset between sections, so their order matters: the black block relies on the null path
     * effect that the frame section set.
     */
    public Paint strokePaint;
    /**
     * Scratch rectangle that is overwritten before every draw call; its value between calls
     * carries no meaning.
     */
    public RectF bounds;
    public Paint outlinePaint;
    /**
     * Three color strings handed to Color.parseColor: index 0 for the frames, 1 for the ring, 2
     * for the small squares.
     */
    public String[] colors;

    public int width;
    public int height;
    public int centerX;
    public int centerY;
    /**
     * Grid units are a fortieth of width and height by integer division, so 1080 x 1920 gives unit
     * 27 and unitY 48; below 40 pixels a unit is 0 and the shapes built on it collapse.
     */
    public int unit;
    public int unitY;
    /**
     * Dash pattern of 3 pixels drawn and 65 skipped, phase 1, applied only to the ring.
     */
    public DashPathEffect dashEffect;

    public FrameGridView(Context context, int width, int height, int colorPosition, String specifiedColor, boolean bright) {
        super(context);
        // Only -1 together with a non-null color takes the custom branch; every other combination
        // reads the palette.
        if (colorPosition == -1 &&
                specifiedColor != null) {
            // Each entry passes the same color to ConcatTwo.concat with a different leading pair;
            // the middle entry gets the largest pair in both variants, as in the palette.
            String dark = ConcatTwo.concat("#33",
                    specifiedColor);
            String mid = ConcatTwo.concat("#4D",
                    specifiedColor);
            String light = ConcatTwo.concat("#26",
                    specifiedColor);


            this.colors = new String[]{
                    dark, mid, light
            };
            // The bright variant builds a second array with higher pairs and replaces the first
            // one.
            if (bright) {
                dark = ConcatTwo.concat("#73",
                        specifiedColor);
                mid = ConcatTwo.concat("#80",
                        specifiedColor);
                light = ConcatTwo.concat("#66",
                        specifiedColor);
                this.colors = new String[]{
                        dark, mid, light
                };
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any index outside the palette, including -1 with a null color, falls back to entry
            // 0.
            if (colorList == null || colorPosition < 0 || colorPosition >= colorList.size()) {
                //pick first one if color is off range.
                colorPosition = 0;
            }
            this.colors = colorList.get(colorPosition);
        }


        this.width = width;
        this.height = height;
        this.unit = width / 40;
        this.unitY = height / 40;

        this.centerX = width / 2;
        this.centerY = height / 2;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bounds = new RectF();
        new RectF();

        float[] intervals = new float[]{3f, 65f};
        dashEffect = new DashPathEffect(intervals, 1f);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty entries, each one RGB value at three alpha levels (0x26, 0x33, 0x1A) in the order
        // colors[0..2] is used.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FFCD02", "#33FFCD02", "#1AFFCD02"});
        list.add(new String[]{"#26FF0000", "#33FF0000", "#1AFF0000"});
        list.add(new String[]{"#260BD318", "#330BD318", "#1A0BD318"});
        list.add(new String[]{"#2687CEFA", "#3387CEFA", "#1A87CEFA"});
        list.add(new String[]{"#2601FDD7", "#3301FDD7", "#1A01FDD7"});
        list.add(new String[]{"#26FF2D55", "#33FF2D55", "#1AFF2D55"});
        list.add(new String[]{"#26C86EDF", "#33C86EDF", "#1AC86EDF"});
        list.add(new String[]{"#26808000", "#33808000", "#1A808000"});
        list.add(new String[]{"#26F0A30A", "#33F0A30A", "#1AF0A30A"});
        list.add(new String[]{"#26A04000", "#33A04000", "#1AA04000"});
        list.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#1ACCCCCC"});
        list.add(new String[]{"#2676608A", "#3376608A", "#1A76608A"});
        list.add(new String[]{"#2687794E", "#3387794E", "#1A87794E"});
        list.add(new String[]{"#26D80073", "#33D80073", "#1AD80073"});
        list.add(new String[]{"#266D8764", "#336D8764", "#1A6D8764"});
        list.add(new String[]{"#26825A2C", "#33825A2C", "#1A825A2C"});
        list.add(new String[]{"#264d79ff", "#334d79ff", "#1A4d79ff"});
        list.add(new String[]{"#26ff6600", "#33ff6600", "#1Aff6600"});
        list.add(new String[]{"#266A00FF", "#336A00FF", "#1A6A00FF"});
        list.add(new String[]{"#261BA1E2", "#331BA1E2", "#1A1BA1E2"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears to black before any shape, so nothing from the previous frame remains.
        canvas.drawColor(Color.BLACK);

        // Frames shrink inward by 2, 6, 9, 11 and then fractional units; x uses unit and y uses
        // unitY, so the frames follow the view's aspect ratio.
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setPathEffect(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        // A quarter unit, again by integer division: unit 27 gives a 6-pixel stroke.
        strokePaint.setStrokeWidth((unit / 4));
        //draw all the square line.
        bounds.set(unit * 2, unitY * 2, width - unit * 2, height - unitY * 2);
        canvas.drawRect(bounds, strokePaint);

        bounds.set(unit * 6, unitY * 6, width - unit * 6, height - unitY * 6);
        canvas.drawRect(bounds, strokePaint);

        bounds.set(unit * 9, unitY * 9, width - unit * 9, height - unitY * 9);
        canvas.drawRect(bounds, strokePaint);


        bounds.set(unit * 11, unitY * 11, width - unit * 11, height - unitY * 11);
        canvas.drawRect(bounds, strokePaint);
        // The fractional insets multiply before dividing, which keeps the fraction: unit 27 gives
        // 27*51/4 = 344, where 27*(51/4) would give 324. The right and bottom edges come from
        // IntMath.scaleOffset with the same factor and divisor and the full size.
        bounds.set(unit * 51 / 4, unitY * 51 / 4, IntMath.scaleOffset(unit, 51, 4, width), IntMath.scaleOffset(unitY, 51, 4, height));
        canvas.drawRect(bounds, strokePaint);
        bounds.set(unit * 57 / 4, unitY * 57 / 4, IntMath.scaleOffset(unit, 57, 4, width), IntMath.scaleOffset(unitY, 57, 4, height));
        canvas.drawRect(bounds, strokePaint);
        bounds.set(unit * 31 / 2, unitY * 31 / 2, IntMath.scaleOffset(unit, 31, 2, width), IntMath.scaleOffset(unitY, 31, 2, height));
        canvas.drawRect(bounds, strokePaint);
        bounds.set(unit * 33 / 2, unitY * 33 / 2, IntMath.scaleOffset(unit, 33, 2, width), IntMath.scaleOffset(unitY, 33, 2, height));
        canvas.drawRect(bounds, strokePaint);

        // This filled black rectangle, inset 16 units, is drawn after the frames, so it paints
        // over anything already drawn inside its bounds.
        strokePaint.setColor(Color.parseColor("#000000"));
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setStrokeWidth((unit / 5));
        bounds.set(unit * 16, unitY * 16, width - unit * 16, height - unitY * 16);
        canvas.drawRect(bounds, strokePaint);

        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setPathEffect(dashEffect);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke is wider than the ring's radius: at height 1920 the radius is 640 and the
        // stroke 960 + 274 = 1234. It therefore spans from about 23 to 1257 pixels from the
        // center, and the short dashes show as thin radial bands.
        strokePaint.setStrokeWidth(height / 2 +
                height / 7);
        bounds.set(centerX - (height / 3),
                centerY - (height / 3),
                centerX + (height / 3),
                centerY + (height / 3));
        canvas.drawArc(bounds, 0, 360, false, strokePaint);
        //middle outline square
        outlinePaint.setStyle(Paint.Style.STROKE);
        // Squares use unit on both axes, unlike the frames, so they keep their shape whatever the
        // aspect ratio.
        outlinePaint.setStrokeWidth((unit / 5));

        outlinePaint.setColor(Color.parseColor(colors[2]));
        bounds.set(centerX, centerY, centerX + unit / 2, centerY + unit / 2);
        canvas.drawRect(bounds, outlinePaint);
        bounds.set(centerX, centerY, centerX + unit / 2, centerY + unit / 2);
        canvas.drawRect(bounds, outlinePaint);
        bounds.set(centerX - unit * 2, centerY - unit * 2, centerX - unit, centerY - unit);
        canvas.drawRect(bounds, outlinePaint);
        bounds.set(centerX + unit, centerY - unit * 2, centerX + unit * 3 / 2, IntMath.scaleOffset(unit, 3, 2, centerY));
        canvas.drawRect(bounds, outlinePaint);
        bounds.set(centerX + unit, centerY + unit * 2, centerX + unit * 2, centerY + unit * 3);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX - unit * 8, centerY + unit * 8, centerX - unit * 2, centerY + unit * 2);
        canvas.drawRect(bounds, outlinePaint);
        // The copy is shifted a third unit right and a full unit up; the later pairs shift right
        // by a third unit but up by only half a unit.
        bounds.set(centerX - unit * 8 + unit / 3, centerY + unit * 7, centerX - unit * 2 + unit / 3, centerY + unit);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX - unit, centerY + unit * 11, centerX + unit * 3, centerY + unit * 15);
        canvas.drawRect(bounds, outlinePaint);
        bounds.set(centerX - unit + unit / 3, centerY + unit * 11 - unit / 2, centerX + unit * 3 + unit / 3, centerY + unit * 15 - unit / 2);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX + unit * 3, centerY - unit, centerX + unit * 8, centerY + unit * 4);
        canvas.drawRect(bounds, outlinePaint);
        bounds.set(centerX + unit * 3 + unit / 3, centerY - unit - unit / 2, centerX + unit * 8 + unit / 3, centerY + unit * 4 - unit / 2);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX - unit * 2, centerY - unit * 15, centerX + unit * 8, centerY - unit * 5);
        canvas.drawRect(bounds, outlinePaint);
        bounds.set(centerX - unit * 2 + unit / 3, centerY - unit * 15 - unit / 2, centerX + unit * 8 + unit / 3, centerY - unit * 5 - unit / 2);
        canvas.drawRect(bounds, outlinePaint);

        bounds.set(centerX - unit * 15, centerY - unit * 11, centerX - unit * 9, centerY - unit * 5);
        canvas.drawRect(bounds, outlinePaint);
        bounds.set(centerX - unit * 15 + unit / 3, centerY - unit * 11 - unit / 2, centerX - unit * 9 + unit / 3, centerY - unit * 5 - unit / 2);
        canvas.drawRect(bounds, outlinePaint);
    }

    /**
     * Returns true for every instance, whatever colors or sizes were given.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
