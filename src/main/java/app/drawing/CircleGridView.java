/*
 * Draws a fixed grid of filled circles on a black background, in one color chosen when the view is
 * built. The constructor resolves the colors array from either the passed string or the indexed
 * palette, then sets up dotPaint from colors[0]. onDraw only reads dotPaint, width and height, so
 * all three must be set before the first draw.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class CircleGridView extends BaseColorView {
    public final Paint dotPaint;
    public String[] colors;
    public int width, height;

    public CircleGridView(Context context, int scrWidth, int scrHeight, int color, String passed, boolean isFuzzy) {
        super(context);

        long startTime = System.currentTimeMillis();
        // A color of -1 with a non-null passed string builds a one-entry array from passed, with a
        // prefix chosen by isFuzzy. The result must be a string that Color.parseColor accepts, or
        // the parse below throws IllegalArgumentException.
        if(color==-1&&passed!=null) {
            if (isFuzzy) {
                colors = new String[]{ConcatTwo.concat("#66",passed)};
            } else {
                colors = new String[]{ConcatTwo.concat("#33",passed)};
            }
        }else {
            List<String[]> colorList = getPossibleColorList();
            // Any other color is a palette index; an out-of-range one, such as 25 against the 20
            // entries, falls back to entry 0.
            if(colorList!=null&&color>=0&&color<colorList.size()) {
                colors = colorList.get(color);
            }else {
                colors = colorList.get(0);
            }
        }

        this.width = scrWidth;
        this.height = scrHeight;

        Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        int strokeWidth = scrWidth / 60;
        colorPaint.setStrokeWidth(3f);

        colorPaint.setColor(Color.parseColor(colors[0]));
        colorPaint.setStyle(Paint.Style.STROKE);
        colorPaint.setDither(true);
        colorPaint.setStrokeJoin(Paint.Join.ROUND);
        colorPaint.setStrokeCap(Paint.Cap.ROUND);
        colorPaint.setPathEffect(new CornerPathEffect(30));

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStrokeWidth(3f);
        dotPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setPathEffect(new CornerPathEffect(30));



    }

    /**
     * Builds a new list on each call. Order matters because the constructor picks by position, so
     * inserting or reordering entries changes what an existing index gives.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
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

        // For 1080x1920, rows step by 64 (0..1856, 30 rows) and columns by 72 (0..1080 inclusive,
        // 16 columns), with radius 36, so circles touch side to side and overlap vertically.
        for(int i=0;i<height;i+=height/30) {
            for(int x=0;x<=width;x+=width/15) {
                canvas.drawCircle(x,i,width/30,dotPaint);
            }
        }


    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
