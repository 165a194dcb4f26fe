/*
 * Paints an animated circuit-board-style picture on a black background. The constructor picks a
 * three-colour palette and turns the given pixel size into dozens of fixed coordinates and
 * lengths. onDraw then draws, in a fixed order, columns of random text, outlined and zigzag
 * traces, glowing lines that fan out to the edges and to the top and bottom centre, and filled
 * dots at line ends. One Path, one RectF and one stroke Paint are shared by every step. Each step
 * changes the paint's style, width, path effect or mask filter, so later steps inherit whatever
 * the earlier ones set.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class CircuitView extends BaseColorView {

    /**
     * Palette used as { text colour, second colour, stroke colour }: onDraw reads index 0 for the
     * text paint and index 2 for every stroke and dot.
     */
    public final String[] colors;

    public final float width, height;
    /**
     * Text-grid lengths, all derived from unit = width / 35; step is both the text size and the
     * vertical spacing between text rows.
     */
    public final float unit, step, tripleUnit, halfUnit, quarterUnit;
    public final float halfWidth, thirdWidth, quarterWidth, fifthWidth, seventhWidth, fifteenthWidth;
    public final float halfHeight, thirdHeight, quarterHeight, fifthHeight, sixthHeight, seventhHeight;

    public final Paint textPaint;
    /**
     * Unseeded, so each draw pass produces different text columns.
     */
    public final Random random;

    /**
     * Scratch objects reused on every draw; each path is reset before it is rebuilt, so nothing
     * from an earlier shape carries over.
     */
    public final RectF bounds;
    public final Path path;
    public final CornerPathEffect smallCorner;
    public final Paint strokePaint;
    public final BlurMaskFilter glowFilter;
    public final CornerPathEffect mediumCorner;
    public final CornerPathEffect largeCorner;

    /**
     * Positions and sizes as percentages of the view size, named by percent (widthPct35 is 35% of
     * the width). strokeWidthThin also serves as the radius of the small dots, and dotRadius as
     * the radius of the large ones.
     */
    public final float strokeWidthThin, widthPct35, heightPct56, heightPct64, widthPct15, heightPct55, widthPct29, heightPct43, widthPct24, widthPct6, widthPct21, widthPct20, heightPct47, widthPct8, heightPct35, heightPct54, widthPct34, heightPct46, widthPct80, widthPct81, heightPct50, widthPct91, heightPct52, widthPct65, widthPct89, widthPct69, widthPct61, widthPct59, widthPct87, widthPct55, widthPct49, widthPct51, widthPct47, widthPct44, strokeWidthMedium, widthPct75, heightPct53, heightPct37, widthPct14, heightPct42, widthPct7, heightPct34, dotRadius,
            widthPct67, widthPct86, widthPct70, widthPct77, heightPct45, widthPct83, heightPct49, widthPct72, heightPct48, heightPct51, widthPct52, widthPct45, heightPct44, widthPct54, widthPct40, widthPct66, widthPct48, widthPct33, heightPct65, heightPct62, heightPct57;

    public CircuitView(Context context, int width, int height, int index, String colorHashPart) {
        super(context);

        // A hash part is used only when index is exactly -1; every other case goes to the preset
        // list.
        if (index == -1 && colorHashPart != null) {

            // Builds three colour strings by passing a two-character prefix and colorHashPart to
            // ConcatTwo.concat, so the text and stroke colours differ only in that prefix; colours
            // 0 and 2 are later handed to Color.parseColor.
            colors = new String[] { ConcatTwo.concat("#1A", colorHashPart), "#000000", ConcatTwo.concat("#4D", colorHashPart) };

        } else {

            List<String[]> possibleColor = getPossibleColorList();
            // Any index outside the list, including -1 with a null hash part, falls back to entry
            // 0.
            if (possibleColor != null && index >= 0 && index < possibleColor.size()) {
                colors = possibleColor.get(index);
            } else {
                colors = possibleColor.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // The field width is a float, so these divisions keep fractions; for example, a width of
        // 1050 gives unit 30, step 60, tripleUnit 90, halfUnit 15 and quarterUnit 7.5.
        unit = this.width / 35;
        step = unit * 2;
        tripleUnit = unit * 3;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;
        halfWidth = this.width / 2;
        thirdWidth = this.width / 3f;
        quarterWidth = this.width / 4f;
        fifthWidth = this.width / 5f;
        seventhWidth = this.width / 7f;
        fifteenthWidth = this.width / 15f;
        halfHeight = this.height / 2f;
        thirdHeight = this.height / 3f;
        quarterHeight = this.height / 4f;
        fifthHeight = this.height / 5f;
        sixthHeight = this.height / 6f;
        seventhHeight = this.height / 7f;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[0]));
        // The text size equals step, the row spacing used by every column loop in onDraw, so
        // neighbouring rows sit one text height apart.
        textPaint.setTextSize(step);

        random = new Random();
        bounds = new RectF();
        path = new Path();
        // Corner radius for the outer left outline is a tenth of the width; mediumCorner and
        // largeCorner below scale with unit instead (2 and 3 units).
        smallCorner = new CornerPathEffect(this.width / 10);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // SOLID blur keeps each shape opaque and adds a 5-pixel blurred halo outside it; this
        // filter is attached only while the glowing lines are drawn.
        glowFilter = new BlurMaskFilter(5f, BlurMaskFilter.Blur.SOLID);
        mediumCorner = new CornerPathEffect(unit * 2);
        largeCorner = new CornerPathEffect(unit * 3);

        // strokeWidthThin is width / 100 (10.8 for a width of 1080), and strokeWidthMedium below
        // is half of that.
        strokeWidthThin = this.width / 100f;
        // From here on, width and height are the int parameters, not the float fields, so width *
        // 35 is multiplied as an int before the float division; for example, 1080 * 35 = 37800,
        // and 37800 / 100f = 378.0.
        widthPct35 = width * 35 / 100f;
        widthPct15 = width * 15 / 100f;
        widthPct14 = width * 14 / 100f;
        widthPct6 = width * 6 / 100f;
        widthPct29 = width * 29 / 100f;
        widthPct21 = width * 21 / 100f;
        widthPct20 = width * 20 / 100f;
        widthPct34 = width * 34 / 100f;
        strokeWidthMedium = this.width / 200f;
        widthPct80 = width * 80 / 100f;
        widthPct91 = width * 91 / 100f;
        widthPct81 = width * 81 / 100f;
        widthPct75 = width * 75 / 100f;
        widthPct69 = width * 69 / 100f;
        widthPct65 = width * 65 / 100f;
        widthPct61 = width * 61 / 100f;
        widthPct59 = width * 59 / 100f;
        widthPct55 = width * 55 / 100f;
        widthPct51 = width * 51 / 100f;
        widthPct47 = width * 47 / 100f;
        widthPct44 = width * 44 / 100f;
        widthPct87 = width * 87 / 100f;
        widthPct89 = width * 89 / 100f;
        widthPct49 = width * 49 / 100f;
        widthPct24 = width * 24 / 100f;
        widthPct7 = width * 7 / 100f;
        widthPct8 = width * 8 / 100f;
        // Radius of the large glow-line dots, 2% of the width, for example 21.6 for a width of
        // 1080.
        dotRadius = width * 2 / 100f;
        widthPct86 = width * 86 / 100f;
        widthPct70 = width * 70 / 100f;
        widthPct77 = width * 77 / 100f;
        widthPct67 = width * 67 / 100f;
        widthPct83 = width * 83 / 100f;
        widthPct72 = width * 72 / 100f;
        widthPct45 = width * 45 / 100f;
        widthPct40 = width * 40 / 100f;
        widthPct54 = width * 54 / 100f;
        widthPct66 = width * 66 / 100f;
        widthPct48 = width * 48 / 100f;
        widthPct33 = width * 33 / 100f;
        widthPct52 = width * 52 / 100f;
        heightPct56 = height * 56 / 100f;
        heightPct64 = height * 64 / 100f;
        heightPct43 = height * 43 / 100f;
        heightPct35 = height * 35 / 100f;
        heightPct50 = height * 50 / 100f;
        heightPct52 = height * 52 / 100f;
        heightPct47 = height * 47 / 100f;
        heightPct55 = height * 55 / 100f;
        heightPct53 = height * 53 / 100f;
        heightPct65 = height * 65 / 100f;
        heightPct62 = height * 62 / 100f;
        heightPct57 = height * 57 / 100f;
        heightPct54 = height * 54 / 100f;
        heightPct46 = height * 46 / 100f;
        heightPct37 = height * 37 / 100f;
        heightPct34 = height * 34 / 100f;
        heightPct42 = height * 42 / 100f;
        heightPct45 = height * 45 / 100f;
        heightPct49 = height * 49 / 100f;
        heightPct48 = height * 48 / 100f;
        heightPct51 = height * 51 / 100f;
        heightPct44 = height * 44 / 100f;
    }

    /**
     * Builds a new list of 22 palettes on each call; the position of an entry is the index the
     * constructor accepts, so reordering entries changes which palette an index selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // { textColor, secondColor, strokeColor }
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] { "#1A000000", "#4D000000", "#4D000000" }); //first item is default one
        list.add(new String[] { "#33000000", "#FFFFFF", "#33000000" });
        list.add(new String[] { "#3300FFFF", "#000000", "#3300FFFF" });
        list.add(new String[] { "#33FF0000", "#000000", "#33FF0000" });
        list.add(new String[] { "#33FFCD02", "#000000", "#33FFCD02" });
        list.add(new String[] { "#330BD318", "#000000", "#330BD318" });
        list.add(new String[] { "#3387CEFA", "#000000", "#3387CEFA" });
        list.add(new String[] { "#33b3ffb3", "#000000", "#33b3ffb3" });
        list.add(new String[] { "#33C86EDF", "#000000", "#33C86EDF" });
        list.add(new String[] { "#33808000", "#33808000", "#33808000" });
        list.add(new String[] { "#33F0A30A", "#000000", "#33F0A30A" });
        list.add(new String[] { "#33A04000", "#000000", "#33A04000" });
        list.add(new String[] { "#33CCCCCC", "#000000", "#33CCCCCC" });
        list.add(new String[] { "#3376608A", "#000000", "#3376608A" });
        list.add(new String[] { "#3387794E", "#000000", "#3387794E" });
        list.add(new String[] { "#33D80073", "#000000", "#33D80073" });
        list.add(new String[] { "#336D8764", "#000000", "#336D8764" });
        list.add(new String[] { "#33825A2C", "#000000", "#33825A2C" });
        list.add(new String[] { "#334d79ff", "#000000", "#334d79ff" });
        list.add(new String[] { "#33ff6600", "#000000", "#33ff6600" });
        list.add(new String[] { "#336A00FF", "#000000", "#336A00FF" });
        list.add(new String[] { "#331BA1E2", "#000000", "#331BA1E2" });
        return list;
    }

    /**
     * Returns true unconditionally; because the text columns come from an unseeded Random, each
     * redraw shows different text.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas black after the base class draws, so the palette never sets the
        // background.
        canvas.drawColor(Color.BLACK);

        // In these loops the variable x is really the text baseline's y coordinate. Each loop
        // draws one column at a fixed x, one row every step pixels from 0 up to a column-specific
        // limit. For example, with height 1920 and step 60, this loop stops below halfHeight 960
        // and draws rows at 0 through 900, 16 rows. The row at baseline 0 sits almost entirely
        // above the view.
        for (float x=0; x<halfHeight; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), 0, x, textPaint);

        // Different end limits give the columns ragged bottoms; this one stops above two thirds of
        // the height.
        for (float x=0; x<height-thirdHeight; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), fifteenthWidth, x, textPaint);

        // Only this column runs the full height.
        for (float x=0; x<this.height; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), seventhWidth - halfUnit, x, textPaint);

        // halfHeight + step allows one row more than the first column.
        for (float x=0; x<halfHeight+step; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), fifthWidth - quarterUnit, x, textPaint);

        // Runs tripleUnit past the middle, which is one or two rows more than the first column.
        for (float x=0; x<halfHeight+tripleUnit; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), quarterWidth + halfUnit, x, textPaint);

        for (float x=0; x<height-quarterHeight; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), thirdWidth, x, textPaint);

        // Shortest column, ending above a third of the height.
        for (float x=0; x<thirdHeight; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), thirdWidth + step + halfUnit, x, textPaint);

        // The remaining columns are placed symmetrically by offsets from halfWidth and from the
        // right edge (width minus a fraction).
        for (float x=0; x<height-thirdHeight; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), halfWidth - unit, x, textPaint);

        for (float x=0; x<height-seventhHeight; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), halfWidth + step - halfUnit, x, textPaint);

        for (float x=0; x<height-quarterHeight; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), width - thirdWidth - step, x, textPaint);

        // halfHeight - step allows one row fewer than the first column.
        for (float x=0; x<halfHeight-step; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), width - thirdWidth + halfUnit, x, textPaint);

        for (float x=0; x<height-quarterHeight; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), width - quarterWidth, x, textPaint);

        for (float x=0; x<height-sixthHeight; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), width - seventhWidth - unit - halfUnit, x, textPaint);

        for (float x=0; x<height-thirdHeight; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), width - seventhWidth + halfUnit, x, textPaint);

        for (float x=0; x<height-fifthHeight; x+=step)
            canvas.drawText(RandomText.appendRandom(random, 9, new StringBuilder("")), width - fifteenthWidth, x, textPaint);


        // Resets style and width on each pass, because the end of the previous pass leaves
        // strokePaint in FILL style with the medium width.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidthThin);
        // The stroke colour is parsed from colors[2] on every draw; all later strokes and dots use
        // it.
        strokePaint.setColor(Color.parseColor(colors[2]));

        // Left outline
        strokePaint.setPathEffect(smallCorner);
        // The shared path is cleared first, so the outline does not join onto the previous frame's
        // last path.
        path.reset();
        path.moveTo(widthPct35, heightPct56);
        path.lineTo(widthPct35, heightPct64);
        path.lineTo(widthPct15, heightPct64);
        path.lineTo(widthPct14, heightPct56);
        // Oval spanning 6% to 23% of the width and 43% to 56% of the height, so its centre x is
        // 14.5%. Android measures angles clockwise from the 3 o'clock position, so a start of 90°
        // is the bottom of the oval, and a 180° sweep runs through the left side to the top.
        bounds.set(widthPct6, heightPct43, width * 23 / 100f, heightPct56);
        // With forceMoveTo true, the arc starts a new contour instead of being joined by a line
        // from (14%, 56%); the following lineTo continues from the arc's top end at (14.5%, 43%).
        path.arcTo(bounds, 90f, 180f, true);
        path.lineTo(widthPct14, heightPct43);
        path.lineTo(widthPct15, heightPct35);
        path.lineTo(widthPct35, heightPct35);
        path.lineTo(widthPct35, heightPct43);
        canvas.drawPath(path, strokePaint);

        // Inner outline, built from two open paths joined by separate lines and a half-oval.
        strokePaint.setPathEffect(mediumCorner);
        path.reset();
        path.moveTo(widthPct29, heightPct50);
        // Subtracts 6% of the width from a height position, so the inset follows the view's width;
        // with 1080 x 1920, heightPct64 - widthPct6 is 1228.8 - 64.8 = 1164.
        path.lineTo(widthPct29, heightPct64 - widthPct6);
        path.lineTo(widthPct21, heightPct64 - widthPct6);
        path.lineTo(widthPct20, heightPct52);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(widthPct20, heightPct52, widthPct15, heightPct52, strokePaint);
        bounds.set(width * 12 / 100f, heightPct47, widthPct20, heightPct52);
        // useCenter is false, so only the left half of the oval's curve is stroked, from the
        // bottom at 52% to the top at 47%, closing the inner outline's left end.
        canvas.drawArc(bounds, 90f, 180f, false, strokePaint);
        canvas.drawLine(widthPct20, heightPct47, widthPct15, heightPct47, strokePaint);
        path.reset();
        path.moveTo(widthPct20, heightPct47);
        path.lineTo(widthPct21, heightPct35 + widthPct6);
        path.lineTo(widthPct29, heightPct35 + widthPct6);
        path.lineTo(widthPct29, heightPct50);
        canvas.drawPath(path, strokePaint);

        // Without a path effect, this path keeps sharp corners, giving the pointed tip at (91%,
        // 50%).
        strokePaint.setPathEffect(null);
        path.reset();
        // Starting strokeWidthMedium past 34% places the line just right of the outline's right
        // side at 35%.
        path.moveTo(widthPct34 + strokeWidthMedium, heightPct43);
        path.lineTo(widthPct80, heightPct43);
        path.lineTo(widthPct91, heightPct50);
        path.lineTo(widthPct81, heightPct55);
        canvas.drawPath(path, strokePaint);

        // Right trace
        strokePaint.setPathEffect(largeCorner);
        path.reset();
        path.moveTo(widthPct81, heightPct55);
        path.lineTo(width * 79 / 100f, heightPct53);
        path.lineTo(widthPct75, heightPct56);
        path.lineTo(widthPct69, heightPct52);
        path.lineTo(widthPct65, heightPct56);
        path.lineTo(widthPct61, heightPct52);
        // The zigzag is drawn in separate paths, with straight drawLine pieces between them; the
        // large corner effect rounds bends only inside each path, so the straight pieces stay
        // straight.
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(widthPct61, heightPct52, widthPct59, heightPct52, strokePaint);
        path.reset();
        path.moveTo(widthPct59, heightPct52);
        path.lineTo(widthPct55, heightPct56);
        path.lineTo(widthPct51, heightPct52);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(widthPct51, heightPct52, widthPct47, heightPct52, strokePaint);
        path.reset();
        path.moveTo(widthPct47, heightPct52);
        path.lineTo(widthPct44, heightPct56);
        canvas.drawPath(path, strokePaint);
        // The bottom edge returns to the starting x of the top line, closing the shape opposite
        // (34%, 43%).
        canvas.drawLine(widthPct44, heightPct56, widthPct34 + strokeWidthMedium, heightPct56, strokePaint);

        // Glowing lines
        strokePaint.setPathEffect(null);
        // A slightly thicker stroke than strokeWidthThin; the glow filter set next applies to
        // every draw until it is cleared before the dots.
        strokePaint.setStrokeWidth(width / 175f);
        strokePaint.setMaskFilter(glowFilter);
        // Both lines run from the shape's tip region to the right edge (x = width).
        canvas.drawLine(widthPct91, heightPct50, width, heightPct50, strokePaint);
        canvas.drawLine(widthPct87, heightPct52, width, height * 60 / 100f, strokePaint);

        // Lines from the right side to the bottom center
        path.reset();
        // Every line in this group ends at the bottom centre (halfWidth, height).
        path.moveTo(widthPct81, heightPct55);
        path.lineTo(widthPct89, heightPct65);
        path.lineTo(halfWidth, height);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(widthPct75, heightPct55, halfWidth, height, strokePaint);
        canvas.drawLine(widthPct65, heightPct55, halfWidth, height, strokePaint);
        canvas.drawLine(widthPct49, heightPct52, halfWidth, height, strokePaint);
        canvas.drawLine(widthPct34, heightPct62, halfWidth, height, strokePaint);
        canvas.drawLine(widthPct24, heightPct64, halfWidth, height, strokePaint);

        // Lines from the left side to the bottom center and the left edge
        path.reset();
        // Same fan toward the bottom centre from the left outline, plus four short lines to the
        // left edge (x = 0).
        path.moveTo(widthPct15, heightPct62);
        path.lineTo(widthPct7, heightPct65);
        path.lineTo(halfWidth, height);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(widthPct14, heightPct57, 0, heightPct64, strokePaint);
        canvas.drawLine(widthPct8, heightPct54, 0, height * 59 / 100f, strokePaint);
        canvas.drawLine(widthPct8, heightPct46, 0, height * 41 / 100f, strokePaint);
        canvas.drawLine(widthPct6, heightPct50, 0, heightPct50, strokePaint);

        // Lines to the top center and the left edge
        path.reset();
        // Top-half counterpart: these lines end at the top centre (halfWidth, 0) or at the left
        // edge.
        path.moveTo(widthPct15, heightPct37);
        path.lineTo(widthPct7, heightPct34);
        path.lineTo(halfWidth, 0);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(widthPct14, heightPct42, 0, heightPct37, strokePaint);
        canvas.drawLine(widthPct75, heightPct43, halfWidth, 0, strokePaint);
        canvas.drawLine(widthPct65, heightPct43, halfWidth, 0, strokePaint);
        canvas.drawLine(widthPct49, heightPct43, halfWidth, 0, strokePaint);
        canvas.drawLine(widthPct34, heightPct37, halfWidth, 0, strokePaint);
        canvas.drawLine(widthPct24, heightPct35, halfWidth, 0, strokePaint);

        // Lines to the right edge and the top center
        canvas.drawLine(widthPct87, heightPct47, width, height * 39 / 100f, strokePaint);
        path.reset();
        // Starts at the top corner of the pointed shape, so this line leaves exactly where the
        // upper straight line ended.
        path.moveTo(widthPct80, heightPct43);
        path.lineTo(widthPct89, heightPct34);
        path.lineTo(halfWidth, 0);
        canvas.drawPath(path, strokePaint);

        // Dots at the line ends
        strokePaint.setMaskFilter(null);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(widthPct80, heightPct43, dotRadius, strokePaint);
        canvas.drawCircle(widthPct75, heightPct43, dotRadius, strokePaint);
        canvas.drawCircle(widthPct65, heightPct43, dotRadius, strokePaint);
        canvas.drawCircle(widthPct49, heightPct43, dotRadius, strokePaint);
        canvas.drawCircle(widthPct34, heightPct37, dotRadius, strokePaint);
        canvas.drawCircle(widthPct24, heightPct35, dotRadius, strokePaint);
        canvas.drawCircle(widthPct87, heightPct47, dotRadius, strokePaint);
        canvas.drawCircle(widthPct14, heightPct42, dotRadius, strokePaint);
        canvas.drawCircle(widthPct6, heightPct50, dotRadius, strokePaint);
        canvas.drawCircle(widthPct8, heightPct46, dotRadius, strokePaint);
        canvas.drawCircle(widthPct8, heightPct54, dotRadius, strokePaint);
        canvas.drawCircle(widthPct14, heightPct57, dotRadius, strokePaint);
        canvas.drawCircle(widthPct15, heightPct62, dotRadius, strokePaint);
        canvas.drawCircle(widthPct24, heightPct64, dotRadius, strokePaint);
        canvas.drawCircle(widthPct65, heightPct55, dotRadius, strokePaint);
        canvas.drawCircle(widthPct75, heightPct55, dotRadius, strokePaint);
        canvas.drawCircle(widthPct34, heightPct62, dotRadius, strokePaint);
        canvas.drawCircle(widthPct81, heightPct55, dotRadius, strokePaint);
        canvas.drawCircle(widthPct87, heightPct52, dotRadius, strokePaint);
        canvas.drawCircle(widthPct91, heightPct50, dotRadius, strokePaint);
        canvas.drawCircle(widthPct49, heightPct52, dotRadius, strokePaint);
        canvas.drawCircle(widthPct15, heightPct37, dotRadius, strokePaint);

        // Back to stroking, at half the thin width, for the short detail traces inside the central
        // shape, between 33% and 86% of the width and 44% and 55% of the height.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidthMedium);
        path.reset();
        path.moveTo(widthPct86, heightPct50);
        path.lineTo(widthPct80, heightPct47);
        path.lineTo(widthPct70, heightPct47);
        canvas.drawPath(path, strokePaint);
        // Several separate parallel dashes run at the same slant between about 69% and 83% of the
        // width.
        canvas.drawLine(widthPct77, heightPct45, widthPct67, heightPct45, strokePaint);
        canvas.drawLine(widthPct83, heightPct50, widthPct75, heightPct53, strokePaint);
        canvas.drawLine(widthPct80, heightPct49, widthPct72, heightPct52, strokePaint);
        canvas.drawLine(widthPct77, heightPct48, widthPct69, heightPct51, strokePaint);

        path.reset();
        path.moveTo(widthPct70, heightPct46);
        path.lineTo(width * 60 / 100f, heightPct46);
        path.lineTo(widthPct55, heightPct44);
        path.lineTo(widthPct45, heightPct44);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(widthPct65, heightPct48);
        path.lineTo(widthPct55, heightPct48);
        path.lineTo(width * 50 / 100f, heightPct50);
        path.lineTo(widthPct40, heightPct50);
        canvas.drawPath(path, strokePaint);
        path.reset();
        // This path starts on the previous one's horizontal run at 50% height and branches off to
        // the right.
        path.moveTo(widthPct54, heightPct50);
        path.lineTo(width * 62 / 100f, heightPct50);
        path.lineTo(widthPct66, heightPct52);
        canvas.drawPath(path, strokePaint);
        path.reset();
        // The next four paths mirror each other around the middle: the tops and bottoms bend
        // toward 44%, 49%, 50% and 55% of the height at x 33%.
        path.moveTo(widthPct48, heightPct46);
        path.lineTo(widthPct35, heightPct46);
        path.lineTo(widthPct33, heightPct44);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(widthPct48, heightPct47);
        path.lineTo(widthPct35, heightPct47);
        path.lineTo(widthPct33, heightPct49);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(widthPct45, heightPct52);
        path.lineTo(widthPct35, heightPct52);
        path.lineTo(widthPct33, heightPct50);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(widthPct45, heightPct53);
        path.lineTo(widthPct35, heightPct53);
        path.lineTo(widthPct33, heightPct55);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(widthPct52, heightPct46);
        path.lineTo(widthPct48, heightPct48);
        path.lineTo(widthPct40, heightPct48);
        canvas.drawPath(path, strokePaint);

        // Small filled dots with radius strokeWidthThin mark both ends of each detail trace. The
        // paint is left in FILL style with no path effect, and the next pass resets it at the
        // start of the stroke section.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(widthPct86, heightPct50, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct70, heightPct47, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct77, heightPct45, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct67, heightPct45, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct83, heightPct50, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct75, heightPct53, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct80, heightPct49, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct72, heightPct52, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct77, heightPct48, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct69, heightPct51, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct70, heightPct46, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct45, heightPct44, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct65, heightPct48, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct40, heightPct50, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct54, heightPct50, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct66, heightPct52, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct48, heightPct46, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct33, heightPct44, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct48, heightPct47, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct33, heightPct49, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct45, heightPct52, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct33, heightPct50, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct45, heightPct53, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct33, heightPct55, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct52, heightPct46, strokeWidthThin, strokePaint);
        canvas.drawCircle(widthPct40, heightPct48, strokeWidthThin, strokePaint);
    }
}
