/*
 * Builds a fixed outline from fractions of the view size once, in the constructor, and then draws
 * it on every frame. Each draw paints a black background, 100 white dots at random spots, the
 * outline in three passes, and a ring of rays around a circle. The constructor picks a color pair
 * from an explicit color string or from the preset list, and onDraw reads only the first entry of
 * that pair. The single paint is restyled step by step during onDraw, so each pass inherits style,
 * path effect and mask filter from the pass before unless it sets them. The orb fields are
 * rewritten on each draw before they are used.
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
import app.geometry.PolarX;
import app.geometry.PolarY;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class StarBurstView extends BaseColorView {

    /**
     * Built once in the constructor from several contours and never reset afterwards, so onDraw
     * draws the same geometry on every frame.
     */
    public final Path starPath;
    /**
     * Scratch path reused for each ray in onDraw. It is reset before each ray so that rays already
     * drawn are not drawn again.
     */
    private final Path rayPath = new Path();
    /**
     * Shared by every pass in onDraw. Its style, color, path effect and mask filter carry over
     * from pass to pass, so each pass sets only what it changes.
     */
    public final Paint paint;

    public final CornerPathEffect cornerEffect;

    public final BlurMaskFilter blurFilter;

    public final int width;
    public final int height;
    /**
     * Integer width / 35, which also sizes the dots (blurRadius / 15) and the stroke (blurRadius /
     * 6); width 1080 gives 30, 2 and 5, and width 1000 gives 28, 1 and 4.
     */
    public final int blurRadius;

    /**
     * onDraw parses index 0 for the colored stroke, the rays and the circle, so it must be a
     * string that Color.parseColor accepts.
     */
    public String[] colorPair;

    /**
     * Orb state below is reassigned at the start of the orb pass in each onDraw, so values left
     * from a previous frame never reach the next one.
     */
    public double angle = 0;
    public float pointX, pointY;

    public int radius;
    public int centerX;
    public int centerY;


    /**
     * width and height should match the drawn area, because the outline, the dot spread and the
     * orb are all scaled from them.
     */
    public StarBurstView(Context context, int width, int height, int clr, String color, boolean glow) {
        super(context);

        // Only clr == -1 together with a non-null color takes this branch; any other clr, or a
        // null color, goes to the preset list.
        if (clr == -1 && null != color) {

            // prefix an alpha value onto the given color.
            colorPair = new String[] {
                    ConcatTwo.concat("#33", color),
                    "#" + "000000"};
            // With glow, the alpha prefix 73 replaces 33, which gives a more opaque stroke, rays
            // and circle; the pair built just above is discarded.
            if (glow) {
                colorPair = new String[] {
                        ConcatTwo.concat("#73", color),
                        "#" + "000000"};
            }
        } else {
            List<String[]> colors = getPossibleColorList();
            // The list built in this class holds one pair, so clr 0 and every out-of-range clr,
            // including -1 with a null color, end up with that same pair.
            if (colors != null && clr >= 0 && clr < colors.size()) {
                colorPair = colors.get(clr);
            } else {
                colorPair = colors.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // Integer division truncates, so width 1080 gives 30 and width 1000 gives 28.
        blurRadius = width / 35;

        starPath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        // Rounds the corners of the outline and of the rays with a fixed radius of 12 pixels,
        // whatever the view size.
        cornerEffect = new CornerPathEffect(12);

        /// PATH ///

        int width10 = width / 30;
        // width10 above is width / 30, truncated. Each widthN here is an integer multiple of it,
        // so the truncation is multiplied too: for width 1000, width10 is 33 and width13 is 429
        // rather than 433.
        int width7  = width10 * 7;
        int width8  = width10 * 8;
        int width9  = width10 * 9;
        int width10a = width10 * 10;
        int width11 = width10 * 11;
        int width12 = width10 * 12;
        int width13 = width10 * 13;
        int width14 = width10 * 14;
        int width15 = width10 * 15;
        int width16 = width10 * 16;
        int width17 = width10 * 17;
        int width18 = width10 * 18;
        int width19 = width10 * 19;
        int width21 = width10 * 21;
        int width22 = width10 * 22;
        int width23 = width10 * 23;
        int width24 = width10 * 24;
        int width25 = width10 * 25;
        int width26 = width10 * 26;
        int width27 = width10 * 27;
        int width28 = width10 * 28;
        int width29 = width10 * 29;
        // These are fractions of width10, not multiples: width5 is a half, width6 a third, width4
        // a quarter, width3 a sixth and width2 an eighth; width10 = 36 gives 18, 12, 9, 6 and 4.
        int width5  = width10 / 2;
        int width6  = width10 / 3;
        int width4  = width10 / 4;
        int width3  = width10 / 6;
        int width2  = width10 / 8;

        // height1 is one percent of the height, and the heightN values are multiples of it, so
        // they drift from the true percentage: for height 1950, height1 is 19 and height10 is 190
        // rather than 195.
        int height1 = height * 1 / 100;
        int height2 = height1 * 2;
        int height3 = height1 * 3;
        int height4 = height1 * 4;
        int height6 = height1 * 6;
        int height7 = height1 * 7;
        int height8 = height1 * 8;
        int height9 = height1 * 9;
        int height10 = height1 * 10;
        int height12 = height1 * 12;
        int height16 = height1 * 16;
        int height17 = height1 * 17;
        int height18 = height1 * 18;

        // These come straight from height, so they do not carry height1's truncation; for height
        // 1950, height50 is 975, while height1 * 50 would be 950.
        int height90 = height * 90 / 100;
        int height70 = height * 70 / 100;
        int height50 = height * 50 / 100;
        int height30 = height * 30 / 100;
        int height45 = height * 45 / 100;

        // Small vertical nudges made as fractions of height1 (a half, quarter, sixth and eighth);
        // height1 = 19 gives 9, 4, 3 and 2.
        int half1 = height1 / 2;
        int half2 = height1 / 4;
        int half3 = height1 / 6;
        int half4 = height1 / 8;

        // outline built from fractions of the view size
        starPath.reset();
        // y grows downward, so height90 sits near the bottom. The first contour rises through the
        // 70, 50 and 30 percent bands to base12, 12 percent from the top, then comes back down at
        // larger x values before it closes.
        float x13 = 0 + width13;
        int base90 = 0 + height90;
        float y90Down = base90 + half1;
        starPath.moveTo(x13, y90Down); // left bottom star point
        float x11 = width11 + 0;
        // Each helper call is handed starPath and returns a float that becomes a later coordinate.
        // Moving or removing a call changes both what happens to starPath at that point and the
        // coordinates that follow it.
        float outlineX1 = PathUtils3.lineToAndCombine(starPath, x11, y90Down, width10a, width5, 0);
        starPath.lineTo(outlineX1, base90 - half2);
        float x9 = width9 + 0;
        float outlineX2 = PathUtils3.lineToAndCombine(starPath, x9, base90 - half1, width9, width5, 0);
        float outlineX3 = PathUtils3.lineToAndCombine(starPath, outlineX2, base90 - height3 / 4, width8, width5, 0);
        float y89 = base90 - height1;
        starPath.lineTo(outlineX3, y89);
        starPath.lineTo(outlineX3, y89);
        float x7 = width7 + 0;
        int halfHeight3 = height3 / 2;
        starPath.lineTo(x7, base90 - halfHeight3);
        starPath.lineTo(x7, base90 - height2);
        float y87 = base90 - height3;
        starPath.lineTo(outlineX3, y87);
        starPath.lineTo(x9, y87);
        starPath.lineTo(x11, base90 - height4);
        float x12 = width12 + 0;
        // Java evaluates arguments before it makes the call, so nested helpers run innermost
        // first. The order in which they act on starPath is therefore inside-out, not the reading
        // order.
        float outlineX4 = PathUtils3.lineToAndCombine(starPath, x12,
                PathUtils3.lineToAndCombine(starPath, PathLineUtil.lineToAndSum(starPath, x12, base90 - height7, width12, width5, 0),
                        height90 - height8 + 0, height90, height9, 0),
                width12, width4, 0);
        float outlineX5 = PathLineUtil.lineToAndSum(starPath, outlineX4, height90 - height10 + 0, width12, width4, 0);
        float outlineX6 = PathLineUtil.lineToAndSum(starPath, outlineX5,
                PathUtils3.lineToAndCombine(starPath, outlineX5, height90 - height12 + 0, height90, height16, 0),
                width13, width4, 0);
        float y70 = height70 + 0;
        float outlineX7 = PathUtils3.lineToAndCombine(starPath, outlineX6, y70, width13, width4, 0);
        float outlineY1 = PathLineUtil.lineToAndSum(starPath, outlineX7, height70 - height1 + 0, height70, half1, 0);
        // The helper call in the argument runs before this lineTo, so its effect on starPath comes
        // first, and its result becomes the y of this segment.
        starPath.lineTo(x11, PathLineUtil.lineToAndSum(starPath, x12, outlineY1, height70, height1, 0));
        starPath.lineTo(x9, outlineY1);
        starPath.lineTo(outlineX2, height70 - halfHeight3 + 0);
        int height5 = height1 * 5;
        float outlineX8 = PathLineUtil.lineToAndSum(starPath, x13,
                PathUtils3.lineToAndCombine(starPath, x11, height70 - height5 + 0, height70, height6, 0),
                width13, width5, 0);
        float outlineX9 = PathUtils3.lineToAndCombine(starPath, outlineX8, height70 - height7 + 0, width13, width5, 0);
        starPath.lineTo(outlineX7, PathUtils3.lineToAndCombine(starPath, outlineX9,
                PathUtils3.lineToAndCombine(starPath, outlineX9, height70 - height9 + 0, height70, height10, 0),
                height70, height12, 0));
        int height14 = height1 * 14;
        starPath.lineTo(outlineX8, height70 - height14 + 0);
        int height15 = height1 * 15;
        starPath.lineTo(x13, height70 - height15 + 0);
        starPath.lineTo(outlineX8, height50 + 0);
        float x14 = width14 + 0;
        starPath.lineTo(x12, PathUtils3.lineToAndCombine(starPath, x14, height50 - height1 + 0, height50, height2, 0));
        float x10 = width10a + 0;
        float outlineY2 = PathUtils3.lineToAndCombine(starPath, x10, height50 - height4 + 0, height50, height5, 0);
        starPath.lineTo(PathLineUtil.lineToAndSum(starPath, outlineX3,
                PathUtils3.lineToAndCombine(starPath, outlineX3,
                        PathUtils3.lineToAndCombine(starPath, x9, outlineY2, height50, height7, 0),
                        height50, height10, 0),
                width8, width6, 0), height30 + height6 + 0);
        float y30 = height30 + 0;
        float outlineX10 = PathUtils3.lineToAndCombine(starPath, x11, y30, width11, width4, 0);
        float y30Up = height30 - half2 + 0;
        starPath.lineTo(outlineX10, y30Up);
        starPath.lineTo(x10, y30Up);
        int base29 = height30 - height1;
        float y29 = base29 + 0;
        float outlineX11 = PathLineUtil.lineToAndSum(starPath, outlineX1, y29, width9, width4, 0);
        int base26 = height30 - height4;
        float y26 = base26 + 0;
        float outlineY3 = PathUtils3.lineToAndCombine(starPath, PathLineUtil.lineToAndSum(starPath, outlineX11, y26, width9, width5, 0),
                base26 - half1 + 0, height30, height6, 0);
        starPath.lineTo(x10, outlineY3);
        starPath.lineTo(x11, outlineY3);
        float outlineX12 = PathUtils3.lineToAndCombine(starPath, x12, height30 - height5 + 0, width12, width5, 0);
        starPath.lineTo(PathLineUtil.lineToAndSum(starPath, outlineX12, outlineY3, width11, width5, 0), height30 - height7 + 0);
        int base22 = height30 - height8;
        float y22 = base22 + 0;
        starPath.lineTo(outlineX10,
                PathUtils3.lineToAndCombine(starPath,
                        PathLineUtil.lineToAndSum(starPath,
                                PathUtils3.lineToAndCombine(starPath, PathLineUtil.lineToAndSum(starPath, x11, y22, width11, width3, 0),
                                        height30 - height9 + half2 + 0, width11, width3, 0),
                                height30 - height10 + half1 + 0, width11, width4, 0),
                        height30 - height1 * 11, height30, height12, 0));
        float outlineX13 = PathLineUtil.lineToAndSum(starPath,
                PathUtils3.lineToAndCombine(starPath, x10,
                        PathUtils3.lineToAndCombine(starPath, x10,
                                PathUtils3.lineToAndCombine(starPath, outlineX10, height30 - height1 * 13 + 0, height30, height14, 0),
                                height30, height15, 0),
                        width10a, width4, 0),
                height30 - height16 + 0, width10a, width5, 0);
        int base13 = height30 - height17;
        float outlineY4 = PathUtils3.lineToAndCombine(starPath, outlineX13, base13 + 0, base13, half1, 0);
        starPath.lineTo(outlineX12, outlineY4);
        int base12 = height30 - height18;
        float y12 = base12 + 0;
        starPath.lineTo(outlineX4, y12);
        starPath.lineTo(x12, outlineY4);
        float y12Up = base12 - half1 + 0;
        starPath.lineTo(x13, y12Up);
        starPath.lineTo(x13, y12);
        starPath.lineTo(x14, y12Up);
        float outlineX14 = PathLineUtil.lineToAndSum(starPath, width14 + width5 + 0, base12 - half2 + 0, width17, width5, 0);
        float x17 = width17 + 0;
        // Bends from the current point toward the control point (outlineX14, base12 - half3) and
        // ends at (x17, y22), which gives a curve instead of a straight segment.
        starPath.quadTo(outlineX14, base12 - half3 + 0, x17, y22);
        float outlineX15 = PathLineUtil.lineToAndSum(starPath, width18 + 0, base22 - half2 + 0, width19, width5, 0);
        int base21 = base22 - half4;
        starPath.lineTo(outlineX15, base21 + 0);
        starPath.lineTo(width21 + 0, base21 - half2 + 0);
        float x23 = width23 + 0;
        starPath.lineTo(PathUtils3.lineToAndCombine(starPath, x23, y26, width24, width5, 0), y29);
        float x26 = width26 + 0;
        starPath.lineTo(x26, y30);
        float x25 = width25 + 0;
        // The control x comes from the helper call, which runs before quadTo; the curve then ends
        // at (x23, height45).
        starPath.quadTo(PathLineUtil.lineToAndSum(starPath, x25, height30 + height8 + 0, width22, width5, 0),
                height30 + height10 + 0, x23, height45 + 0);
        float x24 = width24 + 0;
        float y51 = height45 + height6 + 0;
        starPath.quadTo(x24, height45 + height4 + 0, x24, y51);
        float outlineX16 = PathLineUtil.lineToAndSum(starPath, x23, y51, width23, width5, 0);
        starPath.lineTo(x23, PathLineUtil.lineToAndSum(starPath, outlineX16, height45 + height8 + 0, height45, height12, 0));
        float outlineX17 = PathUtils3.lineToAndCombine(starPath, outlineX16, height * 60 / 100 + 0, width23, width5, 0);
        starPath.lineTo(outlineX17, height * 65 / 100);
        float y68 = height * 68 / 100 + 0;
        starPath.lineTo(PathLineUtil.lineToAndSum(starPath, x17,
                PathLineUtil.lineToAndSum(starPath,
                        PathLineUtil.lineToAndSum(starPath,
                                PathLineUtil.lineToAndSum(starPath, PathUtils3.lineToAndCombine(starPath, outlineX17, y68, width22, width5, 0),
                                        y70, width17, width2, 0),
                                y70, width17, width3, 0),
                        height70 + height4 + 0, height70, height8, 0),
                width16, width5, 0), height70 + height9 + 0);
        starPath.lineTo(PathLineUtil.lineToAndSum(starPath, width16 + 0, height70 + height10 + 0, width15, width5, 0),
                height70 + height14 + 0);
        float y86 = height70 + height16 + 0;
        starPath.lineTo(width15 + 0, y86);
        starPath.lineTo(x14, y86);
        // Joins back to (x13, y90Down) and ends the main contour; the moveTo calls that follow
        // start separate contours in the same path.
        starPath.close();

        // Second contour, starting at (x23, y26); the close call further down ends it.
        starPath.moveTo(x23, y26);
        float outlineY5 = PathUtils3.lineToAndCombine(starPath, x25, height30 - height3 + 0, height30, height2, 0);
        float outlineX18 = PathLineUtil.lineToAndSum(starPath, x25, outlineY5, width26, width5, 0);
        starPath.lineTo(outlineX18, y29);
        float x27 = width27 + 0;
        // This moveTo leaves the run up to (outlineX18, y29) open and starts a new run from (x27,
        // outlineY5).
        starPath.moveTo(x27, outlineY5);
        int base31 = height30 + height1;
        float y31 = base31 + 0;
        float outlineX19 = PathLineUtil.lineToAndSum(starPath, x25, y31, width25, width3, 0);
        int base32 = height30 + height2;
        float y32 = base32 + 0;
        float outlineY6 = PathLineUtil.lineToAndSum(starPath, outlineX18,
                PathLineUtil.lineToAndSum(starPath, outlineX19, y32, base29, half1, 0), height30, half1, 0);
        float outlineX20;
        // outlineX20 is assigned inside the nested call so the next argument can reuse it.
        // Left-to-right argument evaluation guarantees it is set before it is read.
        float outlineY7 = PathLineUtil.lineToAndSum(starPath, outlineX18,
                PathLineUtil.lineToAndSum(starPath,
                        PathLineUtil.lineToAndSum(starPath,
                                PathLineUtil.lineToAndSum(starPath,
                                        outlineX20 = PathLineUtil.lineToAndSum(starPath, x26, outlineY6, width26, width3, 0),
                                        PathLineUtil.lineToAndSum(starPath,
                                                PathUtils3.lineToAndCombine(starPath, outlineX20, y31, width27, width3, 0),
                                                height30 + half3 + 0, base31, half1, 0),
                                        width26, width6, 0),
                                y32, width27, width6, 0),
                        y31, base32, half1, 0),
                height30, height3, 0);
        starPath.lineTo(x27, outlineY7);
        starPath.lineTo(width29 + 0, outlineY6);
        starPath.lineTo(width28 + 0, outlineY5);
        starPath.close();
        // A single open segment to (x27, outlineY7). An open two-point contour encloses no area,
        // so only the stroke passes show it.
        starPath.moveTo(outlineX19, height30 + height7 + 0);
        starPath.lineTo(x27, outlineY7);

    }

    /**
     * One preset pair. Its first entry is already a full #AARRGGBB string, so onDraw can parse it
     * directly.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#3300ff00", "#000000"});
        return colors;
    }


    /**
     * Returns true; the dots come from new Random instances in onDraw, so each redraw shows a
     * different star field.
     */
    @Override
    public boolean isAnimated() { return true; }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int solidCenterColor = Color.BLACK;
        // Clears the whole canvas first, so nothing from the previous frame survives under the new
        // dots and path.
        canvas.drawColor(solidCenterColor);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        // points of light
        for (int cnt = 0; cnt < 100; cnt++) {
            // Random.nextInt needs a positive bound, so width and height must be at least 1 or
            // this throws; positions fall in 0..width-1 and 0..height-1.
            canvas.drawCircle(0 + new Random().nextInt(width - 0),
                    0 + new Random().nextInt(height - 0),
                    blurRadius / 15, paint);
        }

        ///// PATH PAINT /////

        paint.setStrokeWidth(blurRadius / 6);
        // The stroke width set just above is used by the stroke passes below. This first pass
        // fills the outline.
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerEffect);

        paint.setColor(Color.BLACK);
        // The black fill hides the dots inside the outline before the colored edges go on top.
        canvas.drawPath(starPath, paint);

        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStyle(Paint.Style.STROKE);
        // The style switches to STROKE here and stays STROKE for the rest of onDraw, including the
        // rays and the circles.
        canvas.drawPath(starPath, paint);

        paint.setColor(Color.WHITE);
        // A blurred white stroke over the same edges makes the glow. The mask filter is cleared
        // right after so the colored ray pass that follows stays sharp.
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(starPath, paint);
        paint.setPathEffect(cornerEffect);
        paint.setMaskFilter(null);

        /// ORB /////

        // outer lightray
        angle = 0;
        // width 1080 and height 1920 give radius 162 centred at (594, 729).
        radius = width * 15 / 100;
        centerX =  width * 55 / 100;
        centerY =  height * 38 / 100;

        paint.setColor(Color.parseColor(colorPair[0]));

        // Eighteen rays, with angle stepping by 20 from 0 up to 340 in whatever units PolarX and
        // PolarY take. Each ray runs from its outer point back to the center.
        for (int cnt = 1; cnt <= 18; cnt++) {
            pointX = (float)(centerX + PolarX.offset(angle, radius, radius));
            pointY = (float)(centerY + PolarY.offset(angle, radius, radius));

            rayPath.reset();
            rayPath.moveTo(pointX, pointY);
            rayPath.lineTo(centerX, centerY);
            canvas.drawPath(rayPath, paint);

            angle += 20;
        }

        // These circles are drawn as rings because the style is still STROKE. The black ring goes
        // first, so the translucent colored ring on top shows over black rather than over the rays
        // beneath it.
        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(Color.parseColor(colorPair[0]));
        canvas.drawCircle(centerX, centerY, radius, paint);

        // A third, blurred white ring gives the orb its glow. The filter is cleared afterwards so
        // the next frame's dots, which use this same paint, are not blurred.
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setMaskFilter(null);


    }

}
