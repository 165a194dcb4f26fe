/*
 * Builds, entirely in code, a full-screen page where a user answers a numeric security question to
 * get back to the passcode screen. onCreateView reads display size, theme and font preferences
 * from the hosting Launcher and tints the system bars. It then stacks a header with a back button,
 * a logo block, the answer field, a hidden hint line and a Next button into one vertical layout.
 * Next compares the typed answer with the saved preference, ignoring case. On a match it swaps
 * this page for a new PasscodeFragment; on a mismatch it shows a toast and reveals the hint line.
 */
package app.lock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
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
import android.widget.Toast;

import app.launcher.pages.BaseFragment;
import app.hiddenapps.ColorBuilder;
import app.hiddenapps.LayoutStyler;
import app.hiddenapps.ViewSizer;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.ui.ButtonWord;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

/**
 * Every field is filled in onCreateView, so none of them is usable before the view has been
 * created.
 */
public class ResetPasswordFragment extends BaseFragment {

    public Context context;
    public Launcher launcher;
    public Activity activity;
    public ResourceProvider resources;
    public Preferences preferences;
    public Typeface typeface;
    /**
     * answerField and answerHintView are fields rather than locals because the Next and hint click
     * listeners read and change them after onCreateView returns.
     */
    public EditText answerField;
    public TextView answerHintView;
    public int textStyle;
    /**
     * Colours are six-digit hex strings without the leading '#'; each use prefixes '#' before
     * Color.parseColor.
     */
    public String accentColor, textColor, panelColor, backgroundColor;

    /**
     * These are static, so all instances share the values and each onCreateView overwrites them.
     */
    public static int spacingUnit = 0, screenWidth = 0, screenHeight = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        // The hosting activity must be a Launcher, because any other activity makes this cast
        // throw ClassCastException; the helper resources and preferences are taken from it next.
        launcher = (Launcher) activity;
        resources = launcher.launcherHelper;
        preferences = launcher.preferences;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // This is the base unit for margins and paddings: a 1080 px wide screen gives 18, so
        // textViewAnswer's left padding below comes to 54 px.
        spacingUnit = screenWidth / 60;
        typeface = preferences.getTypeface();
        textStyle = preferences.getFontSize();
        LauncherUtils.applyLanguage(activity,preferences);
        // Dark theme pairs a black background with white text and a light grey accent, while light
        // theme uses a white background, black text and accent, and a lighter grey panel colour
        // for the divider.
        if (preferences.isDarkTheme()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            accentColor = "D3D3D3";
            panelColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            accentColor = "000000";
            panelColor = "E8E8E8";
        }

        // From Android M the bar icon colour can be switched with system UI flags; the current
        // flags are read first so existing bits are kept and only the light flags are OR-ed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            // Light flags are added only for the light theme, so dark icons sit on the white bars;
            // the navigation-bar flag needs Android O.
            if (!preferences.isDarkTheme()) {
                flags |= (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            Window window = activity.getWindow();
            // The status bar colour goes through StatusBarUtil, which receives a StringBuilder
            // already holding '#', the background hex and the window.
            StatusBarUtil.applyStatusBarColor(new StringBuilder("#"), backgroundColor, window);
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            StatusBarUtil.applyStatusBarColor(new StringBuilder().append("#"), backgroundColor, window);
        }

        LinearLayout linearLayout0 = new LinearLayout(context);
        linearLayout0.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout0.setOrientation(LinearLayout.VERTICAL);
        linearLayout0.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // Giving the root a click listener makes it clickable, so taps on empty areas are consumed
        // here rather than reaching views underneath it.
        linearLayout0.setOnClickListener(new LauncherUtils.NoOpClickListener());
        /*
         * #################################################
         *
         * Header
         *
         * ################################################
         * */
        //Header bar
        LinearLayout linearLayout1 = new LinearLayout(context);
        // Header height is an eighth of the screen width, for example 135 px on a 1080 px screen;
        // the back button uses the same square size.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(screenWidth, screenWidth / 8);
        linearLayout1.setLayoutParams(layoutParams1);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        linearLayout0.addView(linearLayout1);

        //Back Button
        ImageView imageViewBack = new ImageView(context);
        ViewSizer.setSize(screenWidth / 8, screenWidth / 8, imageViewBack);
        int padding1 = screenWidth / 8;
        // The padding is a quarter of the button size on each side: 33 px for a 135 px button,
        // leaving about a 69 px icon.
        imageViewBack.setPadding(padding1 / 4, padding1 / 4, padding1 / 4, padding1 / 4);
        imageViewBack.setImageResource(R.drawable.ic_back);
        ButtonWord.add(imageViewBack, R.string.back);
        imageViewBack.setColorFilter(Color.parseColor("#" + accentColor));

        linearLayout1.addView(imageViewBack);
        imageViewBack.setOnClickListener(new ResetBackClickListener(this));

        TextView textViewStatus = new TextView(context);
        // Weight 1 lets the title take the row width left over after the back button, and its
        // right margin equals the back button's width.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(screenWidth, screenWidth / 8, 1);
        layoutParams3.setMargins(0, 0, screenWidth / 8, 0);
        textViewStatus.setLayoutParams(layoutParams3);
        textViewStatus.setText(R.string.resetPassw);
        LauncherUtils.styleText(textViewStatus, 18, textStyle, textColor, typeface, 1);
        textViewStatus.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        linearLayout1.addView(textViewStatus);

        /*
         * #################################################
         *
         * Body
         *
         * ################################################
         * */

        /*
         * #################################################
         *
         * Logo
         *
         * ################################################
         * */

        //Divider
        RelativeLayout relativeLayoutCircle = new RelativeLayout(context);
        LayoutStyler.styleAndAdd(ColorBuilder.build(LinearLayout.LayoutParams.MATCH_PARENT, 1, relativeLayoutCircle, "#"), panelColor, relativeLayoutCircle, linearLayout0, relativeLayoutCircle);

        LinearLayout linearLayout00 = new LinearLayout(context);
        // The logo block takes a quarter of the screen height and centres its children both ways.
        LinearLayout.LayoutParams layoutParams00 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 4);
        linearLayout00.setLayoutParams(layoutParams00);
        linearLayout00.setOrientation(LinearLayout.VERTICAL);
        linearLayout00.setGravity(Gravity.CENTER);
        linearLayout00.setBackgroundColor(Color.TRANSPARENT);
        linearLayout0.addView(linearLayout00);

