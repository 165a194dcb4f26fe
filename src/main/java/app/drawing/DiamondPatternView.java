/*
 * Paints a fixed backdrop of translucent, round-cornered diamonds over black. The constructor
 * picks a three-colour set, either built from effectsColorVariant or taken from
 * getPossibleColorList, and precomputes every size and most positions as multiples of one
 * hundredth of the view width. Only the top and bottom margins follow the height. onDraw then
 * calls drawDiamond once per shape, and each call reuses the one Paint and Path, setting colour
 * and corner effect before filling.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class DiamondPatternView extends BaseColorView {
    /**
     * Three colour strings that Color.parseColor reads at draw time. onDraw indexes 0, 1 and 2, so
     * every set must hold at least three entries.
     */
    public final String[] colorSet;
    /**
     * One hundredth of the width, the scale for nearly every size and offset. For example, width
     * 1080 gives 10.8 px.
     */
    public final float unit;
    /**
     * Kept as a float because onDraw uses it as the x centre of diamonds on the right edge, which
     * leaves only their left halves on the canvas.
     */
    public final float width;
    /**
     * Corner radii of 7 and 3 units. At unit 10.8 that is 75.6 px and 32.4 px.
     */
    public final CornerPathEffect cornerLarge;
    public final CornerPathEffect cornerSmall;

    /**
     * The int multiply happens before the float divide, so fractional percentages survive. Height
     * 1920 gives topMargin 96 and bottomMargin 1824.
     */
    public final float topMargin;
    public final float bottomMargin;
    /**
     * Each of these fields is its factor times unit, computed once in the constructor so onDraw
     * does fewer multiplications.
     */
    public final float dotLarge;
    public final float dotMedium;
    public final float dot15;
    public final float dot8;
    public final float offset33;
    public final float offset50;
    public final float offset68;
    public final float dot9;
    public final float dot20;
    public final float offset77;
    public final float dot10;
    public final float offset44;
    public final float offset25;
    public final float offset83;
    public final float offset98;
    public final float offset61;
    public final float offset75;
    public final float offset82;
    public final float offset95;
    public final float offset41;
    public final float offset45;
    public final float offset60;
    public final float offset58;
    public final float offset49;
    public final float offset5;

    /**
     * Returns true unconditionally. What this flag drives is decided by the base class.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * A single Paint and Path are shared by every drawDiamond call, so drawing allocates no
     * objects per shape.
     */
    public final Paint paint;
    public final Path path;

    public DiamondPatternView(Context context, int width, int height, int colorVariant,
                              String effectsColorVariant) {
        super(context);
        // This branch is taken only for -1 together with a non-null string. A -1 with a null
        // string falls to the else branch, where the range check sends it to set 0.
        if (colorVariant == -1 && effectsColorVariant != null) {
            // The three prefixes go to ConcatTwo.concat in the same order as the built-in sets. If
            // each result is '#' plus eight hex digits, Color.parseColor takes the first pair as
            // alpha, so entries 0 to 2 grow more transparent.
            String s1 = "#33";
            String n1 = ConcatTwo.concat(s1, effectsColorVariant);
            String s2 = "#26";
            String n2 = ConcatTwo.concat(s2, effectsColorVariant);
            String s3 = "#1A";
            String n3 = ConcatTwo.concat(s3, effectsColorVariant);
            colorSet = new String[] { n1, n2, n3 };
        } else {
            final List<String[]> colorList = getPossibleColorList();
            // Any out-of-range index, such as 20 or -3, falls back to the first set instead of
            // throwing.
            if (colorList == null || colorVariant < 0 || colorVariant >= colorList.size()) {
                colorSet = colorList.get(0);
            } else {
                colorSet = colorList.get(colorVariant);
            }
        }
        this.width = width;
        // Float division keeps fractional units for widths under 100 px.
        unit = width / 100f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerLarge = new CornerPathEffect(7f * unit);
        cornerSmall = new CornerPathEffect(3f * unit);
        topMargin = (height * 5) / 100f;
        bottomMargin = (height * 95) / 100f;
        dotLarge = 22 * unit;
        dotMedium = 13 * unit;
        dot15 = 15 * unit;
        dot8 = 8 * unit;
        offset33 = 33 * unit;
        offset50 = 50 * unit;
        offset68 = 68 * unit;
        dot9 = 9 * unit;
        dot20 = 20 * unit;
        offset77 = 77 * unit;
        dot10 = 10 * unit;
        offset44 = 44 * unit;
        offset25 = 25 * unit;
        offset83 = 83 * unit;
        offset98 = 98 * unit;
        offset61 = 61 * unit;
        offset75 = 75 * unit;
        offset82 = 82 * unit;
        offset95 = 95 * unit;
        offset41 = 41 * unit;
        offset45 = 45 * unit;
        offset60 = 60 * unit;
        offset58 = 58 * unit;
        offset49 = 49 * unit;
        offset5 = 5 * unit;
    }

    /**
     * Builds a new list on every call, holding 20 sets with valid indices 0 to 19. Within each set
     * the RGB is the same and alpha steps down through 0x33, 0x26 and 0x1A, that is 51, 38 and 26
     * out of 255.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> defColors = new LinkedList<>();
        defColors.add(new String[]{"#330BD318", "#260BD318", "#1A0BD318"});
        defColors.add(new String[]{"#33FFCD02", "#26FFCD02", "#1AFFCD02"});
        defColors.add(new String[]{"#33FF0000", "#26FF0000", "#1AFF0000"});
        defColors.add(new String[]{"#3387CEFA", "#2687CEFA", "#1A87CEFA"});
        defColors.add(new String[]{"#3301FDD7", "#2601FDD7", "#1A01FDD7"});
        defColors.add(new String[]{"#33b3ffb3", "#26b3ffb3", "#1Ab3ffb3"});
        defColors.add(new String[]{"#33C86EDF", "#26C86EDF", "#1AC86EDF"});
        defColors.add(new String[]{"#33808000", "#26808000", "#1A808000"});
        defColors.add(new String[]{"#33F0A30A", "#26F0A30A", "#1AF0A30A"});
        defColors.add(new String[]{"#33A04000", "#26A04000", "#1AA04000"});
        defColors.add(new String[]{"#33CCCCCC", "#26CCCCCC", "#1ACCCCCC"});
        defColors.add(new String[]{"#3376608A", "#2676608A", "#1A76608A"});
        defColors.add(new String[]{"#3387794E", "#2687794E", "#1A87794E"});
        defColors.add(new String[]{"#33D80073", "#26D80073", "#1AD80073"});
        defColors.add(new String[]{"#336D8764", "#266D8764", "#1A6D8764"});
        defColors.add(new String[]{"#33825A2C", "#26825A2C", "#1A825A2C"});
        defColors.add(new String[]{"#334d79ff", "#264d79ff", "#1A4d79ff"});
        defColors.add(new String[]{"#33ff6600", "#26ff6600", "#1Aff6600"});
        defColors.add(new String[]{"#336A00FF", "#266A00FF", "#1A6A00FF"});
        defColors.add(new String[]{"#331BA1E2", "#261BA1E2", "#1A1BA1E2"});
        return defColors;
    }

    // Fills a diamond centred at (x, y) whose corners lie halfSize away from the centre.
    public void drawDiamond(Canvas canvas, float x, float y, float halfSize, String fillColor, CornerPathEffect cpe) {
        // Color.parseColor throws IllegalArgumentException on a malformed string. Colour and path
        // effect are both set on every call because the shared paint still holds the previous
        // diamond's values.
        paint.setColor(Color.parseColor(fillColor));
        paint.setPathEffect(cpe);
        // Without the reset, each call would add another outline to the shared path, and earlier
        // diamonds would be refilled in the new colour.
        path.reset();
        path.moveTo(x - halfSize, y);
        path.lineTo(x, y - halfSize);
        path.lineTo(x + halfSize, y);
        path.lineTo(x, y + halfSize);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling black after the base draw covers whatever the base drew, and it gives the
        // translucent colours a uniform dark ground.
        canvas.drawColor(Color.BLACK);
        // The top band is placed relative to topMargin. Shapes are painted in call order, so later
        // diamonds blend over earlier ones where they overlap.
        drawDiamond(canvas, offset5, topMargin, dotLarge, colorSet[1], cornerLarge);
        drawDiamond(canvas, 17 * unit, topMargin + dotMedium, dot15, colorSet[2], cornerLarge);
        drawDiamond(canvas, 36 * unit, topMargin, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset33, topMargin + 6 * unit, 7 * unit, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset50, topMargin + offset5, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset68, topMargin + dot9, dot20, colorSet[0], cornerLarge);
        drawDiamond(canvas, offset77, topMargin + dot10, dot20, colorSet[2], cornerLarge);
        drawDiamond(canvas, width, topMargin - dot10, dot20, colorSet[2], cornerLarge);
        drawDiamond(canvas, offset44, topMargin + offset25, dot15, colorSet[1], cornerLarge);
        drawDiamond(canvas, offset25, topMargin + 38 * unit, 16 * unit, colorSet[1], cornerLarge);
        drawDiamond(canvas, offset83, topMargin + 28 * unit, dotMedium, colorSet[1], cornerLarge);
        // The y offset is 19.5 units. At unit 10.8 that is 210.6 px below topMargin.
        drawDiamond(canvas, offset98, topMargin + 19 * unit + unit / 2, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset61, topMargin + offset33, dot9, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset75, topMargin + 39 * unit, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset82, topMargin + 48 * unit, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset95, topMargin + offset41, dot10, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset68, topMargin + offset45, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset60, topMargin + offset58, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset44, topMargin + offset58, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset50, topMargin + offset49, dot20, colorSet[2], cornerLarge);
        drawDiamond(canvas, 85 * unit, topMargin + offset60, dot20, colorSet[2], cornerLarge);

        // The second band still mostly measures down from topMargin, with offsets up to 117 units.
        // At width 1080 that reaches 96 + 1263.6 = 1359.6 px, so where it lands relative to the
        // bottom band depends on the aspect ratio.
        drawDiamond(canvas, 85 * unit, bottomMargin - 65 * unit, dot20, colorSet[2], cornerLarge);
        drawDiamond(canvas, 36 * unit, topMargin + 69 * unit, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset50, topMargin + 74 * unit, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset68, topMargin + 78 * unit, dot20, colorSet[1], cornerLarge);
        drawDiamond(canvas, offset77, topMargin + 79 * unit, dot20, colorSet[2], cornerLarge);
        drawDiamond(canvas, width, topMargin - 79 * unit, dot20, colorSet[2], cornerLarge);
        drawDiamond(canvas, offset44, topMargin + 84 * unit, dot15, colorSet[1], cornerLarge);
        // The half-size of 16 units is written inline because no field holds that factor.
        drawDiamond(canvas, offset50, topMargin + 110 * unit, 16 * unit, colorSet[1], cornerLarge);
        drawDiamond(canvas, offset83, topMargin + 97 * unit, dotMedium, colorSet[1], cornerLarge);
        drawDiamond(canvas, offset98, topMargin + 88 * unit + unit / 2, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset61, topMargin + 102 * unit, dot9, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset75, topMargin + 108 * unit, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset82, topMargin + 117 * unit, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset95, topMargin + offset41, dot10, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset68, topMargin + offset45, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset60, topMargin + offset58, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset44, topMargin + offset58, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, 40 * unit, topMargin + offset49, dot20, colorSet[2], cornerLarge);

        // The bottom band subtracts the same kinds of unit offsets from bottomMargin, so it hugs
        // the lower edge on any height.
        drawDiamond(canvas, offset68, bottomMargin - dot9, dot20, colorSet[0], cornerLarge);
        drawDiamond(canvas, offset77, bottomMargin - dot10, dot20, colorSet[2], cornerLarge);
        drawDiamond(canvas, width, bottomMargin - dot10, dot20, colorSet[2], cornerLarge);
        drawDiamond(canvas, offset83, bottomMargin - 28 * unit, dotMedium, colorSet[1], cornerLarge);
        // The half unit is added after the subtraction, so the centre sits 18.5 units above
        // bottomMargin, not 19.5.
        drawDiamond(canvas, offset98, bottomMargin - 19 * unit + unit / 2, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset61, bottomMargin - offset33, dot9, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset75, bottomMargin - 39 * unit, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset82, bottomMargin - 48 * unit, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset95, bottomMargin - offset41, dot10, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset68, bottomMargin - offset45, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, offset60, bottomMargin - offset58, dot8, colorSet[2], cornerSmall);
        drawDiamond(canvas, 55 * unit, bottomMargin - offset49, dot20, colorSet[2], cornerLarge);

        // The final cluster of mostly small diamonds fills the lower-left corner. Its x positions
        // reuse the dot fields purely as unit multiples, for example dot8 as 8 units across.
        drawDiamond(canvas, offset5, bottomMargin, dotLarge, colorSet[1], cornerLarge);
        drawDiamond(canvas, 17 * unit, bottomMargin - dotMedium, dot15, colorSet[2], cornerLarge);
        drawDiamond(canvas, 30 * unit, bottomMargin, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset25, bottomMargin - dot20, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset5, bottomMargin - dotLarge, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, 23 * unit, bottomMargin - 27 * unit, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, dot8, bottomMargin - 29 * unit, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, dot15, bottomMargin - 35 * unit, dot8, colorSet[1], cornerSmall);
        drawDiamond(canvas, offset5, bottomMargin - 37 * unit, dot8, colorSet[1], cornerSmall);
        // This is the last diamond painted, so it lies on top of any earlier shape it overlaps.
        drawDiamond(canvas, dot10, bottomMargin - 42 * unit, dot8, colorSet[1], cornerSmall);
    }
}
