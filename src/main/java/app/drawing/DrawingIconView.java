/*
 * Draws a mostly mirrored line-art icon on a black background, scaled to the width and height
 * given at construction. The constructor picks a colour set, either one raw colour string or an
 * entry from the built-in palette, and precomputes every offset as a fixed fraction of the height
 * or of a width unit equal to one thirtieth of the width. onDraw reuses one Paint and one Path for
 * all shapes. For each shape it resets the path, builds it from those offsets, and draws it,
 * switching the paint between fill and stroke styles and between two stroke widths. Right-hand
 * pieces mirror left-hand ones by replacing x with width minus x.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * View that paints one icon whose geometry is fixed when the object is built; the size and colour
 * cannot change afterwards because every field is final.
 */
public class DrawingIconView extends BaseColorView {
    /**
     * Size the geometry was computed for; onDraw also reads these directly to mirror shapes and
     * for two inline height fractions.
     */
    public final float width;
    public final float height;

    /**
     * Shared across every shape in onDraw, so each shape must set style, colour and stroke width
     * before drawing rather than relying on defaults.
     */
    public final Paint pen;
    /**
     * Reused for every shape; onDraw calls reset before building each new shape, otherwise
     * segments from the previous shape would be drawn again.
     */
    public final Path path;

    /**
     * Chooses which of two colour prefixes onDraw passes to applyHexColor together with the first
     * colour entry.
     */
    public final boolean outline;

    /**
     * Colour set for this icon; onDraw only ever reads index 0.
     */
    public final String[] colorArr;

    /**
     * Height-derived offsets; the names do not match their divisors, so always check the
     * constructor for the actual fraction. For example, s1h is h / 2 and s1h1 is h / 6.
     */
    public final float s1h;
    public final float s1h1;
    public final float s1h2;
    public final float s1h6;
    public final float s1h20;
    public final float s1h8;
    public final float s1h400;
    public final float s1h80;
    public final float s1h60;
    public final float s1h120;
    public final float s1h25;
    public final float s1h17;
    public final float s1h14;
    public final float s1hdiv40;
    public final float s1hdiv10;
    public final float s1hdiv8;
    public final float s1hdiv12;
    public final float s1hdiv9;
    public final float s1hdiv3;
    public final float s1hdiv5;
    public final float s1hdiv50;

    /**
     * Width-derived offsets, mostly multiples of the width unit w / 30; s1wunit3 and s1wunit4 are
     * a quarter and a half of the full width.
     */
    public final float s1wunit3;
    public final float s1wunit4;
    public final float s1wunit5;
    public final float s1wunit3div2;
    public final float s1wunit4div3;
    public final float s1wunit7div2;
    public final float s1wunit4div3_2u;
    public final float s1wunitx3;
    public final float s1wunitdiv5;
    public final float s1wunitdiv10;

    /**
     * Further multiples of the width unit, used mainly for the side blocks and outer pieces.
     */
    public final float s1pas2unit5;
    public final float s1pas10unit;
    public final float s1pas1unit;
    public final float s1pas2unit;
    public final float s1pas3unit;
    public final float s1pas2unit3;

