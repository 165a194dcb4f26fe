package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

/**
 * The app's art is missing and its stand-ins are plain shapes, so a button that shows by its image alone also gets its
 * word, drawn under the shape in the shape's colour (a tint that the code sets colours both alike).
 */
public class ButtonWord extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String word;

    private ButtonWord(String word, int color) {
        this.word = word;
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The button's shape (as the code has just set it) on top, its word below. */
    public static void add(ImageView button, int wordRes) {
        // The button must already hold a GradientDrawable: any other drawable fails the cast
        // below, and no drawable at all fails here.
        Drawable shape = button.getDrawable();
        int size = shape.getIntrinsicHeight();
        LayerDrawable layers = new LayerDrawable(new Drawable[]{shape,
                new ButtonWord(button.getResources().getString(wordRes), ((GradientDrawable) shape).getColor().getDefaultColor())});
        // With size 40, the shape is inset 10 at each side and 20 at the bottom, and the word
        // layer starts 40 from the top.
        layers.setLayerInset(0, size / 4, 0, size / 4, size / 2);
        layers.setLayerInset(1, 0, size, 0, 0);
        button.setImageDrawable(layers);
    }

    @Override
    public void draw(Canvas canvas) {
        // Text fills 80% of the word layer's height, then shrinks to fit its width: a word
        // measuring 80 px in a 40 px wide layer halves the size.
        paint.setTextSize(getBounds().height() * 0.8f);
        paint.setTextSize(Math.min(paint.getTextSize(), paint.getTextSize() * getBounds().width() / paint.measureText(word)));
        // The baseline is raised by the descent so letters that drop below the line stay inside
        // the bounds.
        canvas.drawText(word, getBounds().exactCenterX(), getBounds().bottom - paint.descent(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only the glyphs are painted; the rest of the bounds stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
