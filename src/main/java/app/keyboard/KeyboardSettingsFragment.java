/*
 * Shows a preview of one keyboard layout and lets the user apply it. onCreateView first reads
 * preferences, screen size and the fragment arguments 'heading' and 'keyboardNumber'. It then
 * layers two things in one RelativeLayout: a full-screen column holding the toolbar, a divider,
 * the preview box, a label row with an apply button and another divider, and above it a hidden
 * dimming overlay. The apply button's label depends on whether the shown number equals the
 * keyboard stored in preferences, and its clicks go to ApplyKeyboardClickListener.
 * createConfirmDialog builds a bottom-anchored message panel with an OK button and sets the
 * changed flag, which back and home both pass to Launcher.setAdReady before popping fragments.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.customkeyboard.KeyboardFactory;

import app.launcher.pages.BaseFragment;

import app.hiddenapps.BackgroundHelper;
import app.hiddenapps.ColorBuilder;
import app.hiddenapps.LayoutStyler;
import app.hiddenapps.ViewSizer;

import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.ui.ButtonWord;

public class KeyboardSettingsFragment extends BaseFragment {
    public Launcher launcher;
    public Preferences settings;
    public ResourceProvider launcherResources;
    public Typeface typeface;
    public Context context;
    public Activity activity;
    public String keyboardFolder;
    public int screenWidth;
    public int screenHeight;
    /**
     * Base spacing unit of screenWidth / 60 (18 px at 1080 px wide); most sizes in the body and
     * dialog are multiples of it.
     */
    public int margin;
    public int textSize;
    public String textColor;
    public String iconColor;
    public String dividerColor;
    public String backgroundColor;
    public String heading;
    /**
     * Number of the keyboard previewed here, taken from the arguments; selectedKeyboard is the one
     * saved in preferences.
     */
    public int keyboardNumber;
    public int selectedKeyboard;
    public RelativeLayout overlay;
    public LinearLayout applyButton;
    /**
     * Only createConfirmDialog sets this to true, and its value is reported to the launcher when
     * leaving by back or home.
     */
    public boolean changed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        // The hosting activity must be a Launcher, or this cast throws ClassCastException.
        launcher = (Launcher) activity;
        settings = launcher.preferences;
        launcherResources = launcher.launcherHelper;
        typeface = settings.getTypeface();
        textSize = settings.getFontSize();
        keyboardFolder = settings.getKeyboardFolder();

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        margin = screenWidth / 60;
        if( settings.isDarkTheme()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            dividerColor = "282828";
            iconColor = "D3D3D3";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            dividerColor = "E8E8E8";
            iconColor = "000000";
        }

        // This runs before the string resources used below are looked up.
        LauncherUtils.applyLanguage(activity, settings);
        // The fragment requires arguments, because a null bundle would make getString throw. A
        // missing 'keyboardNumber' falls back to 1, and a missing 'heading' leaves the title null.
        Bundle bundle = getArguments();
        heading = bundle.getString("heading");
        keyboardNumber = bundle.getInt("keyboardNumber", 1);
        selectedKeyboard = settings.getKeyboardNumber();

        RelativeLayout container_rl = new RelativeLayout(context);
        container_rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The no-op listener makes the container consume taps so they do not reach views beneath
        // the fragment.
        container_rl.setOnClickListener(new LauncherUtils.NoOpClickListener());
        LinearLayout layoutV = new LinearLayout(context);
        layoutV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layoutV.setOrientation(LinearLayout.VERTICAL);
        layoutV.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        container_rl.addView(layoutV);

        // The overlay is added after layoutV, so it draws over the whole column. It is clickable
        // so it swallows touches while shown, and it starts GONE.
        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(overlayLayoutParams);
        // #D9000000 is black with alpha 0xD9, about 85% opaque.
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        overlay.setClickable(true);
        container_rl.addView(overlay);
        overlay.setVisibility(View.GONE);

        addToolbar(layoutV, context);
        addDivider(layoutV, context);

        //Add body
        LinearLayout linearLayoutMenuBody = new LinearLayout(context);
        linearLayoutMenuBody.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayoutMenuBody.setOrientation(LinearLayout.VERTICAL);
        linearLayoutMenuBody.setGravity(Gravity.CENTER_HORIZONTAL);

        layoutV.addView(linearLayoutMenuBody);

        RelativeLayout rl_keyboard = new RelativeLayout(context);
        // The preview box is black and 35% of screen height, with the keyboard image 30% tall
        // centered inside it, leaving a black band above and below. For example, at 2000 px high
        // the box is 700 px, the image 600 px and each band 50 px.
        rl_keyboard.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (screenHeight*35/100)));
        rl_keyboard.setBackgroundColor(Color.parseColor("#000000"));
        linearLayoutMenuBody.addView(rl_keyboard);

        int height = (screenHeight*30/100);
        int width = screenWidth;

        // The drawable for this number comes from KeyboardFactory and becomes the background of a
        // plain RelativeLayout, so it is stretched to width by height.
        Drawable drawKeyboard = KeyboardFactory.getKeyboard(keyboardNumber);
        RelativeLayout imageView = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setBackground(drawKeyboard);


        // Adding the rule after setLayoutParams still takes effect because the same params object
        // is changed before the view is attached and laid out.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl_keyboard.addView(imageView);

        LinearLayout linearLayoutKeyBody = new LinearLayout(context);
        // The row is 11 margins tall (198 px at 1080 px wide). The label takes the leftover width
        // through weight 1, and the apply button sits at its right.
        linearLayoutKeyBody.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, margin*11));
        linearLayoutKeyBody.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutKeyBody.setGravity(Gravity.CENTER_VERTICAL);
        linearLayoutMenuBody.addView(linearLayoutKeyBody);

        TextView tv_keyboard = new TextView(context);
        LinearLayout.LayoutParams textparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        textparams.setMargins(margin*2, margin, margin, margin);
        tv_keyboard.setLayoutParams(textparams);
        LauncherUtils.styleText(tv_keyboard,17,textSize,textColor,typeface,1);
        tv_keyboard.setPadding(margin, margin, margin, margin);
        tv_keyboard.setGravity(Gravity.CENTER_VERTICAL);
        // The label is the keyboard string resource plus the separator passed in, and the number
        // is appended on the next line.
        StringBuilder keyboardLabel = new StringBuilder();
        StringBuilderUtils.appendResourceText(context, R.string.keyboard, keyboardLabel, " ");
        tv_keyboard.setText(keyboardLabel.append(keyboardNumber).toString());
        linearLayoutKeyBody.addView(tv_keyboard);

        // createApplyButton only assigns the applyButton field; the button is attached to the row
        // right after.
        createApplyButton();

        linearLayoutKeyBody.addView(applyButton);

        addDivider(linearLayoutMenuBody, context);
        return container_rl;
    }

    //Toolbar
    private void addToolbar(LinearLayout layout, Context context) {


        LinearLayout layoutH_toolbar = new LinearLayout(context);
        layoutH_toolbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 8));
        layoutH_toolbar.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(layoutH_toolbar);

        int padding = ((screenWidth / 8) / 4);

        ImageView id_img_back = new ImageView(context);

        ViewSizer.setSize( screenWidth / 8, screenWidth / 8, id_img_back);
        id_img_back.setPadding(padding, padding, padding, padding);
        id_img_back.setImageResource(R.drawable.ic_back);
        ButtonWord.add(id_img_back, R.string.back);
        id_img_back.setColorFilter(Color.parseColor("#"+iconColor));
        layoutH_toolbar.addView(id_img_back);
        // The back icon here uses RefreshClickListener with this fragment, not the onBackPressed
        // path.
        id_img_back.setOnClickListener(new RefreshClickListener(this));

        final TextView tv_title = new TextView(context);
        LinearLayout.LayoutParams textparams = new LinearLayout.LayoutParams(screenWidth, (screenWidth / 8), 1);
        textparams.setMargins(0, 0, (screenWidth / 8), 0);
        tv_title.setLayoutParams(textparams);
        tv_title.setText(heading);
        LauncherUtils.styleText(tv_title,18,textSize,textColor,typeface,1);
        tv_title.setGravity(Gravity.CENTER);
        layoutH_toolbar.addView(tv_title);
    }

    @Override
    public boolean onBackPressed() {
        // changed is true only if createConfirmDialog ran for this fragment, and the launcher
        // receives it before the pop.
        launcher.setAdReady(changed);
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    @Override
    public boolean onHomePressed() {
        launcher.setAdReady(changed);
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

    public final void addDivider(LinearLayout layout, Context context) {
        RelativeLayout divider = new RelativeLayout(context);
        StringBuilder dividerColors = ColorBuilder.build(LinearLayout.LayoutParams.MATCH_PARENT, 1, divider,"#");
        // The divider builder, color, view and parent layout are all handed to
        // LayoutStyler.styleAndAdd, which does the styling and attaching.
        LayoutStyler.styleAndAdd(dividerColors, dividerColor, divider, layout, divider);
    }

    private void createApplyButton(){
        applyButton = new LinearLayout(context);
        // The button is a third of the screen wide and six margins tall, for example 360 by 108 px
        // at 1080 px wide.
        LinearLayout.LayoutParams applyLayout_param = new LinearLayout.LayoutParams(screenWidth/3,margin*6);
        applyLayout_param.setMargins(margin,margin,margin*2,margin);
        applyButton.setLayoutParams(applyLayout_param);
        applyButton.setGravity(Gravity.CENTER);
        applyButton.setBackgroundResource(R.drawable.rounded_corner_green);
        applyButton.setOnClickListener(new ApplyKeyboardClickListener(this, context));

        // Both states use the same check icon, and only the text differs: 'applied' when the
        // previewed number is the saved one, otherwise 'apply'. The text is set once here at
        // creation.
        if(selectedKeyboard == keyboardNumber) {
            addApplyButton(context,typeface,margin,R.drawable.right_check, context.getResources().getString(R.string.applied));
        } else {
            addApplyButton(context,typeface,margin,R.drawable.right_check, context.getResources().getString(R.string.apply));
        }
    }

    /**
     * Adds a centered icon-and-text group to applyButton, so applyButton must already exist. The
     * icon is 3 margins square, and the text is always white regardless of the theme.
     */
    public final void addApplyButton(Context context, Typeface typeface, int margin, int drawable, String text){
        LinearLayout lay = new LinearLayout(context);
        lay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT));
        lay.setOrientation(LinearLayout.HORIZONTAL);
        lay.setGravity(Gravity.CENTER);
        applyButton.addView(lay);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(margin*3,margin*3);
        imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(imageViewParams);
        imageView.setImageResource(drawable);
        lay.addView(imageView);

        TextView tv = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        textParams.setMargins(margin/2,0,0,0);
        tv.setLayoutParams(textParams);
        tv.setText(text);
        tv.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        LauncherUtils.styleText(tv,12,textSize,"FFFFFF",typeface,1);
        lay.addView(tv);
    }

    /**
     * Static builder for the confirmation panel. It marks the fragment changed, tints the system
     * bars with the overlay's color and returns the panel unattached, leaving the caller to place
     * it. Traced at 1080 px wide: overlap = 27, clearWidth = 1080 - 108 = 972, clearHeight = 486,
     * buttonWidth = 121 (972 / 8 by integer division), buttonHeight = 486 - 121 = 365.
     */
    public static RelativeLayout createConfirmDialog(KeyboardSettingsFragment keyboardSettingsFragment,String message){
        keyboardSettingsFragment.changed = true;
        LauncherUtils.setSystemBarColors(keyboardSettingsFragment.activity, "D9000000", "D9000000");
        int overlap = (keyboardSettingsFragment.screenWidth/40);
        int clearWidth = keyboardSettingsFragment.screenWidth-(4*overlap);
        int clearHeight = clearWidth/2;
        int buttonWidth = clearWidth/8;
        int buttonHeight = clearHeight-buttonWidth;

        RelativeLayout clear = new RelativeLayout(keyboardSettingsFragment.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(clearWidth,clearHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        clear.setLayoutParams(layoutParams);
        // Making the panel clickable means taps on it are consumed and do not fall through to
        // views beneath it.
        clear.setClickable(true);

        BackgroundHelper.apply(new StringBuilder().append("#"), keyboardSettingsFragment.backgroundColor, clear);
        LauncherUtils.setRoundedGroupBackground(clear, keyboardSettingsFragment.backgroundColor, "ffffff", keyboardSettingsFragment.margin / 5, 0);

        TextView alertTextView = new TextView(keyboardSettingsFragment.context);
        RelativeLayout.LayoutParams alertTextViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of four overlaps (108 px at 1080 px wide) leaves space above the message,
        // and the unlimited line count lets long text wrap.
        alertTextViewParams.setMargins(overlap*2,overlap*4,overlap*2,overlap);
        alertTextView.setLayoutParams(alertTextViewParams);
        alertTextView.setText(message);
        alertTextView.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(alertTextView,16,keyboardSettingsFragment.textSize,keyboardSettingsFragment.textColor,keyboardSettingsFragment.typeface,1);
        alertTextView.setMaxLines(Integer.MAX_VALUE);
        clear.addView(alertTextView);

        TextView okButton = new TextView(keyboardSettingsFragment.context);
        // The width here is buttonHeight and the height is buttonWidth, which gives a wide, short
        // button of 365 by 121 px in the trace above.
        okButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonHeight,buttonWidth));
        okButton.setText(keyboardSettingsFragment.context.getResources().getString(R.string.ok));
        okButton.setGravity(Gravity.CENTER);
        okButton.setBackgroundResource(R.drawable.rounded_corner_green);
        // The button is positioned by translation rather than by rules. Its y is 365 - 81 = 284
        // px, so its bottom lands at 405 of the 486 px panel. Its x is 486 - 182.5 = 303.5 px,
        // which centers it horizontally.
        okButton.setY(buttonHeight-(overlap*3));
        okButton.setX((clearWidth/2.0f)-(buttonHeight/2.0f));
        LauncherUtils.styleText(okButton,15,keyboardSettingsFragment.textSize,keyboardSettingsFragment.textColor,keyboardSettingsFragment.typeface,1);
        clear.addView(okButton);
        // OK is the panel's only action and routes to CancelClickListener with the fragment.
        okButton.setOnClickListener(new CancelClickListener(keyboardSettingsFragment));

        return clear;
    }
}
