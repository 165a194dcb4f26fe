/*
 * Handles taps and long presses on launcher icons by reading the data stored in view tags and
 * driving the shared LauncherState overlay. A tap on a folder view that carries a folder list
 * fills the overlay with a header built by FolderHeader, while a tap on a view with a package tag
 * launches that app through LauncherUtils. A long press on an app icon opens a dialog with
 * change-app, create-folder and app-info tiles; a long press on a folder opens a yes/no delete
 * confirmation. Both handlers record the pressed view in LauncherState.folderView, and the
 * long-press dialogs snapshot that view as their icon, so it must be set before they are built.
 */
package app.icons;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bindapp.CreateFolderListener;
import app.bindapp.LaunchAppListener;
import app.bindapp.OpenAllAppsListener;
import app.bindapp.TileViewFactory;
import app.category.AppInfo;
import app.util.LaunchAppClickListener;
import app.util.FolderHeader;
import app.util.OverlayDismissListener;
import app.views.ContainerLayout;
import app.weather.widget.CommandRow;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import java.util.List;

public class IconClickListener implements View.OnLongClickListener, View.OnClickListener {

    /**
     * context builds the views and resolves strings. activity owns the window whose bars are
     * tinted and is handed on to the header and the listeners.
     */
    public final Context context;
    public final Activity activity;
    public final Preferences preference;


    public IconClickListener(Context context, Activity actvityForContext, Preferences preferenceActivity) {
        this.context = context;
        this.activity = actvityForContext;
        this.preference = preferenceActivity;
    }

    @Override
    public void onClick(View v) {
        if (LauncherState.locked){
            return;
        }

        if (v == null) return;

        final Context finalContext = context;


        // Folder views are recognised by their TAG_ICON_TYPE tag. This branch always returns, so a
        // folder view never reaches the app-launch code below, even if it carries a package tag.
        if (v.getTag(R.string.TAG_ICON_TYPE) != null && v.getTag(R.string.TAG_ICON_TYPE).equals("FOLDER")) {
            if (v.getTag(R.string.TAG_FOLDER_LIST) != null) {
                // Bar colours can only be set on API 21 and later, where Window.setStatusBarColor
                // and setNavigationBarColor exist. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required
                // for the window to draw those colours.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setNavigationBarColor(Color.parseColor("#33000000"));
                    window.setStatusBarColor(Color.parseColor("#33000000"));
                }

                // The pager is made INVISIBLE rather than GONE, so it keeps its layout space while
                // the folder overlay covers it.
                if (LauncherState.layoutConfig != null && LauncherState.layoutConfig.pager != null) {
                    LauncherState.layoutConfig.pager.setVisibility(View.INVISIBLE);
                }

                LauncherState.folderView = v;

                @SuppressWarnings("unchecked")
                List<AppInfo> folderAppList = (List<AppInfo>) v.getTag(R.string.TAG_FOLDER_LIST);
                String folderName = (String) v.getTag(R.string.TAG_APP_NAME);

                LauncherState.overlayLayout.removeAllViews();
                LauncherState.overlayLayout.setBackgroundColor(Color.parseColor("#33000000"));
                LauncherState.overlayLayout.setTag(R.string.TAG_WHICH_DIALOG, "DIALOG_FOLDER_LIST");

                // The header receives the folder's apps exactly as stored in the tag, along with
                // the screen width and text styling from the layout config and the preferences
                // object.
                LauncherState.overlayLayout.addView(
                        FolderHeader.buildHeader(
                                finalContext, activity, LauncherState.layoutConfig.screenWidth,
                                folderAppList, folderName,
                                LauncherState.layoutConfig.typeface,
                                LauncherState.layoutConfig.textSize,
                                LauncherState.layoutConfig.textColorCode,
                                preference
                        )
                );

                LauncherState.overlayLayout.setVisibility(View.VISIBLE);
            }

            return;
        }

