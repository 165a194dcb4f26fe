/*
 * Shows an animated memory-boost screen and then a result panel with a percentage. onCreateView
 * reads theme values and screen size into fields, then builds a header, a stack of full-width
 * gauge views and six icon bubbles that slide toward the centre while fading. It then starts
 * BoostTask. The task scans external storage for log and temp files, records the boost time and
 * waits until a minimum time has passed. On the main thread it swaps the animation layer for a
 * freshly built result layout. createResultLayout and the task read fields set in onCreateView, so
 * those must be filled first.
 */
package app.boost;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.util.AppItem;
import app.launcher.pages.BaseFragment;
import app.cleaner.FileStats;
import app.color.AppListLoader;
import app.hiddenapps.ColorBuilder;
import app.hiddenapps.ColorHelper;
import app.hiddenapps.ViewSizer;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.ui.ButtonWord;
import app.ui.IconTinter;
import gauges.ArcPulseView;
import gauges.ArcRingView;
import gauges.ArcSpinnerView;
import gauges.ArcSweepView;
import gauges.GaugeView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MemoryBoostFragment extends BaseFragment {
    public Launcher launcher;
    public Context context;
    public Preferences preferences;
    public ResourceProvider resourceProvider;
    /**
     * Pixel size of the display, read once in onCreateView; every size and offset below is a
     * fraction of these.
     */
    public int screenWidth, screenHeight;
    public Typeface typeface;
    /**
     * Hex colours without a leading '#', chosen by theme; each use prepends "#" because
     * Color.parseColor needs it.
     */
    public String primaryColor, textColor, accentColor, secondaryColor;
    /**
     * screenWidth / 60, e.g. 18 px on a 1080 px wide screen; used for padding and border widths.
     */
    public int unitSize;

    /**
     * May be null or hold fewer than six items; each bubble checks the size before reading its
     * index.
     */
    public List<AppItem> appList;

    /**
     * Holds the animation layer at child index 0 and the result layout at index 1;
     * BoostTask.onPostExecute relies on that order when it replaces index 1.
     */
    public RelativeLayout contentContainer;
    public RelativeLayout animationContainer;
    /**
     * Both are reassigned on every createResultLayout call, so they always point at the most
     * recently built result views.
     */
    public TextView resultText;
    public RelativeLayout resultLayout;

    public int textSize;
    public String backgroundKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getContext();
        // The host activity must be a Launcher, or the cast throws; its preferences and
        // launcherHelper feed every later step.
        launcher = (Launcher) getActivity();
        preferences = launcher.preferences;
        resourceProvider = launcher.launcherHelper;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        unitSize = screenWidth / 60;
        backgroundKey = preferences.getThemeColor();
        typeface = preferences.getTypeface();
        textSize = preferences.getFontSize();

        // Dark theme uses a black background with light text; light theme uses the reverse.
        // accentColor tints the back icon.
        if (preferences.isDarkTheme()) {
            primaryColor = "000000";
            textColor = "FFFFFF";
            accentColor = "D3D3D3";
            secondaryColor = "282828";
        } else {
            primaryColor = "FFFFFF";
            textColor = "000000";
            accentColor = "000000";
            secondaryColor = "E8E8E8";
        }

        appList = AppListLoader.loadItems(context, preferences);

        LinearLayout contentLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(layoutParams1);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.parseColor("#" + primaryColor));
        Comparator<AppItem> appComparator = LauncherUtils.appNameComparator;
        // Attaching any click listener makes the root view clickable, so it consumes taps on its
        // empty areas.
        contentLayout.setOnClickListener(new LauncherUtils.NoOpClickListener());

        LinearLayout.LayoutParams layoutParams2;
        ImageView imageView1;
        TextView textView;

        LinearLayout.LayoutParams layoutParams4;
        LinearLayout linearLayout;
        linearLayout = new LinearLayout(context);
        // The header row is screenWidth/8 tall, e.g. 135 px on a 1080 px screen, with a square
        // back icon of the same size padded by a quarter on each side (33 px).
        layoutParams4 = new LinearLayout.LayoutParams(screenWidth, screenWidth / 8);
        linearLayout.setLayoutParams(layoutParams4);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.addView(linearLayout);
        imageView1 = new ImageView(context);
        ViewSizer.setSize(screenWidth / 8, screenWidth / 8, imageView1);
        imageView1.setPadding(screenWidth / 8 / 4, screenWidth / 8 / 4, screenWidth / 8 / 4, screenWidth / 8 / 4);
        // The builder returned here is extended with accentColor to form the tint string, e.g. "#"
        // + "D3D3D3" in dark theme.
        StringBuilder stringBuilder = ColorHelper.setIcon(resourceProvider, R.drawable.ic_back, imageView1, "#");
        stringBuilder.append(accentColor);
        imageView1.setColorFilter(Color.parseColor(stringBuilder.toString()));
        ButtonWord.add(imageView1, R.string.back);
        linearLayout.addView(imageView1);
        imageView1.setOnClickListener(new BoostClickListener(this));
        textView = new TextView(context);
        layoutParams2 = new LinearLayout.LayoutParams(
                screenWidth,
                screenWidth / 8,
                1
        );
        // The right margin equals the back icon's width, balancing it so the centred title sits in
        // the middle of the full row.
        layoutParams2.setMargins(0, 0, screenWidth / 8, 0);
        textView.setLayoutParams(layoutParams2);
        textView.setText(resourceProvider.getString(R.string.memory_boost));
        LauncherUtils.styleText(
                textView,
                18, textSize,
                textColor,
                typeface,
                1
        );
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);
        RelativeLayout view1 = new RelativeLayout(context);
        StringBuilder stringBuilder5 = ColorBuilder.build(-1, 1, view1, "#");
        stringBuilder5.append(secondaryColor);
        view1.setBackgroundColor(Color.parseColor(stringBuilder5.toString()));
        contentLayout.addView(view1);

        // Fills the space under the header and the separator; the animation and result layers are
        // stacked inside it.
        contentContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        contentContainer.setLayoutParams(layoutParams16);
        contentLayout.addView(contentContainer);

        animationContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams31 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        animationContainer.setLayoutParams(layoutParams31);
        // The pivot (screenWidth/2, screenWidth/2) is the centre of the square gauge below, so the
        // gauge spins in place, one turn every 2000 ms, forever.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 360f,
                screenWidth / 2f,
                screenWidth / 2f
        );
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(2000);

        // Evaluates to screenWidth, so each gauge view is a full-width square centred in the
        // container.
        int screenSize = screenWidth * 100 / 100;

        GaugeView gaugeView = new GaugeView(context, backgroundKey, screenSize, screenSize);
        RelativeLayout.LayoutParams gaugeParams = new RelativeLayout.LayoutParams(screenSize, screenSize);
        gaugeView.setLayoutParams(gaugeParams);
        gaugeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        gaugeView.setBackgroundColor(Color.TRANSPARENT);
        animationContainer.addView(gaugeView);
        gaugeView.startAnimation(rotateAnimation);

        ArcRingView arcRingView = new ArcRingView(context, backgroundKey, screenSize, screenSize);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(screenSize, screenSize);
        arcRingView.setLayoutParams(ringParams);
        arcRingView.setBackgroundColor(Color.TRANSPARENT);
        ringParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        animationContainer.addView(arcRingView);
        // This single loaded animation object is started on the ring, sweep, pulse and spinner
        // views.
        Animation anim = AnimationUtils.loadAnimation(
                context,
                R.anim.zoomin_rotate
        );
        anim.setInterpolator(new LinearInterpolator());
        arcRingView.startAnimation(anim);

        ArcSweepView arcSweepView = new ArcSweepView(context, backgroundKey, screenSize, screenSize);
        RelativeLayout.LayoutParams sweepParams = new RelativeLayout.LayoutParams(screenSize, screenSize);
        arcSweepView.setLayoutParams(sweepParams);
        arcSweepView.setBackgroundColor(Color.TRANSPARENT);
        sweepParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        animationContainer.addView(arcSweepView);
        arcSweepView.startAnimation(anim);

        ArcPulseView arcPulseView = new ArcPulseView(context, backgroundKey, screenSize, screenSize);
        RelativeLayout.LayoutParams pulseParams = new RelativeLayout.LayoutParams(screenSize, screenSize);
        arcPulseView.setLayoutParams(pulseParams);
        arcPulseView.setBackgroundColor(Color.TRANSPARENT);
        pulseParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        animationContainer.addView(arcPulseView);
        arcPulseView.startAnimation(anim);

        ArcSpinnerView arcSpinnerView = new ArcSpinnerView(context, backgroundKey, screenSize, screenSize);
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(screenSize, screenSize);
        arcSpinnerView.setLayoutParams(spinnerParams);
        arcSpinnerView.setBackgroundColor(Color.TRANSPARENT);
        spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        animationContainer.addView(arcSpinnerView);
        arcSpinnerView.startAnimation(anim);

        // The six bubbles share layoutParams5 and layoutParams25, each screenWidth/10 square. This
        // first one gets a border width of 0 and the others unitSize/5.
        RelativeLayout view9 = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
        view9.setLayoutParams(layoutParams5);
        LauncherUtils.setOvalBackground(view9, "000000", textColor, 0);
        imageView1 = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams25 = new RelativeLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
        imageView1.setLayoutParams(layoutParams25);
        // If the list is too short, a bundled drawable is used instead; e.g. with two apps,
        // bubbles three to six show bundled icons.
        if (appList != null && appList.size() > 0) {
            imageView1.setImageDrawable(appList.get(0).icon);
        } else {
            imageView1.setImageDrawable(resourceProvider.getDrawable(R.drawable.phone));
        }
        preferences.getSelectedPackage().equalsIgnoreCase("com.alvaria.latestlauncher");

        view9.addView(imageView1);
        animationContainer.addView(view9);
        int startNum = 0;
        int endNum = (screenWidth * 42) / 100;
        // The bubble moves from x 0 to 42% of the width and from y -5% to 44% of the height. For
        // example, on 1080×2000 that is x 0→453 and y -100→880, starting after 100 ms.
        slideAndFadeIn(startNum, endNum, -5 * screenHeight / 100, 44 * screenHeight / 100, view9, 100);

        RelativeLayout view8 = new RelativeLayout(context);
        view8.setLayoutParams(layoutParams5);
        LauncherUtils.setOvalBackground(view8, "000000", textColor, unitSize / 5);
        imageView1 = new ImageView(context);
        imageView1.setLayoutParams(layoutParams25);
        if (appList != null && appList.size() > 1) {
            imageView1.setImageDrawable(appList.get(1).icon);
        } else {
            imageView1.setImageDrawable(resourceProvider.getDrawable(R.drawable.messaging));
        }
        preferences.getSelectedPackage().equalsIgnoreCase("com.alvaria.latestlauncher");

        view8.addView(imageView1);
        animationContainer.addView(view8);
        startNum = (screenWidth * 40) / 100;
        endNum = (screenWidth * 45) / 100;
        // The start delays are staggered across the six bubbles (100, 600, 2100, 1500, 1800 and
        // 1100 ms), so they arrive one after another.
        slideAndFadeIn(startNum, endNum, -5 * screenHeight / 100, 45 * screenHeight / 100, view8, 600);

        RelativeLayout view14 = new RelativeLayout(context);
        view14.setLayoutParams(layoutParams5);
        LauncherUtils.setOvalBackground(view14, "000000", textColor, unitSize / 5);
        imageView1 = new ImageView(context);
        imageView1.setLayoutParams(layoutParams25);
        if (appList != null && appList.size() > 2) {
            imageView1.setImageDrawable(appList.get(2).icon);
        } else {
            imageView1.setImageDrawable(resourceProvider.getDrawable(R.drawable.com_android_chrome));
        }
        preferences.getSelectedPackage().equalsIgnoreCase("com.alvaria.latestlauncher");

        view14.addView(imageView1);
        animationContainer.addView(view14);
        startNum = (screenWidth * 80) / 100;
        endNum = (screenWidth * 45) / 100;
        slideAndFadeIn(startNum, endNum, -5 * screenHeight / 100, 45 * screenHeight / 100, view14, 2100);

        RelativeLayout view11 = new RelativeLayout(context);
        view11.setLayoutParams(layoutParams5);
        LauncherUtils.setOvalBackground(view11, "000000", textColor, unitSize / 5);
        imageView1 = new ImageView(context);
        imageView1.setLayoutParams(layoutParams25);
        if (appList != null && appList.size() > 3) {
            imageView1.setImageDrawable(appList.get(3).icon);
        } else {
            imageView1.setImageDrawable(resourceProvider.getDrawable(R.drawable.com_whatsapp));
        }
        preferences.getSelectedPackage().equalsIgnoreCase("com.alvaria.latestlauncher");

        view11.addView(imageView1);
        animationContainer.addView(view11);
        startNum = (screenWidth * 80) / 100;
        endNum = (screenWidth * 45) / 100;
        // This bubble and the next two start at 95% of the height, below the visible area, and
        // move upward toward the centre.
        slideAndFadeIn(startNum, endNum, 95 * screenHeight / 100, 45 * screenHeight / 100, view11, 1500);

        RelativeLayout relativeLayout16 = new RelativeLayout(context);
        relativeLayout16.setLayoutParams(layoutParams5);
        LauncherUtils.setOvalBackground(relativeLayout16, "000000", textColor, unitSize / 5);
        ImageView imageView3 = new ImageView(context);
        imageView3.setLayoutParams(layoutParams25);
        if (appList != null && appList.size() > 4) {
            imageView3.setImageDrawable(appList.get(4).icon);
        } else {
            imageView3.setImageDrawable(resourceProvider.getDrawable(R.drawable.com_facebook_katana));
        }
        preferences.getSelectedPackage().equalsIgnoreCase("com.alvaria.latestlauncher");

        relativeLayout16.addView(imageView3);
        animationContainer.addView(relativeLayout16);
        startNum = (screenWidth * 40) / 100;
        endNum = (screenWidth * 45) / 100;
        slideAndFadeIn(startNum, endNum, 95 * screenHeight / 100, 45 * screenHeight / 100, relativeLayout16, 1800);

        RelativeLayout view1210 = new RelativeLayout(context);
        view1210.setLayoutParams(layoutParams5);
        LauncherUtils.setOvalBackground(view1210, "000000", textColor, unitSize / 5);
        ImageView imageView4 = new ImageView(context);
        imageView4.setLayoutParams(layoutParams25);
        if (appList != null && appList.size() > 5) {
            imageView4.setImageDrawable(appList.get(5).icon);
        } else {
            imageView4.setImageDrawable(resourceProvider.getDrawable(R.drawable.com_instagram_android));
        }
        preferences.getSelectedPackage().equalsIgnoreCase("com.alvaria.latestlauncher");

        view1210.addView(imageView4);
        animationContainer.addView(view1210);
        startNum = 0;
        endNum = (screenWidth * 45) / 100;
        slideAndFadeIn(startNum, endNum, 95 * screenHeight / 100, 50 * screenHeight / 100, view1210, 1100);

        // Indices 0 and 1 are set explicitly because onPostExecute removes and re-adds the view at
        // index 1.
        contentContainer.addView(animationContainer, 0);
        contentContainer.addView(createResultLayout(), 1);
        // Started only after both layers exist, since onPostExecute touches animationContainer and
        // child 1 of contentContainer.
        new BoostTask(context).execute();
        return contentLayout;
    }

    @Override
    public boolean onBackPressed() {
        // Back removes only this fragment; home, below, and the Done button remove the whole
        // fragment stack.
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    @Override
    public boolean onHomePressed() {
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

    /**
     * i2 and i3 are the start and end y offsets in pixels. The set started last replaces the lone
     * alpha animation on the view. After delay ms, the view translates and fades from opaque to
     * transparent over 1000 ms. setFillAfter keeps it at the end position and fully transparent.
     */
    public final void slideAndFadeIn(int xAxisStart, int xAxisEnd, int i2, int i3, RelativeLayout viewToAnimate, int delay) {
        TranslateAnimation anim1 = new TranslateAnimation(xAxisStart, xAxisEnd, i2, i3);
        anim1.setDuration(1000);
        AlphaAnimation anim2 = new AlphaAnimation(1.0f, 0.0f);
        anim2.setDuration(1000);
        viewToAnimate.startAnimation(anim2);
        AnimationSet animset = new AnimationSet(true);
        animset.setFillAfter(true);
        animset.addAnimation(anim1);
        animset.setStartOffset(delay);
        animset.addAnimation(anim2);
        viewToAnimate.startAnimation(animset);
    }

    /**
     * Builds a full-size overlay that starts hidden. It is called once in onCreateView and again
     * in onPostExecute, and each call creates new views and reassigns resultLayout and resultText.
     * With screenHeight 2000, the circle and icon are raised by 160 px and the texts lowered by
     * 100, 180 and 260 px. The Done button is lifted 360 px from the bottom.
     */
    public final RelativeLayout createResultLayout() {
        int newWidth = screenWidth / 3;
        resultLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        resultLayout.setLayoutParams(layoutParams1);
        resultLayout.setBackgroundColor(Color.TRANSPARENT);
        // Kept invisible until onPostExecute shows the rebuilt copy.
        resultLayout.setVisibility(View.INVISIBLE);

        RelativeLayout circle = new RelativeLayout(context);
        // The circle is a third of the screen width and the tick icon a fifth, both centred and
        // shifted up by the same 8% so they stay concentric.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(newWidth, newWidth);
        circle.setLayoutParams(layoutParams2);
        circle.setBackgroundColor(Color.GREEN);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        circle.setY(-8 * screenHeight / 100.0f);
        resultLayout.addView(circle);
        LauncherUtils.setOvalBackground(circle, "00000000", textColor, unitSize / 5);

        ImageView img = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(screenWidth / 5, screenWidth / 5);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        img.setLayoutParams(layoutParams3);
        img.setY(-8 * screenHeight / 100.0f);
        IconTinter.tint(ColorHelper.setIcon(resourceProvider, R.drawable.right, img, "#"), textColor, img);
        resultLayout.addView(img);

        TextView freedText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        freedText.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        freedText.setText(resourceProvider.getString(R.string.freed));
        freedText.setY(5 * screenHeight / 100.0f);
        LauncherUtils.styleText(
                freedText,
                textSize,
                14,
                textColor,
                typeface,
                0
        );
        resultLayout.addView(freedText);

        resultText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        resultText.setLayoutParams(layoutParams4);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        resultText.setY(9 * screenHeight / 100.0f);
        LauncherUtils.styleText(
                resultText,
                textSize,
                16,
                textColor,
                typeface,
                0
        );
        resultLayout.addView(resultText);

        TextView memText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        memText.setLayoutParams(layoutParams5);
        layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
        memText.setText(resourceProvider.getString(R.string.memory));
        LauncherUtils.styleText(
                memText,
                textSize,
                14,
                textColor,
                typeface,
                0
        );
        memText.setY(13 * screenHeight / 100.0f);
        resultLayout.addView(memText);

        TextView doneButton = new TextView(context);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        doneButton.setLayoutParams(layoutParams6);
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        doneButton.setPadding(3 * unitSize, unitSize, 3 * unitSize, unitSize);
        doneButton.setText(resourceProvider.getString(R.string.done));
        LauncherUtils.styleText(
                doneButton,
                textSize,
                16,
                textColor,
                typeface,
                0
        );
        doneButton.setY(-18 * screenHeight / 100.0f);
        // A fully transparent fill string with a textColor outline makes the button an outlined
        // rounded shape.
        LauncherUtils.setRoundedBackground(doneButton, "00000000", textColor, unitSize / 4, 10);
        resultLayout.addView(doneButton);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherUtils.popAllFragments(launcher);
            }
        });

        return resultLayout;
    }

    /**
     * Runs the storage scan and timing off the main thread. doInBackground produces
     * percentageBoosted, and onPostExecute reads it on the main thread after the background work
     * finishes.
     */
    public class BoostTask extends AsyncTask<Void, Void, Void> {

        /**
         * The minimum wall time in milliseconds for doInBackground, so the boost animation plays
         * at least this long.
         */
        public int minDurationMs = 3500;
        public String percentageBoosted = "";
        /**
         * Running totals: each matching file adds an entry to files and its length to size.
         */
        public final FileStats log = new FileStats();
        public final FileStats temp = new FileStats();

        /**
         * Recursively scan storage and collect .log and .temp/.tmp files
         */
        public final void scanFiles(File dir, int depth) {
            // The root is depth 0 and directories are entered only while depth < 4. Files up to
            // four directory levels below the root are counted, e.g. root/a/b/c/d/x.log, but
            // nothing inside d's subdirectories.
            if (!dir.exists() || depth > 4) return;
            File[] files = dir.listFiles();
            // listFiles returns null for an unreadable directory or a non-directory, which ends
            // this branch quietly.
            if (files == null) return;

            for (File f : files) {
                if (f.isFile()) {
                    String name = f.getName();
                    // The suffix match is case-sensitive, so "A.LOG" is not counted; ".tmp" and
                    // ".temp" both go to the temp totals.
                    if (name.endsWith(".log")) {
                        FileStats e = new FileStats();
                        e.size = f.length();
                        e.name = name;
                        f.getAbsolutePath();
                        log.files.add(e);
                        log.size += e.size;
                    } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                        FileStats e = new FileStats();
                        e.size = f.length();
                        e.name = name;
                        f.getAbsolutePath();
                        temp.files.add(e);
                        temp.size += e.size;
                    }
                } else if (depth < 4) {
                    scanFiles(f, depth + 1);
                }
            }
        }

        public BoostTask(Context context) {

        }

        @Override
        public Void doInBackground(Void... voids) {
            // Recorded before the scan so the scan time counts toward minDurationMs.
            long startTime = System.currentTimeMillis();

            File root = Environment.getExternalStorageDirectory();
            if (root != null) scanFiles(root, 0);
            String boostDateIfNever = "01-01-2019 10:10:40 AM";
            Date d1 = null;
            Date d2 = null;
            // Reads the stored last-boost timestamp, or a fixed timestamp string in the same
            // pattern when none has been stored yet.
            String lastBoostTime = preferences.getString(R.string.pref_key__last_boost_time, boostDateIfNever);
            try {
                // Formatting the current time and parsing it back truncates d1 to whole seconds,
                // matching the stored value's precision. Locale.ENGLISH keeps the AM/PM markers
                // parseable whatever the device language.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                Date d = Calendar.getInstance().getTime();
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                d1 = sdf.parse(sdf1.format(d));
                d2 = sdf.parse(lastBoostTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // hours since the last boost, wrapped at 60
            int elapsedTime = (int) ((d1.getTime() - d2.getTime()) / 3600000L % 60L);
            // The shown figure is drawn at random from a band chosen by elapsed hours. For
            // example, (int)(Math.random() * 15.0) + 10 yields 10 to 24, so under 20 hours gives
            // 10–24%. Under 1 hour gives 2–3% and under 60 hours 25–29%. The later bands give
            // 30–54% and 55–64%.
            if (elapsedTime < 1) {
                percentageBoosted = ((int) (Math.random() * 2.0) + 2) + "%";
            } else if (elapsedTime < 20) {
                percentageBoosted = ((int) (Math.random() * 15.0) + 10) + "%";
            } else if (elapsedTime < 60) {
                percentageBoosted = ((int) (Math.random() * 5.0) + 25) + "%";
            } else if (elapsedTime < 240) {
                percentageBoosted = ((int) (Math.random() * 25.0) + 30) + "%";
            } else {
                percentageBoosted = ((int) (Math.random() * 10.0) + 55) + "%";
            }
            // Stores the current time in the same pattern so the next run can parse it as
            // lastBoostTime.
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
            String today1 = formatter.format(Long.valueOf(date.getTime()));
            preferences.putString(R.string.pref_key__last_boost_time, today1);

            // Sleeps for the rest of the minimum; e.g. a scan taking 1200 ms leaves 2300 ms of
            // sleep, and a scan over 3500 ms skips the sleep.
            long elapsed = System.currentTimeMillis() - startTime;
            long remaining = minDurationMs - elapsed;
            if (remaining > 0) {
                try {
                    Thread.sleep(remaining);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The animation layer is hidden, and the old result layout at index 1 is replaced by a
            // fresh one. Because createResultLayout reassigns resultLayout and resultText, the
            // next two calls act on the new views.
            animationContainer.setVisibility(View.GONE);
            contentContainer.removeViewAt(1);
            contentContainer.addView(createResultLayout(), 1);
            resultLayout.setVisibility(View.VISIBLE);
            resultText.setText(percentageBoosted);
        }
    }

}
