/*
 * Loads one app's icon on a worker thread, then on the activity's UI thread stores it on the
 * AppItem and draws it into the holder's row.
 */
package app.util;

import android.graphics.drawable.Drawable;

import app.icons.LauncherUtils;

public class IconLoadTask implements Runnable {
    public final AppListAdapter adapter;
    public final int position;
    public final AppListAdapter.AppViewHolder holder;

    public IconLoadTask(AppListAdapter adapter, int position, AppListAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void run() {
        // The item is looked up from the worker thread, so position must still index the list when
        // the task runs.
        final Drawable icon = LauncherUtils.loadAppIcon(
                adapter.context,
                adapter.items.get(position).activityName,
                adapter.items.get(position).packageName,
                adapter.packageManager,
                null
        );

        // Views may only be changed on the UI thread; by the time this runs, the holder may
        // already be bound to a different item.
        adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.items.get(position).icon = icon;
                holder.rowView.icon = icon;
                holder.rowView.invalidate();
            }
        });
    }
}
