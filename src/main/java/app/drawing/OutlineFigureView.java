/*
 * Draws a glowing outline figure on black: a dipping curve, a notched band below it, two mirrored
 * side pieces at a third of the height and a rounded drop at the middle. The constructor picks one
 * base color and derives every size once as a fraction of width or height. onDraw builds each
 * piece in the shared Path and draws it with strokePaint for the outline, then again with mPaint,
 * whose outer blur mask adds a glow around the shape. Both paints keep their path effect, style,
 * color and mask filter from one piece to the next, so the order of the sections decides what each
 * piece inherits.
 */
package app.drawing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import geometry.Interpolator2;
import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;

public class OutlineFigureView extends BaseColorView {

    /**
     * Holds one color: the caller's string as given, or a palette entry of six hex digits with no
     * '#' or alpha.
     */
    public final String[] colors;
    public final float width;
    public final float height;
    public final float unit;
    public final float inset;
    public final float quarterWidth;
    public final float halfWidth;
    public final float lowerY;
    public final float midY;
    public final float lineGap;
    /**
     * Two units (72 at width 1080), used both as the blur radius and as a horizontal offset in the
     * paths.
     */
    public final float blurRadius;
    public final float halfUnit;
    public final float tickHeight;
    public final float centerY;
    public final float cornerRadius;
    public final float notchDepth;
    public final float spanY;
    public final float wideUnit;
    public final float middleY;
    /**
     * Outline paint whose settings change per section and carry over between sections and frames.
     */
    public final Paint strokePaint;
    /**
     * One Path reused for every piece; each section resets it after drawing so the next one starts
     * empty.
     */
    public final Path path;
    /**
     * OUTER blur draws only outside the shape's edge, which is what gives the glow around each
     * piece.
     */
    public BlurMaskFilter mBlurMaskFilter;
    /**
     * Glow paint, filled; its mask filter switches between the narrow and the wide blur during
     * onDraw.
     */
    public Paint mPaint;
    public CornerPathEffect mCornerPathEffect;
    /**
     * Corner rounding radii: width/20 for the band and width/4 for the side pieces.
     */
    public CornerPathEffect mCornerPathEffect2;

    public OutlineFigureView(Context context, float width, float height, int colorPosition, String specifiedColor) {
        super(context);

        // -1 with a non-null color uses that color alone; anything else reads the palette, where
        // any out-of-range index, including -1 with a null color, falls back to entry 0.
        if (colorPosition == -1 && specifiedColor != null) {
            colors = new String[]{
                    specifiedColor,
            };
        } else {

            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || colorPosition < 0 || colorPosition >= colorList.size()) {
                //pick first one if color is off range.
                colorPosition = 0;
            }
            this.colors = colorList.get(colorPosition);
        }


        this.width = width;
        this.height = height;

