/*
 * Paints a backdrop of random two-character text in sixteen fixed columns over black, with five
 * nested outlined leaf shapes centered horizontally on top. The constructor picks one hex color
 * from the preset list or a custom value. It derives every column offset and text size from the
 * view width with integer division, and builds paints whose alpha prefix depends on dark mode.
 * Each onDraw then refills every column with fresh text from the shared Random and strokes the
 * leaves, reusing one Path and one Paint.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ColorPaintUtils;

import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class MatrixRainView extends BaseColorView {

    /**
     * Only colors[0] is ever read. The presets are six-digit hex strings without '#', and each
     * paint passes one alongside a '#'-plus-two-digit prefix that differs between dark and light
     * mode.
     */
    public String[] colors;


    public Paint drawPaint,txtPaint,bigTextPaint;
    private final Paint leafPaint = new Paint();


    public boolean dark;

    public Path path;
    /**
     * All of these come from integer division of width, so width must be at least 35 for leaveSize
     * to be positive, since onDraw's row loops step by leaveSize*2. For width 1080: leaveSize 30,
     * centerXPos 540, yl 360, padding2__6 270, yLeft1PaddingNegative 216, padding4__15 154,
     * padding6__15 72.
     */
    public int width,height,leaveSize,doubleLeaveSize,halfLeaveSize,quarterLeaveSize, centerXPos,yl,padding2__6,padding4__15,yLeft1PaddingNegative,padding6__15;
    public Random r;

    public MatrixRainView(Context context, int width, int height, int colorIndex, String customColor, boolean darkMode) {
        super(context);
        long millis=System.currentTimeMillis();
        dark=darkMode;

        // -1 selects the custom color instead of a preset
        if(colorIndex==-1&&customColor!=null) {
            colors = new String[]{customColor};
        } else {
            // An out-of-range index, or -1 with a null custom color, falls back to preset 0. For
            // example, index 25 against the twenty presets yields "01FDD7".
            List<String[]> possibleColorList=getPossibleColorList();
            if(possibleColorList!=null&&colorIndex>=0&&colorIndex<possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        path = new Path();

        this.width=width;
        this.height=height;
        leaveSize=width/35;
        doubleLeaveSize=leaveSize*2;
        halfLeaveSize=leaveSize/2;
        quarterLeaveSize=leaveSize/4;
        centerXPos =width/2;
        yl =width/3;
        padding2__6=width/4;
        yLeft1PaddingNegative =width/5;
        padding4__15=width/7;
        padding6__15=width/15;
        int halfHeight=height/2;
        int heightOneThird=height/3;
        int heightQuarter=height/4;
        int heightFifth=height/5;
        int heightSixth=height/6;
        int heightSeventh=height/7;


        drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtPaint=PaintFactory.createPaint(drawPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        txtPaint.setStyle(Paint.Style.FILL);
        // Dark mode gets the "#99" prefix and light mode "#40", and bigTextPaint repeats the same
        // choice.
        if(darkMode) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#99"),colors[0],txtPaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#40"),colors[0],txtPaint);
        }

        txtPaint.setTextSize(leaveSize*2);

        bigTextPaint =new Paint(Paint.ANTI_ALIAS_FLAG);
        bigTextPaint.setStyle(Paint.Style.FILL);
        if(darkMode) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#99"),colors[0],bigTextPaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#40"),colors[0],bigTextPaint);
        }

        // bigTextPaint's text size is leaveSize, half of txtPaint's size of leaveSize*2.
        bigTextPaint.setTextSize(leaveSize);
        // The single Random is kept across frames so every onDraw draws new text.
        r = new Random();
    }

    /**
     * Strokes a leaf outline inside a box width wide and 1.5*width tall, with sides inset by
     * width/20. For width 270 the box is 405 tall, the inset 13.5 and the stroke 6.75. The outline
     * starts just below the top center, runs to the left inset at a seventh of the height, then
     * down to half height. It curves to the bottom center, then curves back up the right side and
     * retraces to the top. Both the path and the paint are reset on each call, so callers can
     * share one of each.
     */
    public final void drawLeaf(Canvas canvas,float startX, float startY, float width,Path leafPath, Paint gradientPaint)
    {
        float mWidth=width/20, mHeightMm =width*3/2;
        // the bounding box is built and then discarded by the reset below
        leafPath.reset();
        leafPath.moveTo(startX,startY);
        leafPath.lineTo(startX+width,startY);
        leafPath.lineTo(startX+width, startY+mHeightMm);
        leafPath.lineTo(startX,startY+mHeightMm);
        leafPath.lineTo(startX,startY);
        leafPath.reset();
        leafPath.moveTo(startX+(width/2), mWidth/3+startY);
        leafPath.lineTo(startX+mWidth,startY+ mHeightMm /7);
        leafPath.lineTo(startX+mWidth,startY+ mHeightMm /2);
        leafPath.quadTo(startX+mWidth, mHeightMm /2+startY+ mHeightMm /4,startX+(width/2),startY+mHeightMm-mWidth);
        // This curve ends mWidth above half height, so the following lineTo adds a short downward
        // jog before the right edge climbs.
        leafPath.quadTo((startX+width)-mWidth,mHeightMm /2+startY+ mHeightMm /4, (startX+width)-mWidth, mHeightMm /2+startY-mWidth);
        leafPath.lineTo((startX+width)-mWidth,startY+ mHeightMm /2);
        leafPath.lineTo((startX+width)-mWidth,startY+ mHeightMm /7);
        leafPath.lineTo(startX+(width/2), mWidth/3+startY);
        leafPath.close();
        // Resetting clears any state the shared paint held from earlier use before the stroke
        // style and color are set.
        gradientPaint.reset();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStyle(Paint.Style.STROKE);
        if(dark) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#66"), colors[0], gradientPaint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], gradientPaint);
        }
        gradientPaint.setStrokeWidth(mWidth/2);
        canvas.drawPath(leafPath,gradientPaint);
    }



    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList=new LinkedList<>();
        possibleColorList.add(new String[]{"01FDD7"});
        possibleColorList.add(new String[]{"FFCD02"});
        possibleColorList.add(new String[]{"0BD318"});
        possibleColorList.add(new String[]{"87CEFA"});
        possibleColorList.add(new String[]{"FF0000"});
        possibleColorList.add(new String[]{"FF2D55"});
        possibleColorList.add(new String[]{"C86EDF"});
        possibleColorList.add(new String[]{"808000"});
        possibleColorList.add(new String[]{"F0A30A"});
        possibleColorList.add(new String[]{"A04000"});
        possibleColorList.add(new String[]{"CCCCCC"});
        possibleColorList.add(new String[]{"76608A"});
        possibleColorList.add(new String[]{"87794E"});
        possibleColorList.add(new String[]{"D80073"});
        possibleColorList.add(new String[]{"6D8764"});
        possibleColorList.add(new String[]{"825A2C"});
        possibleColorList.add(new String[]{"4d79ff"});
        possibleColorList.add(new String[]{"ff6600"});
        possibleColorList.add(new String[]{"6A00FF"});
        possibleColorList.add(new String[]{"1BA1E2"});
        return possibleColorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        canvas.drawColor(0xFF000000);
        canvas.drawPaint(drawPaint);
        StringBuilder str;
        // Each loop is one column whose rows sit at baselines 0, 2L, 4L and so on below height (L
        // = leaveSize). With height 1920 and L 30 that gives 32 rows, and the row at baseline 0
        // lies almost wholly above the canvas. Each row's text comes from RandomText with a count
        // of 2 and the shared Random.
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str),0,y,txtPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), padding6__15,y,txtPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            // For width 1080 the column x positions run 0, 72, 154, 209, 285, 360, 420, 480, 540,
            // 585, 660, 735, 810, 881, 941 and 1008. The columns at 154, 420, 480, 540, 810 and
            // 881 use bigTextPaint and the rest use txtPaint.
            canvas.drawText(RandomText.appendRandom(r,2,str), padding4__15,y, bigTextPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), yLeft1PaddingNegative-(leaveSize/4),y, txtPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), padding2__6+(leaveSize/2),y, txtPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), yl,y, txtPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), yl +(leaveSize*2),y, bigTextPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), yl +(leaveSize*4),y, bigTextPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), centerXPos,y, bigTextPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), (centerXPos +(leaveSize*2)-(leaveSize/2)),y, txtPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), (width-yl -(leaveSize*2)),y, txtPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), (width-yl +(leaveSize/2)),y, txtPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), (width-padding2__6),y, bigTextPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), (width-padding4__15-leaveSize-(leaveSize/2)),y, bigTextPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), (width-padding4__15+(leaveSize/2)),y, txtPaint);
        }
        for(int y=0;y<height;y+=leaveSize*2)
        {
            str=new StringBuilder("");
            canvas.drawText(RandomText.appendRandom(r,2,str), (width-padding6__15),y, txtPaint);
        }

        // For leaf k from 0 to 4, startX moves left by 2k*leaveSize while the width grows by
        // 4k*leaveSize. Every leaf's center therefore stays at width/2. For width 1080 this first
        // leaf starts at x 405, spans 270, and starts at y 840 when height is 1920.
        drawLeaf(canvas,(width/2)-(width/8), ((height/2)-(width/8))+(leaveSize/2), width/4,path, leafPaint);

        drawLeaf(canvas,(width/2)-(width/8)-(leaveSize*2), ((height/2)-(width/8))-(leaveSize*2)-(leaveSize/2), (leaveSize*4)+(width/4),path, leafPaint);


        // This leaf starts a further leaveSize above the plain 4*leaveSize upward step, so its top
        // sits higher than the shrinking width alone would place it.
        drawLeaf(canvas,(width/2)-(width/8)-(leaveSize*4), ((height/2)-(width/8))-(leaveSize*4)-leaveSize, (leaveSize*8)+(width/4),path, leafPaint);

        drawLeaf(canvas,(width/2)-(width/8)-(leaveSize*6), IntMath.scaleOffset(leaveSize, 3, 2, (height/2) -(width/8)-(leaveSize*6)), (leaveSize*12)+(width/4),path, leafPaint);

        // The largest leaf spans width/4 + 16*leaveSize. For width 1080 that is 750 wide from x
        // 165, starting at y 525 when height is 1920.
        drawLeaf(canvas,(width/2)-(width/8)-(leaveSize*8), ((height/2)-(width/8))-(leaveSize*8)-(leaveSize*2), (leaveSize*16)+(width/4),path, leafPaint);

    }

    @Override
    public boolean isAnimated()
    {
        return true;
    }
}