        // Any view carrying a package-name tag is treated as an app. String.valueOf turns a
        // missing activity tag into the text "null" rather than a null reference.
        if (v.getTag(R.string.TAG_APP_PACKAGE_NAME) != null) {
            LauncherState.folderView = v;
            String appName = (String) v.getTag(R.string.TAG_APP_NAME);
            String appPackageName = String.valueOf(v.getTag(R.string.TAG_APP_PACKAGE_NAME));
            String appActivityName = String.valueOf(v.getTag(R.string.TAG_APP_ACTIVITY_NAME));
            // Hides any overlay that is still showing, so launching an app also closes an open
            // folder or dialog.
            if (LauncherState.overlayLayout != null && LauncherState.overlayLayout.getVisibility() == View.VISIBLE) {
                LauncherState.overlayLayout.setVisibility(View.GONE);
            }

            ThemeInfo themeInfo = new ThemeInfo();
            themeInfo.label = appName;
            themeInfo.packageName = appPackageName;
            themeInfo.className = appActivityName;
            themeInfo.enabled = false;

            LauncherUtils.launchApp(finalContext, activity, themeInfo, LauncherState.layoutConfig.pager);
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so no click is delivered when the finger lifts.
        // This holds even while the launcher is locked.
        if (LauncherState.locked){
            return true;
        }
        // Long presses are ignored unless Launcher.screenScale is 0 or 1.
        if (Launcher.screenScale != 0 && Launcher.screenScale != 1) {
            return true;
        }
        // Clears skipNextClick and records the pressed view before either dialog is built, because
        // both dialogs snapshot LauncherState.folderView for their icon.
        LauncherState.skipNextClick = false;
        LauncherState.folderView = v;
        // App icons are matched by their name, package and icon-number tags together with a
        // TAG_ICON_TYPE value of "ICON".
        if (v.getTag(R.string.TAG_APP_NAME) != null &&
                v.getTag(R.string.TAG_APP_PACKAGE_NAME) != null &&
                v.getTag(R.string.TAG_ICON_NUM) != null &&
                v.getTag(R.string.TAG_ICON_TYPE).equals("ICON")
        ) {
            final Context finalContext = context;
            final String appName = String.valueOf(v.getTag(R.string.TAG_APP_NAME));
            final String packageName = String.valueOf(v.getTag(R.string.TAG_APP_PACKAGE_NAME));
            final String activityName = String.valueOf(v.getTag(R.string.TAG_APP_ACTIVITY_NAME));

            LauncherState.overlayLayout.removeAllViews();
            RelativeLayout container = LauncherState.overlayLayout;
            int screenWidth = LauncherState.layoutConfig.screenWidth;
            String accent = LauncherState.layoutConfig.themeColor;
            Typeface typeface = LauncherState.layoutConfig.typeface;
            int default_icon_size = LauncherState.layoutConfig.iconSize;
            int default_text_size = LauncherState.layoutConfig.textSize;
            final Activity overAct = activity;
            LauncherUtils.setSystemBarColors(overAct, "D9000000", "D9000000");

            // All sizes scale with screen width. For a 1080 px screen, ref_size is 27 and the
            // dialog is 900 wide and 990 tall; each tile is 720 by 128, since 900/7 truncates
            // under integer division.
            final int ref_size = screenWidth / 40;
            final int width = screenWidth - screenWidth / 6;
            final int height = width * 110 / 100;
            final int tile_width = width - width / 5;
            final int tile_height = width / 7;

            final RelativeLayout dialogLayout = new ContainerLayout(finalContext, width, height, accent);

            RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(
                    width, height
            );
            rlp2.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogLayout.setLayoutParams(rlp2);
            // Making the dialog clickable lets it consume taps that land on it, so they don't pass
            // through to the views behind it.
            dialogLayout.setClickable(true);
            dialogLayout.setBackgroundColor(Color.BLACK);

            //app icon
            ImageView imageView = new ImageView(finalContext);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    default_icon_size + ref_size, default_icon_size + ref_size
            );
            rlp.setMargins(0, ref_size * 2, 0, 0);
            rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageView.setLayoutParams(rlp);
            // The dialog icon is a bitmap snapshot of the pressed view. It is copied with
            // createBitmap before the drawing cache is turned off, because turning the cache off
            // releases its bitmap.
            View view = LauncherState.folderView;
            view.setDrawingCacheEnabled(true);
            Bitmap image = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            imageView.setImageBitmap(image);
            dialogLayout.addView(imageView);

            //app name
            TextView addText = new TextView(finalContext);
            RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // The top margin of icon size plus three ref_size units puts the name exactly where
            // the icon's box ends: a 2·ref_size top margin plus a box height of icon size plus
            // ref_size.
            rlp1.setMargins(ref_size, default_icon_size + ref_size * 3, ref_size, ref_size);
            addText.setLayoutParams(rlp1);
            // The rule is added after setLayoutParams, but it goes on the same params object, so
            // it still applies at the next layout pass.
            rlp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            addText.setText(appName);
            addText.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(
                    addText, 16, default_text_size, "FFFFFF", typeface,
                    1
            );

            dialogLayout.addView(addText);

            //change app
            LinearLayout changeApp = TileViewFactory.buildListItem(
                    finalContext, typeface, ref_size, width, tile_width, tile_height, R.drawable.ic_change_app,
                    finalContext.getResources().getString(R.string.changeApp), accent, default_text_size
            );
            // The three tiles are stacked upward from the bottom, each one tile_height plus
            // 2·ref_size above the next. With the 1080 px numbers, they sit at y 380, 562 and 744.
            changeApp.setY(height - 3.5f * tile_height - ref_size * 6);
            dialogLayout.addView(changeApp);

            //create folder
            LinearLayout appInfo = TileViewFactory.buildListItem(
                    finalContext, typeface, ref_size, width, tile_width, tile_height, R.drawable.ic_create_folder,
                    finalContext.getResources().getString(R.string.create_folder), accent, default_text_size
            );
            appInfo.setY(height - 2.5f * tile_height - ref_size * 4);
            dialogLayout.addView(appInfo);

            //app info
            LinearLayout settings = TileViewFactory.buildListItem(
                    finalContext, typeface, ref_size, width, tile_width, tile_height, R.drawable.ic_appinfo,
                    finalContext.getResources().getString(R.string.appInfo), accent, default_text_size
            );
            settings.setY(height - tile_height * 1.5f - ref_size * 2);
            dialogLayout.addView(settings);

            // Listeners are attached by tile label. The change-app tile gets OpenAllAppsListener.
            // The create-folder tile, held in appInfo, gets CreateFolderListener with this app's
            // names. The app-info tile, held in settings, gets LaunchAppListener with the package.
            changeApp.setOnClickListener(new OpenAllAppsListener(finalContext));
            appInfo.setOnClickListener(new CreateFolderListener(finalContext, overAct, appName, packageName, activityName));
            settings.setOnClickListener(new LaunchAppListener(finalContext, packageName, overAct));

            //Add to container
            container.addView(dialogLayout);
            LauncherState.overlayLayout.setVisibility(View.VISIBLE);

        } else if (v.getTag(R.string.TAG_ICON_TYPE) != null
                && v.getTag(R.string.TAG_ICON_TYPE).equals("FOLDER")
                && v.getTag(R.string.TAG_FOLDER_LIST) != null) {
            final Context finalContext = context;

            // The first entry of the folder list supplies the app names for the AppInfo passed to
            // the delete listener, so the list must hold at least one entry. The icon-number tag
            // must be an Integer.
            List<?> folderAppList = (List<?>) v.getTag(R.string.TAG_FOLDER_LIST);
            int iconNum = (Integer) v.getTag(R.string.TAG_ICON_NUM);
            String appName = ((AppInfo) folderAppList.get(0)).appName;
            String packageName = ((AppInfo) folderAppList.get(0)).packageName;
            String activityName = ((AppInfo) folderAppList.get(0)).activityName;
            String folderId = (String) v.getTag(R.string.TAG_FOLDER_ID);
            String folderName = (String) v.getTag(R.string.TAG_APP_NAME);
            // describes the folder that is removed when the user confirms
            AppInfo folderInfo = new AppInfo(iconNum, appName, packageName, activityName, "FOLDER", folderId, null);

            LauncherState.overlayLayout.removeAllViews();
            // Unlike the app dialog branch, this branch also sets the overlay's own background
            // colour.
            LauncherState.overlayLayout.setBackgroundColor(Color.parseColor("#BF000000"));

            RelativeLayout container = LauncherState.overlayLayout;
            int screenWidth = LauncherState.layoutConfig.screenWidth;
            String accent = LauncherState.layoutConfig.themeColor;
            Typeface typeface = LauncherState.layoutConfig.typeface;
            int default_icon_size = LauncherState.layoutConfig.iconSize;
            int default_text_size = LauncherState.layoutConfig.textSize;
            final Activity overAct = activity;
            LauncherUtils.setSystemBarColors(overAct, "D9000000", "D9000000");

            // For a 1080 px screen, ref_size is 27, the dialog is 972 by 729, half_width is 486,
            // button_height is 121 and button_width is 365, so two buttons plus their gaps fit
            // across the dialog.
            final int ref_size = screenWidth / 40;
            final int width = screenWidth - ref_size * 4;
            final int height = width * 75 / 100;
            final int half_width = width / 2;
            final int button_height = width / 8;
            final int button_width = half_width - button_height;

            final RelativeLayout dialogLayout = new ContainerLayout(finalContext, width, height, accent);

            RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(
                    width, height
            );
            rlp2.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogLayout.setLayoutParams(rlp2);
            dialogLayout.setClickable(true);
            dialogLayout.setBackgroundColor(Color.BLACK);

            //folder icon
            ImageView imageView = new ImageView(finalContext);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    default_icon_size + ref_size, default_icon_size + ref_size
            );
            rlp.setMargins(0, ref_size * 2, 0, 0);
            rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageView.setLayoutParams(rlp);
            View view = LauncherState.folderView;
            // Takes the same drawing-cache snapshot of the pressed folder view that the app dialog
            // uses for its icon.
            view.setDrawingCacheEnabled(true);
            Bitmap image = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            imageView.setImageBitmap(image);
            dialogLayout.addView(imageView);

