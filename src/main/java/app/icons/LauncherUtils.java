/*
 * Static helpers that a single launcher activity calls to navigate, build views, launch apps and
 * query device state. Fragments such as settings, lock and rating screens go through showFragment
 * into the launcher's fragment holder, and the pop methods unwind them and restore a transparent
 * status bar. loadLauncherApps refills the shared icon and label caches in LauncherState, which
 * updateShortcut and other callers then read, keyed by activity name and package joined with "##".
 * Launch and uninstall requests first check LauncherState.lockedApps and detour through a lock
 * screen when the app is listed; a successful launch rewrites the recent-apps string kept in
 * Preferences. Many methods cast the given Context or Activity to Launcher, so they expect to be
 * called from it.
 */
package app.icons;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.customkeyboard.CustomKeyboard;
import com.alvaria.latestlauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;
import com.alvaria.latestlauncher.utils.CustomViewPager;
import com.alvaria.latestlauncher.utils.MyApplication;

import app.category.AppInfo;
import app.util.AppItem;
import app.battery.FolderViewBuilder;
import app.battery.FolderIconView2;
import app.color.BuilderAppender;
import app.color.CropFileUtils;
import app.db.LauncherDatabase;
import app.drawing.IntMath;
import app.lock.LockFragment;
import app.weather.widget.CommandRow;
import app.launcher.LauncherView;
import app.views.ContainerLayout;
import settings2.SettingsFragment;
import ui.legal.DialogDismissListener;
import ui.legal.RateAppListener;

