/*
 * Custom-drawn icon: a black disc with an optional colored ring, the app drawable centred in it,
 * an optional ellipsized label and an optional red badge with a count. All drawing comes from the
 * fields in onDraw, so changes to icon, label, badgeCount or labelStyle appear on the next draw.
 * In grid mode the disc sits at the top centre with the label below; in list mode it sits in a
 * square of side h at the left with the label to its right.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.icons.IconConfig;
import app.icons.LauncherUtils;

public class AppIconView extends RelativeLayout {
    public final Context context;
    public IconConfig labelStyle;
    public final String layoutType;
    public final float width;
    public Drawable icon;
    public String label;
    public int badgeCount;
    public final Paint paint;
    public final TextPaint labelPaint;

    public AppIconView(Context context, IconConfig labelStyle, String layoutType, float width) {
        super(context);
        this.context = context;
        this.labelStyle = labelStyle;
        this.layoutType = layoutType;
        this.width = width;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Needed because a ViewGroup skips onDraw by default.
        setWillNotDraw(false);
    }

    public int getIconBadgeCount() {
        return this.badgeCount;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        boolean grid = "GRID_TYPE".equals(this.layoutType);
        // Grid sizes the disc from the width, list from the height: with w 200 and
        // iconWidthPercent 80 in grid, shapeSize is 160, centre (100, 100), radius 80 and border
        // max(1, 4) = 4, so both circles use radius 76.
        int shapeSize = grid ? w * this.labelStyle.iconWidthPercent / 100 : h * this.labelStyle.iconHeightPercent / 100;
        int cx = grid ? w / 2 : h / 2;
        int cy = grid ? w / 2 : h / 2;
        int radius = shapeSize / 2;
        int border = Math.max(1, shapeSize / 40);

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.BLACK);
        // Fill and ring share radius - border, so the stroke centred on that circle stays inside
        // shapeSize.
        canvas.drawCircle(cx, cy, radius - border, this.paint);
        if (this.labelStyle.colorHex != null) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(border);
            this.paint.setColor(Color.parseColor("#" + this.labelStyle.colorHex));
            canvas.drawCircle(cx, cy, radius - border, this.paint);
        }

        if (this.icon != null) {
            int iconSize = shapeSize * this.labelStyle.iconInnerPercent / 100;
            this.icon.setBounds(cx - iconSize / 2, cy - iconSize / 2, cx + iconSize / 2, cy + iconSize / 2);
            this.icon.draw(canvas);
        }

        if (this.labelStyle.showLabel && this.label != null) {
            this.labelPaint.setTypeface(this.labelStyle.typeface);
            this.labelPaint.setTextSize(LauncherUtils.dpToPixels(this.context, 12.0F, this.labelStyle.textScale));
            this.labelPaint.setColor(Color.parseColor("#" + (this.labelStyle.textColorCode != null ? this.labelStyle.textColorCode : "FFFFFF")));
            // List text gets the width left after the square of side h and the padding: for w 600,
            // h 100 and padding 20 that is 480 px before ellipsizing.
            float textWidth = grid ? w : w - h - this.labelStyle.padding;
            String text = (String) TextUtils.ellipsize(this.label, this.labelPaint, textWidth, TextUtils.TruncateAt.END);
            if (grid) {
                this.labelPaint.setTextAlign(Paint.Align.CENTER);
                // In grid the baseline sits 1.5 text sizes below the disc bottom; in list it sits
                // one third of the text size below the vertical centre, roughly centring the text.
                canvas.drawText(text, w / 2f, shapeSize + this.labelPaint.getTextSize() * 1.5f, this.labelPaint);
            } else {
                this.labelPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(text, h + this.labelStyle.padding, h / 2f + this.labelPaint.getTextSize() / 3, this.labelPaint);
            }
        }

        if (this.labelStyle.showBadge && this.badgeCount != 0) {
            // Badge radius is 15% of shapeSize, placed inside the disc's top-right corner: for
            // shapeSize 160 and centre (100, 100) it is 24 at (156, 44).
            int badgeRadius = shapeSize * 15 / 100;
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(Color.RED);
            canvas.drawCircle(cx + radius - badgeRadius, cy - radius + badgeRadius, badgeRadius, this.paint);
            this.labelPaint.setTextAlign(Paint.Align.CENTER);
            this.labelPaint.setColor(Color.WHITE);
            this.labelPaint.setTextSize(badgeRadius);
            canvas.drawText(String.valueOf(this.badgeCount), cx + radius - badgeRadius, cy - radius + badgeRadius * 4 / 3f, this.labelPaint);
        }
    }
}
