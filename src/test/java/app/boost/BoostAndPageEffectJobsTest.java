/*
 * Robolectric tests for two settings rows. The memory boost test checks the gauge and flying-icon
 * animations, waits for the background result, then checks that Done returns home. The page-effect
 * test picks the cube effect, checks the stored number and the preview pager's transformer and
 * page, then leaves and checks that the home pager received the same transformer.
 */
package app.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import androidx.viewpager.widget.ViewPager;
import app.icons.CubePageTransformer;
import app.icons.LauncherState;
import app.melsanex.PagerAnimationFragment;
import app.melsanex.ToggleClickListener;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.LauncherTestSupport;
import com.alvaria.latestlauncher.R;
import gauges.GaugeView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BoostAndPageEffectJobsTest {

    /**
     * Waits for threads started during a test, such as the preview timer, so they do not run into
     * the next test.
     */
    @After
    public void awaitThePreviewTimer() throws InterruptedException {
        LauncherTestSupport.awaitThreads();
    }

    @Test
    public void memoryBoostAnimatesThenShowsFreedPercentAndDoneReturnsHome() throws InterruptedException {
        Launcher launcher = LauncherTestSupport.startAccepted();
        // AsyncTask work is queued on a paused executor, so the animations can be inspected before
        // the result arrives.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        LauncherTestSupport.openSettingsRow(launcher, R.string.memory_boost);
        MemoryBoostFragment boost = (MemoryBoostFragment) launcher.getSupportFragmentManager().findFragmentById(launcher.fragmentHolder.getId());
        assertTrue(boost.animationContainer.getChildAt(0) instanceof GaugeView);
        assertTrue(boost.animationContainer.getChildAt(0).getAnimation() instanceof RotateAnimation);
        int flyingIcons = 0;
        // Children from index 5 onward are the ones counted as flying icons; six of them must be
        // running an AnimationSet.
        for (int i = 5; i < boost.animationContainer.getChildCount(); i++) {
            if (boost.animationContainer.getChildAt(i).getAnimation() instanceof AnimationSet) flyingIcons++;
        }
        assertEquals(6, flyingIcons);

        // Runs the queued work, then polls up to 100 times at 100 ms (about 10 s), idling the main
        // looper each time until the result appears.
        background.runAll();
        for (int i = 0; i < 100 && boost.resultLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            LauncherTestSupport.idle();
        }
        assertEquals(View.VISIBLE, boost.resultLayout.getVisibility());
        // The result text must be digits followed by a percent sign, for example "37%".
        assertTrue(boost.resultText.getText().toString().matches("\\d+%"));
        assertNotNull(LauncherTestSupport.findText(boost.resultLayout, launcher.getString(R.string.freed)));
        LauncherTestSupport.click(LauncherTestSupport.findText(boost.resultLayout, launcher.getString(R.string.done)));
        assertEquals(0, launcher.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void pageEffectPreviewFlipsWithTheChoiceAndLeavingAppliesItToHome() throws InterruptedException {
        Launcher launcher = LauncherTestSupport.startAccepted();
        LauncherTestSupport.openSettingsRow(launcher, R.string.pager_animation);
        View root = launcher.fragmentHolder;
        ViewPager preview = PagerAnimationFragment.pagerView;
        // The preview's own scroller must be the one installed in ViewPager's private mScroller
        // field.
        assertSame(PagerAnimationFragment.pagerView.scroller, ReflectionHelpers.getField(preview, "mScroller"));
        assertEquals(2, preview.getAdapter().getCount());

        // The click listener sits on the row, so the label's parent is clicked.
        LauncherTestSupport.click((View) LauncherTestSupport.findText(root, launcher.getString(R.string.cube_effect)).getParent());
        // The cube choice is stored as animation number 8.
        assertEquals(8, launcher.preferences.getPagerAnimationNumber());
        assertTrue(ReflectionHelpers.getField(preview, "mPageTransformer") instanceof CubePageTransformer);
        // Gives the preview's timer time to flip to the second page before the looper is idled.
        Thread.sleep(400);
        LauncherTestSupport.idle();
        assertEquals(1, preview.getCurrentItem());

        // The first view whose listener is a ToggleClickListener is the one that leaves the
        // screen.
        for (View v : LauncherTestSupport.all(root)) {
            if (shadowOf(v).getOnClickListener() instanceof ToggleClickListener) {
                LauncherTestSupport.click(v);
                break;
            }
        }
        assertEquals(0, launcher.getSupportFragmentManager().getBackStackEntryCount());
        // Leaving must have applied the chosen transformer to the home pager too.
        assertTrue(ReflectionHelpers.getField(LauncherState.layoutConfig.pager, "mPageTransformer") instanceof CubePageTransformer);
    }
}
