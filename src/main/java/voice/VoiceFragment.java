/*
 * Builds the voice assistant screen in code, lets the user speak commands, and answers each action
 * aloud through text-to-speech. onCreateView reads theme and font preferences, draws the header,
 * the animated orb and mic views, the mic button and a hidden overlay listing example commands,
 * and creates the TextToSpeech engine. onResume creates a fresh SpeechRecognizer whose listener
 * receives the speech results, and the command words are then sent to handleCommand for settings
 * or handleAppCommand for opening or uninstalling apps. The fields tts, speechRecognizer,
 * statusText and listening are shared by these methods and the separate click and recognition
 * listeners. onCreateView must run before onPause, which uses welcomeText without a null check.
 */
package voice;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.hiddenapps.BackgroundHelper;
import app.hiddenapps.ColorBuilder;
import app.hiddenapps.ColorHelper;
import app.hiddenapps.LayoutStyler;
import app.hiddenapps.ViewSizer;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.LauncherUtils.NoOpClickListener;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.icons.ThemeInfo;
import app.themecolor.ThemeColorFragment;
import app.ui.font.FontSettingFragment;
import app.wallpaper.WallpaperFragment2;
import app.weather.widget.CommandRow;
import app.ui.IconTinter;
import util.ToastHelper;
import app.views.ContainerLayout;
import iconpack.IconPackFragment;
import app.launcher.pages.BaseFragment;
import app.ui.ButtonWord;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Voice assistant fragment that opens apps and settings by spoken command and answers with text-to-speech.
 * Shows welcome text, an animated mic visualizer, and a scrollable list of voice commands.
 */
public class VoiceFragment extends BaseFragment {

    /**
     * Filled from getContext in onCreateView and used to create every view, the TTS engine and the
     * speech recognizer.
     */
    public Context context;
    public Launcher launcher;

    public Typeface typeface;

    /**
     * Pixel sizes from the display metrics, taken again on each onCreateView; every width, height,
     * offset and padding on this screen is a fraction of them.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * One sixtieth of the screen width, so a 1080 px wide screen gives 18 px; paddings and panel
     * sizes are multiples or fractions of it.
     */
    public int margin;
    public int textStyle;
    public Preferences prefs;
    public FragmentActivity activity;
    public ResourceProvider resources;

    /**
     * Colour hex strings without a leading '#', chosen in onCreateView from the dark-theme
     * preference; each caller prepends '#' before parsing.
     */
    public String backgroundColorHex;
    public String textColorHex;
    public String accentColorHex;
    public String surfaceColorHex;
    public String themeColorHex;

    /**
     * Final list, cleared and refilled on every onCreateView so a recreated view does not show
     * each command twice.
     */
    public final List<String> commandList = new ArrayList<>();
    public RelativeLayout overlayLayout;
    public TextView statusText;
    public TextView welcomeText;
    public OrbView orbView;

    /**
     * Set to a fixed table in onCreateView; every entry is below 128, so none of the byte casts
     * wrap to a negative value.
     */
    public byte[] sampleValues;

    public ImageView micButton;
    public SpeechRecognizer speechRecognizer;
    public Intent recognizerIntent;
    /**
     * Set back to false in onPause and onDestroy, together with resetting the mic icon to its off
     * image.
     */
    public boolean listening = false;

    /**
     * Created in onCreateView and shut down and set to null in onDestroy, so every speak call here
     * checks it for null first.
     */
    public TextToSpeech tts;

    /** Starts the orb's rotation, scaling, and horizontal shake animations. */
    public final void animateOrb(final View v){
        // Passing true makes the set apply its own linear interpolator to the animations added
        // below.
        AnimationSet animationset = new AnimationSet(true);
        animationset.setRepeatMode(Animation.INFINITE);
        animationset.setInterpolator(new LinearInterpolator());
        animationset.setDuration(4000);
        animationset.setFillAfter(false);

        // Pivots at the view's centre (0.5 of its own width and height) and makes one full turn
        // every 3000 ms, repeating forever.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(3000);
        rotate.setFillAfter(false);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);

        // Starts the rotation right away; the set holding the rotation and the scale is attached
        // to the same view at the end of this method.
        v.startAnimation(rotate);

