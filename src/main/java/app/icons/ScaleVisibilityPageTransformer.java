/*
 * Page transformer that cancels the pager's sideways slide and shrinks the current page in place,
 * hiding pages more than half a page from the centre.
 */
package app.icons;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleVisibilityPageTransformer implements ViewPager.PageTransformer {

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View page, float position) {

        // Negating the offset keeps every page in the same spot. For example, position 0.25 gives
        // a scale of 0.75. At exactly 0.5, neither branch runs, so visibility and scale stay as
        // last set.
        page.setTranslationX(-position * page.getWidth());

        if (Math.abs(position) < 0.5) {
            page.setVisibility(View.VISIBLE);
            page.setScaleX(1 - Math.abs(position));
            page.setScaleY(1 - Math.abs(position));
        } else if (Math.abs(position) > .5) {
            page.setVisibility(View.GONE);
        }
    }

}
