/*
 * Draws a fixed, symmetric line-art ornament on a black background, and supplies the palette of
 * translucent colors it can use. The constructor picks one ARGB color string and turns the view
 * width into a unit of one hundredth of it, caching many multiples of that unit. onDraw then lays
 * everything out as offsets of those multiples from the view centre: a banded rectangular frame, a
 * cap above it, a filled block with a black cut-out, and many thin traces that run from the canvas
 * edges toward the frame, each ending in a small dot. Every shape is drawn twice with one reused
 * Path: first a crisp black stroke, then the same geometry in the blurred chosen color, so each
 * line gets a soft coloured halo.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;
import app.weather.widget.ArcHelper;
import app.weather.widget.ArcPathHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * View with no mutable drawing state of its own: apart from the two paints and the path it reuses
 * inside onDraw, every field is final and set once in the constructor, so each frame is rendered
 * from the same numbers.
 */
public class BlurredIconView extends BaseColorView{
    /**
     * Holds exactly one color string in every branch of the constructor; onDraw reads only index 0
     * and parses it with Color.parseColor, so the string must be in a format that method accepts,
     * such as #AARRGGBB.
     */
    public final String[] colorValues;
    /**
     * unit is width divided by 100, computed in float, and every offset in onDraw is a multiple of
     * it; height is used only for the centre and for the bottom edge of the vertical traces, so
     * shapes scale with width only.
     */
    public final float width, height, unit;
    public final float centerX, centerY;
    /**
     * Fixed 3-pixel NORMAL blur attached to fillPaint; unlike the geometry it does not scale with
     * unit, so the halo looks relatively wider on small views.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * strokePaint is the black pass and also, briefly, the fill for the centre block; fillPaint
     * carries the blur and the chosen color and, despite its name, is set to STROKE style in
     * onDraw.
     */
    public final Paint strokePaint, fillPaint;
    /**
     * Single Path shared by every shape in onDraw; each shape calls reset first, otherwise its
     * drawPath would also redraw all earlier contours.
     */
    public final Path path;
    /**
     * Each scaleN equals N times unit. Example: width 360 gives unit 3.6, so scale8 is 28.8 and
     * scale53 is 190.8 pixels.
     */
    public final float scale8, scale6, scale10, scale4, scale14, scale9, scale3, scale5, scale2, scale32, scale35, scale53, scale56, scale39, scale38, scale12, scale7, scale31, scale13, scale16, scale15, scale43, scale18, scale40, scale19, scale45, scale21, scale41, scale27, scale26, scale25, scale29, scale47, scale33, scale20, scale23, scale37, scale34, scale11, scale30, scale17;
   /**
    * Half a unit, used for every stroke and also as a half-unit x offset in the black cut-out
    * path; width 100 gives 0.5 pixels.
    */
   public final float strokeWidth;
    /**
     * width and height are widened to float here, so unit keeps fractions: width 250 gives unit
     * 2.5 rather than 2. finaId is read only when requestId is -1; isSun only chooses the alpha
     * prefix in that branch.
     */
    public BlurredIconView(Context context, int width, int height, int requestId, String finaId, boolean isSun) {
        super(context);
        // A custom color applies only when requestId is exactly -1 and finaId is non-null; -1 with
        // a null finaId falls through to the list branch, where the range check fails and entry 0
        // is used.
        if(requestId==-1 && finaId!=null){
            // custom color: "#73" gives a stronger alpha than the default "#4D"
            if(isSun)
                colorValues = new String[]{ConcatTwo.concat("#73", finaId)};
            else
                colorValues = new String[]{ConcatTwo.concat("#4D", finaId)};
        }else{
            // The list is rebuilt by each getPossibleColorList call, so this is a fresh LinkedList
            // built during construction.
            final List<String[]> colorList = getPossibleColorList();
            // requestId picks a palette entry by position; any value below 0 or at or beyond the
            // size (20 with the list below) falls back to entry 0, the first purple. Example:
            // requestId 3 gives the green entry, requestId 25 gives entry 0.
            if(colorList!=null && requestId>=0 && requestId<colorList.size()) {
                colorValues = colorList.get(requestId);
            }
            else colorValues = colorList.get(0);
        }

        this.width = width;
        this.height = height;
        // Example: width 100 gives unit 1.0, so every scaleN equals N pixels and the coordinates
        // in onDraw read directly as pixel offsets from the centre.
        unit = this.width/100;
        this.centerX = this.width/2;
        this.centerY = this.height/2;
        // Created once and shared by every frame; the blur radius is in pixels and stays 3
        // regardless of the view size.
        this.blurFilter = new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        scale8 = 8*unit;
        scale6 = 6*unit;
        scale10 = 10*unit;
        scale4 = 4*unit;
        scale14 = 14*unit;
        scale9 = 9*unit;
        scale3 = 3*unit;
        scale5 = 5*unit;
        scale2 = 2*unit;
        scale32 = 32*unit;
        scale35 = 35*unit;
        scale53 = 53*unit;
        scale56 = 56*unit;
        scale39 = 39*unit;
        scale38 = 38*unit;
        scale12 = 12*unit;
        scale7 = 7*unit;
        scale31 = 31*unit;
        scale13 = 13*unit;
        scale16 = 16*unit;
        scale15 = 15*unit;
        scale43 = 43*unit;
        scale18 = 18*unit;
        scale40 = 40*unit;
        scale19 = 19*unit;
        scale45 = 45*unit;
        scale21 = 21*unit;
        scale41 = 41*unit;
        scale27 = 27*unit;
        scale26 = 26*unit;
        scale25 = 25*unit;
        scale29 = 29*unit;
        scale47 = 47*unit;
        scale33 = 33*unit;
        scale20 = 20*unit;
        scale23 = 23*unit;
        scale37 = 37*unit;
        scale34 = 34*unit;
        scale11 = 11*unit;
        scale30 = 30*unit;
        scale17 = 17*unit;
        // Lines in the frame bands are one unit apart but only half a unit wide, so the bands read
        // as stripes with gaps equal to the line width.
        strokeWidth = unit/2;
    }

