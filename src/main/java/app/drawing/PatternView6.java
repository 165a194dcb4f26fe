/*
 * Builds a jagged, translucent line pattern once, in the constructor, and repaints the same shapes
 * on every draw. The constructor picks a three-color scheme and derives size units from the width
 * and height it is given. It sets up three paints, then traces three paths by unseeded random
 * walks. strokePath is a long walk that wanders across the view. bodyPath holds short branches,
 * each starting wherever that walk has just reached. accentPath repeats many of those branches
 * from a point shifted by a fraction of the view size, and adds several free-standing strokes.
 * onDraw paints a black background, draws strokePath twice with two stroke paints, then fills the
 * other two paths.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;
import geometry.Interpolator2;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Every paint, path and size unit is a public mutable field assigned in the constructor and read
 * by onDraw. Changing a paint later affects the next draw, but changing a size unit does not
 * reshape paths that are already built.
 */
public class PatternView6 extends BaseColorView {
    /**
     * Three color strings: index 0 colors outerPaint, 1 colors innerPaint and 2 colors fillPaint.
     * The constructor passes each one to Color.parseColor, which throws IllegalArgumentException
     * on a string it cannot parse.
     */
    public String[] colors;

    public Paint outerPaint;
    public Paint innerPaint;
    public Paint fillPaint;
    public Path strokePath;
    public Path accentPath;
    public Path bodyPath;
    public Random random;

    /**
     * Base step length, width / 40 by integer division; each random step is a fraction in [0,
     * strokeUnit) of it. A width of 1080 gives 27, while any width below 40 gives 0, so every
     * random step is zero and each walk stays on its start point.
     */
    public int strokeUnit;
    /**
     * strokeUnit / 2, truncated again (27 gives 13). It is the smaller vertical step of the
     * flatter walks and also innerPaint's stroke width.
     */
    public int halfStroke;

    public int halfWidth;

    /**
     * Integer fractions of the width, used as fixed jumps from a branch's end to the start of its
     * accent copy. A width of 1080 gives 216, 180 and 135.
     */
    public int fifthWidth;
    public int sixthWidth;
    public int eighthWidth;

    /**
     * height / 2 is computed in int arithmetic before widening to float, so an odd height loses
     * its half: 1921 gives 960.0.
     */
    public float halfHeight;
    public int sixthHeight;

    /**
     * Head of the main walk that feeds strokePath. Each bodyPath branch is seeded from its current
     * value, and the branch walks never move it.
     */
    public float cursorX;
    public float cursorY;
    /**
     * Head of the branch walks. It is reset to the cursor before each bodyPath branch, then moved
     * by a fixed offset to start the matching accentPath run.
     */
    public float pointX;
    public float pointY;

    /**
     * width and height come in as parameters and are not read from the view's measured size, so
     * all geometry is fixed here. themeIndex -1 with a non-null baseColor selects a custom color;
     * any other combination selects from getPossibleColorList.
     */
    public PatternView6(Context context, int width, int height, int themeIndex, String baseColor) {
        super(context);
        // Builds the scheme from baseColor with an alpha byte in front: 0x33 is 51 of 255 (about
        // 20%), 0x26 is about 15% and 0x59 is about 35%. For parseColor to accept the result it
        // must be '#' followed by eight hex digits, and the two-digit prefix leaves six of those
        // for baseColor to supply.
        if (themeIndex == -1 && baseColor != null) {
            colors = new String[3];
            colors[0] = ConcatTwo.concat("#33", baseColor);
            colors[1] = ConcatTwo.concat("#26", baseColor);
            colors[2] = ConcatTwo.concat("#59", baseColor);
        } else {
            // A themeIndex outside 0 to size - 1 falls back to the first scheme instead of
            // failing. This includes -1 paired with a null baseColor.
            List<String[]> theme = getPossibleColorList();
            if (theme != null && themeIndex >= 0 && themeIndex < theme.size()) {
                colors = theme.get(themeIndex);
            } else {
                colors = theme.get(0);
            }
        }

        // All size units below are int divisions of the given width and height, so they truncate
        // toward zero. For example, 1080 by 1920 gives strokeUnit 27, halfStroke 13, halfWidth 540
        // and sixthHeight 320.
        strokeUnit = width / 40;
        halfHeight = height / 2;

        halfStroke = strokeUnit / 2;
        halfWidth = width / 2;

        fifthWidth = width / 5;
        sixthWidth = width / 6;
        eighthWidth = width / 8;

        sixthHeight = height / 6;

        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPath = new Path();
        strokePath = new Path();
        bodyPath = new Path();
        random = new Random();

        // Outline width is strokeUnit / 4, truncated, so 27 gives 6. Any width under 160 makes
        // this 0, which Android treats as a hairline one pixel wide at any scale.
        outerPaint.setStrokeWidth(strokeUnit / 4);
        outerPaint.setColor(Color.parseColor(colors[0]));
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setDither(true);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);

