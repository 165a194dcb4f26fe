/*
 * Draws a themed keyboard picture as an Android Drawable, with no input handling. Each draw fills
 * the canvas black, then adds a square grid, pairs of small circles and four polygon outlines,
 * then every key as a blurred theme-coloured glow under a black body, and finally the labels if
 * the object was built with a true flag. All geometry is in units of 1/100 of the bounds width and
 * 1/102 of the bounds height. draw recomputes those units from getBounds before it calls
 * drawKeyDesign and getKeys, which both rely on them. The theme colour and the colour array are
 * static, so setColor reaches every instance.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import app.util.ColorPaintUtils;
import shapes.PolygonPath;
import app.color.ConcatTwo;

// ─── Keyboard 14 ──────────────────────────────────────────────────────

public class CustomKeyboard14 extends Drawable {

  // grid line color and circle fill color
  private static String[] colors = {"#26ff0000", "#4DFFFFFF"};

  /**
   * Hex digits without a leading "#"; each use joins them to a "#" builder. Static, so one
   * setColor call changes the key glow of every instance on its next draw.
   */
  private static String themeColor = "00ff00";
  /**
   * Shared by the grid, the polygons and every key shape. Each step sets the colour, mask filter
   * and path effect it needs, because the step before may have left different ones.
   */
  private final Paint paint;
  private final CornerPathEffect cornerPathEffect;
  private final TextPaint textPaint;
  private final BlurMaskFilter blurMaskFilter;
  /**
   * Fills the small inner circles in draw. Its colour is read from colors[0] once, in the
   * constructor.
   */
  private final Paint _paintBlur;
  /**
   * One reusable path for keys, grid lines and label baselines. Every shape starts with reset() so
   * no earlier outline is drawn again.
   */
  private Path path;
  /**
   * Replaced on every draw by a new paint built from paint, so the value set in a constructor is
   * not the one used for the circles.
   */
  private Paint paintFill;
  private float height;
  private float width;
  /**
   * Horizontal unit, width / 100; borderHeight is the vertical unit, height / 102. Both are
   * written at the start of draw and read by drawKeyDesign and getKeys.
   */
  private float borderWidth;
  private float borderHeight;
  /**
   * Only the boolean constructor sets this; after the no-argument constructor it stays false and
   * getKeys is never called.
   */
  private boolean isLoadStaticData;

  public CustomKeyboard14() {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();

    _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
    // colors[0] is parsed only here, so a later setColor does not change this paint's colour on an
    // instance that already exists.
    _paintBlur.setColor(Color.parseColor(colors[0]));
    _paintBlur.setStyle(Paint.Style.FILL);

    // The corner radius is a fixed 15 pixels and does not scale with the bounds, so on small
    // bounds it rounds a larger share of each key. The blur radius below is likewise a fixed 5
    // pixels.
    cornerPathEffect = new CornerPathEffect(15);

    blurMaskFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);

    paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

    path = new Path();
  }

  /**
   * Replaces the static theme for all instances. Existing drawables only show it on their next
   * draw, and colors[0] is not re-read by a _paintBlur that was already built.
   */
  public static void setColor(String themeValue) {

    themeColor = themeValue;

    // colors[1] is put back to its fixed circle colour. The new colors[0] goes through
    // Color.parseColor on every draw, so a value that does not parse makes draw throw
    // IllegalArgumentException.
    colors = new String[] {ConcatTwo.concat("#25", themeValue), "#4DFFFFFF"};
  }

  /**
   * Each key is two filled rectangles with the same left, right and top. First comes a
   * theme-coloured one with the blur mask. Then a black one one unit shorter is drawn over it, so
   * only the blurred rim and a thin glowing strip under each key stay visible. The order matters:
   * drawn the other way round, the glow would cover the black body.
   */
  private void drawKeyDesign(Canvas canvas) {

    // draw keys --------------------------------

    ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
    paint.setStrokeWidth(borderWidth / 4);
    paint.setStyle(Paint.Style.FILL);
    // The corner effect stays on paint after this method returns; draw clears it before the next
    // frame's grid.
    paint.setPathEffect(cornerPathEffect);

    // Top row: j takes 1, 11, …, 91, ten keys each 8 units wide with 2-unit gaps. With bounds 1080
    // wide, key one spans x 10.8 to 97.2 px; the next j, 101, fails the test.
    for (int j = 1; j <= 100; j += 10) {
      path.reset();
      path.moveTo(borderWidth * j, borderHeight * 1);
      path.lineTo(borderWidth * (j + 8), borderHeight * 1);
      path.lineTo(borderWidth * (j + 8), borderHeight * 18);
      path.lineTo(borderWidth * j, borderHeight * 18);
      path.close();

      // Clears any shader on paint so the flat colours set below are the ones drawn.
      paint.setShader(null);

      ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
      paint.setStrokeWidth(borderWidth / 4);
      paint.setStyle(Paint.Style.FILL);
      // The blur applies only to this glow pass and is removed before the black body is drawn;
      // left on, the body would blur too.
      paint.setMaskFilter(blurMaskFilter);
      canvas.drawPath(path, paint);

      // Same rectangle with its bottom at 17 instead of 18, leaving one unit of glow below the
      // black face.
      path.reset();
      path.moveTo(borderWidth * j, borderHeight * 1);
      path.lineTo(borderWidth * (j + 8), borderHeight * 1);
      path.lineTo(borderWidth * (j + 8), borderHeight * 17);
      path.lineTo(borderWidth * j, borderHeight * 17);
      path.close();
      paint.setStyle(Paint.Style.FILL);
      paint.setMaskFilter(null);
      // This overwrites the theme colour, which is why each glow pass re-applies it through
      // ColorPaintUtils.applyHexColor first.
      paint.setColor(Color.BLACK);
      canvas.drawPath(path, paint);
    }

    // Second row: same ten columns, glow from 22 to 39 units and black face to 38.
    for (int j = 1; j <= 100; j += 10) {
      path.reset();
      path.moveTo(borderWidth * j, borderHeight * 22);
      path.lineTo(borderWidth * (j + 8), borderHeight * 22);
      path.lineTo(borderWidth * (j + 8), borderHeight * 39);
      path.lineTo(borderWidth * j, borderHeight * 39);
      path.close();

      ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
      paint.setStrokeWidth(borderWidth / 4);
      paint.setStyle(Paint.Style.FILL);
      paint.setMaskFilter(blurMaskFilter);
      canvas.drawPath(path, paint);

      path.reset();
      path.moveTo(borderWidth * j, borderHeight * 22);
      path.lineTo(borderWidth * (j + 8), borderHeight * 22);
      path.lineTo(borderWidth * (j + 8), borderHeight * 38);
      path.lineTo(borderWidth * j, borderHeight * 38);
      path.close();
      paint.setStyle(Paint.Style.FILL);
      paint.setMaskFilter(null);
      paint.setColor(Color.BLACK);
      canvas.drawPath(path, paint);
    }

    // Third row starts at j = 6, half a key in, and stops at j = 86, because 96 exceeds 90. That
    // gives nine keys from 43 to 60 units; style and stroke width are not set again and keep the
    // values from the rows above.
    for (int j = 6; j <= 90; j += 10) {
      path.reset();
      path.moveTo(borderWidth * j, borderHeight * 43);
      path.lineTo(borderWidth * (j + 8), borderHeight * 43);
      path.lineTo(borderWidth * (j + 8), borderHeight * 60);
      path.lineTo(borderWidth * j, borderHeight * 60);
      path.close();

      ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
      paint.setMaskFilter(blurMaskFilter);
      canvas.drawPath(path, paint);

      path.reset();
      path.moveTo(borderWidth * j, borderHeight * 43);
      path.lineTo(borderWidth * (j + 8), borderHeight * 43);
      path.lineTo(borderWidth * (j + 8), borderHeight * 59);
      path.lineTo(borderWidth * j, borderHeight * 59);
      path.close();
      paint.setStyle(Paint.Style.FILL);
      paint.setMaskFilter(null);
      paint.setColor(Color.BLACK);
      canvas.drawPath(path, paint);
    }

    // caps

    path.reset();
    // Fourth row, left wide key: 13 units wide (1 to 14), 64 to 81 units tall.
    path.moveTo(borderWidth * 1, borderHeight * 64);
    path.lineTo(borderWidth * 14, borderHeight * 64);
    path.lineTo(borderWidth * 14, borderHeight * 81);
    path.lineTo(borderWidth * 1, borderHeight * 81);
    path.close();

    ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
    paint.setMaskFilter(blurMaskFilter);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(borderWidth * 1, borderHeight * 64);
    path.lineTo(borderWidth * 14, borderHeight * 64);
    path.lineTo(borderWidth * 14, borderHeight * 80);
    path.lineTo(borderWidth * 1, borderHeight * 80);
    path.close();
    paint.setMaskFilter(null);
    paint.setColor(Color.BLACK);
    canvas.drawPath(path, paint);

    // Fourth-row letter keys: j = 16, 26, …, 76, seven keys, since 86 exceeds 85 and that slot
    // holds the wide key drawn next.
    for (int j = 16; j <= 85; j += 10) {
      path.reset();
      path.moveTo(borderWidth * j, borderHeight * 64);
      path.lineTo(borderWidth * (j + 8), borderHeight * 64);
      path.lineTo(borderWidth * (j + 8), borderHeight * 81);
      path.lineTo(borderWidth * j, borderHeight * 81);
      path.close();

      ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
      paint.setMaskFilter(blurMaskFilter);
      canvas.drawPath(path, paint);

      path.reset();
      path.moveTo(borderWidth * j, borderHeight * 64);
      path.lineTo(borderWidth * (j + 8), borderHeight * 64);
      path.lineTo(borderWidth * (j + 8), borderHeight * 80);
      path.lineTo(borderWidth * j, borderHeight * 80);
      path.close();
      paint.setMaskFilter(null);
      paint.setColor(Color.BLACK);
      canvas.drawPath(path, paint);
    }

    // backspace

    path.reset();
    // Fourth row, right wide key, 86 to 99 units, mirroring the left one.
    path.moveTo(borderWidth * 86, borderHeight * 64);
    path.lineTo(borderWidth * 99, borderHeight * 64);
    path.lineTo(borderWidth * 99, borderHeight * 81);
    path.lineTo(borderWidth * 86, borderHeight * 81);
    path.close();

    ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
    paint.setMaskFilter(blurMaskFilter);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(borderWidth * 86, borderHeight * 64);
    path.lineTo(borderWidth * 99, borderHeight * 64);
    path.lineTo(borderWidth * 99, borderHeight * 80);
    path.lineTo(borderWidth * 86, borderHeight * 80);
    path.close();
    paint.setColor(Color.BLACK);
    paint.setMaskFilter(null);
    canvas.drawPath(path, paint);

    path.reset();
    // Bottom row of six keys. Their glow runs to 101.8 of the 102 vertical units and their black
    // faces to 100.8, so the row ends just inside the bounds. From left to right the x spans are
    // 1–14, 16–24, 26–34, 36–74, 76–84 and 86–99.
    path.moveTo(borderWidth * 1, borderHeight * 85);
    path.lineTo(borderWidth * 14, borderHeight * 85);
    path.lineTo(borderWidth * 14, borderHeight * 101.8f);
    path.lineTo(borderWidth * 1, borderHeight * 101.8f);
    path.close();

    ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
    paint.setMaskFilter(blurMaskFilter);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(borderWidth * 1, borderHeight * 85);
    path.lineTo(borderWidth * 14, borderHeight * 85);
    path.lineTo(borderWidth * 14, borderHeight * 100.8f);
    path.lineTo(borderWidth * 1, borderHeight * 100.8f);
    path.close();
    paint.setColor(Color.BLACK);
    paint.setMaskFilter(null);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(borderWidth * 16, borderHeight * 85);
    path.lineTo(borderWidth * 24, borderHeight * 85);
    path.lineTo(borderWidth * 24, borderHeight * 101.8f);
    path.lineTo(borderWidth * 16, borderHeight * 101.8f);
    path.close();

    ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
    paint.setMaskFilter(blurMaskFilter);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(borderWidth * 16, borderHeight * 85);
    path.lineTo(borderWidth * 24, borderHeight * 85);
    path.lineTo(borderWidth * 24, borderHeight * 100.8f);
    path.lineTo(borderWidth * 16, borderHeight * 100.8f);
    path.close();
    paint.setColor(Color.BLACK);
    paint.setMaskFilter(null);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(borderWidth * 26, borderHeight * 85);
    path.lineTo(borderWidth * 34, borderHeight * 85);
    path.lineTo(borderWidth * 34, borderHeight * 101.8f);
    path.lineTo(borderWidth * 26, borderHeight * 101.8f);
    path.close();

    ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
    paint.setMaskFilter(blurMaskFilter);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(borderWidth * 26, borderHeight * 85);
    path.lineTo(borderWidth * 34, borderHeight * 85);
    path.lineTo(borderWidth * 34, borderHeight * 100.8f);
    path.lineTo(borderWidth * 26, borderHeight * 100.8f);
    path.close();
    paint.setColor(Color.BLACK);
    paint.setMaskFilter(null);
    canvas.drawPath(path, paint);

    // The widest key, 38 units across, spans the middle of the bottom row.
    path.reset();
    path.moveTo(borderWidth * 36, borderHeight * 85);
    path.lineTo(borderWidth * 74, borderHeight * 85);
    path.lineTo(borderWidth * 74, borderHeight * 101.8f);
    path.lineTo(borderWidth * 36, borderHeight * 101.8f);
    path.close();

    ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
    paint.setMaskFilter(blurMaskFilter);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(borderWidth * 36, borderHeight * 85);
    path.lineTo(borderWidth * 74, borderHeight * 85);
    path.lineTo(borderWidth * 74, borderHeight * 100.8f);
    path.lineTo(borderWidth * 36, borderHeight * 100.8f);
    path.close();
    paint.setColor(Color.BLACK);
    paint.setMaskFilter(null);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(borderWidth * 76, borderHeight * 85);
    path.lineTo(borderWidth * 84, borderHeight * 85);
    path.lineTo(borderWidth * 84, borderHeight * 101.8f);
    path.lineTo(borderWidth * 76, borderHeight * 101.8f);
    path.close();

    ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
    paint.setMaskFilter(blurMaskFilter);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(borderWidth * 76, borderHeight * 85);
    path.lineTo(borderWidth * 84, borderHeight * 85);
    path.lineTo(borderWidth * 84, borderHeight * 100.8f);
    path.lineTo(borderWidth * 76, borderHeight * 100.8f);
    path.close();
    paint.setColor(Color.BLACK);
    paint.setMaskFilter(null);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(borderWidth * 86, borderHeight * 85);
    path.lineTo(borderWidth * 99, borderHeight * 85);
    path.lineTo(borderWidth * 99, borderHeight * 101.8f);
    path.lineTo(borderWidth * 86, borderHeight * 101.8f);
    path.close();

    ColorPaintUtils.applyHexColor(new StringBuilder("#"), themeColor, paint);
    paint.setMaskFilter(blurMaskFilter);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(borderWidth * 86, borderHeight * 85);
    path.lineTo(borderWidth * 99, borderHeight * 85);
    path.lineTo(borderWidth * 99, borderHeight * 100.8f);
    path.lineTo(borderWidth * 86, borderHeight * 100.8f);
    path.close();
    paint.setColor(Color.BLACK);
    paint.setMaskFilter(null);
    canvas.drawPath(path, paint);
  }

  /**
   * Draws each label on a two-point horizontal path from its key's left edge to its right edge at
   * a fixed baseline. With Align.CENTER, drawTextOnPath puts the text at the path's midpoint. For
   * example, "1" on 1 to 9 units is centred at 5, the middle of the key drawn from 1 to 9.
   */
  private void getKeys(Canvas canvas) {

    textPaint.setStyle(Paint.Style.FILL);
    // Size is set from height with arguments 10 and 100. It switches to 6 before the multi-letter
    // labels and back to 10 after them, so the order of these calls decides each label's size.
    TextSizer.setScaledTextSize(height, 10, 100, textPaint);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);

    path.reset();
    path.moveTo(borderWidth * 1, borderHeight * 13);
    path.lineTo(borderWidth * 9, borderHeight * 13);

    // Baselines sit at 13, 34, 55, 76 and 97 units, each inside the black face of its row: 1–17,
    // 22–38, 43–59, 64–80 and 85–100.8.
    canvas.drawTextOnPath("1", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 11, borderHeight * 13);
    path.lineTo(borderWidth * 19, borderHeight * 13);

    canvas.drawTextOnPath("2", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 21, borderHeight * 13);
    path.lineTo(borderWidth * 29, borderHeight * 13);

    canvas.drawTextOnPath("3", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 31, borderHeight * 13);
    path.lineTo(borderWidth * 39, borderHeight * 13);

    canvas.drawTextOnPath("4", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 41, borderHeight * 13);
    path.lineTo(borderWidth * 49, borderHeight * 13);

    canvas.drawTextOnPath("5", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 51, borderHeight * 13);
    path.lineTo(borderWidth * 59, borderHeight * 13);

    canvas.drawTextOnPath("6", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 61, borderHeight * 13);
    path.lineTo(borderWidth * 69, borderHeight * 13);

    canvas.drawTextOnPath("7", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 71, borderHeight * 13);
    path.lineTo(borderWidth * 79, borderHeight * 13);

    canvas.drawTextOnPath("8", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 81, borderHeight * 13);
    path.lineTo(borderWidth * 89, borderHeight * 13);

    canvas.drawTextOnPath("9", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 91, borderHeight * 13);
    path.lineTo(borderWidth * 99, borderHeight * 13);

    canvas.drawTextOnPath("0", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 1, borderHeight * 34);
    path.lineTo(borderWidth * 9, borderHeight * 34);

    canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 11, borderHeight * 34);
    path.lineTo(borderWidth * 19, borderHeight * 34);

    canvas.drawTextOnPath("W", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 21, borderHeight * 34);
    path.lineTo(borderWidth * 29, borderHeight * 34);

    canvas.drawTextOnPath("E", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 31, borderHeight * 34);
    path.lineTo(borderWidth * 39, borderHeight * 34);

    canvas.drawTextOnPath("R", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 41, borderHeight * 34);
    path.lineTo(borderWidth * 49, borderHeight * 34);

    canvas.drawTextOnPath("T", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 51, borderHeight * 34);
    path.lineTo(borderWidth * 59, borderHeight * 34);

    canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 61, borderHeight * 34);
    path.lineTo(borderWidth * 69, borderHeight * 34);

    canvas.drawTextOnPath("U", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 71, borderHeight * 34);
    path.lineTo(borderWidth * 79, borderHeight * 34);

    canvas.drawTextOnPath("I", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 81, borderHeight * 34);
    path.lineTo(borderWidth * 89, borderHeight * 34);

    canvas.drawTextOnPath("O", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 91, borderHeight * 34);
    path.lineTo(borderWidth * 99, borderHeight * 34);

    canvas.drawTextOnPath("P", path, 0, 0, textPaint);

    path.reset();
    // Third-row labels start at 6 units to match the inset keys drawn with j = 6 to 86.
    path.moveTo(borderWidth * 6, borderHeight * 55);
    path.lineTo(borderWidth * 14, borderHeight * 55);

    canvas.drawTextOnPath("A", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 16, borderHeight * 55);
    path.lineTo(borderWidth * 24, borderHeight * 55);

    canvas.drawTextOnPath("S", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 26, borderHeight * 55);
    path.lineTo(borderWidth * 34, borderHeight * 55);

    canvas.drawTextOnPath("D", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 36, borderHeight * 55);
    path.lineTo(borderWidth * 44, borderHeight * 55);

    canvas.drawTextOnPath("F", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 46, borderHeight * 55);
    path.lineTo(borderWidth * 54, borderHeight * 55);

    canvas.drawTextOnPath("G", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 56, borderHeight * 55);
    path.lineTo(borderWidth * 64, borderHeight * 55);

    canvas.drawTextOnPath("H", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 66, borderHeight * 55);
    path.lineTo(borderWidth * 74, borderHeight * 55);

    canvas.drawTextOnPath("J", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 76, borderHeight * 55);
    path.lineTo(borderWidth * 84, borderHeight * 55);

    canvas.drawTextOnPath("K", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 86, borderHeight * 55);
    path.lineTo(borderWidth * 94, borderHeight * 55);

    canvas.drawTextOnPath("L", path, 0, 0, textPaint);

    // Smaller size for the 13-unit-wide fourth-row end keys.
    TextSizer.setScaledTextSize(height, 6, 100, textPaint);
    path.reset();
    path.moveTo(borderWidth * 1, borderHeight * 76);
    path.lineTo(borderWidth * 14, borderHeight * 76);

    canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 86, borderHeight * 76);
    path.lineTo(borderWidth * 99, borderHeight * 76);

    canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

    // Back to the letter size before Z through M; leaving this out would draw them at the small
    // size.
    TextSizer.setScaledTextSize(height, 10, 100, textPaint);
    path.reset();
    path.moveTo(borderWidth * 16, borderHeight * 76);
    path.lineTo(borderWidth * 24, borderHeight * 76);

    canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 26, borderHeight * 76);
    path.lineTo(borderWidth * 34, borderHeight * 76);

    canvas.drawTextOnPath("X", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 36, borderHeight * 76);
    path.lineTo(borderWidth * 44, borderHeight * 76);

    canvas.drawTextOnPath("C", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 46, borderHeight * 76);
    path.lineTo(borderWidth * 54, borderHeight * 76);

    canvas.drawTextOnPath("V", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 56, borderHeight * 76);
    path.lineTo(borderWidth * 64, borderHeight * 76);

    canvas.drawTextOnPath("B", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 66, borderHeight * 76);
    path.lineTo(borderWidth * 74, borderHeight * 76);

    canvas.drawTextOnPath("N", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 76, borderHeight * 76);
    path.lineTo(borderWidth * 84, borderHeight * 76);

    canvas.drawTextOnPath("M", path, 0, 0, textPaint);

    // Smaller size again for the three word labels of the bottom row, including the 38-unit middle
    // key.
    TextSizer.setScaledTextSize(height, 6, 100, textPaint);
    path.reset();
    path.moveTo(borderWidth * 1, borderHeight * 97);
    path.lineTo(borderWidth * 14, borderHeight * 97);

    canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 36, borderHeight * 97);
    path.lineTo(borderWidth * 74, borderHeight * 97);

    canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 86, borderHeight * 97);
    path.lineTo(borderWidth * 99, borderHeight * 97);

    canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

    // Letter size restored for the three single-character bottom keys.
    TextSizer.setScaledTextSize(height, 10, 100, textPaint);
    path.reset();
    path.moveTo(borderWidth * 16, borderHeight * 97);
    path.lineTo(borderWidth * 24, borderHeight * 97);

    canvas.drawTextOnPath("#", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 26, borderHeight * 97);
    path.lineTo(borderWidth * 34, borderHeight * 97);

    canvas.drawTextOnPath(",", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 76, borderHeight * 97);
    path.lineTo(borderWidth * 84, borderHeight * 97);

    canvas.drawTextOnPath(".", path, 0, 0, textPaint);
  }

  /**
   * Any level change asks for a redraw. Returning true reports that the appearance may have
   * changed, even though draw never reads the level.
   */
  @Override
  public boolean onLevelChange(int level) {

    invalidateSelf();

    return true;
  }

  /**
   * The only way to enable labels. Unlike the other constructor, it builds paintFill through
   * PaintFactory from _paintBlur, though draw replaces paintFill before using it.
   */
  public CustomKeyboard14(boolean isLoad) {
    isLoadStaticData = isLoad;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();

    cornerPathEffect = new CornerPathEffect(15);

    blurMaskFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);

    _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
    _paintBlur.setColor(Color.parseColor(colors[0]));
    // _paintBlur has no explicit style here; Paint's default style is FILL, the same as the other
    // constructor sets.
    paintFill = PaintFactory.createPaint(_paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
    path = new Path();
  }

  /**
   * Order: background, grid, circles, polygons, keys, then labels, each layer painting over the
   * one before. The unit fields must be computed first because drawKeyDesign and getKeys read
   * them.
   */
  @Override
  public void draw(Canvas canvas) {
    // Covers the whole canvas, which fits getOpacity reporting an opaque drawable.
    canvas.drawColor(Color.BLACK);

    Rect rect = getBounds();

    width = rect.width();

    height = rect.height();

    borderWidth = width / 100;

    // Dividing by 102 rather than 100 leaves room for the bottom row reaching 101.8 units. With
    // height 612, one unit is 6 px and that row ends at 610.8 px.
    borderHeight = height / 102;

    paint.setStrokeWidth(borderWidth / 10);
    // Clears the corner effect and mask state that drawKeyDesign leaves on the shared paint from
    // the previous frame.
    paint.setPathEffect(null);
    paint.setColor(Color.parseColor(colors[0]));

    // A new paint is made on every frame from the current paint, with a STROKE style argument,
    // then given the circle colour from colors[1].
    paintFill = PaintFactory.createPaint(paint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
    paintFill.setMaskFilter(null);
    paintFill.setColor(Color.parseColor(colors[1]));

    // draw grid lines

    float d = borderWidth;

    path.reset();

    // 40 horizontal lines at y = 0 to 39 units of borderWidth. With width 1080 the last is at
    // 421.2 px, so the grid covers only the upper part of tall bounds.
    for (int i = 0; i < 40; i++) {
      path.reset();
      path.moveTo(0, i * d);
      path.lineTo(width, i * d);
      canvas.drawPath(path, paint);
    }

    // 60 vertical lines at x = 0 to 59 units, reaching 59 percent of the width; each runs the full
    // height.
    for (int i = 0; i < 60; i++) {
      path.reset();
      path.moveTo(i * d, 0);
      path.lineTo(i * d, height);
      canvas.drawPath(path, paint);
    }

    // Each circle pair shares a centre: a filled inner circle of radius borderWidth/4 from
    // _paintBlur, then one of radius borderWidth/2 from paintFill. Both coordinates are multiples
    // of borderWidth, so the layout scales with width only.
    canvas.drawCircle(7 * borderWidth, 10 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(7 * borderWidth, 10 * borderWidth, borderWidth / 2, paintFill);

    canvas.drawCircle(5 * borderWidth, 20 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(5 * borderWidth, 20 * borderWidth, borderWidth / 2, paintFill);

    canvas.drawCircle(20 * borderWidth, 3 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(20 * borderWidth, 3 * borderWidth, borderWidth / 2, paintFill);

    canvas.drawCircle(32 * borderWidth, 13 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(32 * borderWidth, 13 * borderWidth, borderWidth / 2, paintFill);

    canvas.drawCircle(39 * borderWidth, 29 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(39 * borderWidth, 29 * borderWidth, borderWidth / 2, paintFill);

    canvas.drawCircle(24 * borderWidth, 17 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(24 * borderWidth, 17 * borderWidth, borderWidth / 2, paintFill);

    canvas.drawCircle(14 * borderWidth, 25 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(14 * borderWidth, 25 * borderWidth, borderWidth / 2, paintFill);

    canvas.drawCircle(37 * borderWidth, 11 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(37 * borderWidth, 11 * borderWidth, borderWidth / 2, paintFill);

    canvas.drawCircle(42 * borderWidth, 22 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(42 * borderWidth, 22 * borderWidth, borderWidth / 2, paintFill);

    canvas.drawCircle(48 * borderWidth, 15 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(48 * borderWidth, 15 * borderWidth, borderWidth / 2, paintFill);

    // The last pair is larger, with radii borderWidth/2 and 3/4 of borderWidth.
    canvas.drawCircle(19 * borderWidth, 15 * borderWidth, borderWidth / 2, _paintBlur);
    canvas.drawCircle(19 * borderWidth, 15 * borderWidth, borderWidth * 3 / 4, paintFill);

    paint.setStrokeWidth(borderWidth / 6);

    // This local PolygonPath hides the path field within the rest of draw, and each build call
    // changes the shape its path holds. Paint gets its colour through ColorPainter.applyColor with
    // a "#35" builder and themeColor.
    PolygonPath path = ColorPainter.applyColor(new StringBuilder("#35"), themeColor, paint);
    // Each build takes a centre, 5 units and 6 as arguments, and the result is drawn right away,
    // before the next build changes it.
    path.build(14 * borderWidth, 15 * borderWidth, 5 * borderWidth, 6);
    canvas.drawPath(path.path, paint);
    path.build(22 * borderWidth, 20 * borderWidth, 5 * borderWidth, 6);
    canvas.drawPath(path.path, paint);
    path.build(14 * borderWidth, 25 * borderWidth, 5 * borderWidth, 6);
    canvas.drawPath(path.path, paint);
    path.build(22 * borderWidth, 10 * borderWidth, 5 * borderWidth, 6);
    canvas.drawPath(path.path, paint);

    // The keys are drawn after the background layers so they cover them; this also leaves paint
    // with a corner effect that the next draw clears.
    drawKeyDesign(canvas);

    if (isLoadStaticData) {
      getKeys(canvas);
    }
  }

  /**
   * Alpha is ignored; the drawable always draws with the colours it sets itself.
   */
  @Override
  public void setAlpha(int alpha) {}

  /**
   * Colour filters are ignored as well; nothing is applied to paint.
   */
  @Override
  public void setColorFilter(ColorFilter colorFilter) {}

  @Override
  public int getOpacity() {
    // -1 is PixelFormat.OPAQUE, matching the full black fill at the start of draw.
    return -1;
  }
}
