/*
 * Shows a caller-owned list of AppInfo entries as a RecyclerView grid of icon tiles, with a
 * trailing "ADD" entry drawn as an add button. The constructor appends that entry to the list.
 * getItemViewType maps it to view type 1 and every other entry to type 0, and onCreateViewHolder
 * and onBindViewHolder build and fill the matching holder. Bound app tiles store their name,
 * package, activity and position as view tags, which the tile's click handlers read back. A tap
 * launches the app, and a long press builds a remove-from-folder and app-info popup in the shared
 * overlay layout.
 */
package app.util;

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

import app.allapps.CacheLookup;
import app.battery.AppIconView;
import app.category.AppInfo;
import app.views.ContainerLayout;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ThemeInfo;
import app.ui.ButtonWord;

import java.util.ArrayList;
import java.util.List;

public class AppGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object the caller passed in; the constructor and both click handlers change it
     * in place, so the caller sees those changes.
     */
    public final List<AppInfo> apps;
    public final Preferences listener;
    public final Context context;
    public final IconConfig tileSpec;
    public final Activity activity;
    public final int screenWidth;
    public final int leftMargin;

    public AppGridAdapter(Context context, Activity activity, List<AppInfo> apps, int screenWidth, IconConfig tileSpec, int leftMargin, Preferences listener) {
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.tileSpec = tileSpec;
        this.screenWidth = screenWidth;
        this.leftMargin = leftMargin;
        this.listener = listener;

        // Append a trailing "ADD" placeholder item once
        if (apps.size() > 0 && !"ADD".equals(apps.get(apps.size() - 1).type)) {
            // An empty list gets no ADD entry, so it shows no add button. The type check keeps
            // reuse of one list idempotent: [A, B] becomes [A, B, ADD], and a second adapter on
            // that list leaves it at three entries.
            apps.add(new AppInfo(0, null, null, null, "ADD", null, null));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // View type 0 is any entry whose type is not "ADD"; its tile is an AppIconView sized
            // iconWidth by iconHeight.
            AppIconView tile = new AppIconView(this.context, this.tileSpec, "GRID_TYPE", (float) this.tileSpec.iconWidth);
            tile.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.tileSpec.iconWidth, this.tileSpec.iconHeight);
            tile.setLayoutParams(params);
            // setMargins changes the params object already attached to the tile, so the left
            // margin still takes effect.
            params.setMargins(leftMargin, 0, 0, 0);

            return new AppViewHolder(tile);
        } else {
            RelativeLayout layout = new RelativeLayout(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.tileSpec.iconWidth, this.tileSpec.iconHeight);
            params.setMargins(leftMargin, 0, 0, 0);
            layout.setLayoutParams(params);

            ImageView icon = new ImageView(context);
            icon.setLayoutParams(new RelativeLayout.LayoutParams(this.tileSpec.iconWidth, this.tileSpec.iconWidth));
            int padding = this.tileSpec.padding * 2;
            icon.setPadding(padding, padding, padding, padding);
            // Starts hidden; onBindViewHolder makes it visible once the ADD entry is bound.
            icon.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.add);
            ButtonWord.add(icon, R.string.add);
            // FolderUpdateListener receives this adapter, so it can reach the same list and
            // settings.
            icon.setOnClickListener(new FolderUpdateListener(this));
            layout.addView(icon);

            return new AddViewHolder(layout);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal means a null type gives view type 0 instead of throwing.
        if ("ADD".equals(apps.get(position).type))
            return 1;
        else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's current adapter position replaces the passed one; a holder with no position
        // gives -1 and returns below.
        position = holder.getAdapterPosition();
        if (this.apps == null || position < 0 || position >= this.apps.size())
            return;

        if (!"ADD".equals(this.apps.get(position).type)) {
            AppViewHolder viewHolder = (AppViewHolder) holder;

            // The icon cache is keyed by activityName plus "##" together with the package name. On
            // a hit the cached Drawable is used; on a miss the icon is loaded through
            // LauncherUtils.loadAppIcon.
            if (LauncherState.iconCache != null && CacheLookup.lookup(new StringBuilder().append(this.apps.get(position).activityName).append("##"), this.apps.get(position).packageName, LauncherState.iconCache) != null) {
                viewHolder.tile.icon = ((Drawable) CacheLookup.lookup(new StringBuilder().append(this.apps.get(position).activityName).append("##"), this.apps.get(position).packageName, LauncherState.iconCache));
                viewHolder.tile.invalidate();
            } else {
                viewHolder.tile.icon = LauncherUtils.loadAppIcon(context, this.apps.get(position).activityName, this.apps.get(position).packageName, null, null);
                viewHolder.tile.invalidate();
            }
            viewHolder.tile.label = this.apps.get(position).appName;
            viewHolder.tile.invalidate();

            // No entry in badgeCounts counts as zero. A zero only resets the tile when it
            // currently shows a positive count: a tile showing 3 whose package has no entry is
            // reset to 0, and a tile already at 0 is not redrawn.
            int badgeCount = 0;
            if (LauncherState.badgeCounts != null && LauncherState.badgeCounts.get(this.apps.get(position).packageName) != null)
                badgeCount = LauncherState.badgeCounts.get(this.apps.get(position).packageName);
            if (badgeCount == 0) {
                if (viewHolder.tile.getIconBadgeCount() > 0) {
                    viewHolder.tile.badgeCount = badgeCount;
                    viewHolder.tile.invalidate();
                }
            } else {
                viewHolder.tile.badgeCount = badgeCount;
                viewHolder.tile.invalidate();
            }

            // onClick reads the name, package and activity tags. onLongClick reads the position
            // tag as an index into both the adapter list and the folder list.
            holder.itemView.setTag(R.string.TAG_APP_NAME, this.apps.get(position).appName);
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, this.apps.get(position).packageName);
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, this.apps.get(position).activityName);
            holder.itemView.setTag(R.string.TAG_POSITION, position);
        } else {
            AddViewHolder viewHolder = (AddViewHolder) holder;
            viewHolder.icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        /**
         * The layout's first child must be the ImageView that onCreateViewHolder adds.
         */
        public AddViewHolder(RelativeLayout layout) {
            super(layout);
            this.icon = ((ImageView) layout.getChildAt(0));
        }
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public AppIconView tile;

        public AppViewHolder(AppIconView tile) {
            super(tile);
            this.tile = tile;
            tile.setOnClickListener(this);
            tile.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Removes the last list entry, which the constructor made the ADD entry, before the
            // app is launched.
            apps.remove(apps.size() - 1);
            String name = (String) view.getTag(R.string.TAG_APP_NAME);
            String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String className = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            LauncherUtils.hideSoftKeyboard(activity);
            // The overlay is optional here; when present it is emptied and hidden so it does not
            // cover the launched app.
            if (LauncherState.overlayLayout != null) {
                LauncherState.overlayLayout.removeAllViews();
                LauncherState.overlayLayout.setVisibility(View.GONE);
            }
            ThemeInfo appData = new ThemeInfo();
            appData.label = name;
            appData.packageName = packageName;
            appData.className = className;
            appData.enabled = false;
            LauncherUtils.launchApp(context, activity, appData, LauncherState.layoutConfig.pager);

        }

        @Override
        public boolean onLongClick(View view) {
            // Also removes the last entry first, so iconNo below counts one fewer entry: [A, B,
            // ADD] gives iconNo 2.
            apps.remove(apps.size() - 1);
            int index = (int) view.getTag(R.string.TAG_POSITION);

            LauncherUtils.hideSoftKeyboard(activity);
            // Unlike onClick, this path needs LauncherState.overlayLayout to be non-null.
            LauncherState.overlayLayout.removeAllViews();
            RelativeLayout popupLayout = LauncherState.overlayLayout;
            Context context = AppGridAdapter.this.context;
            Activity activity = AppGridAdapter.this.activity;
            int packId = screenWidth;
            String type = tileSpec.colorHex;
            AppInfo iconData = apps.get(index);
            Typeface folderTypeFace = tileSpec.typeface;
            int iconNo = apps.size();
            RelativeLayout layout = (RelativeLayout) view;
            IconConfig iconSpec = tileSpec;
            int iconWidth = iconSpec.iconWidth;
            int textSize = tileSpec.textScale;
            Preferences listener = AppGridAdapter.this.listener;
            List<AppInfo> tempFolderList = new ArrayList<>();
            String folderName = "";
            // The folder's list and name come from tags on LauncherState.folderView. Without it
            // the list stays empty, so the label lookup needs a folder list holding an entry at
            // index.
            if (LauncherState.folderView != null) {
                tempFolderList = (List<AppInfo>) LauncherState.folderView.getTag(R.string.TAG_FOLDER_LIST);
                folderName = (String) LauncherState.folderView.getTag(R.string.TAG_APP_NAME);
            }
            LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
            // Popup sizes derive from screenWidth. For 1080: unit i = 27, container width k = 1080
            // - 180 = 900, and height k5 = 900 * 95 / 100 = 855.
            int i = (packId) / 40;
            int k = packId - packId / 6;
            int k5 = k * 95 / 100;

            // The container is centered in the overlay, and setClickable makes it consume taps
            // inside the popup.
            final RelativeLayout containerLayout = new ContainerLayout(context, k, k5, type);
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(k, k5);
            containerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            containerLayout.setLayoutParams(containerLayoutParams);
            containerLayout.setClickable(true);
            containerLayout.setBackgroundColor(Color.BLACK);

            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(
                    iconWidth + i, iconWidth + i);
            nameParams.setMargins(0, 2 * i, 0, 0);
            nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageView.setLayoutParams(nameParams);
            // Snapshots the pressed tile through its drawing cache. createBitmap copies that
            // snapshot before the cache is turned off.
            layout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
            layout.setDrawingCacheEnabled(false);
            imageView.setImageBitmap(bitmap);
            containerLayout.addView(imageView);

            TextView nameLabel = new TextView(context);
            RelativeLayout.LayoutParams nameLabelParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The image starts at 2i and is iconWidth + i tall, so it ends at 3i + iconWidth. A
            // top margin of 4i + iconWidth puts the label one unit i below it.
            nameLabelParams.setMargins(i, i * 4 + iconWidth, i, i);
            nameLabel.setLayoutParams(nameLabelParams);
            nameLabelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nameLabel.setText(tempFolderList.get(index).appName);
            nameLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(nameLabel, 16, textSize, "FFFFFF", folderTypeFace, 1);
            containerLayout.addView(nameLabel);

            // Each action row is k - k/5 wide and k/7 tall: 720 by 128 for k = 900.
            int widthParam = k - k / 5;
            int heightParam = k / 7;
            final LinearLayout deleteLayout = IconRowFactory.createIconRow(context, folderTypeFace, i, k, widthParam, heightParam,
                    R.drawable.ic_delete, context.getResources().getString(R.string.remove_from_folder), type, textSize);
            // With k5 = 855, heightParam = 128 and i = 27, the delete row sits at y = 855 - 320 -
            // 108 = 427. The info row below sits at 855 - 192 - 54 = 609, one row height plus 2i
            // lower.
            deleteLayout.setY(k5 - 2.5F * heightParam - 4 * i);
            containerLayout.addView(deleteLayout);

            final LinearLayout infoLayout = IconRowFactory.createIconRow(context, folderTypeFace, i, k, widthParam, heightParam,
                    R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), type, textSize);
            infoLayout.setY(k5 - 1.5F * heightParam - i * 2);
            containerLayout.addView(infoLayout);

            // The remove listener gets the clicked entry, the folder list, the index and the
            // folder name, which are all needed to change and save the folder.
            deleteLayout.setOnClickListener(new RemoveFromFolderClickListener(iconNo, context, activity, iconData, tempFolderList, index, folderName, type, listener));
            infoLayout.setOnClickListener(new CloseFolderClickListener(context, iconData.packageName));
            popupLayout.addView(containerLayout);
            // Returning true marks the long press as handled, so no click is delivered after it.
            LauncherState.overlayLayout.setVisibility(View.VISIBLE);

            return true;
        }
    }
}
