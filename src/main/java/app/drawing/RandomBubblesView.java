/*
 * Each redraw paints the canvas black, scatters width/3 dots in colors[2] at fresh random
 * positions, and moves five separate pulse counters on by one step. A counter climbs by 1 per
 * frame up to maxRadius, then falls by 1 to its own floor (0, -2, -5, -6 or -8). When it reaches
 * that floor, its circle moves to a new random spot. drawGlowCross then draws each counter as a
 * filled circle plus a blurred cross. The counters, flags and centres are fields, so the animation
 * moves only as often as onDraw runs, and every centre stays at (0, 0) until its first move.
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

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class RandomBubblesView extends BaseColorView {

    public Random random;
    public int width, height;
    public String[] colors;
    // negative starting sizes delay when each glow first shows
    public int growth1 = 0;
    public int growth2 = -4;
    public int growth3 = -2;
    public int growth4 = -6;
    public int growth5 = -8;
    public int circle1X, circle1Y, circle2X, circle2Y, circle3X, circle3Y, circle4X, circle4Y, circle5X, circle5Y;
    /**
     * A true flag marks the shrinking phase: it turns on when the counter reaches maxRadius and
     * off at the counter's floor.
     */
    public Boolean growing1 = false, growing2 = false, growing3 = false, growing4 = false, growing5 = false;

    public RandomBubblesView(Context context, int width, int height, int colorIndex, String customColor, boolean bright) {
        super(context);
        Path path = new Path();
        Path path2 = new Path();
        Path path3 = new Path();
        Path path4 = new Path();
        Path path5 = new Path();
        Path path6 = new Path();
        random = new Random();
        if (colorIndex == -1 && customColor != null) {
            // A custom colour gives three shades of the same hex value: colors[0] feeds the
            // blurred cross, colors[1] the circle fill and colors[2] the dots. bright swaps in a
            // different set of alpha prefixes.
            this.colors = new String[]{ConcatTwo.concat("#33", customColor), ConcatTwo.concat("#", customColor), ConcatTwo.concat("#80", customColor)};
            if (bright) {
                this.colors = new String[]{ConcatTwo.concat("#73", customColor), ConcatTwo.concat("#40", customColor), ConcatTwo.concat("#BF", customColor)};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            } else {
                // Indexes outside the palette, including -1 with no custom colour, fall back to
                // the first entry.
                this.colors = possibleColorList.get(0);
            }
        }
        // Both must be positive, since they later serve as bounds for Random.nextInt, which throws
        // for a bound of zero or less.
        this.width = width;
        this.height = height;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint6 = new Paint(Paint.ANTI_ALIAS_FLAG);
        int majorStep = width / 4;
        int unit = width / 40;
        int baseX = (width / 2) + width;
        int quarterHeight = height / 4;
        int baseY = quarterHeight + height;
        int margin = unit * 32;
        paint2.setStrokeWidth(3.0f);
        paint2.setColor(Color.parseColor(this.colors[0]));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setPathEffect(new CornerPathEffect(30.0f));
        int wideStroke = unit / 2;
        configurePaint(paint, wideStroke, this.colors[1]);
        int thinStroke = unit / 4;
        configurePaint(paint3, thinStroke, this.colors[1]);
        int midStroke = unit / 3;
        configurePaint(paint4, midStroke, this.colors[1]);
        configurePaint(paint5, midStroke, this.colors[1]);
        configurePaint(paint6, thinStroke, this.colors[1]);
        int offsetX = baseX + margin;
        int offsetY = baseY - margin;
        path2.moveTo(offsetX, (baseY - (majorStep * 8)) - margin);
        path2.lineTo((baseX - (majorStep * 8)) + margin, offsetY);
        path3.moveTo(offsetX, (baseY - (majorStep * 9)) - margin);
        path3.lineTo((baseX - (majorStep * 9)) + margin, offsetY);
        path4.moveTo(offsetX, (baseY - (majorStep * 10)) - margin);
        path4.lineTo((baseX - (majorStep * 10)) + margin, offsetY);
        path5.moveTo(offsetX, (baseY - (majorStep * 11)) - margin);
        path5.lineTo((baseX - (majorStep * 11)) + margin, offsetY);
        path6.moveTo(offsetX, (baseY - (majorStep * 12)) - margin);
        path6.lineTo((baseX - (majorStep * 12)) + margin, offsetY);
        path.moveTo(offsetX, (baseY - (majorStep * 13)) - margin);
        path.lineTo((baseX - (majorStep * 13)) + margin, offsetY);
    }

    private void setWallPaper19(Canvas canvas) {
        // Worked example with width 400: unit 10, maxRadius 5, dotRadius 2 and 133 dots per frame.
        int unit = this.width / 40;
        int maxRadius = unit / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3.0f);
        paint.setColor(Color.parseColor(colors[2]));
        int dotRadius = this.width / 200;
        // Dots get new random positions every frame, so none stays in place between redraws; a
        // width below 3 draws none.
        for (int dot = 0; dot < this.width / 3; dot++) {
            canvas.drawCircle((float) this.random.nextInt(this.width), (float) this.random.nextInt(this.height), (float) dotRadius, paint);
        }
        paint.setColor(Color.parseColor(this.colors[1]));
        paint.setStrokeWidth(unit / 2.0f);
        int current;
        // Counter 1 with maxRadius 5 rises 1,2,3,4,5, and its flag flips at 5. It then falls
        // 4,3,2,1,0, moves circle 1 at 0, and rises again from 1.
        if (!growing1) {
            growth1++;
            current = growth1;
            if (current >= maxRadius) {
                growing1 = true;
            }
        } else {
            growth1--;
            current = growth1;
            if (current <= 0) {
                growing1 = false;
                circle1X = this.random.nextInt(this.width);
                circle1Y = this.random.nextInt(this.height);
            }
        }
        // Counter 2 starts at -4, so it needs nine frames to reach 5, and each later cycle dips to
        // -2 before its circle moves.
        if (!growing2) {
            growth2++;
            current = growth2;
            if (current >= maxRadius) {
                growing2 = true;
            }
        } else {
            growth2 -= 1;
            current = growth2;
            if (current <= -2) {
                growing2 = false;
                circle2X = this.random.nextInt(this.width);
                circle2Y = this.random.nextInt(this.height);
            }
        }
        if (!growing3) {
            growth3 += 1;
            current = growth3;
            if (current >= maxRadius) {
                growing3 = true;
            }
        } else {
            growth3 -= 1;
            current = growth3;
            if (current <= -5) {
                growing3 = false;
                circle3X = this.random.nextInt(this.width);
                circle3Y = this.random.nextInt(this.height);
            }
        }
        if (!growing4) {
            growth4 += 1;
            current = growth4;
            if (current >= maxRadius) {
                growing4 = true;
            }
        } else {
            growth4 -= 1;
            current = growth4;
            if (current <= -6) {
                growing4 = false;
                circle4X = this.random.nextInt(this.width);
                circle4Y = this.random.nextInt(this.height);
            }
        }
        if (!growing5) {
            growth5 += 1;
            current = growth5;
            if (current >= maxRadius) {
                growing5 = true;
            }
        } else {
            growth5 -= 1;
            current = growth5;
            if (current <= -8) {
                growing5 = false;
                circle5X = this.random.nextInt(this.width);
                circle5Y = this.random.nextInt(this.height);
            }
        }
        // The move and the draw happen in the same frame, so a circle first shows at its new
        // centre with its floor value as radius.
        drawGlowCross(canvas, paint, circle1X, circle1Y, growth1, unit);
        drawGlowCross(canvas, paint, circle2X, circle2Y, growth2, unit);
        drawGlowCross(canvas, paint, circle3X, circle3Y, growth3, unit);
        drawGlowCross(canvas, paint, circle4X, circle4Y, growth4, unit);
        drawGlowCross(canvas, paint, circle5X, circle5Y, growth5, unit);
    }

    /**
     * Draws a filled circle of the given radius in colors[1], then two blurred lines in colors[0]
     * crossing at the centre. Each line spans radius + 2 on both sides, with a stroke width eight
     * times that; radius 5 gives lines from cx-7 to cx+7 that are 56 px wide under a 30 px blur.
     * The paint is shared by all five calls. The mask filter is cleared first, so the circle stays
     * sharp after the previous cross left its blur on. The stroke width is set back to unit/3 at
     * the end.
     */
    public final void drawGlowCross(Canvas canvas, Paint paint, int cx, int cy, int radius, int unit) {
        final float r = radius;
        final float scaledRadius = radius + 2;
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(8 * scaledRadius);
        final BlurMaskFilter filter = new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(filter);
        canvas.drawLine(cx - scaledRadius, cy, cx + scaledRadius, cy, paint);
        canvas.drawLine(cx, cy - scaledRadius, cx, cy + scaledRadius, paint);
        paint.setStrokeWidth(unit / 3.0f);
    }

    /**
     * The width parameter hides the field of the same name. The stroke width is width + width/2 in
     * integer division, so 5 gives 7 and 1 gives 1. The paint becomes a round-capped stroke with
     * an 8 px solid blur in the given colour.
     */
    public final void configurePaint(Paint paint, int width, String color) {
        paint.setStrokeWidth(width / 2 + width);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.SOLID));
    }


    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<String[]>();
        // Each entry follows the custom set's order in #AARRGGBB form: a faint #26-alpha shade,
        // the opaque colour, then a #73-alpha shade.
        list.add(new String[]{"#2687CEFA", "#87CEFA", "#7387CEFA"});
        list.add(new String[]{"#26FFCD02", "#FFCD02", "#73FFCD02"});
        list.add(new String[]{"#260BD318", "#0BD318", "#730BD318"});
        list.add(new String[]{"#26FF0000", "#FF0000", "#73FF0000"});
        list.add(new String[]{"#2601FDD7", "#01FDD7", "#7301FDD7"});
        list.add(new String[]{"#26FF2D55", "#FF2D55", "#73FF2D55"});
        list.add(new String[]{"#26C86EDF", "#C86EDF", "#73C86EDF"});
        list.add(new String[]{"#26808000", "#808000", "#73808000"});
        list.add(new String[]{"#26F0A30A", "#F0A30A", "#73F0A30A"});
        list.add(new String[]{"#26A04000", "#A04000", "#73A04000"});
        list.add(new String[]{"#26CCCCCC", "#CCCCCC", "#73CCCCCC"});
        list.add(new String[]{"#2676608A", "#76608A", "#7376608A"});
        list.add(new String[]{"#2687794E", "#87794E", "#7387794E"});
        list.add(new String[]{"#26D80073", "#D80073", "#73D80073"});
        list.add(new String[]{"#266D8764", "#6D8764", "#736D8764"});
        list.add(new String[]{"#26825A2C", "#825A2C", "#73825A2C"});
        list.add(new String[]{"#264d79ff", "#4d79ff", "#734d79ff"});
        list.add(new String[]{"#26ff6600", "#ff6600", "#73ff6600"});
        list.add(new String[]{"#266A00FF", "#6A00FF", "#736A00FF"});
        list.add(new String[]{"#261BA1E2", "#1BA1E2", "#731BA1E2"});
        return list;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // -0x1000000 is opaque black as an ARGB int. Clearing each frame removes the previous dots
        // and crosses before setWallPaper19 draws the next step.
        canvas.drawColor(-0x1000000);
        setWallPaper19(canvas);
    }
}
