/*
 * Draws a staggered grid of small three-faced tiles over a black background, building each tile
 * from quadrilaterals in one reused path. The constructor fixes the color set and the sizes from
 * the content dimensions. onDraw walks nineteen rows from top to bottom and shifts every odd row
 * sideways by a sixth of the width. drawTile recolors fillPaint before each face, so the face
 * colors come from the calls inside it, not from the colors set in the constructor.
 */
package app.drawing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Tile grid path renderer. Draws rows of three-faced tiles, every other row
 * shifted sideways, on a black background.
 * Has 5 preset color sets.
 */
public class TileGridView2 extends BaseColorView {

    /**
     * Only index 0 is read in this class, always with an alpha prefix passed beside it to
     * ColorPaintUtils.applyHexColor. A custom color fills both slots.
     */
    public final String[] colorSets;

    public final Path tilePath;
    public final Paint fillPaint;
    public final Paint glowPaint;

    public BlurMaskFilter blurFilter;
    public final CornerPathEffect cornerEffect;

    /**
     * Also the loop bound for each row: cnt runs while cnt <= span, so a width of 1080 draws 1081
     * tiles per row, cellSize apart, starting at x = 0.
     */
    public final float span;
    /**
     * One third of the content width. It is both the spacing between tile anchors in a row and a
     * tile's full width, since the faces reach cellSize / 2 on each side of the anchor.
     */
    public final float cellSize;
    /**
     * One twenty-fifth of the content height. Tile faces are drawn at half, one and one-and-a-half
     * strokeWidths from the anchor.
     */
    public final float strokeWidth;
    /**
     * Recomputed in each onDraw as 1.5 * strokeWidth; content height 1000 gives strokeWidth 40 and
     * rows 60 apart.
     */
    public float rowSpacing;

    public TileGridView2(Context context, float contentWidth, float contentHeight,
                         int clr, String color, boolean glowEnabled) {
        super(context);

        // The custom color is used only when clr is -1 and color is non-null; otherwise an
        // out-of-range clr falls back to the first preset.
        if (clr == -1 && null != color) {
            colorSets = new String[] { color, color };
        } else {
            List<String[]> colors = getPossibleColorList();
            if (colors != null && clr >= 0 && clr < colors.size()) {
                colorSets = colors.get(clr);
            } else {
                colorSets = colors.get(0);
            }
        }

        span = contentWidth;
        // One sixtieth of the width, used for the stroke, the blur and the corner radius; width
        // 1080 gives 18.
        float unit = contentWidth / 60f;

        cellSize = contentWidth / 3f;
        strokeWidth = contentHeight / 25f;

        tilePath = new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(unit / 2f);
        // Glow chooses the alpha prefix #66 instead of #26; drawTile later sets fillPaint's color
        // itself before each face it draws.
        if (glowEnabled) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#66"), colorSets[0], fillPaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#26"), colorSets[0], fillPaint);
        }

        blurFilter = new BlurMaskFilter(unit * 3f, BlurMaskFilter.Blur.OUTER);
        // Corner radius unit * 10, which is 180 for width 1080; onDraw attaches it to glowPaint.
        cornerEffect = new CornerPathEffect(unit * 10f);

