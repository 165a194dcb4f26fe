/*
 * Paints a fixed scene of rotated, rounded triangles over a black background, with every size
 * taken from the view's width and height. The constructor works out each proportion once and picks
 * a palette row. It then builds a stroke paint and a fill paint that both use that row's first
 * color, with an alpha prefix chosen by the highlight flag. onDraw gives both paints the corner
 * effect and gives the fill paint the blur. It then calls drawPetal many times, writing centerX,
 * centerY and size just before each call. drawPetal rebuilds the one shared path for each petal
 * and draws it under a temporary rotation.
 */
package app.drawing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import geometry.Interpolator2;
import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;

public class PetalPattern extends BaseColorView {

    public final Path petalPath;
    public final float viewWidth;
    public final float viewHeight;
    public final float widthSixth;
    public final float halfWidth;
    public final float widthThird;
    public final float sideOffset;
    public final float halfHeight;
    public final float heightThird;
    public final float heightTwentieth;
    public final float heightThirtieth;
    /**
     * One sixtieth of the view width; stroke width, corner radius, blur radius and many horizontal
     * offsets in onDraw are multiples of it.
     */
    public final float unit;
    public final float doubleUnit;
    public final float heightTwelfth;
    /**
     * The chosen palette row; only element 0 is read in this class.
     */
    public final String[] colors;

    public final Paint strokePaint;
    public final CornerPathEffect cornerEffect;
    public BlurMaskFilter blurFilter;
    public final Paint fillPaint;

    /**
     * Scratch values that onDraw overwrites before every drawPetal call; they hold only the last
     * petal's values between calls.
     */
    public float centerX, centerY, size;

