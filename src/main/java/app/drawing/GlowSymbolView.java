/*
 * Draws a fixed line figure on a black background as an Android view, mostly mirrored about the
 * vertical center, with colors taken from one translucent palette. The constructor picks the
 * palette, turns the given width and height into dozens of percentage offsets, and builds two
 * paints and a blur filter. onDraw draws glowing side marks, the central head, heart and skirt,
 * and the left column. It then calls drawFigure2 for the right column, switches linePaint to the
 * second palette color, and calls drawFigure1 for the mirrored side figures, the central spine and
 * the corner fills. All shapes share one Path and one linePaint, so each block resets the path,
 * and the dot helpers leave the paint's color and style changed for whatever is drawn next.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

/**
 * Every coordinate comes from the width and height passed to the constructor, not from the size
 * the view is given at layout, so the drawing keeps those dimensions whatever space the view
 * actually gets.
 */
public class GlowSymbolView extends BaseColorView {

    /**
     * linePaint is shared by onDraw and every helper, and its color and style change in the middle
     * of a frame, so a new shape must either set what it needs or rely on the state the previous
     * call leaves. glowPaint is used only for the side marks in onDraw: once in white with the
     * blur filter, then once sharp in the first palette color.
     */
    public final Paint linePaint, glowPaint;
    /**
     * One path is reused for every shape, and each block calls reset first; without the reset,
     * earlier segments would be stroked again with the next block's paint.
     */
    public final Path path;

    /**
     * Each widthPctN and heightPctN holds N percent of width or height, computed once in the
     * constructor; for a 400 by 800 view, widthPct25 is 100 and heightPct25 is 200. Offsets that
     * have no field are written inline the same way, such as height * 43 / 100.
     */
    public final float width, height, unit, halfUnit, widthPct2, widthPct4, widthPct10, widthPct15,
            widthPct18, widthPct20, widthPct22, widthPct25, widthPct30, widthPct34, widthPct35,
            widthPct38, widthPct40, widthPct45, widthPct50, widthPct55, widthPct7, widthPct5,
            widthPct8, widthPct12, widthPct17, widthPct19, widthPct23, widthPct24, widthPct27,
            widthPct29, widthPct31, widthPct32, widthPct36, widthPct37, widthPct39, widthPct41,
            widthPct42, widthPct43, widthPct44, widthPct47, widthPct48, widthPct52, widthPct53,
            widthPct56, widthPct59, heightPct2, heightPct3, heightPct5, heightPct6, heightPct8,
            heightPct10, heightPct13, heightPct20, heightPct23, heightPct25, heightPct28, heightPct30,
            heightPct38, heightPct40, heightPct42, heightPct50, heightPct51, heightPct53, heightPct58,
            heightPct59, heightPct63, heightPct65, heightPct67, heightPct68, heightPct70, heightPct75,
            heightPct76, heightPct78, heightPct79, heightPct85, heightPct88, heightPct90, heightPct92,
            heightPct93, heightPct95, heightPct80, heightPct35, heightPct16, heightPct15,heightPct12,
            heightPct22,heightPct31,heightPct32, heightPct33, heightPct44, heightPct57,heightPct62,
            heightPct71,heightPct77,heightPct82, heightPct97;
    /**
     * Recomputed at the start of every onDraw from width; linePaint strokes at a third of it and
     * glowPaint at three quarters.
     */
    public float strokeWidth;
    /**
     * The drawing code reads indexes 0 to 3 of this array, so any palette must hold at least four
     * entries that Color.parseColor accepts, or drawing throws. Index 0 strokes most lines, index
     * 1 the shapes drawn by drawFigure1, and indexes 2 and 3 the corner fills.
     */
    public final String[] colorPalette;

