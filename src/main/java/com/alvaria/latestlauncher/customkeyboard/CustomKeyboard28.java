/*
 * Paints a keyboard preview as an Android Drawable: a black background, a faint grid, scattered
 * ring-and-dot marks and four polygon outlines, then 43 round or rectangular keys shaded with
 * diagonal gradients, and, if the flag given to the second constructor is true, their labels.
 * Every position is a multiple of one hundredth of the bounds width or one 102nd of its height,
 * recomputed on each draw. draw sets the shared paints and path first, then hands them to
 * drawKeyDesign and getKeys, which change the same objects. The static setColor changes the theme
 * for every instance at once.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import app.color.ConcatTwo;

/**
 * Custom Keyboard 28
 */
public class CustomKeyboard28 extends Drawable {
    // color codes:
    // 00 - 0%
    // 33 - 20%
    // 66 - 40%
    // 99 - 60%
    // CC - 80%
    // FF - 100%
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Written only by setColor and read only in draw, where it goes to ColorPainter.applyColor for
     * the polygon outlines; being static, one setColor call reaches every instance.
     */
    private static String themeColor = "00ff00";
    /**
     * Shared stroke paint: draw sets it for the grid and polygons, then drawKeyDesign gives it a
     * white color, a corner effect and a new gradient shader for each key outline, so each user
     * must set again every property it depends on.
     */
    private final Paint paint;
    /**
     * Fill paint for the key faces; drawKeyDesign sets its style, color, corner effect and a fresh
     * gradient before each face.
     */
    private final Paint paint2;
    /**
     * Radius 10 is in pixels and does not scale with the bounds, so the rectangular keys get the
     * same corner rounding on a small or a large drawable.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Label paint; getKeys sets its size again through TextSizer before each group of labels,
     * since the size stays from one call to the next.
     */
    private final TextPaint textPaint;
    /**
     * Holds only the latest gradient; drawKeyDesign builds a new one for every face and every
     * outline, because each key's gradient runs across that key's own box.
     */
    private LinearGradient linearGradient;
    /**
     * Ring paint for the marks; draw replaces it on every call with the result of
     * PaintFactory.createPaint, so the paint the constructors set up here is not the one the rings
     * use.
     */
    private Paint paintFill;
    /**
     * Fills the small dots inside the rings; its color comes from colors[0] when the object is
     * built, so a later setColor does not change the dots of an instance that already exists.
     */
    private final Paint _paintBlur;
    /**
     * One scratch path reused for every line and key shape; each shape begins with reset,
     * otherwise the new segments would join the earlier ones and those would be stroked again.
     */
    private Path path;
    /**
     * Bounds size in pixels, written at the start of each draw and read by getKeys to size the
     * text.
     */
    private float width;
    private float height;
    /**
     * Layout units: one hundredth of the width and one 102nd of the height, set in draw before
     * drawKeyDesign and getKeys read them.
     */
    private float borderWidth;
    private float borderHeight;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it false, so
     * that drawable shows key shapes without labels.
     */
    private boolean isLoadStaticData;

    /**
     * Draws in a fixed order: background, grid, marks, polygons, key shapes and then labels, so
     * each layer covers the one before it. Nothing here reads the level, alpha or color filter.
     */
    @Override
    public void draw(Canvas canvas) {
        // Fills the canvas's whole clip, not only getBounds, before anything else is drawn.
        canvas.drawColor(Color.BLACK);
        Rect rectangle = getBounds();
        this.width = rectangle.width();
        this.height = rectangle.height();
        // Example: bounds of 1000 by 510 give borderWidth 10 and borderHeight 5; the bottom key
        // row ends at 101.8 units, which is 509 pixels, just inside the 510-pixel height.
        this.borderWidth = width / 100;
        this.borderHeight = height / 102;

        // The shader and path effect are cleared because drawKeyDesign left the last key's
        // gradient and corner effect on this paint during the previous draw; without this the grid
        // lines would take that gradient.
        paint.setStrokeWidth(borderWidth / 10);
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor(colors[0]));

