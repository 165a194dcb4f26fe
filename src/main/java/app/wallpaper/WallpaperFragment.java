/*
 * Builds a full-screen page entirely in code that previews one numbered generated wallpaper and
 * lets the user set it as the device wallpaper. onCreateView reads the theme, font and wallpaper
 * choices from the launcher's preferences and from the fragment arguments into public fields.
 * ApplyWallpaperTask, addStatusRow, applyWallpaper and createMessageDialog all read those fields
 * later, so onCreateView must run before any of them. While ApplyWallpaperTask runs, a progress
 * panel sits on the shared overlay. The wallpaper is rendered at display size on the background
 * thread. Afterwards the button label changes to the applied state and a confirmation dialog
 * replaces the panel.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.customkeyboard.ColorCodec;

import app.category.AppInfo;
import app.color.CropFileUtils;
import app.drawing.BaseColorView;
import app.launcher.pages.BaseFragment;
import app.hiddenapps.BackgroundHelper;
import app.hiddenapps.ColorBuilder;
import app.hiddenapps.LayoutStyler;
import app.hiddenapps.ViewSizer;
import app.icons.FramedPreviewView;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.LauncherUtils.NoOpClickListener;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.lock.StatusBarUtil;
import app.ui.ButtonWord;

import java.util.List;

/**
 * Screen for a single wallpaper, selected by the wallpaperNumber argument; back and home presses
 * are handled here and return true.
 */
public class WallpaperFragment extends BaseFragment {
    public Launcher launcher;
    public Context context;
    public int screenWidth;
    public int screenHeight;
    /**
     * Dimmed layer above the whole page, hidden until the apply task starts; the progress panel
     * and the confirmation dialog are each placed in it after removeAllViews.
     */
    public RelativeLayout overlay;
    public String heading;
    public int wallpaperNumber;
    /**
     * Compared with wallpaperNumber to choose whether the button first reads applied or apply.
     */
    public int appliedWallpaperIndex;
    /**
     * Container for the apply button's icon and label; addStatusRow appends to it, so it must be
     * assigned before any addStatusRow call.
     */
    public LinearLayout applyButton;
    public Typeface typeface;
    public int fontStyle;
    /**
     * Base layout unit, screenWidth / 60; for example 18 px on a 1080 px wide screen.
     */
    public int spacing;
    /**
     * The four colour fields hold hex digits without a leading hash; every use prepends "#" before
     * parsing.
     */
    public String primaryColor;
    public String textColor;
    public String accentColor;
    public String panelColor;
    public ResourceProvider resources;
    /**
     * Read from preferences, then replaced by the "themeColor" argument in onCreateView; it is
     * passed to the wallpaper factory for both the preview and the full render.
     */
    public String wallpaperPath;
    /**
     * Reset to false when the view is built and set to true by createMessageDialog; onBackPressed
     * hands it to launcher.setAdReady.
     */
    public boolean wallpaperApplying = false;
    public Activity activity;
    public Preferences preferences;
    /**
     * Replaced in onCreateView by the stored preference, which defaults to -1 when the key is
     * absent.
     */
    public int wallpaperColorIndex = 0;

