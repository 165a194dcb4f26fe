/*
 * Draws a decorative anti-aliased dot pattern in which every mark is a run of small circles, each
 * one unit across and one unit down or up from the last, giving 45-degree strokes. All lengths are
 * multiples of unit, one hundredth of the width-like size field, so the pattern scales with width;
 * height only sets centerY and how far the vertical repeat runs. The constructor fixes one color
 * string in colors, either from the tint or from the preset list. onDraw alternates that color
 * with the fixed "#4DFFFFFF" string. It paints a column of repeated motif tiles down the center,
 * the same motif in the columns stepped by columnX, and then one ornament at the center, using the
 * shared rowY field as a cursor throughout.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import geometry.Interpolator2;
import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

/**
 * Every layout number is computed once in the constructor and kept in final fields, and onDraw
 * never reads the measured bounds, so drawing at another size needs a new instance.
 */
public class DotPatternView2 extends BaseColorView {

    /**
     * Comes from the constructor's pivot argument; every length below is derived from it through
     * unit.
     */
    public final float size;
    /**
     * Comes from the constructor's size argument; it is used only for centerY and for the limit of
     * the vertical repeat in onDraw.
     */
    public final float height;
    /**
     * One Paint is reused for every circle; each block's color is whatever the most recent
     * setColor call in onDraw left on it.
     */
    public final Paint paint;

    /**
     * With size 400, unit is 4 and dotRadius is 2. Neighbouring dots in a stroke are one unit
     * apart on each axis, about 1.41 units in all, so with a diameter of one unit they do not
     * touch.
     */
    public final float unit;

    /**
     * Mutable cursor shared by every block of onDraw. Each block reassigns it before its first
     * dot, because the previous block leaves it wherever its walk ended.
     */
    public float rowY; // y coordinate of the dot currently being drawn
    public final float centerX; // x coordinate of the horizontal center
    public final float centerY; // y coordinate of the vertical center
    public final float dotRadius; // radius of each dot circle

    public final float span1; // horizontal reach of the first stroke group
    /**
     * 9 units: the x step between strokes in the span1 groups, and the x inset where the inner
     * single lines begin.
     */
    public final float gapNear;
    /**
     * 4 units: the x length of each long stroke (5 dots, both ends included) and the extra y gap
     * added after each stroke.
     */
    public final float dotGap;
    public final float span2; // horizontal reach and step of the white stroke group
    public final float rowStep; // vertical distance between successive white strokes
    /**
     * In the side columns this also serves as a vertical offset: their inner lines start at
     * centerY - span3.
     */
    public final float span3; // horizontal reach of the single diagonal lines
    /**
     * 2 units: the x inset of the first short stroke on each side.
     */
    public final float offsetStep;
    public final float span4; // horizontal reach of the short stroke group
    /**
     * 8 units: the x step between short strokes, and the x limit of the center ornament's side
     * chevrons.
     */
    public final float offsetShort;
    /**
     * 3 units: the x length of each short stroke, giving 4 dots.
     */
    public final float smallSpan;
    /**
     * span5 through span13 are 32, 15, 14, 6, 20, 35, 30, 45 and 40 units. onDraw uses them as x
     * offsets in some blocks and as y offsets in others.
     */
    public final float span5;
    public final float span6;
    public final float span7;
    public final float span8;
    public final float span9;
    public final float span10;
    public final float span11;
    public final float span12;
    public final float span13;

    /**
     * Every constructor path assigns a one-element array. onDraw reads only colors[0] and parses
     * it again on every draw.
     */
    public String[] colors;

