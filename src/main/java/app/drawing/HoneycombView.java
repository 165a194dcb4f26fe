package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import app.geometry.CircleMath;
import app.geometry.CircleXMath;
import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws a black background, a radial gradient circle centred in the view, then a grid of hexagonal
 * cells filled with the third palette color, all held in one shared path.
 */
public class HoneycombView extends BaseColorView {
    public String[] colors;
    public int height, width;
    public float spacing;
    public RadialGradient gradient;
    public Path path;
    public Paint fillPaint, gradientPaint;
    public double angleStep;

    // We use a constructor to initialize the colors, width and height that will be used to draw the final shape
    public HoneycombView(Context context, int width, int height, int colorResourceId, String baseColor) {
        super(context);

        if (colorResourceId == -1 && baseColor != null) {
            // Index 0 is the gradient centre, 1 the gradient edge and 2 the cell fill, as read in
            // the lines below.
            this.colors = new String[]{ConcatTwo.concat("#80", baseColor), "#FF000000", "#101010"};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An id outside the list falls back to the first palette instead of failing.
            if (possibleColorList == null || colorResourceId < 0 || colorResourceId >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(colorResourceId);
            }
        }

        path = new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;

        // Integer division places the centre on whole pixels, and the radius of half the height
        // only fills the view's height.
        gradient = new RadialGradient(width / 2, height / 2, height / 2, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        fillPaint.setColor(Color.parseColor(colors[2]));
        fillPaint.setStyle(Paint.Style.FILL);

        // The angle between each of the vertexes of the honeycomb
        angleStep = 60;

    }

    /**
     * Appends one closed sub-path to the shared path without resetting it, so cells accumulate
     * until the next reset.
     */
    public final void addPolygon(float originX, float originY, float r, int verticesCount) {
        // Vertices sit at multiples of angleStep whatever verticesCount is, so only 6 gives a full
        // hexagon; the first vertex is at 60 degrees and the sixth at 360.
        for (int i = 1; i <= verticesCount; i++) {
            // We can calculate the angle of the current point by multiplying the current vertex by the angle step, and converting it to radians
            double angle = (((double) i) * angleStep * Math.PI / 180);

            // The x coordinate is the cosine of the angle times the radius, added to the origin of the polygon
            float X = (float) (originX + r * Math.cos(angle));
            float Y = (float) CircleXMath.computeY(angle, r, r, originY, originY);

            // If the current point is the first one, we have to move the path there without drawing a line
            if (i == 1)
                path.moveTo(X, Y);
                // Otherwise we just draw a line from the last point to the current point
            else
                path.lineTo(X, Y);
        }
        // When all the points are added to the path, we close it so the last point connects with the first
        path.close();
    }

    /**
     * A new list is built on every call, and index 0 doubles as the fallback palette.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList linkedList = new LinkedList();
        linkedList.add(new String[]{"#8000FFFF", "#FF000000", "#101010"});
        linkedList.add(new String[]{"#80f0f00a", "#FF000000", "#101010"});
        linkedList.add(new String[]{"#808acf40", "#FF000000", "#101010"});
        linkedList.add(new String[]{"#802bbf28", "#FF000000", "#101010"});
        linkedList.add(new String[]{"#8020ace3", "#FF000000", "#101010"});
        linkedList.add(new String[]{"#800d58d1", "#FF000000", "#101010"});
        linkedList.add(new String[]{"#808359f0", "#FF000000", "#101010"});
        linkedList.add(new String[]{"#80ab04ba", "#FF000000", "#101010"});
        linkedList.add(new String[]{"#80d90f60", "#FF000000", "#101010"});
        linkedList.add(new String[]{"#80cc0e18", "#FF000000", "#101010"});
        return linkedList;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This is the size that will be used for each of the honeycombs in the shape
        float r = width / 25;

        // Gap in pixels between neighbouring cells
        spacing = 4.0f;
        // Covers the previous frame, since the whole scene is redrawn each time.
        canvas.drawColor(Color.BLACK);

        // Radial gradient circle in the background, centered in the view
        canvas.drawCircle(this.width / 2, this.height / 2, this.height / 2, gradientPaint);

        // Start from an empty path so cells of earlier frames are not drawn again
        path.reset();
        // Starting at 0 centres the first row and column on the view's edges, so those cells are
        // partly cut off.
        float y = 0;

        // Rows of cells from the top until the height is passed, each row filled from the left until the width is passed
        do {
            float x = 0;
            // Do-while always adds at least one cell per row, even for a zero width, and stops
            // only after x passes width plus r, so the last column can overhang.
            do {
                addPolygon(x, y, r, 6);

                // First vertex of the cell, at angle 0
                float firstPointY = (float) CircleXMath.computeY(0.0, r, r, y, y);
                double firstPointX = (float) (Math.cos(0.0) * r + x);

                // Second vertex, 60 degrees further
                float secondPointX = (float) CircleMath.computeX(1.0471975511965976, r, r, firstPointX, firstPointX);
                float secondPointY = (float) CircleXMath.computeY(1.0471975511965976, r, r, firstPointY, firstPointY);

                // Neighbouring polygon placed at the second vertex, moved by the spacing
                addPolygon(secondPointX + spacing, secondPointY + spacing, r, 6);

                addPolygon(x, y, r, 6);

                // x is moved by three times the radius and twice the spacing
                x = x + (3 * r) + (spacing * 2.0f);
            } while (!(x > ((float) width) + r));

            // y is moved down through the vertices at 0, 60 and 120 degrees, plus the spacing
            double rowOffsetY = (float) CircleXMath.computeY(0.0, r, r, y, y);
            double nextRowY = (float) CircleXMath.computeY(1.0471975511965976, r, r, rowOffsetY, rowOffsetY) + spacing;
            y = (float) CircleXMath.computeY(2.0943951023931953, r, r, nextRowY, nextRowY) + spacing / 2.0f;
        } while (!(y > ((float) this.height) + r));

        // We draw the filled path for all of the honeycombs once all of them are added to the path
        canvas.drawPath(path, fillPaint);
    }
}
