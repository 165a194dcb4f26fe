/*
 * Paints a black square and then a fixed pattern of translucent filled triangles ("wedges") and
 * small dots, with every length taken as a fraction of the size passed to the constructor. The
 * constructor picks one color string and works out all lengths once. onDraw then reuses two Paint
 * objects and two Path objects on every pass. One path holds wedges anchored on the left, top and
 * bottom edges, and the other holds their left-right mirror images.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class OutlineIconView extends BaseColorView {

    public float width;
    public float height;
    public Paint fillPaint,strokePaint;
    public Path outlinePath, mirrorPath;
    /**
     * These lengths are set only in the constructor, so changing width or height afterwards leaves
     * them stale.
     */
    public float centerX,margin,thirdWidth,maxSpacing;
    public float centerY,quarterHeight,seventhHeight,eighthHeight;
    public float twelfthHeight,dotRadius,tenthHeight;
    public float wideSpacing;
    public String[] colorValues;

    public OutlineIconView(Context context, int width, int height, int colorId, String color) {
        super(context);


        // A caller color gets the alpha prefix 33. The color must therefore be six hex digits, or
        // Color.parseColor in onDraw will reject the resulting string.
        if (colorId == -1 && color != null) {
            colorValues = new String[]{"#33" + color};
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null && colorId >= 0 && colorId < list.size()) {
                colorValues = list.get(colorId);// Possible colors
            } else {
                colorValues = list.get(0);// Possible colors
            }
        }
        this.width = width;
        this.height = height;


        // The width parameter here is an int, so this and the halves and thirds below use integer
        // division. For example, width 100 gives analyzer 2, margin 4, wideSpacing 8, maxSpacing
        // 12, dotRadius 1, centerX 50 and thirdWidth 33.
        float analyzer = width / 35;

        margin = (2 * analyzer);
        wideSpacing = (4 * analyzer);
        maxSpacing = (6 * analyzer);
        dotRadius = analyzer / 2;
        centerX = width / 2;
        thirdWidth = width / 3;
        centerY = height / 2;
        quarterHeight = height / 4;
        seventhHeight = height / 7;
        eighthHeight = height / 8;
        tenthHeight = height / 10;
        twelfthHeight = height / 12;


        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePath = new Path();
        mirrorPath = new Path();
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

        // The opaque fill means the translucent shapes blend only with black, not with whatever
        // lies behind the view.
        canvas.drawColor(Color.BLACK);

        strokePaint.setDither(true);
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setStrokeWidth(2f);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The fill paint copies the anti-alias and dither settings from strokePaint, then takes
        // the fill style.
        fillPaint.set(strokePaint);
        fillPaint.setColor(Color.parseColor(colorValues[0]));
        fillPaint.setStrokeWidth(10f);
        fillPaint.setStyle(Paint.Style.FILL);
        // onDraw can run many times, and without a reset each pass would append another copy of
        // every triangle to the path.
        outlinePath.reset();
        // Each moveTo starts a triangle whose third lineTo returns to its start point. With width
        // and height 100, this first triangle runs (4,4), (46,38), (42,38).
        outlinePath.moveTo(margin, margin);
        outlinePath.lineTo(centerX - margin, centerY - eighthHeight);
        outlinePath.lineTo(centerX - wideSpacing, centerY - eighthHeight);
        outlinePath.lineTo(margin, margin);
        outlinePath.moveTo(thirdWidth, margin);
        outlinePath.lineTo(width, centerY + margin);
        outlinePath.lineTo(width, centerY + maxSpacing);
        outlinePath.lineTo(thirdWidth, margin);
        // This wedge and the next are already left-right reflections of each other, so mirrorPath
        // does not repeat them.
        outlinePath.moveTo(margin, height - quarterHeight);
        outlinePath.lineTo(thirdWidth, centerY + tenthHeight);
        outlinePath.lineTo(thirdWidth - margin,
                centerY + tenthHeight - wideSpacing);
        outlinePath.lineTo(margin, height - quarterHeight);
        outlinePath.moveTo(width - margin, height - quarterHeight);
        outlinePath.lineTo(width - thirdWidth, centerY + tenthHeight);
        outlinePath.lineTo(width - thirdWidth + margin,
                centerY + tenthHeight - wideSpacing);
        outlinePath.lineTo(width - margin, height - quarterHeight);
        outlinePath.moveTo(thirdWidth, height - margin);
        outlinePath.lineTo(width, seventhHeight);
        outlinePath.lineTo(width, seventhHeight + wideSpacing);
        outlinePath.lineTo(thirdWidth, height - margin);
        outlinePath.moveTo(margin, height - margin);
        outlinePath.lineTo(width, centerY + twelfthHeight);
        outlinePath.lineTo(width, centerY + twelfthHeight + wideSpacing);
        outlinePath.lineTo(margin, height - margin);
        canvas.drawPath(outlinePath, fillPaint);
        // Each point here is a point of outlinePath with x replaced by width minus x. For example,
        // (thirdWidth, margin) becomes (width - thirdWidth, margin).
        mirrorPath.reset();
        mirrorPath.moveTo(width - thirdWidth, margin);
        mirrorPath.lineTo(0, centerY + margin);
        mirrorPath.lineTo(0, centerY + maxSpacing);
        mirrorPath.lineTo(width - thirdWidth, margin);
        mirrorPath.moveTo(width - margin, margin);
        mirrorPath.lineTo(centerX + margin, centerY - eighthHeight);
        mirrorPath.lineTo(centerX + wideSpacing, centerY - eighthHeight);
        mirrorPath.lineTo(width - margin, margin);
        mirrorPath.moveTo(width - thirdWidth, height - margin);
        mirrorPath.lineTo(0, seventhHeight);
        mirrorPath.lineTo(0, seventhHeight + wideSpacing);
        mirrorPath.lineTo(width - thirdWidth, height - margin);
        mirrorPath.moveTo(width - margin, height - margin);
        mirrorPath.lineTo(0, centerY + twelfthHeight);
        mirrorPath.lineTo(0, centerY + twelfthHeight + wideSpacing);
        mirrorPath.lineTo(width - margin, height - margin);
        canvas.drawPath(mirrorPath, fillPaint);
        // Twelve dots of radius dotRadius sit near the edges and corners. Several sit on wedge
        // tips, such as (margin, margin) and (thirdWidth, margin).
        canvas.drawCircle(margin, margin, dotRadius, fillPaint);
        canvas.drawCircle(thirdWidth, margin, dotRadius, fillPaint);
        canvas.drawCircle(width - thirdWidth, margin, dotRadius, fillPaint);
        canvas.drawCircle(width - margin, margin, dotRadius, fillPaint);
        canvas.drawCircle(margin, quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(width - margin, quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(margin, height - quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(thirdWidth, height - margin, dotRadius, fillPaint);
        canvas.drawCircle(width - thirdWidth, height - margin, dotRadius, fillPaint);
        canvas.drawCircle(width - margin, height - quarterHeight, dotRadius,
                fillPaint);
        canvas.drawCircle(margin, height - margin, dotRadius, fillPaint);
        canvas.drawCircle(width - margin, height - margin, dotRadius, fillPaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
