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
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ThemeInfo;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Activity activity;
    public List<AppInfo> items;
    public final int itemWidth;
    public final String layoutType;
    public final IconConfig iconSettings;
    public final Preferences callbacks;

    public AppListAdapter(Context context, Activity activity, List<AppInfo> items, int itemWidth, String type, Typeface typeface, String layoutType, IconConfig iconSettings, Preferences callbacks){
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
            String appPkgName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            LauncherUtils.hideKeyboard(activity);
            if(LauncherState.folderLayout!=null){
                LauncherState.folderLayout.removeAllViews();
                LauncherState.folderLayout.setVisibility(View.GONE);
            }

            ThemeInfo themeInfo = new ThemeInfo();
            themeInfo.packageName = appName;
            themeInfo.className = appActivityName;
            themeInfo.label = appPkgName;
            themeInfo.enabled = false;
            LauncherUtils.launchApp(context, activity, themeInfo, null);
        }

        @Override
        public boolean onLongClick(View view) {
            String appName = (String) view.getTag(R.string.TAG_APP_NAME);
            String appActivityName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String appPkgName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            LauncherUtils.hideKeyboard(activity);
            LauncherState.folderLayout.removeAllViews();

            LauncherState.folderLayout.addView(AppItemViewFactory.create(
                    context,
                    activity,
                    itemWidth,
                    appName,
                    appActivityName,
                    appPkgName,
                    iconSettings.popupWidth,
                    iconSettings.popupHeight,
                    (RelativeLayout) view,
                    iconSettings.cellWidth,
                    iconSettings.popupTextSize,
                    iconSettings.popupTextColor,
                    layoutType,
                    callbacks));
            LauncherState.folderLayout.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppViewHolder vHolder = (AppViewHolder)holder;
        int dataPosition=vHolder.e();

        if (items != null && dataPosition>=0 && dataPosition<items.size()) {
            if(LauncherState.iconCache!=null && CacheLookup.get(new StringBuilder().append(items.get(dataPosition).activityName).append("##"), items.get(dataPosition).packageName, LauncherState.iconCache) !=null){
                vHolder.iconView.drawable = (Drawable) CacheLookup.get(new StringBuilder().append(items.get(dataPosition).activityName).append("##"), items.get(dataPosition).packageName, LauncherState.iconCache);
                vHolder.iconView.invalidate();
            }else{
                vHolder.iconView.drawable = LauncherUtils.loadAppIcon(context, items.get(dataPosition).activityName, items.get(dataPosition).packageName, null, null);
                vHolder.iconView.invalidate();
            }
            vHolder.iconView.label = items.get(dataPosition).label;
            vHolder.iconView.invalidate();

            int iconBadge = 0;
            if(LauncherState.badgeCounts!=null &&
                    LauncherState.badgeCounts.get(items.get(dataPosition).packageName)!=null) {
                iconBadge = LauncherState.badgeCounts.get(items.get(dataPosition).packageName);
            }
            // A zero count only needs applying when a badge is currently shown
            if(iconBadge==0 ){
                if(vHolder.iconView.getIconBadgeCount()>0) {
                    vHolder.iconView.badgeCount = iconBadge;
                    vHolder.iconView.invalidate();
                }
            }else{
                vHolder.iconView.badgeCount = iconBadge;
                vHolder.iconView.invalidate();
            }

            vHolder.e.setTag(R.string.TAG_APP_NAME, items.get(dataPosition).label);
            vHolder.e.setTag(R.string.TAG_APP_PACKAGE_NAME, items.get(dataPosition).packageName);
            vHolder.e.setTag(R.string.TAG_APP_ACTIVITY_NAME, items.get(dataPosition).activityName);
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
        if(layoutType.equals("GRID_TYPE")) {
            params = new RelativeLayout.LayoutParams(iconSettings.cellWidth, iconSettings.cellHeight);
        }else{
            params = new RelativeLayout.LayoutParams(itemWidth, iconSettings.cellHeight);
            params.setMargins(0,iconSettings.cellSpacing/2,0,iconSettings.cellSpacing/2);
        }
        iconView.setLayoutParams(params);
        return new AppViewHolder(iconView);
    }
}
