/*
 * Turns a list of app entries into grid cells of AppIconView inside a RecyclerView.
 * onCreateViewHolder sizes each cell, and onBindViewHolder fills in its icon and label and sets
 * three view tags. The holder's click handlers read those tags back. A tap hides the keyboard,
 * clears and hides the shared LauncherState overlay, then launches the app. A long press puts a
 * view from AppItemViewFactory into that same overlay and shows it.
 */
package app.allapps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.R;

import app.battery.AppIconView;
import app.icons.IconConfig;
import app.util.AppItem;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ThemeInfo;

import java.util.List;

public class AppGridAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Activity activity;
    public List<AppItem> items;
    public final int itemWidth;
    public final int columns;
    public final int rows;
    public final String spacing;
    public final IconConfig iconSettings;
    public final Preferences callbacks;

    public AppGridAdapter(Context context, Activity activity, List items, int itemWidth, int columns, int rows, String spacing, IconConfig iconSettings, Preferences callbacks){
        this.context=context;
        this.activity=activity;
        this.items=items;
        this.itemWidth=itemWidth;
        this.columns=columns;
        this.rows=rows;
        this.spacing=spacing;
        this.iconSettings=iconSettings;
        this.callbacks=callbacks;
    }

    /**
     * The holder is the listener for its own cell, so the view each handler receives is the cell
     * that onBindViewHolder tagged.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public AppIconView iconView;

        public GridViewHolder(AppIconView iconView) {
            super(iconView);
            this.iconView = iconView;
            iconView.setOnClickListener(this);
            iconView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The package-name tag goes into appActivityName and the activity-name tag into
            // appPkgName. ThemeInfo below therefore still gets the package in packageName and the
            // activity in className.
            String appName = (String) view.getTag(R.string.TAG_APP_NAME);
            String appActivityName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String appPkgName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            LauncherUtils.hideKeyboard(activity);
            // Any long-press view left in the shared overlay is removed and the overlay hidden
            // before launching.
            if(LauncherState.overlayLayout!=null){
                LauncherState.overlayLayout.removeAllViews();
                LauncherState.overlayLayout.setVisibility(View.GONE);
            }

            ThemeInfo themeInfo = new ThemeInfo();
            themeInfo.label = appName;
            themeInfo.packageName = appActivityName;
            themeInfo.className = appPkgName;
            themeInfo.enabled = false;

            LauncherUtils.launchApp(context, activity, themeInfo, null);
        }

        @Override
        public boolean onLongClick(View view) {
            String appName = (String) view.getTag(R.string.TAG_APP_NAME);
            String appActivityName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String appPkgName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            LauncherUtils.hideKeyboard(activity);
            // Clearing first keeps the overlay down to one child, the view for the app just
            // pressed.
            LauncherState.overlayLayout.removeAllViews();

            // The pressed cell is passed on as a RelativeLayout, together with the grid's columns,
            // rows, spacing and the GRID_TYPE tag. Returning true marks the long press as
            // consumed, so no click follows it.
            LauncherState.overlayLayout.addView(AppItemViewFactory.create(
                    context,
                    activity,
                    itemWidth,
                    appName,
                    appActivityName,
                    appPkgName,
                    iconSettings.iconWidthPercent,
                    iconSettings.iconHeightPercent,
                    (RelativeLayout) view,
                    columns,
                    rows,
                    spacing,
                    "GRID_TYPE",
                    callbacks));
            LauncherState.overlayLayout.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GridViewHolder vHolder = (GridViewHolder)holder;
        // getAdapterPosition returns NO_POSITION (-1) while updates are pending, and the range
        // check then leaves the cell unbound.
        int dataPosition=vHolder.getAdapterPosition();

        if (items != null && dataPosition>=0 && dataPosition<items.size()) {
            // The cache key is the activity name followed by "##", looked up together with the
            // package name. For example, activity "x.Main" in package "x" is looked up as
            // "x.Main##" with "x". When no cached Drawable is found, loadAppIcon loads the icon.
            if(LauncherState.iconCache!=null && CacheLookup.lookup(new StringBuilder().append(items.get(dataPosition).activityName).append("##"), items.get(dataPosition).packageName, LauncherState.iconCache) !=null){
                vHolder.iconView.icon = (Drawable) CacheLookup.lookup(new StringBuilder().append(items.get(dataPosition).activityName).append("##"), items.get(dataPosition).packageName, LauncherState.iconCache);
                vHolder.iconView.invalidate();
            }else{
                vHolder.iconView.icon = LauncherUtils.loadAppIcon(context, items.get(dataPosition).activityName, items.get(dataPosition).packageName, null, null);
                vHolder.iconView.invalidate();
            }
            vHolder.iconView.label = items.get(dataPosition).label;
            vHolder.iconView.invalidate();
            // The click handlers read these tags, so a recycled cell acts on the app it was last
            // bound to.
            vHolder.itemView.setTag(R.string.TAG_APP_NAME, items.get(dataPosition).label);
            vHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, items.get(dataPosition).packageName);
            vHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, items.get(dataPosition).activityName);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        // Margins come from 2% of itemWidth using integer division. An itemWidth of 540 gives
        // padding 10, a left margin of 15 and a right margin of 10.
        int padding=itemWidth*2/100;
        AppIconView iconView=new AppIconView(context,iconSettings,"GRID_TYPE",itemWidth);
        iconView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSettings.iconWidth, iconSettings.iconHeight);
        iconView.setLayoutParams(params);
        // The params object is already attached to the view, so changing its margins here still
        // affects the layout.
        params.setMargins(padding*3/2,0,padding,0);
        return new GridViewHolder(iconView);
    }
}
