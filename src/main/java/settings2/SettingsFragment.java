/*
 * Builds the settings screen in code. A vertical layout holds a toolbar, a one-pixel divider and a
 * RecyclerView of rows, and a dimmed overlay sits on top of it. Theme colours, typeface, text size
 * and screen width are read once from the launcher's preferences in onCreateView and passed to
 * SettingsAdapter. Rows are identified to the adapter by string tags. The overlay is static so
 * that dialog listeners in other classes can empty and hide it. The back key first closes an open
 * dialog and otherwise leaves the screen; home pops every fragment.
 */
package settings2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.launcher.pages.BaseFragment;
import app.ui.ButtonWord;
import settings.AppInfoClickListener;
import settings.SettingsAdapter;
import settings.SettingsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings screen: a list of rows handled by SettingsAdapter, and the overlay its dialogs are shown in.
 */
public class SettingsFragment extends BaseFragment {
    /**
     * Replaced on every onCreateView, so listeners reading it always see the most recently built
     * screen. It must not be read before the first onCreateView, or it is null.
     */
    public static RelativeLayout overlay;
    public Context context;
    public Launcher launcher;
    public ResourceProvider launcherResources;
    public Typeface typeface;
    public int textSize;
    public int screenWidth;
    /**
     * Colour fields hold six hex digits without '#', which is prefixed wherever they are parsed.
     */
    public String textColor;
    public String iconColor;
    public String dividerColor;
    public String backgroundColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        Activity activity = getActivity();
        launcher = (Launcher) activity;
        Preferences settings = launcher.preferences;
        launcherResources = launcher.launcherHelper;
        typeface = settings.getTypeface();
        textSize = settings.getFontSize();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Horizontal margin handed to the adapter: a 1080-pixel-wide screen gives 67.
        int margin = screenWidth / 16;

        // Dark and light themes swap background and text between black and white and use softer
        // greys for icons and dividers.
        if (settings.isDarkTheme()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
        }
        // Runs before the toolbar title and row labels are fetched through launcherResources.
        LauncherUtils.applyLanguage(activity, settings);

        RelativeLayout container_rl = new RelativeLayout(context);
        container_rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        LauncherUtils.setNoOpClickListener(container_rl);

        LinearLayout layoutV = new LinearLayout(context);
        layoutV.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layoutV.setOrientation(LinearLayout.VERTICAL);
        layoutV.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        container_rl.addView(layoutV);

        addToolbar(layoutV);

        RelativeLayout divider = new RelativeLayout(context);
        // Exactly one pixel tall, separating the toolbar from the list.
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        layoutV.addView(divider);

        RecyclerView settingsList = new RecyclerView(context);
        // Height 0 with weight 1 makes the list take whatever height remains below the toolbar and
        // divider.
        settingsList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        settingsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        settingsList.setAdapter(new SettingsAdapter(buildItems(), context, activity, screenWidth, typeface, textSize, margin,
                textColor, backgroundColor, dividerColor, iconColor, settings));
        layoutV.addView(settingsList);

        // Added to container_rl after layoutV, so it draws above the list and catches taps meant
        // for the content beneath it.
        overlay = new RelativeLayout(context);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        // Tapping the dimmed area outside a dialog closes it through the same listener as a
        // dialog's "No".
        overlay.setOnClickListener(new AppInfoClickListener());
        container_rl.addView(overlay);
        overlay.setVisibility(View.GONE);

