/*
 * Draws a framed preview of a bitmap: a translucent rounded outer frame, the bitmap clipped to an
 * inner rounded shape with a notch cut into its top edge, a white outline of that shape, and a
 * small set of circles at the notch. Every size is worked out in onDraw from the width and height
 * given to the constructor, with maxSizeIcon (about a sixtieth of the width) as the unit for
 * radii, offsets and the notch. The bitmap is first drawn into an offscreen copy, then masked by
 * the notched path on a second offscreen bitmap through SRC_IN, and only that result reaches the
 * view's canvas.
 */
package app.icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class FramedPreviewView extends RelativeLayout {
    public Bitmap source;
    public int width;
    public int height;

    public FramedPreviewView(Context context, int width, int height, String name, Bitmap bitmap) {
        super(context);
        source = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For any non-zero width this is 97, so full_w and full_h are 97% of the view: 582 and 388
        // for a 600 x 400 view.
        int w = (100*width/width)-3;
        int full_w = width*w/100;
        int full_h = w*height/100;

        int center_x = width/2;
        int center_y = height/2;
        // This is the horizontal margin around the 97% box, 9 px in the 600 x 400 example, and it
        // also feeds maxSizeIcon below.
        int pixel_top = center_x-full_w/2;
        int pixel_bottom = center_y-full_h/2;

        // Base unit for the whole drawing: (582 + 9) / 60 = 9 for width 600, which gives 45, 63
        // and 18 for the three multiples.
        int maxSizeIcon = (full_w+pixel_top)/60;
        int maxSizeIconFrame = 5*maxSizeIcon;
        int maxSizeIconFrameSmall = 7*maxSizeIcon;
        int maxSizeIconFrameSmall2 = maxSizeIcon*2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();

        int halfIconSize = maxSizeIcon/2;
        // Corner radius of the inner shape and depth of the notch: 45 - 4 = 41 in the example.
        float actualIconSize = maxSizeIconFrame-halfIconSize;
        paint.setPathEffect(new CornerPathEffect(actualIconSize));

        // This is always 91 for a non-zero width, so the inner box is 546 x 364 for a 600 x 400
        // view.
        int s = (100*width/width)-9;
        int full_s_width = width*s/100;
        int full_s_height = s*height/100;

        // The inner box starts 27 px from the left. Its top is that margin plus another 18 px, so
        // the top is at 45 and depends on the width, not the height.
        int pixel_top_s = center_x-full_s_width/2;
        int pixel_bottom_s = pixel_top_s+maxSizeIconFrameSmall2;

        Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setPathEffect(new CornerPathEffect(maxSizeIconFrameSmall));

        // Outer frame, enlarged by maxSizeIconFrameSmall2 on every side
        path.reset();

        // Starting halfway down the left edge makes each of the four corners an interior join, so
        // the CornerPathEffect rounds all of them. In the example the rectangle spans x 9..591 and
        // y 27..427.
        path.moveTo(pixel_top_s-maxSizeIconFrameSmall2, pixel_bottom_s+full_s_height/2);
        path.lineTo(pixel_top_s-maxSizeIconFrameSmall2, pixel_bottom_s+full_s_height+maxSizeIconFrameSmall2);
        path.lineTo(pixel_top_s+full_s_width+maxSizeIconFrameSmall2, pixel_bottom_s+full_s_height+maxSizeIconFrameSmall2);
        path.lineTo(pixel_top_s+full_s_width+maxSizeIconFrameSmall2, pixel_bottom_s-maxSizeIconFrameSmall2);
        path.lineTo(pixel_top_s-maxSizeIconFrameSmall2, pixel_bottom_s-maxSizeIconFrameSmall2);
        path.lineTo(pixel_top_s-maxSizeIconFrameSmall2, pixel_bottom_s+full_s_height/2);

        blurPaint.setStyle(Paint.Style.FILL);
        // Translucent white fill first, then a 3 px white stroke over the same path.
        blurPaint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawPath(path,blurPaint);

        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setStrokeWidth(3);
        blurPaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPath(path,blurPaint);


        Bitmap image =source;
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        // The offscreen copy has the source's own size, while the destination rectangle below is
        // in view coordinates. Only the part of that rectangle that lies inside the source's
        // bounds is kept.
        Bitmap resImage = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_4444);

        // Source image scaled into the inner frame area
        Canvas resCanvasBG = new Canvas(resImage);
        Rect srcBG = new Rect(0, 0, imageWidth, imageHeight);
        RectF rectBG = new RectF(pixel_top_s, pixel_bottom_s, pixel_top_s+full_s_width, pixel_bottom_s+full_s_height);
        Paint paintBG = new Paint(Paint.ANTI_ALIAS_FLAG);
        resCanvasBG.drawBitmap(image, srcBG, rectBG, paintBG);

        // Icon frame with a notch at the top, used as a mask for the image
        Bitmap ovImage = Bitmap.createBitmap(resImage.getWidth(), resImage.getHeight(), Bitmap.Config.ARGB_4444);
        // Mask canvas: the notched path is painted opaque here and later decides which pixels of
        // resImage survive.
        Canvas ic = new Canvas(ovImage);

        // The notch is 135 px wide for a unit of 9. With the view centre at x 300, its top opening
        // runs from x 232.5 to 367.5 and its floor runs from x 285 to 315 at y 86.
        float spikeWidth = maxSizeIcon*15;
        path.reset();
        // Like the outer frame, this path starts mid-left, so the corner effect rounds every
        // corner, including the bends of the notch.
        path.moveTo(pixel_top_s, pixel_bottom_s+full_s_height/2);
        path.lineTo(pixel_top_s, pixel_bottom_s+full_s_height);
        path.lineTo(pixel_top_s+full_s_width, pixel_bottom_s+full_s_height);
        path.lineTo(pixel_top_s+full_s_width, pixel_bottom_s);

        path.lineTo(center_x+spikeWidth/2, pixel_bottom_s);
        path.lineTo(center_x+spikeWidth/2-spikeWidth/6, pixel_bottom_s+actualIconSize/11);
        path.lineTo(center_x+spikeWidth/9, pixel_bottom_s+actualIconSize);
        path.lineTo(center_x-spikeWidth/9, pixel_bottom_s+actualIconSize);
        path.lineTo(center_x-spikeWidth/2+spikeWidth/6, pixel_bottom_s+actualIconSize/11);
        path.lineTo(center_x-spikeWidth/2, pixel_bottom_s);

        path.lineTo(pixel_top_s, pixel_bottom_s);
        path.lineTo(pixel_top_s, pixel_bottom_s+full_s_height/2);

        ic.drawPath(path,paint);

        // SRC_IN keeps resImage only where the mask path was painted, so the image takes the
        // notched, rounded shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        ic.drawBitmap(resImage, 0, 0, paint);

        canvas.drawBitmap(ovImage, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));

        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setStrokeWidth(3);
        blurPaint.setColor(Color.parseColor("#FFFFFF"));
        // The white outline reuses the notched path with the same 41 px corner radius as the mask,
        // so it follows the clipped edge.
        blurPaint.setPathEffect(new CornerPathEffect(actualIconSize));
        canvas.drawPath(path,blurPaint);

        //Top circle
        int radiusCircle = maxSizeIcon*3/2;
        // The circles sit just below the top of the inner box, centred horizontally: y = 45 + 13 =
        // 58 with radius 13 for the example unit of 9. The radius then shrinks to 9 for the black
        // ring and to 4 for the translucent fill.
        float circleY = pixel_bottom_s+radiusCircle;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawCircle(center_x, circleY, radiusCircle,paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawCircle(center_x, circleY, radiusCircle-halfIconSize, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80FFFFFF"));
        canvas.drawCircle(center_x, circleY, radiusCircle-maxSizeIcon,paint);
    }
}
