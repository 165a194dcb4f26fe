package app.icons;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

@SuppressLint("NewApi")
public class RotateXPageTransformer implements ViewPager.PageTransformer {
    /**
     * Flips pages around the X axis; only pages within half a position of the
     * center stay visible.
     */
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(20000);
        double ratio = position;
        if (ratio < 0.5 && ratio >  -0.5) page.setVisibility(View.VISIBLE);
        else page.setVisibility(View.INVISIBLE);

        if (position < -1) { // this page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 0) { // this page is moving out to the left
            page.setAlpha(1);
            page.setRotationX(180 * (1 - Math.abs(position) + 1));
        } else if (position <= 1) { // this page is moving in from the right
            page.setAlpha(1);
            page.setRotationX(-180 * (1 - Math.abs(position) + 1));
        } else { // this page is way off to the right
            page.setAlpha(0);
        }
    }
}
