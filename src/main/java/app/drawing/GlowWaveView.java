/*
 * Renders a glowing scene on a black background: filled bands at the top and bottom, stacked
 * elliptical rings near the top and bottom centre, and fans of dashed and solid lines that meet
 * near lowerY. The constructor picks a three-colour set and precomputes all geometry in proportion
 * to the view size, along with two blur filters and a dash effect. onDraw only rebuilds the one
 * shared Path and retunes the one shared Paint between draws. Style, stroke width, mask filter and
 * colour carry over from one draw to the next, so the order of the setter calls decides how each
 * shape looks.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class GlowWaveView extends BaseColorView {
    /**
     * Three colour strings used in onDraw: index 2 fills the bands, index 1 draws the blurred
     * glow, and index 0 draws the sharp rings and lines.
     */
    public final String[] colorSet;
    public final float width;
    public final float height;

    /**
     * All stroke widths and blur radii derive from this value. For example, width 700 gives
     * strokeBase 20 and halfStroke 10.
     */
    public final float strokeBase;
    public final float halfStroke;
    public final float centerX;
    public final float outerRadius;
    public final float innerRadius;
    public final float ringOuter;
    public final float edgeInset;
    public final float ringInset;
    public final float sideX;
    public final float rightX;
    public final float centerY;
    public final float lowerY;
    public final float bottomY;
    public final float bottomInset;

    public final Path path;
    public final RectF arcRect;
    public final Paint paint;

    public final BlurMaskFilter blurNormal;
    public final BlurMaskFilter blurSoft;
    public final DashPathEffect dashEffect;

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Draws a full 360-degree ellipse around cx,cy with radii rx and ry, with no wedge to the
     * centre. It reuses arcRect so that no allocation happens during onDraw. The paint's style
     * decides whether the result is an outline or a filled ellipse.
     */
    public final void drawRing(Canvas canvas, float cx, float cy, float rx, float ry, Paint p) {
        arcRect.set(cx - rx, cy - ry, cx + rx, cy + ry);
        canvas.drawArc(arcRect, 0, 360, false, p);
    }

    public GlowWaveView(Context context, float width, float height, int colorVariant, String effectsColorVariant) {
        super(context);
        // A variant of -1 with a custom colour builds the set by putting an alpha byte in front of
        // the given hex colour. The alpha is lowest for index 2 (1A), then index 0 (33), and
        // highest for index 1 (CC).
        if (colorVariant == -1 && effectsColorVariant != null) {
            String s1 = "#33";
            String n1 = ConcatTwo.concat(s1, effectsColorVariant);
            String s2 = "#CC";
            String n2 = ConcatTwo.concat(s2, effectsColorVariant);
            String s3 = "#1A";
            String n3 = ConcatTwo.concat(s3, effectsColorVariant);
            colorSet = new String[]{n1, n2, n3};
        } else {
            final List<String[]> colorList = getPossibleColorList();
            // A variant below zero or past the end of the list falls back to the first set.
            // getPossibleColorList here has only one set, so every variant other than 0 ends up
            // with it.
            if (colorList == null || colorVariant < 0 || colorVariant >= colorList.size()) {
                colorSet = colorList.get(0);
            } else {
                colorSet = colorList.get(colorVariant);
            }
        }
        this.width = width;
        this.height = height;

        // The geometry is computed once here and never changes. A change in view size therefore
        // requires a new instance.
        strokeBase = width / 35f;
        halfStroke = strokeBase / 2f;
        centerX = width / 2f;
        outerRadius = (20f * width) / 100f;
        innerRadius = (10f * width) / 100f;
        ringOuter = (18f * width) / 100f;
        edgeInset = (44f * width) / 100f;
        ringInset = (8f * width) / 100f;
        sideX = (43f * width) / 100f;
        rightX = (56f * width) / 100f;
        centerY = (13f * height) / 100f;
        lowerY = (15f * height) / 100f;
        bottomY = (90f * height) / 100f;
        bottomInset = (11f * height) / 100f;

        path = new Path();
        arcRect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // BlurMaskFilter needs a radius above zero, so width must be positive or construction
        // fails.
        blurNormal = new BlurMaskFilter(strokeBase, BlurMaskFilter.Blur.NORMAL);
        blurSoft = new BlurMaskFilter(halfStroke, BlurMaskFilter.Blur.NORMAL);
        // The dash pattern is halfStroke on and halfStroke off, with a phase of a quarter stroke.
        // Width 700 gives dashes of 10, gaps of 10 and a phase of 5.
        dashEffect = new DashPathEffect(new float[]{halfStroke, halfStroke}, strokeBase / 4f);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> defColors = new LinkedList<>();
        defColors.add(new String[]{"#3300ff00", "#CC00ff00", "#1A00ff00"});
        return defColors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the whole canvas to black each frame before the layers are drawn back to front.
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colorSet[2]));
        path.reset();
        // The first subpath closes a shape across the full width that reaches down to the bottom
        // edge from bottomY. The second is a band hanging from the top edge that dips to lowerY
        // between 40% and 60% of the width.
        PathHelper2.moveToRatio(height, 10f, 100f, path, (33f * width) / 100f);
        path.lineTo(0f, bottomY);
        path.lineTo(0f, height);
        path.lineTo(width, height);
        path.lineTo(width, bottomY);
        PathHelper.lineToScaled(height, 10f, 100f, path, (67f * width) / 100f);
        path.close();
        path.moveTo(0f, 0f);
        PathHelper.lineToScaled(height, 5f, 100f, path, 0f);
        path.lineTo((40f * width) / 100f, lowerY);
        path.lineTo((60f * width) / 100f, lowerY);
        PathHelper.lineToScaled(height, 5f, 100f, path, width);
        path.lineTo(width, 0f);
        path.close();
        paint.setMaskFilter(blurNormal);
        canvas.drawPath(path, paint);
        // The blur filter is still set, so the translucent black pass is also blurred and darkens
        // the fill colour under it.
        paint.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);

        // Top ring stack: a blurred black halo, then blurred glow, then three thinner blurred glow
        // rings of falling size. Sharp colour 0 rings go on top once the mask filter is cleared.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeBase / 4f);
        paint.setMaskFilter(blurNormal);
        paint.setColor(Color.BLACK);
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);
        paint.setColor(Color.parseColor(colorSet[1]));
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(strokeBase / 6f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorSet[1]));
        paint.setMaskFilter(blurNormal);
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, centerY, ringOuter, ringInset, paint);
        drawRing(canvas, centerX, centerY, (14f * width) / 100f, (6f * width) / 100f, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colorSet[0]));
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, centerY, ringOuter, ringInset, paint);
        drawRing(canvas, centerX, centerY, (14f * width) / 100f, (6f * width) / 100f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeBase / 4f);
        paint.setMaskFilter(blurNormal);
        paint.setColor(Color.BLACK);
        drawRing(canvas, centerX, bottomY, outerRadius, innerRadius, paint);
        paint.setColor(Color.parseColor(colorSet[1]));
        drawRing(canvas, centerX, bottomY, outerRadius, innerRadius, paint);
        paint.setMaskFilter(null);
        // With FILL style, drawRing paints solid black ellipses. They cover the parts of the ring
        // below that lie inside them. With width 700 and height 1000, bottomY is 900, so these
        // ellipses sit at y 880 and 860.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        drawRing(canvas, centerX, bottomY - strokeBase, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - strokeBase * 2, outerRadius, innerRadius, paint);
        paint.setStrokeWidth(halfStroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(blurNormal);
        paint.setColor(Color.BLACK);
        // The same offset centre is used for the black halo, the glow and the sharp pass, so the
        // three layers line up exactly.
        drawRing(canvas, centerX, FractionMath.computeOffset(strokeBase, 7f, 2f, bottomY), outerRadius, innerRadius, paint);
        paint.setColor(Color.parseColor(colorSet[1]));
        drawRing(canvas, centerX, FractionMath.computeOffset(strokeBase, 7f, 2f, bottomY), outerRadius, innerRadius, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colorSet[0]));
        drawRing(canvas, centerX, FractionMath.computeOffset(strokeBase, 7f, 2f, bottomY), outerRadius, innerRadius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // Three filled black ellipses step upward by one stroke each. The topmost one, at six
        // strokes above bottomY, is then outlined in glow and colour 0 to form the top of the
        // bottom stack.
        drawRing(canvas, centerX, bottomY - strokeBase * 4, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - strokeBase * 5, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - strokeBase * 6, outerRadius, innerRadius, paint);
        paint.setStrokeWidth(strokeBase / 6f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorSet[1]));
        paint.setMaskFilter(blurNormal);
        drawRing(canvas, centerX, bottomY - strokeBase * 6, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - strokeBase * 6, ringOuter, ringInset, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colorSet[0]));
        drawRing(canvas, centerX, bottomY - strokeBase * 6, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, bottomY - strokeBase * 6, ringOuter, ringInset, paint);

        // The fan starts from points on the bottom, left and right edges and ends near lowerY at
        // 43% to 57% of the width. Stroke style and the strokeBase/6 width still hold from the
        // ring step above.
        path.reset();
        path.moveTo(outerRadius, height);
        path.lineTo((45f * width) / 100f, lowerY);
        path.moveTo(innerRadius, height);
        path.lineTo(edgeInset, lowerY);
        PathHelper2.moveToRatio(height, 95f, 100f, path, 0f);
        path.lineTo(sideX, lowerY);
        PathHelper2.moveToRatio(height, 45f, 100f, path, 0f);
        path.lineTo(sideX, lowerY);
        PathHelper2.moveToRatio(height, 40f, 100f, path, 0f);
        path.lineTo(sideX, lowerY);
        PathHelper2.moveToRatio(height, 35f, 100f, path, 0f);
        path.lineTo(sideX, lowerY);
        path.moveTo((80f * width) / 100f, height);
        path.lineTo((55f * width) / 100f, lowerY);
        path.moveTo((90f * width) / 100f, height);
        path.lineTo(rightX, lowerY);
        PathHelper2.moveToRatio(height, 95f, 100f, path, width);
        path.lineTo((57f * width) / 100f, lowerY);
        PathHelper2.moveToRatio(height, 50f, 100f, path, width);
        path.lineTo((57f * width) / 100f, lowerY);

        paint.setColor(Color.BLACK);
        // Both passes of the fan are dashed. The path effect has to be cleared afterwards, or the
        // solid lines below would be dashed too.
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colorSet[0]));
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);

        path.reset();
        PathHelper2.moveToRatio(height, 72f, 100f, path, 0f);
        path.lineTo(edgeInset, lowerY);
        // The right-hand line starts one stroke past the right edge of the view.
        PathHelper2.moveToRatio(height, 72f, 100f, path, width + strokeBase);
        path.lineTo(rightX, lowerY);
        paint.setColor(Color.parseColor(colorSet[0]));
        canvas.drawPath(path, paint);

        path.reset();
        // These lines start one stroke past the left and right edges. Further subpaths run from
        // the top edge down to bottomInset.
        PathHelper2.moveToRatio(height, 68f, 100f, path, -strokeBase);
        path.lineTo(edgeInset, lowerY);
        path.moveTo(ringInset, 0f);
        path.lineTo(edgeInset, bottomInset);
        PathHelper2.moveToRatio(height, 68f, 100f, path, width + strokeBase);
        path.lineTo(rightX, lowerY);
        path.moveTo((92f * width) / 100f, 0f);
        path.lineTo(rightX, bottomInset);
        // Drawn first at half-stroke width in colour 0, then again with a blurred translucent
        // white pass on top.
        paint.setStrokeWidth(halfStroke);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(blurNormal);
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);

        path.reset();
        PathHelper2.moveToRatio(height, 58f, 100f, path, -strokeBase);
        path.lineTo(edgeInset, lowerY);
        PathHelper2.moveToRatio(height, 58f, 100f, path, width + strokeBase);
        path.lineTo(rightX, lowerY);
        // The style is set again here even though it is already STROKE. This keeps this step's
        // look independent of earlier steps.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorSet[0]));
        paint.setStrokeWidth(strokeBase / 4f);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(blurNormal);
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);

        // The last fan is drawn in the glow colour with blurSoft, which has half the blur radius
        // of blurNormal. It covers the side edges and the top corners, and its lines end at lowerY
        // or bottomInset.
        path.reset();
        PathHelper2.moveToRatio(height, 80f, 100f, path, 0f);
        path.lineTo(edgeInset, lowerY);
        PathHelper2.moveToRatio(height, 60f, 100f, path, -strokeBase);
        path.lineTo(edgeInset, lowerY);
        path.moveTo((15f * width) / 100f, 0f);
        path.lineTo(edgeInset, bottomInset);
        path.moveTo(0f, 0f);
        path.lineTo(edgeInset, bottomInset);
        PathHelper2.moveToRatio(height, 80f, 100f, path, width);
        path.lineTo(rightX, lowerY);
        PathHelper2.moveToRatio(height, 60f, 100f, path, width + strokeBase);
        path.lineTo(rightX, lowerY);
        path.moveTo((85f * width) / 100f, 0f);
        path.lineTo(rightX, bottomInset);
        path.moveTo(width, 0f);
        path.lineTo(rightX, bottomInset);
        paint.setStrokeWidth(strokeBase / 6f);
        paint.setColor(Color.parseColor(colorSet[1]));
        paint.setMaskFilter(blurSoft);
        canvas.drawPath(path, paint);
        // Clearing the mask filter leaves no blur or dash on the paint when the next frame begins
        // with its fill setup.
        paint.setMaskFilter(null);
    }
}
