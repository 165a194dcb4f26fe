/*
 * Draws an analog clock dial and redraws it once per second while it is attached to a window. The
 * constructor derives every size from the width. A tick runnable started in onAttachedToWindow
 * invalidates the view at each whole second. onDraw then reads the time through getSecondsInDegree
 * and paints three hands, a progress arc, a seconds marker, tick marks, two rings, four labels and
 * a hub. Font and accent changes arrive through the FontChangeListener callbacks, which store the
 * value and request a redraw.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.RelativeLayout;

import app.drawing.DoubleUtil;
import app.fonts.FontChangeListener;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class ClockFaceView extends RelativeLayout implements FontChangeListener {
   public double angle;
   public int width;
   public int height;
   public Paint strokePaint;
   public Path path;
   public RectF arcRect;
   public int strokeWidth;
   public int padding;
   public int hourStrokeWidth;
   public int textSize;
   public int lineHeight;
   public int lineHeightNotActive;
   public int halfStrokeWidth;
   public int centerX;
   public int centerY;
   public Handler handler;
   public Runnable tickTask;
   public int radius;
   public float startX;
   public float startY;
   public float stopX;

   public int seconds;
   public Date now;
   public DateFormat dfh;
   public DateFormat dfm;
   public DateFormat dfs;
   public int h;
   public int m;
   public float touchX;
   public float touchY;
   public float[] degree;
   public boolean ready;
   public boolean shown;
   /**
    * Three angles in degrees, read by onDraw as hand positions and as the sweep of the progress
    * arc; they stay zero until all three format fields are set.
    */
   public float[] handDegrees;
   /**
    * Checked by the tick runnable so that it stops rescheduling itself once the view leaves the
    * window.
    */
   public boolean detached;
   public Typeface typeface;
   public final Context context;
   public float labelX;
   public String topLabel;
   public String bottomLabel;
   public String rightLabel;
   public String leftLabel;
   public Paint textPaint;
   /**
    * Hex colour digits without the leading '#'; onDraw prefixes "#" or "#4D", so Color.parseColor
    * throws IllegalArgumentException unless the result is a valid colour string.
    */
   public String accent = "";

   public ClockFaceView(final Context context, int w, int h, String accent, Typeface face) {

      super(context);
     this.detached = false;
      this.handDegrees = new float[3];
      this.topLabel = "";
      this.bottomLabel = "";
      this.rightLabel = "";
      this.leftLabel = "";
      this.shown = false;
      this.accent = accent;
      this.context = context;

      // When both sizes are zero, only the labels, flags, accent and context are set, and no
      // sizes, paints, path, delayed task or touch listener are created.
      if (w != 0 || h != 0) {

         this.typeface = face;
         this.width = w;
         this.height = h;

         // Every dimension is a multiple of w/40, using integer division; for w=400 that gives
         // stroke 10, padding 20, hour stroke 30, text 40, line heights 60 and 80, and a half
         // stroke of 5.
         this.strokeWidth = w / 40;
         this.padding = 2 * this.strokeWidth;
         this.hourStrokeWidth = 3 * this.strokeWidth;
         this.textSize = 4 * this.strokeWidth;
         this.lineHeight = 6 * this.strokeWidth;
         this.lineHeightNotActive = 8 * this.strokeWidth;
         this.halfStrokeWidth = this.strokeWidth / 2;
         this.centerX = w / 2;
         this.centerY = h / 2;
         this.path = new Path();
         this.arcRect = new RectF();
         this.strokePaint = new Paint(1);
         this.textPaint = new Paint(1);
         this.textPaint.setTextAlign(Paint.Align.CENTER);
         this.textPaint.setTextSize((float)this.textSize);
         this.textPaint.setStyle(Paint.Style.FILL);
         this.textPaint.setColor(-1);
         this.topLabel = "12";
         this.bottomLabel = "6";
         this.rightLabel = "3";
         this.leftLabel = "9";
         // Runs FormatInitTask with this view half a second after construction, on a Handler bound
         // to the constructing thread's looper.
         new Handler().postDelayed(new FormatInitTask(this), 500L);
         this.setOnTouchListener(new ClockFaceTapListener(this, context, w, h));
      }

   }

   @Override
   public void onTypefaceChanged(String name, int style, Typeface typeface) {
      this.typeface = typeface;
      this.invalidate();
   }

   @Override
   public void onColorChanged(String color) {
      this.accent = color;
      this.invalidate();
   }

   @Override
   public void onReset() {
   }

   // Hand angles in degrees, computed from the three time formats once they are set.
   public float[] getSecondsInDegree() {
      this.now = Calendar.getInstance().getTime();
      // Each parse throws NumberFormatException if a format's output is not a plain integer.
      if (this.dfh != null && this.dfm != null && this.dfs != null) {
         this.h = Integer.parseInt(this.dfh.format(this.now));
         this.m = Integer.parseInt(this.dfm.format(this.now));
         int s = Integer.parseInt(this.dfs.format(this.now));
         this.handDegrees[0] = this.h * 6;
         this.handDegrees[1] = (float)this.h * 0.1F + this.m * 6;
         this.handDegrees[2] = (float)this.m * 0.5F + s * 30;
      }

      return this.handDegrees;
   }

   @Override
   public void onAttachedToWindow() {
      this.detached = false;
      super.onAttachedToWindow();
      // A fresh handler and runnable are built on each attach, so a view that is detached and then
      // reattached starts ticking again.
      this.handler = new Handler();
      this.tickTask = new Runnable() {
         public void run() {
            if (!ClockFaceView.this.detached) {
               ClockFaceView.this.invalidate();
               long now = SystemClock.uptimeMillis();
               // Redraw at the start of the next full second.
               long next = now + 1000L - now % 1000L;
               ClockFaceView.this.handler.postAtTime(ClockFaceView.this.tickTask, next);
            }

         }
      };
      // The first run draws immediately and schedules the chain.
      this.tickTask.run();
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.detached = true;
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The radius comes from the shorter side so the hands fit. For w=400 and h=300, it is
      // 150-5=145.
      if (this.height < this.width) {
         this.radius = this.centerY - this.halfStrokeWidth;
      } else {
         this.radius = this.centerX - this.halfStrokeWidth;
      }

      this.degree = this.getSecondsInDegree();
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setStrokeWidth((float)this.strokeWidth);
      this.strokePaint.setColor(-1);
      // Converts degrees so that x=cx+r·sin and y=cy+r·cos run clockwise from the top: 0° gives
      // angle π, a point straight up, and 90° gives π/2, a point to the right.
      this.angle = 3.141592653589793D * (double)(180.0F - this.degree[2]) / 180.0D;
      this.startX = (float)this.centerX;
      this.startY = (float)this.centerY;
      // This hand uses degree[2] and is the shortest, radius minus eight strokes; degree[1]
      // reaches radius minus six and degree[0] reaches radius minus four.
      this.stopX = (float)((double)this.centerX + (double)(this.radius - this.lineHeightNotActive) * Math.sin(this.angle));
      canvas.drawLine(this.startX, this.startY, this.stopX, (float)((double)this.centerY + (double)(this.radius - this.lineHeightNotActive) * Math.cos(this.angle)), this.strokePaint);
      this.strokePaint.setColor(-1);
      this.strokePaint.setStrokeWidth(6.0F);
      this.angle = 3.141592653589793D * (double)(180.0F - this.degree[1]) / 180.0D;
      this.startX = (float)this.centerX;
      this.startY = (float)this.centerY;
      this.stopX = (float)((double)this.centerX + (double)(this.radius - this.lineHeight) * Math.sin(this.angle));
      canvas.drawLine(this.startX, this.startY, this.stopX, (float)((double)this.centerY + (double)(this.radius - this.lineHeight) * Math.cos(this.angle)), this.strokePaint);
      this.strokePaint.setColor(-1);
      this.strokePaint.setStrokeWidth((float)this.strokeWidth);
      this.angle = 3.141592653589793D * (double)(180.0F - this.degree[0]) / 180.0D;
      this.startX = (float)this.centerX;
      this.startY = (float)this.centerY;
      this.stopX = (float)((double)this.centerX + (double)(this.radius - this.textSize) * Math.sin(this.angle));
      canvas.drawLine(this.startX, this.startY, this.stopX, (float)((double)this.centerY + (double)(this.radius - this.textSize) * Math.cos(this.angle)), this.strokePaint);
      this.strokePaint.setColor(Color.parseColor("#99888888"));
      this.arcRect.set((float)this.padding, (float)this.padding, (float)(this.width - this.padding), (float)(this.height - this.padding));
      this.strokePaint.setStrokeWidth((float)this.hourStrokeWidth);
      this.strokePaint.setColor(Color.parseColor("#4D" + accent));
      // Sweeps degree[0] clockwise from just left of the top, in the accent colour at alpha 0x4D,
      // on the rectangle inset by the padding.
      canvas.drawArc(this.arcRect, -90.5F, this.degree[0], false, this.strokePaint);
      // Reads the current second separately from getSecondsInDegree. It places a 6° accent segment
      // at seconds·6−90, so second 15 starts at 0°, the three o'clock position in canvas arc
      // angles.
      this.seconds = Integer.parseInt(android.text.format.DateFormat.format("s", Calendar.getInstance()).toString());
      this.strokePaint.setColor(Color.parseColor("#" + accent));
      canvas.drawArc(this.arcRect, (float) (this.seconds * 6 - 90), 6.0F, false, this.strokePaint);
      this.strokePaint.setColor(-12303292);
      this.arcRect.set((float)this.padding, (float)this.padding, (float)(this.width - this.padding), (float)(this.height - this.padding));

      // One tick mark per second around the dial.
      for (int i = 0; i < 60; ++i) {
         // Each mark sweeps 1° on the padded rectangle. Its start angle comes from DoubleUtil.sum
         // with three copies of 6·i and the offset −90.5.
         canvas.drawArc(this.arcRect, (float) DoubleUtil.sum(6 * i, 6 * i, 6 * i, -90.5D), 1f, false, this.strokePaint);
      }

      this.strokePaint.setStyle(Paint.Style.STROKE);
      // Integer division: for strokeWidth 10 the rings are 2 px wide.
      this.strokePaint.setStrokeWidth((float)(this.strokeWidth / 4));
      this.strokePaint.setColor(Color.parseColor("#" + accent ));
      // Draws an outer ring inset by half a stroke, then an inner ring inset by the text size;
      // that inner rectangle is kept for the top label's path.
      this.arcRect.set((float)this.halfStrokeWidth, (float)this.halfStrokeWidth, (float)(this.width - this.halfStrokeWidth), (float)(this.height - this.halfStrokeWidth));
      canvas.drawArc(this.arcRect, 0.0F, 360.0F, false, this.strokePaint);
      this.arcRect.set((float)this.textSize, (float)this.textSize, (float)(this.width - this.textSize), (float)(this.height - this.textSize));
      canvas.drawArc(this.arcRect, 0.0F, 360.0F, false, this.strokePaint);
      this.textPaint.setTypeface(this.typeface);
      this.path.reset();
      // The 15° arc from 262° to 277° is centred on 270°, the top of the inner ring. The positive
      // vertical offset of textSize moves the text toward the centre.
      this.path.addArc(this.arcRect, 262.0F, 15.0F);
      canvas.drawTextOnPath(this.topLabel, this.path, 0.0F, (float)this.textSize, this.textPaint);
      // The other labels use the hand formula with fixed angles: 0 places text below the centre,
      // π/2 to the right and 3π/2 to the left, each at radius minus textSize.
      this.angle = 0.0D;
      this.labelX = (float)((double)this.centerX + (double)(this.radius - this.textSize) * Math.sin(this.angle));
      canvas.drawText(this.bottomLabel, this.labelX, (float)((double)this.centerY + (double)(this.radius - this.textSize) * Math.cos(this.angle)) - (float)this.strokeWidth, this.textPaint);
      this.angle = 1.5707963267948966D;
      this.labelX = (float)((double)this.centerX + (double)(this.radius - this.textSize) * Math.sin(this.angle));
      // These offsets pull the side labels inward by an hour stroke and lower their baseline by
      // one and a half strokes, so the text sits around the horizontal axis.
      canvas.drawText(this.rightLabel, this.labelX - (float)this.hourStrokeWidth, (float)((double)this.centerY + (double)(this.radius - this.textSize) * Math.cos(this.angle)) + (float)(this.halfStrokeWidth * 3), this.textPaint);
      this.angle = 4.71238898038469D;
      this.labelX = (float)((double)this.centerX + (double)(this.radius - this.textSize) * Math.sin(this.angle));
      canvas.drawText(this.leftLabel, this.labelX + (float)this.hourStrokeWidth, (float)((double)this.centerY + (double)(this.radius - this.textSize) * Math.cos(this.angle)) + (float)(this.halfStrokeWidth * 3), this.textPaint);
      // The hub is drawn last, over the hands: a black disc with the hour stroke as its radius, a
      // smaller accent disc, then an accent outline around the black disc.
      this.strokePaint.setColor(-16777216);
      this.strokePaint.setStyle(Paint.Style.FILL);
      canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)this.hourStrokeWidth, this.strokePaint);
      this.strokePaint.setColor(Color.parseColor("#" + accent));
      canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)this.strokeWidth, this.strokePaint);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setStrokeWidth((float)this.halfStrokeWidth);
      canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)this.hourStrokeWidth, this.strokePaint);
   }

}
