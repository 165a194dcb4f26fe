/*
 * Builds a screen for choosing a four-digit passcode entirely in code. It has a top bar, a
 * bordered row of four masked digit slots, a 3x4 keypad, and a hidden success panel that sits in
 * the same root above the main layout. Each key gets its own listener object built with this
 * fragment; the listener for key 2 calls the static onDigitEntered and vibrateOnKey. The entry
 * state therefore lives in public fields those helpers read and write. A first full entry is
 * stored and the slots reset for confirmation. A matching second entry saves the password through
 * Preferences and reveals the success panel, while a mismatch clears the slots and keeps waiting
 * for a confirmation. onCreateView must run before any key is handled, because it sets the views,
 * context and preferences the helpers use.
 */
package app.lock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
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

import app.launcher.pages.BaseFragment;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.ui.ButtonWord;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

public class PasscodeFragment extends BaseFragment {
    /**
     * Full-screen panel that stays GONE until the confirmation entry matches; it is added to the
     * root after mainLayout, so once visible it covers it.
     */
    public RelativeLayout successView;
    /**
     * Holds the title and the PIN slot box; hidden together with keypadContainer when the password
     * is saved.
     */
    public LinearLayout pinContainer;
    public LinearLayout keypadContainer;
    public Typeface launcherTypeface;
    public TextView titleText;
    /**
     * The slot texts double as entry state: "_" marks an empty slot and "*" a filled one, and
     * onDigitEntered picks the next slot by testing for "_".
     */
    public TextView pin1;
    public TextView pin2;
    public TextView pin3;
    public TextView pin4;
    public TextView resetText;
    /**
     * The keys actually entered, one per slot, in slot order; an empty string means the slot has
     * no digit yet.
     */
    public String digit1, digit2, digit3, digit4;
    /**
     * Four-digit string from the first entry, compared with the confirmation entry; cleared only
     * after a successful save.
     */
    public String firstEnteredPin;

    // True while the first of the two PIN entries is expected.
    public boolean canChangePin;

    /**
     * Pixel sizes derived from the display metrics in onCreateView; fontStyle holds the preference
     * font size passed to every styleText call.
     */
    public int componentsWidth, screenHeight, gap, padding, leftRightMargin, keyWidth, buttonWidth, buttonHeight, fontStyle;
    public Activity activity;
    public Launcher launcher;
    public ResourceProvider strings;
    public Preferences prefs;
    public Context context;
    /**
     * Six-digit hex colors without the '#', which is prepended at each Color.parseColor call;
     * chosen from the dark-theme preference in onCreateView.
     */
    public String backgroundColor, textColorToSet, iconColor, dividerColor;

