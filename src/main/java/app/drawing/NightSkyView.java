/*
 * Draws an animated night-sky scene onto a black canvas: small and large dots scattered at random,
 * randomly placed outlined cup shapes and four-pointed crosses, three rotated pairs of crescent
 * moons, and two glowing circles crossed by horizontal line stripes. The constructor fixes the
 * two-color palette and converts the view width and height into pixel measures that onDraw reuses
 * on every frame. One shared Paint and one shared RectF are reconfigured by onDraw, drawMoon and
 * drawArcShape in turn, so each drawing step must set the style, color and mask filter it needs
 * before drawing.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Index 0 of colors holds the outline and accent color, and index 1 holds the color used for the
 * scattered dots.
 */
public class NightSkyView extends BaseColorView {
    public final int width;
    public final int height;
    public final float unit;
    public final float smallStep;
    public final float halfUnit;
    public final float lineSpacing;
    public final float moonX;
    public final float moonY;
    public final float moonX2;
    public final float moonY2;
    public final float moonRadius;
    public final int moonOffset;
    public final float lineLength;
    public final float secondLineStartX;
    public final float secondLineLength;
    public final RectF arcBounds;
    public final Paint paint;
    public final BlurMaskFilter blurFilter;
    public String[] colors;

    /**
     * An index of -1 with a non-null hexColor builds the palette from that color, prefixing "#33"
     * (or "#73" when alternate is set). Any other index picks an entry from getPossibleColorList,
     * and an out-of-range index falls back to entry 0.
     */
    public NightSkyView(Context context, float width, float height, int index, String hexColor, boolean alternate) {
        super(context);
        if (index == -1 && hexColor != null) {
            colors = new String[]{ConcatTwo.concat("#33", hexColor), "#80ffffff"};
            if (alternate) {
                colors = new String[]{ConcatTwo.concat("#73", hexColor), "#BFffffff"};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && index >= 0 && index < colorList.size()) {
                colors = colorList.get(index);
            } else {
                colors = colorList.get(0);
            }
        }
        this.width = (int) width;
        this.height = (int) height;
        // Most measures scale from unit, which is one 35th of the width. For width 700 and height
        // 1000: unit 20, smallStep about 6.67, halfUnit 10, lineSpacing 5, moonX 175, moonY 700,
        // moonRadius 91, moonOffset 105 and lineLength 126.
        unit = width / 35.0f;
        smallStep = unit / 3.0f;
        halfUnit = unit / 2.0f;
        lineSpacing = height * 1.0f / 100.0f / 2.0f;
        moonX = width * 25.0f / 100.0f;
        moonRadius = width * 13.0f / 100.0f;
        moonOffset = (int) (width * 15.0f / 100.0f);
        lineLength = width * 18.0f / 100.0f;
        moonX2 = width * 75.0f / 100.0f;
        secondLineStartX = width * 65.0f / 100.0f;
        secondLineLength = width * 68.0f / 100.0f;
        moonY = height * 70.0f / 100.0f;
        moonY2 = height * 30.0f / 100.0f;
        arcBounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3.0f);
        // The blur radius equals unit, so the glow around the moons grows with the view width.
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Draws a ringed crescent. A black-filled ellipse hides what lies behind it, a blurred white
     * stroke gives it a glow, and a sharp colors[0] stroke outlines it. Then a circle of
     * innerRadius, shifted up by unit, is partly filled black to cut out the crescent. Despite
     * their names, shadowOffsetX and shadowOffsetY are used as that arc's start angle and sweep.
     * For example, 50 and -280 leave an 80-degree gap.
     */
    public final void drawMoon(Canvas canvas, int cx, int cy, int outerRadiusX, int outerRadiusY, int innerRadius, int shadowOffsetX, int shadowOffsetY, Paint paint) {
        paint.setStrokeWidth(unit / 6.0f);
        arcBounds.set(cx - outerRadiusX, cy - outerRadiusY, cx + outerRadiusX, cy + outerRadiusY);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The mask filter must be cleared again before the sharp outline; otherwise this stroke
        // and every later drawing would stay blurred.
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        arcBounds.set(cx - innerRadius, cy - innerRadius - unit, cx + innerRadius, cy + innerRadius - unit);
        // Because useCenter is false, this fill covers only the segment between the arc and its
        // chord.
        canvas.drawArc(arcBounds, shadowOffsetX, shadowOffsetY, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcBounds, shadowOffsetX, shadowOffsetY, false, paint);
    }

