/*
 * Typed getters and setters over a preference store. Each is bound to one string-resource key, and
 * each getter has a fixed default returned while its key is unset. Theme, font, icon, layout, ads,
 * lock, weather and widget settings all live here. Reset methods delete keys outright, so the
 * matching getters fall back to their defaults. Loading and reloading only reload the icon pack.
 */
package app.icons;

import android.content.Context;
import android.net.Uri;
import android.graphics.Typeface;

import com.alvaria.latestlauncher.R;

public class Preferences extends PreferenceStore {

    /**
     * Shared handle for other code. Nothing in this class assigns it, so whoever creates the
     * instance must set it before it is read.
     */
    public static Preferences instance;

    public Preferences(Context context) {
        super(context, null);
    }

    /**
     * load and reload have the same effect: both only reload the icon pack.
     */
    public void load() {
        reloadIcons();
    }

    public void reload() {
        reloadIcons();
    }

    /**
     * Hands the stored context to IconThemeManager.IconPack to load the pack.
     */
    public void reloadIcons() {
        IconThemeManager.IconPack.load(mContext);
    }

    /**
     * Stored as six hex digits without '#'. Callers in this code prepend '#', or '#' plus an alpha
     * byte, before Color.parseColor.
     */
    public String getThemeColor() {
        return getString(R.string.pref_key__theme_color, "01fdd7");
    }

    /**
     * An offset rather than a size; 0 until FontSizeFragment writes one of its SIZE_DELTAS under
     * this same key.
     */
    public int getFontSize() {
        return getInt(R.string.pref_key__font_size, 0);
    }

    public String getFontName() {
        return getString(R.string.pref_key__font_name, "fonts/FjallaOne-Regular.ttf");
    }

    /**
     * Loads the font file named by getFontName from the app's assets.
     */
    public Typeface getTypeface() {
        try {
            return Typeface.createFromAsset(mContext.getAssets(), getFontName());
        } catch (Exception e) {
            // createFromAsset throws when the asset path is missing or unreadable. Falling back to
            // the system sans-serif keeps callers supplied with a typeface.
            return Typeface.create("sans-serif", Typeface.NORMAL);
        }
    }

    /**
     * Defaults to light; FontSizeFragment chooses its whole color palette from this flag.
     */
    public boolean isDarkTheme() {
        return getBoolean(R.string.pref_key__dark_mode, false);
    }

    /**
     * Defaults to a fixed package name; setIconPack overwrites the same key.
     */
    public String getIconPack() {
        return getString(R.string.pref_key__icon_pack_name, "com.alvaria.latestlauncher");
    }

    public void setIconPack(String packageName) {
        putString(R.string.pref_key__icon_pack_name, packageName);
    }

    /**
     * Stored as the literal text "GRID_TYPE" by default; setLayoutType writes the same key.
     */
    public String getLayoutType() {
        return getString(R.string.pref_key__layout_type, "GRID_TYPE");
    }

    public void setLayoutType(String layoutType) {
        putString(R.string.pref_key__layout_type, layoutType);
    }

    /**
     * Returns 9 while unset; the stored number is passed on as is.
     */
    public int getPagerAnimationNumber() {
        return getInt(R.string.pref_key__pager_animation_number, 9);
    }

    public int getKeyboardNumber() {
        return getInt(R.string.pref_key__keyboard_number, 1);
    }

    public String getKeyboardFolder() {
        return getString(R.string.pref_key__keyboard_folder, "");
    }

    public String getBackgroundKey() {
        return getString(R.string.pref_key__background, "defaultWall");
    }

    /**
     * Width and height percents default to 15 and 20 and are stored under separate keys.
     */
    public int getIconWidthPercent() {
        return getInt(R.string.pref_key__icon_base_width_per, 15);
    }

    public int getIconHeightPercent() {
        return getInt(R.string.pref_key__icon_base_height_per, 20);
    }

    /**
     * Has the same default text as the theme color but its own key, so the two diverge once either
     * is written.
     */
    public String getIconColor() {
        return getString(R.string.pref_key__icon_shape_color, "01fdd7");
    }

    public int getIconSpacing() {
        return getInt(R.string.pref_key__icon_spacing, 0);
    }

    public int getIconVerticalSpacing() {
        return getInt(R.string.pref_key__icon_vertical_spacing, 0);
    }

    public int getIconTextSize() {
        return getInt(R.string.pref_key__icon_text_size, 0);
    }

    /**
     * Ads are on by default and test ads are off, each under its own key.
     */
    public boolean isAdsEnabled() {
        return getBoolean(R.string.pref_key__show_ads_key, true);
    }

    public boolean isTestAdsEnabled() {
        return getBoolean(R.string.pref_key__show_test_ads, false);
    }

    public void setCanShowAds(boolean canShowAds) {
        putBoolean(R.string.pref_key__can_show_ads, canShowAds);
    }

