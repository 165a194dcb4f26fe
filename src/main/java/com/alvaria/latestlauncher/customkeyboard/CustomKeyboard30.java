/*
 * Draws a themed keyboard preview as an Android Drawable: a black background with a faint grid,
 * ringed dots, a few outlined shapes, five rows of gradient-filled keys and, when enabled, the key
 * labels. draw measures the bounds, splits them into 100 width units and 102 height units, and
 * stores both in fields. It then calls drawKeyDesign and, optionally, getKeys, and both place
 * everything in those units. The theme lives in two static fields that setColor replaces, so every
 * instance picks up a change on its next draw, except the dot fill color, which is fixed when the
 * instance is built. One Path, one PolygonPath and a few Paint objects are reused for every shape,
 * so each is reset or reconfigured just before use.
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
 * Reports itself as opaque and ignores alpha and color-filter requests; a level change only
 * triggers a redraw.
 */
public class CustomKeyboard30 extends Drawable{

        /**
         * Paint for the key labels; getKeys switches its size between a larger setting for single
         * characters and a smaller one for word labels.
         */
        private final TextPaint textPaint;
        /**
         * paint fills keys and takes a fresh gradient shader per key, paint2 outlines the same
         * shapes in the theme color, and _paintBlur fills the small background dots.
         */
        private final Paint paint,paint2,_paintBlur;
        /**
         * Scratch path shared by the grid lines, rectangular keys and label baselines; every use
         * resets it first.
         */
        private Path path;
        /**
         * Recomputed at the start of every draw, and drawKeyDesign and getKeys read them, so those
         * two are only correct when called from draw. For 1000 by 510 pixel bounds, borderWidth is
         * 10 and borderHeight is 5 pixels per unit.
         */
        private float width, height, borderWidth,borderHeight;
        /**
         * Holds only the most recent key gradient; a new one is built for every key.
         */
        private LinearGradient linearGradient;
        /**
         * Index 0 colors the grid lines and dot fills, index 1 the dot rings; static, so it is
         * shared by all instances.
         */
        private static String[] colors = new String[]{"#26ff0000", "#4DFFFFFF"};
        /**
         * Hex digits without a leading '#'; each use passes its own prefix builder alongside it.
         */
        private static String themeColor = "00ff00";
        /**
         * When false, draw stops after the key shapes and no labels are drawn.
         */
        private boolean isLoadStaticData;
        /**
         * Shared shape builder for every polygon key; each build is followed by both draws before
         * the next build on the same object.
         */
        private final PolygonPath drawMyShape;
        /**
         * Radius of 10 pixels, fixed regardless of the drawable's size, used to round the
         * rectangular keys.
         */
        private final CornerPathEffect cornerPathEffect;
        /**
         * Replaced with a newly created paint on every draw.
         */
        private Paint paintFill;

