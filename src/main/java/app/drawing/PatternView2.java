/*
 * Draws a repeating pattern of outlined shapes in one translucent color over a solid black
 * background, sized from the view width. The constructor picks the color string in one of two
 * ways: from the caller's base color, combined through ConcatTwo with a fixed prefix, or from the
 * twenty-entry preset list by index. It also derives scale as one hundredth of the width, so every
 * coordinate in onDraw is in those units. onDraw paints the background, then walks a grid of tile
 * origins and draws several shapes per tile. The Path, RectF and stroke Paint are shared across
 * all tiles, so each shape must reset the path, and the corner effect must be cleared after the
 * one shape that uses it.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.color.ConcatTwo;
import app.weather.widget.ArcHelper;
import app.weather.widget.ArcPathHelper;

import java.util.LinkedList;
import java.util.List;

public class PatternView2 extends BaseColorView {
    /**
     * Always a one-element array here; onDraw reads only colors[0] and passes it to
     * Color.parseColor, which throws if the string is not a valid color.
     */
    public final String[] colors;
    public final int width;
    public final int height;
    public final float scale;
    /**
     * Rebuilt for every shape of every tile instead of allocating new paths during drawing.
     */
    public final Path path;
    public final Paint strokePaint;
    /**
     * Scratch oval handed to each arcTo call; it is overwritten before every use.
     */
    public final RectF bounds;
    public final CornerPathEffect cornerEffect;
    public Paint fillPaint;

    public PatternView2(Context context, int width, int height, int colorIndex, String baseColor, boolean isFill) {
        super(context);
        // A colorIndex of -1 with a non-null baseColor selects the custom color, and isFill
        // chooses the "#66" prefix over "#26".
        if ((colorIndex == -1) && (baseColor != null))
        {
            if(isFill){
                colors = new String[] {ConcatTwo.concat("#66", baseColor)};
            }else {
                colors = new String[] {ConcatTwo.concat("#26", baseColor)};
            }
        }
        else
        {
            List possibleColorList = getPossibleColorList();
            // Any index outside the list falls back to entry 0; for example, colorIndex 25 against
            // twenty entries, or -1 with a null baseColor, both give the first preset.
            if ((possibleColorList != null) && (colorIndex >= 0) && (colorIndex < possibleColorList.size())) {
                colors = ((String[])possibleColorList.get(colorIndex));
            } else {
                colors = ((String[])possibleColorList.get(0));
            }
        }
        this.width = width;
        this.height = height;
        // Float division, so a width of 250 gives a scale of 2.5, and every offset below is a
        // multiple of it.
        scale = (this.width / 100.0F);
        path = new Path();
        strokePaint = new Paint(1);
        fillPaint = new Paint(1);
        bounds = new RectF();
        // The corner radius scales with the view, for example 7.5 px at width 250.
        cornerEffect = new CornerPathEffect(scale * 3.0F);
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        LinkedList list = new LinkedList();
        list.add(new String[] {"#30FFCD02"});
        list.add(new String[] {"#30FF0000"});
        list.add(new String[] {"#300BD318"});
        list.add(new String[] {"#3087CEFA"});
        list.add(new String[] {"#3001FDD7"});
        list.add(new String[] {"#30b3ffb3"});
        list.add(new String[] {"#30C86EDF"});

        list.add(new String[] {"#30808000"});
        list.add(new String[] {"#30F0A30A"});
        list.add(new String[] {"#30A04000"});
        list.add(new String[] {"#30CCCCCC"});
        list.add(new String[] {"#3076608A"});
        list.add(new String[] {"#3087794E"});
        list.add(new String[] {"#30D80073"});
        list.add(new String[] {"#306D8764"});
        list.add(new String[] {"#30825A2C"});

        list.add(new String[] {"#304d79ff"});
        list.add(new String[] {"#30ff6600"});
        list.add(new String[] {"#306A00FF"});
        list.add(new String[] {"#301BA1E2"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Both stops use the same color at position 1.0, so the shader yields a uniform black
        // fill; width / 2 is integer division, so 301 gives 150.
        LinearGradient gradient = new LinearGradient(width / 2, 0.0F, width / 2, height, new int[] { Color.parseColor("#000000"), Color.parseColor("#000000") }, new float[] { 1.0F, 1.0F }, Shader.TileMode.CLAMP);
        // A new Paint is built on every draw, replacing the one from the constructor, which is why
        // fillPaint is not final.
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0.0F, 0.0F, width, height, fillPaint);
        // Tiles step 36 units down and 48 across, running to twice the view size; at 100x100
        // (scale 1), rows are f1 = 11, 47, 83, 119, 155, 191 and columns are f2 = 5, 53, 101, 149,
        // 197, giving 30 tiles per draw.
        for (float f1 = 11.0F * scale; f1 <= 2 * height; f1 += 36.0F * scale) {
            for (float f2 = 5.0F * scale; f2 <= 2 * width; f2 += 48.0F * scale)
            {
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor(colors[0]));
                strokePaint.setStrokeWidth(0.6F * scale);

                // Each shape starts with reset() because the path is shared; without it, every
                // earlier shape would be stroked again by the next drawPath call.
                path.reset();
                path.moveTo(f2 - 3.0F * scale, f1 + 3.0F * scale);
                ArcPathHelper.addArcPoint(scale, 3.0F, f1, path, f2 - scale / 2.0F);
                path.lineTo(f2 - scale / 2.0F, f1 - scale / 4.0F);
                path.lineTo(f2 - 7.0F * scale, f1 - scale / 4.0F);
                // This oval is 6 by 19 units, centred at (f2 - 4, f1 - 0.5) in scale units.
                bounds.set(f2 - 7.0F * scale, f1 - 10.0F * scale, f2 - scale, f1 + 9.0F * scale);
                // With forceMoveTo false, each arcTo first adds a straight line from the current
                // point to the arc start, so the outline stays one connected stroke; negative
                // sweeps run counterclockwise on screen.
                path.arcTo(bounds, 180.0F, -90.0F, false);
                bounds.set(f2 - 13.0F * scale, f1 - 10.0F * scale, f2 + 3.0F * scale, f1 + 9.0F * scale);
                path.arcTo(bounds, 90.0F, 180.0F, false);
                bounds.set(f2 - 7.0F * scale, f1 - 10.0F * scale, f2 - scale, f1 + 9.0F * scale);
                path.arcTo(bounds, 270.0F, -60.0F, false);
                path.lineTo(f2 - 3.0F * scale, f1 - 5.0F * scale - scale / 4.0F);
                ArcHelper.lineToScaled(scale, 8.0F, f1, path, f2);
                path.lineTo(f2 + 3.0F * scale, f1 - 5.0F * scale - scale / 4.0F);
                // The right half mirrors the left about x = f2: the ovals at f2 + 1..f2 + 7 and f2
                // - 3..f2 + 13 match the left ones at f2 - 7..f2 - 1 and f2 - 13..f2 + 3,
                // traversed in reverse order.
                bounds.set(f2 + scale, f1 - 10.0F * scale, f2 + 7.0F * scale, f1 + 9.0F * scale);
                path.arcTo(bounds, 330.0F, -60.0F, false);
                bounds.set(f2 - 3.0F * scale, f1 - 10.0F * scale, f2 + 13.0F * scale, f1 + 9.0F * scale);
                path.arcTo(bounds, 270.0F, 180.0F, false);
                bounds.set(f2 + scale, f1 - 10.0F * scale, f2 + 7.0F * scale, f1 + 9.0F * scale);
                path.arcTo(bounds, 90.0F, -90.0F, false);
                path.lineTo(f2 + scale / 2.0F, f1 - scale / 4.0F);
                ArcPathHelper.addArcPoint(scale, 3.0F, f1, path, f2 + scale / 2.0F);
                ArcPathHelper.addArcPoint(scale, 3.0F, f1, path, f2 + 3.0F * scale);
                canvas.drawPath(path, strokePaint);

                //绘制倒三角根
                strokePaint.setPathEffect(cornerEffect);
                // The corner effect set just above rounds this triangle's corners with radius 3 *
                // scale. It is cleared after the draw so the hooks, the thorns and the next tile's
                // outline keep sharp joins.
                path.reset();
                path.moveTo(f2 + 3.0F * scale, f1 + 3.0F * scale);
                ArcPathHelper.addArcPoint(scale, 8.0F, f1, path, f2);
                ArcPathHelper.addArcPoint(scale, 3.0F, f1, path, f2 - 3.0F * scale);
                canvas.drawPath(path, strokePaint);
                //重置为空
                strokePaint.setPathEffect(null);

                //绘制小钩子
                path.reset();
                // The small hook lies right of the outline, between f2 + 12 and f2 + 36 units. It
                // is built from four chained arcs, so it is drawn as one stroke.
                bounds.set(f2 + 12.0F * scale, f1 - 5.0F * scale, f2 + 18.0F * scale, f1 + 4.0F * scale);
                path.arcTo(bounds, -60.0F, 130.0F, false);
                bounds.set(f2 + 16.0F * scale + scale /2.0F  , f1 + 2.0F * scale, f2 + 24.0F * scale, f1 + 6.0F * scale);
                path.arcTo(bounds, 180.0F, 180.0F, false);
                bounds.set(f2 + 24.0F * scale, f1 + 2.0F * scale, f2 + 32.0F * scale, f1 + 6.0F * scale);
                path.arcTo(bounds, 180.0F, 180.0F, false);
                bounds.set(f2 + 30.0F * scale, f1 - 6.0F * scale, f2 + 36.0F * scale, f1 + 3.0F * scale + scale/2.0F);
                path.arcTo(bounds, 90.0F, 130.0F, false);
                canvas.drawPath(path, strokePaint);
                //绘制大钩子
                path.reset();
                // Two arcs, each starting at 160 degrees and sweeping -140, sit side by side above
                // the small hook between f2 + 16 and f2 + 31.
                bounds.set(f2 + 16.0F * scale, f1 - 7.0F * scale, f2 + 24.0F * scale, f1 - 3.0F * scale);
                path.arcTo(bounds, 160.0F, -140.0F, false);
                bounds.set(f2 + 24.0F * scale, f1 - 7.0F * scale, f2 + 31.0F * scale, f1 - 3.0F * scale);
                path.arcTo(bounds, 160.0F, -140.0F, false);
                canvas.drawPath(path, strokePaint);

                //绘制刺
                path.reset();
                // The thorn sits above the main outline, spanning about f1 - 30 to f1 - 5
                // vertically and f2 - 24 to f2 + 24 horizontally.
                path.moveTo(f2 - 12.0F * scale, f1 - 24.0F * scale);
                ArcHelper.lineToScaled(scale, 22.0F, f1, path, f2 - 14.0F * scale);
                bounds.set(f2 - 24.0F * scale, f1 - 26.0F * scale, f2 - 13.0F * scale, f1 - 10.0F * scale);
                path.arcTo(bounds, -35.0F, -55.0F, false);
                bounds.set(f2 - 24.0F * scale, f1 - 30.0F * scale, f2 - 18.0F * scale + scale / 2.0F, f1 - 5.0F * scale);
                path.arcTo(bounds, -40.0F, 90.0F, false);
                bounds.set(f2 - 24.0F * scale , f1 - 20.0F * scale, f2 - 13.0F * scale, f1 - 8.0F * scale);
                path.arcTo(bounds, 90.0F, -90.0F, false);
                ArcHelper.lineToScaled(scale, 13.0F, f1, path, f2 - 11.0F * scale);
                bounds.set(f2 - 11.0F * scale, f1 - 15.0F * scale + scale / 2.0F, f2, f1 - 11.0F * scale);
                path.arcTo(bounds, 200.0F, 140.0F, false);
                bounds.set(f2, f1 - 15.0F * scale + scale / 2.0F, f2 + 11.0F * scale, f1 - 11.0F * scale);
                path.arcTo(bounds, 200.0F, 140.0F, false);
                LineSegments.lineToScaled(scale, 2.0F, f1 - 15.0F * scale, path, f2 + 13.0F * scale);
                bounds.set(f2 + 13.0F * scale, f1 - 20.0F * scale, f2 + 24.0F * scale, f1 - 8.0F * scale);
                path.arcTo(bounds, 180.0F, -90.0F, false);
                bounds.set(f2 + 18.0F * scale - scale / 2.0F , f1 - 28.0F * scale, f2 + 24.0F * scale, f1 - 5.0F * scale);
                path.arcTo(bounds, 140.0F, 90.0F, false);
                canvas.drawPath(path, strokePaint);
                //绘制下面的刺
                path.reset();
                // Two arcs span f2 - 12 to f2 + 12 in the band f1 - 26 to f1 - 22, followed by a
                // line and a quarter arc that start at -180 degrees and reach f2 + 24.
                bounds.set(f2 - 12.0F * scale, f1 - 26.0F * scale + scale / 2.0F, f2, f1 - 22.0F * scale);
                path.arcTo(bounds, 200.0F, -170.0F, false);
                bounds.set(f2 , f1 - 26.0F * scale + scale / 2.0F, f2 + 12.0F * scale, f1 - 22.0F * scale);
                path.arcTo(bounds, 200.0F, -170.0F, false);
                ArcHelper.lineToScaled(scale, 20.0F, f1, path, f2 + 14.0F * scale);
                bounds.set(f2 + 14.0F * scale, f1 - 26.0F * scale + scale / 2.0F, f2 + 24.0F * scale, f1 - 16.0F * scale);
                path.arcTo(bounds, -180.0F, 90.0F, false);
                canvas.drawPath(path, strokePaint);
                //绘制大钩子
                path.reset();
                // A second two-arc hook on the right lies between f2 + 19 and f2 + 28, over rows
                // f1 - 24 to f1 - 8.
                bounds.set(f2 + 22.0F * scale, f1 - 24.0F * scale, f2 + 28.0F * scale, f1 - 8.0F * scale);
                path.arcTo(bounds, 125.0F, 110.0F, false);
                bounds.set(f2 + 19.0F * scale, f1 - 24.0F * scale, f2 + 25.0F * scale, f1 - 8.0F * scale - scale/2.0F);
                path.arcTo(bounds, -40.0F, 105.0F, false);
                canvas.drawPath(path, strokePaint);
            }
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