import java.lang.reflect.Method;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class LauncherUtils {

    /**
     * Opens the system detail page for one package. If no activity handles that request, it falls
     * back to the general list of installed apps.
     */
    public static void openAppDetails(Context context, String packageName) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + packageName);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
        }
    }

    /**
     * The alarm list is opened only when some activity resolves the intent, so devices without a
     * clock app do nothing instead of throwing ActivityNotFoundException. FLAG_ACTIVITY_NEW_TASK
     * lets a non-activity context start it.
     */
    public static void openAlarmSettings(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Shows the settings screen through showFragment, then asks the launcher to restyle the status
     * bar for it. The context must be the Launcher activity, or the casts fail.
     */
    public static void showSettingsFragment(final Context context) {
        LauncherUtils.showFragment(context, new SettingsFragment());
        ((Launcher) context).applyStatusBarStyle();
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE clears the whole back stack. The pop is skipped
     * once state is saved, because FragmentManager throws after onSaveInstanceState, but the
     * status bar is made transparent either way.
     */
    public static void popAllFragments(Launcher launcher) {
        FragmentManager fragmentManager = launcher.getSupportFragmentManager();
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        launcher.makeStatusBarTransparent();
    }

    /**
     * popBackStack is asynchronous, so the count read afterwards still includes the entry being
     * removed. A count of 1 therefore means the last fragment is leaving, and the home screen gets
     * its transparent status bar back.
     */
    public static void popTopFragment(Launcher launcher) {
        FragmentManager fm = launcher.getSupportFragmentManager();
        if (fm != null && !fm.isStateSaved()) {
            fm.popBackStack();
        }
        if (fm.getBackStackEntryCount() == 1) {
            launcher.makeStatusBarTransparent();
        }
    }

    /**
     * Replaces whatever sits in the launcher's fragment holder with the given fragment and records
     * the change on the back stack, so the pop helpers above can undo it. Nothing happens when
     * state is already saved. In that case the holder also stays in its current visibility.
     */
    public static void showFragment(Context context, Fragment fragment) {

        final Launcher launcher = ((Launcher) context);

        final FrameLayout fragmentHolder = launcher.fragmentHolder;
        FragmentManager fragmentManager = launcher.getSupportFragmentManager();
        FragmentManager fm = launcher.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();

        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            ft.replace(fragmentHolder.getId(), fragment);
            String backStateName = fragment.getTag();
            // The back stack name is the fragment's tag, so popping by name only works for
            // fragments that already carry a tag.
            if (!ft.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            ft.addToBackStack(backStateName);
            ft.commit();
            fragmentHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebinds the icon view parked in LauncherState.folderView to another app, changing its icon,
     * badge, tags, database row and entry in homeItems. The view must carry a TAG_ICON_NUM tag,
     * which indexes both the TAB_APP_INFO row (ICON_NO) and LauncherState.homeItems. folderView is
     * cleared at the end even when it was already null, so each rebind needs a fresh assignment
     * before the call.
     */
    public static void updateShortcut(Context context, String pkgName, String appName, String activityName) {

        if (LauncherState.folderView != null) {
            int iconNum = (int) LauncherState.folderView.getTag(R.string.TAG_ICON_NUM);
            int badgeCount = 0;
            // The cached drawable from loadLauncherApps is used when present. Otherwise the icon
            // is loaded directly, with a null PackageManager and ResolveInfo, so loadAppIcon
            // resolves them itself.
            if (LauncherState.iconCache != null && LauncherState.iconCache.get(activityName + "##" + pkgName) != null) {
                ((LauncherView) LauncherState.folderView).setIcon(LauncherState.iconCache.get(activityName + "##" + pkgName));
            } else {
                Drawable drawable = LauncherUtils.loadAppIcon(context, activityName, pkgName, null, null);
                ((LauncherView) LauncherState.folderView).setIcon(drawable);
            }

            if (LauncherState.badgeCounts != null && LauncherState.badgeCounts.get(pkgName) != null) {
                badgeCount = LauncherState.badgeCounts.get(pkgName);
            }
            // A zero count only calls setBadgeCount when the view currently shows a badge. This
            // clears a stale badge and avoids a redundant update when there is nothing to clear.
            if (badgeCount == 0) {
                if (((LauncherView) LauncherState.folderView).getIconBadgeCount() > 0) {
                    ((LauncherView) LauncherState.folderView).setBadgeCount(badgeCount);
                }
            } else{
                ((LauncherView) LauncherState.folderView).setBadgeCount(badgeCount);
            }


            LauncherState.folderView.setTag(R.string.TAG_APP_NAME, appName);
            LauncherState.folderView.setTag(R.string.TAG_APP_PACKAGE_NAME, pkgName);
            LauncherState.folderView.setTag(R.string.TAG_APP_ACTIVITY_NAME, activityName);


            // update database also
            LauncherDatabase database = LauncherDatabase.getInstance();
            ContentValues values = new ContentValues();
            values.put("APP_NAME", appName);
            values.put("PACKAGE_NAME", pkgName);
            values.put("COL_ACTIVITY_NAME", activityName);
            // The row is selected by its icon number, so the database and the in-memory homeItems
            // entry below stay in step for the same slot.
            database.database.update("TAB_APP_INFO", values, "ICON_NO=" + iconNum, null);

            // update local list as well
            LauncherState.homeItems.get(iconNum).appName = appName;
            LauncherState.homeItems.get(iconNum).packageName = pkgName;
            LauncherState.homeItems.get(iconNum).activityName = activityName;

        }
        LauncherState.folderView = null;
    }

    /**
     * Colors in this file are six- or eight-digit hex strings without '#'. The helpers add it
     * before Color.parseColor, which throws IllegalArgumentException on a malformed value. The
     * size in sp is the base size plus the user's delta, for example 14 + 2 = 16sp. Text is kept
     * to one ellipsized line, and a null typeface falls back to the default face, ignoring the
     * style.
     */
    public static void styleText(TextView textView, int iconTextSize, int textSizeDelta, String fontColor, Typeface typeface, int style) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, iconTextSize + textSizeDelta);
            textView.setTextColor(Color.parseColor("#" + fontColor));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            if (typeface != null) {
                textView.setTypeface(typeface, style);
            } else {
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Builds a fresh oval GradientDrawable filled with backgroundColor and outlined by outlineSize
     * pixels of outlineColor. The color strings follow the same no-'#' convention as styleText.
     */
    public static void setOvalBackground(ViewGroup viewGroup, String backgroundColor, String outlineColor, int outlineSize) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor("#" + backgroundColor));
        gradientDrawable.setStroke(outlineSize, Color.parseColor("#" + outlineColor));
        viewGroup.setBackground(gradientDrawable);
    }

    public static void setOvalTextBackground(TextView textView, String backgroundColor, String outlineColor, int outlineSize) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor("#" + backgroundColor));
        gradientDrawable.setStroke(outlineSize, Color.parseColor("#" + outlineColor));
        textView.setBackground(gradientDrawable);
    }

    /**
     * Same as the oval helpers but with a rectangle rounded by radius pixels. This variant and the
     * next one differ only in the declared parameter type.
     */
    public static void setRoundedBackground(View viewGroup, String backgroundColor, String outlineColor, int outlineSize, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#" + backgroundColor));
        gradientDrawable.setStroke(outlineSize, Color.parseColor("#" + outlineColor));
        gradientDrawable.setCornerRadius(radius);
        viewGroup.setBackground(gradientDrawable);
    }

    public static void setRoundedGroupBackground(ViewGroup viewGroup, String backgroundColor, String outlineColor, int outlineSize, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#" + backgroundColor));
        gradientDrawable.setStroke(outlineSize, Color.parseColor("#" + outlineColor));
        gradientDrawable.setCornerRadius(radius);
        viewGroup.setBackground(gradientDrawable);
    }

    /**
     * Status and navigation bar colors can only be set from Lollipop on. The
     * draw-system-bar-backgrounds flag is added so the window paints the colors itself.
     */
    public static void setSystemBarColors(Activity activity, String topColor, String bottomColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#" + topColor));
            window.setNavigationBarColor(Color.parseColor("#" + bottomColor));
        }
    }

    /**
     * Stores an item's identity on the view as keyed tags read elsewhere, for example TAG_ICON_NUM
     * in updateShortcut. A null argument, or -1 for iconNum, leaves that tag untouched, so an
     * earlier value survives instead of being cleared.
     */
    public static void setItemTags(RelativeLayout view, String appName, String pkg, String activity, int iconNum,
                                   String type, String folderId, List<AppInfo> appItems, IconConfig config) {
        if (appName != null) {
            view.setTag(R.string.TAG_APP_NAME, appName);
        }
        if (pkg != null) {
            view.setTag(R.string.TAG_APP_PACKAGE_NAME, pkg);
        }
        if (activity != null) {
            view.setTag(R.string.TAG_APP_ACTIVITY_NAME, activity);
        }
        if (-1 != iconNum) {
            view.setTag(R.string.TAG_ICON_NUM, iconNum);
        }
        if (type != null) {
            view.setTag(R.string.TAG_ICON_TYPE, type);
        }
        if (folderId != null) {
            view.setTag(R.string.TAG_FOLDER_ID, folderId);
        }
        if (appItems != null) {
            view.setTag(R.string.TAG_FOLDER_LIST, appItems);
        }
        if (config != null) {
            view.setTag(R.string.TAG_ICON_SPEC, config);
        }
    }

    /**
     * Counts calls in the rating counter preference and, once it reaches the target index (default
     * 15), shows a rate-us dialog in LauncherState.overlayLayout. Below the target it only adds
     * one to the counter. Once the rating-done flag is set, the method does nothing.
     */
    public static void showRatingPrompt(Context context,
                                        Activity activity, int kWidth, String accentColor, Typeface typeface, int textSizeDelta,
                                        Preferences preferences) {
        boolean ratingDone = preferences.getBoolean(R.string.pref_key__is_rating_done, false);
        if (!ratingDone) {
            int keyboardNumber = preferences.getInt(R.string.pref_key__rating_current_value, 1);
            int appRaterTargetIndex = preferences.getInt(R.string.pref_key__app_rater_target_index, 15);
            if (keyboardNumber >= appRaterTargetIndex) {
                // State 4 calls setTargetValue(40) and setCurrentValue(0) before the dialog is
                // drawn, and any earlier overlay content is removed.
                updateRatingState(context, 0, 4);
                LauncherState.overlayLayout.removeAllViews();

                RelativeLayout ratingLayout = LauncherState.overlayLayout;


                // Geometry scales from the given width. With kWidth 1080, paddingH is 27 and the
                // dialog is 1080 by 864. The title is 864 wide at x 108, and the message is 810
                // wide at x 135, so both sit centered horizontally.
                int totalWidth = kWidth;
                int paddingH = (totalWidth / 40);
                int h = totalWidth * 80 / 100;
                // Both system bars get a translucent black so they blend with the dimmed overlay
                // behind the dialog.
                setSystemBarColors(activity, "D9000000", "D9000000");

                RelativeLayout rl = new ContainerLayout(context, totalWidth, h, accentColor);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(totalWidth, h);
                rl.setLayoutParams(params);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                rl.setBackgroundColor(Color.BLACK);
                rl.setClickable(true);


                TextView titleText = new TextView(context);
                RelativeLayout.LayoutParams tParams = new RelativeLayout.LayoutParams(totalWidth - paddingH * 8, h / 7);
                titleText.setLayoutParams(tParams);
                titleText.setText(context.getResources().getString(R.string.rateUs));
                titleText.setX(paddingH * 4);
                titleText.setY(h / 11);
                titleText.setGravity(Gravity.CENTER);
                titleText.setMaxLines(1);
                titleText.setPadding(10, 0, 10, 0);
                styleText(titleText, 18, textSizeDelta, "FFFFFF", typeface, 0);
                rl.addView(titleText);

                TextView messageText = new TextView(context);
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(totalWidth - paddingH * 10, ViewGroup.LayoutParams.WRAP_CONTENT);
                messageText.setLayoutParams(mParams);
                messageText.setText(context.getResources().getString(R.string.rateOurApp));
                messageText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
                messageText.setX(paddingH * 5);
                messageText.setY(IntMath.scaleOffset(paddingH, 11, 2, h / 2));
                messageText.setTextColor(Color.WHITE);
                messageText.setEllipsize(TextUtils.TruncateAt.END);
                messageText.setGravity(Gravity.START);
                messageText.setPadding(20, 15, 15, 15);
                styleText(messageText, 14, textSizeDelta, "FFFFFF", typeface, 0);
                messageText.setMaxLines(5);
                rl.addView(messageText);
                // REMIND LATER Button
                {
                    // Each button is (kWidth/2 - kWidth/8) wide and kWidth/8 tall, which is 405 by
                    // 135 for kWidth 1080. Both share y = 864 - 202.5 - 54 = 607.5. This one sits
                    // at x 108, ending at 513, and the other starts at 567, leaving a 2*paddingH
                    // gap around the center.
                    LinearLayout laterBtnLayout = new CommandRow(context, accentColor);
                    LinearLayout.LayoutParams laterBtnLayoutParams = new LinearLayout.LayoutParams((kWidth / 2) - (kWidth / 8), kWidth / 8);
                    laterBtnLayout.setLayoutParams(laterBtnLayoutParams);
                    laterBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
                    laterBtnLayout.setY(h - (kWidth / 8) * 1.5f - paddingH * 2);
                    laterBtnLayout.setX((kWidth / 2) - ((kWidth / 2) - (kWidth / 8)) - paddingH);
                    laterBtnLayout.setGravity(Gravity.CENTER_VERTICAL);
                    laterBtnLayout.setBackgroundColor(Color.TRANSPARENT);
                    rl.addView(laterBtnLayout);

                    TextView laterBtn = new TextView(context);
                    laterBtn.setLayoutParams(new RelativeLayout.LayoutParams((kWidth / 2) - (kWidth / 8), kWidth / 8));
                    laterBtn.setText(context.getResources().getString(R.string.remindLater));
                    laterBtn.setGravity(Gravity.CENTER);
                    styleText(laterBtn, 14, textSizeDelta, "FFFFFF", typeface, 0);
                    laterBtnLayout.addView(laterBtn);
                    // Dismiss handling for "remind later" is left to DialogDismissListener, given
                    // the context and activity.
                    laterBtn.setOnClickListener(new DialogDismissListener(context, activity));
                }

                // RATE US Button
                {
                    LinearLayout okBtnLayout = new CommandRow(context, accentColor);
                    LinearLayout.LayoutParams okBtnLayoutParams = new LinearLayout.LayoutParams((kWidth / 2) - (kWidth / 8), kWidth / 8);
                    okBtnLayout.setLayoutParams(okBtnLayoutParams);
                    okBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
                    okBtnLayout.setY(h - (kWidth / 8) * 1.5f - paddingH * 2);
                    okBtnLayout.setX((kWidth / 2) + paddingH);
                    okBtnLayout.setGravity(Gravity.CENTER_VERTICAL);
                    okBtnLayout.setBackgroundColor(Color.TRANSPARENT);
                    rl.addView(okBtnLayout);

                    TextView okBtn = new TextView(context);
                    okBtn.setLayoutParams(new RelativeLayout.LayoutParams((kWidth / 2) - (kWidth / 8), kWidth / 8));
                    okBtn.setText(context.getResources().getString(R.string.rateUs));
                    okBtn.setGravity(Gravity.CENTER);
                    styleText(okBtn, 14, textSizeDelta, "FFFFFF", typeface, Typeface.BOLD);
                    okBtnLayout.addView(okBtn);
                    // The rate action is handled by RateAppListener, given the same context and
                    // activity as the dismiss button.
                    okBtn.setOnClickListener(new RateAppListener(context, activity));
                }


                ratingLayout.addView(rl);
                LauncherState.overlayLayout.setVisibility(View.VISIBLE);

            } else {
                updateRatingState(context, keyboardNumber + 1, 0);
            }
        }

    }

    /**
     * Shows a message in a snackbar attached to the given view, tinted with the accent color
     * behind a partly transparent alpha prefix. Its single action, labelled with the dismiss
     * string, just closes it. accentColor must be six hex digits without '#'.
     */
    public static void showSnackbar(Context context, View view, String message, String accentColor) {
        View parent = view;
        final Snackbar snackbar = createThreeLineSnackbar(parent);
        snackbar.setText(message);
        // 0 is the long duration
        snackbar.setDuration(0);
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.getView().setBackgroundColor(Color.parseColor("#BF" + accentColor));

        String mGoMessage = context.getResources().getString(R.string.dismiss);
        View.OnClickListener myClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();

            }
        };

        final View.OnClickListener listener = myClickListener;

        snackbar.setAction(mGoMessage, listener);
        snackbar.show();
    }

    /**
     * Starts with empty text. The caller sets the real message and duration afterwards.
     */
    private static Snackbar createThreeLineSnackbar(View onView) {
        return Snackbar.make(onView, "", Snackbar.LENGTH_LONG);
    }


    /**
     * When the app's "activity##package" key is in LauncherState.lockedApps, a LockFragment is
     * shown with action "uninstall" and the package and activity as arguments. Otherwise the
     * uninstall starts at once, as it does when the locked set is null or empty.
     */
    public static void confirmUninstall(Context context, Activity activity, String pkgName, String activityName,
                                        Preferences preferences) {
        if (LauncherState.lockedApps != null && LauncherState.lockedApps.size() > 0) {
            if (LauncherState.lockedApps.contains(activityName + "##" + pkgName)) {
                Fragment fragment = new LockFragment();
                Bundle args = new Bundle();
                args.putString("pkgName", pkgName);
                args.putString("activityName", activityName);
                args.putString("action", "uninstall");
                fragment.setArguments(args);
                LauncherUtils.showFragment(context, fragment);
            } else {
                uninstallPackage(activity, pkgName, activityName, preferences);
            }
        } else {
            uninstallPackage(activity, pkgName, activityName, preferences);
        }
    }


    /**
     * Starts the system uninstaller with request code 1004 and asks it to return a result. The
     * same intent, with its pkgName and activityName extras, is kept in
     * LauncherState.uninstallRequest. The pending-uninstall preference is raised, and the overlay
     * is hidden so it does not cover the system dialog.
     */
    public static void uninstallPackage(Activity activity, String pkgName, String activityName,
                                        Preferences preferences) {
        Uri packageUri = Uri.parse("package:" + pkgName);
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        intent.putExtra("pkgName", pkgName);
        intent.putExtra("activityName", activityName);

        activity.startActivityForResult(intent, 1004);
        LauncherState.uninstallRequest = intent;
        preferences.setPendingUninstall(true);
        if (LauncherState.overlayLayout != null) {
            LauncherState.overlayLayout.setVisibility(View.GONE);
        }
    }


    /**
     * ratingState chooses the update. 0 stores value as the rating counter. 3 marks rating as
     * done, which stops showRatingPrompt for good. 1, 2 and 4 each call setTargetValue(40) and
     * setCurrentValue(0). Any other state changes nothing. The context must be the Launcher, whose
     * preferences are used.
     */
    public static void updateRatingState(Context context, int value, int ratingState) {

        Preferences preferences = ((Launcher) context).preferences;
        if (ratingState == 0) {
            preferences.putInt(R.string.pref_key__rating_current_value, value);
        } else if (ratingState == 1) {
            preferences.setTargetValue(40);
            preferences.setCurrentValue(0);
        } else if (ratingState == 2) {
            preferences.setTargetValue(40);
            preferences.setCurrentValue(0);
        } else if (ratingState == 3) {
            preferences.putBoolean(R.string.pref_key__is_rating_done, true);
        } else if (ratingState == 4) {
            preferences.setTargetValue(40);
            preferences.setCurrentValue(0);
        }
    }

    /**
     * Applies the stored language code to the activity's resources and the JVM default locale. An
     * empty or "NOT_FOUND" code leaves the locale alone. The two Chinese codes map to the
     * Traditional and Simplified locale constants, and every other code is used as a plain
     * language tag. Callers usually have to recreate views to see the change.
     */
    public static void applyLanguage(Activity activity, Preferences preferences) {
        String selectedLang = preferences.getString(R.string.pref_key__language_code, "");
        if (!"NOT_FOUND".equals(selectedLang) && !TextUtils.isEmpty(selectedLang)) {
            selectedLang = preferences.getString(R.string.pref_key__language_code, "");
            Locale loc = new Locale(selectedLang);
            if (selectedLang != null && selectedLang.equals("zh-rTW")) {
                loc = Locale.TRADITIONAL_CHINESE;
            } else if (selectedLang != null && selectedLang.equals("zh-rCN")) {
                loc = Locale.SIMPLIFIED_CHINESE;
            }
            Locale.setDefault(loc);
            Configuration config = new Configuration();
            config.locale = loc;
            activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        }
    }

    /**
     * Renders the view onto a black ARGB_4444 bitmap of the given size and sets it as the system
     * wallpaper. The view must already be able to draw itself at that size. The bitmap is recycled
     * only when setBitmap succeeds; failures are printed and swallowed.
     */
    public static void saveWallpaperFromView(View v, Context context, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);
        c.drawColor(Color.BLACK);
        v.draw(c);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

        try {
            wallpaperManager.setBitmap(b);
            b.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts density-independent units to pixels after adding the zoom offset. At 480 dpi the
     * factor is 480/160 = 3, so 10dp with zoom 2 gives 3 * 12 = 36px.
     */
    public static float dpToPixels(Context context, float unscaledDp, float zoom) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (dm.densityDpi / 160f) * (unscaledDp + zoom);
    }


    /**
     * A click listener that does nothing. Setting it makes the view clickable, so it consumes taps
     * that would otherwise reach views beneath it.
     */
    public static class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    public static void setNoOpClickListener(View view){
        view.setOnClickListener(new LauncherUtils.NoOpClickListener());
    }


    /**
     * Resolves an icon in three steps: the current icon pack's drawable for this package and
     * activity, then the activity's own icon through the PackageManager, then the platform default
     * icon. The default is used when anything throws, including a component that no longer
     * resolves. Callers may pass a null pm or resolveInfo, and they are looked up here.
     */
    public static Drawable loadAppIcon(Context context, String activityName, String packageName, PackageManager pm, ResolveInfo resolveInfo) {


        Drawable appIconDrawable;
        try {
            appIconDrawable = IconThemeManager.IconPack.findDrawable(context, packageName, activityName);
            if (appIconDrawable == null) {
                if (pm == null) {
                    pm = context.getPackageManager();
                }
                if (resolveInfo == null) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, activityName));
                    resolveInfo = pm.resolveActivity(intent, 0);
                }
                appIconDrawable = resolveInfo.activityInfo.loadIcon(pm);
            }
        } catch (Exception exception) {
            appIconDrawable = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
        return appIconDrawable;
    }

    /**
     * Rebuilds LauncherState.iconCache and iconLabels from scratch for every launcher activity,
     * then returns those not marked hidden in the database, sorted by label. Hidden apps still get
     * cache entries, so their icons and labels stay available. An activity that throws while
     * loading is skipped silently.
     */
    public static ArrayList<AppItem> loadLauncherApps() {

        long time = System.currentTimeMillis();
        final ArrayList<AppItem> launchableApps = new ArrayList<>();
        if (LauncherState.iconCache == null) {
            LauncherState.iconCache = new HashMap<>();
        } else {
            LauncherState.iconCache.clear();
        }
        if (LauncherState.iconLabels == null) {
            LauncherState.iconLabels = new HashMap<>();
        } else {
            LauncherState.iconLabels.clear();
        }

        final PackageManager pm = MyApplication.appContext.getPackageManager();
        final Intent launchableAppIntent = new Intent(Intent.ACTION_MAIN, null);
        launchableAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        final List<ResolveInfo> allPackages = pm.queryIntentActivities(launchableAppIntent, 0);
        final LauncherDatabase database = LauncherDatabase.getInstance();
        final HashSet<String> hiddenApps = database.getHiddenApps();
        for (ResolveInfo resolveInfo : allPackages) {

            try {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                String packageName = activityInfo.packageName;
                String activityName = activityInfo.name;
                String appLabel = activityInfo.loadLabel(pm).toString();
                // An empty label is replaced by a long run of late-alphabet letters. The collator
                // then places unlabeled apps toward the end of the sorted list instead of at the
                // front.
                if (appLabel.isEmpty()) {
                    appLabel = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }
                AppItem appInfo = new AppItem();
                appInfo.label = appLabel;
                appInfo.packageName = packageName;
                appInfo.activityName = activityName;
                LauncherState.iconCache.put(appInfo.key(), loadAppIcon(MyApplication.appContext, activityName, packageName, pm, resolveInfo));
                LauncherState.iconLabels.put(appInfo.key(), appLabel);
                if (hiddenApps == null || !hiddenApps.contains(activityName + "##" + packageName)) {
                    launchableApps.add(appInfo);
                }
            } catch (Exception exception) {
            }
        }
        Collections.sort(launchableApps, LauncherUtils.appNameComparator);

        return launchableApps;
    }

    /**
     * Orders items by label with a Collator for the default locale, so accents and case follow
     * local rules rather than raw char order. It uses raw Comparator typing and casts, so any
     * non-AppItem element throws ClassCastException.
     */
    public static final Comparator<AppItem> appNameComparator = new Comparator() {
        public final Collator collator = Collator.getInstance();

        @Override
        public int compare(Object l, Object r) {
            AppItem a = (AppItem) l;
            AppItem b = (AppItem) r;
            return collator.compare(a.label, b.label);
        }
    };

    /**
     * Same ordering as appNameComparator, with its own Collator instance.
     */
    public static final Comparator<AppItem> itemNameComparator = new Comparator() {
        public final Collator collator = Collator.getInstance();

        @Override
        public int compare(Object l, Object r) {
            AppItem a = (AppItem) l;
            AppItem b = (AppItem) r;
            return collator.compare(a.label, b.label);
        }
    };

    /**
     * Builds a full-screen, click-absorbing loading panel with a spinner and a label. Unlike the
     * other helpers, the colors here go straight to Color.parseColor, so callers must include the
     * leading '#'. The spinner is kWidth/6 square and lifted kWidth/12 above center. The text is
     * pushed kWidth/12 plus textHeight below center, so the two do not overlap.
     */
    public static RelativeLayout createLoadingView(Context context, int kWidth, int textHeight, String label,
                                                   String backgroundColor, String textColor) {

        RelativeLayout layoutLoading = new RelativeLayout(context);
        RelativeLayout.LayoutParams paramsLayoutLoading = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutLoading.setLayoutParams(paramsLayoutLoading);
        layoutLoading.setBackgroundColor(Color.parseColor(backgroundColor));
        layoutLoading.setClickable(true);

        ProgressBar progressBar = new ProgressBar(context);
        RelativeLayout.LayoutParams paramsProgressbar = new RelativeLayout.LayoutParams(kWidth / 6, kWidth / 6);
        paramsProgressbar.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(textColor), android.graphics.PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(paramsProgressbar);
        progressBar.setY(-kWidth / 12);
        layoutLoading.addView(progressBar);

        // text view for loading
        TextView loadingText = new TextView(context);
        RelativeLayout.LayoutParams paramsLoadingText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsLoadingText.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingText.setLayoutParams(paramsLoadingText);
        loadingText.setText(label);
        loadingText.setTextColor(Color.parseColor(textColor));
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setTextSize(16);
        loadingText.setY((kWidth / 12) + textHeight);
        layoutLoading.addView(loadingText);

        return layoutLoading;
    }

    /**
     * Formats the current moment with the caller's SimpleDateFormat pattern in the default locale.
     * An invalid pattern throws IllegalArgumentException.
     */
    public static String formatCurrentDate(String format) {
        final Date date = Calendar.getInstance().getTime();
        final SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date.getTime());
    }

    /**
     * Returns the abbreviated weekday name offset days from today in the default locale. For
     * example, 0 gives today and 1 gives tomorrow; Calendar rolls over month and year ends.
     */
    public static String getWeekdayName(int offset) {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        final SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    /**
     * Builds one home-screen icon view from an IconConfig: a FolderViewBuilder when tag is 1,
     * otherwise a FolderIconView2. It is positioned by the config's offsets and extra layout
     * rules, tagged with the app's identity when appInfo is present, and registered with the
     * launcher's widget refresher.
     */
    public static RelativeLayout createAppView(Context context, Activity activity, AppInfo appInfo, IconConfig config, int tag, Preferences prefs) {
        LauncherView view;

        if (tag == 1) {
            view = new FolderViewBuilder(context, appInfo, config);
        } else {
            view = new FolderIconView2(context, appInfo, config);
        }
        view.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(config.iconWidth, config.iconHeight);
        view.setLayoutParams(params);
        view.setX(config.offsetX);
        view.setY(config.offsetY);
        // Rules are added after setLayoutParams, which still works because the view holds this
        // same params object and reads it at layout time.
        if (config.rules != null) {
            for (int i = 0; i < config.rules.length; i++) {
                params.addRule(config.rules[i]);
            }
        }
        if (appInfo != null) {
            LauncherUtils.setItemTags(view,
                    appInfo.appName, appInfo.packageName, appInfo.activityName,
                    appInfo.position, appInfo.type, appInfo.folderId,
                    appInfo.folderItems, config);
        }
        // Tap handling is attached only when showBadge is set, and long-press only when editMode
        // is set. Each gets its own IconClickListener.
        if (config.showBadge) {
            view.setOnClickListener(new IconClickListener(context, activity, prefs));
        }
        if (config.editMode) {
            view.setOnLongClickListener(new IconClickListener(context, activity, prefs));
        }

        // The refresher's list is created lazily, and every view built here is appended to it.
        // Without a refresher the view is simply not tracked.
        ColorRegistry refresher = Launcher.widgetRefresher;
        if (refresher != null) {
            if (refresher.views == null) {
                refresher.views = new ArrayList<>();
            }
            refresher.views.add(view);
        }
        return view;
    }

    /**
     * nextInt(6) yields 0 to 5, so the result is value plus 3 to 8. A new Random is built on every
     * call.
     */
    public static int randomLarger(int value) {
        Random r = new Random();
        int i1 = r.nextInt(6) + 3;
        return value + i1;
    }

    /**
     * Subtracts 2 to 7 from value, using nextInt(6) + 2.
     */
    public static int randomSmaller(int value) {
        Random r = new Random();
        int i1 = r.nextInt(6) + 2;
        return value - i1;
    }

    /**
     * Maps a stored transformer id from 1 to 8 to a new page transformer instance. Any other id
     * returns null, which callers treat as the pager's default sliding.
     */
    public static ViewPager.PageTransformer getPageTransformer(final int transformerId) {


        switch (transformerId) {
            case 1:
                return new ClampedScalePageTransformer();

            case 2:
                return new ZoomPivotPageTransformer();

            case 3:
                return new FadeScalePageTransformer();

            case 4:
                return new ScaleVisibilityPageTransformer();

            case 5:
                return new RotateYPageTransformer();

            case 6:
                return new RotateXPageTransformer();

            case 7:
                return new FlipPageTransformer();

            case 8:
                return new CubePageTransformer();

            default:
                return null;
        }

    }

    /**
     * Integer arithmetic multiplies before dividing. For paddingH 27 that is 27 * 9 = 243, and 243
     * / 5 = 48, giving 80.
     */
    public static int computeSpacing(int paddingH) {
        return 32 + paddingH * 9 / 5;
    }

    /**
     * Returns 0 to v-1. java.util.Random throws IllegalArgumentException when v is zero or
     * negative.
     */
    public static int randomInt(int v) {
        int nextInt = new Random().nextInt(v);
        return nextInt;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. When the resource is absent,
     * the height is 0 rather than an exception.
     */
    public static int getStatusBarHeight(final Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Reports true only for WIFI_STATE_ENABLED, so enabling, disabling and unknown states all
     * count as off. A missing service or any exception also yields false.
     */
    public static boolean isWifiEnabled(Context context){
        WifiManager wifiManager;
        try {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            if (WifiManager.WIFI_STATE_ENABLED == wifiManager.getWifiState())
                return true;
            else
                return false;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Hides the system soft keyboard using the focused view's window token, or a throwaway view's
     * when nothing has focus, so there is no null dereference. From Nougat on, it also builds a
     * CustomKeyboard for the qwerty layout and hides it if that reports itself visible.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        if(isNougatOrLater()) {
            CustomKeyboard cKeyboard = new CustomKeyboard(activity, activity, R.xml.qwerty_layout);
            if (cKeyboard.isCustomKeyboardVisible()) {
                cKeyboard.hideCustomKeyboard();
            }
        }

    }

    /**
     * The same system-keyboard hiding as hideKeyboard, without touching the custom keyboard.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * Writes the launcher's default icon, font, theme and keyboard color settings. It then renders
     * style 7 as the wallpaper, sized to the real display plus the status bar. If any step of that
     * rendering throws, the catch block repeats the sizing and saves style 1 with a transparent
     * color instead.
     */
    public static void applyDefaultSettings(Context context, Activity activity, BaseScreen baseScreen,Preferences preferences){
        preferences.putInt(R.string.pref_key__icon_base_width_per, 15);
        preferences.putInt(R.string.pref_key__icon_base_height_per, 20);
        preferences.putString(R.string.pref_key__icon_shape_color, null);
        preferences.putInt(R.string.pref_key__icon_shape_width_per, 100);
        preferences.putInt(R.string.pref_key__icon_shape_height_per, 100);
        preferences.putInt(R.string.pref_key__icon_image_width_per, 55);
        preferences.putInt(R.string.pref_key__icon_image_height_per, 55);
        preferences.putInt(R.string.pref_key__icon_folder_size_per, 100);
        preferences.putInt(R.string.pref_key__icon_shape_number, 2);
        preferences.putString(R.string.pref_key__icon_shape_color, "01fdd7");
        preferences.putString(R.string.pref_key__icon_pack_name,"com.alvaria.latestlauncher");
        preferences.putString(R.string.pref_key__font_color,"FFFFFF");
        preferences.putInt(R.string.pref_key__font_size, 0);
        preferences.putString(R.string.pref_key__font_name, "fonts/FjallaOne-Regular.ttf");
        preferences.putString(R.string.pref_key__theme_color,"01fdd7");
        preferences.setIconStyle(7);
        preferences.setBackgroundAlpha(-1);

        KeyboardFactoryUpdateThemeColor.updateKeyboard(preferences.getKeyboardNumber(),"01fdd7");

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

            int mHeight = metrics.heightPixels;
            int mWidth = metrics.widthPixels;

            // Integer division makes this 0 on a portrait screen and at least 1 in landscape. For
            // 1080x2340 with a 63px status bar, the wallpaper is 1080x2403. For 2340x1080 the
            // ratio is 2, giving 2466x1143.
            int screenRatio = metrics.widthPixels /metrics.heightPixels;


            int wallWidth = mWidth+LauncherUtils.getStatusBarHeight(context)*screenRatio;
            int wallHeight = mHeight+ LauncherUtils.getStatusBarHeight(context);

            View wallpaperView = CropFileUtils.createView(7, context, wallWidth,
                    wallHeight, "01fdd7", Color.WHITE, false);
            wallpaperView.setLayoutParams(new RelativeLayout.LayoutParams(wallWidth, wallHeight));
            wallpaperView.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.saveWallpaperFromView(wallpaperView, context, wallWidth, wallHeight);
        }
        catch (Exception e){
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

            int mHeight = metrics.heightPixels;
            int mWidth = metrics.widthPixels;

            int screenRatio = metrics.widthPixels /metrics.heightPixels;

            int wallWidth = mWidth+LauncherUtils.getStatusBarHeight(context)*screenRatio;
            int wallHeight = mHeight+ LauncherUtils.getStatusBarHeight(context);

            View wallpaperView = CropFileUtils.createView(1, context, wallWidth,
                    wallHeight, "01fdd7", Color.TRANSPARENT, false);
            wallpaperView.setLayoutParams(new RelativeLayout.LayoutParams(wallWidth, wallHeight));
            wallpaperView.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.saveWallpaperFromView(wallpaperView, context, wallWidth, wallHeight);

        }
    }

    /**
     * Reports charging when the sticky battery broadcast shows USB or AC power, or a charging
     * status. Other power sources count only through the status. registerReceiver with a null
     * receiver just returns the last broadcast, and if none exists both values default to 0,
     * giving false.
     */
    public static boolean isCharging(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : 0;
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
        int plugged = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : 0;
        boolean usbCharge = plugged == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = plugged == BatteryManager.BATTERY_PLUGGED_AC;
        if(usbCharge || acCharge){
            return true;
        }
        else return isCharging;
    }

    /**
     * Nougat is the cut-off hideKeyboard uses to also hide the custom keyboard.
     */
    public static  boolean isNougatOrLater(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Reads the mobile data switch by calling the connectivity manager's hidden
     * getMobileDataEnabled method through reflection. Any failure, including the method being
     * missing or blocked on newer platforms, leaves the result false.
     */
    public static boolean isMobileDataEnabled(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean mobileDataEnabled = false; // Assume disabled
        Class cmClass = null;
        try {
            cmClass = Class.forName(cm.getClass().getName());

            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean)method.invoke(cm);
        } catch (Exception e) {
            // Some problem accessible private API
        }
        return mobileDataEnabled;
    }

    /**
     * Counts the device as connected whenever an active network exists at all, without checking
     * that it has internet access. Any exception returns false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = null;
        try {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo() != null;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Launches an app unless its "class##package" key is locked. A locked app gets a LockFragment
     * with action "launch" and the label, package and class as arguments, after the status bar is
     * restyled. Otherwise the main pager, when given, is made visible before the launch. The
     * activity must be the Launcher, whose preferences receive the recent-apps update.
     */
    public static void launchApp(Context context, Activity activity,
                                 ThemeInfo appInfo, CustomViewPager mainPager) {

        final Launcher launcher = (Launcher) activity;
        final Preferences preferences = launcher.preferences;

        HashSet<String> lockedApps = LauncherState.lockedApps;

        if(LauncherState.lockedApps !=null && LauncherState.lockedApps.size()>0){
            if(lockedApps.contains(appInfo.className+"##"+appInfo.packageName)){
                Fragment fragment = new LockFragment();
                Bundle args = new Bundle();
                args.putString("appName", appInfo.label);
                args.putString("pkgName", appInfo.packageName);
                args.putString("activityName", appInfo.className);
                args.putString("action","launch");
                fragment.setArguments(args);
                launcher.applyStatusBarStyle();
                LauncherUtils.showFragment(context, fragment);
            }
            else{
                if(mainPager != null)mainPager.setVisibility(View.VISIBLE);
                launchAndRecord(context, appInfo, preferences);
            }
        }
        else {
            if(mainPager != null)mainPager.setVisibility(View.VISIBLE);
            launchAndRecord(context, appInfo, preferences);
        }

    }

    /**
     * Tries to start the exact launcher activity first. If that throws, it falls back to the
     * package's default launch intent, and a null intent there is caught as a failure. Only a
     * successful start updates the recents: the list is rewritten when class, package and label
     * are all non-blank and enabled is false. The recents-changed flag is raised after any
     * successful start, whether or not the list was rewritten.
     */
    public static void launchAndRecord(Context context,
                                        ThemeInfo appInfo, Preferences preferences) {

        boolean launched = false;
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(appInfo.packageName, appInfo.className));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            launched = true;
        } catch (Exception e) {
            try {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appInfo.packageName);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
                launched = true;
            } catch (Exception x) {
            }
        }

        if (launched) {
            if (appInfo.className != null && !appInfo.className.isEmpty() && !appInfo.className.trim().equals("") &&
                    appInfo.packageName != null && !appInfo.packageName.isEmpty() && !appInfo.packageName.trim().equals("") &&
                    appInfo.label != null && !appInfo.label.isEmpty() && !appInfo.label.trim().equals("") && !appInfo.enabled) {
                String appName = appInfo.label;
                String pkgName = appInfo.packageName;
                String activityName = appInfo.className;
                String recentApps = preferences.getRecentApps();
                StringBuilder sb = new StringBuilder();
                String temp;
                // Entries are "label##package##activity//", with the new label Base64-encoded.
                // Base64.DEFAULT adds line breaks for labels longer than 57 bytes.
                temp = new String(Base64.encode(appName.getBytes(), Base64.DEFAULT));
                BuilderAppender.appendAll(sb, temp, "##", pkgName, "##");
                sb.append(activityName);
                sb.append("//");
                int count=1;
                if(recentApps != null) {
                    // Older entries are copied as stored, after the new one, and only when both
                    // their package and their activity differ from the launched app's. For
                    // example, launching p1/c1 over "A##p1##c1//B##p2##c2//" keeps only B. count
                    // allows 7 older entries, so the list holds at most 8. Malformed entries
                    // without three non-blank fields are dropped.
                    for (String val : recentApps.split("//")) {
                        String[] tokens = val.split("##");
                        if (tokens.length == 3 && tokens[2] != null && !tokens[2].isEmpty() && !tokens[2].trim().equals("") &&
                                tokens[1] != null && !tokens[1].isEmpty() && !tokens[1].trim().equals("") &&
                                tokens[0] != null && !tokens[0].isEmpty() && !tokens[0].trim().equals("")) {
                            String m_appName = tokens[0];
                            String m_pkgName = tokens[1];
                            String m_activityName = tokens[2];
                            if (!pkgName.equals(m_pkgName)
                                    && !m_activityName.equals(activityName)) {
                                if (count <= 7) {
                                    BuilderAppender.appendAll(sb, m_appName, "##", m_pkgName, "##");
                                    sb.append(m_activityName);
                                    sb.append("//");
                                    count++;
                                }
                            }
                        }
                    }
                }
                Log.d("recent apps, update", sb.toString());
                preferences.setRecentApps(sb.toString());
            }
            preferences.setRecentsChanged(true);
        }
    }

    /**
     * Launches a component given by package and activity name through launchAndRecord. It skips
     * the lock check, and the ThemeInfo it builds sets only the package and class name.
     */
    public static void openActivity(Activity activity, String pkgName, String activityName, Preferences preferences) {
        ThemeInfo appInfo = new ThemeInfo();
        appInfo.packageName = pkgName;
        appInfo.className = activityName;
        launchAndRecord(activity, appInfo, preferences);
    }

    /**
     * The icon style is ignored; every style gets the theme color from the shared Preferences
     * instance.
     */
    public static String defaultWidgetColor(int iconStyle) {
        return Preferences.instance.getThemeColor();
    }

    /**
     * Returns the style unchanged, so the widget style always matches the icon style.
     */
    public static int defaultWidgetStyle(int iconStyle) {
        return iconStyle;
    }
}
