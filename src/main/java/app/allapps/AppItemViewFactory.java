/*
 * Builds the view for a long-pressed drawer app: a black ContainerLayout centred in its parent, an
 * image of the pressed icon view, the app name and two rows made by IconRowFactory. Every size
 * derives from itemWidth, so the card scales with the screen. Each row's click listener first
 * clears and hides LauncherState.overlayLayout, then hands off to LauncherUtils for the uninstall
 * confirmation or the system app details screen.
 */
package app.allapps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.latestlauncher.R;

import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.util.IconRowFactory;
import app.views.ContainerLayout;

public class AppItemViewFactory {

    // Long-press card of a drawer app: its icon, its name, "Uninstall" and "App info"
    public static View create(final Context context, final Activity activity, int itemWidth, String appName, final String packageName, final String activityName,
                              int widthPercent, int heightPercent, RelativeLayout pressedView, int cellWidth, int textSize, String fontColor, String layoutType, final Preferences prefs) {
        Typeface typeface = LauncherState.layoutConfig.typeface;
        String colorHex = LauncherState.layoutConfig.themeColor;
        LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");

        // With itemWidth 1080, widthPercent 80 and heightPercent 90, padding is 27, width 864,
        // height 777, rowWidth 692 and rowHeight 123; height is a percentage of width, not of any
        // screen height.
        int padding = itemWidth / 40;
        int width = itemWidth * widthPercent / 100;
        int height = width * heightPercent / 100;
        int rowWidth = width - width / 5;
        int rowHeight = width / 7;

        RelativeLayout card = new ContainerLayout(context, width, height, colorHex);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(width, height);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        // Clickable so touches on the card are handled by it rather than passing to the views
        // underneath.
        card.setClickable(true);
        card.setBackgroundColor(Color.BLACK);

        ImageView imageView = new ImageView(context);
        // The image keeps the pressed view's own size and sits 2 * padding below the card top.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(pressedView.getWidth(), pressedView.getHeight());
        imageParams.setMargins(0, padding * 2, 0, 0);
        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(imageParams);
        // The drawing cache is enabled only around this read and switched off right after; the
        // image comes from Bitmap.createBitmap of that cache.
        pressedView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(pressedView.getDrawingCache());
        pressedView.setDrawingCacheEnabled(false);
        imageView.setImageBitmap(bitmap);
        card.addView(imageView);

        TextView nameLabel = new TextView(context);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Top margin puts the label one padding below the image: 2 * padding above it, the image
        // height, then one more padding.
        nameParams.setMargins(padding, padding * 3 + pressedView.getHeight(), padding, padding);
        nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        nameLabel.setLayoutParams(nameParams);
        nameLabel.setText(appName);
        nameLabel.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(nameLabel, 16, textSize, fontColor, typeface, 1);
        card.addView(nameLabel);

        LinearLayout uninstallRow = IconRowFactory.createIconRow(context, typeface, padding, width, rowWidth, rowHeight,
                R.drawable.ic_delete, context.getResources().getString(R.string.uninstall), colorHex, textSize);
        // Rows are placed up from the card bottom: with height 777, rowHeight 123 and padding 27,
        // uninstall sits at y 361.5 and info at 538.5, 177 apart, which is one rowHeight plus 2 *
        // padding.
        uninstallRow.setY(height - 2.5F * rowHeight - padding * 4);
        card.addView(uninstallRow);

        LinearLayout infoRow = IconRowFactory.createIconRow(context, typeface, padding, width, rowWidth, rowHeight,
                R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), colorHex, textSize);
        infoRow.setY(height - 1.5F * rowHeight - padding * 2);
        card.addView(infoRow);

        uninstallRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is emptied and hidden before the confirmation starts, so the card is
                // gone whatever confirmUninstall then does.
                LauncherState.overlayLayout.removeAllViews();
                LauncherState.overlayLayout.setVisibility(View.GONE);
                LauncherUtils.confirmUninstall(context, activity, packageName, activityName, prefs);
            }
        });
        infoRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dismissal as the uninstall row, then the system details screen for
                // packageName.
                LauncherState.overlayLayout.removeAllViews();
                LauncherState.overlayLayout.setVisibility(View.GONE);
                LauncherUtils.openAppDetails(context, packageName);
            }
        });
        return card;
    }
}
