/*
 * Draws a black background covered with staggered dots of one color, the dots growing from the
 * top-left corner toward the bottom-right. The constructor fixes the paint color once, either from
 * the passed string or from the built-in list, and stores the screen size that onDraw uses for
 * spacing.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class HalftoneView extends BaseColorView {
    public final Paint dotPaint;
    public String[] colors;
    public int width, height;

    public HalftoneView(Context context, int scrWidth, int scrHeight, int color, String passed, boolean isFuzzy) {
        super(context);

        // A color of -1 with a non-null passed string uses that string behind a "#73" prefix when
        // fuzzy or "#33" otherwise; -1 with null passed falls to the list and, failing the range
        // check, takes entry 0, as does any index outside the list such as 25.
        if(color==-1&&passed!=null) {
            if (isFuzzy) {
                colors = new String[]{ConcatTwo.concat("#73",passed)};
            } else {
                colors = new String[]{ConcatTwo.concat("#33",passed)};
            }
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

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
    }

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

        // Fifteen steps per width: for 1080 by 1920, step is 72 and the largest radius 43.2, and a
        // dot at (540, 960) gets 43.2 * 1500 / 3000 = 21.6.
        float step = width / 15f;
        float maxRadius = step * 0.6f;
        for(int row=0;row*step<=height+step;row++) {
            float y = row * step;
            // Odd rows shift half a step, so columns start at -1 to fill the left edge of shifted
            // rows; rows run one step past height.
            float shift = (row % 2 == 0) ? 0 : step / 2;
            for(int col=-1;col*step<=width;col++) {
                float x = col * step + shift;
                float radius = maxRadius * (x + y) / (width + height);
                canvas.drawCircle(x, y, radius, dotPaint);
            }
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
