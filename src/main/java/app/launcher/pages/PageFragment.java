/*
 * Hosts one page of the launcher's pager, chosen by a page index: either the app drawer list or a
 * page view built by the shared pager controller. newInstance stores the index in the arguments,
 * onCreate reads it back, onCreateView inflates a layout that matches the page kind, and
 * onActivityCreated fills that layout. On the drawer page, a package broadcast receiver is
 * registered in onActivityCreated and unregistered in onDestroyView. While pages are resumed it
 * reloads the list at once; otherwise it records a flag in preferences, which onResume consumes.
 * Back and home presses close overlays or reset the drawer search.
 */
package app.launcher.pages;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.allapps.AllAppsController;
import app.icons.LauncherState;
import app.icons.Preferences;

import java.util.Objects;

public class PageFragment extends BaseFragment {

    /**
     * Created only on the drawer page and null on every other page, which is why the back and home
     * handlers check it for null.
     */
    public AllAppsController appListController;


    /**
     * Static, so it is shared by every instance: each onPause or onResume of any page overwrites
     * it, and the receiver reads it.
     */
    public static boolean isResumed = false;
    public RelativeLayout pageLayout;
    public Context context;
    public Preferences preferences;
    public Activity activity;

    /**
     * Set in onCreate from the "val" argument; it selects both the layout and the content built
     * for this page.
     */
    public int pageIndex;



