/*
 * Shows a four-digit PIN pad that guards launching, uninstalling or opening a locked app, then
 * carries out that step once the PIN matches the saved password. onCreateView reads the target app
 * and action from the fragment arguments and builds the whole layout in code from fractions of the
 * screen size. It keeps the four slot TextViews and their digits in fields. Each key's listener
 * passes this fragment to the static enterDigit and vibrateKey, so they share state only through
 * its public fields. enterDigit fills slots left to right and checks the password when the fourth
 * is filled, clearing everything on a mismatch.
 */
package app.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.icons.ThemeInfo;

import app.launcher.pages.BaseFragment;

import app.layout.LayoutHelper;

import util.ToastHelper;

/**
 * Most public fields are set in onCreateView and are then read and written by the key listeners
 * and the static helpers, so they are null or zero before the view exists.
 */
public class LockFragment extends BaseFragment {
    public Activity a;
    public Context c;
    public Launcher l;
    public Typeface t;
    public Preferences p;
    public ResourceProvider resourceProvider;
    /**
     * Pixel sizes: s and k are screen width and height, b is s/60 used as a padding unit, and the
     * rest follow from s or k; on a 1080x1920 screen b=18, lH=108, hm=180, keyWidth=270 and
     * keyHeight=240.
     */
    public int s, hm, lH, k, keyWidth, keyHeight, b, pinMargin, textSizeSetting;
    public TextView p4, p3, p2, p1;
    /**
     * Colors are six-digit hex strings without the '#', which is prepended when they are parsed;
     * the four enteredDigit fields hold the PIN typed so far.
     */
    public String textColor, iconColor, backgroundColor, enteredDigit1 = "", enteredDigit2 = "", enteredDigit3 = "", enteredDigit4 = "", pkgName = "", activityName = "", appName = "", action = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must be present with these four keys, and the action value decides what
        // enterDigit does after a correct PIN.
        Bundle bundle=getArguments();
        pkgName=bundle.getString("pkgName");
        activityName=bundle.getString("activityName");
        appName = bundle.getString("appName");
        action = bundle.getString("action");
        LinearLayout.LayoutParams liP;
        c = getContext();
        a = getActivity();
        // The host activity must be a Launcher, whose helper and preferences supply strings,
        // typeface, font size and theme.
        l = (Launcher) a;

        s = getResources().getDisplayMetrics().widthPixels;
        k = getResources().getDisplayMetrics().heightPixels;

        b = s / 60;

        resourceProvider = l.launcherHelper;
        p = l.preferences;
        int f = 14;
        t = p.getTypeface();
        textSizeSetting = p.getFontSize();

        LauncherUtils.applyLanguage(a, p);
        // Dark theme: black background with light text
        if (p.isDarkTheme()) {
            textColor = "FFFFFF";
            backgroundColor = "000000";
            iconColor = "D3D3D3";
        } else {
            textColor = "000000";
            backgroundColor = "FFFFFF";
            iconColor = "000000";
        }

        pinMargin = s / 30;
        lH = s / 10;
        hm = s / 6;
        keyWidth = s / 4;
        // Half the screen height is split over four key rows, e.g. 1920 / 2 / 4 = 240.
        keyHeight = k / 2 / 4;

