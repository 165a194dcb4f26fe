/*
 * Builds the weather screen in code. It has a back button, a weather area with a chart and city,
 * temperature and condition, rows for last refresh, unit change and city search, and a progress
 * overlay that stays hidden until a fetch shows it. onCreateView fills the static fields read by
 * the static builders (createText, createRow, createWeatherView, createCityRow) and by
 * WeatherFetchTask, so it must run before any of them. reloadWeather swaps child 0 of
 * backgroundLayout for a freshly built weather view. WeatherFetchTask GETs JSON in the background.
 * A plain refresh stores it and hands it to WeatherRefreshListener, while a city search fills the
 * result row held in WeatherViews.
 */
package app.weather;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.weather.widget.WeatherWidget;
import app.launcher.pages.BaseFragment;
import app.ui.ButtonWord;
import util.ToastHelper;

/** The weather screen: city, temperature, condition, last refresh, unit setting and city search. */
public class WeatherFragment extends BaseFragment {
    /**
     * Static so the static builders and the nested task can reach them; each onCreateView sets
     * them again.
     */
    public static Context context;
    public static Activity activity;
    public static Launcher launcher;
    public static Preferences prefs;
    public static ResourceProvider strings;
    public static Typeface typeface;
    public static int fontScale;
    public static int screenWidth;
    /**
     * screenWidth / 6, so a screen 1080 px wide gives rows 180 px high.
     */
    public static int sectionHeight;
    public static String cityPref;
    public static String textColor;
    public static String cityName = "";
    /**
     * Body of the last successful response, set in onPostExecute for both refresh and search.
     */
    public static String cityJsonData = "";
    public static TextView cityNameText;
    public static TextView lastRefreshText;
    public static TextView tempUnitText;
    public static RelativeLayout backgroundLayout;
    public static LinearLayout settingsContainer;
    public static RelativeLayout progressLayout;

