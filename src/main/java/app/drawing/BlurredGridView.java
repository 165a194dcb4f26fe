/*
 * Draws a grid of 15 rows by 6 columns of small glyphs on a black background, all tinted from one
 * hex colour. The constructor scales every size from the view's width and height, picks the
 * colour, and builds two paints plus an outer blur filter. onDraw then re-tints both paints and
 * walks the grid, reusing one Path. Even rows get a short stub with a square. Odd rows get a stub
 * with a vertical bar, drawn twice so a blurred glow sits under a sharper stroke.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import app.util.ColorPaintUtils;
import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;

public class BlurredGridView extends BaseColorView {

    /**
     * One-element array holding a hex colour without a leading '#'; the alpha prefix is chosen
     * separately at each applyHexColor call.
     */
    public final String[] c;
    public final Path lineSegmentPath1;
    public final Paint secondBlurredPaint;
    public final float cellWidth;
    public final float unitW;
    public final float lineSize;
    public final Paint fill_2;
    public final boolean transperancy;
    /**
     * Used both as the blur radius and as the base for both stroke widths; with w = 400 it is 10,
     * giving strokes of 2.5 and about 3.33.
     */
    public final float brightness;

    /**
     * With w = 400 and h = 600: cellWidth 80, unitW 40, lineSize 40, so column j is centred at x =
     * 80j and row i at y = 40i + 40.
     */
    public BlurredGridView(Context context, float w, float h, int cpos, String colorCode, boolean transparency){
        super(context);
        this.transperancy = transparency;
        this.brightness = w / 40.0f;
        this.cellWidth = w / 5.0f;
        this.unitW = h/ 15;
        this.lineSize = w/10;
        // A custom colour is used only when cpos is -1 and colorCode is non-null; any other cpos
        // outside 0..size-1 falls back to palette entry 0.
        if(cpos==-1 && colorCode!=null){
            this.c = new String []{colorCode};
        }else {
            List<String[]> colors = getPossibleColorList();
            if (colors != null && cpos >= 0 && cpos < colors.size()) {
                this.c = colors.get(cpos);
            } else {
                this.c = colors.get(0);
            }
        }

        lineSegmentPath1 = new Path();

        secondBlurredPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondBlurredPaint.setColor(Color.BLACK);//BLACK

        // Only fill_2 has its properties set here; onDraw sets its style, colour and stroke width
        // again before drawing anything.
        fill_2 = PaintFactory.createPaint(secondBlurredPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        fill_2.setStrokeWidth(2.2f);
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), c[0], fill_2);
        fill_2.setStyle(Paint.Style.STROKE);
        fill_2.setDither(true);
        fill_2.setStrokeJoin(Paint.Join.ROUND);
        fill_2.setStrokeCap(Paint.Cap.ROUND);

        {// Add a blur filter
            // OUTER blurs only outside the drawn shape, so the stroke itself stays sharp with a
            // halo of radius w/40. onDraw attaches it to secondBlurredPaint, which only odd rows
            // use.
            filter = new BlurMaskFilter(brightness, BlurMaskFilter.Blur.OUTER);
        }

    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"FF0000"});//red
        colors.add(new String[]{"FFCD02"});//yellow
        colors.add(new String[]{"0BD318"});//green
        colors.add(new String[]{"87CEFA"});//sky
        colors.add(new String[]{"01FDD7"});//aqua
        colors.add(new String[]{"FF2D55"});//pink
        colors.add(new String[]{"C86EDF"});//purple
        colors.add(new String[]{"808000"});//dark yellow
        colors.add(new String[]{"F0A30A"});//dark yellow
        colors.add(new String[]{"A04000"});//chestnut
        colors.add(new String[]{"CCCCCC"});//silver
        colors.add(new String[]{"76608A"});//purple
        colors.add(new String[]{"87794E"});//moss green
        colors.add(new String[]{"D80073"});//pink
        colors.add(new String[]{"6D8764"});//green
        colors.add(new String[]{"825A2C"});//brown
        colors.add(new String[]{"4d79ff"});//blue
        colors.add(new String[]{"ff6600"});//orange
        colors.add(new String[]{"6A00FF"});//purple
        colors.add(new String[]{"1BA1E2"});//skyblue
        return colors;
    }

    public final BlurMaskFilter filter;


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clear the canvas
        canvas.drawColor(Color.BLACK);

        // Configure blur
        secondBlurredPaint.setMaskFilter(filter);

        // Set paint style
        fill_2.setStyle(Paint.Style.STROKE);
        secondBlurredPaint.setStyle(Paint.Style.STROKE);

        if(transperancy) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#BF"), c[0], secondBlurredPaint);
        }else{
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), c[0], secondBlurredPaint);
        }
        secondBlurredPaint.setStrokeWidth(brightness/4);

        if(transperancy) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#73"), c[0], fill_2);
        }else{
            ColorPaintUtils.applyHexColor(new StringBuilder("#33"), c[0], fill_2);
        }

        fill_2.setStrokeWidth(brightness/3);

        // i runs over 15 rows and j over 6 columns (0..5 inclusive), so the last column is centred
        // at x = 5 * cellWidth, the right edge when cellWidth is w/5.
        for(int i = 0; i <15; i++){
            for(int j = 0; j <= 5; j++){
                // Rows with i % 4 == 0 (0, 4, 8, 12) draw outlined boxes; the other even rows (2,
                // 6, 10, 14) draw filled boxes with the faint "#1D" prefix.
                if(i%2==0){

                    if(i%4==0){
                        fill_2.setStyle(Paint.Style.STROKE);
                        if(transperancy) {
                            ColorPaintUtils.applyHexColor(new StringBuilder("#73"), c[0], fill_2);
                        }else{
                            ColorPaintUtils.applyHexColor(new StringBuilder("#33"), c[0], fill_2);
                        }
                    }
                    else{
                        fill_2.setStyle(Paint.Style.FILL);
                        ColorPaintUtils.applyHexColor(new StringBuilder("#1D"), c[0], fill_2);
                    }
                    // The positions for the line segments
                    float centerX = j * cellWidth;
                    // Adding one unitW shifts the grid down a row, so row 14 sits at y = 15 *
                    // unitW, the bottom edge for h = 600.
                    float centerY = (i * unitW) + unitW;

                    float lineSize = this.lineSize;

                    // The shared path is reset on each cell, so each drawPath call draws only this
                    // cell's shape.
                    lineSegmentPath1.reset();
                    // With centerX 80 and lineSize 40: a stub from x 20 to 60 at centerY, then a
                    // closed 40 by 40 square spanning x 60 to 100 and centerY plus or minus 20.
                    lineSegmentPath1.moveTo(centerX - (3 * lineSize / 2), centerY);
                    lineSegmentPath1.lineTo(centerX - (lineSize / 2), centerY);
                    lineSegmentPath1.moveTo(centerX - (lineSize / 2), centerY - (lineSize / 2));
                    lineSegmentPath1.lineTo(centerX + (lineSize / 2), centerY - (lineSize / 2));
                    lineSegmentPath1.lineTo(centerX + (lineSize / 2), centerY + (lineSize / 2));
                    lineSegmentPath1.lineTo(centerX - (lineSize / 2), centerY + (lineSize / 2));
                    lineSegmentPath1.close();
                    // Draw the line segment and the box
                    canvas.drawPath(lineSegmentPath1, fill_2);
                }
                else {

                    // The positions for the line segments
                    float centerX = j * cellWidth;
                    // Odd rows do not set fill_2, so they inherit whatever row i - 1 left. Rows 1,
                    // 5, 9 and 13 draw with STROKE and the stronger prefix; rows 3, 7 and 11 draw
                    // with FILL and "#1D".
                    float centerY = (i * unitW) + unitW;

                    float lineSize = this.lineSize;

                    lineSegmentPath1.reset();
                    // A vertical bar of height lineSize at x = centerX - lineSize, then the same
                    // horizontal stub the even rows use. It is drawn first with the blurred paint,
                    // then with fill_2 on top.
                    lineSegmentPath1.moveTo(centerX - lineSize, centerY - (lineSize / 2));
                    lineSegmentPath1.lineTo(centerX - lineSize, centerY + (lineSize / 2));

                    lineSegmentPath1.moveTo(centerX - (3 * lineSize / 2), centerY);
                    lineSegmentPath1.lineTo(centerX - (lineSize / 2), centerY);

                    // Draw the blurred line segments
                    canvas.drawPath(lineSegmentPath1, secondBlurredPaint);

                    // Draw the colored line segments on top
                    canvas.drawPath(lineSegmentPath1, fill_2);
                }

            }

        }

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