        LinearLayout lA = new LinearLayout(c);
        liP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lA.setLayoutParams(liP);
        lA.setOrientation(LinearLayout.VERTICAL);
        lA.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // The click listener makes the root clickable, so taps on empty areas are consumed by the
        // lock page rather than reaching views behind it.
        lA.setOnClickListener(new LauncherUtils.NoOpClickListener());
        LinearLayout l2 = new LinearLayout(c);
        // The top area is k/2 - lH tall and the keypad area k/2 + lH, so together they fill the
        // screen height: 852 and 1068 on a 1920-pixel screen.
        liP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, k / 2 - lH);
        l2.setLayoutParams(liP);
        l2.setBackgroundColor(Color.TRANSPARENT);
        l2.setGravity(Gravity.CENTER);
        l2.setOrientation(LinearLayout.VERTICAL);
        //Lock Image
        ImageView lockImage = new ImageView(c);
        // A square of ten padding units, 180 pixels when b is 18.
        liP = new LinearLayout.LayoutParams(10 * b, 10 * b);
        lockImage.setLayoutParams(liP);
        lockImage.setPadding(b, b, b, b);
        lockImage.setImageResource(R.drawable.open_key);
        lockImage.setColorFilter(Color.parseColor("#" + iconColor));
        l2.addView(lockImage);

        GradientDrawable gD = new GradientDrawable();
        gD.setStroke(8, Color.parseColor(new StringBuilder("#").append(textColor).toString()));
        gD.setShape(GradientDrawable.OVAL);
        gD.setCornerRadius(10);

        lockImage.setBackground(gD);
        //Lock Text
        TextView lockText = new TextView(c);
        liP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lockText.setLayoutParams(liP);
        // liP is already attached to lockText, so these margins still take effect through the same
        // object.
        liP.setMargins(0, 3 * b, 0, 0);
        lockText.setText(resourceProvider.getString(R.string.openLock));
        f = 18;
        lockText.setGravity(Gravity.CENTER);
        lockText.setBackgroundColor(Color.TRANSPARENT);
        l2.addView(lockText);
        // f is the base text size given to styleText together with the user's font-size setting,
        // and it is reassigned before each styled view.
        LauncherUtils.styleText(lockText,f, textSizeSetting, textColor, t,0);
        //Please Enter Password
        TextView pleaseEnterPass = new TextView(c);
        liP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        liP.setMargins(0, b, 0, 0);
        pleaseEnterPass.setLayoutParams(liP);
        pleaseEnterPass.setGravity(Gravity.CENTER);
        f = 14;
        LauncherUtils.styleText(pleaseEnterPass,f, textSizeSetting, textColor, t,0);
        pleaseEnterPass.setText(resourceProvider.getString(R.string.pleaseEnterPass));
        pleaseEnterPass.setPadding(0, pinMargin / 2, 0, pinMargin / 2);
        l2.addView(pleaseEnterPass);
        //PinCode
        LinearLayout pinCode = new LinearLayout(c);
        // The PIN box is hm narrower than the screen and hm/2 + hm/6 tall: 900 by 120 (90 + 30)
        // when s is 1080.
        liP = new LinearLayout.LayoutParams(s - hm, hm / 2 + hm / 6);
        liP.setMargins(0, 0, 0, 0);
        pinCode.setLayoutParams(liP);
        pinCode.setGravity(Gravity.CENTER);
        pinCode.setOrientation(LinearLayout.HORIZONTAL);

        GradientDrawable gD2 = new GradientDrawable();
        gD2.setStroke(2, Color.parseColor(new StringBuilder("#").append(textColor).toString()));
        gD2.setShape(GradientDrawable.RECTANGLE);
        gD2.setCornerRadius(10);

        pinCode.setBackground(gD2);
        l2.addView(pinCode);
        //p1
        p1 = new TextView(c);
        liP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p1.setLayoutParams(liP);
        p1.setGravity(Gravity.CENTER);
        f = 14;
        LauncherUtils.styleText(p1,f, textSizeSetting, textColor, t,0);
        // An underscore marks an empty slot; enterDigit looks for it to find the next slot and to
        // know when all four are filled.
        p1.setText("_");
        pinCode.addView(p1);
        //p2
        p2 = new TextView(c);
        liP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only p2 and p3 carry side margins, spacing the four slots pinMargin apart.
        liP.setMargins(pinMargin, 0, pinMargin, 0);
        p2.setLayoutParams(liP);
        p2.setGravity(Gravity.CENTER);
        f = 14;
        LauncherUtils.styleText(p2,f, textSizeSetting, textColor, t,0);
        p2.setText("_");
        pinCode.addView(p2);
        //p3
        p3 = new TextView(c);
        liP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        liP.setMargins(0, 0, pinMargin, 0);
        p3.setLayoutParams(liP);
        p3.setGravity(Gravity.CENTER);
        f = 14;
        LauncherUtils.styleText(p3,f, textSizeSetting, textColor, t,0);
        p3.setText("_");
        pinCode.addView(p3);
        //p4
        p4 = new TextView(c);
        liP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        liP.setMargins(0, 0, 0, 0);
        p4.setLayoutParams(liP);
        p4.setGravity(Gravity.CENTER);
        f = 14;
        LauncherUtils.styleText(p4,f, textSizeSetting, textColor, t,0);
        p4.setText("_");
        pinCode.addView(p4);
        //Forgot
        TextView forgot = new TextView(c);
        liP = new LinearLayout.LayoutParams(s, LinearLayout.LayoutParams.WRAP_CONTENT);
        liP.setMargins(0, 0, 0, 0);
        forgot.setLayoutParams(liP);
        forgot.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        forgot.setText(resourceProvider.getString(R.string.forgotPass));
        f = 14;
        LauncherUtils.styleText(forgot,f, textSizeSetting, textColor, t,0);
        // Padding in units of s/60: for s=1080 that is 18 left, 27 top, 90 right and 18 bottom,
        // keeping the right-aligned text in from the edge.
        forgot.setPadding(s / 60, (s / 60) * 3 / 2, (s / 60) * 5, s / 60);
        l2.addView(forgot);
        forgot.setOnClickListener(new ChangePasswordListener(this));

        lA.addView(l2);

        //Numbers
        LinearLayout l3 = new LinearLayout(c);
        // Four rows of keyHeight fit here: 4 x 240 = 960 of the 1068 pixels in the example.
        liP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, k / 2 + lH);
        l3.setLayoutParams(liP);
        l3.setBackgroundColor(Color.TRANSPARENT);
        l3.setOrientation(LinearLayout.VERTICAL);

        LinearLayout l7 = new LinearLayout(c);
        LayoutHelper.applyLayout(l7, new LinearLayout.LayoutParams(s, keyHeight), Gravity.CENTER, LinearLayout.HORIZONTAL);
        l3.addView(l7);

        // Each row has three cells of keyWidth, a quarter of the width, so 810 of 1080 pixels are
        // used and the row's centre gravity places them.
        createKeyButton(l7, "1", keyWidth, keyHeight).setOnClickListener(new PinDigit1Listener(this));
        createKeyButton(l7, "2", keyWidth, keyHeight).setOnClickListener(new PinDigit2Listener(this));
        createKeyButton(l7, "3", keyWidth, keyHeight).setOnClickListener(new PinDigit3OwnerListener(this));

        LinearLayout l6 = new LinearLayout(c);
        LayoutHelper.applyLayout(l6, new LinearLayout.LayoutParams(s, keyHeight), Gravity.CENTER, LinearLayout.HORIZONTAL);
        l3.addView(l6);
        createKeyButton(l6, "4", keyWidth, keyHeight).setOnClickListener(new PinDigit4OwnerListener(this));
        createKeyButton(l6, "5", keyWidth, keyHeight).setOnClickListener(new PinDigit5OwnerListener(this));
        createKeyButton(l6, "6", keyWidth, keyHeight).setOnClickListener(new KeyPadDigit6Listener(this));

        LinearLayout l5 = new LinearLayout(c);
        liP = new LinearLayout.LayoutParams(s, keyHeight);
        l5.setLayoutParams(liP);
        l5.setOrientation(LinearLayout.HORIZONTAL);
        l5.setGravity(Gravity.CENTER);
        l3.addView(l5);
        createKeyButton(l5, "7", keyWidth, keyHeight).setOnClickListener(new KeyPadDigit7Listener(this));
        createKeyButton(l5, "8", keyWidth, keyHeight).setOnClickListener(new KeyPadDigit8Listener(this));
        createKeyButton(l5, "9", keyWidth, keyHeight).setOnClickListener(new PinDigit9Listener(this));

        LinearLayout l00 = new LinearLayout(c);
        LayoutHelper.applyLayout(l00, new LinearLayout.LayoutParams(s, keyHeight), Gravity.CENTER, LinearLayout.HORIZONTAL);
        l3.addView(l00);
        // The bottom row puts the localized back and clear keys on either side of 0.
        createKeyButton(l00, resourceProvider.getString(R.string.back), keyWidth, keyHeight).setOnClickListener(new ReturnHomeListener(this));
        createKeyButton(l00,  "0", keyWidth, keyHeight).setOnClickListener(new PinDigit0Listener(this));
        createKeyButton(l00, resourceProvider.getString(R.string.clr), keyWidth, keyHeight).setOnClickListener(new PinClearListener(this));

        lA.addView(l3);

        return lA;
    }

    @Override
    public boolean onBackPressed() {
        // Back pops the launcher's fragment stack twice, not once, and returns false.
        LauncherUtils.popTopFragment(l);
        LauncherUtils.popTopFragment(l);
        return false;
    }

    @Override
    public boolean onHomePressed() {
        // Home empties the launcher's fragment stack and returns true.
        LauncherUtils.popAllFragments(l);
        return true;
    }
    /**
     * Builds one keypad cell: a transparent width-by-height container added to the given row,
     * holding a round label 70% of height on each side (168 pixels for 240). The container is
     * returned, so the caller's listener covers the whole cell and not only the label.
     */
    public final LinearLayout createKeyButton(LinearLayout linearLayout, String text, int width, int height) {
        LinearLayout button = new LinearLayout(c);
        LinearLayout.LayoutParams liP = new LinearLayout.LayoutParams(width, height);
        button.setLayoutParams(liP);
        button.setGravity(Gravity.CENTER);
        button.setOrientation(LinearLayout.VERTICAL);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setPadding(b, b, b, b);
        linearLayout.addView(button);

        TextView textView = new TextView(c);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height * 70 / 100, height * 70 / 100);
        textView.setLayoutParams(params);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(textView,18, textSizeSetting, textColor, t,0);
        textView.setBackgroundColor(Color.GRAY);
        textView.setPadding(b, b, b, b);

        LauncherUtils.setOvalTextBackground(textView,"00888888", textColor,b / 3);
        button.addView(textView);

        return button;
    }
    /**
     * Puts digit in the first slot still showing '_' and shows '*' there; with no empty slot the
     * digit is dropped. Once p4 is filled, the four digits are joined and compared with the saved
     * password, which defaults to an empty string, so a four-digit entry cannot match when none is
     * saved.
     */
    public static void enterDigit(LockFragment d, String digit) {
        if (TextMatcher.matches(d.p1, "_")) {
            d.enteredDigit1 = digit;
            d.p1.setText("*");
        } else if (TextMatcher.matches(d.p2, "_")) {
            d.enteredDigit2 = digit;
            d.p2.setText("*");
        }else if (TextMatcher.matches(d.p3, "_")) {
            d.enteredDigit3 = digit;
            d.p3.setText("*");
        }else if (TextMatcher.matches(d.p4, "_")) {
            d.enteredDigit4 = digit;
            d.p4.setText("*");
        }

        // This runs on every key press once p4 is filled, so if the page stays open after a match,
        // further presses repeat the check with the same digits.
        if (!TextMatcher.matches(d.p4, "_")) {
            String enteredPass = d.enteredDigit1 + d.enteredDigit2 + d.enteredDigit3 + d.enteredDigit4;
            if (d.p.getString(R.string.pref_key__saved_password, "").equals(enteredPass)) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("pkgName",d.pkgName);
                returnIntent.putExtra("activityName",d.activityName);
                returnIntent.putExtra("appName",d.appName);
                // Result code 1001 and the app extras are set on the host activity before the
                // action-specific step.
                d.a.setResult(1001, returnIntent);

                // An action other than these three only sets the result and leaves the page open
                // with its slots filled.
                if(d.action.equals("locked_app_fragment")) {
                    LauncherState.lockVerified = true;
                    LauncherUtils.popTopFragment(d.l);
                }else if(d.action.equals("launch")) {
                    ThemeInfo themeInfo=new ThemeInfo();
                    themeInfo.label=d.appName;
                    themeInfo.packageName=d.pkgName;
                    themeInfo.className=d.activityName;
                    themeInfo.enabled=false;
                    // The lock page is popped first, then the app is launched from a ThemeInfo
                    // built from the arguments.
                    LauncherUtils.popTopFragment(d.l);
                    LauncherUtils.launchAndRecord(d.c,themeInfo,d.p);
                }else if(d.action.equals("uninstall")) {
                    LauncherUtils.uninstallPackage(d.a, d.pkgName, d.activityName, d.p);
                }
            } else {
                // Password is incorrect
                d.enteredDigit1 = "";
                d.enteredDigit2 = "";
                d.enteredDigit3 = "";
                d.enteredDigit4 = "";
                // Every slot goes back to '_', so the next press starts again at p1.
                d.p1.setText("_");
                d.p2.setText("_");
                d.p3.setText("_");
                d.p4.setText("_");
                ToastHelper.show(d.resourceProvider, R.string.wrongPass, d.c, Toast.LENGTH_SHORT);
            }
        }
    }
    /**
     * Vibrates for 100 ms through the launcher's system service. Any exception, such as a null
     * service cast and used, is printed, and the key press goes on without feedback.
     */
    public static void vibrateKey(LockFragment appsFragment, Activity activity) {
        try {
            Vibrator v = (Vibrator) appsFragment.l.getSystemService(Context.VIBRATOR_SERVICE);

            v.vibrate(100);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
