/*
 * Draws a black tiled wallpaper in which each cell layers a short top arc, a hooked stem and a
 * small filled arch in two semi-transparent colors from colorPairs. The constructor picks the
 * color pair and derives every size from unit, which is one hundredth of the view width. onDraw
 * walks a grid and reconfigures three shared Paint objects for each cell. For each shape it draws
 * a black stroke first, then a blurred stroke, then a sharp outline over the same geometry.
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

import java.util.LinkedList;
import java.util.List;

public class ArcWallpaper extends BaseColorView {
    /**
     * All lengths are multiples of unit (width / 100), so a 1080-pixel-wide view gives unit 10.8,
     * arcRadius 108, hookWidth 75.6, hookHeight 64.8 and tinyOffset 21.6.
     */
    public final float width, height, arcRadius, unit, hookWidth, hookHeight, tinyOffset, halfUnit;
    public final Paint basePaint, glowPaint, outlinePaint;
    public final Path arcPath;
    public final RectF arcBounds;
    /**
     * Index 0 colors the blurred glow stroke, and index 1 colors the sharp outline and the filled
     * arch.
     */
    public final String[] colorPairs;
    public final BlurMaskFilter blurFilter;

    public ArcWallpaper(Context context, int widthPixels, int heightPixels, int patternStyle, String customColor) {
        super(context);

        // A custom color is used only when patternStyle is -1. Both joined strings later go to
        // Color.parseColor, so they must form valid color strings or onDraw throws
        // IllegalArgumentException.
        if (patternStyle == -1 && customColor != null) {
            colorPairs = new String[]{ConcatTwo.concat("#33", customColor), ConcatTwo.concat("#26", customColor)};
        } else {
            List<String[]> paletteOptions = getPossibleColorList();
            // Out-of-range styles fall back to the first pair: patternStyle 25, or -1 without a
            // custom color, yields index 0, while 3 yields the fourth pair.
            if (paletteOptions != null && patternStyle >= 0 && patternStyle < paletteOptions.size()) {
                colorPairs = paletteOptions.get(patternStyle);
            } else {
                colorPairs = paletteOptions.get(0);
            }
        }

        width = widthPixels;
        height = heightPixels;
        unit = width / 100f;
        blurFilter = new BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL);

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();
        arcPath = new Path();

        hookWidth = 7f * unit;
        halfUnit = unit / 2f;
        hookHeight = 6f * unit;
        tinyOffset = 2 * unit;
        arcRadius = 10 * unit;
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> options = new LinkedList<>();
        options.add(new String[]{"#336e52ec", "#266e52ec"});
        options.add(new String[]{"#33FF0000", "#26FF0000"});
        options.add(new String[]{"#33FFCD02", "#26FFCD02"});
        options.add(new String[]{"#330BD318", "#260BD318"});
        options.add(new String[]{"#3387CEFA", "#2687CEFA"});
        options.add(new String[]{"#33b3ffb3", "#26b3ffb3"});
        options.add(new String[]{"#33C86EDF", "#26C86EDF"});
        options.add(new String[]{"#33808000", "#26808000"});
        options.add(new String[]{"#33F0A30A", "#26F0A30A"});
        options.add(new String[]{"#33A04000", "#26A04000"});
        options.add(new String[]{"#33CCCCCC", "#26CCCCCC"});  // gray
        options.add(new String[]{"#3376608A", "#2676608A"});
        options.add(new String[]{"#3387794E", "#2687794E"});
        options.add(new String[]{"#33D80073", "#26D80073"});
        options.add(new String[]{"#336D8764", "#266D8764"});
        options.add(new String[]{"#33825A2C", "#26825A2C"});
        options.add(new String[]{"#334d79ff", "#264d79ff"});
        options.add(new String[]{"#33ff6600", "#26ff6600"});
        options.add(new String[]{"#336A00FF", "#266A00FF"});
        options.add(new String[]{"#331BA1E2", "#261BA1E2"});

        return options;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Tile the pattern over the canvas
        for (float y = 0; y <= height; y += unit * 16) {
            for (float x = 0; x <= width * 2; x += unit * 13) {

                // The paints are reset at the top of every cell because the arch at the end of the
                // cell switches basePaint to a filled, colored style; without this reset the next
                // cell's strokes would be filled.
                basePaint.setStyle(Paint.Style.STROKE);
                basePaint.setColor(Color.BLACK);
                basePaint.setStrokeWidth(unit);

                outlinePaint.setStyle(Paint.Style.STROKE);
                outlinePaint.setColor(Color.parseColor(colorPairs[1]));
                outlinePaint.setStrokeWidth(unit);

                glowPaint.setMaskFilter(blurFilter);
                glowPaint.setStyle(Paint.Style.STROKE);
                glowPaint.setColor(Color.parseColor(colorPairs[0]));
                glowPaint.setStrokeWidth(unit);

                // Sweeping 80 degrees from 230 covers the top of the circle of radius arcRadius
                // around (x, y), since Android measures angles clockwise from the positive x axis
                // and 270 points straight up.
                arcBounds.set(x - arcRadius, y - arcRadius, x + arcRadius, y + arcRadius);
                canvas.drawArc(arcBounds, 230, 80, false, basePaint);
                canvas.drawArc(arcBounds, 230, 80, false, glowPaint);
                canvas.drawArc(arcBounds, 230, 80, false, outlinePaint);

                arcPath.reset();
                // The stem runs up from 8.5 units below the cell origin. Its x equals the left
                // edge of the oval set next, so the upper half-arc from 180 degrees begins at the
                // stem's top, (x - 6.5u, y).
                arcPath.moveTo(x - hookWidth + halfUnit, y + unit * 9 - halfUnit);
                arcPath.lineTo(x - hookWidth + halfUnit, y);

                arcBounds.set(x - hookWidth + halfUnit, y - hookHeight, x + hookWidth - halfUnit, y + hookHeight);
                arcPath.arcTo(arcBounds, 180, 180, true);

                canvas.drawPath(arcPath, basePaint);
                canvas.drawPath(arcPath, glowPaint);
                canvas.drawPath(arcPath, outlinePaint);

                basePaint.setStyle(Paint.Style.FILL);
                basePaint.setColor(Color.parseColor(colorPairs[1]));

                arcPath.reset();
                arcPath.moveTo(x - tinyOffset, y + hookHeight);
                arcPath.lineTo(x - tinyOffset, y + unit);
                // This oval is 4 units wide and 3 high, centered half a unit below y. With
                // forceMoveTo true, the arc starts a new contour at (x - 2u, y + 0.5u) instead of
                // joining the line. The two following lines drop to y + 6u and return left to form
                // the arch's base.
                arcBounds.set(x - tinyOffset, y - unit, x + tinyOffset, y + tinyOffset);
                arcPath.arcTo(arcBounds, 180, 180, true);
                arcPath.lineTo(x + tinyOffset, y + hookHeight);
                arcPath.lineTo(x - tinyOffset, y + hookHeight);
                canvas.drawPath(arcPath, basePaint);
            }
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
