/*
 * Draws a full-view mosaic of straight-edged outlines on a black background, each stroked in a
 * color picked at random from a small hex palette, then stamps three passes of dots at a fixed
 * list of points. The constructor fixes the palette, turns percentages of the width and height
 * into pixel coordinates once, and builds the paints, effects and the single Path that onDraw
 * reuses. onDraw resets strokePaint's stroke settings at its start and clears its mask filter at
 * its end, so each pass starts from the same paint state apart from color, which every outline
 * sets anew. Every vertex is a percentage of the constructor's size, so the pattern scales with
 * the width and height passed in.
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
import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * All geometry is stored as precomputed pixel values, so onDraw does no layout math beyond a few
 * inline fractions, such as 24.5% of a side, that have no field of their own.
 */
public class MosaicView extends BaseColorView {

    /**
     * Palette read by onDraw: either eight entries built from singleColorHex or one three-entry
     * set from getPossibleColorList. The built-in sets hold six-digit hex strings without '#',
     * which onDraw supplies through the builder it passes to ColorPaintUtils. It must not be
     * empty, because randomIndex takes a modulo by its length.
     */
    public final String[] colors;
    /**
     * View size stored as floats from the int constructor arguments; the coordinate fields below
     * are computed from the int parameters, not from these fields.
     */
    public final float width;
    public final float height;
    /**
     * One eightieth of the width. With width 800 it is 10, which becomes the dot radius, a corner
     * radius of 20 through cornerEffect, and a stroke width of 1.25.
     */
    public final float unit;

    /**
     * Horizontal positions at the named percentage of the width, e.g. xAt15 is 120 for width 800,
     * and xAt100 is the right edge. They are final and set once, so they keep the constructor's
     * size even if the view is later laid out at another size.
     */
    public final float xAt10;
    public final float xAt15;
    public final float xAt20;
    public final float xAt22;
    public final float xAt25;
    public final float xAt28;
    public final float xAt30;
    public final float xAt35;
    public final float xAt40;
    public final float xAt50;
    public final float xAt55;
    public final float xAt59;
    public final float xAt60;
    public final float xAt65;
    public final float xAt70;
    public final float xAt75;
    public final float xAt80;
    public final float xAt85;
    public final float xAt90;
    public final float xAt100;

    /**
     * Vertical positions at the named percentage of the height, e.g. yAt59 is 708 for height 1200,
     * and yAt100 is the bottom edge.
     */
    public final float yAt5;
    public final float yAt7;
    public final float yAt10;
    public final float yAt12;
    public final float yAt15;
    public final float yAt16;
    public final float yAt19;
    public final float yAt22;
    public final float yAt25;
    public final float yAt30;
    public final float yAt35;
    public final float yAt40;
    public final float yAt45;
    public final float yAt50;
    public final float yAt59;
    public final float yAt60;
    public final float yAt60Alias; // same value as yAt60
    public final float yAt70;
    public final float yAt73;
    public final float yAt75;
    public final float yAt80;
    public final float yAt85;
    public final float yAt90;
    public final float yAt95;
    public final float yAt100;

    /**
     * Rounds the corners of each stroked outline; attached to strokePaint at the start of every
     * onDraw.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Opaque black fill used only to paint bounds as the background before any outline is stroked.
     */
    public final Paint fillPaint;
    /**
     * Anti-aliased paint shared by every outline and dot. onDraw changes its style, width, cap,
     * effect, color and mask filter in sequence, so the order of those setter calls decides what
     * each draw looks like.
     */
    public final Paint strokePaint;
    /**
     * Used only for the third dot pass. Its radius is a fixed 8 pixels, unlike the other sizes,
     * which scale with unit.
     */
    public final BlurMaskFilter blurMask;
    /**
     * Spans (0,0) to (width,height) from the float fields, so the black background covers the size
     * given to the constructor.
     */
    public final RectF bounds;

    /**
     * One Path reused for all outlines. Each block calls reset() first; without it, new segments
     * would be appended to the previous shape and the earlier shape would be stroked again in the
     * new color.
     */
    public final Path path;

    /**
     * Returns a palette index in 0..colors.length-1. nextInt gives 0..maxExclusive-1, adding 1
     * shifts that to 1..maxExclusive, and the modulo wraps it back into range. With maxExclusive 7
     * and a three-entry palette, draws 0..6 become 1,2,0,1,2,0,1, so index 1 comes up three times
     * in seven. With the eight-entry palette the results are 1..7, so index 0 is never returned. A
     * new Random is created on every call.
     */
    public int randomIndex(int maxExclusive) {
        // maxExclusive must be positive, since Random.nextInt throws IllegalArgumentException
        // otherwise, and colors.length must be non-zero for the modulo.
        return (new Random().nextInt(maxExclusive) + 1) % colors.length;
    }

