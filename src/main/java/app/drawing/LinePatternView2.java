/*
 * Draws a single-color figure of branching, stepped lines. The constructor resolves one
 * translucent color and sets up a rounded stroke paint. It then builds one Path of many open
 * branches, each begun with moveTo at the view's center. The branches come in mirrored sets, left
 * against right and top against bottom, with steps in units of width/35. Several branches share
 * their first vertices before splitting. onDraw only clears to black and strokes the prebuilt
 * path, so all geometry is fixed at construction for the given width and height.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class LinePatternView2 extends BaseColorView {
    /**
     * Holds one color string; only index 0 is read.
     */
    public String[] colors;
    /**
     * Both are final and built once in the constructor; onDraw never modifies them.
     */
    public final Paint paint;
    public final Path path;

    public LinePatternView2(Context context, int width, int height, int filterColorCode, String customColorCode) {
        super(context);
         // A code of -1 with a custom value yields one color with a "#40" prefix. Any other code
         // indexes the list, and out-of-range codes fall back to entry 0.
         if(filterColorCode == -1 && customColorCode != null){
        colors = new String[] {ConcatTwo.concat("#40", customColorCode)};
    } else {
        List<String[]> colorLst = getPossibleColorList();
        if(colorLst != null && filterColorCode >= 0 && filterColorCode < colorLst.size()){
            colors = colorLst.get(filterColorCode);
        } else {
            colors = colorLst.get(0);
        }
    }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // Integer unit of width/35: for width 1080 it is 30, so uL10 = 300, uL20 = 600 and uL30 =
        // 900. uL20 and uL30 are built from uL10, so they stay exact multiples of the truncated
        // unit.
        int gridW = width / 35;

        int uL2 = gridW * 2;
        int uL3 = gridW * 3;
        int uL4 = gridW * 4;
        int uL5 = gridW * 5;
        int uL6 = gridW * 6;
        int uL7 = gridW * 7;
        int uL8 = gridW * 8;
        int uL9 = gridW * 9;
        int uL10 = gridW * 10;
        int uL20 = uL10 * 2;
        int uL30 = uL10 * 3;
        int centerX = width / 2;
        // Unlike GridOverlayView, centerY here is the true vertical center, height/2; for height
        // 1920 it is 960.
        int centerY = height / 2;

        paint.setStrokeWidth(3f);

        // parseColor throws IllegalArgumentException on a malformed string, so a bad custom code
        // makes the constructor fail here.
        paint.setColor(Color.parseColor(colors[0]));

        // STROKE draws only the lines. With a fill style, each open branch would be closed
        // implicitly and filled.
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        // Rounds each vertex with a fixed 30-pixel radius that does not scale with gridW, so the
        // same curve is used on large and small views.
        paint.setPathEffect(new CornerPathEffect(30));

        // Upward trunk: from the center straight up 20 units, then alternating diagonals and
        // vertical runs. For 1080 by 1920 its tip is at y = 960 - 900 - 240 = -180, above the
        // view, so the part past the top edge is clipped.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY - uL20);
        path.lineTo(centerX + uL4, centerY - uL20 - uL4);
        path.lineTo(centerX + uL4, centerY - uL20 - uL9);
        path.lineTo(centerX + uL7, centerY - uL30 - uL2);
        path.lineTo(centerX + uL7, centerY - uL30 - uL8);

        // The same trunk mirrored to the left; its first segment retraces the one just drawn.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY - uL20);
        path.lineTo(centerX - uL4, centerY - uL20 - uL4);
        path.lineTo(centerX - uL4, centerY - uL20 - uL9);
        path.lineTo(centerX - uL7, centerY - uL30 - uL2);
        path.lineTo(centerX - uL7, centerY - uL30 - uL8);

        // Right-hand fork along centerY: 7 units out, then a 4-unit diagonal down in this block
        // and up in the next, ending 18 units from center. That is x = 540 + 540 = 1080 for width
        // 1080.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX + uL7, centerY);
        path.lineTo(centerX + uL10 + uL2, centerY + uL4);
        path.lineTo(centerX + uL10 + uL8, centerY + uL4);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX + uL7, centerY);
        path.lineTo(centerX + uL10 + uL2, centerY - uL4);
        path.lineTo(centerX + uL10 + uL8, centerY - uL4);


        // Upper-left diagonal group. All three branches start along the same 45-degree diagonal to
        // (centerX - uL8, centerY - uL8) and then split, so later branches retrace the earlier
        // ones' first segments.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX - uL8, centerY - uL8);
        path.lineTo(centerX - uL10 - uL2, centerY - uL8);
        path.lineTo(centerX - uL10 - uL4, centerY - uL10);
        path.lineTo(centerX - uL10 - uL8, centerY - uL10);

        // Climbs 14 units straight up from the diagonal's end before stepping outward, reaching 26
        // units above center.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX - uL8, centerY - uL8);
        path.lineTo(centerX - uL8, centerY - uL10 - uL4);
        path.lineTo(centerX - uL10 - uL2, centerY - uL10 - uL8);
        path.lineTo(centerX - uL10 - uL2, centerY - uL20 - uL2);
        path.lineTo(centerX - uL10 - uL4, centerY - uL20 - uL4);
        path.lineTo(centerX - uL10 - uL6, centerY - uL20 - uL4);
        path.lineTo(centerX - uL10 - uL8, centerY - uL20 - uL6);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX - uL8, centerY - uL8);
        path.lineTo(centerX - uL8, centerY - uL10 - uL4);
        path.lineTo(centerX - uL10 - uL2, centerY - uL10 - uL8);
        path.lineTo(centerX - uL10 - uL4, centerY - uL10 - uL6);
        path.lineTo(centerX - uL10 - uL6, centerY - uL10 - uL6);
        path.lineTo(centerX - uL10 - uL8, centerY - uL10 - uL8);

        // Upper-left stepped line. The next block repeats its first seven vertices and changes
        // only the last, ending 18 units left instead of 14 and 33 units up instead of 34.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY - uL8);
        path.lineTo(centerX - uL4 , centerY - uL10 - uL2);
        path.lineTo(centerX - uL4, centerY - uL10 - uL6);
        path.lineTo(centerX - uL8  , centerY - uL20);
        path.lineTo(centerX - uL8  , centerY - uL20 - uL5);
        path.lineTo(centerX - uL10 - uL3  , centerY - uL30);
        path.lineTo(centerX - uL10 - uL4  , centerY - uL30 - uL4);

        PathMeasure pm = new PathMeasure(path, false);
        float len = pm.getLength();

        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY - uL8);
        path.lineTo(centerX - uL4 , centerY - uL10 - uL2);
        path.lineTo(centerX - uL4, centerY - uL10 - uL6);
        path.lineTo(centerX - uL8  , centerY - uL20);
        path.lineTo(centerX - uL8  , centerY - uL20 - uL5);
        path.lineTo(centerX - uL10 - uL3  , centerY - uL30);
        path.lineTo(centerX - uL10 - uL8  , centerY - uL30 - uL3);


        // The two upper-left stepped lines mirrored onto the right side by flipping the sign of
        // every x offset.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY - uL8);
        path.lineTo(centerX + uL4 , centerY - uL10 - uL2);
        path.lineTo(centerX + uL4, centerY - uL10 - uL6);
        path.lineTo(centerX + uL8  , centerY - uL20);
        path.lineTo(centerX + uL8  , centerY - uL20 - uL5);
        path.lineTo(centerX + uL10 + uL3  , centerY - uL30);
        path.lineTo(centerX + uL10 + uL4  , centerY - uL30 - uL4);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY - uL8);
        path.lineTo(centerX + uL4 , centerY - uL10 - uL2);
        path.lineTo(centerX + uL4, centerY - uL10 - uL6);
        path.lineTo(centerX + uL8  , centerY - uL20);
        path.lineTo(centerX + uL8  , centerY - uL20 - uL5);
        path.lineTo(centerX + uL10 + uL3  , centerY - uL30);
        path.lineTo(centerX + uL10 + uL8, centerY - uL30 - uL3);


        // The same four stepped lines mirrored below the center by flipping every y offset, so the
        // figure stays symmetric about centerY.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY + uL8);
        path.lineTo(centerX - uL4 , centerY + uL10 + uL2);
        path.lineTo(centerX - uL4, centerY + uL10 + uL6);
        path.lineTo(centerX - uL8  , centerY + uL20);
        path.lineTo(centerX - uL8  , centerY + uL20 + uL5);
        path.lineTo(centerX - uL10 - uL3  , centerY + uL30);
        path.lineTo(centerX - uL10 - uL4  , centerY + uL30 + uL4);


        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY + uL8);
        path.lineTo(centerX - uL4 , centerY + uL10 + uL2);
        path.lineTo(centerX - uL4, centerY + uL10 + uL6);
        path.lineTo(centerX - uL8  , centerY + uL20);
        path.lineTo(centerX - uL8  , centerY + uL20 + uL5);
        path.lineTo(centerX - uL10 - uL3  , centerY + uL30);
        path.lineTo(centerX - uL10 - uL8, centerY + uL30 + uL3);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY + uL8);
        path.lineTo(centerX + uL4 , centerY + uL10 + uL2);
        path.lineTo(centerX + uL4, centerY + uL10 + uL6);
        path.lineTo(centerX + uL8  , centerY + uL20);
        path.lineTo(centerX + uL8  , centerY + uL20 + uL5);
        path.lineTo(centerX + uL10 + uL3  , centerY + uL30);
        path.lineTo(centerX + uL10 + uL4  , centerY + uL30 + uL4);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY + uL8);
        path.lineTo(centerX + uL4 , centerY + uL10 + uL2);
        path.lineTo(centerX + uL4, centerY + uL10 + uL6);
        path.lineTo(centerX + uL8  , centerY + uL20);
        path.lineTo(centerX + uL8  , centerY + uL20 + uL5);
        path.lineTo(centerX + uL10 + uL3  , centerY + uL30);
        path.lineTo(centerX + uL10 + uL8, centerY + uL30 + uL3);


        // Right-hand mirror of the upper-left diagonal group, with x offsets added instead of
        // subtracted.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX + uL8, centerY - uL8);
        path.lineTo(centerX + uL10 + uL2, centerY - uL8);
        path.lineTo(centerX + uL10 + uL4, centerY - uL10);
        path.lineTo(centerX + uL10 + uL8, centerY - uL10);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX + uL8, centerY - uL8);
        path.lineTo(centerX + uL8, centerY - uL10 - uL4);
        path.lineTo(centerX + uL10 + uL2, centerY - uL10 - uL8);
        path.lineTo(centerX + uL10 + uL2, centerY - uL20 - uL2);
        path.lineTo(centerX + uL10 + uL4, centerY - uL20 - uL4);
        path.lineTo(centerX + uL10 + uL6, centerY - uL20 - uL4);
        path.lineTo(centerX + uL10 + uL8, centerY - uL20 - uL6);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX + uL8, centerY - uL8);
        path.lineTo(centerX + uL8, centerY - uL10 - uL4);
        path.lineTo(centerX + uL10 + uL2, centerY - uL10 - uL8);
        path.lineTo(centerX + uL10 + uL4 , centerY - uL10 - uL6);
        path.lineTo(centerX + uL10 + uL6 , centerY - uL10 - uL6);
        path.lineTo(centerX + uL10 + uL8 , centerY - uL10 - uL8);




        // Lower-left diagonal group: the upper-left group with its y offsets flipped.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX - uL8, centerY + uL8);
        path.lineTo(centerX - uL10 - uL2, centerY + uL8);
        path.lineTo(centerX - uL10 - uL4, centerY + uL10);
        path.lineTo(centerX - uL10 - uL8, centerY + uL10);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX - uL8, centerY + uL8);
        path.lineTo(centerX - uL8, centerY + uL10 + uL4);
        path.lineTo(centerX - uL10 - uL2, centerY + uL10 + uL8);
        path.lineTo(centerX - uL10 - uL2, centerY + uL20 + uL2);
        path.lineTo(centerX - uL10 - uL4, centerY + uL20 + uL4);
        path.lineTo(centerX - uL10 - uL6, centerY + uL20 + uL4);
        path.lineTo(centerX - uL10 - uL8, centerY + uL20 + uL6);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX - uL8, centerY + uL8);
        path.lineTo(centerX - uL8, centerY + uL10 + uL4);
        path.lineTo(centerX - uL10 - uL2, centerY + uL10 + uL8);
        path.lineTo(centerX - uL10 - uL4 , centerY + uL10 + uL6);
        path.lineTo(centerX - uL10 - uL6 , centerY + uL10 + uL6);
        path.lineTo(centerX - uL10 - uL8 , centerY + uL10 + uL8);



        // Lower-right diagonal group: both offsets positive, mirroring the upper-left group
        // through the center point.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX + uL8, centerY + uL8);
        path.lineTo(centerX + uL10 + uL2, centerY + uL8);
        path.lineTo(centerX + uL10 + uL4, centerY + uL10);
        path.lineTo(centerX + uL10 + uL8, centerY + uL10);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX + uL8, centerY + uL8);
        path.lineTo(centerX + uL8, centerY + uL10 + uL4);
        path.lineTo(centerX + uL10 + uL2, centerY + uL10 + uL8);
        path.lineTo(centerX + uL10 + uL2, centerY + uL20 + uL2);
        path.lineTo(centerX + uL10 + uL4, centerY + uL20 + uL4);
        path.lineTo(centerX + uL10 + uL6, centerY + uL20 + uL4);
        path.lineTo(centerX + uL10 + uL8, centerY + uL20 + uL6);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX + uL8, centerY + uL8);
        path.lineTo(centerX + uL8, centerY + uL10 + uL4);
        path.lineTo(centerX + uL10 + uL2, centerY + uL10 + uL8);
        path.lineTo(centerX + uL10 + uL4 , centerY + uL10 + uL6);
        path.lineTo(centerX + uL10 + uL6 , centerY + uL10 + uL6);
        path.lineTo(centerX + uL10 + uL8 , centerY + uL10 + uL8);


        // Left-hand fork mirroring the right one. It ends 18 units left of center, which is x = 0
        // for width 1080.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX - uL7, centerY);
        path.lineTo(centerX - uL10 - uL2, centerY + uL4);
        path.lineTo(centerX - uL10 - uL8, centerY + uL4);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX - uL7, centerY);
        path.lineTo(centerX - uL10 - uL2, centerY - uL4);
        path.lineTo(centerX - uL10 - uL8, centerY - uL4);


        //bottom

        path.moveTo(centerX, centerY);
        // Downward trunk mirroring the upward one. For 1080 by 1920 its tips reach y = 960 + 1140
        // = 2100, below the view.
        path.lineTo(centerX, centerY + uL20);
        path.lineTo(centerX + uL4, centerY + uL20 + uL4);
        path.lineTo(centerX + uL4, centerY + uL20 + uL9);
        path.lineTo(centerX + uL7, centerY + uL30 + uL2);
        path.lineTo(centerX + uL7, centerY + uL30 + uL8);

        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY + uL20);
        path.lineTo(centerX - uL4, centerY + uL20 + uL4);
        path.lineTo(centerX - uL4, centerY + uL20 + uL9);
        path.lineTo(centerX - uL7, centerY + uL30 + uL2);
        path.lineTo(centerX - uL7, centerY + uL30 + uL8);
    }

    /**
     * Twenty single-color presets, valid codes 0 to 19, each with the "#26" alpha prefix, so every
     * preset is drawn translucent over the black background. A new list is built on every call.
     */
    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> colorLst = new LinkedList<>();
        colorLst.add(new String[]{"#26FF0000"});
        colorLst.add(new String[]{"#26FFCD02"});
        colorLst.add(new String[]{"#260BD318"});
        colorLst.add(new String[]{"#2687CEFA"});
        colorLst.add(new String[]{"#2601FDD7"});
        colorLst.add(new String[]{"#26FF2D55"});
        colorLst.add(new String[]{"#26C86EDF"});
        colorLst.add(new String[]{"#26808000"});
        colorLst.add(new String[]{"#26F0A30A"});
        colorLst.add(new String[]{"#26A04000"});
        colorLst.add(new String[]{"#26CCCCCC"});
        colorLst.add(new String[]{"#2676608A"});
        colorLst.add(new String[]{"#2687794E"});
        colorLst.add(new String[]{"#26D80073"});
        colorLst.add(new String[]{"#266D8764"});
        colorLst.add(new String[]{"#26825A2C"});
        colorLst.add(new String[]{"#264d79ff"});
        colorLst.add(new String[]{"#26ff6600"});
        colorLst.add(new String[]{"#266A00FF"});
        colorLst.add(new String[]{"#261BA1E2"});
        return colorLst;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clears to black on every draw, then strokes the whole multi-branch path in one call.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean isAnimated() {
        // The path and paint never change after construction, so every frame is identical.
        return true;
    }
}