    /**
     * Starts in first-entry mode with all digits empty, so the first four keys pressed become
     * firstEnteredPin.
     */
    public PasscodeFragment() {
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        firstEnteredPin = "";
        canChangePin = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the fields the static key helpers rely on, builds the whole hierarchy, and returns a
     * RelativeLayout root holding mainLayout and the overlaid successView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        // Load shared preference and launcher resources.
        context = getContext();
        activity = getActivity();
        // The cast requires the host activity to be a Launcher; any other activity throws
        // ClassCastException here.
        launcher = (Launcher) activity;
        strings = launcher.launcherHelper;
        prefs = launcher.preferences;
        componentsWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // For a 1080 px wide screen, gap is 18 px; it pads each key cell and offsets the title.
        gap = componentsWidth / 60;
        launcherTypeface = prefs.getTypeface();
        fontStyle = prefs.getFontSize();

        LauncherUtils.applyLanguage(activity, prefs);

        // Both themes use the same hex format, so the parseColor calls below work for either
        // branch.
        if(prefs.isDarkTheme()) {
            backgroundColor =  "000000";
            textColorToSet = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
        } else  {
            backgroundColor =  "FFFFFF";
            textColorToSet = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
        }

        // Configures the activity window flags, status bar, and navigation bar based on current SDK version and app theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Get the current flags of the DecorView.
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();

            // If the theme is not dark-themed:
            if (!(prefs.isDarkTheme())) {
                // Add the light status bar flag.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

                // For API 26+, also make the navigation bar icons dark.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }

            // Apply updated flags to the activity window.
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);

            // Set the status bar color and navigation bar color.
            Window window = activity.getWindow();
            // The bars take the page background color so they blend with the screen; light-bar
            // icon flags were added above only for the light theme.
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // On API 21 and 22 light bar icons are not available, so only the bar colors are set;
            // this flag is required for the bar color calls to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }


        // Calculate dimensions for layout components based on screen width and height.
        padding = componentsWidth / 30;
        // Example on a 1080 px wide screen: padding 36, leftRightMargin 108, buttonWidth 180,
        // keyWidth 270, so three keys fill 810 px of a row and gravity centers them.
        leftRightMargin = componentsWidth / 10;
        buttonWidth = componentsWidth / 6;  // Sizes the PIN display box.
        keyWidth = componentsWidth / 4;  // The width of each keypad key.

        // Each of the four keypad rows takes a quarter of half the screen height.
        buttonHeight = screenHeight / 2 / 4;


        // Create a root layout to hold the entire UI.
        RelativeLayout rootLayout = new RelativeLayout(context);

        // Set the root layout's layout parameters to match the screen's dimensions.
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,  // Width matches the screen width.
                RelativeLayout.LayoutParams.MATCH_PARENT   // Height matches the screen height.
        );
        // A RelativeLayout root lets successView be stacked over mainLayout instead of below it.
        rootLayout.setLayoutParams(rootLayoutParams);

        // mainLayout stacks top bar, divider, PIN area and keypad vertically.
        LinearLayout mainLayout = new LinearLayout(context);

