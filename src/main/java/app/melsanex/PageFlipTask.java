/*
 * Timer task that posts its runnable to the static UI handler on each tick and cancels its timer
 * once the shared tick count reaches 2.
 */
package app.melsanex;

import java.util.Timer;
import java.util.TimerTask;

public class PageFlipTask extends TimerTask {

    public final Runnable task;
    public final Timer timer;

    public PageFlipTask(PagerAnimationFragment parent, Runnable task, Timer timer) {
        this.task = task;
        this.timer = timer;
    }

    @Override
    public void run() {
        // tickCount is static, so a count already at 2 or more makes this task cancel its timer
        // after its first post.
        PagerAnimationFragment.tickCount++;
        PagerAnimationFragment.uiHandler.post(task);
        if (PagerAnimationFragment.tickCount >= 2) {
            timer.cancel();
        }
    }
}