    public void setAdsCount(int count) {
        putInt(R.string.pref_key__ads_count_value_key, count);
    }

    public void setCurrentValue(int value) {
        putInt(R.string.pref_key__rating_current_value, value);
    }

    public void setTargetValue(int value) {
        putInt(R.string.pref_key__app_rater_target_index, value);
    }

    /**
     * Returns true while the key has never been written.
     */
    public boolean isTermsDialogOpen() {
        return getBoolean(R.string.pref_key__is_term_condition_dialog_open, true);
    }

    /**
     * The enabled flag and the password are separate keys; writing one never changes the other.
     */
    public boolean isPasswordEnabled() {
        return getBoolean(R.string.pref_key__password_enabled, false);
    }

    public void setPasswordEnabled(boolean enabled) {
        putBoolean(R.string.pref_key__password_enabled, enabled);
    }

    public void setPassword(String password) {
        putString(R.string.pref_key__saved_password, password);
    }

    /**
     * Recent apps are kept as one string, "" when none. After resetRecentApps removes the key,
     * this getter returns "" again.
     */
    public String getRecentApps() {
        return getString(R.string.pref_key__recent_apps, "");
    }

    public void setRecentApps(String recentApps) {
        putString(R.string.pref_key__recent_apps, recentApps);
    }

    /**
     * The default is read at call time, so until the wallpaper-color key is written this follows
     * the theme color. For example, after the theme color changes, this returns the new theme
     * color.
     */
    public String getWallpaperPath() {
        return getString(R.string.pref_key__wallpaper_color, getThemeColor());
    }

    public void setWallpaperColorIndex(int index) {
        putInt(R.string.pref_key__wallpaper_color_index, index);
    }

    /**
     * Shares its key with setWallpaperNumber and returns 7 until that setter runs.
     */
    public int getAppliedWallpaperIndex() {
        return getInt(R.string.pref_key__wallpaper_number, 7);
    }

    public void setWallpaperNumber(int number) {
        putInt(R.string.pref_key__wallpaper_number, number);
    }

    /**
     * Returns -1 until a value is written, which tells "never set" apart from any index that was
     * stored.
     */
    public int getSelectedColorIndex() {
        return getInt(R.string.pref_key__selected_color_index, -1);
    }

    public void setSelectedColorIndex(int index) {
        putInt(R.string.pref_key__selected_color_index, index);
    }

    public String getSelectedPackage() {
        return getString(R.string.pref_key__selected_package, "");
    }

    /**
     * Defaults to 15 rows.
     */
    public int getAppDrawerRowCount() {
        return getInt(R.string.pref_key__app_drawer_row_count, 15);
    }

    /**
     * Defaults to "C".
     */
    public String getTempUnit() {
        return getString(R.string.pref_key__temp_unit, "C");
    }

    /**
     * getMode, getDescription and getTemperature read the current, condition and city keys; each
     * returns 0 or "" while unset.
     */
    public int getMode() {
        return getInt(R.string.pref_key__temp_current, 0);
    }

    public String getDescription() {
        return getString(R.string.pref_key__temp_condition, "");
    }

    public String getTemperature() {
        return getString(R.string.pref_key__temp_city, "");
    }

    /**
     * Takes the base URL from preferences, falling back to the bundled resource string, then
     * appends the fixed path and query. Uri.encode percent-escapes the stored city, so "São Paulo"
     * becomes "S%C3%A3o%20Paulo". An empty city leaves the URL ending in "q=".
     */
    public String buildWeatherUrl() {
        return getString(R.string.pref_key__weather_base_url, mContext.getString(R.string.weather_base_url))
                + "/data/2.5/weather?units=metric&q=" + Uri.encode(getTemperature());
    }

    /**
     * The time is stored exactly as the caller formats it.
     */
    public void setLastCallTime(String time) {
        putString(R.string.pref_key__temp_last_new_call_time, time);
    }

    /**
     * These getters read slots 1 to 4 of the six slots (0 to 5) that the setters below write; each
     * returns 0 while its slot is unset.
     */
    public int getDay1High() { return getInt(R.string.pref_key__temp_max_1, 0); }
    public int getDay2High() { return getInt(R.string.pref_key__temp_max_2, 0); }
    public int getDay3High() { return getInt(R.string.pref_key__temp_max_3, 0); }
    public int getDay4High() { return getInt(R.string.pref_key__temp_max_4, 0); }
    public int getDay1Low() { return getInt(R.string.pref_key__temp_min_1, 0); }
    public int getDay2Low() { return getInt(R.string.pref_key__temp_min_2, 0); }
    public int getDay3Low() { return getInt(R.string.pref_key__temp_min_3, 0); }
    public int getDay4Low() { return getInt(R.string.pref_key__temp_min_4, 0); }

