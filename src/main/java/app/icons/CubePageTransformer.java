package app.icons;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

@SuppressLint("NewApi")
public class CubePageTransformer implements ViewPager.PageTransformer {
    /**
     * Rotates each page around the Y axis at its inner edge, up to 90 degrees
     * at one full position away from the center.
     */
    public void transformPage(View page, float position) {
        page.setCameraDistance(20000);
        if (position < -1) { // this page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 0) { // this page is moving out to the left
            page.setAlpha(1);
            page.setPivotX(page.getWidth());
            page.setRotationY(90 * Math.abs(position));
        } else if (position <= 1) { // this page is moving in from the right
            page.setAlpha(1);
            page.setPivotX(0);
            page.setRotationY(-90 * Math.abs(position));
        } else { // this page is way off to the right
            page.setAlpha(0);
        }
    }
}