        // innerPaint is wider than outerPaint (13 against 6 for width 1080) and is drawn second on
        // the same path. The narrower outline therefore lies entirely under it, and the two
        // translucent colors add up along the line's core.
        innerPaint.setStrokeWidth(halfStroke);
        innerPaint.setColor(Color.parseColor(colors[1]));
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setDither(true);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);

        // Style.FILL makes bodyPath and accentPath paint as filled areas. Android fills each open
        // contour as though a straight edge joined its last point back to its first.
        fillPaint.setStrokeWidth(strokeUnit * 8);
        fillPaint.setColor(Color.parseColor(colors[2]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        // The main walk starts at the left edge, halfway down. Each loop below adds a random
        // fraction of strokeUnit to x and y, with a fixed sign per loop. A loop of n steps
        // therefore moves less than n * strokeUnit on each axis; with strokeUnit 27, this first
        // run moves under 108 pixels right and up.
        cursorX = 0;
        cursorY = halfHeight;
        strokePath.moveTo(cursorX, cursorY);

        for (int a = 0; a < 4; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        // The vertical sign flips, so the first eight steps form a small peak.
        for (int a = 0; a < 4; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        // This pattern repeats through the constructor. Copy the walk's head into point, and start
        // a new bodyPath contour there with moveTo so separate branches are never joined. Walk a
        // few steps, then shift point by a fixed fraction of the view and start an accentPath
        // contour that usually walks in the same directions.
        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        // Vertical steps here use halfStroke, so this branch descends at most half as fast as it
        // moves right.
        for (int a = 0; a < 5; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            bodyPath.lineTo(pointX, pointY);
        }

        // The accent copy starts a third of the width right of, and a quarter of the height below,
        // where the branch ended. For 1080 by 1920 that is 360 and 480 pixels.
        pointX += width / 3;
        pointY += height / 4;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 5; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }

        // The main walk resumes from where cursor stopped; the branch above touched only point.
        for (int a = 0; a < 7; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        // This branch runs left and down: x shrinks while y grows.
        for (int a = 0; a < 5; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        // Subtracting height / 4 puts this accent start above the branch's end.
        pointX += fifthWidth;
        pointY -= height / 4;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 5; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        // The main walk now heads left and down for seven steps.
        for (int a = 0; a < 7; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 5; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        // This accent start sits sixthHeight above the branch end (320 for height 1920).
        pointX += fifthWidth;
        pointY -= sixthHeight;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 5; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 7; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        // Eleven steps right and up, longer than the earlier branches.
        for (int a = 0; a < 11; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        // width / 7 is an int division, so 1080 gives 154.
        pointX += width / 7;
        pointY += sixthHeight;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 11; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        // The longest rising run of this stretch: sixteen steps, under 16 * strokeUnit right and
        // up.
        for (int a = 0; a < 16; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 7; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        pointX += fifthWidth;
        pointY -= sixthHeight;
        accentPath.moveTo(pointX, pointY);

        // The accent runs ten steps while its branch ran seven, so an accent need not match its
        // branch's length.
        for (int a = 0; a < 10; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 10; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 7; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        pointX += fifthWidth;
        pointY += sixthHeight;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 7; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 10; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }


        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 5; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        // This accent starts sixthWidth to the left of its branch's end, not to the right.
        pointX -= sixthWidth;
        pointY += sixthHeight;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 5; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 5; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        // This branch goes left and down, but its accent below goes right and up. It is one of the
        // few accents that does not copy its branch's direction.
        for (int a = 0; a < 3; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        pointX -= sixthWidth;
        pointY -= sixthHeight;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 3; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 4; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 3; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        pointX += sixthWidth;
        pointY += sixthHeight;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 3; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 5; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        // Here branch and accent both run left and down again.
        for (int a = 0; a < 3; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        pointX += sixthWidth;
        pointY += sixthHeight;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 3; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 4; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 9; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        pointX += sixthWidth;
        pointY -= sixthHeight;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 9; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        // Twelve rising steps, which can lift the walk well into the upper part of the view.
        for (int a = 0; a < 12; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 8; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }


        // Subtracting halfHeight jumps the accent start up by half the view height, 960 for height
        // 1920.
        pointX += sixthWidth;
        pointY -= halfHeight;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 8; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }


        for (int a = 0; a < 12; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);


        for (int a = 0; a < 5; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }


        // Adding halfHeight moves this accent start down by half the view height.
        pointX += sixthWidth;
        pointY += halfHeight;

        accentPath.moveTo(pointX, pointY);
        for (int a = 0; a < 5; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 7; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 5; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        // height / 5 is an int division; 1920 gives 384.
        pointX += eighthWidth;
        pointY -= height / 5;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 5; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 7; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 3; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        pointX += eighthWidth;
        pointY -= height / 5;
        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 3; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 5; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }


        // From here to the second contour, branches get no accent copy. Vertical steps use
        // halfStroke, giving long, shallow strands.
        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 7; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            bodyPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 10; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 18; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            bodyPath.lineTo(pointX, pointY);
        }


        // Thirty left steps can carry the walk up to 30 * strokeUnit (810 pixels at 27) and past
        // the left edge, out of view.
        for (int a = 0; a < 30; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 13; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            bodyPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 20; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 3; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * halfStroke;
            bodyPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 6; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);


        for (int a = 0; a < 3; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            bodyPath.lineTo(pointX, pointY);
        }


        for (int a = 0; a < 6; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 13; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            bodyPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 20; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 6; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * halfStroke;
            bodyPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 10; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        // Forty steps right at the halfStroke vertical rate cover under 1080 across and 520 down
        // at strokeUnit 27. That can run past the right edge of a 1080-wide view.
        for (int a = 0; a < 40; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            bodyPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 40; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        // moveTo starts a second strokePath contour that is not joined to the first walk. Its x is
        // halfWidth + eighthWidth (675 for width 1080) and its y is halfHeight / 4 (240 for height
        // 1920).
        cursorX = halfWidth + eighthWidth;
        cursorY = halfHeight / 4;
        strokePath.moveTo(cursorX, cursorY);

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 7; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            bodyPath.lineTo(pointX, pointY);
        }

        // These six runs trace a rough ring: right-down, right-up, left-up, left-down, left-up,
        // then right-up.
        for (int a = 0; a < 9; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        for (int a = 0; a < 6; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        // Branches of this ring start at the ring's corners and head back toward its inside.
        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 4; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * halfStroke;
            bodyPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 6; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        for (int a = 0; a < 9; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        for (int a = 0; a < 4; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * halfStroke;
            bodyPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 6; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        for (int a = 0; a < 6; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY -= random.nextFloat() * halfStroke;
            strokePath.lineTo(cursorX, cursorY);
        }

        // close() adds a straight segment from the last point back to this contour's start, making
        // the ring a closed outline. It affects only this contour, not the first walk.
        strokePath.close();

        // A third strokePath contour starts on the left edge at halfHeight / 5 (192 for height
        // 1920) and is left open.
        cursorX = 0;
        cursorY = halfHeight / 5;
        strokePath.moveTo(cursorX, cursorY);

        pointX = cursorX;
        pointY = cursorY;
        bodyPath.moveTo(pointX, pointY);

        // This branch shares the contour's start point but takes its own random steps, with full
        // strokeUnit vertical steps.
        for (int a = 0; a < 13; a++) {
            pointX += random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * strokeUnit;
            bodyPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 20; a++) {
            cursorX += random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        // Thirty left-and-down steps follow twenty right-and-down ones from x = 0, so this contour
        // may end beyond the left edge.
        for (int a = 0; a < 30; a++) {
            cursorX -= random.nextFloat() * strokeUnit;
            cursorY += random.nextFloat() * strokeUnit;
            strokePath.lineTo(cursorX, cursorY);
        }

        // Free-standing accent strokes follow, not tied to any walk. This one starts at a random
        // point in the top-left quarter, with x in [0, halfWidth) and y in [0, halfHeight).
        pointX = random.nextFloat() * halfWidth;
        pointY = random.nextFloat() * halfHeight;

        accentPath.moveTo(pointX, pointY);

        // It climbs right in small halfStroke steps, then comes back left in longer strokeUnit
        // steps while descending, so its fill is a thin sliver.
        for (int a = 0; a < 10; a++) {
            pointX += random.nextFloat() * halfStroke;
            pointY -= random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 7; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }

        // x comes from Interpolator2 given a random fraction in [0, 1), width, 4f and width / 7. y
        // lies in the bottom eighth: height minus less than height / 8.
        pointX = Interpolator2.interpolate(random.nextFloat(), width, 4f, width / 7);
        pointY = height - random.nextFloat() * height / 8;

        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 16; a++) {
            pointX += random.nextFloat() * halfStroke;
            pointY -= random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 5; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }


        // This stroke starts at the top-left corner. Every point of its first run has y at or
        // below 0, so much of the shape lies above the view.
        pointX = 0;
        pointY = 0;

        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 10; a++) {
            pointX += random.nextFloat() * halfStroke;
            pointY -= random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 7; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }



        // This stroke starts at the top-right corner and steps left and down into the view, then
        // takes two steps left and up.
        pointX = width;
        pointY = 0;

        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 10; a++) {
            pointX -= random.nextFloat() * halfStroke;
            pointY += random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 2; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY -= random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }

        // This one starts a fifth of the width in and a sixth of the height above the bottom:
        // (216, 1600) for 1080 by 1920.
        pointX = fifthWidth;
        pointY = height - sixthHeight;

        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 26; a++) {
            pointX += random.nextFloat() * halfStroke;
            pointY -= random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }

        for (int a = 0; a < 15; a++) {
            pointX -= random.nextFloat() * strokeUnit;
            pointY += random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }

        // height / 11 is an int division; 1920 gives 174, so the start is (945, 1746) for a
        // 1080-wide view.
        pointX = width - eighthWidth;
        pointY = height - height / 11;

        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 20; a++) {
            pointX -= random.nextFloat() * halfStroke;
            pointY -= random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }

        // Thirteen steps back right and down, after twenty left and up, fold the sliver back
        // toward its start.
        for (int a = 0; a < 13; a++) {
            pointX += random.nextFloat() * halfStroke;
            pointY += random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }

        // The last accent starts mid-height on the right edge and has a single run left and down.
        // Its fill closes straight back to that start.
        pointX = width;
        pointY = halfHeight;

        accentPath.moveTo(pointX, pointY);

        for (int a = 0; a < 10; a++) {
            pointX -= random.nextFloat() * halfStroke;
            pointY += random.nextFloat() * halfStroke;
            accentPath.lineTo(pointX, pointY);
        }



    }

    /**
     * A new list is built on every call, and its 20 rows make 0 to 19 the valid themeIndex values.
     * Each row is one RGB value at three alpha levels, written '#AARRGGBB' for Color.parseColor.
     * 0x26 (about 15%) is used for the outline, 0x1A (about 10%) for the inner stroke and 0x4D
     * (about 30%) for fills, so the index chooses only the hue. Row 0 is the constructor's
     * fallback.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#260BD318", "#1A0BD318", "#4D0BD318"});
        list.add(new String[]{"#26FFCD02", "#1AFFCD02", "#4DFFCD02"});
        list.add(new String[]{"#26FF0000", "#1AFF0000", "#4DFF0000"});
        list.add(new String[]{"#2687CEFA", "#1A87CEFA", "#4D87CEFA"});
        list.add(new String[]{"#2601FDD7", "#1A01FDD7", "#4D01FDD7"});

        list.add(new String[]{"#26FF2D55", "#1AFF2D55", "#4DFF2D55"});
        list.add(new String[]{"#26C86EDF", "#1AC86EDF", "#4DC86EDF"});
        list.add(new String[]{"#26808000", "#1A808000", "#4D808000"});
        list.add(new String[]{"#26F0A30A", "#1AF0A30A", "#4DF0A30A"});
        list.add(new String[]{"#26A04000", "#1AA04000", "#4DA04000"});

        list.add(new String[]{"#26CCCCCC", "#1ACCCCCC", "#4DCCCCCC"});
        list.add(new String[]{"#2676608A", "#1A76608A", "#4D76608A"});
        list.add(new String[]{"#2687794E", "#1A87794E", "#4D87794E"});
        list.add(new String[]{"#26D80073", "#1AD80073", "#4DD80073"});
        list.add(new String[]{"#266D8764", "#1A6D8764", "#4D6D8764"});

        list.add(new String[]{"#26825A2C", "#1A825A2C", "#4D825A2C"});
        // parseColor accepts lowercase hex digits just as it does uppercase.
        list.add(new String[]{"#264d79ff", "#1A4d79ff", "#4D4d79ff"});
        list.add(new String[]{"#26ff6600", "#1Aff6600", "#4Dff6600"});
        list.add(new String[]{"#266A00FF", "#1A6A00FF", "#4D6A00FF"});
        list.add(new String[]{"#261BA1E2", "#1A1BA1E2", "#4D1BA1E2"});
        return list;

    }

    /**
     * Draws the paths built in the constructor without changing them, so every redraw of an
     * instance shows the same pattern.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas with opaque black first, so the translucent paints show against
        // black and not against whatever lies behind the view.
        canvas.drawColor(Color.BLACK);

        // strokePath is drawn twice: outline paint first, inner paint second, so the wider inner
        // stroke sits on top.
        canvas.drawPath(strokePath, outerPaint);
        canvas.drawPath(strokePath, innerPaint);
        // Both branch paths use fillPaint. Accents are drawn last, above the bodies and the lines.
        canvas.drawPath(bodyPath, fillPaint);
        canvas.drawPath(accentPath, fillPaint);

    }

    /**
     * Returns true for every instance, whatever theme or dimensions it was built with.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