    /**
     * Computes everything onDraw needs: the palette, the percentage coordinates and the paints.
     * colorSelected -1 together with a non-null singleColorHex selects the derived eight-entry
     * palette. Every other combination indexes the built-in sets.
     */
    public MosaicView(
            Context context,
            int width,
            int height,
            int colorSelected,
            String singleColorHex)
    {
        // super(context) must run first. getPossibleColorList is then called from this constructor
        // as an overridable method, so a subclass override runs before that subclass's own field
        // initializers.
        super(context);

        this.width = width;
        this.height = height;
        // Divides the float field, so the result is not truncated: width 100 gives unit 1.25
        // rather than 1.
        this.unit = this.width / 80f;

        // Only this exact combination takes the single-color path. colorSelected -1 with a null
        // hex falls through to the else branch and, being negative, gets set 0.
        if (colorSelected == -1 && singleColorHex != null) {
            // Eight entries, each produced by ConcatTwo.concat from a two-character prefix and
            // singleColorHex. Entries 3 and 7 use the same prefix, so they are the same string.
            // For this length randomIndex never returns 0, so no outline uses entry 0, and the
            // second dot pass uses entry 4.
            this.colors = new String[] {
                    ConcatTwo.concat("20", singleColorHex),
                    ConcatTwo.concat("30", singleColorHex),
                    ConcatTwo.concat("59", singleColorHex),
                    ConcatTwo.concat("66", singleColorHex),
                    ConcatTwo.concat("73", singleColorHex),
                    ConcatTwo.concat("19", singleColorHex),
                    ConcatTwo.concat("48", singleColorHex),
                    ConcatTwo.concat("66", singleColorHex),
            };
        } else {
            // Uses this class's four sets unless a subclass overrides the method.
            final List<String[]> colorSets = getPossibleColorList();
            final String[] colors;

            // Any index outside 0..size-1 falls back to set 0, for example colorSelected 7 with
            // four sets or any negative value.
            if (colorSets == null || (colorSelected < 0) || (colorSelected >= colorSets.size())) {
                colors = colorSets.get(0);
            } else {
                // colorSelected 2, for example, selects the third set added by
                // getPossibleColorList.
                colors = colorSets.get(colorSelected);
            }

            // The local variable shadows the field; this is the only write of the final field on
            // this branch.
            this.colors = colors;
        }

        // Fixed fractions of the view's width and height
        this.xAt10 = width * 10 / 100f;
        // width is the int parameter here, so the multiplication is integer math before the float
        // division. Width 1080 gives 1080 * 15 = 16200, then 16200 / 100f = 162.0.
        this.xAt15 = width * 15 / 100f;
        this.xAt20 = width * 20 / 100f;
        this.xAt22 = width * 22 / 100f;
        this.xAt25 = width * 25 / 100f;
        this.xAt28 = width * 28 / 100f;
        this.xAt30 = width * 30 / 100f;
        this.xAt35 = width * 35 / 100f;
        this.xAt40 = width * 40 / 100f;
        this.xAt50 = width * 50 / 100f;
        this.xAt55 = width * 55 / 100f;
        this.xAt59 = width * 59 / 100f;
        this.xAt60 = width * 60 / 100f;
        this.xAt65 = width * 65 / 100f;
        this.xAt70 = width * 70 / 100f;
        this.xAt75 = width * 75 / 100f;
        this.xAt80 = width * 80 / 100f;
        this.xAt85 = width * 85 / 100f;
        this.xAt90 = width * 90 / 100f;
        // Works out to the full width, used wherever a vertex lies on the right edge.
        this.xAt100 = width * 100 / 100f;

        // Same pattern for the height: height 1200 gives 1200 * 5 = 6000, then 6000 / 100f = 60.0.
        this.yAt5 = height * 5 / 100f;
        this.yAt7 = height * 7 / 100f;
        this.yAt10 = height * 10 / 100f;
        this.yAt12 = height * 12 / 100f;
        this.yAt15 = height * 15 / 100f;
        this.yAt16 = height * 16 / 100f;
        this.yAt19 = height * 19 / 100f;
        this.yAt22 = height * 22 / 100f;
        this.yAt25 = height * 25 / 100f;
        this.yAt30 = height * 30 / 100f;
        this.yAt35 = height * 35 / 100f;
        this.yAt40 = height * 40 / 100f;
        this.yAt45 = height * 45 / 100f;
        this.yAt50 = height * 50 / 100f;
        this.yAt59 = height * 59 / 100f;
        this.yAt60 = height * 60 / 100f;
        // Paths and dots below use this and yAt60 interchangeably. Changing only one of the two
        // initializers would split vertices that now coincide.
        this.yAt60Alias = this.yAt60;
        this.yAt70 = height * 70 / 100f;
        this.yAt73 = height * 73 / 100f;
        this.yAt75 = height * 75 / 100f;
        this.yAt80 = height * 80 / 100f;
        this.yAt85 = height * 85 / 100f;
        this.yAt90 = height * 90 / 100f;
        this.yAt95 = height * 95 / 100f;
        this.yAt100 = height * 100 / 100f;

        // Created once and attached to strokePaint only for the third dot pass. NORMAL blurs both
        // inside and outside each disc's edge.
        blurMask = new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL);
        // Radius 2 × unit, e.g. 20 px for width 800.
        cornerEffect = new CornerPathEffect(2f * this.unit);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);

        bounds = new RectF(0f, 0f, this.width, this.height);

        path = new Path();

        // Only the anti-alias flag is set here. Style, width, cap, effect and color are applied in
        // onDraw.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Unconditionally true. Each onDraw call picks fresh random colors, so each redraw shows a
     * different coloring of the same geometry.
     */
    @Override
    public boolean isAnimated()
    {
        return true;
    }

    /**
     * Builds a new list of four three-entry hex palettes on each call, and the constructor picks
     * one by colorSelected. Each set repeats its first entry as its third. With randomIndex
     * returning index 1 three times in seven and indices 0 and 2 twice each, the first color is
     * stroked with probability four in seven and the second three in seven.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> outList = new LinkedList<>();

        // Set 0 is also the fallback for any out-of-range colorSelected; its three entries are
        // identical.
        outList.add(new String[] { "000000", "000000", "000000", });
        outList.add(new String[] { "bf491f", "f7a98d", "bf491f", });
        outList.add(new String[] { "276652", "83ccb4", "276652", });
        outList.add(new String[] { "85527a", "ebabdd", "85527a", });

        return outList;
    }

    /**
     * Paints the black background, makes ninety drawPath calls in sequence, each with a freshly
     * random color, then draws three passes of dots. Later draws cover earlier ones, so where
     * strokes overlap the later outline's color shows, and the dots sit on top of everything.
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        // BaseColorView draws first. The opaque black rectangle right after covers bounds, so
        // anything it draws within bounds is painted over.
        super.onDraw(canvas);
        canvas.drawRect(bounds, fillPaint);

        // Common paint setup
        strokePaint.setStrokeWidth(this.unit / 8);
        // Must be set on every pass: the dot section at the end of the previous onDraw leaves the
        // paint in FILL style, which would otherwise fill the outlines instead of stroking them.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // Attaches cornerEffect, so the sharp triangle tips are rounded with radius 2 × unit.
        strokePaint.setPathEffect(cornerEffect);

        // randomIndex already reduces its result modulo colors.length, so the index is valid for
        // both the three- and the eight-entry palettes. Each call passes a fresh builder starting
        // with '#' together with the chosen entry.
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);

        // first triangle
        path.reset();
        // First outline, with vertices as width/height percentages (0,0), (15%,10%), (0,15%); for
        // 800×1200 that is (0,0), (120,120), (0,180). close() adds the edge back to the start.
        // Every following block repeats this pattern: color, reset, moveTo, lineTo calls, close,
        // drawPath.
        path.moveTo(0, 0);
        path.lineTo(xAt15, yAt10);
        path.lineTo(0, yAt15);
        path.close();
        canvas.drawPath(path, strokePaint);


        // second
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (15%,10%), (22%,0), (0,0): shares two vertices with the first outline, so their strokes
        // meet on the edge between them.
        path.moveTo(xAt15, yAt10);
        path.lineTo(xAt22, 0);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // third
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (15%,10%), (22%,12%), (0,15%). The point (22%,12%), or (176,144) at 800×1200, is reused
        // by many later outlines, so editing xAt22 or yAt12 moves all of them together.
        path.moveTo(xAt15, yAt10);
        path.lineTo(xAt22, yAt12);
        path.lineTo(0, yAt15);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 4th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (22%,12%), (15%,10%), (22%,0). Vertex order only sets where the stroke starts; the
        // outline looks the same in either winding.
        path.moveTo(xAt22, yAt12);
        path.lineTo(xAt15, yAt10);
        path.lineTo(xAt22, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 5th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        path.moveTo(xAt22, yAt12);
        // (22%,12%), (30%,5%), (22%,0); (30%,5%) is (240,60) at 800×1200.
        path.lineTo(xAt30, yAt5);
        path.lineTo(xAt22, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 6th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (30%,5%), (40%,0), (22%,0): the top-edge triangle between 22% and 40% of the width.
        path.moveTo(xAt30, yAt5);
        path.lineTo(xAt40, 0);
        path.lineTo(xAt22, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 7th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        path.moveTo(xAt40, 0);
        path.lineTo(xAt40, yAt10);
        // 24.5% of the width has no field and is computed inline from the float width: 800 × 24.5
        // / 100 = 196.
        path.lineTo(width * 24.5f / 100, yAt10);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 8th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (40%,10%), (22%,12%), (24.5%,10%). It repeats the inline 24.5% expression, and the dot
        // lists use the same expression, so all three must change together.
        path.moveTo(xAt40, yAt10);
        path.lineTo(xAt22, yAt12);
        path.lineTo(width * 24.5f / 100, yAt10);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 9th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (40%,10%), (50%,7%), (40%,0); (50%,7%) is (400,84) at 800×1200.
        path.moveTo(xAt40, yAt10);
        path.lineTo(xAt50, yAt7);
        path.lineTo(xAt40, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 10th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (50%,7%), (60%,0), (40%,0), continuing the row of triangles along the top edge.
        path.moveTo(xAt50, yAt7);
        path.lineTo(xAt60, 0);
        path.lineTo(xAt40, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 11th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (50%,7%), (55%,12%), (40%,10%); (55%,12%) is (440,144) at 800×1200.
        path.moveTo(xAt50, yAt7);
        path.lineTo(xAt55, yAt12);
        path.lineTo(xAt40, yAt10);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 12th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (70%,7%), (60%,0), (50%,7%).
        path.moveTo(xAt70, yAt7);
        path.lineTo(xAt60, 0);
        path.lineTo(xAt50, yAt7);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 13th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (70%,7%), (50%,7%), (55%,12%): shares the edge from (70%,7%) to (50%,7%) with the
        // previous outline.
        path.moveTo(xAt70, yAt7);
        path.lineTo(xAt50, yAt7);
        path.lineTo(xAt55, yAt12);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 14th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (70%,7%), (90%,0), (60%,0).
        path.moveTo(xAt70, yAt7);
        path.lineTo(xAt90, 0);
        path.lineTo(xAt60, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 15th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (90%,7%), (100%,12%), (100%,0): the triangle against the right edge at the top, reaching
        // (800,144) at 800×1200.
        path.moveTo(xAt90, yAt7);
        path.lineTo(xAt100, yAt12);
        path.lineTo(xAt100, 0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 16th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (70%,7%), (80%,10%), (55%,12%); (80%,10%) is (640,120) at 800×1200.
        path.moveTo(xAt70, yAt7);
        path.lineTo(xAt80, yAt10);
        path.lineTo(xAt55, yAt12);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 17th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // Five vertices: (80%,10%), (90%,7%), (100%,0), (90%,0), (70%,7%). close() joins (70%,7%)
        // back to (80%,10%).
        path.moveTo(xAt80, yAt10);
        path.lineTo(xAt90, yAt7);
        path.lineTo(xAt100, 0);
        path.lineTo(xAt90, 0);
        path.lineTo(xAt70, yAt7);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 18th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // Four vertices, (100%,12%), (90%,16%), (80%,10%), (90%,7%), forming a quadrilateral on
        // the right edge.
        path.moveTo(xAt100, yAt12);
        path.lineTo(xAt90, yAt16);
        path.lineTo(xAt80, yAt10);
        path.lineTo(xAt90, yAt7);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 19th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (90%,16%), (55%,12%), (80%,10%); (90%,16%) is (720,192) at 800×1200.
        path.moveTo(xAt90, yAt16);
        path.lineTo(xAt55, yAt12);
        path.lineTo(xAt80, yAt10);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 20th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (0,15%), (20%,19%), (22%,12%) begins the band below the top strip; (20%,19%) is
        // (160,228) at 800×1200.
        path.moveTo(0, yAt15);
        path.lineTo(xAt20, yAt19);
        path.lineTo(xAt22, yAt12);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 21st
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // Same three vertices in the same order as the 20th outline, so this stroke lies exactly
        // on it and its random color is the one left visible.
        path.moveTo(0, yAt15);
        path.lineTo(xAt20, yAt19);
        path.lineTo(xAt22, yAt12);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 22nd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (20%,19%), (40%,10%), (22%,12%).
        path.moveTo(xAt20, yAt19);
        path.lineTo(xAt40, yAt10);
        path.lineTo(xAt22, yAt12);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 23rd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (20%,19%), (55%,12%), (40%,10%): a thin sliver spanning 35% of the width.
        path.moveTo(xAt20, yAt19);
        path.lineTo(xAt55, yAt12);
        path.lineTo(xAt40, yAt10);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 24th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (55%,12%), (60%,22%), (90%,16%); (60%,22%) is (480,264) at 800×1200.
        path.moveTo(xAt55, yAt12);
        path.lineTo(xAt60, yAt22);
        path.lineTo(xAt90, yAt16);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 25th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (60%,22%), (35%,16%), (55%,12%); (35%,16%) is (280,192) at 800×1200.
        path.moveTo(xAt60, yAt22);
        path.lineTo(xAt35, yAt16);
        path.lineTo(xAt55, yAt12);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 26th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (20%,19%), (35%,16%), (60%,22%).
        path.moveTo(xAt20, yAt19);
        path.lineTo(xAt35, yAt16);
        path.lineTo(xAt60, yAt22);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 27th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (90%,16%), (100%,25%), (100%,12%) on the right edge, down to (800,300) at 800×1200.
        path.moveTo(xAt90, yAt16);
        path.lineTo(xAt100, yAt25);
        path.lineTo(xAt100, yAt12);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 28th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (20%,19%), (0,30%), (0,15%) on the left edge.
        path.moveTo(xAt20, yAt19);
        path.lineTo(0, yAt30);
        path.lineTo(0, yAt15);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 29th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (0,30%), (10%,40%), (0,45%); for 800×1200 that is (0,360), (80,480), (0,540).
        path.moveTo(0, yAt30);
        path.lineTo(xAt10, yAt40);
        path.lineTo(0, yAt45);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 30th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        path.moveTo(0, yAt30);
        path.lineTo(xAt10, yAt40);
        // PathHelper.lineToScaled receives height with 24.5 and 100, plus this.path and xAt10. The
        // 32nd and 33rd outlines make the same call, and the dot lists separately mark (xAt10,
        // 24.5 × height / 100), i.e. (80, 294) at 800×1200.
        PathHelper.lineToScaled(height, 24.5f, 100f, this.path, xAt10);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 31st
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (20%,19%), (60%,22%), (30%,30%); (30%,30%) is (240,360) at 800×1200.
        path.moveTo(xAt20, yAt19);
        path.lineTo(xAt60, yAt22);
        path.lineTo(xAt30, yAt30);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 32nd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        path.moveTo(xAt20, yAt19);
        path.lineTo(xAt30, yAt30);
        // Same PathHelper arguments as in the 30th outline, here after moveTo (20%,19%) and lineTo
        // (30%,30%).
        PathHelper.lineToScaled(height, 24.5f, 100f, this.path, xAt10);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 33rd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        path.moveTo(xAt30, yAt30);
        // Here the PathHelper call comes between moveTo (30%,30%) and lineTo (10%,40%) rather than
        // last.
        PathHelper.lineToScaled(height, 24.5f, 100f, this.path, xAt10);
        path.lineTo(xAt10, yAt40);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 34th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // Four vertices on the left: (0,45%), (0,50%), (10%,50%), (10%,40%).
        path.moveTo(0, yAt45);
        path.lineTo(0, yAt50);
        path.lineTo(xAt10, yAt50);
        path.lineTo(xAt10, yAt40);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 35th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (100%,25%), (60%,22%), (90%,16%).
        path.moveTo(xAt100, yAt25);
        path.lineTo(xAt60, yAt22);
        path.lineTo(xAt90, yAt16);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 36th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (100%,25%), (80%,35%), (100%,40%); (80%,35%) is (640,420) at 800×1200.
        path.moveTo(xAt100, yAt25);
        path.lineTo(xAt80, yAt35);
        path.lineTo(xAt100, yAt40);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 37th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (80%,35%), (70%,25%), (30%,30%); (70%,25%) is (560,300) at 800×1200.
        path.moveTo(xAt80, yAt35);
        path.lineTo(xAt70, yAt25);
        path.lineTo(xAt30, yAt30);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 38th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (30%,30%), (40%,35%), (10%,40%).
        path.moveTo(xAt30, yAt30);
        path.lineTo(xAt40, yAt35);
        path.lineTo(xAt10, yAt40);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 39th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (40%,35%), (10%,50%), (10%,45%).
        path.moveTo(xAt40, yAt35);
        path.lineTo(xAt10, yAt50);
        path.lineTo(xAt10, yAt45);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 40th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (40%,35%), (80%,35%), (30%,30%).
        path.moveTo(xAt40, yAt35);
        path.lineTo(xAt80, yAt35);
        path.lineTo(xAt30, yAt30);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 41st
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (100%,40%), (70%,45%), (80%,35%); (70%,45%) is (560,540) at 800×1200.
        path.moveTo(xAt100, yAt40);
        path.lineTo(xAt70, yAt45);
        path.lineTo(xAt80, yAt35);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 42nd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (70%,45%), (70%,50%), (100%,50%).
        path.moveTo(xAt70, yAt45);
        path.lineTo(xAt70, yAt50);
        path.lineTo(xAt100, yAt50);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 43rd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // Five vertices: (60%,22%), (100%,25%), (80%,35%), (70%,25%), (30%,30%). Its edges run
        // along edges of the 35th, 36th and 37th outlines, so its stroke covers parts of theirs.
        path.moveTo(xAt60, yAt22);
        path.lineTo(xAt100, yAt25);
        path.lineTo(xAt80, yAt35);
        path.lineTo(xAt70, yAt25);
        path.lineTo(xAt30, yAt30);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 44th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (100%,50%), (70%,45%), (100%,40%).
        path.moveTo(xAt100, yAt50);
        path.lineTo(xAt70, yAt45);
        path.lineTo(xAt100, yAt40);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 45th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (10%,45%), (10%,40%), (40%,35%).
        path.moveTo(xAt10, yAt45);
        path.lineTo(xAt10, yAt40);
        path.lineTo(xAt40, yAt35);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 46th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (70%,45%), (60%,35%), (80%,35%).
        path.moveTo(xAt70, yAt45);
        path.lineTo(xAt60, yAt35);
        path.lineTo(xAt80, yAt35);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 47th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (70%,45%), (40%,35%), (60%,35%).
        path.moveTo(xAt70, yAt45);
        path.lineTo(xAt40, yAt35);
        path.lineTo(xAt60, yAt35);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 48th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (10%,50%), (25%,60%), (20%,45%). (25%,60%), or (200,720) at 800×1200, is shared by
        // several of the following outlines.
        path.moveTo(xAt10, yAt50);
        path.lineTo(xAt25, yAt60);
        path.lineTo(xAt20, yAt45);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 49th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (25%,60%), (0,50%), (10%,50%).
        path.moveTo(xAt25, yAt60);
        path.lineTo(0, yAt50);
        path.lineTo(xAt10, yAt50);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 50th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // Four vertices: (25%,60%), (40%,45%), (30%,40%), (20%,45%).
        path.moveTo(xAt25, yAt60);
        path.lineTo(xAt40, yAt45);
        path.lineTo(xAt30, yAt40);
        path.lineTo(xAt20, yAt45);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 51st
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (40%,45%), (40%,35%), (30%,40%).
        path.moveTo(xAt40, yAt45);
        path.lineTo(xAt40, yAt35);
        path.lineTo(xAt30, yAt40);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 52nd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (40%,45%), (40%,35%), (70%,45%): shares its vertical edge with the previous outline.
        path.moveTo(xAt40, yAt45);
        path.lineTo(xAt40, yAt35);
        path.lineTo(xAt70, yAt45);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 53rd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // Four vertices: (25%,60%), (70%,50%), (70%,45%), (40%,45%).
        path.moveTo(xAt25, yAt60);
        path.lineTo(xAt70, yAt50);
        path.lineTo(xAt70, yAt45);
        path.lineTo(xAt40, yAt45);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 54th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (100%,50%), (85%,70%), (100%,75%); (85%,70%) is (680,840) at 800×1200.
        path.moveTo(xAt100, yAt50);
        path.lineTo(xAt85, yAt70);
        path.lineTo(xAt100, yAt75);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 55th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (70%,50%), (75%,60%), (100%,50%).
        path.moveTo(xAt70, yAt50);
        path.lineTo(xAt75, yAt60);
        path.lineTo(xAt100, yAt50);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 56th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (85%,70%), (75%,60%), (100%,50%).
        path.moveTo(xAt85, yAt70);
        path.lineTo(xAt75, yAt60);
        path.lineTo(xAt100, yAt50);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 57th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (100%,75%), (80%,80%), (85%,70%); (80%,80%) is (640,960) at 800×1200.
        path.moveTo(xAt100, yAt75);
        path.lineTo(xAt80, yAt80);
        path.lineTo(xAt85, yAt70);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 58th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (80%,80%), (100%,90%), (100%,75%).
        path.moveTo(xAt80, yAt80);
        path.lineTo(xAt100, yAt90);
        path.lineTo(xAt100, yAt75);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 59th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (100%,90%), (90%,100%), (100%,100%): the bottom-right corner.
        path.moveTo(xAt100, yAt90);
        path.lineTo(xAt90, yAt100);
        path.lineTo(xAt100, yAt100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 60th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (90%,100%), (100%,90%), (80%,80%).
        path.moveTo(xAt90, yAt100);
        path.lineTo(xAt100, yAt90);
        path.lineTo(xAt80, yAt80);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 61st
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (25%,60%), (0,60%), (0,50%).
        path.moveTo(xAt25, yAt60);
        path.lineTo(0, yAt60);
        path.lineTo(0, yAt50);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 62nd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (25%,60%), (50%,59%), (70%,50%). (50%,59%) sits 1% of the height above the 60% line,
        // i.e. 12 px at height 1200.
        path.moveTo(xAt25, yAt60);
        path.lineTo(xAt50, yAt59);
        path.lineTo(xAt70, yAt50);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 63rd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (50%,59%), (70%,50%), (75%,60%).
        path.moveTo(xAt50, yAt59);
        path.lineTo(xAt70, yAt50);
        path.lineTo(xAt75, yAt60);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 64th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (75%,60%), (85%,70%), (80%,80%).
        path.moveTo(xAt75, yAt60);
        path.lineTo(xAt85, yAt70);
        path.lineTo(xAt80, yAt80);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 65th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (50%,59%), (75%,60%), (80%,80%).
        path.moveTo(xAt50, yAt59);
        path.lineTo(xAt75, yAt60);
        path.lineTo(xAt80, yAt80);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 66th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // Four vertices are listed, but the last two are (0, yAt60Alias) and (0, yAt60), which
        // coincide. The shape is therefore the triangle (25%,60%), (10%,70%), (0,60%) with a
        // zero-length edge.
        path.moveTo(xAt25, yAt60);
        path.lineTo(xAt10, yAt70);
        path.lineTo(0, yAt60Alias);
        path.lineTo(0, yAt60);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 67th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (10%,70%), (50%,59%), (25%,60%).
        path.moveTo(xAt10, yAt70);
        path.lineTo(xAt50, yAt59);
        path.lineTo(xAt25, yAt60);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 68th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (50%,59%), (28%,60%), (59%,60%): a flat sliver one percent of the height tall, 12 px at
        // height 1200.
        path.moveTo(xAt50, yAt59);
        path.lineTo(xAt28, yAt60Alias);
        path.lineTo(xAt59, yAt60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 69th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (10%,70%), (40%,80%), (28%,60%); (40%,80%) is (320,960) at 800×1200.
        path.moveTo(xAt10, yAt70);
        path.lineTo(xAt40, yAt80);
        path.lineTo(xAt28, yAt60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 70th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (40%,80%), (40%,60%), (28%,60%).
        path.moveTo(xAt40, yAt80);
        path.lineTo(xAt40, yAt60Alias);
        path.lineTo(xAt28, yAt60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 71st
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // Same vertices and order as the 70th outline, so this stroke covers it and sets the color
        // that shows there.
        path.moveTo(xAt40, yAt80);
        path.lineTo(xAt40, yAt60Alias);
        path.lineTo(xAt28, yAt60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 72nd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (40%,80%), (50%,73%), (40%,60%); (50%,73%) is (400,876) at 800×1200.
        path.moveTo(xAt40, yAt80);
        path.lineTo(xAt50, yAt73);
        path.lineTo(xAt40, yAt60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 73rd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (50%,73%), (40%,60%), (59%,60%).
        path.moveTo(xAt50, yAt73);
        path.lineTo(xAt40, yAt60Alias);
        path.lineTo(xAt59, yAt60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 74th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (50%,73%), (59%,60%), (80%,80%).
        path.moveTo(xAt50, yAt73);
        path.lineTo(xAt59, yAt60Alias);
        path.lineTo(xAt80, yAt80);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 75th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (50%,73%), (80%,80%), (40%,80%).
        path.moveTo(xAt50, yAt73);
        path.lineTo(xAt80, yAt80);
        path.lineTo(xAt40, yAt80);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 76th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (10%,70%), (0,85%), (0,60%) on the left edge.
        path.moveTo(xAt10, yAt70);
        path.lineTo(0, yAt85);
        path.lineTo(0, yAt60Alias);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 77th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (10%,70%), (15%,80%), (0,85%).
        path.moveTo(xAt10, yAt70);
        path.lineTo(xAt15, yAt80);
        path.lineTo(0, yAt85);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 78th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (15%,80%), (10%,70%), (40%,80%).
        path.moveTo(xAt15, yAt80);
        path.lineTo(xAt10, yAt70);
        path.lineTo(xAt40, yAt80);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 79th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (0,85%), (15%,80%), (40%,80%).
        path.moveTo(0, yAt85);
        path.lineTo(xAt15, yAt80);
        path.lineTo(xAt40, yAt80);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 80th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (0,85%), (15%,100%), (0,100%): the bottom-left corner.
        path.moveTo(0, yAt85);
        path.lineTo(xAt15, yAt100);
        path.lineTo(0, yAt100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 81st
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (15%,100%), (25%,85%), (35%,100%) along the bottom edge; (25%,85%) is (200,1020) at
        // 800×1200.
        path.moveTo(xAt15, yAt100);
        path.lineTo(xAt25, yAt85);
        path.lineTo(xAt35, yAt100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 82nd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (35%,100%), (50%,90%), (65%,100%).
        path.moveTo(xAt35, yAt100);
        path.lineTo(xAt50, yAt90);
        path.lineTo(xAt65, yAt100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 83rd
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (65%,100%), (85%,90%), (90%,100%).
        path.moveTo(xAt65, yAt100);
        path.lineTo(xAt85, yAt90);
        path.lineTo(xAt90, yAt100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 84th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        path.moveTo(0, yAt85);
        path.lineTo(xAt15, yAt100);
        path.lineTo(xAt25, yAt85);
        // After (0,85%), (15%,100%), (25%,85%), PathHelper.lineToScaled is given height, 82.5,
        // 100, this.path and xAt20. The 88th and 90th outlines make the same call.
        PathHelper.lineToScaled(height, 82.5f, 100f, this.path, xAt20);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 85th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (25%,85%), (35%,100%), (50%,90%).
        path.moveTo(xAt25, yAt85);
        path.lineTo(xAt35, yAt100);
        path.lineTo(xAt50, yAt90);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 86th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (40%,80%), (50%,90%), (80%,80%).
        path.moveTo(xAt40, yAt80);
        path.lineTo(xAt50, yAt90);
        path.lineTo(xAt80, yAt80);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 87th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (50%,90%), (70%,95%), (80%,80%); (70%,95%) is (560,1140) at 800×1200.
        path.moveTo(xAt50, yAt90);
        path.lineTo(xAt70, yAt95);
        path.lineTo(xAt80, yAt80);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 88th
        // this outline is reset before it is drawn; the same outline is drawn at the end
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        path.moveTo(xAt25, yAt85);
        PathHelper.lineToScaled(height, 82.5f, 100f, this.path, xAt20);
        path.lineTo(xAt40, yAt80);
        path.lineTo(xAt50, yAt90);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // Only the outline started here is stroked: (50%,90%), a PathHelper call, then (65%,100%).
        // Its color comes from the second applyHexColor call, so this block makes two random
        // picks.
        path.moveTo(xAt50, yAt90);
        // The dot lists mark (xAt75, 95.5 × height / 100), e.g. (600, 1146) at 800×1200, using the
        // same numbers passed here.
        PathHelper.lineToScaled(height, 95.5f, 100f, this.path, xAt75);
        path.lineTo(xAt65, yAt100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 89th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (80%,80%), (85%,90%), (65%,100%).
        path.moveTo(xAt80, yAt80);
        path.lineTo(xAt85, yAt90);
        path.lineTo(xAt65, yAt100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 90th
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[this.randomIndex(7)], this.strokePaint);
        path.reset();
        // (25%,85%), the 82.5/xAt20 PathHelper call, (40%,80%) and (50%,90%), closed: the outline
        // the 88th block builds and then resets.
        path.moveTo(xAt25, yAt85);
        PathHelper.lineToScaled(height, 82.5f, 100f, this.path, xAt20);
        path.lineTo(xAt40, yAt80);
        path.lineTo(xAt50, yAt90);
        path.close();
        canvas.drawPath(path, strokePaint);

        // SHADOW: dots at the vertices in translucent black
        strokePaint.setStyle(Paint.Style.FILL);
        // Color.parseColor accepts an eight-digit #AARRGGBB string, so this sets alpha as well as
        // color and replaces the last random outline color.
        strokePaint.setColor(Color.parseColor("#50000000"));

        // Each disc has radius unit, e.g. 10 px for width 800. The list has repeats, e.g.
        // (85%,70%) appears three times and (0,60%) appears as both yAt60Alias and yAt60, so those
        // discs are drawn over each other.
        canvas.drawCircle(xAt10, yAt70, this.unit, strokePaint);
        // 95.5% of the height has no field and is computed inline: 1200 × 95.5 / 100 = 1146.
        canvas.drawCircle(xAt75, height * 95.5f / 100f, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt95, this.unit, strokePaint);
        // 80.5% of the height, inline: 1200 × 80.5 / 100 = 966.
        canvas.drawCircle(this.xAt20, height * 80.5f / 100f, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt90, this.unit, strokePaint);
        canvas.drawCircle(xAt90, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt50, yAt90, this.unit, strokePaint);
        canvas.drawCircle(xAt65, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt25, yAt85, this.unit, strokePaint);
        canvas.drawCircle(xAt35, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt15, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt15, yAt80, this.unit, strokePaint);
        canvas.drawCircle(0, yAt85, this.unit, strokePaint);
        canvas.drawCircle(xAt50, yAt73, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt60Alias, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt80, this.unit, strokePaint);
        canvas.drawCircle(xAt28, yAt60Alias, this.unit, strokePaint);
        canvas.drawCircle(0, yAt60Alias, this.unit, strokePaint);
        canvas.drawCircle(0, yAt60, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt70, this.unit, strokePaint);
        canvas.drawCircle(xAt75, yAt60, this.unit, strokePaint);
        canvas.drawCircle(xAt50, yAt59, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt50, this.unit, strokePaint);
        canvas.drawCircle(0, yAt60, this.unit, strokePaint);
        canvas.drawCircle(0, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt25, yAt60, this.unit, strokePaint);
        canvas.drawCircle(xAt90, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt90, this.unit, strokePaint);
        canvas.drawCircle(xAt80, yAt80, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt75, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt70, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt70, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt75, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt30, yAt40, this.unit, strokePaint);
        canvas.drawCircle(xAt25, yAt60, this.unit, strokePaint);
        canvas.drawCircle(0, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt25, yAt60, this.unit, strokePaint);
        canvas.drawCircle(this.xAt20, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt60, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt60, yAt22, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt25, this.unit, strokePaint);
        canvas.drawCircle(xAt75, yAt25, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt80, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt80, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt75, yAt25, this.unit, strokePaint);
        canvas.drawCircle(xAt30, yAt30, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt40, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt25, this.unit, strokePaint);
        canvas.drawCircle(0, yAt45, this.unit, strokePaint);
        canvas.drawCircle(0, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt40, this.unit, strokePaint);
        canvas.drawCircle(xAt30, yAt30, this.unit, strokePaint);
        // 24.5% of the height, inline with the factor first: 24.5 × 1200 / 100 = 294.
        canvas.drawCircle(xAt10, 24.5f * height / 100, this.unit, strokePaint);
        canvas.drawCircle(0, yAt30, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt40, this.unit, strokePaint);
        canvas.drawCircle(0, yAt45, this.unit, strokePaint);
        canvas.drawCircle(0, yAt30, this.unit, strokePaint);
        // A point on the left edge at 12% of the height, 144 px for height 1200.
        canvas.drawCircle(0, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt25, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt35, yAt16, this.unit, strokePaint);
        canvas.drawCircle(xAt60, yAt22, this.unit, strokePaint);
        canvas.drawCircle(xAt55, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt10, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt10, this.unit, strokePaint);
        canvas.drawCircle(this.xAt20, yAt19, this.unit, strokePaint);
        canvas.drawCircle(xAt22, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt90, yAt16, this.unit, strokePaint);
        canvas.drawCircle(xAt80, yAt10, this.unit, strokePaint);
        canvas.drawCircle(xAt90, yAt7, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt7, this.unit, strokePaint);
        canvas.drawCircle(xAt55, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt50, yAt7, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt10, this.unit, strokePaint);
        // 24.5% of the width, inline: 800 × 24.5 / 100 = 196, the same x as in the 7th and 8th
        // outlines.
        canvas.drawCircle(width * 24.5f / 100f, yAt10, this.unit, strokePaint);
        canvas.drawCircle(xAt30, yAt5, this.unit, strokePaint);
        canvas.drawCircle(xAt22, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt15, yAt10, this.unit, strokePaint);

        // ---------------------------
        // SECOND BATCH: same dots in the fifth palette color
        // ---------------------------
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colors[4 % colors.length], this.strokePaint);

        // The call just above picks colors[4 % colors.length]. With a three-entry built-in set, 4
        // % 3 = 1 selects the second entry; the eight-entry palette gives entry 4. The style is
        // still FILL and no mask is set, so these discs are drawn sharp over the first pass.
        canvas.drawCircle(xAt10, yAt70, this.unit, strokePaint);
        // The three passes list the same points in the same order, so adding or moving a dot means
        // making the same edit in all three lists.
        canvas.drawCircle(xAt75, height * 95.5f / 100f, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt95, this.unit, strokePaint);
        canvas.drawCircle(this.xAt20, height * 80.5f / 100f, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt90, this.unit, strokePaint);
        canvas.drawCircle(xAt90, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt50, yAt90, this.unit, strokePaint);
        canvas.drawCircle(xAt65, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt25, yAt85, this.unit, strokePaint);
        canvas.drawCircle(xAt35, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt15, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt15, yAt80, this.unit, strokePaint);
        canvas.drawCircle(0, yAt85, this.unit, strokePaint);
        canvas.drawCircle(xAt50, yAt73, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt60Alias, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt80, this.unit, strokePaint);
        canvas.drawCircle(xAt28, yAt60Alias, this.unit, strokePaint);
        canvas.drawCircle(0, yAt60Alias, this.unit, strokePaint);
        canvas.drawCircle(0, yAt60, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt70, this.unit, strokePaint);
        canvas.drawCircle(xAt75, yAt60, this.unit, strokePaint);
        canvas.drawCircle(xAt50, yAt59, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt50, this.unit, strokePaint);
        canvas.drawCircle(0, yAt60, this.unit, strokePaint);
        canvas.drawCircle(0, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt25, yAt60, this.unit, strokePaint);
        canvas.drawCircle(xAt90, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt90, this.unit, strokePaint);
        canvas.drawCircle(xAt80, yAt80, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt75, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt70, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt70, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt75, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt30, yAt40, this.unit, strokePaint);
        canvas.drawCircle(xAt25, yAt60, this.unit, strokePaint);
        canvas.drawCircle(0, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt25, yAt60, this.unit, strokePaint);
        canvas.drawCircle(this.xAt20, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt60, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt60, yAt22, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt25, this.unit, strokePaint);
        canvas.drawCircle(xAt75, yAt25, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt80, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt80, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt75, yAt25, this.unit, strokePaint);
        canvas.drawCircle(xAt30, yAt30, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt40, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt25, this.unit, strokePaint);
        canvas.drawCircle(0, yAt45, this.unit, strokePaint);
        canvas.drawCircle(0, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt40, this.unit, strokePaint);
        canvas.drawCircle(xAt30, yAt30, this.unit, strokePaint);
        canvas.drawCircle(xAt10, 24.5f * height / 100, this.unit, strokePaint);
        canvas.drawCircle(0, yAt30, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt40, this.unit, strokePaint);
        canvas.drawCircle(0, yAt45, this.unit, strokePaint);
        canvas.drawCircle(0, yAt30, this.unit, strokePaint);
        canvas.drawCircle(0, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt25, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt35, yAt16, this.unit, strokePaint);
        canvas.drawCircle(xAt60, yAt22, this.unit, strokePaint);
        canvas.drawCircle(xAt55, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt10, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt10, this.unit, strokePaint);
        canvas.drawCircle(this.xAt20, yAt19, this.unit, strokePaint);
        canvas.drawCircle(xAt22, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt90, yAt16, this.unit, strokePaint);
        canvas.drawCircle(xAt80, yAt10, this.unit, strokePaint);
        canvas.drawCircle(xAt90, yAt7, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt7, this.unit, strokePaint);
        canvas.drawCircle(xAt55, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt50, yAt7, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt10, this.unit, strokePaint);
        canvas.drawCircle(width * 24.5f / 100f, yAt10, this.unit, strokePaint);
        canvas.drawCircle(xAt30, yAt5, this.unit, strokePaint);
        canvas.drawCircle(xAt22, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt15, yAt10, this.unit, strokePaint);

        // ---------------------------
        // THIRD BATCH: same dots again, blurred
        // ---------------------------
        strokePaint.setMaskFilter(blurMask);

        // blurMask is now on the paint, so each point gets a third disc in the second-pass color,
        // blurred by 8 px around its edge.
        canvas.drawCircle(xAt10, yAt70, this.unit, strokePaint);
        // Same inline 95.5% height as in the first two passes.
        canvas.drawCircle(xAt75, height * 95.5f / 100f, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt95, this.unit, strokePaint);
        canvas.drawCircle(this.xAt20, height * 80.5f / 100f, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt90, this.unit, strokePaint);
        canvas.drawCircle(xAt90, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt50, yAt90, this.unit, strokePaint);
        canvas.drawCircle(xAt65, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt25, yAt85, this.unit, strokePaint);
        canvas.drawCircle(xAt35, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt15, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt15, yAt80, this.unit, strokePaint);
        canvas.drawCircle(0, yAt85, this.unit, strokePaint);
        canvas.drawCircle(xAt50, yAt73, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt60Alias, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt80, this.unit, strokePaint);
        canvas.drawCircle(xAt28, yAt60Alias, this.unit, strokePaint);
        canvas.drawCircle(0, yAt60Alias, this.unit, strokePaint);
        canvas.drawCircle(0, yAt60, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt70, this.unit, strokePaint);
        canvas.drawCircle(xAt75, yAt60, this.unit, strokePaint);
        canvas.drawCircle(xAt50, yAt59, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt50, this.unit, strokePaint);
        canvas.drawCircle(0, yAt60, this.unit, strokePaint);
        canvas.drawCircle(0, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt25, yAt60, this.unit, strokePaint);
        canvas.drawCircle(xAt90, yAt100, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt90, this.unit, strokePaint);
        canvas.drawCircle(xAt80, yAt80, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt75, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt70, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt70, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt75, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt30, yAt40, this.unit, strokePaint);
        canvas.drawCircle(xAt25, yAt60, this.unit, strokePaint);
        canvas.drawCircle(0, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt25, yAt60, this.unit, strokePaint);
        canvas.drawCircle(this.xAt20, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt60, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt60, yAt22, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt25, this.unit, strokePaint);
        canvas.drawCircle(xAt75, yAt25, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt80, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt80, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt45, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt75, yAt25, this.unit, strokePaint);
        canvas.drawCircle(xAt30, yAt30, this.unit, strokePaint);
        canvas.drawCircle(xAt85, yAt35, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt40, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt25, this.unit, strokePaint);
        canvas.drawCircle(0, yAt45, this.unit, strokePaint);
        canvas.drawCircle(0, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt50, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt40, this.unit, strokePaint);
        canvas.drawCircle(xAt30, yAt30, this.unit, strokePaint);
        // Same inline 24.5% height as in the earlier passes: 294 px for height 1200.
        canvas.drawCircle(xAt10, 24.5f * height / 100, this.unit, strokePaint);
        canvas.drawCircle(0, yAt30, this.unit, strokePaint);
        canvas.drawCircle(xAt10, yAt40, this.unit, strokePaint);
        canvas.drawCircle(0, yAt45, this.unit, strokePaint);
        canvas.drawCircle(0, yAt30, this.unit, strokePaint);
        canvas.drawCircle(0, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt25, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt35, yAt16, this.unit, strokePaint);
        canvas.drawCircle(xAt60, yAt22, this.unit, strokePaint);
        canvas.drawCircle(xAt55, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt10, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt10, this.unit, strokePaint);
        canvas.drawCircle(this.xAt20, yAt19, this.unit, strokePaint);
        canvas.drawCircle(xAt22, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt90, yAt16, this.unit, strokePaint);
        canvas.drawCircle(xAt80, yAt10, this.unit, strokePaint);
        canvas.drawCircle(xAt90, yAt7, this.unit, strokePaint);
        canvas.drawCircle(xAt100, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt70, yAt7, this.unit, strokePaint);
        canvas.drawCircle(xAt55, yAt12, this.unit, strokePaint);
        canvas.drawCircle(xAt50, yAt7, this.unit, strokePaint);
        canvas.drawCircle(xAt40, yAt10, this.unit, strokePaint);
        // Same inline 24.5% width as in the 7th and 8th outlines: 196 px for width 800.
        canvas.drawCircle(width * 24.5f / 100f, yAt10, this.unit, strokePaint);
        canvas.drawCircle(xAt30, yAt5, this.unit, strokePaint);
        canvas.drawCircle(xAt22, yAt12, this.unit, strokePaint);
        // Last disc of the third pass. The mask is removed right after, while FILL style and this
        // color stay on the paint until the next onDraw resets them.
        canvas.drawCircle(xAt15, yAt10, this.unit, strokePaint);

        // Reset mask to avoid affecting future draws
        strokePaint.setMaskFilter(null);
    }
}