        return container_rl;
    }

    /**
     * Three sections, each a header followed by its rows. Only the last section's rows are marked
     * as actions (isAction true); the earlier rows pass false. Each tag is how a row is told apart
     * from the others.
     */
    private List<SettingsItem> buildItems() {
        List<SettingsItem> items = new ArrayList<>();
        addHeader(items, R.string.settings_personalization);
        addRow(items, R.string.themeColor, R.drawable.edit, "THEME", false);
        addRow(items, R.string.wallpaper, R.drawable.apps, "WALLPAPER", false);
        addRow(items, R.string.gallery, R.drawable.add, "GALLERY", false);
        addRow(items, R.string.icon_pack, R.drawable.ic_icon_pack, "ICONPACK", false);
        addRow(items, R.string.font_type, R.drawable.ic_font_type, "FONT_TYPE", false);
        addRow(items, R.string.font_size, R.drawable.ic_font_size, "FONT_SIZE", false);
        addRow(items, R.string.keyboard, R.drawable.open_key, "KEYBOARD", false);
        addRow(items, R.string.pager_animation, R.drawable.ic_change_app, "PAGER_ANIMATION", false);
        addRow(items, R.string.dark_mode, R.drawable.tools_white_old, "DARK_MODE", false);
        addRow(items, R.string.language, R.drawable.location, "LANGUAGE", false);

        addHeader(items, R.string.settings_features);
        addRow(items, R.string.settings_weather, R.drawable.cloud_white, "WEATHER", false);
        addRow(items, R.string.voice_assistant, R.drawable.mic_on, "VOICE", false);
        addRow(items, R.string.hiddenApps, R.drawable.set_hideapp, "HIDDEN_APPS", false);
        addRow(items, R.string.locked_app, R.drawable.ic_appinfo, "LOCKED_APPS", false);
        addRow(items, R.string.memory_boost, R.drawable.data, "MEMORY_BOOST", false);
        addRow(items, R.string.battery_saver_mode, R.drawable.battery_discharge_90degree_rotated, "BATTERY_SAVER", false);
        addRow(items, R.string.notification, R.drawable.messaging, "NOTIFICATION", false);
        addRow(items, R.string.settings_time_format, R.drawable.ic_loading, "TIME_FORMAT", false);

        addHeader(items, R.string.settings_general);
        addRow(items, R.string.settings_restart, R.drawable.ic_loading, "RESTART", true);
        addRow(items, R.string.settings_reset, R.drawable.ic_delete, "RESET", true);
        addRow(items, R.string.settings_remove_ads, R.drawable.cancel, "REMOVE_ADS", true);
        addRow(items, R.string.rateUs, R.drawable.right_check, "RATE_US", true);
        addRow(items, R.string.feedback, R.drawable.messaging, "FEEDBACK", true);
        addRow(items, R.string.privacy_policy, R.drawable.ic_appinfo, "PRIVACY", true);
        return items;
    }

    private void addHeader(List<SettingsItem> items, int textRes) {
        // Headers carry no icon (0) and no tag (null).
        items.add(new SettingsItem(true, false, launcherResources.getString(textRes), 0, null));
    }

    private void addRow(List<SettingsItem> items, int textRes, int iconRes, String tag, boolean isAction) {
        items.add(new SettingsItem(false, isAction, launcherResources.getString(textRes), iconRes, tag));
    }

    private void addToolbar(LinearLayout layout) {
        LinearLayout toolbar = new LinearLayout(context);
        // Toolbar height is an eighth of the screen width: 1080 gives 135 pixels.
        toolbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 8));
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(toolbar);

        // A quarter of the button size on every side: 135 / 4 = 33 pixels, which leaves a 69-pixel
        // icon.
        int padding = ((screenWidth / 8) / 4);
        ImageView back = new ImageView(context);
        back.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 8, screenWidth / 8));
        back.setPadding(padding, padding, padding, padding);
        back.setImageResource(R.drawable.ic_back);
        ButtonWord.add(back, R.string.back);
        back.setColorFilter(Color.parseColor("#" + iconColor));
        back.setOnClickListener(new BackClickListener(this));
        toolbar.addView(back);

        TextView title = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth, screenWidth / 8, 1);
        // The right margin equals the back button's width, so the centred title is centred across
        // the whole screen rather than only the space beside the button.
        titleParams.setMargins(0, 0, screenWidth / 8, 0);
        title.setLayoutParams(titleParams);
        title.setText(launcherResources.getString(R.string.settings));
        LauncherUtils.styleText(title, 18, textSize, textColor, typeface, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        toolbar.addView(title);
    }

    @Override
    public boolean onBackPressed() {
        // An open dialog only closes; the fragment stays. In both cases true is returned, so the
        // key is treated as handled.
        if (overlay.getVisibility() == View.VISIBLE) {
            overlay.removeAllViews();
            overlay.setVisibility(View.GONE);
            return true;
        }
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    @Override
    public boolean onHomePressed() {
        // Home leaves settings and any screens above it in one step.
        LauncherUtils.popAllFragments(launcher);
        return true;
    }
}
