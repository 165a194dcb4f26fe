/*
 * Draws a dark circuit-board backdrop: a black fill with faint random binary strings, tinted
 * bundles of parallel traces that enter from the edges, dot grids, and a padlock-shaped emblem at
 * the centre. The constructor picks one tint and derives most sizes from the given width and
 * height, so the pattern scales with the view. onDraw then replays a fixed sequence of draws. One
 * Paint, Path and RectF are shared by onDraw and drawIcon, so each block sets the style, width and
 * colour it needs, and any block that sets a mask filter or path effect clears it again.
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
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.color.ConcatTwo;
import app.icons.LauncherUtils;
import geometry.Interpolator2;
import app.weather.widget.ArcHelper;

/**
 * 电路板风格的图案，背景为随机的二进制数字
 */
@SuppressLint("ViewConstructor")
public class PatternView4 extends BaseColorView {
    /**
     * Tint palette. Only element 0 is ever read, for the edge traces, dots, filled blocks and
     * emblem body.
     */
    public final String[] colors;
    public final float width;
    public final float height;
    /**
     * Base length, width/35. For example, width 350 gives 10, which then sets stroke widths, text
     * size, dot spacing and the blur radius.
     */
    public final float unit;
    public final float halfUnit;
    public final float centerX;
    public final float centerY;
    /**
     * Gap between neighbouring traces in a bundle, unit/3 (about 3.33 for width 350). The dot
     * radius is half of this.
     */
    public final float step;
    public final float sideInset;
    public final float hInset;
    public final float quarterInset;
    public final float thirdInset;
    public final float oneThirdHeight;
    public final float topMargin;
    public final float twoThirdHeight;
    /**
     * Vertical anchor 2% below centre (centerY*102/100, e.g. 357 for height 700), used as the base
     * of the two traces that climb to the top edge.
     */
    public final float innerRadius;
    public final String whiteColor;
    public final Path path;
    public final RectF rect;
    public final TextPaint textPaint;
    public final Paint paint;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;
    /**
     * Binary strings scattered over the background, one picked per drawn fragment.
     */
    public final String[] fragments = {
            "010100",
            "11011",
            "11100011",
            "1001",
            "11010101",
            "00011010",
            "11100",
    };
    public final Random random;

