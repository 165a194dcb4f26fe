/*
 * Paints a night skyline onto a Canvas: a black background, a vertical color band across the
 * middle, random dots above and below it, slanted lines below the horizon, ten outlined buildings
 * standing on the horizon and a glowing horizon line. The constructor picks a five-string palette,
 * derives every coordinate from the given width and height, and builds the paints, the gradient
 * and the blur filter once. onDraw reads those fields and reuses one Path and the mutable
 * dotPaint, resetting the path before each shape and re-setting the paint's style, color, width or
 * mask filter before the sections that depend on them. Dot positions come from randomX and
 * randomY, so each onDraw call places them anew while the buildings stay fixed.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Geometry follows the width and height passed to the constructor; the view's size after layout is
 * never read, so drawing matches only the size it was built for.
 */
public class NightSkylineView extends BaseColorView
{
    /**
     * Five color strings parsed with Color.parseColor: entry 0 starts the gradient, 1 ends it and
     * colors the dots and slanted lines, 2 fills the sky and ground, 3 colors midPaint,
     * detailPaint, lightPaint and the final horizon line, and 4 colors strokePaint, boldPaint,
     * accentPaint and the windows. An entry Color.parseColor rejects makes the constructor or
     * onDraw throw IllegalArgumentException.
     */
    public final String[] paletteColors;
    public final int width;
    public final int height;
    /**
     * Integer width / 35, used for the slanted-line offsets, the large dot radius and the blur
     * radius; width 1080 gives 30. The buildings use a separate float scale, uX = width / 30, set
     * in onDraw.
     */
    public final int unit;
    /**
     * Integer thirds and fifths of width / 60, so they truncate: width 1080 gives strokeNormal 6
     * and strokeThin 3, while strokeNormal is 0 below width 180 and strokeThin below 300, which
     * Android draws as one-pixel hairlines.
     */
    public final int strokeNormal;
    public final int strokeThin;
    /**
     * Integer half width; it fixes the gradient's x and, in onDraw, sets bgHeightDiff so that the
     * buildings' ground line lands on gradientBottom.
     */
    public final int centerX;
    /**
     * Percent columns computed as width * p / 100, so the multiply happens before truncation;
     * width 1080 gives columnX45 486 and columnX5 54. Only the slanted lines below the horizon
     * read these columnX fields.
     */
    public final int columnX45;
    public final int columnX15;
    public final int columnX5;
    public final int columnX55;
    public final int columnX28;
    public final int columnX22;
    public final int columnX72;
    public final int columnX77;
    public final int columnX85;
    public final int columnX95;
    /**
     * The band from 30% to 60% of height holds the gradient, and gradientBottom is also the
     * horizon where the slanted lines start, the buildings stand and the glowing line lies; height
     * 1920 gives 576 and 1152.
     */
    public final int gradientTop;
    public final int gradientBottom;
    /**
     * End heights for the slanted lines; height 1920 gives 1536, 1632 and 1728.
     */
    public final int rowY80;
    public final int rowY85;
    public final int rowY90;
    /**
     * One Path reused for every building outline and window; each user resets it first, so no
     * earlier shape carries into the next.
     */
    public final Path path;
    /**
     * Shared paint for fills, dots, slanted lines, windows and the horizon; onDraw changes its
     * style, width, color and mask filter between sections, so its state at any step depends on
     * the steps before it.
     */
    public final Paint dotPaint;
    /**
     * Left unconfigured here; onDraw gives it dithering, fadeGradient as shader and FILL style on
     * every draw.
     */
    public final Paint gradientPaint;
    /**
     * The six stroke paints differ only in width and palette entry: strokePaint, boldPaint and
     * accentPaint use entry 4, and midPaint, detailPaint and lightPaint use entry 3.
     */
    public final Paint strokePaint;
    public final Paint boldPaint;
    public final Paint accentPaint;
    public final Paint midPaint;
    public final Paint detailPaint;
    public final Paint lightPaint;
    /**
     * Built once for fixed endpoints, so the blend lines up with the band only at the
     * constructor's height.
     */
    public final LinearGradient fadeGradient;
    public final BlurMaskFilter glowFilter;