        // Shrinks the view around its centre from full size to 94 percent over 4000 ms, with
        // REVERSE so a repeat grows it back.
        ScaleAnimation zoomscale = new ScaleAnimation( 1f,0.94f,1f,0.94f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        zoomscale.setDuration(4000);
        zoomscale.setFillAfter(false);
        zoomscale.setRepeatMode(ScaleAnimation.REVERSE);

        zoomscale.setInterpolator(new DecelerateInterpolator());

        // A property animator separate from the view animations above: it moves the view 10 px
        // left and right through ten keyframes in 3000 ms, runs once, and ends at 0 so the view
        // returns to its layout position.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(v, "translationX", 0f, 10f, -10f, 10f, -10f,10f, -10f, 10f, -10f, 0f);
        translateX.setDuration(3000);
        translateX.start();

        animationset.addAnimation(rotate);
        animationset.addAnimation(zoomscale);

        v.setAnimation(animationset);

    }

    /** Helper method for TTS — speaks text if the TTS engine has been created. */
    public static void speak(VoiceFragment fragment, String text) {
        // The engine is null before onCreateView creates it and after onDestroy; QUEUE_FLUSH drops
        // any utterance still queued so only the newest text plays. TtsInitListener uses this
        // helper for the greeting.
        if (fragment.tts != null) {
            fragment.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The activity cast requires this fragment to be hosted by Launcher; any other host throws
        // ClassCastException here.
        context = getContext();
        activity = getActivity();
        launcher = (Launcher) activity;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        margin = screenWidth / 60;

        prefs = launcher.preferences;
        resources = launcher.launcherHelper;
        // The theme colour is passed on to the orb, mic, overlay panel and command row views.
        themeColorHex = prefs.getThemeColor();
        typeface = prefs.getTypeface();
        textStyle = prefs.getFontSize();

        // Picks one palette for dark and one for light; all four strings are used later for
        // backgrounds, text, icon tints and dividers.
        if(prefs.isDarkTheme()){
            backgroundColorHex = "000000";
            textColorHex = "FFFFFF";
            accentColorHex = "D3D3D3";
            surfaceColorHex = "282828";
        } else {
            backgroundColorHex = "FFFFFF";
            textColorHex = "000000";
            accentColorHex = "000000";
            surfaceColorHex = "E8E8E8";
        }

        // Each entry becomes one numbered row in the overlay list built at the end of this method.
        commandList.clear();
        commandList.add("Open or launch your app name (To open any app)");
        commandList.add("Delete or Uninstall your app name (To Uninstall any app)");
        commandList.add("Change color (To change your theme Color )");
        commandList.add("Change wallpaper (To change your wallpaper)");
        commandList.add("Change icon pack (To change your icon pack)");
        commandList.add("Change font (To change your font type)");
        commandList.add("Change dark mode (To change switch between dark mode and light mode)");
        commandList.add("Restart launcher (To restart you launcher)");
        commandList.add("Make Default launcher (To set your launcher as default)");

        sampleValues = new byte[]{(byte) 120, (byte) 80,(byte)100,(byte)60 ,(byte)120, (byte)80,(byte)100,(byte)60,(byte)120,(byte)60,(byte)90,(byte)120,(byte)110,(byte)80,(byte)100,(byte)60 ,(byte)120, (byte)80,(byte)100,(byte)60,(byte)120,(byte)60,(byte)90,(byte)120,(byte)110,(byte)80,(byte)100,(byte)60,(byte)120,(byte)80,(byte)100,(byte)60,(byte)120,(byte)80,(byte)100,(byte)60,(byte)120,(byte)80,(byte)100,(byte)60};

        // Shuts down an engine left from an earlier onCreateView before replacing it, so only one
        // engine stays alive per fragment. Initialization is asynchronous: TtsInitListener sets
        // English and speaks the greeting once it reports success.
        if (tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(context, new TtsInitListener(this));

        RelativeLayout parentLayout = new RelativeLayout(context);
        BackgroundHelper.apply(ColorBuilder.build(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, parentLayout, "#"), backgroundColorHex, parentLayout);
        // A no-op listener makes the root clickable, so taps on empty parts of the screen are
        // consumed here.
        parentLayout.setOnClickListener(new NoOpClickListener());

        LinearLayout mainLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams mainLayoutLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.setLayoutParams(mainLayoutLayoutParams);
        mainLayout.setOrientation( LinearLayout.VERTICAL);
        parentLayout.addView(mainLayout);

        // Header height is one eighth of the width, so 1080 px gives 135 px and the back icon
        // padding below is 135 / 4 = 33 px.
        int actionBarSize = screenWidth/8;

        LinearLayout topLayout = new LinearLayout(context);
        LinearLayout.LayoutParams topLayoutLayoutParams = new LinearLayout.LayoutParams(screenWidth, actionBarSize);
        topLayout.setLayoutParams(topLayoutLayoutParams);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.addView(topLayout);

        int padding = actionBarSize / 4;
        ImageView backVoiceIcon = new ImageView(context);
        ViewSizer.setSize(actionBarSize,actionBarSize, backVoiceIcon);
        backVoiceIcon.setPadding(padding,padding,padding,padding);
        backVoiceIcon.setColorFilter(Color.parseColor(ColorHelper.setIcon(resources, R.drawable.ic_back, backVoiceIcon, "#").append(accentColorHex).toString()));
        ButtonWord.add(backVoiceIcon, R.string.back);
        topLayout.addView(backVoiceIcon);
        // The back arrow's click is handled by LauncherClickListener, which is given this
        // fragment.
        backVoiceIcon.setOnClickListener(new LauncherClickListener(this));

        TextView headerText = new TextView(context);
        // Weight 1 with margins of one header height on each side keeps the title centred between
        // the two icons.
        LinearLayout.LayoutParams headerTextLayoutParams = new LinearLayout.LayoutParams(screenWidth, actionBarSize, 1);
        headerTextLayoutParams.setMargins(actionBarSize, 0, actionBarSize,0);
        headerText.setLayoutParams(headerTextLayoutParams);
        headerText.setText(resources.getString(R.string.voice_assistant));
        LauncherUtils.styleText(headerText, 18, textStyle, textColorHex, typeface,1);
        headerText.setGravity(Gravity.CENTER);
        topLayout.addView(headerText);

        // The info icon uses half the back icon's padding, 135 / 8 = 16 px for a 1080 px screen.
        padding = actionBarSize / 8;
        ImageView appInfoIcon = new ImageView(context);
        RelativeLayout.LayoutParams appInfoIconLayoutParams = new RelativeLayout.LayoutParams(actionBarSize, actionBarSize);
        appInfoIcon.setLayoutParams(
                appInfoIconLayoutParams);
        appInfoIconLayoutParams.setMargins(0,0,actionBarSize/6,0);
        appInfoIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        appInfoIcon.setPadding(padding, padding, padding, padding);
        appInfoIcon.setColorFilter(Color.parseColor(ColorHelper.setIcon(resources, R.drawable.ic_appinfo, appInfoIcon, "#").append(accentColorHex).toString()));
        ButtonWord.add(appInfoIcon, R.string.appInfo);
        topLayout.addView(appInfoIcon);
        // Tapping the info icon goes to ShowPanelClickListener, which is given this fragment.
        appInfoIcon.setOnClickListener(new ShowPanelClickListener(this));

        addDivider(mainLayout, context);

        // The orb area is a square as wide as the screen, centred in the root layout.
        int orbSize = screenWidth;
        RelativeLayout orbLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams orbLayoutLayoutParams = new RelativeLayout.LayoutParams(orbSize, orbSize);
        orbLayout.setLayoutParams(orbLayoutLayoutParams);
        orbLayout.setBackgroundColor(Color.TRANSPARENT);
        orbLayoutLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        orbView = new OrbView(context, themeColorHex);
        RelativeLayout.LayoutParams orbViewLayoutParams = new RelativeLayout.LayoutParams(orbSize, orbSize);
        orbView.setLayoutParams(orbViewLayoutParams);
        orbView.setBackgroundColor(Color.TRANSPARENT);
        orbViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        animateOrb(orbView);
        // Index 0 for the orb and 1 for the mic view means the mic view is drawn on top of the
        // orb.
        orbLayout.addView(orbView,0);
        // The mic animation square is two thirds of the width, 720 px on a 1080 px screen.
        int micSize = screenWidth * 2 / 3;
        RelativeLayout micSwirlAnimView = new MicAnimationView(context, themeColorHex,  backgroundColorHex, micSize, micSize);
        RelativeLayout.LayoutParams micSwirlAnimViewLayoutParams = new RelativeLayout.LayoutParams(micSize, micSize);
        micSwirlAnimView.setLayoutParams(micSwirlAnimViewLayoutParams);
        micSwirlAnimView.setBackgroundColor(Color.TRANSPARENT);
        micSwirlAnimViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        orbLayout.addView(micSwirlAnimView,1);
        parentLayout.addView(orbLayout);

        welcomeText = new TextView(context);
        RelativeLayout.LayoutParams welcomeTextLayoutParams = new RelativeLayout.LayoutParams(screenWidth*3/4, RelativeLayout.LayoutParams.WRAP_CONTENT);
        welcomeText.setLayoutParams(welcomeTextLayoutParams);
        // Placed by absolute Y offset, one sixth of the screen height: 390 px on a 2340 px high
        // screen.
        welcomeText.setY((float) screenHeight/6);
        welcomeTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        welcomeText.setGravity(Gravity.CENTER);
        welcomeText.setText(resources.getString(R.string.hello_welcome));
        LauncherUtils.styleText(welcomeText, 15, textStyle, textColorHex, typeface,0);
        parentLayout.addView(welcomeText);
        welcomeText.setBackgroundColor(0);

        statusText = new TextView(context);
        RelativeLayout.LayoutParams statusTextLayoutParams = new RelativeLayout.LayoutParams(screenWidth*3/4, RelativeLayout.LayoutParams.WRAP_CONTENT);
        statusText.setLayoutParams(statusTextLayoutParams);
        // Three quarters down the screen, 1755 px for a height of 2340; command handlers reset
        // this text to the click-on-mic prompt.
        statusText.setY((float) screenHeight*75/100);
        statusTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        statusText.setGravity(Gravity.CENTER);
        statusText.setText(resources.getString(R.string.click_on_mic));
        LauncherUtils.styleText(statusText, 13, textStyle, textColorHex, typeface,0);
        parentLayout.addView(statusText);

        RelativeLayout micLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams micLayoutLayoutParams = new RelativeLayout.LayoutParams(screenWidth/4, screenWidth/4);
        micLayout.setLayoutParams(micLayoutLayoutParams);
        micLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        micLayout.setY((float) screenHeight*2/3 - screenHeight / 15f);
        micLayout.setBackgroundColor(Color.BLUE);
        // The handler stops the recognizer, which onResume creates, then tells the user three
        // ways: a toast, the status text and speech.
        micLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speechRecognizer.stopListening();
                Toast.makeText(context, "Stopped Listening to you",Toast.LENGTH_SHORT).show();
                statusText.setText(resources.getString(R.string.click_on_mic));
                speak(VoiceFragment.this,"stopped listening to you");
            }
        });

