/*
 * Draws a "code rain" backdrop. The constructor picks one translucent text colour and derives
 * every spacing and column offset from the width and height it is given. onDraw paints black, then
 * stacks strings from RandomText down fifteen fixed x positions, each column stopping at its own
 * height. Each draw takes new strings from the shared Random, so redraws change the text while the
 * layout stays put. The layout follows the width and height passed to the constructor, not the
 * canvas size.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.color.ConcatTwo;
import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class CodeRainView
  extends BaseColorView
{
  /**
   * Fill paint for the text, coloured colorPalette[0]. Its text size equals row, so a line's
   * height matches the step between lines.
   */
  public Paint textPaint;
  /**
   * Anti-aliased paint (flag 1) painted over the whole canvas after the black clear. It is also
   * handed to PaintFactory.createPaint when textPaint is made.
   */
  public Paint backgroundPaint;
  /**
   * Kept in a field so every frame draws its strings from one continuing sequence.
   */
  public Random random;
  public int width;
  public int height;
  
  /**
   * Base unit, width / 35 in whole pixels; row, row3, half and quarter are built from it. Example:
   * width 1080 gives cell 30, row 60, row3 90, half 15, quarter 7.
   */
  public int cell;
  /**
   * This is both the text size and the vertical step of every column in onDraw. The loops need it
   * above zero, and a width under 35 makes cell and row 0.
   */
  public int row;
  public int row3;
  public int half;
  public int quarter;
  /**
   * Integer fractions of width and height, truncated toward zero; they fix the columns' x
   * positions and where each column stops.
   */
  public int halfWidth;
  public int thirdWidth;
  public int quarterWidth;
  public int fifthWidth;
  public int seventhWidth;
  public int fifteenthWidth;
  public int halfHeight;
  public int thirdHeight;
  public int quarterHeight;
  public int fifthHeight;
  public int sixthHeight;
  public int seventhHeight;
  /**
   * Colour strings in #AARRGGBB form; only the first entry is read, to colour textPaint.
   */
  public String[] colorPalette;
  
  /**
   * paletteIndex -1 with a non-null baseColor builds a custom colour. Any other combination
   * indexes getPossibleColorList, and an index outside 0 to size-1 falls back to entry 0. For
   * example, 25, or -1 with a null baseColor, both give #3301FDD7.
   */
  public CodeRainView(Context context, int width, int height, int paletteIndex, String baseColor, boolean isHex)
  {
    super(context);
    if ((paletteIndex == -1) && (baseColor != null))
    {
      // The prefix is the alpha byte: 4D is about 30% opacity, and 80 (used when isHex is true)
      // about 50%. Color.parseColor below throws IllegalArgumentException if the combined string
      // is not a valid colour.
      colorPalette = new String[] { ConcatTwo.concat("#4D", baseColor) };
      if (isHex) {
        colorPalette = new String[] { ConcatTwo.concat("#80", baseColor) };
      }
    }
    else
    {
      List<String[]> colorChoices = getPossibleColorList();
      if ((colorChoices == null) || (paletteIndex < 0) || (paletteIndex >= colorChoices.size())) {
        colorPalette = colorChoices.get(0);
      } else {
        colorPalette = colorChoices.get(paletteIndex);
      }
    }
    this.width = width;
    this.height = height;
    // Integer division drops the remainder: width 1080 gives 30, not 30.86.
    int cellSize = width / 35;
    cell = cellSize;
    row = (cellSize * 2);
    row3 = (cell * 3);
    half = (cell / 2);
    quarter = (cell / 4);
    halfWidth = (width / 2);
    thirdWidth = (width / 3);
    quarterWidth = (width / 4);
    fifthWidth = (width / 5);
    seventhWidth = (width / 7);
    fifteenthWidth = (width / 15);
    halfHeight = (height / 2);
    thirdHeight = (height / 3);
    quarterHeight = (height / 4);
    fifthHeight = (height / 5);
    sixthHeight = (height / 6);
    seventhHeight = (height / 7);
    backgroundPaint = new Paint(1);
    // Style, colour and text size are set on the returned paint right after, whatever the factory
    // chose.
    textPaint = PaintFactory.createPaint(backgroundPaint, Paint.Style.FILL, 1);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(Color.parseColor(colorPalette[0]));
    textPaint.setTextSize(row);
    random = new Random();
  }
  
  /**
   * Twenty single-colour palettes, all at alpha 33 (about 20% opacity). A new list is built on
   * each call, and a palette's position in it is the paletteIndex the constructor accepts.
   */
  @Override
  public List<String[]> getPossibleColorList()
  {
    List<String[]> data = new LinkedList();
    data.add(new String[] { "#3301FDD7" });
    data.add(new String[] { "#33FFCD02" });
    data.add(new String[] { "#330BD318" });
    data.add(new String[] { "#3387CEFA" });
    data.add(new String[] { "#33FF0000" });
    data.add(new String[] { "#33FF2D55" });
    data.add(new String[] { "#33C86EDF" });
    data.add(new String[] { "#33808000" });
    data.add(new String[] { "#33F0A30A" });
    data.add(new String[] { "#33A04000" });
    data.add(new String[] { "#33CCCCCC" });
    data.add(new String[] { "#3376608A" });
    data.add(new String[] { "#3387794E" });
    data.add(new String[] { "#33D80073" });
    data.add(new String[] { "#336D8764" });
    data.add(new String[] { "#33825A2C" });
    data.add(new String[] { "#334d79ff" });
    data.add(new String[] { "#33ff6600" });
    data.add(new String[] { "#336A00FF" });
    data.add(new String[] { "#331BA1E2" });
    return data;
  }
  
  // Each loop fills one column of random text lines; columns differ in x position and length.
  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // -16777216 is 0xFF000000, opaque black, so each frame starts from a cleared canvas before
    // backgroundPaint goes over it.
    canvas.drawColor(-16777216);
    canvas.drawPaint(backgroundPaint);
    // drawText's y is the baseline, so the first line at y = 0 sits above the top edge. With
    // height 1920 and row 60, this column draws baselines 0 to 900, sixteen lines.
    for (int y = 0; y < halfHeight; y += row)
    {
      // Each line gets its own empty builder and its own call to RandomText.appendRandom, drawing
      // new values from random.
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      canvas.drawText(code, 0.0F, y, textPaint);
    }
    // Column at fifteenthWidth (72 for width 1080), running down to two thirds of the height.
    for (int y = 0; y < height - thirdHeight; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      canvas.drawText(code, fifteenthWidth, y, textPaint);
    }
    // The only column that runs the full height; x is seventhWidth - half, 154 - 15 = 139 for
    // width 1080.
    for (int y = 0; y < height; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      canvas.drawText(code, seventhWidth - half, y, textPaint);
    }
    // halfHeight + row lets this column go one line past the middle: with height 1920 and row 60,
    // the last baseline is 960.
    for (int y = 0; y < halfHeight + row; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      canvas.drawText(code, fifthWidth - quarter, y, textPaint);
    }
    // x = quarterWidth + half (270 + 15 = 285 for width 1080); the bound halfHeight + row3 puts
    // the last baseline at 1020 for height 1920.
    for (int y = 0; y < halfHeight + row3; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      canvas.drawText(code, quarterWidth + half, y, textPaint);
    }
    for (int y = 0; y < height - quarterHeight; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      canvas.drawText(code, thirdWidth, y, textPaint);
    }
    // Shortest column, a third of the height, placed row + half right of the thirdWidth column
    // (360 + 60 + 15 = 435 for width 1080).
    for (int y = 0; y < thirdHeight; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      canvas.drawText(code, thirdWidth + row + half, y, textPaint);
    }
    for (int y = 0; y < height - thirdHeight; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      // x = halfWidth - cell, 540 - 30 = 510 for width 1080.
      canvas.drawText(code, halfWidth - cell, y, textPaint);
    }
    for (int y = 0; y < height - seventhHeight; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      canvas.drawText(code, halfWidth + row - half, y, textPaint);
    }
    for (int y = 0; y < height - quarterHeight; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      // Columns from here on are measured back from the right edge, e.g. width - thirdWidth - row
      // = 1080 - 360 - 60 = 660.
      canvas.drawText(code, width - thirdWidth - row, y, textPaint);
    }
    // halfHeight - row ends this column one line above the middle: last baseline 840 for height
    // 1920.
    for (int y = 0; y < halfHeight - row; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      canvas.drawText(code, width - thirdWidth + half, y, textPaint);
    }
    for (int y = 0; y < height - quarterHeight; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      canvas.drawText(code, width - quarterWidth, y, textPaint);
    }
    for (int y = 0; y < height - sixthHeight; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      // x = width - seventhWidth - cell - half, 1080 - 154 - 30 - 15 = 881 for width 1080.
      canvas.drawText(code, width - seventhWidth - cell - half, y, textPaint);
    }
    for (int y = 0; y < height - thirdHeight; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      canvas.drawText(code, width - seventhWidth + half, y, textPaint);
    }
    for (int y = 0; y < height - fifthHeight; y += row)
    {
      StringBuilder sb = new StringBuilder("");
      String code = RandomText.appendRandom(random, 9, sb);
      // Rightmost column, starting fifteenthWidth in from the right edge (1008 for width 1080).
      canvas.drawText(code, width - fifteenthWidth, y, textPaint);
    }
  }
  
  /**
   * Always true; each onDraw pulls new random strings, so a redraw shows different text.
   */
  @Override
  public boolean isAnimated()
  {
    return true;
  }
}
