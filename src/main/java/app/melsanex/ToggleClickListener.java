/*
 * Click handler for the animation screen. If the selected animation changed, it clears the flag,
 * pops every fragment and opens the page for selectedEffect; otherwise it pops only the top
 * fragment.
 */
package app.melsanex;

import android.view.View;

import app.icons.LauncherUtils;

public class ToggleClickListener implements View.OnClickListener {

    public final PagerAnimationFragment parent;

    public ToggleClickListener(PagerAnimationFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if(parent.animationChanged){
            // The flag is cleared first, so a later click without a new change takes the
            // single-pop branch.
            parent.animationChanged = false;
            LauncherUtils.popAllFragments(parent.launcher);
            parent.launcher.openPage(parent.selectedEffect);
        }else{
            LauncherUtils.popTopFragment(parent.launcher);
        }
    }
}
