/*
 * Opens the folder editor when clicked. It builds an overlay holding a full-screen app list, an
 * update button pinned to the bottom and a hidden loading view, and stores them in
 * AppFolderPanel's static fields. It then reads the folder's app list from the open folder view
 * and starts AppFolderPanel.LoadAppsTask to fill the list. The button's handler,
 * ExternalLaunchClickListener, is what follows once the selection is done.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.R;

import app.category.AppInfo;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;

import java.util.List;

public class FolderUpdateListener implements View.OnClickListener {

    /**
     * Source of the context, activity, preferences and app list this click works with.
     */
    public final AppGridAdapter listener;

    public FolderUpdateListener(AppGridAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Drops the final entry of the adapter's app list before the folder grid is hidden.
        listener.apps.remove(listener.apps.size() - 1);
        LauncherState.folderLayout.setVisibility(View.GONE);
        RelativeLayout overlay = LauncherState.overlayLayout;
        Context context = listener.context;
        final Activity activity = listener.activity;
        Preferences preferences = listener.listener;

        LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");

        RelativeLayout overlayLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(mainViewParams);

        AppFolderPanel.recyclerView = new RecyclerView(context, null);
        RelativeLayout.LayoutParams gridViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        AppFolderPanel.recyclerView.setLayoutParams(gridViewParams);
        AppFolderPanel.recyclerView.setY(0);
        // Bottom padding equals the button height (16% of screen width), and with clipToPadding
        // off the last rows can scroll clear of the button.
        AppFolderPanel.recyclerView.setPadding(0, 0, 0, LauncherState.layoutConfig.screenWidth * 16 / 100);
        AppFolderPanel.recyclerView.setBackgroundColor(Color.TRANSPARENT);
        AppFolderPanel.recyclerView.setClipToPadding(false);
        overlayLayout.addView(AppFolderPanel.recyclerView);

        // folderApps must be set before the task starts, because doInBackground reads it to
        // pre-check rows and take the folder id.
        if (LauncherState.folderView != null)
            AppFolderPanel.folderApps = (List<AppInfo>) LauncherState.folderView.getTag(R.string.TAG_FOLDER_LIST);

        int buttonWidth = (LauncherState.layoutConfig.screenWidth * 90) / 100;
        int buttonHeight = (LauncherState.layoutConfig.screenWidth * 16) / 100;
        AppFolderPanel.folderButton = new OutlineBorderView(context, LauncherState.layoutConfig.themeColor);
        RelativeLayout.LayoutParams folderBtnParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        folderBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        folderBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        AppFolderPanel.folderButton.setLayoutParams(folderBtnParams);
        AppFolderPanel.folderButton.setGravity(Gravity.CENTER_VERTICAL);
        AppFolderPanel.folderButton.setBackgroundColor(Color.TRANSPARENT);

        TextView btnTxt = new TextView(context);
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);

        btnTxt.setLayoutParams(btnParams);
        btnTxt.setText(context.getResources().getString(R.string.update));
        btnTxt.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);


        LauncherUtils.styleText(btnTxt, 16, LauncherState.layoutConfig.textSize, "FFFFFF", LauncherState.layoutConfig.typeface, 1);
        AppFolderPanel.folderButton.addView(btnTxt);
        // The update button and loadingLayout are assigned before execute() because onPreExecute
        // toggles both at once.
        AppFolderPanel.folderButton.setOnClickListener(new ExternalLaunchClickListener(context, activity, preferences));
        overlayLayout.addView(AppFolderPanel.folderButton);


        AppFolderPanel.loadingLayout = LauncherUtils.createLoadingView(context, LauncherState.layoutConfig.screenWidth, LauncherState.layoutConfig.spacing, context.getResources().getString(R.string.please_wait), "#80000000", "#FFFFFF");
        overlayLayout.addView(AppFolderPanel.loadingLayout);
        AppFolderPanel.loadingLayout.setVisibility(View.GONE);

        // The task starts before the overlay is attached, but only onPostExecute reads
        // recyclerView's measured width, and it runs later on the main thread.
        new AppFolderPanel.LoadAppsTask(context, activity).execute();
        overlay.addView(overlayLayout);
    }
}