        // The round mic button is one seventh of the width, about 154 px for 1080 px, aligned to
        // the bottom centre above a one-margin gap.
        int size = screenWidth / 7;
        RelativeLayout micButtonBack = new RelativeLayout(context);
        RelativeLayout.LayoutParams micButtonBackLayoutParams = new RelativeLayout.LayoutParams(size, size);
        micButtonBack.setLayoutParams(micButtonBackLayoutParams);
        micButtonBackLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        micButtonBackLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        micButtonBackLayoutParams.setMargins(0,0, 0, margin);
        LauncherUtils.setOvalBackground(micButtonBack, "00000000", themeColorHex, margin / 4);

        // Padding of a quarter margin, 4 px when margin is 18, keeps the mic icon inside the oval
        // border.
        padding = margin / 4;
        micButton = new ImageView(context);
        LinearLayout.LayoutParams micButtonbLayoutParams = new LinearLayout.LayoutParams(size, size);
        micButton.setLayoutParams(micButtonbLayoutParams);
        micButton.setPadding(padding, padding, padding, padding);
        micButton.setImageDrawable(resources.getDrawable(R.drawable.mic_off));
        ButtonWord.add(micButton, R.string.mic);
        IconTinter.tint(new StringBuilder("#"), accentColorHex, micButton);
        micButtonBack.addView(micButton);

