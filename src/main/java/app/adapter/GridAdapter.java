/*
 * Shows apps in a grid of AppIconView tiles, where a tap launches the app and a long press opens a
 * panel with options to unhide it or view its details. onBindViewHolder fills each tile from the
 * apps list and tags it with its position, and both click handlers read that tag back to find the
 * AppItem. The long-press panel is built in code, using OptionViewFactory for its two buttons and
 * a bitmap snapshot of the pressed tile, and is placed inside the static
 * HiddenAppsFragment.overlay. The buttons' actions are handled by UnhideClickListener and
 * DismissClickListener, which get this adapter so the grid can be refreshed.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.R;

import app.util.AppItem;
import app.allapps.CacheLookup;
import app.battery.AppIconView;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.ThemeInfo;
import app.hiddenapps.HiddenAppsFragment;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.HiddenAppHolder> {

    public final String fontColor;
    public final int textSize;
    public final String fontName;
    public final IconConfig settings;
    public final int iconSize;
    public final List<AppItem> apps;
    public final Context context;
    public final Activity activity;
    public final Typeface typeface;
    /**
     * Used as a pixel size rather than a column count: the padding and panel dimensions below are
     * all fractions of it.
     */
    public final int columns;

    public GridAdapter(Context context, Activity activity, List<AppItem> apps, int columns, Typeface typeface, int iconSize, int textSize, String fontColor, String fontName, IconConfig settings) {
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.columns = columns;
        this.typeface = typeface;
        this.iconSize = iconSize;
        this.textSize = textSize;
        this.fontColor = fontColor;
        this.fontName = fontName;
        this.settings = settings;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(HiddenAppHolder holder, int i) {
        int position = holder.getAdapterPosition();
        if (apps != null && position >= 0 && position < apps.size()) {
            // The icon cache key is the activity name followed by "##" together with the package
            // name, as in the list adapter; on a miss the icon is loaded through LauncherUtils.
            if (LauncherState.iconCache != null && CacheLookup.lookup(new StringBuilder().append(apps.get(position).activityName).append("##"), apps.get(position).packageName, LauncherState.iconCache) != null) {
                holder.card.icon = (Drawable) CacheLookup.lookup(new StringBuilder().append(apps.get(position).activityName).append("##"), apps.get(position).packageName, LauncherState.iconCache);
                holder.card.invalidate();
            } else {
                holder.card.icon = LauncherUtils.loadAppIcon(context, apps.get(position).activityName, apps.get(position).packageName, null, null);
                holder.card.invalidate();
            }

            holder.card.label = apps.get(position).label;
            holder.card.invalidate();

            holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(position).label);
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(position).packageName);
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(position).activityName);


        }

        // Set outside the range check, so every tile gets a position tag, even when its content
        // was skipped; onClick and onLongClick index apps with this value.
        holder.itemView.setTag(R.string.TAG_HIDEAPP_POSITION, i);
    }

    @Override
    public HiddenAppHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // For example, columns of 1000 gives a margin of 50 on every side.
        int padding = columns * 5 / 100;

        AppIconView appIconView = new AppIconView(context, settings, "GRID_TYPE", columns);
        appIconView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                settings.iconWidth, settings.iconHeight);
        appIconView.setLayoutParams(rl);

        // The margins are set after the params are attached, which still works because the view
        // keeps this same params object until layout.
        rl.setMargins(padding, padding, padding, padding);


        return new HiddenAppHolder(appIconView);
    }

    /**
     * Each tile's holder handles its taps: a click launches the app and a long press opens the
     * option panel.
     */
    public class HiddenAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView card;

        public HiddenAppHolder(AppIconView appIconView) {
            super(appIconView);
            this.card = appIconView;
            card.setOnClickListener(this);
            card.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The position comes from the tag set in onBindViewHolder, while the label is read
            // from the TAG_APP_NAME tag rather than from the list.
            int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);

            String appName = (String) view.getTag(R.string.TAG_APP_NAME);

            //Getting Activty Name and Package name
            String activityName = apps.get(position).activityName;
            String packageName = apps.get(position).packageName;

            // The launch request is packed into a ThemeInfo with enabled set to true, carrying
            // label, package and activity class.
            ThemeInfo appListItem = new ThemeInfo();
            appListItem.label = appName;
            appListItem.packageName = packageName;
            appListItem.className = activityName;
            appListItem.enabled = true;

            // Marks the launcher for a reload before the launch is started.
            LauncherState.reloadRequired = true;
            //launching app
            LauncherUtils.launchApp(context, activity, appListItem, null);
        }

        @Override
        public boolean onLongClick(View view) {

            int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);
            // The label is stored in a variable named activityName, and it becomes the panel's
            // title text below.
            String activityName = apps.get(position).label;
            String packageName = apps.get(position).packageName;

            // The overlay is shared static state, so views from any earlier panel are removed
            // before this one is added.
            HiddenAppsFragment.overlay.removeAllViews();
            RelativeLayout selectedView = (RelativeLayout) view;

            // Action Selection view
            RelativeLayout selectionPanel;
            RelativeLayout.LayoutParams rllp;

            // Worked example with columns 1000: padding 25, panel 834 by 834, buttons 668 by 119,
            // and corner radius 5.
            int padding = columns / 40;

            int panelWidth = columns - (columns / 6);
            int panelHeight = panelWidth * 100 / 100;

            //Button Sizes
            int buttonWidth = panelWidth - (panelWidth / 5);
            int buttonHeight = panelWidth / 7;

            selectionPanel = new RelativeLayout(context);
            rllp = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
            rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            selectionPanel.setLayoutParams(rllp);
            selectionPanel.setBackgroundColor(Color.WHITE);
            selectionPanel.setClickable(true);
            int radius = padding / 5;
            LauncherUtils.setRoundedGroupBackground(selectionPanel, fontName, "FFFFFF", radius, 0);


            ImageView selectedApp = new ImageView(context);
            // The preview is a square of iconSize plus padding, placed two paddings below the
            // panel's top.
            rllp = new RelativeLayout.LayoutParams(iconSize + padding, iconSize + padding);
            rllp.setMargins(0, padding * 2, 0, 0);
            rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            selectedApp.setLayoutParams(rllp);

            // Copying the drawing cache with Bitmap.createBitmap keeps the snapshot valid after
            // the cache is turned off on the next line.
            selectedView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(selectedView.getDrawingCache());
            selectedView.setDrawingCacheEnabled(false);
            selectedApp.setImageBitmap(bitmap);

            // Adds the preview image to the panel and returns a new, unattached TextView that is
            // added after it has been set up.
            TextView appName = ViewUtils.addViewAndCreateText(selectionPanel, selectedApp, context);
            rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            appName.setLayoutParams(rllp);
            // The margins are changed after the params are attached, which works because they are
            // the same object; the top margin of iconSize plus four paddings puts the title below
            // the preview.
            rllp.setMargins(padding, iconSize + padding * 4, padding, padding);
            rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);

            appName.setText(activityName);
            appName.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(appName, 16, textSize, fontColor, typeface, 1);
            selectionPanel.addView(appName);

            // UnHide App layout
            LinearLayout unHideAppLayout = OptionViewFactory.createOptionLayout(context, typeface, padding, panelWidth, buttonWidth, buttonHeight, R.drawable.set_hideapp, context.getResources().getString(R.string.unHideApp), textSize);

            // With the example numbers, the unhide button sits at y = 834 − 238 − 150 = 446, and
            // the app-info button below at 834 − 119 − 100 = 615.
            unHideAppLayout.setY(panelHeight - (buttonHeight * 2) - (padding * 6));
            selectionPanel.addView(unHideAppLayout);


            // AppItem layout
            LinearLayout appInfoLayout = OptionViewFactory.createOptionLayout(context, typeface, padding, panelWidth, buttonWidth, buttonHeight, R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), textSize);

            appInfoLayout.setY(panelHeight - (buttonHeight * 1) - (padding * 4));

            selectionPanel.addView(appInfoLayout);


            // Unhiding needs this adapter so the listener can call notifyDataSetChanged after
            // deleting the database row.
            unHideAppLayout.setOnClickListener(new UnhideClickListener(packageName, GridAdapter.this, activity,context));

            appInfoLayout.setOnClickListener(new DismissClickListener(context,packageName));

            // The panel only appears once the overlay is made visible; DismissClickListener and
            // the password listener hide it again.
            HiddenAppsFragment.overlay.addView(selectionPanel);
            HiddenAppsFragment.overlay.setVisibility(View.VISIBLE);
            return true;
        }
    }
}
