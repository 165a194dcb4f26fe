/*
 * Paints a static picture of a themed on-screen keyboard as an Android Drawable: a black
 * background with a thin grid, a cluster of small circles and outlined polygons, then five rows of
 * hexagonal and eight-sided key outlines, and optionally their labels. Every coordinate is a
 * multiple of two units that draw derives from the current bounds: one hundredth of the width and
 * one hundred-and-second of the height. The layout therefore stretches with the bounds. draw sets
 * those units and must run first; drawKeyDesign and getKeys only read them. One Path is reused by
 * every step, and shape takes its centre from the midX and midY fields that the caller sets just
 * before calling it. The theme colour lives in static fields, so setColor changes every instance.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import shapes.PolygonPath;
import app.color.ConcatTwo;
import app.util.ColorPaintUtils;

public class CustomKeyboard6 extends Drawable{

     /**
      * Bounds size in pixels, refreshed on each draw; height also feeds the label text size in
      * getKeys.
      */
     private float width;
     private float height;

     /**
      * Gets its colour once, from colors[0] at construction, so a later setColor call does not
      * reach it; draw uses it for the inner dot of each circle pair.
      */
     private final Paint _paintBlur;
     private Paint paintFill;

     /**
      * Layout units set in draw: borderWidth is width/100 and borderHeight is height/102. For 1000
      * by 510 bounds each unit is 10 by 5 pixels, so a key centre at 95 width units lands at 950
      * px.
      */
     private float borderWidth;
     private float borderHeight;
     /**
      * Scratch state shared between methods: drawKeyDesign writes midX, midY, radius and rad
      * before each shape call, and shape overwrites angle, startX and startY for every vertex.
      */
     private float midX, midY, radius, rad, angle, startX, startY;
     /**
      * When true, draw ends by painting the key labels through getKeys; the no-argument
      * constructor leaves it false.
      */
     private boolean isLoadStaticData;
     /**
      * Static and shared by every instance: index 0 colours the grid and the circle dots, index 1
      * the circle rings. Both go through Color.parseColor, which throws IllegalArgumentException
      * on a string it cannot parse.
      */
     private static String[] colors = new String[]{"#26ff0000", "#4DFFFFFF"};
     /**
      * Flag 1 is Paint.ANTI_ALIAS_FLAG. This paint is reconfigured many times per draw; each key
      * sets style and colour right before drawing, so earlier settings do not carry into it.
      */
     private final Paint paint = new Paint(1);
     private final TextPaint textPaint = new TextPaint(1);
     /**
      * Rebuilt with reset before every outline and every label baseline.
      */
     private Path path;
     /**
      * Static theme colour read at every draw; each key outline gets it through
      * ColorPaintUtils.applyHexColor with a "#" builder, so setColor shows on the next draw.
      */
     private static String themeColor = "00FF00";
     /**
      * Builds a drawable that paints key outlines without labels.
      */
     public CustomKeyboard6() {
         path = new Path();
         _paintBlur = new Paint(1);
         _paintBlur.setColor(Color.parseColor(colors[0]));
         // Replaced on every draw, so this value only matters until the first draw.
         paintFill = PaintFactory.createPaint(_paintBlur, Paint.Style.FILL, 1);
         path = new Path();
     }
     /**
      * Same setup as the no-argument constructor; passing true adds the key labels.
      */
     public CustomKeyboard6(boolean isLoadStaticData) {
         this.isLoadStaticData = isLoadStaticData;
         path = new Path();
         _paintBlur = new Paint(1);
         _paintBlur.setColor(Color.parseColor(colors[0]));
         paintFill = PaintFactory.createPaint(_paintBlur, Paint.Style.FILL, 1);
         path = new Path();
     }
     /**
      * colors[0] is built by ConcatTwo.concat from the "#25" prefix and the argument, and is only
      * parsed later in draw, so a value that does not yield a parsable colour fails there rather
      * than here.
      */
     public static void setColor(String color) {
         themeColor = color;
         colors = new String[]{ConcatTwo.concat("#25", color), "#4DFFFFFF"};
     }


    /**
     * Draws every key body: hexagons via shape for single-character keys and eight-sided paths for
     * the wide keys. Each key is filled black and then stroked in the theme colour, so the outline
     * sits on top of the fill. Reads borderWidth and borderHeight, so draw must set them first.
     */
    private void drawKeyDesign(Canvas canvas) {

        paint.setStyle(Paint.Style.FILL);
        // Circumradius is half of 19 height units, the height of one key row; rad, one unit
        // smaller, is what is drawn. With borderHeight 5 that gives radius 47.5 px and rad 42.5
        // px.
        radius = (borderHeight*19)/2;
        // Top row: i = 1, 11, ..., 91 gives ten centres at x = 5, 15, ..., 95 units, with row
        // centre y = 9.5 units.
        for(int i = 1;i <=100; i+=10) {
            midX = (i + 4) * borderWidth;
            midY = (borderHeight * 19) / 2;
            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(Paint.Style.FILL);
            // rad is only assigned inside this first loop; every later hexagon reuses it, so this
            // loop has to run before the others.
            rad = radius - borderHeight;
            shape(canvas,rad);
            paint.setStyle(Paint.Style.STROKE);
            ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor,paint);
            paint.setStrokeWidth(borderWidth / 4);
            shape(canvas,rad);
        }
        // Second row: the same ten x centres at y = 30.5 units.
        for(int i = 1;i <=100; i+=10) {
            midX = (i + 4) * borderWidth;
            midY = (borderHeight * 61) / 2;
            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(Paint.Style.FILL);
            shape(canvas,rad);
            paint.setStyle(Paint.Style.STROKE);
            ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor,paint);
            paint.setStrokeWidth(borderWidth / 4);
            shape(canvas,rad);
        }
        // Third row, shifted by half a key: i = 6 to 86 gives nine centres at x = 10 to 90 units,
        // y = 51.5.
        for(int i = 6;i <=90; i+=10) {
            midX = (i + 4) * borderWidth;
            midY = (borderHeight * 103) / 2;
            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(Paint.Style.FILL);
            shape(canvas,rad);
            paint.setStyle(Paint.Style.STROKE);
            ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor,paint);
            paint.setStrokeWidth(borderWidth / 4);
            shape(canvas,rad);
        }
        // Left wide key of the fourth row: an octagon spanning x 1 to 14 and y 64 to 81 units,
        // with each corner cut by 2 units in both directions.
        path.reset();
        path.moveTo(borderWidth,borderHeight * 66);
        path.lineTo(borderWidth * 3,borderHeight * 64);
        path.lineTo(borderWidth * 12,borderHeight * 64);
        path.lineTo(borderWidth * 14,borderHeight * 66);
        path.lineTo(borderWidth * 14,borderHeight * 79);
        path.lineTo(borderWidth * 12,borderHeight * 81);
        path.lineTo(borderWidth * 3,borderHeight * 81);
        path.lineTo(borderWidth,borderHeight * 79);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor,paint);
        paint.setStrokeWidth(borderWidth / 4);
        canvas.drawPath(path, paint);

        // Fourth-row hexagons: i = 16 to 76 (86 would pass 85) gives seven centres at x = 20 to
        // 80, y = 72.5, between the two wide keys.
        for(int i = 16;i <=85; i+=10) {
            midX = (i + 4) * borderWidth;
            midY = (borderHeight * 145) / 2;
            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(Paint.Style.FILL);
            shape(canvas,rad);
            paint.setStyle(Paint.Style.STROKE);
            ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor,paint);
            paint.setStrokeWidth(borderWidth / 4);
            shape(canvas,rad);
        }

        // Right wide key of the fourth row, the mirror of the left one at x 86 to 99.
        path.reset();
        path.moveTo(borderWidth * 86,borderHeight * 66);
        path.lineTo(borderWidth * 88,borderHeight * 64);
        path.lineTo(borderWidth * 97,borderHeight * 64);
        path.lineTo(borderWidth * 99,borderHeight * 66);
        path.lineTo(borderWidth * 99,borderHeight * 79);
        path.lineTo(borderWidth * 97,borderHeight * 81);
        path.lineTo(borderWidth * 88,borderHeight * 81);
        path.lineTo(borderWidth * 86,borderHeight * 79);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor,paint);
        paint.setStrokeWidth(borderWidth / 4);
        canvas.drawPath(path, paint);


        // Bottom row: the same left octagon moved down to y 85 to 101.8, ending just inside the
        // 102-unit height.
        path.reset();
        path.moveTo(borderWidth,borderHeight * 87);
        path.lineTo(borderWidth * 3,borderHeight * 85);
        path.lineTo(borderWidth * 12,borderHeight * 85);
        path.lineTo(borderWidth * 14,borderHeight * 87);
        path.lineTo(borderWidth * 14,borderHeight * 99.8f);
        path.lineTo(borderWidth * 12,borderHeight * 101.8f);
        path.lineTo(borderWidth * 3,borderHeight * 101.8f);
        path.lineTo(borderWidth,borderHeight * 99.8f);
        path.close();


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor,paint);
        paint.setStrokeWidth(borderWidth / 4);
        canvas.drawPath(path, paint);

        // Two bottom-row hexagons at x = 20 and 30 units, centre y = 93.4 units.
        midX = borderWidth * 20;
        midY = (borderHeight * 186.8f) / 2;
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        shape(canvas,rad);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor,paint);
        paint.setStrokeWidth(borderWidth / 4);
        shape(canvas,rad);

        midX = borderWidth * 30;
        midY = (borderHeight * 186.8f) / 2;
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        shape(canvas,rad);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor,paint);
        paint.setStrokeWidth(borderWidth / 4);
        shape(canvas,rad);

        // Wide middle key from x 36 to 74 units, with the same corner cuts and heights as the
        // other bottom-row keys.
        path.reset();
        path.moveTo(borderWidth * 36,borderHeight * 87);
        path.lineTo(borderWidth * 38,borderHeight * 85);
        path.lineTo(borderWidth * 72,borderHeight * 85);
        path.lineTo(borderWidth * 74,borderHeight * 87);
        path.lineTo(borderWidth * 74,borderHeight * 99.8f);
        path.lineTo(borderWidth * 72,borderHeight * 101.8f);
        path.lineTo(borderWidth * 38,borderHeight * 101.8f);
        path.lineTo(borderWidth * 36,borderHeight * 99.8f);
        path.close();


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor,paint);
        paint.setStrokeWidth(borderWidth / 4);
        canvas.drawPath(path, paint);


        // Single hexagon at x = 80, between the middle key and the right one.
        midX = borderWidth * 80;
        midY = (borderHeight * 186.8f) / 2;
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        shape(canvas,rad);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor,paint);
        paint.setStrokeWidth(borderWidth / 4);
        shape(canvas,rad);

        // Bottom-right wide key, x 86 to 99.
        path.reset();
        path.moveTo(borderWidth * 86,borderHeight * 87);
        path.lineTo(borderWidth * 88,borderHeight * 85);
        path.lineTo(borderWidth * 97,borderHeight * 85);
        path.lineTo(borderWidth * 99,borderHeight * 87);
        path.lineTo(borderWidth * 99,borderHeight * 99.8f);
        path.lineTo(borderWidth * 97,borderHeight * 101.8f);
        path.lineTo(borderWidth * 88,borderHeight * 101.8f);
        path.lineTo(borderWidth * 86,borderHeight * 99.8f);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor,paint);
        paint.setStrokeWidth(borderWidth / 4);
        canvas.drawPath(path, paint);
    }

    /**
     * Writes the labels in white, each centred on a horizontal segment spanning its key, because
     * Align.CENTER makes drawTextOnPath centre the text along the path length. With zero offsets
     * the segment is the baseline, a few units below each row's key centre: 13 against 9.5, 34
     * against 30.5, and so on down to 97 against 93.4.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Single characters use the scale argument 10; the word labels below switch to 6 and back,
        // so the order of these calls decides which labels get which size.
        TextSizer.setScaledTextSize(height,10,100,textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        // Segment from x 1 to 9 units, whose middle at 5 matches the first top-row hexagon centre.
        path.moveTo(borderWidth,borderHeight * 13);
        path.lineTo(borderWidth * 9,borderHeight * 13);

        canvas.drawTextOnPath("1",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 11,borderHeight * 13);
        path.lineTo(borderWidth * 19,borderHeight * 13);

        canvas.drawTextOnPath("2",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 21,borderHeight * 13);
        path.lineTo(borderWidth * 29,borderHeight * 13);

        canvas.drawTextOnPath("3",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 31,borderHeight * 13);
        path.lineTo(borderWidth * 39,borderHeight * 13);

        canvas.drawTextOnPath("4",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 41,borderHeight * 13);
        path.lineTo(borderWidth * 49,borderHeight * 13);

        canvas.drawTextOnPath("5",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 51,borderHeight * 13);
        path.lineTo(borderWidth * 59,borderHeight * 13);

        canvas.drawTextOnPath("6",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 61,borderHeight * 13);
        path.lineTo(borderWidth * 69,borderHeight * 13);

        canvas.drawTextOnPath("7",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 71,borderHeight * 13);
        path.lineTo(borderWidth * 79,borderHeight * 13);

        canvas.drawTextOnPath("8",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 81,borderHeight * 13);
        path.lineTo(borderWidth * 89,borderHeight * 13);

        canvas.drawTextOnPath("9",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 91,borderHeight * 13);
        path.lineTo(borderWidth * 99,borderHeight * 13);

        canvas.drawTextOnPath("0",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth,borderHeight * 34);
        path.lineTo(borderWidth * 9,borderHeight * 34);

        canvas.drawTextOnPath("Q",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 11,borderHeight * 34);
        path.lineTo(borderWidth * 19,borderHeight * 34);

        canvas.drawTextOnPath("W",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 21,borderHeight * 34);
        path.lineTo(borderWidth * 29,borderHeight * 34);

        canvas.drawTextOnPath("E",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 31,borderHeight * 34);
        path.lineTo(borderWidth * 39,borderHeight * 34);

        canvas.drawTextOnPath("R",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 41,borderHeight * 34);
        path.lineTo(borderWidth * 49,borderHeight * 34);

        canvas.drawTextOnPath("T",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 51,borderHeight * 34);
        path.lineTo(borderWidth * 59,borderHeight * 34);

        canvas.drawTextOnPath("Y",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 61,borderHeight * 34);
        path.lineTo(borderWidth * 69,borderHeight * 34);

        canvas.drawTextOnPath("U",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 71,borderHeight * 34);
        path.lineTo(borderWidth * 79,borderHeight * 34);

        canvas.drawTextOnPath("I",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 81,borderHeight * 34);
        path.lineTo(borderWidth * 89,borderHeight * 34);

        canvas.drawTextOnPath("O",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 91,borderHeight * 34);
        path.lineTo(borderWidth * 99,borderHeight * 34);

        canvas.drawTextOnPath("P",path,0,0,textPaint);

        path.reset();
        // Third-row segments start at 6, so their middles at 10 to 90 match the shifted hexagon
        // centres.
        path.moveTo(borderWidth * 6,borderHeight * 55);
        path.lineTo(borderWidth * 14,borderHeight * 55);

        canvas.drawTextOnPath("A",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 16,borderHeight * 55);
        path.lineTo(borderWidth * 24,borderHeight * 55);

        canvas.drawTextOnPath("S",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 26,borderHeight * 55);
        path.lineTo(borderWidth * 34,borderHeight * 55);

        canvas.drawTextOnPath("D",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 36,borderHeight * 55);
        path.lineTo(borderWidth * 44,borderHeight * 55);

        canvas.drawTextOnPath("F",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 46,borderHeight * 55);
        path.lineTo(borderWidth * 54,borderHeight * 55);

        canvas.drawTextOnPath("G",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 56,borderHeight * 55);
        path.lineTo(borderWidth * 64,borderHeight * 55);

        canvas.drawTextOnPath("H",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 66,borderHeight * 55);
        path.lineTo(borderWidth * 74,borderHeight * 55);

        canvas.drawTextOnPath("J",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 76,borderHeight * 55);
        path.lineTo(borderWidth * 84,borderHeight * 55);

        canvas.drawTextOnPath("K",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 86,borderHeight * 55);
        path.lineTo(borderWidth * 94,borderHeight * 55);

        canvas.drawTextOnPath("L",path,0,0,textPaint);

        // Smaller size for the word labels on the wide keys; each segment spans the full key
        // width, such as 1 to 14 units for CAPS.
        TextSizer.setScaledTextSize(height,6,100,textPaint);

        path.reset();
        path.moveTo(borderWidth,borderHeight * 76);
        path.lineTo(borderWidth * 14,borderHeight * 76);

        canvas.drawTextOnPath("CAPS",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 86,borderHeight * 76);
        path.lineTo(borderWidth * 99,borderHeight * 76);

        canvas.drawTextOnPath("DEL",path,0,0,textPaint);



        // Back to the single-character size for the fourth-row letters, centred at 20 to 80.
        TextSizer.setScaledTextSize(height,10,100,textPaint);

        path.reset();
        path.moveTo(borderWidth * 16,borderHeight * 76);
        path.lineTo(borderWidth * 24,borderHeight * 76);

        canvas.drawTextOnPath("Z",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 26,borderHeight * 76);
        path.lineTo(borderWidth * 34,borderHeight * 76);

        canvas.drawTextOnPath("X",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 36,borderHeight * 76);
        path.lineTo(borderWidth * 44,borderHeight * 76);

        canvas.drawTextOnPath("C",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 46,borderHeight * 76);
        path.lineTo(borderWidth * 54,borderHeight * 76);

        canvas.drawTextOnPath("V",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 56,borderHeight * 76);
        path.lineTo(borderWidth * 64,borderHeight * 76);

        canvas.drawTextOnPath("B",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 66,borderHeight * 76);
        path.lineTo(borderWidth * 74,borderHeight * 76);

        canvas.drawTextOnPath("N",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 76,borderHeight * 76);
        path.lineTo(borderWidth * 84,borderHeight * 76);

        canvas.drawTextOnPath("M",path,0,0,textPaint);

        // Bottom-row word labels at the smaller size, with SPACE centred on the 36 to 74 key.
        TextSizer.setScaledTextSize(height,6,100,textPaint);

        path.reset();
        path.moveTo(borderWidth,borderHeight * 97);
        path.lineTo(borderWidth * 14,borderHeight * 97);

        canvas.drawTextOnPath("DONE",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 36,borderHeight * 97);
        path.lineTo(borderWidth * 74,borderHeight * 97);

        canvas.drawTextOnPath("SPACE",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 86,borderHeight * 97);
        path.lineTo(borderWidth * 99,borderHeight * 97);

        canvas.drawTextOnPath("ENTER",path,0,0,textPaint);

        // Single characters on the three bottom-row hexagons, whose x centres are 20, 30 and 80.
        TextSizer.setScaledTextSize(height,10,100,textPaint);

        path.reset();
        path.moveTo(borderWidth * 16,borderHeight * 97);
        path.lineTo(borderWidth * 24,borderHeight * 97);

        canvas.drawTextOnPath("#",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 26,borderHeight * 97);
        path.lineTo(borderWidth * 34,borderHeight * 97);

        canvas.drawTextOnPath(",",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 76,borderHeight * 97);
        path.lineTo(borderWidth * 84,borderHeight * 97);

        canvas.drawTextOnPath(".",path,0,0,textPaint);
    }

    // Draws a hexagon of the given radius centred at (midX, midY).
    private void shape(Canvas canvas, float rad) {
        // Each vertex comes from CosineHelper and SineHelper, given the current angle, rad, and
        // the centre held in midX or midY. The angles step by 60 degrees from 30 to 330, and the
        // six vertices are joined and closed. Drawing uses whatever style and colour paint already
        // holds, so callers set those first, and the shared path is overwritten.
        path.reset();
        angle = 30;
        startX = (float) CosineHelper.cosine(angle, rad,rad, midX, midX );
        startY = (float) SineHelper.sine(angle, rad,rad, midY, midY );
        path.moveTo(startX, startY);
        angle = 90;
        startX = (float) CosineHelper.cosine(angle, rad,rad, midX, midX );
        startY = (float) SineHelper.sine(angle, rad,rad, midY, midY );
        path.lineTo(startX, startY);
        angle = 150;
        startX = (float)CosineHelper.cosine(angle, rad,rad, midX, midX  );
        startY = (float) SineHelper.sine(angle, rad,rad, midY, midY );
        path.lineTo(startX, startY);
        angle = 210;
        startX = (float) CosineHelper.cosine(angle, rad,rad, midX, midX  );
        startY = (float) SineHelper.sine(angle, rad,rad, midY, midY );
        path.lineTo(startX, startY);
        angle = 270;
        startX = (float) CosineHelper.cosine(angle, rad,rad, midX, midX  );
        startY = (float) SineHelper.sine(angle, rad,rad, midY, midY );
        path.lineTo(startX, startY);
        angle = 330;
        startX = (float)CosineHelper.cosine(angle, rad,rad, midX, midX );
        startY = (float) SineHelper.sine(angle, rad,rad, midY, midY );
        path.lineTo(startX, startY);
        path.close();
        canvas.drawPath(path,paint);
    }



    @Override
    public void draw(Canvas canvas) {
        // Background goes first so everything else paints over it; this is what the OPAQUE result
        // of getOpacity relies on.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        // Units are recomputed on each draw, so a bounds change needs no other update.
        width = bounds.width();
        height = bounds.height();
        borderWidth = width / 100;
        borderHeight = height / 102;
        // Grid lines are one tenth of a width unit thick; with borderWidth 10 that is 1 px.
        paint.setStrokeWidth(borderWidth / 10);
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor(colors[0]));
        // Rebuilt from paint on every draw with STROKE style, then given colors[1]; it draws the
        // outer ring of each circle pair.
        paintFill = PaintFactory.createPaint(paint, Paint.Style.STROKE, 1);
        paintFill.setMaskFilter(null);
        paintFill.setColor(Color.parseColor(colors[1]));
        // Both grid directions use the width unit as spacing, so the cells stay square whatever
        // the aspect ratio.
        float step = borderWidth;
        float number = 0;
        path.reset();
        // 40 horizontal lines at y = 0 to 39 width units; with borderWidth 10 they cover the top
        // 390 px.
        while (number < 40) {
            path.reset();
            path.moveTo(0, step * number);
            path.lineTo(width, step * number);
            canvas.drawPath(path, paint);
            number++;
        }
        number = 0;
        // 60 vertical lines at x = 0 to 59 width units, each drawn the full height.
        while (number < 60) {
            path.reset();
            path.moveTo(step * number, 0);
            path.lineTo(step * number, height);
            canvas.drawPath(path, paint);
            number++;
        }

        // Each circle pair is a dot with a radius of a quarter unit in _paintBlur, under a ring of
        // half a unit in paintFill. Both coordinates use borderWidth, so these decorations scale
        // with the width only.
        canvas.drawCircle(borderWidth * 7 , borderWidth * 10, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 7 , borderWidth * 10, borderWidth / 2, paintFill);

        canvas.drawCircle(borderWidth * 5 , borderWidth * 20, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 5 , borderWidth * 20, borderWidth / 2, paintFill);

        canvas.drawCircle(borderWidth * 20 , borderWidth *3, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 20 , borderWidth *3, borderWidth / 2, paintFill);

        canvas.drawCircle(borderWidth * 32 , borderWidth * 13, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 32 , borderWidth * 13, borderWidth / 2, paintFill);

        canvas.drawCircle(borderWidth * 39 , borderWidth * 29, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 39 , borderWidth * 29, borderWidth / 2, paintFill);

        canvas.drawCircle(borderWidth * 24 , borderWidth * 17, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 24 , borderWidth * 17, borderWidth / 2, paintFill);

        canvas.drawCircle(borderWidth * 14 , borderWidth * 25, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 14 , borderWidth * 25, borderWidth / 2, paintFill);

        canvas.drawCircle(borderWidth * 37 , borderWidth * 11, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 37 , borderWidth * 11, borderWidth / 2, paintFill);

        canvas.drawCircle(borderWidth * 42 , borderWidth * 22, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 42 , borderWidth * 22, borderWidth / 2, paintFill);

        canvas.drawCircle(borderWidth * 48 , borderWidth * 15, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 48 , borderWidth * 15, borderWidth / 2, paintFill);

        // The last pair is larger: a half-unit dot and a three-quarter-unit ring.
        canvas.drawCircle(borderWidth * 19 , borderWidth * 15, borderWidth / 2, _paintBlur);
        canvas.drawCircle(borderWidth * 19 , borderWidth * 15, borderWidth * 3 /4 , paintFill);


        // ColorPainter.applyColor receives the "#35" prefix, the theme colour and paint, and
        // returns the PolygonPath whose path is drawn four times below. build is called again
        // before each drawPath, so each call shows only the latest shape.
        paint.setStrokeWidth(borderWidth/6);
        PolygonPath pentagon = ColorPainter.applyColor(new StringBuilder("#35"),themeColor,paint);
        pentagon.build(borderWidth * 14, borderWidth * 15 , borderWidth * 5, 6);
        canvas.drawPath(pentagon.path, paint);
        pentagon.build(borderWidth * 22, borderWidth * 20 ,borderWidth * 5, 6);
        canvas.drawPath(pentagon.path, paint);
        pentagon.build(borderWidth * 14, borderWidth * 25 , borderWidth * 5, 6);
        canvas.drawPath(pentagon.path, paint);
        pentagon.build(borderWidth * 22,borderWidth * 10 ,borderWidth * 5, 6);
        canvas.drawPath(pentagon.path, paint);

        // Keys are drawn after the background so they cover the grid; labels come last so they sit
        // on the black key fills.
        drawKeyDesign(canvas);

        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        // Any level change triggers a redraw; returning true tells Drawable that the appearance
        // changed.
        invalidateSelf();
        return true;
    }

    /**
     * Colour filter and alpha are ignored because draw never reads them.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) { }
    @Override
    public void setAlpha(int alpha) { }
    /**
     * Holds because draw fills the canvas with black before anything else.
     */
    @Override
    public int getOpacity() { return PixelFormat.OPAQUE;  }
}