        /**
         * Leaves isLoadStaticData false, so this instance draws keys without labels.
         */
        public CustomKeyboard30(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        // colors[0] is read only here, so a later setColor does not change the dot fill of an
        // instance that already exists.
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);
        drawMyShape = new PolygonPath();
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10);
    }

        /**
         * Same setup as the no-argument constructor, plus the flag that decides whether getKeys
         * runs.
         */
        public CustomKeyboard30(boolean isLoadStaticData){
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10);
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);
        drawMyShape = new PolygonPath();
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

        /**
         * Draws the key shapes row by row, each filled with a vertical gradient by paint and
         * outlined by paint2. Rows are centered at 9.5, 30.5, 51.5, 72.5 and 93.4 height units,
         * and each gradient spans that row's 17-unit band with its two colors changing between 20
         * and 80 percent of the band.
         */
        private void drawKeyDesign(Canvas canvas) {
        // Stroke width is a quarter width unit; paint fills, so its width matters only to paint2,
        // which is set to the same value.
        paint.setStrokeWidth(borderWidth / 4f);
        paint.setStyle(Paint.Style.FILL);
        // Clears any corner effect left from the previous draw so polygon keys keep sharp edges.
        paint.setPathEffect(null);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint2);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4f);
        paint2.setPathEffect(null);
        // Runs for i = 1, 11, ..., 91, ten keys whose x is i + 4, giving 5, 15, ..., 95 width
        // units, the midpoints of the number labels' ten-unit slots.
        for (int i = 1; i <= 100; i+=10) {
            PolygonPath polygonPath = drawMyShape;
            // Start and end x are equal, so the gradient runs straight down from 1 to 18 height
            // units and its x value has no effect.
            linearGradient =
                    new LinearGradient(borderWidth * (i + 8) / 2f, borderHeight, borderWidth * (i + 8) / 2f, borderHeight * 18,
                            new int[]{Color.parseColor("#000000"),  ColorCodec.parseColor(new StringBuilder("#4D"), themeColor)},
                            new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            // Key at x i + 4 width units and y 9.5 height units, sized 8 height units; the last
            // argument is 8 for every key here.
            polygonPath.build(borderWidth * (i + 4), borderHeight * 19 / 2f, borderHeight * 8, 8);
            // Fill first, then outline, so the outline stays visible on top of the gradient.
            canvas.drawPath(polygonPath.path, paint);
            canvas.drawPath(polygonPath.path, paint2);
        }
        // Second row of ten keys at the same x positions, 30.5 height units down, with its
        // gradient running from 22 to 39.
        for (int i = 1; i <= 100; i+=10) {
            PolygonPath polygonPath = drawMyShape;
            linearGradient =
                    new LinearGradient(borderWidth * (i + 8) / 2f, borderHeight * 22, borderWidth * (i + 8) / 2f, borderHeight * 39,
                            new int[]{Color.parseColor("#000000"),  ColorCodec.parseColor(new StringBuilder("#4D"), themeColor)},
                            new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            polygonPath.build(borderWidth * (i + 4), borderHeight * 61 / 2f, borderHeight * 8, 8);
            canvas.drawPath(polygonPath.path, paint);
            canvas.drawPath(polygonPath.path, paint2);
        }
        paint.setShader(null);
        // i = 6, 16, ..., 86 gives nine keys at 10 to 90 width units, offset half a key from the
        // rows above to match the A to L labels.
        for (int i = 6; i <= 90; i+=10) {
            PolygonPath polygonPath = drawMyShape;
            linearGradient =
                    new LinearGradient(borderWidth * (i + 8) / 2f, borderHeight * 43, borderWidth * (i + 8) / 2f, borderHeight * 60,
                            new int[]{Color.parseColor("#000000"),  ColorCodec.parseColor(new StringBuilder("#4D"), themeColor)},
                            new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            polygonPath.build(borderWidth * (i + 4), borderHeight * 103 / 2f, borderHeight * 8, 8);
            canvas.drawPath(polygonPath.path, paint);
            canvas.drawPath(polygonPath.path, paint2);
        }
        // Rectangular key from 1 to 14 width units and 64 to 81 height units, the slot that
        // getKeys labels CAPS.
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth * 1, borderHeight * 81);
        path.close();
        linearGradient =
                new LinearGradient(borderWidth * 14 / 2f, borderHeight * 64, borderWidth * 14 / 2f, borderHeight * 81,
                        new int[]{Color.parseColor("#000000"),  ColorCodec.parseColor(new StringBuilder("#4D"), themeColor)},
                        new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // Corners are rounded only for the rectangular keys; both paints get the effect so fill
        // and outline match.
        paint.setPathEffect(cornerPathEffect);paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);canvas.drawPath(path, paint2);
        // Cleared again before the next polygon keys.
        paint.setPathEffect(null);paint2.setPathEffect(null);
        // i = 16, 26, ..., 76 gives seven keys at 20 to 80 width units, between the two wide
        // rectangles of this row.
        for (int i = 16; i <= 85; i+=10) {
            PolygonPath polygonPath = drawMyShape;
            linearGradient =
                    new LinearGradient(borderWidth * (i + 8) / 2f, borderHeight * 64, borderWidth * (i + 8) / 2f, borderHeight * 81,
                            new int[]{Color.parseColor("#000000"),  ColorCodec.parseColor(new StringBuilder("#4D"), themeColor)},
                            new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            polygonPath.build(borderWidth * (i + 4), borderHeight * 145 / 2f, borderHeight * 8, 8);
            canvas.drawPath(polygonPath.path, paint);
            canvas.drawPath(polygonPath.path, paint2);
        }
        // Mirror of the left rectangle, from 86 to 99 width units, labeled DEL by getKeys.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        linearGradient =
                new LinearGradient(borderWidth * 185 / 2f, borderHeight * 64, borderWidth * 185 / 2f, borderHeight * 81,
                        new int[]{Color.parseColor("#000000"),  ColorCodec.parseColor(new StringBuilder("#4D"), themeColor)},
                        new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // The corner effect stays set through the next rectangle as well, so both the DEL and DONE
        // keys are rounded.
        paint.setPathEffect(cornerPathEffect);paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);canvas.drawPath(path, paint2);
        // Bottom row, 85 to 101.8 height units; 101.8 keeps the key just inside the 102-unit
        // height.
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth * 1, borderHeight * 101.8f);
        path.close();
        linearGradient =
                new LinearGradient(borderWidth * 14 / 2f, borderHeight * 85, borderWidth * 14 / 2f, borderHeight * 101.8f,
                        new int[]{Color.parseColor("#000000"),  ColorCodec.parseColor(new StringBuilder("#4D"), themeColor)},
                        new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);canvas.drawPath(path, paint2);
        // Cleared so the next polygon keys are not rounded.
        paint.setPathEffect(null);paint2.setPathEffect(null);

        // Single polygon key at 20 width units, under the '#' label.
        PolygonPath polygonPath = drawMyShape;
        linearGradient =
                new LinearGradient(borderWidth * 40 / 2f, borderHeight * 85, borderWidth * 40 / 2f, borderHeight * 101.8f,
                        new int[]{Color.parseColor("#000000"),  ColorCodec.parseColor(new StringBuilder("#4D"), themeColor)},
                        new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        polygonPath.build(borderWidth * 20, borderHeight * 186.8f / 2f, borderHeight * 8, 8);
        canvas.drawPath(polygonPath.path, paint);
        canvas.drawPath(polygonPath.path, paint2);

        // Polygon key at 30 width units, under the ',' label.
        polygonPath = drawMyShape;
        linearGradient =
                new LinearGradient(borderWidth * 60 / 2f, borderHeight * 85, borderWidth * 60 / 2f, borderHeight * 101.8f,
                        new int[]{Color.parseColor("#000000"),  ColorCodec.parseColor(new StringBuilder("#4D"), themeColor)},
                        new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        polygonPath.build(borderWidth * 30, borderHeight * 186.8f / 2f, borderHeight * 8, 8);
        canvas.drawPath(polygonPath.path, paint);
        canvas.drawPath(polygonPath.path, paint2);
        // Wide rectangle from 36 to 74 width units for the space bar; its gradient x of 55 is the
        // bar's midpoint.
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        linearGradient =
                new LinearGradient(borderWidth * 110 / 2f, borderHeight * 85, borderWidth * 110 / 2f, borderHeight * 101.8f,
                        new int[]{Color.parseColor("#000000"),  ColorCodec.parseColor(new StringBuilder("#4D"), themeColor)},
                        new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);canvas.drawPath(path, paint2);
        paint.setPathEffect(null);paint2.setPathEffect(null);
        
        // Polygon key at 80 width units, under the '.' label.
        polygonPath = drawMyShape;
        linearGradient =
                new LinearGradient(borderWidth * 160 / 2f, borderHeight * 85, borderWidth * 160 / 2f, borderHeight * 101.8f,
                        new int[]{Color.parseColor("#000000"),  ColorCodec.parseColor(new StringBuilder("#4D"), themeColor)},
                        new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        polygonPath.build(borderWidth * 80, borderHeight * 186.8f / 2f, borderHeight * 8, 8);
        canvas.drawPath(polygonPath.path, paint);
        canvas.drawPath(polygonPath.path, paint2);

        // Last rectangle, 86 to 99 width units, labeled ENTER. Both paints keep the corner effect
        // afterwards: draw clears paint's at the start of the next frame and drawKeyDesign clears
        // paint2's.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        linearGradient =
                new LinearGradient(borderWidth * 185 / 2f, borderHeight * 85, borderWidth * 185 / 2f, borderHeight * 101.8f,
                        new int[]{Color.parseColor("#000000"),  ColorCodec.parseColor(new StringBuilder("#4D"), themeColor)},
                        new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);canvas.drawPath(path, paint2);

    }

        /**
         * Draws the key labels, each centered on a short horizontal segment whose midpoint matches
         * a key from drawKeyDesign and whose height is the text baseline. Each label reuses the
         * shared path after a reset.
         */
        private void getKeys(Canvas canvas){
        textPaint.setStyle(Paint.Style.FILL);
        // Label size is derived from the full height; 10 is used for single characters here and 6
        // for word labels below.
        TextSizer.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        // With center alignment, drawTextOnPath places each label's middle at the segment's
        // midpoint; for "1" the segment runs from 1 to 9 width units, so the text is centered at
        // 5, over the first key.
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Baseline at 13 height units, 3.5 below the number keys' center at 9.5, so the glyphs sit
        // roughly centered on the key.
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 13);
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

        // Top letter row baseline at 34 height units, for keys centered at 30.5.
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 34);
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

        // Home row segments start at 6 width units, so A is centered at 10, matching the offset
        // row of nine keys.
        path.reset();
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

        // Smaller size so the word labels fit their 13-unit-wide rectangles.
        TextSizer.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Size must be restored before the single letters, because textPaint keeps the last size
        // set.
        TextSizer.setScaledTextSize(height, 10, 100, textPaint);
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

        // Smaller size again for the three word labels in the bottom row.
        TextSizer.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        // The space segment spans 36 to 74 width units, so the label is centered at 55, the middle
        // of the space bar.
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Restored for the three single-symbol labels, which would otherwise inherit the small
        // word size.
        TextSizer.setScaledTextSize(height, 10, 100, textPaint);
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

        /**
         * Sets the theme for every instance, since both fields are static. Grid lines and dot
         * rings read colors on each draw, and the key colors read themeColor each time; the dot
         * fill already set by a constructor is not updated.
         */
        public static void setColor(String color){
        themeColor = color;
        // The color is joined to a fixed "#25" prefix for the grid color; the second entry is
        // constant.
        colors = new String[]{ConcatTwo.concat("#25", color), "#4DFFFFFF"};
    }

        /**
         * Draws back to front: background fill, grid, dots, outlined shapes, key shapes, then
         * labels, so labels end up on top of the keys.
         */
        @Override
        public void draw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        Rect fillBounds = getBounds();
        width = fillBounds.width();
        height = fillBounds.height();

        // The width is split into 100 units and the height into 102; every coordinate below and in
        // the two helper methods is a multiple of these.
        borderWidth = width / 100f;
        borderHeight = height / 102f;

        // Resets the state drawKeyDesign leaves on paint from the previous frame (quarter-unit
        // stroke, gradient shader, corner effect) before the grid uses it.
        paint.setStrokeWidth(borderWidth / 10f);
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor(colors[0]));
        // Built after paint's stroke width and color are set; its color is then overridden with
        // the ring color.
        paintFill = PaintFactory.createPaint(paint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        paintFill.setMaskFilter(null);
        paintFill.setColor(Color.parseColor(colors[1]));
        // Both spacings use borderWidth, so the grid cells are square even when the two units
        // differ.
        float segmentWidth = borderWidth, segmentHeight = borderWidth;
        path.reset();
        // Forty horizontal lines from y = 0 to 39 width units; with borderWidth 10 they stop at
        // 390 pixels.
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i * segmentHeight);
            path.lineTo(width, i * segmentHeight);
            canvas.drawPath(path, paint);
        }
        // Sixty vertical lines from x = 0 to 59 width units, so the grid covers only the
        // upper-left part of wide bounds.
        for (int i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(i * segmentWidth, 0);
            path.lineTo(i * segmentWidth, height);
            canvas.drawPath(path, paint);
        }
        // Each dot is a filled circle of a quarter unit plus a ring of half a unit; both
        // coordinates use borderWidth, so dot positions scale with the width only.
        canvas.drawCircle(borderWidth * 7, borderWidth * 10, borderWidth / 4f, _paintBlur);
        canvas.drawCircle(borderWidth * 7, borderWidth * 10, borderWidth / 2f, paintFill);
        canvas.drawCircle(borderWidth * 5, borderWidth * 20, borderWidth / 4f, _paintBlur);
        canvas.drawCircle(borderWidth * 5, borderWidth * 20, borderWidth / 2f, paintFill);
        canvas.drawCircle(borderWidth * 20, borderWidth * 3, borderWidth / 4f, _paintBlur);
        canvas.drawCircle(borderWidth * 20, borderWidth * 3, borderWidth / 2f, paintFill);
        canvas.drawCircle(borderWidth * 32, borderWidth * 13, borderWidth / 4f, _paintBlur);
        canvas.drawCircle(borderWidth * 32, borderWidth * 13, borderWidth / 2f, paintFill);
        canvas.drawCircle(borderWidth * 39, borderWidth * 29, borderWidth / 4f, _paintBlur);
        canvas.drawCircle(borderWidth * 39, borderWidth * 29, borderWidth / 2f, paintFill);
        canvas.drawCircle(borderWidth * 24, borderWidth * 17, borderWidth / 4f, _paintBlur);
        canvas.drawCircle(borderWidth * 24, borderWidth * 17, borderWidth / 2f, paintFill);
        canvas.drawCircle(borderWidth * 14, borderWidth * 25, borderWidth / 4f, _paintBlur);
        canvas.drawCircle(borderWidth * 14, borderWidth * 25, borderWidth / 2f, paintFill);
        canvas.drawCircle(borderWidth * 37, borderWidth * 11, borderWidth / 4f, _paintBlur);
        canvas.drawCircle(borderWidth * 37, borderWidth * 11, borderWidth / 2f, paintFill);
        canvas.drawCircle(borderWidth * 42, borderWidth * 22, borderWidth / 4f, _paintBlur);
        canvas.drawCircle(borderWidth * 42, borderWidth * 22, borderWidth / 2f, paintFill);
        canvas.drawCircle(borderWidth * 48, borderWidth * 15, borderWidth / 4f, _paintBlur);
        canvas.drawCircle(borderWidth * 48, borderWidth * 15, borderWidth / 2f, paintFill);
        // One larger dot with a half-unit fill and a three-quarter-unit ring.
        canvas.drawCircle(borderWidth * 19, borderWidth * 15, borderWidth / 2f, _paintBlur);
        canvas.drawCircle(borderWidth * 19, borderWidth * 15, borderWidth * 3 / 4f, paintFill);
        // Thinner stroke for the four outlined background shapes.
        paint.setStrokeWidth(borderWidth / 6f);
        // Sets paint's color from the theme with a "#35" prefix and returns the builder used for
        // the four shapes below, each sized 5 width units with 6 as the last argument.
        PolygonPath polygonPath = ColorPainter.applyColor(new StringBuilder("#35"), themeColor, paint);
        polygonPath.build(borderWidth * 14, borderWidth * 15, borderWidth * 5, 6);
        canvas.drawPath(polygonPath.path, paint);
        polygonPath.build(borderWidth * 22, borderWidth * 20, borderWidth * 5, 6);
        canvas.drawPath(polygonPath.path, paint);
        polygonPath.build(borderWidth * 14, borderWidth * 25, borderWidth * 5, 6);
        canvas.drawPath(polygonPath.path, paint);
        polygonPath.build(borderWidth * 22, borderWidth * 10, borderWidth * 5, 6);
        canvas.drawPath(polygonPath.path, paint);

        // Runs after the background so keys cover the grid; labels come last only when the flag is
        // set.
        drawKeyDesign(canvas);
        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

        /**
         * Empty, so alpha requests have no effect on what is drawn.
         */
        @Override
        public void setAlpha(int alpha) {
    }

        /**
         * Empty, so color filters are ignored.
         */
        @Override
        public void setColorFilter(ColorFilter colorFilter) {
    }

        /**
         * Reported as opaque because draw first fills the canvas with black.
         */
        @Override
        public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

        /**
         * Any level change requests a redraw and returns true to report that the appearance may
         * have changed.
         */
        @Override
        public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
}