    /**
     * While true, onBackPressed does not pop the fragment.
     */
    public boolean isBusy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        launcher = (Launcher) activity;
        prefs = launcher.preferences;
        strings = launcher.launcherHelper;
        typeface = prefs.getTypeface();
        fontScale = prefs.getFontSize();
        cityPref = prefs.getThemeColor();
        // Hex without a leading '#', so it gets one prepended before Color.parseColor or goes
        // straight to styleText.
        textColor = prefs.isDarkTheme() ? "FFFFFF" : "000000";
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        sectionHeight = screenWidth / 6;
        cityName = prefs.getTemperature();

        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.parseColor(prefs.isDarkTheme() ? "#000000" : "#FFFFFF"));
        // Setting a click listener makes root clickable, so taps on empty parts land here instead
        // of on views behind the fragment.
        root.setOnClickListener(new NoOpClickListener(this));

        LinearLayout content = new LinearLayout(context);
        content.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);

        ImageView back = new ImageView(context);
        // Square of screenWidth / 8 with padding screenWidth / 32: on a 1080 px screen that is 135
        // px with 33 px padding.
        back.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 8, screenWidth / 8));
        int padding = screenWidth / 32;
        back.setPadding(padding, padding, padding, padding);
        back.setImageDrawable(strings.getDrawable(R.drawable.ic_back));
        // Must follow setImageDrawable, because add reads the current drawable and casts it to
        // GradientDrawable. The later colour filter reaches both layers, and ButtonWord passes it
        // to its paint, so the word is tinted like the shape.
        ButtonWord.add(back, R.string.back);
        back.setColorFilter(Color.parseColor("#" + textColor));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        content.addView(back);

        backgroundLayout = new RelativeLayout(context);
        // Height 0 with weight 1 gives the weather area whatever height the back button and
        // settings rows leave.
        backgroundLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Index 0 matters: reloadWeather removes and re-adds child 0.
        backgroundLayout.addView(createWeatherView(), 0);
        content.addView(backgroundLayout);

        settingsContainer = new LinearLayout(context);
        settingsContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        settingsContainer.setOrientation(LinearLayout.VERTICAL);
        content.addView(settingsContainer);

        // Saved time of the last refresh, or empty when none was stored.
        lastRefreshText = createText(prefs.getString(R.string.pref_key__temp_last_new_call_time, ""), 14);
        LinearLayout refreshRow = createRow(strings.getString(R.string.just_update), lastRefreshText);
        refreshRow.setOnClickListener(new WeatherUpdateClickListener(this, root));
        settingsContainer.addView(refreshRow);

        // Celsius label when the saved unit is "C" in either case, otherwise the Fahrenheit label.
        tempUnitText = createText(strings.getString("C".equalsIgnoreCase(prefs.getTempUnit()) ? R.string.celsius : R.string.fahrenheit), 14);
        LinearLayout unitRow = createRow(strings.getString(R.string.changeUnit), tempUnitText);
        unitRow.setOnClickListener(new UnitSettingsClickListener(this, root));
        settingsContainer.addView(unitRow);

        settingsContainer.addView(createCityRow(backgroundLayout, sectionHeight));

        // Added last so it covers the content. Its own click listener keeps taps from reaching
        // views below while it is visible.
        progressLayout = new RelativeLayout(context);
        progressLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressLayout.setBackgroundColor(Color.parseColor("#80000000"));
        progressLayout.setOnClickListener(new NoOpClickListener(this));
        ProgressBar progressBar = new ProgressBar(context);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(progressParams);
        progressLayout.addView(progressBar);
        progressLayout.setVisibility(View.GONE);
        root.addView(progressLayout);

        return root;
    }

    @Override
    public boolean onBackPressed() {
        // Back is still reported as handled while busy, so it does nothing else.
        if (!isBusy) {
            LauncherUtils.popTopFragment(launcher);
        }
        return true;
    }

    @Override
    public boolean onHomePressed() {
        // Home clears every fragment, not just the top one.
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

    /**
     * Reads the static context, fontScale, textColor and typeface, so it only works after
     * onCreateView has set them.
     */
    public static TextView createText(String text, int size) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(textView, size, fontScale, textColor, typeface, 0);
        return textView;
    }

    /**
     * The label takes the free width (width 0, weight 1) and the value sits at its natural width
     * on the right. Each row is sectionHeight tall with screenWidth / 20 padding on both sides.
     */
    public static LinearLayout createRow(String label, TextView valueText) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sectionHeight));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(screenWidth / 20, 0, screenWidth / 20, 0);
        TextView labelText = createText(label, 16);
        labelText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        labelText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        row.addView(labelText);
        row.addView(valueText);
        return row;
    }

    /**
     * Units matching "C" in either case show the value as is. Any other unit passes it through
     * LauncherUtils.computeSpacing. The stored unit follows a degree sign, so 21 with "C" gives
     * "21°C".
     */
    public static String formatTemperature(int celsius) {
        String unit = prefs.getTempUnit();
        return ("C".equalsIgnoreCase(unit) ? celsius : LauncherUtils.computeSpacing(celsius)) + "\u00b0" + unit;
    }

    /** The 6-day chart, and below it city, current temperature and condition. */
    public static RelativeLayout createWeatherView() {
        RelativeLayout weatherView = new RelativeLayout(context);
        weatherView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The chart spans the full display height and screen width; the text column below is laid
        // over its bottom.
        int chartHeight = context.getResources().getDisplayMetrics().heightPixels;
        WeatherWidget chart = new WeatherWidget(context, screenWidth, chartHeight, typeface, prefs, strings);
        chart.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, chartHeight));
        // Clears the will-not-draw flag so the chart's own drawing runs.
        chart.setWillNotDraw(false);
        weatherView.addView(chart);
        LinearLayout column = new LinearLayout(context);
        RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom-aligned in the RelativeLayout, so city, temperature and condition stack at the
        // foot of the chart.
        columnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        column.setLayoutParams(columnParams);
        column.setOrientation(LinearLayout.VERTICAL);
        cityNameText = createText(prefs.getTemperature(), 28);
        cityNameText.setOnClickListener(new SearchCloseListener());
        column.addView(cityNameText);
        TextView temperatureText = createText(formatTemperature(prefs.getMode()), 56);
        LauncherUtils.styleText(temperatureText, 56, fontScale, cityPref, typeface, 1);
        column.addView(temperatureText);
        column.addView(createText(prefs.getDescription(), 20));
        weatherView.addView(column);
        return weatherView;
    }

    /** City search row: input and search button, and the search result (tap to apply, × to search again). */
    public static View createCityRow(RelativeLayout background, int height) {
        // Holds two stacked parts: the search row (input plus search button) and the result row,
        // which stays hidden until a search succeeds.
        LinearLayout cityRow = new LinearLayout(context);
        cityRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cityRow.setOrientation(LinearLayout.VERTICAL);

        LinearLayout searchRow = new LinearLayout(context);
        searchRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        searchRow.setPadding(screenWidth / 20, 0, screenWidth / 20, 0);
        cityRow.addView(searchRow);

        // Stored in static WeatherViews so the listeners and the task's onPostExecute can reach
        // these views.
        WeatherViews.cityInput = new EditText(context);
        WeatherViews.cityInput.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        WeatherViews.cityInput.setHint(strings.getString(R.string.enterCityName));
        WeatherViews.cityInput.setInputType(InputType.TYPE_CLASS_TEXT);
        WeatherViews.cityInput.setSingleLine(true);
        LauncherUtils.styleText(WeatherViews.cityInput, 16, fontScale, textColor, typeface, 0);
        WeatherViews.cityInput.addTextChangedListener(new CitySearchTextWatcher());
        searchRow.addView(WeatherViews.cityInput);

        // A quarter-width container for the search button. A failed search makes both visible
        // again in onPostExecute.
        WeatherViews.overlayLayout = new RelativeLayout(context);
        WeatherViews.overlayLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 4, ViewGroup.LayoutParams.MATCH_PARENT));
        searchRow.addView(WeatherViews.overlayLayout);
        WeatherViews.searchPanel = createText(strings.getString(R.string.search), 16);
        WeatherViews.searchPanel.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LauncherUtils.styleText(WeatherViews.searchPanel, 16, fontScale, cityPref, typeface, 1);
        WeatherViews.searchPanel.setOnClickListener(new CitySearchListener(activity, context, strings));
        WeatherViews.overlayLayout.addView(WeatherViews.searchPanel);

        WeatherViews.resultLayout = new LinearLayout(context);
        WeatherViews.resultLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        WeatherViews.resultLayout.setPadding(screenWidth / 20, 0, screenWidth / 20, 0);
        // Tapping a result goes to WeatherRefreshListener, the same handler that a plain refresh
        // calls with a null view.
        WeatherViews.resultLayout.setOnClickListener(new WeatherRefreshListener(prefs));
        WeatherViews.cityView = createText("", 16);
        WeatherViews.cityView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        WeatherViews.resultLayout.addView(WeatherViews.cityView);
        WeatherViews.tempView = createText("", 16);
        WeatherViews.resultLayout.addView(WeatherViews.tempView);
        WeatherViews.resultView = createText("\u00d7", 24);
        // A square of the row height, holding the × that runs SearchResetListener.
        WeatherViews.resultView.setLayoutParams(new LinearLayout.LayoutParams(height, ViewGroup.LayoutParams.MATCH_PARENT));
        WeatherViews.resultView.setOnClickListener(new SearchResetListener());
        WeatherViews.resultLayout.addView(WeatherViews.resultView);
        WeatherViews.resultLayout.setVisibility(View.GONE);
        cityRow.addView(WeatherViews.resultLayout);
        return cityRow;
    }

    /** Redraws the weather with the saved values (e.g. after a unit change). */
    public static void reloadWeather(Preferences preferences) {
        // Swaps in the given Preferences first, so the rebuilt view reads from it.
        prefs = preferences;
        // Only acts once onCreateView has built backgroundLayout and its child 0; otherwise
        // nothing is rebuilt.
        if (backgroundLayout != null && backgroundLayout.getChildAt(0) != null) {
            backgroundLayout.removeViewAt(0);
            backgroundLayout.addView(createWeatherView(), 0);
        }
    }

    /** GETs the current weather: execute(url), or execute(city) when searching; the JSON goes to WeatherRefreshListener. */
    public static class WeatherFetchTask extends AsyncTask<String, Void, String> {
        public final Context context;
        public final boolean showProgress;
        public final boolean isSearch;

        /**
         * showProgress controls the overlay. isSearch changes how params[0] is read and where the
         * result goes.
         */
        public WeatherFetchTask(Context context, boolean showProgress, boolean isSearch) {
            this.context = context;
            this.showProgress = showProgress;
            this.isSearch = isSearch;
        }

        @Override
        protected void onPreExecute() {
            if (showProgress && progressLayout != null) {
                progressLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            try {
                String url = params[0];
                if (isSearch) {
                    // For a search, the saved weather URL keeps its path but its query is replaced
                    // by q (the city text) and its own units value. For example, a query of
                    // id=1&units=metric searched with "Paris" becomes q=Paris&units=metric.
                    Uri base = Uri.parse(prefs.buildWeatherUrl());
                    url = base.buildUpon().clearQuery().appendQueryParameter("q", params[0])
                            .appendQueryParameter("units", base.getQueryParameter("units")).build().toString();
                }
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Connect and read each give up after 15 seconds, and the exception becomes a null
                // result.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // Any status other than 200 returns null, which onPostExecute reports like a
                // failed connection.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder body = new StringBuilder();
                String line;
                // readLine drops line breaks, so the body is joined into one line; JSON parsing
                // does not need them.
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
                reader.close();
                return body.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // Runs on every path once a connection exists, including early returns and
                // exceptions.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Hidden before the null check, so the overlay also clears when the fetch failed.
            if (showProgress && progressLayout != null) {
                progressLayout.setVisibility(View.GONE);
            }
            if (result == null) {
                ToastHelper.show(strings, R.string.connectToInternet, context, Toast.LENGTH_SHORT);
                // On a failed search, the search button and its container are shown again so the
                // user can retry.
                if (isSearch) {
                    WeatherViews.searchPanel.setVisibility(View.VISIBLE);
                    WeatherViews.overlayLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            cityJsonData = result;
            if (!isSearch) {
                // A plain refresh hands off to WeatherRefreshListener with a null view, which
                // reads the stored cityJsonData.
                new WeatherRefreshListener(prefs).onClick(null);
                return;
            }
            try {
                JSONObject json = new JSONObject(result);
                WeatherViews.cityView.setText(json.get("name").toString());
                // getInt truncates a decimal temperature, so 21.7 becomes 21 before formatting.
                WeatherViews.tempView.setText(formatTemperature(json.getJSONObject("main").getInt("temp")));
                WeatherViews.resultLayout.setVisibility(View.VISIBLE);
                WeatherViews.resultView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // A malformed response is only logged, and the result row stays as it was.
                e.printStackTrace();
            }
        }
    }
}