    public DrawingIconView(Context context,
                           float w,
                           float h,
                           final int colorIndex,
                           final String rawColor,
                           boolean drawOutline) {
        super(context);
        // A colorIndex of -1 with a non-null raw colour bypasses the palette and wraps that single
        // string as the whole colour set.
        if (colorIndex == -1 && rawColor != null) {
            colorArr = new String[1];
            colorArr[0] = rawColor;
        } else {
            // The palette is rebuilt on each call, so this constructor gets a fresh list. An index
            // outside the list falls back to entry 0. For example, colorIndex 7 with five entries
            // gives entry 0, as does -1 with a null raw colour.
            List<String[]> colors = getPossibleColorList();
            if (colors != null && colorIndex >= 0 && colorIndex < colors.size())
                colorArr = colors.get(colorIndex);
            else
                colorArr = colors.get(0);
        }

        width = w;
        height = h;
        outline = drawOutline;

        // Base horizontal unit. For example, w = 300 gives a unit of 10, so s1wunit3div2 is 20,
        // s1pas10unit is 25 and s1pas1unit is 40.
        float unitWidth = w / 30f;

        /*
         * offsets
         */
        s1h = h / 2f;
        s1h1 = h / 6f;
        s1h2 = h / 4f;
        s1h6 = h / 20f;
        s1h20 = h / 60f;
        s1h8 = h / 25f;
        s1h400 = h / 250f;
        s1h80 = h / 15f;
        s1h60 = h / 80f;
        s1h120 = h / 30f;
        s1h25 = h / 100f;
        s1h17 = h / 120f;
        s1h14 = h / 17f;
        s1hdiv40 = h / 40f;
        s1hdiv10 = h / 10f;
        s1hdiv8 = h / 8f;
        s1hdiv12 = h / 12f;
        s1hdiv9 = h / 9f;
        s1hdiv3 = h / 3f;
        s1hdiv5 = h / 5f;
        s1hdiv50 = h / 50f;
        s1wunit3 = w / 4f;
        s1wunit4 = w / 2f;
        s1wunit5 = unitWidth;
        s1wunit3div2 = unitWidth * 2f;
        s1wunit4div3 = unitWidth / 3f;
        // Unlike its neighbours, this value is derived from the height, not the width unit.
        s1wunit7div2 = h / 14f;
        s1wunit4div3_2u = unitWidth * 3f / 2f;
        s1wunitx3 = unitWidth * 3f;
        s1wunitdiv5 = unitWidth / 5f;
        s1wunitdiv10 = unitWidth / 10f;
        s1pas2unit5 = unitWidth / 2f;
        s1pas10unit = unitWidth * 5f / 2f;
        s1pas1unit = unitWidth * 4f;
        s1pas2unit = unitWidth * 4f / 3f;
        s1pas3unit = unitWidth * 3f / 4f;
        s1pas2unit3 = unitWidth * 7f / 2f;

        // Anti-aliasing is set once here and kept for every shape drawn in onDraw.
        pen = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> possibleColors = new LinkedList<>();
        possibleColors.add(new String[]{"FF8888", "ffffff", "000000"});
        possibleColors.add(new String[]{"3CA55C", "ffffff", "000000"});
        possibleColors.add(new String[]{"81CDC2", "ffffff", "000000"});
        possibleColors.add(new String[]{"FFFFFF", "22160A", "000000"});
        possibleColors.add(new String[]{"ad1a53", "a29499", "000000"});
        return possibleColors;
    }

    @Override
    public boolean isAnimated() {
        // Reports true unconditionally, whatever the colour or outline setting.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas first so every shape below is painted over a solid black
        // background.
        canvas.drawColor(Color.BLACK);
        pen.setTextAlign(Paint.Align.CENTER);
        if (outline) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#59"), colorArr[0], pen);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colorArr[0], pen);
        }

        pen.setStyle(Paint.Style.FILL);

        // Default stroke width, one twelfth of the width unit; with w = 300 that is about 0.83. It
        // is restored after the thicker stripe pass below.
        final float paddingStroke = s1wunit5 / 12f;
        pen.setStrokeWidth(paddingStroke);

        // central body
        path.reset();
        // Central body: a curved top edge bulging upward by s1h80, straight sides from s1h - s1h1
        // to s1h + s1h1, and a pointed bottom centred on the vertical midline.
        path.moveTo(s1wunit3 + s1wunit3div2, s1h - s1h1);
        path.quadTo(s1wunit4, s1h - s1h1 - s1h80,
                width - s1wunit3 - s1wunit3div2, s1h - s1h1);
        path.lineTo(width - s1wunit3 - s1wunit3div2, s1h + s1h1);
        path.lineTo(s1wunit4 + s1wunit3div2, s1h + s1h1 + s1h6);
        path.lineTo(s1wunit4 - s1wunit3div2, s1h + s1h1 + s1h6);
        path.lineTo(s1wunit3 + s1wunit3div2, s1h + s1h1);
        path.lineTo(s1wunit3 + s1wunit3div2, s1h - s1h1);
        canvas.drawPath(path, pen);