        // This filter is the one in effect after construction: radius unit * 2 (36 for width
        // 1080), in OUTER mode, which draws only the halo outside a shape.
        blurFilter = new BlurMaskFilter(unit * 2f, BlurMaskFilter.Blur.OUTER);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (glowEnabled) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#66"), colorSets[0], glowPaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#26"), colorSets[0], glowPaint);
        }
        glowPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a right face, a black left face and a top face in that order, so the top face lands
     * last over their shared edges. It takes cellSize and strokeWidth as parameters; onDraw passes
     * the fields.
     */
    public final void drawTile(float cellSize, float strokeWidth, float offsetX, float offsetY, Canvas canvas) {
        // Right face
        tilePath.reset();
        // Spans from the anchor's vertical edge to cellSize / 2 on the right; the right end sits
        // half a strokeWidth higher than the left.
        tilePath.moveTo(offsetX, offsetY - (strokeWidth / 2));
        tilePath.lineTo(offsetX, offsetY + (strokeWidth / 2));
        tilePath.lineTo(offsetX + (cellSize / 2), offsetY);
        tilePath.lineTo(offsetX + (cellSize / 2), offsetY - strokeWidth);
        tilePath.lineTo(offsetX, offsetY - (strokeWidth / 2));
        // The color is set just before this draw and switched to black right after, so the left
        // face inherits black without another call.
        ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colorSets[0], fillPaint);
        canvas.drawPath(tilePath, fillPaint);
        fillPaint.setColor(Color.parseColor("#000000"));

        // Left face, in black
        tilePath.reset();
        // Mirror image of the right face, sharing the anchor edge, filled in the black left by the
        // previous step.
        tilePath.moveTo(offsetX - (cellSize / 2), offsetY - strokeWidth);
        tilePath.lineTo(offsetX - (cellSize / 2), offsetY);
        tilePath.lineTo(offsetX, offsetY + (strokeWidth / 2));
        tilePath.lineTo(offsetX, offsetY - (strokeWidth / 2));
        canvas.drawPath(tilePath, fillPaint);

        // Top face
        ColorPaintUtils.applyHexColor(new StringBuilder("#26"), colorSets[0], fillPaint);
        // The top face uses alpha prefix #26, higher than the right face's #1A, so both faces show
        // the same hue at different strengths.
        tilePath.reset();
        // A diamond cellSize wide, lying between strokeWidth / 2 and 3 * strokeWidth / 2 above the
        // anchor.
        tilePath.moveTo(offsetX - (cellSize / 2), offsetY - strokeWidth);
        tilePath.lineTo(offsetX, offsetY - ((strokeWidth * 3) / 2));
        tilePath.lineTo(offsetX + (cellSize / 2), offsetY - strokeWidth);
        tilePath.lineTo(offsetX, offsetY - (strokeWidth / 2));
        tilePath.lineTo(offsetX - (cellSize / 2), offsetY - strokeWidth);
        canvas.drawPath(tilePath, fillPaint);
    }

    @Override
    public boolean isAnimated() { return true; }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        // Entries 0 and 1 are identical, so clr 0 and clr 1 look the same. Only the first string
        // of each set is read in this class.
        colors.add(new String[]{"3CA55C", "4D3CA55C", "000000"});
        colors.add(new String[]{"3CA55C", "4D3CA55C", "000000"});
        colors.add(new String[]{"81CDC2", "4D3CA55C", "000000"});
        colors.add(new String[]{"FFFFFF", "4D3CA55C", "000000"});
        colors.add(new String[]{"ad1a53", "4D3CA55C", "000000"});
        return colors;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The black background replaces the previous frame. glowPaint gets its mask filter and
        // corner effect again on each draw.
        canvas.drawColor(Color.parseColor("#000000"));
        glowPaint.setMaskFilter(blurFilter);
        glowPaint.setPathEffect(cornerEffect);

        rowSpacing = strokeWidth + (strokeWidth / 2f);

        // Row 0
        for (int cnt = 0; cnt <= span; cnt++) {
            // Even rows start at x = 0, and odd rows add span / 6, which equals cellSize / 2, so
            // each odd-row tile sits midway between two tiles of the row above. Each row's y is
            // rowSpacing times the row index.
            drawTile(cellSize, strokeWidth, cellSize * cnt, 0, canvas);
        }
        // Row 1 (offset by 1/6 of span)
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cnt * cellSize + (span / 6f), rowSpacing, canvas);
        }
        // Row 2
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cellSize * cnt, rowSpacing + rowSpacing, canvas);
        }
        // Row 3 (offset)
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cnt * cellSize + (span / 6f), rowSpacing * 3f, canvas);
        }
        // Row 4
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cellSize * cnt, rowSpacing * 4f, canvas);
        }
        // Row 5 (offset)
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cnt * cellSize + (span / 6f), rowSpacing * 5f, canvas);
        }
        // Row 6
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cellSize * cnt, rowSpacing * 6f, canvas);
        }
        // Row 7 (offset)
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cnt * cellSize + (span / 6f), rowSpacing * 7f, canvas);
        }
        // Row 8
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cellSize * cnt, rowSpacing * 8f, canvas);
        }
        // Row 9 (offset)
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cnt * cellSize + (span / 6f), rowSpacing * 9f, canvas);
        }
        // Row 10
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cellSize * cnt, rowSpacing * 10f, canvas);
        }
        // Row 11 (offset)
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cnt * cellSize + (span / 6f), rowSpacing * 11f, canvas);
        }
        // Row 12
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cellSize * cnt, rowSpacing * 12f, canvas);
        }
        // Row 13 (offset)
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cnt * cellSize + (span / 6f), rowSpacing * 13f, canvas);
        }
        // Row 14
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cellSize * cnt, rowSpacing * 14f, canvas);
        }
        // Row 15 (offset)
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cnt * cellSize + (span / 6f), rowSpacing * 15f, canvas);
        }
        // Row 16
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cellSize * cnt, rowSpacing * 16f, canvas);
        }
        // Row 17 (offset)
        for (int cnt = 0; cnt <= span; cnt++) {
            drawTile(cellSize, strokeWidth, cnt * cellSize + (span / 6f), rowSpacing * 17f, canvas);
        }
        // Row 18
        for (int cnt = 0; cnt <= span; cnt++) {
            // Row 18 is anchored at 27 strokeWidths, which is 1.08 times the content height. Only
            // its faces that reach upward, by up to 1.5 strokeWidths, can fall inside that height.
            drawTile(cellSize, strokeWidth, cellSize * cnt, rowSpacing * 18f, canvas);
        }
    }
}