    /**
     * The index is kept in the arguments bundle, so onCreate can read it again when the framework
     * recreates the fragment.
     */
    public static PageFragment newInstance(int val) {
        PageFragment myFragment = new PageFragment();
        Bundle b = new Bundle();
        b.putInt("val", val);
        myFragment.setArguments(b);
        return myFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        preferences = ((Launcher) getActivity()).preferences;
        // Runs after onCreateView, so pageLayout and context are already set. This condition must
        // match the one in onCreateView, so that the drawer controller gets the drawer layout.
        if (Launcher.pagerController.haveAppDrawer() && pageIndex == Launcher.pagerController.getAppDrawerIndex()) {
            appListController = new AllAppsController(pageLayout, context, (activity));
            if (Launcher.widgetRefresher != null) {
                Launcher.widgetRefresher.allAppsPage = appListController;
            }
            appListController.initViews();
            appListController.reloadApps(false);
            try {
                // A registration failure is only logged; the unregister in onDestroyView is
                // wrapped the same way, so a receiver that was never registered does not crash
                // teardown.
                context.registerReceiver(packageReceiver, packageFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Index 0 always builds a page; 1 and 2 build one only if the controller reports that
            // page exists. Any other index adds nothing but still gets the touch listener below.
            switch (pageIndex) {
                case 0:
                    RelativeLayout viewPager = Launcher.pagerController.buildView(null);
                    if (viewPager != null) {
                        pageLayout.addView(viewPager);
                        // The tag is "page" plus the index, for example "page2" for index 2.
                        pageLayout.setTag("page" + pageIndex);
                    }
                    break;
                case 1:
                    if (Launcher.pagerController.haveRightPage()) {
                        RelativeLayout viewPager1 = Launcher.pagerController.buildView(null);
                        if (viewPager1 != null) {
                            pageLayout.addView(viewPager1);
                            pageLayout.setTag("page" + pageIndex);
                        }
                    }
                    break;
                case 2:
                    if (Launcher.pagerController.haveRightRightPage()) {
                        RelativeLayout viewPager2 = Launcher.pagerController.buildView(null);
                        if (viewPager2 != null) {
                            pageLayout.addView(viewPager2);
                            pageLayout.setTag("page" + pageIndex);
                        }
                    }
                    break;
            }
        }
        pageLayout.setOnTouchListener(new PageTouchListener(this, context));
    }

    /**
     * Because a "package" data scheme is added, only intents whose data URI uses that scheme
     * match, as package broadcasts do.
     */
    public static final IntentFilter packageFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    static {
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        packageFilter.addDataScheme("package");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the page falls back to index 1.
        pageIndex = (getArguments() != null) ? getArguments().getInt("val") : 1;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (Launcher.pagerController.haveAppDrawer() && pageIndex == Launcher.pagerController.getAppDrawerIndex()) {
            pageLayout = (RelativeLayout) inflater.inflate(R.layout.app_list_layout, container, false);
        } else {
            pageLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_zero, container, false);
        }
        // Taken from the container rather than the activity; it stays null if no container is
        // passed.
        context = container != null ? container.getContext() : null;
        return pageLayout;
    }

    @Override
    public void onDestroyView() {
        // Mirrors the condition under which onActivityCreated registered the receiver.
        if (Launcher.pagerController.haveAppDrawer() && pageIndex == Launcher.pagerController.getAppDrawerIndex()) {
            try {
                context.unregisterReceiver(packageReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Makes the receiver record changes in preferences instead of reloading.
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isResumed = true;
        super.onResume();
        if (Launcher.pagerController.haveAppDrawer() && pageIndex == Launcher.pagerController.getAppDrawerIndex()) {
            if (LauncherState.allAppsOpen && appListController != null) {
                appListController.resetSearch();
            }
            // Apply package changes that were recorded while the page was paused
            if (preferences.getBoolean(R.string.pref_key__is_package_removed, false)) {
                // skipNextRefresh absorbs one resume: the skip flag is cleared but the removal
                // flag is left set. For example, a removal while paused sets the flag, the first
                // resume only clears the skip, and the next resume reloads with true and clears
                // the flag.
                if (!LauncherState.skipNextRefresh) {
                    preferences.setPackageRemoved(false);
                    appListController.reloadApps(true);
                } else {
                    LauncherState.skipNextRefresh = false;
                }

            }
            if (preferences.getBoolean(R.string.pref_key__is_package_added, false)) {
                // The flag is cleared before reloading, so each recorded addition triggers one
                // reload.
                preferences.putBoolean(R.string.pref_key__is_package_added, false);
                appListController.reloadApps(false);
            }
        }
    }


    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // While resumed, a removal reloads the list only if the removal flag is already
            // stored, then clears it; if the flag is not set, nothing happens here.
            if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
                if (isResumed) {
                    if (Launcher.pagerController.haveAppDrawer() && pageIndex == Launcher.pagerController.getAppDrawerIndex()) {
                        if (preferences.getBoolean(R.string.pref_key__is_package_removed, false)) {
                            appListController.reloadApps(true);
                            preferences.setPackageRemoved(false);
                        }
                    }
                } else {
                    // Remember the change so onResume can reload the list
                    preferences.setPackageRemoved(true);
                }
            } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                if (isResumed) {
                    if (Launcher.pagerController.haveAppDrawer() && pageIndex == Launcher.pagerController.getAppDrawerIndex()) {
                        appListController.reloadApps(false);
                    }
                } else {
                    // Read and cleared by onResume, which then reloads without the removal mode.
                    preferences.putBoolean(R.string.pref_key__is_package_added, true);
                }
            }
        }
    };

    @Override
    public boolean onBackPressed() {
        // A visible overlay is emptied and hidden. If it was showing the folder list dialog, the
        // pager is shown again. Returning true marks the press as consumed.
        if (LauncherState.overlayLayout != null && LauncherState.overlayLayout.getVisibility() == View.VISIBLE) {
            LauncherState.overlayLayout.removeAllViews();
            LauncherState.overlayLayout.setVisibility(View.GONE);

            if (LauncherState.overlayLayout.getTag(R.string.TAG_WHICH_DIALOG) != null && LauncherState.overlayLayout.getTag(R.string.TAG_WHICH_DIALOG).equals("DIALOG_FOLDER_LIST")) {
                if (LauncherState.layoutConfig.pager != null) {
                    LauncherState.layoutConfig.pager.setVisibility(View.VISIBLE);
                }
            }
            return true;
        } else if (LauncherState.allAppsOpen && appListController != null) {
            appListController.resetSearch();
            return true;
        }
        return false;
    }

    @Override
    public boolean onHomePressed() {
        // Home only resets the drawer search; it leaves overlays alone and reports the press
        // unhandled on other pages.
        if (LauncherState.allAppsOpen && appListController != null) {
            appListController.resetSearch();
            return true;
        }
        return false;
    }

}
