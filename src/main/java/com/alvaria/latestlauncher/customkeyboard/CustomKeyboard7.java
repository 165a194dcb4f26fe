/*
 * Paints a decorative on-screen keyboard as an Android Drawable. Each draw clears to black, lays
 * down a faint grid, small dots with rings and hexagon outlines, then five rows of key rectangles
 * and, when enabled, their labels. All geometry is measured in units of the bounds: one horizontal
 * unit is width/100 and one vertical unit is height/102. Both units are recomputed in draw and
 * stored in fields that drawKeyDesign and getKeys then read, so those helpers give correct
 * positions only after draw has set them. A single Path is reset and reused for every shape and
 * label, and theme colors live in static fields, so setColor affects every instance on its next
 * draw.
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

import shapes.PolygonPath;
import app.color.ConcatTwo;
import app.util.ColorPaintUtils;

public class CustomKeyboard7 extends Drawable {

    /**
     * Shared by all instances and replaced by setColor. Index 0 colors the grid lines on each draw
     * and the small dots at construction time, and index 1 colors the rings. Both must stay
     * strings that Color.parseColor accepts.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Six hex digits with no '#'. It is passed together with a "#B3" or "#35" StringBuilder prefix
     * when coloring the keys and hexagons.
     */
    private static String themeColor = "00FF00";
    /**
     * Reused for grid lines, hexagons and key fills. Its stroke width, path effect and color
     * change between stages, so each stage sets what it relies on before drawing.
     */
    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Outlines each key. Its shader is replaced for every key so the gradient spans that key's own
     * x-range.
     */
    private final Paint strokePaint;
    /**
     * Pixel size of the bounds from the latest draw. The four size fields below are written only
     * in draw.
     */
    private float width;
    private float height;
    /**
     * Horizontal unit (width/100) and vertical unit (height/102); for bounds of 1080x612 these are
     * 10.8 and 6.0 pixels.
     */
    private float borderWidth;
    private float borderHeight;
    private LinearGradient linearGradient;
    /**
     * Single working path shared by every shape and label, so each use begins with reset; without
     * it, earlier shapes would be drawn again.
     */
    private Path path;
    /**
     * The corner radius is a fixed 15 pixels and is not scaled with the bounds, so keys on small
     * bounds look rounder relative to their size.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Its color is taken from colors[0] only in the constructors, so a later setColor does not
     * recolor it on existing instances.
     */
    private final Paint blurPaint;
    /**
     * Reassigned on every draw, where it becomes the stroke paint for the rings around the dots.
     */
    private Paint paintFill;

    /**
     * Leaves isLoadStaticData false, so draw skips getKeys and only the key shapes appear.
     */
    public CustomKeyboard7() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = PaintFactory.createPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Fills and outlines every key. Rows span vertical units 1–18, 22–39, 43–60, 64–81 and
     * 85–101.8. Each key is filled with paint, then stroked with strokePaint using a
     * black-to-white horizontal gradient centred on the row's middle y.
     */
    private void drawKeyDesign(Canvas canvas) {
        // Passes a "#B3" prefix, the theme color and paint to the color helper before paint is
        // used for the key fills.
        ColorPaintUtils.applyHexColor(new StringBuilder("#B3"), themeColor, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setPathEffect(cornerPathEffect);
        int i;
        // i takes 1, 11, …, 91; at 101 the bound fails. That gives ten keys 8 units wide with
        // 2-unit gaps, the last ending at x unit 99.
        for (i = 1; i <= 100; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight * 18);
            path.lineTo(borderWidth * i, borderHeight * 18);
            path.close();
            canvas.drawPath(path, paint);
            // 19/2 = 9.5 is the middle of the row's 1–18 span. The gradient runs from the key's
            // left edge (black) to its right edge (white) and mirrors beyond that.
            linearGradient = new LinearGradient(borderWidth * i, (borderHeight * 19) / 2, borderWidth * (i + 8), (borderHeight * 19) / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            strokePaint.setShader(linearGradient);
            // These settings are repeated on every key. The later blocks that only swap the shader
            // rely on them still being in place.
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(borderWidth / 4);
            strokePaint.setPathEffect(cornerPathEffect);
            strokePaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, strokePaint);
        }
        // Second row, y units 22–39, with the same ten key positions; 61/2 = 30.5 is the row's
        // middle.
        for (i = 1; i <= 100; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 39);
            path.lineTo(borderWidth * i, borderHeight * 39);
            path.close();
            canvas.drawPath(path, paint);
            linearGradient = new LinearGradient(borderWidth * i, (borderHeight * 61) / 2, borderWidth * (i + 8), (borderHeight * 61) / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            strokePaint.setShader(linearGradient);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(borderWidth / 4);
            strokePaint.setPathEffect(cornerPathEffect);
            strokePaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, strokePaint);
        }
        // i takes 6, 16, …, 86; 96 exceeds 90. That gives nine keys shifted right by 5 units,
        // spanning 6 to 94. The gradient's middle is 103/2 = 51.5.
        for (i = 6; i <= 90; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            canvas.drawPath(path, paint);
            linearGradient = new LinearGradient(borderWidth * i, (borderHeight * 103) / 2, borderWidth * (i + 8), (borderHeight * 103) / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            strokePaint.setShader(linearGradient);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(borderWidth / 4);
            strokePaint.setPathEffect(cornerPathEffect);
            strokePaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, strokePaint);
        }
        // Fourth row, y units 64–81, starts with a wide key from x unit 1 to 14; 145/2 = 72.5 is
        // the row's middle.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);
        linearGradient = new LinearGradient(borderWidth, (borderHeight * 145) / 2, borderWidth * 14, (borderHeight * 145) / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        strokePaint.setShader(linearGradient);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(borderWidth / 4);
        strokePaint.setPathEffect(new CornerPathEffect(15));
        strokePaint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, strokePaint);
        // i takes 16, 26, …, 76; 86 exceeds 85. That gives seven narrow keys, leaving room for the
        // wide key at 86–99 drawn next.
        for (i = 16; i <= 85; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            canvas.drawPath(path, paint);
            linearGradient = new LinearGradient(borderWidth * i, (borderHeight * 145) / 2, borderWidth * (i + 8), (borderHeight * 145) / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            // Only the shader changes here. The stroke style, width, corner effect and color carry
            // over from the block just above.
            strokePaint.setShader(linearGradient);
            canvas.drawPath(path, strokePaint);
        }
        // Wide key on the right of the fourth row, mirroring the 1–14 key on the left.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);
        linearGradient = new LinearGradient(borderWidth * 86, (borderHeight * 145) / 2, borderWidth * 99, (borderHeight * 145) / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        strokePaint.setShader(linearGradient);
        canvas.drawPath(path, strokePaint);
        // Fifth row, y units 85 to 101.8, with middle 186.8/2 = 93.4. It holds six keys: 1–14,
        // 16–24, 26–34, 36–74, 76–84 and 86–99.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        linearGradient = new LinearGradient(borderWidth, (borderHeight * 186.8f) / 2, borderWidth * 14, (borderHeight * 186.8f) / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        strokePaint.setShader(linearGradient);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 101.8f);
        path.lineTo(borderWidth * 16, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        linearGradient = new LinearGradient(borderWidth * 16, (borderHeight * 186.8f) / 2, borderWidth * 24, (borderHeight * 186.8f) / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        strokePaint.setShader(linearGradient);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 101.8f);
        path.lineTo(borderWidth * 26, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        linearGradient = new LinearGradient(borderWidth * 26, (borderHeight * 186.8f) / 2, borderWidth * 34, (borderHeight * 186.8f) / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        strokePaint.setShader(linearGradient);
        canvas.drawPath(path, strokePaint);
        // The widest key, 38 units from x unit 36 to 74.
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        linearGradient = new LinearGradient(borderWidth * 36, (borderHeight * 186.8f) / 2, borderWidth * 74, (borderHeight * 186.8f) / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        strokePaint.setShader(linearGradient);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 101.8f);
        path.lineTo(borderWidth * 76, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        linearGradient = new LinearGradient(borderWidth * 76, (borderHeight * 186.8f) / 2, borderWidth * 84, (borderHeight * 186.8f) / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        strokePaint.setShader(linearGradient);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        linearGradient = new LinearGradient(borderWidth * 86, (borderHeight * 186.8f) / 2, borderWidth * 99, (borderHeight * 186.8f) / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        strokePaint.setShader(linearGradient);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Draws the labels on the keys. Each label is drawn on a horizontal segment spanning its key's
     * x-range at a baseline inside the row, and center alignment puts the text at the segment's
     * middle. For width 1000, "1" uses the segment from 10 to 90 pixels and is centred at x = 50.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Text size is derived from the bounds height. The 10f value is used for single characters
        // and 6f for multi-letter labels on the wide keys.
        TextSizer.setScaledTextSize(height, 10f, 100f, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        // The baseline at vertical unit 13 lies inside the first row's 1–18 span.
        path.moveTo(borderWidth, borderHeight * 13);
        path.lineTo(borderWidth * 9, borderHeight * 13);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 13);
        path.lineTo(borderWidth * 19, borderHeight * 13);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 13);
        path.lineTo(borderWidth * 29, borderHeight * 13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 13);
        path.lineTo(borderWidth * 39, borderHeight * 13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 13);
        path.lineTo(borderWidth * 49, borderHeight * 13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 13);
        path.lineTo(borderWidth * 59, borderHeight * 13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 13);
        path.lineTo(borderWidth * 69, borderHeight * 13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 13);
        path.lineTo(borderWidth * 79, borderHeight * 13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 13);
        path.lineTo(borderWidth * 89, borderHeight * 13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 13);
        path.lineTo(borderWidth * 99, borderHeight * 13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);
        path.reset();

        // Second-row labels use baseline 34, inside the 22–39 span.
        path.moveTo(borderWidth, borderHeight * 34);
        path.lineTo(borderWidth * 9, borderHeight * 34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 34);
        path.lineTo(borderWidth * 19, borderHeight * 34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 34);
        path.lineTo(borderWidth * 29, borderHeight * 34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 34);
        path.lineTo(borderWidth * 39, borderHeight * 34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 34);
        path.lineTo(borderWidth * 49, borderHeight * 34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 34);
        path.lineTo(borderWidth * 59, borderHeight * 34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 34);
        path.lineTo(borderWidth * 69, borderHeight * 34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 34);
        path.lineTo(borderWidth * 79, borderHeight * 34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 34);
        path.lineTo(borderWidth * 89, borderHeight * 34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 34);
        path.lineTo(borderWidth * 99, borderHeight * 34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);
        path.reset();
        // Third-row segments follow the shifted keys, starting at x unit 6 instead of 1.
        path.moveTo(borderWidth * 6, borderHeight * 55);
        path.lineTo(borderWidth * 14, borderHeight * 55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 55);
        path.lineTo(borderWidth * 24, borderHeight * 55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 55);
        path.lineTo(borderWidth * 34, borderHeight * 55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 55);
        path.lineTo(borderWidth * 44, borderHeight * 55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 55);
        path.lineTo(borderWidth * 54, borderHeight * 55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 55);
        path.lineTo(borderWidth * 64, borderHeight * 55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 55);
        path.lineTo(borderWidth * 74, borderHeight * 55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 55);
        path.lineTo(borderWidth * 84, borderHeight * 55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 55);
        path.lineTo(borderWidth * 94, borderHeight * 55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // The smaller size fits CAPS and DEL on the 13-unit wide keys. It must be switched back
        // before Z, or every later single-letter key would come out small.
        TextSizer.setScaledTextSize(height, 6f, 100f, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Back to the single-character size for Z through M.
        TextSizer.setScaledTextSize(height, 10f, 100f, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 76);
        path.lineTo(borderWidth * 24, borderHeight * 76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 76);
        path.lineTo(borderWidth * 34, borderHeight * 76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 76);
        path.lineTo(borderWidth * 44, borderHeight * 76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 76);
        path.lineTo(borderWidth * 54, borderHeight * 76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 76);
        path.lineTo(borderWidth * 64, borderHeight * 76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 76);
        path.lineTo(borderWidth * 74, borderHeight * 76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 76);
        path.lineTo(borderWidth * 84, borderHeight * 76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // The smaller size is used for the three word labels on the bottom row, at baseline 97
        // inside the 85–101.8 span.
        TextSizer.setScaledTextSize(height, 6f, 100f, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // The remaining bottom-row keys hold single characters at the larger size.
        TextSizer.setScaledTextSize(height, 10f, 100f, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 97);
        path.lineTo(borderWidth * 24, borderHeight * 97);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 97);
        path.lineTo(borderWidth * 34, borderHeight * 97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 97);
        path.lineTo(borderWidth * 84, borderHeight * 97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    @Override
    public void draw(Canvas canvas) {
        // Covers the whole canvas, which matches the OPAQUE value that getOpacity reports.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // With 102 vertical units, the bottom row ending at 101.8 stays just inside the bounds.
        borderWidth = width / 100f;
        borderHeight = height / 102f;
        paint.setStrokeWidth(borderWidth / 10);
        // Removes the corner effect that drawKeyDesign left on paint in the previous frame, so the
        // grid lines are drawn without it.
        paint.setPathEffect(null);
        // colors[0] is read on every draw, so a setColor call reaches the grid here.
        paint.setColor(Color.parseColor(colors[0]));
        // Rebuilt from paint each frame with the STROKE style; its mask filter is then cleared and
        // its color set from colors[1].
        paintFill = PaintFactory.createPaint(paint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        paintFill.setMaskFilter(null);
        paintFill.setColor(Color.parseColor(colors[1]));
        // The horizontal unit serves as the spacing on both axes, so the grid cells are square.
        float borderBetweenAll = borderWidth;
        path.reset();
        // background grid
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i * borderBetweenAll);
            path.lineTo(width, i * borderBetweenAll);
            canvas.drawPath(path, paint);
        }
        // 60 vertical lines at 0 to 59 width-units across, each running the full height.
        for (int j = 0; j < 60; j++) {
            path.reset();
            path.moveTo(j * borderBetweenAll, 0);
            path.lineTo(j * borderBetweenAll, height);
            canvas.drawPath(path, paint);
        }
        // small dots with a ring around each
        canvas.drawCircle(7 * borderBetweenAll, 10 * borderBetweenAll, borderWidth / 4, blurPaint);
        canvas.drawCircle(7 * borderBetweenAll, 10 * borderBetweenAll, borderWidth / 2, paintFill);
        canvas.drawCircle(5 * borderBetweenAll, 20 * borderBetweenAll, borderWidth / 4, blurPaint);
        canvas.drawCircle(5 * borderBetweenAll, 20 * borderBetweenAll, borderWidth / 2, paintFill);
        canvas.drawCircle(20 * borderBetweenAll, 3 * borderBetweenAll, borderWidth / 4, blurPaint);
        canvas.drawCircle(20 * borderBetweenAll, 3 * borderBetweenAll, borderWidth / 2, paintFill);
        canvas.drawCircle(32 * borderBetweenAll, 13 * borderBetweenAll, borderWidth / 4, blurPaint);
        canvas.drawCircle(32 * borderBetweenAll, 13 * borderBetweenAll, borderWidth / 2, paintFill);
        canvas.drawCircle(39 * borderBetweenAll, 29 * borderBetweenAll, borderWidth / 4, blurPaint);
        canvas.drawCircle(39 * borderBetweenAll, 29 * borderBetweenAll, borderWidth / 2, paintFill);
        canvas.drawCircle(24 * borderBetweenAll, 17 * borderBetweenAll, borderWidth / 4, blurPaint);
        canvas.drawCircle(24 * borderBetweenAll, 17 * borderBetweenAll, borderWidth / 2, paintFill);
        canvas.drawCircle(14 * borderBetweenAll, 25 * borderBetweenAll, borderWidth / 4, blurPaint);
        canvas.drawCircle(14 * borderBetweenAll, 25 * borderBetweenAll, borderWidth / 2, paintFill);
        canvas.drawCircle(37 * borderBetweenAll, 11 * borderBetweenAll, borderWidth / 4, blurPaint);
        canvas.drawCircle(37 * borderBetweenAll, 11 * borderBetweenAll, borderWidth / 2, paintFill);
        canvas.drawCircle(42 * borderBetweenAll, 22 * borderBetweenAll, borderWidth / 4, blurPaint);
        canvas.drawCircle(42 * borderBetweenAll, 22 * borderBetweenAll, borderWidth / 2, paintFill);
        canvas.drawCircle(48 * borderBetweenAll, 15 * borderBetweenAll, borderWidth / 4, blurPaint);
        canvas.drawCircle(48 * borderBetweenAll, 15 * borderBetweenAll, borderWidth / 2, paintFill);
        // This last dot is larger, with radius borderWidth/2 and a ring of radius 3/4 of a unit.
        canvas.drawCircle(19 * borderBetweenAll, 15 * borderBetweenAll, borderWidth / 2, blurPaint);
        canvas.drawCircle(19 * borderBetweenAll, 15 * borderBetweenAll, borderWidth * 3 / 4, paintFill);
        // Stroke width for the hexagon outlines; at width 1000 that is about 1.67 pixels, against
        // 1 pixel for the grid.
        paint.setStrokeWidth(borderWidth / 6);
        // six-sided outlines over the grid
        PolygonPath polygonPath = ColorPainter.applyColor(new StringBuilder("#35"), themeColor, paint);
        // Each build receives a centre, a size of 5 width-units and the side count; four hexagons
        // are drawn, at (14,15), (22,20), (14,25) and (22,10).
        polygonPath.build(14 * borderBetweenAll, 15 * borderBetweenAll, 5 * borderBetweenAll, 6);
        canvas.drawPath(polygonPath.path, paint);
        polygonPath.build(22 * borderBetweenAll, 20 * borderBetweenAll, 5 * borderBetweenAll, 6);
        canvas.drawPath(polygonPath.path, paint);
        polygonPath.build(14 * borderBetweenAll, 25 * borderBetweenAll, 5 * borderBetweenAll, 6);
        canvas.drawPath(polygonPath.path, paint);
        polygonPath.build(22 * borderBetweenAll, 10 * borderBetweenAll, 5 * borderBetweenAll, 6);
        canvas.drawPath(polygonPath.path, paint);
        // Keys are drawn after the background so they sit on top. Labels come last, after the key
        // fills and outlines.
        drawKeyDesign(canvas);
        if (isLoadStaticData) getKeys(canvas);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Reported as opaque because draw fills every pixel with black first.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Set only by the second constructor; when false, draw leaves out the key labels.
     */
    private boolean isLoadStaticData;

    /**
     * Same setup as the no-argument constructor, but the caller chooses whether labels are drawn.
     */
    public CustomKeyboard7(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = PaintFactory.createPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Any level change schedules a redraw, and returning true tells the framework that the
     * drawable's appearance changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Static, so it changes the theme for every instance. colors[0] is rebuilt with
     * ConcatTwo.concat from the "#25" prefix and the new color, and colors[1] is reset to its
     * default. The string is not checked here; it first reaches Color.parseColor on the next draw,
     * which throws IllegalArgumentException for text it cannot parse. blurPaint on existing
     * instances keeps the color it was given at construction.
     */
    public static void setColor(String color) {
        themeColor = color;
        colors = new String[]{ConcatTwo.concat("#25", themeColor), "#4DFFFFFF"};
    }
}
