/*
 * Builds the password recovery screen entirely in code and saves a numeric answer to a recovery
 * question. onCreateView reads the host Launcher's preferences, picks colours for the dark or
 * light theme and tints the system bars. It then stacks a header, the question area and a Done
 * button in one vertical root. The Done listener reads the fields set in onCreateView, so it only
 * works once the view has been created. A saved answer also sets the lock flags, turns app lock on
 * and makes two popTopFragment calls. Back pops one level and Home pops all of them.
 */
package app.lock2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.launcher.pages.BaseFragment;
import app.drawing.IntMath;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.lock.StatusBarUtil;
import util.ToastHelper;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

public class SecurityAnswerFragment extends BaseFragment {
    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    /**
     * These are set in onCreateView from the display width. For example, a 1080 px wide screen
     * gives a padding of 1080 / 30 = 36 px.
     */
    public int screenWidth, screenHeight, padding;
    public Typeface typeface;
    public EditText answerField;
    public ResourceProvider translator;
    public Preferences settings;
    /**
     * Holds the value of settings.getFontSize(). It is passed as the third argument of every
     * styleText call here.
     */
    public int accentColor;
    /**
     * Six-digit hex strings without the '#'. Every use adds "#" before Color.parseColor or passes
     * the "#" separately.
     */
    public String backgroundHex, textHex, dividerHex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*
     *
     * onCreateView()
     *
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        // The cast requires the host activity to be a Launcher. Any other host throws
        // ClassCastException here, before any view is built.
        launcher = (Launcher) activity;
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
        settings = launcher.preferences;
        this.translator = launcher.launcherHelper;
        this.typeface = settings.getTypeface();
        accentColor = settings.getFontSize();

        // The language is applied before any view or translated string is created below.
        LauncherUtils.applyLanguage(activity, settings);

