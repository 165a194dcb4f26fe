/*
 * Draws a dark spinner backdrop: a blurred dot at a point a quarter of the width across and two
 * thirds of the height down, surrounded by 14 concentric rings of short dashed arcs joined by
 * radial ticks, then a second set of 14 rings of boxed segments. The constructor turns the frame
 * width into one unit (width/40), derives every spacing, stroke and gap from it, and picks a
 * single base color from an explicit hex or an indexed palette. onDraw reuses one Paint and one
 * RectF throughout, so each section must set color, style and stroke width before it draws.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import app.geometry.PolarX;
import app.geometry.PolarY;
import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;

public class RingSpinnerView extends BaseColorView {
    /**
     * Only colors[0] is ever read; it holds either the caller's hex in a one-element array or one
     * palette entry.
     */
    public final String[] colors;
    /**
     * All are measured from the frame width: with width 400, unit is 10, spacing 40, the strokes 5
     * and 2.5, and the gaps 1.25 and 15; only the center also depends on height.
     */
    public final float size, unit, centerX, centerY, spacing, mediumStroke, thinStroke, innerGap, outerGap;
    /**
     * Working values that onDraw reassigns before each use, so nothing carries over between frames
     * or between sections.
     */
    public float innerRadius, middleRadius, outerRadius, angleStep, lineStartX, lineStartY, lineEndX, lineEndY;
    /**
     * Reset in place for every ring instead of allocating a rectangle per arc.
     */
    public final RectF arcBounds;
    /**
     * Shared by every draw call; its color, style, stroke width and mask filter stay as the last
     * step left them.
     */
    public final Paint paint;
    /**
     * The blur radius is two units, 20 pixels at width 400; only the large center disk uses it.
     */
    public final BlurMaskFilter blurFilter;

    public RingSpinnerView(Context context, float maxFrameWidth, float maxFrameHeight, int colorIndex, String colorHex) {
        super(context);

        this.size = maxFrameWidth;
        unit = size / 40f;
        // The center is off the middle: at 400x600 it is (100, 400), so the outer rings run well
        // past the view edges.
        centerX = maxFrameWidth / 4f;
        centerY = maxFrameHeight * 2f / 3f;
        spacing = 4 * unit;

        mediumStroke = unit / 2f;
        thinStroke = unit / 4f;
        innerGap = unit / 8f;
        outerGap = 3 * unit / 2f;

        // A color index of -1 together with a non-null hex bypasses the palette; any other
        // combination takes a palette entry.
        if (colorIndex == -1 && colorHex != null) {
            colors = new String[]{colorHex};
        } else {
            List<String[]> colorList = getPossibleColorList();

            // Out-of-range indices fall back to entry 0, for example index 25, or -1 with a null
            // hex.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                this.colors = colorList.get(colorIndex);
            } else {
                this.colors = colorList.get(0);
            }
        }

        arcBounds = new RectF();

        // The 2.2 width and prefixed color set here are superseded in onDraw, which sets both
        // again before it strokes anything.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        // Each color call in this class pairs a two-digit prefix builder with the same base hex;
        // only the prefix differs between sections.
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), colors[0], paint);
        paint.setStyle(Style.STROKE);
        paint.setDither(true);
        blurFilter = new BlurMaskFilter(2f * unit, Blur.NORMAL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> theColors = new LinkedList<String[]>();

        theColors.add(new String[]{"FF0000"});
        theColors.add(new String[]{"FFCD02"});
        theColors.add(new String[]{"0BD318"});
        theColors.add(new String[]{"87CEFA"});
        theColors.add(new String[]{"01FDD7"});
        theColors.add(new String[]{"FF2D55"});
        theColors.add(new String[]{"C86EDF"});
        theColors.add(new String[]{"808000"});
        theColors.add(new String[]{"F0A30A"});
        theColors.add(new String[]{"A04000"});
        theColors.add(new String[]{"CCCCCC"});
        theColors.add(new String[]{"76608A"});
        theColors.add(new String[]{"87794E"});
        theColors.add(new String[]{"D80073"});
        theColors.add(new String[]{"6D8764"});
        theColors.add(new String[]{"825A2C"});
        theColors.add(new String[]{"4d79ff"});
        theColors.add(new String[]{"ff6600"});
        theColors.add(new String[]{"6A00FF"});
        theColors.add(new String[]{"1BA1E2"});
        return theColors;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An opaque black fill clears the previous frame before the translucent layers go on top.
        canvas.drawColor(0xFF000000);

        // draw center dot
        paint.setMaskFilter(blurFilter);
        paint.setStyle(Style.FILL);
        ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], paint);
        canvas.drawCircle(centerX, centerY, size / 10f, paint);
        paint.setMaskFilter(null);

        // A sharp disk of half that radius, size/20, sits inside the halo; the thin stroke width
        // does not affect a filled shape, and the next section replaces it anyway.
        paint.setStyle(Paint.Style.FILL);
        ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], paint);
        paint.setStrokeWidth(thinStroke);
        canvas.drawCircle(centerX, centerY, size / 20f, paint);
        // Everything after this is stroked, so the style must switch back from FILL here.
        paint.setStyle(Style.STROKE);

        // dot arcs
        ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
        paint.setStrokeWidth(mediumStroke);
        // At width 400 these give 50, 100 and 75; outerRadius is not read in this section.
        innerRadius = size / 8f;
        middleRadius = 2f * innerRadius;
        outerRadius = 3f * innerRadius / 2f;
        // 18 degrees per slot gives 20 slots per ring, since the loop runs while j < 360/18.
        angleStep = 18f;

        // Fourteen rings, each one spacing wider in radius; at width 400, ring 13 has radius 50 +
        // 13*40 = 570.
        for (int i = 0; i < 14; i++) {
            arcBounds.set(centerX - innerRadius - (i * spacing),
                    centerY - innerRadius - (i * spacing),
                    centerX + innerRadius + (i * spacing),
                    centerY + innerRadius + (i * spacing));

            for (int j = 0; j < (360f / angleStep); j++) {
                // Even rings start their 10-degree arcs on the slot boundary and odd rings 9
                // degrees later, so neighbouring rings stagger.
                if (i % 2 == 0) {
                    canvas.drawArc(arcBounds,
                            j * angleStep,
                            10,
                            false,
                            paint);

                    // Draws a radial tick at the arc's start angle, from innerRadius - innerGap
                    // out to middleRadius - outerGap, both grown by i*spacing; at width 400 and i
                    // = 0 it runs from 48.75 to 85.
                    lineStartX = (float) (centerX + PolarX.offset(j * angleStep, innerRadius - innerGap + (i * spacing), innerRadius - innerGap + (i * spacing)));
                    lineStartY = (float) (centerY + PolarY.offset(j * angleStep, innerRadius - innerGap + (i * spacing), innerRadius - innerGap + (i * spacing)));
                    lineEndX = (float) (centerX + PolarX.offset(j * angleStep, middleRadius - outerGap + (i * spacing), middleRadius - outerGap + (i * spacing)));
                    lineEndY = (float) (centerY + PolarY.offset(j * angleStep, middleRadius - outerGap + (i * spacing), middleRadius - outerGap + (i * spacing)));
                    canvas.drawLine(lineStartX,
                            lineStartY,
                            lineEndX,
                            lineEndY,
                            paint);
                    // The second tick sits 8 degrees back, where the previous slot's arc ended
                    // (j*18 - 8 = (j-1)*18 + 10), so the two ticks bracket the gap between arcs.
                    lineStartX = (float) (centerX + PolarX.offset(j * angleStep - 8, innerRadius - innerGap + (i * spacing), innerRadius - innerGap + (i * spacing)));
                    lineStartY = (float) (centerY + PolarY.offset(j * angleStep - 8, innerRadius - innerGap + (i * spacing), innerRadius - innerGap + (i * spacing)));
                    lineEndX = (float) (centerX + PolarX.offset(j * angleStep - 8, middleRadius - outerGap + (i * spacing), middleRadius - outerGap + (i * spacing)));
                    lineEndY = (float) (centerY + PolarY.offset(j * angleStep - 8, middleRadius - outerGap + (i * spacing), middleRadius - outerGap + (i * spacing)));
                    canvas.drawLine(lineStartX,
                            lineStartY,
                            lineEndX,
                            lineEndY,
                            paint);
                } else {
                    canvas.drawArc(arcBounds,
                            9 + j * angleStep,
                            10,
                            false,
                            paint);

                    // Draws the same pair of ticks shifted by 9 degrees: one at this arc's start,
                    // and one at 9 + j*18 - 8, the end of the previous odd-ring arc.
                    lineStartX = (float) (centerX + PolarX.offset(9 + j * angleStep, innerRadius - innerGap + (i * spacing), innerRadius - innerGap + (i * spacing)));
                    lineStartY = (float) (centerY + PolarY.offset(9 + j * angleStep, innerRadius - innerGap + (i * spacing), innerRadius - innerGap + (i * spacing)));
                    lineEndX = (float) (centerX + PolarX.offset(9 + j * angleStep, middleRadius - outerGap + (i * spacing), middleRadius - outerGap + (i * spacing)));
                    lineEndY = (float) (centerY + PolarY.offset(9 + j * angleStep, middleRadius - outerGap + (i * spacing), middleRadius - outerGap + (i * spacing)));
                    canvas.drawLine(lineStartX,
                            lineStartY,
                            lineEndX,
                            lineEndY,
                            paint);

                    lineStartX = (float) (centerX + PolarX.offset(9 + j * angleStep - 8, innerRadius - innerGap + (i * spacing), innerRadius - innerGap + (i * spacing)));
                    lineStartY = (float) (centerY + PolarY.offset(9 + j * angleStep - 8, innerRadius - innerGap + (i * spacing), innerRadius - innerGap + (i * spacing)));
                    lineEndX = (float) (centerX + PolarX.offset(9 + j * angleStep - 8, middleRadius - outerGap + (i * spacing), middleRadius - outerGap + (i * spacing)));
                    lineEndY = (float) (centerY + PolarY.offset(9 + j * angleStep - 8, middleRadius - outerGap + (i * spacing), middleRadius - outerGap + (i * spacing)));
                    canvas.drawLine(lineStartX,
                            lineStartY,
                            lineEndX,
                            lineEndY,
                            paint);
                }
            }

            // A second ring of arcs sits at the ticks' outer end, middleRadius - outerGap +
            // i*spacing, so the ticks join two arc rings.
            arcBounds.set(centerX - (middleRadius - outerGap) - (i * spacing),
                    centerY - (middleRadius - outerGap) - (i * spacing),
                    centerX + (middleRadius - outerGap) + (i * spacing),
                    centerY + (middleRadius - outerGap) + (i * spacing));
            angleStep = 18f;

            for (int j = 0; j < (360f / angleStep); j++) {
                // Only even rings get this outer arc ring; for odd rings the loop draws nothing.
                if (i % 2 == 0) {
                    canvas.drawArc(arcBounds,
                            j * angleStep,
                            10,
                            false,
                            paint);
                }
            }
        }

        // radial dot lines
        innerRadius = size / 15f;
        // The second section starts over from smaller radii: size/15, 2*size/15 and size/10, about
        // 26.7, 53.3 and 40 at width 400.
        middleRadius = 2f * innerRadius;
        outerRadius = 3f * innerRadius / 2f;

        // These settings apply to the first ring only; the end of each ring iteration restores
        // them after the thick pass has changed them.
        ColorPaintUtils.applyHexColor(new StringBuilder("#26"), colors[0], paint);
        paint.setStrokeWidth(thinStroke);

        for (int i = 0; i < 14; i++) {
            arcBounds.set(centerX - innerRadius - (i * spacing),
                    centerY - innerRadius - (i * spacing),
                    centerX + innerRadius + (i * spacing),
                    centerY + innerRadius + (i * spacing));
            angleStep = 30f;

            // 30-degree slots with 20-degree arcs give 12 segments and 10-degree gaps per ring.
            for (int j = 0; j < (360f / angleStep); j++) {
                canvas.drawArc(arcBounds,
                        j * angleStep,
                        20,
                        false,
                        paint);
            }

            angleStep = 30f;
            // The same segments are drawn on the middle radius, so each inner segment has an outer
            // partner.
            arcBounds.set(centerX - middleRadius - (i * spacing),
                    centerY - middleRadius - (i * spacing),
                    centerX + middleRadius + (i * spacing),
                    centerY + middleRadius + (i * spacing));

            for (int j = 0; j < (360f / angleStep); j++) {
                canvas.drawArc(arcBounds,
                        j * angleStep,
                        20,
                        false,
                        paint);
                // The tick at j*30 - 10 lies on the previous segment's end ((j-1)*30 + 20) and the
                // one at j*30 - 30 on its start, so together they close that segment into a box;
                // the ticks overshoot both rings by innerGap.
                lineStartX = (float) (centerX + PolarX.offset(j * angleStep - 10, innerRadius - innerGap + (i * spacing), innerRadius - innerGap + (i * spacing)));
                lineStartY = (float) (centerY + PolarY.offset(j * angleStep - 10, innerRadius - innerGap + (i * spacing), innerRadius - innerGap + (i * spacing)));
                lineEndX = (float) (centerX + PolarX.offset(j * angleStep - 10, middleRadius + innerGap + (i * spacing), middleRadius + innerGap + (i * spacing)));
                lineEndY = (float) (centerY + PolarY.offset(j * angleStep - 10, middleRadius + innerGap + (i * spacing), middleRadius + innerGap + (i * spacing)));
                canvas.drawLine(lineStartX,
                        lineStartY,
                        lineEndX,
                        lineEndY,
                        paint);

                lineStartX = (float) (centerX + PolarX.offset(j * angleStep - 30, innerRadius - innerGap + (i * spacing), innerRadius - innerGap + (i * spacing)));
                lineStartY = (float) (centerY + PolarY.offset(j * angleStep - 30, innerRadius - innerGap + (i * spacing), innerRadius - innerGap + (i * spacing)));
                lineEndX = (float) (centerX + PolarX.offset(j * angleStep - 30, middleRadius + innerGap + (i * spacing), middleRadius + innerGap + (i * spacing)));
                lineEndY = (float) (centerY + PolarY.offset(j * angleStep - 30, middleRadius + innerGap + (i * spacing), middleRadius + innerGap + (i * spacing)));
                canvas.drawLine(lineStartX,
                        lineStartY,
                        lineEndX,
                        lineEndY,
                        paint);
            }

            // A thick pass three units wide, 30 at width 400, runs at outerRadius, which lies
            // midway between the inner and middle radii and so fills the boxes.
            ColorPaintUtils.applyHexColor(new StringBuilder("#1D"), colors[0], paint);
            paint.setStrokeWidth(3 * unit);
            angleStep = 30f;
            arcBounds.set(centerX - outerRadius - (i * spacing),
                    centerY - outerRadius - (i * spacing),
                    centerX + outerRadius + (i * spacing),
                    centerY + outerRadius + (i * spacing));

            for (int j = 0; j < (360f / angleStep); j++) {
                canvas.drawArc(arcBounds,
                        j * angleStep,
                        20,
                        false,
                        paint);
            }

            // Restores the thin color and stroke so the next ring's arcs and ticks are not drawn
            // thick; after ring 13 this state passes to the next onDraw, which sets everything it
            // needs first.
            ColorPaintUtils.applyHexColor(new StringBuilder("#26"), colors[0], paint);
            paint.setStrokeWidth(thinStroke);
        }
    }
}