    public PatternView4(final Context context, float width, float height, int colorIdIndex, String colorCode) {
        super(context);

        // A colour index of -1 with a non-null code gives a custom tint built by ConcatTwo.concat
        // with the "#30" prefix. Any other combination uses a preset.
        if (colorIdIndex == -1 && colorCode != null) {
            this.colors = new String[]{ConcatTwo.concat("#30", colorCode)};
        } else {
            final List<String[]> colorList = getPossibleColorList();
            // An index outside 0..19 falls back to the first preset. For example, index 3 selects
            // the fourth entry and index 25 selects entry 0.
            if (colorList == null || colorIdIndex < 0 || colorIdIndex >= colorList.size()) {
                this.colors = colorList.get(0);
            } else {
                this.colors = colorList.get(colorIdIndex);
            }
        }

        this.width = width;
        this.height = height;
        this.unit = width / 35;
        this.halfUnit = unit / 2;
        this.centerX = width / 2f;
        this.centerY = height / 2f;
        this.step = unit / 3;
        this.sideInset = width / 5;
        this.hInset = width / 13;
        this.quarterInset = width / 20;
        this.thirdInset = width / 30;
        this.oneThirdHeight = height / 3;
        this.topMargin = height / 10f;
        this.twoThirdHeight = height * 2 / 3f;
        this.innerRadius = centerY * 102 / 100;
        this.whiteColor = "#ffffff";

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // Base trace stroke. Round joins and caps give every bend and end of a trace a rounded
        // shape.
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Faint, low-alpha white text for the binary background, sized 5*unit/4 (12.5 for width
        // 350).
        textPaint.setColor(Color.parseColor("#1Dffffff"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(5 * unit / 4);

        // Rounds the corners of the emblem body with radius unit/2.
        this.cornerEffect = new CornerPathEffect(unit / 2);
        // An outer blur of radius unit paints a glow only outside the stroke. It is used under the
        // thin white highlight lines.
        this.blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.OUTER);
        this.rect = new RectF();

        this.random = new Random();
    }

    /**
     * Draws the emblem centred on (centerX, centerY), with radius as its half-width: a shackle
     * arch, a rounded body and a keyhole, each edge given a blurred glow plus a thin white line.
     * It overwrites the shared rect and the given path, and changes the paint's style, colour,
     * width, mask filter and path effect, leaving the last two null.
     */
    public final void drawIcon(Canvas canvas, float centerX, float centerY, float radius, Path path, Paint paint) {
        // Half-height of the body, 80% of radius. With radius 58.33 it is about 46.67, making the
        // body 116.7 wide and 93.3 tall.
        final float arcScale = 80f * radius / 100f;
        // This local unit is twice the radius and only places the arch's top. Stroke widths below
        // use the field this.unit.
        final float unit = radius * 2;
        final float halfUnit = this.unit / 2;
        final float fifthUnit = radius / 5;
        final float eighthUnit = radius / 8;
        paint.setStyle(Paint.Style.STROKE);

        // The arch's oval spans 2r/3 either side of centre, from 2r above centre to 0.35r below.
        // Its lower part is covered by the body drawn afterwards.
        rect.set(centerX - 2 * radius / 3, centerY - unit, centerX + 2 * radius / 3, centerY + 35f * radius / 100f);
        paint.setStrokeWidth(this.unit);
        paint.setColor(Color.BLACK);
        // Start 183 and sweep 176 cover the upper half of the oval, clockwise from just past 9
        // o'clock to just before 3 o'clock, in a stroke this.unit wide. Black goes first so the
        // translucent tint that follows sits on black rather than on the traces behind it.
        canvas.drawArc(rect, 183, 176, false, paint);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(rect, 183, 176, false, paint);

        // Shrinking the oval by halfUnit on every side puts it on the inner edge of the unit-wide
        // arch stroke (a stroke of 10 spans 5 either side). The next oval grows it by the same
        // amount to trace the outer edge.
        rect.set(centerX - 2 * radius / 3 + halfUnit, centerY - unit + halfUnit, centerX + 2 * radius / 3 - halfUnit, centerY + 35f * radius / 100f - halfUnit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.unit / 2);
        paint.setColor(Color.parseColor("#30ffffff"));
        // Glow pass: a wide translucent white stroke with the outer blur, then a thin solid white
        // line on the same arc with the blur removed so it stays sharp.
        paint.setMaskFilter(blurFilter);
        canvas.drawArc(rect, 180, 180, false, paint);
        paint.setStrokeWidth(this.unit / 6f);
        paint.setColor(Color.parseColor(whiteColor));
        paint.setMaskFilter(null);
        canvas.drawArc(rect, 180, 180, false, paint);
        rect.set(centerX - 2 * radius / 3 - halfUnit, centerY - unit - halfUnit, centerX + 2 * radius / 3 + halfUnit, centerY + 35f * radius / 100f + halfUnit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.unit / 2);
        paint.setColor(Color.parseColor("#30ffffff"));
        paint.setMaskFilter(blurFilter);
        canvas.drawArc(rect, 180, 180, false, paint);
        paint.setStrokeWidth(this.unit / 6f);
        paint.setColor(Color.parseColor(whiteColor));
        paint.setMaskFilter(null);
        canvas.drawArc(rect, 180, 180, false, paint);

        // The body outline starts midway along the top edge and returns there. Because the path is
        // left open, starting on a straight edge lets the corner effect round all four corners
        // instead of leaving the start corner sharp.
        path.reset();
        path.moveTo(centerX, centerY - arcScale);

        path.lineTo(centerX + radius, centerY - arcScale);
        path.lineTo(centerX + radius, centerY + arcScale);
        path.lineTo(centerX - radius, centerY + arcScale);
        path.lineTo(centerX - radius, centerY - arcScale);

        path.lineTo(centerX, centerY - arcScale);
        paint.setColor(Color.parseColor(colors[0]));

        // The body is filled in the tint with rounded corners. The same path is then outlined with
        // glow and white line while the corner effect is still set.
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerEffect);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.unit / 2);
        paint.setColor(Color.parseColor("#30ffffff"));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(this.unit / 6f);
        paint.setColor(Color.parseColor(whiteColor));
        paint.setMaskFilter(null);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(this.unit / 8f);
        // Keyhole ring of radius r/6 at the centre. Start 135 with sweep 270 leaves the bottom
        // quarter open, where the slot joins it.
        rect.set(centerX - radius / 6f, centerY - radius / 6f, centerX + radius / 6f, centerY + radius / 6f);
        canvas.drawArc(rect, 135, 270, false, paint);
        // The path effect is cleared before the slot so its corners stay sharp, and so nothing
        // drawn later in onDraw is rounded.
        paint.setPathEffect(null);

        path.reset();
        // Slot: an open trapezoid that starts r/8 either side just below centre and widens to r/5
        // either side at r/2 below centre.
        path.moveTo(centerX - eighthUnit, centerY + eighthUnit);
        path.lineTo(centerX - fifthUnit, centerY + radius / 2f);
        path.lineTo(centerX + fifthUnit, centerY + radius / 2f);
        path.lineTo(centerX + eighthUnit, centerY + eighthUnit);
        canvas.drawPath(path, paint);

        // A very translucent black fill of the ring's oval and the slot darkens the keyhole. The
        // open trapezoid is closed implicitly when filled.
        paint.setColor(Color.parseColor("#20000000"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(rect, 135, 270, false, paint);
        canvas.drawPath(path, paint);
    }

    /**
     * Returns 20 single-colour presets sharing the same alpha prefix, built fresh on each call.
     * Their order is what the constructor's colorIdIndex selects from.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    /**
     * Paints the whole pattern back to front: black, random binary text, tinted edge bundles with
     * their filled blocks and dot grids, faint white trace bundles around the centre, and finally
     * the emblem.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill covers the full canvas, so everything after is drawn on black.
        canvas.drawColor(Color.BLACK);

        // Places 50 fragments at new random positions on every call, with strings chosen through
        // LauncherUtils.randomInt. random.nextInt needs a positive bound, so width and height must
        // be at least 1 after truncation. The y value is the text baseline, so fragments near the
        // top can be cut off.
        for (int i0 = 0; i0 < 50; i0++) {
            int fragmentIdx = LauncherUtils.randomInt(fragments.length - 1);
            String text = fragments[fragmentIdx];
            float xc = 0 + random.nextInt((int) (width - 0));
            int x = (int) xc;
            float ycc = 0 + random.nextInt((int) (height - 0));
            int yc = (int) ycc;
            canvas.drawText(text, x, yc, textPaint);
        }

        // Size of the larger jogs, a sixth of the width (58.33 for width 350). Most geometry below
        // is a fraction or multiple of it.
        float freqUnit = width / 6;

        // 斜线
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 8);
        paint.setColor(Color.parseColor("#30ffffff"));
        float halfFreqUnit = freqUnit / 2;

        float quarterFreqUnit = freqUnit / 4;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        // Left bundle of 12 parallel traces. Each is shifted left and down by step*i, so for width
        // 350 trace 11 starts 36.7 px left of the edge and that much lower. Each trace runs right
        // along topMargin, jogs, drops to a third of the height, steps out by halfFreqUnit, drops
        // to two thirds, steps back and reaches the bottom.
        for (int i = 0; i < 12; i++) {
            path.reset();
            path.moveTo(-step * i, topMargin + step * i);
            path.lineTo(sideInset - step * i, topMargin + step * i);
            float x = sideInset + halfFreqUnit - step * i;
            PathUtils.addLineToSum(topMargin, halfFreqUnit, step * i, path, x);
            path.lineTo(x, oneThirdHeight);
            float x1 = sideInset + freqUnit - step * i;
            path.lineTo(x1, oneThirdHeight + halfFreqUnit);
            path.lineTo(x1, twoThirdHeight);
            path.lineTo(x, twoThirdHeight + halfFreqUnit);
            path.lineTo(x, height);
            // The first and last traces get the thicker unit/3 stroke. The width then returns to
            // unit/8 so the ten inner traces stay thin.
            if (i == 11 || i == 0) {
                paint.setStrokeWidth(unit / 3);
                canvas.drawPath(path, paint);
                paint.setStrokeWidth(unit / 8);
            } else {
                canvas.drawPath(path, paint);
            }
        }

        // Filled block in the tint. Its right side repeats the trace jog and its left side has a
        // notch quarterFreqUnit deep around centerY; close() joins the notch back to the start.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(hInset + halfFreqUnit, oneThirdHeight);
        path.lineTo(hInset + freqUnit, oneThirdHeight + halfFreqUnit);
        path.lineTo(hInset + freqUnit, twoThirdHeight);
        path.lineTo(hInset + halfFreqUnit, twoThirdHeight + halfFreqUnit);
        path.lineTo(hInset + halfFreqUnit, centerY + halfFreqUnit);
        path.lineTo(hInset + halfFreqUnit + quarterFreqUnit, centerY + halfFreqUnit - quarterFreqUnit);
        path.lineTo(hInset + halfFreqUnit + quarterFreqUnit, centerY - halfFreqUnit + quarterFreqUnit);
        path.lineTo(hInset + halfFreqUnit, centerY - halfFreqUnit);
        path.close();
        canvas.drawPath(path, paint);

        // Three vertical stubs, each one unit wide, in a single draw. Each moveTo starts a
        // separate sub-path, and the third one's start comes from PathHelper2.moveToRatio.
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(quarterInset + halfFreqUnit, twoThirdHeight);
        path.lineTo(quarterInset + halfFreqUnit, height);
        path.moveTo(thirdInset, centerY);
        path.lineTo(thirdInset, height);
        PathHelper2.moveToRatio(height, 3, 4, path, halfFreqUnit);
        path.lineTo(halfFreqUnit, height);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        // For each of 12 columns and 10 rows, draws three tinted dots of radius step/2: one in a
        // rectangular grid left of centre, one in a grid that rises one unit per column from
        // height/5, and one right of centre in a grid that falls one unit per column from two
        // thirds of the height. That makes 360 dots in all.
        for (int i0 = 0; i0 < 12; i0++) {
            for (int i = 0; i < 10; i++) {
                float x = unit * i0 + (centerX - freqUnit);
                float y = unit * i + FractionMath.computeOffset(freqUnit, 80f, 100f, centerY);
                canvas.drawCircle(x, y, step / 2, paint);
                x = unit * i0 + (centerX - freqUnit);
                y = unit * (i - i0) + height / 5f;
                canvas.drawCircle(x, y, step / 2, paint);

                x = i0 * unit + (width * 55f / 100f - freqUnit);
                y = unit * (i + i0) + twoThirdHeight;
                canvas.drawCircle(x, y, step / 2, paint);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        // 最外斜线
        for (int i = 0; i < 12; i++) {
            // Right bundle: the explicit points of the left bundle turned 180° about the centre,
            // each (x, y) becoming (width − x, height − y). The bundle enters from the right edge
            // near the bottom and ends at the top edge.
            path.reset();
            path.moveTo(width + step * i, height - topMargin - step * i);
            path.lineTo(width - sideInset + step * i, height - topMargin - step * i);
            float x = width - sideInset - halfFreqUnit + step * i;
            path.lineTo(x, height - topMargin - halfFreqUnit - step * i);
            path.lineTo(x, height - oneThirdHeight);
            float x1 = width - sideInset - freqUnit + step * i;
            PathUtils2.lineToFlipped(height, oneThirdHeight, halfFreqUnit, path, x1);
            path.lineTo(x1, height - twoThirdHeight);
            PathUtils2.lineToFlipped(height, twoThirdHeight, halfFreqUnit, path, x);
            path.lineTo(x, 0);

            if (i == 11 || i == 0) {
                paint.setStrokeWidth(unit / 3);
                canvas.drawPath(path, paint);
                paint.setStrokeWidth(unit / 8);
            } else {
                canvas.drawPath(path, paint);
            }
        }

        // The filled block mirrored the same way, so its notch now sits on its right side.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width - hInset - halfFreqUnit, height - oneThirdHeight);
        PathUtils2.lineToFlipped(height, oneThirdHeight, halfFreqUnit, path, width - hInset - freqUnit);
        path.lineTo(width - hInset - freqUnit, height - twoThirdHeight);
        PathUtils2.lineToFlipped(height, twoThirdHeight, halfFreqUnit, path, width - hInset - halfFreqUnit);
        PathUtils2.lineToFlipped(height, centerY, halfFreqUnit, path, width - hInset - halfFreqUnit);
        path.lineTo(width - hInset - halfFreqUnit - quarterFreqUnit, height - centerY - halfFreqUnit + quarterFreqUnit);
        path.lineTo(width - hInset - halfFreqUnit - quarterFreqUnit, height - centerY + halfFreqUnit - quarterFreqUnit);
        path.lineTo(width - hInset - halfFreqUnit, height - centerY + halfFreqUnit);
        path.close();
        canvas.drawPath(path, paint);

        // The stubs mirrored to run from the right side up to the top edge.
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(width - quarterInset - halfFreqUnit, height - twoThirdHeight);
        path.lineTo(width - quarterInset - halfFreqUnit, 0);
        path.moveTo(width - thirdInset, height - centerY);
        path.lineTo(width - thirdInset, 0);
        path.moveTo(width - halfFreqUnit, height - height * 3f / 4);
        path.lineTo(width - halfFreqUnit, 0);
        canvas.drawPath(path, paint);

        // Offsets for the central traces, all fractions of freqUnit so they scale with width. For
        // width 350, centDegBase is about 46.67 and halfTripleFreqUnit is 87.5.
        float doubleFreqUnit = 2 * freqUnit;
        float tripleFreqUnit = 3 * freqUnit;
        float firstTwosDegBase = 22f * freqUnit / 100f;
        float withSomeOffset = 65f * freqUnit / 100f;
        float centDegBase = 80f * freqUnit / 100f;
        float swappyOffset = 84f * freqUnit / 100f;
        float halfSwappyOffset = 18f * freqUnit / 100f;
        float rightHalfCurve = 120f * freqUnit / 100f;
        float leftHalfCurve = 160f * freqUnit / 100f;

        float thirdFreqUnit = freqUnit / 3;
        float fifthFreqUnit = freqUnit / 5;
        float sixthFreqUnit = freqUnit / 6;
        float quarterTripleFreqUnit = tripleFreqUnit / 4;
        float halfTripleFreqUnit = tripleFreqUnit / 2;
        float twoHalvesFreqUnit = 5f * freqUnit / 2f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 8);
        paint.setColor(Color.parseColor("#40ffffff"));
        // 14 faint white horizontal lines one step apart, starting at centerY, running from
        // centerX + freqUnit to the right edge.
        for (int i = 0; i < 14; i++) {
            canvas.drawLine(centerX + freqUnit, centerY + unit / 3f * i, width, centerY + unit / 3f * i, paint);
        }

        // Bundle of 12 traces (i starts at 1) that begin at centerY + centDegBase, drop, then step
        // right and down in three segments to the right edge. Each trace is offset left and down
        // by step*i.
        for (int i = 1; i < 13; i++) {
            float x1, y1, x2, y2, x3, y3;
            x1 = centerX + freqUnit + quarterFreqUnit - step * i;
            y1 = centerY + halfTripleFreqUnit + quarterFreqUnit + step * i;
            x2 = centerX + doubleFreqUnit - step * i;
            y2 = centerY + halfTripleFreqUnit + quarterFreqUnit + step * i;
            x3 = centerX + twoHalvesFreqUnit - step * i;
            y3 = centerY + halfTripleFreqUnit + halfFreqUnit + step * i;
            // Trace 7 is highlighted by three passes over the same path: a wide blurred glow, a
            // tinted unit/3 core and a thin white line. It ends with the mask filter cleared and
            // the faint white unit/8 settings restored, matching what the other traces use.
            if (i == 7) {
                path.reset();
                path.moveTo(centerX + freqUnit - step * i, centerY + centDegBase);
                float y = centerY + halfTripleFreqUnit + step * i;
                path.lineTo(centerX + freqUnit - step * i, y);
                path.lineTo(x1, y1);
                path.lineTo(x2, y2);
                path.lineTo(x3, y3);
                path.lineTo(width, y3);
                // 高亮线：先画光晕，再画主色，最后叠加细线
                paint.setMaskFilter(blurFilter);
                paint.setStrokeWidth(unit / 2);
                paint.setColor(Color.parseColor("#50ffffff"));
                canvas.drawPath(path, paint);
                paint.setMaskFilter(null);
                paint.setColor(Color.parseColor(colors[0]));
                paint.setStrokeWidth(unit / 3);
                canvas.drawPath(path, paint);
                paint.setStrokeWidth(unit / 8);
                paint.setColor(Color.parseColor("#40ffffff"));
                canvas.drawPath(path, paint);
            } else {
                path.reset();
                path.moveTo(centerX + freqUnit - step * i, centerY + centDegBase);
                float y = centerY + halfTripleFreqUnit + step * i;
                path.lineTo(centerX + freqUnit - step * i, y);
                path.lineTo(x1, y1);
                path.lineTo(x2, y2);
                path.lineTo(x3, y3);
                path.lineTo(width, y3);
                canvas.drawPath(path, paint);
            }
        }

        // Twelve traces from below centre down to the bottom edge, each offset left by step*i.
        paint.setStrokeWidth(unit / 8);
        paint.setColor(Color.parseColor("#40ffffff"));
        for (int i = 0; i < 12; i++) {
            path.reset();
            float x = centerX + sixthFreqUnit - step * i;
            path.moveTo(x, centerY + centDegBase);
            float y = centerY + tripleFreqUnit;
            path.lineTo(x, y);
            float x1 = centerX + sixthFreqUnit + halfFreqUnit - step * i;
            PathUtils.addLineToSum(centerY, tripleFreqUnit, halfFreqUnit, path, x1);
            path.lineTo(x1, height);
            canvas.drawPath(path, paint);
        }

        paint.setStrokeWidth(unit / 8);
        paint.setColor(Color.parseColor("#40ffffff"));
        // Six traces that head down and then left, with points set through ArcHelper.lineToScaled.
        // Trace 0 is first drawn in the tint at unit/3, and the shared draw after the if then lays
        // the thin white line over it.
        for (int i = 0; i < 6; i++) {
            path.reset();
            float x = centerX - withSomeOffset - step * i;
            path.moveTo(x, centerY + centDegBase);
            ArcHelper.lineToScaled(step, i, centerY + doubleFreqUnit, path, x);
            float offset = 70f * freqUnit / 100f;
            float y1 = centerY + doubleFreqUnit + offset - step * i;
            float x1 = centerX - withSomeOffset - offset - step * i;
            path.lineTo(x1, y1);
            float x2 = centerX - doubleFreqUnit - quarterFreqUnit - step * i;
            path.lineTo(x2, y1);
            float getRelative = Interpolator2.interpolate(freqUnit, 7f, 2f, centerY);
            ArcHelper.lineToScaled(step, i, getRelative, path, -step * i);
            if (i == 0) {
                paint.setColor(Color.parseColor(colors[0]));
                paint.setStrokeWidth(unit / 3);
                canvas.drawPath(path, paint);
                paint.setStrokeWidth(unit / 8);
                paint.setColor(Color.parseColor("#40ffffff"));
            }
            canvas.drawPath(path, paint);
        }

        paint.setStrokeWidth(unit / 8);
        paint.setColor(Color.parseColor("#40ffffff"));
        // Five traces from centerX − freqUnit to the left edge, each with one diagonal drop of a
        // third of doubleFreqUnit.
        for (int i = 0; i < 5; i++) {
            path.reset();
            float y = centerY + 76f * freqUnit / 100f - step * i;
            path.moveTo(centerX - freqUnit, y);
            path.lineTo(centerX - doubleFreqUnit, y);
            float y1 = centerY + 76f * freqUnit / 100f + doubleFreqUnit / 3 - step * i;
            path.lineTo(centerX - doubleFreqUnit - doubleFreqUnit / 3, y1);
            path.lineTo(0, y1);
            canvas.drawPath(path, paint);
        }

        // Thirteen traces left of centre, each rising by fifthFreqUnit before reaching the left
        // edge.
        for (int i = 0; i < 13; i++) {
            path.reset();
            float y = centerY + thirdFreqUnit - step * i;
            path.moveTo(centerX - freqUnit, y);
            path.lineTo(centerX - doubleFreqUnit - quarterFreqUnit, y);
            float y1 = centerY + thirdFreqUnit - fifthFreqUnit - step * i;
            path.lineTo(centerX - doubleFreqUnit - quarterFreqUnit - fifthFreqUnit, y1);
            path.lineTo(0, y1);
            canvas.drawPath(path, paint);
        }

        // Three straight lines to the left edge. The base y is the same on every pass; only the
        // step offset changes.
        for (int i = 0; i < 3; i++) {
            path.reset();
            float getRelative = FractionMath.computeOffset(freqUnit, 63f, 100f, centerY);
            float y1 = getRelative - step * i;
            path.moveTo(centerX - freqUnit, y1);
            path.lineTo(0, y1);
            canvas.drawPath(path, paint);
        }

        // Five upper-left traces, each dropping by quarterFreqUnit on the way to the left edge.
        // The value named x holds a y coordinate.
        for (int i = 0; i < 5; i++) {
            path.reset();
            float y = centerY - rightHalfCurve - step * i;
            path.moveTo(centerX - 72f * freqUnit / 100f, y);
            path.lineTo(centerX - halfTripleFreqUnit, y);
            float x = centerY - rightHalfCurve + quarterFreqUnit - step * i;
            path.lineTo(centerX - halfTripleFreqUnit - quarterFreqUnit, x);
            path.lineTo(0, x);
            canvas.drawPath(path, paint);
        }

        for (int i = 0; i < 5; i++) {
            path.reset();
            float y = centerY - leftHalfCurve - step * i;
            path.moveTo(centerX - halfFreqUnit, y);
            path.lineTo(centerX - halfTripleFreqUnit, y);
            float x = centerY - leftHalfCurve - halfFreqUnit - step * i;
            path.lineTo(centerX - halfTripleFreqUnit - halfFreqUnit, x);
            // Traces 3 and 4 take one more upward jog of quarterFreqUnit before the edge, so the
            // bundle ends at two levels.
            if (i >= 3) {
                path.lineTo(centerX - doubleFreqUnit - thirdFreqUnit, x);
                x = centerY - leftHalfCurve - halfFreqUnit - quarterFreqUnit - step * i;
                path.lineTo(centerX - doubleFreqUnit - thirdFreqUnit - quarterFreqUnit, x);
                path.lineTo(0, x);
            } else {
                path.lineTo(0, x);
            }
            canvas.drawPath(path, paint);
        }

        // Two traces that run left from near the centre, then diagonally up and vertically to the
        // top edge. x grows by step*i while y shrinks, so the two stay apart.
        for (int i = 0; i < 2; i++) {
            path.reset();
            float y = innerRadius - doubleFreqUnit - step * i;
            path.moveTo(centerX - 40f * freqUnit / 100f, y);
            path.lineTo(centerX - halfTripleFreqUnit, y);
            float x = centerX - halfTripleFreqUnit - quarterTripleFreqUnit + step * i;
            path.lineTo(x, innerRadius - doubleFreqUnit - quarterTripleFreqUnit - step * i);
            path.lineTo(x, 0);
            canvas.drawPath(path, paint);
        }

        for (int i = 0; i < 7; i++) {
            // Skipping index 3 leaves a gap one step wide in this bundle of six traces climbing to
            // the top edge.
            if (i == 3) continue;
            path.reset();
            float x = centerX - firstTwosDegBase + step * i;
            path.moveTo(x, centerY - doubleFreqUnit);
            float sevenHalvesFreqUnit = freqUnit * 7f / 2;
            path.lineTo(x, centerY - sevenHalvesFreqUnit);
            float x1 = centerX - firstTwosDegBase - halfFreqUnit + step * i;
            PathUtils2.lineToFlipped(centerY, sevenHalvesFreqUnit, halfFreqUnit, path, x1);
            path.lineTo(x1, 0);
            canvas.drawPath(path, paint);
        }

        // Five traces right of centre climbing to the top, each jogging right by quarterFreqUnit.
        for (int i = 0; i < 5; i++) {
            path.reset();
            float x = centerX + firstTwosDegBase + step * i;
            path.moveTo(x, centerY - doubleFreqUnit + sixthFreqUnit);
            path.lineTo(x, centerY - twoHalvesFreqUnit);
            float x1 = centerX + firstTwosDegBase + quarterFreqUnit + step * i;
            PathUtils2.lineToFlipped(centerY, twoHalvesFreqUnit, quarterFreqUnit, path, x1);
            path.lineTo(x1, 0);
            canvas.drawPath(path, paint);
        }

        // Indices 3 to 6 give four traces that start higher and further left as i grows, then run
        // diagonally up-right and straight to the top edge.
        for (int i = 3; i < 7; i++) {
            path.reset();
            float y = centerY - halfTripleFreqUnit - step * i;
            path.moveTo(centerX + halfFreqUnit, y);
            path.lineTo(centerX + halfTripleFreqUnit - step * i, y);
            float x = centerX + halfTripleFreqUnit + quarterTripleFreqUnit - step * i;
            float y1 = centerY - halfTripleFreqUnit - quarterTripleFreqUnit - step * i;
            path.lineTo(x, y1);
            path.lineTo(x, 0);
            canvas.drawPath(path, paint);
        }

        // Starting at -1 puts the first line one step above the base. The loop draws four
        // horizontal lines to the right edge.
        for (int i = -1; i < 3; i++) {
            path.reset();
            float y = centerY - halfTripleFreqUnit + step * i;
            path.moveTo(centerX + withSomeOffset, y);
            path.lineTo(width, y);
            canvas.drawPath(path, paint);
        }

        // Three traces running right, each with a diagonal rise of quarterFreqUnit before the
        // right edge.
        for (int i = 0; i < 3; i++) {
            path.reset();
            float y = centerY - swappyOffset - step * i;
            path.moveTo(centerX + withSomeOffset, y);
            path.lineTo(centerX + halfTripleFreqUnit - step * i, y);
            float x = centerX + halfTripleFreqUnit + quarterFreqUnit - step * i;
            float y1 = centerY - swappyOffset - quarterFreqUnit - step * i;
            path.lineTo(x, y1);
            path.lineTo(width, y1);
            canvas.drawPath(path, paint);
        }

        // Six more traces of the same shape, starting nearer centerY.
        for (int i = 0; i < 6; i++) {
            path.reset();
            float y = centerY - halfSwappyOffset - step * i;
            path.moveTo(centerX + freqUnit, y);
            path.lineTo(centerX + halfTripleFreqUnit - step * i, y);
            float x = centerX + halfTripleFreqUnit + quarterFreqUnit - step * i;
            float y1 = centerY - halfSwappyOffset - quarterFreqUnit - step * i;
            path.lineTo(x, y1);
            path.lineTo(width, y1);
            canvas.drawPath(path, paint);
        }

        // The emblem is drawn last, centred, with radius freqUnit, so it covers the traces beneath
        // it. It leaves the mask filter and path effect null, which the next onDraw relies on,
        // since onDraw only resets style, width and colour.
        drawIcon(canvas, centerX, centerY, freqUnit, path, paint);
    }

    /**
     * Always reports animated. The background digits differ on each onDraw because their strings
     * and positions come from random numbers.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

}
