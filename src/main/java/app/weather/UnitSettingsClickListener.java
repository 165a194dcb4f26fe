/*
 * Builds and shows the temperature-unit popup on the launcher's shared overlay. When online, it
 * clears the overlay and lays out a white, centered panel sized from WeatherFragment.screenWidth,
 * holding a title and a RadioGroup with Celsius and Fahrenheit buttons. It pre-checks the saved
 * unit, then attaches CelsiusCheckListener and FahrenheitCheckListener, which save the choice and
 * reload the weather. When offline, it shows the connect-to-internet message instead. Every input
 * (context, font, colors, preferences, strings) is read from WeatherFragment static fields, which
 * must be set before a tap.
 */
package app.weather;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.latestlauncher.R;

import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;

public class UnitSettingsClickListener implements View.OnClickListener {

    /**
     * The layout is used only as the snackbar anchor in the offline branch.
     */
    private final RelativeLayout layout;

    public UnitSettingsClickListener(WeatherFragment fragment, RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        RadioGroup radioGroup;

        //set Temp Unit
        Log.d("hii2", WeatherFragment.prefs.getTempUnit());
        if (LauncherUtils.isNetworkConnected(WeatherFragment.context)) {

            RelativeLayout popupLayout;
            AppCompatRadioButton celsiusRadioButton;
            AppCompatRadioButton fahrenheitRadioButton;

            // Emptying the overlay first keeps views left by an earlier popup from stacking under
            // this one.
            LauncherState.overlayLayout.removeAllViews();


            RelativeLayout panelOverlay = LauncherState.overlayLayout;
            Context context = WeatherFragment.context;


            int screenWidth = WeatherFragment.screenWidth;

            // cityPref must hold a hex color without the leading '#', because it is parsed as "#"
            // plus this value below. A value that does not parse makes Color.parseColor throw
            // IllegalArgumentException.
            String accentTextColor = WeatherFragment.cityPref;
            Typeface typeface = WeatherFragment.typeface;
            int fontScale = WeatherFragment.fontScale;

            Preferences preferences = WeatherFragment.prefs;
            ResourceProvider resources = WeatherFragment.strings;

            float startX;
            float startY;
            float textViewHeight;
            // Sizes come from screenWidth using integer steps. For 1080 px, screenWidth / 40 = 27,
            // so popUpWidth = 1080 - 162 = 918, popUpHeight = 918 * 4 / 5 = 734 and textViewHeight
            // = 918 / 6 = 153.
            int popUpWidth = screenWidth - (screenWidth / 40) * 6;
            int popUpHeight = (popUpWidth) * 4 / 5;
            // startX uses integer division and startY uses float division, so for widths not
            // divisible by 40 they differ. For 1010 px, startX is 25 and startY is 25.25.
            startX = (screenWidth / 40);
            startY = screenWidth / 40.0F;
            textViewHeight = popUpWidth / 6;
            popupLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams popupLayoutParams = new RelativeLayout.LayoutParams(popUpWidth, popUpHeight);
            popupLayout.setLayoutParams(popupLayoutParams);
            // The centering rule is added after setLayoutParams on the same params object, and the
            // popup keeps that object, so the rule still applies at layout time.
            popupLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Making the panel clickable makes it consume taps, so they do not reach the overlay
            // behind it.
            popupLayout.setClickable(true);
            popupLayout.setBackgroundColor(Color.WHITE);

            TextView unitTitle = new TextView(context);
            RelativeLayout.LayoutParams unitTextParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) textViewHeight);
            unitTitle.setLayoutParams(unitTextParams);
            unitTitle.setText(resources.getString(R.string.changeUnit));
            unitTitle.setY(startY);
            unitTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            unitTitle.setEllipsize(TextUtils.TruncateAt.END);
            unitTitle.setMaxLines(1);
            unitTitle.setPadding((int) startX * 2, 0, (int) startX * 2, 0);
            LauncherUtils.styleText(unitTitle, 24,
                    fontScale, "000000", typeface, 0);
            popupLayout.addView(unitTitle);

