/*
 * Draws a launcher tile as a circular ring holding either one centered app icon or, for a folder,
 * up to four small icons placed around the center, with an optional label and a number badge.
 * computeLayout derives every size from IconConfig.iconWidth and loads the icons; the constructor
 * and bind both call it. The setters store their value and call invalidate, so onDraw repaints
 * with the new state. The angle field is shared: onDraw sets it before each drawIcon call, and
 * drawIcon reads it to place that icon.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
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
import app.weather.widget.ArcPathHelper;

import java.util.List;

public class FolderViewBuilder extends LauncherView {
   public Context context;
   public Drawable icon;
   public Drawable secondIcon;
   public Drawable thirdIcon;
   public Drawable fourthIcon;
   public String label;
   public IconConfig settings;
   public AppInfo item;
   public Path path;
   public TextPaint labelPaint;
   public Paint paint;
   public RectF ringRect;
   public int centerX;
   public int centerY;
   public int iconBoundsSize;
   public int iconSize;
   public float labelBaseline;
   /**
    * Side of the square content area, iconWidth minus badgeRadius; its top-left corner is at
    * contentX, contentY, and the badge is drawn against its top-right corner.
    */
   public int contentSize;
   public int contentX;
   public int contentY;
   public int borderWidth;
   public int badgeRadius;
   public int badgeCount;
   public List<AppInfo> folderApps;
   /**
    * Radius, together with angle, that places each folder icon away from the center; 30 percent of
    * the folder area.
    */
   public int slotSize;
   public int miniIconSize;
   /**
    * In radians; only meaningful during onDraw, which sets it just before each drawIcon call.
    */
   public double angle;

   public FolderViewBuilder(Context context, AppInfo item, IconConfig settings) {
      super(context);
      this.angle = 0.0D;
      this.badgeCount = 0;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG; TextPaint(1) in computeLayout uses the same flag.
      this.paint = new Paint(1);
      this.path = new Path();
      this.context = context;
      this.settings = settings;
      this.item = item;
      // context must already be assigned here, because computeLayout reads this.context for the dp
      // conversion and for icon loading.
      this.computeLayout(item, settings);
   }

   @Override
   public void setIcon(Drawable icon) {
      this.icon = icon;
      this.invalidate();
   }

   @Override
   public void onColorChanged(String color) {
      // Kept without a leading '#', since onDraw adds one before parsing; a string
      // Color.parseColor cannot read makes the next draw throw IllegalArgumentException.
      this.settings.colorHex = color;
      this.invalidate();
   }

   @Override
   public void setFolderApps(List<AppInfo> apps) {
      // A null list is ignored, so the previous list and its icons stay in place.
      if(apps != null) {
         this.folderApps = apps;
         this.loadFolderIcons(this.context);
         this.invalidate();
      }

   }

   @Override
   public boolean isIconReady() {
      boolean ready;
      // A folder counts as ready when the icon fields for its first min(size, 4) slots are all
      // non-null; a folder with no list or an empty list is never ready, and any other item needs
      // only icon.
      if(this.item != null && this.item.type.equals("FOLDER")) {
         if(this.folderApps != null) {
            if(this.folderApps.size() >= 4) {
               if(this.icon != null && this.secondIcon != null && this.thirdIcon != null && this.fourthIcon != null) {
                  ready = true;
               } else {
                  ready = false;
               }

               return ready;
            }

            if(this.folderApps.size() == 3) {
               if(this.icon != null && this.secondIcon != null && this.thirdIcon != null) {
                  ready = true;
               } else {
                  ready = false;
               }

               return ready;
            }

            if(this.folderApps.size() == 2) {
               if(this.icon != null && this.secondIcon != null) {
                  ready = true;
               } else {
                  ready = false;
               }

               return ready;
            }

            if(this.folderApps.size() == 1) {
               if(this.icon != null) {
                  ready = true;
               } else {
                  ready = false;
               }

               return ready;
            }
         }

         ready = false;
         return ready;
      } else {
         if(this.icon != null) {
            ready = true;
         } else {
            ready = false;
         }

         return ready;
      }
   }

   @Override
   public void setBadgeCount(int count) {
      this.badgeCount = count;
      this.invalidate();
   }

   @Override
   public void bind(IconConfig settings, AppInfo item) {
      this.settings = settings;
      this.item = item;
      LauncherUtils.setItemTags(this, item.appName, item.packageName, item.activityName, item.position, item.type, item.folderId, item.folderItems, settings);
      // Recomputing the layout reloads icons for the new item, so a rebound view has the right
      // icons before the repaint.
      this.computeLayout(item, settings);
      this.invalidate();
   }

   // Uses the cached icon when there is one, otherwise loads it.
   public final Drawable loadIcon(Context context, AppInfo app) {
      Drawable result;
      // Looks up the shared cache by app.getKey(); if there is no cache or no entry, the icon is
      // loaded through LauncherUtils with only the activity and package names.
      if(LauncherState.iconCache != null && LauncherState.iconCache.get(app.getKey()) != null) {
         result = LauncherState.iconCache.get(app.getKey());
      } else {
         result = LauncherUtils.loadAppIcon(context, app.activityName, app.packageName, null, null);
      }

      return result;
   }

   @Override
   public int getIconBadgeCount() {
      return this.badgeCount;
   }

   public final void computeLayout(AppInfo app, IconConfig config) {
      this.centerX = config.iconWidth / 2;
      this.centerY = config.iconWidth / 2;
      // Percent steps run left to right in integers: iconWidth 120 and iconWidthPercent 100 give
      // 120, then 1800, then badgeRadius 18, so contentSize is 102 and contentX and contentY are
      // 60 - 51 = 9.
      this.badgeRadius = config.iconWidth * config.iconWidthPercent / 100 * 15 / 100;
      this.contentSize = config.iconWidth - this.badgeRadius;
      this.contentX = this.centerX - this.contentSize / 2;
      this.contentY = this.contentX;
      int tenth = this.contentSize / 10;
      int fortieth = this.contentSize / 40;
      this.ringRect = new RectF();
      this.borderWidth = config.iconWidth / 60;
      // With iconWidth 120, borderWidth is 2 and the ring radius is 60 - 4 = 56, which leaves room
      // for the stroke inside the view.
      this.iconBoundsSize = this.centerX - 2 * this.borderWidth;
      this.iconSize = config.iconWidth * config.iconHeightPercent / 100;
      this.labelBaseline = (float)config.iconWidth * 1.25F;
      this.labelPaint = new TextPaint(1);
      this.labelPaint.setTextSize(LauncherUtils.dpToPixels(this.context, 12.0F, config.textScale));
      this.labelPaint.setColor(-1);
      this.labelPaint.setStrokeWidth(5.0F);
      this.labelPaint.setTextAlign(Paint.Align.CENTER);
      // For example, contentSize 102 with iconInnerPercent 80 gives folderSize 81, slotSize 24 and
      // miniIconSize 30. Non-folder items load a single icon, and a null app loads nothing.
      if(app != null && app.type.equals("FOLDER")) {
         this.folderApps = app.folderItems;
         if(this.folderApps != null) {
            int folderSize = this.contentSize * config.iconInnerPercent / 100;
            this.slotSize = folderSize * 30 / 100;
            this.miniIconSize = folderSize * 38 / 100;
            this.loadFolderIcons(this.context);
         }
      } else if(app != null) {
         this.icon = this.loadIcon(this.context, app);
      }

   }

   public final void drawIcon(Canvas canvas, Drawable drawable) {
      if(drawable != null) {
         // The center comes from the current angle, with slotSize and the view center passed to
         // CircleMath and CircleXMath.
         int x = (int)CircleMath.computeX(this.angle, (double)this.slotSize, (double)this.slotSize, (double)this.centerX, (double)this.centerX);
         int y = (int)CircleXMath.computeY(this.angle, (double)this.slotSize, (double)this.slotSize, (double)this.centerY, (double)this.centerY);
         int size = this.miniIconSize;
         // Halving in integers makes odd sizes one pixel short: miniIconSize 31 gives bounds 30
         // wide.
         drawable.setBounds(x - size / 2, y - size / 2, x + size / 2, y + size / 2);
         drawable.draw(canvas);
      }

   }

   // Loads the icons of the first four folder entries.
   public final void loadFolderIcons(Context context) {
      for(int index = 0; index < this.folderApps.size(); ++index) {
         // Entries without a name are skipped without shifting later ones, so the slot always
         // matches the list position, and a skipped slot keeps whatever icon it held before.
         if(this.folderApps.get(index).appName != null) {
            if(index == 4) {
               return;
            }

            if(index == 0) {
               this.icon = this.loadIcon(context, this.folderApps.get(index));
            } else if(index == 1) {
               this.secondIcon = this.loadIcon(context, this.folderApps.get(index));
            } else if(index == 2) {
               this.thirdIcon = this.loadIcon(context, this.folderApps.get(index));
            } else if(index == 3) {
               this.fourthIcon = this.loadIcon(context, this.folderApps.get(index));
            }
         }
      }

   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.paint.setDither(true);
      this.paint.setStrokeJoin(Paint.Join.ROUND);
      // Integer math, so borderWidth 2 gives a stroke of 3 and, below, a thick stroke of 7.
      this.paint.setStrokeWidth((float)(this.borderWidth * 3 / 2));
      this.paint.setStyle(Paint.Style.FILL);
      this.ringRect.set((float)(this.centerX - this.iconBoundsSize), (float)(this.centerY - this.iconBoundsSize), (float)(this.centerX + this.iconBoundsSize), (float)(this.centerY + this.iconBoundsSize));
      // An opaque black disc is filled first, then outlined in the theme color using the same
      // rectangle.
      this.paint.setColor(-16777216);
      canvas.drawArc(this.ringRect, 0.0F, 360.0F, false, this.paint);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setColor(Color.parseColor("#" + this.settings.colorHex));
      canvas.drawArc(this.ringRect, 0.0F, 360.0F, false, this.paint);
      this.paint.setStrokeWidth((float)(this.borderWidth * 7 / 2));
      // Canvas angles start at 3 o'clock, so these two 60-degree arcs thicken the right and left
      // sides of the ring.
      canvas.drawArc(this.ringRect, -30.0F, 60.0F, false, this.paint);
      canvas.drawArc(this.ringRect, 150.0F, 60.0F, false, this.paint);
      if(this.item != null && this.item.type.equals("FOLDER")) {
         if(this.folderApps != null) {
            // Each of the first four icons goes on its own diagonal.
            for(int index = 0; index < this.folderApps.size(); ++index) {
               if(this.folderApps.get(index).appName != null) {
                  if(index == 4) {
                     break;
                  }

                  if(index == 0) {
                     this.angle = 3.9269908169872414D;
                     this.drawIcon(canvas, this.icon);
                  } else if(index == 1) {
                     this.angle = 2.356194490192345D;
                     this.drawIcon(canvas, this.secondIcon);
                  } else if(index == 2) {
                     this.angle = -0.7853981633974483D;
                     this.drawIcon(canvas, this.thirdIcon);
                  } else if(index == 3) {
                     this.angle = 0.7853981633974483D;
                     this.drawIcon(canvas, this.fourthIcon);
                  }
               }
            }
         }
      } else if(this.icon != null) {
         // A single icon is drawn as an iconSize square centered in the view.
         this.icon.setBounds(this.centerX - this.iconSize / 2, this.centerY - this.iconSize / 2, this.centerX + this.iconSize / 2, this.centerY + this.iconSize / 2);
         this.icon.draw(canvas);
      }

      if(this.settings.showLabel && this.label != null) {
         this.path.reset();
         this.path.moveTo(0.0F, this.labelBaseline);
         this.path.lineTo((float)this.settings.iconWidth, this.labelBaseline);
         // The field is replaced by its ellipsized form, so the shortened text stays for later
         // draws. With centered alignment the text sits at the middle of an iconWidth-long line at
         // 1.25 times iconWidth down.
         this.label = (String)TextUtils.ellipsize(this.label, this.labelPaint, (float)this.settings.iconWidth, TextUtils.TruncateAt.END);
         canvas.drawTextOnPath(this.label, this.path, 0.0F, 0.0F, this.labelPaint);
      }

      // Any nonzero count, negatives included, shows the badge.
      if(this.badgeCount != 0) {
         this.paint.setColor(-65536);
         this.paint.setStyle(Paint.Style.FILL);
         // With the numbers above, the red circle is centered at (102, 18) with radius 18,
         // overlapping the top-right corner of the content area.
         canvas.drawCircle((float)(this.contentX + this.contentSize - this.badgeRadius / 2), (float)(this.contentY + this.badgeRadius / 2), (float)this.badgeRadius, this.paint);
         // The label size is saved here and restored at the end, so the 9 dp badge size does not
         // carry over to the next label draw.
         float labelTextSize = this.labelPaint.getTextSize();
         this.labelPaint.setTextSize(LauncherUtils.dpToPixels(this.context, 9.0F, 0.0F));
         this.path.reset();
         this.path.moveTo((float)(this.contentX + this.contentSize) - 1.5F * (float)this.badgeRadius, (float)this.contentY + 0.85F * (float)this.badgeRadius);
         ArcPathHelper.addArcPoint(this.badgeRadius, 0.85F, this.contentY, this.path, this.contentX + this.contentSize + this.badgeRadius);
         String badgeText = (String)TextUtils.ellipsize(String.valueOf(this.badgeCount), this.labelPaint, (float)this.settings.iconWidth, TextUtils.TruncateAt.END);
         // The horizontal offset of -5 moves the digits 5 pixels back along the path.
         canvas.drawTextOnPath(badgeText, this.path, -5.0F, 0.0F, this.labelPaint);
         this.labelPaint.setTextSize(labelTextSize);
      }

   }
}
