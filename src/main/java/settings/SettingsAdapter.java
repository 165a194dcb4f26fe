/*
 * Builds a settings list for a RecyclerView from SettingsItem entries, drawing section headers and
 * two kinds of tappable rows entirely in code, all sized from the screen width. Binding stores
 * each row's tag string on its view, and both row holders read it back on click and pass it to
 * handleAction, which switches on that string. Depending on the tag, handleAction opens a fragment
 * through LauncherUtils.showFragment, starts an outside activity, launches an image crop request,
 * or builds a small panel inside the static SettingsFragment.overlay and makes that overlay
 * visible. The panels share one sizing scheme derived from screenWidth and reuse the colors,
 * typeface and font style given to the constructor.
 */
package settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.utils.NLService;

import app.hiddenapps.HiddenAppsFragment;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.keyboard.KeyboardListFragment;
import app.lock.LockedAppsFragment;
import app.melsanex.PagerAnimationFragment;
import text.TextLoader;
import app.themecolor.ThemeColorFragment;
import app.ui.font.FontSettingFragment;
import app.boost.MemoryBoostFragment;
import app.language.LanguageFragment;
import app.wallpaper.WallpaperFragment2;
import app.weather.WeatherFragment;
import iconpack.IconPackFragment;
import settings2.SettingsFragment;
import voice.VoiceFragment;

import java.util.List;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so onCreateViewHolder returns the base
 * ViewHolder and onBindViewHolder casts it to the concrete holder that matches the item's flags.
 */
