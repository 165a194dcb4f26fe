/*
 * Draws a fan of straight lines crossing at the view's center over a black background, in one
 * color picked at construction. The constructor resolves colors and sets width, height, step and
 * colorPaint, and onDraw reads these on every frame.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class LinePatternView3 extends BaseColorView {


    public String colors[];
    public Paint colorPaint;
    public int width, height;
    public int step;


    public LinePatternView3(Context context, int scrWidth, int scrHeight, int color , String passed) {
        super(context);

        long startTime = System.currentTimeMillis();
        // A color of -1 with a non-null passed string uses passed with a "#40" prefix instead of
        // the palette. Other values index the palette, falling back to entry 0 when out of range.
        if(color==-1&&passed!=null) {
            colors = new String[]{ConcatTwo.concat("#40",passed)};
        }else {
            List<String[]> colorList = getPossibleColorList();
            if(colorList!=null&&color>=0&&color<colorList.size()) {
                colors = colorList.get(color);
            }else {
                colors = colorList.get(0);
            }
        }

        this.width = scrWidth;
        this.height = scrHeight;

        // Line spacing in pixels: a 1080-wide view gets 30, giving lines at x = 0, 30, ..., 1050,
        // 36 in all.
        step = width/35;
        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        colorPaint.setColor(Color.parseColor(colors[0]));
        colorPaint.setStrokeWidth(3f);
        colorPaint.setStyle(Paint.Style.STROKE);
        colorPaint.setStrokeJoin(Paint.Join.ROUND);
        colorPaint.setStrokeCap(Paint.Cap.ROUND);
        colorPaint.setPathEffect(new CornerPathEffect(3f));
        colorPaint.setAntiAlias(true);
    }

    /**
     * Returns a fresh 20-entry list whose order defines what each constructor color index selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26b3ffb3"});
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


        // Each line runs from (x, 0) to (width - x, height), so its midpoint is always (width/2,
        // height/2) and every line passes through the center.
        for (int x = 0; x < width; x = x + step) {
            canvas.drawLine(x, 0, width-x, height, colorPaint);


        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }


}
