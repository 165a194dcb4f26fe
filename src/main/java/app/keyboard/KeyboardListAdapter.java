/*
 * Supplies a RecyclerView with one row per entry in a list of keyboard numbers, building each row
 * in code as a vertical layout holding a preview image above a text label. Binding looks up a
 * bitmap under the key "<number>_keyboard" in the shared BitmapCache. On a miss it shows a loading
 * drawable and starts a KeyboardIconTask, which is handed this adapter, the preview size and the
 * keyboard folder. The bound number is stored as a tag on the row, and the row's click handler
 * reads it back to open a KeyboardSettingsFragment for that keyboard.
 */
package app.keyboard;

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
import app.icons.KeyboardIconTask;
import app.icons.LauncherUtils;

import java.util.ArrayList;

public class KeyboardListAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final Context context;
    public final int screenWidth;
    public final int screenHeight;
    /**
     * Row count and order come from this list, and each value forms both the cache key and the
     * label number.
     */
    public final ArrayList<Integer> keyboardNumbers;
    public final String textColor;
    public final String keyboardFolder;
    public final int textSize;
    public final Typeface typeface;
    public final BitmapCache imageCache;



    public KeyboardListAdapter(Context context, Activity activity, int screenWidth, int screenHeight, ArrayList<Integer> keyboardNumbers, String keyboardFolder, String textColor, int textSize, Typeface typeface) {

        this.activity = activity;
        this.context = context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.keyboardNumbers = keyboardNumbers;
        this.textColor = textColor;
        this.keyboardFolder = keyboardFolder;
        this.textSize = textSize;
        this.typeface = typeface;
        // The cache comes from a getInstance call, and initCache runs again each time an adapter
        // is built.
        this.imageCache = BitmapCache.getInstance();
        this.imageCache.initCache(); // Initialize the cache
    }

    @Override
    public int getItemCount() {
        return keyboardNumbers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        // Rows span the full screen width and 35% of its height with truncating integer math, so a
        // 2000 px tall screen gives 700 px rows, of which the image takes 30% (600 px).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((screenWidth*100/100), (screenHeight*35/100));

        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams((screenWidth*100/100), (screenHeight*30/100));

        imageView.setLayoutParams(imageParam);

        // Padding is 1% of the screen width, so a 1080 px wide screen gives 10 px on every side.
        int pad = (screenWidth)/100;
        imageView.setPadding(pad, pad, pad, pad);
        layout.addView(imageView);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(tvParam);
        textView.setGravity(Gravity.LEFT);
        LauncherUtils.styleText(textView,15,textSize,textColor,typeface,0);
        textView.setPadding((screenWidth*2)/100,0,0,0);
        layout.addView(textView);

        // The holder finds its views by child index, so the image must stay the first child and
        // the text the second, or its casts fail.
        return new KeyboardViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        KeyboardViewHolder holder = (KeyboardViewHolder) viewHolder;
        // The holder's adapter position is read instead of the position argument, and the range
        // check skips binding when it is -1 or outside the list.
        int itemPosition = holder.getAdapterPosition();

        if (keyboardNumbers != null && itemPosition >= 0 && itemPosition < keyboardNumbers.size()) {

            // For number 3 the key is "3_keyboard", and the loader receives this same string.
            String keyboardName = keyboardNumbers.get(itemPosition) + "_keyboard";
            Bitmap cachedBitmap = imageCache.get(keyboardName);

            if (cachedBitmap != null) {
                holder.preview.setImageBitmap(cachedBitmap);
            } else {
                // The placeholder stays until the task's result arrives, and every cache miss
                // starts a new task.
                holder.preview.setImageResource(R.drawable.ic_loading);
                KeyboardIconTask loader = new KeyboardIconTask(KeyboardListAdapter.this, (screenWidth*100/100), (screenHeight*30/100), context, activity,keyboardFolder);
                loader.execute(keyboardName);
            }
            StringBuilder keyboardLabel = new StringBuilder();
            // The label becomes the resource text, a space separator, then the number, as in
            // "<text> 3".
            StringBuilderUtils.appendResourceText(context, R.string.keyboard, keyboardLabel, " ");
            String keyboard = keyboardLabel.append(keyboardNumbers.get(itemPosition)).toString();
            holder.label.setText(keyboard);
            // The click handler reads this tag back, so a row must be bound before a click on it
            // can open settings.
            holder.itemView.setTag(R.string.TAG_KEYBOARD_NUMBER, keyboardNumbers.get(itemPosition));
        }
    }

    public class KeyboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView preview;
        public TextView label;

        public KeyboardViewHolder(LinearLayout layout) {
            super(layout);
            preview = (ImageView) layout.getChildAt(0);
            label = (TextView) layout.getChildAt(1);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

                int keyboardNumber = (int) view.getTag(R.string.TAG_KEYBOARD_NUMBER);
                Bundle bundle = new Bundle();
                // The settings fragment gets the apply-keyboard heading and the tagged number
                // under these bundle keys.
                bundle.putString("heading", context.getResources().getString(R.string.apply_keyboard));
                bundle.putInt("keyboardNumber",keyboardNumber);
                Fragment fragment = new KeyboardSettingsFragment();
                fragment.setArguments(bundle);
                LauncherUtils.showFragment(context, fragment);
        }
    }
}