        //Logo
        int logoHeight = screenWidth / 5;
        int logoPadding = screenWidth / 90;
        RelativeLayout relativeLayout3 = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams3Relative = new RelativeLayout.LayoutParams(logoHeight, logoHeight);
        relativeLayout3.setLayoutParams(layoutParams3Relative);
        linearLayout00.addView(relativeLayout3);

        ImageView imageView3 = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams3ImageView = new RelativeLayout.LayoutParams(logoHeight, logoHeight);
        imageView3.setLayoutParams(layoutParams3ImageView);
        // The rule is added after setLayoutParams but still applies, because the view keeps a
        // reference to this same params object.
        layoutParams3ImageView.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView3.setPadding(logoPadding / 3, logoPadding / 3, logoPadding / 3, logoPadding / 3);
        Drawable drawable2 = resources.getDrawable(R.mipmap.ic_launcher_round);
        imageView3.setImageDrawable(drawable2);
        relativeLayout3.addView(imageView3);
        LauncherUtils.setOvalBackground(relativeLayout3, "00000000", textColor, screenWidth / 100);
        TextView textViewName = new TextView(context);
        RelativeLayout.LayoutParams layoutParams4Name = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewName.setLayoutParams(layoutParams4Name);
        // This margin, set after setLayoutParams, works for the same reason; at a 1080 px width it
        // is 36 px between the logo and the name.
        layoutParams4Name.setMargins(0, logoPadding * 3, 0, 0);
        textViewName.setText(R.string.app_name);
        LauncherUtils.styleText(textViewName, 18, textStyle, textColor, typeface, 0);
        linearLayout00.addView(textViewName);

        /*
         * #################################################
         * Reset Block
         * ################################################
         * */

        TextView textViewQuestion = new TextView(context);
        LinearLayout.LayoutParams layoutParams4Question = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewQuestion.setLayoutParams(layoutParams4Question);
        layoutParams4Question.setMargins(spacingUnit, spacingUnit * 2, spacingUnit, spacingUnit);
        textViewQuestion.setText(resources.getString(R.string.selectSecurityQue));
        LauncherUtils.styleText(textViewQuestion, 14, textStyle, textColor, typeface, 0);

        TextView textViewAnswer = new TextView(context);
        textViewAnswer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Despite its name, this view shows the security question string, indented by three
        // spacing units of left padding.
        textViewAnswer.setText(resources.getString(R.string.lucky_number));
        textViewAnswer.setPadding(spacingUnit * 3, spacingUnit, spacingUnit, spacingUnit * 3 / 2);
        linearLayout0.addView(textViewAnswer);
        LauncherUtils.styleText(textViewAnswer, 14, textStyle, textColor, typeface, 0);

        TextView textViewAns = new TextView(context);
        LinearLayout.LayoutParams layoutParams5Ans = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5Ans.setMargins(spacingUnit, spacingUnit * 5 / 2, spacingUnit, spacingUnit);
        textViewAns.setLayoutParams(layoutParams5Ans);
        textViewAns.setText(resources.getString(R.string.answer));
        LauncherUtils.styleText(textViewAns, 14, textStyle, textColor, typeface, 0);

