/*
 * Draws outlined, semi-transparent rectangles on a black canvas in three columns of six rows each.
 * Every row cell holds a square, an offset copy of it, and a wider rectangle shifted up and to the
 * right. The constructor picks one ARGB color string and configures the shared stroke Paint once.
 * onDraw only reuses that Paint and one RectF, and recomputes drawX and drawY as scratch values
 * while it draws.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class StripeView extends BaseColorView {

    public Paint paint;

    public int width;

    public int unit;

    public int cellSize;

    public String[] colors;

    public RectF rect;

    /**
     * drawX and drawY are scratch positions that onDraw rewrites for every row; they carry no
     * state between draws.
     */
    public int drawX;

    public int drawY;

    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> possibleColorList = new LinkedList<>();

        // 15 % Alpha
        possibleColorList.add(new String[] {"#2687CEFA"});
        possibleColorList.add(new String[] {"#26FFCD02"});
        possibleColorList.add(new String[] {"#260BD318"});
        possibleColorList.add(new String[] {"#26FF0000"});
        possibleColorList.add(new String[] {"#2601FDD7"});
        possibleColorList.add(new String[] {"#26FF2D55"});
        possibleColorList.add(new String[] {"#26C86EDF"});
        possibleColorList.add(new String[] {"#26808000"});
        possibleColorList.add(new String[] {"#26F0A30A"});
        possibleColorList.add(new String[] {"#26A04000"});
        possibleColorList.add(new String[] {"#26CCCCCC"});
        possibleColorList.add(new String[] {"#2676608A"});
        possibleColorList.add(new String[] {"#2687794E"});
        possibleColorList.add(new String[] {"#26D80073"});
        possibleColorList.add(new String[] {"#266D8764"});
        possibleColorList.add(new String[] {"#26825A2C"});
        possibleColorList.add(new String[] {"#264d79ff"});
        possibleColorList.add(new String[] {"#26ff6600"});
        possibleColorList.add(new String[] {"#266A00FF"});
        possibleColorList.add(new String[] {"#261BA1E2"});

        return possibleColorList;
    }

    public StripeView(Context context, int canvasWidth, final int canvasHeight, final int colorIndex, final String hexColor, final boolean switchColor) {
        super(context);


        // A colorIndex of -1 with a non-null hexColor builds the color by concatenation with the
        // "#30" prefix, or with "#73" when switchColor is set. Palette entries already carry their
        // own "#26" prefix.
        if (colorIndex == -1 && hexColor != null) {
            colors = new String[] { ConcatTwo.concat("#30", hexColor) };
            if (switchColor) {
                colors = new String[] { ConcatTwo.concat("#73", hexColor) };
            }
        }
        else {
            final List<String[]> posCol = getPossibleColorList();
            // An out-of-range index falls back to palette entry 0.
            if (posCol == null || colorIndex < 0 || colorIndex >= posCol.size()) {
                colors = posCol.get(0);
            }
            else {
                colors = posCol.get(colorIndex);
            }
        }

        width = canvasWidth;
        // For example, width 1080 gives unit 27 and cellSize 154.
        unit = canvasWidth / 40;
        cellSize = canvasWidth / 7;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException if the chosen string is not a valid
        // color, so a malformed hexColor fails here in the constructor.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // unit / 3 is integer division: 27 gives 9. A width below 120 makes unit less than 3,
        // which gives stroke width 0, a hairline.
        paint.setStrokeWidth(unit / 3);
        rect = new RectF();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        for (int j = 0; j < 2; j++) {
            for (int i = 0, k = 1; i < 6; i++, k++) {
                drawX = width / 3 * j;
                drawY = unit / 2 + width / 7;

                // Because k is always i + 1, the row top is drawY + (drawY + cellSize) * i. At
                // width 1080, drawY = 13 + 154 = 167, so rows start at 167, 488, 809 and so on, up
                // to 1772.
                rect.set(drawX, drawY * k + cellSize * i,
                        drawX + cellSize,
                        cellSize * i + drawY * k + cellSize);
                canvas.drawRect(rect, paint);

                // This copy of the square is shifted 3 units right and down, 81 px at width 1080.
                rect.set(drawX + unit * 3, drawY * k + cellSize * i + unit * 3,
                        unit * 3 + drawX + cellSize,
                        unit * 3 + cellSize * i + drawY * k + cellSize);
                canvas.drawRect(rect, paint);

                // This rectangle is shifted 4 units right and up and is width / 4 - unit / 3 wide:
                // 270 - 9 = 261 px at width 1080.
                rect.set(drawX + unit * 4, drawY * k + cellSize * i - unit * 4,
                        drawX + unit * 4 + width / 4 - unit / 3,
                        drawY * k + cellSize * i - unit * 4 + cellSize);
                canvas.drawRect(rect, paint);
            }
        }

        // The third column sits at x = width - width / 3 and repeats the same three shapes per
        // row.
        for (int i = 0, k = 1; i < 6; i++, k++) {
            drawX = width - width / 3;
            drawY = unit / 2 + width / 7;

            rect.set(drawX, drawY * k + cellSize * i,
                    drawX + cellSize,
                    cellSize * i + drawY * k + cellSize);
            canvas.drawRect(rect, paint);

            rect.set(drawX + unit * 3, drawY * k + cellSize * i + unit * 3,
                    unit * 3 + drawX + cellSize,
                    unit * 3 + cellSize * i + drawY * k + cellSize);
            canvas.drawRect(rect, paint);

            // Here the wide rectangle subtracts a full unit instead of unit / 3, so it is 270 - 27
            // = 243 px wide at width 1080.
            rect.set(drawX + unit * 4, drawY * k + cellSize * i - unit * 4,
                    drawX + unit * 4 + width / 4 - unit,
                    drawY * k + cellSize * i - unit * 4 + cellSize);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public boolean isAnimated() {
        // Always reports true to BaseColorView.
        return true;
    }
}
