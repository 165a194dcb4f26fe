/*
 * Layers a picture on a black canvas. It draws 25 thin diagonal lines, a soft-edged black
 * quadrilateral over part of them, and 31 more diagonals. It then adds another soft black shape
 * along the bottom, a translucent dark circle reaching in from the right, and a stroke with an
 * outer glow in the full colour. Every size is a fraction of width, height or unit (width/40), and
 * the single shared path is reset before each shape. Colour entries are bare hex digits, so each
 * use passes a prefix to ColorPaintUtils.applyHexColor. onDraw changes no field, so each frame
 * comes out the same.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;

public class StripedGlowView extends BaseColorView {

    public final String[] colors;
    public final boolean bright;
    public final float width, height, unit, halfUnit;
    public final Path path;
    public final Paint fillPaint, strokePaint;
    public final BlurMaskFilter blurFilter, outerBlurFilter;

    public StripedGlowView(Context context, float width, float height, int colorIndex, String customColor, boolean bright) {
        super(context);
        this.width = width;
        this.height = height;
        this.bright = bright;
        // Width 400 gives unit 10 and halfUnit 5, which is the step between one line and the next
        // in both loops.
        unit = width / 40.0f;
        halfUnit = unit / 2.0f;
        if (colorIndex == -1 && customColor != null) {
            // A custom colour is stored as given, in the same slot the bare-hex palette entries
            // use.
            colors = new String[]{customColor};
        } else {
            final List<String[]> possible = getPossibleColorList();
            if (possible != null && colorIndex >= 0 && colorIndex < possible.size()) {
                colors = possible.get(colorIndex);
            } else {
                colors = possible.get(0);
            }
        }
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(-0x1000000);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.2f);
        // This first #4D prefix is replaced on every frame by onDraw, which uses #73 or #33
        // depending on bright.
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), colors[0], strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        blurFilter = new BlurMaskFilter(unit * 2, BlurMaskFilter.Blur.NORMAL);
        // An OUTER blur draws only the fuzzy halo outside a shape; onDraw uses it for the final
        // stroke.
        outerBlurFilter = new BlurMaskFilter(unit * 2, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"FF0000"});
        list.add(new String[]{"FFCD02"});
        list.add(new String[]{"0BD318"});
        list.add(new String[]{"87CEFA"});
        list.add(new String[]{"01FDD7"});
        list.add(new String[]{"FF2D55"});
        list.add(new String[]{"C86EDF"});
        list.add(new String[]{"808000"});
        list.add(new String[]{"F0A30A"});
        list.add(new String[]{"A04000"});
        list.add(new String[]{"CCCCCC"});
        list.add(new String[]{"76608A"});
        list.add(new String[]{"87794E"});
        list.add(new String[]{"D80073"});
        list.add(new String[]{"6D8764"});
        list.add(new String[]{"825A2C"});
        list.add(new String[]{"4d79ff"});
        list.add(new String[]{"ff6600"});
        list.add(new String[]{"6A00FF"});
        list.add(new String[]{"1BA1E2"});
        return list;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-0x1000000);
        fillPaint.setMaskFilter(blurFilter);
        if (bright) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#73"), colors[0], fillPaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], fillPaint);
        }
        if (bright) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#73"), colors[0], strokePaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], strokePaint);
        }
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.STROKE);
        if (bright) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#73"), colors[0], strokePaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], strokePaint);
        }
        // With unit 10 the lines are about 1.7 px wide. Line i starts at x = -5i, and both ends
        // rise by 10i, so index 24 sits 240 px above index 0.
        strokePaint.setStrokeWidth(unit / 6.0f);
        for (int index = 0; index < 25; index++) {
            final float offset = halfUnit * index;
            canvas.drawLine(-offset, height / 2.0f - 2.0f * offset, width, 3.0f * height / 4.0f - 2.0f * offset, strokePaint);
        }
        // Opaque black fill, with the blur still set from the start of onDraw, hides part of the
        // first lines behind a soft-edged shape. The second set is drawn after it, so that set
        // stays on top.
        fillPaint.setColor(-0x1000000);
        fillPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(-unit * 2.0f, height / 2.0f);
        PathHelper.lineToScaled(height, 40.0f, 100.0f, path, 90.0f * width / 100.0f);
        path.lineTo(70.0f * width / 100.0f, height / 6.0f);
        path.lineTo(-unit * 2.0f, height / 6.0f);
        path.close();
        canvas.drawPath(path, fillPaint);
        // Index 0 runs from (-width/8, height) to (0.95*width, -height/10), and each later index
        // shifts the start by (offset, 2*offset) and the end by (offset, offset).
        for (int index = 0; index < 31; index++) {
            final float offset = halfUnit * index;
            canvas.drawLine(offset + (-width) / 8.0f, offset * 2.0f + height, 95.0f * width / 100.0f + offset, (-height) / 10.0f + offset, strokePaint);
        }
        fillPaint.setMaskFilter(blurFilter);
        path.reset();
        path.moveTo(width / 16.0f, height);
        PathHelper.lineToScaled(height, 70.0f, 100.0f, path, 80.0f * width / 100.0f);
        PathHelper.lineToScaled(height, 75.0f, 100.0f, path, 85.0f * width / 100.0f);
        path.lineTo(90.0f * width / 100.0f, height);
        path.close();
        canvas.drawPath(path, fillPaint);
        // The translucent black circle is centred at 1.5*width with radius 2*width/3, so only its
        // left part, from about 0.83*width, falls on the canvas. Width 400 puts the centre at 600
        // and the left edge near 333.
        fillPaint.setColor(Color.parseColor("#66000000"));
        canvas.drawCircle(3.0f * width / 2.0f, height / 4.0f, 2.0f * width / 3.0f, fillPaint);
        // The glowing stroke uses the colour with only a "#" prefix, unlike the alpha prefixes
        // used above.
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), colors[0], fillPaint);
        fillPaint.setMaskFilter(outerBlurFilter);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit / 2.0f);
        path.reset();
        path.moveTo(FractionMath.computeOffset(3.0f, unit, 2.0f, width / 4.0f), unit / 2.0f + 57.0f * height / 100.0f);
        LineSegments.lineToScaled(unit, 4.0f, 45.0f * height / 100.0f, path, width);
        canvas.drawPath(path, fillPaint);
    }

}
