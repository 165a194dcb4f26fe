/*
 * Draws a fixed pattern on a black background: a grid of outlined rectangles and rows of
 * binary-digit text, all in one translucent color. The constructor chooses that color, either from
 * a caller-given color body or from the palette that getPossibleColorList returns. It also
 * precomputes thirty multiples of a unit equal to one seventeenth of size. onDraw places every
 * rectangle and text baseline on those multiples, sharing one Paint and one RectF across calls.
 * The text pass changes the Paint's style and stroke width, so onDraw restores them at its start.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import java.util.LinkedList;
import java.util.List;

import app.color.ConcatTwo;

public class ColorGridView extends BaseColorView
{
    /**
     * Multiples of the grid unit: stepN holds N times step1, so each is a pixel offset N units
     * from the origin. They are set once in the constructor and only read by onDraw.
     */
    public float step1;
    public float step2;
    public float step3;
    public float step4;
    public float step5;
    public float step6;
    public float step7;
    public float step8;
    public float step9;
    public float step10;
    public float step11;
    public float step12;
    public float step13;
    public float step14;
    public float step15;
    public float step16;
    public float step17;
    public float step18;
    public float step19;
    public float step20;
    public float step21;
    public float step22;
    public float step23;
    public float step24;
    public float step25;
    public float step26;
    public float step27;
    public float step28;
    public float step29;
    public float step30;
    /**
     * Candidate color strings. Only colors[0] is read, to set the paint color.
     */
    public String[] colors;
    /**
     * Shared by every draw call. onDraw switches it between a 4-pixel outline style for rectangles
     * and a filled style for text.
     */
    public Paint paint;
    /**
     * Side length passed to the constructor. It fixes step1 and, in onDraw, the text size.
     */
    public int size;
    /**
     * Reused rectangle, overwritten before each drawRect so no RectF is allocated per shape.
     */
    public RectF bounds;

    /**
     * The index parameter is not read here. wrapperIndex picks a palette entry. When wrapperIndex
     * is -1 together with a non-null externalColor, a color built from externalColor with a
     * leading prefix is used instead.
     */
    public ColorGridView (
        final Context context,
        final int size,
        final int index,
        final int wrapperIndex,
        final String externalColor,
        final boolean lightMode)
    {
        super(context);


        // External color path: the "#33" prefix is joined to externalColor, and lightMode replaces
        // it with a "#73" prefix. The result must be a form Color.parseColor accepts, otherwise
        // the parse below throws IllegalArgumentException.
        if (wrapperIndex == -1 && externalColor != null)
        {
            this.colors = new String[] { ConcatTwo.concat("#33", externalColor) };

            if (lightMode)
            {
                this.colors = new String[] { ConcatTwo.concat("#73", externalColor) };
            }
        }
        else
        {
            final List<String[]> colorList = this.getPossibleColorList();

            // A negative or too-large wrapperIndex falls back to the first palette entry; for
            // example, wrapperIndex 25 against the 20-entry palette yields colorList.get(0). A
            // wrapperIndex of -1 with a null externalColor also lands here and gets entry 0.
            if (colorList == null || wrapperIndex < 0 || wrapperIndex >= colorList.size())
            {
                this.colors = colorList.get(0);
            }
            else
            {
                this.colors = colorList.get(wrapperIndex);
            }
        }

        this.size = size;

        // size / 17 is integer division before widening to float, so the remainder is dropped:
        // size 340 gives step1 = 20, and size 350 also gives 20. step30 is then 600 for size 340,
        // so the later rows reach well past size.
        this.step1 = size / 17;
        this.step2 = 2 * step1;
        this.step3 = 3 * step1;
        this.step4 = 4 * step1;
        this.step5 = 5 * step1;
        this.step6 = 6 * step1;
        this.step7 = 7 * step1;
        this.step8 = 8 * step1;
        this.step9 = 9 * step1;
        this.step10 = 10 * step1;
        this.step11 = 11 * step1;
        this.step12 = 12 * step1;
        this.step13 = 13 * step1;
        this.step14 = 14 * step1;
        this.step15 = 15 * step1;
        this.step16 = 16 * step1;
        this.step17 = 17 * step1;
        this.step18 = 18 * step1;
        this.step19 = 19 * step1;
        this.step20 = 20 * step1;
        this.step21 = 21 * step1;
        this.step22 = 22 * step1;
        this.step23 = 23 * step1;
        this.step24 = 24 * step1;
        this.step25 = 25 * step1;
        this.step26 = 26 * step1;
        this.step27 = 27 * step1;
        this.step28 = 28 * step1;
        this.step29 = 29 * step1;
        this.step30 = 30 * step1;

        // Configured for the rectangle outlines. onDraw resets the same width and style each
        // frame, because its text pass leaves FILL and width 10 behind.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(4f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.bounds = new RectF();
    }

    /**
     * Always reports true, although this view's onDraw produces the same image on every call.
     */
    @Override
    public boolean isAnimated()
    {
        return true;
    }

    /**
     * Builds a new 20-entry LinkedList on every call. Each entry is a one-element array, all
     * sharing the same first two hex digits, and the constructor indexes this list by
     * wrapperIndex.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        final List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[] { "#26FF0000" });
        colorList.add(new String[] { "#26FFCD02" });
        colorList.add(new String[] { "#260BD318" });
        colorList.add(new String[] { "#2687CEFA" });
        colorList.add(new String[] { "#2601FDD7" });
        colorList.add(new String[] { "#26b3ffb3" });
        colorList.add(new String[] { "#26C86EDF" });
        colorList.add(new String[] { "#26808000" });
        colorList.add(new String[] { "#26F0A30A" });
        colorList.add(new String[] { "#26A04000" });
        colorList.add(new String[] { "#26CCCCCC" });
        colorList.add(new String[] { "#2676608A" });
        colorList.add(new String[] { "#2687794E" });
        colorList.add(new String[] { "#26D80073" });
        colorList.add(new String[] { "#266D8764" });
        colorList.add(new String[] { "#26825A2C" });
        colorList.add(new String[] { "#264d79ff" });
        colorList.add(new String[] { "#26ff6600" });
        colorList.add(new String[] { "#266A00FF" });
        colorList.add(new String[] { "#261BA1E2" });
        return colorList;
    }

    @Override
    public void onDraw (Canvas canvas)
    {
        // Painting black covers whatever super.onDraw drew and gives the translucent color a dark
        // base.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // These two lines undo the FILL style and width 10 set by the text pass of the previous
        // call. Without them, every rectangle after the first frame would be drawn filled.
        this.paint.setStrokeWidth(4f);
        this.paint.setStyle(Paint.Style.STROKE);

        // Each rectangle follows one rule: left = 10 + stepA, top = 10 + stepR, right = stepB,
        // bottom = stepR+1. Row R therefore spans one unit of height, and the 10-pixel inset
        // applies only to the left and top edges. With step1 = 20 this first one is (10, 10, 20,
        // 20), a 10-by-10 square, while the next is (70, 10, 120, 20), 50 by 10.
        bounds.set(10f, 10f, step1, step1);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step3, 10f, step6, step1);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step9, 10f, step11, step1);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step13, 10f, step16, step1);
        canvas.drawRect(bounds, paint);

        // From here the rows advance one unit at a time from row 1 to row 29. Most rows hold three
        // rectangles at varied column spans; row 7 holds two and row 8 holds one.
        bounds.set(10f + step7, 10f + step1, step8, step2);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step11, 10f + step1, step12, step2);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step16, 10f + step1, step17, step2);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step2, 10f + step2, step5, step3);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step6, 10f + step2, step7, step3);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step12, 10f + step2, step14, step3);
        canvas.drawRect(bounds, paint);

        bounds.set(10f, 10f + step3, step1, step4);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step7, 10f + step3, step10, step4);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step14, 10f + step3, step16, step4);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step2, 10f + step4, step4, step5);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step11, 10f + step4, step13, step5);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step14, 10f + step4, step16, step5);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step6, 10f + step5, step8, step6);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step10, 10f + step5, step11, step6);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step13, 10f + step5, step14, step6);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step1, 10f + step6, step3, step7);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step7, 10f + step6, step9, step7);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step15, 10f + step6, step17, step7);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step4, 10f + step7, step6, step8);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step10, 10f + step7, step13, step8);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step13, 10f + step8, step15, step9);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step2, 10f + step9, step4, step10);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step9, 10f + step9, step11, step10);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step14, 10f + step9, step16, step10);
        canvas.drawRect(bounds, paint);

        bounds.set(10f, 10f + step10, step1, step11);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step6, 10f + step10, step8, step11);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step11, 10f + step10, step12, step11);
        canvas.drawRect(bounds, paint);

        bounds.set(10f, 10f + step11, step1, step12);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step5, 10f + step11, step7, step12);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step13, 10f + step11, step15, step12);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step1, 10f + step12, step2, step13);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step4, 10f + step12, step8, step13);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step10, 10f + step12, step12, step13);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step1, 10f + step13, step2, step14);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step3, 10f + step13, step5, step14);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step14, 10f + step13, step16, step14);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step3, 10f + step14, step4, step15);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step9, 10f + step14, step12, step15);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step15, 10f + step14, step16, step15);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step3, 10f + step15, step6, step16);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step9, 10f + step15, step11, step16);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step13, 10f + step15, step16, step16);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step7, 10f + step16, step8, step17);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step11, 10f + step16, step12, step17);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step16, 10f + step16, step17, step17);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step2, 10f + step17, step5, step18);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step6, 10f + step17, step7, step18);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step12, 10f + step17, step14, step18);
        canvas.drawRect(bounds, paint);

        bounds.set(10f, 10f + step18, step1, step19);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step7, 10f + step18, step10, step19);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step14, 10f + step18, step16, step19);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step2, 10f + step19, step4, step20);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step11, 10f + step19, step13, step20);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step14, 10f + step19, step16, step20);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step6, 10f + step20, step8, step21);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step10, 10f + step20, step11, step21);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step13, 10f + step20, step14, step21);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step1, 10f + step21, step3, step22);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step7, 10f + step21, step9, step22);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step15, 10f + step21, step17, step22);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step4, 10f + step22, step6, step23);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step10, 10f + step22, step13, step23);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step15, 10f + step22, step16, step23);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step1, 10f + step23, step2, step24);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step7, 10f + step23, step9, step24);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step13, 10f + step23, step15, step24);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step2, 10f + step24, step4, step25);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step9, 10f + step24, step11, step25);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step14, 10f + step24, step16, step25);
        canvas.drawRect(bounds, paint);

        bounds.set(10f, 10f + step25, step1, step26);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step6, 10f + step25, step8, step26);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step11, 10f + step25, step12, step26);
        canvas.drawRect(bounds, paint);

        bounds.set(10f, 10f + step26, step1, step27);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step5, 10f + step26, step7, step27);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step13, 10f + step26, step15, step27);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step1, 10f + step27, step2, step28);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step4, 10f + step27, step8, step28);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step10, 10f + step27, step12, step28);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step1, 10f + step28, step2, step29);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step3, 10f + step28, step7, step29);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step14, 10f + step28, step16, step29);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step3, 10f + step29, step4, step30);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step9, 10f + step29, step12, step30);
        canvas.drawRect(bounds, paint);

        bounds.set(10f + step15, 10f + step29, step16, step30);
        canvas.drawRect(bounds, paint);

        // Switches to the text pass, where FILL draws solid glyphs. The text size is size / 16 in
        // integer division, for example 21 for size 340.
        this.paint.setStrokeWidth(10f);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize((this.size / 16));
        this.paint.setLinearText(true);

        // setLetterSpacing exists only from API 21 and takes a value in ems, so 1.0 adds one text
        // size of space between characters. Older devices draw the digits without that spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            this.paint.setLetterSpacing(1.0f);
        }

        // Each string starts at x 0, step1, step2 or step3 and has its baseline on a step
        // multiple. With step1 = 20, this first line sits on baseline y = 20, the same band as the
        // first row of rectangles.
        canvas.drawText("101010101010101010101010101010", 0f, this.step1, this.paint);
        canvas.drawText("010101010101010101010101010101", this.step2, this.step3, this.paint);
        canvas.drawText("1100110011001100110011001100", 0f, this.step5, this.paint);
        canvas.drawText("0110011001100011000110001100", this.step3, this.step7, this.paint);
        canvas.drawText("11001100110011001100110011001100", this.step2, this.step14, this.paint);
        canvas.drawText("01010101010101010101010101010101", this.step1, this.step16, this.paint);
        canvas.drawText("101011001110101100111010110011", 0f, this.step18, this.paint);
        canvas.drawText("010101010101010101010101010101", 0f, this.step23, this.paint);
        canvas.drawText("1100011000110001100110001100", this.step2, this.step25, this.paint);
        canvas.drawText("0001110001110001110001110001", this.step1, this.step27, this.paint);
        canvas.drawText("101011001110101100111010110011", 0f, this.step29, this.paint);

        // A second group places baselines at rows 9, 11, 13, 19 and 21, between those of the first
        // group. It uses the same paint and color as the rectangles.
        canvas.drawText("101010101010101010101010101010", this.step1, this.step9, this.paint);
        canvas.drawText("010101010101010101010101010101", 0f, this.step11, this.paint);
        canvas.drawText("1100110011001100110011001100", this.step1, this.step13, this.paint);
        canvas.drawText("010101010101010101010101010101", this.step1, this.step19, this.paint);
        canvas.drawText("1100011000110001100110001100", 0f, this.step21, this.paint);
    }
}
