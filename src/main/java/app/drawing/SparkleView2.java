/*
 * Draws a field of randomly placed, three-armed line sparkles over a black background in a single
 * translucent colour, picking new positions and sizes on every draw. The constructor fixes the
 * colour and precomputes six arm lengths and six stroke bases scaled from the view width. onDraw
 * then draws 100 upright sparkles and 20 inverted ones, each as a full-size and an 80% copy
 * sharing one reused Path and Paint.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;
import app.icons.LauncherUtils;

import java.util.List;
import java.util.Random;

public class SparkleView2 extends BaseColorView{
    public final Paint paint;
    public final Path path;
    public final float width, height;
    public final Random random;
    public final String[] colors;
    public final float[] armLengths;
    public final float[] armWidths;
    public SparkleView2(Context cx, float w, float h, int color, String color2, boolean simpleColor){
        super(cx);

        // A colour index of -1 with a supplied colour string overrides the palette; simpleColor
        // only chooses which of two fixed prefixes is joined to that string.
        if (color == -1 && color2 != null) {
            if(simpleColor) {
                colors = new String[]{ConcatTwo.concat("#66", color2)};
            } else {
                colors = new String[]{ConcatTwo.concat("#33", color2)};
            }
        } else {
            List<String[]> possible = getPossibleColorList();
            // Any index outside the palette, including other negatives, falls back to the first
            // entry.
            if (possible == null || color < 0 || color >= possible.size()) {
                colors = possible.get(0);
            } else {
                colors = possible.get(color);
            }
        }
        width = w;
        height = h;
        // Worked values for w = 350: wround is 10, arm lengths are 43.75, 87.5, 70, 58.3, 29.2 and
        // 175, and the width bases are 10, 5, 3.3, 2, 1.25 and 1.67.
        float wround = w/35;
        armLengths = new float[6];
        armWidths = new float[6];
        armLengths[0] = (float) w / 8;
        armLengths[1] = (float) w / 4;
        armLengths[2] = (float) w / 5;
        armLengths[3] = (float) w / 6;
        armLengths[4] = (float) w / 12;
        armLengths[5] = (float) w / 2;

        armWidths[0] = wround;
        armWidths[1] = wround / 2.0f;
        armWidths[2] = wround / 3.0f;
        armWidths[3] = wround / 5.0f;
        armWidths[4] = wround / 8.0f;
        armWidths[5] = wround / 6.0f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // This stroke width is replaced on every draw by one derived from armWidths.
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        random = new Random();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> ret = new java.util.LinkedList<String []>();
        ret.add(new String[] {"#26FF0000"});
        ret.add(new String[] {"#26FFCD02"});
        ret.add(new String[] {"#260BD318"});
        ret.add(new String[] {"#2687CEFA"});

        ret.add(new String[] {"#2601FDD7"});
        ret.add(new String[] {"#26FF2D55"});
        ret.add(new String[] {"#26C86EDF"});
        ret.add(new String[] {"#26808000"});
        ret.add(new String[] {"#26F0A30A"});
        ret.add(new String[] {"#26A04000"});
        ret.add(new String[] {"#26CCCCCC"});
        ret.add(new String[] {"#2676608A"});
        ret.add(new String[] {"#2687794E"});
        ret.add(new String[] {"#26D80073"});
        ret.add(new String[] {"#266D8764"});
        ret.add(new String[] {"#26825A2C"});
        ret.add(new String[] {"#264d79ff"});
        ret.add(new String[] {"#26ff6600"});
        ret.add(new String[] {"#266A00FF"});
        ret.add(new String[] {"#261BA1E2"});
        return ret;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Style and colour are reset on each draw, so later changes to the shared paint do not
        // carry over.
        paint.setColor(Color.parseColor(colors[0]));
        int xStart = 0;
        int yStart = 0;


        //random sparkles
        for(int i=0;i<100;i++){
            // Random.nextInt throws on a bound of zero or less, so width and height must each be
            // at least 1.
            int xStop = (int) (xStart + random.nextInt((int) (width - xStart)));
            int yStop = (int) (yStart + random.nextInt((int) (height - yStart)));
            // The length and width are drawn independently, so a long arm can get a thin stroke.
            float size = armLengths[LauncherUtils.randomInt(armLengths.length)];
            float size2 = armWidths[LauncherUtils.randomInt(armWidths.length)];
            path.reset();
            path.moveTo(xStop,yStop);
            // Arms run up-left and up-right at 45 degrees and straight down, all starting at the
            // centre point.
            path.lineTo(xStop-size, yStop-size);
            path.moveTo(xStop,yStop);
            path.lineTo(xStop+size, yStop-size);
            path.moveTo(xStop,yStop);
            path.lineTo(xStop, yStop+size);
            // The smaller copy is drawn with the larger divisor's counterpart, so its stroke is
            // thicker, for example 10/5 = 2 against 10/6 ≈ 1.67.
            paint.setStrokeWidth(size2/6f);
            canvas.drawPath(path, paint);
            // second smaller sparkle
            path.reset();
            path.moveTo(xStop,yStop);
            path.lineTo(xStop-size*80/100, yStop-size*80/100);
            path.moveTo(xStop,yStop);
            path.lineTo(xStop+size*80/100, yStop-size*80/100);
            path.moveTo(xStop,yStop);
            path.lineTo(xStop, yStop+size*80/100);
            paint.setStrokeWidth(size2/5f);
            canvas.drawPath(path, paint);
        }
        //random inverted sparkles, may start left of the view
        for(int i=0;i<20;i++){
            // The bound is width plus a quarter of width, so for width 400 the centre x falls in
            // -100..399 and some sparkles are partly off the left edge.
            int xStop = (int) (-width/4 + random.nextInt((int) (width - (-width/4))));
            int yStop = (int) (yStart + random.nextInt((int) (height - yStart)));
            float size = armLengths[LauncherUtils.randomInt(armLengths.length)];
            float size2 = armWidths[LauncherUtils.randomInt(armWidths.length)];
            path.reset();
            path.moveTo(xStop,yStop);
            // Inverted shape: arms run down-left and down-right, with the single arm going up.
            path.lineTo(xStop-size, yStop+size);
            path.moveTo(xStop,yStop);
            path.lineTo(xStop+size, yStop+size);
            path.moveTo(xStop,yStop);
            path.lineTo(xStop, yStop-size);
            paint.setStrokeWidth(size2/4f);
            canvas.drawPath(path, paint);
            // second smaller sparkle
            path.reset();
            path.moveTo(xStop,yStop);
            path.lineTo(xStop-size*80/100, yStop+size*80/100);
            path.moveTo(xStop,yStop);
            path.lineTo(xStop+size*80/100, yStop+size*80/100);
            path.moveTo(xStop,yStop);
            path.lineTo(xStop, yStop-size*80/100);
            paint.setStrokeWidth(size2/3f);
            canvas.drawPath(path, paint);
        }

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
