/*
 * Paints a black wallpaper tiled with glowing binary digits and pairs of open loops. The
 * constructor fixes a palette, either built from a primary color passed in or picked from a preset
 * list, and works out every offset as a multiple of one hundredth of the width. onDraw sets up
 * three paints from that palette and stamps the same cell over two staggered grids of rows. Sizes
 * follow the width passed to the constructor, not the view's measured size.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import app.color.ConcatTwo;
import com.alvaria.latestlauncher.customkeyboard.CosineHelper;
import com.alvaria.latestlauncher.customkeyboard.SineHelper;

import java.util.LinkedList;
import java.util.List;

public class BinaryGridWallpaper extends BaseColorView {

    /**
     * Palette strings in Android #AARRGGBB form. Index 0 colors the glow, index 1 the outline and
     * the last entry the text, so a two-entry preset also uses index 1 for the text.
     */
    public final String[] colors;
    public final Paint strokePaint;
    public final Paint glowPaint;
    public final TextPaint textPaint;
    public final float width;
    public final float height;
    /**
     * One hundredth of the constructor width, and every size and offset below is a multiple of it.
     * For example, a width of 1080 gives a unit of 10.8 and an arcSize of 64.8.
     */
    public final float unit;
    public final BlurMaskFilter blurFilter;
    public final RectF arcRect = new RectF();
    public final float arcSize;
    public final float arcOffset;
    public final float textOffsetX;
    public final float textOffsetY;
    public final float labelOffsetA;
    public final float labelOffsetB;
    public final float labelOffsetC;
    /**
     * Scratch values that onDraw rewrites for each cell; they carry nothing from one cell or frame
     * to the next.
     */
    public double angle = 0;
    public float lineX;
    public float lineY;
    public float spacing = 0;

    public BinaryGridWallpaper(Context context, int width, int height, int colorPosition, String primaryColor, boolean blackWallpaper){
        super(context);
        // A position of -1 builds the palette from primaryColor, with higher alpha prefixes on a
        // black wallpaper. If primaryColor is null, the preset branch runs instead and -1 falls
        // back to entry 0.
        if (colorPosition == -1 && primaryColor!=null) {
            if (blackWallpaper) {
                colors = new String[]{ConcatTwo.concat("#73",primaryColor), ConcatTwo.concat("#4D",primaryColor), ConcatTwo.concat("#66",primaryColor)};
            } else {
                colors = new String[]{ConcatTwo.concat("#4D",primaryColor), ConcatTwo.concat("#1A",primaryColor), ConcatTwo.concat("#33",primaryColor)};
            }
        }else{
            List<String[]> possibleColorList = getPossibleColorList();
            // A position outside the list falls back to the first preset instead of throwing.
            if(possibleColorList!=null && colorPosition>=0 && colorPosition<possibleColorList.size()) {
                colors = possibleColorList.get(colorPosition);
            }else{
                colors =  possibleColorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        unit = this.width / 100f;
        // One blur filter is shared by the glow and text paints, and both are softened with a
        // 15-pixel radius.
        blurFilter = new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        arcSize = 6f * unit;
        arcOffset = 3f * unit;
        // The digits sit in five slots at -0.5, 1.5, 3.5, 5.5 and 7.5 units from the cell's x, two
        // units apart. textOffsetY also lifts every baseline 1.5 units above the row's y.
        textOffsetX = unit / 2f;
        textOffsetY = 3f * unit / 2f;
        labelOffsetA = 7f * unit / 2f;
        labelOffsetB = 11f * unit / 2f;
        labelOffsetC = 15f * unit / 2f;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // There are twenty presets, and only the first has a third entry, so every other preset
        // colors its text with its second entry.
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[]{"#4D6e52ec", "#1A6e52ec", "#336e52ec"});
        colorList.add(new String[]{"#4DFF0000", "#1AFF0000"});
        colorList.add(new String[]{"#4DFFCD02", "#1AFFCD02"});
        colorList.add(new String[]{"#4D0BD318", "#1A0BD318"});
        colorList.add(new String[]{"#4D87CEFA", "#1A87CEFA"});
        colorList.add(new String[]{"#1Ab3ffb3", "#4Db3ffb3"});
        colorList.add(new String[]{"#1AC86EDF", "#4DC86EDF"});
        colorList.add(new String[]{"#4D808000", "#1A808000"});
        colorList.add(new String[]{"#4DF0A30A", "#1AF0A30A"});
        colorList.add(new String[]{"#4DA04000", "#1AA04000"});
        colorList.add(new String[]{"#4DCCCCCC", "#1ACCCCCC"});
        colorList.add(new String[]{"#4D76608A", "#1A76608A"});
        colorList.add(new String[]{"#4D87794E", "#1A87794E"});
        colorList.add(new String[]{"#4DD80073", "#1AD80073"});
        colorList.add(new String[]{"#4D6D8764", "#1A6D8764"});
        colorList.add(new String[]{"#4D825A2C", "#1A825A2C"});
        colorList.add(new String[]{"#4D4d79ff", "#1A4d79ff"});
        colorList.add(new String[]{"#4Dff6600", "#1Aff6600"});
        colorList.add(new String[]{"#4D6A00FF", "#1A6A00FF"});
        colorList.add(new String[]{"#4D1BA1E2", "#1A1BA1E2"});

        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // The paints are set up again from the current palette on every draw, so nothing else has
        // to prepare them.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStrokeWidth(unit / 3f);
        strokePaint.setTextSize(3f * unit);

        glowPaint.setMaskFilter(blurFilter);

        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStrokeWidth(unit / 3f);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[colors.length-1]));
        textPaint.setTextSize(3f * unit);
        textPaint.setMaskFilter(blurFilter);

        // The first grid has rows every 25 units starting at 10% of the height, and columns every
        // 16 units starting at x = 10 units. At 1080x1920, with a unit of 10.8, the rows fall at y
        // = 192, 462, 732 and the columns at x = 108, 280.8, 453.6.
        for (float y = height * 10 / 100f; y <= height; y += 25f * unit) {
            for (float x = 10f * unit; x <= width; x += 16f * unit) {
                // Each digit is drawn twice, first as a sharp outline and then as a blurred fill,
                // which makes the glow.
                canvas.drawText("0", x - textOffsetX, y - textOffsetY, strokePaint);
                canvas.drawText("0", x - textOffsetX, y - textOffsetY, textPaint);
                canvas.drawText("1", x + textOffsetY, y - textOffsetY, strokePaint);
                canvas.drawText("1", x + textOffsetY, y - textOffsetY, textPaint);
                canvas.drawText("0", x + labelOffsetA, y - textOffsetY, strokePaint);
                canvas.drawText("0", x + labelOffsetA, y - textOffsetY, textPaint);
                canvas.drawText("0", x + labelOffsetB, y - textOffsetY, strokePaint);
                canvas.drawText("0", x + labelOffsetB, y - textOffsetY, textPaint);
                canvas.drawText("1", x + labelOffsetC, y - textOffsetY, strokePaint);
                canvas.drawText("1", x + labelOffsetC, y - textOffsetY, textPaint);

                // The left loop is a 6-unit square at the cell origin, swept 340 degrees from 10
                // degrees, which leaves a gap on its right. It is drawn once plainly and once
                // blurred.
                arcRect.set(x, y, x + arcSize, y + arcSize);
                canvas.drawArc(arcRect, 10.0f, 340.0f, false, strokePaint);
                canvas.drawArc(arcRect, 10.0f, 340.0f, false, glowPaint);

                // The right loop uses the same 6-unit square moved 3 units right and starts at 190
                // degrees, so its gap faces the left loop and the two overlap.
                arcRect.set(x + arcOffset, y, x + 9f * unit, y + arcSize);
                canvas.drawArc(arcRect, 190.0f, 340.0f, false, strokePaint);
                canvas.drawArc(arcRect, 190.0f, 340.0f, false, glowPaint);

                // A one-unit horizontal tick runs left from the point the helpers return for angle
                // 10 and spacing arcOffset, anchored 3 units right of and below the cell origin.
                this.angle = 10;
                spacing= arcOffset;
                lineX = (float) CosineHelper.cosine(angle,spacing,spacing,x + arcOffset,x + arcOffset);
                lineY = (float) SineHelper.sine(angle,spacing,spacing,y + arcOffset,y + arcOffset);
                canvas.drawLine(lineX, lineY, lineX - unit, lineY, strokePaint);
                canvas.drawLine(lineX, lineY, lineX - unit, lineY, glowPaint);

                // The second tick uses angle 170, anchored 6 units right of x, and runs one unit
                // to the right.
                angle = 170;
                spacing= arcOffset;
                lineX = (float) CosineHelper.cosine(angle,spacing,spacing,x + arcSize,x + arcSize);
                lineY = (float) SineHelper.sine(angle,spacing,spacing,y + arcOffset,y + arcOffset);
                canvas.drawLine(lineX, lineY, lineX + unit, lineY, strokePaint);
                canvas.drawLine(lineX, lineY, lineX + unit, lineY, glowPaint);
            }
        }

        // The second grid repeats the cell 13 units lower, with columns starting at x = 0, 10
        // units left of the first grid. In the example, its rows fall at y = 332.4, 602.4 and so
        // on.
        for (float y = height * 10 / 100f + 13f * unit; y <= height; y += 25f * unit) {
            for (float x = 0f * unit; x <= width; x += 16f * unit) {
                canvas.drawText("0", x - textOffsetX, y - textOffsetY, strokePaint);
                canvas.drawText("0", x - textOffsetX, y - textOffsetY, textPaint);
                canvas.drawText("1", x + textOffsetY, y - textOffsetY, strokePaint);
                canvas.drawText("1", x + textOffsetY, y - textOffsetY, textPaint);
                canvas.drawText("0", x + labelOffsetA, y - textOffsetY, strokePaint);
                canvas.drawText("0", x + labelOffsetA, y - textOffsetY, textPaint);
                canvas.drawText("0", x + labelOffsetB, y - textOffsetY, strokePaint);
                canvas.drawText("0", x + labelOffsetB, y - textOffsetY, textPaint);
                canvas.drawText("1", x + labelOffsetC, y - textOffsetY, strokePaint);
                canvas.drawText("1", x + labelOffsetC, y - textOffsetY, textPaint);

                arcRect.set(x, y, x + arcSize, y + arcSize);
                canvas.drawArc(arcRect, 10.0f, 340.0f, false, strokePaint);
                canvas.drawArc(arcRect, 10.0f, 340.0f, false, glowPaint);

                arcRect.set(x + arcOffset, y, x + 9f * unit, y + arcSize);
                canvas.drawArc(arcRect, 190.0f, 340.0f, false, strokePaint);
                canvas.drawArc(arcRect, 190.0f, 340.0f, false, glowPaint);

                this.angle = 10;
                spacing= arcOffset;
                lineX = (float) CosineHelper.cosine(angle,spacing,spacing,x + arcOffset,x + arcOffset);
                lineY = (float) SineHelper.sine(angle,spacing,spacing,y + arcOffset,y + arcOffset);
                canvas.drawLine(lineX, lineY, lineX - unit, lineY, strokePaint);
                canvas.drawLine(lineX, lineY, lineX - unit, lineY, glowPaint);

                angle = 170;
                spacing= arcOffset;
                lineX = (float) CosineHelper.cosine(angle,spacing,spacing,x + arcSize,x + arcSize);
                lineY = (float) SineHelper.sine(angle,spacing,spacing,y + arcOffset,y + arcOffset);
                canvas.drawLine(lineX, lineY, lineX + unit, lineY, strokePaint);
                canvas.drawLine(lineX, lineY, lineX + unit, lineY, glowPaint);
            }
        }
    }

    /**
     * Tells the base view that this wallpaper is animated.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