            //delete question
            TextView deleteText = new TextView(finalContext);
            RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(
                    width * 80 / 100,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // This top margin is two ref_size units lower than in the app dialog, leaving a
            // 2·ref_size gap below the icon's box.
            rlp1.setMargins(ref_size, default_icon_size + ref_size * 5, ref_size, ref_size);
            deleteText.setLayoutParams(rlp1);
            rlp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            deleteText.setText(finalContext.getResources().getString(R.string.delete_folder));
            deleteText.setGravity(Gravity.CENTER);
            deleteText.setPadding(5, 0, 5, 0);
            LauncherUtils.styleText(
                    deleteText, 16, default_text_size, "FFFFFF", typeface,
                    1
            );
            // Removing the line limit lets the question wrap onto as many lines as it needs within
            // 80% of the dialog width.
            deleteText.setMaxLines(Integer.MAX_VALUE);
            dialogLayout.addView(deleteText);

            //no
            LinearLayout noButton = new CommandRow(finalContext, accent);
            noButton.setLayoutParams(new LinearLayout.LayoutParams(button_width, button_height));
            noButton.setOrientation(LinearLayout.HORIZONTAL);
            // Both buttons share this y value. With the 1080 px numbers, buttonY is 729 − 181.5 −
            // 54 = 493.5, and x is 94 for no and 513 for yes, leaving a 2·ref_size gap centred on
            // half_width.
            float buttonY = height - button_height * 1.5f - ref_size * 2;
            noButton.setY(buttonY);
            noButton.setX(half_width - button_width - ref_size);
            noButton.setGravity(Gravity.CENTER_VERTICAL);
            noButton.setBackgroundColor(Color.TRANSPARENT);
            dialogLayout.addView(noButton);

            TextView noText = new TextView(finalContext);
            noText.setLayoutParams(new RelativeLayout.LayoutParams(button_width, button_height));
            noText.setText(finalContext.getResources().getString(R.string.no));
            noText.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(
                    noText, 16, default_text_size, "FFFFFF", typeface,
                    1
            );
            noButton.addView(noText);
            // Taps are handled by the text views, not by the CommandRow containers. Tapping no
            // dismisses the overlay through OverlayDismissListener.
            noText.setOnClickListener(new OverlayDismissListener(overAct));

            //yes
            LinearLayout yesButton = new CommandRow(finalContext, accent);
            yesButton.setLayoutParams(new LinearLayout.LayoutParams(button_width, button_height));
            yesButton.setOrientation(LinearLayout.HORIZONTAL);
            yesButton.setY(buttonY);
            yesButton.setX(half_width + ref_size);
            yesButton.setGravity(Gravity.CENTER_VERTICAL);
            yesButton.setBackgroundColor(Color.TRANSPARENT);
            dialogLayout.addView(yesButton);

            TextView yesText = new TextView(finalContext);
            yesText.setLayoutParams(new RelativeLayout.LayoutParams(button_width, button_height));
            yesText.setText(finalContext.getResources().getString(R.string.yes));
            yesText.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(
                    yesText, 16, default_text_size, "FFFFFF", typeface,
                    1
            );
            yesButton.addView(yesText);
            // Tapping yes passes folderInfo to LaunchAppClickListener.
            yesText.setOnClickListener(new LaunchAppClickListener(finalContext, overAct, folderInfo));

            //Add to container
            container.addView(dialogLayout);
            LauncherState.overlayLayout.setVisibility(View.VISIBLE);
        }

        // Long presses on views that match neither branch are still consumed.
        return true;
    }
}
