package com.alvaria.latestlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.db.LauncherDatabase;
import app.icons.LauncherState;
import app.util.IconUpdater;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the program as the tests use it: apps installed, Launcher through onCreate/onStart/onResume. */
public final class LauncherTestSupport {

    private LauncherTestSupport() {
    }

    /**
     * A fresh start, as a new process would have it: the database singleton and LauncherState's statics of a previous
     * test (Robolectric keeps app statics between tests) are dropped first. Background tasks run in order on the test's
     * thread (Robolectric drops this choice after each test), so that none outlives its test.
     */
    public static ActivityController<Launcher> start() {
        LauncherDatabase.instance = null;
        // getFields() reaches only public statics. Finals are skipped because set() would throw.
        // Booleans get false because a primitive cannot take null, so a public non-final int or
        // other primitive here would make set() throw.
        for (Field field : LauncherState.class.getFields()) {
            if (!Modifier.isFinal(field.getModifiers())) {
                try {
                    field.set(null, field.getType() == boolean.class ? Boolean.FALSE : null);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Apps are installed before the activity is built, so the first app load during onCreate
        // already sees them.
        StartLauncher.installApps(StartLauncher.APPS);
        // This must come before setup(), so that tasks started in onCreate run to the end inside
        // the lifecycle calls.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        // This is set after setup(), so it points at the database made for this start and not a
        // previous test's.
        IconUpdater.database = LauncherDatabase.getInstance();
        idle();
        return controller;
    }

    /** Started, with the first-run terms sheet accepted. */
    public static Launcher startAccepted() {
        Launcher launcher = start().get();
        // click() idles the looper, so the sheet is already dismissed when this returns.
        click(findText(launcher.getWindow().getDecorView(), launcher.getString(R.string.continu)));
        return launcher;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the plain threads the app starts itself (Launcher.loadAppsInBackground, the page-effect preview's Timer),
     * then runs what they posted, so that none outlives its test.
     */
    public static void awaitThreads() throws InterruptedException {
        // This is a snapshot: threads started while the others are joined are not waited for.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            // unnamed threads and Timers, but not a pool's idle worker (a PausedExecutorService's waits for ever)
            if (thread.getKey().getName().matches("(Thread|Timer)-\\d+")
                    && !Arrays.toString(thread.getValue()).contains("ThreadPoolExecutor")) {
                // There is no timeout, so a matching thread that never ends hangs the test.
                thread.getKey().join();
            }
        }
        idle();
    }

    /** The bitmap set as the system wallpaper. */
    public static Bitmap wallpaper(Launcher launcher) {
        return shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The first shown view (depth first) whose text is {@code text}, or null. */
    public static TextView findText(View root, String text) {
        for (View view : all(root)) {
            // isShown() also needs every ancestor visible and attached. contentEquals is used
            // because getText() may return a styled CharSequence rather than a String.
            if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        return null;
    }

    /** Every view under root, root first. */
    public static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        // The list doubles as a queue: each group's children are appended when it is reached, so
        // views come level by level, root first.
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int c = 0; c < group.getChildCount(); c++) {
                    views.add(group.getChildAt(c));
                }
            }
        }
        return views;
    }

    /** From home: the More button opens Settings; the row titled {@code textRes} is scrolled to and tapped. */
    public static void openSettingsRow(Launcher activity, int textRes) {
        for (View view : all(activity.getWindow().getDecorView())) {
            // The button is found by its listener's class, since it has no text to search for.
            if (shadowOf(view).getOnClickListener() instanceof launcher.home.MoreClickListener) {
                click(view);
                break;
            }
        }
        String text = activity.getString(textRes);
        View root = activity.fragmentHolder;
        for (int i = 0; i < 40 && findText(root, text) == null; i++) {
            for (View view : all(root)) {
                if (view instanceof androidx.recyclerview.widget.RecyclerView) {
                    view.scrollBy(0, view.getHeight() / 2);
                }
            }
            idle();
        }
        // The title's parent is the row that gets tapped.
        click((View) findText(root, text).getParent());
    }
}
