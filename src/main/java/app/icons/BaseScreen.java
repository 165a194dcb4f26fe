/*
 * Base for a home screen variant. Subclasses must build their view into the given parent and may
 * override the defaults: an app drawer at page index 1 and no right-hand pages.
 */
package app.icons;

import android.widget.RelativeLayout;

public abstract class BaseScreen {

    public abstract RelativeLayout buildView(RelativeLayout parentLayout);

    public boolean haveAppDrawer() {
        return true;
    }

    public int getAppDrawerIndex() {
        return 1;
    }

    public boolean haveRightPage() {
        return false;
    }

    public boolean haveRightRightPage() {
        return false;
    }
}
