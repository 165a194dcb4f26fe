/*
 * Paints a keyboard-styled image as an Android Drawable: a black background, a thin grid,
 * dot-and-ring accents, four outlines from the PolygonPath that ColorPainter.applyColor returns,
 * rows of gradient-filled key shapes, and, when enabled, key labels. draw does all the drawing. It
 * recomputes borderWidth and borderHeight from the bounds on every call, then calls drawKeyDesign
 * and, if isLoadStaticData is set, getKeys; both depend on those units already being set.
 * Positions use a 100 by 102 unit space where x is measured in borderWidth and y in borderHeight,
 * so the layout stretches with the bounds. The static colors and themeColor are shared by all
 * instances and change only through setColor. paint, paint2, textPaint and path are reused, and
 * their settings carry over from one step to the next, so the order of the steps matters.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import shapes.PolygonPath;
import app.color.ConcatTwo;

/**
 * Nothing about the layout is cached between calls; each draw derives every position from the
 * current bounds, so a resize needs only a redraw.
 */
public class CustomKeyboard29 extends Drawable {
  /**
   * Shared by every instance: entry 0 colors the grid lines and the small dots, and entry 1 colors
   * the rings around them. Both are ARGB hex strings given to Color.parseColor, so a value that
   * does not parse makes the constructor or draw throw IllegalArgumentException.
   */
  private static String colors[] = {"#26ff0000", "#4DFFFFFF"};
  /**
   * Stored without a leading '#', because it is always passed together with a prefix: "#25" in
   * setColor and "#35" in draw.
   */
  private static String themeColor = "00ff00";
  private final Paint paint;
  private final Paint paint2;
  private final TextPaint textPaint;
  private final Paint _paintBlur;
  private final CornerPathEffect cornerPathEffect;
  private float width;
  private float height;
  /**
   * Recomputed at the start of each draw: borderWidth is one hundredth of the width and
   * borderHeight one 102nd of the height.
   */
  private float borderWidth;
  private float borderHeight;
  /**
   * Replaced for every key, since each gradient's start and end y depend on the row being drawn.
   */
  private LinearGradient linearGradient;
  /**
   * Reused for every key in drawKeyDesign; each build call comes just before the two drawPath
   * calls that read its path field.
   */
  private final PolygonPath drawMyShape;
  private Path path;
  private Paint paintFill;
  /**
   * Set only by the second constructor; the no-argument constructor leaves it false, so that
   * instance draws key shapes without labels.
   */
  private boolean isLoadStaticData;

  /**
   * Changes the theme for all instances. draw re-reads colors and themeColor on every call, so the
   * next redraw uses the new values. _paintBlur's color, however, is parsed once in the
   * constructor, so instances built before this call keep their old dot color. Example:
   * setColor("0000ff") sets colors[0] to ConcatTwo.concat("#25", "0000ff").
   */
  public static void setColor(String color) {
    themeColor = color;
    colors = new String[] {ConcatTwo.concat("#25", themeColor), "#4DFFFFFF"};
  }
  /**
   * Creates every paint with anti-aliasing and fixes the dot color from colors[0] as it stands at
   * construction time.
   */
  public CustomKeyboard29() {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();

    _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
    _paintBlur.setColor(Color.parseColor(colors[0]));
    _paintBlur.setStyle(Paint.Style.FILL);

    drawMyShape = new PolygonPath();
    // The corner radius is 10 pixels and is not scaled by the bounds, so the rounding looks
    // relatively larger on small drawables.
    cornerPathEffect = new CornerPathEffect(10);
    paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
  }

  /**
   * Same setup as the no-argument constructor, plus the flag that decides whether draw also calls
   * getKeys.
   */
  public CustomKeyboard29(boolean isLoadStaticData) {
    super();

    this.isLoadStaticData = isLoadStaticData;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
    cornerPathEffect = new CornerPathEffect(10);

    _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
    _paintBlur.setColor(Color.parseColor(colors[0]));
    _paintBlur.setStyle(Paint.Style.FILL);

    drawMyShape = new PolygonPath();

    paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
  }

