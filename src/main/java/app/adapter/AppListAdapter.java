/*
 * Shows a checkable list of apps in a RecyclerView, where each row is an AppIconView holding a
 * tinted CheckBox and a tap on a row flips that app's checked flag. onCreateViewHolder builds the
 * row views and onBindViewHolder fills in the icon, label and view tags from the apps list. The
 * holder's onClick reads those tags back to update the matching AppItem. Icons come from
 * LauncherState.iconCache when it has an entry and are otherwise loaded through LauncherUtils. A
 * tap is reported to the rest of the launcher only through the static
 * LauncherState.lockedAppsChanged flag.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.R;

import app.util.AppItem;
import app.allapps.CacheLookup;
import app.battery.AppIconView;
import androidx.core.widget.CompoundButtonCompat;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppListHolder> {

    /**
     * Backing list shared with the caller, so the checked flags written in onClick land on the
     * caller's own AppItem objects.
     */
    public final List<AppItem> apps;
    public final Context context;
    public final IconConfig settings;
    public final int itemWidth;
    /**
     * Replaced with a new map on every bind, so it only ever holds the entry for the most recently
     * bound row.
     */
    public SparseArray<Boolean> checkedStates;
    /**
     * Tint colour as hex digits without the leading '#', which is added before parsing in
     * onCreateViewHolder.
     */
    public final String colorHex;

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * The activity argument is accepted but not stored.
     */
    public AppListAdapter(Context context, Activity activity, List<AppItem> apps, int itemWidth, IconConfig settings) {
        this.context = context;
        this.apps = apps;
        this.itemWidth = itemWidth;
        this.settings = settings;
        this.checkedStates = new SparseArray<>();
        this.colorHex = settings.colorHex;
    }

    @Override
    public void onBindViewHolder(AppListHolder holder, final int i) {
        checkedStates = new SparseArray<Boolean>();

        int position = holder.getAdapterPosition();
        // The holder's adapter position can be NO_POSITION (-1) while a change is pending, so the
        // range check skips binding in that case.
        if (apps != null && position >= 0 && position < apps.size()) {
            // The cache key is the activity name followed by "##", looked up together with the
            // package name; a miss falls through to loading the icon directly.
            if (LauncherState.iconCache != null && CacheLookup.lookup(new StringBuilder().append(apps.get(position).activityName).append("##"), apps.get(position).packageName, LauncherState.iconCache) != null) {
                holder.card.icon = (Drawable) CacheLookup.lookup(new StringBuilder().append(apps.get(position).activityName).append("##"), apps.get(position).packageName, LauncherState.iconCache);
                holder.card.invalidate();
            } else {
                holder.card.icon = LauncherUtils.loadAppIcon(context, apps.get(position).activityName, apps.get(position).packageName, null,null);
                holder.card.invalidate();
            }


            holder.card.label = apps.get(position).label;
            holder.card.invalidate();

            // These tags carry the row's data to the click handler, which reads TAG_POSITION and
            // TAG_TRUE_FALSE back instead of asking the adapter.
            holder.itemView.setTag(R.string.TAG_POSITION, position);
            holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(position).label);
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(position).packageName);
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(position).activityName);

            // Both branches store the item's checked value as the TAG_TRUE_FALSE tag, so onClick
            // always sees the state that was last bound or last toggled.
            if (apps.get(i).checked) {
                checkedStates.put(i, true);
                holder.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(i).checked);


            } else {
                holder.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(i).checked);
                checkedStates.put(i, false);
            }

            // The default of false only applies if no entry was put, which cannot happen here
            // because both branches above put one.
            holder.checkBox.setChecked(checkedStates.get(i, false));

        }
    }


    @Override
    public AppListHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {

        // The row view is sized to itemWidth wide and settings.iconWidth high, with a right
        // padding of four times settings.padding to leave room for the check box; for example,
        // padding 10 gives margins 20/10/0/10 and right padding 40.
        AppIconView appIconView = new AppIconView(context, settings,  "LIST_TYPE",itemWidth);
        appIconView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                itemWidth, settings.iconWidth);

        rl.setMargins(settings.padding * 2, settings.padding, 0, settings.padding);
        appIconView.setPadding(0, 0, settings.padding * 4, 0);
        appIconView.setLayoutParams(rl);

        CheckBox checkBox = new CheckBox(context);

        RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rl2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl2.addRule(RelativeLayout.CENTER_VERTICAL);
        checkBox.setLayoutParams(rl2);
        // The check box neither takes focus nor clicks, so every tap reaches the card's listener,
        // which toggles the box itself.
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        checkBox.setClickable(false);
        checkBox.setGravity(Gravity.RIGHT);

        // setButtonTintList exists on CompoundButton only from API 21; older releases go through
        // CompoundButtonCompat. Color.parseColor throws IllegalArgumentException if colorHex is
        // not a valid colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + colorHex)));
        } else {
            CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(Color.parseColor("#" + colorHex)));
        }

        // The holder finds the check box as child 0 of the row view, so it has to be the first
        // child added.
        appIconView.addView(checkBox);

        final AppListHolder viewHolder = new AppListHolder(appIconView);

        return viewHolder;
    }

    /**
     * Holds one row and handles its taps; the card is both the item view and the click target.
     */
    public class AppListHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView card;
        public CheckBox checkBox;

        public AppListHolder(AppIconView appIconView) {
            super(appIconView);
            this.card = appIconView;

            // Casts the first child of the card, which onCreateViewHolder set up as the check box.
            checkBox = (CheckBox) appIconView.getChildAt(0);

            card.setOnClickListener(this);
            card.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // The position comes from the tag set during binding. If a tag is missing,
                // unboxing null throws and the catch below drops the tap with no change.
                int position = (int) view.getTag(R.string.TAG_POSITION);

                checkBox.setTag(position);
                checkBox.setChecked(!checkBox.isChecked());

                // The new state is the inverse of the stored tag, not of the check box, so the
                // AppItem and the tag stay in step even if the box was redrawn by a later bind.
                boolean b = (boolean) view.getTag(R.string.TAG_TRUE_FALSE);

                apps.get(position).checked = !b;
                // The static flag tells other launcher code that the checked set changed; nothing
                // here clears it.
                LauncherState.lockedAppsChanged = true;
                itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(position).checked);
            } catch (Exception ignored) {

            }
        }

        @Override
        public boolean onLongClick(View view) {

            return true;
        }
    }
}
