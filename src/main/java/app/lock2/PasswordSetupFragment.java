/*
 * Runs a full-screen launcher page where the user picks a four-digit password by typing it twice
 * on an on-screen keypad. onCreateView reads theme, font and language settings from the hosting
 * Launcher, colors the system bars, and builds a header, a row of four digit slots and a 4x3
 * keypad in code. Each digit key calls the static enterDigit, which fills the next slot and, once
 * four are filled, either stores the first entry or compares the second with it. The digit
 * strings, the slot views, savedPassword and the confirming flag are shared state kept in step by
 * enterDigit and clearDigits. On a match the password is saved to Preferences and
 * SecurityAnswerFragment is shown.
 */
package app.lock2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;
import app.icons.LauncherUtils.NoOpClickListener;
import app.icons.Preferences;
import app.icons.ResourceProvider;

import app.launcher.pages.BaseFragment;

import app.allapps.TextColorHelper;

import app.lock.StatusBarUtil;

import app.hiddenapps.ColorBuilder;

import app.layout.LayoutHelper;

import util.ToastHelper;

import app.lock.TextMatcher;

public class PasswordSetupFragment extends BaseFragment {
    public Context context;
    /**
     * Pixel sizes derived from the display in onCreateView; createKey reads buttonPadding, so
     * onCreateView must set it before any key is built.
     */
    public int screenWidth, screenHeight, dotSize, topMargin, dotMargin, buttonWidth, buttonHeight, buttonPadding;
    /**
     * Colors are six-digit hex strings without '#', which is added at each use; digit1 to digit4
     * hold the typed digits and start empty so their concatenation is well defined.
     */
    public String backgroundColor, foregroundColor, accentColor, savedPassword, digit1 = "", digit2 = "", digit3 = "", digit4 = "";
    /**
     * True while the first four-digit entry is being collected; enterDigit sets it to false once
     * that entry is stored in savedPassword.
     */
    public boolean confirming;
    public TextView digit1View, digit2View, digit3View, digit4View, promptView;
    public Typeface typeface;
    /**
     * Filled from settings.getFontSize() and passed on to every styleText call as it stands.
     */
    public int textColor;
    public Launcher launcher;
    public Preferences settings;
    public ResourceProvider strings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting in the first-entry state means the first complete entry is stored rather than
        // compared.
        confirming = true;
    }

    @Override
    public boolean onBackPressed() {
        // popTopFragment is called twice, and true is returned so the press counts as handled; the
        // keypad's Back key calls this same method.
        LauncherUtils.popTopFragment(launcher);
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    @Override
    public boolean onHomePressed() {
        // Home clears the launcher's whole fragment stack rather than just this page.
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getContext();
        Activity activity = getActivity();
        launcher = (Launcher) activity;

        // For a 1080x1920 display this gives buttonPadding 1080/60 = 18.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        buttonPadding = screenWidth / 60;

        settings = launcher.preferences;
        strings = launcher.launcherHelper;

        accentColor = settings.getThemeColor();
        typeface = settings.getTypeface();
        textColor = settings.getFontSize();

        // The language is applied before any string is read through strings, so the prompt and key
        // labels below use it.
        LauncherUtils.applyLanguage(activity, settings);

        // Background and foreground swap with the theme; both feed the window bars and every
        // styled view.
        if (settings.isDarkTheme()) {
            backgroundColor = "000000";
            foregroundColor = "FFFFFF";
        } else {
            backgroundColor = "FFFFFF";
            foregroundColor = "000000";
        }

        // From Android M the status bar can use dark icons; the light flags are added only for the
        // light theme, and the navigation bar flag needs O. Existing visibility flags are kept by
        // OR-ing into them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!settings.isDarkTheme()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            StatusBarUtil.applyStatusBarColor(new StringBuilder().append("#"), backgroundColor, window);
        }

        // With a 1080x1920 display: dotMargin 36, topMargin 108, dotSize 180, buttonWidth 270 and
        // buttonHeight 240.
        dotMargin = screenWidth / 30;
        topMargin = screenWidth / 10;
        dotSize = screenWidth / 6;
        buttonWidth = screenWidth / 4;
        buttonHeight = screenHeight / 8;

        RelativeLayout main_layout = new RelativeLayout(context);
        main_layout.setBackgroundColor(Color.parseColor(ColorBuilder.build(-1, -1, main_layout, "#").append(backgroundColor).toString()));
        // Giving the root a click listener makes it clickable, so taps on empty space are consumed
        // here instead of reaching views behind this page.
        main_layout.setOnClickListener(new NoOpClickListener());

        LinearLayout layout = new LinearLayout(context);
        // The header column takes the upper half of the screen; the keypad below takes the lower
        // half.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenHeight / 2));
        layout.setLayoutParams(linearParams);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);

        int largeBoxSize = screenWidth / 5;
        RelativeLayout largeBox = new RelativeLayout(context);
        RelativeLayout.LayoutParams largeBoxParams = new RelativeLayout.LayoutParams(largeBoxSize, largeBoxSize);
        largeBox.setLayoutParams(largeBoxParams);
        layout.addView(largeBox);

        int spacing = screenWidth / 90;
        // For width 1080, spacing is 12 and padding 4, so the icon sits 4 pixels inside its
        // 216-pixel box.
        int padding = spacing / 3;              // Padding between edge and icon

        ImageView iconView = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(largeBoxSize, largeBoxSize);
        iconView.setLayoutParams(iconParams);


        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView.setPadding(padding, padding, padding, padding);

        iconView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher_round));
        largeBox.addView(iconView);
        // Draws an oval outline in the foreground color around the icon box, with a transparent
        // fill.
        LauncherUtils.setOvalBackground(largeBox, "00000000", foregroundColor, screenWidth / 100);

        TextView appNameView = new TextView(context);
        RelativeLayout.LayoutParams appNameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        appNameView.setLayoutParams(appNameParams);
        appNameParams.setMargins(0, spacing * 3, 0, 0);
        appNameView.setText(R.string.app_name);
        LauncherUtils.styleText(appNameView, 18, textColor, foregroundColor, typeface, 0);
        layout.addView(appNameView);

        promptView = new TextView(context);
        LinearLayout.LayoutParams promptViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        promptView.setLayoutParams(promptViewParams);
        promptView.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(promptView, 16, textColor, foregroundColor, typeface, Typeface.NORMAL);
        promptView.setPadding(10, spacing * 4, 10, 8);
        // Initial prompt for the first entry; enterDigit replaces it for the second.
        promptView.setText(strings.getString(R.string.setPassword));
        layout.addView(promptView);

        LinearLayout dotsLayout = new LinearLayout(getContext());
        // For width 1080 the slot row is 900 wide and 60 + 90 = 150 high, centered below the
        // prompt.
        LinearLayout.LayoutParams liparams = new LinearLayout.LayoutParams(screenWidth - dotSize, dotSize / 3 + dotSize / 2);
        liparams.setMargins(0, topMargin / 2, 0, 0);
        LayoutHelper.applyLayout(dotsLayout, liparams, Gravity.CENTER, LinearLayout.HORIZONTAL);
        LauncherUtils.setRoundedGroupBackground(dotsLayout, "00000000", foregroundColor, 2, 7);
        layout.addView(dotsLayout);

        // Every slot starts as "_"; enterDigit and clearDigits treat a slot whose view still
        // matches "_" as empty, so the text is the only record of which slots are filled.
        digit1View = new TextView(context);
        LinearLayout.LayoutParams digit1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        digit1View.setLayoutParams(digit1Params);
        digit1View.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(digit1View, 14, textColor, foregroundColor, typeface, Typeface.NORMAL);
        digit1View.setText("_");
        dotsLayout.addView(digit1View);

        digit2View = new TextView(context);
        LinearLayout.LayoutParams digit2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only slots 2 and 3 carry side margins, giving three equal gaps of dotMargin between the
        // four slots.
        digit2Params.setMargins(dotMargin, 0, dotMargin, 0);
        digit2View.setLayoutParams(digit2Params);
        digit2View.setGravity(Gravity.CENTER);
        TextColorHelper.appendAndSetColor(new StringBuilder().append("#"), accentColor, digit2View);
        LauncherUtils.styleText(digit2View, 14, textColor, foregroundColor, typeface, Typeface.NORMAL);
        digit2View.setText("_");
        dotsLayout.addView(digit2View);

        digit3View = new TextView(context);
        LinearLayout.LayoutParams digit3Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        digit3Params.setMargins(0, 0, dotMargin, 0);
        digit3View.setLayoutParams(digit3Params);
        digit3View.setGravity(Gravity.CENTER);
        TextColorHelper.appendAndSetColor(new StringBuilder().append("#"), accentColor, digit3View);
        LauncherUtils.styleText(digit3View, 14, textColor, foregroundColor, typeface, Typeface.NORMAL);
        digit3View.setText("_");
        dotsLayout.addView(digit3View);

        digit4View = new TextView(context);
        LinearLayout.LayoutParams digit4Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        digit4Params.setMargins(0, 0, 0, 0);
        digit4View.setLayoutParams(digit4Params);
        digit4View.setGravity(Gravity.CENTER);
        TextColorHelper.appendAndSetColor(new StringBuilder().append("#"), accentColor, digit4View);
        LauncherUtils.styleText(digit4View, 14, textColor, foregroundColor, typeface, Typeface.NORMAL);
        digit4View.setText("_");
        dotsLayout.addView(digit4View);

        // Half the screen; four rows of screenHeight / 8 fill it, e.g. 4 x 240 = 960 on a
        // 1920-pixel display.
        int keypadHeight = (screenHeight * 50) / 100;
        main_layout.addView(layout);
        RelativeLayout keypadContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams keypadParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keypadHeight);
        keypadContainer.setLayoutParams(keypadParams);
        // Pinned to the bottom of the root so it does not overlap the header column added at the
        // top.
        keypadParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        keypadContainer.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout keypadLayout = new LinearLayout(context);
        LinearLayout.LayoutParams keypadContentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        keypadLayout.setLayoutParams(keypadContentParams);
        keypadLayout.setBackgroundColor(Color.TRANSPARENT);
        keypadLayout.setOrientation(LinearLayout.VERTICAL);
        keypadContainer.addView(keypadLayout);

        LinearLayout row1 = new LinearLayout(getContext());
        LayoutHelper.applyLayout(row1, new LinearLayout.LayoutParams(screenWidth, buttonHeight), Gravity.CENTER, LinearLayout.HORIZONTAL);
        keypadLayout.addView(row1);

        // Each digit key passes this fragment into the static enterDigit together with its digit
        // as a string.
        LinearLayout btn1 = createKey(row1, "1", buttonWidth, buttonHeight);
        btn1.setOnClickListener((View.OnClickListener) p1 -> enterDigit(this, "1"));

        LinearLayout btn2 = createKey(row1, "2", buttonWidth, buttonHeight);
        btn2.setOnClickListener((View.OnClickListener) p1 -> enterDigit(this, "2"));

        LinearLayout btn3 = createKey(row1, "3", buttonWidth, buttonHeight);
        btn3.setOnClickListener((View.OnClickListener) p1 -> enterDigit(this, "3"));

        LinearLayout row2 = new LinearLayout(getContext());
        LayoutHelper.applyLayout(row2, new LinearLayout.LayoutParams(screenWidth, buttonHeight), Gravity.CENTER, LinearLayout.HORIZONTAL);
        keypadLayout.addView(row2);

        LinearLayout btn4 = createKey(row2, "4", buttonWidth, buttonHeight);
        btn4.setOnClickListener((View.OnClickListener) p1 -> enterDigit(this, "4"));

        LinearLayout btn5 = createKey(row2, "5", buttonWidth, buttonHeight);
        btn5.setOnClickListener((View.OnClickListener) p1 -> enterDigit(this, "5"));

        LinearLayout btn6 = createKey(row2, "6", buttonWidth, buttonHeight);
        btn6.setOnClickListener((View.OnClickListener) p1 -> enterDigit(this, "6"));

        LinearLayout row3 = new LinearLayout(getContext());
        LinearLayout.LayoutParams row3Params = new LinearLayout.LayoutParams(screenWidth, buttonHeight);
        row3.setLayoutParams(row3Params);
        row3.setOrientation(LinearLayout.HORIZONTAL);
        row3.setGravity(Gravity.CENTER);
        keypadLayout.addView(row3);

        LinearLayout btn7 = createKey(row3, "7", buttonWidth, buttonHeight);
        btn7.setOnClickListener((View.OnClickListener) p1 -> enterDigit(this, "7"));

        LinearLayout btn8 = createKey(row3, "8", buttonWidth, buttonHeight);
        btn8.setOnClickListener((View.OnClickListener) p1 -> enterDigit(this, "8"));

        LinearLayout btn9 = createKey(row3, "9", buttonWidth, buttonHeight);
        btn9.setOnClickListener((View.OnClickListener) p1 -> enterDigit(this, "9"));

        LinearLayout row4 = new LinearLayout(getContext());
        LinearLayout.LayoutParams row4Params = new LinearLayout.LayoutParams(screenWidth, buttonHeight);
        row4.setLayoutParams(row4Params);
        row4.setBackgroundColor(Color.TRANSPARENT);
        row4.setGravity(Gravity.CENTER);
        row4.setOrientation(LinearLayout.HORIZONTAL);
        keypadLayout.addView(row4);

        // The Back key behaves like the hardware back button, including its two pops.
        LinearLayout btnCancel = createKey(row4, strings.getString(R.string.back), buttonWidth, buttonHeight);
        btnCancel.setOnClickListener((View.OnClickListener) p1 -> onBackPressed());

        LinearLayout btn0 = createKey(row4, "0", buttonWidth, buttonHeight);
        btn0.setOnClickListener((View.OnClickListener) p1 -> enterDigit(this, "0"));

        // Clear removes only the most recently filled slot, not the whole entry.
        LinearLayout btnClear = createKey(row4, strings.getString(R.string.clr), buttonWidth, buttonHeight);
        btnClear.setOnClickListener((View.OnClickListener) p1 -> clearDigits());

        main_layout.addView(keypadContainer);

        return main_layout;
    }

    /**
     * Builds one key: a padded cell of the given size added to parent, holding a round label; the
     * cell is returned so the caller can attach the click listener to the whole cell.
     */
    public final LinearLayout createKey(LinearLayout parent, String text, int width, int height) {
        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(width, height);
        container.setLayoutParams(containerParams);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);

        parent.addView(container);

        TextView keyView = new TextView(context);
        // The label is a square 70% of the cell height, e.g. 168 pixels for a 240-pixel cell.
        LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams((height * 70) / 100, (height * 70) / 100);
        keyView.setLayoutParams(keyParams);
        keyView.setText(text);
        keyView.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(keyView, 18, textColor, foregroundColor, typeface, Typeface.NORMAL);
        keyView.setBackgroundColor(Color.parseColor("#" + accentColor));
        LauncherUtils.setOvalTextBackground(keyView, "00888888", foregroundColor, buttonPadding / 3);

        container.addView(keyView);
        return container;
    }

    /**
     * Fills the next empty slot. Once all four are filled, the first entry is kept
     * for confirmation; the second entry is compared with it and saved on a match.
     */
    public static void enterDigit(PasswordSetupFragment fragment, String digit) {
        // Slots are filled strictly left to right: the first slot still showing "_" takes the
        // digit and is masked with "*".
        if (TextMatcher.matches(fragment.digit1View, "_")) {
            fragment.digit1 = digit;
            fragment.digit1View.setText("*");
        } else if (TextMatcher.matches(fragment.digit2View, "_")) {
            fragment.digit2 = digit;
            fragment.digit2View.setText("*");
        } else if (TextMatcher.matches(fragment.digit3View, "_")) {
            fragment.digit3 = digit;
            fragment.digit3View.setText("*");
        } else if (TextMatcher.matches(fragment.digit4View, "_")) {
            fragment.digit4 = digit;
            fragment.digit4View.setText("*");
        }

        // Runs in the same call that fills the fourth slot, so an entry is handled as soon as its
        // last digit is typed and the slots are reset before another key can be pressed.
        if (!TextMatcher.matches(fragment.digit4View, "_")) {
            // For keys 1, 2, 3, 4 this gives "1234".
            String currentPassword = fragment.digit1 + fragment.digit2 + fragment.digit3 + fragment.digit4;
            // First pass: keep the entry, empty all four slots and switch the prompt to ask for it
            // again.
            if (fragment.confirming) {
                fragment.savedPassword = currentPassword;
                fragment.digit1 = "";
                fragment.digit2 = "";
                fragment.digit3 = "";
                fragment.digit4 = "";
                fragment.digit1View.setText("_");
                fragment.digit2View.setText("_");
                fragment.digit3View.setText("_");
                fragment.digit4View.setText("_");
                fragment.promptView.setText(fragment.strings.getString(R.string.enterAgain));
                // The prompt is restyled with "0000FF" as its color so the second step stands
                // apart from the first.
                LauncherUtils.styleText(fragment.promptView, 16, fragment.textColor, "0000FF", fragment.typeface, Typeface.NORMAL);
                fragment.confirming = false;
            } else {
                // savedPassword is set whenever confirming is false, so this comparison has a
                // value to work with. Example: first entry "1234", second "1235" fails; a later
                // "1234" succeeds.
                if (fragment.savedPassword.equals(currentPassword)) {
                    ToastHelper.show(fragment.strings, R.string.passSet, fragment.context, Toast.LENGTH_SHORT);
                    fragment.settings.setPassword(currentPassword);
                    // On a match the password goes to Preferences and the security-answer page is
                    // shown next.
                    LauncherUtils.showFragment(fragment.context, new SecurityAnswerFragment());
                } else {
                    // On a mismatch savedPassword and confirming are left as they are, so every
                    // retry is compared with the first entry; the slots are emptied and turned
                    // grey, and a toast reports the mismatch.
                    fragment.digit1 = "";
                    fragment.digit2 = "";
                    fragment.digit3 = "";
                    fragment.digit4 = "";
                    fragment.digit1View.setText("_");
                    fragment.digit2View.setText("_");
                    fragment.digit3View.setText("_");
                    fragment.digit4View.setText("_");
                    fragment.digit1View.setTextColor(Color.GRAY);
                    fragment.digit2View.setTextColor(Color.GRAY);
                    fragment.digit3View.setTextColor(Color.GRAY);
                    fragment.digit4View.setTextColor(Color.GRAY);
                    ToastHelper.show(fragment.strings, R.string.passDoesNotMatch, fragment.context, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Vibrates for 100 ms when the app-vibration preference is on, which it is by default; any
     * exception from the preference lookup or the vibrator is caught and its stack trace printed.
     */
    public static void vibrate2(PasswordSetupFragment fragment) {
        try {
            if (fragment.settings.getBoolean(R.string.pref_key__is_app_vib, true)) {
                ((Vibrator) fragment.context.getSystemService("vibrator")).vibrate(100L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans from the fourth slot back to the first and empties the last filled one, clearing both
     * its view and its digit; with all slots empty it does nothing.
     */
    private void clearDigits() {
        if (!TextMatcher.matches(digit4View, "_")) {
            digit4View.setText("_");
            digit4 = "";
        } else if (!TextMatcher.matches(digit3View, "_")) {
            digit3View.setText("_");
            digit3 = "";
        } else if (!TextMatcher.matches(digit2View, "_")) {
            digit2View.setText("_");
            digit2 = "";
        } else if (!TextMatcher.matches(digit1View, "_")) {
            digit1View.setText("_");
            digit1 = "";
        }
    }

}
