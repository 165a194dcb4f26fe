/*
 * Builds a regular polygon into a reused path, starting at angle 0 to the right of the centre. For
 * example, 4 sides give points at the right, bottom, left and top.
 */
package shapes;

import android.graphics.Path;

public final class PolygonPath {
    public final Path path = new Path();

    public void build(float cx, float cy, float radius, int sides) {
        final double anglePerSide = (2 * Math.PI) / sides;
        path.reset();
        path.moveTo(cx + radius, cy);
        for (int i = 1; i < sides; i++) {
            double angle = i * anglePerSide;
            path.lineTo((float) (cx + radius * Math.cos(angle)), (float) (cy + radius * Math.sin(angle)));
        }
        path.close();
    }
}
