package app.icons;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

@SuppressLint("NewApi")
public class FlipPageTransformer implements ViewPager.PageTransformer {
    /**
     * Shrinks the page while spinning it a full turn; only pages within half a
     * position of the center stay visible.
     */
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        if (Math.abs(position) <= 0.5) {
            page.setVisibility(View.VISIBLE);
            page.setScaleX(1 - Math.abs(position));
            page.setScaleY(1 - Math.abs(position));
        } else if (Math.abs(position) > .5) {
            page.setVisibility(View.GONE);
        }
        if (position < -1) { // this page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 0) { // this page is moving out to the left
            page.setAlpha(1);
            page.setRotation(360 * Math.abs(position));
        } else if (position <= 1) { // this page is moving in from the right

            page.setAlpha(1);
            page.setRotation(-360 * Math.abs(position));
        } else { // this page is way off to the right
            page.setAlpha(0);
        }
    }
}