    /**
     * The pivot argument becomes size and the size argument becomes height, so callers pass the
     * width-like value first.
     */
    public DotPatternView2(Context context, int pivot, int size, int index, String tint, boolean applyColor) {
        super(context);

        // An index of -1 with a tint builds one color from a two-character prefix and the tint. An
        // index of -1 without a tint goes to the preset branch, fails the range check and gets
        // entry 0.
        if (index == -1 && tint != null) {
            colors = new String[] {ConcatTwo.concat("#4D", tint)};
            // applyColor only swaps the "#4D" prefix for "#8C". The tint is not checked here, so a
            // string that Color.parseColor rejects fails with IllegalArgumentException in onDraw.
            if (applyColor) {
                colors = new String[] {ConcatTwo.concat("#8C", tint)};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // With the 20 shown presets, any index outside 0 to 19 falls back to the first preset.
            if (possibleColorList != null && index >= 0 && index < possibleColorList.size()) {
                colors = possibleColorList.get(index);
            } else {
                colors = possibleColorList.get(0);
            }
        }
        this.size = pivot;
        this.height = size;

        // With pivot 400: unit 4, centerX 200, span1 112, gapNear 36 and dotGap 16. height enters
        // none of these; it only sets centerY.
        this.unit = this.size / 100.0F;
        this.centerX = this.size / 2.0F;
        this.centerY = this.height / 2.0F;
        this.dotRadius = this.unit / 2.0F;
        this.span1 = this.unit * 28.0F;
        this.gapNear = this.unit * 9.0F;
        this.dotGap = this.unit * 4.0F;
        this.span2 = this.unit * 27.0F;
        this.rowStep = this.unit * 22.0F;
        this.span3 = this.unit * 16.0F;
        this.offsetStep = this.unit * 2.0F;
        this.span4 = this.unit * 10.0F;
        this.offsetShort = this.unit * 8.0F;
        this.smallSpan = this.unit * 3.0F;
        this.span5 = this.unit * 32.0F;
        this.span6 = this.unit * 15.0F;
        this.span7 = this.unit * 14.0F;
        this.span8 = this.unit * 6.0F;
        this.span9 = this.unit * 20.0F;
        this.span10 = this.unit * 35.0F;
        this.span11 = this.unit * 30.0F;
        this.span12 = this.unit * 45.0F;
        this.span13 = this.unit * 40.0F;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so circles this small are smoothed rather than drawn as
        // jagged pixels.
        this.paint = new Paint(1);
    }

    /**
     * Builds a fresh list of 20 one-element arrays on each call. Its order decides which preset
     * each constructor index selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[] {"#4D6e52ec"});
        list.add(new String[] {"#4DFF0000"});
        list.add(new String[] {"#4DFFCD02"});
        list.add(new String[] {"#4D0BD318"});
        list.add(new String[] {"#4D87CEFA"});
        list.add(new String[] {"#1Ab3ffb3"});
        list.add(new String[] {"#1AC86EDF"});
        list.add(new String[] {"#4D808000"});
        list.add(new String[] {"#4DF0A30A"});
        list.add(new String[] {"#4DA04000"});
        list.add(new String[] {"#4DCCCCCC"});
        list.add(new String[] {"#4D76608A"});
        list.add(new String[] {"#4D87794E"});
        list.add(new String[] {"#4DD80073"});
        list.add(new String[] {"#4D6D8764"});
        list.add(new String[] {"#4D825A2C"});
        list.add(new String[] {"#4D4d79ff"});
        list.add(new String[] {"#4Dff6600"});
        list.add(new String[] {"#4D6A00FF"});
        list.add(new String[] {"#4D1BA1E2"});
        return list;
    }

    /**
     * Draws three stages in a fixed order: the central vertical repeat, the side columns, then the
     * centered ornament. Later stages paint over earlier dots where they overlap.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas first, so each frame starts from the same background and no dots
        // carry over from the last draw.
        canvas.drawColor(-16777216);
        // repeat the vertical pattern down the view
        for (float animationCycle = 0.0F; animationCycle <= this.height * 65.0F / 100.0F;
                animationCycle = Interpolator2.interpolate(this.height, 65.0F, 100.0F, animationCycle)) {
            // Each pass draws one 65-unit-tall tile whose top is animationCycle, centered on
            // centerX. The loop ends once the start passes 65 percent of height. The next start
            // comes from Interpolator2.interpolate, so tile spacing depends on that call.
            paint.setColor(Color.parseColor(colors[0]));
            this.rowY = animationCycle;
            // Dashed diagonal down and to the left. With exact arithmetic, strokes start at 1, 10,
            // 19 and 28 units left of center, and each stroke draws 5 dots stepping one unit left
            // and one unit down.
            for (float strokeX = centerX - unit; strokeX >= centerX - span1; strokeX -= gapNear) {
                for (float dotX = strokeX; dotX >= strokeX - dotGap; dotX = dotX - this.unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY += this.unit;
                }
                // After 5 dots the cursor is 5 units lower. Adding 4 makes 9, matching the gapNear
                // x step, so every stroke start stays on one 45-degree line and the gap shows as a
                // break in the dashes.
                this.rowY += this.dotGap;
            }
            this.rowY = animationCycle;
            for (float strokeX = centerX + this.unit; strokeX <= this.centerX + span1; strokeX += gapNear) {
                for (float dotX = strokeX; dotX <= strokeX + this.dotGap; dotX = this.unit + dotX) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY += this.unit;
                }
                this.rowY += this.dotGap;
            }
            // The lower half starts 65 units below the top and climbs. Its lines reach the sides
            // about 34 units down, while the upper lines reach about 31, which nearly closes a
            // dashed diamond.
            this.rowY = animationCycle + (this.unit * 65.0F);
            for (float strokeX = centerX - unit; strokeX >= centerX - span1; strokeX -= gapNear) {
                for (float dotX = strokeX; dotX >= strokeX - dotGap; dotX = dotX - this.unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY -= this.unit;
                }
                this.rowY -= this.dotGap;
            }
            this.rowY = animationCycle + (this.unit * 65.0F);
            for (float strokeX = centerX + unit; strokeX <= centerX + span1; strokeX += gapNear) {
                for (float dotX = strokeX; dotX <= strokeX + dotGap; dotX = this.unit + dotX) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY -= this.unit;
                }
                this.rowY -= this.dotGap;
            }
            // Only two strokes per side, because x steps by span2 (27 units). Five dots plus
            // rowStep (22) moves y by 27, so the second stroke starts at (centerX - 27u, top +
            // 28u), again on a 45-degree line.
            paint.setColor(Color.parseColor("#4DFFFFFF"));
            this.rowY = animationCycle + this.unit;
            for (float strokeX = centerX; strokeX >= centerX - span2; strokeX = strokeX - span2) {
                for (float dotX = strokeX; dotX >= strokeX - dotGap; dotX = dotX - this.unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY += this.unit;
                }
                this.rowY += this.rowStep;
            }
            this.rowY = animationCycle + this.unit;
            for (float strokeX = centerX; strokeX <= centerX + span2; strokeX = strokeX + span2) {
                for (float dotX = strokeX; dotX <= strokeX + dotGap; dotX = this.unit + dotX) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY += this.unit;
                }
                this.rowY += this.rowStep;
            }
            // Mirror of the white strokes above, starting 64 units below the tile top and
            // climbing.
            this.rowY = animationCycle + (64 * this.unit);
            for (float strokeX = centerX; strokeX >= centerX - span2; strokeX = strokeX - span2) {
                for (float dotX = strokeX; dotX >= strokeX - dotGap; dotX = dotX - this.unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY -= this.unit;
                }
                this.rowY -= this.rowStep;
            }
            this.rowY = animationCycle + (64 * this.unit);
            for (float strokeX = centerX; strokeX <= centerX + span2; strokeX = strokeX + span2) {
                for (float dotX = strokeX; dotX <= strokeX + dotGap; dotX = this.unit + dotX) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY -= this.unit;
                }
                this.rowY -= this.rowStep;
            }
            // Solid lines from 9 to 16 units off center, 8 dots each, starting 17 units below the
            // top. The lower pair starts 48 units down and climbs, so the four segments outline a
            // smaller inner diamond.
            paint.setColor(Color.parseColor(colors[0]));
            this.rowY = animationCycle + (this.unit * 17.0F);
            float x = centerX - gapNear;
            while (x >= centerX - span3) {
                canvas.drawCircle(x, rowY, dotRadius, paint);
                this.rowY += this.unit;
                x -= this.unit;
            }
            this.rowY = animationCycle + (this.unit * 17.0F);
            x = centerX + gapNear;
            while (x <= centerX + span3) {
                canvas.drawCircle(x, rowY, dotRadius, paint);
                this.rowY += this.unit;
                x += this.unit;
            }
            this.rowY = animationCycle + (this.unit * 48.0F);
            x = centerX - gapNear;
            while (x >= centerX - span3) {
                canvas.drawCircle(x, rowY, dotRadius, paint);
                this.rowY -= this.unit;
                x -= this.unit;
            }
            this.rowY = animationCycle + (48.0F * this.unit);
            x = centerX + gapNear;
            while (x <= centerX + span3) {
                canvas.drawCircle(x, rowY, dotRadius, paint);
                this.rowY -= this.unit;
                x += this.unit;
            }
            // Two short strokes per side, at 2 and 10 units off center. Four dots plus dotGap
            // gives an 8-unit drop, matching the offsetShort x step, which keeps the strokes on a
            // diagonal.
            this.rowY = animationCycle + (this.unit * 19.0F);
            for (float strokeX = centerX - offsetStep; strokeX >= centerX - span4; strokeX = strokeX - offsetShort) {
                for (float dotX = strokeX; dotX >= strokeX - smallSpan; dotX = dotX - this.unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY += this.unit;
                }
                this.rowY += this.dotGap;
            }
            this.rowY = animationCycle + (this.unit * 19.0F);
            for (float strokeX = centerX + offsetStep; strokeX <= centerX + span4; strokeX = strokeX + offsetShort) {
                for (float dotX = strokeX; dotX <= strokeX + smallSpan; dotX = this.unit + dotX) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY += this.unit;
                }
                this.rowY += this.dotGap;
            }
            // Lower short strokes start 46 units below the top and climb, mirroring the ones that
            // start at 19.
            this.rowY = animationCycle + (this.unit * 46.0F);
            for (float strokeX = centerX - offsetStep; strokeX >= centerX - span4; strokeX = strokeX - offsetShort) {
                for (float dotX = strokeX; dotX >= strokeX - smallSpan; dotX = dotX - this.unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY -= this.unit;
                }
                this.rowY -= this.dotGap;
            }
            this.rowY = animationCycle + (this.unit * 46.0F);

            // Same walk as the loops above, written as a while with the x step at the end of the
            // body.
            float strokeX = centerX + offsetStep;
            while (strokeX <= centerX + span4) {
                for (float dotX = strokeX; dotX <= strokeX + smallSpan; dotX = this.unit + dotX) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY -= this.unit;
                }
                this.rowY -= this.dotGap;
                strokeX += offsetShort;
            }
        }
        // repeat the horizontal pattern across the view
        for (float columnX = -this.size * 7.0F / 100.0F;
                columnX <= Interpolator2.interpolate(this.size, 7.0F, 100.0F, this.size);
                columnX += 14.0F * this.size / 100.0F + this.size) {
            // Column copies start at -7 units and step by size + 14 units. With size 400 the first
            // two are at -28 and 428, so each straddles a side edge; any further copies depend on
            // the bound from Interpolator2.interpolate. The tile top is fixed at centerY - 33u, so
            // the same 65-unit motif is centered vertically.
            paint.setColor(Color.parseColor(colors[0]));
            this.rowY = (this.centerY - (unit * 33));
            for (float strokeX = columnX - unit; strokeX >= columnX - span1; strokeX -= gapNear) {
                for (float dotX = strokeX; dotX >= strokeX - dotGap; dotX = dotX - unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY += unit;
                }
                this.rowY += dotGap;
            }
            this.rowY = (this.centerY - (this.unit * 33));
            for (float strokeX = columnX + this.unit; strokeX <= columnX + span1; strokeX += gapNear) {
                for (float dotX = strokeX; dotX <= strokeX + dotGap; dotX = dotX + unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY += unit;
                }
                this.rowY += dotGap;
            }
            // centerY + span5 equals the tile top plus 65 units, the same start as the lower half
            // in the vertical repeat.
            this.rowY = centerY + span5;
            for (float strokeX = columnX - unit; strokeX >= columnX - span1; strokeX -= gapNear) {
                for (float dotX = strokeX; dotX >= strokeX - dotGap; dotX = dotX - unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY -= unit;
                }
                this.rowY -= dotGap;
            }
            this.rowY = centerY + span5;
            for (float strokeX = columnX + unit; strokeX <= columnX + span1; strokeX += gapNear) {
                for (float dotX = strokeX; dotX <= strokeX + dotGap; dotX = dotX + unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY -= unit;
                }
                this.rowY -= dotGap;
            }
            paint.setColor(Color.parseColor("#4DFFFFFF"));
            // centerY - span5 and, below, centerY + 31u are the tile top plus 1 and plus 64,
            // matching the white strokes of the vertical repeat.
            this.rowY = centerY - span5;
            for (float strokeX = columnX; strokeX >= columnX - span2; strokeX = strokeX - span2) {
                for (float dotX = strokeX; dotX >= strokeX - dotGap; dotX = dotX - unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY += unit;
                }
                this.rowY += rowStep;
            }
            this.rowY = centerY - span5;
            for (float strokeX = columnX; strokeX <= columnX + span2; strokeX = strokeX + span2) {
                for (float dotX = strokeX; dotX <= strokeX + dotGap; dotX = dotX + unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY += unit;
                }
                this.rowY += rowStep;
            }
            this.rowY = centerY + (this.unit * 31.0F);
            for (float strokeX = columnX; strokeX >= columnX - span2; strokeX = strokeX - span2) {
                for (float dotX = strokeX; dotX >= strokeX - dotGap; dotX = dotX - unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY -= unit;
                }
                this.rowY -= rowStep;
            }
            this.rowY = centerY + (this.unit * 31.0F);
            for (float strokeX = columnX; strokeX <= columnX + span2; strokeX = strokeX + span2) {
                for (float dotX = strokeX; dotX <= strokeX + dotGap; dotX = dotX + unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY -= unit;
                }
                this.rowY -= rowStep;
            }
            paint.setColor(Color.parseColor(colors[0]));
            // Here span3 and span6 serve as y offsets: centerY - 16u and centerY + 15u are the
            // tile top plus 17 and plus 48.
            this.rowY = centerY - span3;
            float x = columnX - gapNear;
            while (x >= columnX - span3) {
                canvas.drawCircle(x, rowY, dotRadius, paint);
                this.rowY += unit;
                x -= unit;
            }
            this.rowY = centerY - span3;
            x = columnX + gapNear;
            while (x <= columnX + span3) {
                canvas.drawCircle(x, rowY, dotRadius, paint);
                this.rowY += unit;
                x += unit;
            }
            this.rowY = centerY + span6;
            x = columnX - gapNear;
            while (x >= columnX - span3) {
                canvas.drawCircle(x, rowY, dotRadius, paint);
                this.rowY -= unit;
                x -= unit;
            }
            this.rowY = centerY + span6;
            x = columnX + gapNear;
            while (x <= columnX + span3) {
                canvas.drawCircle(x, rowY, dotRadius, paint);
                this.rowY -= unit;
                x += unit;
            }
            // centerY - span7 and centerY + 13u are the tile top plus 19 and plus 46, matching the
            // short strokes of the vertical repeat.
            this.rowY = centerY - span7;
            for (float strokeX = columnX - offsetStep; strokeX >= columnX - span4; strokeX -= offsetShort) {
                for (float dotX = strokeX; dotX >= strokeX - smallSpan; dotX = dotX - unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY += unit;
                }
                this.rowY += dotGap;
            }
            this.rowY = centerY - span7;
            for (float strokeX = columnX + offsetStep; strokeX <= columnX + span4; strokeX += offsetShort) {
                for (float dotX = strokeX; dotX <= strokeX + smallSpan; dotX = dotX + unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY += unit;
                }
                this.rowY += dotGap;
            }
            this.rowY = centerY + (this.unit * 13.0F);
            for (float strokeX = columnX - offsetStep; strokeX >= columnX - span4; strokeX -= offsetShort) {
                for (float dotX = strokeX; dotX >= strokeX - smallSpan; dotX = dotX - unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY -= unit;
                }
                this.rowY -= dotGap;
            }
            this.rowY = centerY + (this.unit * 13.0F);
            for (float strokeX = columnX + offsetStep; strokeX <= columnX + span4; strokeX += offsetShort) {
                for (float dotX = strokeX; dotX <= strokeX + smallSpan; dotX = dotX + unit) {
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                    this.rowY -= unit;
                }
                this.rowY -= dotGap;
            }
        }


        // Drawn once, after both repeats, around (centerX, centerY). Each run has 7 dots starting
        // 6 units out and 14 units up, so the left and right runs meet at centerY - 8u. The lower
        // pair meets at centerY + 8u, forming two chevrons.
        paint.setColor(Color.parseColor(colors[0]));
        this.rowY = centerY - span7;
        float x = centerX - span8;
        while (x <= centerX) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x += unit;
        }
        this.rowY = centerY - span7;
        x = centerX + span8;
        while (x >= centerX) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x -= unit;
        }
        this.rowY = centerY + span7;
        x = centerX - span8;
        while (x <= centerX) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x += unit;
        }
        this.rowY = centerY + span7;
        x = centerX + span8;
        while (x >= centerX) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x -= unit;
        }
        // Each of these runs starts 14 units out and 6 units up or down and ends at (centerX ± 8u,
        // centerY). With the runs above, the four chevron tips sit 8 units from the center on each
        // axis.
        this.rowY = centerY - span8;
        x = centerX - span7;
        while (x <= centerX - offsetShort) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x += unit;
        }
        this.rowY = centerY - span8;
        x = centerX + span7;
        while (x >= centerX + offsetShort) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x -= unit;
        }
        this.rowY = centerY + span8;
        x = centerX - span7;
        while (x <= centerX - offsetShort) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x += unit;
        }
        this.rowY = centerY + span8;
        x = centerX + span7;
        while (x >= centerX + offsetShort) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x -= unit;
        }
        // Each quadrant gets two parallel 6-dot dashes. In the upper left, one runs from
        // (-15u,-20u) to (-10u,-15u) and the next from (-20u,-15u) to (-15u,-10u), 5 units either
        // side of the diagonal through the center.
        this.rowY = centerY - span9;
        x = centerX - span6;
        while (x <= centerX - span4) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x += unit;
        }
        this.rowY = centerY - span6;
        x = centerX - span9;
        while (x <= centerX - span6) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x += unit;
        }
        // Upper-right copies of that dash pair, walking x leftward toward the center while y moves
        // down.
        this.rowY = centerY - span9;
        x = centerX + span6;
        while (x >= centerX + span4) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x -= unit;
        }
        this.rowY = centerY - span6;
        x = centerX + span9;
        while (x >= centerX + span6) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x -= unit;
        }
        // Lower copies start below the center and climb, mirroring the upper pairs across centerY.
        this.rowY = centerY + span9;
        x = centerX - span6;
        while (x <= centerX - span4) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x += unit;
        }
        this.rowY = centerY + span6;
        x = centerX - span9;
        while (x <= centerX - span6) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x += unit;
        }
        this.rowY = centerY + span9;
        x = centerX + span6;
        while (x >= centerX + span4) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x -= unit;
        }
        this.rowY = centerY + span6;
        x = centerX + span9;
        while (x >= centerX + span6) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x -= unit;
        }

        // The same twin-dash shape in the second color, further out. In the upper left it runs
        // from (-32u,-35u) to (-27u,-30u) and from (-35u,-32u) to (-30u,-27u), 3 units either side
        // of the diagonal.
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        this.rowY = centerY - span10;
        x = centerX - span5;
        while (x <= centerX - span2) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x += unit;
        }
        this.rowY = centerY - span5;
        x = centerX - span10;
        while (x <= centerX - span11) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x += unit;
        }
        this.rowY = centerY - span10;
        x = centerX + span5;
        while (x >= centerX + span2) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x -= unit;
        }
        this.rowY = centerY - span5;
        x = centerX + span10;
        while (x >= centerX + span11) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x -= unit;
        }
        this.rowY = centerY + span10;
        x = centerX - span5;
        while (x <= centerX - span2) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x += unit;
        }
        this.rowY = centerY + span5;
        x = centerX - span10;
        while (x <= centerX - span11) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x += unit;
        }
        this.rowY = centerY + span10;
        x = centerX + span5;
        while (x >= centerX + span2) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x -= unit;
        }
        this.rowY = centerY + span5;
        x = centerX + span10;
        while (x >= centerX + span11) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x -= unit;
        }

        // One 6-dot dash per corner lying on the diagonal, from 45 to 40 units out on each axis.
        // Because unit is based on width, in a view much shorter than it is wide these y offsets
        // can fall outside the top and bottom.
        paint.setColor(Color.parseColor(colors[0]));
        this.rowY = centerY - span12;
        x = centerX - span12;
        while (x <= centerX - span13) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x += unit;
        }
        this.rowY = centerY - span12;
        x = centerX + span12;
        while (x >= centerX + span13) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY += unit;
            x -= unit;
        }
        this.rowY = centerY + span12;
        x = centerX - span12;
        while (x <= centerX - span13) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x += unit;
        }
        this.rowY = centerY + span12;
        x = centerX + span12;
        while (x >= centerX + span13) {
            canvas.drawCircle(x, rowY, dotRadius, paint);
            this.rowY -= unit;
            x -= unit;
        }

    }

    /**
     * Returns true unconditionally. Nothing in this class's own code reads a clock or a frame
     * counter.
     */
    @Override
    public boolean isAnimated() { return true; }
}