    public void setMaxTemp0(int t) { putInt(R.string.pref_key__temp_max_0, t); }
    public void setMaxTemp1(int t) { putInt(R.string.pref_key__temp_max_1, t); }
    public void setMaxTemp2(int t) { putInt(R.string.pref_key__temp_max_2, t); }
    public void setMaxTemp3(int t) { putInt(R.string.pref_key__temp_max_3, t); }
    public void setMaxTemp4(int t) { putInt(R.string.pref_key__temp_max_4, t); }
    public void setMaxTemp5(int t) { putInt(R.string.pref_key__temp_max_5, t); }
    public void setMinTemp0(int t) { putInt(R.string.pref_key__temp_min_0, t); }
    public void setMinTemp1(int t) { putInt(R.string.pref_key__temp_min_1, t); }
    public void setMinTemp2(int t) { putInt(R.string.pref_key__temp_min_2, t); }
    public void setMinTemp3(int t) { putInt(R.string.pref_key__temp_min_3, t); }
    public void setMinTemp4(int t) { putInt(R.string.pref_key__temp_min_4, t); }
    public void setMinTemp5(int t) { putInt(R.string.pref_key__temp_min_5, t); }

    /**
     * Each of these writes only its own boolean flag.
     */
    public void setPackageRemoved(boolean removed) {
        putBoolean(R.string.pref_key__is_package_removed, removed);
    }

    public void setLanguageUpdated(boolean updated) {
        putBoolean(R.string.pref_key__is_language_changed, updated);
    }

    /**
     * Lock, theme and icon settings; each setter overwrites one key and reads nothing back.
     */
    public void setAppLockEnabled(boolean b) { putBoolean(R.string.pref_key__app_lock_enabled, b); }
    public void setLockSettingsOpened(boolean b) { putBoolean(R.string.pref_key__lock_settings_opened, b); }
    public void setLocked(boolean b) { putBoolean(R.string.pref_key__locked, b); }
    public void setFingerprintEnabled(boolean b) { putBoolean(R.string.pref_key__fingerprint_enabled, b); }
    public void setPatternEnabled(boolean b) { putBoolean(R.string.pref_key__pattern_enabled, b); }
    public void setLockType(int type) { putInt(R.string.pref_key__lock_type, type); }
    public void setDefaultThemeApplied(boolean b) { putBoolean(R.string.pref_key__default_theme_applied, b); }
    public void setCurrentTheme(String theme) { putString(R.string.pref_key__current_theme, theme); }
    public void setIconStyle(int style) { putInt(R.string.pref_key__icon_style, style); }
    public void setBackgroundAlpha(int alpha) { putInt(R.string.pref_key__background_alpha, alpha); }
    public void setPendingUninstall(boolean b) { putBoolean(R.string.pref_key__pending_uninstall, b); }
    public void setRecentsChanged(boolean b) { putBoolean(R.string.pref_key__recents_changed, b); }

    /**
     * Six color strings and six integer styles, one key per widget slot.
     */
    public void setWidgetOneColor(String c) { putString(R.string.pref_key__widget_one_color, c); }
    public void setWidgetTwoColor(String c) { putString(R.string.pref_key__widget_two_color, c); }
    public void setWidgetThreeColor(String c) { putString(R.string.pref_key__widget_three_color, c); }
    public void setWidgetFourColor(String c) { putString(R.string.pref_key__widget_four_color, c); }
    public void setWidgetFiveColor(String c) { putString(R.string.pref_key__widget_five_color, c); }
    public void setWidgetSixColor(String c) { putString(R.string.pref_key__widget_six_color, c); }
    public void setWidgetOneStyle(int s) { putInt(R.string.pref_key__widget_one_style, s); }
    public void setWidgetTwoStyle(int s) { putInt(R.string.pref_key__widget_two_style, s); }
    public void setWidgetThreeStyle(int s) { putInt(R.string.pref_key__widget_three_style, s); }
    public void setWidgetFourStyle(int s) { putInt(R.string.pref_key__widget_four_style, s); }
    public void setWidgetFiveStyle(int s) { putInt(R.string.pref_key__widget_five_style, s); }
    public void setWidgetSixStyle(int s) { putInt(R.string.pref_key__widget_six_style, s); }

    /**
     * Deletes the key rather than writing a value, so its getter returns the default again. The
     * key text is resolved from the resource id through mContext.
     */
    private void remove(int resId) {
        prefs.edit().remove(mContext.getString(resId)).apply();
    }

    /**
     * Each reset clears exactly one stored list key.
     */
    public void resetDockApps() { remove(R.string.pref_key__dock_apps); }
    public void resetHomeApps() { remove(R.string.pref_key__home_apps); }
    public void resetFavoriteApps() { remove(R.string.pref_key__favorite_apps); }
    public void resetRecentApps() { remove(R.string.pref_key__recent_apps); }
    public void resetWidgetApps() { remove(R.string.pref_key__widget_apps); }
    public void resetHiddenApps() { remove(R.string.pref_key__hidden_apps); }
    public void resetSearchHistory() { remove(R.string.pref_key__search_history); }
}
