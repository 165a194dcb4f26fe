/*
 * Renders every pattern type from 1 to 115 at 360×640 with real native graphics, once with palette
 * index 3 and once with the theme colour (index −1). Each rendered bitmap must have at least one
 * pixel that is not fully transparent.
 */
package app.color;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import app.drawing.BaseColorView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Robolectric draw real pixels into the bitmap, which the transparency
 * check depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropFileUtilsTest {

    @Test
    public void everyPatternDrawsWithPaletteIndexAndThemeColour() {
        Context context = RuntimeEnvironment.getApplication();
        int width = 360, height = 640;
        for (int type = 1; type <= 115; type++) {
            // palette index 3 (a row past the first), then the theme colour (index -1, as the app's callers pass)
            for (int index : new int[] {3, -1}) {
                String what = "type " + type + " index " + index;
                BaseColorView view = CropFileUtils.createView(type, context, width, height, "01fdd7", index, true);
                // Measuring and laying out with exact sizes first gives the view its 360×640
                // bounds before it draws.
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, width, height);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                boolean painted = false;
                for (int pixel : pixels) {
                    // The top byte is the alpha value: 0x80FF0000 >>> 24 is 0x80, so that pixel
                    // counts as painted.
                    painted |= (pixel >>> 24) != 0;
                }
                assertTrue(what + " left the bitmap transparent", painted);
            }
        }
    }
}