        final int sizeBoxPadding = spacingUnit;
        answerField = new EditText(context);
        LinearLayout.LayoutParams layoutParamsEditAns = new LinearLayout.LayoutParams(screenWidth * 90 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        answerField.setPadding(sizeBoxPadding, sizeBoxPadding, sizeBoxPadding, sizeBoxPadding);
        answerField.setLayoutParams(layoutParamsEditAns);
        // The box is 90% of the screen width and shifted right by 5% with setX, which centres it:
        // on a 1080 px screen it is 972 px wide and starts at 54 px.
        answerField.setX(screenWidth * 5 / 100);
        answerField.setHint(resources.getString(R.string.writeAnswerHint));
        answerField.setHintTextColor(Color.GRAY);
        // Number input brings up a numeric keyboard, but the comparison is plain text, so leading
        // zeros matter: "07" does not match "7".
        answerField.setInputType(InputType.TYPE_CLASS_NUMBER);
        linearLayout0.addView(answerField);
        LauncherUtils.styleText(answerField, 14, textStyle, textColor, typeface, 0);
        LauncherUtils.setRoundedBackground(answerField, "00000000", textColor, 2, 10);

        answerHintView = new TextView(context);
        LinearLayout.LayoutParams layoutParamsHint = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        answerHintView.setLayoutParams(layoutParamsHint);
        answerHintView.setText(resources.getString(R.string.answerHintNeed));
        // The hint stays hidden until a wrong answer is submitted, when the Next listener makes it
        // visible.
        answerHintView.setVisibility(View.GONE);
        answerHintView.setGravity(Gravity.CENTER);
        linearLayout0.addView(answerHintView);
        LauncherUtils.styleText(answerHintView, 14, textStyle, textColor, typeface, 0);
        // Tapping the hint replaces its text with the answerHint string, a space and the first
        // character of the saved answer; a saved answer of 42 shows the hint followed by " 4".
        answerHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String savedAnswer = preferences.getString(R.string.pref_key__saved_security_answer, "");
                savedAnswer = resources.getString(R.string.answerHint)+" "+savedAnswer.charAt(0);

                answerHintView.setText(savedAnswer);
            }
        });

        /*
         * ###################################################
         *
         * Action Items
         *
         * ###################################################
         * */

        LinearLayout linearLayoutClose = new LinearLayout(context);
        // The action row is a sixth of the screen width tall, and right gravity keeps the Next
        // button at the right edge inside three spacing units of right padding.
        LinearLayout.LayoutParams layoutParamsClose = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth / 6);
        linearLayoutClose.setPadding(spacingUnit, spacingUnit * 3 / 2, spacingUnit * 3, spacingUnit);
        linearLayoutClose.setLayoutParams(layoutParamsClose);
        linearLayout0.addView(linearLayoutClose);
        linearLayoutClose.setGravity(Gravity.RIGHT);

        TextView textView3 = new TextView(context);
        textView3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView textViewDone = new TextView(context);
        // Horizontal padding scales with screen height (76 px on a 1920 px tall screen), while
        // vertical padding is two spacing units.
        textViewDone.setPadding(screenHeight / 25, spacingUnit * 2, screenHeight / 25, spacingUnit * 2);
        textViewDone.setText(resources.getString(R.string.next));
        linearLayoutClose.addView(textViewDone);
        LauncherUtils.setRoundedBackground(textViewDone, "00000000", textColor, 2, 10);
        LauncherUtils.styleText(textViewDone, 14, textStyle, textColor, typeface, 0);
        textViewDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved answer is read again on every tap, so a changed preference is seen
                // without rebuilding the view; an absent preference yields an empty string.
                String savedAnswer = preferences.getString(R.string.pref_key__saved_security_answer, "");
                String inpAnswer = answerField.getText().toString();
                // On a case-insensitive match, this page is popped before a new PasscodeFragment
                // is shown, so the passcode screen takes its place.
                if (savedAnswer.equalsIgnoreCase(inpAnswer)) {
                    LauncherUtils.popTopFragment(launcher);
                    LauncherUtils.showFragment(context, new PasscodeFragment());
                } else {
                    // On a mismatch the field keeps the typed text, the hint line appears, and a
                    // long toast reports the error.
                    answerHintView.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), resources.getString(R.string.answerDoesnotMAtch), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Views added to the root, in order: header, logo block, question text, answer field, hint
        // and action row.
        return linearLayout0;
    }

    /**
     * Back removes only this page, whereas home below clears every fragment.
     */
    @Override
    public boolean onBackPressed() {
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    /**
     * Home clears the whole fragment stack through popAllFragments rather than only this page.
     */
    @Override
    public boolean onHomePressed() {
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

}
