/*
 * Draws a fixed, layered dial of concentric rings, short tick arcs, five small dots and a blurred
 * centre disc, all sized from the width and height passed to the constructor. The constructor
 * computes one base unit, the centre and the outer radius, then builds every paint and bounding
 * square once. onDraw only reads those fields, and calls made later paint over earlier ones, so
 * the order of the draw calls sets the layering.
 */
package voice;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.alvaria.latestlauncher.customkeyboard.PaintFactory;
import app.util.ColorPaintUtils;

/**
 * The constructor sets every field and onDraw reuses them on each frame; the only object onDraw
 * allocates is the StringBuilder it passes to ColorPaintUtils.
 */
public class MicAnimationView extends RelativeLayout {

    public int centerX;
    public int centerY;

    public RectF glowRect;
    public RectF innerGlowRect;
    public Paint outerGlowPaint;
    public Paint innerGlowPaint;

    public Paint ringPaint;
    public Paint trackPaint;
    public RectF ringRect;
    public RectF ringRect2;

    public Paint dotPaint;
    public RectF dotRect;

    public Paint arcPaint;
    public Paint blurPaint;
    public RectF arcRect1;
    public RectF arcRect2;
    public RectF fullRect;

    public Paint bgPaint;
    public Paint arcPaint3;
    public Paint arcPaint2;
    public Paint dotFillPaint;
    public Paint dotCenterPaint;
    public Paint dotRingPaint;

    public int outerRadius;

    /**
     * strokeUnit is the width divided by 30 using integer division, so a width of 300 gives 10 and
     * any width under 30 gives 0, which makes every derived stroke width and radius offset zero.
     */
    public int strokeUnit;
    /**
     * tempRadius is scratch space, reused for each rectangle's half-side in turn; onDraw never
     * reads it.
     */
    public int tempRadius;
    /**
     * angle holds each dot's angle in radians only while that dot's position is being computed.
     */
    public double angle;

    /**
     * The dot coordinates are fixed at construction, and all five lie on the circle of radius
     * outerRadius minus six units, which is the same circle that ringRect2 and arcRect2 bound.
     */
    public float dot1X;
    public float dot1Y;
    public float dot2X;
    public float dot2Y;
    public float dot3X;
    public float dot3Y;
    public float dot4X;
    public float dot4Y;
    public float dot5X;
    public float dot5Y;

    /**
     * These are the accent hex digits without a leading #, kept so that onDraw can build the
     * translucent tint for the background on every frame.
     */
    public String colorHex;