    /**
     * Runs in three steps: onPreExecute shows a progress panel on the UI thread, doInBackground
     * renders and saves the wallpaper, and onPostExecute shows the result.
     */
    public class ApplyWallpaperTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Any exception is printed and swallowed, so onPostExecute runs whether or not
                // rendering succeeded.
                applyWallpaper(WallpaperFragment.this, context);
            } catch(Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            overlay.removeAllViews();
            overlay.setVisibility(View.VISIBLE);
            // Bottom dialog with a spinner while the wallpaper is generated
            LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
            // Integer division binds first, so the margin is (screenWidth / 40) * 4: on a 1080 px
            // screen that is 27 * 4 = 108, giving a width of 972 and a height of 194 + 486 = 680.
            int dialogWidth = screenWidth - screenWidth / 40 * 4;
            int dialogHeight = dialogWidth / 5 + dialogWidth / 2;
            RelativeLayout progressDialog = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            progressDialog.setLayoutParams(layoutParams);
            // Clickable so taps on the panel are consumed rather than reaching the overlay or the
            // page beneath.
            progressDialog.setClickable(true);
            BackgroundHelper.apply(new StringBuilder().append("#"), primaryColor, progressDialog);
            LauncherUtils.setRoundedGroupBackground(progressDialog, primaryColor, "ffffff", spacing/5, 0);
            ProgressBar progressBar = new ProgressBar(context);
            int barSize = screenWidth / 6;
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barSize, barSize);
            barParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Tints the spinner's drawable with the theme text colour by multiplying, so it reads
            // against the panel in both light and dark themes.
            progressBar.getIndeterminateDrawable().setColorFilter(ColorCodec.parseColor(new StringBuilder("#"), textColor), PorterDuff.Mode.MULTIPLY);
            progressBar.setLayoutParams(barParams);
            // The spinner is moved up by screenWidth / 12 and the text below down by the same
            // amount plus spacing, so both can use CENTER_IN_PARENT without overlapping; at 1080
            // px that is -90 and +108.
            progressBar.setY(-screenWidth / 12.0f);
            progressDialog.addView(progressBar);
            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(textParams);
            textView.setText(resources.getString(R.string.applying_wallpaper));
            LauncherUtils.styleText(textView, 16, fontStyle, textColor, typeface, 1);
            textView.setGravity(Gravity.CENTER);
            textView.setY(screenWidth / 12.0f + spacing);
            progressDialog.addView(textView);
            overlay.addView(progressDialog);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Clears the progress panel but leaves the overlay visible, because the confirmation
            // dialog goes into it next.
            overlay.removeAllViews();
            overlay.setVisibility(View.VISIBLE);
            // Emptying the button first keeps exactly one icon and label row after addStatusRow
            // appends the applied one.
            applyButton.removeAllViews();
            addStatusRow(context, typeface, spacing, R.drawable.right_check, resources.getString(R.string.applied));
            overlay.addView(createMessageDialog(WallpaperFragment.this, resources.getString(R.string.wallpaper_applied)));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every field the rest of the class uses is filled here; the host activity must be a
        // Launcher, or the cast throws ClassCastException.
        context = getContext();
        activity = getActivity();
        launcher = (Launcher) activity;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        spacing = screenWidth / 60;
        preferences = launcher.preferences;
        resources = launcher.launcherHelper;
        wallpaperPath = preferences.getWallpaperPath();
        typeface = preferences.getTypeface();
        fontStyle = preferences.getFontSize();
        // Dark theme uses a black page with white text; light theme uses the reverse, with a
        // lighter divider colour and a black accent for the back arrow.
        if(preferences.isDarkTheme()) {
            primaryColor = "000000";
            textColor = "FFFFFF";
            panelColor = "282828";
            accentColor = "D3D3D3";
        }
        else{
            primaryColor = "FFFFFF";
            textColor = "000000";
            panelColor = "E8E8E8";
            accentColor = "000000";
        }
        appliedWallpaperIndex = preferences.getAppliedWallpaperIndex();
        wallpaperColorIndex = preferences.getInt(R.string.pref_key__wallpaper_color_index, -1);
        // The fragment expects arguments; with none set, the first getString call throws a
        // NullPointerException.
        Bundle bundle = getArguments();
        heading = bundle.getString("heading");
        // Falls back to wallpaper 1 when the number argument is missing.
        wallpaperNumber = bundle.getInt("wallpaperNumber", 1);
        bundle.getString("isWallpaperLocked");
        // Overwrites the path read from preferences a few lines above; when the argument is absent
        // the field becomes null.
        wallpaperPath = bundle.getString("themeColor");
        LauncherUtils.applyLanguage(activity, preferences);
        // From Marshmallow on, light themes switch to dark status bar icons, and from Oreo also to
        // dark navigation icons, so the icons stay visible on the white bars.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!preferences.isDarkTheme()){
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags = flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            Window window = activity.getWindow();
            StatusBarUtil.applyStatusBarColor(new StringBuilder("#"), primaryColor, window);
            activity.getWindow().setNavigationBarColor(Color.parseColor("#"+primaryColor));
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = activity.getWindow();
            // On Lollipop the window has to draw the system bar backgrounds itself, or the
            // navigation bar colour set next has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#"+primaryColor));
            StatusBarUtil.applyStatusBarColor(new StringBuilder().append("#"), primaryColor, window);
        }
        List<AppInfo> appList = LauncherState.homeItems;
        // Each new view starts in the not-applied state, whatever an earlier instance of the page
        // set.
        wallpaperApplying = false;
        RelativeLayout rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Any click listener makes the root clickable, so taps are consumed here instead of
        // reaching the launcher views under this fragment.
        rootLayout.setOnClickListener(new NoOpClickListener());
        LinearLayout viewLayout = new LinearLayout(context);
        viewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        viewLayout.setOrientation(LinearLayout.VERTICAL);
        viewLayout.setBackgroundColor(Color.parseColor("#"+primaryColor));
        rootLayout.addView(viewLayout);
        // Added after viewLayout, so it is drawn on top; being clickable, it blocks the page while
        // visible.
        overlay = new RelativeLayout(context);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        overlay.setClickable(true);
        rootLayout.addView(overlay);
        overlay.setVisibility(View.GONE);
        Context context = this.context;
        // The title bar is screenWidth / 8 high, for example 135 px, and the back icon is padded
        // by a quarter of that on each side.
        int titleHeight = screenWidth / 8;
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, titleHeight));
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        viewLayout.addView(titleLayout);
        int padding = titleHeight / 4;
        ImageView backImage = new ImageView(context);
        ViewSizer.setSize(titleHeight, titleHeight, backImage);
        backImage.setPadding(padding, padding, padding, padding);
        backImage.setImageResource(R.drawable.ic_back);
        ButtonWord.add(backImage, R.string.back);
        backImage.setColorFilter(Color.parseColor("#" + accentColor));
        titleLayout.addView(backImage);
        backImage.setOnClickListener(new BackClickListener(this));
        TextView titleHeading = new TextView(context);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(screenWidth, titleHeight, 1.0f);
        // A right margin equal to the back button's width balances the row, so the weighted title
        // text is centred on the screen.
        textParam.setMargins(0, 0, titleHeight, 0);
        titleHeading.setLayoutParams(textParam);
        titleHeading.setText(heading);
        LauncherUtils.styleText(titleHeading, 18, fontStyle, textColor, typeface, 1);
        titleHeading.setGravity(Gravity.CENTER);
        titleLayout.addView(titleHeading);
        addDivider(viewLayout, context);
        ScrollView scrollView = new ScrollView(this.context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        viewLayout.addView(scrollView);
        LinearLayout scrollLayout = new LinearLayout(this.context);
        scrollLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        scrollLayout.setOrientation(LinearLayout.VERTICAL);
        scrollLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(scrollLayout);
        // The preview is 55% of the screen width and 55% of the screen height plus one and a half
        // status bars; for example 1080 x 2160 with a 72 px bar gives 594 x 1247.
        int wallpaperWidth = (screenWidth * 55) / 100;
        int totalHeight = screenHeight + ((LauncherUtils.getStatusBarHeight(this.context) * 3) / 2);
        int wallpaperHeight = (totalHeight * 55) / 100;
        RelativeLayout wallpaperLayout = new RelativeLayout(this.context);
        wallpaperLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, wallpaperHeight));
        wallpaperLayout.setBackgroundColor(Color.parseColor("#B3000000"));
        scrollLayout.addView(wallpaperLayout);
        // The same factory builds the full-size image in applyWallpaper, with false instead of
        // true as the last argument.
        BaseColorView wallpaperView = CropFileUtils.createView(wallpaperNumber, this.context, wallpaperWidth, wallpaperHeight, wallpaperPath, wallpaperColorIndex, true);
        wallpaperView.prepare();
        wallpaperView.setLayoutParams(new RelativeLayout.LayoutParams(wallpaperWidth, wallpaperHeight));
        wallpaperView.setBackgroundColor(0);
        // Render the preview into a bitmap with rounded corners
        Bitmap bmp = Bitmap.createBitmap(wallpaperWidth, wallpaperHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        wallpaperView.setDrawingCacheEnabled(true);
        // The view is never attached to a window, so it has to be measured and laid out at the
        // bitmap size here, or its drawing cache would have nothing to draw.
        wallpaperView.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        wallpaperView.layout(0, 0, wallpaperView.getMeasuredWidth(), wallpaperView.getMeasuredHeight());
        Paint paint = new Paint();
        Rect outputRect = new Rect(0, 0, wallpaperWidth, wallpaperHeight);
        RectF outputRectFloat = new RectF(outputRect);
        // The corner radius is a twentieth of the preview width, for example 29.7 px for 594.
        float radius = wallpaperWidth / 20.0f;
        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        // The opaque rounded rectangle acts as a mask: with SRC_IN, the preview pixels drawn next
        // are kept only where it was painted, so the corners stay transparent.
        canvas.drawRoundRect(outputRectFloat, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(wallpaperView.getDrawingCache(), outputRect, outputRect, paint);
        // The masked bitmap, not the live view, is what the page shows.
        FramedPreviewView indicatorView = new FramedPreviewView(this.context, wallpaperWidth, wallpaperHeight, "#000000", bmp);
        RelativeLayout.LayoutParams indicatorParam = new RelativeLayout.LayoutParams(wallpaperWidth, wallpaperHeight);
        indicatorParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        indicatorView.setLayoutParams(indicatorParam);
        indicatorView.setBackgroundColor(0);
        wallpaperLayout.addView(indicatorView);
        LinearLayout primaryLayout = new LinearLayout(this.context);
        // The row under the preview is spacing * 11 high, for example 198 px, with the wallpaper
        // name on the weighted left side.
        primaryLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, spacing * 11));
        primaryLayout.setOrientation(LinearLayout.HORIZONTAL);
        primaryLayout.setGravity(Gravity.CENTER_VERTICAL);
        scrollLayout.addView(primaryLayout);
        TextView primaryText = new TextView(this.context);
        LinearLayout.LayoutParams primaryTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        primaryTextParam.setMargins(spacing * 2, spacing, spacing, spacing);
        primaryText.setLayoutParams(primaryTextParam);
        LauncherUtils.styleText(primaryText, 17, fontStyle, textColor, typeface, 1);
        primaryText.setPadding(spacing, spacing, spacing, spacing);
        primaryText.setGravity(Gravity.CENTER_VERTICAL);
        primaryText.setText(resources.getString(R.string.wallpaper) + " " + wallpaperNumber);
        primaryLayout.addView(primaryText);
        Context context3 = this.context;
        Typeface primaryTypeface = this.typeface;
        // The button uses spacing as its unit: for example 360 px wide and 108 px high on a 1080
        // px screen, with the extra right margin matching the label's left margin.
        int subTextSize = spacing;
        int dynamicWidth = screenWidth / 3;
        applyButton = new LinearLayout(context3);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(dynamicWidth, subTextSize * 6);
        linearLayoutParams.setMargins(subTextSize, subTextSize, subTextSize * 2, subTextSize);
        applyButton.setLayoutParams(linearLayoutParams);
        applyButton.setGravity(Gravity.CENTER);
        applyButton.setBackgroundResource(R.drawable.rounded_corner_green);
        applyButton.setOnClickListener(new ApplyClickListener(this));
        // Shows the applied label when this page's number equals the stored applied index;
        // otherwise the apply label.
        if(appliedWallpaperIndex == wallpaperNumber){
            addStatusRow(context3, primaryTypeface, subTextSize, R.drawable.right_check, this.resources.getString(R.string.applied));
        }
        else{
            addStatusRow(context3, primaryTypeface, subTextSize, R.drawable.right_check, this.resources.getString(R.string.apply));
        }
        primaryLayout.addView(applyButton);
        addDivider(scrollLayout, this.context);
        return rootLayout;
    }

    @Override
    public boolean onBackPressed() {
        // Reports whether the confirmation dialog was reached during this visit, then removes only
        // this fragment.
        launcher.setAdReady(wallpaperApplying);
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    @Override
    public boolean onHomePressed() {
        // Removes every fragment on the launcher's stack, not just this one.
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

    /**
     * Appends a divider coloured with panelColor to the given layout; it is used under the title
     * bar and after the apply row.
     */
    public final void addDivider(LinearLayout layout, Context context){
        RelativeLayout dividerLayout = new RelativeLayout(context);
        LayoutStyler.styleAndAdd(ColorBuilder.build(LinearLayout.LayoutParams.MATCH_PARENT, 1, dividerLayout, "#"),panelColor,dividerLayout,layout, dividerLayout);
    }

    /**
     * Appends an icon and a label to applyButton; the icon is a padding * 3 square (54 px when
     * padding is 18) and the label sits padding / 2 to its right in white, whatever the theme.
     */
    public final void addStatusRow(Context context, Typeface typeface, int padding, int icon, String text){
        LinearLayout statusContainer = new LinearLayout(context);
        statusContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        statusContainer.setOrientation(LinearLayout.HORIZONTAL);
        statusContainer.setGravity(Gravity.CENTER);
        applyButton.addView(statusContainer);
        ImageView scrollrightImage = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(padding*3, padding*3);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        scrollrightImage.setLayoutParams(layoutParams);
        scrollrightImage.setImageResource(icon);
        statusContainer.addView(scrollrightImage);
        TextView statusText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.setMargins(padding/2,0,0,0);
        statusText.setLayoutParams(layoutParams2);
        statusText.setText(text);
        statusText.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        LauncherUtils.styleText(statusText, 12, fontStyle, "FFFFFF", typeface, 1);
        statusContainer.addView(statusText);
    }

    /**
     * Runs on the AsyncTask worker thread and stores the chosen number and colour index before
     * rendering, so the preferences change even if rendering fails.
     */
    public static void applyWallpaper(WallpaperFragment self, Context ctx) {
        self.preferences.setWallpaperNumber(self.wallpaperNumber);
        self.preferences.setWallpaperColorIndex(self.wallpaperColorIndex);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include the system bar areas, so the image covers the whole physical
        // display.
        self.activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int image_generated_width = displayMetrics.widthPixels;
        int image_generated_height = displayMetrics.heightPixels;
        // Integer division: a portrait screen such as 1080 x 2340 gives 0, so the width stays 1080
        // while the height grows by one status bar; a landscape 2340 x 1080 gives 2 and widens the
        // image by two status bar heights.
        int ar = image_generated_width / image_generated_height;
        int wl_h = LauncherUtils.getStatusBarHeight(ctx) + image_generated_height;
        int wl_w = (LauncherUtils.getStatusBarHeight(ctx) * ar) + image_generated_width;
        try {
            // Renders at the computed size with false as the last factory argument and saves the
            // result through the launcher utilities.
            BaseColorView wallpaperView = CropFileUtils.createView(self.wallpaperNumber, ctx, wl_w, wl_h, self.wallpaperPath, self.wallpaperColorIndex, false);
            wallpaperView.setLayoutParams(new RelativeLayout.LayoutParams(wl_w, wl_h));
            wallpaperView.setBackgroundColor(0);
            LauncherUtils.saveWallpaperFromView(wallpaperView, ctx, wl_w, wl_h);
        } catch (Exception e) {
            // Fall back to the first wallpaper
            BaseColorView wallpaperView = CropFileUtils.createView(1, ctx, wl_w, wl_h, self.wallpaperPath, self.wallpaperColorIndex, false);
            wallpaperView.setLayoutParams(new RelativeLayout.LayoutParams(wl_w, wl_h));
            wallpaperView.setBackgroundColor(0);
            LauncherUtils.saveWallpaperFromView(wallpaperView, ctx, wl_w, wl_h);
        }
    }

    /**
     * Building this dialog is what marks the page as applied for onBackPressed, because it sets
     * wallpaperApplying before any view is made.
     */
    public static RelativeLayout createMessageDialog(WallpaperFragment self, String text) {
        self.wallpaperApplying = true;
        LauncherUtils.setSystemBarColors(self.activity, "D9000000", "D9000000");
        int screenWidth = self.screenWidth;
        RelativeLayout messageDialog = new RelativeLayout(self.context);
        // At 1080 px the padding is 27, giving a 972 x 486 dialog and an OK button 365 wide and
        // 121 high; the button height is dialogWidth / 8 and its width is the dialog height minus
        // that.
        int messagePadding = screenWidth / 40;
        int dialogWidth = screenWidth - (messagePadding * 4);
        int dialogHeight = dialogWidth / 2;
        int buttonHoeght = dialogWidth / 8;
        int buttonWidth = dialogHeight - buttonHoeght;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        messageDialog.setLayoutParams(layoutParams);
        messageDialog.setClickable(true);
        BackgroundHelper.apply(new StringBuilder().append("#"), self.primaryColor, messageDialog);
        LauncherUtils.setRoundedGroupBackground(messageDialog, self.primaryColor, "ffffff", self.spacing/5, 0);
        TextView textView = new TextView(self.context);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(messagePadding*2, messagePadding*4, messagePadding*2, messagePadding);
        textView.setLayoutParams(textLayoutParams);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(textView, 16, self.fontStyle, self.textColor, self.typeface, 1);
        // Lets long translated messages wrap onto as many lines as they need.
        textView.setMaxLines(Integer.MAX_VALUE);
        messageDialog.addView(textView);
        TextView okButton = new TextView(self.context);
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHoeght);
        okButton.setLayoutParams(buttonLayoutParams);
        okButton.setText(self.resources.getString(R.string.ok));
        okButton.setGravity(Gravity.CENTER);
        okButton.setBackgroundResource(R.drawable.rounded_corner_green);
        // Places the button at y = 365 - 81 = 284 for a 1080 px screen, so its bottom edge at 405
        // stays inside the 486 px dialog.
        okButton.setY(buttonWidth -(messagePadding*3));
        // Centres the button horizontally: 486 - 182.5 = 303.5 px from the dialog's left edge.
        okButton.setX((dialogWidth / 2.0f) - (buttonWidth/2.0f));
        LauncherUtils.styleText(okButton, 15, self.fontStyle, self.textColor, self.typeface, 1);
        messageDialog.addView(okButton);
        // The listener receives the fragment itself, so it can act on this page once the message
        // is dismissed.
        okButton.setOnClickListener(new OkClickListener(self));
        return messageDialog;
    }
}
