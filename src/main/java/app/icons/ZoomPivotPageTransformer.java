/*
 * Squeezes pages horizontally toward their outer edge as they leave the centre; for example, a
 * page at −0.3 pivots on its left edge with a scaleX of 0.7.
 */
package app.icons;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

@SuppressLint("NewApi")
public class ZoomPivotPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