    /**
     * Order matters: paletteColors must be set before any paint parses it, and the size fields
     * before the gradient and blur filter that read centerX, gradientTop, gradientBottom and unit.
     */
    public NightSkylineView(Context context, int width, int height, int colorId, String customColor)
    {
        super(context);

        // create custom color list
        if (colorId == -1 && customColor != null)
        {
            // Only colorId -1 with a non-null customColor takes this branch; -1 with a null
            // customColor falls through to the palette list and ends on its entry 0. The first
            // four entries are ConcatTwo.concat of a fixed prefix and customColor, and each result
            // must still be a string Color.parseColor accepts.
            paletteColors = new String[5];

            paletteColors[0] = ConcatTwo.concat("#1A", customColor);
            paletteColors[1] = ConcatTwo.concat("#26", customColor);
            paletteColors[2] = ConcatTwo.concat("#0D", customColor);
            paletteColors[3] = ConcatTwo.concat("#33", customColor);
            paletteColors[4] = "#33ffffff"; //little white
        }
        else
        {
            List<String[]> allColorsInList = getPossibleColorList();

            // A colorId outside 0 to size - 1 falls back to entry 0; with the one-palette list
            // this class returns, colorId 3 selects the same palette as 0.
            if (allColorsInList != null && colorId >= 0 && colorId < allColorsInList.size())
            {
                paletteColors = allColorsInList.get(colorId);
            }
            else
            {
                paletteColors = allColorsInList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        unit = width / 35;
        // strokeUnit stays local; boldPaint and detailPaint take it as float halves and quarters,
        // keeping the fractions that strokeNormal and strokeThin lose (9 and 4.5 for width 1080).
        int strokeUnit = width / 60;

        strokeNormal = strokeUnit / 3;
        strokeThin = strokeUnit / 5;

        centerX = width / 2;
        columnX45 = width * 45 / 100;
        columnX15 = width * 15 / 100;
        columnX5 = width * 5 / 100;
        columnX55 = width * 55 / 100;
        columnX28 = width * 28 / 100;
        columnX22 = width * 22 / 100;
        columnX72 = width * 72 / 100;
        columnX77 = width * 77 / 100;
        columnX85 = width * 85 / 100;
        columnX95 = width * 95 / 100;

        gradientTop = height * 30 / 100;
        gradientBottom = height * 60 / 100;

        rowY80 = height * 80 / 100;
        rowY85 = height * 85 / 100;
        rowY90 = height * 90 / 100;

        path = new Path();

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This color is replaced in onDraw before dotPaint draws anything, so only the later
        // setColor calls reach the output.
        dotPaint.setColor(Color.parseColor(paletteColors[0]));

        gradientPaint = new Paint();

        // THE LINES
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeNormal);
        strokePaint.setColor(Color.parseColor(paletteColors[4]));

        boldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boldPaint.setStyle(Paint.Style.STROKE);
        boldPaint.setStrokeWidth(strokeUnit / 2f);
        boldPaint.setColor(Color.parseColor(paletteColors[4]));

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeWidth(strokeThin);
        accentPaint.setColor(Color.parseColor(paletteColors[4]));

        midPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        midPaint.setStyle(Paint.Style.STROKE);
        midPaint.setStrokeWidth(strokeNormal);
        midPaint.setColor(Color.parseColor(paletteColors[3]));

        detailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        detailPaint.setStyle(Paint.Style.STROKE);
        detailPaint.setStrokeWidth(strokeUnit / 4f);
        detailPaint.setColor(Color.parseColor(paletteColors[3]));


        lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightPaint.setStyle(Paint.Style.STROKE);
        lightPaint.setStrokeWidth(strokeThin);
        lightPaint.setColor(Color.parseColor(paletteColors[3]));


        // The gradient runs top to bottom along x = centerX; with positions 0.3 and 0.8, entry 0
        // fills the first 30% of the band, blends to entry 1 by 80%, and CLAMP holds entry 1 after
        // that. For height 1920 the blend spans y 748.8 to 1036.8.
        fadeGradient = new LinearGradient(centerX, gradientTop, centerX, gradientBottom,
            new int[] {Color.parseColor(paletteColors[0]), Color.parseColor(paletteColors[1])},
            new float[] {0.3f, 0.8f}, Shader.TileMode.CLAMP);


        // Blur radius in pixels equals unit, so the horizon halo scales with width: 30 px for
        // width 1080.
        glowFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);

    }

    //-----------------------------------------------------------------------------------------------------

    public int randomX(int xMin, int xMax)
    {
        // Returns a value in [xMin, xMax) from a new Random on each call; Random.nextInt throws
        // IllegalArgumentException unless xMax is greater than xMin, so a width of 0 makes onDraw
        // throw. Example: randomX(0, 1080) yields 0 to 1079.
        Random r = new Random();
        return r.nextInt(xMax - xMin) + xMin;
    }

    /**
     * Same rule for the vertical range; randomY(gradientBottom, height) with height 1920 yields
     * 1152 to 1919, below the horizon.
     */
    public int randomY(int yMin, int yMax)
    {
        Random r2 = new Random();
        return r2.nextInt(yMax - yMin) + yMin;
    }

    /**
     * Traces a square of side sizeX with its top-left at (x, y), returning to the start with
     * lineTo rather than close(), then draws it with the given paint. It resets the passed path
     * first, so any path the caller was building must already be drawn. Example: (10, 20, 5)
     * covers x 10 to 15 and y 20 to 25.
     */
    public final void drawSquare(Canvas canvas, float x, float y, float sizeX, Path path, Paint paint)
    {
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + sizeX, y);

        path.lineTo(x + sizeX, y + sizeX);
        path.lineTo(x, y + sizeX);
        path.lineTo(x, y);