    /**
     * Same outer ellipse as drawMoon but without the glow. Inside it, the upper half of an
     * unshifted inner circle is filled black: a sweep from 0 to -180 degrees runs through the top
     * half, since y grows downward. The whole inner circle is then outlined.
     */
    public final void drawArcShape(Canvas canvas, int cx, int cy, int outerRadiusX, int outerRadiusY, int innerRadius, Paint paint) {
        paint.setStrokeWidth(unit / 6.0f);
        arcBounds.set(cx - outerRadiusX, cy - outerRadiusY, outerRadiusX + cx, outerRadiusY + cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        arcBounds.set(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);
        canvas.drawArc(arcBounds, 0.0f, -180.0f, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        // This stroke is drawn in black and is fully painted over by the colors[0] stroke that
        // follows.
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
    }

    /**
     * nextInt needs a positive bound, so max must exceed min. This is why onDraw needs a width of
     * at least 2, and a height of at least 2 for the calls on height / 2.
     */
    public int randomX(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    public int randomY(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList();
        list.add(new String[]{"#3300ff00", "#80ffffff"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[1]));
        // The positions come from fresh Random draws on every call, so the dots land in new places
        // each time the view redraws.
        for (int i = 0; i < 100; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height), unit / 15.0f, paint);
        }

        for (int i = 0; i < 20; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height), unit / 5.0f, paint);
        }

        for (int i = 0; i < 5; i++) {
            // The rotation pivot and the shape's center come from separate random calls, so the
            // cup is turned 45 degrees about an unrelated point. save and restore keep that
            // rotation from affecting later drawing.
            canvas.save();
            canvas.rotate(45.0f, randomX(0, width * 3 / 4), randomY(0, height / 2));
            drawArcShape(canvas, randomX(0, width * 3 / 4), randomY(0, height / 2), (width * 5) / 100, width / 100, (width * 3) / 100, paint);
            canvas.restore();
        }

        // This mirror group uses -45 degrees and the lower-right region, from width / 4 to width
        // and from height / 2 to height.
        for (int i = 0; i < 5; i++) {
            canvas.save();
            canvas.rotate(-45.0f, randomX(width / 4, width), randomY(height / 2, height));
            drawArcShape(canvas, randomX(width / 4, width), randomY(height / 2, height), (width * 5) / 100, (width * 1) / 100, (width * 3) / 100, paint);
            canvas.restore();
        }

