/*
 * Draws a fixed, circuit-like pattern of right-angled traces with a dot at the end of each, on a
 * black background, scaled to the width and height given at construction. The constructor picks
 * one color string, either a preset from getPossibleColorList or a custom hex value with "#33" in
 * front. It then derives grid measures from the dimensions, builds a single Path holding every
 * trace, and sets up three paints that share that color. onDraw paints the path twice, the wide
 * glow first and the thin stroke over it, then places a filled circle on each trace's inner end.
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

public class ColorPathView extends BaseColorView{
    /**
     * Only colors[0] is ever read, so each entry needs just one ARGB hex string.
     */
    public String[] colors;
    public Paint strokePaint;
    public Paint glowPaint;
    public Path outlinePath;
    /**
     * Derived once from the constructor's width and never recomputed, so the pattern does not
     * follow later size changes.
     */
    public int unit, twoUnits, threeUnits, fourUnits;
    public int halfWidth, thirdWidth, fifthWidth, sixthWidth, eighthWidth, fourFifthsWidth, fiveSixthsWidth, sevenEighthsWidth;
    public int halfHeight, twoThirdsHeight, thirdHeight, fifthHeight, eighthHeight, sevenEighthsHeight;
    public Paint dotPaint;
    public int width;

    public ColorPathView(Context context, int width, int height, int colorIndex, String customColorStr) {
        super(context);
        // The custom branch needs both colorIndex == -1 and a non-null string. The joined result
        // goes to Color.parseColor, which throws IllegalArgumentException unless the text is in
        // #RRGGBB or #AARRGGBB form.
        if(colorIndex == -1 && customColorStr != null){
            colors = new String[]{ConcatTwo.concat("#33", customColorStr)};
        }else {
            List<String[]> allColors = getPossibleColorList();
            // Any index outside 0..size-1, including -1 with a null custom string, falls back to
            // the first preset.
            if (allColors != null && colorIndex >= 0 && colorIndex < allColors.size()) {
                colors = allColors.get(colorIndex);
            } else {
                colors = allColors.get(0);
            }
        }

        this.width = width;
        // Integer division: width 700 gives unit 20, threeUnits 60 and sixthWidth 116. A width
        // under 35 makes unit 0, so every unit offset collapses and each trace becomes its bare
        // fractional skeleton.
        unit = width/35;
        twoUnits = 2*unit;
        threeUnits = 3*unit;
        fourUnits = 4*unit;
        int fiveUnits = 5*unit;
        int sixUnits = 6*unit;
        int sevenUnits = 7*unit;
        int tenUnits = 10*unit;
        halfWidth = width/2;
        thirdWidth = width/3;
        fifthWidth = width/5;
        sixthWidth = width/6;
        eighthWidth = width/8;
        fourFifthsWidth = 4*width/5;
        fiveSixthsWidth = 5*width/6;
        sevenEighthsWidth = 7*width/8;
        halfHeight = height/2;
        twoThirdsHeight = 2*height/3;
        thirdHeight = height/3;
        int quarterHeight = height/4;
        fifthHeight = height/5;
        int sixthHeight = height/6;
        eighthHeight = height/8;
        // Height 1100 gives 100 here and 1000 for tenElevenths below, so the top and bottom traces
        // turn at the same distance from their edges.
        int elevenHeight = height/11;
        int thirteenthHeight = height/13;
        int threeQuartersHeight = 3*height/4;
        int fourFifthsHeight = 4*height/5;
        sevenEighthsHeight = 7*height/8;
        int tenElevenths = 10*height/11;

        // CornerPathEffect(30) rounds every right-angle turn with a 30-pixel radius, giving the
        // traces soft bends instead of sharp corners.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(4);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(new CornerPathEffect(30));
        strokePaint.setAntiAlias(true);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set() copies every setting of strokePaint, including the corner effect and round caps.
        // Only the width then grows to 10, so this paint, drawn first, leaves a 3-pixel halo on
        // each side of the 4-pixel line.
        glowPaint.set(strokePaint);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStrokeWidth(10);

        // One Path holds all eleven traces: each moveTo starts a separate, unconnected trace, so a
        // single drawPath call per paint draws them all.
        outlinePath = new Path();

        // Left trace: it enters at the top edge one sixth across and steps right, down and back
        // left. It ends at (sixthWidth+unit, twoThirdsHeight-fourUnits), the spot onDraw marks
        // with a dot, so moving an end point also means moving its circle.
        outlinePath.moveTo(sixthWidth, 0);
        outlinePath.lineTo(sixthWidth, thirteenthHeight);
        outlinePath.lineTo(sixthWidth+threeUnits, thirteenthHeight);
        outlinePath.lineTo(sixthWidth+threeUnits, sixthHeight);
        outlinePath.lineTo(sixthWidth+fiveUnits, sixthHeight);
        outlinePath.lineTo(sixthWidth+fiveUnits, quarterHeight+twoUnits);
        outlinePath.lineTo(sixthWidth+twoUnits, quarterHeight+twoUnits);
        outlinePath.lineTo(sixthWidth+twoUnits, quarterHeight+sevenUnits);
        outlinePath.lineTo(sixthWidth-unit, quarterHeight+sevenUnits);
        outlinePath.lineTo(sixthWidth-unit, halfHeight-fourUnits);
        outlinePath.lineTo(sixthWidth+unit, halfHeight-fourUnits);
        outlinePath.lineTo(sixthWidth+unit, twoThirdsHeight-fourUnits);

        // Centre trace: it runs from the top edge to (halfWidth, halfHeight+unit). Its last two
        // segments are collinear, so the line simply continues straight down.
        outlinePath.moveTo(halfWidth, 0);
        outlinePath.lineTo(halfWidth, elevenHeight);
        outlinePath.lineTo(halfWidth+fiveUnits, elevenHeight);
        outlinePath.lineTo(halfWidth+fiveUnits, quarterHeight);
        outlinePath.lineTo(halfWidth+twoUnits, quarterHeight);
        outlinePath.lineTo(halfWidth+twoUnits, quarterHeight+sevenUnits);
        outlinePath.lineTo(halfWidth, quarterHeight+sevenUnits);
        outlinePath.lineTo(halfWidth, halfHeight-fourUnits);
        outlinePath.lineTo(halfWidth, halfHeight+unit);

        // Right trace: it starts threeUnits in from the right edge and zigzags down to two thirds
        // of the height.
        outlinePath.moveTo(width-threeUnits, 0);
        outlinePath.lineTo(width-threeUnits, elevenHeight);
        outlinePath.lineTo(width-unit, elevenHeight);
        outlinePath.lineTo(width-unit, quarterHeight-fourUnits);
        outlinePath.lineTo(width-fourUnits, quarterHeight-fourUnits);
        outlinePath.lineTo(width-fourUnits, quarterHeight);
        outlinePath.lineTo(width-sevenUnits, quarterHeight);
        outlinePath.lineTo(width-sevenUnits, quarterHeight+sixUnits);
        outlinePath.lineTo(width-fiveUnits, quarterHeight+sixUnits);
        outlinePath.lineTo(width-fiveUnits, quarterHeight+tenUnits);
        outlinePath.lineTo(width-threeUnits, quarterHeight+tenUnits);
        outlinePath.lineTo(width-threeUnits, twoThirdsHeight);

        // This trace climbs from the bottom edge rather than descending, ending at half height.
        outlinePath.moveTo(fiveSixthsWidth, height);
        outlinePath.lineTo(fiveSixthsWidth, height-threeUnits);
        outlinePath.lineTo(fiveSixthsWidth-fourUnits, height-threeUnits);
        outlinePath.lineTo(fiveSixthsWidth-fourUnits, fourFifthsHeight);
        outlinePath.lineTo(fiveSixthsWidth-twoUnits, fourFifthsHeight);
        outlinePath.lineTo(fiveSixthsWidth-twoUnits, 4*height/6);
        outlinePath.lineTo(fiveSixthsWidth, twoThirdsHeight);
        outlinePath.lineTo(fiveSixthsWidth, halfHeight);

        // It repeats the right-hand trace's step pattern, turned half a turn and anchored to the
        // bottom edge left of centre. It climbs to one third of the height.
        outlinePath.moveTo(halfWidth-threeUnits, height);
        outlinePath.lineTo(halfWidth-threeUnits, tenElevenths);
        outlinePath.lineTo(halfWidth-unit, tenElevenths);
        outlinePath.lineTo(halfWidth-unit, threeQuartersHeight+fourUnits);
        outlinePath.lineTo(halfWidth-fourUnits, threeQuartersHeight+fourUnits);
        outlinePath.lineTo(halfWidth-fourUnits, threeQuartersHeight);
        outlinePath.lineTo(halfWidth-sevenUnits, threeQuartersHeight);
        outlinePath.lineTo(halfWidth-sevenUnits, threeQuartersHeight-sixUnits);
        outlinePath.lineTo(halfWidth-fiveUnits, threeQuartersHeight-sixUnits);
        outlinePath.lineTo(halfWidth-fiveUnits, threeQuartersHeight-tenUnits);
        outlinePath.lineTo(halfWidth-threeUnits, threeQuartersHeight-tenUnits);
        outlinePath.lineTo(halfWidth-threeUnits, thirdHeight);

        // Six straight stubs, each running in from one edge; the second point of each is where
        // onDraw puts a dot.
        outlinePath.moveTo(0, fifthHeight);
        outlinePath.lineTo(fifthWidth, fifthHeight);
        outlinePath.moveTo(width, sevenEighthsHeight);
        outlinePath.lineTo(fourFifthsWidth, sevenEighthsHeight);
        outlinePath.moveTo(eighthWidth, height);
        outlinePath.lineTo(eighthWidth, halfHeight+unit);
        outlinePath.moveTo(width, thirdHeight-twoUnits);
        outlinePath.lineTo(sevenEighthsWidth, thirdHeight-twoUnits);
        outlinePath.moveTo(0, sevenEighthsHeight);
        outlinePath.lineTo(thirdWidth, sevenEighthsHeight);
        outlinePath.moveTo(fourFifthsWidth, 0);
        outlinePath.lineTo(fourFifthsWidth, eighthHeight);

        // Same setup as strokePaint, but the later FILL_AND_STROKE overrides the earlier STROKE.
        // Each dot is therefore a solid disc whose radius grows by half the 4-pixel stroke.
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setDither(true);
        dotPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setStrokeWidth(4);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setPathEffect(new CornerPathEffect(30));
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public List<String[]> getPossibleColorList(){

        // Position matters because the constructor picks an entry by index. Each color carries the
        // same leading alpha byte, so every preset draws translucent over the black background.
        List<String[]> possibleColors = new LinkedList();

        possibleColors.add(new String[]{"#26FFCD02"});
        possibleColors.add(new String[]{"#26FF0000"});
        possibleColors.add(new String[]{"#260BD318"});
        possibleColors.add(new String[]{"#2687CEFA"});
        possibleColors.add(new String[]{"#2601FDD7"});
        possibleColors.add(new String[]{"#26b3ffb3"});
        possibleColors.add(new String[]{"#26C86EDF"});
        possibleColors.add(new String[]{"#26808000"});
        possibleColors.add(new String[]{"#26F0A30A"});
        possibleColors.add(new String[]{"#26A04000"});
        possibleColors.add(new String[]{"#26CCCCCC"});
        possibleColors.add(new String[]{"#2676608A"});
        possibleColors.add(new String[]{"#2687794E"});
        possibleColors.add(new String[]{"#26D80073"});
        possibleColors.add(new String[]{"#266D8764"});
        possibleColors.add(new String[]{"#26825A2C"});
        possibleColors.add(new String[]{"#264d79ff"});
        possibleColors.add(new String[]{"#26ff6600"});
        possibleColors.add(new String[]{"#266A00FF"});
        possibleColors.add(new String[]{"#261BA1E2"});

        return possibleColors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling with black first clears the whole view each frame; the glow is drawn before the
        // stroke so the thin line stays on top of its halo.
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(outlinePath, glowPaint);
        canvas.drawPath(outlinePath, strokePaint);
        // The radius is a fixed 20 pixels and does not scale with unit, so on small views the dots
        // can cover several units of the traces.
        int dotRadius = 20;
        canvas.drawCircle(sixthWidth+unit, twoThirdsHeight-fourUnits, dotRadius, dotPaint);
        canvas.drawCircle(halfWidth, halfHeight+unit, dotRadius, dotPaint);
        canvas.drawCircle(width-threeUnits, twoThirdsHeight, dotRadius, dotPaint);
        canvas.drawCircle(fiveSixthsWidth, halfHeight, dotRadius, dotPaint);
        canvas.drawCircle(halfWidth-threeUnits, thirdHeight, dotRadius, dotPaint);
        canvas.drawCircle(thirdWidth, sevenEighthsHeight, dotRadius, dotPaint);
        canvas.drawCircle(sevenEighthsWidth, thirdHeight-twoUnits, dotRadius, dotPaint);
        canvas.drawCircle(fifthWidth, fifthHeight, dotRadius, dotPaint);
        canvas.drawCircle(fourFifthsWidth, sevenEighthsHeight, dotRadius, dotPaint);
        canvas.drawCircle(eighthWidth, halfHeight+unit, dotRadius, dotPaint);
        canvas.drawCircle(fourFifthsWidth, eighthHeight, dotRadius, dotPaint);
    }

    @Override
    public boolean isAnimated() {
        // It returns true for every color and size.
        return true;
    }
}
