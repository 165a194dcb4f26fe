/*
 * Draws an animated circuit-style wallpaper in one color on a black background. The constructor
 * picks a hex color, either given directly or taken by index from the palette, and builds the
 * stroke and glow paints, using a different prefix string when dark is set. Each onDraw clears to
 * black and calls setWallPaper19, which scatters fresh random dots, advances five pulsing orbs,
 * and strokes a fixed set of stepped polylines that rise from the bottom edge and end in small
 * glowing circles. The orb phase, direction and position fields persist between frames, so each
 * draw moves every orb one step through its pulse.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Every position and size is scaled from the width and height passed to the constructor, not from
 * the view's measured size.
 */
public class CirclesWallpaperView extends BaseColorView {

    /**
     * Every palette entry holds a single string, and only colors[0] is read when painting.
     */
    public String[] colors;
    public Paint strokePaint;
    public Paint glowPaint;
    /**
     * One Path is reused for every polyline, so each new line is preceded by reset to drop the
     * previous segments.
     */
    public Path path;
    public int width, height;

    public Random random;

    /**
     * Each phase is both an orb's step counter and its core circle radius in drawGlow. The
     * different negative starts keep the five orbs pulsing out of step with each other.
     */
    public int phase1 = 0, phase2 = -4, phase3 = -2, phase4 = -6, phase5= -8;
    /**
     * These are left at the default 0 until each orb completes its first shrink, so early frames
     * draw the orbs at the top-left corner.
     */
    public int circle1X, circle1Y, circle2X, circle2Y, circle3X, circle3Y, circle4X, circle4Y, circle5X, circle5Y;
    /**
     * True means the phase is counting down and false means it is counting up.
     */
    public Boolean growing1 = false, growing2 = false, growing3 = false, growing4 = false, growing5 = false;

    public final boolean dark;