        for (int i = 0; i < 5; i++) {
            int cx = randomX(0, width);
            int cy = randomY(0, height);
            // Each cross is two thin ellipses 4 pixels wide, one horizontal and one vertical, each
            // spanning 2 * radius. Both are filled and stroked in colors[0] over a black fill.
            int radius = (width * 3) / 100;
            Paint p = paint;
            p.setStrokeWidth(unit / 6.0f);
            arcBounds.set(cx - radius, cy - 2, cx + radius, cy + 2);
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.BLACK);
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, p);
            p.setColor(Color.parseColor(colors[0]));
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, p);
            p.setStyle(Paint.Style.STROKE);
            p.setColor(Color.parseColor(colors[0]));
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, p);
            arcBounds.set(cx - 2, cy - radius, cx + 2, cy + radius);
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.BLACK);
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, p);
            p.setColor(Color.parseColor(colors[0]));
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, p);
            p.setStyle(Paint.Style.STROKE);
            p.setColor(Color.parseColor(colors[0]));
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, p);
        }

        // The second, narrower moon is drawn on top of the first at the same center, so it reads
        // as an inner ring within the rotated pair.
        canvas.save();
        canvas.rotate(35.0f, width / 2.0f, height / 2.0f);
        drawMoon(canvas, width / 2, height / 2, (width * 30) / 100, moonOffset, moonOffset, 50, -280, paint);
        drawMoon(canvas, width / 2, height / 2, (width * 22) / 100, (width * 10) / 100, moonOffset, 50, -280, paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(-35.0f, (width * 90) / 100.0f, (height * 5) / 100.0f);
        drawMoon(canvas, (width * 90) / 100, (height * 5) / 100, (width * 20) / 100, (width * 10) / 100, (width * 10) / 100, 65, -305, paint);
        drawMoon(canvas, (width * 90) / 100, (height * 5) / 100, (width * 17) / 100, (width * 7) / 100, (width * 10) / 100, 65, -305, paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(-35.0f, (width * 10) / 100.0f, (height * 95) / 100.0f);
        drawMoon(canvas, (width * 10) / 100, (height * 95) / 100, (width * 20) / 100, (width * 10) / 100, (width * 10) / 100, 65, -305, paint);
        drawMoon(canvas, (width * 10) / 100, (height * 95) / 100, (width * 17) / 100, (width * 7) / 100, (width * 10) / 100, 65, -305, paint);
        canvas.restore();

        // Both circles are filled black first, so the dots beneath them are hidden before the glow
        // and outline strokes go on top.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(moonX, moonY, moonRadius, paint);
        canvas.drawCircle(moonX2, moonY2, moonRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(moonX, moonY, moonRadius, paint);
        canvas.drawCircle(moonX2, moonY2, moonRadius, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(moonX, moonY, moonRadius, paint);
        canvas.drawCircle(moonX2, moonY2, moonRadius, paint);

        // Nine stripes sit at moonY plus or minus up to 4 * lineSpacing, all starting at
        // moonOffset. Their right ends vary by smallStep, halfUnit, unit or 2 * unit. In the
        // 700-by-1000 example they run from x 105 to between 126 and 166, inside the circle
        // spanning x 84 to 266, at y 680 to 720.
        canvas.drawLine(moonOffset, moonY + lineSpacing, lineLength + smallStep, moonY + lineSpacing, paint);
        canvas.drawLine(moonOffset, moonY + lineSpacing * 2.0f, lineLength + unit, moonY + lineSpacing * 2.0f, paint);
        canvas.drawLine(moonOffset, moonY + lineSpacing * 3.0f, lineLength + halfUnit, moonY + lineSpacing * 3.0f, paint);
        canvas.drawLine(moonOffset, moonY + lineSpacing * 4.0f, lineLength + unit, moonY + lineSpacing * 4.0f, paint);
        canvas.drawLine(moonOffset, moonY, lineLength + unit * 2.0f, moonY, paint);
        canvas.drawLine(moonOffset, moonY - lineSpacing, lineLength + halfUnit, moonY - lineSpacing, paint);
        canvas.drawLine(moonOffset, moonY - lineSpacing * 2.0f, lineLength + smallStep, moonY - lineSpacing * 2.0f, paint);
        canvas.drawLine(moonOffset, moonY - lineSpacing * 3.0f, lineLength + unit, moonY - lineSpacing * 3.0f, paint);
        canvas.drawLine(moonOffset, moonY - lineSpacing * 4.0f, lineLength, moonY - lineSpacing * 4.0f, paint);

        // The same stripe pattern on the second circle: with width 700, the stripes start at 455
        // and end between 476 and 516, inside the circle spanning x 434 to 616.
        canvas.drawLine(secondLineStartX, moonY2 + lineSpacing, secondLineLength + smallStep, moonY2 + lineSpacing, paint);
        canvas.drawLine(secondLineStartX, moonY2 + lineSpacing * 2.0f, secondLineLength + unit, moonY2 + lineSpacing * 2.0f, paint);
        canvas.drawLine(secondLineStartX, moonY2 + lineSpacing * 3.0f, secondLineLength + halfUnit, moonY2 + lineSpacing * 3.0f, paint);
        canvas.drawLine(secondLineStartX, moonY2 + lineSpacing * 4.0f, secondLineLength + unit, moonY2 + lineSpacing * 4.0f, paint);
        canvas.drawLine(secondLineStartX, moonY2, secondLineLength + unit * 2.0f, moonY2, paint);
        canvas.drawLine(secondLineStartX, moonY2 - lineSpacing, secondLineLength + halfUnit, moonY2 - lineSpacing, paint);
        canvas.drawLine(secondLineStartX, moonY2 - lineSpacing * 2.0f, secondLineLength + smallStep, moonY2 - lineSpacing * 2.0f, paint);
        canvas.drawLine(secondLineStartX, moonY2 - lineSpacing * 3.0f, secondLineLength + unit, moonY2 - lineSpacing * 3.0f, paint);
        canvas.drawLine(secondLineStartX, moonY2 - lineSpacing * 4.0f, secondLineLength, moonY2 - lineSpacing * 4.0f, paint);
    }

    /**
     * Returns true unconditionally, marking this view as animated; each redraw then produces a
     * fresh random scatter.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
