/*
 * Fills the whole view with one colour over black, chosen either from a custom hex value or from a
 * fixed list. The constructor resolves colors once, and onDraw parses colors[0] with
 * Color.parseColor on every call, so each entry must be a string that method accepts.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class SolidColorView extends BaseColorView
{
    /**
     * Holds one colour string in #RRGGBB or #AARRGGBB form.
     */
    public String[] colors;

    public SolidColorView(final Context context, final int width, final int height,
                          final int longClickPosition, final String newColor)
    {
        super(context);

        // newColor is expected as hex digits without '#'; "#33" is put in front, so for "FF0000"
        // Color.parseColor gets "#33FF0000" and reads 33 as the alpha byte.
        if (longClickPosition == -1 && newColor != null)
        {
            this.colors = new String[] { ConcatTwo.concat("#33", newColor) };
        }
        else
        {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList != null && longClickPosition >= 0
                    && longClickPosition < colorList.size())
            {
                this.colors = colorList.get(longClickPosition);
            }
            else
            {
                // Out-of-range positions, and -1 with a null newColor, fall back to opaque black.
                this.colors = colorList.get(0);
            }
        }

    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        // Twenty-one entries: opaque black first, nineteen translucent hues that share the 26
        // alpha byte, and opaque light grey last.
        List<String[]> solidColorList = new LinkedList<>();

        solidColorList.add(new String[]
        { "#000000" });
        solidColorList.add(new String[]
        { "#26FFCD02" });
        solidColorList.add(new String[]
        { "#260BD318" });
        solidColorList.add(new String[]
        { "#2687CEFA" });
        solidColorList.add(new String[]
        { "#2601FDD7" });
        solidColorList.add(new String[]
        { "#26FF2D55" });
        solidColorList.add(new String[]
        { "#26C86EDF" });
        solidColorList.add(new String[]
        { "#26808000" });
        solidColorList.add(new String[]
        { "#26F0A30A" });
        solidColorList.add(new String[]
        { "#26A04000" });
        solidColorList.add(new String[]
        { "#26CCCCCC" });
        solidColorList.add(new String[]
        { "#2676608A" });
        solidColorList.add(new String[]
        { "#2687794E" });
        solidColorList.add(new String[]
        { "#26D80073" });
        solidColorList.add(new String[]
        { "#266D8764" });
        solidColorList.add(new String[]
        { "#26825A2C" });
        solidColorList.add(new String[]
        { "#264d79ff" });
        solidColorList.add(new String[]
        { "#26ff6600" });
        solidColorList.add(new String[]
        { "#266A00FF" });
        solidColorList.add(new String[]
        { "#261BA1E2" });
        solidColorList.add(new String[]
                { "#F2F2F2" });

        return solidColorList;
    }

    @Override
    public void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        // Painting black first makes a translucent colour blend with black rather than with the
        // canvas's previous contents, while opaque entries cover it fully; parseColor throws
        // IllegalArgumentException on a string it cannot read.
        canvas.drawColor(Color.BLACK);
        canvas.drawColor(Color.parseColor(colors[0]));
    }

    @Override
    public boolean isAnimated()
    {
        return true;
    }

}
