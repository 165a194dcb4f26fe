/*
 * Draws a black-backed grid of nested outlined shapes in one colour taken from a palette or built
 * from a caller-supplied base colour. The constructor fixes the colour array, both paints and the
 * stroke width, and onDraw then re-configures those paints before calling drawFrame 72 times
 * across 13 rows. Each drawFrame call builds three concentric closed paths at shrinking sizes on
 * the one shared Path. The shared Path and paint state are mutated during every call, so drawFrame
 * depends on onDraw having set the colour and mask filter first.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class OutlineSquareView extends BaseColorView {
    /**
     * Both paints are shared by every drawFrame call and are reconfigured inside it, so their
     * style and width after a call are those left by the last step, not the constructor values.
     */
    public final Paint strokePaint, blurPaint;
    /**
     * Only index 0 is read when drawing; the other entries are kept but unused by this class's
     * drawing.
     */
    public final String[] colors;
    public final Path path;
    public final float strokeWidth;
    public final float scale;

    /**
     * Scratch values overwritten on every vertex; after drawFrame returns, angle is always 0 and
     * pointX holds the last vertex's x.
     */
    public float angle, pointX;
    public final BlurMaskFilter blurFilter;

    // We use a constructor to initialize the colors and scale that will be used to draw the final shape
    public OutlineSquareView(Context context, float width, float scale, int colorResourceId, String baseColor, boolean isBlurEnabled) {
        super(context);
        // A colorResourceId of exactly -1 with a non-null baseColor selects the derived colours;
        // any other index, including -1 with a null baseColor, goes to the palette branch.
        if (colorResourceId == -1 && baseColor != null) {
            if (isBlurEnabled) {
                this.colors = new String[]{ConcatTwo.concat("#4D", baseColor), ConcatTwo.concat("#12", baseColor), ConcatTwo.concat("#4D", baseColor)};
            } else {
                this.colors = new String[]{ConcatTwo.concat("#1A", baseColor), ConcatTwo.concat("#12", baseColor), ConcatTwo.concat("#1A", baseColor)};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An out-of-range index falls back to palette entry 0; for example, an index of 25
            // against the 20-entry list uses entry 0.
            if (possibleColorList == null || colorResourceId < 0 || colorResourceId >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(colorResourceId);
            }
        }

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // This width and the corner effect below are replaced in onDraw before any drawing: the
        // width by strokeWidth and the effect by null.
        strokePaint.setStrokeWidth(3f);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));

        path = new Path();
        // Stroke width scales with the view width; a width of 1080 gives 1080 / 60 = 18.
        this.strokeWidth = width / 60.0f;
        // Stored as a fraction, so a scale argument of 100 gives 1.0 and rows in onDraw land at y
        // = 8, 16, … 104.
        this.scale = scale / 100.0f;

        angle = 0;
        pointX = 0;
        // Blur radius 5 with NORMAL style; onDraw attaches this filter only to blurPaint.
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Builds three nested closed paths around (startX, startY) and draws them in order: an outer
     * outline at finalSize, a middle outline two stroke widths smaller, and a filled inner shape
     * four stroke widths smaller. Each vertex's x comes from MathUtils.cosineOffset and its y from
     * TrigUtil.sinOffset, called at angles 0, 90, 180 and 270 and then 0 again.
     */
    public final void drawFrame(Canvas canvas, float startX, float startY, float finalSize) {
        float centerX = startX;
        float centerY = startY;
        float size = finalSize;
        // The Path is reused across calls and across the three shapes, so it must be reset before
        // each shape or earlier segments would be drawn again.
        path.reset();

        angle = 0;
        double pt = angle;
        pointX = (float) MathUtils.cosineOffset(pt, size, size, size, centerX, centerX, centerX);
        double pt2 = angle;
        float y0 = (float) TrigUtil.sinOffset(pt2, size, size, size, centerY, centerY, centerY);
        path.moveTo(pointX, y0);

        angle = 90;
        pointX = (float) MathUtils.cosineOffset(angle, size, size, size, centerX, centerX, centerX);
        float y1 = (float) TrigUtil.sinOffset(angle, size, size, size, centerY, centerY, centerY);
        path.lineTo(pointX, y1);

        angle = 180;
        pointX = (float) MathUtils.cosineOffset(angle, size, size, size, centerX, centerX, centerX);
        float y2 = (float) TrigUtil.sinOffset(angle, size, size, size, centerY, centerY, centerY);
        path.lineTo(pointX, y2);

        angle = 270;
        pointX = (float) MathUtils.cosineOffset(angle, size, size, size, centerX, centerX, centerX);
        float y3 = (float) TrigUtil.sinOffset(angle, size, size, size, centerY, centerY, centerY);
        path.lineTo(pointX, y3);

        angle = 0;
        pointX = (float) MathUtils.cosineOffset(pt2, size, size, size, centerX, centerX, centerX);
        float y4 = (float) TrigUtil.sinOffset(angle, size, size, size, centerY, centerY, centerY);
        path.lineTo(pointX, y4);

        path.close();

        // Width and style must be restored on each call because the previous call left the paint
        // at half width with FILL style.
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, strokePaint);
        // Drawing the same path a second time with blurPaint lays the blurred half-width stroke
        // over the sharp one.
        canvas.drawPath(path, blurPaint);

        path.reset();

        // The middle shape shrinks by two stroke widths; for example, with strokeWidth 18 and
        // finalSize 126, the size becomes 90.
        size -= strokeWidth * 2.0f;
        angle = 0;
        double pt3 = angle;
        pointX = (float) MathUtils.cosineOffset(pt3, size, size, size, centerX, centerX, centerX);
        double pt4 = angle;
        float y5 = (float) TrigUtil.sinOffset(pt4, size, size, size, centerY, centerY, centerY);
        path.moveTo(pointX, y5);

        angle = 90;
        pointX = (float) MathUtils.cosineOffset(angle, size, size, size, centerX, centerX, centerX);
        float y6 = (float) TrigUtil.sinOffset(angle, size, size, size, centerY, centerY, centerY);
        path.lineTo(pointX, y6);

        angle = 180;
        pointX = (float) MathUtils.cosineOffset(angle, size, size, size, centerX, centerX, centerX);
        float y7 = (float) TrigUtil.sinOffset(angle, size, size, size, centerY, centerY, centerY);
        path.lineTo(pointX, y7);

        angle = 270;
        pointX = (float) MathUtils.cosineOffset(angle, size, size, size, centerX, centerX, centerX);
        float y8 = (float) TrigUtil.sinOffset(angle, size, size, size, centerY, centerY, centerY);
        path.lineTo(pointX, y8);

        angle = 0;
        pointX = (float) MathUtils.cosineOffset(pt4, size, size, size, centerX, centerX, centerX);
        float y9 = (float) TrigUtil.sinOffset(angle, size, size, size, centerY, centerY, centerY);
        path.lineTo(pointX, y9);

        path.close();

        strokePaint.setStrokeWidth(strokeWidth / 2.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, blurPaint);

        path.reset();

        // Computed from finalSize rather than the running size, giving finalSize minus four stroke
        // widths; for example, 126 − 72 = 54, or for a 5-width frame 90 − 72 = 18.
        size = finalSize - strokeWidth * 4.0f;
        angle = 0;
        double pt5 = angle;
        pointX = (float) MathUtils.cosineOffset(pt5, size, size, size, centerX, centerX, centerX);
        double pt6 = angle;
        float y10 = (float) TrigUtil.sinOffset(pt6, size, size, size, centerY, centerY, centerY);
        path.moveTo(pointX, y10);

        angle = 90;
        pointX = (float) MathUtils.cosineOffset(angle, size, size, size, centerX, centerX, centerX);
        float y11 = (float) TrigUtil.sinOffset(angle, size, size, size, centerY, centerY, centerY);
        path.lineTo(pointX, y11);

        angle = 180;
        pointX = (float) MathUtils.cosineOffset(angle, size, size, size, centerX, centerX, centerX);
        float y12 = (float) TrigUtil.sinOffset(angle, size, size, size, centerY, centerY, centerY);
        path.lineTo(pointX, y12);

        angle = 270;
        pointX = (float) MathUtils.cosineOffset(angle, size, size, size, centerX, centerX, centerX);
        float y13 = (float) TrigUtil.sinOffset(angle, size, size, size, centerY, centerY, centerY);
        path.lineTo(pointX, y13);

        angle = 0;
        pointX = (float) MathUtils.cosineOffset(pt5, size, size, size, centerX, centerX, centerX);
        float y14 = (float) TrigUtil.sinOffset(angle, size, size, size, centerY, centerY, centerY);
        path.lineTo(pointX, y14);

        path.close();

        // Switching to FILL makes the innermost shape solid; blurPaint is not applied to it.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry holds three parseable colour strings: entries 0 and 1 are eight-digit forms
        // with a leading alpha pair of 33 and 1A, and entry 2 is the six-digit form of the same
        // colour. A new list is built on every call.
        LinkedList linkedList = new LinkedList();
        linkedList.add(new String[]{"#3387CEFA", "#1A87CEFA", "#87CEFA"});
        linkedList.add(new String[]{"#33FFCD02", "#1AFFCD02", "#FFCD02"});
        linkedList.add(new String[]{"#330BD318", "#1A0BD318", "#0BD318"});
        linkedList.add(new String[]{"#33FF0000", "#1AFF0000", "#FF0000"});
        linkedList.add(new String[]{"#3301FDD7", "#1A01FDD7", "#01FDD7"});
        linkedList.add(new String[]{"#33FF2D55", "#1AFF2D55", "#FF2D55"});
        linkedList.add(new String[]{"#33C86EDF", "#1AC86EDF", "#C86EDF"});
        linkedList.add(new String[]{"#33808000", "#1A808000", "#808000"});
        linkedList.add(new String[]{"#33F0A30A", "#1AF0A30A", "#F0A30A"});
        linkedList.add(new String[]{"#33A04000", "#1AA04000", "#A04000"});
        linkedList.add(new String[]{"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
        linkedList.add(new String[]{"#3376608A", "#1A76608A", "#76608A"});
        linkedList.add(new String[]{"#3387794E", "#1A87794E", "#87794E"});
        linkedList.add(new String[]{"#33D80073", "#1AD80073", "#D80073"});
        linkedList.add(new String[]{"#336D8764", "#1A6D8764", "#6D8764"});
        linkedList.add(new String[]{"#33825A2C", "#1A825A2C", "#825A2C"});
        linkedList.add(new String[]{"#334d79ff", "#1A4d79ff", "#4d79ff"});
        linkedList.add(new String[]{"#33ff6600", "#1Aff6600", "#ff6600"});
        linkedList.add(new String[]{"#336A00FF", "#1A6A00FF", "#6A00FF"});
        linkedList.add(new String[]{"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});
        return linkedList;
    }

    @Override
    public boolean isAnimated() {
        // Reports that this view is animated to BaseColorView; what the base class does with this
        // is decided there.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing to black each frame means nothing from a previous draw stays visible.
        canvas.drawColor(Color.BLACK);
        strokePaint.setColor(Color.parseColor(this.colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.strokeWidth);
        // Removes the CornerPathEffect set in the constructor and any mask filter, so only
        // blurPaint carries the blur.
        strokePaint.setPathEffect(null);
        strokePaint.setMaskFilter(null);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setColor(Color.parseColor(this.colors[0]));
        // The blur stroke is half the main stroke; with strokeWidth 18 it is 9.
        blurPaint.setStrokeWidth(this.strokeWidth / 2.0f);
        blurPaint.setMaskFilter(blurFilter);

        // Even rows use i = 0, 14, 28, 42, 56, 70, which is six frames at x = i × strokeWidth with
        // size 7 × strokeWidth. Odd rows use i = 7, 21, 35, 49, 63, which is five frames offset by
        // half a step with size 5 × strokeWidth. With strokeWidth 18, the even-row x values are 0,
        // 252, 504, 756, 1008 and 1260.
        for (int i = 0; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 8f, this.strokeWidth * 7.0f);
        // Rows alternate between the six-frame and five-frame patterns, stepping y by 8 × scale,
        // so the y values run independently of strokeWidth.
        for (int i = 7; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 16f, this.strokeWidth * 5.0f);
        for (int i = 0; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 24f, this.strokeWidth * 7.0f);
        for (int i = 7; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 32f, this.strokeWidth * 5.0f);
        for (int i = 0; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 40f, this.strokeWidth * 7.0f);
        for (int i = 7; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 48f, this.strokeWidth * 5.0f);
        for (int i = 0; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 56f, this.strokeWidth * 7.0f);
        for (int i = 7; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 64f, this.strokeWidth * 5.0f);
        for (int i = 0; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 72f, this.strokeWidth * 7.0f);
        for (int i = 7; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 80f, this.strokeWidth * 5.0f);
        for (int i = 0; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 88f, this.strokeWidth * 7.0f);
        for (int i = 7; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 96f, this.strokeWidth * 5.0f);
        // Last of 13 rows: seven rows of six frames and six rows of five frames, giving 72
        // drawFrame calls per draw.
        for (int i = 0; i <= 70; i += 14)
            drawFrame(canvas, i * this.strokeWidth, scale * 104f, this.strokeWidth * 7.0f);
    }
}
