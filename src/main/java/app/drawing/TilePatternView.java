/*
 * Draws a tile pattern in a chosen color pair over a black background, across two overlapping
 * grids of motifs, for a view that reports itself as animated. The constructor fixes the view size
 * and derives every length from unit, which is one hundredth of the width. It also picks the color
 * pair, either from a custom color or from the table that getPossibleColorList builds. onDraw
 * reuses one Path and two Paint objects for every shape and resets style, color, stroke width and
 * path effect before each use, so the order of those setter calls decides how each shape looks.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class TilePatternView extends BaseColorView {

  /**
   * pivot, angle and pointX are scratch state that onDraw overwrites at every vertex of the
   * corner-rounded quadrilaterals; their values between draws are just whatever the last vertex
   * left, and only pointY is kept local.
   */
  public float pivot;
  public double angle;
  public float pointX;
  /**
   * Element 1 is the fill color of the quadrilaterals and tabs; element 0 colors the blurred
   * outlines. Both are parsed with Color.parseColor during onDraw, so a malformed string throws
   * there and not in the constructor.
   */
  public final String[] colorPair;
  /**
   * Width and height come from the constructor arguments, not from layout measurement; height only
   * limits how many grid rows onDraw draws.
   */
  public final float width;
  public final float height;
  /**
   * Every length in the pattern is a multiple of unit, so the motif scales with the width alone;
   * for example a width of 1000 gives unit 10, and a height change only adds or removes rows.
   */
  public final float unit;
  /**
   * The blur radius is a fixed 5 and is not scaled by unit, so the glow looks relatively larger on
   * narrow views.
   */
  public final BlurMaskFilter blurFilter;
  /**
   * Used in turn for color fills and for black strokes; each use sets its own style, color, width
   * and path effect first.
   */
  public final Paint strokePaint;
  /**
   * Draws only translucent strokes in colorPair[0], blurred by blurFilter, on top of the black
   * strokes that strokePaint draws along the same geometry.
   */
  public final Paint outlinePaint;
  /**
   * Rounds path corners with a radius of two units; it is attached and removed per shape so that
   * the squares keep sharp corners.
   */
  public final CornerPathEffect cornerEffect;
  public final Path path;
  /**
   * Precomputed multiples of unit used as offsets from each tile center; with unit 10 they are
   * halfUnit 5, quarterUnit 2.5, threeHalfUnit 15, fourUnit 40, up to eighteenUnit 180.
   */
  public final float halfUnit;
  public final float threeHalfUnit;
  public final float fiveUnit;
  public final float sixUnit;
  public final float sevenUnit;
  public final float fourUnit;
  public final float nineUnit;
  public final float quarterUnit;
  public final float twelveUnit;
  public final float tenUnit;
  public final float fifteenUnit;
  public final float eighteenUnit;

  /**
   * x and y become the drawing width and height. A colorTableIndex of -1 together with a non-null
   * color selects a custom pair. Any other combination indexes the table, falling back to entry 0.
   */
  public TilePatternView(Context c, int x, int y, int colorTableIndex, String color) {
    super(c);
    // The custom branch joins the color argument to two different prefixes through
    // ConcatTwo.concat; the result must still be a string Color.parseColor accepts.
    if (colorTableIndex == -1 && color != null) {
      colorPair = new String[] { ConcatTwo.concat("#4D", color), ConcatTwo.concat("#33", color) };
    } else {
      // The table is rebuilt here by the overridden method; valid indexes are 0 to 19. For example
      // index 5 picks the pair from the sixth add call.
      List<String[]> colors = getPossibleColorList();
      if (colors != null && colorTableIndex >= 0 && colorTableIndex < colors.size()) {
        colorPair = colors.get(colorTableIndex);
      } else {
        // Reached for an out-of-range index and also for -1 with a null color, since -1 fails the
        // range check; both get the first pair.
        colorPair = colors.get(0);
      }
    }
    width = x;
    height = y;
    unit = width / 100f;
    blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    cornerEffect = new CornerPathEffect(2 * unit);
    path = new Path();
    halfUnit = unit / 2;
    threeHalfUnit = 3 * unit / 2;
    fiveUnit = 5 * unit;
    sixUnit = 6 * unit;
    sevenUnit = 7 * unit;
    fourUnit = 4f * unit;
    nineUnit = 9f * unit;
    quarterUnit = unit / 4f;
    twelveUnit = 12f * unit;
    tenUnit = 10f * unit;
    fifteenUnit = 15f * unit;
    eighteenUnit = 18f * unit;
  }

  /**
   * Returns a new list of 20 pairs on each call, so callers may modify it without affecting later
   * calls.
   */
  @Override
  public List<String[]> getPossibleColorList() {
    List<String[]> list = new LinkedList<>();
    list.add(new String[] { "#4D6e52ec", "#336e52ec" });
    list.add(new String[] { "#4DFF0000", "#33FF0000" });
    list.add(new String[] { "#4DFFCD02", "#33FFCD02" });
    list.add(new String[] { "#4D0BD318", "#330BD318" });
    list.add(new String[] { "#4D87CEFA", "#3387CEFA" });
    list.add(new String[] { "#33b3ffb3", "#4Db3ffb3" });
    list.add(new String[] { "#33C86EDF", "#4DC86EDF" });
    list.add(new String[] { "#4D808000", "#33808000" });
    list.add(new String[] { "#4DF0A30A", "#33F0A30A" });
    list.add(new String[] { "#4DA04000", "#33A04000" });
    list.add(new String[] { "#4DCCCCCC", "#33CCCCCC" });
    list.add(new String[] { "#4D76608A", "#3376608A" });
    list.add(new String[] { "#4D87794E", "#3387794E" });
    list.add(new String[] { "#4DD80073", "#33D80073" });
    list.add(new String[] { "#4D6D8764", "#336D8764" });
    list.add(new String[] { "#4D825A2C", "#33825A2C" });
    list.add(new String[] { "#4D4d79ff", "#334d79ff" });
    list.add(new String[] { "#4Dff6600", "#33ff6600" });
    list.add(new String[] { "#4D6A00FF", "#336A00FF" });
    list.add(new String[] { "#4D1BA1E2", "#331BA1E2" });
    return list;
  }

  /**
   * Always true; onDraw reads no time or frame state, so repeated draws of the same size and
   * colors give the same picture.
   */
  @Override public boolean isAnimated() {
    return true;
  }

  /**
   * Paints the whole canvas black, then draws two interleaved grids of motifs centered on (x, y).
   * Each motif has two rounded quadrilaterals, a square, four tabs and one or two blurred
   * outlines, all in the translucent pair colors.
   */
  @Override public void onDraw(Canvas c) {
    super.onDraw(c);
    // Clearing to black first means every translucent pair color blends against black, not against
    // the previous frame.
    c.drawColor(Color.BLACK);

    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(halfUnit);
    // Set once per draw; outlinePaint keeps this filter for all of its strokes, so only its color,
    // width and path effect change per shape.
    outlinePaint.setMaskFilter(blurFilter);
    // First grid: centers start 14 units before the origin and step 37 units until twice the width
    // and height. With unit 10 and width 1000, x takes -140, 230, 600, 970, 1340 and 1710, which
    // is six columns.
    for (float y = -14.0f * unit; y <= height * 2; y += 37.0f * unit) {
      for (float x = -14.0f * unit; x <= width * 2; x += 37.0f * unit) {
        // The previous tile ended with strokePaint in STROKE style and no path effect, so fill
        // style and corner rounding must be restored here.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setPathEffect(cornerEffect);
        path.reset();
        strokePaint.setColor(Color.parseColor(colorPair[1]));
        // Two filled quadrilaterals around the tile center, corners alternating between two radii
        angle = 225;
        pivot = threeHalfUnit;
        // Each vertex sets angle and pivot, then passes them with the tile center to
        // MathUtils.cosineOffset and TrigUtil.sinOffset; pivot alternates between threeHalfUnit
        // and fiveUnit from vertex to vertex.
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        float pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.moveTo(pointX, pointY);
        angle = 315;
        pivot = fiveUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        angle = 45;
        pivot = threeHalfUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        angle = 135;
        pivot = fiveUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        // Repeats the first vertex, angle 225 with threeHalfUnit, so the outline returns to its
        // start before close.
        angle = 225;
        pivot = threeHalfUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        path.close();
        c.drawPath(path, strokePaint);

        // The second quadrilateral uses the same four angles with the radii swapped: fiveUnit at
        // 225 and 45, threeHalfUnit at 135 and 315.
        path.reset();
        angle = 135;
        pivot = threeHalfUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.moveTo(pointX, pointY);
        angle = 225;
        pivot = fiveUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        angle = 315;
        pivot = threeHalfUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        angle = 45;
        pivot = fiveUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        angle = 135;
        pivot = threeHalfUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        path.close();
        c.drawPath(path, strokePaint);

        // The square is stroked without the corner effect, so its corners stay sharp.
        strokePaint.setColor(Color.BLACK);
        strokePaint.setPathEffect(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit);

        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.parseColor(colorPair[0]));
        outlinePaint.setStrokeWidth(unit);

        // The square spans ten units centered on the tile. With unit 10 and center (230, 230) it
        // runs from 180 to 280 on both axes; black goes first, then the blurred outline over it.
        c.drawRect(x - fiveUnit, y - fiveUnit, x + fiveUnit, y + fiveUnit, strokePaint);
        c.drawRect(x - fiveUnit, y - fiveUnit, x + fiveUnit, y + fiveUnit, outlinePaint);

        // Small pointed tabs on each side of the square
        strokePaint.setColor(Color.parseColor(colorPair[1]));
        strokePaint.setStyle(Paint.Style.FILL);
        path.reset();
        // The top tab starts half a unit outside the square's edge and rises to a point 7.5 units
        // above center, two units wide. The path is left open, and the FILL style fills it as if
        // it were closed.
        path.moveTo(x - unit, y - fiveUnit - halfUnit);
        path.lineTo(x - unit, y - sixUnit - halfUnit);
        path.lineTo(x, y - sevenUnit - halfUnit);
        path.lineTo(x + unit, y - sixUnit - halfUnit);
        path.lineTo(x + unit, y - fiveUnit - halfUnit);
        c.drawPath(path, strokePaint);
        path.reset();
        // The bottom, left and right tabs repeat the top tab mirrored or rotated, with the same
        // offsets on the other axis.
        path.moveTo(x - unit, y + fiveUnit + halfUnit);
        path.lineTo(x - unit, y + sixUnit + halfUnit);
        path.lineTo(x, y + sevenUnit + halfUnit);
        path.lineTo(x + unit, y + sixUnit + halfUnit);
        path.lineTo(x + unit, y + fiveUnit + halfUnit);
        c.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(x - fiveUnit - halfUnit, y - unit);
        path.lineTo(x - sixUnit - halfUnit, y - unit);
        path.lineTo(x - sevenUnit - halfUnit, y);
        path.lineTo(x - sixUnit - halfUnit, y + unit);
        path.lineTo(x - fiveUnit - halfUnit, y + unit);
        c.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(x + fiveUnit + halfUnit, y - unit);
        path.lineTo(x + sixUnit + halfUnit, y - unit);
        path.lineTo(x + sevenUnit + halfUnit, y);
        path.lineTo(x + sixUnit + halfUnit, y + unit);
        path.lineTo(x + fiveUnit + halfUnit, y + unit);
        c.drawPath(path, strokePaint);

        // The outline around the square is stroked with rounded corners, first in black and then
        // blurred, through four-fold symmetric points. These reach twelve units along each axis
        // and pull in to (±5, ±6) and (±6, ±5) units near the diagonals.
        strokePaint.setColor(Color.BLACK);
        strokePaint.setPathEffect(cornerEffect);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit);

        outlinePaint.setPathEffect(cornerEffect);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(unit);
        path.reset();
        path.moveTo(x - sixUnit, y - fiveUnit);
        path.lineTo(x - fourUnit, y - nineUnit);
        path.lineTo(x + quarterUnit, y - twelveUnit);
        path.lineTo(x - quarterUnit, y - twelveUnit);

        path.lineTo(x + fourUnit, y - nineUnit);
        path.lineTo(x + sixUnit, y - fiveUnit);
        path.lineTo(x + fiveUnit, y - sixUnit);
        path.lineTo(x + nineUnit, y - fourUnit);
        path.lineTo(x + twelveUnit, y + quarterUnit);
        path.lineTo(x + twelveUnit, y - quarterUnit);
        path.lineTo(x + nineUnit, y + fourUnit);
        path.lineTo(x + fiveUnit, y + sixUnit);
        path.lineTo(x + sixUnit, y + fiveUnit);
        path.lineTo(x + fourUnit, y + nineUnit);
        path.lineTo(x - quarterUnit, y + twelveUnit);
        path.lineTo(x + quarterUnit, y + twelveUnit);
        path.lineTo(x - fourUnit, y + nineUnit);
        path.lineTo(x - sixUnit, y + fiveUnit);
        path.lineTo(x - fiveUnit, y + sixUnit);
        path.lineTo(x - nineUnit, y + fourUnit);
        path.lineTo(x - twelveUnit, y - quarterUnit);
        path.lineTo(x - twelveUnit, y + quarterUnit);
        path.lineTo(x - nineUnit, y - fourUnit);
        path.lineTo(x - fiveUnit, y - sixUnit);
        c.drawPath(path, strokePaint);
        c.drawPath(path, outlinePaint);

        // A larger outline with the same layout reaches eighteen units and uses a 1.5-unit stroke;
        // only the first grid draws it.
        outlinePaint.setStrokeWidth(threeHalfUnit);
        strokePaint.setStrokeWidth(threeHalfUnit);
        path.reset();
        path.moveTo(x - tenUnit, y - nineUnit);
        path.lineTo(x - fiveUnit, y - fifteenUnit);
        path.lineTo(x + quarterUnit, y - eighteenUnit);
        path.lineTo(x - quarterUnit, y - eighteenUnit);
        path.lineTo(x + fiveUnit, y - fifteenUnit);
        path.lineTo(x + tenUnit, y - nineUnit);
        path.lineTo(x + nineUnit, y - tenUnit);
        path.lineTo(x + fifteenUnit, y - fiveUnit);
        path.lineTo(x + eighteenUnit, y + quarterUnit);
        path.lineTo(x + eighteenUnit, y - quarterUnit);
        path.lineTo(x + fifteenUnit, y + fiveUnit);
        path.lineTo(x + nineUnit, y + tenUnit);
        path.lineTo(x + tenUnit, y + nineUnit);
        path.lineTo(x + fiveUnit, y + fifteenUnit);
        path.lineTo(x - quarterUnit, y + eighteenUnit);
        path.lineTo(x + quarterUnit, y + eighteenUnit);
        path.lineTo(x - fiveUnit, y + fifteenUnit);
        path.lineTo(x - tenUnit, y + nineUnit);
        path.lineTo(x - nineUnit, y + tenUnit);
        path.lineTo(x - fifteenUnit, y + fiveUnit);
        path.lineTo(x - eighteenUnit, y - quarterUnit);
        path.lineTo(x - eighteenUnit, y + quarterUnit);
        path.lineTo(x - fifteenUnit, y - fiveUnit);
        path.lineTo(x - nineUnit, y - tenUnit);
        c.drawPath(path, strokePaint);
        c.drawPath(path, outlinePaint);

        // Clearing outlinePaint's effect matters: the next tile's square outline is drawn with
        // outlinePaint before its corner effect is set again.
        strokePaint.setPathEffect(null);
        outlinePaint.setPathEffect(null);
      }
    }

    // Second grid: centers start 30.5 units before the origin and step 36 units across and 36.5
    // down, so they fall between the first grid's motifs. With unit 10 and width 1000, x takes
    // -305, 55, 415, 775, 1135, 1495 and 1855.
    for (float y = -30.0f * unit - halfUnit; y <= height * 2; y += 36.0f * unit + halfUnit) {
      for (float x = -30.0f * unit - halfUnit; x <= width * 2; x += 36.0f * unit) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setPathEffect(cornerEffect);
        path.reset();
        strokePaint.setColor(Color.parseColor(colorPair[1]));
        // The quadrilaterals, square and tabs below repeat the first grid's steps exactly for the
        // new center.
        angle = 225;
        pivot = threeHalfUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        float pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.moveTo(pointX, pointY);
        angle = 315;
        pivot = fiveUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        angle = 45;
        pivot = threeHalfUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        angle = 135;
        pivot = fiveUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        angle = 225;
        pivot = threeHalfUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        path.close();
        c.drawPath(path, strokePaint);

        path.reset();
        angle = 135;
        pivot = threeHalfUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.moveTo(pointX, pointY);
        angle = 225;
        pivot = fiveUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        angle = 315;
        pivot = threeHalfUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        angle = 45;
        pivot = fiveUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        angle = 135;
        pivot = threeHalfUnit;
        pointX = (float) MathUtils.cosineOffset(angle, pivot, pivot, pivot, x, x, x);
        pointY = (float) TrigUtil.sinOffset(angle, pivot, pivot, pivot, y, y, y);
        path.lineTo(pointX, pointY);
        path.close();
        c.drawPath(path, strokePaint);

        // The same paint reset as in the first grid: a black sharp-cornered stroke, then the
        // blurred outline in colorPair[0].
        strokePaint.setColor(Color.BLACK);
        strokePaint.setPathEffect(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit);

        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.parseColor(colorPair[0]));
        outlinePaint.setStrokeWidth(unit);

        c.drawRect(x - fiveUnit, y - fiveUnit, x + fiveUnit, y + fiveUnit, strokePaint);
        c.drawRect(x - fiveUnit, y - fiveUnit, x + fiveUnit, y + fiveUnit, outlinePaint);

        strokePaint.setColor(Color.parseColor(colorPair[1]));
        strokePaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(x - unit, y - fiveUnit - halfUnit);
        path.lineTo(x - unit, y - sixUnit - halfUnit);
        path.lineTo(x, y - sevenUnit - halfUnit);
        path.lineTo(x + unit, y - sixUnit - halfUnit);
        path.lineTo(x + unit, y - fiveUnit - halfUnit);
        c.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(x - unit, y + fiveUnit + halfUnit);
        path.lineTo(x - unit, y + sixUnit + halfUnit);
        path.lineTo(x, y + sevenUnit + halfUnit);
        path.lineTo(x + unit, y + sixUnit + halfUnit);
        path.lineTo(x + unit, y + fiveUnit + halfUnit);
        c.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(x - fiveUnit - halfUnit, y - unit);
        path.lineTo(x - sixUnit - halfUnit, y - unit);
        path.lineTo(x - sevenUnit - halfUnit, y);
        path.lineTo(x - sixUnit - halfUnit, y + unit);
        path.lineTo(x - fiveUnit - halfUnit, y + unit);
        c.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(x + fiveUnit + halfUnit, y - unit);
        path.lineTo(x + sixUnit + halfUnit, y - unit);
        path.lineTo(x + sevenUnit + halfUnit, y);
        path.lineTo(x + sixUnit + halfUnit, y + unit);
        path.lineTo(x + fiveUnit + halfUnit, y + unit);
        c.drawPath(path, strokePaint);

        // This grid draws only the twelve-unit outline; it has no eighteen-unit outer ring.
        strokePaint.setColor(Color.BLACK);
        strokePaint.setPathEffect(cornerEffect);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit);

        outlinePaint.setPathEffect(cornerEffect);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(unit);
        path.reset();
        path.moveTo(x - sixUnit, y - fiveUnit);
        path.lineTo(x - fourUnit, y - nineUnit);
        path.lineTo(x + quarterUnit, y - twelveUnit);
        path.lineTo(x - quarterUnit, y - twelveUnit);

        path.lineTo(x + fourUnit, y - nineUnit);
        path.lineTo(x + sixUnit, y - fiveUnit);
        path.lineTo(x + fiveUnit, y - sixUnit);
        path.lineTo(x + nineUnit, y - fourUnit);
        path.lineTo(x + twelveUnit, y + quarterUnit);
        path.lineTo(x + twelveUnit, y - quarterUnit);
        path.lineTo(x + nineUnit, y + fourUnit);
        path.lineTo(x + fiveUnit, y + sixUnit);
        path.lineTo(x + sixUnit, y + fiveUnit);
        path.lineTo(x + fourUnit, y + nineUnit);
        path.lineTo(x - quarterUnit, y + twelveUnit);
        path.lineTo(x + quarterUnit, y + twelveUnit);
        path.lineTo(x - fourUnit, y + nineUnit);
        path.lineTo(x - sixUnit, y + fiveUnit);
        path.lineTo(x - fiveUnit, y + sixUnit);
        path.lineTo(x - nineUnit, y + fourUnit);
        path.lineTo(x - twelveUnit, y - quarterUnit);
        path.lineTo(x - twelveUnit, y + quarterUnit);
        path.lineTo(x - nineUnit, y - fourUnit);
        path.lineTo(x - fiveUnit, y - sixUnit);
        c.drawPath(path, strokePaint);
        c.drawPath(path, outlinePaint);

        // Both effects are cleared so the next tile starts from the same paint state as the first
        // one did.
        strokePaint.setPathEffect(null);
        outlinePaint.setPathEffect(null);
      }
    }
  }
}
