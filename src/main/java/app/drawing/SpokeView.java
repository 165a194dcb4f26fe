/*
 * Draws spokes fanning from a small band at the center to the top and bottom edges, then a black
 * disc, a circle and a short horizontal bar over them. The constructor fixes all geometry from the
 * screen size and takes colors[0] for myPaint. onDraw reuses one Path, clearing it before each
 * use.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;
import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;

public class SpokeView extends BaseColorView {
    public float spreadRatio = 4f;
    public int step, height;
    public int centerX, centerY;
    public int spread, spacing;
    public int circleRadius;
    public final Paint myPaint;
    public final Path path;
    public String colors[];
    public final Paint fillPaint;

    public SpokeView(Context context, int scrWidth, int scrHeight, int color, String passed) {
        super(context);

        long startTime = System.currentTimeMillis();
        // -1 with a non-null passed string prefixes passed with "#33"; an out-of-range index falls
        // back to palette entry 0.
        if(color==-1&&passed!=null) {
            colors = new String[]{ConcatTwo.concat("#33",passed)};
        }else {
            List<String[]> colorList = getPossibleColorList();
            if(colorList!=null&&color>=0&&color<colorList.size()) {
                colors = colorList.get(color);
            }else {
                colors = colorList.get(0);
            }
        }
        this.height = scrHeight;
        path = new Path();
        // For a 1080x1920 screen: step 30, spread 150, spacing 6, center (540, 960), circleRadius
        // 135.
        step = scrWidth / 35;
        spread = 5 * step;
        spacing = step / 5;
        centerX = scrWidth / 2;
        circleRadius = scrWidth / 8;
        centerY = scrHeight / 2;
        myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        myPaint.setStrokeWidth(3f);
        myPaint.setColor(Color.parseColor(colors[0]));
        // Whatever PaintFactory returns, the next three calls set its stroke width, color and
        // style to a black fill.
        fillPaint = PaintFactory.createPaint(myPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(3f);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);




    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);


        // Reset is needed because moveTo and lineTo append, so without it segments from earlier
        // frames would pile up.
        path.reset();
        for (int i = 1; i < 17; i++) {
            path.moveTo(centerX + spacing * i, centerY);
            // Spoke i starts spacing*i from center and ends (spreadRatio + i) * i * step away.
            // With the example values, i = 1 runs from x 546 to 690, and i = 16 from 636 to 10140,
            // far past the side edge.
            path.lineTo(centerX + ((spreadRatio + i) * i) * step, 0);
            path.moveTo(centerX - spacing * i, centerY);
            path.lineTo(centerX - ((spreadRatio + i) * i) * step, 0);
            path.moveTo(centerX + spacing * i, centerY);
            path.lineTo(centerX + ((spreadRatio + i) * i) * step, height);
            path.moveTo(centerX - spacing * i, centerY);
            path.lineTo(centerX - ((spreadRatio + i) * i) * step, height);
        }
        canvas.drawPath(path, myPaint);


        // The disc is drawn after the spokes so it covers their start points, which lie within 96
        // px of center against a 135 px radius in the example.
        canvas.drawCircle(centerX, centerY, circleRadius, fillPaint);
        canvas.drawCircle(centerX, centerY, circleRadius, myPaint);

        // The bar spans 2 * spread, 300 px in the example, reaching past the 135 px radius on both
        // sides.
        path.reset();
        path.moveTo(centerX - spread, centerY);
        path.lineTo(centerX + spread, centerY);
        canvas.drawPath(path, myPaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