  @Override
  public void draw(final Canvas canvas) {
    // drawColor fills the whole clip, not just the bounds, so the result is fully opaque, which
    // matches getOpacity.
    canvas.drawColor(Color.BLACK);
    Rect bounds = getBounds();
    width = bounds.width();
    height = bounds.height();
    // Example: bounds of 1080 by 408 give borderWidth 10.8 and borderHeight 4, so a key centered
    // at x unit 5 sits at 54 pixels.
    borderWidth = width / 100f;
    borderHeight = height / 102f;

    paint.setStrokeWidth(borderWidth / 10f);
    // Clears the corner effect that drawKeyDesign leaves on paint at its end; color and stroke
    // width are reset as well, because the previous frame left paint white and four times thicker.
    paint.setPathEffect(null);
    paint.setColor(Color.parseColor(colors[0]));

    // paintFill is replaced on each draw by the object PaintFactory returns from paint, and is
    // then given colors[1]; the rings below use it.
    paintFill = PaintFactory.createPaint(paint, Paint.Style.STROKE, 1);
    paintFill.setMaskFilter(null);
    paintFill.setColor(Color.parseColor(colors[1]));

    // background grid
    float unit = borderWidth;
    path.reset();
    // Lines step by unit, which comes from the width on both axes. With borderWidth 10.8, the 40
    // horizontal lines run from y 0 to 421.2, and the 60 vertical lines below run from x 0 to
    // 637.2.
    for (int i = 0; i < 40; i++) {
      path.reset();
      path.moveTo(0, i * unit);
      path.lineTo(width, i * unit);
      canvas.drawPath(path, paint);
    }
    for (int i = 0; i < 60; i++) {
      path.reset();
      path.moveTo(i * unit, 0);
      path.lineTo(i * unit, height);
      canvas.drawPath(path, paint);
    }

    // Each accent is a dot of radius borderWidth/4 drawn with _paintBlur, followed by a ring of
    // radius borderWidth/2 drawn with paintFill at the same point; both coordinates are in width
    // units.
    canvas.drawCircle(7 * unit, 10 * unit, borderWidth / 4f, _paintBlur);
    canvas.drawCircle(7 * unit, 10 * unit, borderWidth / 2f, paintFill);
    canvas.drawCircle(5 * unit, 20 * unit, borderWidth / 4f, _paintBlur);
    canvas.drawCircle(5 * unit, 20 * unit, borderWidth / 2f, paintFill);
    canvas.drawCircle(20 * unit, 3 * unit, borderWidth / 4f, _paintBlur);
    canvas.drawCircle(20 * unit, 3 * unit, borderWidth / 2f, paintFill);
    canvas.drawCircle(32 * unit, 13 * unit, borderWidth / 4f, _paintBlur);
    canvas.drawCircle(32 * unit, 13 * unit, borderWidth / 2f, paintFill);
    canvas.drawCircle(39 * unit, 29 * unit, borderWidth / 4f, _paintBlur);
    canvas.drawCircle(39 * unit, 29 * unit, borderWidth / 2f, paintFill);
    canvas.drawCircle(24 * unit, 17 * unit, borderWidth / 4f, _paintBlur);
    canvas.drawCircle(24 * unit, 17 * unit, borderWidth / 2f, paintFill);
    canvas.drawCircle(14 * unit, 25 * unit, borderWidth / 4f, _paintBlur);
    canvas.drawCircle(14 * unit, 25 * unit, borderWidth / 2f, paintFill);
    canvas.drawCircle(37 * unit, 11 * unit, borderWidth / 4f, _paintBlur);
    canvas.drawCircle(37 * unit, 11 * unit, borderWidth / 2f, paintFill);
    canvas.drawCircle(42 * unit, 22 * unit, borderWidth / 4f, _paintBlur);
    canvas.drawCircle(42 * unit, 22 * unit, borderWidth / 2f, paintFill);
    canvas.drawCircle(48 * unit, 15 * unit, borderWidth / 4f, _paintBlur);
    canvas.drawCircle(48 * unit, 15 * unit, borderWidth / 2f, paintFill);
    // This last accent is larger, with radii of half and three quarters of borderWidth.
    canvas.drawCircle(19 * unit, 15 * unit, borderWidth / 2f, _paintBlur);
    canvas.drawCircle(19 * unit, 15 * unit, borderWidth * 3 / 4f, paintFill);

    // Thinner than the borderWidth/4 outline used by drawKeyDesign, but thicker than the grid's
    // borderWidth/10.
    paint.setStrokeWidth(borderWidth / 6f);

    // large hexagon outlines tinted with the theme color
    PolygonPath shape =
        ColorPainter.applyColor(new StringBuilder("#35"), themeColor, paint);
    // The returned PolygonPath is rebuilt at four centers with size 5 units and 6 as the last
    // argument, and each result is drawn with paint before the next build.
    shape.build(14 * unit, 15 * unit, 5 * unit, 6);
    canvas.drawPath(shape.path, paint);
    shape.build(22 * unit, 20 * unit, 5 * unit, 6);
    canvas.drawPath(shape.path, paint);
    shape.build(14 * unit, 25 * unit, 5 * unit, 6);
    canvas.drawPath(shape.path, paint);
    shape.build(22 * unit, 10 * unit, 5 * unit, 6);
    canvas.drawPath(shape.path, paint);

    // drawKeyDesign changes paint's width, color and style, so it must run after the drawing
    // above; getKeys relies on the same borderWidth and borderHeight set at the top of this
    // method.
    drawKeyDesign(canvas);
    if (isLoadStaticData) {
      getKeys(canvas);
    }
  }

