/*
 * Turns animation progress into a value by straight-line interpolation between evenly spaced
 * samples in a lookup table. Inputs at or beyond 0 or 1 are clamped to those ends.
 */
package app.anim;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public TableInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(float x) {
        if (x >= 1.0f) {
            return 1.0f;
        }
        if (x <= 0.0f) {
            return 0.0f;
        }
        // With 5 values, step is 0.25. For x=0.6 the position is 2, and the fraction is
        // (0.6-0.5)/0.25=0.4 of the way from values[2] to values[3]. The min keeps position + 1
        // inside the array.
        int position = Math.min((int) (((float) (this.values.length - 1)) * x), this.values.length - 2);
        return this.values[position] + (this.values[position + 1] - this.values[position]) * ((x - (((float) position) * this.step)) / this.step);
    }
}
