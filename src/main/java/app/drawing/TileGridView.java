/*
 * Draws a fixed pattern of outlined squares on a black background, all stroked with one colour
 * picked once in the constructor. The constructor chooses the colour either from a caller-supplied
 * string or from an indexed palette, then derives every drawing dimension from the width w. onDraw
 * walks three columns of six rows and strokes a base square plus several diagonally shifted copies
 * at each slot. It reuses one Paint and one RectF for every rectangle, so nothing is allocated
 * while drawing.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.color.ConcatTwo;

import java.util.List;

public class TileGridView extends BaseColorView{
    public Paint paint;
    public int size;
    /**
     * Only colors[0] is read: it sets the single stroke colour in the constructor.
     */
    public String[] colors;
    /**
     * Derived from the width by integer division, so w = 400 gives unit = 10 and cellSize = 57.
     */
    public int unit;
    public int cellSize;
    public RectF rect;
    /**
     * columnX and rowOffset are recomputed on each loop pass in onDraw, so they carry no state
     * between frames.
     */
    public int columnX;
    public int rowOffset;
    public TileGridView(Context cx, int w, int h, int color2, String color3, boolean simpleColor) {
        super(cx);
        // A color2 of -1 with a non-null color3 takes the custom path, where simpleColor picks the
        // prefix passed to ConcatTwo.concat. Any other combination indexes the palette.
        if (color2 == -1 && color3 != null) {
            if(simpleColor) {
                colors = new String[]{ConcatTwo.concat("#73", color3)};
            } else {
                colors = new String[]{ConcatTwo.concat("#33", color3)};
            }
        } else {
            List<String[]> possible = getPossibleColorList();
            // An out-of-range index, negative or too large, falls back to palette entry 0 rather
            // than failing.
            if (possible == null || color2 < 0 || color2 >= possible.size()) {
                colors = possible.get(0);
            } else {
                colors = possible.get(color2);
            }
        }
        size = w;
        unit = w / 40;
        cellSize = w / 7;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // This is integer division, so unit = 10 gives a width of 3, and any w below 120 makes
        // unit under 3 and the width 0.
        paint.setStrokeWidth(unit / 3);
        // Every rectangle in onDraw is drawn from this one instance, which is reset before each
        // drawRect.
        rect = new RectF();

    }

    @Override
    public List<String[]> getPossibleColorList() {
        // The order of these entries fixes which colour each color2 index selects in the
        // constructor.
        List<String[]> ret = new java.util.LinkedList<String []>();
        ret.add(new String[] {"#2687CEFA"});
        ret.add(new String[] {"#26FFCD02"});
        ret.add(new String[] {"#260BD318"});
        ret.add(new String[] {"#26FF0000"});
        ret.add(new String[] {"#2601FDD7"});
        ret.add(new String[] {"#26FF2D55"});
        ret.add(new String[] {"#26C86EDF"});
        ret.add(new String[] {"#26808000"});
        ret.add(new String[] {"#26F0A30A"});
        ret.add(new String[] {"#26A04000"});
        ret.add(new String[] {"#26CCCCCC"});
        ret.add(new String[] {"#2676608A"});
        ret.add(new String[] {"#2687794E"});
        ret.add(new String[] {"#26D80073"});
        ret.add(new String[] {"#266D8764"});
        ret.add(new String[] {"#26825A2C"});
        ret.add(new String[] {"#264d79ff"});
        ret.add(new String[] {"#26ff6600"});
        ret.add(new String[] {"#266A00FF"});
        ret.add(new String[] {"#261BA1E2"});
        return ret;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole canvas is filled before any outline is stroked, so the outlines always sit on
        // black.
        canvas.drawColor(Color.BLACK);
        // k = 0 and k = 1 give the left and middle columns. The right column is handled in the
        // separate block below.
        for(int k=0;k<2;k++){
            int i = 1;
            //left and middle columns
            for (int rowIndex = 0; rowIndex < 6; rowIndex++, i++) {
                // Division runs before multiplication, so size = 400 gives x = 0 for k = 0 and 133
                // for k = 1.
                columnX = size / 3*k;
                rowOffset =  (size / 7) + unit/2;

                // Draw basic rectangle
                rect.set(columnX, cellSize * rowIndex + rowOffset*i, columnX + cellSize,
                        cellSize * rowIndex + rowOffset*i + cellSize);
                canvas.drawRect(rect, paint);
                //draw inner cells
                rect.set(columnX + unit * 3, cellSize * rowIndex + rowOffset*i + unit * 3,
                        columnX + unit * 3 + cellSize, cellSize * rowIndex + rowOffset*i + unit * 3 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(columnX + unit * 3, cellSize * rowIndex + rowOffset*i + unit * 3,
                        columnX + unit * 3 + cellSize, cellSize * rowIndex + rowOffset*i + unit * 3 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(columnX + unit * 5, cellSize * rowIndex + rowOffset*i + unit * 5,
                        columnX + unit * 5 + cellSize, cellSize * rowIndex + rowOffset*i + unit * 5 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(columnX + unit * 6, cellSize * rowIndex + rowOffset*i + unit * 6,
                        columnX + unit * 6 + cellSize, cellSize * rowIndex + rowOffset*i + unit * 6 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(columnX + unit * 7, cellSize * rowIndex + rowOffset*i + unit * 7,
                        columnX + unit * 7 + cellSize, cellSize * rowIndex + rowOffset*i + unit * 7 + cellSize);
                canvas.drawRect(rect, paint);
                //draw surrounding cells
                rect.set(columnX + unit, cellSize * rowIndex + rowOffset*i + unit,
                        columnX + unit + cellSize, cellSize * rowIndex + rowOffset*i + unit + cellSize);
                canvas.drawRect(rect, paint);
                // This copy moves up and left, so in the column at x = 0 its left edge goes below
                // zero and is clipped by the canvas.
                rect.set(columnX - unit, cellSize * rowIndex + rowOffset*i - unit,
                        columnX - unit + cellSize, cellSize * rowIndex + rowOffset*i - unit + cellSize);
                canvas.drawRect(rect, paint);
            }
        }
        {
            int i = 1;
            //right
            for (int rowIndex = 0; rowIndex < 6; rowIndex++, i++) {
                // With size = 400 this is 400 - 133 = 267, one third of the width in from the
                // right edge.
                columnX = size - size / 3;
                rowOffset =  (size / 7) + unit/2;

                // Draw basic rectangle
                rect.set(columnX, cellSize * rowIndex + rowOffset*i, columnX + cellSize,
                        cellSize * rowIndex + rowOffset*i + cellSize);
                canvas.drawRect(rect, paint);
                //draw inner cells
                rect.set(columnX + unit * 3, cellSize * rowIndex + rowOffset*i + unit * 3,
                        columnX + unit * 3 + cellSize, cellSize * rowIndex + rowOffset*i + unit * 3 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(columnX + unit * 3, cellSize * rowIndex + rowOffset*i + unit * 3,
                        columnX + unit * 3 + cellSize, cellSize * rowIndex + rowOffset*i + unit * 3 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(columnX + unit * 5, cellSize * rowIndex + rowOffset*i + unit * 5,
                        columnX + unit * 5 + cellSize, cellSize * rowIndex + rowOffset*i + unit * 5 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(columnX + unit * 6, cellSize * rowIndex + rowOffset*i + unit * 6,
                        columnX + unit * 6 + cellSize, cellSize * rowIndex + rowOffset*i + unit * 6 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(columnX + unit * 7, cellSize * rowIndex + rowOffset*i + unit * 7,
                        columnX + unit * 7 + cellSize, cellSize * rowIndex + rowOffset*i + unit * 7 + cellSize);
                canvas.drawRect(rect, paint);
                //draw surrounding cells
                rect.set(columnX + unit, cellSize * rowIndex + rowOffset*i + unit,
                        columnX + unit + cellSize, cellSize * rowIndex + rowOffset*i + unit + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(columnX - unit, cellSize * rowIndex + rowOffset*i - unit,
                        columnX - unit + cellSize, cellSize * rowIndex + rowOffset*i - unit + cellSize);
                canvas.drawRect(rect, paint);
            }
        }
    }
    @Override
    public boolean isAnimated() {
        // onDraw reads no time or counter, so each redraw repeats the same picture.
        return true;
    }
}
