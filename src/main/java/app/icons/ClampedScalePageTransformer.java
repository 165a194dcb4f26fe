/*
 * Shrinks and fades pages as they move away from the centre, with scale floored at 0.65 and alpha
 * at 0.3, and makes pages more than one page away fully transparent.
 */
package app.icons;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

@SuppressLint("NewApi")
public class ClampedScalePageTransformer implements ViewPager.PageTransformer {

    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            // For example, position 0.5 gives a scale of 0.65 (floored from 0.5) and an alpha of
            // 0.5.
            page.setScaleX(Math.max(0.65f, 1 - Math.abs(position)));
            page.setScaleY(Math.max(0.65f, 1 - Math.abs(position)));
            page.setAlpha(Math.max(0.3f, 1 - Math.abs(position)));

        } else {
            page.setAlpha(0);
        }
    }
}