public class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Used where the code needs an Activity rather than a plain Context. BATTERY_SAVER and GALLERY
     * cast it to Launcher, so for those tags it must be a Launcher or a ClassCastException is
     * thrown.
     */
    public final Activity activity;
    public final Context context;
    /**
     * Pixel value with several jobs: horizontal padding of rows and header titles, the width and
     * height of each row icon, and the base for offsets inside the overlay panels.
     */
    public final int margin;
    public final int fontStyle;
    public final Typeface typeface;
    /**
     * itemHeight is the only derived size. The rest of the sizes are worked out inside
     * handleAction from screenWidth.
     */
    public final int itemHeight, screenWidth;
    /**
     * Colors are hex digit strings without a leading '#'. Each use prepends '#' before
     * Color.parseColor, which throws IllegalArgumentException on a malformed string. primaryColor
     * and iconColor go to ArcPathHelper, iconColor also tints row icons, accentColor colors row
     * and panel text, and backgroundColor fills the panels.
     */
    public final String primaryColor, backgroundColor, accentColor, iconColor;
    public final Preferences preferences;
    /**
     * Read by position in every adapter callback. It is public and not final, so it can be
     * replaced; after changing it the caller has to notify the adapter, as RecyclerView requires,
     * or positions and view types fall out of step.
     */
    public List<SettingsItem> items;

    /**
     * Stores every argument as given and computes only itemHeight, so the sizes stay fixed for the
     * adapter's lifetime even if the screen width later changes.
     */
    public SettingsAdapter(List<SettingsItem> appItemList, Context context,Activity activity, int screenWidth, Typeface typeface, int fontStyle, int margin,String accentColor, String backgroundColor, String primaryColor, String iconColor, Preferences preferences) {
        this.items = appItemList;
        this.activity =activity;
        this.context = context;
        this.screenWidth = screenWidth;
        this.typeface = typeface;
        this.fontStyle = fontStyle;
        this.margin = margin;
        // Each row is one sixth of the screen width: with screenWidth 1080 a row is 180 px tall,
        // and headers, at 70 percent of that, are 126 px.
        this.itemHeight = this.screenWidth /6;
        this.accentColor =accentColor;
        this.backgroundColor = backgroundColor;
        this.primaryColor = primaryColor;
        this.iconColor = iconColor;
        this.preferences = preferences;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so items must not be null when RecyclerView asks
        // for it.
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The header flag is tested first, so an item flagged as both header and action is drawn
        // as a header. The codes 0, -1 and 1 must match the branches in onCreateViewHolder.
        if (items.get(position).isHeader) return 0;
        else if (items.get(position).isAction) return -1;
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's adapter position is used instead of the position argument. When the holder
        // is not tied to a current position it is NO_POSITION (-1), and the guard below then skips
        // binding.
        int i = holder.getAdapterPosition();
        if (items == null || i<0 ||  i >= items.size())
            return;
        // The branch is chosen from the item's flags, not from the holder's class. The casts below
        // hold only while the flags still give the same view type that getItemViewType reported
        // when the holder was created.
        if (items.get(i).isHeader) {
            HeaderHolder headerHolder = ((HeaderHolder) holder);
            headerHolder.title.setText(items.get(i).text);
        } else if(items.get(i).isAction) {
            ActionHolder actionHolder = ((ActionHolder) holder);
            actionHolder.label.setText(items.get(i).text);
            actionHolder.icon.setImageResource(items.get(i).iconRes);
            // The tag string is stored under the TAG_CLICK resource id, which serves only as a
            // unique key. ActionHolder.onClick reads it back from the same view with that key.
            actionHolder.itemView.setTag(R.string.TAG_CLICK,items.get(i).tag);
        }
        else{
            ToggleHolder toggleHolder = ((ToggleHolder) holder);
            toggleHolder.label.setText(items.get(i).text);
            toggleHolder.icon.setImageResource(items.get(i).iconRes);
            // Same tagging as action rows, so toggle rows also route their clicks through
            // handleAction.
            toggleHolder.itemView.setTag(R.string.TAG_CLICK,items.get(i).tag);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header rows hold only a title. HeaderHolder expects that title to be the first child.
        if (viewType == 0) {
            // ham tao header

            LinearLayout rl = new LinearLayout(context);
            // The header is shorter than other rows, at 70 percent of itemHeight (126 px when
            // itemHeight is 180).
            rl.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,  itemHeight*70/100));
            rl.setGravity(Gravity.CENTER);
            rl.setBackgroundColor(Color.TRANSPARENT);

            TextView title = new TextView(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The title is inset by margin on both sides, lining its text up with the padded rows
            // below it.
            title.setPadding(margin,0,margin,0);

            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            title.setLayoutParams(lp);
            title.setGravity(Gravity.START);
            title.setBackgroundColor(Color.TRANSPARENT);
            // Headers use a fixed size of 13 and a fixed color string instead of accentColor, so
            // theme changes to accentColor do not reach them.
            LauncherUtils.styleText(title,13,fontStyle,"A9A9A9",typeface,Typeface.NORMAL);

            rl.addView(title);

            return new HeaderHolder(rl);
        } else if (viewType == -1) {

            // ham tao item
            LinearLayout ll = new ArcPathHelper(context,screenWidth, itemHeight,primaryColor,iconColor,false);
            // An action row spans the full screen width at itemHeight. The right padding is one
            // and a half margins, so with margin 40 the left inset is 40 px and the right is 60
            // px.
            ll.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, itemHeight));
            ll.setPadding(margin, 0, margin * 3 / 2, 0);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setBackgroundColor(Color.TRANSPARENT);
            ll.setGravity(Gravity.CENTER);


            // The icon must be added first, because ActionHolder takes child 0 as the icon. The
            // icon is margin pixels square.
            ImageView icon = new ImageView(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(margin, margin);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            icon.setLayoutParams(lp);
            ll.addView(icon);
            // Every row icon is tinted with iconColor, whatever colors its drawable has.
            icon.setColorFilter(Color.parseColor("#"+iconColor));

            // The label must be the second child, index 1 in ActionHolder. Weight 1.0 makes it
            // take the width left after the icon.
            TextView appName = new TextView(context);
            LinearLayout.LayoutParams ll_lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

            appName.setLayoutParams(ll_lp);
            // The left padding of margin keeps the text a fixed distance from the icon.
            appName.setPadding(margin,0,0,0);
            appName.setGravity(Gravity.START);
            LauncherUtils.styleText(appName,14,fontStyle,accentColor,typeface,Typeface.NORMAL);

            ll.addView(appName);
            // The holder attaches its own click listener to the whole row.
            return new ActionHolder(ll);
        }
        else{

            // ham tao item
            LinearLayout ll = new ArcPathHelper(context,screenWidth, itemHeight,primaryColor,iconColor,true);
            // Toggle rows match action rows in size and padding. The differences are the last
            // ArcPathHelper argument (true here), no centering rule on the icon, and a vertically
            // centered label instead of a start-aligned one.
            ll.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, itemHeight));
            ll.setPadding(margin, 0, margin * 3 / 2, 0);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setBackgroundColor(Color.TRANSPARENT);
            ll.setGravity(Gravity.CENTER);


            ImageView icon = new ImageView(context);
            // The icon is margin by margin pixels, as in action rows, and again must be child 0
            // for ToggleHolder.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(margin, margin);
            icon.setLayoutParams(lp);
            ll.addView(icon);

            icon.setColorFilter(Color.parseColor("#"+iconColor));


            // The label is child 1 for ToggleHolder and also fills the remaining width through its
            // weight.
            TextView appName = new TextView(context);
            LinearLayout.LayoutParams ll_lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

            appName.setLayoutParams(ll_lp);
            appName.setGravity(Gravity.CENTER_VERTICAL);
            appName.setPadding(margin,0,0,0);
            LauncherUtils.styleText(appName,14,fontStyle,accentColor,typeface,Typeface.NORMAL);
            ll.addView(appName);

            // Toggle rows go through ToggleHolder, but clicks end in the same handleAction
            // dispatch as action rows.
            return new ToggleHolder(ll);
        }
    }



    /**
     * Dispatches a row tag to its screen or panel. Because Java switches on a String by calling
     * its methods, a null tag throws NullPointerException. A tag with no matching case does
     * nothing.
     */
    public final void handleAction(String tag) {
        switch(tag){
            case "THEME":
                // Plain navigation cases like this one only build a new fragment and hand it to
                // LauncherUtils.showFragment with the adapter's context.
                LauncherUtils.showFragment(context,new ThemeColorFragment());
                break;
            case "WEATHER":
                LauncherUtils.showFragment(context,new WeatherFragment());
                break;
            case "WALLPAPER":
                LauncherUtils.showFragment(context,new WallpaperFragment2());
                break;
            case "ICONPACK":
                LauncherUtils.showFragment(context,new IconPackFragment());
                break;
            case "FONT_SIZE":
                // FONT_SIZE and FONT_TYPE open the same fragment and differ only in the number
                // passed.
                Fragment fragment = new FontSettingFragment();
                Bundle b = new Bundle();
                b.putInt("val", 1); //font size
                fragment.setArguments(b);
                // The number goes both into the arguments bundle and into the static selectedTab
                // field, set before showFragment. Both must be changed together or the fragment
                // may see two different tabs.
                FontSettingFragment.selectedTab = 1;
                LauncherUtils.showFragment(context,fragment);
                break;
            case "KEYBOARD":
                LauncherUtils.showFragment(context,new KeyboardListFragment());
                break;
            case "HIDDEN_APPS":
                LauncherUtils.showFragment(context,new HiddenAppsFragment());
                break;
            case "MEMORY_BOOST":
                LauncherUtils.showFragment(context,new MemoryBoostFragment());
                break;
            case "PAGER_ANIMATION":
                LauncherUtils.showFragment(context,new PagerAnimationFragment());
                break;
            case "FONT_TYPE":
                Fragment fragment2 = new FontSettingFragment();
                Bundle b2 = new Bundle();
                b2.putInt("val", 0); //font style
                fragment2.setArguments(b2);
                FontSettingFragment.selectedTab = 0;
                LauncherUtils.showFragment(context,fragment2);
                break;
            case "LOCKED_APPS":
                // The locked flag is cleared in preferences before the locked-apps fragment is
                // shown.
                preferences.setLocked(false);
                LauncherUtils.showFragment(context,new LockedAppsFragment());
                break;
            case "VOICE":
                LauncherUtils.showFragment(context,new VoiceFragment());
                break;
            case "BATTERY_SAVER":
                // Every panel case is skipped completely when SettingsFragment.overlay is null:
                // nothing is built and nothing becomes visible.
                if (SettingsFragment.overlay != null) {
                    // Clearing the overlay first leaves at most one panel in it. Without this,
                    // repeated taps would stack panels on top of one another.
                    SettingsFragment.overlay.removeAllViews();
                    RelativeLayout overlay = SettingsFragment.overlay;
                    Context context = this.context;
                    Activity activity = this.activity;

                    // This local named primaryColor holds the screen width in pixels. Every size
                    // in the panel is derived from it.
                    int primaryColor = screenWidth;
                    Typeface typeface = this.typeface;
                    int margin = this.margin;
                    int fontColor = fontStyle;
                    String textColor = accentColor;
                    String backgroundColor = this.backgroundColor;
                    // This branch reads preferences from the Launcher activity, not from the
                    // adapter's own preferences field, so activity must be a Launcher.
                    Preferences preferences = ((Launcher) activity).preferences;
                    // With a 1080 px screen, minimumPadding is 27, the panel is 1080 - 180 = 900
                    // px wide and 450 px tall, half its width.
                    int minimumPadding = primaryColor / 40;
                    int viewWidth = (primaryColor - (primaryColor / 6));
                    int overlayHeight = (((viewWidth * 50)/100));

                    RelativeLayout rl = new RelativeLayout(context);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(viewWidth, overlayHeight);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // The panel is centered in the overlay. Making it clickable lets it consume
                    // taps on its own area, so they are not passed on to the overlay behind it.
                    rl.setLayoutParams(lp);
                    rl.setClickable(true);
                    rl.setBackgroundColor(Color.parseColor("#"+backgroundColor));

                    {
                        // Passes the same background color and a stroke width of minimumPadding/10
                        // (2 px when minimumPadding is 27) to the shared rounded-background
                        // helper.
                        LauncherUtils.setRoundedGroupBackground(rl, backgroundColor, "FFFFFF", minimumPadding/10, 0);
                    }

                    TextView title = new TextView(context);
                    // The title takes 60 percent of the panel width (540 of 900 px), leaving the
                    // right side free for the status text and the switch.
                    lp = new RelativeLayout.LayoutParams(
                            viewWidth*60/100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(minimumPadding,margin+3*minimumPadding,minimumPadding,minimumPadding);
                    title.setLayoutParams(lp);
                    // This rule is added after setLayoutParams but still applies, because the view
                    // keeps this same params object and reads it at layout time.
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);

                    title.setText(context.getResources().getString(R.string.battery_saver_mode));

                    LauncherUtils.styleText(title,16,fontColor,textColor,typeface,Typeface.NORMAL);

                    rl.addView(title);

                    TextView status = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(minimumPadding,margin+3*minimumPadding,3*minimumPadding/2,minimumPadding);
                    status.setLayoutParams(lp);
                    // Before layout the view's top is 0, so setY here works as a downward offset
                    // of margin from the place the layout rules give it. The setX and setY calls
                    // on later views work the same way.
                    status.setY(margin);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    // The status starts as the disabled text and is replaced below only when the
                    // switch turns out to be on.
                    TextLoader.loadText(context,R.string.disabled,status);

                    LauncherUtils.styleText(status,12,fontColor,textColor,typeface,Typeface.NORMAL);
                    rl.addView(status);

                    // Aligned to the right edge and centered vertically. setX shifts it left by
                    // minimumPadding so it does not touch the rounded border.
                    SwitchCompat switchView = new SwitchCompat(context);
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    switchView.setLayoutParams(lp);
                    switchView.setX(-minimumPadding);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rl.addView(switchView);


                    // The stored animation status defaults to true. A true value leaves the switch
                    // unchecked with the disabled text. A false value checks it and shows the
                    // enabled text.
                    boolean isChecked = preferences.getBoolean(R.string.pref_key__animation_status, true);
                    if(isChecked){
                        switchView.setChecked(false);
                    }
                    else{

                        status.setText(context.getResources().getString(R.string.enabled));
                        switchView.setChecked(true);
                    }
                    switchView.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));

                    // A ColorStateList takes the first state set that matches, so the order
                    // matters: disabled first, then checked, and last the empty set, which matches
                    // any state and acts as the unchecked default.
                    ColorStateList thumbStates = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_checked}, // checked
                                    new int[]{}
                            },
                            new int[]{
                                    Color.BLUE, //disabled
                                    Color.parseColor("#"+textColor), // checked
                                    Color.parseColor("#D0D0D0")  //unchecked
                            }
                    );
                    ColorStateList trackStates = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_checked}, // checked
                                    new int[]{}
                            },
                            new int[]{
                                    Color.BLUE, //disabled
                                    Color.GRAY, // checked
                                    Color.GRAY  //unchecked
                            }
                    );

                    // Tinting the drawables directly with setTintList needs API 21. Below that,
                    // only the plain light gray thumb tint set above is applied.
                    if (Build.VERSION.SDK_INT >= 21) {
                        switchView.getThumbDrawable().setTintList(thumbStates);
                    }
                    if (Build.VERSION.SDK_INT >= 21) {
                        switchView.getTrackDrawable().setTintList(trackStates);
                    }

                    // The listener is attached only after setChecked has set the starting state,
                    // so showing the panel does not fire a change. It gets the status view so it
                    // can update the text.
                    switchView.setOnCheckedChangeListener(new BatterySaverListener(status,context,preferences,(Launcher) activity));
                    // The panel is added to the overlay and the overlay is then made visible.
                    // Nothing in this class hides it again.
                    overlay.addView(rl);
                    SettingsFragment.overlay.setVisibility(View.VISIBLE);
                }
                break;
            case "DARK_MODE":
                if (SettingsFragment.overlay != null) {
                    SettingsFragment.overlay.removeAllViews();
                    RelativeLayout overlay = SettingsFragment.overlay;
                    Context context = this.context;

                    int primaryColor = screenWidth;
                    Typeface typeface = this.typeface;
                    int margin = this.margin;
                    int fontColor = fontStyle;
                    String textColor = accentColor;
                    String backgroundColor = this.backgroundColor;
                    // Unlike BATTERY_SAVER, dark mode uses the adapter's own preferences field.
                    Preferences preferences = this.preferences;
                    int minimumPadding = primaryColor / 40;
                    int viewWidth = (primaryColor - (primaryColor / 6));
                    // Same sizes as the battery saver panel: 900 by 450 px on a 1080 px screen.
                    int overlayHeight = (((viewWidth * 50)/100));

                    RelativeLayout rl = new RelativeLayout(context);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(viewWidth, overlayHeight);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rl.setLayoutParams(lp);
                    rl.setClickable(true);
                    rl.setBackgroundColor(Color.parseColor("#"+backgroundColor));

                    {
                        LauncherUtils.setRoundedGroupBackground(rl, backgroundColor, "FFFFFF", minimumPadding/10, 0);
                    }

                    TextView title = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(
                            viewWidth*60/100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(minimumPadding,margin+3*minimumPadding,minimumPadding,minimumPadding);
                    title.setLayoutParams(lp);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);

                    title.setText(context.getResources().getString(R.string.dark_mode));

                    LauncherUtils.styleText(title,16,fontColor,textColor,typeface,Typeface.NORMAL);

                    rl.addView(title);

                    TextView status = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(minimumPadding,margin+3*minimumPadding,3*minimumPadding/2,minimumPadding);
                    status.setLayoutParams(lp);
                    status.setY(margin);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    TextLoader.loadText(context,R.string.disabled,status);

                    LauncherUtils.styleText(status,12,fontColor,textColor,typeface,Typeface.NORMAL);
                    rl.addView(status);

                    SwitchCompat switchView = new SwitchCompat(context);
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    switchView.setLayoutParams(lp);
                    switchView.setX(-minimumPadding);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rl.addView(switchView);

                    // Sets the switch's off and on labels from string resources.
                    switchView.setTextOff(context.getResources().getString(R.string.off));
                    switchView.setTextOn(context.getResources().getString(R.string.on));

                    // The stored dark theme flag alone decides the starting switch position and
                    // whether the status reads enabled.
                    if(preferences.isDarkTheme()){
                        switchView.setChecked(true);
                        status.setText(context.getResources().getString(R.string.enabled));
                    }else{
                        switchView.setChecked(false);
                    }

                    switchView.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));

                    ColorStateList thumbStates = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_checked}, // checked
                                    new int[]{}
                            },
                            new int[]{
                                    Color.BLUE, //disabled
                                    Color.parseColor("#"+textColor), // checked
                                    Color.parseColor("#D0D0D0")  //unchecked
                            }
                    );
                    ColorStateList trackStates = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_checked}, // checked
                                    new int[]{}
                            },
                            new int[]{
                                    Color.BLUE, //disabled
                                    Color.GRAY, // checked
                                    Color.GRAY  //unchecked
                            }
                    );

                    if (Build.VERSION.SDK_INT >= 21) {
                        switchView.getThumbDrawable().setTintList(thumbStates);
                    }
                    if (Build.VERSION.SDK_INT >= 21) {
                        switchView.getTrackDrawable().setTintList(trackStates);
                    }

                    // Attached after the starting state is set, as in the battery saver panel, so
                    // only user changes reach DarkModeListener.
                    switchView.setOnCheckedChangeListener(new DarkModeListener(status,context,preferences));
                    overlay.addView(rl);
                    SettingsFragment.overlay.setVisibility(View.VISIBLE);
                }
                break;
            case "TIME_FORMAT":
                try {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the adapter's context may not be an
                    // Activity, and Android requires that flag to start an activity from a
                    // non-Activity context.
                    Intent timeSettings = new Intent(Settings.ACTION_DATE_SETTINGS);
                    timeSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If no installed activity handles the date settings action, nothing happens.
                    // Any exception is caught and ignored.
                    if (context.getPackageManager().resolveActivity(timeSettings, 0) != null) {
                        context.startActivity(timeSettings);
                    }
                } catch (Exception e) {
                    // the date settings screen is optional
                }
                break;
            case "NOTIFICATION":
                if (SettingsFragment.overlay != null) {
                    SettingsFragment.overlay.removeAllViews();
                    RelativeLayout overlay = SettingsFragment.overlay;
                    Context context = this.context;
                    Activity activity = this.activity;
                    int primaryColor = screenWidth;
                    Typeface typeface = this.typeface;
                    int margin = this.margin;
                    int fontColor = fontStyle;
                    String textColor = accentColor;
                    String backgroundColor = this.backgroundColor;
                    int minimumPadding = primaryColor / 40;
                    int viewWidth = (primaryColor - (primaryColor / 6));
                    // The notification panel uses the same 50 percent height as the other switch
                    // panels.
                    int overlayHeight = (((viewWidth * 50)/100));

                    RelativeLayout rl = new RelativeLayout(context);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(viewWidth, overlayHeight);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rl.setLayoutParams(lp);
                    rl.setClickable(true);
                    rl.setBackgroundColor(Color.parseColor("#"+backgroundColor));

                    {
                        LauncherUtils.setRoundedGroupBackground(rl, backgroundColor, "FFFFFF", minimumPadding/10, 0);
                    }

                    TextView title = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(
                            viewWidth*60/100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(minimumPadding,margin+3*minimumPadding,minimumPadding,minimumPadding);
                    title.setLayoutParams(lp);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);

                    title.setText(context.getResources().getString(R.string.notification));

                    LauncherUtils.styleText(title,16,fontColor,textColor,typeface,Typeface.NORMAL);

                    rl.addView(title);

                    TextView status = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(minimumPadding,margin+3*minimumPadding,3*minimumPadding/2,minimumPadding);
                    status.setLayoutParams(lp);
                    status.setY(margin);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    TextLoader.loadText(context,R.string.disabled,status);

                    LauncherUtils.styleText(status,12,fontColor,textColor,typeface,Typeface.NORMAL);
                    rl.addView(status);

                    SwitchCompat switchView = new SwitchCompat(context);
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    switchView.setLayoutParams(lp);
                    switchView.setX(-minimumPadding);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rl.addView(switchView);

                    // Whether notification access is granted is read from the system's
                    // enabled_notification_listeners secure setting, not from preferences.
                    ComponentName cn = new ComponentName(context,NLService.class);
                    String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
                    // The setting holds a list of flattened component names, and a substring check
                    // against this app's listener decides the state. A null setting counts as not
                    // enabled.
                    final boolean enabled = flat != null && flat.contains(cn.flattenToString());

                    if(!enabled){
                        switchView.setChecked(false);
                    }
                    else{
                        status.setText(context.getResources().getString(R.string.enabled));
                        switchView.setChecked(true);
                    }
                    switchView.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));

                    ColorStateList thumbStates = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_checked}, // checked
                                    new int[]{}
                            },
                            new int[]{
                                    Color.BLUE, //disabled
                                    Color.parseColor("#"+textColor), // checked
                                    Color.parseColor("#D0D0D0")  //unchecked
                            }
                    );
                    ColorStateList trackStates = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_checked}, // checked
                                    new int[]{}
                            },
                            new int[]{
                                    Color.BLUE, //disabled
                                    Color.GRAY, // checked
                                    Color.GRAY  //unchecked
                            }
                    );

                    if (Build.VERSION.SDK_INT >= 21) {
                        switchView.getThumbDrawable().setTintList(thumbStates);
                    }
                    if (Build.VERSION.SDK_INT >= 21) {
                        switchView.getTrackDrawable().setTintList(trackStates);
                    }

                    // This listener gets the context and activity but no status view, so the
                    // status text is not updated here while the panel stays open.
                    switchView.setOnCheckedChangeListener(new NotificationSwitchListener(context,activity));
                    overlay.addView(rl);
                    SettingsFragment.overlay.setVisibility(View.VISIBLE);
                }
                break;

            case "RESTART":
                if (SettingsFragment.overlay != null) {
                    SettingsFragment.overlay.removeAllViews();
                    RelativeLayout overlay = SettingsFragment.overlay;
                    Context context = this.context;
                    Activity activity = this.activity;
                    int primaryColor = screenWidth;
                    Typeface typeface = this.typeface;
                    int margin = this.margin;
                    int fontColor = fontStyle;
                    String textColor = accentColor;
                    String backgroundColor = this.backgroundColor;
                    int minimumPadding = primaryColor / 40;
                    int viewWidth = (primaryColor - (primaryColor / 6));
                    // The confirmation panels are taller, at 70 percent of their width: 630 px
                    // when the panel is 900 px wide.
                    int overlayHeight = (((viewWidth * 70)/100));

                    RelativeLayout rl = new RelativeLayout(context);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(viewWidth, overlayHeight);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rl.setLayoutParams(lp);
                    rl.setClickable(true);
                    rl.setBackgroundColor(Color.parseColor("#"+backgroundColor));

                    {
                        LauncherUtils.setRoundedGroupBackground(rl, backgroundColor, "FFFFFF", minimumPadding/10, 0);
                    }
                    TextView title = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The title sits at the top with a top margin of one margin, centered
                    // horizontally across the full panel width.
                    lp.setMargins(minimumPadding,margin,minimumPadding,minimumPadding);
                    title.setLayoutParams(lp);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    title.setGravity(Gravity.CENTER_HORIZONTAL);

                    title.setText(context.getResources().getString(R.string.are_you_sure));

                    LauncherUtils.styleText(title,18,fontColor,textColor,typeface,Typeface.BOLD);


                    rl.addView(title);

                    TextView text = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    text.setLayoutParams(lp);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    text.setGravity(Gravity.CENTER_HORIZONTAL);
                    // The question text is centered in the panel and then raised by minimumPadding
                    // (27 px on a 1080 px screen).
                    text.setY(-minimumPadding);

                    text.setText(context.getResources().getString(R.string.do_you_want_restart_launcher));

                    LauncherUtils.styleText(text,14,fontColor,textColor,typeface,Typeface.NORMAL);

                    rl.addView(text);

                    TextView yes = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    yes.setLayoutParams(lp);
                    yes.setPadding(2*minimumPadding,minimumPadding,2*minimumPadding,minimumPadding);
                    // Both buttons are centered at the bottom edge and raised by margin. Their
                    // setX offsets of -2 and +2 margins then push them to either side of center,
                    // so with margin 40 they end 160 px apart.
                    yes.setY(-margin);
                    yes.setX(-2 * margin);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    TextLoader.loadText(context,R.string.yes,yes);
                    LauncherUtils.styleText(yes,14,fontColor,textColor,typeface,Typeface.NORMAL);
                    rl.addView(yes);
                    // The rounded outline of the button uses textColor, a radius of
                    // minimumPadding/5 (5 px when minimumPadding is 27) and a width of 5.
                    LauncherUtils.setRoundedBackground(yes, "00000000",textColor,minimumPadding/5,5);
                    // The yes and no buttons get different listeners. Yes gets BackButtonListener
                    // built with the activity, and no gets AppInfoClickListener.
                    yes.setOnClickListener(new BackButtonListener(activity));

                    TextView no = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    no.setLayoutParams(lp);
                    no.setPadding(2*minimumPadding,minimumPadding,2*minimumPadding,minimumPadding);
                    no.setY(-margin);
                    no.setX( 2* margin);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    TextLoader.loadText(context,R.string.no,no);
                    LauncherUtils.styleText(no,14,fontColor,textColor,typeface,Typeface.NORMAL);
                    rl.addView(no);
                    LauncherUtils.setRoundedBackground(no, "00000000",textColor,minimumPadding/5,5);
                    // No takes no arguments, so it cannot reach the adapter or the panel directly.
                    no.setOnClickListener(new AppInfoClickListener());

                    overlay.addView(rl);
                    SettingsFragment.overlay.setVisibility(View.VISIBLE);
                }
                break;
            case "RESET":
                if (SettingsFragment.overlay != null) {
                    SettingsFragment.overlay.removeAllViews();
                    RelativeLayout overlay = SettingsFragment.overlay;
                    Context context = this.context;
                    Activity activity = this.activity;
                    int primaryColor = screenWidth;
                    Typeface typeface = this.typeface;
                    int margin = this.margin;
                    int fontColor = fontStyle;
                    String textColor = accentColor;
                    String backgroundColor = this.backgroundColor;
                    int minimumPadding = primaryColor / 40;
                    int viewWidth = (primaryColor - (primaryColor / 6));
                    int overlayHeight = (((viewWidth * 70)/100));

                    RelativeLayout rl = new RelativeLayout(context);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(viewWidth, overlayHeight);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rl.setLayoutParams(lp);
                    rl.setClickable(true);
                    rl.setBackgroundColor(Color.parseColor("#"+backgroundColor));

                    {
                        LauncherUtils.setRoundedGroupBackground(rl, backgroundColor, "FFFFFF", minimumPadding/10, 0);
                    }
                    TextView title = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The reset panel holds more text, so its title sits higher, with a top margin
                    // of margin/4.
                    lp.setMargins(minimumPadding,margin/4,minimumPadding,minimumPadding);
                    title.setLayoutParams(lp);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    title.setGravity(Gravity.CENTER_HORIZONTAL);

                    title.setText(context.getResources().getString(R.string.are_you_sure));

                    LauncherUtils.styleText(title,18,fontColor,textColor,typeface,Typeface.BOLD);


                    rl.addView(title);

                    TextView text = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    text.setLayoutParams(lp);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    text.setGravity(Gravity.CENTER_HORIZONTAL);
                    // The reset question is raised further than in the restart panel: by 13 times
                    // minimumPadding over 2, which is -175.5 px when minimumPadding is 27.
                    text.setY(-13 *minimumPadding/2f);

                    text.setText(context.getResources().getString(R.string.do_you_want_reset_launcher));

                    LauncherUtils.styleText(text,16,fontColor,textColor,typeface,Typeface.NORMAL);

                    rl.addView(text);

                    // A smaller centered message sits below the question at the panel's center. It
                    // is padded by minimumPadding on each side so the text keeps clear of the
                    // rounded edges.
                    TextView subtitle = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    subtitle.setLayoutParams(lp);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    subtitle.setGravity(Gravity.CENTER);
                    subtitle.setPadding(minimumPadding, 0, minimumPadding, 0);

                    TextLoader.loadText(context,R.string.reset_msg,subtitle);

                    LauncherUtils.styleText(subtitle,10,fontColor,textColor,typeface,Typeface.NORMAL);

                    // Limited to four lines so it cannot push into the buttons. The spacing adds 7
                    // dp per line and then scales line height by 0.8.
                    subtitle.setMaxLines(4);
                    subtitle.setLineSpacing(TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 7, context.getResources().getDisplayMetrics()),
                            0.8f);
                    rl.addView(subtitle);


                    TextView yes = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    yes.setLayoutParams(lp);
                    yes.setPadding(2*minimumPadding,minimumPadding,2*minimumPadding,minimumPadding);
                    // Here the buttons are raised by only half a margin, because the taller text
                    // block uses more of the panel.
                    yes.setY(-margin/2f);
                    yes.setX(-2 * margin);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    TextLoader.loadText(context,R.string.yes,yes);
                    LauncherUtils.styleText(yes,14,fontColor,textColor,typeface,Typeface.NORMAL);
                    rl.addView(yes);
                    LauncherUtils.setRoundedBackground(yes, "00000000",textColor,minimumPadding/5,5);
                    // The reset confirmation is handed to ColorCodec with the activity. The no
                    // button reuses AppInfoClickListener, as in the restart panel.
                    yes.setOnClickListener(new ColorCodec(activity));

                    TextView no = new TextView(context);
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    no.setLayoutParams(lp);
                    no.setPadding(2*minimumPadding,minimumPadding,2*minimumPadding,minimumPadding);
                    no.setY(-margin/2f);
                    no.setX( 2* margin);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    TextLoader.loadText(context,R.string.no,no);
                    LauncherUtils.styleText(no,14,fontColor,textColor,typeface,Typeface.NORMAL);
                    rl.addView(no);
                    LauncherUtils.setRoundedBackground(no, "00000000",textColor,minimumPadding/5,5);
                    no.setOnClickListener(new AppInfoClickListener());

                    overlay.addView(rl);
                    SettingsFragment.overlay.setVisibility(View.VISIBLE);
                }
                break;
            case "REMOVE_ADS":
                Intent intent_remove_ads = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.alvaria.latestlauncher"));
                // Opens the listing page with ACTION_VIEW from the adapter's context. Unlike the
                // other outside links, this call is not wrapped in a try block.
                context.startActivity(intent_remove_ads);
                break;
            case "RATE_US":
                try {
                    Intent intent_rate_us = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.alvaria.latestlauncher"));
                    // The market scheme is opened with ACTION_VIEW. If startActivity throws, the
                    // exception is printed and the rating state below is not updated.
                    context.startActivity(intent_rate_us);
                    // Runs only after startActivity has returned without throwing.
                    LauncherUtils.updateRatingState(context,0,3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "FEEDBACK":
                // The whole feedback step runs inside try, so any failure while building or
                // starting the intent is printed rather than thrown.
                Context feedbackContext = context;
                try {


                    StringBuffer subject = new StringBuffer();
                    int sdk = Build.VERSION.SDK_INT;
                    // On API 28 (P) and later the body is written as HTML with break tags. Older
                    // versions get the same lines separated by newlines.
                    if (sdk >= Build.VERSION_CODES.P) {
                        subject.append("<html>").append("</br>").append("</br>").append("</br>").append("</br>");

                        subject.append("---------------------------------------").append("</br>");

                        subject.append("Do not delete the following information. It will help us locate the problem.").append("</br>");
                        subject.append("---------------------------------------").append("</br>");
                        subject.append("Version Code: ").append("13.0").append("</br>");
                        subject.append("Package Name: ").append("com.alvaria.latestlauncher").append("</br>");
                        // Device details are read from Build at run time: the manufacturer and
                        // model, and below that the SDK level.
                        subject.append("Phone: ").append(Build.MANUFACTURER).append(", ").append(Build.MODEL).append("</br>");
                        subject.append("System Version : ").append(sdk).append("</br>").append(" </html>");
                    } else {
                        subject.append("\n\n\n");

                        subject.append("---------------------------------------").append("\n");

                        subject.append("Do not delete the following information. It will help us locate the problem.").append("\n");
                        subject.append("---------------------------------------").append("\n");
                        subject.append("Version Code: ").append("13.0").append("\n");
                        subject.append("Package Name: ").append("com.alvaria.latestlauncher").append("\n");
                        subject.append("Phone: ").append(Build.MANUFACTURER).append(", ").append(Build.MODEL).append("\n");
                        subject.append("System Version : ").append(sdk).append("\n");
                    }

                    Intent feedback = new Intent(Intent.ACTION_SENDTO);
                    // A mailto URI carries the subject, body and recipient as query parameters.
                    // The subject joins the feedback and app name strings.
                    feedback.setData(Uri.parse("mailto:" + "?subject=" + feedbackContext.getResources().getString(R.string.feedback) + ": " + feedbackContext.getResources().getString(R.string.app_name) + "&body=" + subject.toString() + "&to=" + "support@mail.example"));
                    // A chooser is shown only when some activity resolves the mailto intent.
                    // Otherwise the tap does nothing.
                    if (feedbackContext.getPackageManager().resolveActivity(feedback, 0) != null) {
                        feedbackContext.startActivity(Intent.createChooser(feedback, feedbackContext.getResources().getString(R.string.feedback)));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "LANGUAGE":
                LauncherUtils.showFragment(context,new LanguageFragment());
                break;
            case "PRIVACY":
                try {
                    // An outside page is opened with ACTION_VIEW. Failures are printed, not
                    // rethrown.
                    Intent intentPrivacy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.privacy.example/privacy-policy/"));
                    context.startActivity(intentPrivacy);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "GALLERY":

                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                Launcher launcher = (Launcher) activity;

                // start image cropping with the screen's real width and height
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Launcher)launcher).activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                // getRealMetrics gives the full display size, including areas covered by system
                // bars, so the crop ratio matches the whole screen, for example 1080 by 2400.
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                // The request is built with a null first argument and default CropImageOptions,
                // and the fields that follow are then set on those options.
                CropImageContractOptions request = new CropImageContractOptions(null, new CropImageOptions());
                request.getCropImageOptions().guidelines = CropImageView.Guidelines.ON;
                request.getCropImageOptions().aspectRatioX = width;
                request.getCropImageOptions().aspectRatioY = height;
                // With fixAspectRatio on, the crop frame stays locked to width:height, so the
                // cropped image has the screen's shape.
                request.getCropImageOptions().fixAspectRatio = true;
                request.getCropImageOptions().fixAspectRatio = true;
                // The request is launched through the Launcher's permissionLauncher, so the crop
                // result goes back to the activity, not to this adapter.
                launcher.permissionLauncher.launch(request, null);
                break;

        }
    }


    /**
     * Holds the single title view of a header row, taken as child 0 of the LinearLayout built in
     * onCreateViewHolder.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public HeaderHolder(LinearLayout view) {
            super(view);
            title = (TextView) view.getChildAt(0);
        }
    }

    /**
     * An inner, non-static class, so onClick can call the adapter's handleAction directly. Icon
     * and label are taken by child index, which depends on the order the views are added in
     * onCreateViewHolder.
     */
    public class ToggleHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView icon;
        public TextView label;

        public ToggleHolder(LinearLayout view) {
            super(view);
            icon = (ImageView) view.getChildAt(0);
            label = (TextView) view.getChildAt(1);
            // The whole row is the click target. The listener is set once per holder, and the tag
            // it reads changes on each bind.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the tag set in onBindViewHolder. A row clicked before any bind gives null, and
            // handleAction then throws when it switches on it.
            String tag = (String) view.getTag(R.string.TAG_CLICK);
            handleAction(tag);
        }
    }

    /**
     * Works the same way as ToggleHolder. It is kept separate so action rows and toggle rows have
     * their own view type and layout.
     */
    public class ActionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView label;

        public ActionHolder(LinearLayout view) {
            super(view);
            icon = (ImageView) view.getChildAt(0);
            label = (TextView) view.getChildAt(1);
            view.setOnClickListener(this);
        }
        @Override

        public void onClick(View view) {
            // Same dispatch as toggle rows: the bound tag string alone decides what handleAction
            // does.
            String tag = (String) view.getTag(R.string.TAG_CLICK);
            handleAction(tag);
        }
    }
}
