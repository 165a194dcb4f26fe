/*
 * Draws a themed keyboard picture as an Android Drawable: a black background, a grid, small circle
 * pairs and four polygon outlines, then rows of rounded key rectangles with diagonal gradients,
 * and optionally the key labels on top. Every position is a multiple of two units taken from the
 * current bounds in draw: one hundredth of the width and one hundred-and-second of the height, so
 * the layout stretches with the bounds. draw computes those units first, then calls drawKeyDesign
 * and, when the constructor flag is set, getKeys. All steps share one Path and one Paint, and each
 * step resets them before use. The hex theme color and the color pair are static, so setColor
 * changes what every instance reads on its next draw.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import app.color.ConcatTwo;
import shapes.PolygonPath;
import app.util.ColorPaintUtils;

/**
 * Instances hold only drawing tools and the last computed sizes; all geometry is recomputed from
 * getBounds on each draw, so a bounds change needs no other call before the next frame.
 */
public class CustomKeyboard3 extends Drawable {

    /**
     * Shared by the grid, the polygon outlines and the key fills; each user sets the style, shader
     * and path effect it needs, because the previous user's settings stay on it.
     */
    private final Paint paint;
    /**
     * Used only by getKeys for the key labels.
     */
    private final TextPaint textPaint;
    /**
     * One scratch Path reused for every shape and every label baseline; each use calls reset
     * first, otherwise the new lines would be appended to the previous shape.
     */
    private Path path;
    /**
     * Radius of 15 pixels rounds the key corners; it is fixed in pixels and does not scale with
     * the bounds.
     */
    private final CornerPathEffect cornerPathEffect;
    
    /**
     * Rebuilt from paint on every draw; the value set in the constructor is replaced before
     * paintFill is first drawn with.
     */
    private Paint paintFill;
    /**
     * Index 0 tints the grid lines and blurPaint, index 1 colors the circle rings; the array is
     * static, so all instances share it and setColor replaces the whole array.
     */
    private static String[] colors = {"#26ff0000","#4DFFFFFF"};
    /**
     * Copied from getBounds at the start of each draw; height also feeds the text sizing in
     * getKeys.
     */
    private float width,height;
    /**
     * Layout units: width / 100 and height / 102, so x positions run over 0..100 units and y
     * positions over 0..102. For bounds of 1000 by 510 pixels both come out as 10 and 5 pixels.
     */
    private float borderWidth,borderHeight;
    /**
     * Holds only the most recent key gradient; each key gets a new LinearGradient.
     */
    private LinearGradient linearGradient;
    /**
     * Set only by the one-argument constructor; while false, draw skips getKeys and no labels
     * appear.
     */
    private boolean isLoadStaticData = false;
    
    /**
     * Its fill color is taken from colors[0] once, in the constructor, so a later setColor call
     * does not change it for an existing instance; it draws the inner dot of each circle pair.
     */
    private final Paint blurPaint;
    /**
     * Stored without a leading '#'; each use passes it together with a separate prefix such as
     * "#", "#cc" or "#35".
     */
    private static String themeColor = "00FF00";
    
    
    /**
     * Both fields are static, so the new value is read by the next draw of any instance and by
     * constructors that run later. The argument should have the same form as themeColor, with no
     * '#', because it is passed with "#25" to ConcatTwo.concat and the result is later parsed by
     * Color.parseColor. A malformed value makes Color.parseColor throw IllegalArgumentException
     * when draw runs.
     */
    public static void setColor(String color){
        themeColor = color;
        colors = new String[]{ConcatTwo.concat("#25",color),"#4DFFFFFF"};
    }

    /**
     * Leaves isLoadStaticData false, so draw paints the background and keys without labels.
     */
    public CustomKeyboard3() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.cornerPathEffect = new CornerPathEffect(15f);
        
