/*
 * Renders a keyboard preview bitmap in the background and hands it to the shared BitmapCache. The
 * part of the key before the first "_" picks the keyboard. doInBackground builds a black parent
 * layout holding a centred child backed by that keyboard's drawable, and renderLayout draws it
 * into a bitmap with a white border. onPostExecute, on the UI thread, stores the bitmap under the
 * key and tells the adapter to rebind, so rows read their previews from the cache.
 */
package app.icons;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.customkeyboard.KeyboardFactory;
import com.alvaria.latestlauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;

public class KeyboardIconTask extends AsyncTask {
    public final BitmapCache cache;
    public RecyclerView.Adapter holder;
    public final int width;
    public final int height;
    public Context context;
    public Bitmap result = null;
    public String key;

    public KeyboardIconTask(RecyclerView.Adapter holder, int width, int height, Context context, Activity activity, String filepath) {
        this.holder = holder;
        cache = BitmapCache.getInstance();
        this.width = width;
        this.height = height;
        this.context = context;
    }

    /**
     * The layout is not attached to a window here, so it is measured and laid out at exactly the
     * bitmap's size before its drawing cache is read.
     */
    public final Bitmap renderLayout(RelativeLayout _layout, int _width, int _height) {
        android.graphics.Bitmap.Config conf = android.graphics.Bitmap.Config.ARGB_4444; // see other conf types

        Bitmap bitmap = Bitmap.createBitmap(_width, _height, conf);

        Canvas canvas = new Canvas(bitmap);
        _layout.setDrawingCacheEnabled(true);
        _layout.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        _layout.layout(0, 0, _layout.getMeasuredWidth(), _layout.getMeasuredHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, _width, _height);
        RectF rectF = new RectF(rect);

        int pixel =_width/14;
        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        // This fills the whole bitmap, so the SRC_IN draw that follows keeps every pixel of the
        // layout's cache.
        canvas.drawRect(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(_layout.getDrawingCache(), rect, rect, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the bitmap edge, so about half of its 4 px width falls inside.
        paint.setStrokeWidth(4);
        canvas.drawRect(rectF, paint);

        return bitmap;
    }


    @Override
    public Object doInBackground(Object[] args) {

        key = (String) args[0];

        // If the key is already cached, nothing is rendered and result stays null, so
        // onPostExecute skips both the cache and the adapter refresh.
        if (cache.get(key) == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;
            try {
                String[] splitArray = key.split("_");
                RelativeLayout wallLayout = new RelativeLayout(context);
                // The child is 97% by 93% of the preview, e.g. 194 x 279 for 200 x 300. Rule 13 is
                // RelativeLayout.CENTER_IN_PARENT, which leaves a margin of the parent's black
                // around the child.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width*97/100,height*93/100);
                params.addRule(13);
                wallLayout.setLayoutParams(params);
                wallLayout.setBackgroundColor(Color.TRANSPARENT);


                RelativeLayout wallLayoutParent = new RelativeLayout(context);
                ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,height);
                wallLayoutParent.setLayoutParams(layoutParams);
                wallLayoutParent.setBackgroundColor(Color.BLACK);

                // A key such as "4_..." selects keyboard 4 for both calls. A non-numeric prefix
                // throws, is caught below, and returns null.
                KeyboardFactoryUpdateThemeColor.updateKeyboard(Integer.parseInt(splitArray[0]), LauncherState.layoutConfig.themeColor);
                Drawable keyboardFactoryDrawable = KeyboardFactory.getKeyboard(Integer.parseInt(splitArray[0]));
                wallLayout.setBackground(keyboardFactoryDrawable);

                wallLayoutParent.addView(wallLayout);

                result = renderLayout(wallLayoutParent, width, height);

                return result;


            } catch (Exception e) {
                return result;
            }
        }
        return result;
    }


    @Override
    public void onPostExecute(Object bitmap) {
        super.onPostExecute((Bitmap) bitmap);
        // A null bitmap means the key was already cached or rendering failed.
        if (bitmap != null){
            // Cache the rendered preview and refresh the list
            LruCache<String, Bitmap> lruCache = cache.cache;
            // A bitmap that another task cached first for the same key is kept. With no
            // initialised cache the new bitmap is dropped, but the adapter still refreshes.
            if (lruCache != null && lruCache.get(key) == null) {
                cache.cache.put(key, (Bitmap) bitmap);
            }
            if (holder != null) {
                holder.notifyDataSetChanged();
            }
        }
    }
}