    public CirclesWallpaperView(Context context, int width, int height, int colorIndex, String colorHex, boolean dark) {
        super(context);
        this.dark = dark;

        // The explicit hex is used only when colorIndex is -1. With -1 and a null hex, the else
        // branch runs, the range check fails, and palette entry 0 is used.
        if (colorIndex == -1 && colorHex != null) {
            colors = new String[] {colorHex};
        } else {
            List<String[]> colorList = getPossibleColorList();

            // An index outside the palette falls back to the first entry. For example, index 25
            // against the 20 entries yields "87CEFA".
            if(colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        path = new Path();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer division: a width of 1080 gives a stroke of 7, and any width under 150 gives 0.
        strokePaint.setStrokeWidth(width / 150);
        if (dark) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#59"), colors[0], strokePaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], strokePaint);
        }

        // The glow paint is derived from strokePaint through PaintFactory and then re-colored with
        // the same prefix rule. For a width of 1080 its stroke is 10.
        glowPaint = PaintFactory.createPaint(strokePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStrokeWidth(width / 100);
        if (dark) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#59"), colors[0], glowPaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], glowPaint);
        }
        // Setting FILL after the STROKE style passed above means the later call wins, so the end
        // circles drawn with glowPaint are filled discs.
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        glowPaint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        // The SOLID blur keeps the disc opaque and adds an 8-pixel halo outside it.
        glowPaint.setMaskFilter(new BlurMaskFilter((float) 8.0, BlurMaskFilter.Blur.SOLID));

        random = new Random();

        int maxradius = width/4;
        int radius = width/40;

        int circleDistY = height/4;

        int halfWidth = width / 2;
    }

    /**
     * Called once per frame from onDraw. For a width of 1080, radius is 27 and halfradius is 13,
     * which is also the peak phase every orb reaches.
     */
    private void setWallPaper19(Canvas canvas) {
        int radius = width/40;
        int halfradius = radius/2;

        // A new paint is made on every frame. Its color is changed several times below, so the
        // dot, orb and glow steps must run in this order.
        Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        dotPaint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        dotPaint.setStrokeWidth(3);
        if (dark) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#99"), colors[0], dotPaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#73"), colors[0], dotPaint);
        }

        int dotlength = width/200;
        // The dot count and positions are new on each frame, so the speckle field flickers. For
        // example, a width of 1080 gives 360 dots of radius 5.
        for (int i = 0; i < width/3; i++) {
            int dotX = random.nextInt(width);
            int dotY = random.nextInt(height);
            canvas.drawCircle(dotX, dotY, dotlength, dotPaint);
        }

        ColorPaintUtils.applyHexColor(new StringBuilder("#"), colors[0], dotPaint);
        // This width lasts only until the first drawGlow call, which sets its own stroke width
        // before drawing the lines.
        dotPaint.setStrokeWidth(radius / 2f);

        // Orb 1 counts up from 0 until it reaches halfradius, then counts down. When it reaches 0
        // it turns again and jumps to a new random spot. With halfradius 13, that is 13 frames up
        // and 13 down, a period of 26 frames.
        if(!growing1) {
            if(++phase1 >=  halfradius) {
                growing1 = true;
            }
        } else {
            if(--phase1 <= 0) {
                growing1 = false;

                circle1X = random.nextInt(width);
                circle1Y = random.nextInt(height);
            }
        }

        // The other orbs share the same peak but turn back at lower floors: -2, -5, -6 and -8. So
        // orb 5 climbs from -8 to 13 in 21 frames, giving a 42-frame period. Their positions
        // change only at the floor.
        if(!growing2) {
            if(++phase2 >=  (halfradius)) {
                growing2 = true;
            }
        } else {
            if(--phase2 <= -2) {
                growing2 = false;

                circle2X = random.nextInt(width);
                circle2Y = random.nextInt(height);
            }
        }

        if(!growing3) {
            if(++phase3 >=  (halfradius)) {
                growing3 = true;
            }
        } else {
            if(--phase3 <= -5) {
                growing3 = false;

                circle3X = random.nextInt(width);
                circle3Y = random.nextInt(height);
            }
        }

        if(!growing4) {
            if(++phase4 >=  (halfradius)) {
                growing4 = true;
            }
        } else {
            if(--phase4 <= -6) {
                growing4 = false;

                circle4X = random.nextInt(width);
                circle4Y = random.nextInt(height);
            }
        }

        if(!growing5) {
            if(++phase5 >=  (halfradius)) {
                growing5 = true;
            }
        } else {
            if(--phase5 <= -8) {
                growing5 = false;

                circle5X = random.nextInt(width);
                circle5Y = random.nextInt(height);
            }
        }

        // The orbs are drawn after the dots so they sit on top. The polylines that follow are
        // drawn over both.
        drawGlow(canvas, dotPaint, circle1X, circle1Y, phase1, radius);
        drawGlow(canvas, dotPaint, circle2X, circle2Y, phase2, radius);
        drawGlow(canvas, dotPaint, circle3X, circle3Y, phase3, radius);
        drawGlow(canvas, dotPaint, circle4X, circle4Y, phase4, radius);
        drawGlow(canvas, dotPaint, circle5X, circle5Y, phase5, radius);

        // Each polyline starts on the bottom edge and climbs in horizontal and vertical steps. For
        // 1080x1920 this one runs x=810 up to y=1600, left to x=702, up to y=1280, back to x=810,
        // and up to y=960, where a disc of radius 13 is drawn.
        path.reset();
        path.moveTo((width * 3/4), height );
        path.lineTo((width * 3/4), height - (height / 6));
        path.lineTo((width * 65/100), height - (height / 6));
        path.lineTo((width * 65/100), height - (height / 3));
        path.lineTo((width * 3/4), height - (height / 3));
        path.lineTo((width * 3/4), height/2);

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width * 3/4), (height/2), (float) halfradius, glowPaint);
        path.reset();

        path.moveTo(((width * 3/4) + (radius * 4)), height );
        path.lineTo(radius * 4 + width * 3 / 4, height - (height / 7));
        path.lineTo(((width/2) + (radius * 4)), height - (height / 7));
        path.lineTo(((width/2) + (radius * 4)), (height * 3/5));
        path.lineTo(((width/2) + (radius * 4)), (height * 3/5));

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(((width/2) + (radius * 4)), (height * 3/5), (float) halfradius, glowPaint);
        path.reset();

        path.moveTo(((width * 3/4) + (radius * 2)), height );
        path.lineTo(radius * 2 + width * 3 / 4, height - (height / 9));
        path.lineTo(((width/2) + (radius * 2)), height - (height / 9));
        path.lineTo(((width/2) + (radius * 2)), (height * 57/100));
        path.lineTo(((width/2) + (radius * 2)), (height * 57/100));

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(((width/2) + (radius * 2)), (height * 57/100), (float) halfradius, glowPaint);
        path.reset();

        path.moveTo((width * 3/4) - (radius * 4), height );
        path.lineTo((width * 3/4) - (radius * 4), height - (height / 8));
        path.lineTo(((width * 3/4)+(radius * 3)), height - (height / 8));
        path.lineTo(radius * 3 + width * 3 / 4, (height * 55/100));
        path.lineTo(radius * 3 + width * 3 / 4, (height * 55/100));

        canvas.drawPath(path, strokePaint);
        // This end circle and the next one use radius/3 (9 at a width of 1080) instead of
        // halfradius, so they are smaller than the rest.
        canvas.drawCircle(radius * 3 + width * 3 / 4, (height * 55/100), (float) (radius/3), glowPaint);
        path.reset();

        path.moveTo((width/2) - radius, height );
        path.lineTo((width/2) - radius, height - (height / 4));
        path.lineTo(((width * 3/4)+((radius * 3) / 2)), height - (height / 4));
        path.lineTo((radius * 3) / 2 + width * 3 / 4, (height * 52/100));
        path.lineTo((radius * 3) / 2 + width * 3 / 4, (height * 52/100));

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((radius * 3) / 2 + width * 3 / 4, (height * 52/100), (float) (radius/3), glowPaint);
        path.reset();

        path.moveTo((width/2) - (radius * 2f), height );
        path.lineTo((width/2) - (radius * 2f), height - (height / 5));
        path.lineTo((width/2) - (radius * 5f), height - (height / 5));
        path.lineTo((width/2) - (radius * 5f), height - (height / 3));
        path.lineTo((width/2) - (radius * 3f), height - (height / 3));
        path.lineTo((width/2) - (radius * 3f), (height * 48/100));

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width/2) - (radius * 3f), (height * 48/100), (float) halfradius, glowPaint);
        path.reset();

        path.moveTo((width/2) - (radius * 2f), height );
        path.lineTo((width/2) - (radius * 2f), height - (height / 5));
        path.lineTo((width/2) - (radius * 5f), height - (height / 5));
        path.lineTo((width/2) - (radius * 5f), height - (height / 3));
        path.lineTo((width/2) - (radius * 3f), height - (height / 3));
        path.lineTo((width/2) - (radius * 3f), (height * 48/100));

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width/2) - (radius * 3f), (height * 48/100), (float) halfradius, glowPaint);
        path.reset();

        // This line goes from just right of centre across to the left third. With 1080 wide and
        // radius 27, x runs from 594 to 225, then up to a disc at x=279, y=58% of height.
        path.moveTo((width/2) + (radius * 2f), height );
        path.lineTo((width/2) + (radius * 2f), height - (height / 10));
        path.lineTo((width/3) - (radius * 5f), height - (height / 10));
        path.lineTo((width/3) - (radius * 5f), height - (height / 3));
        path.lineTo((width/3) - (radius * 3f), height - (height / 3));
        path.lineTo((width/3) - (radius * 3f), (height * 58/100));

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width/3) - (radius * 3f), (height * 58/100), (float) halfradius, glowPaint);
        path.reset();

        path.moveTo(width - radius, height );
        path.lineTo(width - radius , height - (height / 10));
        path.lineTo((width - (radius * 5f)), height - (height / 10));
        path.lineTo((width - (radius * 5f)), height - (height / 3));
        path.lineTo((width - (radius * 3f)), height - (height / 3));
        path.lineTo((width - (radius * 3f)), (height * 58/100));

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width - (radius * 3f)), (height * 58/100), (float) halfradius, glowPaint);
        path.moveTo((width - (radius * 3f)), height );
        path.lineTo((width - (radius * 3f)), height - (height / 4));
        path.lineTo((width - radius), height - (height / 4));
        path.lineTo((width - radius), (height * 54/100));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width - radius), (height * 54/100), (float) halfradius, glowPaint);
        path.reset();

        path.moveTo((width/2) - radius, height );
        path.lineTo((width/2) - radius, height - (height / 6));
        // Using radius * 10 moves this line far toward the left edge: 360 - 270 gives x=90 at a
        // width of 1080.
        path.lineTo((width/3) - (radius * 10f), height - (height / 6));
        path.lineTo((width/3) - (radius * 10f), height - (height / 3));
        path.lineTo((width/3) - (radius * 7f), height - (height / 3));
        path.lineTo((width/3) - (radius * 7f), (height * 50/100));

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width/3) - (radius * 7f), (height * 50/100), (float) halfradius, glowPaint);
        path.reset();

        path.moveTo((width/3) - (radius), height);
        path.lineTo((width/3) - radius, (height * 65/100));
        path.lineTo((width/3) + radius, (height * 65/100));
        path.lineTo((width/3) + radius, (height * 52/100));

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width/3) + radius, (height * 52/100), (float) halfradius, glowPaint);
        path.reset();

        // The last line starts at one fifth of the width and ends at the left-third column, one
        // radius left of the line just above it.
        path.moveTo(width/5, height);
        path.lineTo(width/5, (height * 65/100));
        path.lineTo((width/3) - (radius), (height * 65/100));
        path.lineTo((width/3) - (radius), (height * 55/100));

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width/3) - (radius), (height * 55/100), (float) halfradius, glowPaint);
    }

    /**
     * Draws one orb as an unblurred core disc whose radius is the phase. Two crossed lines with a
     * NORMAL blur around it form a soft halo whose reach grows with the phase.
     */
    public final void drawGlow(Canvas canvas, Paint dotPaint, int orbX, int orbY, int phase, int radius) {
        int spaceLarge = phase + 2;

        // The mask filter is cleared first because the previous call leaves a 30-pixel blur on the
        // shared paint, which would otherwise soften the core disc.
        dotPaint.setMaskFilter(null);

        ColorPaintUtils.applyHexColor(new StringBuilder().append("#"), colors[0], dotPaint);
        canvas.drawCircle(orbX, orbY, phase, dotPaint);

        if (dark) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], dotPaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#26"), colors[0], dotPaint);
        }
        dotPaint.setStrokeWidth(spaceLarge * 8);
        dotPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
        canvas.drawLine(orbX - spaceLarge, orbY, orbX + spaceLarge, orbY, dotPaint);
        canvas.drawLine(orbX, orbY - spaceLarge, orbX, orbY + spaceLarge, dotPaint);

        // This leaves the shared paint at a third of the radius in width after each orb. The next
        // drawGlow call overrides it before drawing.
        dotPaint.setStrokeWidth(radius / 3f);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> bgcolors = new LinkedList<>();
        String[] bgcolor1 = {"87CEFA"};
        bgcolors.add(bgcolor1);

        String[] bgcolor2 = {"FFCD02"};
        bgcolors.add(bgcolor2);

        String[] bgcolor3 = {"0BD318"};
        bgcolors.add(bgcolor3);

        String[] bgcolor4 = {"FF0000"};
        bgcolors.add(bgcolor4);

        String[] bgcolor5 = {"01FDD7"};
        bgcolors.add(bgcolor5);

        String[] bgcolor6 = {"FF2D55"};
        bgcolors.add(bgcolor6);

        String[] bgcolor7 = {"C86EDF"};
        bgcolors.add(bgcolor7);

        String[] bgcolor8 = {"808000"};
        bgcolors.add(bgcolor8);

        String[] bgcolor9 = {"F0A30A"};
        bgcolors.add(bgcolor9);

        String[] bgcolor10 = {"A04000"};
        bgcolors.add(bgcolor10);

        String[] bgcolor11 = {"CCCCCC"};
        bgcolors.add(bgcolor11);

        String[] bgcolor12 = {"76608A"};
        bgcolors.add(bgcolor12);

        String[] bgcolor13 = {"87794E"};
        bgcolors.add(bgcolor13);

        String[] bgcolor14 = {"D80073"};
        bgcolors.add(bgcolor14);

        String[] bgcolor15 = {"6D8764"};
        bgcolors.add(bgcolor15);

        String[] bgcolor16 = {"825A2C"};
        bgcolors.add(bgcolor16);

        String[] bgcolor17 = {"4d79ff"};
        bgcolors.add(bgcolor17);

        String[] bgcolor18 = {"ff6600"};
        bgcolors.add(bgcolor18);

        String[] bgcolor19 = {"6A00FF"};
        bgcolors.add(bgcolor19);

        String[] bgcolor20 = {"1BA1E2"};
        bgcolors.add(bgcolor20);

        return bgcolors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long current = System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);

        setWallPaper19(canvas);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
