/*
 * Turns a list of app entries into AppIconView rows or cells inside a RecyclerView, in grid or
 * list form depending on layoutType. onCreateViewHolder sizes each view for that form.
 * onBindViewHolder sets the icon, label and notification badge from LauncherState, and stores the
 * app's label, package and activity as view tags. The holder's tap handler launches the app found
 * through those tags. Its long-press handler fills and shows the shared overlay with a view from
 * AppItemViewFactory.
 */
package app.allapps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class AppListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Activity activity;
    public List<AppItem> items;
    public final int itemWidth;
    public final String layoutType;
    public final IconConfig iconSettings;
    public final Preferences callbacks;

    /**
     * layoutType decides both the view size and what the long-press overlay is told.
     */
    public AppListAdapter(Context context, Activity activity, List<AppItem> items, int itemWidth, String type, Typeface typeface, String layoutType, IconConfig iconSettings, Preferences callbacks){
        this.context=context;
        this.activity=activity;
        this.items=items;
        this.itemWidth=itemWidth;
        this.layoutType=layoutType;
        this.iconSettings=iconSettings;
        this.callbacks=callbacks;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public AppIconView iconView;

        public AppViewHolder(AppIconView iconView) {
            super(iconView);
            this.iconView = iconView;
            iconView.setOnLongClickListener(this);
            iconView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String appName = (String) view.getTag(R.string.TAG_APP_NAME);
            String appActivityName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            // The package-name tag ends up in appActivityName and the activity-name tag in
            // appPkgName. ThemeInfo therefore gets the package in packageName and the activity in
            // className.
            String appPkgName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            LauncherUtils.hideKeyboard(activity);
            // A long-press view left in the overlay is discarded and the overlay hidden before the
            // launch.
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
            // Emptying the overlay first means it only ever holds the view for the latest long
            // press.
            LauncherState.overlayLayout.removeAllViews();

            // This call passes the icon width, text scale and text color from IconConfig plus this
            // adapter's layoutType. The grid adapter passes columns, rows and spacing instead.
            // Returning true keeps a click from following the long press.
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
                    iconSettings.iconWidth,
                    iconSettings.textScale,
                    iconSettings.textColorCode,
                    layoutType,
                    callbacks));
            LauncherState.overlayLayout.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppViewHolder vHolder = (AppViewHolder)holder;
        // A pending update makes getAdapterPosition return -1, and the range check below then
        // skips the bind.
        int dataPosition=vHolder.getAdapterPosition();

        if (items != null && dataPosition>=0 && dataPosition<items.size()) {
            // The icon is looked up in the shared cache under the activity name plus "##" and the
            // package name. If nothing is found there, loadAppIcon loads it directly.
            if(LauncherState.iconCache!=null && CacheLookup.lookup(new StringBuilder().append(items.get(dataPosition).activityName).append("##"), items.get(dataPosition).packageName, LauncherState.iconCache) !=null){
                vHolder.iconView.icon = (Drawable) CacheLookup.lookup(new StringBuilder().append(items.get(dataPosition).activityName).append("##"), items.get(dataPosition).packageName, LauncherState.iconCache);
                vHolder.iconView.invalidate();
            }else{
                vHolder.iconView.icon = LauncherUtils.loadAppIcon(context, items.get(dataPosition).activityName, items.get(dataPosition).packageName, null, null);
                vHolder.iconView.invalidate();
            }
            vHolder.iconView.label = items.get(dataPosition).label;
            vHolder.iconView.invalidate();

            int iconBadge = 0;
            // Badge counts are keyed by package name. A missing map or a missing entry counts as
            // 0.
            if(LauncherState.badgeCounts!=null &&
                    LauncherState.badgeCounts.get(items.get(dataPosition).packageName)!=null) {
                iconBadge = LauncherState.badgeCounts.get(items.get(dataPosition).packageName);
            }
            // A zero count only needs applying when a badge is currently shown
            if(iconBadge==0 ){
                // For example, a cell recycled from an app showing 3 is reset to 0, while a cell
                // already at 0 is not redrawn.
                if(vHolder.iconView.getIconBadgeCount()>0) {
                    vHolder.iconView.badgeCount = iconBadge;
                    vHolder.iconView.invalidate();
                }
            }else{
                vHolder.iconView.badgeCount = iconBadge;
                vHolder.iconView.invalidate();
            }

            // The click handlers read these tags back, so they follow whichever app the cell was
            // last bound to.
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
        AppIconView iconView=new AppIconView(context,iconSettings,layoutType,itemWidth);
        iconView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams params;
        // In grid form the cell takes the icon's width and height. Otherwise it spans itemWidth
        // and splits IconConfig's padding above and below, so padding 20 gives 10 on each side.
        if(layoutType.equals("GRID_TYPE")) {
            params = new RelativeLayout.LayoutParams(iconSettings.iconWidth, iconSettings.iconHeight);
        }else{
            params = new RelativeLayout.LayoutParams(itemWidth, iconSettings.iconHeight);
            params.setMargins(0,iconSettings.padding/2,0,iconSettings.padding/2);
        }
        iconView.setLayoutParams(params);
        return new AppViewHolder(iconView);
    }
}