    public MicAnimationView(Context context,String accentColor,String iconPackColor,int width, int height){
        super(context);
        // Paints and rectangles are built only when at least one dimension is nonzero; if both are
        // zero, every field keeps its default value.
        if(width!=0||height!=0){
        strokeUnit = width / 30;

        centerX = width / 2;
        centerY = height / 2;
        colorHex = accentColor;
        //full radius
        if (width < height) {
            // The smaller half-dimension keeps the dial inside the view. For 300 by 400,
            // strokeUnit is 10, centerX is 150, centerY is 200, and outerRadius is 150 minus 10,
            // which gives 140.
            outerRadius = centerX -(strokeUnit);
        } else {
            outerRadius = centerY -(strokeUnit);
        }


//background circle paint
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both colour arguments are hex digits without the #, so parseColor receives a #RRGGBB
        // string; parseColor throws IllegalArgumentException when the string is not a colour it
        // can parse.
        bgPaint.setColor(Color.parseColor("#" + iconPackColor));

        // Whatever PaintFactory returns, the next three calls replace its colour, style and stroke
        // width, and the width is set to one fifth of a unit.
        ringPaint = PaintFactory.createPaint(bgPaint,Paint.Style.FILL,Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(Color.parseColor("#"+accentColor));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeUnit/5.0F);

//outer glow paint
        outerGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerGlowPaint.setStrokeWidth(4*strokeUnit);
        outerGlowPaint.setStyle(Paint.Style.STROKE);
        // Prefixing 4D to six accent digits forms an eight-digit #AARRGGBB string, so both glow
        // paints draw the accent colour partly transparent. This works only when accentColor is
        // exactly six digits.
        outerGlowPaint.setColor(Color.parseColor("#4D"+accentColor));

//inner glow paint
        innerGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerGlowPaint.setStrokeWidth(3*strokeUnit);
        innerGlowPaint.setStyle(Paint.Style.STROKE);
        innerGlowPaint.setColor(Color.parseColor("#4D"+accentColor));

//track paint
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStrokeWidth(strokeUnit);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#D3d3d3"));

//dotpaint
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStrokeWidth((3*strokeUnit)/2.0F);
        dotPaint.setColor(Color.parseColor("#D3d3d3"));
        dotPaint.setStrokeWidth(strokeUnit);


//circle 1
        arcPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint3.setColor(Color.parseColor("#"+accentColor));
        arcPaint3.setStyle(Paint.Style.STROKE);
        arcPaint3.setStrokeWidth(5*strokeUnit);

        arcPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint2.setColor(Color.parseColor("#"+accentColor));
        arcPaint2.setStyle(Paint.Style.STROKE);
        arcPaint2.setStrokeWidth(2*strokeUnit);

//dots
        dotFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotFillPaint.setStrokeWidth(strokeUnit/5.0F);
        dotFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotFillPaint.setColor(Color.BLACK);

        dotCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotCenterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotCenterPaint.setStyle(Paint.Style.STROKE);
        dotCenterPaint.setColor(Color.WHITE);

        dotRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotRingPaint.setStyle(Paint.Style.STROKE);
        dotRingPaint.setStrokeWidth(strokeUnit/5.0F);
        dotRingPaint.setColor(Color.WHITE);

//arc paint
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.parseColor("#"+accentColor));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeUnit);

//blur
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setStrokeWidth(strokeUnit);
        blurPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        blurPaint.setColor(Color.parseColor("#"+accentColor));
        // The blur radius, two and a half units, matches the radius of the centre disc drawn last
        // in onDraw; with strokeUnit 10, both are 25 pixels.
        blurPaint.setMaskFilter(new BlurMaskFilter(strokeUnit/2.0F+strokeUnit*2, BlurMaskFilter.Blur.NORMAL));

//outer ring
        tempRadius = (outerRadius - (strokeUnit/3));
        ringRect = new RectF();
        ringRect.set(centerX -tempRadius,centerY -tempRadius,centerX +tempRadius,centerY +tempRadius);

//glow ring
        tempRadius = (outerRadius - (3*strokeUnit) - (strokeUnit/2));
        glowRect = new RectF();
        glowRect.set(centerX -tempRadius,centerY -tempRadius,centerX +tempRadius,centerY +tempRadius);

//inner glow ring
        tempRadius = (outerRadius - (3*strokeUnit) - (2*strokeUnit));
        innerGlowRect = new RectF();
        innerGlowRect.set(centerX -tempRadius,centerY -tempRadius,centerX +tempRadius,centerY +tempRadius);

//outer ring 2
        tempRadius = (outerRadius - (3*strokeUnit) - (2*strokeUnit) - strokeUnit);
        ringRect2 = new RectF();
        ringRect2.set(centerX -tempRadius,centerY -tempRadius,centerX +tempRadius,centerY +tempRadius);




//dot ring
        tempRadius = (outerRadius - (3*strokeUnit));
        dotRect = new RectF();
        dotRect.set(centerX -tempRadius,centerY -tempRadius,centerX +tempRadius,centerY +tempRadius);

//inner ring 1
        tempRadius = (outerRadius - (3*strokeUnit) - (2*strokeUnit));
        arcRect1 = new RectF();
        arcRect1.set(centerX -tempRadius,centerY -tempRadius,centerX +tempRadius,centerY +tempRadius);

//inner ring 2
        tempRadius = (outerRadius - (6*strokeUnit));
        arcRect2 = new RectF();
        arcRect2.set(centerX -tempRadius,centerY -tempRadius,centerX +tempRadius,centerY +tempRadius);

//full ring
        tempRadius = (outerRadius - (7*strokeUnit) - (strokeUnit/2));
        fullRect = new RectF();
        fullRect.set(centerX -tempRadius,centerY -tempRadius,centerX +tempRadius,centerY +tempRadius);

//initialize dot position (angles in radians for 110, 80, 28, 18 and 265 degrees)
        angle = 1.9198621771937625;
        dot1X = (float) (centerX+ ((outerRadius-(3*strokeUnit)-(2*strokeUnit)-strokeUnit)*Math.sin(angle)));
        dot1Y = (float) (centerY+ ((outerRadius-(3*strokeUnit)-(2*strokeUnit)-strokeUnit)*Math.cos(angle)));

