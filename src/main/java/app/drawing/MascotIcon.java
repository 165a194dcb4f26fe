/*
 * Draws a mirror-symmetric line figure in one colour on a black background, with a set of rings
 * near the bottom edge. The constructor derives every length from the view width: a radius r that
 * is a third of the width, and a unit that is a 35th of it. The figure's vertical anchor is set at
 * 40% of the height. The constructor also picks the colour set whose first entry tints every
 * stroke. onDraw reuses one Path and two Paints and changes their settings between shapes, so the
 * order of setter calls and path resets decides how each part looks. isHighlighted is read on
 * every draw and switches between two sets of colour prefixes.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.alvaria.latestlauncher.customkeyboard.PaintFactory;
import geometry.Interpolator2;
import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;

public class MascotIcon extends BaseColorView {
    /**
     * Public and mutable, and read only inside onDraw, so a change shows up on the next draw.
     */
    public boolean isHighlighted;
    public final float viewHeight;
    public final float unit;
    public final float x;
    public final float y;
    public final float r;
    public final float dia;
    public final float halfR;
    public final float thirdR;
    public final float quarterR;
    public final float fifthR;
    public final float sixthR;
    public final float eigthR;
    public final float threequarterR;
    public final float fivequarterR;
    public final float doubleU;
    public final float tripleU;
    public final float quadU;
    public final float quintU;
    public final float sextupleU;
    public final float septupleU;
    public final float halfU;
    public final float quarterU;
    public final float halfthirdU;
    public final float threequarterU;
    public final float halffifthU;
    /**
     * Only index 0 is ever read; it supplies the colour for every applyHexColor call.
     */
    public final String[] colors;
    /**
     * Scratch path shared by every shape; each shape starts with reset(), otherwise earlier
     * outlines would be stroked again.
     */
    public final Path path;
    /**
     * Glow paint; onDraw later gives it a blur, a corner effect and semi-transparent white, and
     * none of these are cleared afterwards.
     */
    public final Paint p;
    public final Paint sp;
    public final CornerPathEffect cornerCpe;
    public final BlurMaskFilter blurMF;

    public MascotIcon(Context context, float w, float h, int idx, String cs, boolean isHighlighted) {
        super(context);
        this.isHighlighted = isHighlighted;
        this.viewHeight = h;
        // all sizes are derived from the view width
        this.unit = w / 35.0f;
        // Only the vertical anchor uses the height. With w = 350 and h = 500 this gives unit 10, x
        // 175, y 200, r about 116.67 and dia about 233.33; the traces below use these numbers.
        this.x = w / 2.0f;
        this.y = h * 40.0f / 100.0f;
        this.r = w / 3.0f;
        this.dia = this.r * 2.0f;
        this.halfR = this.r / 2.0f;
        this.thirdR = this.r / 3.0f;
        this.quarterR = this.r / 4.0f;
        this.fifthR = this.r / 5.0f;
        this.sixthR = this.r / 6.0f;
        this.eigthR = this.r / 8.0f;
        this.threequarterR = (this.r * 3.0f) / 4.0f;
        this.fivequarterR = (this.r * 5.0f) / 4.0f;
        this.doubleU = this.unit * 2.0f;
        this.tripleU = this.unit * 3.0f;
        this.quadU = this.unit * 4.0f;
        this.quintU = this.unit * 5.0f;
        this.sextupleU = 6.0f * this.unit;
        this.septupleU = 7.0f * this.unit;
        this.halfU = this.unit / 2.0f;
        this.quarterU = this.unit / 4.0f;
        this.halfthirdU = (this.unit * 3.0f) / 2.0f;
        this.threequarterU = (3.0f * this.unit) / 4.0f;
        this.halffifthU = (5.0f * this.unit) / 2.0f;
        // An explicit colour is used only when idx is -1 and cs is non-null. Otherwise this
        // class's list has one entry, so idx 0 and every out-of-range idx both give {"FF0000"}.
        if (idx == -1 && cs != null) {
            this.colors = new String[]{cs};
        } else {
            // an index outside the palette list falls back to the first palette
            List<String[]> pcs = getPossibleColorList();
            if (pcs == null || idx < 0 || idx >= pcs.size()) {
                this.colors = pcs.get(0);
            } else {
                this.colors = pcs.get(idx);
            }
        }
        this.path = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the colour int is opaque black.
        this.p = new Paint(1);
        this.p.setColor(-16777216);
        // onDraw replaces the stroke width, colour and style set here before its first stroke, so
        // only dither, join and cap carry over from the constructor.
        this.sp = PaintFactory.createPaint(this.p, Paint.Style.FILL, 1);
        this.sp.setStrokeWidth(2.2f);
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), this.colors[0], this.sp);
        this.sp.setStyle(Paint.Style.STROKE);
        this.sp.setDither(true);
        this.sp.setStrokeJoin(Paint.Join.ROUND);
        this.sp.setStrokeCap(Paint.Cap.ROUND);
        // Both radii scale with width: a 10-unit corner and a 5-pixel blur in the 350-wide
        // example.
        this.cornerCpe = new CornerPathEffect(this.unit);
        this.blurMF = new BlurMaskFilter(this.halfU, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on every call, and the constructor reads it once.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"FF0000"});
        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling the whole canvas with opaque black covers anything the base draw produced.
        canvas.drawColor(-16777216);
        // The previous draw ended with the stroke paint's path effect cleared and the ring colour
        // applied, so these resets make each frame start from the same state.
        this.sp.setPathEffect(null);
        this.sp.setStrokeWidth(this.unit / 6.0f);
        this.sp.setStyle(Paint.Style.STROKE);
        if (this.isHighlighted) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#59"), this.colors[0], this.sp);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#33"), this.colors[0], this.sp);
        }
        this.path.reset();
        // Open stroke, symmetric about x. In the example it starts at (48.33, 209.17), dips to
        // (58.33, 229.17), rises to (68.33, 199.17), then curves across to the mirrored points.
        this.path.moveTo((this.x - this.r) - this.unit, (this.y + this.quarterR) - this.doubleU);
        this.path.lineTo(this.x - this.r, this.y + this.quarterR);
        this.path.lineTo((this.x - this.r) + this.unit, (this.y + this.quarterR) - this.tripleU);
        this.path.quadTo(this.x, this.y + this.halfR, (this.x + this.r) - this.unit, (this.y + this.quarterR) - this.tripleU);
        this.path.lineTo(this.x + this.r, this.y + this.quarterR);
        this.path.lineTo((this.x + this.r) + this.unit, (this.y + this.quarterR) - this.doubleU);
        canvas.drawPath(this.path, this.sp);
        this.path.reset();
        // Closes the region under the first stroke, bowing down to y + thirdR + 2 units, which is
        // 258.89 in the example.
        this.path.moveTo(this.x - this.r, this.y + this.quarterR);
        this.path.quadTo(this.x - this.r, this.y + this.halfR, (this.x - this.fifthR) - this.halfU, (this.y + this.thirdR) + this.doubleU);
        this.path.lineTo(this.x - this.fifthR, (this.y + this.thirdR) + this.unit);
        this.path.quadTo(this.x, this.y + this.halfR, this.x + this.fifthR, (this.y + this.thirdR) + this.unit);
        this.path.lineTo((this.x + this.fifthR) + this.halfU, (this.y + this.thirdR) + this.doubleU);
        this.path.quadTo(this.x + this.r, this.y + this.halfR, this.x + this.r, this.y + this.quarterR);
        canvas.drawPath(this.path, this.sp);
        // From here on, joins are rounded with a radius of one unit until the effect is cleared
        // before the zigzag.
        this.sp.setPathEffect(this.cornerCpe);
        if (this.isHighlighted) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#8C"), this.colors[0], this.sp);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#66"), this.colors[0], this.sp);
        }
        // soft white glow drawn underneath the coloured strokes
        this.p.setMaskFilter(this.blurMF);
        this.p.setPathEffect(this.cornerCpe);
        this.p.setStyle(Paint.Style.STROKE);
        this.p.setColor(Color.parseColor("#80ffffff"));
        // The glow stroke is wider than the outline (2 px against 1.67 px in the example), so the
        // blurred white shows around it.
        this.p.setStrokeWidth(this.unit / 5.0f);
        this.path.reset();
        // Left closed shape; the right one reuses the same offsets with the signs around x
        // flipped.
        this.path.moveTo((this.x - this.r) + this.halfthirdU, (this.y + this.quarterR) + this.halfU);
        this.path.quadTo((this.x - this.r) + this.quadU, (this.y + this.halfR) - this.unit, (this.x - this.fifthR) - (this.quintU / 4.0f), (this.y + this.thirdR) + this.unit);
        this.path.lineTo((this.x - this.fifthR) - this.halfU, (this.y + this.thirdR) - this.unit);
        // Shared by both shapes so their last points meet at one height: y + quarterR - 1.25
        // units, or 216.67 in the example.
        float innerTopY = (this.y + this.quarterR) - (this.quintU / 4.0f);
        this.path.quadTo((this.x - this.r) + this.tripleU, (this.y + this.halfR) - this.tripleU, (this.x - this.r) + this.halfthirdU, innerTopY);
        this.path.close();
        // Glow first, outline second, so the coloured stroke sits on top of the blur.
        canvas.drawPath(this.path, this.p);
        canvas.drawPath(this.path, this.sp);
        this.path.reset();
        this.path.moveTo((this.x + this.r) - this.halfthirdU, (this.y + this.quarterR) + this.halfU);
        this.path.quadTo((this.x + this.r) - this.quadU, (this.y + this.halfR) - this.unit, (this.x + this.fifthR) + (this.quintU / 4.0f), (this.y + this.thirdR) + this.unit);
        this.path.lineTo((this.x + this.fifthR) + this.halfU, (this.y + this.thirdR) - this.unit);
        this.path.quadTo((this.x + this.r) - this.tripleU, (this.y + this.halfR) - this.tripleU, (this.x + this.r) - this.halfthirdU, innerTopY);
        this.path.close();
        canvas.drawPath(this.path, this.p);
        canvas.drawPath(this.path, this.sp);
        if (this.isHighlighted) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#59"), this.colors[0], this.sp);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#33"), this.colors[0], this.sp);
        }
        // One path holds several subpaths; each moveTo starts a new one without a joining line, so
        // a single drawPath strokes the side lines, top arcs and middle polyline together.
        this.path.reset();
        this.path.moveTo((this.x - this.r) + this.threequarterU, (this.y + this.quarterR) - this.quadU);
        this.path.quadTo((this.x - this.r) - this.unit, this.y - this.halfR, this.x - this.r, this.y - this.r);
        this.path.quadTo((this.x - this.r) - this.doubleU, this.y - this.halfR, (this.x - this.r) - this.halfU, (this.y + this.quarterR) - this.quintU);
        this.path.lineTo((this.x - this.r) - this.unit, (this.y + this.quarterR) - this.halffifthU);
        this.path.moveTo((this.x + this.r) - this.threequarterU, (this.y + this.quarterR) - this.quadU);
        this.path.quadTo((this.x + this.r) + this.unit, this.y - this.halfR, this.x + this.r, this.y - this.r);
        this.path.quadTo((this.x + this.r) + this.doubleU, this.y - this.halfR, (this.x + this.r) + this.halfU, (this.y + this.quarterR) - this.quintU);
        this.path.lineTo((this.x + this.r) + this.unit, (this.y + this.quarterR) - this.halffifthU);
        this.path.moveTo((this.x - this.r) + this.halfU, (this.y - this.r) - this.halfU);
        // The arc tops reach y - r - 3 units, 53.33 in the example, which is the figure's highest
        // point. It stays on screen only while 0.4h is at least w/3 + 3w/35, that is, h is about
        // 1.05w or more.
        this.path.quadTo(this.x - (this.dia / 3.0f), (this.y - this.r) - this.tripleU, this.x - this.quarterR, (this.y - this.r) - this.tripleU);
        this.path.moveTo(this.x - this.quarterR, (this.y - this.r) - this.doubleU);
        this.path.lineTo(this.x - this.sixthR, this.y - this.halfR);
        this.path.lineTo(this.x + this.sixthR, this.y - this.halfR);
        this.path.lineTo(this.x + this.quarterR, (this.y - this.r) - this.doubleU);
        this.path.moveTo((this.x + this.r) - this.halfU, (this.y - this.r) - this.halfU);
        this.path.quadTo(this.x + (this.dia / 3.0f), (this.y - this.r) - this.tripleU, this.x + this.quarterR, (this.y - this.r) - this.tripleU);
        canvas.drawPath(this.path, this.sp);
        this.path.reset();
        this.path.moveTo((this.x - this.r) - this.unit, (this.y + this.quarterR) - this.unit);
        // Both curve heights come from the same interpolate call and differ only in the units
        // subtracted, so lowerCurveY always sits two units above upperCurveY.
        float upperCurveY = Interpolator2.interpolate(this.r, 3.0f, 2.0f, this.y) - this.tripleU;
        this.path.quadTo((this.x - this.fivequarterR) - this.unit, this.y + this.halfR, (this.x - this.r) + this.doubleU, upperCurveY);
        this.path.quadTo((this.x - this.r) + this.quadU, (this.y + this.dia) - this.quintU, (this.x - this.r) + this.tripleU, (this.y + this.dia) - this.unit);
        float lowerCurveY = Interpolator2.interpolate(this.r, 3.0f, 2.0f, this.y) - this.quintU;
        this.path.moveTo(((this.x - this.r) + this.unit) - this.quarterU, lowerCurveY);
        this.path.quadTo((this.x - this.r) + this.sextupleU, (this.y + this.dia) - this.quintU, (this.x - this.r) + this.quintU, this.r * 2.0f + this.y);
        this.path.moveTo((this.x + this.r) + this.unit, (this.y + this.quarterR) - this.unit);
        this.path.quadTo(this.x + this.fivequarterR + this.unit, this.y + this.halfR, (this.x + this.r) - this.doubleU, upperCurveY);
        this.path.quadTo((this.x + this.r) - this.quadU, (this.y + this.dia) - this.quintU, (this.x + this.r) - this.tripleU, (this.y + this.dia) - this.unit);
        this.path.moveTo(((this.x + this.r) - this.unit) + this.quarterU, lowerCurveY);
        this.path.quadTo((this.x + this.r) - this.sextupleU, (this.y + this.dia) - this.quintU, (this.x + this.r) - this.quintU, this.r * 2.0f + this.y);
        canvas.drawPath(this.path, this.sp);
        // The corner effect is cleared so the zigzag that follows keeps sharp points.
        this.sp.setPathEffect(null);
        this.path.reset();
        // Zigzag along y + dia, which is 433.33 in the example, plus a second run hanging below
        // it.
        this.path.moveTo((this.x - this.r) + this.doubleU, this.y + this.dia + this.doubleU);
        this.path.lineTo((this.x - this.r) + this.tripleU, (this.y + this.dia) - this.quarterU);
        this.path.lineTo((this.x - this.r) + this.quintU, this.y + this.dia + this.doubleU);
        this.path.lineTo((this.x - this.r) + this.sextupleU, this.y + this.dia);
        this.path.lineTo((this.x + this.r) - this.sextupleU, this.y + this.dia);
        this.path.lineTo((this.x + this.r) - this.quintU, this.y + this.dia + this.doubleU);
        this.path.lineTo((this.x + this.r) - this.tripleU, (this.y + this.dia) - this.quarterU);
        PathUtils.addLineToSum(this.y, this.dia, this.doubleU, this.path, (this.x + this.r) - this.doubleU);
        this.path.moveTo((this.x + this.r) - this.doubleU, this.y + this.dia + this.halffifthU);
        // The lowest point is y + dia + 6 units, 493.33 in the example. It fits inside the view
        // only while 0.4h + 2w/3 + 6w/35 is at most h, roughly h at least 1.4w.
        this.path.lineTo((this.x + this.r) - this.quintU, this.y + this.dia + this.sextupleU);
        this.path.lineTo((this.x + this.r) - this.septupleU, this.y + this.dia + this.quadU);
        this.path.lineTo(this.x + this.halffifthU, this.y + this.dia + this.quadU);
        this.path.lineTo(this.x + this.doubleU, this.y + this.dia + this.tripleU);
        this.path.lineTo(this.x - this.doubleU, this.y + this.dia + this.tripleU);
        this.path.lineTo(this.x - this.halffifthU, this.y + this.dia + this.quadU);
        this.path.lineTo((this.x - this.r) + this.septupleU, this.y + this.dia + this.quadU);
        this.path.lineTo((this.x - this.r) + this.quintU, this.y + this.dia + this.sextupleU);
        this.path.lineTo((this.x - this.r) + this.doubleU, this.y + this.dia + this.halffifthU);
        canvas.drawPath(this.path, this.sp);
        // Two short strokes, each from a zigzag corner upward. The circles that follow have a
        // radius of half a unit, centred at (x ± halfR, y - r - unit), which is (116.67, 73.33)
        // and (233.33, 73.33) in the example.
        canvas.drawLine((this.x - this.r) + this.septupleU, (this.y + this.dia) + this.tripleU, (this.x - this.r) + this.sextupleU + this.halfU, this.y + this.dia + this.unit, this.sp);
        canvas.drawLine((this.x + this.r) - this.septupleU, (this.y + this.dia) + this.tripleU, ((this.x + this.r) - this.sextupleU) - this.halfU, this.y + this.dia + this.unit, this.sp);
        canvas.drawCircle(this.x - this.halfR, (this.y - this.r) - this.unit, this.halfU, this.sp);
        canvas.drawCircle(this.x + this.halfR, (this.y - this.r) - this.unit, this.halfU, this.sp);
        if (this.isHighlighted) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#8C"), this.colors[0], this.sp);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#66"), this.colors[0], this.sp);
        }
        // concentric rings near the bottom edge of the view
        canvas.drawCircle(this.x, this.viewHeight - this.threequarterR, this.quarterR, this.p);
        // Each ring is drawn first with p, which still carries the blur and white from the glow
        // step, and then outlined with sp. The centre follows viewHeight rather than y: 500 - 87.5
        // = 412.5 in the example, with radii 29.17, 19.44 and 14.58.
        canvas.drawCircle(this.x, this.viewHeight - this.threequarterR, this.quarterR, this.sp);
        canvas.drawCircle(this.x, this.viewHeight - this.threequarterR, this.sixthR, this.p);
        canvas.drawCircle(this.x, this.viewHeight - this.threequarterR, this.sixthR, this.sp);
        canvas.drawCircle(this.x, this.viewHeight - this.threequarterR, this.eigthR, this.p);
        canvas.drawCircle(this.x, this.viewHeight - this.threequarterR, this.eigthR, this.sp);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
