/*
 * Applies the keyboard chosen in the settings fragment when the apply button is clicked. It
 * compares the stored keyboard number with the fragment's selection. On a change it shows a
 * loading panel on the fragment's overlay, saves the new number and rebuilds the keyboard with the
 * current theme colour. It then marks the apply button as applied and shows a confirmation dialog.
 * If the selection already matches the stored number, only an already-applied dialog is shown.
 */
package app.keyboard;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.hiddenapps.BackgroundHelper;
import app.icons.LauncherUtils;

import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.customkeyboard.ColorCodec;
import com.alvaria.latestlauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;

public class ApplyKeyboardClickListener implements View.OnClickListener {
    public final KeyboardSettingsFragment owner;
    public final Context context;
    public ApplyKeyboardClickListener(KeyboardSettingsFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The saved number is read into owner.selectedKeyboard, so the fragment's copy is
        // refreshed on every click.
        owner.selectedKeyboard = owner.settings.getKeyboardNumber();
        if(owner.selectedKeyboard != owner.keyboardNumber) {
            owner.overlay.removeAllViews();
            owner.overlay.setVisibility(View.VISIBLE);
            RelativeLayout overlay = owner.overlay;
            LauncherUtils.setSystemBarColors(owner.activity, "D9000000", "D9000000");
            int margin = owner.margin;
            int screenWidth = owner.screenWidth;
            // The panel is the screen width minus four fortieths, and 7/10 of that tall, using
            // integer division. For a 1080 px screen: 1080/40=27, so width is 1080-108=972 and
            // height is 972/5+972/2=194+486=680.
            int loadingWidth = screenWidth-((screenWidth/40)*4);
            int loadingHeight = (loadingWidth/5)+(loadingWidth/2);
            RelativeLayout updateLayout = new RelativeLayout(owner.context);
            RelativeLayout.LayoutParams updateParams = new RelativeLayout.LayoutParams(loadingWidth, loadingHeight);
            updateParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            updateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            updateLayout.setLayoutParams(updateParams);
            updateLayout.setClickable(true);
            BackgroundHelper.apply(new StringBuilder().append("#"),owner.backgroundColor,updateLayout);
            LauncherUtils.setRoundedGroupBackground(updateLayout, owner.backgroundColor, "ffffff", margin/5, 0);
            ProgressBar updateProgress = new ProgressBar(owner.context);
            // The spinner is a square one sixth of the screen width, lifted by screenWidth/12
            // above centre. The label is pushed down by the same amount plus margin, so the two do
            // not overlap.
            RelativeLayout.LayoutParams updateProgressParams = new RelativeLayout.LayoutParams(owner.screenWidth / 6, owner.screenWidth / 6);
            updateProgressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            updateProgress.getIndeterminateDrawable().setColorFilter(ColorCodec.parseColor(new StringBuilder("#"), owner.textColor), PorterDuff.Mode.MULTIPLY);
            updateProgress.setLayoutParams(updateProgressParams);
            updateProgress.setY(-owner.screenWidth / 12.0F);
            updateLayout.addView(updateProgress);
            TextView updText = new TextView(owner.context);
            RelativeLayout.LayoutParams updTextParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            updTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            updText.setLayoutParams(updTextParams);
            updText.setText(owner.launcherResources.getString(R.string.applying_keyboard));
            LauncherUtils.styleText(updText, 16, owner.textSize, owner.textColor, owner.typeface, Typeface.BOLD);
            updText.setGravity(Gravity.CENTER);
            updText.setY(owner.screenWidth / 12.0F + margin);
            updateLayout.addView(updText);
            overlay.addView(updateLayout);
            // The choice is saved before the keyboard is rebuilt. A later click then finds the
            // stored number equal to keyboardNumber and takes the already-applied branch.
            owner.settings.putInt(R.string.pref_key__keyboard_number, owner.keyboardNumber);
            KeyboardFactoryUpdateThemeColor.updateKeyboard(owner.keyboardNumber, owner.settings.getThemeColor());
            // The overlay is cleared again in the same click, so the loading panel is replaced by
            // the confirmation dialog before this handler returns.
            owner.overlay.removeAllViews();
            owner.overlay.setVisibility(View.VISIBLE);
            // The apply button is rebuilt with a check icon and the applied label.
            owner.applyButton.removeAllViews();
            owner.addApplyButton(context, owner.typeface, owner.margin, R.drawable.right_check, context.getResources().getString(R.string.applied));
            owner.overlay.addView(KeyboardSettingsFragment.createConfirmDialog(owner, context.getResources().getString(R.string.keyboard_applied)));
        } else {
            owner.overlay.removeAllViews();
            owner.overlay.setVisibility(View.VISIBLE);
            owner.overlay.addView(KeyboardSettingsFragment.createConfirmDialog(owner, context.getResources().getString(R.string.already_applied_keyboard)));
        }
    }
}
