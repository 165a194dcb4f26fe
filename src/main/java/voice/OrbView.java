/*
 * setRawAudioBytes keeps the caller's array, not a copy, and invalidates. onDraw places one point
 * per byte at even angles around the centre and joins them into a closed path. The path is filled
 * using the colour with a 4D prefix, then stroked in the plain colour.
 */
package voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.util.ColorPaintUtils;

/** Audio-level orb: a closed blob around the centre whose radius follows the raw audio bytes. */
public class OrbView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final String colorHex;
    public byte[] bytes;

    public OrbView(Context context, String colorHex) {
        super(context);
        this.colorHex = colorHex;
    }

    public void setRawAudioBytes(byte[] bytes) {
        this.bytes = bytes;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no bytes, or an empty array, nothing is drawn.
        if (bytes == null || bytes.length == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float base = Math.min(cx, cy) / 2f;
        path.reset();
        for (int i = 0; i < bytes.length; i++) {
            double angle = 2 * Math.PI * i / bytes.length;
            // Bytes are read unsigned, so the radius runs from base at 0 to twice base at 255; for
            // example, byte -1 counts as 255.
            float r = base + base * (bytes[i] & 0xFF) / 255f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        paint.setStyle(Paint.Style.FILL);
        ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colorHex, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // In a 400 px square view, base is 100 and the stroke is 5 px.
        paint.setStrokeWidth(base / 20f);
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawPath(path, paint);
    }
}