    /**
     * Lengths are fixed here from the size passed in, not from later layout. For width 600 and
     * height 1200, unit is 10, sideOffset is 220, heightTwelfth is 100 and widthSixth is 100.
     */
    public PetalPattern(Context context, int width, int height, int colorIndex, String baseColor, boolean highlight) {
        super(context);
        this.viewWidth = (float) width;
        this.viewHeight = (float) height;

        this.unit = this.viewWidth / 60.0F;
        this.doubleUnit = this.unit * 2.0F;
        this.widthSixth = this.viewWidth / 6.0F;
        this.halfWidth = this.viewWidth / 2.0F;
        this.widthThird = this.viewWidth / 3.0F;
        this.sideOffset = 22.0F * this.unit;
        this.heightTwelfth = this.viewHeight / 12.0F;
        this.halfHeight = this.viewHeight / 2.0F;
        this.heightThird = this.viewHeight / 3.0F;
        this.heightTwentieth = this.viewHeight / 20.0F;
        this.heightThirtieth = this.viewHeight / 30.0F;

        // A colorIndex of -1 with a non-null base color skips the palette. Otherwise the index
        // must fall inside the list or row 0 is used, so -1 with a null base color, or an index of
        // 7, both give the first row.
        if (colorIndex == -1 && baseColor != null) {
            this.colors = new String[]{baseColor, baseColor};
        } else {
            List<String[]> colorList = this.getPossibleColorList();
            this.colors = (colorList != null) && (colorIndex >= 0) && (colorIndex < colorList.size()) ? colorList.get(colorIndex) : colorList.get(0);
        }

        this.petalPath = new Path();

        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = stroke;

        this.strokePaint.setStyle(Paint.Style.STROKE);
        // Half a unit, for example 5 px when the view is 600 wide.
        this.strokePaint.setStrokeWidth(this.unit / 2.0F);

        // The alpha prefix is joined with the hex color of the palette
        if (highlight) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), this.colors[0], this.strokePaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#0D"), this.colors[0], this.strokePaint);
        }

        this.blurFilter = new BlurMaskFilter(3.0F * this.unit, BlurMaskFilter.Blur.OUTER);
        // A corner radius of ten units (100 px at width 600) replaces each sharp triangle corner
        // with a curve when the path is drawn.
        this.cornerEffect = new CornerPathEffect(10.0F * this.unit);

        // This replaces the three-unit filter made just above, so the fill is blurred outward by
        // two units, or 20 px at width 600.
        this.blurFilter = new BlurMaskFilter(this.doubleUnit, BlurMaskFilter.Blur.OUTER);

        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = fill;

        if (highlight) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), this.colors[0], this.fillPaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#0D"), this.colors[0], this.fillPaint);
        }

        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"3CA55C", "4D3CA55C", "000000"});
        list.add(new String[]{"3CA55C", "4D3CA55C", "000000"});
        list.add(new String[]{"81CDC2", "4D3CA55C", "000000"});
        list.add(new String[]{"FFFFFF", "4D3CA55C", "000000"});
        list.add(new String[]{"ad1a53", "4D3CA55C", "000000"});
        return list;
    }

    // Draws one triangular petal, rotated by the given angle around its pivot
    public final void drawPetal(float petalWidth, float petalHeight, float pivotX, float pivotY, Canvas canvas, float angle) {
        // Builds a triangle around the pivot with a tip shifted right by a tenth of the width and
        // a base that slopes up by a tenth of the height. For width = height = 300 and pivot (300,
        // 400), the points are (330, 250), (450, 550) and (150, 520).
        float halfPetal = (float) (petalHeight / 2.0F);
        // The path is a field reused by every call, so it must be cleared first; without the reset
        // each petal would be appended to all earlier ones and redrawn with them.
        this.petalPath.reset();
        Path tipPath = this.petalPath;
        float tipShift = (float) (petalWidth / 10.0F);
        float tipX = (float) (pivotX + tipShift);
        float tipY = (pivotY - halfPetal);
        tipPath.moveTo(tipX, tipY);
        Path basePath = this.petalPath;
        float halfBase = (float) (petalWidth / 2.0F);
        float baseY = (pivotY + halfPetal);
        basePath.lineTo((pivotX + halfBase), baseY);
        this.petalPath.lineTo((pivotX - halfBase), (baseY - petalHeight / 10.0F));
        this.petalPath.lineTo(tipX, tipY);
        this.petalPath.close();
        // The canvas matrix is saved and restored so this rotation, in degrees about the pivot,
        // does not carry over to the next petal.
        canvas.save();
        canvas.rotate(angle, pivotX, pivotY);
        // The outline is drawn first, then the blurred fill is painted over it with the same path.
        canvas.drawPath(this.petalPath, strokePaint);
        canvas.drawPath(this.petalPath, fillPaint);
        canvas.restore();
    }

    @SuppressLint({"DrawAllocation"})
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Repainting opaque black on each draw covers the previous frame, so translucent petals do
        // not build up across redraws.
        canvas.drawColor(Color.parseColor("#000000"));
        this.centerY = this.heightTwelfth;
        this.centerX = this.widthSixth;
        this.size = this.halfWidth;
        // The effects must be attached before the first drawPetal call below, since every petal
        // draws with both paints.
        this.strokePaint.setPathEffect(cornerEffect);
        this.fillPaint.setMaskFilter(blurFilter);
        this.fillPaint.setPathEffect(cornerEffect);
        // Later petals paint over earlier ones, so the order of these calls sets the layering. At
        // width 600 and height 1200 this first petal is a 300 by 300 triangle pivoting at (100,
        // 100) and turned 20 degrees counterclockwise.
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -20.0F);
        this.centerY = this.heightTwelfth;
        this.centerX = this.viewWidth * 3.0F / 4.0F;
        this.size = this.halfWidth;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -20.0F);
        this.centerY = this.halfHeight;
        this.centerX = this.halfWidth;
        this.size = this.halfWidth;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 20.0F);
        this.centerY = this.heightThird;
        this.centerX = this.widthSixth;
        this.size = this.halfWidth;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 20.0F);
        this.centerY = this.heightThird;
        this.centerX = this.viewWidth - this.widthSixth;
        this.size = this.halfWidth;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 20.0F);
        this.centerY = this.viewHeight - this.heightThird;
        this.centerX = this.widthSixth;
        this.size = this.halfWidth;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 45.0F);
        this.centerY = this.viewHeight - this.heightThird;
        this.centerX = this.viewWidth - this.widthSixth;
        this.size = this.halfWidth;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 45.0F);
        this.centerY = this.viewHeight - this.viewHeight / 6.0F;
        this.centerX = this.halfWidth;
        this.size = this.halfWidth;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 45.0F);
        this.centerY = this.viewHeight / 6.0F;
        this.centerX = Interpolator2.interpolate(this.unit, 3.0F, 2.0F, this.halfWidth);
        this.size = this.viewWidth / 4.0F;
        // A half-turn flips the tip to point downward.
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 180.0F);
        // The pivot sits on the bottom edge, so with no rotation the lower half of this petal lies
        // outside the view.
        this.centerY = this.viewHeight;
        this.centerX = this.unit * 5.0F + this.halfWidth;
        this.size = this.viewWidth / 4.0F;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 0.0F);
        this.centerY = this.heightTwentieth;
        this.centerX = this.halfWidth;
        this.size = this.widthThird;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 120.0F);
        this.centerY = this.heightThirtieth;
        this.centerX = this.unit * 7.0F + this.halfWidth;
        this.size = this.widthThird;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 180.0F);
        this.centerY = this.viewHeight / 4.0F;
        this.centerX = this.unit * 9.0F + this.halfWidth;
        this.size = this.widthThird;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 60.0F);
        this.centerY = this.viewHeight / 5.0F + this.heightThirtieth;
        this.centerX = this.halfWidth + this.sideOffset;
        this.size = this.viewWidth / 4.0F + this.doubleUnit;
        // sideOffset (22 units) pushes this pivot right of center; at width 600 it lands at x =
        // 520 with size 170.
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -110.0F);
        this.centerY = this.viewHeight / 3.0F;
        this.centerX = this.halfWidth - this.unit * 3.0F;
        this.size = this.viewWidth / 4.0F + this.doubleUnit;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 0.0F);
        this.centerY = this.viewHeight / 4.0F;
        this.centerX = this.halfWidth - this.unit * 8.0F;
        this.size = this.viewWidth / 4.0F + this.doubleUnit;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 180.0F);
        this.centerY = this.halfHeight - this.viewHeight / 14.0F;
        this.centerX = this.halfWidth - this.unit * 7.0F;
        this.size = this.widthThird;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 200.0F);
        this.centerY = this.viewHeight / 40.0F + this.viewHeight / 4.0F;
        this.centerX = this.doubleUnit;
        this.size = this.widthThird;
        // The pivot sits two units in from the left edge, so much of this petal is clipped by the
        // view.
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -150.0F);
        this.centerY = this.viewHeight / 40.0F + this.halfHeight;
        this.centerX = this.doubleUnit;
        this.size = this.widthThird;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -150.0F);
        this.centerY = this.viewHeight / 30.0F + (this.viewHeight - this.halfHeight);
        // Mirrors the left-edge petals: two units in from the right edge with the opposite angle.
        this.centerX = this.viewWidth - this.doubleUnit;
        this.size = this.widthThird;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 150.0F);
        this.centerY = this.viewHeight - this.viewHeight / 8.0F;
        this.centerX = this.doubleUnit;
        this.size = this.widthThird;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -150.0F);
        this.centerY = this.viewHeight / 30.0F + (this.viewHeight - this.viewHeight / 8.0F);
        this.centerX = this.viewWidth - this.doubleUnit;
        this.size = this.widthThird;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 150.0F);
        this.centerY = this.viewHeight - this.heightTwelfth;
        this.centerX = this.unit * 12.0F;
        this.size = this.widthThird;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 0.0F);
        this.centerY = this.viewHeight / 30.0F + (this.viewHeight - this.heightTwelfth);
        this.centerX = this.viewWidth - this.unit * 15.0F;
        this.size = this.widthThird;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -40.0F);
        this.centerY = this.viewHeight - this.heightThird;
        this.centerX = this.halfWidth - this.unit * 5.0F;
        this.size = this.widthThird;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, 0.0F);
        // At height 1200 this gives y = 8 + 92.3 + 600, about 700.
        this.centerY = this.viewHeight / 150.0F + (this.viewHeight / 13.0F + this.halfHeight);
        this.centerX = this.viewWidth / 8.0F;
        this.size = this.viewWidth / 4.0F;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -110.0F);
        this.centerY = this.halfHeight - this.viewHeight / 60.0F;
        this.centerX = this.viewWidth / 4.0F;
        this.size = this.widthSixth;
        // -290 degrees gives the same orientation as a 70-degree turn.
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -290.0F);
        this.centerY = this.viewHeight / 150.0F + (this.viewHeight / 13.0F + this.halfHeight);
        this.centerX = this.viewWidth - this.viewWidth / 4.0F;
        this.size = this.viewWidth / 4.0F;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -150.0F);
        this.centerY = this.halfHeight;
        this.centerX = this.viewWidth - this.viewWidth / 4.0F - this.doubleUnit;
        this.size = this.viewWidth / 4.0F;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -150.0F);
        this.centerY = this.halfHeight + this.heightThird - this.viewHeight / 14.0F;
        this.centerX = this.halfWidth - this.unit * 8.0F;
        this.size = this.widthSixth;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -290.0F);
        this.centerY = this.halfHeight + this.heightThird - this.viewHeight / 14.0F - this.viewHeight / 100.0F;
        this.centerX = this.unit * 3.0F + this.halfWidth;
        this.size = this.widthSixth;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -110.0F);
        this.centerY = this.halfHeight + this.heightThird;
        this.centerX = this.viewWidth / 4.0F + this.halfWidth;
        this.size = this.widthSixth;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -290.0F);
        this.centerY = this.halfHeight + this.heightThird - this.viewHeight / 25.0F;
        // The pivot is on the right edge, so part of this petal falls outside the view.
        this.centerX = this.viewWidth;
        this.size = this.widthThird;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -290.0F);
        // The pivot is on the bottom edge, like the earlier bottom-edge petal.
        this.centerY = this.viewHeight;
        this.centerX = this.widthThird + this.doubleUnit;
        this.size = this.widthSixth;
        this.drawPetal(this.size, this.size, this.centerX, this.centerY, canvas, -110.0F);
    }

    @Override
    public boolean isAnimated() {
        // Always true, whatever the palette or size.
        return true;
    }
}