  /**
   * Draws every key background: each key is filled by paint2 carrying a new vertical gradient,
   * then outlined in white by paint. Keys from drawMyShape.build take x, y, a size and 6. Wide
   * keys are rectangles in path, drawn with cornerPathEffect, which is cleared again before the
   * next build so only the rectangles get rounded corners.
   */
  private void drawKeyDesign(final Canvas canvas) {
    paint.setStrokeWidth(borderWidth / 4f);
    paint.setStyle(Paint.Style.STROKE);
    paint.setPathEffect(null);
    paint.setColor(Color.parseColor("#FFFFFF"));

    paint2.setPathEffect(null);
    paint2.setStyle(Paint.Style.FILL);
    paint2.setColor(Color.WHITE);
    // i runs 1, 11, ..., 91, giving ten keys centered at x units 5 to 95 with center y 9.5. The
    // size is 8 height units, so the key size does not follow the bounds' width.
    for (int i = 1; i <= 100; i += 10) {
      drawMyShape.build(
          borderWidth * (i + 4), 19 * borderHeight / 2, 8 * borderHeight, 6);
      // The gradient spans y units 1 to 18. With stops at 0.5 and 0.7 and CLAMP, the fill is black
      // down to the midpoint, blends to gray by 70 percent, and stays gray below that.
      linearGradient =
          new LinearGradient(borderWidth * (i + 4), borderHeight,
              borderWidth * (i + 4), 18 * borderHeight,
              new int[] {Color.parseColor("#000000"), Color.GRAY},
              new float[] {0.5f, 0.7f}, Shader.TileMode.CLAMP);
      paint2.setShader(linearGradient);
      canvas.drawPath(drawMyShape.path, paint2);
      canvas.drawPath(drawMyShape.path, paint);
    }
    // Second row: the same ten x positions, center y 30.5 units, gradient from 22 to 39.
    for (int i = 1; i <= 100; i += 10) {
      drawMyShape.build(
          borderWidth * (i + 4), 61 * borderHeight / 2, 8 * borderHeight, 6);
      linearGradient =
          new LinearGradient(borderWidth * (i + 4), 22 * borderHeight,
              borderWidth * (i + 4), 39 * borderHeight,
              new int[] {Color.parseColor("#000000"), Color.GRAY},
              new float[] {0.5f, 0.7f}, Shader.TileMode.CLAMP);
      paint2.setShader(linearGradient);
      canvas.drawPath(drawMyShape.path, paint2);
      canvas.drawPath(drawMyShape.path, paint);
    }
    // The third row starts at i = 6, so nine keys sit at x units 10 to 90, offset by half a key
    // from the rows above; center y 51.5, gradient from 43 to 60.
    for (int i = 6; i <= 90; i += 10) {
      drawMyShape.build(
          borderWidth * (i + 4), 103 * borderHeight / 2, 8 * borderHeight, 6);
      linearGradient =
          new LinearGradient(borderWidth * (i + 4), 43 * borderHeight,
              borderWidth * (i + 4), 60 * borderHeight,
              new int[] {Color.parseColor("#000000"), Color.GRAY},
              new float[] {0.5f, 0.7f}, Shader.TileMode.CLAMP);
      paint2.setShader(linearGradient);
      canvas.drawPath(drawMyShape.path, paint2);
      canvas.drawPath(drawMyShape.path, paint);
    }

    path.reset();

    // Left wide key of the fourth row, from x unit 1 to 14 and from y unit 64 to 81.
    path.moveTo(borderWidth, 64 * borderHeight);
    path.lineTo(14 * borderWidth, borderHeight * 64);
    path.lineTo(14 * borderWidth, 81 * borderHeight);
    path.lineTo(borderWidth, borderHeight * 81);
    path.close();

    // Rounding is turned on only around rectangle drawing and cleared right after, so the keys
    // drawn next keep sharp corners.
    paint.setPathEffect(cornerPathEffect);
    paint2.setPathEffect(cornerPathEffect);

    // The gradient x is the rectangle's center at 7.5 units; the end color #80ffffff is
    // half-transparent white rather than gray.
    linearGradient = new LinearGradient(15 * borderWidth / 2, 64 * borderHeight,
        15 * borderWidth / 2, borderHeight * 81,
        new int[] {Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
        new float[] {0.5f, 0.7f}, Shader.TileMode.CLAMP);
    paint2.setShader(linearGradient);
    canvas.drawPath(path, paint2);
    canvas.drawPath(path, paint);

    paint.setPathEffect(null);
    paint2.setPathEffect(null);

    // i runs 16 to 76, giving seven keys at x units 20 to 80 between the two wide keys, with
    // center y 72.5.
    for (int i = 16; i <= 85; i += 10) {
      drawMyShape.build(
          borderWidth * (i + 4), 145 * borderHeight / 2, 8 * borderHeight, 6);
      linearGradient =
          new LinearGradient(borderWidth * (i + 4), 64 * borderHeight,
              borderWidth * (i + 4), borderHeight * 81,
              new int[] {Color.parseColor("#000000"), Color.GRAY},
              new float[] {0.5f, 0.7f}, Shader.TileMode.CLAMP);
      paint2.setShader(linearGradient);
      canvas.drawPath(drawMyShape.path, paint2);
      canvas.drawPath(drawMyShape.path, paint);
    }

    path.reset();

    // Right wide key, x units 86 to 99, mirroring the left one; 185/2 = 92.5 is its center.
    path.moveTo(86 * borderWidth, 64 * borderHeight);
    path.lineTo(99 * borderWidth, borderHeight * 64);
    path.lineTo(99 * borderWidth, 81 * borderHeight);
    path.lineTo(86 * borderWidth, borderHeight * 81);
    path.close();

    linearGradient =
        new LinearGradient(185 * borderWidth / 2, 64 * borderHeight,
            185 * borderWidth / 2, borderHeight * 81,
            new int[] {Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
            new float[] {0.5f, 0.7f}, Shader.TileMode.CLAMP);
    paint2.setShader(linearGradient);
    paint2.setPathEffect(cornerPathEffect);
    paint.setPathEffect(cornerPathEffect);

    canvas.drawPath(path, paint2);
    canvas.drawPath(path, paint);

    path.reset();

    // The bottom row runs from y unit 85 to 101.8, just inside the 102-unit height.
    path.moveTo(borderWidth, 85 * borderHeight);
    path.lineTo(14 * borderWidth, borderHeight * 85);
    path.lineTo(14 * borderWidth, 101.8f * borderHeight);
    path.lineTo(borderWidth, borderHeight * 101.8f);
    path.close();

    linearGradient = new LinearGradient(15 * borderWidth / 2, 85 * borderHeight,
        15 * borderWidth / 2, borderHeight * 101.8f,
        new int[] {Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
        new float[] {0.5f, 0.7f}, Shader.TileMode.CLAMP);
    paint2.setShader(linearGradient);
    canvas.drawPath(path, paint2);
    canvas.drawPath(path, paint);

    paint2.setPathEffect(null);
    paint.setPathEffect(null);

    // 186.8/2 = 93.4 is the bottom row's vertical center. The keys here sit at x units 20 and 30,
    // and their gradients end in half-transparent white like the wide keys.
    drawMyShape.build(20 * borderWidth, 186.8f * borderHeight / 2,
        8 * borderHeight, 6);
    linearGradient =
        new LinearGradient(40 * borderWidth / 2, 85 * borderHeight,
            40 * borderWidth / 2, borderHeight * 101.8f,
            new int[] {Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
            new float[] {0.5f, 0.7f}, Shader.TileMode.CLAMP);
    paint2.setShader(linearGradient);
    canvas.drawPath(drawMyShape.path, paint2);
    canvas.drawPath(drawMyShape.path, paint);

    drawMyShape.build(30 * borderWidth, 186.8f * borderHeight / 2,
        8 * borderHeight, 6);
    linearGradient =
        new LinearGradient(60 * borderWidth / 2, 85 * borderHeight,
            60 * borderWidth / 2, borderHeight * 101.8f,
            new int[] {Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
            new float[] {0.5f, 0.7f}, Shader.TileMode.CLAMP);
    paint2.setShader(linearGradient);
    canvas.drawPath(drawMyShape.path, paint2);
    canvas.drawPath(drawMyShape.path, paint);

    path.reset();

    // The widest key, x units 36 to 74, with center 55 (110/2).
    path.moveTo(36 * borderWidth, 85 * borderHeight);
    path.lineTo(74 * borderWidth, borderHeight * 85);
    path.lineTo(74 * borderWidth, 101.8f * borderHeight);
    path.lineTo(36 * borderWidth, borderHeight * 101.8f);
    path.close();

    paint.setPathEffect(cornerPathEffect);
    paint2.setPathEffect(cornerPathEffect);

    linearGradient =
        new LinearGradient(110 * borderWidth / 2, 85 * borderHeight,
            110 * borderWidth / 2, borderHeight * 101.8f,
            new int[] {Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
            new float[] {0.5f, 0.7f}, Shader.TileMode.CLAMP);
    paint2.setShader(linearGradient);
    canvas.drawPath(path, paint2);
    canvas.drawPath(path, paint);

    paint.setPathEffect(null);
    paint2.setPathEffect(null);

    // A single key at x unit 80, between the wide middle key and the right key.
    drawMyShape.build(80 * borderWidth, 186.8f * borderHeight / 2,
        8 * borderHeight, 6);
    linearGradient =
        new LinearGradient(160 * borderWidth / 2, 85 * borderHeight,
            160 * borderWidth / 2, borderHeight * 101.8f,
            new int[] {Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
            new float[] {0.5f, 0.7f}, Shader.TileMode.CLAMP);
    paint2.setShader(linearGradient);
    canvas.drawPath(drawMyShape.path, paint2);
    canvas.drawPath(drawMyShape.path, paint);

    path.reset();

    path.moveTo(86 * borderWidth, 85 * borderHeight);
    path.lineTo(99 * borderWidth, borderHeight * 85);
    path.lineTo(99 * borderWidth, 101.8f * borderHeight);
    path.lineTo(86 * borderWidth, borderHeight * 101.8f);
    path.close();

    // This corner effect is still set when the method returns. draw clears it on paint in the next
    // frame, and drawKeyDesign clears it on paint2 before its first row.
    paint.setPathEffect(cornerPathEffect);
    paint2.setPathEffect(cornerPathEffect);

    linearGradient =
        new LinearGradient(185 * borderWidth / 2, 85 * borderHeight,
            185 * borderWidth / 2, borderHeight * 101.8f,
            new int[] {Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
            new float[] {0.5f, 0.7f}, Shader.TileMode.CLAMP);
    paint2.setShader(linearGradient);
    canvas.drawPath(path, paint2);
    canvas.drawPath(path, paint);
  }

  /**
   * Draws each label with drawTextOnPath along a horizontal segment. With center alignment and
   * zero offsets, the text is centered on the segment's midpoint and uses the segment as its
   * baseline. Each segment matches its key's span: for example "1" uses x units 1 to 9, midpoint
   * 5, the same center as the first top-row key, at baseline y 13 against the key's center of 9.5.
   */
  private void getKeys(final Canvas canvas) {
    textPaint.setStyle(Paint.Style.FILL);
    // textPaint is shared, so each label group sets the size first. The calls with 6 shrink the
    // text for multi-letter labels, and the calls with 10 restore it before single characters.
    TextSizer.setScaledTextSize(height, 10, 100, textPaint);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);

    path.reset();
    path.moveTo(borderWidth, 13 * borderHeight);
    path.lineTo(9 * borderWidth, borderHeight * 13);
    canvas.drawTextOnPath("1", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(11 * borderWidth, 13 * borderHeight);
    path.lineTo(19 * borderWidth, borderHeight * 13);
    canvas.drawTextOnPath("2", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(21 * borderWidth, 13 * borderHeight);
    path.lineTo(29 * borderWidth, borderHeight * 13);
    canvas.drawTextOnPath("3", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(31 * borderWidth, 13 * borderHeight);
    path.lineTo(39 * borderWidth, borderHeight * 13);
    canvas.drawTextOnPath("4", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(41 * borderWidth, 13 * borderHeight);
    path.lineTo(49 * borderWidth, borderHeight * 13);
    canvas.drawTextOnPath("5", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(51 * borderWidth, 13 * borderHeight);
    path.lineTo(59 * borderWidth, borderHeight * 13);
    canvas.drawTextOnPath("6", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(61 * borderWidth, 13 * borderHeight);
    path.lineTo(69 * borderWidth, borderHeight * 13);
    canvas.drawTextOnPath("7", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(71 * borderWidth, 13 * borderHeight);
    path.lineTo(79 * borderWidth, borderHeight * 13);
    canvas.drawTextOnPath("8", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(81 * borderWidth, 13 * borderHeight);
    path.lineTo(89 * borderWidth, borderHeight * 13);
    canvas.drawTextOnPath("9", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(91 * borderWidth, 13 * borderHeight);
    path.lineTo(99 * borderWidth, borderHeight * 13);
    canvas.drawTextOnPath("0", path, 0, 0, textPaint);

    // Second-row labels use baseline y 34, below the key center of 30.5.
    path.reset();
    path.moveTo(borderWidth, 34 * borderHeight);
    path.lineTo(9 * borderWidth, borderHeight * 34);
    canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(11 * borderWidth, 34 * borderHeight);
    path.lineTo(19 * borderWidth, borderHeight * 34);
    canvas.drawTextOnPath("W", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(21 * borderWidth, 34 * borderHeight);
    path.lineTo(29 * borderWidth, borderHeight * 34);
    canvas.drawTextOnPath("E", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(31 * borderWidth, 34 * borderHeight);
    path.lineTo(39 * borderWidth, borderHeight * 34);
    canvas.drawTextOnPath("R", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(41 * borderWidth, 34 * borderHeight);
    path.lineTo(49 * borderWidth, borderHeight * 34);
    canvas.drawTextOnPath("T", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(51 * borderWidth, 34 * borderHeight);
    path.lineTo(59 * borderWidth, borderHeight * 34);
    canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(61 * borderWidth, 34 * borderHeight);
    path.lineTo(69 * borderWidth, borderHeight * 34);
    canvas.drawTextOnPath("U", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(71 * borderWidth, 34 * borderHeight);
    path.lineTo(79 * borderWidth, borderHeight * 34);
    canvas.drawTextOnPath("I", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(81 * borderWidth, 34 * borderHeight);
    path.lineTo(89 * borderWidth, borderHeight * 34);
    canvas.drawTextOnPath("O", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(91 * borderWidth, 34 * borderHeight);
    path.lineTo(99 * borderWidth, borderHeight * 34);
    canvas.drawTextOnPath("P", path, 0, 0, textPaint);

    path.reset();
    // The third row starts at x unit 6, matching the half-key offset of its keys; for example "A"
    // spans 6 to 14, center 10.
    path.moveTo(6 * borderWidth, 55 * borderHeight);
    path.lineTo(14 * borderWidth, borderHeight * 55);
    canvas.drawTextOnPath("A", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(16 * borderWidth, 55 * borderHeight);
    path.lineTo(24 * borderWidth, borderHeight * 55);
    canvas.drawTextOnPath("S", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(26 * borderWidth, 55 * borderHeight);
    path.lineTo(34 * borderWidth, borderHeight * 55);
    canvas.drawTextOnPath("D", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(36 * borderWidth, 55 * borderHeight);
    path.lineTo(44 * borderWidth, borderHeight * 55);
    canvas.drawTextOnPath("F", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(46 * borderWidth, 55 * borderHeight);
    path.lineTo(54 * borderWidth, borderHeight * 55);
    canvas.drawTextOnPath("G", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(56 * borderWidth, 55 * borderHeight);
    path.lineTo(64 * borderWidth, borderHeight * 55);
    canvas.drawTextOnPath("H", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(66 * borderWidth, 55 * borderHeight);
    path.lineTo(74 * borderWidth, borderHeight * 55);
    canvas.drawTextOnPath("J", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(76 * borderWidth, 55 * borderHeight);
    path.lineTo(84 * borderWidth, borderHeight * 55);
    canvas.drawTextOnPath("K", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(86 * borderWidth, 55 * borderHeight);
    path.lineTo(94 * borderWidth, borderHeight * 55);
    canvas.drawTextOnPath("L", path, 0, 0, textPaint);
    // smaller text for the wide labelled keys
    TextSizer.setScaledTextSize(height, 6, 100, textPaint);
    path.reset();
    // CAPS and DEL span the full width of the wide keys, 1 to 14 and 86 to 99, so their midpoints
    // 7.5 and 92.5 match the rectangles' centers.
    path.moveTo(borderWidth, 76 * borderHeight);
    path.lineTo(14 * borderWidth, borderHeight * 76);
    canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(86 * borderWidth, 76 * borderHeight);
    path.lineTo(99 * borderWidth, borderHeight * 76);
    canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

    TextSizer.setScaledTextSize(height, 10, 100, textPaint);
    path.reset();
    // Z to M span 16 to 84, with centers 20 to 80, matching the seven keys of the fourth row.
    path.moveTo(16 * borderWidth, 76 * borderHeight);
    path.lineTo(24 * borderWidth, borderHeight * 76);
    canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(26 * borderWidth, 76 * borderHeight);
    path.lineTo(34 * borderWidth, borderHeight * 76);
    canvas.drawTextOnPath("X", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(36 * borderWidth, 76 * borderHeight);
    path.lineTo(44 * borderWidth, borderHeight * 76);
    canvas.drawTextOnPath("C", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(46 * borderWidth, 76 * borderHeight);
    path.lineTo(54 * borderWidth, borderHeight * 76);
    canvas.drawTextOnPath("V", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(56 * borderWidth, 76 * borderHeight);
    path.lineTo(64 * borderWidth, borderHeight * 76);
    canvas.drawTextOnPath("B", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(66 * borderWidth, 76 * borderHeight);
    path.lineTo(74 * borderWidth, borderHeight * 76);
    canvas.drawTextOnPath("N", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(76 * borderWidth, 76 * borderHeight);
    path.lineTo(84 * borderWidth, borderHeight * 76);
    canvas.drawTextOnPath("M", path, 0, 0, textPaint);

    TextSizer.setScaledTextSize(height, 6, 100, textPaint);
    path.reset();
    // DONE, SPACE and ENTER center on 7.5, 55 and 92.5 units, the centers of the three bottom
    // rectangles.
    path.moveTo(borderWidth, 97 * borderHeight);
    path.lineTo(14 * borderWidth, borderHeight * 97);
    canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(36 * borderWidth, 97 * borderHeight);
    path.lineTo(74 * borderWidth, borderHeight * 97);
    canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(86 * borderWidth, 97 * borderHeight);
    path.lineTo(99 * borderWidth, borderHeight * 97);
    canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

    TextSizer.setScaledTextSize(height, 10, 100, textPaint);
    path.reset();
    // The single-character bottom labels center on 20, 30 and 80 units, over the bottom row's
    // three drawMyShape keys.
    path.moveTo(16 * borderWidth, 97 * borderHeight);
    path.lineTo(24 * borderWidth, borderHeight * 97);
    canvas.drawTextOnPath("#", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(26 * borderWidth, 97 * borderHeight);
    path.lineTo(34 * borderWidth, borderHeight * 97);
    canvas.drawTextOnPath(",", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(76 * borderWidth, 97 * borderHeight);
    path.lineTo(84 * borderWidth, borderHeight * 97);
    canvas.drawTextOnPath(".", path, 0, 0, textPaint);
  }

  @Override
  public boolean onLevelChange(int level) {
    // Any level change triggers a redraw, and returning true reports that the appearance may have
    // changed, even though draw never reads the level.
    invalidateSelf();
    return true;
  }

  @Override
  public int getOpacity() {
    // -1 is PixelFormat.OPAQUE, consistent with draw covering the canvas with black first.
    return -1;
  }

  @Override
  public void setAlpha(final int alpha) {
  }

  @Override
  public void setColorFilter(final ColorFilter colorFilter) {
  }
}
