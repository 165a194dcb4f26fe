/*
 * Draws a fixed keyboard picture as an opaque Android Drawable, with every position scaled from
 * its bounds: the width is split into 100 units and the height into 102. draw() paints a black
 * background, a thin grid, a scatter of dotted circles and four hexagons. It then calls
 * drawKeyDesign() for five rows of outlined keys, shaped as polygons or rounded rectangles and
 * filled with theme-to-white gradients, and getKeys() for their labels when the instance was built
 * with true. The unit sizes are fields set by draw() and read by both helpers, which only draw()
 * calls. The static themeColor and colors, changed through setColor(), are shared by all
 * instances.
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

public class CustomKeyboard22 extends Drawable {

    private float width;
    private float height;
    /**
     * Horizontal layout unit, one hundredth of the bounds width, recomputed on every draw; the key
     * columns are laid out in steps of ten of these units.
     */
    private float borderWidth;
    /**
     * Vertical layout unit, the bounds height divided by 102, so the bottom keys that end at 101.8
     * units stay just inside the bounds.
     */
    private float borderHeight;
    private final Paint paint;
    private final TextPaint textPaint;
    private LinearGradient linearGradient;
    private final Paint paintBlur;
    private final PolygonPath drawMyShape;
    private final CornerPathEffect cornerPathEffect;
    private Paint paintFill;
    /**
     * Only the boolean constructor sets this; with the no-argument constructor it stays false and
     * getKeys() is never run, so only the key outlines are drawn.
     */
    private boolean isLoadStaticData;
    /**
     * Index 0 colours the grid lines on each draw and the dot fills at construction time; index 1
     * colours the dot outlines on each draw.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    private Path path;
    /**
     * Hex digits without a leading '#'; every use adds the '#' or an alpha prefix itself before
     * parsing.
     */
    private static String themeColor = "00ff00";

    /**
     * Builds the paints and shapes once so draw() allocates only the gradients; paintBlur takes
     * colors[0] here, so a later setColor() does not reach the dot fills of an instance that
     * already exists.
     */
    public CustomKeyboard22() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlur.setColor(Color.parseColor(colors[0]));
        paintBlur.setStyle(Paint.Style.FILL);
        drawMyShape = new PolygonPath();
        cornerPathEffect = new CornerPathEffect(15);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Same setup as the no-argument constructor, plus the flag that makes draw() also paint the
     * key labels.
     */
    public CustomKeyboard22(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
        paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlur.setColor(Color.parseColor(colors[0]));
        paintBlur.setStyle(Paint.Style.FILL);
        drawMyShape = new PolygonPath();
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Steps run back to front: grid, dots, hexagons, key outlines, then labels, so each later
     * layer is painted over the earlier ones.
     */
    @Override
    public void draw(Canvas canvas) {
        // Fills the whole canvas first, which is what lets getOpacity() report OPAQUE.
        canvas.drawColor(Color.BLACK);
        Rect bound = getBounds();
        width = bound.width();
        height = bound.height();
        // Example: bounds of 1000 x 510 give borderWidth 10 and borderHeight 5; all the traced
        // numbers below use these values.
        borderWidth = width / 100;
        borderHeight = height / 102;
        paint.setStrokeWidth(borderWidth / 10);
        // The previous draw leaves a gradient shader and the corner path effect on this paint (set
        // at the end of drawKeyDesign), so both are cleared before the grid is stroked.
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor(colors[0]));
        // paintFill is rebuilt from paint on every draw, after paint has been given this frame's
        // stroke width and colour, and then gets its own colour.
        paintFill = PaintFactory.createPaint(paint, Paint.Style.STROKE, 1);
        paintFill.setMaskFilter(null);
        paintFill.setColor(Color.parseColor(colors[1]));
        // This local shadows the field: the grid step is borderWidth in both directions, and
        // this.height is still the full bounds height.
        float height = this.borderWidth;
        path.reset();
        // background grid, spaced by borderWidth in both directions
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i * height);
            path.lineTo(width, i * height);
            canvas.drawPath(path, paint);
        }
        // 60 vertical lines run the full bounds height; with borderWidth 10 they sit at x = 0, 10,
        // ..., 590.
        for (int i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(i * height, 0);
            path.lineTo(i * height, this.height);
            canvas.drawPath(path, paint);
        }
        // Each dot is a filled circle of radius borderWidth/4 in paintBlur, inside an outline of
        // radius borderWidth/2 in paintFill; positions are in borderWidth units, e.g. (7, 10) is
        // (70, 100) with the example bounds.
        float cx = this.borderWidth * 7;
        float cy = this.borderWidth * 10;
        canvas.drawCircle(cx, cy, this.borderWidth / 4, paintBlur);
        canvas.drawCircle(cx, cy, this.borderWidth / 2, paintFill);
        cx = this.borderWidth * 5;
        cy = this.borderWidth * 20;
        canvas.drawCircle(cx, cy, this.borderWidth / 4, paintBlur);
        canvas.drawCircle(cx, cy, this.borderWidth / 2, paintFill);
        cx = this.borderWidth * 20;
        cy = this.borderWidth * 3;
        canvas.drawCircle(cx, cy, this.borderWidth / 4, paintBlur);
        canvas.drawCircle(cx, cy, this.borderWidth / 2, paintFill);
        cx = this.borderWidth * 32;
        cy = this.borderWidth * 13;
        canvas.drawCircle(cx, cy, this.borderWidth / 4, paintBlur);
        canvas.drawCircle(cx, cy, this.borderWidth / 2, paintFill);
        cx = this.borderWidth * 39;
        cy = this.borderWidth * 29;
        canvas.drawCircle(cx, cy, this.borderWidth / 4, paintBlur);
        canvas.drawCircle(cx, cy, this.borderWidth / 2, paintFill);
        cx = this.borderWidth * 24;
        cy = this.borderWidth * 17;
        canvas.drawCircle(cx, cy, this.borderWidth / 4, paintBlur);
        canvas.drawCircle(cx, cy, this.borderWidth / 2, paintFill);
        cx = this.borderWidth * 14;
        cy = this.borderWidth * 25;
        canvas.drawCircle(cx, cy, this.borderWidth / 4, paintBlur);
        canvas.drawCircle(cx, cy, this.borderWidth / 2, paintFill);
        cx = this.borderWidth * 37;
        cy = this.borderWidth * 11;
        canvas.drawCircle(cx, cy, this.borderWidth / 4, paintBlur);
        canvas.drawCircle(cx, cy, this.borderWidth / 2, paintFill);
        cx = this.borderWidth * 42;
        cy = this.borderWidth * 22;
        canvas.drawCircle(cx, cy, this.borderWidth / 4, paintBlur);
        canvas.drawCircle(cx, cy, this.borderWidth / 2, paintFill);
        cx = this.borderWidth * 48;
        cy = this.borderWidth * 15;
        canvas.drawCircle(cx, cy, this.borderWidth / 4, paintBlur);
        canvas.drawCircle(cx, cy, this.borderWidth / 2, paintFill);
        cx = this.borderWidth * 19;
        cy = this.borderWidth * 15;
        // This last dot is drawn larger than the other nine: fill radius borderWidth/2 and outline
        // radius 3/4 borderWidth.
        canvas.drawCircle(cx, cy, this.borderWidth /  2, paintBlur);
        canvas.drawCircle(cx, cy, this.borderWidth * 3 /  4, paintFill);
        // Thicker stroke for the hexagons than the borderWidth/10 used by the grid.
        paint.setStrokeWidth(borderWidth / 6);
        // decorative hexagons
        PolygonPath polygonPath = ColorPainter.applyColor(new StringBuilder("#35"), themeColor, paint);
        // The "#35" prefix and themeColor go to ColorPainter together with paint; build() is then
        // reused four times on the returned shape, with centres at (14, 15), (22, 20), (14, 25)
        // and (22, 10) borderWidth units, size 5 units and 6 sides.
        polygonPath.build(borderWidth * 14, borderWidth * 15, borderWidth * 5, 6);
        canvas.drawPath(polygonPath.path, paint);
        polygonPath.build(borderWidth * 22, borderWidth * 20, borderWidth * 5, 6);
        canvas.drawPath(polygonPath.path, paint);
        polygonPath.build(borderWidth * 14, borderWidth * 25, borderWidth * 5, 6);
        canvas.drawPath(polygonPath.path, paint);
        polygonPath.build(borderWidth * 22, borderWidth * 10, borderWidth * 5, 6);
        canvas.drawPath(polygonPath.path, paint);

        // drawKeyDesign() restyles paint (stroke, shader, path effect), so nothing later in this
        // method may rely on the earlier paint settings.
        drawKeyDesign(canvas);
        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Draws each label on a short horizontal path spanning its key; with CENTER alignment the text
     * sits at the middle of that path. Example: "1" uses the path from borderWidth 1 to 9 at
     * borderHeight 13, so it is centred at x = 5 units, the same x as the first octagon key, just
     * below that key's centre at 9.5.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Here height is the field holding the full bounds height, not borderHeight; 10f is the
        // size used for single-character labels.
        TextSizer.setScaledTextSize(height, 10f, 100f, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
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

        // Second row: the same x spans as the digits, one step lower at borderHeight 34, under
        // octagon centres at 30.5.
        path.reset();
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

        // Third row: nine keys shifted half a step right, spans 6–14 up to 86–94, centres 10 to
        // 90, matching the nine octagons drawn from i = 6.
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

        // Multi-letter labels use the smaller 6f size so they fit inside the wider rectangular
        // keys; the size is set back to 10f before the next single characters.
        TextSizer.setScaledTextSize(height, 6f, 100f, textPaint);

        path.reset();
        // CAPS and DEL span units 1–14 and 86–99, the same x ranges as the rounded rectangles
        // drawn for row four in drawKeyDesign().
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Back to the single-character size for Z to M, whose spans 16–24 to 76–84 centre over the
        // seven octagons drawn from i = 16.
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

        TextSizer.setScaledTextSize(height, 6f, 100f, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        // SPACE spans units 36–74, matching the wide rounded rectangle in the bottom row.
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // The last three labels, "#", "," and ".", sit over the bottom-row octagons centred at 20,
        // 30 and 80 units.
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

    /**
     * Any level change triggers a full redraw; the level value itself is not used by draw(), and
     * returning true reports that the drawable changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Matches the black fill that starts every draw(), which covers the whole canvas.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }


    /**
     * Draws the key outlines in five rows. Each key gets its own LinearGradient from themeColor to
     * white, running from the key's left edge at the row top to the key centre; MIRROR tiling
     * reflects the colours back past the centre. Eight-sided keys come from
     * drawMyShape.build(centreX, centreY, 8 * borderHeight, 8), and the wider keys are closed
     * rectangles with rounded corners.
     */
    private void drawKeyDesign(Canvas canvas) {

        // These locals shadow the fields, so width and height in this method are the layout units
        // borderWidth and borderHeight, not the bounds size.
        float height = this.borderHeight;
        float width = this.borderWidth;

        // Key outlines use a quarter-unit stroke, thicker than the grid and hexagon strokes drawn
        // earlier in draw().
        paint.setStrokeWidth(width / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        // Applies the theme colour to paint before any shader is set; each key below then assigns
        // a gradient shader before it is drawn.
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);

        // first row of octagon keys
        for(int i = 1; i <= 100; i = i + 10) {
            // Example with borderWidth 10 and borderHeight 5: for i = 1 the gradient runs from
            // (10, 5) to the key centre (50, 47.5). i = 1, 11, ..., 91 gives ten keys centred at
            // 5, 15, ..., 95 units.
            linearGradient = new LinearGradient(i * width, height, (i + 4) * width, 19 * height / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            // The shape object is rebuilt in place for every key, so its path must be drawn before
            // the next build() call overwrites it.
            drawMyShape.build((i + 4) * width, 19 * height / 2, height * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
        }

        // second row of octagon keys
        for(int i = 1; i <= 100; i = i + 10) {
            linearGradient = new LinearGradient(i * width, 22 * height, (i + 4) * width, 61 * height / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            drawMyShape.build((i + 4) * width, 61 * height / 2, height * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
        }

        paint.setShader(null);

        // third row of octagon keys
        for(int i = 6; i <= 90; i = i + 10) {
            // Third row: i = 6, 16, ..., 86 gives nine keys centred at 10 to 90 units, at 51.5
            // borderHeight.
            linearGradient = new LinearGradient(i * width, 43 * height, (i + 4) * width, 103 * height / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            drawMyShape.build((i + 4) * width, 103 * height / 2, height * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
        }

        // CAPS key rectangle, units 1–14 across and 64–81 down; its gradient ends at its centre
        // (7.5, 72.5).
        path.reset();
        path.moveTo(width, height * 64);
        path.lineTo(width * 14, height * 64);
        path.lineTo(width * 14, height * 81);
        path.lineTo(width, height * 81);
        path.close();

        linearGradient = new LinearGradient(width, height * 64, width * 15 / 2, height * 145 / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        // The corner path effect rounds the rectangle's corners and stays on paint until it is
        // cleared, so it is set back to null before the next octagons.
        paint.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);

        paint.setPathEffect(null);

        // i = 16, 26, ..., 76 gives seven octagons centred at 20 to 80 units, between the two
        // row-four rectangles.
        for(int i = 16; i <= 85; i = i + 10) {
            linearGradient = new LinearGradient(i * width, 64 * height, (i + 4) * width, 145 * height / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            drawMyShape.build((i + 4) * width, 145 * height / 2, height * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
        }

        // DEL key rectangle, units 86–99 across; the corner effect is re-applied just below
        // because the octagon loop cleared it.
        path.reset();
        path.moveTo(width * 86, height * 64);
        path.lineTo(width * 99, height * 64);
        path.lineTo(width * 99, height * 81);
        path.lineTo(width * 86, height * 81);
        path.close();

        linearGradient = new LinearGradient(width * 86, height * 64, width * 185 / 2, height * 145 / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);

        // Bottom row starts 4 units below row four and ends at 101.8, inside the 102 units of the
        // bounds height; this is the DONE key, and the corner effect carries over from DEL.
        path.reset();
        path.moveTo(width, height * 85);
        path.lineTo(width * 14, height * 85);
        path.lineTo(width * 14, height * 101.8f);
        path.lineTo(width, height * 101.8f);
        path.close();

        // Gradient ends at the DONE key's centre, (7.5, 93.4) units.
        linearGradient = new LinearGradient(width, height * 85, width * 15 / 2, height * 186.8f / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        paint.setPathEffect(null);

        // Two bottom-row octagons centred at 20 and 30 units, under the "#" and "," labels, drawn
        // with the corner effect cleared.
        linearGradient = new LinearGradient(width * 16, height * 85, width * 40 / 2, height * 186.8f / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        drawMyShape.build(width * 20, height * 186.8f / 2, height * 8, 8);
        canvas.drawPath(drawMyShape.path, paint);

        linearGradient = new LinearGradient(width * 26, height * 85, width * 60 / 2, height * 186.8f / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        drawMyShape.build(width * 30, height * 186.8f / 2, height * 8, 8);
        canvas.drawPath(drawMyShape.path, paint);

        // Wide SPACE rectangle from 36 to 74 units; its gradient ends at its centre, x = 55.
        path.reset();
        path.moveTo(width * 36, height * 85);
        path.lineTo(width * 74, height * 85);
        path.lineTo(width * 74, height * 101.8f);
        path.lineTo(width * 36, height * 101.8f);
        path.close();

        linearGradient = new LinearGradient(width * 36, height * 85, width * 110 / 2, height * 186.8f / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);

        // Last octagon at 80 units, under the "." label; the path effect is cleared first because
        // SPACE left it on.
        linearGradient = new LinearGradient(width * 76, height * 85, width * 160 / 2, height * 186.8f / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        paint.setPathEffect(null);
        drawMyShape.build(width * 80, height * 186.8f / 2, height * 8, 8);
        canvas.drawPath(drawMyShape.path, paint);

        path.reset();
        path.moveTo(width * 86, height * 85);
        path.lineTo(width * 99, height * 85);
        path.lineTo(width * 99, height * 101.8f);
        path.lineTo(width * 86, height * 101.8f);
        path.close();

        // ENTER key gradient ends at the key centre (92.5, 93.4); paint keeps this shader and the
        // corner effect after the method returns, and draw() clears them at the start of the next
        // frame.
        linearGradient = new LinearGradient(width * 86, height * 85, width * 185 / 2, height * 186.8f / 2, ColorCodec.parseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);

    }

    /**
     * Changes the static theme for every instance; the new values are read on each later draw,
     * except the dot fill colour, which is read only when an instance is constructed.
     */
    public static void setColor(String color) {
        themeColor = color;
        // Only colors[0] is rebuilt from the new colour with a "#25" prefix; colors[1] is set to
        // the same constant it started with.
        colors = new String[]{ConcatTwo.concat("#25", color), "#4DFFFFFF"};
    }

}
