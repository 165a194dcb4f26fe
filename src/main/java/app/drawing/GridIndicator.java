/*
 * Draws an arrow indicator on a black background in one chosen color. Two fans of thick lines
 * spread from the top-left and bottom-left corners to the right edge, and a triangle-and-chevron
 * arrow outline with six dots sits near the left. The constructor picks the color string, turns
 * the view size into integer geometry and builds the arrow path once. onDraw reuses the two paints
 * and the scratch paths on every frame.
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

public class GridIndicator extends BaseColorView {
    /**
     * All values are pixels from integer division in the constructor; width 350 and height 140
     * give startX 20, dotRadius 5, midX 116, offsetX 43, midY 70, topY 35, rowStep 20 and
     * rowOffset 17.
     */
    public int width, height, rowStep, dotRadius, startX, offsetX, midX, midY, topY, rowOffset;
    public Paint paint, paintFill;
    public String[] colors;
    public Path path, path2, pathArrow;


    public GridIndicator(Context context, int width, int height, int colorIndex, String rawColor) {
        super(context);
        // The raw color is used only when no palette index is given (-1). It is joined with "#33"
        // by ConcatTwo.concat, and the result is later parsed by Color.parseColor, which accepts
        // only #RRGGBB or #AARRGGBB.
        if (colorIndex == -1 && rawColor != null) {
            String first = "#33";
            colors = new String[]{ConcatTwo.concat(first, rawColor)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // An index outside the palette falls back to entry 0.
            colors = (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) ? colorList.get(colorIndex) : colorList.get(0);
        }
        this.width = width;
        this.height = height;

        // Because this is integer division, a width below 35 makes tempX 0, so startX and
        // dotRadius are 0 as well.
        int tempX = width / 35;
        startX = tempX * 2;
        dotRadius = tempX / 2;
        midX = width / 3;
        offsetX = width / 8;
        midY = height / 2;
        topY = height / 4;
        rowStep = height / 7;
        rowOffset = height / 8;


        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(2f);

        // Paint.set copies every attribute of paint onto the new paint, so it keeps paint's flags
        // and dither and then takes the width and style set below.
        paintFill = PaintFactory.createPaint(paint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        paintFill.set(paint);
        paintFill.setColor(Color.parseColor(colors[0]));
        paintFill.setStrokeWidth(10f);
        paintFill.setStyle(Paint.Style.FILL_AND_STROKE);
        path = new Path();
        path2 = new Path();
        pathArrow = new Path();
        // Outer triangle; with the sample sizes it runs from (20,35) down to (20,105), on to the
        // tip (116,70) and back to the start.
        pathArrow.moveTo(startX, topY);
        pathArrow.lineTo(startX, height - topY);
        pathArrow.lineTo(midX, midY);
        pathArrow.lineTo(startX, topY);


        // Inner chevron, inset by rowOffset and offsetX: (20,52) to (73,70) to (20,88). moveTo
        // starts a new open contour inside the same path.
        pathArrow.moveTo(startX, topY + rowOffset);
        pathArrow.lineTo(midX - offsetX, midY);
        pathArrow.lineTo(startX, height - topY - rowOffset);

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Entries are complete #AARRGGBB strings that Color.parseColor reads directly, and all
        // share the same alpha byte. The list position is the value colorIndex selects.
        list.add(new String[]{"#260BD318"});//0  -green
        list.add(new String[]{"#26FFCD02"});//1  -yellow
        list.add(new String[]{"#26FF0000"});//2  - red
        list.add(new String[]{"#2687CEFA"});//3  -blue
        list.add(new String[]{"#2601FDD7"});//4  -cyan
        list.add(new String[]{"#26FF2D55"});//5  -pink
        list.add(new String[]{"#26C86EDF"});//6  -purple
        list.add(new String[]{"#26808000"});//7  -army Green
        list.add(new String[]{"#26F0A30A"});//8  -goldenRod
        list.add(new String[]{"#26A04000"});//9  -brown
        list.add(new String[]{"#26CCCCCC"});//10 - gray
        list.add(new String[]{"#2676608A"});//11 - mauve
        list.add(new String[]{"#2687794E"});//12 - olive
        list.add(new String[]{"#26D80073"});//13 - crimson
        list.add(new String[]{"#266D8764"});//14 - teal
        list.add(new String[]{"#26825A2C"});//15 - sienna
        list.add(new String[]{"#264d79ff"});//16 - cobalt blue
        list.add(new String[]{"#26ff6600"});//17 - orange
        list.add(new String[]{"#266A00FF"});//18 - electric purple
        list.add(new String[]{"#261BA1E2"});//19 - teal new
        return list;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The first fan has eight lines from the top-left corner to the right edge at y = 0,
        // rowStep, … 7*rowStep (0 to 140 in the sample). The path is reset on each pass, and a
        // single open segment shows only as its 10 px stroke.
        for (int i = 0; i < 8; i++) {
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(width, rowStep * i);
            canvas.drawPath(path, paintFill);
        }

        // The second fan starts at the bottom-left corner and ends at y = 8*rowStep down to
        // rowStep. Because rowStep is rounded down, 8*rowStep can fall below the bottom edge (160
        // for height 140).
        for (int i = 8; i > 0; i--) {
            path2.reset();
            path2.moveTo(0, height);
            path2.lineTo(width, rowStep * i);
            canvas.drawPath(path2, paintFill);
        }
        // These dots mark the six vertices of pathArrow. They are drawn first so that the 2 px
        // outline drawn with paint lies on top.
        canvas.drawCircle(startX, topY, dotRadius, paintFill);
        canvas.drawCircle(startX, height - topY, dotRadius, paintFill);
        canvas.drawCircle(startX, topY + rowOffset, dotRadius, paintFill);
        canvas.drawCircle(startX, height - topY - rowOffset, dotRadius, paintFill);
        canvas.drawCircle(midX, midY, dotRadius, paintFill);
        canvas.drawCircle(midX - offsetX, midY, dotRadius, paintFill);
        canvas.drawPath(pathArrow, paint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