        // Mic taps go to MicClickListener, which is given this fragment.
        micButton.setOnClickListener(new MicClickListener(this));
        parentLayout.addView(micButtonBack);

        // Full-screen dimmed panel added last so it covers everything else; it starts GONE, taps
        // on it go to HidePanelClickListener, and onBackPressed hides it while it is visible.
        overlayLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayLayoutLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(overlayLayoutLayoutParams);
        overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        overlayLayout.setVisibility(View.GONE);
        parentLayout.addView(overlayLayout);
        overlayLayout.setOnClickListener(new HidePanelClickListener(this));

        // The panel is the width minus five margins and three quarters of the height: 1080 - 90 =
        // 990 px by 1755 px.
        size = screenWidth - margin * 5;
        int heigh = screenHeight * 3 / 4;
        RelativeLayout containerLayout = new ContainerLayout(context, size, heigh, themeColorHex);
        RelativeLayout.LayoutParams containerLayoutLayoutParams = new RelativeLayout.LayoutParams(size, heigh);
        containerLayoutLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        containerLayout.setLayoutParams(containerLayoutLayoutParams);
        containerLayout.setBackgroundColor(Color.TRANSPARENT);
        // Being clickable, the panel consumes taps inside it, so only taps on the dim area outside
        // reach the overlay's hide listener.
        containerLayout.setClickable(true);
        overlayLayout.addView(containerLayout);

