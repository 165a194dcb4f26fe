/*
 * Renders an icon preview for componentName in the background and stores it in the shared
 * BitmapCache. doInBackground asks CropFileUtils.createView for a view, passing the number before
 * the first "_" in the key. renderView then draws that view into a bitmap clipped to a rounded
 * rectangle with a white outline. onPostExecute caches the bitmap under the key and makes the
 * adapter rebind its rows.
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
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.color.CropFileUtils;

public class ThemedIconTask extends AsyncTask {
    public final BitmapCache cache;
    public RecyclerView.Adapter holder;
    public Context context;
    public String componentName;
    public final int width;
    public final int height;
    public Bitmap result = null;
    public String key;

    public ThemedIconTask(RecyclerView.Adapter holder, int width, int height, Context context, Activity activity, String componentName) {
        this.holder = holder;
        cache = BitmapCache.getInstance();
        this.width = width;
        this.height = height;
        this.context = context;
        this.componentName = componentName;
    }

    /**
     * The view is measured and laid out at exactly the bitmap's size, so its drawing cache has
     * that size when it is read.
     */
    public final Bitmap renderView(View _layout, int _width, int _height) {
        Bitmap.Config conf = Bitmap.Config.ARGB_4444; // see other conf types
        Bitmap bitmap = Bitmap.createBitmap(_width, _height, conf);
        Canvas canvas = new Canvas(bitmap);
        _layout.setDrawingCacheEnabled(true);
        _layout.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        _layout.layout(0, 0, _layout.getMeasuredWidth(), _layout.getMeasuredHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, _width, _height);
        RectF rectF = new RectF(rect);
        // The corner radius is a fourteenth of the width, computed in integers: 140 px gives 10
        // and 100 px gives 7.
        float pixel=_width/14;
        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixel, pixel, paint);
        // SRC_IN keeps the view's pixels only inside the rounded rectangle just filled, which
        // trims its corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(_layout.getDrawingCache(), rect, rect, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        // The outline uses the same radius as the fill, so the 4 px stroke follows the clipped
        // corners.
        canvas.drawRoundRect(rectF, pixel, pixel, paint);

        return bitmap;
    }

    @Override
    public Object doInBackground(Object[] args) {
        key = (String) args[0];
        // A key that is already cached renders nothing and returns null, so onPostExecute does
        // nothing.
        if (cache.get(key) == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;
            try {
                String[] splitArray = key.split("_");
                // A key such as "2_..." passes 2 as the first argument. A non-numeric prefix
                // throws, is caught below, and returns null.
                View view = CropFileUtils.createView(Integer.parseInt(splitArray[0]), context, width, height, componentName, Color.WHITE, true);
                ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,height);
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(Color.TRANSPARENT);
                result = renderView(view, width, height);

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
        if (bitmap != null){
            // Cache the rendered preview and refresh the list
            LruCache<String, Bitmap> lruCache = cache.cache;
            // A bitmap already cached for the key is kept. If initCache never ran, the new bitmap
            // is dropped, but the adapter is still notified.
            if (lruCache != null && lruCache.get(key) == null) {
                cache.cache.put(key, (Bitmap) bitmap);
            }
            if (holder != null) {
                holder.notifyDataSetChanged();
            }
        }
    }
}
