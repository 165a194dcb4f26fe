/*
 * Binds a list of installed apps to AppIconView cells in a RecyclerView and, on tap, passes the
 * chosen app to LauncherUtils.updateShortcut before closing the current screen. onCreateViewHolder
 * sizes each cell from width, layoutType and screenSize. onBindViewHolder fills in the icon and
 * label and stores the app's label, package and activity names as view tags. The holder's click
 * handler reads those same tags back, so a cell must be bound before a click can carry the right
 * app. Icons come from the shared LauncherState.iconCache when it has an entry, otherwise they are
 * loaded directly.
 */
package app.bindapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppItem;
import app.allapps.CacheLookup;
import app.battery.AppIconView;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import java.util.List;

// Adapter to display the list of installed apps
public class AppGridAdapter extends RecyclerView.Adapter {
    /**
     * Available width in pixels; it sets the row width in list layout and the 4% spacing used for
     * margins.
     */
    public final int width;
    public final String layoutType;
    public final IconConfig screenSize;
    /**
     * Not final, so the backing list can be swapped; getItemCount calls size() on it directly, so
     * it must be non-null whenever the RecyclerView asks for the count.
     */
    public List<AppItem> apps;
    public final Activity activity;
    public final Context context;
    public final Launcher launcher;

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppIconView icon;

        public AppViewHolder(AppIconView v) { // Initialize views in each row
            super(v);
            icon = v;
            // The holder listens to its own view, which is also itemView, so onClick sees the tags
            // set in onBindViewHolder.
            v.setOnClickListener(this);
        }

        // Apply the clicked app and close this screen
        @Override
        public void onClick(View v) {
            // An exception from any step is swallowed, so the steps after a failing one are
            // skipped without notice.
            try {
                // String.valueOf turns a missing tag into the text "null" rather than throwing.
                LauncherUtils.updateShortcut(context,
                       String.valueOf(v.getTag(R.string.TAG_APP_PACKAGE_NAME)), String.valueOf(v.getTag(R.string.TAG_APP_NAME)), String.valueOf(v.getTag(R.string.TAG_APP_ACTIVITY_NAME)));
                LauncherUtils.hideKeyboard(activity);
                LauncherUtils.popTopFragment(launcher);
                Toast.makeText(context,String.valueOf(v.getTag(R.string.TAG_APP_NAME)) + " " +context.getResources().getString(R.string.changedAppMsg), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        }
    }

    public AppGridAdapter(Context context, Activity activity, List<AppItem> apps, int width, String layoutType, IconConfig screenSize, Launcher launcher) {
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.width = width;
        this.layoutType = layoutType;
        this.screenSize = screenSize;
        this.launcher = launcher;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    // Populate each row with appInfo
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder h = (AppViewHolder) holder;
        // Uses the holder's current adapter position instead of the position argument; the bounds
        // check skips binding when it is NO_POSITION (-1) or past the end of the list.
        int i = h.getAdapterPosition();
        if (apps != null && i >= 0 && i < apps.size() ) {
            // The cache key is the activity name followed by "##", looked up together with the
            // package name; a null cache or a miss falls through to loading the icon.
            if (LauncherState.iconCache!= null &&  CacheLookup.lookup(new StringBuilder().append(apps.get(i).activityName).append("##"), apps.get(i).packageName, LauncherState.iconCache) !=null) {
                h.icon.icon = (Drawable) CacheLookup.lookup(new StringBuilder().append(apps.get(i).activityName).append("##"), apps.get(i).packageName, LauncherState.iconCache);
                h.icon.invalidate();
            } else {
                h.icon.icon = LauncherUtils.loadAppIcon(context, apps.get(i).activityName, apps.get(i).packageName,null,null);
                h.icon.invalidate();
            }
            h.icon.label = apps.get(i).label;
            h.icon.invalidate();
            // These three tags are what AppViewHolder.onClick reads back.
            h.itemView.setTag(R.string.TAG_APP_NAME,apps.get(i).label);
            h.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME,apps.get(i).packageName);
            h.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME,apps.get(i).activityName);
        }
    }

    // Create new view for adapter
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Spacing is 4% of width with integer division, e.g. width 1080 gives 43 pixels.
        int spaceBetweenIcons = (width*4)/100;
        RelativeLayout.LayoutParams layoutParams;
        AppIconView v = new AppIconView(context,screenSize,layoutType,width);
        v.setBackgroundColor(Color.TRANSPARENT);
        // Any layoutType other than the exact string GRID_TYPE gets the full-width row layout; a
        // null layoutType would throw here.
        if(layoutType.equals("GRID_TYPE")) {
            layoutParams = new RelativeLayout.LayoutParams(screenSize.iconWidth, screenSize.iconHeight
            );
            // With width 1080, grid cells keep the configured icon size and get 43-pixel side
            // margins and 43/6 = 7 pixels above and below.
            layoutParams.setMargins(spaceBetweenIcons,spaceBetweenIcons/6,spaceBetweenIcons,spaceBetweenIcons/6);
        } else {
            // Rows span the full width and 80% of the icon height, e.g. iconHeight 200 gives 160.
            layoutParams = new RelativeLayout.LayoutParams(width, ((screenSize.iconHeight*80)/100)
            );
            layoutParams.setMargins(spaceBetweenIcons,0,spaceBetweenIcons,0);
        }
        v.setLayoutParams(layoutParams);
        return new AppViewHolder(v);
    }
}
