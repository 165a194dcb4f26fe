/*
 * Fills the shared HiddenAppsFragment.overlay with a white rounded panel at the bottom holding one
 * option row, then shows the overlay. The row's text reflects whether a password is enabled at the
 * moment of the tap, and PasswordClickListener handles taps on it.
 */
package app.hiddenapps;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvaria.latestlauncher.R;

import app.adapter.OptionViewFactory;
import app.adapter.PasswordClickListener;
import app.icons.LauncherUtils;

public class AppInfoClickListener implements View.OnClickListener {
    // "⋮": menu with the password protection switch
    public final HiddenAppsFragment fragment;
    public final Context context;
    public AppInfoClickListener(HiddenAppsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Sizes follow the screen width: for 1080, padding is 27, panel 900, button 720 by 128,
        // and the panel is 128 + 108 = 236 tall with the row 54 from its top.
        int screenWidth = fragment.screenWidth;
        int padding = screenWidth / 40;
        int panelWidth = screenWidth - (screenWidth / 6);
        int buttonWidth = panelWidth - (panelWidth / 5);
        int buttonHeight = panelWidth / 7;

        // Emptied first so repeated taps replace the panel instead of stacking another one.
        HiddenAppsFragment.overlay.removeAllViews();
        RelativeLayout menuPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(panelWidth, buttonHeight + padding * 4);
        rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        menuPanel.setLayoutParams(rllp);
        menuPanel.setBackgroundColor(Color.WHITE);
        menuPanel.setClickable(true);
        LauncherUtils.setRoundedGroupBackground(menuPanel, "FFFFFF", "FFFFFF", padding / 5, 0);

        // Read on every tap, so the text matches the current password setting.
        int textRes = fragment.prefs.isPasswordEnabled() ? R.string.remove_password : R.string.setPassword;
        LinearLayout passwordLayout = OptionViewFactory.createOptionLayout(context, fragment.typeface, padding, panelWidth, buttonWidth, buttonHeight,
                R.drawable.open_key, context.getResources().getString(textRes), fragment.textColor);
        passwordLayout.setY(padding * 2);
        menuPanel.addView(passwordLayout);
        passwordLayout.setOnClickListener(new PasswordClickListener(fragment.prefs, context, fragment.activity, screenWidth, fragment.typeface));

        HiddenAppsFragment.overlay.addView(menuPanel);
        HiddenAppsFragment.overlay.setVisibility(View.VISIBLE);
    }
}