    /**
     * color is either -1, which builds the palette from hexColorStr, or an index into
     * getPossibleColorList; width and height fix the drawing's scale for the life of the object.
     */
    public GlowSymbolView(Context context, float width, float height, int color, String hexColorStr) {
        super(context);
        // Only this exact pair selects the custom palette; -1 with a null string goes to the list
        // lookup like any other value, fails the range check there and falls back to the first
        // palette.
        if(color == -1 && hexColorStr != null) {
            // palette derived from the given hex color with fixed alpha prefixes
            colorPalette = new String[]{ConcatTwo.concat("#33", hexColorStr), ConcatTwo.concat("#26", hexColorStr),
                    "#33ffffff", "#33000000", ConcatTwo.concat("#80", hexColorStr)};
        } else {
            // getPossibleColorList can be overridden and runs here, before width, height, the
            // offsets and the paints are assigned, so an override cannot use them.
            List<String[]>  paletteList = getPossibleColorList();
            // An index out of range falls back to the first palette. The list built in this class
            // holds one palette, so apart from the custom hex case every color value ends up with
            // that palette.
            if(paletteList != null && color >= 0 && color < paletteList.size()) {
                colorPalette = paletteList.get(color);
            } else {
                colorPalette = paletteList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // unit is 2 percent of width and halfUnit is 1 percent; at width 500 they are 10 and 5,
        // and they size the dots and the blur.
        unit = width / 50;
        halfUnit = unit / 2;
        widthPct2 = 2 * width / 100;
        widthPct4 = 4 * width / 100;
        widthPct10 = 10 * width / 100;
        widthPct15 = 15 * width / 100;
        widthPct18 = 18 * width / 100;
        widthPct20 = 20 * width / 100;
        widthPct22 = 22 * width / 100;
        widthPct25 = 25 * width / 100;
        widthPct30 = 30 * width / 100;
        widthPct34 = 34 * width / 100;
        widthPct35 = 35 * width / 100;
        widthPct38 = 38 * width / 100;
        widthPct40 = 40 * width / 100;
        widthPct45 = 45 * width / 100;
        widthPct50 = 50 * width / 100;
        widthPct55 = 55 * width / 100;
        widthPct7 = 7 * width / 100;
        widthPct5 = 5 * width / 100;
        widthPct8 = 8 * width / 100;
        widthPct12 = 12 * width / 100;
        widthPct17 = 17 * width / 100;
        widthPct19 = 19 * width / 100;
        widthPct23 = 23 * width / 100;
        widthPct24 = 24 * width / 100;
        widthPct27 = 27 * width / 100;
        widthPct29 = 29 * width / 100;
        widthPct31 = 31 * width / 100;
        widthPct32 = 32 * width / 100;
        widthPct36 = 36 * width / 100;
        widthPct37 = 37 * width / 100;
        widthPct39 = 39 * width / 100;
        widthPct41 = 41 * width / 100;
        widthPct42 = 42 * width / 100;
        widthPct43 = 43 * width / 100;
        widthPct44 = 44 * width / 100;
        widthPct47 = 47 * width / 100;
        widthPct48 = 48 * width / 100;
        widthPct52 = 52 * width / 100;
        widthPct53 = 53 * width / 100;
        widthPct56 = 56 * width / 100;
        widthPct59 = 59 * width / 100;
        heightPct2 = 2 * height / 100;
        heightPct3 = 3 * height / 100;
        heightPct5 = 5 * height / 100;
        heightPct6 = 6 * height / 100;
        heightPct8 = 8 * height / 100;
        heightPct10 = 10 * height / 100;
        heightPct13 = 13 * height / 100;
        heightPct20 = 20 * height / 100;
        heightPct23 = 23 * height / 100;
        heightPct25 = 25 * height / 100;
        heightPct28 = 28 * height / 100;
        heightPct30 = 30 * height / 100;
        heightPct38 = 38 * height / 100;
        heightPct40 = 40 * height / 100;
        heightPct42 = 42 * height / 100;
        heightPct50 = 50 * height / 100;
        heightPct51 = 51 * height / 100;
        heightPct53 = 53 * height / 100;
        heightPct58 = 58 * height / 100;
        heightPct59 = 59 * height / 100;
        heightPct63 = 63 * height / 100;
        heightPct65 = 65 * height / 100;
        heightPct67 = 67 * height / 100;
        heightPct68 = 68 * height / 100;
        heightPct70 = 70 * height / 100;
        heightPct75 = 75 * height / 100;
        heightPct76 = 76 * height / 100;
        heightPct78 = 78 * height / 100;
        heightPct79 = 79 * height / 100;
        heightPct85 = 85 * height / 100;
        heightPct88 = 88 * height / 100;
        heightPct90 = 90 * height / 100;
        heightPct92 = 92 * height / 100;
        heightPct93 = 93 * height / 100;
        heightPct95 = 95 * height / 100;
        heightPct80 = 80 * height / 100;
        heightPct35 = 35 * height / 100;
        heightPct16 = 16 * height / 100;
        heightPct15 = 15 * height / 100;
        heightPct12 = 12 * height / 100;
        heightPct22 = 22 * height / 100;
        heightPct31 = 31 * height / 100;
        heightPct32 = 32 * height / 100;
        heightPct33 = 33 * height / 100;
        heightPct44 = 44 * height / 100;
        heightPct57 = 57 * height / 100;
        heightPct62 = 62 * height / 100;
        heightPct71 = 71 * height / 100;
        heightPct77 = 77 * height / 100;
        heightPct82 = 82 * height / 100;
        heightPct97 = 97 * height / 100;
        path = new Path();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Parsing here means a hexColorStr that Color.parseColor rejects throws from the
        // constructor rather than later in onDraw. onDraw sets this color, the style and the
        // stroke width again before drawing anything.
        linePaint.setColor(Color.parseColor(colorPalette[0]));
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The blur radius is one and a half units, which is 3 percent of width; at width 500 it is
        // 15. NORMAL blurs both inside and outside the stroke's edge, which produces the halo
        // around the side marks.
        float radius = 3f * unit / 2;
        blurFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Builds a new list on every call, holding a single palette: a green at two alpha levels,
     * translucent white, translucent black and a more opaque green. It uses the same alpha
     * prefixes as the custom palette built in the constructor.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> output = new LinkedList<>();
        output.add(new String[]{"#3300ff00" , "#2600ff00", "#33ffffff", "#33000000", "#8000ff00"});
        return output;
    }

    /**
     * Draws an endpoint marker. A black filled disc first hides any line passing under it, then an
     * outline in the first palette color rings it. The method leaves linePaint stroking in the
     * first palette color, which is the state the following path draws in onDraw and drawFigure2
     * rely on.
     */
    public final void drawSingleDot(Canvas canvas, float x, float y, float radius) {
        // The fill must come first; if the outline were stroked first, the black disc would cover
        // the inner half of its width.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, radius, linePaint);
        linePaint.setColor(Color.parseColor(colorPalette[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, radius, linePaint);
    }

    /**
     * Works like drawSingleDot but outlines in the second palette color, leaving linePaint
     * stroking in that color; this keeps every later path in drawFigure1 in the second color until
     * the background fill changes it.
     */
    public final void drawSecondaryDot(Canvas canvas, float x, float y, float radius) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, radius, linePaint);
        linePaint.setColor(Color.parseColor(colorPalette[1]));
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, radius, linePaint);
    }

    /**
     * Draws, in the second palette color set by onDraw, a side figure on the left, its mirror on
     * the right, a dotted spine down the center, and finally two filled triangles in the top
     * corners. Each part strokes its path before drawing its dots, so the dots' black fill sits on
     * top of the line ends.
     */
    public final void drawFigure1(Canvas canvas) {
        // This reset is needed because path still holds the lower traces from drawFigure2, which
        // would otherwise be stroked again in the second color.
        path.reset();
        path.moveTo(widthPct35,heightPct50);
        path.lineTo(widthPct35,heightPct44);
        path.lineTo(widthPct32, heightPct42);
        path.lineTo(widthPct40, heightPct38);
        path.lineTo(widthPct40, heightPct30);
        path.lineTo(widthPct42, heightPct28);
        path.lineTo(widthPct42, heightPct20);
        path.lineTo(widthPct36, heightPct16);

        path.moveTo(widthPct40,heightPct30);
        path.lineTo(widthPct38, heightPct28);
        path.lineTo(widthPct38, heightPct23);

        path.moveTo(widthPct35,heightPct50);
        path.lineTo(widthPct35,heightPct53);
        path.lineTo(widthPct43,heightPct57);
        path.lineTo(widthPct43,heightPct65);
        path.lineTo(widthPct37,heightPct68);
        path.lineTo(widthPct37,heightPct75);

        path.moveTo(widthPct43,heightPct65);
        path.lineTo(widthPct43,heightPct70);

        // Segments that start at this.height begin on the bottom edge and run upward.
        path.moveTo(widthPct43,this.height);
        path.lineTo(widthPct43,heightPct93);

        path.moveTo(widthPct39, this.height);
        path.lineTo(widthPct39, heightPct88);

        path.moveTo(widthPct35, this.height);
        path.lineTo(widthPct35, heightPct85);
        path.lineTo(widthPct30, heightPct82);
        path.lineTo(widthPct30, heightPct78);

        path.moveTo(widthPct30, heightPct82);
        path.lineTo(widthPct27, heightPct82);
        path.lineTo(widthPct27, heightPct85);
        path.lineTo(widthPct30, heightPct88);
        path.moveTo(widthPct35, heightPct85);
        path.lineTo(widthPct35, heightPct78);

        path.moveTo(widthPct31, this.height);
        path.lineTo(widthPct31, heightPct90);

        canvas.drawPath(path,linePaint);

        // Each dot's radius is either unit or halfUnit; at width 500 that is 10 or 5 pixels.
        drawSecondaryDot(canvas, widthPct35, heightPct50, unit);
        drawSecondaryDot(canvas, widthPct32,heightPct42, halfUnit);
        drawSecondaryDot(canvas, widthPct40,heightPct38, unit);
        drawSecondaryDot(canvas, widthPct40,heightPct30, halfUnit);
        drawSecondaryDot(canvas, widthPct36,heightPct16, halfUnit);
        drawSecondaryDot(canvas, widthPct38,heightPct23, halfUnit);
        drawSecondaryDot(canvas, widthPct43,heightPct65, unit);
        drawSecondaryDot(canvas, widthPct43,heightPct70, halfUnit);
        drawSecondaryDot(canvas, widthPct43,heightPct93, halfUnit);
        drawSecondaryDot(canvas, widthPct39,heightPct88, halfUnit);
        drawSecondaryDot(canvas, widthPct35,heightPct85, unit);
        drawSecondaryDot(canvas, widthPct30,heightPct78, halfUnit);
        drawSecondaryDot(canvas, widthPct31,heightPct90, halfUnit);


        //mirror draw
        path.reset();
        // This block mirrors the one above: every x becomes width minus x, so widthPct35 lands at
        // 65 percent, while y values are unchanged. An edit to one side needs the same edit here
        // to keep the figure symmetric.
        path.moveTo(width-widthPct35,heightPct50);
        path.lineTo(width-widthPct35,heightPct44);
        path.lineTo(width-widthPct32, heightPct42);
        path.lineTo(width-widthPct40, heightPct38);
        path.lineTo(width-widthPct40, heightPct30);
        path.lineTo(width-widthPct42, heightPct28);
        path.lineTo(width-widthPct42, heightPct20);
        path.lineTo(width-widthPct36, heightPct16);

        path.moveTo(width-widthPct40,heightPct30);
        path.lineTo(width-widthPct38, heightPct28);
        path.lineTo(width-widthPct38, heightPct23);

        path.moveTo(width-widthPct35,heightPct50);
        path.lineTo(width-widthPct35,heightPct53);
        path.lineTo(width-widthPct43,heightPct57);
        path.lineTo(width-widthPct43,heightPct65);
        path.lineTo(width-widthPct37,heightPct68);
        path.lineTo(width-widthPct37,heightPct75);

        path.moveTo(width-widthPct43,heightPct65);
        path.lineTo(width-widthPct43,heightPct70);

        path.moveTo(width-widthPct43, this.height);
        path.lineTo(width-widthPct43,heightPct93);

        path.moveTo(width-widthPct39, this.height);
        path.lineTo(width-widthPct39, heightPct88);

        path.moveTo(width-widthPct35, this.height);
        path.lineTo(width-widthPct35, heightPct85);
        path.lineTo(width-widthPct30, heightPct82);
        path.lineTo(width-widthPct30, heightPct78);

        path.moveTo(width-widthPct30, heightPct82);
        path.lineTo(width-widthPct27, heightPct82);
        path.lineTo(width-widthPct27, heightPct85);
        path.lineTo(width-widthPct30, heightPct88);
        path.moveTo(width-widthPct35, heightPct85);
        path.lineTo(width-widthPct35, heightPct78);

        path.moveTo(width-widthPct31, this.height);
        path.lineTo(width-widthPct31, heightPct90);

        canvas.drawPath(path,linePaint);


        drawSecondaryDot(canvas, width-widthPct35, heightPct50, unit);
        drawSecondaryDot(canvas, width-widthPct32,heightPct42, halfUnit);
        drawSecondaryDot(canvas, width-widthPct40,heightPct38, unit);
        drawSecondaryDot(canvas, width-widthPct40,heightPct30, halfUnit);
        drawSecondaryDot(canvas, width-widthPct36,heightPct16, halfUnit);
        drawSecondaryDot(canvas, width-widthPct38,heightPct23, halfUnit);
        drawSecondaryDot(canvas, width-widthPct43,heightPct65, unit);
        drawSecondaryDot(canvas, width-widthPct43,heightPct70, halfUnit);
        drawSecondaryDot(canvas, width-widthPct43,heightPct93, halfUnit);
        drawSecondaryDot(canvas, width-widthPct39,heightPct88, halfUnit);
        drawSecondaryDot(canvas, width-widthPct35,heightPct85, unit);
        drawSecondaryDot(canvas, width-widthPct30,heightPct78, halfUnit);
        drawSecondaryDot(canvas, width-widthPct31,heightPct90, halfUnit);

        //vertical drawing
        path.reset();
        //body
        path.moveTo(widthPct50, heightPct20);
        // The spine runs down the center at half the width as separate pieces with gaps between
        // them, for example from 30 to 43 percent of height, plus a short piece from the top edge
        // for the head.
        path.lineTo(widthPct50, heightPct30);
        path.lineTo(widthPct48, heightPct32);
        path.lineTo(widthPct45, heightPct32);

        path.moveTo(widthPct50, heightPct30);
        path.lineTo(widthPct52, heightPct32);
        path.lineTo(widthPct55, heightPct32);
        // 43 percent has no precomputed field, so it is computed inline here and again for its dot
        // below.
        path.moveTo(widthPct50, height * 43 / 100);
        path.lineTo(widthPct50, heightPct51);

        path.moveTo(widthPct50, heightPct59);
        path.lineTo(widthPct50, heightPct68);

        path.moveTo(widthPct50, heightPct85);
        path.lineTo(widthPct45, height * 83/ 100);
        path.lineTo(widthPct45, heightPct78);
        path.moveTo(widthPct50, heightPct85);
        path.lineTo(widthPct55, height * 83/ 100);
        path.lineTo(widthPct55, heightPct78);

        path.moveTo(widthPct50, heightPct76);
        path.lineTo(widthPct50, heightPct90);

        //head
        path.moveTo(widthPct50, 0f);
        path.lineTo(widthPct50, height * 9 / 100);

        canvas.drawPath(path,linePaint);
        // The dot at 25 percent sits in the middle of the 20 to 30 percent piece rather than at
        // one of its ends.
        drawSecondaryDot(canvas, widthPct50, heightPct30, halfUnit);
        drawSecondaryDot(canvas, widthPct50, heightPct25, halfUnit);
        drawSecondaryDot(canvas, widthPct50, height * 43 / 100, halfUnit);
        drawSecondaryDot(canvas, widthPct50, heightPct51, halfUnit);
        drawSecondaryDot(canvas, widthPct50, heightPct59, halfUnit);
        drawSecondaryDot(canvas, widthPct50, heightPct68, halfUnit);
        // This is the only full-unit dot on the spine, placed where the two lower branches start.
        drawSecondaryDot(canvas, widthPct50, heightPct85, unit);
        drawSecondaryDot(canvas, widthPct50, heightPct90, halfUnit);
        drawSecondaryDot(canvas, widthPct50, heightPct76, halfUnit);
        drawSecondaryDot(canvas, widthPct50, height * 9 / 100, halfUnit);

        //background
        linePaint.setStyle(Paint.Style.FILL);
        path.reset();
        // The path is filled now, not stroked. It holds two triangles against the top edge: one
        // from the left edge to 40 percent of the width and down to 25 percent of the height, the
        // other mirrored from 60 percent to the right edge.
        path.moveTo(widthPct40, 0f);
        path.lineTo(0f, heightPct25);
        path.lineTo(0f, 0f);
        // close joins each triangle back to its first corner, so each fills as its own closed
        // subpath.
        path.close();
        path.moveTo(width * 60/ 100, 0f);
        path.lineTo(width, heightPct25);
        path.lineTo(width, 0f);
        path.close();
        // The same triangles are filled twice, first in the third palette color and then in the
        // fourth on top, so the translucent colors blend; with the built-in palette that is
        // translucent white, then translucent black.
        linePaint.setColor(Color.parseColor(colorPalette[2]));
        canvas.drawPath(path, linePaint);
        linePaint.setColor(Color.parseColor(colorPalette[3]));
        // linePaint is left filling in the fourth palette color, which is why onDraw resets its
        // color and style at the start of the next frame.
        canvas.drawPath(path, linePaint);
    }

    /**
     * Draws the right column: nested outlines against the right edge, branching traces running
     * down from the top, and a lower group of traces, with each x given as width minus an offset.
     * The left column drawn in onDraw mirrors it, so both must change together. It draws in
     * whatever color linePaint holds on entry, which from onDraw is the first palette color left
     * by drawSingleDot.
     */
    public final void drawFigure2(Canvas canvas) {
        /////////////////////////////////////////////////////////////////////////////////////////////////////////
        //right column drawing
        /////////////////////////////////////////////////////////////////////////////////////////////////////////
        path.reset();
        //square
        path.moveTo(width, heightPct8);
        // Three nested outlines open toward the right edge, each wider and taller than the last.
        // The first is one unit wide and runs from 8 to 20 percent of height; the next two are 4
        // and 7 percent wide, with slanted top and bottom edges.
        path.lineTo(width - unit, heightPct8);
        path.lineTo(width - unit, heightPct20);
        path.lineTo(width, heightPct20);
        path.moveTo(width, heightPct5);
        path.lineTo(width - widthPct4, height * 7 / 100);
        path.lineTo(width  - widthPct4, height * 21 / 100);
        path.lineTo(width, heightPct23);
        path.moveTo(width, heightPct3);
        path.lineTo(width - widthPct7, heightPct6);
        path.lineTo(width - widthPct7, heightPct22);
        path.lineTo(width, heightPct25);
        canvas.drawPath(path, linePaint);

        //line
        path.reset();
        // Each moveTo starts a new trace within the same path, so all traces are stroked by the
        // single drawPath that follows.
        path.moveTo(width - widthPct5, 0f);
        path.lineTo(width - widthPct5, heightPct3);
        path.lineTo(width - widthPct12, heightPct6);
        path.lineTo(width - widthPct12, heightPct23);
        path.lineTo(width - widthPct2, heightPct28);
        path.lineTo(width - widthPct2, heightPct33);
        path.moveTo(width - widthPct10, heightPct2);
        path.lineTo(width - widthPct17, heightPct5);
        path.lineTo(width - widthPct17, heightPct23);
        path.lineTo(width - widthPct8, heightPct28);
        path.lineTo(width - widthPct8, heightPct35);
        path.moveTo(width - width * 16/ 100, 0f);
        path.lineTo(width - widthPct20, heightPct2);
        path.lineTo(width - widthPct20, heightPct15);
        path.moveTo(width - widthPct20, 0f);
        path.lineTo(width - widthPct24, heightPct2);
        path.lineTo(width - widthPct24, heightPct12);
        path.moveTo(width - widthPct30, 0f);
        path.lineTo(width - widthPct30, heightPct13);
        path.lineTo(width - widthPct22, heightPct20);
        path.lineTo(width - widthPct22, heightPct28);
        path.moveTo(width- widthPct19, heightPct31);
        path.lineTo(width - widthPct12, heightPct35);
        path.moveTo(width - widthPct30, heightPct20);
        path.lineTo(width- widthPct34, heightPct22);
        path.lineTo(width - widthPct34, heightPct35);
        path.lineTo(width - widthPct25, heightPct42);
        path.lineTo(width - widthPct25, heightPct53);
        path.lineTo(width - widthPct34, heightPct58);
        path.lineTo(width - widthPct34, heightPct68);
        path.lineTo(width - widthPct30, heightPct71);
        path.lineTo(width - widthPct23, heightPct75);
        path.moveTo(width - widthPct25, heightPct42);
        path.lineTo(width - widthPct29, heightPct44);
        path.lineTo(width - widthPct29, heightPct53);
        path.lineTo(width - widthPct38, heightPct58);
        path.lineTo(width - widthPct38, heightPct65);
        canvas.drawPath(path, linePaint);
        // Dots mark where these traces end or bend. The trace that starts on the top edge at 30
        // percent gets its dot at 1 percent of height rather than at 0.
        drawSingleDot(canvas, width - widthPct2, heightPct33, halfUnit);
        drawSingleDot(canvas, width - widthPct5, heightPct3, halfUnit);
        drawSingleDot(canvas, width - widthPct10, heightPct2, halfUnit);
        drawSingleDot(canvas, width - widthPct8, heightPct35, halfUnit);
        drawSingleDot(canvas, width - widthPct20, heightPct15, halfUnit);
        drawSingleDot(canvas, width - widthPct24, heightPct12, halfUnit);
        drawSingleDot(canvas, width - widthPct30, height * 1/100, halfUnit);
        drawSingleDot(canvas, width - widthPct22, heightPct20, halfUnit);
        drawSingleDot(canvas, width - widthPct22, heightPct28, halfUnit);
        drawSingleDot(canvas, width- widthPct19, heightPct31, halfUnit);
        drawSingleDot(canvas, width - widthPct12, heightPct35, halfUnit);
        drawSingleDot(canvas, width - widthPct30, heightPct20, halfUnit);
        drawSingleDot(canvas, width - widthPct25, heightPct53, halfUnit);
        drawSingleDot(canvas, width - widthPct30, heightPct71, halfUnit);
        drawSingleDot(canvas, width - widthPct23, heightPct75, halfUnit);
        drawSingleDot(canvas, width - widthPct38, heightPct65, halfUnit);

        //triangle
        path.reset();
        // This lower group has zigzag traces that run down to or near the bottom edge, short lines
        // coming in from the right edge, and two diagonals rising from the bottom edge.
        path.moveTo(width - widthPct18, heightPct38);
        path.lineTo(width - widthPct18, heightPct51);
        path.lineTo(width - widthPct30, heightPct58);
        path.lineTo(width - widthPct30, heightPct68);
        path.lineTo(width - widthPct15, heightPct77);
        path.lineTo(width - widthPct15, heightPct90);
        path.lineTo(width - widthPct25, heightPct95);
        path.lineTo(width - widthPct25, height);

        path.moveTo(width - widthPct20, heightPct80);
        path.lineTo(width - widthPct20, heightPct90);
        path.lineTo(width - width * 26/ 100, heightPct93);

        path.moveTo(width - widthPct24, heightPct90);
        path.lineTo(width - widthPct24, heightPct79);
        path.lineTo(width - width * 28/ 100, heightPct76);

        path.moveTo(width - widthPct12, heightPct42);
        path.lineTo(width - widthPct12, heightPct51);
        path.lineTo(width - widthPct25, heightPct59);
        path.lineTo(width - widthPct25, heightPct67);
        path.lineTo(width - widthPct10, heightPct76);
        path.lineTo(width - widthPct10, heightPct85);

        path.moveTo(width - widthPct2, heightPct42);
        path.lineTo(width - widthPct2, heightPct51);
        path.lineTo(width - widthPct15, heightPct59);
        path.lineTo(width - widthPct15, heightPct67);
        path.lineTo(width - widthPct2, heightPct76);
        path.lineTo(width - widthPct2, heightPct90);

        path.moveTo(width, heightPct65);
        path.lineTo(width - widthPct8, heightPct65);
        path.lineTo(width - widthPct10, heightPct63);

        path.moveTo(width, heightPct62);
        path.lineTo(width - widthPct4, heightPct62);
        path.lineTo(width - width * 6/100, height * 60/ 100);
        path.lineTo(width - widthPct2, heightPct58);
        path.lineTo(width - widthPct2, heightPct53);

        path.moveTo(width - widthPct18, height);
        path.lineTo(width - widthPct10, heightPct95);

        path.moveTo(width - widthPct12, height);
        path.lineTo(width - widthPct4, heightPct95);

        path.moveTo(width, heightPct92);
        path.lineTo(width - widthPct10, heightPct92);

        // The single stroke call comes before the dots so that each dot's black fill lies over the
        // line beneath it.
        canvas.drawPath(path, linePaint);
        drawSingleDot(canvas, width - widthPct18, heightPct38, halfUnit);
        drawSingleDot(canvas, width - widthPct15, heightPct77, halfUnit);
        drawSingleDot(canvas, width - widthPct25, heightPct95, halfUnit);
        drawSingleDot(canvas, width - widthPct20, heightPct90, halfUnit);
        drawSingleDot(canvas, width - widthPct24, heightPct79, halfUnit);
        drawSingleDot(canvas, width - widthPct12, heightPct42, halfUnit);
        drawSingleDot(canvas, width - widthPct10, heightPct85, halfUnit);
        drawSingleDot(canvas, width - widthPct2, heightPct42, halfUnit);
        drawSingleDot(canvas, width - widthPct15, heightPct59, halfUnit);
        drawSingleDot(canvas, width - widthPct2, heightPct90, halfUnit);
        drawSingleDot(canvas, width - widthPct10, heightPct63, halfUnit);
        drawSingleDot(canvas, width - widthPct18, height, halfUnit);
        drawSingleDot(canvas, width - widthPct10, heightPct95, halfUnit);
        drawSingleDot(canvas, width - widthPct4, heightPct95, halfUnit);
        drawSingleDot(canvas, width - widthPct10, heightPct92, halfUnit);
        drawSingleDot(canvas, width - widthPct7, heightPct58, halfUnit);
        drawSingleDot(canvas, width - width * 3/100, heightPct68, halfUnit);
    }

    /**
     * Created once in the constructor and shared across frames; onDraw attaches it to glowPaint
     * only for the halo pass and detaches it right after.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * Redraws the whole picture on every call: the black background, glowing side marks, head,
     * heart, skirt and left column, then drawFigure2 and drawFigure1. Each call produces the same
     * image, because every field it reads is fixed at construction and strokeWidth is recomputed
     * the same way each time.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling with opaque black first covers the previous frame, and the black inside each dot
        // then matches the background around it.
        canvas.drawColor(Color.BLACK);

        // At width 400, strokeWidth is 10, which gives linePaint strokes of about 3.33 and
        // glowPaint strokes of 7.5.
        strokeWidth = width / 40;
        // Only a negative width triggers this fallback of 2; a zero width leaves strokeWidth at 0,
        // which Paint treats as a one-pixel hairline.
        if(strokeWidth < 0) {
            strokeWidth = 2;
        }
        // The color and style must be reset here because drawFigure1 ends the previous frame with
        // linePaint filling in the fourth palette color.
        linePaint.setColor(Color.parseColor(colorPalette[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth / 3);
        glowPaint.setStyle(Paint.Style.STROKE);
        // Reset to opaque white on every frame because the sharp pass below leaves glowPaint in
        // the first palette color.
        glowPaint.setColor(Color.parseColor("#FFFFFFFF"));


        //left eye
        path.reset();
        // Short separate strokes along the left side. These and their mirrors below go into one
        // path so that the blurred pass and the sharp pass each draw all of them in a single call.
        path.moveTo(widthPct18, heightPct38);
        path.lineTo(widthPct18, heightPct51);

        path.moveTo(widthPct24, heightPct85);
        path.lineTo(widthPct24, heightPct79);
        path.moveTo(widthPct2, height * 45 / 100);
        path.lineTo(widthPct2, heightPct51);

        path.moveTo(widthPct15, heightPct59);
        path.lineTo(widthPct15, heightPct63);

        path.moveTo(widthPct20, heightPct88);
        path.lineTo(widthPct20, heightPct90);

        path.moveTo(widthPct25, heightPct59);
        path.lineTo(widthPct25, heightPct67);

        path.moveTo(widthPct2, heightPct76);
        path.lineTo(widthPct2, heightPct80);

        path.moveTo(widthPct8, heightPct30);
        path.lineTo(widthPct8, heightPct35);

        path.moveTo(0, heightPct65);
        path.lineTo(widthPct8, heightPct65);

        path.moveTo(widthPct22, heightPct20);
        path.lineTo(widthPct22, heightPct28);

        //right eye
        path.moveTo(width - widthPct18, heightPct38);
        // The mirror of the left marks, with each x taken as width minus the same offset.
        path.lineTo(width - widthPct18, heightPct51);

        path.moveTo(width - widthPct24, heightPct85);
        path.lineTo(width - widthPct24, heightPct79);
        path.moveTo(width - widthPct2, height * 45 / 100);
        path.lineTo(width - widthPct2, heightPct51);

        path.moveTo(width - widthPct15, heightPct59);
        path.lineTo(width - widthPct15, heightPct63);

        path.moveTo(width - widthPct20, heightPct88);
        path.lineTo(width - widthPct20, heightPct90);

        path.moveTo(width - widthPct25, heightPct59);
        path.lineTo(width - widthPct25, heightPct67);

        path.moveTo(width - widthPct2, heightPct76);
        path.lineTo(width - widthPct2, heightPct80);

        path.moveTo(width - widthPct8, heightPct30);
        path.lineTo(width - widthPct8, heightPct35);

        path.moveTo(width, heightPct65);
        path.lineTo(width - widthPct8, heightPct65);

        path.moveTo(width - widthPct22, heightPct20);
        path.lineTo(width - widthPct22, heightPct28);

        // These strokes are thicker than linePaint's: three quarters of strokeWidth against one
        // third.
        glowPaint.setStrokeWidth(strokeWidth * 3 / 4);

        // The same path is drawn in two passes: first in white through the blur filter, giving a
        // soft halo, then sharp in the first palette color on top. The filter must be removed
        // before the second pass, or the colored line would be blurred too.
        glowPaint.setMaskFilter(blurFilter);
        canvas.drawPath(path, glowPaint);
        glowPaint.setMaskFilter(null);
        glowPaint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawPath(path, glowPaint);

        // Clears the side marks so they are not stroked again with linePaint along with the head
        // lines.
        path.reset();

        //left head
        path.moveTo(widthPct45, 0);
        // Head: four lines come down from the top edge at 35, 45, 55 and 65 percent of width and
        // bend in toward the center. The inner pair meets at 13 percent of height and the outer
        // pair at 18 percent, and no dots are drawn for them.
        path.lineTo(widthPct45, heightPct10);
        path.lineTo(widthPct50, heightPct13);

        path.moveTo(widthPct55, 0);
        path.lineTo(widthPct55, heightPct10);
        path.lineTo(widthPct50, heightPct13);

        path.moveTo(widthPct35, 0);
        path.lineTo(widthPct35, heightPct10);
        path.lineTo(widthPct50, height * 18 / 100);

        //right head
        path.moveTo(width * 65 / 100, 0);
        path.lineTo(width * 65 / 100, heightPct10);
        path.lineTo(widthPct50, height * 18 / 100);

        canvas.drawPath(path, linePaint);

        //heart
        path.reset();
        // Heart: two short horizontal bars at 35 and 40 percent of height, then two nested
        // outlines that close to a point on the center line. The inner one starts at the ends of
        // the lower bar and reaches 54 percent of height; the outer one starts at 41 and 59
        // percent of width and reaches 57 percent.
        path.moveTo(widthPct47, heightPct35);
        path.lineTo(widthPct53, heightPct35);

        path.moveTo(widthPct48, heightPct40);
        path.lineTo(widthPct52, heightPct40);

        path.moveTo(widthPct48, heightPct40);
        path.lineTo(widthPct45, heightPct42);
        path.lineTo(widthPct45, height * 52 / 100);
        path.lineTo(widthPct50, height * 54 / 100);

        path.moveTo(widthPct52, heightPct40);
        path.lineTo(widthPct55, heightPct42);
        path.lineTo(widthPct55, height * 52 / 100);
        path.lineTo(widthPct50, height * 54 / 100);

        path.moveTo(widthPct41, heightPct42);
        path.lineTo(widthPct41, heightPct53);
        path.lineTo(widthPct50, heightPct57);

        path.moveTo(widthPct59, heightPct42);
        path.lineTo(widthPct59, heightPct53);
        path.lineTo(widthPct50, heightPct57);

        canvas.drawPath(path, linePaint);
        // Only the upper ends get dots; the points where each outline closes have none.
        drawSingleDot(canvas, widthPct47, heightPct35, halfUnit);
        drawSingleDot(canvas, widthPct53, heightPct35, halfUnit);
        drawSingleDot(canvas, widthPct48, heightPct40, halfUnit);
        drawSingleDot(canvas, widthPct52, heightPct40, halfUnit);
        drawSingleDot(canvas, widthPct41, heightPct42, halfUnit);
        drawSingleDot(canvas, widthPct59, heightPct42, halfUnit);

        //skirt
        path.reset();
        // Skirt: an outer outline splits from the center at 70 percent of height, an inner pair
        // splits from 72 percent, and a short bar sits at 97 percent near the bottom.
        path.moveTo(widthPct50, heightPct70);
        path.lineTo(widthPct41, heightPct75);
        path.lineTo(widthPct41, heightPct85);
        path.lineTo(widthPct44, heightPct88);

        path.moveTo(widthPct50, heightPct70);
        path.lineTo(widthPct59, heightPct75);
        path.lineTo(widthPct59, heightPct85);
        path.lineTo(widthPct56, heightPct88);

        path.moveTo(widthPct50, height * 72 / 100);
        path.lineTo(widthPct44, heightPct75);

        path.moveTo(widthPct50, height * 72 / 100);
        path.lineTo(widthPct56, heightPct75);

        path.moveTo(widthPct47, heightPct97);
        path.lineTo(widthPct53, heightPct97);

        // The dots drawn after this stroke leave linePaint stroking in the first palette color,
        // which the left column below relies on.
        canvas.drawPath(path, linePaint);
        drawSingleDot(canvas, widthPct47, heightPct97, halfUnit);
        drawSingleDot(canvas, widthPct53, heightPct97, halfUnit);
        drawSingleDot(canvas, widthPct44, heightPct88, halfUnit);
        drawSingleDot(canvas, widthPct56, heightPct88, halfUnit);
        drawSingleDot(canvas, widthPct44, heightPct75, halfUnit);
        drawSingleDot(canvas, widthPct56, heightPct75, halfUnit);

        /////////////////////////////////////////////////////////////////////////////////////////////////////////
        //left column drawing
        /////////////////////////////////////////////////////////////////////////////////////////////////////////
        path.reset();
        //square
        path.moveTo(0, heightPct8);
        // Left column, the mirror of drawFigure2: each offset here is measured from the left edge,
        // where drawFigure2 subtracts the same offset from width. A point changed on one side
        // needs the matching change on the other.
        path.lineTo(unit, heightPct8);
        path.lineTo(unit, heightPct20);
        path.lineTo(0, heightPct20);
        path.moveTo(0, heightPct5);
        path.lineTo(widthPct4, height * 7 / 100);
        path.lineTo(widthPct4, height * 21 / 100);
        path.lineTo(0, heightPct23);
        path.moveTo(0, heightPct3);
        path.lineTo(widthPct7, heightPct6);
        path.lineTo(widthPct7, heightPct22);
        path.lineTo(0, heightPct25);
        canvas.drawPath(path, linePaint);

        //line
        path.reset();
        // The same traces as the line block in drawFigure2, in the same order, so the two blocks
        // can be checked against each other one trace at a time.
        path.moveTo(widthPct5, 0f);
        path.lineTo(widthPct5, heightPct3);
        path.lineTo(widthPct12, heightPct6);
        path.lineTo(widthPct12, heightPct23);
        path.lineTo(widthPct2, heightPct28);
        path.lineTo(widthPct2, heightPct33);
        path.moveTo(widthPct10, heightPct2);
        path.lineTo(widthPct17, heightPct5);
        path.lineTo(widthPct17, heightPct23);
        path.lineTo(widthPct8, heightPct28);
        path.lineTo(widthPct8, heightPct35);
        path.moveTo(width * 16/ 100, 0f);
        path.lineTo(widthPct20, heightPct2);
        path.lineTo(widthPct20, heightPct15);
        path.moveTo(widthPct20, 0f);
        path.lineTo(widthPct24, heightPct2);
        path.lineTo(widthPct24, heightPct12);
        path.moveTo(widthPct30, 0f);
        path.lineTo(widthPct30, heightPct13);
        path.lineTo(widthPct22, heightPct20);
        path.lineTo(widthPct22, heightPct28);
        path.moveTo(widthPct19, heightPct31);
        path.lineTo(widthPct12, heightPct35);
        path.moveTo(widthPct30, heightPct20);
        path.lineTo(widthPct34, heightPct22);
        path.lineTo(widthPct34, heightPct35);
        path.lineTo(widthPct25, heightPct42);
        path.lineTo(widthPct25, heightPct53);
        path.lineTo(widthPct34, heightPct58);
        path.lineTo(widthPct34, heightPct68);
        path.lineTo(widthPct30, heightPct71);
        path.lineTo(widthPct23, heightPct75);
        path.moveTo(widthPct25, heightPct42);
        path.lineTo(widthPct29, heightPct44);
        path.lineTo(widthPct29, heightPct53);
        path.lineTo(widthPct38, heightPct58);
        path.lineTo(widthPct38, heightPct65);
        // After these dots, linePaint is again stroking in the first palette color, which the
        // triangle block here and the first drawPath in drawFigure2 rely on.
        canvas.drawPath(path, linePaint);
        drawSingleDot(canvas, widthPct2, heightPct33, halfUnit);
        drawSingleDot(canvas, widthPct5, heightPct3, halfUnit);
        drawSingleDot(canvas, widthPct10, heightPct2, halfUnit);
        drawSingleDot(canvas, widthPct8, heightPct35, halfUnit);
        drawSingleDot(canvas, widthPct20, heightPct15, halfUnit);
        drawSingleDot(canvas, widthPct24, heightPct12, halfUnit);
        drawSingleDot(canvas, widthPct30, height * 1/100, halfUnit);
        drawSingleDot(canvas, widthPct22, heightPct20, halfUnit);
        drawSingleDot(canvas, widthPct22, heightPct28, halfUnit);
        drawSingleDot(canvas, widthPct19, heightPct31, halfUnit);
        drawSingleDot(canvas, widthPct12, heightPct35, halfUnit);
        drawSingleDot(canvas, widthPct30, heightPct20, halfUnit);
        drawSingleDot(canvas, widthPct25, heightPct53, halfUnit);
        drawSingleDot(canvas, widthPct30, heightPct71, halfUnit);
        drawSingleDot(canvas, widthPct23, heightPct75, halfUnit);
        drawSingleDot(canvas, widthPct38, heightPct65, halfUnit);

        //triangle
        path.reset();
        // This block mirrors the lower group of drawFigure2, including the short lines that start
        // at the left edge where that method starts them at the right.
        path.moveTo(widthPct18, heightPct38);
        path.lineTo(widthPct18, heightPct51);
        path.lineTo(widthPct30, heightPct58);
        path.lineTo(widthPct30, heightPct68);
        path.lineTo(widthPct15, heightPct77);
        path.lineTo(widthPct15, heightPct90);
        path.lineTo(widthPct25, heightPct95);
        path.lineTo(widthPct25, height);

        path.moveTo(widthPct20, heightPct80);
        path.lineTo(widthPct20, heightPct90);
        path.lineTo(width * 26/ 100, heightPct93);

        path.moveTo(widthPct24, heightPct90);
        path.lineTo(widthPct24, heightPct79);
        path.lineTo(width * 28/ 100, heightPct76);

        path.moveTo(widthPct12, heightPct42);
        path.lineTo(widthPct12, heightPct51);
        path.lineTo(widthPct25, heightPct59);
        path.lineTo(widthPct25, heightPct67);
        path.lineTo(widthPct10, heightPct76);
        path.lineTo(widthPct10, heightPct85);

        path.moveTo(widthPct2, heightPct42);
        path.lineTo(widthPct2, heightPct51);
        path.lineTo(widthPct15, heightPct59);
        path.lineTo(widthPct15, heightPct67);
        path.lineTo(widthPct2, heightPct76);
        path.lineTo(widthPct2, heightPct90);

        path.moveTo(0, heightPct65);
        path.lineTo(widthPct8, heightPct65);
        path.lineTo(widthPct10, heightPct63);

        path.moveTo(0, heightPct62);
        path.lineTo(widthPct4, heightPct62);
        path.lineTo(width * 6/100, height * 60/ 100);
        path.lineTo(widthPct2, heightPct58);
        path.lineTo(widthPct2, heightPct53);

        path.moveTo(widthPct18, height);
        path.lineTo(widthPct10, heightPct95);

        path.moveTo(widthPct12, height);
        path.lineTo(widthPct4, heightPct95);

        path.moveTo(0, heightPct92);
        path.lineTo(widthPct10, heightPct92);

        canvas.drawPath(path, linePaint);
        drawSingleDot(canvas, widthPct18, heightPct38, halfUnit);
        drawSingleDot(canvas, widthPct15, heightPct77, halfUnit);
        drawSingleDot(canvas, widthPct25, heightPct95, halfUnit);
        drawSingleDot(canvas, widthPct20, heightPct90, halfUnit);
        drawSingleDot(canvas, widthPct24, heightPct79, halfUnit);
        drawSingleDot(canvas, widthPct12, heightPct42, halfUnit);
        drawSingleDot(canvas, widthPct10, heightPct85, halfUnit);
        drawSingleDot(canvas, widthPct2, heightPct42, halfUnit);
        drawSingleDot(canvas, widthPct15, heightPct59, halfUnit);
        drawSingleDot(canvas, widthPct2, heightPct90, halfUnit);
        drawSingleDot(canvas, widthPct10, heightPct63, halfUnit);
        drawSingleDot(canvas, widthPct18, height, halfUnit);
        drawSingleDot(canvas, widthPct10, heightPct95, halfUnit);
        drawSingleDot(canvas, widthPct4, heightPct95, halfUnit);
        drawSingleDot(canvas, widthPct10, heightPct92, halfUnit);
        drawSingleDot(canvas, widthPct7, heightPct58, halfUnit);
        drawSingleDot(canvas,width * 3/100, heightPct68, halfUnit);

        // drawFigure2 draws in the first palette color it inherits from the last drawSingleDot
        // above.
        drawFigure2(canvas);
        // Switched before drawFigure1 so that its first path, stroked before any of its dots, is
        // already in the second color; drawSecondaryDot then keeps that color.
        linePaint.setColor(Color.parseColor(colorPalette[1]));
        // Called last, so its translucent corner triangles tint whatever earlier lines and marks
        // fall in the top corners.
        drawFigure1(canvas);
    }

    /**
     * Returns true whatever the palette or size.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
