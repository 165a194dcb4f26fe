/*
 * Handles the password option of the hidden-apps screen. If a password is enabled, it turns it off
 * and hides the overlay. If not, it either starts the system credential check when the device has
 * a secure lock, or fills the shared HiddenAppsFragment overlay with a notice that no lock is set
 * plus Continue and Cancel buttons. Layout sizes are all fractions of the columns value, and the
 * enabled flag is read and cleared through the Preferences store.
 */
package app.adapter;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.hiddenapps.HiddenAppsFragment;
import app.hiddenapps.MenuItemFactory;

public class PasswordClickListener implements View.OnClickListener {
    public final Preferences securityStore;
    public final Context context;
    public final Activity activity;
    public final int columns;
    public final Typeface typeface;

    public PasswordClickListener(Preferences securityStore, Context context, Activity activity, int columns, Typeface typeface) {
        this.securityStore = securityStore;
        this.context = context;
        this.activity = activity;
        this.columns = columns;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View view) {

        // Acts as a toggle on the stored flag; this method only turns it off and never sets it to
        // true.
        if (securityStore.isPasswordEnabled()) {

            securityStore.setPasswordEnabled(false);
            Toast.makeText(
                            context,
                            context.getResources().getString(R.string.passRemoved),
                            Toast.LENGTH_LONG)
                    .show();

            if (HiddenAppsFragment.overlay != null) {
                HiddenAppsFragment.overlay.setVisibility(View.GONE);
            }

        } else {

            KeyguardManager keyguardManager =
                    (KeyguardManager)
                            activity.getSystemService(Context.KEYGUARD_SERVICE);

            // Without a KeyguardManager, the tap does nothing.
            if (keyguardManager == null) {
                return;
            }

            // A secure keyguard means a PIN, pattern or password is set, so the system can confirm
            // the user's credentials.
            if (keyguardManager.isKeyguardSecure()) {

                Intent intent = null;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                }

                // The result comes back to the activity's onActivityResult under request code 241,
                // so whatever handles it there must use the same code.
                activity.startActivityForResult(
                        intent,
                        241
                );

                if (HiddenAppsFragment.overlay != null) {
                    HiddenAppsFragment.overlay.setVisibility(View.GONE);
                }

            } else {

                // No device lock exists, so the overlay is cleared and reused for an explanatory
                // panel.
                HiddenAppsFragment.overlay.removeAllViews();

                // Layout for Password set option
                LinearLayout layout;
                RelativeLayout.LayoutParams ll;

                // Worked example with columns 1000: panel width 800, buttonHeight 16, text padding
                // p = 20, button widths 250, corner radius 2.
                int rectWidth = (columns * 80) / 100;
                int buttonHeight = columns / 60;
                int fontSize = securityStore.getFontSize();

                layout = new LinearLayout(context);
                ll = new RelativeLayout.LayoutParams(rectWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(ll);
                ll.addRule(RelativeLayout.CENTER_IN_PARENT);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setBackgroundColor(Color.WHITE);

                int p = columns / 50;

                // Add no password set
                TextView noPassTextView = new TextView(context);
                noPassTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                noPassTextView.setText(context.getResources().getString(R.string.noPassSet));
                noPassTextView.setGravity(Gravity.CENTER);

                // The line spacing adds 10dp, converted to pixels for this screen, and multiplies
                // by 1.2; maxLines caps the notice at three lines.
                noPassTextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), (float) 1.2);
                LauncherUtils.styleText(noPassTextView, 16, fontSize, "000000", typeface, 0);
                noPassTextView.setPadding(p, p * 3, p, p);
                layout.addView(noPassTextView);
                noPassTextView.setMaxLines(3);

                // Add set lock
                TextView setLockTextView = new TextView(context);
                setLockTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                setLockTextView.setText(context.getResources().getString(R.string.set_phone_lock));
                setLockTextView.setGravity(Gravity.CENTER);
                setLockTextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), (float) 0.8);
                LauncherUtils.styleText(setLockTextView, 14, fontSize, "000000", typeface, 0);
                setLockTextView.setPadding(p, p * 2, p, p);
                layout.addView(setLockTextView);
                setLockTextView.setMaxLines(3);

                LinearLayout horLayout = new LinearLayout(context);
                horLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.addView(horLayout);
                // Vertical padding of four and three buttonHeights, which is 64 and 48 with the
                // example numbers.
                horLayout.setPadding(0, buttonHeight * 4, 0, (buttonHeight * 3));
                horLayout.setOrientation(LinearLayout.HORIZONTAL);
                horLayout.setGravity(Gravity.CENTER);

                // Continue button
                TextView continueTextView = new TextView(context);
                continueTextView.setLayoutParams(new LinearLayout.LayoutParams((columns * 25) / 100, ViewGroup.LayoutParams.WRAP_CONTENT));
                continueTextView.setText(context.getResources().getString(R.string.continu));
                continueTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                LauncherUtils.styleText(continueTextView, 14, fontSize, "000000", typeface, 0);
                continueTextView.setPadding(p, p, p, p);
                horLayout.addView(continueTextView);
                // The two buttons are pushed apart by a twentieth of columns in opposite
                // directions, for example 50 pixels each side.
                continueTextView.setX(-columns * 5 / 100.0F);
                continueTextView.setOnClickListener(new BackButtonListener(context));
                int radius = buttonHeight / 6;
                LauncherUtils.setRoundedBackground(continueTextView, "00000000", "000000", radius, 8);


                // Cancel layout
                TextView cancelTextView = new TextView(context);
                cancelTextView.setLayoutParams(new LinearLayout.LayoutParams((columns * 25) / 100, ViewGroup.LayoutParams.WRAP_CONTENT));
                cancelTextView.setText(context.getResources().getString(R.string.cancel));
                cancelTextView.setGravity(Gravity.CENTER);
                cancelTextView.setX(columns * 5 / 100.0F);
                LauncherUtils.styleText(cancelTextView, 14, fontSize, "000000", typeface, 0);
                cancelTextView.setPadding(p, p, p, p);
                horLayout.addView(cancelTextView);
                // Cancel is given a MenuItemFactory built with null as its click listener.
                cancelTextView.setOnClickListener(new MenuItemFactory(null));
                LauncherUtils.setRoundedBackground(cancelTextView, "00000000", "000000", radius, 8);


                // This branch adds the panel but does not change the overlay's visibility, so it
                // shows only if the overlay is already visible.
                HiddenAppsFragment.overlay.addView(layout);

            }
        }
    }
}
