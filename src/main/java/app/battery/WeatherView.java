/*
 * Draws a weather panel on a canvas: a half-circle gauge and notched band near the bottom, dot
 * rows and divider lines, four forecast columns of day name over temperature, the main
 * temperature, a description, a timestamp and a cloud icon. The text lives in public string fields
 * that onDraw reads on every pass, so changing a field only shows after invalidate. The
 * weather-listener callbacks change the typeface, colour and day names and then invalidate. The
 * constructor and refresh both post a WeatherUpdater with this view 350 ms later on a new Handler.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.latestlauncher.R;

import app.drawing.IntMath;
import weather.WeatherListener;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.category.AppInfo;
import app.util.ColorPaintUtils;

import java.util.List;

public class WeatherView extends RelativeLayout implements WeatherListener {
   /**
    * unitSize is width / 60 in integer division, so a 600 px wide view gives 10, and any width
    * under 60 gives 0, which collapses every size and offset derived from it.
    */
   public int width, height, unitSize, columnWidth;
   public String colorHex;
   public Paint strokePaint;
   public Path path;
   public String description = "";
   public String temperature = "";
   public String unitLabel = "";
   public String firstDayTemp = "", secondDayTemp = "", thirdDayTemp = "", fourthDayTemp = "";
   public String firstDayName = "", secondDayName = "", thirdDayName = "", fourthDayName = "";
   public String timestamp = "";
   public Typeface typeface;
   public Context context;
   public TextPaint textPaint;
   public RectF arcBounds;
   public Drawable cloudIcon;
   public float scaleX, scaleY;
   public Preferences callback;
   public boolean animating = false;
   public boolean loaded = false;
   public int mode = 0;

   public WeatherView(Context context, int width, int height, String colorHex, Typeface typeface, Preferences callback) {
      super(context);
      this.context = context;
      this.typeface = typeface;
      this.callback = callback;

      // With both sizes zero, only the context, typeface and callback are stored: no paints, path
      // or icon are made, no refresh is posted and no touch listener is set.
      if (width == 0 && height == 0) {
         return;
      }
      this.width = width;
      this.height = height;
      unitSize = width / 60;
      this.colorHex = colorHex;
      columnWidth = width / 4;

      arcBounds = new RectF();
      strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      path = new Path();

      textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      textPaint.setColor(Color.WHITE);
      textPaint.setStyle(Paint.Style.FILL);
      textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setTextSize(2 * unitSize);

      cloudIcon = this.context.getResources().getDrawable(R.drawable.cloud_white);

      // The no-argument Handler binds to the calling thread's Looper, so construction must run on
      // a thread that has one, normally the UI thread.
      Handler handler = new Handler();
      WeatherUpdater refreshTask = new WeatherUpdater(this);
      List<AppInfo> apps = LauncherState.homeItems;
      handler.postDelayed(refreshTask, 350L);

      this.setOnTouchListener(new TapGestureListener(this, context, height, width));
   }

   @Override
   public void setTypeface(String name, int textStyle, Typeface typeface) {
      this.typeface = typeface;
      this.invalidate();
   }

   @Override
   public void setColorHex(String colorHex) {
      this.colorHex = colorHex;
      this.invalidate();
   }

   @Override
   public void updateForecast() {
      // Only the four column labels change, taking getWeekdayName offsets 1 to 4 in column order;
      // the matching temperature fields are not touched here.
      firstDayName = LauncherUtils.getWeekdayName(1);
      secondDayName = LauncherUtils.getWeekdayName(2);
      thirdDayName = LauncherUtils.getWeekdayName(3);
      fourthDayName = LauncherUtils.getWeekdayName(4);
      invalidate();
   }

   @Override
   public void refresh() {
      // Each call posts its own task, so calls made less than 350 ms apart leave several updaters
      // queued.
      Handler handler = new Handler();
      WeatherUpdater refreshTask = new WeatherUpdater(this);
      List<AppInfo> apps = LauncherState.homeItems;
      handler.postDelayed(refreshTask, 350L);
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Half-circle arc at the bottom centre
      strokePaint.setStrokeWidth(unitSize / 4);
      strokePaint.setStyle(Paint.Style.STROKE);
      ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, strokePaint);
      strokePaint.setStrokeCap(Paint.Cap.ROUND);
      // For width 600 and height 320 this is the box from (270, 259) to (330, 319), since unitSize
      // / 6 is 1; sweeping 0 to 180 degrees clockwise draws its lower half.
      arcBounds.set(width / 2 - 3 * unitSize, height - 6 * unitSize - unitSize / 6, width / 2 + 3 * unitSize, height - unitSize / 6);
      canvas.drawArc(arcBounds, 0, 180, false, strokePaint);

      // Fill inside
      strokePaint.setStyle(Paint.Style.FILL);
      strokePaint.setColor(Color.BLACK);
      canvas.drawArc(arcBounds, 0, 180, true, strokePaint);
      ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colorHex, strokePaint);
      canvas.drawArc(arcBounds, 0, 180, true, strokePaint);
      strokePaint.setStyle(Paint.Style.STROKE);
      ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, strokePaint);

      path.reset();
      // Two open strokes run from each side edge down to the arc's height band and stop at the
      // arc's left and right edges, leaving a gap where the half circle sits.
      path.moveTo(0, height - 7 * unitSize - unitSize / 6);
      path.lineTo(2 * unitSize, height - 3 * unitSize - unitSize / 6);
      path.lineTo(width / 2 - 3 * unitSize, height - 3 * unitSize - unitSize / 6);
      path.moveTo(width / 2 + 3 * unitSize, height - 3 * unitSize - unitSize / 6);
      path.lineTo(width - 2 * unitSize, height - 3 * unitSize - unitSize / 6);
      path.lineTo(width, height - 7 * unitSize - unitSize / 6);
      canvas.drawPath(path, strokePaint);

      // Fill inside
      strokePaint.setStyle(Paint.Style.FILL);
      strokePaint.setColor(Color.BLACK);
      // The path is not reset here, so this fill covers the two stroked segments above as well as
      // the new outline from the top corners down to the notch.
      path.moveTo(0, 0);
      path.lineTo(0, height - 7 * unitSize - unitSize / 6);
      path.lineTo(2 * unitSize, height - 3 * unitSize - unitSize / 6);
      path.lineTo(width - 2 * unitSize, height - 3 * unitSize - unitSize / 6);
      path.lineTo(width, height - 7 * unitSize - unitSize / 6);
      path.lineTo(width, 0);
      canvas.drawPath(path, strokePaint);
      ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colorHex, strokePaint);
      canvas.drawPath(path, strokePaint);

      // Rows of dots on both sides of the arc
      ColorPaintUtils.applyHexColor(new StringBuilder("#"), colorHex, strokePaint);
      // Dots step outward from each arc edge by height / 16; with height 320 and unitSize 10 the
      // left x values are 250, 230, 210, 190 and the right ones 350, 370, 390, 410, each of radius
      // 3.
      canvas.drawCircle(width / 2 - 3 * unitSize - height / 16, IntMath.scaleOffset(unitSize, 3, 2, height), unitSize * 3 / 8, strokePaint);
      canvas.drawCircle(width / 2 - 3 * unitSize - height / 16 * 2, IntMath.scaleOffset(unitSize, 3, 2, height), unitSize * 3 / 8, strokePaint);
      canvas.drawCircle(width / 2 - 3 * unitSize - height / 16 * 3, IntMath.scaleOffset(unitSize, 3, 2, height), unitSize * 3 / 8, strokePaint);
      canvas.drawCircle(width / 2 - 3 * unitSize - height / 16 * 4, IntMath.scaleOffset(unitSize, 3, 2, height), unitSize * 3 / 8, strokePaint);
      canvas.drawCircle(width / 2 + 3 * unitSize + height / 16, IntMath.scaleOffset(unitSize, 3, 2, height), unitSize * 3 / 8, strokePaint);
      canvas.drawCircle(height / 16 * 2 + 3 * unitSize + width / 2,
            IntMath.scaleOffset(unitSize, 3, 2, height), unitSize * 3 / 8, strokePaint);
      canvas.drawCircle(height / 16 * 3 + 3 * unitSize + width / 2,
            IntMath.scaleOffset(unitSize, 3, 2, height), unitSize * 3 / 8, strokePaint);
      canvas.drawCircle(height / 16 * 4 + 3 * unitSize + width / 2,
            IntMath.scaleOffset(unitSize, 3, 2, height), unitSize * 3 / 8, strokePaint);
      strokePaint.setStyle(Paint.Style.STROKE);

      // Horizontal divider with a dot at each end
      path.reset();
      // For width 600 the line runs from x 120 to 480; the right dot is drawn at 483, one radius
      // past the end.
      path.moveTo(width / 5, height / 2 + 2 * unitSize);
      path.lineTo(width - width / 5, height / 2 + 2 * unitSize);
      canvas.drawPath(path, strokePaint);
      strokePaint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(IntMath.scaleOffset(unitSize, 3, 8, width / 5), height / 2 + 2 * unitSize, unitSize * 3 / 8, strokePaint);
      canvas.drawCircle(width - width / 5 + unitSize * 3 / 8, height / 2 + 2 * unitSize,
            unitSize * 3 / 8, strokePaint);
      strokePaint.setStyle(Paint.Style.STROKE);

      // Vertical dividers from the top, each ending in a dot
      path.reset();
      // The three lines sit at the quarter points of the width and end at height * 3 / 8 - 2 *
      // unitSize, which is 100 for height 320 and unitSize 10.
      path.moveTo(width / 4, 0);
      path.lineTo(width / 4, height * 3 / 8 - 2 * unitSize);
      path.moveTo(width / 2, 0);
      path.lineTo(width / 2, height * 3 / 8 - 2 * unitSize);
      path.moveTo(width * 3 / 4, 0);
      path.lineTo(width * 3 / 4, height * 3 / 8 - 2 * unitSize);
      canvas.drawPath(path, strokePaint);
      strokePaint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(width / 2, IntMath.scaleOffset(unitSize, 3, 2, height * 3 / 8), unitSize * 3 / 8, strokePaint);
      canvas.drawCircle(width / 4, IntMath.scaleOffset(unitSize, 3, 2, height * 3 / 8), unitSize * 3 / 8, strokePaint);
      canvas.drawCircle(width * 3 / 4, IntMath.scaleOffset(unitSize, 3, 2, height * 3 / 8), unitSize * 3 / 8, strokePaint);
      textPaint.setTypeface(typeface);
      // The size is set again on every draw because the timestamp step below enlarges it to 5 *
      // unitSize / 2, and that larger size would otherwise carry into the next draw.
      textPaint.setTextSize(2 * unitSize);

      // Four forecast columns: day name with its temperature below
      path.reset();
      // Each path spans one column at 10 percent of the height, and centre alignment places the
      // text in the column's middle; the vertical offset of height * 10 / 100 puts the temperature
      // one such step below the day name.
      path.moveTo(0, height * 10 / 100);
      path.lineTo(0 + columnWidth, height * 10 / 100);
      canvas.drawTextOnPath(firstDayName, path, 0, 0, textPaint);
      canvas.drawTextOnPath(firstDayTemp, path, 0, height * 10 / 100, textPaint);

      path.reset();
      path.moveTo(0 + columnWidth, height * 10 / 100);
      path.lineTo(0 + columnWidth * 2, height * 10 / 100);
      canvas.drawTextOnPath(secondDayName, path, 0, 0, textPaint);
      canvas.drawTextOnPath(secondDayTemp, path, 0, height * 10 / 100, textPaint);

      path.reset();
      path.moveTo(0 + columnWidth * 2, height * 10 / 100);
      path.lineTo(0 + columnWidth * 3, height * 10 / 100);
      canvas.drawTextOnPath(thirdDayName, path, 0, 0, textPaint);
      canvas.drawTextOnPath(thirdDayTemp, path, 0, height * 10 / 100, textPaint);

      path.reset();
      path.moveTo(0 + columnWidth * 3, height * 10 / 100);
      path.lineTo(0 + columnWidth * 4, height * 10 / 100);
      canvas.drawTextOnPath(fourthDayName, path, 0, 0, textPaint);
      canvas.drawTextOnPath(fourthDayTemp, path, 0, height * 10 / 100, textPaint);

      // Position for main temperature
      path.reset();
      // The path spans 20 to 80 percent of the width, so the centred temperature sits at the
      // view's horizontal middle.
      path.moveTo(width * 20 / 100, height * 50 / 100);
      path.lineTo(width * 80 / 100, height * 50 / 100);
      canvas.drawTextOnPath(temperature, path, 0, 0, textPaint);

      // Position for description
      path.reset();
      path.moveTo(width * 20 / 100, height * 80 / 100);
      path.lineTo(width * 80 / 100, height * 80 / 100);
      canvas.drawTextOnPath(description, path, 0, 0, textPaint);

      textPaint.setTextSize(5 * unitSize / 2);
      path.reset();
      // The timestamp is centred between x = unitSize and 20 percent of the width, level with the
      // description.
      path.moveTo(unitSize, height * 80 / 100);
      path.lineTo(width * 20 / 100, height * 80 / 100);
      canvas.drawTextOnPath(timestamp, path, 0, 0, textPaint);

      if (cloudIcon != null) {
         // Position for weather icon
         cloudIcon.setBounds((width * 85 / 100) - 2 * unitSize, (height * 75 / 100) - 2 * unitSize, (width * 85 / 100) + 2 * unitSize,
               (height * 75 / 100) + 2 * unitSize);
         cloudIcon.draw(canvas);
      }
   }

}
