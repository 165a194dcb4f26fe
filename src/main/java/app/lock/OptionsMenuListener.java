/*
 * Builds and shows a one-item popup menu on the locked-apps screen. On tap it sets the
 * lock-settings-opened flag and builds a vertical layout half the screen wide, with a white fill
 * and a black border. It adds a single change-password item whose taps go to
 * PasswordDialogClickListener, then puts the menu in the overlay and makes it visible.
 * DismissOverlayListener hides that same overlay again.
 */
package app.lock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.latestlauncher.R;

import app.applist.PasswordDialogClickListener;
import app.icons.LauncherUtils;

public class OptionsMenuListener implements View.OnClickListener {

        public final Context context;
        public final LockedAppsFragment horizontalAppsFragment;
        public OptionsMenuListener(LockedAppsFragment horizontalAppsFragment, Context context){
            this.horizontalAppsFragment = horizontalAppsFragment;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            horizontalAppsFragment.settings.setLockSettingsOpened(true);
            Context _context = context;
            FragmentActivity _activity = horizontalAppsFragment.activity;
            int width = horizontalAppsFragment.screenWidth;
            int h = width;
            Typeface _typeface = horizontalAppsFragment.typeface;
            LinearLayout menuLayout = new LinearLayout(_context);
            // With screenWidth 1080 the menu is 540 pixels wide.
            menuLayout.setLayoutParams(new LinearLayout.LayoutParams(width/2, LinearLayout.LayoutParams.WRAP_CONTENT));
            menuLayout.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable menuBackground = new GradientDrawable();
            menuBackground.setCornerRadius(0);
            menuBackground.setColor(Color.parseColor("#"+"FFFFFF"));
            menuBackground.setStroke(4,Color.parseColor("#000000"));
            menuLayout.setBackground(menuBackground);
            // Integer division: 1080/50 gives 21 pixels of padding on each side of the item.
            int padding = width/50;
            TextView _packageName = new TextView(_context);
            // h equals width, so the item is as wide as the menu.
            _packageName.setLayoutParams(new LinearLayout.LayoutParams(h/2, LinearLayout.LayoutParams.WRAP_CONTENT));
            _packageName.setText(_context.getResources().getString(R.string.change_password));
            _packageName.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(_packageName, 16, horizontalAppsFragment.textColor,"000000", _typeface, Typeface.NORMAL);
            _packageName.setPadding(padding, padding, padding, padding);
            menuLayout.addView(_packageName);
            _packageName.setOnClickListener(new PasswordDialogClickListener(_context));
            // Position depends only on screen width: for 1080 the left edge sits at x 540 and the
            // top at y 180, filling the right half.
            menuLayout.setX(horizontalAppsFragment.screenWidth / 2.0f);
            menuLayout.setY(horizontalAppsFragment.screenWidth / 6.0f);
            // Clearing first means repeated taps replace the menu instead of stacking copies.
            horizontalAppsFragment.overlay.removeAllViews();
            horizontalAppsFragment.overlay.addView(menuLayout);
            horizontalAppsFragment.overlay.setVisibility(View.VISIBLE);
        }
    }