        canvas.drawPath(path, paint);
    }

    /**
     * Called from the constructor to choose paletteColors; this version builds a new list with a
     * single five-entry palette on each call, so only colorId 0 selects it directly.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> colors = new LinkedList<String[]>();

        colors.add(new String[] { // 0 - GREEN
                "#1A00ff00",
                "#2600ff00",
                "#0D00ff00",
                "#3300ff00",
                "#33ffffff" //little white
        });

         return colors;
    }

    //*****************************************************************************************************

    @Override
    public void onDraw(Canvas canvas)
    {
        // Draws in painter's order, each step covering what came before: background, gradient
        // band, sky and ground fills, dots, slanted lines, buildings and windows, then the horizon
        // on top. Geometry comes only from constructor fields; only the dot positions change
        // between calls.
        super.onDraw(canvas);
        // The later rectangles cover the whole canvas, so black shows only through whatever
        // transparency the palette colors carry.
        canvas.drawColor(Color.BLACK);

        gradientPaint.setDither(true);

        gradientPaint.setShader(fadeGradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, gradientTop, width, gradientBottom, gradientPaint);

        // No style is set before these fills: dotPaint is FILL by default on the first draw and is
        // left FILL at the end of every onDraw, so the rectangles fill rather than outline. The
        // stroke width has no effect on them.
        dotPaint.setStrokeWidth(3);
        dotPaint.setColor(Color.parseColor(paletteColors[2]));
        // Entry 2 covers from the top edge to the band and from the horizon to the bottom edge,
        // leaving the band to the gradient.
        canvas.drawRect(0, 0, width, gradientTop, dotPaint);
        canvas.drawRect(0, gradientBottom, width, height, dotPaint);

        dotPaint.setStyle(Paint.Style.STROKE);
        // Entry 1 set here stays on dotPaint through the dots and the slanted lines, until the
        // building 2 windows switch to entry 4.
        dotPaint.setColor(Color.parseColor(paletteColors[1]));

        // 500 stroked dots of radius 1 per draw, two per pass: the upper one reaches down to 35%
        // of height, 5% into the gradient band, and the lower one lies below the horizon.
        for (int index = 0; index < 250; ++index)
        {
            canvas.drawCircle(randomX(0, width), randomY(0, 35 * height / 100), 1.0f, dotPaint);
            canvas.drawCircle(randomX(0, width), randomY(gradientBottom, height), 1.0f, dotPaint);
        }
        dotPaint.setStyle(Paint.Style.FILL);

        // 32 filled discs per draw, four per pass, of radius unit and unit / 2 above the band and
        // below the horizon; width 1080 gives radii 30 and 15.
        for (int index = 0; index < 8; ++index)
        {
            canvas.drawCircle(randomX(0, width), randomY(0, gradientTop), unit, dotPaint);
            canvas.drawCircle(randomX(0, width), randomY(gradientBottom, height), unit, dotPaint);

            canvas.drawCircle(randomX(0, width), randomY(0, gradientTop), unit / 2f, dotPaint);
            canvas.drawCircle(randomX(0, width), randomY(gradientBottom, height), unit / 2f, dotPaint);
        }

        // slanted lines below the horizon

        dotPaint.setStrokeWidth(10);
        // Width 10 is in pixels and does not scale with the view, unlike the other strokes; STROKE
        // has no effect on drawLine and stays set until the window section switches back to FILL.
        dotPaint.setStyle(Paint.Style.STROKE);

        // Six groups of three lines start on the horizon; the three groups left of center end
        // further left and the three right of it further right, so they fan outwards. For 1080 by
        // 1920 the first line runs from (486, 1152) to (456, 1728).
        canvas.drawLine(columnX45, gradientBottom, columnX45 - unit, rowY90, dotPaint);
        canvas.drawLine(columnX45 - unit, gradientBottom, columnX45 - unit * 3, height, dotPaint);
        canvas.drawLine(columnX45 - unit * 2, gradientBottom, columnX45 - unit * 3, rowY80, dotPaint);

        canvas.drawLine(columnX28, gradientBottom, columnX22 - unit, rowY90, dotPaint);
        canvas.drawLine(columnX28 - unit, gradientBottom, columnX22 - unit * 3, height, dotPaint);
        canvas.drawLine(columnX28 - unit * 2, gradientBottom, columnX22 - unit * 2, rowY80, dotPaint);

        // These ends sit at columnX5 - unit * 3, left of the canvas for any width large enough to
        // draw (54 - 90 = -36 for width 1080), so the lines leave the left edge; the columnX95
        // group likewise passes the right edge.
        canvas.drawLine(columnX15, gradientBottom, columnX5 - unit, rowY85, dotPaint);
        canvas.drawLine(columnX15 - unit, gradientBottom, columnX5 - unit * 3, rowY85, dotPaint);
        canvas.drawLine(columnX15 - unit * 2, gradientBottom, columnX5 - unit * 3, rowY80, dotPaint);

        canvas.drawLine(columnX55, gradientBottom, columnX55 + unit, rowY90, dotPaint);
        canvas.drawLine(columnX55 + unit, gradientBottom, columnX55 + unit * 3, height, dotPaint);
        canvas.drawLine(columnX55 + unit * 2, gradientBottom, columnX55 + unit * 3, rowY80, dotPaint);

        canvas.drawLine(columnX72, gradientBottom, columnX77 + unit, rowY90, dotPaint);
        canvas.drawLine(columnX72 + unit, gradientBottom, columnX77 + unit * 3, height, dotPaint);
        canvas.drawLine(columnX72 + unit * 2, gradientBottom, columnX77 + unit * 2, rowY80, dotPaint);

        canvas.drawLine(columnX85, gradientBottom, columnX95 + unit, rowY85, dotPaint);
        canvas.drawLine(columnX85 + unit, gradientBottom, columnX95 + unit * 3, rowY85, dotPaint);
        canvas.drawLine(columnX85 + unit * 2, gradientBottom, columnX95 + unit * 3, rowY80, dotPaint);


        // Universal units

        float bgHeightDiff = gradientBottom - centerX;

        // Buildings use uX = width / 30 (36 for width 1080) and measure heights as fractions of
        // xCent upward from groundY = bgHeightDiff + xCent. As bgHeightDiff = gradientBottom -
        // centerX, groundY equals gradientBottom for even widths (1152 for 1080 by 1920) and lies
        // half a pixel lower for odd ones.
        float uX = width / 30f;

        float xCent = width / 2f;

        // For width 1080: halfU 18, thirdU 12, sixthU 6, twoU 72, threeU 108 and fiveU 180.
        float halfU = uX / 2f;
        float thirdU = uX / 3f;
        float sixthU = uX / 6f;
        float twoU = uX * 2f;
        float fiveU = uX * 5f;
        float fiveHalfU = fiveU / 2f;
        float ninthU = uX / 9f;
        float threeU = uX * 3f;
        float threeQuarterU = threeU / 4f;
        float threeHalfU = threeU / 2f;
        float nineU = uX * 9f;
        float nineHalfU = nineU / 2f;
        float threeFifthU = threeU / 5f;
        // Fractions of xCent set building heights above groundY; for width 1080, xCent is 540,
        // xCentEighth 67.5 and xCentThird 180.
        float xCentEighth = xCent / 8f;
        float twoThirdU = twoU / 3f;
        float sixU = uX * 6f;
        float sevenU = uX * 7f;
        float sevenHalfU = sevenU / 2f;
        float fifthU = uX / 5f;
        float quarterU = uX / 4f;
        float eightU = uX * 8f;
        float tenU = uX * 10f;
        float elevenU = uX * 11f;
        float twelveU = uX * 12f;
        float thirteenU = uX * 13f;
        float fourteenU = 14f * uX;
        float fifteenU = uX * 15f;
        float sixteenU = uX * 16f;
        // roofBase + bgHeightDiff equals groundY - xCentEighth; the half and full variants raise
        // building 1's roof and tower a further halfU and uX.
        float roofBase = xCent - xCentEighth;
        float roofBaseHalf = roofBase - halfU;
        float roofBaseFull = roofBase - uX;
        float xCentThird = xCent / 3f;
        float b2TowerOffset = xCent - xCentThird - quarterU;
        float xCentHalf = xCent / 2f;
        float winOffset = xCentHalf + uX + threeQuarterU;
        float xCentQuarter = xCent / 4f;
        float xCentFifth = xCent / 5f;
        float xCentSixth = xCent / 6f;
        float xCentDouble = xCent * 2f;
        float twoFifthXCent = xCentDouble / 5f;
        float xCentTriple = xCent * 3f;
        float threeQuarterXCent = xCentTriple / 4f;
        float threeFifthXCent = xCentTriple / 5f;
        float xCentSeven = xCent * 7f;
        float sevenTwentiethXCent = xCentSeven / 20f;
        float b2X = threeU + 0f;
        float b2InnerX = b2X + halfU;
        float fourU = uX * 4f;
        float b4X = tenU + 0f;
        float b3InnerX = nineU + 0f;
        // b4TopY sits xCent / 3 above groundY and midY xCent / 2 above it: 972 and 882 for 1080 by
        // 1920.
        float b4TopY = bgHeightDiff + xCentDouble / 3f;
        float midY = bgHeightDiff + xCentHalf;
        float annexBottomY = b4TopY + halfU;
        float b5Right = fourteenU + 0f + halfU;
        // Building 6 starts sixthU right of building 5's right wall, leaving a narrow gap.
        float b6Left = b5Right + sixthU;
        float rightHalfX = xCent + 0f;

        // draw buildings

        // building 1
        path.reset();
        // Building 1 is an open outline from the ground up through a step, roof and tower and back
        // down at b2X, near where building 2 starts; it is stroked, so no base line shows. For
        // 1080 by 1920 the step lies at y 1084.5, the roof at 1066.5 and the tower top at 1048.5.
        float b1Left = halfU + 0f;
        float b5Left = thirteenU + 0f;
        float groundY = bgHeightDiff + xCent;
        path.moveTo(b1Left, groundY);
        float b1StepY = groundY - xCentEighth;
        path.lineTo(b1Left, b1StepY);
        float b1StepX = uX + 0f;
        path.lineTo(b1StepX, b1StepY);
        float b1RoofY = roofBaseHalf + bgHeightDiff;
        path.lineTo(b1StepX, b1RoofY);
        float b1TowerX = twoU + 0f - thirdU;
        path.lineTo(b1TowerX, b1RoofY);
        path.lineTo(b1TowerX, b1RoofY);
        float b1TowerTopY = roofBaseFull + bgHeightDiff;
        path.lineTo(b1TowerX, b1TowerTopY);
        path.lineTo(b2X, b1TowerTopY);
        path.lineTo(b2X, groundY);
        canvas.drawPath(path, detailPaint);

        // Three vertical lights sixthU apart run from just above the roof to the tower top, and an
        // antenna rises uX above the tower top.
        float b1LightX1 = b1StepX + sixthU;
        float b1LightTopY = b1RoofY - uX / 8f;
        canvas.drawLine(b1LightX1, b1LightTopY, b1LightX1, b1TowerTopY, lightPaint);
        float b1LightX2 = b1LightX1 + sixthU;
        canvas.drawLine(b1LightX2, b1LightTopY, b1LightX2, b1TowerTopY, lightPaint);
        float b1LightX3 = twoU / 6f + b1LightX1;
        canvas.drawLine(b1LightX3, b1LightTopY, b1LightX3, b1TowerTopY, lightPaint);
        float b1AntennaX = fiveHalfU + 0f - fifthU;
        canvas.drawLine(b1AntennaX, b1TowerTopY, b1AntennaX, b1TowerTopY - uX, lightPaint);

        // building 2
        path.reset();
        // Building 2 climbs from groundY at b2Left to a ledge and a narrow tower, then to a roof
        // corner at groundY - 13 * xCent / 20 (801 for 1080 by 1920), and closes back to its start
        // along the ground.
        float b2Left = b2X + ninthU;
        path.moveTo(b2Left, groundY);
        float b2TopY = groundY - xCentThird;
        path.lineTo(b2Left, b2TopY);
        float b2LedgeX = b2X - ninthU;
        path.lineTo(b2LedgeX, b2TopY);
        float b2LedgeY = b2TopY - sixthU;
        path.lineTo(b2LedgeX, b2LedgeY);
        path.lineTo(b2InnerX, b2LedgeY);
        float b2TowerTopY = bgHeightDiff + b2TowerOffset;
        path.lineTo(b2InnerX, b2TowerTopY);
        float b2TowerX1 = b2InnerX + fifthU;
        path.lineTo(b2TowerX1, b2TowerTopY);
        path.lineTo(b2TowerX1, b2TowerTopY);
        float b2TowerX2 = b2InnerX + thirdU;
        path.lineTo(b2TowerX2, b2TowerTopY);
        path.lineTo(b2TowerX2, groundY - xCentHalf);
        float b2Right = thirteenU / 2f + 0f;
        path.lineTo(b2Right, groundY - 13f * xCent / 20f);
        path.lineTo(b2Right, groundY);
        path.lineTo(b2Left, groundY);
        canvas.drawPath(path, detailPaint);

        // building 2 windows
        dotPaint.setStyle(Paint.Style.FILL);
        // Switches dotPaint from the slanted lines' stroke to filled squares in entry 4; the
        // stroke width set here does not affect the fills.
        dotPaint.setStrokeWidth(strokeThin);
        dotPaint.setColor(Color.parseColor(paletteColors[4]));
        // Windows are halfU squares placed from b2X, b2InnerX and midY; rowY1 = midY + uX is
        // reused for stripe rows in buildings 3 and 9.
        float winX1 = b2InnerX + halfU;
        drawSquare(canvas, winX1, midY, halfU, path, dotPaint);
        float rowY1 = midY + uX;
        drawSquare(canvas, b2X + threeHalfU, rowY1, halfU, path, dotPaint);
        float winX2 = b2X + twoU;
        drawSquare(canvas, winX2 + thirdU, rowY1, halfU, path, dotPaint);
        float winY2 = bgHeightDiff + winOffset;
        drawSquare(canvas, winX1, winY2, halfU, path, dotPaint);
        float winX3 = b2InnerX + uX + thirdU;
        drawSquare(canvas, winX3, winY2, halfU, path, dotPaint);
        drawSquare(canvas, winX2 + halfU, winY2 + threeQuarterU, halfU, path, dotPaint);
        drawSquare(canvas, winX1, winY2 + threeHalfU, halfU, path, dotPaint);
        float winY3 = rowY1 + threeU;
        drawSquare(canvas, winX1, winY3, halfU, path, dotPaint);
        drawSquare(canvas, winX3, winY3, halfU, path, dotPaint);
        float winY4 = rowY1 + fourU;
        drawSquare(canvas, winX1, winY4, halfU, path, dotPaint);
        drawSquare(canvas, winX3, winY4, halfU, path, dotPaint);
        float winY5 = rowY1 + nineHalfU + thirdU;
        drawSquare(canvas, winX3, winY5, halfU, path, dotPaint);
        drawSquare(canvas, b2X + uX + uX + halfU, winY5, halfU, path, dotPaint);

        // building 3
        path.reset();
        // Building 3 is a closed rectangle from b3Left to b3Right whose roof lies xCent * 4 / 5
        // above the ground (b3TopY 720 for 1080 by 1920).
        float b3Left = sixU + 0f + threeQuarterU;
        path.moveTo(b3Left, groundY);
        float b3TopY = bgHeightDiff + xCentFifth;
        path.lineTo(b3Left, b3TopY);
        float b3Right = b3InnerX + threeQuarterU;
        path.lineTo(b3Right, b3TopY);
        path.lineTo(b3Right, groundY);
        path.lineTo(b3Left, groundY);
        canvas.drawPath(path, detailPaint);
        path.reset();

        // building 3 window stripes
        float stripeX1 = sevenU + 0f;
        // Building 3's windows are horizontal strokes halfU long in three columns at x = sevenU,
        // eightU and nineU; each loop stacks strokes halfU apart from a base y shared with other
        // facades, such as rowY1 or midY.
        float stripeBaseY = bgHeightDiff + xCentSixth + uX;
        float stripeY1 = stripeBaseY + thirdU;
        float stripeX1End = stripeX1 + halfU;
        canvas.drawLine(stripeX1, stripeY1, stripeX1End, stripeY1, strokePaint);
        float quarterY = bgHeightDiff + xCentQuarter;
        float stripeY2 = quarterY + uX;
        for (int index = 0; index < 3; ++index)
        {
            float lineY = index * halfU + stripeY2;
            canvas.drawLine(stripeX1, lineY, stripeX1End, lineY, strokePaint);
        }
        float thirdY = bgHeightDiff + xCentThird;
        float thirdPlusUY = thirdY + uX;
        float stripeY3 = thirdPlusUY + halfU;
        canvas.drawLine(stripeX1, stripeY3, stripeX1End, stripeY3, strokePaint);
        float twoFifthY = bgHeightDiff + twoFifthXCent;
        float stripeY4 = twoFifthY + uX + halfU;
        canvas.drawLine(stripeX1, stripeY4, stripeX1End, stripeY4, strokePaint);
        for (int index = 0; index < 3; ++index)
        {
            float lineY = index * halfU + rowY1;
            canvas.drawLine(stripeX1, lineY, stripeX1End, lineY, strokePaint);
        }
        canvas.drawLine(stripeX1, stripeY4, stripeX1End, stripeY4, strokePaint);
        float stripeY5 = xCentSeven / 10f + bgHeightDiff - uX + halfU;
        canvas.drawLine(stripeX1, stripeY5, stripeX1End, stripeY5, strokePaint);
        float threeQuarterY = bgHeightDiff + threeQuarterXCent;
        float stripeY6 = threeQuarterY + uX;
        for (int index = 0; index < 4; ++index)
        {
            float lineY = index * halfU + stripeY6;
            canvas.drawLine(stripeX1, lineY, stripeX1End, lineY, strokePaint);
        }
        float stripeY7 = b3TopY + uX + thirdU;
        float stripeX2 = eightU + 0f;
        float stripeX2End = stripeX2 + halfU;
        canvas.drawLine(stripeX2, stripeY7, stripeX2End, stripeY7, strokePaint);
        float stripeY8 = stripeBaseY - thirdU;
        canvas.drawLine(stripeX2, stripeY8, stripeX2End, stripeY8, strokePaint);
        float stripeY9 = quarterY + threeHalfU;
        for (int index = 0; index < 10; ++index)
        {
            float lineY = index * halfU + stripeY9;
            canvas.drawLine(stripeX2, lineY, stripeX2End, lineY, strokePaint);
        }
        float stripeY10 = threeQuarterY + twoU;
        for (int index = 0; index < 2; ++index)
        {
            float lineY = index * halfU + stripeY10;
            canvas.drawLine(stripeX2, lineY, stripeX2End, lineY, strokePaint);
        }
        float threeFifthY = bgHeightDiff + threeFifthXCent;
        float stripeY11 = threeFifthY + twoU;
        for (int index = 0; index < 2; ++index)
        {
            float lineY = index * halfU + stripeY11;
            canvas.drawLine(stripeX2, lineY, stripeX2End, lineY, strokePaint);
        }
        float stripeX3End = b3InnerX + halfU;
        canvas.drawLine(b3InnerX, stripeY1, stripeX3End, stripeY1, strokePaint);
        for (int index = 0; index < 4; ++index)
        {
            float lineY = index * halfU + stripeY9;
            canvas.drawLine(b3InnerX, lineY, stripeX3End, lineY, strokePaint);
        }
        float midHalfY = midY + halfU;
        for (int index = 0; index < 3; ++index)
        {
            float lineY = index * halfU + midHalfY;
            canvas.drawLine(b3InnerX, lineY, stripeX3End, lineY, strokePaint);
        }
        float midThreeUY = midY + threeU;
        for (int index = 0; index < 3; ++index)
        {
            float lineY = index * halfU + midThreeUY;
            canvas.drawLine(b3InnerX, lineY, stripeX3End, lineY, strokePaint);
        }
        float stripeY12 = threeQuarterY + threeHalfU;
        for (int index = 0; index < 3; ++index)
        {
            float lineY = index * halfU + stripeY12;
            canvas.drawLine(b3InnerX, lineY, stripeX3End, lineY, strokePaint);
        }

        // annex between building 3 and 4
        path.reset();
        // The annex is open on its left, starting on building 3's right wall so that wall closes
        // it; it spans twoFifthY to annexBottomY, 828 to 990 for 1080 by 1920.
        path.moveTo(b3Right, twoFifthY);
        float annexRight = b4X + threeQuarterU;
        path.lineTo(annexRight, twoFifthY);
        path.lineTo(annexRight, annexBottomY);
        path.lineTo(b3Right, annexBottomY);
        canvas.drawPath(path, detailPaint);

        // building 4
        path.reset();
        // Building 4 is a closed rectangle from ninthU left of b4X to ninthU left of b5Left,
        // roofed at b4TopY.
        float b4Left = b4X - ninthU;
        path.moveTo(b4Left, groundY);
        path.lineTo(b4Left, b4TopY);
        float b4Right = b5Left - ninthU;
        path.lineTo(b4Right, b4TopY);
        path.lineTo(b4Right, groundY);
        path.lineTo(b4Right, groundY);
        path.lineTo(b4Left, groundY);
        canvas.drawPath(path, detailPaint);

        // building 4 windows
        dotPaint.setStyle(Paint.Style.FILL);
        // Style and color are set again though nothing changed them since the building 2 windows,
        // so this block does not rely on that earlier one.
        dotPaint.setStrokeWidth(strokeThin);
        dotPaint.setColor(Color.parseColor(paletteColors[4]));
        // These windows are thirdU squares (12 px for width 1080) on columns offset from b4X by
        // halfU, uX, threeHalfU and twoU.
        float b4WinX1 = b4X + halfU;
        float b4WinY1 = b4TopY + thirdU;
        drawSquare(canvas, b4WinX1, b4WinY1, thirdU, path, dotPaint);
        float b4WinX2 = b4X + threeHalfU;
        drawSquare(canvas, b4WinX2, b4WinY1, thirdU, path, dotPaint);
        float b4WinX3 = b4X + uX;
        float b4WinY2 = b4WinY1 + halfU;
        drawSquare(canvas, b4WinX3, b4WinY2, thirdU, path, dotPaint);
        float b4WinX4 = b4X + twoU;
        drawSquare(canvas, b4WinX4, b4WinY2, thirdU, path, dotPaint);
        float b4WinY3 = annexBottomY + uX;
        drawSquare(canvas, b4WinX3, b4WinY3, thirdU, path, dotPaint);
        drawSquare(canvas, b4WinX2, b4WinY3, thirdU, path, dotPaint);
        drawSquare(canvas, b4WinX4, b4WinY3, thirdU, path, dotPaint);
        float b4WinY4 = b4WinY3 + halfU;
        drawSquare(canvas, b4WinX3, b4WinY4, thirdU, path, dotPaint);
        drawSquare(canvas, b4WinX2, b4WinY4, thirdU, path, dotPaint);
        float b4WinY5 = b4WinY3 + uX;
        drawSquare(canvas, b4WinX3, b4WinY5, thirdU, path, dotPaint);
        drawSquare(canvas, b4WinX1, b4WinY5, thirdU, path, dotPaint);
        drawSquare(canvas, b4WinX4, b4WinY5, thirdU, path, dotPaint);
        drawSquare(canvas, b4WinX2, b4WinY3 + threeHalfU, thirdU, path, dotPaint);
        float b4WinY6 = b4WinY3 + twoU;
        drawSquare(canvas, b4WinX2, b4WinY6, thirdU, path, dotPaint);
        drawSquare(canvas, b4X + fiveHalfU, b4WinY6, thirdU, path, dotPaint);

        // building 5
        path.reset();
        // The outline runs right along the ground, up the right wall to b5TopY, over a cap thirdU
        // tall, down to a lower step ninthU above building 4's roof, and back to the ground at
        // b5Left.
        path.moveTo(b5Left, groundY);
        path.lineTo(b5Right, groundY);
        float b5TopY = bgHeightDiff + sevenTwentiethXCent;
        path.lineTo(b5Right, b5TopY);
        path.lineTo(b5Right, b5TopY);
        float b5NotchX = b5Right - thirdU;
        path.lineTo(b5NotchX, b5TopY);
        float b5NotchY = b5TopY - thirdU;
        path.lineTo(b5NotchX, b5NotchY);
        float b5CenterX = twelveU + 0f + halfU;
        float b5NotchX2 = b5CenterX - thirdU;
        path.lineTo(b5NotchX2, b5NotchY);
        path.lineTo(b5NotchX2, b5TopY);
        float b5StepX = b5CenterX - twoThirdU;
        path.lineTo(b5StepX, b5TopY);
        float b5StepY = b4TopY - ninthU;
        path.lineTo(b5StepX, b5StepY);
        path.lineTo(b5Left, b5StepY);
        path.lineTo(b5Left, groundY);
        canvas.drawPath(path, detailPaint);
        // Ten strokes halfU apart run from thirdU inside the left wall to the right wall, starting
        // at the roof line.
        for (int index = 0; index < 10; ++index)
        {
            float lineY = index * halfU + b5TopY;
            canvas.drawLine(b5Left + thirdU, lineY, b5Right, lineY, strokePaint);
        }
        float b5AntennaX = b5Left + quarterU;
        // antennaTopY lies twoU above b5TopY; building 6's antenna ends there too, so both tips
        // are level.
        float antennaTopY = b5TopY - twoU;
        canvas.drawLine(b5AntennaX, b5TopY, b5AntennaX, antennaTopY, midPaint);

        // building 6
        path.reset();
        // Building 6 uses midPaint instead of detailPaint; for width 1080 that is 6 px against
        // 4.5.
        path.moveTo(b6Left, groundY);
        path.lineTo(b6Left, twoFifthY);
        float b6StepX1 = b6Left + thirdU;
        path.lineTo(b6StepX1, twoFifthY);
        float b6StepY = twoFifthY - thirdU;
        path.lineTo(b6StepX1, b6StepY);
        float b6StepX2 = fourU / 3f + b6Left;
        path.lineTo(b6StepX2, b6StepY);
        path.lineTo(b6StepX2, twoFifthY);
        float b6StepX3 = b6Left + uX + twoThirdU;
        path.lineTo(b6StepX3, twoFifthY);
        path.lineTo(b6StepX3, midY);
        float b6AntennaX = fifteenU + 0f + halfU;
        float b6WingX = b6AntennaX + sixthU;
        float b6WingRight = b6WingX + uX + twoThirdU;
        path.lineTo(b6WingRight, midY);
        float b6WingY = midY + thirdU;
        path.lineTo(b6WingRight, b6WingY);
        float b6LowerRight = sixteenU + 0f;
        float b6FarRight = b6LowerRight + halfU + sixthU + twoThirdU + fifthU;
        path.lineTo(b6FarRight, b6WingY);
        // b6FarTopY lies xCent / 5 above the ground (1044 for 1080 by 1920), the lowest of this
        // building's roof lines.
        float b6FarTopY = xCent * 4f / 5f + bgHeightDiff;
        path.lineTo(b6FarRight, b6FarTopY);
        float b6EdgeX = 17f * uX + 0f + halfU + sixthU + twoThirdU + fifthU;
        path.lineTo(b6EdgeX, b6FarTopY);
        path.lineTo(b6EdgeX, groundY);
        path.lineTo(b6Left, groundY);
        canvas.drawPath(path, midPaint);
        // Four strokes run below the wing, and the two at stripeY11 share their rows with building
        // 3's eightU column.
        for (int index = 0; index < 4; ++index)
        {
            float lineY = index * halfU + b6WingY;
            canvas.drawLine(b6WingX + thirdU, lineY, b6FarRight, lineY, strokePaint);
        }
        for (int index = 0; index < 2; ++index)
        {
            float lineY = index * halfU + stripeY11;
            canvas.drawLine(b6Left, lineY, b6LowerRight, lineY, strokePaint);
        }
        canvas.drawLine(b6StepX1, twoFifthY, b6LowerRight, twoFifthY, strokePaint);
        // This antenna starts halfU below b5TopY and ends level with building 5's.
        canvas.drawLine(b6AntennaX, b5TopY + halfU, b6AntennaX, antennaTopY, midPaint);

        // rungs and mast on the right half
        float spireY = thirdY + twoU;
        // Five boldPaint rungs threeFifthU apart start at spireY = thirdY + twoU (864 to 950.4 for
        // 1080 by 1920) and span from uX to twoU right of b7TowerX, between building 7's spire
        // line and its right wall.
        for (int index = 0; index < 5; ++index)
        {
            float rungX = rightHalfX + nineHalfU;
            float rungY = index * threeFifthU + spireY;
            canvas.drawLine(rungX + uX, rungY, rungX + twoU, rungY, boldPaint);
        }
        // The mast reaches y = bgHeightDiff, a full xCent above the ground (612 for 1080 by 1920)
        // and the highest point in the scene; when width exceeds 1.2 times height, bgHeightDiff is
        // negative and the top lies above the canvas.
        float b7MastX = rightHalfX + threeU + uX;
        canvas.drawLine(b7MastX, xCentTriple / 20f + bgHeightDiff + halfU, b7MastX, bgHeightDiff, midPaint);

        // building 7
        path.reset();
        // Building 7 rises at b7Left to a step, climbs to b3TopY level with building 3's roof,
        // crosses a cap thirdU tall, drops to the spire line and slants down to spireY on its
        // right wall.
        float b7Left = rightHalfX + sevenHalfU + fifthU;
        path.moveTo(b7Left, groundY);
        float b7StepY = threeFifthY + fiveHalfU + thirdU;
        path.lineTo(b7Left, b7StepY);
        float b7BaseX = rightHalfX + fiveHalfU;
        float b7StepX = b7BaseX + quarterU;
        path.lineTo(b7StepX, b7StepY);
        path.lineTo(b7StepX, b3TopY);
        float b7CapLeft = b7BaseX + threeFifthU;
        path.lineTo(b7CapLeft, b3TopY);
        float b7CapTopY = b3TopY - thirdU;
        path.lineTo(b7CapLeft, b7CapTopY);
        float b7TowerX = rightHalfX + nineHalfU;
        float b7CapRight = b7TowerX + threeFifthU;
        path.lineTo(b7CapRight, b7CapTopY);
        path.lineTo(b7CapRight, b3TopY);
        float b7SpireX = b7TowerX + uX;
        path.lineTo(b7SpireX, b3TopY);
        path.lineTo(b7SpireX, thirdPlusUY);
        float b7Right = b7TowerX + twoU;
        path.lineTo(b7Right, spireY);
        path.lineTo(b7Right, groundY);
        path.lineTo(b7Left, groundY);
        canvas.drawPath(path, detailPaint);

        // building 8, stepped roof
        path.reset();
        // The roof climbs in steps of thirdU to b8TopY - uX, falls back to b8Step2Y and drops to
        // midY at b8Step5X; the three accent lines below trace across the steps at b8TopY,
        // b8Step1Y and b8Step2Y.
        float b8Left = rightHalfX + sevenU - quarterU;
        path.moveTo(b8Left, groundY);
        path.lineTo(b8Left, midY - threeFifthU);
        float b8X = rightHalfX + sixU;
        path.lineTo(b8X, midY - threeHalfU + fifthU);
        float b8TopY = midY - threeU;
        path.lineTo(b8X, b8TopY);
        float b8Step1X = b8X + thirdU;
        path.lineTo(b8Step1X, b8TopY);
        float b8Step1Y = b8TopY - thirdU;
        path.lineTo(b8Step1X, b8Step1Y);
        float b8Step2X = b8X + twoThirdU;
        path.lineTo(b8Step2X, b8Step1Y);
        float b8Step2Y = b8TopY - twoThirdU;
        path.lineTo(b8X + threeQuarterU, b8Step2Y);
        float b8Step3X = b8X + uX;
        path.lineTo(b8Step3X, b8Step2Y);
        float b8Step3Y = b8TopY - uX;
        path.lineTo(b8Step3X, b8Step3Y);
        float b8Step4X = b8X + threeHalfU;
        path.lineTo(b8Step4X, b8Step3Y);
        path.lineTo(b8Step4X, b8Step2Y);
        float b8Step5X = b8X + threeU;
        path.lineTo(b8Step5X, b8Step2Y);
        path.lineTo(b8Step5X, midY);
        float b8Right = b8X + fiveHalfU;
        path.lineTo(b8Right, midY);
        path.lineTo(b8Right, midY);
        path.lineTo(b8Right, groundY);
        path.lineTo(b8Left, groundY);
        canvas.drawPath(path, detailPaint);
        canvas.drawLine(b8Step2X, b8Step2Y, b8Step5X, b8Step2Y, accentPaint);
        canvas.drawLine(b8Step1X, b8Step1Y, b8Step5X, b8Step1Y, accentPaint);
        canvas.drawLine(b8X, b8TopY, b8Step5X, b8TopY, accentPaint);

        // building 9
        path.reset();
        // Building 9's roof shares b6WingY with building 6's wing, and its right wall stops fifthU
        // short of b10Left.
        float b9Left = rightHalfX + eightU + uX - fifthU;
        path.moveTo(b9Left, groundY);
        path.lineTo(b9Left, b6WingY);
        float b10Left = rightHalfX + elevenU + uX;
        float b9Right = b10Left - fifthU;
        path.lineTo(b9Right, b6WingY);
        path.lineTo(b9Right, groundY);
        path.lineTo(b9Left, groundY);
        canvas.drawPath(path, detailPaint);
        // Accent strokes fill two columns starting fifthU inside b9Left and b9ColX; rows reuse
        // midHalfY, rowY1 and offsets from midY so they line up with building 3's stripes, and the
        // last rows end threeFifthU past the column x instead of halfU.
        float b9WinX = b9Left + fifthU;
        float b9WinX2 = b9Left + thirdU;
        float b9WinEnd = b9WinX2 + halfU;
        canvas.drawLine(b9WinX, midHalfY, b9WinEnd, midHalfY, accentPaint);
        for (int index = 0; index < 4; ++index)
        {
            float lineY = index * halfU + rowY1;
            canvas.drawLine(b9WinX, lineY, b9WinEnd, lineY, accentPaint);
        }
        float b9RowY1 = midY + sevenHalfU;
        for (int index = 0; index < 2; ++index)
        {
            float lineY = index * halfU + b9RowY1;
            canvas.drawLine(b9WinX, lineY, b9WinEnd, lineY, accentPaint);
        }
        float b9RowY2 = midY + fiveU;
        for (int index = 0; index < 5; ++index)
        {
            float lineY = index * halfU + b9RowY2;
            canvas.drawLine(b9WinX, lineY, b9WinX2 + threeFifthU, lineY, accentPaint);
        }
        float b9ColX = rightHalfX + nineU + uX - fifthU;
        float b9ColStart = b9ColX + fifthU;
        float b9ColX2 = b9ColX + thirdU;
        float b9ColEnd = b9ColX2 + halfU;
        for (int index = 0; index < 3; ++index)
        {
            float lineY = index * halfU + midHalfY;
            canvas.drawLine(b9ColStart, lineY, b9ColEnd, lineY, accentPaint);
        }
        float b9RowY3 = midY + fiveHalfU;
        for (int index = 0; index < 5; ++index)
        {
            float lineY = index * halfU + b9RowY3;
            canvas.drawLine(b9ColStart, lineY, b9ColEnd, lineY, accentPaint);
        }
        float b9RowY4 = midY + sixU;
        for (int index = 0; index < 2; ++index)
        {
            float lineY = index * halfU + b9RowY4;
            canvas.drawLine(b9ColStart, lineY, b9ColX2 + threeFifthU, lineY, accentPaint);
        }
        float b10X = rightHalfX + tenU;
        float b10ColX = b10X + uX - fifthU + thirdU;
        float b10ColEnd = b10ColX + halfU;
        canvas.drawLine(b10ColEnd, midHalfY, b10ColEnd, midHalfY, accentPaint);
        for (int index = 0; index < 4; ++index)
        {
            float lineY = index * halfU + rowY1;
            canvas.drawLine(b10ColEnd, lineY, b10ColEnd, lineY, accentPaint);
        }
        for (int index = 0; index < 2; ++index)
        {
            float lineY = index * halfU + b9RowY1;
            canvas.drawLine(b10ColEnd, lineY, b10ColEnd, lineY, accentPaint);
        }
        for (int index = 0; index < 5; ++index)
        {
            float lineY = index * halfU + b9RowY2;
            canvas.drawLine(b10ColEnd, lineY, b10ColX + threeFifthU, lineY, accentPaint);
        }

        // building 10
        path.reset();
        // From b10Left the outline runs left at midY to b10StepX, climbs to quarterY, slants right
        // and down to quarterY + threeU at b10TowerX2, drops to threeFifthY and runs right to
        // b10Right before returning to the ground.
        path.moveTo(b10Left, groundY);
        path.lineTo(b10Left, midY);
        float b10StepX = b10X + halfU;
        path.lineTo(b10StepX, midY);
        path.lineTo(b10StepX, quarterY);
        float b10TowerX = rightHalfX + thirteenU;
        float b10TowerX2 = b10TowerX + halfU;
        path.lineTo(b10TowerX2, quarterY + threeU);
        path.lineTo(b10TowerX2, threeFifthY);
        float b10Right = b10TowerX + threeHalfU;
        path.lineTo(b10Right, threeFifthY);
        path.lineTo(b10Right, groundY);
        path.lineTo(b10Left, groundY);
        canvas.drawPath(path, detailPaint);
        // Two boldPaint verticals from midY + twoU to midY + threeU and two accentPaint verticals
        // from midY + fourU to midY + fiveU mark the tower's face.
        float b10LineX = b10TowerX + uX;
        float b10LineTopY = midY + twoU;
        canvas.drawLine(b10LineX, b10LineTopY, b10LineX, midThreeUY, boldPaint);
        canvas.drawLine(b10TowerX2, b10LineTopY, b10TowerX2, midThreeUY, boldPaint);
        float b10LineTopY2 = midY + fourU;
        canvas.drawLine(b10TowerX, b10LineTopY2, b10TowerX, b9RowY2, accentPaint);
        float b10LineX2 = b10TowerX - halfU;
        canvas.drawLine(b10LineX2, b10LineTopY2, b10LineX2, b9RowY2, accentPaint);

        // glowing horizon line
        dotPaint.setStrokeWidth(strokeNormal);
        dotPaint.setMaskFilter(glowFilter);
        dotPaint.setColor(Color.WHITE);
        canvas.drawLine(0f, gradientBottom, width, gradientBottom, dotPaint);
        // Clearing the mask filter matters because dotPaint is reused: left set, it would blur the
        // sharp line and, on the next onDraw, the sky and ground fills.
        dotPaint.setMaskFilter(null);
        dotPaint.setColor(Color.parseColor(paletteColors[3]));
        canvas.drawLine(0f, gradientBottom, width, gradientBottom, dotPaint);
    }

    /**
     * Returns true with no condition; with the random dot positions, each redraw shows new dots
     * over the same skyline.
     */
    @Override
    public boolean isAnimated()
    {
        return true;
    }
}