        int padding2 = margin * 3;
        LinearLayout aboutLayout = new LinearLayout(context);
        LinearLayout.LayoutParams aboutLayoutLayoutParams = new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.WRAP_CONTENT);
        aboutLayout.setLayoutParams(aboutLayoutLayoutParams);
        aboutLayoutLayoutParams.setMargins(padding2, padding2, padding2, padding2);
        aboutLayout.setY( margin);
        aboutLayout.setOrientation( LinearLayout.VERTICAL);
        containerLayout.addView(aboutLayout);

        TextView textViews = new TextView(context);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        textViews.setLayoutParams(textViewLayoutParams);
        textViewLayoutParams.setMargins(0, margin, 0, 0);
        textViews.setText(resources.getString(R.string.voice_command_examples));
        // White text regardless of theme, because it sits on the dark overlay rather than on the
        // themed background.
        LauncherUtils.styleText(textViews, 18, textStyle, "FFFFFF", typeface,1);
        textViews.setGravity(Gravity.CENTER);
        aboutLayout.addView(textViews);

        addDivider(aboutLayout, context);

        // With the example numbers, height is 1755 - 36 = 1719 and width is 990 - 36 - 72 = 882;
        // the scroll view then gets 82 percent of 1719, which is 1409 px, starting about 215 px
        // down.
        int scrollViewHeight = heigh - margin * 2;
        int scrollViewWidth = size - margin * 2 - margin * 4;
        ScrollView scrollView = new ScrollView(context);
        RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(scrollViewWidth, scrollViewHeight*82/100);
        scrollView.setLayoutParams(scrollViewLayoutParams);
        scrollView.setY(scrollViewHeight / 8f);
        scrollViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        scrollView.setBackgroundColor(0);

        LinearLayout scrollLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams scrollLayoutLayoutParams = new RelativeLayout.LayoutParams(scrollViewWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scrollLayout.setLayoutParams(scrollLayoutLayoutParams);
        scrollLayoutLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        scrollLayout.setOrientation( LinearLayout.VERTICAL);
        scrollLayout.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(scrollLayout);

        // Each row is fixed at one tenth of scrollViewHeight, 171 px in the example, so the nine
        // commands need 1539 px and scroll inside the 1409 px view.
        int commandRowHeight = scrollViewHeight * 10/100;
        for (int i = 0; i < commandList.size(); i++) {
            LinearLayout commandRowLayout = new CommandRow(context, themeColorHex);
            RelativeLayout.LayoutParams commandRowLayoutLayoutParams = new RelativeLayout.LayoutParams(scrollViewWidth-margin, commandRowHeight);
            commandRowLayout.setLayoutParams(commandRowLayoutLayoutParams);
            commandRowLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            commandRowLayout.setBackgroundColor(Color.TRANSPARENT);
            scrollLayout.addView(commandRowLayout);

            TextView commandTextView = new TextView(context);
            RelativeLayout.LayoutParams commandTextViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, commandRowHeight);
            commandTextView.setLayoutParams(commandTextViewLayoutParams);
            commandTextViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            commandTextViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            int paddingV = margin / 2;
            commandTextView.setPadding(margin * 2, paddingV, margin, paddingV);
            // Numbering starts at 1, so the first row reads "1. Say:  Open or launch your app name
            // (To open any app)".
            commandTextView.setText((i + 1) + ". Say:  " + commandList.get(i));
            // Adds 5 dp, converted to pixels for this display, to each line and scales the normal
            // spacing by 0.8.
            commandTextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()), 0.8f);
            commandTextView.setTypeface(typeface);
            commandTextView.setTextSize(12);
            commandTextView.setTextColor(Color.WHITE);
            commandTextView.setGravity(Gravity.LEFT);
            commandTextView.setGravity(Gravity.CENTER_VERTICAL);
            commandRowLayout.addView(commandTextView);
        }

        // Added after aboutLayout, so the list is drawn above it and placed by its own Y offset
        // inside the panel.
        containerLayout.addView(scrollView);
        return parentLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen resets the mic to its off image, label and tint and clears the
        // listening flag, so returning shows an idle mic.
        listening = false;
        if (micButton != null) {
            micButton.setImageDrawable(resources.getDrawable(R.drawable.mic_off));
            ButtonWord.add(micButton, R.string.mic);
            IconTinter.tint(new StringBuilder("#"), accentColorHex, micButton);
        }
        welcomeText.setText(resources.getString(R.string.hello_welcome));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The intent and recognizer are rebuilt on every resume: free-form language model, up to
        // 10 candidate results, and this class's package as the calling package.
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getClass().getPackage().getName());
        final int NO_OF_VOICE_RESULTS = 10;
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, NO_OF_VOICE_RESULTS);
        // The previous recognizer is destroyed before a new one is made, so only one recognizer is
        // alive per fragment.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        // Speech results reach VoiceRecognitionListener, which is given this fragment.
        speechRecognizer.setRecognitionListener(new VoiceRecognitionListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown is wrapped so any exception from the recognizer, engine or views is printed
        // instead of thrown out of onDestroy.
        try {
            if (speechRecognizer != null) {
                // Stops capture, cancels pending recognition and releases the service, in that
                // order.
                speechRecognizer.stopListening();
                speechRecognizer.cancel();
                speechRecognizer.destroy();
            }
            if (tts != null) {
                tts.shutdown();
                // Setting null makes later speak calls and the handlers below skip speech instead
                // of using a shut-down engine.
                tts = null;
            }
            listening = false;
            if (micButton != null) {
                micButton.setImageDrawable(resources.getDrawable(R.drawable.mic_off));
                ButtonWord.add(micButton, R.string.mic);
                micButton.setColorFilter(Color.parseColor("#" +accentColorHex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onBackPressed(){
        // Back works in two steps: it first closes the example panel if shown, otherwise pops this
        // fragment. Returning true marks the key as handled.
        if(overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE){
            overlayLayout.setVisibility(View.GONE);
        } else {
            LauncherUtils.popTopFragment(launcher);
        }
        return true;
    }

    @Override
    public boolean onHomePressed(){
        // Home pops every fragment, returning straight to the launcher's main screen.
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

    public final void addDivider(LinearLayout layout, Context context) {
        RelativeLayout settingsDivider = new RelativeLayout(context);
        // Adds a full-width, 1 px high row in the surface colour to the given layout.
        LayoutStyler.styleAndAdd(ColorBuilder.build(RelativeLayout.LayoutParams.MATCH_PARENT, 1, settingsDivider,"#"), surfaceColorHex, settingsDivider, layout, settingsDivider);
    }

    public final void handleCommand(String[] command) {
        // Words are matched whole and case-sensitively, since List.contains uses equals. The
        // branches are checked in order, so the first match wins: the words "change", "font",
        // "color" open the theme colour screen, not the font screen. Each setting branch opens its
        // fragment and speaks a short confirmation.
        if (Arrays.asList(command).contains("colour") || Arrays.asList(command).contains("color")) {
            LauncherUtils.showFragment(context, new ThemeColorFragment());
            if (tts != null) {
                tts.speak("theme color setting", TextToSpeech.QUEUE_FLUSH, null);
            }
        } else if (Arrays.asList(command).contains("wallpaper")) {
            LauncherUtils.showFragment(context, new WallpaperFragment2());
            if (tts != null) {
                tts.speak("wallpaper setting", TextToSpeech.QUEUE_FLUSH, null);
            }
        } else if (Arrays.asList(command).contains("text") || Arrays.asList(command).contains("font") || Arrays.asList(command).contains("style")) {
            LauncherUtils.showFragment(context, new FontSettingFragment());
            if (tts != null) {
                tts.speak("font setting", TextToSpeech.QUEUE_FLUSH, null);
            }
        } else if (Arrays.asList(command).contains("icon") || Arrays.asList(command).contains("design")) {
            LauncherUtils.showFragment(context, new IconPackFragment());
            if (tts != null) {
                tts.speak("icon pack setting", TextToSpeech.QUEUE_FLUSH, null);
            }
        } else if (Arrays.asList(command).contains("dark") || (Arrays.asList(command).contains("dark") && Arrays.asList(command).contains("mode"))) {
            setDarkMode(true, "changed to dark mode");
        } else if (Arrays.asList(command).contains("light") || (Arrays.asList(command).contains("light") && Arrays.asList(command).contains("mode"))) {
            setDarkMode(false, "changed to light mode");
        } else {
            // No keyword matched; the user only hears a request to repeat.
            if (tts != null) {
                tts.speak("sorry! what did you just say?", TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    public final void setDarkMode(boolean darkMode, String ttsMessage) {
        // Saves the choice, speaks the message, then pops all fragments to return to the
        // launcher's main screen.
        prefs.putBoolean(R.string.pref_key__dark_mode, darkMode);
        if (tts != null) {
            tts.speak(ttsMessage, TextToSpeech.QUEUE_FLUSH, null);
        }
        LauncherUtils.popAllFragments(launcher);
    }

    public final void handleAppCommand(boolean isOpen,  boolean isDelete, String[] command) {
        String appName = "";
        String appName2 = "";
        // command[0] is treated as the verb. The second word is the app name; with exactly three
        // words the second and third are also joined. For "open google maps", appName is "google"
        // and appName2 is "google maps"; with four or more words only the second word is used, and
        // with fewer than two words both stay empty.
        if(command.length >= 2) {
            appName = command[1];
            if(command.length == 3){
                appName2 = command[1] + " " + command[2];
            }
        }

        boolean appFound = false;
        // With no loaded app list the search is skipped and the not-found branch below runs.
        if (LauncherState.appInfos != null) {
            for (int i = 0; i < LauncherState.appInfos.size(); i++) {

                String packageName = LauncherState.appInfos.get(i).packageName;
                String className = LauncherState.appInfos.get(i).activityName;
                String label = LauncherState.appInfos.get(i).label;

                // An app matches when its package name equals or contains appName
                // (case-insensitive), its package equals appName2, or its trimmed label equals
                // either name ignoring case. For "open maps", any package containing "maps"
                // matches; apps are checked in list order and the first hit wins through the break
                // below.
                if ((command.length > 0 && appName != null && (packageName.equalsIgnoreCase(appName.trim()) || packageName.trim().toLowerCase().contains(appName.trim().toLowerCase()))) || packageName.equalsIgnoreCase(appName2)
                        || (label != null && (label.trim().equalsIgnoreCase(appName.trim()) || label.trim().equalsIgnoreCase(appName2)))) {
                    appFound = true;
                    if (isOpen) {
                        // Wraps the matched package, activity and label in a ThemeInfo, the form
                        // LauncherUtils.launchApp takes.
                        ThemeInfo si = new ThemeInfo();
                        si.packageName = packageName;
                        si.className = className;
                        si.label = label;
                        si.enabled = false;
                        LauncherUtils.launchApp(context, activity, si, null);
                        if (tts != null) {
                            tts.speak("its Done", TextToSpeech.QUEUE_FLUSH, null);
                        }
                        statusText.setText(resources.getString(R.string.click_on_mic));
                    } else if (isDelete) {
                        // Uninstalling goes through a confirmation step in LauncherUtils, so the
                        // spoken reply asks the user to confirm.
                        LauncherUtils.confirmUninstall(context, activity, packageName, className, prefs);
                        if (tts != null) {
                            tts.speak("Please confirm to Uninstall or delete this app.", TextToSpeech.QUEUE_FLUSH, null);
                        }
                        statusText.setText(resources.getString(R.string.click_on_mic));
                    } else {
                        // A match without an open or delete request resets the result
                        appFound = false;
                    }
                    if (appFound) {
                        break;
                    }
                }
            }
        }
        // Runs when nothing matched, or every match came without an open or delete request: a
        // toast, the reset prompt and a spoken apology.
        if(!appFound){
            ToastHelper.show(resources, R.string.no_apps, context, Toast.LENGTH_SHORT);
            statusText.setText(resources.getString(R.string.click_on_mic));
            if (tts != null) {
                tts.speak("sorry, could not find such app", TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }
}
