/*
 * Paints an animated radar-style background: a black fill, a glowing ring of six arcs with six
 * orbit dots, six spokes, chevrons and bent cross-lines, two full circles, then 73 five-pointed
 * stars at random spots. The constructor derives every size from the view width and picks a pair
 * of ARGB strings, the first used for the ring, dots and spokes and the second for everything
 * after. onDraw reuses one Paint, one Path and scratch fields such as pointX, pointY and
 * orbitRadius across all steps, so the order in which style, color and path are set matters. Each
 * onDraw call picks new random star positions.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.color.ConcatTwo;
import com.alvaria.latestlauncher.customkeyboard.CosineHelper;
import com.alvaria.latestlauncher.customkeyboard.SineHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class RadarSparkleView extends BaseColorView {

    public final float width;
    public final float height;
    public final Paint paint;
    public final Path path;
    public final float centerX;
    public final float centerY;
    public final RectF oval;
    /**
     * Scratch values written by drawSparkle on each call and read only inside that call.
     */
    public int unitX;
    public int unitSmall;
    public int unitY;
    public final Random random;
    public final float outerRadius;
    /**
     * Scratch radius that onDraw resets before each point it computes.
     */
    public float orbitRadius;
    public final float dotRadius;
    public float pointX;
    public final float innerRadius;
    public float pointY;
    public float angle;
    public final float triangleInset;
    public final float triangleTip;
    public final float centerRingRadius;
    public final String[] colors;
    public final float sparkleLarge;
    public final float sparkleMedium;
    public final float sparkleSmall;
    public final float sparkleTiny;
    /**
     * Blur radius 8 is fixed in pixels and is not scaled by unit, so the glow looks thicker on
     * small views.
     */
    public final BlurMaskFilter glow;
    public final float strokeWidth;
    public final float unit;

    /**
     * An index of -1 with a non-null primaryColor builds a custom pair; any other index selects
     * from getPossibleColorList.
     */
    public RadarSparkleView(final Context context, final int width, final int height, final int index, final String primaryColor) {
        super(context);

        // The pair uses the "#4D" and "#1A" prefixes with primaryColor, matching the prefix layout
        // of most palette entries.
        if (index == -1 && primaryColor != null) {
            colors = new String[]{ConcatTwo.concat("#4D", primaryColor), ConcatTwo.concat("#1A", primaryColor)};
        } else {
            final List<String[]> palette = getPossibleColorList();
            // Negative or too-large indexes fall back to the first palette entry.
            if (palette != null && index >= 0 && index < palette.size()) {
                colors = palette.get(index);
            } else {
                colors = palette.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // Every radius is a multiple of one percent of width; for width 800, unit is 8,
        // outerRadius 240, innerRadius 200, centerRingRadius 160, dotRadius 40 and strokeWidth 4.
        unit = this.width / 100.0f;
        centerX = this.width / 2.0f;
        centerY = this.height / 2.0f;

        // Star sizes use width/80 instead; for width 800 that gives 40, 30, 20 and 5 pixels.
        final float base = this.width / 80.0f;
        sparkleLarge = base * 4.0f;
        sparkleMedium = base * 3.0f;
        sparkleSmall = base * 2.0f;
        sparkleTiny = base / 2.0f;

        strokeWidth = unit / 2.0f;
        outerRadius = unit * 30.0f;
        dotRadius = unit * 5.0f;
        innerRadius = unit * 25.0f;
        triangleInset = unit * 2.0f;
        triangleTip = unit * 9.0f;
        centerRingRadius = unit * 20.0f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        oval = new RectF();
        glow = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);
        random = new Random();
    }

    // five-pointed star filling a size x size box whose top-left corner is (left, top)
    public void drawSparkle(float left, float top, int size, Canvas canvas) {
        // Integer division sets the proportions; for size 40, unitX is 4, unitY 10, unitSmall 2
        // and half 20, giving vertices (20,0), (25,12), (40,12), (28,25), (32,40), (20,30),
        // (8,40), (12,25), (0,12) and (15,12) relative to (left, top). For sizes below 9, unitX is
        // 0, so the points and feet collapse onto the centre column.
        unitX = size / 9;
        unitY = size / 4;
        unitSmall = size / 15;
        int half = size / 2;
        this.path.reset();
        // Each coordinate is cast to int, which snaps every vertex to whole pixels before drawing.
        this.path.moveTo((float)((int)((float)half + left)), (float)((int)top));
        this.path.lineTo((float)((int)((float)(unitX + half + unitSmall / 2) + left)), (float)((int)((float)(unitY + unitSmall) + top)));
        this.path.lineTo((float)((int)((float)size + left)), (float)((int)((float)(unitY + unitSmall) + top)));
        this.path.lineTo((float)((int)((float)(unitX * 2 + half) + left)), (float)((int)((float)(half + unitY / 2) + top)));
        this.path.lineTo((float)((int)((float)(unitX * 3 + half) + left)), (float)((int)((float)size + top)));
        float innerBottom = (float)size + top - (float)unitY;
        this.path.lineTo((float)((int)((float)half + left)), (float)((int)innerBottom));
        this.path.lineTo((float)((int)((float)(half - unitX * 3) + left)), (float)((int)((float)size + top)));
        this.path.lineTo((float)((int)((float)(half - unitX * 2) + left)), (float)((int)((float)(half + unitY / 2) + top)));
        this.path.lineTo((float)((int)left), (float)((int)((float)(unitY + unitSmall) + top)));
        this.path.lineTo((float)((int)((float)(half - unitX - unitSmall / 2) + left)), (float)((int)((float)(unitY + unitSmall) + top)));
        this.path.close();
        // Drawn with whatever style, color and mask the shared paint holds, so the caller must set
        // FILL first.
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Returns a value in [0, bound); Random.nextInt throws IllegalArgumentException when bound is
     * zero or negative, as it would be for a zero-width view.
     */
    public final int randomInt(final int bound) {
        return random.nextInt(bound);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> palette = new LinkedList<>();
        palette.add(new String[]{"#4D00FFFF", "#1A00FFFF"});
        palette.add(new String[]{"#4DFF0000", "#1AFF0000"});
        palette.add(new String[]{"#4DFFCD02", "#1AFFCD02"});
        palette.add(new String[]{"#4D0BD318", "#1A0BD318"});
        palette.add(new String[]{"#4D87CEFA", "#1A87CEFA"});
        palette.add(new String[]{"#1Ab3ffb3", "#4Db3ffb3"});
        palette.add(new String[]{"#1AC86EDF", "#4DC86EDF"});
        palette.add(new String[]{"#4D808000", "#1A808000"});
        palette.add(new String[]{"#4DF0A30A", "#1AF0A30A"});
        palette.add(new String[]{"#4DA04000", "#1AA04000"});
        palette.add(new String[]{"#4DCCCCCC", "#1ACCCCCC"});
        palette.add(new String[]{"#4D76608A", "#1A76608A"});
        palette.add(new String[]{"#4D87794E", "#1A87794E"});
        palette.add(new String[]{"#4DD80073", "#1AD80073"});
        palette.add(new String[]{"#4D6D8764", "#1A6D8764"});
        palette.add(new String[]{"#4D825A2C", "#1A825A2C"});
        palette.add(new String[]{"#4D4d79ff", "#1A4d79ff"});
        palette.add(new String[]{"#4Dff6600", "#1Aff6600"});
        palette.add(new String[]{"#4D6A00FF", "#1A6A00FF"});
        palette.add(new String[]{"#4D1BA1E2", "#1A1BA1E2"});
        return palette;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill clears the previous frame before the translucent colors are drawn over
        // it.
        canvas.drawColor(Color.BLACK);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setMaskFilter(this.glow);
        oval.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        // Six 40° arcs starting at 10°, 70° and so on leave 20° gaps centred on 0°, 60°, 120° and
        // onward, the same angles the next loop steps through.
        canvas.drawArc(oval, 10.0F, 40.0F, false, this.paint);
        canvas.drawArc(oval, 70.0F, 40.0F, false, this.paint);
        canvas.drawArc(oval, 130.0F, 40.0F, false, this.paint);
        canvas.drawArc(oval, 190.0F, 40.0F, false, this.paint);
        canvas.drawArc(oval, 250.0F, 40.0F, false, this.paint);
        canvas.drawArc(oval, 310.0F, 40.0F, false, this.paint);

        for (float degrees = 0.0F; degrees < 360.0F; degrees += 60.0F) {
            orbitRadius = outerRadius;
            pointX = (float)CosineHelper.cosine(degrees, orbitRadius, orbitRadius, centerX, centerX);
            pointY = (float)SineHelper.sine(degrees, orbitRadius, orbitRadius, centerY, centerY);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(pointX, pointY, dotRadius, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(pointX, pointY, strokeWidth, this.paint);
        }

        // Restores stroke mode, which the dot loop left on FILL, so the spokes draw as lines.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);

        // Six spokes run from innerRadius at each 60° step to the centre.
        for (float degrees = 0.0F; degrees < 360.0F; degrees += 60.0F) {
            orbitRadius = innerRadius;
            pointX = (float)CosineHelper.cosine(degrees, orbitRadius, orbitRadius, centerX, centerX);
            pointY = (float)SineHelper.sine(degrees, orbitRadius, orbitRadius, centerY, centerY);
            canvas.drawLine(pointX, pointY, centerX, centerY, this.paint);
        }

        // The second color now applies to every shape below. The style is still STROKE, so the
        // open chevron paths draw as outlines.
        this.paint.setColor(Color.parseColor(colors[1]));
        path.reset();
        // Screen y grows downward, so this chevron sits below the centre; for unit 8 it runs from
        // (cx-200, cy+16) to (cx, cy+72) to (cx+200, cy+16). The next chevron mirrors it above.
        path.moveTo(centerX - innerRadius, centerY + triangleInset);
        path.lineTo(centerX, centerY + triangleTip);
        path.lineTo(centerX + innerRadius, centerY + triangleInset);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX - innerRadius, centerY - triangleInset);
        path.lineTo(centerX, centerY - triangleTip);
        path.lineTo(centerX + innerRadius, centerY - triangleInset);
        canvas.drawPath(path, paint);
        path.reset();
        // Four bent lines follow, each starting on innerRadius at one angle, passing through a
        // point offset from the centre and ending at an angle 170° or 190° further round (55→245,
        // 65→235, 115→305, 125→295).
        angle = 55.0F;
        orbitRadius = innerRadius;
        pointX = (float)CosineHelper.cosine(angle, orbitRadius, orbitRadius, centerX, centerX);
        pointY = (float)SineHelper.sine(angle, orbitRadius, orbitRadius, centerY, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX + triangleTip, centerY - unit);
        angle = 245.0F;
        pointX = (float)CosineHelper.cosine(angle, orbitRadius, orbitRadius, centerX, centerX);
        pointY = (float)SineHelper.sine(angle, orbitRadius, orbitRadius, centerY, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        path.reset();
        angle = 65.0F;
        orbitRadius = innerRadius;
        pointX = (float)CosineHelper.cosine(angle, orbitRadius, orbitRadius, centerX, centerX);
        pointY = (float)SineHelper.sine(angle, orbitRadius, orbitRadius, centerY, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX - triangleTip, centerY + unit);
        angle = 235.0F;
        pointX = (float)CosineHelper.cosine(angle, orbitRadius, orbitRadius, centerX, centerX);
        pointY = (float)SineHelper.sine(angle, orbitRadius, orbitRadius, centerY, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        path.reset();
        angle = 115.0F;
        orbitRadius = innerRadius;
        pointX = (float)CosineHelper.cosine(angle, orbitRadius, orbitRadius, centerX, centerX);
        pointY = (float)SineHelper.sine(angle, orbitRadius, orbitRadius, centerY, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX + dotRadius, centerY + dotRadius);
        angle = 305.0F;
        pointX = (float)CosineHelper.cosine(angle, orbitRadius, orbitRadius, centerX, centerX);
        pointY = (float)SineHelper.sine(angle, orbitRadius, orbitRadius, centerY, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        path.reset();
        angle = 125.0F;
        orbitRadius = innerRadius;
        pointX = (float)CosineHelper.cosine(angle, orbitRadius, orbitRadius, centerX, centerX);
        pointY = (float)SineHelper.sine(angle, orbitRadius, orbitRadius, centerY, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX - dotRadius, centerY - dotRadius);
        angle = 295.0F;
        pointX = (float)CosineHelper.cosine(angle, orbitRadius, orbitRadius, centerX, centerX);
        pointY = (float)SineHelper.sine(angle, orbitRadius, orbitRadius, centerY, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        // Both full circles reuse the oval set earlier, so it is reset to the new bounds first.
        oval.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        canvas.drawArc(oval, 0.0F, 360.0F, false, this.paint);
        oval.set(centerX - centerRingRadius, centerY - centerRingRadius, centerX + centerRingRadius, centerY + centerRingRadius);
        canvas.drawArc(oval, 0.0F, 360.0F, false, this.paint);
        // FILL is needed because drawSparkle relies on the current paint; the glow mask and second
        // color carry over.
        this.paint.setStyle(Paint.Style.FILL);

        // The top-left corner is chosen anywhere in the view, so stars near the right or bottom
        // edge can extend past it. The loops draw 15 large, 10 medium, 8 small and 40 tiny stars.
        for (int i = 0; i < 15; ++i) {
            drawSparkle((float)this.randomInt((int)this.width), (float)this.randomInt((int)this.height), (int)sparkleLarge, canvas);
        }

        for (int i = 0; i < 10; ++i) {
            drawSparkle((float)this.randomInt((int)this.width), (float)this.randomInt((int)this.height), (int)sparkleMedium, canvas);
        }

        for (int i = 0; i < 8; ++i) {
            drawSparkle((float)this.randomInt((int)this.width), (float)this.randomInt((int)this.height), (int)sparkleSmall, canvas);
        }

        for (int i = 0; i < 40; ++i) {
            this.drawSparkle((float)this.randomInt((int)this.width), (float)this.randomInt((int)this.height), (int)sparkleTiny, canvas);
        }

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
