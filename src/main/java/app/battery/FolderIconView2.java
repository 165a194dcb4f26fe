/*
 * Draws a round launcher icon: either a single app icon or a folder preview of up to four child
 * icons, plus an optional label and badge. Layout numbers are derived once in updateLayout from
 * the IconConfig, and onDraw only reads them. Child drawables come from the shared LauncherState
 * icon cache, or are loaded fresh when missing, and are held in four slot fields. Every setter
 * stores its value and calls invalidate, so the next onDraw repaints with it.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import app.category.AppInfo;
import app.geometry.CircleMath;
import app.geometry.CircleXMath;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.launcher.LauncherView;
import app.util.ColorPaintUtils;
import app.weather.widget.ArcPathHelper;

import java.util.List;

public class FolderIconView2 extends LauncherView {

    public Context context;
    /**
     * Reused by onDraw as scratch state: it is set just before each drawIcon call, which reads it.
     */
    public double angle;
    public TextPaint textPaint;
    public Paint paint;

    public Path path;
    public IconConfig config;
    /**
     * For folders this is replaced by info.folderItems on each updateLayout, so bind and
     * setFolderApps both overwrite it.
     */
    public List<AppInfo> childItems;
    public int centerX;
    public int centerY;
    public int miniIconInset;
    public int miniIconSize;
    public int innerSize;
    public int badgeSize;
    public int offsetX;
    public int offsetY;
    public int strokeWidth;
    public int badgeCount;
    public int labelSize;
    public float labelY;
    public String label;
    public AppInfo info;

    /**
     * For a plain app this slot holds the app's own icon; for a folder it holds the first child's
     * icon.
     */
    public Drawable topLeftIcon;
    public Drawable topRightIcon;
    public Drawable bottomLeftIcon;
    public Drawable bottomRightIcon;

    public FolderIconView2(Context context, AppInfo info, IconConfig config) {
        super(context);
        angle =0.0;
        badgeCount =0;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        this.context = context;
        this.config = config;
        this.info = info;
        updateLayout(info, config);
    }

    @Override
    public void setIcon(Drawable icon) {
        // Only the first slot is replaced, so a folder's other three child icons stay as they
        // were.
        this.topLeftIcon = icon;
        invalidate();
    }

    @Override
    public void onColorChanged(String color) {
        this.config.colorHex = color;
        invalidate();
    }

    @Override
    public void setFolderApps(List<AppInfo> items) {
        // A null list is ignored and the old children and icons are kept.
        if(items != null){
            this.childItems = items;
            loadChildIcons(this.context);
            invalidate();
        }
    }

    @Override
    public boolean isIconReady() {
        // A folder counts as ready once the first min(size, 4) slots are filled; an empty or null
        // child list returns false.
        if (info != null && info.type.equals("FOLDER")){
            if(childItems != null) {
                if(childItems.size() >= 4) {
                    if (topLeftIcon != null && topRightIcon != null && bottomLeftIcon != null && bottomRightIcon != null) {
                        return true;
                    }
                }else if (childItems.size() == 3) {
                    if (topLeftIcon != null && topRightIcon != null && bottomLeftIcon != null) {
                        return true;
                    }
                }else if (childItems.size() == 2) {
                    if (topLeftIcon != null && topRightIcon != null) {
                        return true;
                    }
                }else if (childItems.size() == 1) {
                    if (topLeftIcon != null) {
                        return true;
                    }
                }
            }
        }else {
            // Any non-folder item needs only its single icon.
            return topLeftIcon != null;
        }
        return false;
    }

    @Override
    public void setBadgeCount(int count) {
        this.badgeCount = count;
        invalidate();
    }

    @Override
    public void bind(IconConfig config, AppInfo info) {
        this.config = config;
        this.info = info;
        LauncherUtils.setItemTags(this, info.appName, info.packageName, info.activityName,
                info.position, info.type, info.folderId, info.folderItems, config);
        // Recomputes sizes and reloads icons, because the new config or item may change every
        // derived value.
        updateLayout(info, config);
        invalidate();
    }

    public final void updateLayout(AppInfo info, IconConfig config) {
        // Center coordinates
        centerX = config.iconWidth / 2;
        centerY = config.iconWidth / 2;

        // Calc badge size
        badgeSize = (config.iconWidthPercent * config.iconWidth / 100) * 15 / 100;

        // Calc inner size
        innerSize = config.iconWidth - badgeSize;

        offsetX = (config.iconWidth / 2) - (innerSize / 2);
        offsetY = offsetX;

        int padding = innerSize / 10;
        int padding2 = innerSize / 40;
        strokeWidth = config.iconWidth / 60;

        // Calc label size
        labelSize = config.iconHeightPercent * config.iconWidth / 100;
        labelY = config.iconWidth * 1.25f;

        // Text paint config
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.dpToPixels(context, 12f, config.textScale));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if(info != null && info.type.equals("FOLDER")){

            childItems = info.folderItems;
            if(childItems != null){
                // With innerSize 170 and iconInnerPercent 80 this is 136, giving an inset of 40
                // and a mini-icon size of 51; the local shadows the field, which receives only the
                // 38% value.
                int miniIconSize = (innerSize * config.iconInnerPercent) / 100;
                miniIconInset = ((miniIconSize * 30) / 100);
                this.miniIconSize =  ((miniIconSize * 38) / 100);
                loadChildIcons(context);
            }
        } else if (info != null) {
            // App icons
            topLeftIcon = loadIcon(context, info);
        }

    }

    public final Drawable loadIcon(Context context, AppInfo child) {
        // Icons are keyed by child.getKey(); a cache miss falls through to loading by activity and
        // package name.
        if(LauncherState.iconCache != null && LauncherState.iconCache.get(child.getKey()) != null) {
            return LauncherState.iconCache.get(child.getKey());
        }else{
            return LauncherUtils.loadAppIcon(context, child.activityName, child.packageName, null, null);
        }
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    public final void drawIcon(Canvas canvas, Drawable p1) {
        if(p1 != null) {
            // The position comes from the current angle field, with miniIconInset for both radii
            // and the view center for both axes, so the angle must be set before this call.
            int iconX = (int) CircleMath.computeX(angle, miniIconInset, miniIconInset, centerX, centerX);
            int iconY = (int) CircleXMath.computeY(angle, miniIconInset, miniIconInset, centerY, centerY);
            // Bounds are a miniIconSize square centered on the computed point.
            p1.setBounds(iconX - (miniIconSize / 2), iconY - (miniIconSize / 2),
                    iconX + (miniIconSize / 2), iconY + (miniIconSize / 2));
            p1.draw(canvas);
        }
    }

    public final void loadChildIcons(Context context){
        for(int i = 0; i < childItems.size(); i++) {
            if(childItems.get(i).appName != null) {
                // The slot is chosen by list index, not by how many named items came before; an
                // item with a null appName leaves its slot holding whatever it had.
                if (i == 4) break;
                if (i == 0) {
                    topLeftIcon = loadIcon(context, childItems.get(i));

                } else if (i == 1) {
                    topRightIcon = loadIcon(context, childItems.get(i));

                } else if (i == 2) {
                    bottomLeftIcon = loadIcon(context, childItems.get(i));

                } else if (i == 3) {
                    bottomRightIcon = loadIcon(context, childItems.get(i));

                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        // The fill takes a "#4D" prefix while the outline below takes plain "#", so the fill color
        // differs from the outline color built from the same hex.
        ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), config.colorHex, paint);

        canvas.drawCircle(centerX, centerY, centerX, paint);

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        ColorPaintUtils.applyHexColor(new StringBuilder("#"), config.colorHex, paint);
        // The radius is reduced by strokeWidth so the stroke stays inside the view bounds.
        canvas.drawCircle(centerX, centerY, centerX - strokeWidth, paint);

        if (info != null && info.type.equals("FOLDER")){
            if(childItems != null) {
                // Up to four child icons, each placed on a diagonal around the center
                for (int i = 0; i < childItems.size(); i++) {
                    if (childItems.get(i).appName != null) {
                        if (i == 4) break;
                        if (i == 0) {
                            // Each index gets its own fixed angle: 5π/4, 3π/4, -π/4 and π/4.
                            angle = Math.PI + Math.PI / 4;
                            drawIcon(canvas, topLeftIcon);

                        } else if (i == 1) {
                            angle = (Math.PI * 3) / 4;
                            drawIcon(canvas, topRightIcon);

                        } else if (i == 2) {
                            angle = -Math.PI / 4;
                            drawIcon(canvas, bottomLeftIcon);

                        } else if (i == 3) {
                            angle = Math.PI / 4;
                            drawIcon(canvas, bottomRightIcon);

                        }
                    }
                }
            }
        }else {
            if (topLeftIcon != null) {
                // The single icon is sized by labelSize rather than miniIconSize, centered on the
                // view.
                topLeftIcon.setBounds(centerX - (labelSize / 2), centerY - (labelSize / 2),
                        centerX + (labelSize / 2), centerY + (labelSize / 2));
                topLeftIcon.draw(canvas);
            }
        }

        // Draw label
        if(config.showLabel && label != null){
            path.reset();
            path.moveTo(0, labelY);
            path.lineTo(config.iconWidth, labelY);
            CharSequence label2 = TextUtils.ellipsize(label, textPaint, config.iconWidth, TextUtils.TruncateAt.END);
            // The field is overwritten with the ellipsized text, so later draws start from the
            // already shortened label.
            this.label = (String) label2;
            canvas.drawTextOnPath(this.label, path, 0, 0, textPaint);
        }


        // Draw badge
        if(badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The badge center sits at the top-right corner of the inner square; with the example
            // numbers that is (170, 30) with radius 30.
            canvas.drawCircle(offsetX + innerSize - (badgeSize/2), offsetY + (badgeSize/2), badgeSize, paint);

            // The label size is saved and restored around the smaller 9dp badge text so the next
            // label draw keeps its size.
            float labelTextSize = textPaint.getTextSize();
            textPaint.setTextSize(LauncherUtils.dpToPixels(context, 9f, 0f));
            path.reset();
            path.moveTo((offsetX + innerSize - (badgeSize * 1.5f)), offsetY +  (badgeSize * 0.85f));
            ArcPathHelper.addArcPoint(badgeSize, 0.85f,offsetY, path, offsetX + innerSize + badgeSize);
            CharSequence badgeText = TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.iconWidth, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath((String) badgeText, path, -5, 0, textPaint);
            textPaint.setTextSize(labelTextSize);
        }
    }
}
