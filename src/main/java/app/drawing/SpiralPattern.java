package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import com.alvaria.latestlauncher.customkeyboard.CosineHelper;
import com.alvaria.latestlauncher.customkeyboard.SineHelper;
import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class SpiralPattern extends BaseColorView {

    public final Paint linePaint;
    public final Paint circlePaint;
    public final Paint dotPaint;
    public final Path spiralPath;

    public final float step;
    public float angle, maxRadius;
    public float pointX, pointY;
    public final float centerX, centerY, glowRadius;
    public final BlurMaskFilter blurFilter;
    public final Random random;
    public final float width, height;
    public final String[] colors;

    /**
     * The colour slots have fixed roles in onDraw: colors[0] fills the dots and the ray-end
     * circles, colors[1] strokes the rays, and colors[2] is the blurred halo under each ray-end
     * circle.
     */
    public SpiralPattern(Context context, float pWidth, float pHeight, int colorIndex, String baseColor, boolean highlight) {
        super(context);

        // An index of -1 with a non-null base colour builds the three slots by prefixing the base;
        // highlight changes only the prefix of the first slot.
        if (colorIndex == -1 && baseColor != null) {
            if (highlight) {
                colors = new String[]{ConcatTwo.concat("#33", baseColor), ConcatTwo.concat("#12", baseColor), ConcatTwo.concat("#80", baseColor)};
            } else {
                colors = new String[]{ConcatTwo.concat("#1A", baseColor), ConcatTwo.concat("#12", baseColor), ConcatTwo.concat("#80", baseColor)};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any index outside 0..size-1 falls back to the first palette entry.
            colors = (colorList != null) && (colorIndex >= 0) && (colorIndex < colorList.size()) ? colorList.get(colorIndex) : colorList.get(0);
        }

        this.width = pWidth;
        this.height = pHeight;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint.setStrokeWidth(3.0F);
        // onDraw resets this paint's colour, width, path effect and mask filter on every frame, so
        // these settings only hold until the first draw.
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(new CornerPathEffect(30.0F));

        spiralPath = new Path();
        // All sizes scale from the width. For a width of 1000: step is 20, glowRadius is 140, ray
        // ends and dots use radius 5 (step / 3), and ray lengths reach up to 22 * 20 = 440.
        step = pWidth / 50.0F;
        centerX = pWidth / 2.0F;
        centerY = pHeight / 2.0F;
        // This value is replaced inside onDraw before it is ever read, because maxRadius is reused
        // as scratch for each ray's radius.
        maxRadius = pHeight + pWidth;
        angle = 0.0F;
        pointX = 0.0F;
        pointY = 0.0F;
        random = new Random();
        blurFilter = new BlurMaskFilter(4.0F, BlurMaskFilter.Blur.NORMAL);
        glowRadius = step * 7.0F;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry holds three strings in the slot order used by colors[0..2].
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3387CEFA", "#1A87CEFA", "#87CEFA"});
        list.add(new String[]{"#33FFCD02", "#1AFFCD02", "#FFCD02"});
        list.add(new String[]{"#330BD318", "#1A0BD318", "#0BD318"});
        list.add(new String[]{"#33FF0000", "#1AFF0000", "#FF0000"});
        list.add(new String[]{"#3301FDD7", "#1A01FDD7", "#01FDD7"});
        list.add(new String[]{"#33FF2D55", "#1AFF2D55", "#FF2D55"});
        list.add(new String[]{"#33C86EDF", "#1AC86EDF", "#C86EDF"});
        list.add(new String[]{"#33808000", "#1A808000", "#808000"});
        list.add(new String[]{"#33F0A30A", "#1AF0A30A", "#F0A30A"});
        list.add(new String[]{"#33A04000", "#1AA04000", "#A04000"});
        list.add(new String[]{"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
        list.add(new String[]{"#3376608A", "#1A76608A", "#76608A"});
        list.add(new String[]{"#3387794E", "#1A87794E", "#87794E"});
        list.add(new String[]{"#33D80073", "#1AD80073", "#D80073"});
        list.add(new String[]{"#336D8764", "#1A6D8764", "#6D8764"});
        list.add(new String[]{"#33825A2C", "#1A825A2C", "#825A2C"});
        list.add(new String[]{"#334d79ff", "#1A4d79ff", "#4d79ff"});
        list.add(new String[]{"#33ff6600", "#1Aff6600", "#ff6600"});
        list.add(new String[]{"#336A00FF", "#1A6A00FF", "#6A00FF"});
        list.add(new String[]{"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is cleared to black, and the Random is drawn from again on every frame, so
        // the pattern changes on each redraw.
        canvas.drawColor(Color.BLACK);

        linePaint.setColor(Color.parseColor(colors[1]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(step / 3.0F);
        linePaint.setPathEffect(null);
        linePaint.setMaskFilter(null);

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(step / 4.0F);

        // Rays from the inner circle out to a random length, one per degree over two turns
        for (int i = 0; i <= 720; i++) {
            spiralPath.reset();
            angle = i;
            // Each ray starts on the circle of radius glowRadius around the centre and ends at a
            // random multiple of step. The helpers are given the same angle and centre for both
            // ends.
            maxRadius = glowRadius;
            pointX = (float) CosineHelper.cosine(angle, maxRadius, maxRadius, centerX, centerX);
            pointY = (float) SineHelper.sine(angle, maxRadius, maxRadius, centerY, centerY);
            spiralPath.moveTo(pointX, pointY);

            // nextInt(23) gives 0..22, so a ray can end inside the inner circle or at the very
            // centre. That part is later covered by the black disc.
            maxRadius = step * random.nextInt(23);
            pointX = (float) CosineHelper.cosine(angle, maxRadius, maxRadius, centerX, centerX);
            pointY = (float) SineHelper.sine(angle, maxRadius, maxRadius, centerY, centerY);
            spiralPath.lineTo(pointX, pointY);

            canvas.drawPath(spiralPath, linePaint);

            // Every tenth ray (73 of the 721) gets a marker at its outer end: a blurred circle in
            // colors[2], then a sharp filled one in colors[0] over it.
            if (i % 10 == 0) {
                circlePaint.setColor(Color.parseColor(colors[2]));
                circlePaint.setMaskFilter(blurFilter);
                canvas.drawCircle(pointX, pointY, step / 3.0F, circlePaint);

                circlePaint.setMaskFilter(null);
                circlePaint.setColor(Color.parseColor(colors[0]));
                // The style is never set back to STROKE inside the loop, so after i == 0 the
                // blurred circles are also drawn filled.
                circlePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointX, pointY, step / 3.0F, circlePaint);
            }
        }

        circlePaint.setMaskFilter(null);
        circlePaint.setColor(Color.BLACK);
        circlePaint.setStyle(Paint.Style.FILL);
        // Drawing this disc after the rays hides every ray segment within glowRadius of the
        // centre. The blurred stroke that follows keeps the black colour set here.
        canvas.drawCircle(centerX, centerY, glowRadius, circlePaint);

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, centerY, glowRadius, circlePaint);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3.0F);
        dotPaint.setColor(Color.parseColor(colors[0]));

        // The scatter count grows with the width: 1000 gives 334 dots at random positions.
        // Random.nextInt throws if width or height truncates to below 1.
        for (int i = 0; i < width / 3.0F; i++) {
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height), width / 200.0F, dotPaint);
        }
    }

    @Override
    public boolean isAnimated() {
        // Reports true unconditionally.
        return true;
    }
}
