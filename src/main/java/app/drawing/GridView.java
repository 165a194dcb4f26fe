/*
 * Draws a plain grid of translucent lines on black in one color picked at construction. The
 * constructor fixes the color, the two extents and the step, and onDraw steps across the extents
 * with that step.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.alvaria.latestlauncher.customkeyboard.PaintFactory;
import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class GridView extends BaseColorView {
    public String[] colors;
    public Paint gridPaint;
    public Paint paint;

    public int gridWidth;
    public int gridHeight;
    public int gridStep;

    public GridView(Context c, int sh, int width, int colorIndex,
                    String hex) {
        super(c);


        List<String[]> cols;
        // A colorIndex of -1 with a non-null hex joins '#33' before the hex through ConcatTwo.
        // Otherwise an in-range index picks that preset, and anything else gets preset 0.
        if (colorIndex == -1 && hex != null) {
            colors = new String[]{ConcatTwo.concat("#33", hex)};
        } else {
            cols = getPossibleColorList();
            if ((cols != null) && (colorIndex >= 0)
                    && (colorIndex < cols.size())) {
                colors = cols.get(colorIndex);
            } else {
                colors = cols.get(0);
            }
        }

        // gridWidth bounds the x range and gridHeight the y range of the lines. gridStep is sh /
        // 35, and the loops in onDraw advance only while it is positive, which needs sh of at
        // least 35.
        gridWidth = sh;
        gridHeight = width;
        gridStep = sh / 35;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(4.0f);

        gridPaint = PaintFactory.createPaint(paint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        // set copies every attribute of paint, so color and stroke width are applied again
        // afterwards, leaving 3-pixel grid lines.
        gridPaint.set(paint);
        gridPaint.setColor(Color.parseColor(colors[0]));
        gridPaint.setStrokeWidth(3.0f);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Entries are full '#AARRGGBB' strings, as Color.parseColor in the constructor needs.
        // Position 0 is the fallback.
        List<String[]> list = new LinkedList<String[]>();

        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#2601FDD7"});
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
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // With sh 1080 the step is 30, so vertical lines fall at x = 0, 30, ..., 1050. The strict
        // less-than means no line is drawn at the far extent itself.
        for (int x = 0; x < gridWidth; x += gridStep) {
            canvas.drawLine(x, 0f, x, gridHeight, gridPaint);
        }

        for (int y = 0; y < gridHeight; y += gridStep) {
            canvas.drawLine(0f, y, gridWidth, y, gridPaint);
        }
    }

}