        // Every size is a fraction of width or height. Width 1080 gives unit 36, inset 180,
        // quarterWidth 270 and cornerRadius 54; height 1920 gives lowerY 1152, midY 1248, lineGap
        // 32, tickHeight 64, centerY 640, notchDepth 96 and spanY 128.
        this.unit = width / 30f;
        this.inset = width / 6f;
        this.quarterWidth = width / 4f;
        this.halfWidth = width / 2f;
        this.lowerY = height * 3f / 5f;
        this.midY = height * 65f / 100f;
        this.lineGap = height / 60f;
        this.blurRadius = unit * 2f;
        this.halfUnit = unit / 2f;
        this.tickHeight = height / 30f;
        this.centerY = height / 3f;
        this.cornerRadius = width / 20f;
        this.notchDepth = height / 20f;
        this.spanY = height / 15f;
        this.wideUnit = unit * 5f / 2f;
        this.middleY = height / 2f;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        mBlurMaskFilter =
                new BlurMaskFilter(blurRadius,
                        BlurMaskFilter.Blur.OUTER
                );

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The glow color comes from ColorPaintUtils.applyHexColor with a "#4D" builder and the
        // base color, the same call used for the outline.
        ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], mPaint);
        mPaint.setStyle(Paint.Style.FILL);

        mCornerPathEffect = new CornerPathEffect(cornerRadius);
        mCornerPathEffect2 = new CornerPathEffect(quarterWidth);
    }


    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-entry arrays, each holding one RGB value as six hex digits.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"FFCD02"});
        list.add(new String[]{"FF0000"});
        list.add(new String[]{"0BD318"});
        list.add(new String[]{"87CEFA"});
        list.add(new String[]{"01FDD7"});
        list.add(new String[]{"b3ffb3"});
        list.add(new String[]{"C86EDF"});
        list.add(new String[]{"808000"});
        list.add(new String[]{"F0A30A"});
        list.add(new String[]{"A04000"});
        list.add(new String[]{"CCCCCC"});
        list.add(new String[]{"76608A"});
        list.add(new String[]{"87794E"});
        list.add(new String[]{"D80073"});
        list.add(new String[]{"6D8764"});
        list.add(new String[]{"825A2C"});
        list.add(new String[]{"4d79ff"});
        list.add(new String[]{"ff6600"});
        list.add(new String[]{"6A00FF"});
        list.add(new String[]{"1BA1E2"});

        return list;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears to black so each frame is drawn from scratch.
        canvas.drawColor(Color.BLACK);

        strokePaint.setTextAlign(Paint.Align.CENTER);
        ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        // An eighth of a unit, 4.5 pixels at width 1080.
        strokePaint.setStrokeWidth((unit / 8));

        // The narrow blur is set again here because section 3 leaves the wide blur on mPaint at
        // the end of each frame.
        mPaint.setMaskFilter(mBlurMaskFilter);
        // A ten-unit outer blur (360 at width 1080), allocated on every frame and used only for
        // section 4; the lint suppression on onDraw covers this allocation.
        BlurMaskFilter wideBlur =
                new BlurMaskFilter(unit * 10,
                        BlurMaskFilter.Blur.OUTER
                );
        //1
        {
            //target
            path.reset();
            // The curve starts at y = lowerY + lineGap - tickHeight (1120 at height 1920). It
            // bends through control (quarterWidth, midY + lineGap) to 70% of the height just left
            // of center, makes a small dip toward 90% between halfWidth ± cornerRadius, and rises
            // as a mirror image to the right.
            path.moveTo(inset, lowerY + lineGap - tickHeight);
            //left lower
            path.quadTo(quarterWidth,  //ctl1
                    midY + lineGap, //ctl 1
                    halfWidth - cornerRadius,  //end1
                    70 * height / 100);  //end1
            //middle arc
            path.quadTo(halfWidth,
                    90 * height / 100,
                    halfWidth + cornerRadius,
                    70 * height / 100);


            path.quadTo(width - quarterWidth,  //ctl1
                    midY + lineGap, //ctl 1
                    width - inset,  //end1
                    lowerY + lineGap - tickHeight);  //end1


            // Stroked first, then drawn again with mPaint so the outer blur adds a glow outside
            // the line.
            canvas.drawPath(path, strokePaint);

            canvas.drawPath(path, mPaint);


            //2


            strokePaint.setPathEffect(mCornerPathEffect);
            //lines
            path.reset();
            //lower left tick
            path.moveTo(inset + halfUnit, lowerY + lineGap - tickHeight);
            // The band runs right along midY with a pointed notch rising notchDepth at the center,
            // out to the right tick, then back along midY - lineGap with a flat-topped notch to
            // the left tick. Its x values mirror around halfWidth.
            path.lineTo(quarterWidth + unit, midY);
            path.lineTo(halfWidth - blurRadius, midY);
            // Now make the notch
            //draw lines of notch
            path.lineTo(halfWidth, midY - notchDepth);
            path.lineTo(halfWidth + blurRadius, midY);
            path.lineTo(width - quarterWidth - unit, midY);
            //lower right tick
            path.lineTo(width - inset - halfUnit, lowerY + lineGap - tickHeight);
            //right lower
            path.lineTo(width - inset - blurRadius, lowerY + lineGap - tickHeight);
            //right upper
            path.lineTo(FractionMath.computeOffset(unit, 3f, 2f, width - quarterWidth), midY - lineGap);
            //right middle tick
            path.lineTo(halfWidth + wideUnit, midY - lineGap);
            //draw lines of notch
            path.lineTo(halfWidth + blurRadius, midY - notchDepth);
            path.lineTo(halfWidth - blurRadius, midY - notchDepth);

            path.lineTo(halfWidth - wideUnit, midY - lineGap);

            path.lineTo(Interpolator2.interpolate(unit, 3f, 2f, quarterWidth), midY - lineGap);

            path.lineTo(inset + blurRadius, lowerY + lineGap - tickHeight);

            path.lineTo(inset + halfUnit, lowerY + lineGap - tickHeight);

            // Filled black first so the band hides whatever lies beneath it, then stroked in the
            // base color, then glowed by mPaint with the same corner rounding.
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, strokePaint);

            // Stroke style and base color are restored because the side pieces are drawn as
            // colored outlines.
            strokePaint.setStyle(Paint.Style.STROKE);
            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], strokePaint);
            canvas.drawPath(path, strokePaint);

            mPaint.setPathEffect(mCornerPathEffect);
            canvas.drawPath(path, mPaint);


            path.reset();


        }

        //3.
        {
            // Both paints switch to the width/4 corner radius, which strongly rounds the short
            // segments of the side pieces.
            strokePaint.setPathEffect(mCornerPathEffect2);
            mPaint.setPathEffect(mCornerPathEffect2);
            //left guard
            path.moveTo(halfWidth - blurRadius,
                    centerY
            );
            // The left piece starts at (halfWidth - blurRadius, centerY), which is (468, 640) at
            // 1080 x 1920, and reaches out to inset - blurRadius (108) above and below centerY.
            path.lineTo(inset - blurRadius, centerY - spanY
            );
            path.lineTo(inset - blurRadius, centerY - height / 50
            );

            path.lineTo(inset + unit, centerY - tickHeight
            );
            LineSegments.lineToScaled(height, 40f, centerY, path, halfWidth - blurRadius);
            //draw notch
            path.lineTo(halfWidth - blurRadius, centerY + spanY
            );

            path.lineTo(quarterWidth + unit, centerY + notchDepth - tickHeight
            );
            path.lineTo(inset, centerY + notchDepth);


            path.lineTo(inset - blurRadius, centerY
            );

            path.lineTo(inset - unit, centerY + tickHeight
            );
            path.lineTo(inset - blurRadius, centerY + spanY
            );

            path.lineTo(inset - unit, centerY + tickHeight
            );

            LineSegments.lineToScaled(height, 10f, centerY, path, quarterWidth + unit);

            LineSegments.lineToScaled(height, 12f, centerY, path, halfWidth - unit * 3);


            // Outline first, then glow, both rounded by the width/4 corner effect.
            canvas.drawPath(path, strokePaint);
            canvas.drawPath(path, mPaint);
            path.reset();


            strokePaint.setPathEffect(mCornerPathEffect2);
            //same shape, mirrored on the right
            path.moveTo(width - halfWidth + blurRadius,
                    centerY
            );
            path.lineTo(width - inset + blurRadius, centerY - spanY
            );
            path.lineTo(width - inset + blurRadius, centerY - height / 50
            );

            path.lineTo(width - inset - unit, centerY - tickHeight
            );
            LineSegments.lineToScaled(height, 40f, centerY, path, width - halfWidth + blurRadius);
            //draw notch
            path.lineTo(width - halfWidth + blurRadius, centerY + spanY
            );

            path.lineTo(width - quarterWidth - unit, centerY + notchDepth - tickHeight
            );

            path.lineTo(width - inset, centerY + notchDepth);


            path.lineTo(width - inset + blurRadius, centerY
            );

            path.lineTo(width - inset + unit, centerY + tickHeight
            );
            path.lineTo(width - inset + blurRadius, centerY + spanY
            );

            path.lineTo(width - inset + unit, centerY + tickHeight
            );

            LineSegments.lineToScaled(height, 10f, centerY, path, width - quarterWidth - unit);

            LineSegments.lineToScaled(height, 12f, centerY, path, width - halfWidth + unit * 3);

            canvas.drawPath(path, strokePaint);
            canvas.drawPath(path, mPaint);
            // The wide blur is swapped in after the side pieces, so only section 4 glows with it;
            // the start of the next frame puts the narrow blur back.
            mPaint.setMaskFilter(wideBlur);
            path.reset();
        }
        //4
        {
            //bottom
            path.moveTo(halfWidth - blurRadius,
                    centerY + notchDepth
            );
            //control points
            path.quadTo(halfWidth - halfUnit,
                    centerY + height / 12,
                    halfWidth - blurRadius,
                    middleY + spanY + lineGap
            );
            // The drop runs from centerY + notchDepth (736 at height 1920) down its left side to
            // middleY + spanY + lineGap (1120). It rounds across the bottom with its control at
            // middleY + height/10 + lineGap (1184), then climbs back up the right side.
            path.quadTo(halfWidth,
                    middleY + height / 10 + lineGap,
                    halfWidth + blurRadius,
                    middleY + spanY + lineGap
            );
            path.quadTo(halfWidth + halfUnit,
                    centerY + height / 12,
                    halfWidth + blurRadius,
                    centerY + notchDepth
            );

            // Stroked first, then filled black, which covers the inner half of that stroke and
            // anything under the drop; for the fill, the open path is treated as closed.
            canvas.drawPath(path, strokePaint);

            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, strokePaint);
            // The glow here uses the wide blur set at the end of section 3.
            canvas.drawPath(path, mPaint);
            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], strokePaint);
            // Base color and stroke style are restored, the same state onDraw sets on strokePaint
            // at its start.
            strokePaint.setStyle(Paint.Style.STROKE);

            path.reset();
        }
    }

    /**
     * Returns true for every instance.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