        this.blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This read of colors[0] is the only place blurPaint gets its color.
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = PaintFactory.createPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }
    
    /**
     * Same setup as the no-argument constructor, plus the flag that makes draw call getKeys after
     * the keys are painted.
     */
    public CustomKeyboard3(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.cornerPathEffect = new CornerPathEffect(15f);
        
        this.blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = PaintFactory.createPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }
    
    /**
     * Fills the key rectangles row by row: ten keys, ten keys, nine keys, then wide keys at both
     * ends around seven keys, then a bottom row of six. Regular keys are 8 units wide on a 10-unit
     * pitch, which leaves 2 units of gap. Keys are 17 units tall, or 16.8 in the last row. Each
     * key gets its own LinearGradient from its top-left corner toward its centre; MIRROR reflects
     * the colors beyond the centre, so the opposite corner returns to the start color. Only draw
     * calls this, after the units are set.
     */
    private void drawKeyDesign(Canvas canvas){
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setPathEffect(cornerPathEffect);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
        
        paint.setStrokeWidth(borderWidth / 4f);
        // i takes 1, 11, ..., 91, which gives ten keys; 101 fails the bound. With borderWidth 10
        // the first key spans x 10 to 90 and the last spans x 910 to 990.
        for(int i=1;i<=100;i+=10){
            this.path.reset();
            this.path.moveTo(i*borderWidth, borderHeight);
            this.path.lineTo((i+8)*borderWidth, borderHeight);
            this.path.lineTo((i+8)*borderWidth, borderHeight*18);
            this.path.lineTo(i*borderWidth, borderHeight*18);
            this.path.close();

            // The gradient runs from (i, 0) to (i + 4, 9) in units. The end point is the
            // horizontal middle of the key and the vertical middle of 0..18, so the fill goes from
            // the theme-based color to the translucent black toward the centre, then mirrors back
            // out toward the bottom-right corner.
            linearGradient = new LinearGradient(i*borderWidth, 0, (i+4)*borderWidth, borderHeight*18/2, ColorCodec.parseColor(new StringBuilder("#cc"), themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        
          
        // Second row: the same ten columns, from y 22 to 39.
        for(int i=1;i<=100;i+=10){
            this.path.reset();
            this.path.moveTo(i*borderWidth, borderHeight*22);
            this.path.lineTo((i+8)*borderWidth, borderHeight*22);
            this.path.lineTo((i+8)*borderWidth, borderHeight*39);
            this.path.lineTo(i*borderWidth, borderHeight*39);
            this.path.close();

            // borderHeight is a float, so borderHeight*61/2 multiplies first and divides in
            // floating point, giving 30.5 units, the vertical middle of 22..39.
            linearGradient = new LinearGradient(i*borderWidth, borderHeight*22, (i+4)*borderWidth, borderHeight*61/2, ColorCodec.parseColor(new StringBuilder("#cc"), themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        
        paint.setShader(null);
        // i runs 6, 16, ..., 86, giving nine keys shifted half a pitch to the right, so the row
        // spans 6 to 94 units; 96 exceeds the bound of 90.
        for(int i=6;i<=90;i+=10){
            this.path.reset();
            this.path.moveTo(i*borderWidth, borderHeight*43);
            this.path.lineTo((i+8)*borderWidth, borderHeight*43);
            this.path.lineTo((i+8)*borderWidth, borderHeight*60);
            this.path.lineTo(i*borderWidth, borderHeight*60);
            this.path.close();

            linearGradient = new LinearGradient(i*borderWidth, borderHeight*43, (i+4)*borderWidth, borderHeight*103/2, ColorCodec.parseColor(new StringBuilder("#cc"), themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        
        // Wide left key of the fourth row, 13 units across (1 to 14); getKeys labels it CAPS.
        this.path.reset();
        this.path.moveTo(borderWidth, borderHeight*64);
        this.path.lineTo(borderWidth*14, borderHeight*64);
        this.path.lineTo(borderWidth*14, borderHeight*81);
        this.path.lineTo(borderWidth, borderHeight*81);
        this.path.close();

        // The gradient ends at y 72.5 units, the vertical middle of 64..81.
        linearGradient = new LinearGradient(borderWidth, borderHeight*64, borderWidth*7, borderHeight*145/2, ColorCodec.parseColor(new StringBuilder("#cc"), themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        
        // i runs 16 to 76 in steps of 10, giving seven keys between the two wide ends; 86 fails
        // the bound and that slot is drawn separately below as the wide right key.
        for(int i=16;i<=85;i+=10){
            this.path.reset();
            this.path.moveTo(i*borderWidth, borderHeight*64);
            this.path.lineTo((i+8)*borderWidth, borderHeight*64);
            this.path.lineTo((i+8)*borderWidth, borderHeight*81);
            this.path.lineTo(i*borderWidth, borderHeight*81);
            this.path.close();

            linearGradient = new LinearGradient(i*borderWidth, borderHeight*64, (i+4)*borderWidth, borderHeight*145/2, ColorCodec.parseColor(new StringBuilder("#cc"), themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        
        // Wide right key, 86 to 99 units, labelled DEL by getKeys.
        this.path.reset();
        this.path.moveTo(borderWidth*86, borderHeight*64);
        this.path.lineTo(borderWidth*99, borderHeight*64);
        this.path.lineTo(borderWidth*99, borderHeight*81);
        this.path.lineTo(borderWidth*86, borderHeight*81);
        this.path.close();

        // borderWidth*185/2 gives 92.5 units, the centre of 86..99; the float multiplication
        // happens first, so the division does not truncate.
        linearGradient = new LinearGradient(borderWidth*86, borderHeight*64, borderWidth*185/2, borderHeight*145/2, ColorCodec.parseColor(new StringBuilder("#cc"), themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        
        // Bottom row, from 85 to 101.8 units; that stops 0.2 units short of the 102-unit height,
        // so the row ends just above the bottom edge.
        this.path.reset();
        this.path.moveTo(borderWidth, borderHeight*85);
        this.path.lineTo(borderWidth*14, borderHeight*85);
        this.path.lineTo(borderWidth*14, borderHeight*101.8f);
        this.path.lineTo(borderWidth, borderHeight*101.8f);
        this.path.close();

        // The y end point is 93.5 units, about the vertical middle of 85..101.8.
        linearGradient = new LinearGradient(borderWidth, borderHeight*85, borderWidth*15/2, borderHeight*187/2, ColorCodec.parseColor(new StringBuilder("#cc"), themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        
        this.path.reset();
        this.path.moveTo(borderWidth*16, borderHeight*85);
        this.path.lineTo(borderWidth*24, borderHeight*85);
        this.path.lineTo(borderWidth*24, borderHeight*101.8f);
        this.path.lineTo(borderWidth*16, borderHeight*101.8f);
        this.path.close();

        linearGradient = new LinearGradient(borderWidth*16, borderHeight*85, borderWidth*40/2, borderHeight*187/2, ColorCodec.parseColor(new StringBuilder("#cc"), themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        
        this.path.reset();
        this.path.moveTo(borderWidth*26, borderHeight*85);
        this.path.lineTo(borderWidth*34, borderHeight*85);
        this.path.lineTo(borderWidth*34, borderHeight*101.8f);
        this.path.lineTo(borderWidth*26, borderHeight*101.8f);
        this.path.close();

        linearGradient = new LinearGradient(borderWidth*26, borderHeight*85, borderWidth*60/2, borderHeight*187/2, ColorCodec.parseColor(new StringBuilder("#cc"), themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        
        // Widest key, 38 units across (36 to 74), where getKeys places SPACE.
        this.path.reset();
        this.path.moveTo(borderWidth*36, borderHeight*85);
        this.path.lineTo(borderWidth*74, borderHeight*85);
        this.path.lineTo(borderWidth*74, borderHeight*101.8f);
        this.path.lineTo(borderWidth*36, borderHeight*101.8f);
        this.path.close();

        linearGradient = new LinearGradient(borderWidth*36, borderHeight*85, borderWidth*110/2, borderHeight*187/2, ColorCodec.parseColor(new StringBuilder("#cc"), themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        
        this.path.reset();
        this.path.moveTo(borderWidth*76, borderHeight*85);
        this.path.lineTo(borderWidth*84, borderHeight*85);
        this.path.lineTo(borderWidth*84, borderHeight*101.8f);
        this.path.lineTo(borderWidth*76, borderHeight*101.8f);
        this.path.close();

        linearGradient = new LinearGradient(borderWidth*76, borderHeight*85, borderWidth*160/2, borderHeight*187/2, ColorCodec.parseColor(new StringBuilder("#cc"), themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        
        // Right end of the bottom row; no key in any row extends past 99 units, which mirrors the
        // 1-unit left margin.
        this.path.reset();
        this.path.moveTo(borderWidth*86, borderHeight*85);
        this.path.lineTo(borderWidth*99, borderHeight*85);
        this.path.lineTo(borderWidth*99, borderHeight*101.8f);
        this.path.lineTo(borderWidth*86, borderHeight*101.8f);
        this.path.close();

        linearGradient = new LinearGradient(borderWidth*86, borderHeight*85, borderWidth*185/2, borderHeight*187/2, ColorCodec.parseColor(new StringBuilder("#cc"), themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        
        
    }
    
    /**
     * Writes the labels over the keys from drawKeyDesign, so it must run after that method. Each
     * label is drawn along a horizontal path from its key's left edge to its right edge; with
     * CENTER alignment the text is centred on that segment, and the path's y is the text baseline.
     * For example, "1" sits on the segment 1..9 units at y 13, so its centre is at x 5 units, the
     * middle of the key spanning 1..9.
     */
    private void getKeys(Canvas canvas){
        this.textPaint.setStyle(Paint.Style.FILL);
        // TextSizer gets height with 10 and 100 for single characters; the word labels below use 6
        // instead. Each switch is undone before the next single characters, because textPaint
        // keeps its last size.
        TextSizer.setScaledTextSize(height, 10, 100, textPaint);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        
        // Baselines are at y 13, 34, 55, 76 and 97, each about 5 units above the bottom of its key
        // row (18, 39, 60, 81, 101.8).
        path.reset();
        path.moveTo(borderWidth, borderHeight*13);
        path.lineTo(borderWidth*9, borderHeight*13);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*11, borderHeight*13);
        path.lineTo(borderWidth*19, borderHeight*13);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*21, borderHeight*13);
        path.lineTo(borderWidth*29, borderHeight*13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*31, borderHeight*13);
        path.lineTo(borderWidth*39, borderHeight*13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*41, borderHeight*13);
        path.lineTo(borderWidth*49, borderHeight*13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*51, borderHeight*13);
        path.lineTo(borderWidth*59, borderHeight*13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*61, borderHeight*13);
        path.lineTo(borderWidth*69, borderHeight*13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*71, borderHeight*13);
        path.lineTo(borderWidth*79, borderHeight*13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*81, borderHeight*13);
        path.lineTo(borderWidth*89, borderHeight*13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*91, borderHeight*13);
        path.lineTo(borderWidth*99, borderHeight*13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);
        
        // Second row of labels, on the same ten columns as the digits.
        path.reset();
        path.moveTo(borderWidth, borderHeight*34);
        path.lineTo(borderWidth*9, borderHeight*34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*11, borderHeight*34);
        path.lineTo(borderWidth*19, borderHeight*34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*21, borderHeight*34);
        path.lineTo(borderWidth*29, borderHeight*34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*31, borderHeight*34);
        path.lineTo(borderWidth*39, borderHeight*34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*41, borderHeight*34);
        path.lineTo(borderWidth*49, borderHeight*34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*51, borderHeight*34);
        path.lineTo(borderWidth*59, borderHeight*34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*61, borderHeight*34);
        path.lineTo(borderWidth*69, borderHeight*34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*71, borderHeight*34);
        path.lineTo(borderWidth*79, borderHeight*34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*81, borderHeight*34);
        path.lineTo(borderWidth*89, borderHeight*34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*91, borderHeight*34);
        path.lineTo(borderWidth*99, borderHeight*34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);
        
        // Third row of labels starts at 6 units, matching the half-pitch shift of its keys.
        path.reset();
        path.moveTo(borderWidth*6, borderHeight*55);
        path.lineTo(borderWidth*14, borderHeight*55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*55);
        path.lineTo(borderWidth*24, borderHeight*55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*55);
        path.lineTo(borderWidth*34, borderHeight*55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*55);
        path.lineTo(borderWidth*44, borderHeight*55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*46, borderHeight*55);
        path.lineTo(borderWidth*54, borderHeight*55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*56, borderHeight*55);
        path.lineTo(borderWidth*64, borderHeight*55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*66, borderHeight*55);
        path.lineTo(borderWidth*74, borderHeight*55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*55);
        path.lineTo(borderWidth*84, borderHeight*55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*55);
        path.lineTo(borderWidth*94, borderHeight*55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);
        
        // Smaller size for the multi-letter labels on the two wide keys of the fourth row.
        TextSizer.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight*76);
        path.lineTo(borderWidth*14, borderHeight*76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*76);
        path.lineTo(borderWidth*99, borderHeight*76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);
        
        TextSizer.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*76);
        path.lineTo(borderWidth*24, borderHeight*76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*76);
        path.lineTo(borderWidth*34, borderHeight*76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*76);
        path.lineTo(borderWidth*44, borderHeight*76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*46, borderHeight*76);
        path.lineTo(borderWidth*54, borderHeight*76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*56, borderHeight*76);
        path.lineTo(borderWidth*64, borderHeight*76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*66, borderHeight*76);
        path.lineTo(borderWidth*74, borderHeight*76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*76);
        path.lineTo(borderWidth*84, borderHeight*76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);
        
        // Word labels of the bottom row, on the wide ends and the space key.
        TextSizer.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight*97);
        path.lineTo(borderWidth*14, borderHeight*97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*97);
        path.lineTo(borderWidth*74, borderHeight*97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*97);
        path.lineTo(borderWidth*99, borderHeight*97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);
        
        // Back to the single-character size for the three remaining bottom keys.
        TextSizer.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*97);
        path.lineTo(borderWidth*24, borderHeight*97);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*97);
        path.lineTo(borderWidth*34, borderHeight*97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);
        
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*97);
        path.lineTo(borderWidth*84, borderHeight*97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
        
    }
    
    /**
     * Paints the layers back to front: black fill, grid, circle pairs, polygon outlines, keys,
     * then labels. Width, height and the units are recomputed from getBounds on every call. Empty
     * bounds give zero units, and every shape then collapses to zero size.
     */
    @Override
    public void draw(Canvas canvas) {

        // drawColor fills the whole clip, not only getBounds, which matches the OPAQUE value from
        // getOpacity.
        canvas.drawColor((Color.BLACK));
        
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        
        // Example: with bounds of 1000 by 510 pixels, borderWidth is 10 and borderHeight is 5.
        borderWidth = width / 100f;
        borderHeight = height / 102f;
        
        paint.setStrokeWidth(borderWidth / 10f);
        // On an earlier frame drawKeyDesign left its last gradient and the corner effect on paint;
        // clearing both keeps the grid lines a plain color.
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor(colors[0]));
        // paintFill is built from paint after paint receives colors[0]; its color is then set to
        // colors[1], so the rings differ from the grid tint.
        paintFill = PaintFactory.createPaint(paint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        paintFill.setMaskFilter(null);
        paintFill.setColor(Color.parseColor(colors[1]));
        
        // t is a width unit used on both axes, so the grid cells are square. With 1000 by 510
        // bounds t is 10, so the 40 horizontal lines reach y 390 and the 60 vertical lines reach x
        // 590.
        float t = borderWidth;
        
        this.path.reset();
        for(int i=0;i<40;i++){
            this.path.reset();
            this.path.moveTo(0,i*t);
            this.path.lineTo(width,i*t);
            canvas.drawPath(path, paint);
        }

        for(int i=0;i<60;i++){
            this.path.reset();
            this.path.moveTo(i*t,0);
            this.path.lineTo(i*t,height);
            canvas.drawPath(path, paint);
        }
        
        // Each decoration is a dot in blurPaint with radius t/4, drawn first, then a circle in
        // paintFill with radius t/2 at the same centre; the last pair uses larger radii, t/2 and
        // 3t/4.
        canvas.drawCircle(t*7, t*10, borderWidth / 4f, blurPaint);
        canvas.drawCircle(t*7, t*10, borderWidth / 2f, paintFill);
        
        canvas.drawCircle(t*5, t*20, borderWidth / 4f, blurPaint);
        canvas.drawCircle(t*5, t*20, borderWidth / 2f, paintFill);
        
        canvas.drawCircle(t*20, t*3, borderWidth / 4f, blurPaint);
        canvas.drawCircle(t*20, t*3, borderWidth / 2f, paintFill);
        
        canvas.drawCircle(t*32, t*13, borderWidth / 4f, blurPaint);
        canvas.drawCircle(t*32, t*13, borderWidth / 2f, paintFill);
        
        canvas.drawCircle(t*39, t*29, borderWidth / 4f, blurPaint);
        canvas.drawCircle(t*39, t*29, borderWidth / 2f, paintFill);
        
        canvas.drawCircle(t*24, t*17, borderWidth / 4f, blurPaint);
        canvas.drawCircle(t*24, t*17, borderWidth / 2f, paintFill);
        
        canvas.drawCircle(t*14, t*25, borderWidth / 4f, blurPaint);
        canvas.drawCircle(t*14, t*25, borderWidth / 2f, paintFill);
        
        canvas.drawCircle(t*37, t*11, borderWidth / 4f, blurPaint);
        canvas.drawCircle(t*37, t*11, borderWidth / 2f, paintFill);
        
        canvas.drawCircle(t*42, t*22, borderWidth / 4f, blurPaint);
        canvas.drawCircle(t*42, t*22, borderWidth / 2f, paintFill);
        
        canvas.drawCircle(t*48, t*15, borderWidth / 4f, blurPaint);
        canvas.drawCircle(t*48, t*15, borderWidth / 2f, paintFill);
        
        canvas.drawCircle(t*19, t*15, borderWidth / 2f, blurPaint);
        canvas.drawCircle(t*19, t*15, t*3/4f, paintFill);
        
        // The stroke width is set before paint is handed to ColorPainter, together with the "#35"
        // prefix and the theme.
        paint.setStrokeWidth(borderWidth / 6f);
        PolygonPath path2 = ColorPainter.applyColor(new StringBuilder("#35"), themeColor, paint);
        
        // The same PolygonPath object is rebuilt for each of four centres, so every drawPath must
        // follow its own build. The centre (14, 25) in t units coincides with a circle pair drawn
        // above.
        path2.build(t*14, t*15, t*5, 6);
        canvas.drawPath(path2.path, paint);
        
        path2.build(t*22, t*20, t*5, 6);
        canvas.drawPath(path2.path, paint);
        
        path2.build(t*14, t*25, t*5, 6);
        canvas.drawPath(path2.path, paint);
        
        path2.build(t*22, t*10, t*5, 6);
        canvas.drawPath(path2.path, paint);
        
        // Keys are painted after the background, so they cover the grid and decorations beneath
        // them.
        drawKeyDesign(canvas);
        
        if(isLoadStaticData){
            getKeys(canvas);
        }
        
    }

    /**
     * Any level change triggers a redraw. draw never reads the level, so the picture changes only
     * if the theme or bounds have changed; returning true reports the drawable as changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int i) {
        // no use
    }

    /**
     * Consistent with draw, which fills the canvas with opaque black before anything else.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // no use
    }
}
