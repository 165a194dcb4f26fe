package app.melsanex;

public class PageFlipRunnable implements Runnable {

    public PageFlipRunnable(PagerAnimationFragment parent){

    }

    @Override
    public void run() {
        if (PagerAnimationFragment.pagerView.getCurrentItem() == 0) {
            PagerAnimationFragment.pagerView.x(1, true);
        } else if (PagerAnimationFragment.pagerView.getCurrentItem() == 1) {
            PagerAnimationFragment.pagerView.x(0, true);
        }
    }
}