        // Created after paint has been given its grid color and stroke width.
        paintFill = PaintFactory.createPaint(paint, Paint.Style.STROKE, 1);
        paintFill.setMaskFilter(null);
        paintFill.setColor(Color.parseColor(colors[1]));

        // Grid cells are square: the spacing is borderWidth both across and down. With borderWidth
        // 10, the 40 horizontal lines run from y 0 to y 390 and the 60 vertical lines from x 0 to
        // x 590.
        float _rectwidth = borderWidth;
        path.reset();
        for (int y = 0; y < 40; y++) {
            path.reset();
            path.moveTo(0, y * _rectwidth);
            path.lineTo(width, y * _rectwidth);
            canvas.drawPath(path, paint);
        }
        for (int x = 0; x < 60; x++) {
            path.reset();
            path.moveTo(x * _rectwidth, 0);
            path.lineTo(x * _rectwidth, height);
            canvas.drawPath(path, paint);
        }
        // Each mark is a filled dot of radius a quarter unit in _paintBlur inside a ring of radius
        // half a unit in paintFill; the positions are multiples of borderWidth in both x and y,
        // like the grid.
        canvas.drawCircle(7 * _rectwidth, 10 * _rectwidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(7 * _rectwidth, 10 * _rectwidth, borderWidth / 2, paintFill);

        canvas.drawCircle(5 * _rectwidth, 20 * _rectwidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(5 * _rectwidth, 20 * _rectwidth, borderWidth / 2, paintFill);

        canvas.drawCircle(20 * _rectwidth, 3 * _rectwidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(20 * _rectwidth, 3 * _rectwidth, borderWidth / 2, paintFill);

        canvas.drawCircle(32 * _rectwidth, 13 * _rectwidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(32 * _rectwidth, 13 * _rectwidth, borderWidth / 2, paintFill);

        canvas.drawCircle(39 * _rectwidth, 29 * _rectwidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(39 * _rectwidth, 29 * _rectwidth, borderWidth / 2, paintFill);

        canvas.drawCircle(24 * _rectwidth, 17 * _rectwidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(24 * _rectwidth, 17 * _rectwidth, borderWidth / 2, paintFill);

        canvas.drawCircle(14 * _rectwidth, 25 * _rectwidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(14 * _rectwidth, 25 * _rectwidth, borderWidth / 2, paintFill);

        canvas.drawCircle(37 * _rectwidth, 11 * _rectwidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(37 * _rectwidth, 11 * _rectwidth, borderWidth / 2, paintFill);

        canvas.drawCircle(42 * _rectwidth, 22 * _rectwidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(42 * _rectwidth, 22 * _rectwidth, borderWidth / 2, paintFill);

        canvas.drawCircle(48 * _rectwidth, 15 * _rectwidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(48 * _rectwidth, 15 * _rectwidth, borderWidth / 2, paintFill);

        // This mark is larger than the others: a dot of radius half a unit and a ring of radius
        // three quarters of a unit.
        canvas.drawCircle(19 * _rectwidth, 15 * _rectwidth, borderWidth / 2, _paintBlur);
        canvas.drawCircle(19 * _rectwidth, 15 * _rectwidth, borderWidth * 3 / 4, paintFill);

        // Set before applyColor so the polygon outlines are stroked at a sixth of a unit, thinner
        // than the key outlines that drawKeyDesign sets later.
        paint.setStrokeWidth(borderWidth / 6);
        // One polygon object serves all four outlines, so each drawPath must follow its own build
        // call, before the next build.
        shapes.PolygonPath polygon = ColorPainter.applyColor(new StringBuilder("#35"), themeColor, paint);
        // Each build call gets two positions in borderWidth units, a size of 5 units and the
        // number 6; the four positions differ.
        polygon.build(14 * _rectwidth, 15 * _rectwidth, 5 * _rectwidth, 6);
        canvas.drawPath(polygon.path, paint);

        polygon.build(22 * _rectwidth, 20 * _rectwidth, 5 * _rectwidth, 6);
        canvas.drawPath(polygon.path, paint);

        polygon.build(14 * _rectwidth, 25 * _rectwidth, 5 * _rectwidth, 6);
        canvas.drawPath(polygon.path, paint);

        polygon.build(22 * _rectwidth, 10 * _rectwidth, 5 * _rectwidth, 6);
        canvas.drawPath(polygon.path, paint);

        // Key shapes are drawn after the grid and marks so they cover them.
        drawKeyDesign(canvas);
        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Draws every key as a face in paint2 plus an outline in paint. Each face gets a gray-to-black
     * gradient and each outline the reverse, black-to-gray, with stops at 0.4 and 0.9 along a line
     * from the top-left to the bottom-right corner of the key's box. CLAMP keeps the end colors
     * past that line. Round keys are circles of radius 8 units of height, centered at the middle
     * of a box 8 units wide. Rows span heights 1 to 18, 22 to 39, 43 to 60, 64 to 81 and 85 to
     * 101.8.
     */
    private void drawKeyDesign(Canvas canvas) {
        // A third of a unit wide; the key outlines use the thickest stroke in the drawing.
        paint.setStrokeWidth(borderWidth / 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        paint.setShader(null);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.BLACK);
        paint2.setPathEffect(cornerPathEffect);


        // j takes the values 1, 11 and so on up to 91, so this row has ten keys. Example with
        // borderWidth 10 and borderHeight 5: the first key is centered at x 50, y 47.5 with radius
        // 40.
        for (int j = 1; j <= 100; j += 10) {
            linearGradient = new LinearGradient(j * borderWidth, borderHeight, (j + 8) * borderWidth, 18 * borderHeight,
                    new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            // Each face's gradient is built before its outline's, and each drawCircle uses the
            // shader set just before it, so the two setShader calls must stay in this order.
            paint2.setShader(linearGradient);
            canvas.drawCircle((j + 4) * borderWidth, (19 * borderHeight) / 2, 8 * borderHeight, paint2);
            linearGradient = new LinearGradient(j * borderWidth, borderHeight, (j + 8) * borderWidth, 18 * borderHeight,
                    new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawCircle((j + 4) * borderWidth, (19 * borderHeight) / 2, 8 * borderHeight, paint);
        }
        // The same ten columns as the first row, centered at height 30.5, halfway between 22 and
        // 39.
        for (int j = 1; j <= 100; j += 10) {
            linearGradient = new LinearGradient(j * borderWidth, 22 * borderHeight, (j + 8) * borderWidth, 39 * borderHeight,
                    new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawCircle((j + 4) * borderWidth, (61 * borderHeight) / 2, 8 * borderHeight, paint2);
            linearGradient = new LinearGradient(j * borderWidth, 22 * borderHeight, (j + 8) * borderWidth, 39 * borderHeight,
                    new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawCircle((j + 4) * borderWidth, (61 * borderHeight) / 2, 8 * borderHeight, paint);
        }

        // Starting at 6 shifts this row half a key to the right; j runs 6 to 86, giving nine keys
        // centered at height 51.5.
        for (int j = 6; j <= 90; j += 10) {
            linearGradient = new LinearGradient(j * borderWidth, 43 * borderHeight, (j + 8) * borderWidth, 60 * borderHeight,
                    new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawCircle((j + 4) * borderWidth, (103 * borderHeight) / 2, 8 * borderHeight, paint2);
            linearGradient = new LinearGradient(j * borderWidth, 43 * borderHeight, (j + 8) * borderWidth, 60 * borderHeight,
                    new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawCircle((j + 4) * borderWidth, (103 * borderHeight) / 2, 8 * borderHeight, paint);
        }
        // draw caps
        path.reset();
        // A rectangle from column 1 to 14 and height 64 to 81; paint2 and paint both carry
        // cornerPathEffect, so its corners are rounded.
        path.moveTo(borderWidth, 64 * borderHeight);
        path.lineTo(14 * borderWidth, 64 * borderHeight);
        path.lineTo(14 * borderWidth, 81 * borderHeight);
        path.lineTo(borderWidth, 81 * borderHeight);
        path.close();
        // This gradient ends at column 15, one unit past the rectangle's right edge at 14.
        linearGradient = new LinearGradient(borderWidth, 64 * borderHeight, 15 * borderWidth, 81 * borderHeight,
                new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth, 64 * borderHeight, 15 * borderWidth, 81 * borderHeight,
                new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // j runs 16 to 76, giving seven round keys between the two rectangular keys, centered at
        // height 72.5.
        for (int j = 16; j <= 85; j += 10) {
            linearGradient = new LinearGradient(j * borderWidth, 64 * borderHeight, (j + 8) * borderWidth, 81 * borderHeight,
                    new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawCircle((j + 4) * borderWidth, (145 * borderHeight) / 2, 8 * borderHeight, paint2);
            linearGradient = new LinearGradient(j * borderWidth, 64 * borderHeight, (j + 8) * borderWidth, 81 * borderHeight,
                    new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawCircle((j + 4) * borderWidth, (145 * borderHeight) / 2, 8 * borderHeight, paint);
        }
        // draw backspace
        path.reset();
        // The matching rectangle on the right, columns 86 to 99, with its gradient spanning
        // exactly those columns.
        path.moveTo(86 * borderWidth, 64 * borderHeight);
        path.lineTo(99 * borderWidth, 64 * borderHeight);
        path.lineTo(99 * borderWidth, 81 * borderHeight);
        path.lineTo(86 * borderWidth, 81 * borderHeight);
        path.close();
        linearGradient = new LinearGradient(86 * borderWidth, 64 * borderHeight, 99 * borderWidth, 81 * borderHeight,
                new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(86 * borderWidth, 64 * borderHeight, 99 * borderWidth, 81 * borderHeight,
                new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // draw done
        path.reset();
        // The bottom row's top at 85 and bottom at 101.8 keep it within the 102 rows.
        path.moveTo(borderWidth, 85 * borderHeight);
        path.lineTo(14 * borderWidth, 85 * borderHeight);
        path.lineTo(14 * borderWidth, 101.8f * borderHeight);
        path.lineTo(borderWidth, 101.8f * borderHeight);
        path.close();
        linearGradient = new LinearGradient(borderWidth, 85 * borderHeight, 15 * borderWidth, 101.8f * borderHeight,
                new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth, 85 * borderHeight, 15 * borderWidth, 101.8f * borderHeight,
                new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient(16 * borderWidth, 85 * borderHeight, 24 * borderWidth, 101.8f * borderHeight,
                new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        // 186.8 halved is 93.4, the middle of the bottom row's height band; the two round keys sit
        // at columns 20 and 30.
        canvas.drawCircle(20 * borderWidth, (186.8f * borderHeight) / 2, 8 * borderHeight, paint2);
        linearGradient = new LinearGradient(16 * borderWidth, 85 * borderHeight, 24 * borderWidth, 101.8f * borderHeight,
                new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawCircle(20 * borderWidth, (186.8f * borderHeight) / 2, 8 * borderHeight, paint);

        linearGradient = new LinearGradient(26 * borderWidth, 85 * borderHeight, 34 * borderWidth, 101.8f * borderHeight,
                new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawCircle(30 * borderWidth, (186.8f * borderHeight) / 2, 8 * borderHeight, paint2);
        linearGradient = new LinearGradient(26 * borderWidth, 85 * borderHeight, 34 * borderWidth, 101.8f * borderHeight,
                new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawCircle(30 * borderWidth, (186.8f * borderHeight) / 2, 8 * borderHeight, paint);

        // draw space
        path.reset();
        // A wide rectangle from column 36 to 74, the longest key; its gradient spans the full
        // width, so the shading is stretched along it.
        path.moveTo(36 * borderWidth, 85 * borderHeight);
        path.lineTo(74 * borderWidth, 85 * borderHeight);
        path.lineTo(74 * borderWidth, 101.8f * borderHeight);
        path.lineTo(36 * borderWidth, 101.8f * borderHeight);
        path.close();
        linearGradient = new LinearGradient(36 * borderWidth, 85 * borderHeight, 74 * borderWidth, 101.8f * borderHeight,
                new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(36 * borderWidth, 85 * borderHeight, 74 * borderWidth, 101.8f * borderHeight,
                new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient(76 * borderWidth, 85 * borderHeight, 84 * borderWidth, 101.8f * borderHeight,
                new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        // A single round key at column 80, between the wide key and the rectangle on the right.
        canvas.drawCircle(80 * borderWidth, (186.8f * borderHeight) / 2, 8 * borderHeight, paint2);
        linearGradient = new LinearGradient(76 * borderWidth, 85 * borderHeight, 84 * borderWidth, 101.8f * borderHeight,
                new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawCircle(80 * borderWidth, (186.8f * borderHeight) / 2, 8 * borderHeight, paint);
        // draw enter
        path.reset();
        // The last shape drawn; paint keeps this gradient and the corner effect until the next
        // draw clears them.
        path.moveTo(86 * borderWidth, 85 * borderHeight);
        path.lineTo(99 * borderWidth, 85 * borderHeight);
        path.lineTo(99 * borderWidth, 101.8f * borderHeight);
        path.lineTo(86 * borderWidth, 101.8f * borderHeight);
        path.close();
        linearGradient = new LinearGradient(86 * borderWidth, 85 * borderHeight, 99 * borderWidth, 101.8f * borderHeight,
                new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(86 * borderWidth, 85 * borderHeight, 99 * borderWidth, 101.8f * borderHeight,
                new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
    }


    /**
     * Draws each label with drawTextOnPath on a flat segment from the left to the right edge of
     * its key. With CENTER alignment the text is centered along the segment, so its middle lands
     * on the key's center column. The segment's height is the baseline, since both offsets are 0.
     * Example: "1" runs from column 1 to 9, so it is centered at column 5, the same center as the
     * first round key.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // The size comes from TextSizer with the drawable's height; 10f is used for one-character
        // labels, and 6f, set further down, for the longer words.
        TextSizer.setScaledTextSize(height, 10f, 100f, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        // Baseline 13 sits a little below the first row's center at 9.5; the later rows use 34,
        // 55, 76 and 97, each below its own row's center.
        path.moveTo(borderWidth, 13 * borderHeight);
        path.lineTo(9 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(11 * borderWidth, 13 * borderHeight);
        path.lineTo(19 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(21 * borderWidth, 13 * borderHeight);
        path.lineTo(29 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(31 * borderWidth, 13 * borderHeight);
        path.lineTo(39 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(41 * borderWidth, 13 * borderHeight);
        path.lineTo(49 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(51 * borderWidth, 13 * borderHeight);
        path.lineTo(59 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(61 * borderWidth, 13 * borderHeight);
        path.lineTo(69 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(71 * borderWidth, 13 * borderHeight);
        path.lineTo(79 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(81 * borderWidth, 13 * borderHeight);
        path.lineTo(89 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(91 * borderWidth, 13 * borderHeight);
        path.lineTo(99 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth, 34 * borderHeight);
        path.lineTo(9 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(11 * borderWidth, 34 * borderHeight);
        path.lineTo(19 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(21 * borderWidth, 34 * borderHeight);
        path.lineTo(29 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(31 * borderWidth, 34 * borderHeight);
        path.lineTo(39 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(41 * borderWidth, 34 * borderHeight);
        path.lineTo(49 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(51 * borderWidth, 34 * borderHeight);
        path.lineTo(59 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(61 * borderWidth, 34 * borderHeight);
        path.lineTo(69 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(71 * borderWidth, 34 * borderHeight);
        path.lineTo(79 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(81 * borderWidth, 34 * borderHeight);
        path.lineTo(89 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(91 * borderWidth, 34 * borderHeight);
        path.lineTo(99 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        path.reset();
        // These segments start at column 6, matching the half-key shift of the third row of
        // shapes.
        path.moveTo(6 * borderWidth, 55 * borderHeight);
        path.lineTo(14 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(16 * borderWidth, 55 * borderHeight);
        path.lineTo(24 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(26 * borderWidth, 55 * borderHeight);
        path.lineTo(34 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(36 * borderWidth, 55 * borderHeight);
        path.lineTo(44 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(46 * borderWidth, 55 * borderHeight);
        path.lineTo(54 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(56 * borderWidth, 55 * borderHeight);
        path.lineTo(64 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(66 * borderWidth, 55 * borderHeight);
        path.lineTo(74 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(76 * borderWidth, 55 * borderHeight);
        path.lineTo(84 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(86 * borderWidth, 55 * borderHeight);
        path.lineTo(94 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // A smaller size so the four- and three-letter labels fit their rectangles, which are 13
        // units wide.
        TextSizer.setScaledTextSize(height, 6f, 100f, textPaint);
        path.reset();
        path.moveTo(borderWidth, 76 * borderHeight);
        path.lineTo(14 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(86 * borderWidth, 76 * borderHeight);
        path.lineTo(99 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Set back to 10f before the single letters; without it they would keep the 6f size set
        // just above.
        TextSizer.setScaledTextSize(height, 10f, 100f, textPaint);
        path.reset();
        path.moveTo(16 * borderWidth, 76 * borderHeight);
        path.lineTo(24 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(26 * borderWidth, 76 * borderHeight);
        path.lineTo(34 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(36 * borderWidth, 76 * borderHeight);
        path.lineTo(44 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(46 * borderWidth, 76 * borderHeight);
        path.lineTo(54 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(56 * borderWidth, 76 * borderHeight);
        path.lineTo(64 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(66 * borderWidth, 76 * borderHeight);
        path.lineTo(74 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(76 * borderWidth, 76 * borderHeight);
        path.lineTo(84 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // Small size again for the three word labels on the bottom row.
        TextSizer.setScaledTextSize(height, 6f, 100f, textPaint);
        path.reset();
        path.moveTo(borderWidth, 97 * borderHeight);
        path.lineTo(14 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        // This segment spans the whole wide key, 36 to 74, so the label is centered at column 55.
        path.moveTo(36 * borderWidth, 97 * borderHeight);
        path.lineTo(74 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 97 * borderHeight);
        path.lineTo(99 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Back to 10f for the last single-character labels; a later getKeys call sets its own size
        // at the start anyway.
        TextSizer.setScaledTextSize(height, 10f, 100f, textPaint);
        path.reset();
        path.moveTo(16 * borderWidth, 97 * borderHeight);
        path.lineTo(24 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(26 * borderWidth, 97 * borderHeight);
        path.lineTo(34 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(76 * borderWidth, 97 * borderHeight);
        path.lineTo(84 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);

    }


    /**
     * Asks for a redraw and returns true, which tells the caller the drawable's look changed with
     * the level.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Calls are accepted and have no effect on drawing.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * A color filter passed in is not stored or applied.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * -1 is the value of PixelFormat.OPAQUE, which matches draw covering the canvas with black
     * first.
     */
    @Override
    public int getOpacity() {
        return -1;
    }

    /**
     * Builds a drawable with isLoadStaticData left false, so no labels are drawn. _paintBlur takes
     * colors[0] as it stands now; a later setColor does not change it.
     */
    public CustomKeyboard28() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);

        cornerPathEffect = new CornerPathEffect(10);

        // draw replaces this paint before it is ever used, since it always assigns a new paintFill
        // first.
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Builds a drawable that draws labels when isLoadStaticData is true. _paintBlur keeps Paint's
     * default FILL style, matching the other constructor, and paintFill here comes from
     * PaintFactory instead of a plain Paint.
     */
    public CustomKeyboard28(boolean isLoadStaticData) {

        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10);

        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        // Must come after _paintBlur has its color, since that paint goes to
        // PaintFactory.createPaint; draw replaces paintFill anyway.
        paintFill = PaintFactory.createPaint(_paintBlur, Paint.Style.FILL, 1);

        path = new Path();
    }

    /**
     * Changes static state, so every instance, existing or not, draws its grid and polygons with
     * the new theme on its next draw. The dot color of instances already built stays as it was.
     * colors[0] must remain a string Color.parseColor accepts, or that next draw throws
     * IllegalArgumentException.
     */
    public static void setColor(String theme) {
        themeColor = theme;
        // Only the first entry depends on the theme; the second stays fixed for the rings.
        colors = new String[]{ConcatTwo.concat("#25", theme), "#4DFFFFFF"};
    }
}
