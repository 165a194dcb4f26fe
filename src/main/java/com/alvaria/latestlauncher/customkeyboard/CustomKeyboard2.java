/*
 * Paints a static keyboard picture as an Android Drawable and uses no views or input handling.
 * draw() fills the canvas black, then lays a faint line grid, paired circles and four hexagon
 * outlines over it. drawKeyDesign() then adds five rows of filled, round-cornered key rectangles,
 * each outlined with a vertical black-to-white gradient. Key labels come from getKeys(), and only
 * when the boolean constructor was passed true. All positions are multiples of two units computed
 * at the start of each draw(), one hundredth of the width and one 102nd of the height, so the
 * layout scales with the bounds. The static colour fields are shared by every instance and can be
 * replaced through setColor().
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

public class CustomKeyboard2 extends Drawable {
    /**
     * Both entries go through Color.parseColor, so each must be a valid #RRGGBB or #AARRGGBB
     * string. Index 0 colours the grid lines and paintBlur, and index 1 colours the larger circle
     * outlines.
     */
    public static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Holds six hex digits with no leading '#', because every use adds a two-digit alpha prefix
     * such as "#35", "#B3" or "#25" in front of it.
     */
    public static String themeColor = "00FF00";

    private final Paint paint;
    private final Paint paint2;
    private final Paint paintBlur;
    /**
     * The PaintFactory result made in the constructors is replaced at the start of every draw(),
     * so only the draw-time version is ever drawn with.
     */
    private Paint paintFill;
    private final TextPaint textPaint;
    /**
     * A single path is reused for every grid line, key shape and label baseline, so each use must
     * reset() it first or the new segments join onto the old ones.
     */
    private Path path;
    private final CornerPathEffect cornerPathEffect;
    /**
     * height and width are refreshed from getBounds() in each draw() and read by getKeys() for
     * text sizing.
     */
    private float height;
    private float width;
    /**
     * These are the layout units: one hundredth of the width and one 102nd of the height. They are
     * valid only after draw() has set them, which is why drawKeyDesign() and getKeys() are called
     * only from draw().
     */
    private float borderWidth;
    private float borderHeight;
    private LinearGradient linearGradient;
    /**
     * Stays false with the no-argument constructor, and then draw() skips getKeys() and the keys
     * carry no labels.
     */
    private boolean isLoadStaticData;

    /**
     * Both overrides do nothing, so a caller's alpha or colour filter has no effect on the
     * rendered picture.
     */
    public void setAlpha(int alpha) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * OPAQUE matches draw(), which starts by filling the whole canvas with solid black.
     */
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * paintBlur takes its colour from colors[0] only here. Calling setColor() after construction
     * changes the grid colour on the next draw, because paint re-reads colors[0] then, but the
     * small circles keep the old colour.
     */
    public CustomKeyboard2() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path= new Path();
        cornerPathEffect = new CornerPathEffect(15);
        paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlur.setColor(Color.parseColor(colors[0]));
        // paintBlur is handed to PaintFactory together with the FILL style and anti-alias flag.
        paintFill = PaintFactory.createPaint(paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path= new Path();
    }

    /**
     * Matches the no-argument constructor apart from recording whether draw() should also paint
     * the key labels.
     */
    public CustomKeyboard2(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        path= new Path();
        cornerPathEffect = new CornerPathEffect(15);
        paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = PaintFactory.createPaint(paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path= new Path();

    }

    /**
     * Runs in this order: background, grid, circles, hexagons, key shapes and, if enabled, labels.
     * Each later layer is painted over the earlier ones.
     */
    public void draw(Canvas canvas) {

        // Clears anything drawn earlier, since the previous picture is not erased otherwise.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();

        // Worked example: with bounds 1080 by 510, borderWidth is 10.8 and borderHeight is 510 /
        // 102 = 5. The tallest key edge, 101.8 units, then lands at 509, just inside the bottom.
        width = bounds.width();
        height = bounds.height();
        borderWidth= width / 100;
        borderHeight= height / (100 + 2);

        // paint carries leftover style, colour and path effect from drawKeyDesign() in the
        // previous frame. Clearing the path effect and re-setting the colour here keeps the grid
        // lines straight and in colors[0].
        paint.setStrokeWidth(borderWidth / 10);
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor(colors[0]));
        // paintFill is rebuilt from paint with the STROKE style. Its mask filter is then cleared
        // and its colour set to colors[1], so the larger circles come out as translucent outlines.
        paintFill = PaintFactory.createPaint(paint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        paintFill.setMaskFilter(null);
        paintFill.setColor(Color.parseColor(colors[1]));
        // Both grid directions and all circle and hexagon positions use the horizontal unit, so
        // this decoration scales with width only and keeps a square spacing.
        float spacing = borderWidth;

        path.reset();

        // Draws 40 horizontal lines from y = 0 to 39 units. With the 1080-wide example the last
        // one sits at y = 421.2, so the grid's reach depends on the aspect ratio.
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i * spacing);
            path.lineTo(width, i * spacing);
            canvas.drawPath(path, paint);
        }

        // Draws 60 vertical lines, x = 0 to 59 units, each spanning the full height.
        for (int i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(i * spacing, 0);
            path.lineTo(i * spacing, height);
            canvas.drawPath(path, paint);
        }

        // Each circle pair shares a centre: a small disc in paintBlur with radius a quarter unit,
        // then an outline ring in paintFill with radius half a unit.
        canvas.drawCircle(spacing * 7, spacing * 10, spacing / 4, paintBlur);
        canvas.drawCircle(spacing * 7, spacing * 10, spacing / 2, paintFill);

        canvas.drawCircle(spacing * 5, spacing * 20, spacing / 4, paintBlur);
        canvas.drawCircle(spacing * 5, spacing * 20, spacing / 2, paintFill);

        canvas.drawCircle(spacing * 20, spacing * 3, spacing / 4, paintBlur);
        canvas.drawCircle(spacing * 20, spacing * 3, spacing / 2, paintFill);

        canvas.drawCircle(spacing * 32, spacing * 13, spacing / 4, paintBlur);
        canvas.drawCircle(spacing * 32, spacing * 13, spacing / 2, paintFill);

        canvas.drawCircle(spacing * 39, spacing * 29, spacing / 4, paintBlur);
        canvas.drawCircle(spacing * 39, spacing * 29, spacing / 2, paintFill);

        canvas.drawCircle(spacing * 24, spacing * 17, spacing / 4, paintBlur);
        canvas.drawCircle(spacing * 24, spacing * 17, spacing / 2, paintFill);

        canvas.drawCircle(spacing * 14, spacing * 25, spacing / 4, paintBlur);
        canvas.drawCircle(spacing * 14, spacing * 25, spacing / 2, paintFill);

        canvas.drawCircle(spacing * 37, spacing * 11, spacing / 4, paintBlur);
        canvas.drawCircle(spacing * 37, spacing * 11, spacing / 2, paintFill);

        canvas.drawCircle(spacing * 42, spacing * 22, spacing / 4, paintBlur);
        canvas.drawCircle(spacing * 42, spacing * 22, spacing / 2, paintFill);

        canvas.drawCircle(spacing * 48, spacing * 15, spacing / 4, paintBlur);
        canvas.drawCircle(spacing * 48, spacing * 15, spacing / 2, paintFill);

        // The last pair is drawn larger, with radii of half and three quarters of a unit, instead
        // of a quarter and a half.
        canvas.drawCircle(spacing * 19, spacing * 15, spacing / 2, paintBlur);
        canvas.drawCircle(spacing * 19, spacing * 15, spacing * 3 / 4, paintFill);

        // paint stays in the STROKE style here on the first frame and is switched to FILL later by
        // drawKeyDesign(). From the second frame on, the hexagons are drawn with whatever style
        // paint still holds from the previous frame.
        paint.setStrokeWidth(spacing / 6);
        // ColorPainter receives the "#35" prefix, the theme colour and paint, and returns the
        // PolygonPath used for the four hexagons below.
        PolygonPath polygonPath = ColorPainter.applyColor(new StringBuilder("#35"), themeColor, paint);
        // The final argument of 6 is the side count. Each build is drawn straight away, before the
        // next build reuses polygonPath.path.
        polygonPath.build(spacing * 14, spacing * 15, spacing * 5, 6);
        canvas.drawPath(polygonPath.path, paint);
        polygonPath.build(spacing * 22, spacing * 20, spacing * 5, 6);
        canvas.drawPath(polygonPath.path, paint);
        polygonPath.build(spacing * 14, spacing * 25, spacing * 5, 6);
        canvas.drawPath(polygonPath.path, paint);
        polygonPath.build(spacing * 22, spacing * 10, spacing * 5, 6);
        canvas.drawPath(polygonPath.path, paint);

        // The key shapes must come after the decoration so they cover it, and the labels must come
        // after the key shapes so they remain visible.
        drawKeyDesign(canvas);
        if(isLoadStaticData)
            getKeys(canvas);
    }

    /**
     * Lays out five rows in grid units: 10 keys at y 1–18, 10 at y 22–39, 9 shifted half a key
     * right at y 43–60, a row at y 64–81 and a row at y 85–101.8. Each key is filled with paint,
     * then its outline is stroked with paint2 carrying a vertical black-to-white gradient.
     */
    private void drawKeyDesign(Canvas canvas) {
        // The fill colour is "#B3" followed by themeColor, set through ColorPaintUtils.
        ColorPaintUtils.applyHexColor(new StringBuilder("#B3"), themeColor, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setPathEffect(cornerPathEffect);
        // i runs over 1, 11, ..., 91, which gives ten keys 8 units wide with 2-unit gaps. The last
        // key spans 91 to 99 units.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, 1 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 1 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 18 * borderHeight);
            path.lineTo(i * borderWidth, 18 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);

            // Both x coordinates are equal, so the gradient is purely vertical and the x value
            // does not change its colours. It runs from the key's top to its bottom, and MIRROR
            // reflects it outside that span.
            linearGradient = new LinearGradient(((i + 8) * borderWidth) / 2, 0, ((i + 8) * borderWidth) / 2, 18 * borderHeight, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            paint2.setShader(linearGradient);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(borderWidth / 4);
            paint2.setPathEffect(cornerPathEffect);
            // When a shader is set, the shader supplies the stroke colour, so this black mainly
            // sets the alpha.
            paint2.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, paint2);
        }
        // Same ten columns as the first row, offset 21 units down, so the tops sit at 22 units,
        // which is the same 2-unit gap below the row above.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo((i) * borderWidth, (2 + 20) * borderHeight);
            path.lineTo((i + 8) * borderWidth, (2 + 20) * borderHeight);
            path.lineTo((i + 8) * borderWidth, (19 + 20) * borderHeight);
            path.lineTo((i) * borderWidth, (19 + 20) * borderHeight);
            path.close();
            canvas.drawPath(path, paint);

            linearGradient = new LinearGradient(((i + 8) * borderWidth) / 2, (2 + 20) * borderHeight, ((i + 8) * borderWidth) / 2, (19 + 20) * borderHeight, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            paint2.setShader(linearGradient);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(borderWidth / 4);
            paint2.setPathEffect(cornerPathEffect);
            paint2.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, paint2);
        }
        // i = 6, 16, ..., 86 gives nine keys shifted half a key right. The last spans 86 to 94
        // units.
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            path.moveTo((i) * borderWidth, (3 + 40) * borderHeight);
            path.lineTo((i + 8) * borderWidth, (3 + 40) * borderHeight);
            path.lineTo((i + 8) * borderWidth, (20 + 40) * borderHeight);
            path.lineTo((i) * borderWidth, (20 + 40) * borderHeight);
            path.close();
            canvas.drawPath(path, paint);

            linearGradient = new LinearGradient(((i + 8) * borderWidth) / 2, (3 + 40) * borderHeight, ((i + 8) * borderWidth) / 2, (20 + 40) * borderHeight, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            paint2.setShader(linearGradient);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(borderWidth / 4);
            paint2.setPathEffect(cornerPathEffect);
            paint2.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, paint2);
        }

        // The row at y 64–81 starts with one wider key, 13 units wide, spanning 1 to 14 units.
        path.reset();
        path.moveTo(1 * borderWidth, (63 + 1) * borderHeight);
        path.lineTo(14 * borderWidth, (63 + 1) * borderHeight);
        path.lineTo(14 * borderWidth, (63 + 18) * borderHeight);
        path.lineTo(1 * borderWidth, (63 + 18) * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient((14 * borderWidth) / 2, (63 + 1) * borderHeight, (14 * borderWidth) / 2, (63 + 18) * borderHeight, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        paint2.setShader(linearGradient);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);
        // This is the last place in the method that sets paint2's style, width and path effect.
        // The remaining keys change only the shader, so they rely on these settings and on this
        // order.
        paint2.setPathEffect(new CornerPathEffect(15));
        paint2.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint2);

        // i = 16, 26, ..., 76 gives seven 8-unit keys. 86 is past the bound of 85, so the
        // right-hand wide key is drawn separately after the loop.
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            path.moveTo((i) * borderWidth, (63 + 1) * borderHeight);
            path.lineTo((i + 8) * borderWidth, (63 + 1) * borderHeight);
            path.lineTo((i + 8) * borderWidth, (63 + 18) * borderHeight);
            path.lineTo((i) * borderWidth, (63 + 18) * borderHeight);
            path.close();
            canvas.drawPath(path, paint);

            linearGradient = new LinearGradient(((i + 8) * borderWidth) / 2, (63 + 1) * borderHeight, ((i + 8) * borderWidth) / 2, (63 + 18) * borderHeight, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            // Only the shader is swapped here, so stroke settings carry over from the block above.
            paint2.setShader(linearGradient);
            canvas.drawPath(path, paint2);
        }

        // The second 13-unit key, from 86 to 99 units, closes the row on the right.
        path.reset();
        path.moveTo(86 * borderWidth, (63 + 1) * borderHeight);
        path.lineTo(99 * borderWidth, (63 + 1) * borderHeight);
        path.lineTo(99 * borderWidth, (63 + 18) * borderHeight);
        path.lineTo(86 * borderWidth, (63 + 18) * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        // As with every key, the gradient x value (92.5 units) has no visible effect, because the
        // gradient is vertical.
        linearGradient = new LinearGradient((185 * borderWidth) / 2, (63 + 1) * borderHeight, (185 * borderWidth) / 2, (63 + 18) * borderHeight, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        // The bottom row ends at 101.8 units rather than the usual 18-unit height, which keeps its
        // lower edge inside the 102-unit height. Its gradient still runs to 102 units.
        path.reset();
        path.moveTo(1 * borderWidth, (84 + 1) * borderHeight);
        path.lineTo(14 * borderWidth, (84 + 1) * borderHeight);
        // Bottom row layout: 1–14, 16–24, 26–34, a 38-unit-wide key 36–74, 76–84 and 86–99.
        path.lineTo(14 * borderWidth, 101.8f * borderHeight);
        path.lineTo(1 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient((14 * borderWidth) / 2, (84 + 1) * borderHeight, (14 * borderWidth) / 2, (84 + 18) * borderHeight, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        path.reset();
        path.moveTo(16 * borderWidth, (84 + 1) * borderHeight);
        path.lineTo(24 * borderWidth, (84 + 1) * borderHeight);
        path.lineTo(24 * borderWidth, 101.8f * borderHeight);
        path.lineTo(16 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient((40 * borderWidth) / 2, (84 + 1) * borderHeight, (40 * borderWidth) / 2, (84 + 18) * borderHeight, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        path.reset();
        path.moveTo(26 * borderWidth, (84 + 1) * borderHeight);
        path.lineTo(34 * borderWidth, (84 + 1) * borderHeight);
        path.lineTo(34 * borderWidth, 101.8f * borderHeight);
        path.lineTo(26 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient((60 * borderWidth) / 2, (84 + 1) * borderHeight, (60 * borderWidth) / 2, (84 + 18) * borderHeight, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        // This is the widest key, 38 units, and it takes the SPACE label.
        path.reset();
        path.moveTo(36 * borderWidth, (84 + 1) * borderHeight);
        path.lineTo(74 * borderWidth, (84 + 1) * borderHeight);
        path.lineTo(74 * borderWidth, 101.8f * borderHeight);
        path.lineTo(36 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient((110 * borderWidth) / 2, (84 + 1) * borderHeight, (110 * borderWidth) / 2, (84 + 18) * borderHeight, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        path.reset();
        path.moveTo(76 * borderWidth, (84 + 1) * borderHeight);
        path.lineTo(84 * borderWidth, (84 + 1) * borderHeight);
        path.lineTo(84 * borderWidth, 101.8f * borderHeight);
        path.lineTo(76 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient((160 * borderWidth) / 2, (84 + 1) * borderHeight, (160 * borderWidth) / 2, (84 + 18) * borderHeight, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        path.reset();
        path.moveTo(86 * borderWidth, (84 + 1) * borderHeight);
        path.lineTo(99 * borderWidth, (84 + 1) * borderHeight);
        path.lineTo(99 * borderWidth, 101.8f * borderHeight);
        path.lineTo(86 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient((185 * borderWidth) / 2, (84 + 1) * borderHeight, (185 * borderWidth) / 2, (84 + 18) * borderHeight, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

    }

    /**
     * Puts each label on a short horizontal path across its key's width. With CENTER alignment and
     * zero offsets the text is centred along that path, and the path's y is the baseline.
     * Baselines are 13, 34, 55, 76 and 97 units, inside the key rows drawn by drawKeyDesign().
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Single-character labels use the arguments (height, 10, 100) and word labels use (height,
        // 6, 100). The size is recomputed from the current height each frame.
        TextSizer.setScaledTextSize(height,10,100,textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Labels the ten top-row keys from "1" to "0", using the same 1 + 10k columns as the key
        // shapes.
        path.reset();
        path.moveTo(1 * borderWidth, 13 * borderHeight);
        path.lineTo(9 * borderWidth, 13 * borderHeight);
        // drawTextOnPath uses the current path at once, so the following reset() can reuse it.
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((11) * borderWidth, 13 * borderHeight);
        path.lineTo((19) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((21) * borderWidth, 13 * borderHeight);
        path.lineTo((29) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((31) * borderWidth, 13 * borderHeight);
        path.lineTo((39) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((41) * borderWidth, 13 * borderHeight);
        path.lineTo((49) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((51) * borderWidth, 13 * borderHeight);
        path.lineTo((59) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((61) * borderWidth, 13 * borderHeight);
        path.lineTo((69) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((71) * borderWidth, 13 * borderHeight);
        path.lineTo((79) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((81) * borderWidth, 13 * borderHeight);
        path.lineTo((89) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((91) * borderWidth, 13 * borderHeight);
        path.lineTo((99) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        // The second row carries Q to P across the same ten columns, with the baseline at 34
        // units.
        path.reset();
        path.moveTo((1) * borderWidth, (20 + 14) * borderHeight);
        path.lineTo((9) * borderWidth, (20 + 14) * borderHeight);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((11) * borderWidth, (20 + 14) * borderHeight);
        path.lineTo((19) * borderWidth, (20 + 14) * borderHeight);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((21) * borderWidth, (20 + 14) * borderHeight);
        path.lineTo((29) * borderWidth, (20 + 14) * borderHeight);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((31) * borderWidth, (20 + 14) * borderHeight);
        path.lineTo((39) * borderWidth, (20 + 14) * borderHeight);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((41) * borderWidth, (20 + 14) * borderHeight);
        path.lineTo((49) * borderWidth, (20 + 14) * borderHeight);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((51) * borderWidth, (20 + 14) * borderHeight);
        path.lineTo((59) * borderWidth, (20 + 14) * borderHeight);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((61) * borderWidth, (20 + 14) * borderHeight);
        path.lineTo((69) * borderWidth, (20 + 14) * borderHeight);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((71) * borderWidth, (20 + 14) * borderHeight);
        path.lineTo((79) * borderWidth, (20 + 14) * borderHeight);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((81) * borderWidth, (20 + 14) * borderHeight);
        path.lineTo((89) * borderWidth, (20 + 14) * borderHeight);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((91) * borderWidth, (20 + 14) * borderHeight);
        path.lineTo((99) * borderWidth, (20 + 14) * borderHeight);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        // The third row starts at 6 units, matching the half-key shift of its shapes, and carries
        // A to L.
        path.reset();
        path.moveTo((6) * borderWidth, (40 + 15) * borderHeight);
        path.lineTo((14) * borderWidth, (40 + 15) * borderHeight);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((16) * borderWidth, (40 + 15) * borderHeight);
        path.lineTo((24) * borderWidth, (40 + 15) * borderHeight);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((26) * borderWidth, (40 + 15) * borderHeight);
        path.lineTo((34) * borderWidth, (40 + 15) * borderHeight);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((36) * borderWidth, (40 + 15) * borderHeight);
        path.lineTo((44) * borderWidth, (40 + 15) * borderHeight);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((46) * borderWidth, (40 + 15) * borderHeight);
        path.lineTo((54) * borderWidth, (40 + 15) * borderHeight);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((56) * borderWidth, (40 + 15) * borderHeight);
        path.lineTo((64) * borderWidth, (40 + 15) * borderHeight);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((66) * borderWidth, (40 + 15) * borderHeight);
        path.lineTo((74) * borderWidth, (40 + 15) * borderHeight);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((76) * borderWidth, (40 + 15) * borderHeight);
        path.lineTo((84) * borderWidth, (40 + 15) * borderHeight);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((86) * borderWidth, (40 + 15) * borderHeight);
        path.lineTo((94) * borderWidth, (40 + 15) * borderHeight);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // Switches to the smaller size argument for the two word labels on the wide keys at each
        // end of the fourth row.
        TextSizer.setScaledTextSize(height,6,100,textPaint);

        path.reset();
        path.moveTo((1) * borderWidth, (63 + 13) * borderHeight);
        path.lineTo((14) * borderWidth, (63 + 13) * borderHeight);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);


        path.reset();
        path.moveTo((86) * borderWidth, (63 + 13) * borderHeight);
        path.lineTo((99) * borderWidth, (63 + 13) * borderHeight);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Restores the single-character size before Z to M. It must be reset here, because
        // textPaint keeps the last size set.
        TextSizer.setScaledTextSize(height,10,100,textPaint);

        path.reset();
        path.moveTo((16) * borderWidth, (63 + 13) * borderHeight);
        path.lineTo((24) * borderWidth, (63 + 13) * borderHeight);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((26) * borderWidth, (63 + 13) * borderHeight);
        path.lineTo((34) * borderWidth, (63 + 13) * borderHeight);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((36) * borderWidth, (63 + 13) * borderHeight);
        path.lineTo((44) * borderWidth, (63 + 13) * borderHeight);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((46) * borderWidth, (63 + 13) * borderHeight);
        path.lineTo((54) * borderWidth, (63 + 13) * borderHeight);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((56) * borderWidth, (63 + 13) * borderHeight);
        path.lineTo((64) * borderWidth, (63 + 13) * borderHeight);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((66) * borderWidth, (63 + 13) * borderHeight);
        path.lineTo((74) * borderWidth, (63 + 13) * borderHeight);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((76) * borderWidth, (63 + 13) * borderHeight);
        path.lineTo((84) * borderWidth, (63 + 13) * borderHeight);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        TextSizer.setScaledTextSize(height,6,100,textPaint);

        path.reset();
        // The bottom row's baseline is at 97 units, inside the 85–101.8 key band. The three word
        // labels are drawn first, at the smaller size.
        path.moveTo((1) * borderWidth, 97 * borderHeight);
        path.lineTo((14) * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((36) * borderWidth, 97 * borderHeight);
        path.lineTo((74) * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((86) * borderWidth, 97 * borderHeight);
        path.lineTo((99) * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        TextSizer.setScaledTextSize(height,10,100,textPaint);

        path.reset();
        path.moveTo((16) * borderWidth, 97 * borderHeight);
        path.lineTo((24) * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((26) * borderWidth, 97 * borderHeight);
        path.lineTo((34) * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((76) * borderWidth, 97 * borderHeight);
        path.lineTo((84) * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);

    }

    /**
     * Requests a redraw and returns true, so whenever Drawable.setLevel passes a new level the
     * picture is repainted, for example after setColor().
     */
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Changes the theme for every instance at once, since both fields are static. The value is
     * used as six hex digits without '#', for example "00FF00".
     */
    public static void setColor(String color) {
        CustomKeyboard2.themeColor = color;
        // colors[0] is rebuilt from the "#25" prefix and the new colour, and colors[1] is reset to
        // its default. A string that Color.parseColor cannot read makes the next draw() throw
        // IllegalArgumentException.
        colors = new String[]{ConcatTwo.concat("#25",color), "#4DFFFFFF"};
    }

}