    /**
     * Reports true, although onDraw reads only values fixed at construction, so consecutive frames
     * produce the same image.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Builds a new list of twenty one-element arrays on each call, all with the same 4D alpha
     * prefix as the default custom-color branch. The constructor indexes it by requestId, so
     * inserting, removing or reordering entries changes which color every existing requestId
     * produces.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // LinkedList keeps insertion order, which is what makes the index lookup in the
        // constructor stable; get(i) walks the list, which is cheap for twenty entries.
        final List<String[]> textList = new LinkedList<>();
        textList.add(new String[]{"#4D6e52ec"});//purple
        textList.add(new String[]{"#4DFF0000"});//red
        textList.add(new String[]{"#4DFFCD02"});//yellow
        textList.add(new String[]{"#4D0BD318"});//green
        textList.add(new String[]{"#4D87CEFA"});//blue sky
        textList.add(new String[]{"#4Db3ffb3"});//light green
        textList.add(new String[]{"#4DC86EDF"});//purple
        textList.add(new String[]{"#4D808000"});//dark yellow
        textList.add(new String[]{"#4DF0A30A"});//light dark yellow
        textList.add(new String[]{"#4DA04000"});//brown
        textList.add(new String[]{"#4DCCCCCC"});//light gray
        textList.add(new String[]{"#4D76608A"});//blue gray
        textList.add(new String[]{"#4D87794E"});//green gray
        textList.add(new String[]{"#4DD80073"});//Dark Pink
        textList.add(new String[]{"#4D6D8764"});//gray green
        textList.add(new String[]{"#4D825A2C"});//brown 2
        textList.add(new String[]{"#4D4d79ff"});//blue2
        textList.add(new String[]{"#4Dff6600"});//Red orange
        textList.add(new String[]{"#4D6A00FF"});//purple blue
        textList.add(new String[]{"#4D1BA1E2"});//blue
        return textList;
    }


    /**
     * Paint order matters throughout: for each shape the black stroke is drawn first and the
     * blurred colored copy second, so the halo sits on top of the black line. strokePaint changes
     * style and color part way through, and every later step relies on the settings left by the
     * step before it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the whole canvas to opaque black on each frame, so nothing from the base class
        // drawing or a previous frame stays visible under the ornament.
        canvas.drawColor(Color.BLACK);
        // Reset at the start of each frame because the centre block below switches strokePaint to
        // FILL and the chosen color; without this the frame would start from whatever state the
        // last draw left.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(strokeWidth);
        // Only fillPaint gets the mask filter, so only the colored second pass of each shape is
        // blurred while the black pass stays sharp.
        fillPaint.setMaskFilter(blurFilter);
        fillPaint.setStyle(Paint.Style.STROKE);
        // The color string is parsed on every frame; a string Color.parseColor rejects makes it
        // throw here, during drawing, not in the constructor.
        fillPaint.setColor(Color.parseColor(colorValues[0]));
        fillPaint.setStrokeWidth(strokeWidth);
        for(float y=centerY - scale8;y<=centerY-scale6;y+=unit)
        {
            canvas.drawLine(centerX - scale10,y,centerX + scale10, y,strokePaint);
            canvas.drawLine(centerX - scale10,y,centerX + scale10, y,fillPaint);

        }
        // Lower band, stepping upward from centreY plus 8 units to plus 6 units so it mirrors the
        // upper band; with centreY 50 this draws y = 58, 57 and 56.
        for(float y=centerY + scale8;y>=centerY+scale6;y-=unit)
        {
            canvas.drawLine(centerX - scale10,y,centerX + scale10, y,strokePaint);
            canvas.drawLine(centerX - scale10,y,centerX + scale10, y,fillPaint);
        }
        for(float x=centerX - scale10;x<=centerX-scale8;x+=unit)
        {
            canvas.drawLine(x,centerY - scale8,x, centerY + scale8,strokePaint);
            canvas.drawLine(x,centerY - scale8,x, centerY + scale8,fillPaint);
        }
        // Right band, stepping leftward from centreX plus 10 to plus 8 units; with centreX 50 and
        // unit 1 this draws x = 60, 59 and 58.
        for(float x=centerX + scale10;x>= centerX + scale8;x-=unit)
        {
            canvas.drawLine(x,centerY - scale8,x, centerY + scale8,strokePaint);
            canvas.drawLine(x,centerY - scale8,x, centerY + scale8,fillPaint);
        }

        // Cap above the frame: an open path from the frame's top-left corner up to a 8-unit-wide
        // flat top 6 units higher, then down to the top-right corner. It is never closed, so the
        // stroke leaves the bottom side open.
        path.reset();
        path.moveTo(centerX - scale10,centerY  - scale8);
        path.lineTo(centerX-scale4,centerY  - scale14);
        path.lineTo(centerX+scale4,centerY  - scale14);
        path.lineTo(centerX + scale10,centerY  - scale8);
        canvas.drawPath(path,strokePaint);
        canvas.drawPath(path,fillPaint);
        // Dots of radius one unit at the two lower corners of the cap, 9 units either side of
        // centre on the frame's top edge; all four circles use STROKE paints, so they are rings.
        canvas.drawCircle(centerX - scale9, centerY - scale8, unit,strokePaint);
        canvas.drawCircle(centerX + scale9, centerY - scale8, unit,strokePaint);
        canvas.drawCircle(centerX - scale9, centerY - scale8, unit,fillPaint);
        canvas.drawCircle(centerX + scale9, centerY - scale8, unit,fillPaint);

        // From here strokePaint fills with the chosen translucent color, so the next rectangle is
        // a tinted solid block while fillPaint, still STROKE, adds a blurred outline around it.
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setStyle(Paint.Style.FILL);

        // Rectangle 6 units wide and 10 units tall centred on the view; the last lineTo returns to
        // the start point, so the outline meets itself at the top-left corner.
        path.reset();
        path.moveTo(centerX-scale3, centerY-scale5);
        path.lineTo(centerX+scale3, centerY-scale5);
        path.lineTo(centerX+scale3, centerY+scale5);
        path.lineTo(centerX-scale3, centerY+scale5);
        path.lineTo(centerX-scale3, centerY-scale5);
        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, fillPaint);

        // Switches the fill back to black while keeping FILL style, so the next shape is punched
        // out of the tinted block as a solid black cut-out.
        strokePaint.setColor(Color.BLACK);
        path.reset();
        // Narrow-top, wide-bottom shape from one unit either side of centre at 3 units up,
        // pinching to half a unit at 1 unit up, then widening to 2 units at 4 units down. Filling
        // treats the open path as closed, so no closing lineTo is needed.
        path.moveTo(centerX - unit, centerY-scale3);
        path.lineTo(centerX - strokeWidth, centerY-unit);
        path.lineTo(centerX - scale2, centerY+scale4);
        path.lineTo(centerX + scale2, centerY+scale4);
        path.lineTo(centerX + strokeWidth, centerY-unit);
        path.lineTo(centerX + unit, centerY-scale3);
        canvas.drawPath(path, strokePaint);
        // Black disc of radius one unit centred on the top end of the shape, at 3 units above
        // centre; it rounds off the narrow top.
        canvas.drawCircle(centerX, centerY-scale3, unit, strokePaint);
        // Back to STROKE before the traces; every path from here on is drawn as a black line under
        // its blurred colored copy, and without this reset the open traces would be filled
        // instead.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        // First upward trace starts at the cap's top-left corner, 4 units left and 14 units above
        // centre, rises to 32 units, steps out to 6 units left at 35 units, and rises to 53 units
        // before the ArcHelper segment and the final run to the top edge. In a square view with
        // unit 1 and centreY 50, the 53-unit point is y = -3, just above the canvas, so part of
        // this trace is clipped.
        path.reset();
        path.moveTo(centerX - scale4,centerY  - scale14);
        path.lineTo(centerX-scale4,centerY  - scale32);
        path.lineTo(centerX-scale6,centerY  - scale35);
        path.lineTo(centerX-scale6,centerY  - scale53);
        // ArcHelper.lineToScaled receives unit, 58, centreY, the shared path and an x of 10 units
        // left of centre; the next lineTo continues from wherever the path now ends, straight up
        // to y = 0 at that same x.
        ArcHelper.lineToScaled(unit,58, centerY, path, centerX-scale10);
        path.lineTo(centerX - scale10,0);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale5, centerY-scale53, unit, strokePaint);

        // Blurred colored pass over the trace and its end ring, drawn after the black pass.
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale5, centerY-scale53, unit, fillPaint);
        // Mirror of the previous trace on the right: the same steps with every x offset added to
        // centreX.
        path.reset();
        path.moveTo(centerX + scale4,centerY  - scale14);
        path.lineTo(centerX+scale4,centerY  - scale32);
        path.lineTo(centerX+scale6,centerY  - scale35);
        path.lineTo(centerX+scale6,centerY  - scale53);
        ArcHelper.lineToScaled(unit,58, centerY, path, centerX+scale10);
        path.lineTo(centerX + scale10,0);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX+scale5, centerY-scale53, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX+scale5, centerY-scale53, unit, fillPaint);

        // Trace drawn from the top edge downward at 9 units left of centre; after the ArcHelper
        // segment it moves to 3 units left at 56 units above centre and drops to 39 units. Its
        // ring sits at 4 units left and 38 units above centre, next to the end point.
        path.reset();
        path.moveTo(centerX - scale9, 0);
        ArcHelper.lineToScaled(unit,62, centerY, path, centerX-scale9);
        path.lineTo(centerX-scale3,centerY  - scale56);
        path.lineTo(centerX-scale3,centerY  - scale39);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale4, centerY-scale38, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale4, centerY-scale38, unit, fillPaint);

        path.reset();
        path.moveTo(centerX + scale9, 0);
        ArcHelper.lineToScaled(unit,62, centerY, path, centerX+scale9);
        path.lineTo(centerX+scale3,centerY  - scale56);
        path.lineTo(centerX+scale3,centerY  - scale39);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX+scale4, centerY-scale38, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX+scale4, centerY-scale38, unit, fillPaint);

        // Short trace from the top edge at 12 units left down to 38 units above centre, then
        // diagonally to 8 units left and 32 units above. The ring one unit further out along that
        // diagonal marks the end. The block after this one mirrors it on the right.
        path.reset();
        path.moveTo(centerX - scale12, 0);
        path.lineTo(centerX-scale12, centerY - scale38);
        path.lineTo(centerX - scale8, centerY - scale32);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale7, centerY - scale31, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale7, centerY - scale31, unit, fillPaint);

        path.reset();
        path.moveTo(centerX + scale12, 0);
        path.lineTo(centerX+scale12, centerY - scale38);
        path.lineTo(centerX + scale8, centerY - scale32);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX+scale7, centerY - scale31, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX+scale7, centerY - scale31, unit, fillPaint);

        // Trace from the top edge at 13 units left; ArcHelper gets 22 this time, and the path then
        // ends at 7 units left and 16 units above centre, with its ring one unit further right and
        // lower. The next block mirrors it.
        path.reset();
        path.moveTo(centerX - scale13, 0);
        ArcHelper.lineToScaled(unit,22, centerY, path, centerX-scale13);
        path.lineTo(centerX-scale7,centerY  - scale16);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale6, centerY-scale15, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale6, centerY-scale15, unit, fillPaint);

        path.reset();
        path.moveTo(centerX + scale13, 0);
        ArcHelper.lineToScaled(unit,22, centerY, path, centerX+scale13);
        path.lineTo(centerX+scale7,centerY  - scale16);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX+scale6, centerY-scale15, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX+scale6, centerY-scale15, unit, fillPaint);


        // Trace from the top edge at 15 units left, down to 43 units above centre, then outward to
        // 18 units left at 40 units above; its ring sits one unit beyond, at 19 units left and 39
        // above. The next block mirrors it.
        path.reset();
        path.moveTo(centerX - scale15, 0);
        path.lineTo(centerX-scale15, centerY - scale43);
        path.lineTo(centerX - scale18, centerY - scale40);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale19, centerY - scale39, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale19, centerY - scale39, unit, fillPaint);

        path.reset();
        path.moveTo(centerX + scale15, 0);
        path.lineTo(centerX+scale15, centerY - scale43);
        path.lineTo(centerX + scale18, centerY - scale40);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX+scale19, centerY - scale39, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX+scale19, centerY - scale39, unit, fillPaint);
        
        // Longest outer trace: from the top edge at 16 units left, down to 45 units above, out to
        // 21 units left at 41 units above, straight down to 27 units above, and in to 19 units
        // left at 26 units above, with the ring at 18 units left and 25 units above. The next
        // block mirrors it.
        path.reset();
        path.moveTo(centerX - scale16, 0);
        path.lineTo(centerX-scale16, centerY - scale45);
        path.lineTo(centerX - scale21, centerY - scale41);
        path.lineTo(centerX - scale21, centerY - scale27);
        path.lineTo(centerX - scale19, centerY - scale26);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale18, centerY - scale25, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale18, centerY - scale25, unit, fillPaint);

        path.reset();
        path.moveTo(centerX + scale16, 0);
        path.lineTo(centerX+scale16, centerY - scale45);
        path.lineTo(centerX + scale21, centerY - scale41);
        path.lineTo(centerX + scale21, centerY - scale27);
        path.lineTo(centerX + scale19, centerY - scale26);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX+scale18, centerY - scale25, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX+scale18, centerY - scale25, unit, fillPaint);

        // Lower counterpart of the first upward trace, but it starts on the frame's lower band at
        // 8 units below centre instead of the cap's top at 14 units above. Every y offset is
        // therefore 6 units smaller than the top version: 26, 29 and 47 instead of 32, 35 and 53.
        // It ends at the bottom edge, height.
        path.reset();
        path.moveTo(centerX - scale4, centerY + scale8);
        path.lineTo(centerX-scale4,centerY  + scale26);
        path.lineTo(centerX-scale6,centerY  + scale29);
        path.lineTo(centerX-scale6,centerY  + scale47);
        // ArcPathHelper.addArcPoint is used on the lower side with 52, where the upper side used
        // ArcHelper.lineToScaled with 58; the x passed is again 10 units from centre, matching the
        // final lineTo to the bottom edge.
        ArcPathHelper.addArcPoint(unit,52,centerY,path,centerX-scale10);

        path.lineTo(centerX - scale10,height);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale5, centerY+scale47, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale5, centerY+scale47, unit, fillPaint);

        path.reset();
        path.moveTo(centerX + scale4, centerY + scale8);
        path.lineTo(centerX+scale4,centerY  + scale26);
        path.lineTo(centerX+scale6,centerY  + scale29);
        path.lineTo(centerX+scale6,centerY  + scale47);
        ArcPathHelper.addArcPoint(unit,52,centerY,path,centerX+scale10);

        path.lineTo(centerX + scale10,height);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX+scale5, centerY+scale47, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX+scale5, centerY+scale47, unit, fillPaint);

        // Starts at the bottom edge 9 units left, rises to 56 units below centre, goes through
        // ArcPathHelper with 50 at 3 units left, then up to 33 units below. With unit 1 in a
        // square view, 56 units below centreY 50 is y = 106, off the canvas; all of it shows only
        // when height is at least 112 units. The next block mirrors it.
        path.reset();
        path.moveTo(centerX - scale9, height);
        path.lineTo(centerX-scale9,centerY  + scale56);
        ArcPathHelper.addArcPoint(unit,50,centerY,path,centerX-scale3);
        path.lineTo(centerX-scale3,centerY  + scale33);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale4, centerY+scale32, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale4, centerY+scale32, unit, fillPaint);

        path.reset();
        path.moveTo(centerX + scale9, height);
        path.lineTo(centerX+scale9,centerY  + scale56);

        ArcPathHelper.addArcPoint(unit,50,centerY,path,centerX+scale3);
        path.lineTo(centerX+scale3,centerY  + scale33);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX+scale4, centerY+scale32, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX+scale4, centerY+scale32, unit, fillPaint);

        // Like the top 12-unit trace but 6 units shorter: from the bottom edge up to 32 units
        // below centre, then diagonally in to 8 units left at 26 units below, with the ring at 7
        // units left and 25 below. The next block mirrors it.
        path.reset();
        path.moveTo(centerX - scale12, height);
        path.lineTo(centerX-scale12, centerY + scale32);
        path.lineTo(centerX - scale8, centerY + scale26);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale7, centerY + scale25, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale7, centerY + scale25, unit, fillPaint);

        path.reset();
        path.moveTo(centerX + scale12, height);
        path.lineTo(centerX+scale12, centerY + scale32);
        path.lineTo(centerX + scale8, centerY + scale26);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX+scale7, centerY + scale25, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX+scale7, centerY + scale25, unit, fillPaint);

        // Lower 13-unit trace uses plain line segments, with no helper: up to 16 units below
        // centre, then diagonally to 7 units left at 10 units below, ring at 6 units left and 9
        // below. The next block mirrors it.
        path.reset();
        path.moveTo(centerX - scale13, height);
        path.lineTo(centerX-scale13, centerY + scale16);
        path.lineTo(centerX - scale7, centerY + scale10);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale6, centerY + scale9, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale6, centerY + scale9, unit, fillPaint);

        path.reset();
        path.moveTo(centerX + scale13, height);
        path.lineTo(centerX+scale13, centerY + scale16);
        path.lineTo(centerX + scale7, centerY + scale10);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX+scale6, centerY + scale9, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX+scale6, centerY + scale9, unit, fillPaint);

        // Unlike the inner traces, these outer lower traces keep the same offsets as their upper
        // counterparts, 43 and 40 units, so the outermost traces are symmetric top to bottom. The
        // next block mirrors it to the right.
        path.reset();
        path.moveTo(centerX - scale15, height);
        path.lineTo(centerX-scale15, centerY + scale43);
        path.lineTo(centerX - scale18, centerY + scale40);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale19, centerY + scale39, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale19, centerY + scale39, unit, fillPaint);

        path.reset();
        path.moveTo(centerX + scale15, height);
        path.lineTo(centerX+scale15, centerY + scale43);
        path.lineTo(centerX + scale18, centerY + scale40);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX+scale19, centerY + scale39, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX+scale19, centerY + scale39, unit, fillPaint);

        // Bottom copy of the longest outer trace, offsets identical to the top one with the y
        // signs flipped; the following block is its right-side mirror.
        path.reset();
        path.moveTo(centerX - scale16, height);
        path.lineTo(centerX-scale16, centerY + scale45);
        path.lineTo(centerX - scale21, centerY + scale41);
        path.lineTo(centerX - scale21, centerY + scale27);
        path.lineTo(centerX - scale19, centerY + scale26);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale18, centerY + scale25, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale18, centerY + scale25, unit, fillPaint);

        path.reset();
        path.moveTo(centerX + scale16, height);
        path.lineTo(centerX+scale16, centerY + scale45);
        path.lineTo(centerX + scale21, centerY + scale41);
        path.lineTo(centerX + scale21, centerY + scale27);
        path.lineTo(centerX + scale19, centerY + scale26);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX+scale18, centerY + scale25, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX+scale18, centerY + scale25, unit, fillPaint);

        // Horizontal traces on the left begin here. This one leaves the frame's left band at 10
        // units left and 3 units above centre, steps outward and upward to 5 then 7 units above,
        // and reaches x = 0. Its ring at 33 units left and 4 above sits between the first two
        // levels. The next block mirrors it below the centre line.
        path.reset();
        path.moveTo(centerX - scale10, centerY - scale3);
        path.lineTo(centerX - scale20, centerY-scale3);
        path.lineTo(centerX - scale23, centerY-scale5);
        path.lineTo(centerX - scale33, centerY-scale5);
        path.lineTo(centerX - scale37, centerY-scale7);
        path.lineTo(0, centerY-scale7);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale33, centerY-scale4, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale33, centerY-scale4, unit, fillPaint);

        // Same trace reflected below the centre line: every y offset from centreY is added instead
        // of subtracted.
        path.reset();
        path.moveTo(centerX - scale10, centerY + scale3);
        path.lineTo(centerX - scale20, centerY+scale3);
        path.lineTo(centerX - scale23, centerY+scale5);
        path.lineTo(centerX - scale33, centerY+scale5);
        path.lineTo(centerX - scale37, centerY+scale7);
        path.lineTo(0, centerY+scale7);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale33, centerY+scale4, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale33, centerY+scale4, unit, fillPaint);

        // From the left edge at 6 units above centre, in to 40 units left of centre, diagonally to
        // 34 units left at 2 units above, then flat to 25 units left; the ring is one unit higher
        // at the end x. The next block is its reflection below.
        path.reset();
        path.moveTo(0, centerY-scale6);
        path.lineTo(centerX - scale40, centerY-scale6);
        path.lineTo(centerX - scale34, centerY-scale2);
        path.lineTo(centerX - scale25, centerY-scale2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale25, centerY-scale3, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale25, centerY-scale3, unit, fillPaint);

        path.reset();
        path.moveTo(0, centerY+scale6);
        path.lineTo(centerX - scale40, centerY+scale6);
        path.lineTo(centerX - scale34, centerY+scale2);
        path.lineTo(centerX - scale25, centerY+scale2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale25, centerY+scale3, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale25, centerY+scale3, unit, fillPaint);

        // From the left edge at 9 units above centre, flat to 25 units left, then diagonally to 18
        // units left at 6 units above, with the ring one unit lower at 5 units above. The next
        // block reflects it downward.
        path.reset();
        path.moveTo(0, centerY-scale9);
        path.lineTo(centerX - scale25, centerY-scale9);
        path.lineTo(centerX - scale18, centerY-scale6);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale18, centerY-scale5, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale18, centerY-scale5, unit, fillPaint);

        path.reset();
        path.moveTo(0, centerY+scale9);
        path.lineTo(centerX - scale25, centerY+scale9);
        path.lineTo(centerX - scale18, centerY+scale6);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale18, centerY+scale5, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale18, centerY+scale5, unit, fillPaint);

        // Innermost left trace, ending at 11 units left, one unit outside the frame's left band at
        // 10 units; its ring is at 11 units left and 6 units above. The next block reflects it
        // downward.
        path.reset();
        path.moveTo(0, centerY - scale10);
        path.lineTo(centerX - scale18, centerY-scale10);
        path.lineTo(centerX - scale11, centerY-scale7);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale11, centerY-scale6, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale11, centerY-scale6, unit, fillPaint);

        path.reset();
        path.moveTo(0, centerY + scale10);
        path.lineTo(centerX - scale18, centerY+scale10);
        path.lineTo(centerX - scale11, centerY+scale7);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale11, centerY+scale6, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale11, centerY+scale6, unit, fillPaint);

        // From the left edge at 12 units above centre to 33 units left, then up to 30 units left
        // at 14 units above, with the ring one unit further along that direction at 29 units left
        // and 15 above. The next block reflects it downward.
        path.reset();
        path.moveTo(0, centerY - scale12);
        path.lineTo(centerX - scale33, centerY-scale12);
        path.lineTo(centerX - scale30, centerY-scale14);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale29, centerY-scale15, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale29, centerY-scale15, unit, fillPaint);

        path.reset();
        path.moveTo(0, centerY + scale12);
        path.lineTo(centerX - scale33, centerY+scale12);
        path.lineTo(centerX - scale30, centerY+scale14);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale29, centerY+scale15, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale29, centerY+scale15, unit, fillPaint);

        // Five-point left trace: edge at 13 units above centre, 35 units left, up to 17 units
        // above at 29 units left, flat to 21 units left, then down to 19 units left at 15 units
        // above; ring at 19 units left and 14 above. The next block reflects it downward.
        path.reset();
        path.moveTo(0, centerY - scale13);
        path.lineTo(centerX - scale35, centerY-scale13);
        path.lineTo(centerX - scale29, centerY-scale17);
        path.lineTo(centerX - scale21, centerY-scale17);
        path.lineTo(centerX - scale19, centerY-scale15);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale19, centerY-scale14, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale19, centerY-scale14, unit, fillPaint);

        path.reset();
        path.moveTo(0, centerY + scale13);
        path.lineTo(centerX - scale35, centerY+scale13);
        path.lineTo(centerX - scale29, centerY+scale17);
        path.lineTo(centerX - scale21, centerY+scale17);
        path.lineTo(centerX - scale19, centerY+scale15);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX-scale19, centerY+scale14, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX-scale19, centerY+scale14, unit, fillPaint);

        // Right-side horizontal traces repeat the left-side set with x offsets added to centreX
        // and the canvas edge at width instead of 0; this first one starts at the frame's right
        // band at 10 units right and 3 units above centre. The next block reflects it below the
        // centre line.
        path.reset();
        path.moveTo(centerX + scale10, centerY - scale3);
        path.lineTo(centerX + scale20, centerY-scale3);
        path.lineTo(centerX + scale23, centerY-scale5);
        path.lineTo(centerX + scale33, centerY-scale5);
        path.lineTo(centerX + scale37, centerY-scale7);
        path.lineTo(width, centerY-scale7);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + scale33, centerY-scale4, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX + scale33, centerY-scale4, unit, fillPaint);

        path.reset();
        path.moveTo(centerX + scale10, centerY + scale3);
        path.lineTo(centerX + scale20, centerY+scale3);
        path.lineTo(centerX + scale23, centerY+scale5);
        path.lineTo(centerX + scale33, centerY+scale5);
        path.lineTo(centerX + scale37, centerY+scale7);
        path.lineTo(width, centerY+scale7);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + scale33, centerY+scale4, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX + scale33, centerY+scale4, unit, fillPaint);

        // Right counterpart of the trace that starts at the left edge 6 units above centre; it is
        // built from the edge at width inward, ending at 25 units right with the ring one unit
        // higher. The pairs that follow mirror the 9-, 10-, 12- and 13-unit left traces in the
        // same order.
        path.reset();
        path.moveTo(width, centerY-scale6);
        path.lineTo(centerX + scale40, centerY-scale6);
        path.lineTo(centerX + scale34, centerY-scale2);
        path.lineTo(centerX + scale25, centerY-scale2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + scale25, centerY-scale3, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX + scale25, centerY-scale3, unit, fillPaint);


        path.reset();
        path.moveTo(width, centerY+scale6);
        path.lineTo(centerX + scale40, centerY+scale6);
        path.lineTo(centerX + scale34, centerY+scale2);
        path.lineTo(centerX + scale25, centerY+scale2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + scale25, centerY+scale3, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX + scale25, centerY+scale3, unit, fillPaint);

        path.reset();
        path.moveTo(width, centerY-scale9);
        path.lineTo(centerX + scale25, centerY-scale9);
        path.lineTo(centerX + scale18, centerY-scale6);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + scale18, centerY-scale5, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX + scale18, centerY-scale5, unit, fillPaint);

        path.reset();
        path.moveTo(width, centerY+scale9);
        path.lineTo(centerX + scale25, centerY+scale9);
        path.lineTo(centerX + scale18, centerY+scale6);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + scale18, centerY+scale5, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX + scale18, centerY+scale5, unit, fillPaint);

        path.reset();
        path.moveTo(width, centerY - scale10);
        path.lineTo(centerX + scale18, centerY-scale10);
        path.lineTo(centerX + scale11, centerY-scale7);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + scale11, centerY-scale6, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX + scale11, centerY-scale6, unit, fillPaint);

        path.reset();
        path.moveTo(width, centerY + scale10);
        path.lineTo(centerX + scale18, centerY+scale10);
        path.lineTo(centerX + scale11, centerY+scale7);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + scale11, centerY+scale6, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX + scale11, centerY+scale6, unit, fillPaint);

        path.reset();
        path.moveTo(width, centerY - scale12);
        path.lineTo(centerX + scale33, centerY-scale12);
        path.lineTo(centerX + scale30, centerY-scale14);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + scale29, centerY-scale15, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX + scale29, centerY-scale15, unit, fillPaint);

        path.reset();
        path.moveTo(width, centerY + scale12);
        path.lineTo(centerX + scale33, centerY+scale12);
        path.lineTo(centerX + scale30, centerY+scale14);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + scale29, centerY+scale15, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX + scale29, centerY+scale15, unit, fillPaint);

        path.reset();
        path.moveTo(width, centerY - scale13);
        path.lineTo(centerX + scale35, centerY-scale13);
        path.lineTo(centerX + scale29, centerY-scale17);
        path.lineTo(centerX + scale21, centerY-scale17);
        path.lineTo(centerX + scale19, centerY-scale15);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + scale19, centerY-scale14, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        canvas.drawCircle(centerX + scale19, centerY-scale14, unit, fillPaint);

        path.reset();
        path.moveTo(width, centerY + scale13);
        path.lineTo(centerX + scale35, centerY+scale13);
        path.lineTo(centerX + scale29, centerY+scale17);
        path.lineTo(centerX + scale21, centerY+scale17);
        path.lineTo(centerX + scale19, centerY+scale15);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + scale19, centerY+scale14, unit, strokePaint);
        canvas.drawPath(path,fillPaint);
        // Last ring of the frame; nothing is restored afterwards, so the next frame depends on the
        // paint resets at the top of onDraw.
        canvas.drawCircle(centerX + scale19, centerY+scale14, unit, fillPaint);
    }
}