        angle = 1.3962634015954636;
        dot2X = (float) (centerX+ ((outerRadius-(3*strokeUnit)-(2*strokeUnit)-strokeUnit)*Math.sin(angle)));
        dot2Y = (float) (centerY+ ((outerRadius-(3*strokeUnit)-(2*strokeUnit)-strokeUnit)*Math.cos(angle)));

        angle = 0.4886921905584123;
        dot3X = (float) (centerX+ ((outerRadius-(3*strokeUnit)-(2*strokeUnit)-strokeUnit)*Math.sin(angle)));
        dot3Y = (float) (centerY+ ((outerRadius-(3*strokeUnit)-(2*strokeUnit)-strokeUnit)*Math.cos(angle)));

        angle = 0.3141592653589793;
        dot4X = (float) (centerX+ ((outerRadius-(3*strokeUnit)-(2*strokeUnit)-strokeUnit)*Math.sin(angle)));
        dot4Y = (float) (centerY+ ((outerRadius-(3*strokeUnit)-(2*strokeUnit)-strokeUnit)*Math.cos(angle)));

        // At 265 degrees the sine is close to minus one and the cosine slightly negative, so dot5
        // lands just above the leftmost point of its circle.
        angle = 4.625122517784973;
        dot5X = (float) (centerX+ ((outerRadius-(3*strokeUnit)-(2*strokeUnit)-strokeUnit)*Math.sin(angle)));
        dot5Y = (float) (centerY+ ((outerRadius-(3*strokeUnit)-(2*strokeUnit)-strokeUnit)*Math.cos(angle)));

        }
    }

    /**
     * Layers go from back to front: the two background discs, then the rings and tick arcs, then
     * the dots, then two full rings, and finally the blurred centre disc on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background disc is drawn twice at full radius, first in the icon-pack colour and
        // then in a colour the helper builds from the 26 prefix and colorHex. Restoring the saved
        // colour afterwards means each frame's first disc uses the original colour whatever the
        // helper changed.
        int bgColor = bgPaint.getColor();
        canvas.drawCircle(centerX,centerY,outerRadius,bgPaint);
        ColorPaintUtils.applyHexColor(new StringBuilder("#26"),colorHex,bgPaint);
        canvas.drawCircle(centerX,centerY,outerRadius,bgPaint);
        bgPaint.setColor(bgColor);

        // Android measures these angles clockwise from the three o'clock position. Three
        // 100-degree arcs starting at 40, 160 and 280 degrees leave three 20-degree gaps.
        canvas.drawArc(ringRect,40,100,false,ringPaint);
        canvas.drawArc(ringRect,160,100,false,ringPaint);
        canvas.drawArc(ringRect,280,100,false,ringPaint);


        // Each tick group uses 5-degree sweeps spaced 7 degrees apart, which leaves 2-degree gaps.
        // These four cover 77 to 103 degrees, straddling the bottom of the circle.
        canvas.drawArc(glowRect, 77, 5, false, outerGlowPaint);
        canvas.drawArc(glowRect, 84, 5, false, outerGlowPaint);
        canvas.drawArc(glowRect, 91, 5, false, outerGlowPaint);
        canvas.drawArc(glowRect, 98, 5, false, outerGlowPaint);

        // Seven ticks run from 270 to 317 degrees, that is from the top of the circle clockwise
        // toward the upper right.
        canvas.drawArc(innerGlowRect, 270, 5, false, innerGlowPaint);
        canvas.drawArc(innerGlowRect, 277, 5, false, innerGlowPaint);
        canvas.drawArc(innerGlowRect, 284, 5, false, innerGlowPaint);
        canvas.drawArc(innerGlowRect, 291, 5, false, innerGlowPaint);
        canvas.drawArc(innerGlowRect, 298, 5, false, innerGlowPaint);
        canvas.drawArc(innerGlowRect, 305, 5, false, innerGlowPaint);
        canvas.drawArc(innerGlowRect, 312, 5, false, innerGlowPaint);


        // The track starts at 319, just past the last tick, and sweeps 115 degrees through zero to
        // end at 74 degrees on the same circle.
        canvas.drawArc(innerGlowRect, 319, 115, false, trackPaint);

        // These two arcs cover 319 to 64 and 110 to 265 degrees, and the dots drawn later sit on
        // this same circle.
        canvas.drawArc(ringRect2,319,105,false,ringPaint);
        canvas.drawArc(ringRect2,110,155,false,ringPaint);


        // Five ticks span 22 to 55 degrees on dotRect, the circle three units inside the outer
        // edge.
        canvas.drawArc(dotRect, 22, 5, false, dotPaint);
        canvas.drawArc(dotRect, 29, 5, false, dotPaint);
        canvas.drawArc(dotRect, 36, 5, false, dotPaint);
        canvas.drawArc(dotRect, 43, 5, false, dotPaint);
        canvas.drawArc(dotRect, 50, 5, false, dotPaint);


        // Two groups of three five-unit-wide ticks cover 225 to 244 and 124 to 143 degrees on the
        // inner glow circle.
        canvas.drawArc(arcRect1, 225, 5, false, arcPaint3);
        canvas.drawArc(arcRect1, 232, 5, false, arcPaint3);
        canvas.drawArc(arcRect1, 239, 5, false, arcPaint3);

        canvas.drawArc(arcRect1, 124, 5, false, arcPaint3);
        canvas.drawArc(arcRect1, 131, 5, false, arcPaint3);
        canvas.drawArc(arcRect1, 138, 5, false, arcPaint3);

        // Two-unit ticks on arcRect2 cover 204 to 223 and 145 to 164 degrees.
        canvas.drawArc(arcRect2, 204, 5, false, arcPaint2);
        canvas.drawArc(arcRect2, 211, 5, false, arcPaint2);
        canvas.drawArc(arcRect2, 218, 5, false, arcPaint2);

        canvas.drawArc(arcRect2, 145, 5, false, arcPaint2);
        canvas.drawArc(arcRect2, 152, 5, false, arcPaint2);
        canvas.drawArc(arcRect2, 159, 5, false, arcPaint2);


        // Each dot is either a black fill with a white ring, or a white ring with a small white
        // centre, at radii of one, one half or one fifth of a unit.
        canvas.drawCircle(dot1X,dot1Y,strokeUnit/2.0F,dotFillPaint);
        canvas.drawCircle(dot1X,dot1Y,strokeUnit/2.0F,dotRingPaint);

        canvas.drawCircle(dot2X,dot2Y,strokeUnit,dotCenterPaint);

        canvas.drawCircle(dot3X,dot3Y,strokeUnit/2.0F,dotRingPaint);
        canvas.drawCircle(dot3X,dot3Y,strokeUnit/5.0F,dotCenterPaint);

        canvas.drawCircle(dot4X,dot4Y,strokeUnit/2.0F,dotRingPaint);
        canvas.drawCircle(dot4X,dot4Y,strokeUnit/5.0F,dotCenterPaint);

        canvas.drawCircle(dot5X,dot5Y,strokeUnit,dotFillPaint);
        canvas.drawCircle(dot5X,dot5Y,strokeUnit,dotRingPaint);

        // A 360-degree sweep draws a complete ring: first a thin accent line on arcRect2, then a
        // one-unit accent ring on fullRect, the innermost circle.
        canvas.drawArc(arcRect2,0,360,false,ringPaint);
        canvas.drawArc(fullRect,0,360,false,arcPaint);

        // The FILL_AND_STROKE style adds half of the one-unit stroke outside the radius, so with
        // strokeUnit 10 this blurred disc reaches 30 pixels before the blur spreads it further.
        canvas.drawCircle(centerX, centerY, strokeUnit/2.0F+strokeUnit*2, blurPaint);
    }
}
