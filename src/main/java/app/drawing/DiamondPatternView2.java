/*
 * Draws a fixed picture of overlapping diamonds, filled and outlined, over a black background, all
 * in one translucent color. The constructor picks that color from either a caller-supplied custom
 * value or a preset list, and sizes every measurement as a percentage of the view's width and
 * height. onDraw then calls drawDiamond many times in a set order, sharing one Paint whose style
 * and stroke width it switches between calls. drawDiamond changes only the paint's color and path
 * effect. Many shapes are drawn twice in the same place, first black and then in the chosen color.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class DiamondPatternView2 extends BaseColorView
{
    /**
     * Holds exactly one color string on every construction path, and onDraw reads only colors[0].
     */
    public final String[] colors;

    public int width;
    public final int height;
    public final Paint shapePaint;
    public Paint backgroundPaint;
    public final float unitX,unitY;
    public final float spacingMedium,spacingWide;
    public final float spacingLarge,cornerRadius;
    public final float spacingSmall,strokeGap;

    public final CornerPathEffect cornerEffect;

    public DiamondPatternView2(Context context, int width, int height, int colorIndex, String customColor, boolean darkMode) {
        super(context);
        long millis=System.currentTimeMillis();

        // -1 selects the custom color instead of a preset
        if(colorIndex== -1&&customColor!=null) {
            // The two prefixes are prepended to customColor, and dark mode uses the larger one (4D
            // against 1A). A colorIndex of -1 with a null customColor falls through to the preset
            // branch and ends up at index 0.
            if (darkMode) {
                colors = new String[]{ConcatTwo.concat("#4D", customColor)};
            } else {
                colors = new String[]{ConcatTwo.concat("#1A", customColor)};
            }
        } else {
            // getPossibleColorList builds its list without touching any instance field, so calling
            // it here, before the fields below are assigned, works.
            List<String[]> possibleColorList = getPossibleColorList();
            // Valid indexes are 0 to 19 for the 20 presets. Any other value, such as 25 or -3,
            // falls back to the first preset.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        this.width=width;
        int majorPadding=width/35;
        int halfWidth=width/2;
        int threeWidth=width/3;
        int fifthWidth=width/5;
        int sixthWidth=width/6;
        int eightWidth=width/8;
        int widthFourFifth=width * 4 / 5;
        int widthFiveSixth=width * 5 / 6;
        int widthSevenEighths=width * 7 / 8;
        int halfHeight=height/2;
        int heightTwoThirds=height * 2 / 3;
        int heightOneThird=height/3;
        int heightFifth=height/5;
        int heightEight=height/8;
        int heightSevenEighths=height * 7 / 8;




        Path path = new Path();
        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width=width;
        this.height=height;



        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // unitX and unitY are one percent of width and height. For example, width 1080 gives unitX
        // 10.8, so cornerRadius becomes 32.4 px and spacingMedium 594 px. Every later coordinate
        // and size is a multiple of these, so the picture scales with the view.
        unitX = width/100f;
        unitY = height/100f;
        RectF canvasRect = new RectF();

        // The assignment inside the call also sets the cornerRadius field, which onDraw reuses as
        // an x coordinate near the left edge.
        cornerEffect = new CornerPathEffect(cornerRadius=unitX*3);


        spacingSmall=unitX*25;
        spacingLarge =unitX*70;
        spacingMedium=unitX*55;
        spacingWide =unitX*45;
        // Unlike the values above, strokeGap scales with height and is used as a y coordinate.
        strokeGap=unitY*12;







    }

    /**
     * Draws a rhombus centred on (x, y) with its vertices sideLength/2 straight above, below, left
     * and right of the centre, so sideLength is the span from vertex to vertex rather than an edge
     * length. The half is truncated to an int, so 55.9 gives midSize 27. Fill or stroke and the
     * stroke width come from the caller's paint. Color.parseColor throws IllegalArgumentException
     * for a string it cannot parse.
     */
    public void drawDiamond(Canvas w, Paint p, float x, float y, float sideLength,String color)
    {
        Path diamondPath=new Path();
        p.setPathEffect(cornerEffect);
        p.setColor(Color.parseColor(color));
        int midSize=(int)(sideLength/2);
        // y grows downward on a Canvas, so the path starts at the bottom vertex and runs through
        // the left, top and right vertices.
        diamondPath.moveTo(x, y+midSize);
        diamondPath.lineTo(x-midSize, y);
        diamondPath.lineTo(x, y-midSize);
        diamondPath.lineTo(x+midSize, y);
        diamondPath.lineTo(x, y+midSize);
        diamondPath.close();
        w.drawPath(diamondPath,p);
        p.setPathEffect(cornerEffect);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList=new LinkedList<>();
        possibleColorList.add(new String[]{"#30FFCD02"});
        possibleColorList.add(new String[]{"#30FF0000"});
        possibleColorList.add(new String[]{"#300BD318"});
        possibleColorList.add(new String[]{"#3087CEFA"});
        possibleColorList.add(new String[]{"#3001FDD7"});
        possibleColorList.add(new String[]{"#30b3ffb3"});
        possibleColorList.add(new String[]{"#30C86EDF"});
        possibleColorList.add(new String[]{"#30808000"});
        possibleColorList.add(new String[]{"#30F0A30A"});
        possibleColorList.add(new String[]{"#30A04000"});
        possibleColorList.add(new String[]{"#30CCCCCC"});
        possibleColorList.add(new String[]{"#3076608A"});
        possibleColorList.add(new String[]{"#3087794E"});
        possibleColorList.add(new String[]{"#30D80073"});
        possibleColorList.add(new String[]{"#306D8764"});
        possibleColorList.add(new String[]{"#30825A2C"});
        possibleColorList.add(new String[]{"#304d79ff"});
        possibleColorList.add(new String[]{"#30ff6600"});
        possibleColorList.add(new String[]{"#306A00FF"});
        possibleColorList.add(new String[]{"#301BA1E2"});
        return possibleColorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Both gradient stops are black, so the shader yields a solid black fill. A new Paint
        // replaces backgroundPaint on every draw.
        Shader mShader = new LinearGradient(width / 2, 0, width / 2, height, new int[]{
                Color.parseColor("#000000"), Color.parseColor("#000000")},
                new float[]{1f,1f}, Shader.TileMode.CLAMP);
        backgroundPaint = new Paint();
        backgroundPaint.setDither(true);
        backgroundPaint.setShader(mShader);
        backgroundPaint.setStyle(Paint.Style.FILL);
        // Covering the whole view first keeps the translucent diamonds from showing anything drawn
        // before.
        canvas.drawRect(0,0, width,height,backgroundPaint);


        shapePaint.setStyle(Paint.Style.FILL);

        // Later diamonds cover earlier ones, so the order sets the picture. Pairs at one position
        // draw black first, so the translucent color lands on black instead of adding to the
        // layers below. A lone black diamond slightly above a colored one, as at 52 and 50.5
        // percent, hides all but the colored one's lower edge and leaves a thin band. Centres at x
        // = cornerRadius or x = width put half of each shape off screen.
        drawDiamond(canvas, shapePaint, cornerRadius, unitY*55, spacingMedium,colors[0]);
        drawDiamond(canvas, shapePaint, cornerRadius, unitY*52, spacingMedium,"#000000");
        drawDiamond(canvas, shapePaint, cornerRadius, unitY*50.5f, spacingMedium,"#000000");
        drawDiamond(canvas, shapePaint, cornerRadius, unitY*50.5f, spacingMedium,colors[0]);
        drawDiamond(canvas, shapePaint, cornerRadius, unitY*40, unitX*68,"#000000");
        drawDiamond(canvas, shapePaint, cornerRadius, unitY*40, unitX*68,colors[0]);
        drawDiamond(canvas, shapePaint, unitX*24, unitY*45, unitX*20,"#000000");
        drawDiamond(canvas, shapePaint, unitX*24, unitY*45, unitX*20,colors[0]);
        drawDiamond(canvas, shapePaint, cornerRadius, unitY*30, spacingMedium,"#000000");
        drawDiamond(canvas, shapePaint, cornerRadius, unitY*24, spacingMedium,"#000000");
        drawDiamond(canvas, shapePaint, cornerRadius, unitY*24, spacingMedium,colors[0]);
        // These are six concentric thin outlines around (25%, 12%), spanning 75 to 99 percent of
        // the width.
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(unitX*0.4f);
        drawDiamond(canvas, shapePaint, spacingSmall, strokeGap, unitX*75,colors[0]);
        drawDiamond(canvas, shapePaint, spacingSmall, strokeGap, unitX*79,colors[0]);
        drawDiamond(canvas, shapePaint, spacingSmall, strokeGap, unitX*84,colors[0]);
        drawDiamond(canvas, shapePaint, spacingSmall, strokeGap, unitX*89,colors[0]);
        drawDiamond(canvas, shapePaint, spacingSmall, strokeGap, unitX*94,colors[0]);
        drawDiamond(canvas, shapePaint, spacingSmall, strokeGap, unitX*99,colors[0]);
        // This is a thick outline. The black pass underneath hides whatever it crosses before the
        // colored pass is drawn.
        shapePaint.setStrokeWidth(unitX*4);
        drawDiamond(canvas, shapePaint, unitX*67, unitY*15, unitX*69,"#000000");
        drawDiamond(canvas, shapePaint, unitX*67, unitY*15, unitX*69,colors[0]);
        shapePaint.setStyle(Paint.Style.FILL);
        drawDiamond(canvas, shapePaint, cornerRadius, unitY*16, spacingMedium,"#000000");
        drawDiamond(canvas, shapePaint, cornerRadius, strokeGap, spacingMedium,"#000000");
        drawDiamond(canvas, shapePaint, cornerRadius, strokeGap, spacingMedium,colors[0]);
        drawDiamond(canvas, shapePaint, cornerRadius, unitY*3, unitX*65,"#000000");
        drawDiamond(canvas, shapePaint, cornerRadius, unitY*3, unitX*65,colors[0]);
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(unitX*0.3f);
        // These outlines are centred on the bottom edge, y = height, so only their upper halves
        // are visible.
        drawDiamond(canvas, shapePaint, spacingLarge, height, spacingWide,colors[0]);
        drawDiamond(canvas, shapePaint, spacingLarge, height, unitX*50,colors[0]);
        drawDiamond(canvas, shapePaint, spacingLarge, height, spacingMedium,colors[0]);
        drawDiamond(canvas, shapePaint, spacingLarge, height, unitX*60,colors[0]);
        drawDiamond(canvas, shapePaint, spacingLarge, height, unitX*66,colors[0]);
        drawDiamond(canvas, shapePaint, spacingLarge, height, unitX*72,colors[0]);
        shapePaint.setStyle(Paint.Style.FILL);
        // This stack sits on the right edge, where black diamonds slightly above colored ones
        // again cut the fills into bands.
        drawDiamond(canvas, shapePaint, width, unitY*93, spacingWide,"#000000");
        drawDiamond(canvas, shapePaint, width, unitY*93, spacingWide,colors[0]);
        drawDiamond(canvas, shapePaint, width, unitY*90, spacingWide,"#000000");
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(unitX*4);
        drawDiamond(canvas, shapePaint, spacingLarge, unitY*90, unitX*43,"#000000");
        drawDiamond(canvas, shapePaint, spacingLarge, unitY*90, unitX*43,colors[0]);
        shapePaint.setStyle(Paint.Style.FILL);
        drawDiamond(canvas, shapePaint, width, unitY*89, spacingWide,"#000000");
        drawDiamond(canvas, shapePaint, width, unitY*89, spacingWide,colors[0]);
        drawDiamond(canvas, shapePaint, width, unitY*79, unitX*65,"#000000");
        drawDiamond(canvas, shapePaint, width, unitY*79, unitX*65,colors[0]);
        drawDiamond(canvas, shapePaint, width, unitY*72, spacingWide,"#000000");
        drawDiamond(canvas, shapePaint, width, unitY*68, spacingWide,"#000000");
        drawDiamond(canvas, shapePaint, width, unitY*68, spacingWide,colors[0]);
        drawDiamond(canvas, shapePaint, width, unitY*62, spacingWide,"#000000");
        drawDiamond(canvas, shapePaint, width, unitY*59, spacingWide,"#000000");
        drawDiamond(canvas, shapePaint, width, unitY*59, spacingWide,colors[0]);
        drawDiamond(canvas, shapePaint, width, unitY*51, unitX*49,"#000000");
        drawDiamond(canvas, shapePaint, width, unitY*51, unitX*49,colors[0]);




    }



    /**
     * Returns true. onDraw reads only fields set at construction, so every pass repeats the same
     * picture.
     */
    @Override
    public boolean isAnimated()
    {
        return true;
    }
}