        // Dark theme uses a black background, white text and a dark grey divider. Light theme uses
        // white, black and a light grey divider.
        if (settings.isDarkTheme()) {
            backgroundHex = "000000";
            textHex = "FFFFFF";
            dividerHex = "282828";
        } else {
            backgroundHex = "FFFFFF";
            textHex = "000000";
            dividerHex = "E8E8E8";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The current decor flags are read and OR'ed, so flags set elsewhere are kept. The
            // light-bar flags are added only in light theme, which gives dark icons on the white
            // bars. The navigation flag needs API 26.
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!settings.isDarkTheme()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= 26) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            Window window = activity.getWindow();
            StatusBarUtil.applyStatusBarColor(new StringBuilder().append("#"), backgroundHex, window);
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundHex));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundHex));
            StatusBarUtil.applyStatusBarColor(new StringBuilder().append("#"), backgroundHex, window);
        }

        padding = screenWidth / 30;

        // Root layout
        LinearLayout root = new LinearLayout(
                context
        );
        root.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#" + backgroundHex));
        // Giving the root a click listener makes it clickable, so taps on empty space are consumed
        // by this screen.
        root.setOnClickListener(new LauncherUtils.NoOpClickListener());

        // App header section
        LinearLayout appHeader = new LinearLayout(
                context
        );
        // The header takes 22% of the screen height, for example 2000 × 22 / 100 = 440 px.
        appHeader.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (screenHeight * 22) / 100
        ));
        appHeader.setOrientation(LinearLayout.VERTICAL);
        appHeader.setGravity(Gravity.CENTER);
        appHeader.setBackgroundColor(Color.TRANSPARENT);

        // On a 1080 px wide screen, the icon is 216 px square and iconPadding is 12 px. The icon's
        // inner padding is then 12 / 3 = 4 px on each side.
        int iconSize = screenWidth / 5;
        int iconPadding = screenWidth / 90;

        // App icon section
        RelativeLayout iconWrapper = new RelativeLayout(
                context
        );
        iconWrapper.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        appHeader.addView(iconWrapper);

        // App icon
        ImageView appIcon = new ImageView(
                context
        );
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        appIcon.setLayoutParams(iconLayoutParams);
        // The rule is added to the params object the icon already holds, so centring still applies
        // at layout time.
        iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        appIcon.setPadding(
                iconPadding / 3,
                iconPadding / 3,
                iconPadding / 3,
                iconPadding / 3
        );
        appIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher_round));
        iconWrapper.addView(appIcon);

        // The styling is applied to the wrapper, not to the ImageView, so it sits around the icon.
        // Its last argument scales with the width, for example 1080 / 100 = 10.
        LauncherUtils.setOvalBackground(iconWrapper, "00000000", textHex, screenWidth / 100);

        // App name
        TextView appName = new TextView(
                context
        );
        RelativeLayout.LayoutParams appNameParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        appName.setLayoutParams(appNameParams);
        appNameParams.setMargins(0, iconPadding * 3, 0, 0);
        appName.setText(R.string.app_name);
        LauncherUtils.styleText(appName, 18, accentColor, textHex, typeface, Typeface.NORMAL);
        appHeader.addView(appName);
        root.addView(appHeader);

        // Password section
        LinearLayout passwordSection = new LinearLayout(
                context
        );
        passwordSection.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        passwordSection.setOrientation(LinearLayout.VERTICAL);
        passwordSection.setBackgroundColor(Color.TRANSPARENT);

        // Divider
        RelativeLayout divider = new RelativeLayout(
                context
        );
        int dividerPadding = screenWidth / 30;
        // The divider is one pixel high and spans the section width.
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                1
        );
        divider.setLayoutParams(dividerParams);
        divider.setPadding(0, dividerPadding, 0, dividerPadding);
        divider.setBackgroundColor(Color.parseColor("#" + dividerHex));
        passwordSection.addView(divider);

        // Header title
        TextView headerTitle = new TextView(
                context
        );
        // The title spans the full screen width and centres its text. Its left padding and its top
        // gap of screenWidth / 15 (72 px at 1080) offset it from the divider.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                screenWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        headerTitle.setPadding(padding, screenWidth / 15, 0, padding);
        headerTitle.setGravity(Gravity.CENTER);
        headerTitle.setText(translator.getString(R.string.password_recovery));
        headerTitle.setLayoutParams(titleParams);
        passwordSection.addView(headerTitle);
        LauncherUtils.styleText(headerTitle, 18, accentColor, textHex, typeface, Typeface.NORMAL);

        // Question label
        TextView questionLabel = new TextView(
                context
        );
        // The label is 2 × padding narrower than the screen, for example 1080 - 72 = 1008 px.
        LinearLayout.LayoutParams questionLabelParams = new LinearLayout.LayoutParams(
                screenWidth - padding * 2,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        questionLabel.setPadding(padding / 2, padding, padding, padding);
        questionLabel.setText(translator.getString(R.string.lucky_number));
        questionLabel.setLayoutParams(questionLabelParams);
        passwordSection.addView(questionLabel);
        LauncherUtils.styleText(questionLabel, 14, accentColor, textHex, typeface, Typeface.NORMAL);

        // Answer field
        answerField = new EditText(
                context
        );
        // The field is 3 × padding narrower than the screen (972 px at 1080), with margins of 54
        // px on the left and 36 px on the right. TYPE_CLASS_NUMBER brings up a numeric keyboard
        // for the answer.
        LinearLayout.LayoutParams answerFieldParams = new LinearLayout.LayoutParams(
                screenWidth - padding * 3,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        answerFieldParams.setMargins(padding * 3 / 2, 0, padding, 0);
        answerField.setLayoutParams(answerFieldParams);
        answerField.setHint(R.string.writeAnswerHint);
        answerField.setInputType(InputType.TYPE_CLASS_NUMBER);
        answerField.setHintTextColor(Color.parseColor("#808080"));
        passwordSection.addView(answerField);

        // Style answer field and its border
        LauncherUtils.styleText(answerField, 14, accentColor, textHex, typeface, Typeface.NORMAL);
        // A 2 px rounded outline in the text colour replaces the default background, so it follows
        // the theme.
        GradientDrawable fieldShape = new GradientDrawable();
        fieldShape.setStroke(2, Color.parseColor("#" + textHex));
        fieldShape.setShape(GradientDrawable.RECTANGLE);
        fieldShape.setCornerRadius(5);
        answerField.setBackgroundDrawable(fieldShape);

        // Hint text
        TextView hintText = new TextView(
                context
        );
        // questionLabelParams is the same object the question label already holds. These margins
        // therefore apply to both the label and the hint.
        questionLabelParams.setMargins(padding, 0, padding, 0);
        hintText.setPadding(padding / 2, padding, 0, padding);
        hintText.setText(translator.getString(R.string.plsProvideAnswer));
        hintText.setLayoutParams(questionLabelParams);
        passwordSection.addView(hintText);
        LauncherUtils.styleText(hintText, 12, accentColor, textHex, typeface, Typeface.NORMAL);
        // The hint is capped at two lines so that long translations can't push the button section
        // down.
        hintText.setMaxLines(2);
        root.addView(passwordSection);

        // Bottom button section
        LinearLayout bottomSection = new LinearLayout(
                context
        );
        // The width comes from IntMath.scaleOffset applied to the padding and screen width. With
        // right gravity, the Done button sits at the end of this row.
        LinearLayout.LayoutParams bottomSectionParams = new LinearLayout.LayoutParams(
                IntMath.scaleOffset(padding, 3, 2, screenWidth),
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        bottomSectionParams.setMargins(0, padding, 0, 0);
        bottomSection.setLayoutParams(bottomSectionParams);
        bottomSection.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        root.addView(bottomSection);

        // Done button
        TextView doneButton = new TextView(
                context
        );
        doneButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        GradientDrawable doneShape = new GradientDrawable();
        doneShape.setStroke(2, Color.parseColor("#" + textHex));
        doneShape.setShape(GradientDrawable.RECTANGLE);
        doneShape.setCornerRadius(5);

        // The button is limited to one line and ellipsized at the end, so a long label is cut off
        // instead of wrapping.
        doneButton.setEllipsize(TextUtils.TruncateAt.END);
        doneButton.setPadding(padding * 3, padding, padding * 3, padding);
        doneButton.setText(R.string.done);
        doneButton.setMaxLines(1);
        doneButton.setGravity(Gravity.END);
        bottomSection.addView(doneButton);
        doneButton.setBackgroundDrawable(doneShape);
        LauncherUtils.styleText(doneButton, 14, accentColor, textHex, typeface, Typeface.NORMAL);

        // Done button click listener
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected. In that case a toast repeats the prompt and
                // nothing is stored.
                if (answerField.getText().toString().equals("")) {
                    ToastHelper.show(translator, R.string.plsProvideAnswer, context, 1);
                } else {
                    // The answer is stored exactly as typed. The done, first-time and app-lock
                    // flags are all written before the fragments are popped, so they are already
                    // saved when the screen closes.
                    settings.putString(R.string.pref_key__saved_security_answer, answerField.getText().toString());
                    ToastHelper.show(translator, R.string.savedSuccessfully, context, 1);
                    settings.putBoolean(R.string.pref_key__is_app_lock_done, true);
                    settings.putBoolean(R.string.pref_key__is_first_time_initialize, true);
                    settings.setAppLockEnabled(true);
                    // Two popTopFragment calls follow a successful save.
                    LauncherUtils.popTopFragment(launcher);
                    LauncherUtils.popTopFragment(launcher);
                }
            }
        });

        return root;
    }
    /*
     *
     *  onBackPressed()
     *
     * */
    @Override
    public boolean onBackPressed() {
        // Back makes only one pop, unlike Done, and returns true so the press counts as handled
        // here.
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    /*
     *
     *  onHomePressed()
     *
     * */
    @Override
    public boolean onHomePressed() {
        // Home calls popAllFragments and returns true to mark the press as handled.
        LauncherUtils.popAllFragments(launcher);
        return true;
    }
}
