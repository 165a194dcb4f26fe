/*
 * Swaps the shared static pager between pages 0 and 1 with a smooth scroll, and leaves any other
 * page alone.
 */
package app.melsanex;

public class PageFlipRunnable implements Runnable {

    /**
     * The parent is not kept; run touches only the static pagerView.
     */
    public PageFlipRunnable(PagerAnimationFragment parent){

    }

    @Override
    public void run() {
        if (PagerAnimationFragment.pagerView.getCurrentItem() == 0) {
            PagerAnimationFragment.pagerView.setCurrentItem(1, true);
        } else if (PagerAnimationFragment.pagerView.getCurrentItem() == 1) {
            PagerAnimationFragment.pagerView.setCurrentItem(0, true);
        }
    }
}
