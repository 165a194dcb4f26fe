/*
 * Paints a decorative background of blurred random dots and layered line art on a solid fill, with
 * every coordinate a fixed fraction of the width and height passed to the constructor. The
 * constructor picks a three-colour palette, either built from an accent hex string or taken from
 * getPossibleColorList, then precomputes the fractional coordinates. onDraw reuses one Paint and
 * one Path through several layers, resetting the path and restyling the paint between them, so the
 * order of style, colour, stroke-width and mask-filter changes decides how each layer looks.
 * Palette index 1 is the background, index 2 the dots, index 0 the lines.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class DoodleBackgroundView2 extends BaseColorView {
    public final float farOffset;
    /**
     * Three colour strings passed to Color.parseColor, so each must be in a form it accepts, such
     * as "#RRGGBB" or "#AARRGGBB"; index 0 is lines, 1 background, 2 dots.
     */
    public final String[] colorPalette;
    /**
     * Shared by every layer in onDraw and reset before each one, so a layer never redraws the
     * segments of the previous one.
     */
    public final Path path;
    /**
     * Gives new dot positions on every onDraw pass, so the dots never keep their places between
     * frames.
     */
    public final Random random;
    /**
     * Its style, colour, stroke width and mask filter all change during onDraw, so each layer must
     * set every property it relies on.
     */
    public final Paint paint;
    public final RectF arcBounds;
    public final float width;
    public final float height;
    /**
     * Radius of the arc drawn at the end of onDraw, width / 35; for a width of 700 this is 20.
     */
    public final float unit;
    /**
     * Only set in onDraw, to width / 200, before the first drawDots call; until then it holds the
     * float default of 0.
     */
    public float dotRadius;
    public final float lowerOffset;
    public final float spanA;
    public final float spanB;
    public final float spanC;
    public final float centerSpan;
    public final float spanD;
    public final float spanE;
    public final float spanF;
    public final float leftInset;
    public final float upperOffset;
    public final float upperMid;
    public final float smallSpan;
    public final float fullSpan;
    public final float centerX;
    public final float rightX;
    public final float rightEdge;
    public final float bottomEdge;
    public final float centerSlot;
    public final float quarterSlot;
    public final float lowSlot;
    /**
     * The height fields are fixed percentages of the constructor height; each heightAtNN field is
     * NN percent of it.
     */
    public final float heightTop;
    public final float heightUpper;
    public final float heightBand;
    public final float heightHigh;
    public final float heightMid;
    public final float heightMidLow;
    public final float heightBase;
    public final float heightLow;
    public final float heightAt41;
    public final float heightAt42;
    public final float heightAt43;
    public final float heightAt45;
    public final float heightAt46;
    public final float heightAt50;
    public final float heightAt57;
    public final float heightAt60;
    public final float heightAt65;
    public final float heightAt69;
    public final float heightAt70;
    public final float heightAt74;
    public final float heightAt75;
    public final float heightAt80;
    /**
     * Blur radius of width / 180, applied only while the dots are drawn; for a width of 900 it is
     * 5.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * width and height are parameters, not the measured view size, and all geometry is fixed from
     * them here, so drawing does not follow later size changes.
     */
    public DoodleBackgroundView2(Context context, float width, float height, int argument, String accentColor, boolean vivid) {
        super(context);
        // The accent branch applies only when argument is -1 and an accent is supplied; any other
        // case falls through to the built-in list.
        if (argument == -1 && accentColor != null) {
            if (vivid) {
                // The prefixes are joined to accentColor through ConcatTwo.concat; onDraw later
                // parses the results with Color.parseColor, which throws if a combined string is
                // not a valid colour.
                this.colorPalette = new String[]{ConcatTwo.concat("#66", accentColor), "#000000", ConcatTwo.concat("#", accentColor)};
            } else {
                this.colorPalette = new String[]{ConcatTwo.concat("#33", accentColor), "#000000", ConcatTwo.concat("#CC", accentColor)};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // Any argument outside the list, including -1 with a null accent, falls back to index
            // 0; with the single entry returned here, argument 5 checks 5 < 1, fails, and takes
            // index 0.
            if (possibleColorList != null && argument >= 0 && argument < possibleColorList.size()) {
                this.colorPalette = possibleColorList.get(argument);
            } else {
                this.colorPalette = possibleColorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // Fractions are computed in float arithmetic, so nothing is truncated; for a width of
        // 1000, unit is about 28.57, leftInset 100 and bottomEdge 750.
        unit = width / 35;
        leftInset = 10 * width / 100;
        upperOffset = 8 * width / 100;
        upperMid = 9 * width / 100;
        lowerOffset = 12 * width / 100;
        smallSpan = 15 * width / 100;
        farOffset = 18 * width / 100;
        spanA = 20 * width / 100;
        spanB = 22 * width / 100;
        fullSpan = 25 * width / 100;
        spanC = 27 * width / 100;
        centerSpan = 30 * width / 100;
        spanD = 32 * width / 100;
        spanE = 35 * width / 100;
        spanF = 38 * width / 100;
        centerX = 40 * width / 100;
        rightX = 55 * width / 100;
        rightEdge = 60 * width / 100;
        bottomEdge = 75 * width / 100;
        centerSlot = 45 * width / 100;
        quarterSlot = 28 * width / 100;
        lowSlot = 11 * width / 100;
        // For a height of 2000, heightTop is 300 and heightAt80 is 1600.
        heightTop = 15 * height / 100;
        heightUpper = 20 * height / 100;
        heightBand = 22 * height / 100;
        heightHigh = 27 * height / 100;
        heightMid = 29 * height / 100;
        heightMidLow = 30 * height / 100;
        heightBase = 37 * height / 100;
        heightLow = 40 * height / 100;
        heightAt41 = 41 * height / 100;
        heightAt42 = 42 * height / 100;
        heightAt43 = 43 * height / 100;
        heightAt45 = 45 * height / 100;
        heightAt46 = 46 * height / 100;
        heightAt50 = 50 * height / 100;
        heightAt57 = 57 * height / 100;
        heightAt60 = 60 * height / 100;
        heightAt65 = 65 * height / 100;
        heightAt69 = 69 * height / 100;
        heightAt70 = 70 * height / 100;
        heightAt74 = 74 * height / 100;
        heightAt75 = 75 * height / 100;
        heightAt80 = 80 * height / 100;
        this.path = new Path();
        this.arcBounds = new RectF();
        this.random = new Random();
        // The starting colour and stroke width are replaced in onDraw before anything is drawn.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.parseColor(colorPalette[0]));
        this.paint.setStrokeWidth(3);
        blurFilter = new BlurMaskFilter(width / 180, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Each dot lands at a random integer offset in [0, (int) width) and [0, (int) height), shifted
     * by the margins; with width 250 and leftMargin 750 the x values run from 750 to 999. nextInt
     * throws if either size truncates below 1. Dots use the current paint and dotRadius.
     */
    public final void drawDots(Canvas canvas, float width, float height, float leftMargin, float topMargin, int dotCount) {
        for (int i = 0; i < dotCount; i++) {
            float dotX = random.nextInt((int) width) + leftMargin;
            float dotY = random.nextInt((int) height) + topMargin;
            canvas.drawCircle(dotX, dotY, dotRadius, paint);
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> res = new LinkedList<>();
        res.add(new String[]{"#3300ff00", "#000000", "#CC00ff00"});
        return res;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Index 1 covers the whole canvas first, so every later layer is drawn over it.
        canvas.drawColor(Color.parseColor(colorPalette[1]));
        // fill
        paint.setStyle(Paint.Style.FILL);
        // The blur applies only to the dot layer and is removed again before any stroke is drawn.
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(colorPalette[2]));
        // Set here because drawDots reads the field, not a parameter.
        dotRadius = width / 200;
        // The top and bottom bands are each 10% of the height and get 15 dots apiece.
        drawDots(canvas, width, height * 10 / 100, 0, 0, 15);
        drawDots(canvas, width, height * 10 / 100, 0, height * 90 / 100, 15);

        // A strip from 75% to 100% of the width over the full height gets 25 dots; the next two
        // calls place 10 dots each at x 60% to 85%, in the bottom 20% (from heightAt80) and the
        // top 20%.
        drawDots(canvas, fullSpan, height, bottomEdge, 0, 25);
        drawDots(canvas, fullSpan, heightUpper, rightEdge, heightAt80, 10);
        drawDots(canvas, fullSpan, heightUpper, rightEdge, 0, 10);
        // stroke
        paint.setMaskFilter(null);
        // Switches back to the index 0 colour and stroke style for the line work.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorPalette[0]));
        paint.setStrokeWidth(4);

        // The first line layer, drawn at stroke width 4, is one path of many separate pieces, each
        // piece begun with moveTo or PathHelper2.moveToRatio.
        path.reset();
        PathHelper2.moveToRatio(height, 12, 100, path, spanB);
        path.lineTo(leftInset, heightTop);
        PathHelper.lineToScaled(height, 17, 100, path, upperOffset);
        PathHelper.lineToScaled(height, 18, 100, path, 0);

        PathHelper2.moveToRatio(height, 17, 100, path, upperOffset);
        path.lineTo(0, heightBand);

        PathHelper2.moveToRatio(height, 24, 100, path, 0);
        path.lineTo(width * 14 / 100, heightBand);

        path.moveTo(0, heightMidLow);
        PathHelper.lineToScaled(height, 23, 100, path, width * 6 / 100);

        path.moveTo(fullSpan, heightTop);
        PathHelper.lineToScaled(height, 14, 100, path, spanE);
        PathHelper.lineToScaled(height, 16, 100, path, centerX);
        PathHelper.lineToScaled(height, 21, 100, path, spanE);

        path.moveTo(width * 26 / 100, heightMidLow);
        PathHelper.lineToScaled(height, 24, 100, path, centerSlot);
        PathHelper.lineToScaled(height, 18, 100, path, width * 46 / 100);
        PathHelper.lineToScaled(height, 19, 100, path, width * 37 / 100);

        path.moveTo(lowerOffset, heightAt69);
        path.lineTo(width * 14 / 100, heightAt70);
        path.lineTo(width * 26 / 100, heightAt69);

        path.moveTo(centerX, heightAt50);
        path.lineTo(spanF, heightAt60);
        path.lineTo(width * 31 / 100, heightAt65);

        path.moveTo(0, heightAt70);
        path.lineTo(leftInset, heightAt70);
        path.lineTo(lowerOffset, heightAt69);
        path.lineTo(0, heightAt65);

        path.moveTo(leftInset, heightAt57);
        PathHelper.lineToScaled(height, 54, 100, path, smallSpan);
        PathHelper2.moveToRatio(height, 52, 100, path, 0);
        path.lineTo(leftInset, heightAt57);

        path.lineTo(lowerOffset, heightAt50);

        PathHelper2.moveToRatio(height, 44, 100, path, 0);
        PathHelper.lineToScaled(height, 49, 100, path, lowerOffset);

        path.moveTo(lowSlot, heightLow);
        PathHelper.lineToScaled(height, 35, 100, path, upperOffset);
        path.lineTo(0, heightBase);

        PathHelper2.moveToRatio(height, 35, 100, path, upperOffset);
        path.lineTo(leftInset, heightMid);
        path.moveTo(spanA, heightMid);
        PathHelper.lineToScaled(height, 32, 100, path, upperMid);

        path.moveTo(spanB, heightBase);
        PathHelper.lineToScaled(height, 38, 100, path, spanE);
        path.lineTo(width * 33 / 100, heightAt46);

        path.moveTo(centerSpan, heightAt41);
        path.lineTo(centerSpan, heightAt42);
        path.lineTo(width * 29 / 100, heightAt43);
        PathHelper.lineToScaled(height, 44, 100, path, spanC);
        path.lineTo(width * 24 / 100, heightAt45);
        path.lineTo(spanA, heightAt46);
        PathHelper.lineToScaled(height, 47, 100, path, smallSpan);
        path.lineTo(leftInset, heightAt46);

        canvas.drawPath(path, paint);
        // The stroke width is changed only after drawPath, so the finished layer keeps width 4 and
        // the next layer uses 3.
        paint.setStrokeWidth(3);
        path.reset();

        // The second line layer, at width 3, covers the middle and lower parts of the figure.
        PathHelper2.moveToRatio(height, 32, 100, path, spanD);
        path.lineTo(rightX, heightMidLow);
        path.lineTo(bottomEdge, heightAt45);
        path.lineTo(rightX, heightLow);
        PathHelper.lineToScaled(height, 39, 100, path, centerX);
        path.moveTo(width * 67 / 100, heightAt43);
        path.lineTo(width * 69 / 100, heightAt50);
        path.moveTo(rightX, heightLow);
        path.lineTo(width * 41 / 100, heightAt43);
        path.moveTo(rightX, heightAt45);
        path.lineTo(centerX, heightAt50);

        path.moveTo(width * 65 / 100, heightAt57);
        path.lineTo(width * 66 / 100, heightAt70);
        path.lineTo(spanF, heightAt60);
        PathHelper2.moveToRatio(height, 55, 100, path, width * 39 / 100);
        path.lineTo(width * 52 / 100, heightAt65);
        path.lineTo(width * 54 / 100, heightAt75);

        path.lineTo(centerSlot, heightAt80);
        path.lineTo(centerX, heightAt70);
        path.lineTo(spanC, heightAt69);
        path.moveTo(width * 43 / 100, heightAt75);
        path.lineTo(spanE, heightAt80);
        path.lineTo(fullSpan, heightAt80);

        path.lineTo(quarterSlot, heightAt75);
        PathHelper.lineToScaled(height, 73, 100, path, farOffset);
        path.moveTo(spanD, heightAt65);
        path.lineTo(quarterSlot, heightAt75);

        PathHelper2.moveToRatio(height, 73, 100, path, farOffset);
        PathHelper.lineToScaled(height, 86, 100, path, spanA);

        path.moveTo(smallSpan, heightAt74);
        PathHelper.lineToScaled(height, 84, 100, path, spanD);
        PathHelper.lineToScaled(height, 86, 100, path, spanA);
        path.lineTo(smallSpan, heightAt80);
        path.lineTo(0, heightAt75);

        path.moveTo(smallSpan, heightAt74);
        PathHelper.lineToScaled(height, 88, 100, path, leftInset);
        PathHelper.lineToScaled(height, 88, 100, path, 0);
        path.lineTo(width * 5 / 100, heightAt80);
        path.lineTo(0, heightAt75);

        PathHelper2.moveToRatio(height, 82, 100, path, width * 17 / 100);
        PathHelper.lineToScaled(height, 85, 100, path, lowSlot);
        PathHelper2.moveToRatio(height, 53, 100, path, width * 50 / 100);
        PathHelper.lineToScaled(height, 68, 100, path, rightEdge);
        PathHelper.lineToScaled(height, 72, 100, path, width * 53 / 100);

        canvas.drawPath(path, paint);

        // The third layer is stroked at width 8 in black and then again in index 0, so a
        // translucent index 0 colour blends over black rather than over the background.
        paint.setStrokeWidth(8);
        path.reset();
        path.moveTo(width * 41 / 100, heightAt43);
        path.lineTo(rightX, heightAt45);
        PathHelper.lineToScaled(height, 52, 100, path, width * 74 / 100);
        path.lineTo(bottomEdge, heightAt60);
        path.lineTo(centerX, heightAt50);
        path.moveTo(centerX, heightAt70);
        path.lineTo(spanD, heightAt65);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(8);

        // The main outline, again drawn twice at width 8, black first and then index 0.
        path.reset();
        path.moveTo(0, heightMidLow);
        path.lineTo(leftInset, heightHigh);
        path.lineTo(leftInset, heightMid);
        path.lineTo(spanA, heightHigh);
        path.lineTo(spanA, heightMid);
        path.lineTo(centerSpan, heightMidLow);
        path.lineTo(width * 42 / 100, heightLow);
        path.lineTo(centerX, heightAt50);
        PathHelper.lineToScaled(height, 58, 100, path, centerSpan);
        path.lineTo(width * 31 / 100, heightAt65);
        PathHelper.lineToScaled(height, 66, 100, path, spanC);
        path.lineTo(spanC, heightAt69);
        path.lineTo(smallSpan, heightAt74);
        path.lineTo(0, heightAt75);

        path.moveTo(leftInset, heightHigh);
        PathHelper.lineToScaled(height, 25, 100, path, upperMid);
        path.lineTo(fullSpan, heightTop);
        PathHelper.lineToScaled(height, 12, 100, path, spanB);

        path.moveTo(spanA, heightHigh);
        path.lineTo(quarterSlot, heightBand);
        path.lineTo(centerSlot, heightUpper);
        path.lineTo(rightX, heightBand);
        path.lineTo(width * 65 / 100, heightMidLow);
        path.lineTo(width * 48 / 100, heightMidLow);
        PathHelper.lineToScaled(height, 36, 100, path, spanF);

        path.moveTo(spanB, heightBase);
        path.lineTo(lowSlot, heightLow);
        path.lineTo(upperMid, heightAt45);
        PathHelper.lineToScaled(height, 54, 100, path, smallSpan);
        PathHelper.lineToScaled(height, 55, 100, path, fullSpan);
        PathHelper.lineToScaled(height, 63, 100, path, width * 31 / 100);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colorPalette[0]));
        // The fill layer: Paint.Style.FILL fills each subpath as if closed, so only the first one
        // needs an explicit close.
        paint.setStyle(Paint.Style.FILL);
        path.reset();

        path.moveTo(0, heightAt69);
        PathHelper.lineToScaled(height, 68, 100, path, upperMid);
        path.lineTo(0, heightAt65);
        path.close();

        path.moveTo(0, heightAt65);
        PathHelper.lineToScaled(height, 59, 100, path, 0);
        PathHelper.lineToScaled(height, 58, 100, path, width * 2 / 100);
        path.lineTo(leftInset, heightAt57);
        PathHelper.lineToScaled(height, 59, 100, path, upperMid);
        path.lineTo(width * 5 / 100, heightAt60);
        path.lineTo(0, heightAt65);

        // A closed five-point shape returning to its start at (leftInset, heightAt46).
        path.moveTo(leftInset, heightAt46);
        path.lineTo(smallSpan, heightAt42);
        path.lineTo(farOffset, heightAt41);
        path.lineTo(fullSpan, heightLow);
        path.lineTo(centerSpan, heightAt41);
        path.lineTo(leftInset, heightAt46);

        canvas.drawPath(path, paint);
        // A thick black arc centred on (farOffset, heightAt42) with radius unit; for a width of
        // 700 the centre x is 126 and the radius 20.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
        float x = farOffset;
        float y = heightAt42;
        float yOffset = unit;
        arcBounds.set(x - yOffset, y - yOffset, x + yOffset, y + yOffset);
        // Starts 50 degrees before the 3 o'clock position and sweeps 220 degrees clockwise;
        // useCenter is false, so no wedge lines are drawn to the centre.
        canvas.drawArc(arcBounds, -50, 220, false, paint);
        // Leaves the paint on the line colour once drawing ends.
        paint.setColor(Color.parseColor(colorPalette[0]));

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
