/*
 * Draws a fixed, glowing line picture on black. It is made of ten polylines whose points are
 * percentages of the view's width and height, then a black-filled circle and a black-filled zigzag
 * polygon at the centre. Every shape is drawn with strokePaint for a thin sharp line and with
 * glowPaint, which carries a BlurMaskFilter, for a soft halo in a second palette colour. The
 * constructor chooses the palette and precomputes the percentage coordinates once. onDraw rebuilds
 * the shared outlinePath for each shape and reconfigures both paints as it goes, so the order of
 * those paint changes decides how later shapes look.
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

public class OutlineGlyphView
  extends BaseColorView
{
  /**
   * Sharp line paint in colorPalette[0]. onDraw switches it to black FILL to mask areas and back
   * to STROKE to outline them.
   */
  public final Paint strokePaint;
  /**
   * Halo paint drawn along the same paths; its blur is outerBlur for the polylines and innerBlur
   * for the centre shapes.
   */
  public final Paint glowPaint;
  public final float width;
  public final float height;
  /**
   * One Path reused for every shape. Each shape begins with reset(), so no segments carry over
   * from the shape before.
   */
  public final Path outlinePath;
  /**
   * Blur radius 20 px, for the polylines' glow.
   */
  public final BlurMaskFilter outerBlur;
  /**
   * Blur radius 15 px, for the glow around the circle and the zigzag.
   */
  public final BlurMaskFilter innerBlur;
  /**
   * Three #AARRGGBB strings; onDraw reads index 0 for the stroke and index 1 for the glow.
   */
  public final String[] colorPalette;
  // One percent of the view's width and height; all outline coordinates are multiples of these.
  public final float unitWidth;
  public final float unitHeight;
  /**
   * wideN is N percent of the width and tallN is N percent of the height. Percentages without a
   * field are computed inline in onDraw as unitWidth or unitHeight times N.
   */
  public final float wide25;
  public final float wide28;
  public final float wide30;
  public final float wide35;
  public final float wide40;
  public final float wide43;
  public final float wide45;
  public final float wide48;
  public final float wide50;
  public final float wide70;
  public final float wide73;
  public final float tall25;
  public final float tall27;
  public final float tall28;
  public final float tall29;
  public final float tall30;
  public final float tall34;
  public final float tall35;
  public final float tall55;
  public final float tall60;
  public final float tall69;
  public final float tall71;
  public final float tall73;
  public final float tall74;
  public final float tall75;
  public final float tall78;
  public final float tall80;
  public final float tall82;
  public final float tall83;
  public final float tall79;
  public final float tall81;
  public final float tall85;
  public final float tall90;
  public final float tall95;
  
  /**
   * paletteIndex -1 with a non-null baseColor builds a custom three-colour palette. Otherwise
   * getPossibleColorList is indexed, and any index outside 0 to size-1, or -1 with a null
   * baseColor, falls back to entry 0.
   */
  public OutlineGlyphView(Context context, float width, float height, int paletteIndex, String baseColor, boolean isHex)
  {
    super(context);
    if ((paletteIndex == -1) && (baseColor != null)) {
      if (isHex) {
        // Alpha prefixes: isHex gives 4D, 99, BF (about 30%, 60%, 75% opacity), otherwise 26, 99,
        // 80 (about 15%, 60%, 50%). A baseColor that does not form a valid colour makes
        // Color.parseColor throw IllegalArgumentException.
        colorPalette = new String[] { ConcatTwo.concat("#4D", baseColor), ConcatTwo.concat("#99", baseColor), ConcatTwo.concat("#BF", baseColor) };
      } else {
        colorPalette = new String[] { ConcatTwo.concat("#26", baseColor), ConcatTwo.concat("#99", baseColor), ConcatTwo.concat("#80", baseColor) };
      }
    } else {
      List<String[]> colorChoices = getPossibleColorList();
      if ((colorChoices == null) || (paletteIndex < 0) || (paletteIndex >= colorChoices.size())) {
        colorPalette = colorChoices.get(0);
      } else {
        colorPalette = colorChoices.get(paletteIndex);
      }
    }
    this.width = width;
    this.height = height;
    strokePaint = new Paint(1);
    // NORMAL blurs both inside and outside the drawn edge, giving a halo on each side of a line.
    outerBlur = new BlurMaskFilter(20.0F, BlurMaskFilter.Blur.NORMAL);
    innerBlur = new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL);
    glowPaint = new Paint(1);
    glowPaint.setMaskFilter(outerBlur);
    // CornerPathEffect(5) rounds each polyline joint with a 5 px radius.
    glowPaint.setPathEffect(new CornerPathEffect(5.0F));
    // Width, colour, style and mask filter are set again at the start of every onDraw, where the
    // width becomes unitWidth / 3.
    strokePaint.setStrokeWidth(3.0F);
    strokePaint.setColor(Color.parseColor(colorPalette[0]));
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setPathEffect(new CornerPathEffect(5.0F));
    outlinePath = new Path();
    // Example: width 600 and height 1000 give unitWidth 6 and unitHeight 10, so wide25 = 150 and
    // tall25 = 250.
    unitWidth = (width / 100.0F);
    unitHeight = (height / 100.0F);
    wide25 = (unitWidth * 25.0F);
    wide28 = (unitWidth * 28.0F);
    wide30 = (unitWidth * 30.0F);
    wide35 = (unitWidth * 35.0F);
    wide40 = (unitWidth * 40.0F);
    wide43 = (unitWidth * 43.0F);
    wide45 = (unitWidth * 45.0F);
    wide48 = (unitWidth * 48.0F);
    wide50 = (unitWidth * 50.0F);
    wide70 = (unitWidth * 70.0F);
    wide73 = (unitWidth * 73.0F);
    tall25 = (unitHeight * 25.0F);
    tall27 = (unitHeight * 27.0F);
    tall28 = (unitHeight * 28.0F);
    tall29 = (unitHeight * 29.0F);
    tall30 = (unitHeight * 30.0F);
    tall34 = (unitHeight * 34.0F);
    tall35 = (unitHeight * 35.0F);
    tall55 = (unitHeight * 55.0F);
    tall60 = (unitHeight * 60.0F);
    tall69 = (unitHeight * 69.0F);
    tall71 = (unitHeight * 71.0F);
    tall73 = (unitHeight * 73.0F);
    tall74 = (unitHeight * 74.0F);
    tall75 = (unitHeight * 75.0F);
    tall78 = (unitHeight * 78.0F);
    tall80 = (unitHeight * 80.0F);
    tall82 = (unitHeight * 82.0F);
    tall83 = (unitHeight * 83.0F);
    tall79 = (unitHeight * 79.0F);
    tall81 = (unitHeight * 81.0F);
    tall85 = (unitHeight * 85.0F);
    tall90 = (unitHeight * 90.0F);
    tall95 = (unitHeight * 95.0F);
  }
  
  /**
   * Twenty palettes, each one hue at alpha 26, 99 and 73 (about 15%, 60% and 45% opacity). The
   * list index is the constructor's paletteIndex.
   */
  @Override
  public List<String[]> getPossibleColorList()
  {
    List<String[]> data = new LinkedList();
    data.add(new String[] { "#2687CEFA", "#9987CEFA", "#7387CEFA" });
    data.add(new String[] { "#26FFCD02", "#99FFCD02", "#73FFCD02" });
    data.add(new String[] { "#260BD318", "#990BD318", "#730BD318" });
    data.add(new String[] { "#26FF0000", "#99FF0000", "#73FF0000" });
    data.add(new String[] { "#2601FDD7", "#9901FDD7", "#7301FDD7" });
    data.add(new String[] { "#26FF2D55", "#99FF2D55", "#73FF2D55" });
    data.add(new String[] { "#26C86EDF", "#99C86EDF", "#73C86EDF" });
    data.add(new String[] { "#26808000", "#99808000", "#73808000" });
    data.add(new String[] { "#26F0A30A", "#99F0A30A", "#73F0A30A" });
    data.add(new String[] { "#26A04000", "#99A04000", "#73A04000" });
    data.add(new String[] { "#26CCCCCC", "#99CCCCCC", "#73CCCCCC" });
    data.add(new String[] { "#2676608A", "#9976608A", "#7376608A" });
    data.add(new String[] { "#2687794E", "#9987794E", "#7387794E" });
    data.add(new String[] { "#26D80073", "#99D80073", "#73D80073" });
    data.add(new String[] { "#266D8764", "#996D8764", "#736D8764" });
    data.add(new String[] { "#26825A2C", "#99825A2C", "#73825A2C" });
    data.add(new String[] { "#264d79ff", "#994d79ff", "#734d79ff" });
    data.add(new String[] { "#26ff6600", "#99ff6600", "#73ff6600" });
    data.add(new String[] { "#266A00FF", "#996A00FF", "#736A00FF" });
    data.add(new String[] { "#261BA1E2", "#991BA1E2", "#731BA1E2" });
    return data;
  }
  
  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // Opaque black (0xFF000000) clears the previous frame.
    canvas.drawColor(-16777216);
    
    // The centre section at the end of onDraw changes both paints' style, colour and mask filter,
    // so these are set again before the polylines. With width 600 the stroke is 2 px wide and the
    // glow 3 px.
    strokePaint.setColor(Color.parseColor(colorPalette[0]));
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(unitWidth / 3.0F);
    strokePaint.setMaskFilter(null);
    
    glowPaint.setMaskFilter(outerBlur);
    
    glowPaint.setColor(Color.parseColor(colorPalette[1]));
    glowPaint.setStyle(Paint.Style.STROKE);
    glowPaint.setStrokeWidth(unitWidth / 2.0F);
    // Upper group: this path runs from the top edge at 70% width, winding down to (49%, 35%). The
    // next four paths start at points on it or on each other, so they read as branches.
    outlinePath.reset();
    outlinePath.moveTo(wide70, 0.0F);
    outlinePath.lineTo(wide70, unitHeight * 4.0F);
    outlinePath.lineTo(wide73, unitHeight * 6.0F);
    outlinePath.lineTo(wide73, unitHeight * 8.0F);
    outlinePath.lineTo(wide70, unitHeight * 10.0F);
    outlinePath.lineTo(wide70, unitHeight * 12.0F);
    outlinePath.lineTo(unitWidth * 68.0F, unitHeight * 15.0F);
    outlinePath.lineTo(unitWidth * 65.0F, unitHeight * 17.0F);
    outlinePath.lineTo(wide50, unitHeight * 18.0F);
    outlinePath.lineTo(wide48, unitHeight * 19.0F);
    outlinePath.lineTo(wide48, tall25);
    outlinePath.lineTo(wide50, tall25);
    outlinePath.lineTo(wide50, tall27);
    outlinePath.lineTo(unitWidth * 49.0F, tall35);
    
    // Glow first, then stroke, so the sharp line sits on top of its halo.
    canvas.drawPath(outlinePath, glowPaint);
    canvas.drawPath(outlinePath, strokePaint);
    outlinePath.reset();
    outlinePath.moveTo(wide50, tall27);
    outlinePath.lineTo(unitWidth * 53.0F, tall28);
    outlinePath.lineTo(unitWidth * 53.0F, tall29);
    outlinePath.lineTo(unitWidth * 55.0F, tall30);
    outlinePath.lineTo(unitWidth * 57.0F, unitHeight * 38.0F);
    
    // For this path and the next, the stroke goes down first and the blurred glow is painted over
    // it.
    canvas.drawPath(outlinePath, strokePaint);
    canvas.drawPath(outlinePath, glowPaint);
    outlinePath.reset();
    outlinePath.moveTo(unitWidth * 68.0F, unitHeight * 15.0F);
    outlinePath.lineTo(unitWidth * 65.0F, unitHeight * 17.0F);
    outlinePath.lineTo(unitWidth * 66.0F, unitHeight * 18.0F);
    outlinePath.lineTo(unitWidth * 68.0F, unitHeight * 20.0F);
    outlinePath.lineTo(wide70, unitHeight * 23.0F);
    outlinePath.lineTo(wide73, unitHeight * 23.0F);
    outlinePath.lineTo(unitWidth * 75.0F, unitHeight * 24.0F);
    outlinePath.lineTo(wide73, tall28);
    outlinePath.lineTo(wide73, tall35);
    
    canvas.drawPath(outlinePath, strokePaint);
    canvas.drawPath(outlinePath, glowPaint);
    // Branch from (73%, 28%), a point on the previous path, out to the right edge at 36% height.
    outlinePath.reset();
    outlinePath.moveTo(wide73, tall28);
    outlinePath.lineTo(unitWidth * 75.0F, tall29);
    outlinePath.lineTo(unitWidth * 78.0F, tall30);
    outlinePath.lineTo(unitWidth * 80.0F, tall29);
    outlinePath.lineTo(unitWidth * 83.0F, tall30);
    outlinePath.lineTo(unitWidth * 87.0F, unitHeight * 31.0F);
    outlinePath.lineTo(unitWidth * 89.0F, unitHeight * 32.0F);
    outlinePath.lineTo(unitWidth * 92.0F, tall34);
    outlinePath.lineTo(unitWidth * 95.0F, tall34);
    outlinePath.lineTo(unitWidth * 97.0F, tall35);
    outlinePath.lineTo(unitWidth * 100.0F, unitHeight * 36.0F);
    
    canvas.drawPath(outlinePath, glowPaint);
    canvas.drawPath(outlinePath, strokePaint);
    // Branch leftward from (48%, 19%) on the first path, ending at (27%, 38%).
    outlinePath.reset();
    outlinePath.moveTo(wide48, unitHeight * 19.0F);
    outlinePath.lineTo(wide45, unitHeight * 20.0F);
    outlinePath.lineTo(wide40, unitHeight * 21.0F);
    outlinePath.lineTo(unitWidth * 38.0F, unitHeight * 24.0F);
    outlinePath.lineTo(wide35, tall25);
    outlinePath.lineTo(unitWidth * 33.0F, tall27);
    outlinePath.lineTo(wide30, tall30);
    outlinePath.lineTo(wide30, unitHeight * 32.0F);
    outlinePath.lineTo(wide28, tall34);
    outlinePath.lineTo(unitWidth * 27.0F, unitHeight * 38.0F);
    
    canvas.drawPath(outlinePath, glowPaint);
    canvas.drawPath(outlinePath, strokePaint);
    // Lower group: three paths share the opening (40%, 55%) → (40%, 69%) → (43%, 71%) and then
    // split. Each ends on the bottom edge (y = height), at 24%, 41% and 35% width.
    outlinePath.reset();
    outlinePath.moveTo(wide40, tall55);
    outlinePath.lineTo(wide40, tall69);
    outlinePath.lineTo(wide43, tall71);
    outlinePath.lineTo(wide43, tall73);
    outlinePath.lineTo(wide40, tall75);
    outlinePath.lineTo(wide40, unitHeight * 77.0F);
    outlinePath.lineTo(unitWidth * 38.0F, tall80);
    outlinePath.lineTo(wide35, tall82);
    outlinePath.lineTo(wide25, tall83);
    outlinePath.lineTo(unitWidth * 23.0F, unitHeight * 84.0F);
    outlinePath.lineTo(unitWidth * 23.0F, tall90);
    outlinePath.lineTo(wide25, tall90);
    outlinePath.lineTo(wide25, unitHeight * 92.0F);
    outlinePath.lineTo(unitWidth * 24.0F, height);
    
    canvas.drawPath(outlinePath, glowPaint);
    canvas.drawPath(outlinePath, strokePaint);
    outlinePath.reset();
    outlinePath.moveTo(wide40, tall55);
    outlinePath.lineTo(wide40, tall69);
    outlinePath.lineTo(wide43, tall71);
    outlinePath.lineTo(wide45, tall73);
    outlinePath.lineTo(unitWidth * 47.0F, tall73);
    outlinePath.lineTo(unitWidth * 47.0F, tall75);
    outlinePath.lineTo(unitWidth * 49.0F, tall79);
    outlinePath.lineTo(unitWidth * 52.0F, tall79);
    outlinePath.lineTo(unitWidth * 52.0F, tall82);
    outlinePath.lineTo(wide50, tall85);
    outlinePath.lineTo(unitWidth * 51.0F, unitHeight * 88.0F);
    outlinePath.lineTo(wide48, tall90);
    outlinePath.lineTo(wide45, unitHeight * 93.0F);
    outlinePath.lineTo(wide43, tall95);
    outlinePath.lineTo(unitWidth * 41.0F, height);
    
    canvas.drawPath(outlinePath, glowPaint);
    canvas.drawPath(outlinePath, strokePaint);
    outlinePath.reset();
    outlinePath.moveTo(wide40, tall55);
    outlinePath.lineTo(wide40, tall69);
    outlinePath.lineTo(wide43, tall71);
    outlinePath.lineTo(unitWidth * 44.0F, tall74);
    outlinePath.lineTo(unitWidth * 46.0F, tall75);
    outlinePath.lineTo(wide45, tall78);
    outlinePath.lineTo(unitWidth * 47.0F, tall80);
    outlinePath.lineTo(wide50, tall81);
    outlinePath.lineTo(wide50, tall83);
    outlinePath.lineTo(unitWidth * 47.0F, tall85);
    outlinePath.lineTo(wide48, unitHeight * 87.0F);
    outlinePath.lineTo(unitWidth * 46.0F, unitHeight * 92.0F);
    outlinePath.lineTo(unitWidth * 42.0F, tall95);
    outlinePath.lineTo(wide40, unitHeight * 97.0F);
    outlinePath.lineTo(wide35, height);
    
    canvas.drawPath(outlinePath, glowPaint);
    canvas.drawPath(outlinePath, strokePaint);
    // Two more lower paths start at (35%, 60%) and (30%, 60%). The first ends on the bottom edge
    // at 13% width, the second on the left edge at 95% height.
    outlinePath.reset();
    outlinePath.moveTo(wide35, tall60);
    outlinePath.lineTo(wide35, unitHeight * 65.0F);
    outlinePath.lineTo(unitWidth * 32.0F, unitHeight * 67.0F);
    outlinePath.lineTo(wide30, tall69);
    outlinePath.lineTo(wide28, unitHeight * 72.0F);
    outlinePath.lineTo(wide28, unitHeight * 76.0F);
    outlinePath.lineTo(unitWidth * 26.0F, tall78);
    outlinePath.lineTo(unitWidth * 24.0F, tall81);
    outlinePath.lineTo(unitWidth * 22.0F, tall83);
    outlinePath.lineTo(unitWidth * 20.0F, tall85);
    outlinePath.lineTo(unitWidth * 19.0F, tall90);
    outlinePath.lineTo(unitWidth * 15.0F, unitHeight * 93.0F);
    outlinePath.lineTo(unitWidth * 13.0F, height);
    
    canvas.drawPath(outlinePath, glowPaint);
    canvas.drawPath(outlinePath, strokePaint);
    outlinePath.reset();
    outlinePath.moveTo(wide30, tall60);
    outlinePath.lineTo(wide28, unitHeight * 65.0F);
    outlinePath.lineTo(unitWidth * 26.0F, unitHeight * 70.0F);
    outlinePath.lineTo(unitWidth * 24.0F, unitHeight * 72.0F);
    outlinePath.lineTo(unitWidth * 22.0F, tall74);
    outlinePath.lineTo(unitWidth * 21.0F, tall74);
    outlinePath.lineTo(unitWidth * 21.0F, tall78);
    outlinePath.lineTo(unitWidth * 20.0F, tall79);
    outlinePath.lineTo(unitWidth * 18.0F, tall81);
    outlinePath.lineTo(unitWidth * 15.0F, tall82);
    outlinePath.lineTo(unitWidth * 13.0F, unitHeight * 84.0F);
    outlinePath.lineTo(unitWidth * 10.0F, unitHeight * 88.0F);
    outlinePath.lineTo(unitWidth * 7.0F, tall90);
    outlinePath.lineTo(unitWidth * 5.0F, tall95);
    outlinePath.lineTo(0.0F, tall95);
    
    canvas.drawPath(outlinePath, glowPaint);
    canvas.drawPath(outlinePath, strokePaint);
    
    // Central disc: black fill first, then outlined with the stroke and the glow.
    strokePaint.setPathEffect(null);
    // With both path effects cleared, the centre shapes keep sharp corners; the glow now uses the
    // 15 px blur.
    glowPaint.setPathEffect(null);
    glowPaint.setMaskFilter(innerBlur);
    glowPaint.setColor(Color.parseColor(colorPalette[1]));
    strokePaint.setStyle(Paint.Style.FILL);
    strokePaint.setColor(-16777216);
    // The radius is 45% of the width on both axes, so the disc stays round whatever the height:
    // 600×1000 gives centre (300, 500) and radius 270. The opaque black fill hides any polyline
    // parts inside it, which is why the polylines come first.
    canvas.drawCircle(width / 2.0F, height / 2.0F, 45.0F * width / 100.0F, strokePaint);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.parseColor(colorPalette[0]));
    canvas.drawCircle(width / 2.0F, height / 2.0F, 45.0F * width / 100.0F, strokePaint);
    // glowPaint still has STROKE style and unitWidth / 2 width from the top of onDraw, so this
    // draws a blurred ring over the outline.
    canvas.drawCircle(width / 2.0F, height / 2.0F, 45.0F * width / 100.0F, glowPaint);
    // Black FILL again, so the zigzag's interior hides whatever lies beneath it before it is
    // outlined.
    strokePaint.setStyle(Paint.Style.FILL);
    strokePaint.setColor(-16777216);
    outlinePath.reset();
    // Ten-point zigzag whose last lineTo returns to its start at (25%, 25%), which is (150, 250)
    // at 600×1000.
    outlinePath.moveTo(wide25, tall25);
    outlinePath.lineTo(wide50, unitHeight * 45.0F);
    outlinePath.lineTo(wide35, unitHeight * 44.0F);
    outlinePath.lineTo(unitWidth * 55.0F, tall60);
    outlinePath.lineTo(wide40, unitHeight * 59.0F);
    outlinePath.lineTo(wide70, tall80);
    outlinePath.lineTo(unitWidth * 55.0F, unitHeight * 63.0F);
    outlinePath.lineTo(wide70, unitHeight * 64.0F);
    outlinePath.lineTo(wide50, unitHeight * 48.0F);
    outlinePath.lineTo(unitWidth * 65.0F, unitHeight * 49.0F);
    outlinePath.lineTo(wide25, tall25);
    
    canvas.drawPath(outlinePath, strokePaint);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.parseColor(colorPalette[0]));
    // Outline in colorPalette[0], then the glow, which still carries innerBlur and colorPalette[1]
    // from the disc.
    canvas.drawPath(outlinePath, strokePaint);
    canvas.drawPath(outlinePath, glowPaint);
  }
  
  /**
   * Always true, though the picture itself has no random part and depends only on size and
   * palette.
   */
  @Override
  public boolean isAnimated()
  {
    return true;
  }
}
