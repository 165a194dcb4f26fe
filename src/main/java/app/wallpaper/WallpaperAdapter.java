/*
 * Supplies a RecyclerView with one tile per wallpaper number, each tile a vertical LinearLayout
 * built in code with a thumbnail above a text label. Binding looks up a bitmap in the shared
 * BitmapCache under a key derived from the number; on a miss it shows a loading drawable and
 * starts a ThemedIconTask with this adapter and the key. Binding also stores the number and a lock
 * flag as view tags. WallpaperHolder reads those tags on a tap and opens a WallpaperFragment with
 * them.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.R;

import app.icons.BitmapCache;
import app.icons.LauncherUtils;
import app.icons.ThemedIconTask;
import app.keyboard.StringBuilderUtils;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int fontStyle;
    /**
     * Each entry serves as both the cache-key prefix and the number shown in the label; its size
     * sets getItemCount.
     */
    public final ArrayList<Integer> wallpaperNumbers;
    public final Typeface typeface;
    public final int screenWidth;
    public final int screenHeight;
    public final String themeColor;
    public final String textColor;
    public final Activity activity;

    public final BitmapCache cache;

    // Constructor of the class
    public WallpaperAdapter(Context context, Activity activity, ArrayList<Integer> wallpaperNumbers, int screenWidth, int screenHeight, String themeColor,
                            String textColor, int fontStyle, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.wallpaperNumbers = wallpaperNumbers;

        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        this.textColor = textColor;
        this.themeColor = themeColor;

        this.fontStyle = fontStyle;
        this.typeface = typeface;

        // Initialize the BitmapCache singleton
        cache = BitmapCache.getInstance();
        cache.initCache();
    }

    @Override
    public int getItemCount() {
        return wallpaperNumbers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperHolder hold = (WallpaperHolder) holder;
        // getAdapterPosition can be -1 while the item is detached or being removed, so the range
        // check below guards it as well as the list bounds.
        int pos = hold.getAdapterPosition();

        if (wallpaperNumbers != null && pos >= 0 && pos < wallpaperNumbers.size()) {
            // For example, number 7 gives the key "7_wallpaper".
            String key = wallpaperNumbers.get(pos) + "_wallpaper";
            Bitmap bitmap = cache.get(key);
            if (bitmap != null) {
                hold.thumbnail.setImageBitmap(bitmap); // Set bitmap directly
            } else {
                hold.thumbnail.setImageResource(R.drawable.ic_loading);
                // The requested size is 28% of each screen dimension, truncated by integer
                // division; on a 1080x2340 screen that gives 302x655.
                ThemedIconTask task = new ThemedIconTask(this, this.screenWidth*28/100, this.screenHeight*28/100, this.context, this.activity, this.themeColor);
                task.execute(key);
            }

            StringBuilder builder = new StringBuilder();
            // The label is the R.string.wallpaper text with a space separator, followed by the
            // number.
            StringBuilderUtils.appendResourceText(context, R.string.wallpaper, builder, " ");
            String name = builder.append(wallpaperNumbers.get(pos)).toString();
            hold.label.setText(name);
            // These tags are the only data onClick reads, so they must be set here on every bind.
            // The lock flag is always "NO" in this adapter.
            hold.itemView.setTag(R.string.TAG_WALLPAPER_NUMBER, wallpaperNumbers.get(pos));
            hold.itemView.setTag(R.string.TAG_WALLPAPER_LOCKED, "NO");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout view = new LinearLayout(this.context);
        // Each cell takes 33% of the screen width and 35% of its height. The 30% by 30% thumbnail
        // and the label are stacked inside it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.screenWidth * 33 / 100, this.screenHeight * 35 / 100);
        view.setLayoutParams(params);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        // Thumbnail
        ImageView thumbnail = new ImageView(this.context);
        RelativeLayout.LayoutParams thumbnailParams = new RelativeLayout.LayoutParams(this.screenWidth * 30 / 100, this.screenHeight * 30 / 100);
        thumbnail.setLayoutParams(thumbnailParams);
        view.addView(thumbnail);

        // Label
        TextView label = new TextView(this.context);
        label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        label.setGravity(Gravity.LEFT);
        LauncherUtils.styleText(label, 9, fontStyle, textColor, typeface, 0);
        // Both paddings scale with the screen width: at 1080 pixels this gives 21 on the left and
        // 10 on the top.
        label.setPadding(this.screenWidth * 2 / 100, this.screenWidth * 1 / 100, 0, 0);
        view.addView(label);

        // Return the holder
        return new WallpaperHolder(view);
    }

    public class WallpaperHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbnail;
        public TextView label;

        public WallpaperHolder(LinearLayout view) {
            super(view);

            // These indexes depend on onCreateViewHolder adding the thumbnail first and the label
            // second.
            thumbnail = (ImageView) view.getChildAt(0);
            label = (TextView) view.getChildAt(1);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is unboxed to int, so it must have been set by onBindViewHolder before the
            // view is clicked.
            int wallpaperNumber = (int) view.getTag(R.string.TAG_WALLPAPER_NUMBER);
            String isWallpaperLocked = (String) view.getTag(R.string.TAG_WALLPAPER_LOCKED);

            Bundle bundle = new Bundle();
            bundle.putString("heading", context.getResources().getString(R.string.apply_wallpaper));
            bundle.putInt("wallpaperNumber", wallpaperNumber);
            bundle.putString("isWallpaperLocked", isWallpaperLocked);
            bundle.putString("themeColor", themeColor);

            // A new fragment is created on each tap, and its arguments carry the heading, number,
            // lock flag and theme colour.
            Fragment fragment = new WallpaperFragment();
            fragment.setArguments(bundle);
            LauncherUtils.showFragment(context, fragment);
        }
    }

}
