/*
 * Draws a spiral of alternating half-circle arcs on a black background in one translucent color.
 * The constructor picks that color, either built from the "#40" prefix and fixColor or taken from
 * getPossibleColorList, then configures the paints and fills two paths with arcs whose radii grow
 * each step. onDraw fills black and strokes both paths twice, first with the blurred halo paint
 * and then with the inner-blur paint. setPhase_21 builds a shared dash-and-corner effect scaled by
 * halfHeight for the inner, outer and glow paints.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class ArcPattern extends BaseColorView {

    public final Paint innerPaint;
    public final Paint blurPaint;
    public final Paint outerPaint;
    public final Paint glowPaint;
    public String[] colors;
    public final Path leftPath;
    public final Path rightPath;
    public RectF arcBounds;
    public float halfHeight;

    public ArcPattern(Context context, int widthStep, int heightStep, int colorIndex, final String fixColor) {
        super(context);
        // Only colorIndex -1 together with a non-null fixColor takes this branch; Color.parseColor
        // below throws if the joined string is not a valid color.
        if (colorIndex == -1 && fixColor != null) {
            colors = new String[]{ConcatTwo.concat("#40", fixColor)};
        } else {
            List<String[]> list = getPossibleColorList();
            // An out-of-range index, such as -1 without fixColor or 20, falls back to entry 0.
            if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
                colors = list.get(0);
            } else {
                colors = list.get(colorIndex);
            }
        }
        // Integer division sets the gap between spiral turns, for example a widthStep of 1080
        // gives 13.
        int separtion = widthStep / 80;
        int x, y, centerX;
        int width = widthStep;
        int height = heightStep;
        x = width / 2;
        y = height / 2;
        // Kept so setPhase_21 can scale dash length and phase to the view height.
        halfHeight = y;
        arcBounds = new RectF();
        innerPaint = new Paint();// 壁纸内层paint
        blurPaint = new Paint();
        outerPaint = new Paint(); // 壁纸外层paint
        glowPaint = new Paint(); // 发光层paint
        leftPath = new Path();// 上半圆弧
        rightPath = new Path();// 下半圆弧

        // A thin stroke under an 8px normal blur draws a soft halo beneath the sharper inner
        // stroke.
        blurPaint.setStrokeWidth(4f);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setColor(Color.parseColor(colors[0]));
        MaskFilter filter = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
        blurPaint.setMaskFilter(filter);

        innerPaint.setStrokeWidth(width / 80f);
        innerPaint.setColor(Color.parseColor(colors[0]));
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setDither(true);// 抖动参数。
        innerPaint.setStrokeJoin(Paint.Join.ROUND);// 设置当画笔画到一块时连接处的效果：圆角连接处
        innerPaint.setStrokeCap(Paint.Cap.ROUND);

        MaskFilter inner = new BlurMaskFilter(4f, BlurMaskFilter.Blur.INNER);
        innerPaint.setMaskFilter(inner);

        outerPaint.setStrokeWidth(width / 80f);
        outerPaint.setColor(Color.parseColor(colors[0]));
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setDither(true);// 抖动参数。
        outerPaint.setStrokeJoin(Paint.Join.ROUND);// 设置当画笔画到一块时连接处的效果：圆角连接处
        outerPaint.setStrokeCap(Paint.Cap.ROUND);

        MaskFilter outer = new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL);
        outerPaint.setMaskFilter(outer);

        glowPaint.setStrokeWidth(width / 160f);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        MaskFilter glow = new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL);
        glowPaint.setMaskFilter(glow);

        // 交替的上下半圆弧组成螺旋
        int drawx = width / 80;
        // Each of the 22 passes adds one upper arc to leftPath and one lower arc to rightPath, and
        // their ends meet. With separation 13 and drawx 13, the first upper arc spans x to x+26,
        // the lower arc of radius 26 spans x-26 to x+26, and the next upper arc of radius 52
        // centered at x+26 starts at x-26.
        for (int i = 0; i <= 21; i++) {
            //上半圆弧，圆心右移
            if (i == 0) {
                centerX = x + separtion;
            } else {
                centerX = x + 2 * separtion;
            }
            arcBounds.set(centerX - drawx, y - drawx, centerX + drawx, y + drawx);
            // Starting at 180 degrees and sweeping clockwise covers the top half; the extra half
            // degree overlaps the next arc slightly.
            leftPath.addArc(arcBounds, 180, 180.5f);
            //下半圆弧，以中心为圆心
            if (i == 0) {
                drawx = drawx + separtion;
            } else {
                drawx = drawx + 2 * separtion;
            }
            arcBounds.set(x - drawx, y - drawx, x + drawx, y + drawx);
            // Starting at 0 degrees and sweeping clockwise covers the bottom half, centered on the
            // view.
            rightPath.addArc(arcBounds, 0f, 180.5f);
            // This growth becomes the radius of the next upper arc.
            drawx = drawx + 2 * separtion;
        }
    }

    private void setPhase_21(float value) {
        // Dashes are 1px with gaps of a quarter of the height, and a negative value is clamped so
        // the phase never goes below zero.
        float intervals[] = new float[]{1, halfHeight / 2};
        float phase = Math.max(value * halfHeight, 0f);
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, phase);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(30);
        // ComposePathEffect rounds the path corners first and then dashes the result.
        PathEffect pathEffect = new ComposePathEffect(dashPathEffect, cornerPathEffect);
        innerPaint.setPathEffect(pathEffect);
        outerPaint.setPathEffect(pathEffect);
        glowPaint.setPathEffect(pathEffect);
    }

    /**
     * 绘制两组圆弧。
     */
    private void setWallPaper21(Canvas canvas) {
        // The halo is drawn first so the inner strokes land on top of it.
        canvas.drawPath(leftPath, blurPaint);
        canvas.drawPath(rightPath, blurPaint);
        canvas.drawPath(leftPath, innerPaint);
        canvas.drawPath(rightPath, innerPaint);
    }

    /**
     * 返回可供选择的壁纸颜色列表。
     *
     * @return 可选的壁纸颜色列表。
     */
    @Override
    public List<String[]> getPossibleColorList() {

        // The position of each entry is the colorIndex the constructor uses to select it.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#33FF0000"});
        list.add(new String[]{"#33FFCD02"});
        list.add(new String[]{"#330BD318"});
        list.add(new String[]{"#3387CEFA"});
        list.add(new String[]{"#3301FDD7"});
        list.add(new String[]{"#33FF2D55"});
        list.add(new String[]{"#33C86EDF"});
        list.add(new String[]{"#33808000"});
        list.add(new String[]{"#33F0A30A"});
        list.add(new String[]{"#33A04000"});
        list.add(new String[]{"#33CCCCCC"});
        list.add(new String[]{"#3376608A"});
        list.add(new String[]{"#3387794E"});
        list.add(new String[]{"#33D80073"});
        list.add(new String[]{"#336D8764"});
        list.add(new String[]{"#33825A2C"});
        list.add(new String[]{"#334d79ff"});
        list.add(new String[]{"#33ff6600"});
        list.add(new String[]{"#336A00FF"});
        list.add(new String[]{"#331BA1E2"});
        return list;
    }

    /**
     * 绘图，这里是真正绘制背景的地方。
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill is painted before the arcs, so it sits underneath them.
        canvas.drawColor(Color.BLACK);
        setWallPaper21(canvas);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