        // Set the layout parameters for the mainLayout (LinearLayout) to match parent's width and height.
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Set the orientation of the LinearLayout to vertical, arranging children from top to bottom.
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        // Set the background color of the mainLayout to the theme's background color.
        // The Color.parseColor() method is used to convert the color string to an integer color value.
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));


        // Add the mainLayout to the rootLayout.
        rootLayout.addView(mainLayout);

        // Set an OnClickListener on the rootLayout.
        rootLayout.setOnClickListener(new LauncherUtils.NoOpClickListener());


        // Add the top bar with the back button and the title.
        mainLayout.addView(createTopBar(context));

        // Add a thin divider below the top bar.
        mainLayout.addView(createBackgroundLayout(context));

        // Height is half the screen minus two margins; for a 1920 px tall screen with 108 px
        // margins that is 960 - 216 = 744 px, and gravity centers the title and slot box in it.
        pinContainer = new LinearLayout(context);
        pinContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (screenHeight / 2) - (leftRightMargin * 2)
        ));
        pinContainer.setBackgroundColor(Color.TRANSPARENT);
        pinContainer.setGravity(Gravity.CENTER);
        pinContainer.setOrientation(LinearLayout.VERTICAL);




        // Kept as a field because onDigitEntered changes its text to the enterAgain prompt after
        // the first entry.
        titleText = new TextView(context);
        LinearLayout.LayoutParams titleTextLayoutParameters = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        titleTextLayoutParameters.setMargins(0, gap, 0, 0);

        titleText.setLayoutParams(titleTextLayoutParameters);
        titleText.setGravity(Gravity.CENTER);
        titleText.setText(strings.getString(R.string.enterNewPasstoset));
        titleText.setTextColor(Color.parseColor("#"+textColorToSet));
        LauncherUtils.styleText(titleText, 14, fontStyle, textColorToSet, launcherTypeface, Typeface.NORMAL);
        titleText.setPadding(0, 0, 0, padding/2);
        pinContainer.addView(titleText);




        // Slot box sized from buttonWidth: at 1080 px wide it is 1080 - 180 = 900 px wide and 90 +
        // 30 = 120 px high.
        LinearLayout pinLayout = new LinearLayout(context);
        LinearLayout.LayoutParams pinLayoutParam = new LinearLayout.LayoutParams(
                componentsWidth - (buttonWidth),
                buttonWidth/2 + buttonWidth/6
        );

        pinLayoutParam.setMargins(0, padding/2, 0, 0);  // Set margins using pixel values
        pinLayout.setLayoutParams(pinLayoutParam);
        pinLayout.setGravity(Gravity.CENTER);
        pinLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Outline with a 2 px stroke in the text color and 10 px corners, drawn around the four
        // slots.
        GradientDrawable shape = new GradientDrawable();

        // Set the stroke width and color
        shape.setStroke(2, Color.parseColor("#" + textColorToSet));  // Stroke width and color

        // Set the shape type to rectangle
        shape.setShape(GradientDrawable.RECTANGLE);  // Rectangle shape

        // Set the corner radius to make corners rounded
        shape.setCornerRadius(10);  // Rounded corners
        pinLayout.setBackgroundDrawable(shape);

        pinContainer.addView(pinLayout);


        // Setup PIN digit display.
        pin1 = new TextView(context);
        LinearLayout.LayoutParams pinTextLayoutParameters1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        pin1.setLayoutParams(pinTextLayoutParameters1);
        pin1.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(pin1, 14, fontStyle, textColorToSet, launcherTypeface, Typeface.NORMAL);
        // "_" is the empty-slot marker that onDigitEntered compares against, so the initial text
        // and that check must stay the same.
        pin1.setText("_");
        pinLayout.addView(pin1);


        pin2 = new TextView(context);
        LinearLayout.LayoutParams pinTextLayoutParameters2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // pin2 has padding on both sides and pin3 on the right only, so the four slots end up
        // separated by equal gaps of padding.
        pinTextLayoutParameters2.setMargins(padding, 0, padding, 0);  // Set margins using pixel values
        pin2.setLayoutParams(pinTextLayoutParameters2);
        pin2.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(pin2, 14, fontStyle, textColorToSet, launcherTypeface, Typeface.NORMAL);
        pin2.setText("_");
        pinLayout.addView(pin2);

        pin3 = new TextView(context);
        LinearLayout.LayoutParams pinTextLayoutParameters3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        pinTextLayoutParameters3.setMargins(0, 0, padding, 0);  // Set margins using pixel values
        pin3.setLayoutParams(pinTextLayoutParameters3);
        pin3.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(pin3, 14, fontStyle, textColorToSet, launcherTypeface, Typeface.NORMAL);
        pin3.setText("_");
        pinLayout.addView(pin3);

        pin4 = new TextView(context);
        LinearLayout.LayoutParams pinTextLayoutParameters4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        pinTextLayoutParameters4.setMargins(0, 0, 0, 0);  // Set margins using pixel values
        pin4.setLayoutParams(pinTextLayoutParameters4);
        pin4.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(pin4, 14, fontStyle, textColorToSet, launcherTypeface, Typeface.NORMAL);
        pin4.setText("_");
        pinLayout.addView(pin4);



        // The PIN area is added before the keypad so it appears above it in the vertical
        // mainLayout.
        mainLayout.addView(pinContainer);


        // Create and configure a LinearLayout for holding the keypad.
        keypadContainer = new LinearLayout(context);

        // Set the layout parameters for the keypad container.
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,  // Width
                (screenHeight / 2) + leftRightMargin
        );


        keypadContainer.setLayoutParams(params7);  // Apply the layout parameters to the keypad container

        keypadContainer.setBackgroundColor(Color.TRANSPARENT);

        // Stack the keypad rows vertically.
        keypadContainer.setOrientation(LinearLayout.VERTICAL);

        // Each row spans the full width at buttonHeight and centers its three key cells
        // horizontally.
        LinearLayout buttonLayout1 = new LinearLayout(context);
        buttonLayout1.setLayoutParams(new LinearLayout.LayoutParams(componentsWidth, buttonHeight));
        buttonLayout1.setGravity(Gravity.CENTER);
        buttonLayout1.setOrientation(LinearLayout.HORIZONTAL);
        keypadContainer.addView(buttonLayout1);

        // createKeyButton has already added the cell to the row; the listener goes on the returned
        // cell, so a tap anywhere in the cell, including its padding, triggers it.
        LinearLayout iconLayout1 = createKeyButton(buttonLayout1, "1",keyWidth, buttonHeight);
        iconLayout1.setOnClickListener(new DigitOneListener(this));

        LinearLayout iconLayout2 = createKeyButton(buttonLayout1, "2",keyWidth, buttonHeight);
        iconLayout2.setOnClickListener(new DigitTwoListener(this));

        LinearLayout iconLayout3 =createKeyButton(buttonLayout1, "3",keyWidth, buttonHeight);
        iconLayout3.setOnClickListener(new PinDigit3Listener(this));

        LinearLayout buttonLayout2 = new LinearLayout(context);
        buttonLayout2.setLayoutParams(new LinearLayout.LayoutParams(componentsWidth, buttonHeight));
        buttonLayout2.setGravity(Gravity.CENTER);
        buttonLayout2.setOrientation(LinearLayout.HORIZONTAL);
        keypadContainer.addView(buttonLayout2);

        LinearLayout iconLayout4 =createKeyButton(buttonLayout2, "4",keyWidth, buttonHeight);
        iconLayout4.setOnClickListener(new PinDigit4Listener(this));

        LinearLayout iconLayout5 =createKeyButton(buttonLayout2, "5",keyWidth, buttonHeight);
        iconLayout5.setOnClickListener(new PinDigit5Listener(this));

        LinearLayout iconLayout6 =createKeyButton(buttonLayout2, "6",keyWidth, buttonHeight);
        iconLayout6.setOnClickListener(new PinDigit6Listener(this));

        LinearLayout buttonLayout3 = new LinearLayout(context);
        buttonLayout3.setLayoutParams(new LinearLayout.LayoutParams(componentsWidth, buttonHeight));
        buttonLayout3.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout3.setGravity(Gravity.CENTER);
        keypadContainer.addView(buttonLayout3);

        LinearLayout iconLayout7 =createKeyButton(buttonLayout3, "7",keyWidth, buttonHeight);
        iconLayout7.setOnClickListener(new PinDigit7Listener(this));

        LinearLayout iconLayout8 =createKeyButton(buttonLayout3, "8",keyWidth, buttonHeight);
        iconLayout8.setOnClickListener(new PinDigit8Listener(this));

        LinearLayout iconLayout9 =createKeyButton(buttonLayout3, "9",keyWidth, buttonHeight);
        iconLayout9.setOnClickListener(new PinDigit9Listener2(this));

        LinearLayout buttonLayout4 = new LinearLayout(context);
        buttonLayout4.setLayoutParams(new LinearLayout.LayoutParams(componentsWidth, buttonHeight));
        buttonLayout4.setGravity(Gravity.CENTER);
        buttonLayout4.setOrientation(LinearLayout.HORIZONTAL);
        keypadContainer.addView(buttonLayout4);

        // The bottom row's side keys use localized labels from strings, and their listeners are
        // separate classes built with this fragment.
        LinearLayout iconLayout10 =createKeyButton(buttonLayout4, strings.getString(R.string.back),keyWidth, buttonHeight);
        iconLayout10.setOnClickListener(new PinLauncherListener(this));

        LinearLayout iconLayout11 =createKeyButton(buttonLayout4, "0",keyWidth, buttonHeight);
        iconLayout11.setOnClickListener(new PinDigit0Listener2(this));

        LinearLayout iconLayout12 =createKeyButton(buttonLayout4, strings.getString(R.string.clr),keyWidth, buttonHeight);
        iconLayout12.setOnClickListener(new PinClearListener2(this));

        mainLayout.addView(keypadContainer);

        // Success layout
        successView = new RelativeLayout(context);
        // Fills the whole root so that, once visible, it hides everything in mainLayout.
        RelativeLayout.LayoutParams successViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        successView.setLayoutParams(successViewLayoutParams);
        successView.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        successView.setVisibility(View.GONE);
        // Added after mainLayout, so it draws on top of it.
        rootLayout.addView(successView);

        // createTopBar stores its heading in resetText, so this second call leaves resetText
        // pointing at the success panel's heading, which is the one onDigitEntered renames on
        // success.
        successView.addView(createTopBar(context));

        RelativeLayout rl3 = createBackgroundLayout(context);
        // RelativeLayout does not stack children, so the divider is moved down by the top bar
        // height, componentsWidth / 8 (135 px at 1080 wide).
        rl3.setY((componentsWidth / 8.0f));
        successView.addView(rl3);


        TextView tv = new TextView(context);
        // Message is 80 percent of the width (864 px at 1080), centered horizontally, wrapping up
        // to three lines.
        int mwmTextViewWidth = 80 * componentsWidth / 100;
        int mwmTextViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams mwmTextViewLayoutParams = new RelativeLayout.LayoutParams(mwmTextViewWidth, mwmTextViewHeight);
        tv.setLayoutParams(mwmTextViewLayoutParams);
        mwmTextViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Top set at a third of the screen height, e.g. 633.6 px on a 1920 px tall screen.
        float successTextViewTop = 33 * screenHeight / 100.0f;
        tv.setY(successTextViewTop);

        tv.setText(strings.getString(R.string.passChanged));
        tv.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(tv, 20, fontStyle, textColorToSet, launcherTypeface, Typeface.NORMAL);

        successView.addView(tv);
        tv.setMaxLines(3);


        TextView tv4 = new TextView(context);
        // Continue button is 45 by 7 percent of the screen, 486 x 134 px on 1080x1920, placed at
        // 48 percent of the height (921.6 px), below the message.
        int mwmTextViewWidth4 = 45 * componentsWidth / 100;
        int mwmTextViewHeight4 = 7 * screenHeight / 100;
        RelativeLayout.LayoutParams mwmTextViewLayoutParams4 = new RelativeLayout.LayoutParams(mwmTextViewWidth4, mwmTextViewHeight4);
        tv4.setLayoutParams(mwmTextViewLayoutParams4);

        float successTextViewTop4 = 48 * screenHeight / 100.0f;
        tv4.setY(successTextViewTop4);
        mwmTextViewLayoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv4.setText(strings.getString(R.string.continu));
        tv4.setGravity(Gravity.CENTER);

        LauncherUtils.styleText(tv4, 16, fontStyle, textColorToSet, launcherTypeface, Typeface.NORMAL);

        successView.addView(tv4);

        tv4.setOnClickListener(new PinHomeListener(this));
        LauncherUtils.setRoundedBackground(tv4, "00000000", textColorToSet, gap/6, 7);

        return rootLayout;
    }

    /**
     * Removes only this fragment through LauncherUtils and returns true.
     */
    @Override
    public boolean onBackPressed() {
        // Close the passcode screen.
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    /**
     * Unlike back, this removes every open fragment through LauncherUtils, not just this screen.
     */
    @Override
    public boolean onHomePressed() {
        // Clear all open fragments.
        LauncherUtils.popAllFragments(launcher);
        return true;
    }


    /**
     * Returns a full-width divider one pixel high in dividerColor; it reads dividerColor, so it
     * must be called after onCreateView has chosen the theme colors.
     */
    public final RelativeLayout createBackgroundLayout(Context context) {
        // Create a new RelativeLayout with the given context
        RelativeLayout backgroundLayout = new RelativeLayout(context);

        // A full-width line one pixel high
        backgroundLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // Fill it with the divider color
        backgroundLayout.setBackgroundColor(Color.parseColor("#" + dividerColor));

        // Return the configured layout
        return backgroundLayout;
    }


    /**
     * Builds a bar componentsWidth / 8 high with a square back icon and a heading; at 1080 px wide
     * the bar is 135 px and the icon padding is 135 / 4 = 33 px. It reassigns resetText on every
     * call, so the field refers to the heading of the most recent bar built.
     */
    public final LinearLayout createTopBar(Context context) {

        int topBarHeight = componentsWidth / 8;
        // Create the main LinearLayout to hold the header elements
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(componentsWidth, topBarHeight));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.parseColor("#"+backgroundColor));

        // Add a back button to the left
        int iconPadding = topBarHeight / 4;
        ImageView arrowImage = new ImageView(context);
        arrowImage.setLayoutParams(new LinearLayout.LayoutParams(topBarHeight, topBarHeight));
        arrowImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        arrowImage.setImageResource(R.drawable.ic_back);
        ButtonWord.add(arrowImage, R.string.back);
        arrowImage.setColorFilter(Color.parseColor("#" + iconColor));
        linearLayout.addView(arrowImage);

        // Close the screen when the back button is tapped
        arrowImage.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherUtils.popTopFragment(launcher);
            }
        });

        // Add the page heading (title) next to the back button
        resetText= new TextView(context);
        LinearLayout.LayoutParams textLayoutParameters = new LinearLayout.LayoutParams(
                componentsWidth, topBarHeight, 1.0f
        );
        // The right margin equals the icon width, leaving matching space on both sides of the
        // heading area.
        textLayoutParameters.setMargins(0, 0, topBarHeight, 0);

        resetText.setLayoutParams(textLayoutParameters);
        resetText.setText(R.string.resetPassw);

        LauncherUtils.styleText(resetText, 18, fontStyle, textColorToSet, launcherTypeface, Typeface.BOLD);
        resetText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        linearLayout.addView(resetText);

        return linearLayout;
    }

    /**
     * Called with the pressed key for every digit. It fills the first slot still showing "_" and
     * records the key in the matching digit field; when the fourth slot is filled, it evaluates
     * the entry. Example: pressing 1,2,3,4 stores "1234" and asks again, then 1,2,3,4 saves it and
     * shows success. Entering 1,2,4,3 instead shows the mismatch toast and waits for another
     * confirmation against "1234". Each outcome resets all four slots, so a fifth key always finds
     * an empty slot.
     */
    public static void onDigitEntered(PasscodeFragment fragment, String key) {
        // Check which digit is empty and assign the key to that position
        if (fragment.pin1.getText().toString().equals("_")) {
            fragment.digit1 = key;
            fragment.pin1.setText("*");
        } else if (fragment.pin2.getText().toString().equals("_")) {
            fragment.digit2 = key;
            fragment.pin2.setText("*");
        } else if (fragment.pin3.getText().toString().equals("_")) {
            fragment.digit3 = key;
            fragment.pin3.setText("*");
        } else if (fragment.pin4.getText().toString().equals("_")) {
            fragment.digit4 = key;
            fragment.pin4.setText("*");
        }

        // The fourth slot only becomes filled after the first three are, so a non-"_" pin4 means a
        // complete four-digit entry.
        if (!(fragment.pin4.getText().toString().equals("_"))) {
            String enteredPin = fragment.digit1 + fragment.digit2 + fragment.digit3 + fragment.digit4;
            // First entry: keep it, clear the slots, and switch the title to the confirmation
            // prompt.
            if (fragment.canChangePin) {
                fragment.firstEnteredPin = enteredPin;
                fragment.digit1 = "";
                fragment.digit2 = "";
                fragment.digit3 = "";
                fragment.digit4 = "";
                fragment.pin1.setText("_");
                fragment.pin2.setText("_");
                fragment.pin3.setText("_");
                fragment.pin4.setText("_");
                fragment.titleText.setText(fragment.strings.getString(R.string.enterAgain));
                LauncherUtils.styleText(fragment.titleText, 14, fragment.fontStyle, fragment.textColorToSet, fragment.launcherTypeface, Typeface.NORMAL);
                fragment.canChangePin = false;
            } else {
                // Confirmation matches: the password is persisted only here, and the state returns
                // to first-entry mode.
                if (fragment.firstEnteredPin.equals(enteredPin)) {
                    fragment.prefs.setPassword(enteredPin);
                    fragment.canChangePin = true;
                    fragment.firstEnteredPin = "";
                    fragment.digit1 = "";
                    fragment.digit2 = "";
                    fragment.digit3 = "";
                    fragment.digit4 = "";
                    fragment.pin1.setText("_");
                    fragment.pin2.setText("_");
                    fragment.pin3.setText("_");
                    fragment.pin4.setText("_");
                    Toast.makeText(
                            fragment.context,
                            fragment.strings.getString(R.string.passChanged),
                            Toast.LENGTH_SHORT
                    ).show();
                    // resetText now refers to the success panel's heading, because createTopBar
                    // was last called for that panel.
                    fragment.resetText.setText(fragment.strings.getString(R.string.passChanged));
                    // Hiding the PIN area and keypad and showing successView ends input on this
                    // screen.
                    fragment.pinContainer.setVisibility(View.GONE);
                    fragment.keypadContainer.setVisibility(View.GONE);
                    fragment.successView.setVisibility(View.VISIBLE);
                } else {
                    // Mismatch: canChangePin stays false and firstEnteredPin is kept, so the next
                    // four digits are again checked against the first entry.
                    fragment.digit1 = "";
                    fragment.digit2 = "";
                    fragment.digit3 = "";
                    fragment.digit4 = "";
                    fragment.pin1.setText("_");
                    fragment.pin2.setText("_");
                    fragment.pin3.setText("_");
                    fragment.pin4.setText("_");
                    Toast.makeText(
                            fragment.context,
                            fragment.strings.getString(R.string.passDoesNotMatch),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            }
        }
    }

    /**
     * Vibrates for 100 ms when the app vibration preference is on, which is the default when it is
     * unset. Any exception, such as a missing vibrator service, is caught and printed, so a key
     * press still completes.
     */
    public static void vibrateOnKey(PasscodeFragment fragment) {
        try {
            if (fragment.prefs.getBoolean(R.string.pref_key__is_app_vib, true)) {
                Vibrator vibrator = (Vibrator) fragment.launcher.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a fixed-size cell, padded by gap, to rowLayout and returns it for the caller to attach
     * a listener. The label inside is a square 70 percent of the cell height, e.g. 168 px for a
     * 240 px row.
     */
    public final LinearLayout createKeyButton(LinearLayout rowLayout, String text, int width, int height) {
        LinearLayout l = new LinearLayout(context);
        l.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        l.setGravity(Gravity.CENTER);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setPadding(gap, gap, gap, gap);
        rowLayout.addView(l);

        // Create a TextView as the button
        TextView textButton = new TextView(context);
        textButton.setLayoutParams(new LinearLayout.LayoutParams(height * 70 / 100, height * 70/ 100));
        textButton.setText(text);
        LauncherUtils.styleText(textButton, 18, fontStyle, textColorToSet, launcherTypeface, Typeface.NORMAL);
        textButton.setGravity(Gravity.CENTER);
        textButton.setBackgroundColor(Color.GRAY);
        // The oval background is set after the gray background color, so it is the last background
        // applied to the label.
        LauncherUtils.setOvalTextBackground(textButton, "00888888", textColorToSet, gap/ 3);
        l.addView(textButton);

        return l;
    }

}