        if (outline) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#59"), colorArr[0], pen);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colorArr[0], pen);
        }
        pen.setStyle(Paint.Style.STROKE);
        pen.setStyle(Paint.Style.FILL);

        if (outline) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#59"), colorArr[0], pen);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colorArr[0], pen);
        }

        // left inner edge
        path.reset();
        // Narrow strip along the inside of the body's left side, closed by a curve back to its
        // starting point.
        path.moveTo(s1wunit3 + s1wunit3div2, s1h - s1h1 + s1h60);
        path.lineTo(s1wunit3 + s1wunit3div2, s1h + s1h1);
        path.lineTo(s1wunit3 + s1wunit4div3, s1h + s1h1);
        path.lineTo(s1wunit3 + s1wunit4div3, s1h - s1h1 + s1h120);
        path.quadTo(s1wunit5 + s1wunit3 + s1wunit4div3, s1h - s1h1 + s1h20,
                s1wunit3 + s1wunit3div2, s1h - s1h1 + s1h60);
        // Each piece is filled and then stroked with the same path and colour, and the style is
        // returned to FILL so the next piece starts from a known state.
        canvas.drawPath(path, pen);

        pen.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, pen);
        pen.setStyle(Paint.Style.FILL);

        // right inner edge, mirrored
        path.reset();
        // Same strip as the left inner edge with each x replaced by width minus x.
        path.moveTo(width - s1wunit3 - s1wunit3div2, s1h - s1h1 + s1h60);
        path.lineTo(width - s1wunit3 - s1wunit3div2, s1h + s1h1);
        path.lineTo(width - s1wunit3 - s1wunit4div3, s1h + s1h1);
        path.lineTo(width - s1wunit3 - s1wunit4div3, s1h - s1h1 + s1h120);
        path.quadTo(width - s1wunit3 - s1wunit5 - s1wunit4div3, s1h - s1h1 + s1h20,
                width - s1wunit3 - s1wunit3div2, s1h - s1h1 + s1h60);
        canvas.drawPath(path, pen);

        pen.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, pen);
        pen.setStyle(Paint.Style.FILL);

        // right side block
        path.reset();
        // Rectangle from just inside the body's right edge out to s1pas10unit beyond the
        // quarter-width line, spanning the same height as the body.
        path.moveTo(width - s1wunit3 - s1wunit4div3, s1h + s1h1);
        path.lineTo(width - s1wunit3 + s1pas10unit, s1h + s1h1);
        path.lineTo(width - s1wunit3 + s1pas10unit, s1h - s1h1);
        path.lineTo(width - s1wunit3 - s1wunit4div3, s1h - s1h1);
        path.lineTo(width - s1wunit3 - s1wunit4div3, s1h + s1h1);
        canvas.drawPath(path, pen);

        pen.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, pen);
        pen.setStyle(Paint.Style.FILL);

        // left side block
        path.reset();
        // Mirror of the right side block, extending outward to the left of the quarter-width line.
        path.moveTo(s1wunit3 + s1wunit4div3, s1h + s1h1);
        path.lineTo(s1wunit3 - s1pas10unit, s1h + s1h1);
        path.lineTo(s1wunit3 - s1pas10unit, s1h - s1h1);
        path.lineTo(s1wunit3 + s1wunit4div3, s1h - s1h1);
        path.lineTo(s1wunit3 + s1wunit4div3, s1h + s1h1);
        canvas.drawPath(path, pen);

        pen.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, pen);
        pen.setStyle(Paint.Style.FILL);

        // left outer piece
        path.reset();
        // Outer piece: its outer edge rises higher (to s1h - s1h2) than its inner edge (to s1h +
        // s1h120), so the top slopes down toward the body.
        path.moveTo(s1wunit3 - s1pas10unit, s1h + s1h1);
        path.lineTo(s1wunit3 - s1pas1unit, s1h + s1h1);
        path.lineTo(s1wunit3 - s1pas1unit, s1h - s1h2);
        path.lineTo(s1wunit3 - s1pas10unit, s1h + s1h120);
        path.lineTo(s1wunit3 - s1pas10unit, s1h + s1h1);
        canvas.drawPath(path, pen);

        pen.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, pen);
        pen.setStyle(Paint.Style.FILL);

        // right outer piece, mirrored
        path.reset();
        // Mirror of the left outer piece around the vertical midline.
        path.moveTo(width - s1wunit3 + s1pas10unit, s1h + s1h1);
        path.lineTo(width - s1wunit3 + s1pas1unit, s1h + s1h1);
        path.lineTo(width - s1wunit3 + s1pas1unit, s1h - s1h2);
        path.lineTo(width - s1wunit3 + s1pas10unit, s1h + s1h120);
        path.lineTo(width - s1wunit3 + s1pas10unit, s1h + s1h1);
        canvas.drawPath(path, pen);

        pen.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, pen);
        pen.setStyle(Paint.Style.FILL);

        ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colorArr[0], pen);
        pen.setColor(Color.parseColor("#FFFFFF"));
        pen.setStyle(Paint.Style.STROKE);

        // The colour applied here is the one the following detail paths use, and the style stays
        // STROKE, so these paths are drawn as lines only.
        if (outline) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#59"), colorArr[0], pen);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colorArr[0], pen);
        }

        // outlined details, drawn with stroke style
        path.reset();
        // Zigzag across the lower body that meets the midline at its top and bottom; sideY is
        // shared so both sides' middle points sit at the same height.
        path.moveTo(s1wunit4, s1h + s1h25 + s1h1 + s1h25);
        path.lineTo(s1wunit4 - s1wunit3div2, s1h + s1h1 + s1h6);
        float sideY = s1h + s1h25 + s1h1 - s1h60 + s1h17;
        path.lineTo(s1wunit3 + s1wunitx3, sideY);
        path.lineTo(s1wunit3 + s1wunit3div2, s1h + s1h25 + s1h20 + s1h17);
        path.lineTo(s1wunit4, s1h + s1h25 - s1h25 + s1h17);
        path.lineTo(width - s1wunit3 - s1wunit3div2, s1h + s1h25 + s1h20 + s1h17);
        path.lineTo(width - s1wunit3 - s1wunitx3, sideY);
        path.lineTo(width - s1wunit4 + s1wunit3div2, s1h + s1h1 + s1h6);
        path.lineTo(s1wunit4, s1h + s1h25 + s1h1 + s1h60);
        path.lineTo(s1wunit4, s1h + s1h25 - s1h25 + s1h17);
        canvas.drawPath(path, pen);

        path.reset();
        // Chevron whose peak sits on the midline just above centre, joining the tops of the two
        // body sides.
        path.moveTo(s1wunit3 + s1wunit3div2, s1h + s1h25 + s1h20);
        path.lineTo(s1wunit3 + s1wunit3div2, s1h + s1h20);
        path.lineTo(s1wunit4, s1h - s1h25);
        path.lineTo(width - s1wunit3 - s1wunit3div2, s1h + s1h20);
        path.lineTo(width - s1wunit3 - s1wunit3div2, s1h + s1h25 + s1h20);
        canvas.drawPath(path, pen);

        path.reset();
        // Second chevron drawn s1h60 above the first; the helper calls add the middle points on
        // each side of the midline.
        path.moveTo(s1wunit3 + s1wunit3div2, s1h + s1h25 + s1h20 - s1h60);
        path.lineTo(s1wunit3 + s1wunit3div2, s1h + s1h20 - s1h60);
        PathUtils2.lineToFlipped(s1h, s1h25, s1h25, path, s1wunit4 - s1wunit5);
        PathUtils2.lineToFlipped(s1h, s1h25, s1h25, path, s1wunit4 + s1wunit5);
        path.lineTo(width - s1wunit3 - s1wunit3div2, s1h + s1h20 - s1h60);
        path.lineTo(width - s1wunit3 - s1wunit3div2, s1h + s1h25 + s1h20 - s1h60);
        canvas.drawPath(path, pen);

        path.reset();
        // Both mirrored halves are added to one path, with moveTo starting the second half as a
        // separate subpath, so a single fill draws both.
        path.moveTo(s1wunit3 + s1wunit3div2, s1h + s1h20 - s1h60);
        path.lineTo(s1wunit3 + s1pas2unit, s1h + s1h20 - s1h8);
        path.lineTo(s1wunit3 + s1pas2unit, s1h + s1h20 - s1h14);
        path.lineTo(s1wunit4 - s1wunit5, s1h - s1h8);
        PathUtils2.lineToFlipped(s1h, s1h25, s1h25, path, s1wunit4 - s1wunit5);
        path.moveTo(width - s1wunit3 - s1wunit3div2, s1h + s1h20 - s1h60);
        path.lineTo(width - s1wunit3 - s1pas2unit, s1h + s1h20 - s1h8);
        path.lineTo(width - s1wunit3 - s1pas2unit, s1h + s1h20 - s1h14);
        path.lineTo(width - s1wunit4 + s1wunit5, s1h - s1h8);
        PathUtils2.lineToFlipped(s1h, s1h25, s1h25, path, width - s1wunit4 + s1wunit5);
        // This path alone is filled; the style returns to STROKE straight after so the next detail
        // path is drawn as lines.
        pen.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, pen);
        pen.setStyle(Paint.Style.STROKE);

        // The colour is set again before the next group of detail lines, which are all stroked
        // with it.
        if (outline) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#59"), colorArr[0], pen);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colorArr[0], pen);
        }

        path.reset();
        path.moveTo(s1wunit3 + s1wunit3div2, s1h + s1h20 - s1h60);
        path.lineTo(s1wunit3 + s1pas3unit, s1h + s1h20 - s1h8);
        path.lineTo(s1wunit3 + s1pas3unit, s1h + s1h20 - s1h80);
        path.lineTo(s1wunit4 - s1wunit5, s1h - s1h8);
        PathUtils2.lineToFlipped(s1h, s1h25, s1h25, path, s1wunit4 - s1wunit5);
        path.moveTo(width - s1wunit3 - s1wunit3div2, s1h + s1h20 - s1h60);
        path.lineTo(width - s1wunit3 - s1pas3unit, s1h + s1h20 - s1h8);
        path.lineTo(width - s1wunit3 - s1pas3unit, s1h + s1h20 - s1h80);
        path.lineTo(width - s1wunit4 + s1wunit5, s1h - s1h8);
        PathUtils2.lineToFlipped(s1h, s1h25, s1h25, path, width - s1wunit4 + s1wunit5);
        // The following moveTo/lineTo pairs add short connecting segments as separate subpaths, so
        // the whole group is stroked by the single drawPath call at the end.
        path.moveTo(s1wunit3 + s1pas2unit, s1h + s1h20 - s1h8);
        path.lineTo(s1wunit3 + s1pas3unit, s1h + s1h20 - s1h8);
        path.moveTo(width - s1wunit3 - s1pas2unit, s1h + s1h20 - s1h8);
        path.lineTo(width - s1wunit3 - s1pas3unit, s1h + s1h20 - s1h8);
        path.moveTo(width - s1wunit3 - s1pas3unit, s1h + s1h20 - s1h80);
        path.lineTo(width - s1wunit3 - s1pas2unit, s1h + s1h20 - s1h14);
        path.moveTo(s1wunit3 + s1pas3unit, s1h + s1h20 - s1h80);
        path.lineTo(s1wunit3 + s1pas2unit, s1h + s1h20 - s1h14);
        path.moveTo(s1wunit3 + s1pas3unit, s1h + s1h20 - s1h80);
        path.lineTo(s1wunit3 + s1wunit4div3, s1h + s1h20 - s1wunit7div2);
        path.lineTo(s1wunit3 + s1wunit4div3, s1h + s1h20 - s1wunit7div2);
        path.lineTo(width - s1wunit3 - s1wunit4div3, s1h + s1h20 - s1wunit7div2);
        path.lineTo(width - s1wunit3 - s1pas3unit, s1h + s1h20 - s1h80);
        // Small trapezoid centred on the midline, wider at the top than at the bottom.
        path.moveTo(s1wunit4 - s1wunit3div2, s1h + s1h20 - s1wunit7div2);
        path.lineTo(s1wunit4 + s1wunit3div2, s1h + s1h20 - s1wunit7div2);
        path.lineTo(s1wunit4 + s1wunit5, s1h + s1h20 - s1h14);
        path.lineTo(s1wunit4 - s1wunit5, s1h + s1h20 - s1h14);
        path.lineTo(s1wunit4 - s1wunit3div2, s1h + s1h20 - s1wunit7div2);
        // Outline centred on the midline whose top edge spans s1wunit4div3_2u plus s1pas2unit5 on
        // each side at s1h - s1h2.
        path.moveTo(s1wunit4 - s1wunitx3, s1h + s1h20 - s1hdiv10);
        path.lineTo(s1wunit4, s1h + s1h20 - s1hdiv12);
        path.lineTo(s1wunit4 + s1wunitx3, s1h + s1h20 - s1hdiv10);
        path.lineTo(s1wunit4 + s1wunitx3, s1h + s1h20 - s1hdiv9);
        path.lineTo(s1wunit4 + s1wunit4div3_2u + s1pas2unit5, s1h - s1h2);
        path.lineTo(s1wunit4 - s1wunit4div3_2u - s1pas2unit5, s1h - s1h2);
        path.lineTo(s1wunit4 - s1wunitx3, s1h + s1h20 - s1hdiv9);
        path.lineTo(s1wunit4 - s1wunitx3, s1h + s1h20 - s1hdiv10);
        path.moveTo(s1wunit4 + s1wunitx3, s1h + s1h20 - s1hdiv9);
        PathUtils2.lineToFlipped(s1h + s1h20, s1hdiv12, s1h20, path, s1wunit4);
        path.lineTo(s1wunit4 - s1wunitx3, s1h + s1h20 - s1hdiv9);
        // Inner outline with a V-shaped bottom point on the midline, nested inside the previous
        // outline.
        path.moveTo(s1wunit4 + s1wunit3div2, s1h + s1h20 - s1hdiv8);
        path.lineTo(s1wunit4, s1h + s1h20 - s1hdiv12 - s1h120);
        path.lineTo(s1wunit4 - s1wunit3div2, s1h + s1h20 - s1hdiv8);
        path.lineTo(s1wunit4 - s1wunit5 - s1wunitdiv5, s1h + s1h20 - s1h2);
        path.lineTo(s1wunit4 + s1wunit5 + s1wunitdiv5, s1h + s1h20 - s1h2);
        path.lineTo(s1wunit4 + s1wunit3div2, s1h + s1h20 - s1hdiv8);
        canvas.drawPath(path, pen);

        // horizontal stripes with a thicker stroke
        path.reset();
        // The stripes use a stroke three times thicker than the default stroke width; the width is
        // set before drawPath because the paint's width at draw time applies to the whole path.
        pen.setStrokeWidth(s1wunit4div3);
        // Seven horizontal stripes centred on the midline, stacked upward. Each is inset from the
        // inner outline's half-width by a small amount that differs per stripe, so the stripe ends
        // follow the outline's taper.
        path.moveTo(s1wunit4 + s1wunit3div2 - s1wunitdiv10, s1h + s1h20 - s1hdiv8 - s1h25);
        path.lineTo(s1wunit4 - s1wunit3div2 + s1wunitdiv10, s1h + s1h20 - s1hdiv8 - s1h25);
        path.moveTo(s1wunit4 + s1wunit3div2 - s1wunitdiv10, s1h + s1h20 - s1hdiv8 - s1hdiv40);
        path.lineTo(s1wunit4 - s1wunit3div2 + s1wunitdiv10, s1h + s1h20 - s1hdiv8 - s1hdiv40);
        path.moveTo(s1wunit4 + s1wunit3div2 - s1wunitdiv5, s1h + s1h20 - s1hdiv8 - s1h8);
        path.lineTo(s1wunit4 - s1wunit3div2 + s1wunitdiv5, s1h + s1h20 - s1hdiv8 - s1h8);
        path.moveTo(s1wunit4 + s1wunit3div2 - s1wunit4div3, s1h + s1h20 - s1hdiv8 - height / 18f);
        path.lineTo(s1wunit4 - s1wunit3div2 + s1wunit4div3, s1h + s1h20 - s1hdiv8 - height / 18f);
        path.moveTo(s1wunit4 + s1wunit4div3_2u, s1h + s1h20 - s1hdiv8 - s1wunit7div2);
        path.lineTo(s1wunit4 - s1wunit4div3_2u, s1h + s1h20 - s1hdiv8 - s1wunit7div2);
        path.moveTo(s1wunit4 + s1pas2unit, s1h + s1h20 - s1hdiv8 - height / 11f + s1h400);
        path.lineTo(s1wunit4 - s1pas2unit, s1h + s1h20 - s1hdiv8 - height / 11f + s1h400);
        path.moveTo(s1wunit4 + s1wunit5 + s1wunitdiv5, s1h + s1h20 - s1hdiv8 - s1hdiv10 - s1h400);
        path.lineTo(s1wunit4 - s1wunit5 - s1wunitdiv5, s1h + s1h20 - s1hdiv8 - s1hdiv10 - s1h400);
        canvas.drawPath(path, pen);
        // The default width must be restored here; otherwise the side detail lines below would be
        // drawn at stripe thickness.
        pen.setStrokeWidth(paddingStroke);

        // left side details
        path.reset();
        // Left side details: lines from the body's left edge to the side block, plus outlines over
        // the side block and outer piece, all stroked in one drawPath call.
        path.moveTo(s1wunit3 + s1wunit3div2, s1h + s1h20);
        path.lineTo(s1wunit3 + s1wunit4div3, s1h - s1h60);
        path.moveTo(s1wunit3 + s1wunit3div2, s1h + s1h20 + s1h20);
        path.lineTo(s1wunit3 + s1wunit4div3, s1h - s1h60);
        path.lineTo(s1wunit3 - s1pas10unit, s1h - s1h60);
        PathUtils.addLineToSum(s1h, s1h20, s1h20, path, s1wunit3 - s1pas2unit5);
        PathUtils.addLineToSum(s1h, s1h20, s1h20, path, s1wunit3 + s1wunit3div2);
        path.lineTo(s1wunit3 + s1wunit3div2, s1h + s1hdiv3);
        path.lineTo(s1wunit3 + s1wunit4div3, s1h + s1hdiv3);
        path.lineTo(s1wunit3 - s1pas10unit, s1h + s1h2);
        path.lineTo(s1wunit3 - s1pas2unit5, s1h + s1h2);
        path.lineTo(s1wunit3 + s1wunit3div2, s1h + s1hdiv3);
        path.lineTo(s1wunit3 - s1pas2unit5, s1h + s1h2);
        PathUtils.addLineToSum(s1h, s1h20, s1h20, path, s1wunit3 - s1pas2unit5);
        // A new subpath starts at the outer edge of the side block before the scaled helper
        // segment, so it is not joined to the previous outline.
        path.moveTo(s1wunit3 - s1pas10unit, s1h + s1h2);
        LineSegments.lineToScaled(height, 7f, s1h, path, s1wunit3 - s1pas10unit);
        // Small closed outline drawn between the outer piece and the side block, from just below
        // centre down to s1h + s1hdiv5 + s1hdiv40.
        path.moveTo(s1wunit3 - s1pas10unit, s1h + s1hdiv50);
        path.lineTo(s1wunit3 - s1pas2unit5, s1h + s1h80);
        path.lineTo(s1wunit3 - s1wunit4div3_2u, s1h + s1h80);
        path.lineTo(s1wunit3 - s1pas2unit3, s1h + s1hdiv50);
        path.lineTo(s1wunit3 - s1pas2unit3, s1h + s1hdiv5);
        path.lineTo(s1wunit3 - s1wunit4div3_2u, s1h + s1hdiv5 + s1hdiv40);
        path.lineTo(s1wunit3 - s1wunit4div3_2u, s1h + s1h80);
        canvas.drawPath(path, pen);

        // right side details, mirrored
        path.reset();
        // Mirror of the left side details: each x offset added to s1wunit3 on the left is
        // subtracted from width minus s1wunit3 here, and the reverse.
        path.moveTo(width - s1wunit3 - s1wunit3div2, s1h + s1h20);
        path.lineTo(width - s1wunit3 - s1wunit4div3, s1h - s1h60);
        path.moveTo(width - s1wunit3 - s1wunit3div2, s1h + s1h20 + s1h20);
        path.lineTo(width - s1wunit3 - s1wunit4div3, s1h - s1h60);
        path.lineTo(width - s1wunit3 + s1pas10unit, s1h - s1h60);
        PathUtils.addLineToSum(s1h, s1h20, s1h20, path, width - s1wunit3 + s1pas2unit5);
        PathUtils.addLineToSum(s1h, s1h20, s1h20, path, width - s1wunit3 - s1wunit3div2);
        path.lineTo(width - s1wunit3 - s1wunit3div2, s1h + s1hdiv3);
        path.lineTo(width - s1wunit3 - s1wunit4div3, s1h + s1hdiv3);
        path.lineTo(width - s1wunit3 + s1pas10unit, s1h + s1h2);
        path.lineTo(width - s1wunit3 + s1pas2unit5, s1h + s1h2);
        path.lineTo(width - s1wunit3 - s1wunit3div2, s1h + s1hdiv3);
        path.lineTo(width - s1wunit3 + s1pas2unit5, s1h + s1h2);
        PathUtils.addLineToSum(s1h, s1h20, s1h20, path, width - s1wunit3 + s1pas2unit5);
        path.moveTo(width - s1wunit3 + s1pas10unit, s1h + s1h2);
        LineSegments.lineToScaled(height, 7f, s1h, path, width - s1wunit3 + s1pas10unit);
        path.moveTo(width - s1wunit3 + s1pas10unit, s1h + s1hdiv50);
        path.lineTo(width - s1wunit3 + s1pas2unit5, s1h + s1h80);
        path.lineTo(width - s1wunit3 + s1wunit4div3_2u, s1h + s1h80);
        path.lineTo(width - s1wunit3 + s1pas2unit3, s1h + s1hdiv50);
        path.lineTo(width - s1wunit3 + s1pas2unit3, s1h + s1hdiv5);
        path.lineTo(width - s1wunit3 + s1wunit4div3_2u, s1h + s1hdiv5 + s1hdiv40);
        path.lineTo(width - s1wunit3 + s1wunit4div3_2u, s1h + s1h80);
        canvas.drawPath(path, pen);
    }
}
