/*
 * Draws 49 concentric rings on a black background around a point two thirds of the way across and
 * down the view, each overlaid with a 210-degree stroked arc whose start angle shifts from ring to
 * ring. The constructor chooses a pair of color strings, sizes the strokes from the view width and
 * builds the rectangles. Only the first color of the pair is used for painting. onDraw reuses the
 * single innerRect for every ring.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.color.ConcatTwo;
import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;

public class ColorRingView extends BaseColorView {

    public Paint arcPaint, basePaint;

    public RectF outerRect, innerRect;

    public int strokeUnit;

    public int centerX, centerY;

    public String
            colorPair[];

    public ColorRingView(Context context, int width, int height, int colorInt, String baseColor, boolean isShadedBg) {
        super(context);

        // With colorInt of -1 and a baseColor, the pair is built by putting alpha prefixes in
        // front of baseColor, and isShadedBg swaps in higher-alpha prefixes; Color.parseColor only
        // accepts the result if baseColor is six hex digits.
        if (	((colorInt == -1))
                &&	((baseColor != null))) {
            colorPair = new String[] {
                    ConcatTwo.concat("#33",baseColor),	ConcatTwo.concat("#26",baseColor), };
            if (	((isShadedBg == true))) {
                colorPair = new String[] {
                        ConcatTwo.concat("#73",baseColor),	ConcatTwo.concat("#66",baseColor) };
            }
        }else{
            // Any other out-of-range colorInt falls back to the first pair; for example, 25 with
            // 20 entries gives index 0, as does -1 with a null baseColor.
            List<String[]> colorList = this.getPossibleColorList();
            if(		((colorList != null))
                    &&	((colorInt >= 0) )
                    &&	((((int) (colorInt)) < colorList.size()))){
                colorPair = colorList.get(colorInt);
            }else{
                colorPair = colorList.get(0);
            }
        }
        // Integer division throughout: width 400 and height 800 give strokeUnit 10 and a center of
        // (267, 534).
        strokeUnit = width / 40;
        centerX = width - (width / 3);
        centerY = height - (height / 3);

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setColor(Color.parseColor(colorPair[0]));
        // The base stroke is a fifth of strokeUnit (2 for strokeUnit 10), thinner than the arc
        // stroke of a third (3).
        basePaint.setStrokeWidth(strokeUnit / 5);

        arcPaint = PaintFactory.createPaint(basePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.parseColor(colorPair[0]));
        arcPaint.setStrokeWidth(strokeUnit / 3);
        arcPaint.setStyle(Paint.Style.STROKE);

        outerRect = new RectF();
        // A square one strokeUnit wide around the center, so the first circle drawn is a small
        // dot-sized ring.
        outerRect.set(		((centerX - (strokeUnit / 2)))
                ,	((centerY - (strokeUnit / 2)))
                ,	((centerX + (strokeUnit / 2)))
                ,	((centerY + (strokeUnit / 2))));
        innerRect = new RectF();
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling black first covers whatever the previous frame drew.
        canvas.drawColor(Color.BLACK);
        canvas.drawArc(outerRect, 0, 360, false, basePaint);
        // j takes the values 2, 4, … 98, so ring radii are strokeUnit times j, and sweep grows by
        // 20 per ring, giving arc start angles of 100, 80, 60 and so on.
        for (int j = 2, sweep = 0; ((j < 100)); j += 2, sweep = ((sweep + 20))) {
            innerRect.set(		((centerX - (strokeUnit * j)))
                    ,	((centerY - (strokeUnit * j)))
                    ,	((centerX + (strokeUnit * j)))
                    ,	((centerY + (strokeUnit * j))));
            canvas.drawArc(innerRect, 0, 360, false, basePaint);
            canvas.drawArc(innerRect, (100 - sweep), -210, false, arcPaint);
        }
    }

    /**
     * Builds a new list on every call, which the constructor indexes by colorInt.
     */
    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[]{ "#260BD318", "#1A0BD318" });
        colorList.add(new String[]{ "#26FFCD02", "#1AFFCD02" });
        colorList.add(new String[]{ "#26FF0000", "#1AFF0000" });
        colorList.add(new String[]{ "#2687CEFA", "#1A87CEFA" });
        colorList.add(new String[]{ "#2601FDD7", "#1A01FDD7" });
        colorList.add(new String[]{ "#26FF2D55", "#1AFF2D55" });
        colorList.add(new String[]{ "#26C86EDF", "#1AC86EDF" });
        colorList.add(new String[]{ "#26808000", "#1A808000" });
        colorList.add(new String[]{ "#26F0A30A", "#1AF0A30A" });
        colorList.add(new String[]{ "#26A04000", "#1AA04000" });
        colorList.add(new String[]{ "#26CCCCCC", "#1ACCCCCC" });
        colorList.add(new String[]{ "#2676608A", "#1A76608A" });
        colorList.add(new String[]{ "#2687794E", "#1A87794E" });
        colorList.add(new String[]{ "#26D80073", "#1AD80073" });
        colorList.add(new String[]{ "#266D8764", "#1A6D8764" });
        colorList.add(new String[]{ "#26825A2C", "#1A825A2C" });
        colorList.add(new String[]{ "#264d79ff", "#1A4d79ff" });
        colorList.add(new String[]{ "#26ff6600", "#1Aff6600" });
        colorList.add(new String[]{ "#266A00FF", "#1A6A00FF" });
        colorList.add(new String[]{ "#261BA1E2", "#1A1BA1E2" });
        return colorList;
    }
}
