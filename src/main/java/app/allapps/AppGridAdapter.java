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
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ThemeInfo;

import java.util.List;

public class AppGridAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Activity activity;
    public List<AppInfo> items;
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
                    columns,
                    rows,
                    spacing,
                    "GRID_TYPE",
                    callbacks));
            LauncherState.folderLayout.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GridViewHolder vHolder = (GridViewHolder)holder;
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
        int padding=itemWidth*2/100;
        AppIconView iconView=new AppIconView(context,iconSettings,"GRID_TYPE",itemWidth);
        iconView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSettings.cellWidth, iconSettings.cellHeight);
        iconView.setLayoutParams(params);
        params.setMargins(padding*3/2,0,padding,0);
        return new GridViewHolder(iconView);
    }
}
