/*
 * Shows a list of apps in a RecyclerView, each row an AppIconView with a CheckBox on its right
 * edge. Binding copies an AppItem's icon and label into the row and stores the item's position,
 * label, package, activity and checked flag as view tags. A click reads those tags back to flip
 * both the checkbox and the AppItem's checked field. An item with no icon yet gets an IconLoadTask
 * on a new thread, which stores the loaded icon on the item and row from the UI thread.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.battery.AppIconView;
import app.icons.IconConfig;
import app.icons.LauncherState;

import com.alvaria.latestlauncher.R;

import androidx.core.widget.CompoundButtonCompat;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public final Activity activity;
    /**
     * Replaced with a new array on every bind, so it holds only the entry for the row just bound,
     * which the final setChecked reads back.
     */
    public SparseArray<Boolean> checkedStates;
    public final Context context;
    public final IconConfig iconConfig;
    public final int itemWidth;
    public List<AppItem> items;
    public final PackageManager packageManager;

    /**
     * getChildAt(0) expects the CheckBox added in onCreateViewHolder to be the row's first child.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public CheckBox checkBox;
        public AppIconView rowView;

        public AppViewHolder(AppIconView appIconView) {
            super(appIconView);
            this.rowView = appIconView;
            this.checkBox = (CheckBox) appIconView.getChildAt(0);
            appIconView.setOnClickListener(this);
            appIconView.setOnLongClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            try {
                // Position and checked tags come from onBindViewHolder; a missing tag fails on
                // unboxing, an out-of-range position fails in items.get, and the catch then
                // finishes the hosting activity.
                int position = ((Integer) view.getTag(R.string.TAG_POSITION)).intValue();
                boolean checked = ((Boolean) view.getTag(R.string.TAG_TRUE_FALSE)).booleanValue();
                this.checkBox.setTag(Integer.valueOf(position));
                // The box is flipped from its own state and the item from the tag, then the tag is
                // refreshed so the next click sees the new value; a tag of false makes the item
                // checked and re-tags true.
                this.checkBox.setChecked(!this.checkBox.isChecked());
                AppListAdapter.this.items.get(position).checked = !checked;
                this.itemView.setTag(R.string.TAG_TRUE_FALSE, Boolean.valueOf(AppListAdapter.this.items.get(position).checked));
            } catch (Exception e) {
                AppListAdapter.this.activity.finish();
            }
        }

        @Override // android.view.View.OnLongClickListener
        public boolean onLongClick(View view) {
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        }
    }

    public AppListAdapter(Context context, Activity activity, List<AppItem> list, IconConfig iconConfig, int itemWidth) {
        this.context = context;
        this.activity = activity;
        this.items = list;
        this.iconConfig = iconConfig;
        this.itemWidth = itemWidth;
        this.checkedStates = new SparseArray<>();
        this.packageManager = context.getPackageManager();
        LauncherState.folderOpen = true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(AppViewHolder appViewHolder, int position) {
        AppViewHolder holder = appViewHolder;
        // Uses the holder's current adapter position rather than the argument; NO_POSITION (-1) or
        // any index past the list leaves the row as it was.
        int adapterPosition = holder.getAdapterPosition();
        if (this.items == null || adapterPosition < 0 || adapterPosition >= this.items.size()) {
            return;
        }
        Drawable drawable = this.items.get(adapterPosition).icon;
        if (drawable != null) {
            // A cached icon is drawn at once; otherwise the row keeps its previous icon until the
            // load task's UI-thread step replaces it.
            holder.rowView.icon = drawable;
            holder.rowView.invalidate();
        } else {
            // Icon not cached yet: load it off the UI thread
            new Thread(new IconLoadTask(this, adapterPosition, holder)).start();
        }
        holder.rowView.label = this.items.get(adapterPosition).label;
        holder.rowView.invalidate();
        this.checkedStates = new SparseArray<>();
        // These tags are the contract with the click handler and other listeners, and the position
        // tag must be the item's index in items.
        holder.itemView.setTag(R.string.TAG_POSITION, Integer.valueOf(adapterPosition));
        holder.itemView.setTag(R.string.TAG_APP_NAME, this.items.get(adapterPosition).label);
        holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, this.items.get(adapterPosition).packageName);
        holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, this.items.get(adapterPosition).activityName);
        // Both branches tag the same checked flag and differ only in the value put in
        // checkedStates; the final get defaults to false.
        if (this.items.get(adapterPosition).checked) {
            this.checkedStates.put(adapterPosition, Boolean.TRUE);
            holder.itemView.setTag(R.string.TAG_TRUE_FALSE, Boolean.valueOf(this.items.get(adapterPosition).checked));
        } else {
            holder.itemView.setTag(R.string.TAG_TRUE_FALSE, Boolean.valueOf(this.items.get(adapterPosition).checked));
            this.checkedStates.put(adapterPosition, Boolean.FALSE);
        }
        holder.checkBox.setChecked(this.checkedStates.get(adapterPosition, Boolean.FALSE).booleanValue());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are itemWidth wide and iconHeight tall, with a left margin of twice padding and
        // right padding of four times it; padding 8 gives a 16-pixel margin and 32 pixels on the
        // right.
        AppIconView appIconView = new AppIconView(this.context, this.iconConfig, "LIST_TYPE", this.itemWidth);
        appIconView.setBackgroundColor(0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.itemWidth, this.iconConfig.iconHeight);
        layoutParams.setMargins(this.iconConfig.padding * 2, 0, 0, 0);
        appIconView.setPadding(0, 0, this.iconConfig.padding * 4, 0);
        appIconView.setLayoutParams(layoutParams);
        CheckBox checkBox = new CheckBox(this.context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        // Rules 11 and 15 are RelativeLayout.ALIGN_PARENT_RIGHT and CENTER_VERTICAL, and -2 is
        // WRAP_CONTENT, so the box sits at the middle of the right edge.
        layoutParams2.addRule(11);
        layoutParams2.addRule(15);
        checkBox.setLayoutParams(layoutParams2);
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        // The box takes no clicks or focus, so taps reach the row's listener, which toggles the
        // box itself.
        checkBox.setClickable(false);
        checkBox.setGravity(Gravity.RIGHT);
        if (Build.VERSION.SDK_INT >= 21) {
            // ColorStateList.valueOf(-1) is opaque white; below API 21 the tint goes through
            // CompoundButtonCompat because setButtonTintList is not available there.
            checkBox.setButtonTintList(ColorStateList.valueOf(-1));
        } else {
            CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(-1));
        }
        appIconView.addView(checkBox);
        return new AppViewHolder(appIconView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