            radioGroup = new RadioGroup(context);
            // The group is the popup width minus six startX steps wide, for example 918 - 162 =
            // 756.
            radioGroup.setLayoutParams(new RadioGroup.LayoutParams(
                    popUpWidth - (int) (startX * 6), ViewGroup.LayoutParams.WRAP_CONTENT));
            // The group is offset 4.5 startX steps from the left (121.5 px for startX 27). It sits
            // just above mid-panel: 734 / 2 - 54 = 313.
            radioGroup.setX((startX * 9 / 2));
            radioGroup.setY((popUpHeight / 2.0F) - (startX * 2));
            popupLayout.addView(radioGroup);

            celsiusRadioButton = new AppCompatRadioButton(context);
            celsiusRadioButton.setLayoutParams(new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            // setButtonTintList exists only from Lollipop. A second tint list is applied through
            // setSupportButtonTintList further down.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                celsiusRadioButton.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
            }
            celsiusRadioButton.setText(resources.getString(R.string.celsius));
            celsiusRadioButton.setPadding(0, 0, 40, 0);
            LauncherUtils.styleText(celsiusRadioButton,
                    16, fontScale, "000000", typeface, 0);
            radioGroup.addView(celsiusRadioButton);
            fahrenheitRadioButton = new AppCompatRadioButton(context);
            RadioGroup.LayoutParams fahrenheitParams = new
                    RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // This 50 px top margin separates the Fahrenheit option from the Celsius one.
            fahrenheitParams.setMargins(0, 50, 0, 0);
            fahrenheitRadioButton.setLayoutParams(fahrenheitParams);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fahrenheitRadioButton.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
            }

            fahrenheitRadioButton.setText(resources.getString(R.string.fahrenheit));
            fahrenheitRadioButton.setPadding(0, 0, 40, 0);
            LauncherUtils.styleText(fahrenheitRadioButton,
                    16, fontScale, "000000", typeface, 0);
            radioGroup.addView(fahrenheitRadioButton);

            // Pre-select the saved temperature unit
            if ("C".equalsIgnoreCase(preferences.getTempUnit())) {
                celsiusRadioButton.setChecked(true);
                fahrenheitRadioButton.setChecked(false);
            } else {
                celsiusRadioButton.setChecked(false);
                fahrenheitRadioButton.setChecked(true);
            }

            // Listeners are attached only after the pre-selection, so setting the initial state
            // does not trigger a save, a widget refresh or a weather reload.
            celsiusRadioButton.setOnCheckedChangeListener(new CelsiusCheckListener(context,
                    celsiusRadioButton, fahrenheitRadioButton, resources, preferences));

            fahrenheitRadioButton.setOnCheckedChangeListener(new FahrenheitCheckListener(context,
                    fahrenheitRadioButton, celsiusRadioButton, resources, preferences));

            //button color
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_enabled}, // disabled
                    new int[]{android.R.attr.state_enabled}, // enabled
            };

            // The colors pair by index with the states above. Disabled buttons take the cityPref
            // color and enabled ones take black, and ColorStateList picks the first matching
            // state, so both arrays must stay in the same order.
            int[] colors = new int[]{
                    Color.parseColor("#" + accentTextColor),
                    Color.BLACK
            };

            ColorStateList myList = new ColorStateList(states, colors);
            fahrenheitRadioButton.setSupportButtonTintList(myList);
            celsiusRadioButton.setSupportButtonTintList(myList);

            // The popup becomes visible only because the overlay itself is shown on the next line.
            panelOverlay.addView(popupLayout);
            LauncherState.overlayLayout.setVisibility(RelativeLayout.VISIBLE);
        } else {
            // In the offline branch, the snackbar from Lollipop MR1 on uses layout as its anchor
            // and cityPref as its color. Older versions get a plain toast.
            String userInput = WeatherFragment.strings.getString(R.string.connectToInternet);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                LauncherUtils.showSnackbar(WeatherFragment.context, layout,
                        userInput, WeatherFragment.cityPref);
            } else {
                Toast.makeText(WeatherFragment.context, userInput, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
