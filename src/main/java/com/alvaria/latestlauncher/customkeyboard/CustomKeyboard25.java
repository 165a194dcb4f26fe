/*
 * Draws a complete keyboard picture as an Android Drawable. On each draw call the bounds are split
 * into layout units, one hundredth of the width across and one hundred-and-second of the height
 * down, and every shape is placed in those units so the picture scales with its bounds. draw
 * paints a black background, a fine grid, ringed dots and four polygon outlines. It then calls
 * drawKeyDesign for five rows of gradient keys and, only when the second constructor was given
 * true, getKeys for their labels. Both helpers read the units, the shared path and the paints that
 * draw sets or resets first, and the static colour settings changed by setColor are shared by all
 * instances.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import shapes.PolygonPath;
import app.color.ConcatTwo;

public class CustomKeyboard25 extends Drawable {

    /**
     * Size of the current bounds in pixels, refreshed at the start of every draw.
     */
    private float width, height;
    /**
     * Layout units: borderWidth is width/100 and borderHeight is height/102, so x positions run 0
     * to 100 units and y positions 0 to 102 units; for bounds of 1000 by 510 pixels both come to
     * 10 and 5.
     */
    private float borderWidth, borderHeight;
    /**
     * Set only by the second constructor; when true draw also writes the key labels, otherwise
     * only the blank keys appear.
     */
    private boolean isLoadStaticData;
    /**
     * Shared stroke paint: draw uses it for grid lines and polygon outlines, then drawKeyDesign
     * retunes it for key outlines, which is why draw resets its shader, path effect, width and
     * colour at the start of each frame.
     */
    private final Paint paint;
    /**
     * Paint for the rings around the dots; draw replaces it every frame with one built from paint
     * and coloured with colors[1].
     */
    private Paint paintFill;
    /**
     * Static pair shared by every instance: index 0 tints the grid lines and dots, index 1 colours
     * the rings. The defaults are a translucent red and a translucent white, and setColor replaces
     * index 0.
     */
    private static String [] colors = {"#26ff0000","#4DFFFFFF"};
    /**
     * Fill paint for key faces; it gets a fresh gradient shader for each key.
     */
    private final Paint paint2;
    /**
     * Fills the small dots; its colour is read from colors[0] once in the constructor, so a later
     * setColor does not change it for an instance that already exists.
     */
    private final Paint blurPaint;
    private final TextPaint textPaint;
    /**
     * Rounds key corners with a fixed radius of 10 canvas units that does not scale with the
     * bounds.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Single path reused for every shape and label baseline; each use starts with reset so earlier
     * segments are not drawn again.
     */
    private Path path = new Path();
    /**
     * Colour code handed to ColorPainter for the polygon outlines; the default has no leading
     * hash, and setColor overwrites it.
     */
    private static String themeColor = "00ff00";
    /**
     * Holds the key gradient built most recently; each key builds two new ones.
     */
    private LinearGradient linearGradient;

    /**
     * Each key is a closed rectangle, first filled by paint2 with a gray-to-black gradient running
     * diagonally from its top-left to its bottom-right corner, then outlined by paint with a
     * black-to-gray gradient, so the stroke lies on top of the face. With stops 0.4 and 0.9 the
     * first colour holds over the first 40% of the diagonal, blends until 90%, and CLAMP keeps the
     * end colour beyond that.
     */
    private void drawKeyDesign(Canvas canvas){

        // Outline width is a third of a horizontal unit, about 3.3 pixels for 1000-pixel-wide
        // bounds. Because a shader is set for every key, only the opacity of the white colour
        // takes effect.
        paint.setStrokeWidth(borderWidth/3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        paint.setShader(null);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint2.setStyle(Paint.Style.FILL);
        paint2.setPathEffect(cornerPathEffect);
        paint2.setColor(Color.BLACK);
        // Top row: i takes 1, 11, ... 91, giving ten keys 8 units wide with 2-unit gaps, from x 1
        // to 9 up to x 91 to 99, each spanning y 1 to 18 units.
        for(int i = 1; i <= 100; i += 10){
            path.reset();
            path.moveTo(borderWidth * i,borderHeight);
            path.lineTo(borderWidth * (i + 8),borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight * 18);
            path.lineTo(borderWidth * i, borderHeight * 18);
            path.close();
            linearGradient = new LinearGradient(borderWidth * i, borderHeight, borderWidth * (i + 8), borderHeight * 18, new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(path, paint2);
            linearGradient = new LinearGradient(borderWidth * i, borderHeight, borderWidth * (i + 8), borderHeight * 18, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        paint2.setShader(null);
        // Second row, same ten x positions, y 22 to 39 units.
        for(int i = 1; i <= 100; i += 10){
            path.reset();
            path.moveTo(borderWidth * i,borderHeight * 22);
            path.lineTo(borderWidth * (i + 8),borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 39);
            path.lineTo(borderWidth * i, borderHeight * 39);
            path.close();
            linearGradient = new LinearGradient(borderWidth * i, borderHeight * 22, borderWidth * (i + 8), borderHeight * 39, new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(path, paint2);
            linearGradient = new LinearGradient(borderWidth * i, borderHeight * 22, borderWidth * (i + 8), borderHeight * 39, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        // Third row is shifted right by 5 units: i runs 6, 16, ... 86, nine keys, the last from x
        // 86 to 94.
        for(int i = 6; i <= 90; i += 10){
            path.reset();
            path.moveTo(borderWidth * i,borderHeight * 43);
            path.lineTo(borderWidth * (i + 8),borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            linearGradient = new LinearGradient(borderWidth * i, borderHeight * 43, borderWidth * (i + 8), borderHeight * 60, new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(path, paint2);
            linearGradient = new LinearGradient(borderWidth * i, borderHeight * 43, borderWidth * (i + 8), borderHeight * 60, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        // Fourth row starts with a wide left key from x 1 to 14 units, spanning y 64 to 81.
        path.reset();
        path.moveTo(borderWidth,borderHeight * 64);
        path.lineTo(borderWidth * 14,borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        linearGradient = new LinearGradient(borderWidth, borderHeight * 64, borderWidth * 15, borderHeight * 81, new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth, borderHeight * 64, borderWidth * 15, borderHeight * 81, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        // Middle keys of the fourth row: i runs 16, 26, ... 76, seven keys; the next step, 86,
        // fails i <= 85, so the wide right key below takes that place.
        for(int i = 16; i <= 85; i += 10){
            path.reset();
            path.moveTo(borderWidth * i,borderHeight * 64);
            path.lineTo(borderWidth * (i + 8),borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            linearGradient = new LinearGradient(borderWidth * i, borderHeight * 64, borderWidth * (i + 8), borderHeight * 81, new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(path, paint2);
            linearGradient = new LinearGradient(borderWidth * i, borderHeight * 64, borderWidth * (i + 8), borderHeight * 81, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        // Wide right key of the fourth row, x 86 to 99 units.
        path.reset();
        path.moveTo(borderWidth * 86,borderHeight * 64);
        path.lineTo(borderWidth * 99,borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 86, borderHeight * 64, borderWidth * 99, borderHeight * 81, new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth * 86, borderHeight * 64, borderWidth * 99, borderHeight * 81, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        // Bottom row spans y 85 to 101.8 units, ending just inside the 102-unit height; its six
        // keys are placed one by one: 1-14, 16-24, 26-34, the wide 36-74, 76-84 and 86-99.
        path.reset();
        path.moveTo(borderWidth,borderHeight * 85);
        path.lineTo(borderWidth * 14,borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth, borderHeight * 85, borderWidth * 15, borderHeight * 101.8f, new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth, borderHeight * 85, borderWidth * 15, borderHeight * 101.8f, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 16,borderHeight * 85);
        path.lineTo(borderWidth * 24,borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 101.8f);
        path.lineTo(borderWidth * 16, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 16, borderHeight * 85, borderWidth * 24, borderHeight * 101.8f, new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth * 16, borderHeight * 85, borderWidth * 24, borderHeight * 101.8f, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 26,borderHeight * 85);
        path.lineTo(borderWidth * 34,borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 101.8f);
        path.lineTo(borderWidth * 26, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 26, borderHeight * 85, borderWidth * 34, borderHeight * 101.8f, new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth * 26, borderHeight * 85, borderWidth * 34, borderHeight * 101.8f, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        // Wide centre key of the bottom row, 38 units across.
        path.reset();
        path.moveTo(borderWidth * 36,borderHeight * 85);
        path.lineTo(borderWidth * 74,borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 36, borderHeight * 85, borderWidth * 74, borderHeight * 101.8f, new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth * 36, borderHeight * 85, borderWidth * 74, borderHeight * 101.8f, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 76,borderHeight * 85);
        path.lineTo(borderWidth * 84,borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 101.8f);
        path.lineTo(borderWidth * 76, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 76, borderHeight * 85, borderWidth * 84, borderHeight * 101.8f, new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth * 76, borderHeight * 85, borderWidth * 84, borderHeight * 101.8f, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 86,borderHeight * 85);
        path.lineTo(borderWidth * 99,borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 86, borderHeight * 85, borderWidth * 99, borderHeight * 101.8f, new int[]{Color.GRAY, Color.parseColor("#000000")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);
        linearGradient = new LinearGradient(borderWidth * 86, borderHeight * 85, borderWidth * 99, borderHeight * 101.8f, new int[]{Color.BLACK, Color.GRAY}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
    }

    /**
     * Writes a label on each key drawn by drawKeyDesign. Every label is drawn along a horizontal
     * path from the left to the right edge of its key at a baseline inside it, and with centre
     * alignment drawTextOnPath places the text at the middle of that path: "1" on the path from 1
     * to 9 units is centred at x 5 on baseline 13, inside the key spanning y 1 to 18.
     */
    private void getKeys(Canvas canvas){
        textPaint.setStyle(Paint.Style.FILL);
        // Size for single-character labels; every call passes the bounds height, so the text
        // follows the keyboard's height.
        TextSizer.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Digit row baseline at 13 units.
        path.reset();
        path.moveTo(borderWidth,borderHeight * 13);
        path.lineTo(borderWidth * 9,borderHeight * 13);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 11,borderHeight * 13);
        path.lineTo(borderWidth * 19,borderHeight * 13);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 21,borderHeight * 13);
        path.lineTo(borderWidth * 29,borderHeight * 13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 31,borderHeight * 13);
        path.lineTo(borderWidth * 39,borderHeight * 13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 41,borderHeight * 13);
        path.lineTo(borderWidth * 49,borderHeight * 13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 51,borderHeight * 13);
        path.lineTo(borderWidth * 59,borderHeight * 13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 61,borderHeight * 13);
        path.lineTo(borderWidth * 69,borderHeight * 13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 71,borderHeight * 13);
        path.lineTo(borderWidth * 79,borderHeight * 13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 81,borderHeight * 13);
        path.lineTo(borderWidth * 89,borderHeight * 13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 91,borderHeight * 13);
        path.lineTo(borderWidth * 99,borderHeight * 13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);
        // Letter row baseline at 34 units, inside the 22-to-39 key row.
        path.reset();
        path.moveTo(borderWidth,borderHeight * 34);
        path.lineTo(borderWidth * 9,borderHeight * 34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 11,borderHeight * 34);
        path.lineTo(borderWidth * 19,borderHeight * 34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 21,borderHeight * 34);
        path.lineTo(borderWidth * 29,borderHeight * 34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 31,borderHeight * 34);
        path.lineTo(borderWidth * 39,borderHeight * 34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 41,borderHeight * 34);
        path.lineTo(borderWidth * 49,borderHeight * 34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 51,borderHeight * 34);
        path.lineTo(borderWidth * 59,borderHeight * 34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 61,borderHeight * 34);
        path.lineTo(borderWidth * 69,borderHeight * 34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 71,borderHeight * 34);
        path.lineTo(borderWidth * 79,borderHeight * 34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 81,borderHeight * 34);
        path.lineTo(borderWidth * 89,borderHeight * 34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 91,borderHeight * 34);
        path.lineTo(borderWidth * 99,borderHeight * 34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);
        // Shifted row at baseline 55, using the same 5-unit offset as its keys.
        path.reset();
        path.moveTo(borderWidth * 6,borderHeight * 55);
        path.lineTo(borderWidth * 14,borderHeight * 55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16,borderHeight * 55);
        path.lineTo(borderWidth * 24,borderHeight * 55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 26,borderHeight * 55);
        path.lineTo(borderWidth * 34,borderHeight * 55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 36,borderHeight * 55);
        path.lineTo(borderWidth * 44,borderHeight * 55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 46,borderHeight * 55);
        path.lineTo(borderWidth * 54,borderHeight * 55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 56,borderHeight * 55);
        path.lineTo(borderWidth * 64,borderHeight * 55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 66,borderHeight * 55);
        path.lineTo(borderWidth * 74,borderHeight * 55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 76,borderHeight * 55);
        path.lineTo(borderWidth * 84,borderHeight * 55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86,borderHeight * 55);
        path.lineTo(borderWidth * 94,borderHeight * 55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);
        // Multi-letter labels use the call with 6 in place of 10; CAPS and DEL paths span the wide
        // 13-unit side keys so their centres line up with those keys.
        TextSizer.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth,borderHeight * 76);
        path.lineTo(borderWidth * 14,borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86,borderHeight * 76);
        path.lineTo(borderWidth * 99,borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);
        // Switched back before the single letters so they match the rows above.
        TextSizer.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16,borderHeight * 76);
        path.lineTo(borderWidth * 24,borderHeight * 76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 26,borderHeight * 76);
        path.lineTo(borderWidth * 34,borderHeight * 76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 36,borderHeight * 76);
        path.lineTo(borderWidth * 44,borderHeight * 76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 46,borderHeight * 76);
        path.lineTo(borderWidth * 54,borderHeight * 76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 56,borderHeight * 76);
        path.lineTo(borderWidth * 64,borderHeight * 76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 66,borderHeight * 76);
        path.lineTo(borderWidth * 74,borderHeight * 76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 76,borderHeight * 76);
        path.lineTo(borderWidth * 84,borderHeight * 76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);
        // Bottom-row word labels on baseline 97, inside the 85-to-101.8 row; SPACE is centred over
        // the wide 36-to-74 key.
        TextSizer.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth,borderHeight * 97);
        path.lineTo(borderWidth * 14,borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 36,borderHeight * 97);
        path.lineTo(borderWidth * 74,borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86,borderHeight * 97);
        path.lineTo(borderWidth * 99,borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);
        // Back to the single-character setting for the three remaining symbol keys.
        TextSizer.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16,borderHeight * 97);
        path.lineTo(borderWidth * 24,borderHeight * 97);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 26,borderHeight * 97);
        path.lineTo(borderWidth * 34,borderHeight * 97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 76,borderHeight * 97);
        path.lineTo(borderWidth * 84,borderHeight * 97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    /**
     * Builds a drawable with isLoadStaticData left false, so draw paints the keys without labels.
     */
    public CustomKeyboard25(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // colors[0] is read here, so the dot colour is fixed when the instance is built.
        blurPaint.setColor(Color.parseColor(colors[0]));
        blurPaint.setStyle(Paint.Style.FILL);
        cornerPathEffect = new CornerPathEffect(10);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Changes the theme for all instances at once, since both fields are static. colors[0] becomes
     * the result of ConcatTwo.concat on "#25" and the given code, and colors[1] returns to its
     * default. That value reaches Color.parseColor in the constructors and in draw, and parseColor
     * throws IllegalArgumentException on a string it cannot read, so the code must yield a valid
     * colour string. Existing instances keep their blurPaint colour; grid lines follow the new
     * value on their next draw.
     */
    public static void setColor(String colorCode){
        themeColor = colorCode;
        colors = new String[]{ConcatTwo.concat("#25",colorCode),"#4DFFFFFF"};
    }

    /**
     * Same setup as the default constructor, with the flag stored so draw also calls getKeys.
     */
    public CustomKeyboard25(boolean isLoadStaticData){
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        // Here paintFill is built through PaintFactory from blurPaint, though draw replaces it on
        // every frame.
        paintFill = PaintFactory.createPaint(blurPaint, Paint.Style.FILL, 1);
       path = new Path();
    }

    /**
     * Renders the full picture back to front, each layer covering the ones before it: background,
     * grid, dots, polygons, key faces and, when enabled, labels. Units are recomputed from
     * getBounds on every call, so a resize needs no extra setup.
     */
    @Override
    public void draw(Canvas canvas) {

        // Solid black covers the whole canvas, matching the OPAQUE value from getOpacity.
        canvas.drawColor(Color.BLACK);

        Rect rect = getBounds();
        width = rect.width();
        height = rect.height();
        // Bounds of 1000 by 510 pixels give a 10-pixel horizontal and a 5-pixel vertical unit.
        borderWidth = width / 100;
        borderHeight = height / 102;
        // Undoes what drawKeyDesign left on paint in the previous frame, since its gradient shader
        // and rounded-corner effect would otherwise apply to the grid lines; grid lines are one
        // tenth of a unit wide.
        paint.setStrokeWidth(borderWidth / 10);
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor(colors[0]));
        // Ring paint is rebuilt from paint each frame, after paint has been reset, and given the
        // second theme colour.
        paintFill = PaintFactory.createPaint(paint, Paint.Style.STROKE, 1);
        paintFill.setMaskFilter(null);
        paintFill.setColor(Color.parseColor(colors[1]));
        // Grid and decorations use the horizontal unit on both axes, so they keep square
        // proportions whatever the aspect ratio.
        float borderSize = borderWidth;
        path.reset();
            // 40 horizontal lines at y = 0 to 39 horizontal units; with 10-pixel units they stop
            // at y 390, so the grid covers only part of the bounds, and the keys drawn later sit
            // over it.
            for(int i = 0; i < 40; i ++){
            path.reset();
            path.moveTo(0, borderSize * i);
            path.lineTo(width, borderSize * i);
            canvas.drawPath(path, paint);
        }
        // 60 vertical lines at x = 0 to 59 units, each running the full height; for a 1000-pixel
        // width they cover x 0 to 590.
        for(int i = 0; i < 60; i ++){
            path.reset();
            path.moveTo(borderSize * i, 0);
            path.lineTo(borderSize * i,height);
            canvas.drawPath(path, paint);
        }
        // Each pair is a filled dot with a quarter-unit radius and a half-unit ring around it, at
        // a fixed position measured in horizontal units.
        canvas.drawCircle(borderSize * 7, borderSize * 10, borderWidth / 4,blurPaint);
        canvas.drawCircle(borderSize * 7, borderSize * 10, borderWidth / 2,paintFill);
        canvas.drawCircle(borderSize * 5, borderSize * 20, borderWidth / 4,blurPaint);
        canvas.drawCircle(borderSize * 5, borderSize * 20, borderWidth / 2,paintFill);
        canvas.drawCircle(borderSize * 20, borderSize * 3, borderWidth / 4,blurPaint);
        canvas.drawCircle(borderSize * 20, borderSize * 3, borderWidth / 2,paintFill);
        canvas.drawCircle(borderSize * 32, borderSize * 13, borderWidth / 4,blurPaint);
        canvas.drawCircle(borderSize * 32, borderSize * 13, borderWidth / 2,paintFill);
        canvas.drawCircle(borderSize * 39, borderSize * 29, borderWidth / 4,blurPaint);
        canvas.drawCircle(borderSize * 39, borderSize * 29, borderWidth / 2,paintFill);
        canvas.drawCircle(borderSize * 24, borderSize * 17, borderWidth / 4,blurPaint);
        canvas.drawCircle(borderSize * 24, borderSize * 17, borderWidth / 2,paintFill);
        canvas.drawCircle(borderSize * 14, borderSize * 25, borderWidth / 4,blurPaint);
        canvas.drawCircle(borderSize * 14, borderSize * 25, borderWidth / 2,paintFill);
        canvas.drawCircle(borderSize * 37, borderSize * 11, borderWidth / 4,blurPaint);
        canvas.drawCircle(borderSize * 37, borderSize * 11, borderWidth / 2,paintFill);
        canvas.drawCircle(borderSize * 42, borderSize * 22, borderWidth / 4,blurPaint);
        canvas.drawCircle(borderSize * 42, borderSize * 22, borderWidth / 2,paintFill);
        canvas.drawCircle(borderSize * 48, borderSize * 15, borderWidth / 4,blurPaint);
        canvas.drawCircle(borderSize * 48, borderSize * 15, borderWidth / 2,paintFill);
        // Last pair is larger: a half-unit dot with a three-quarter-unit ring.
        canvas.drawCircle(borderSize * 19, borderSize * 15, borderWidth / 2,blurPaint);
        canvas.drawCircle(borderSize * 19, borderSize * 15, borderWidth * 3 / 4,paintFill);
        // Thicker stroke for the polygon outlines, one sixth of a unit.
        paint.setStrokeWidth(borderWidth / 6);
        // ColorPainter receives the "#35" prefix and themeColor together with paint, and returns
        // the shape builder used below.
        PolygonPath polygonPath = ColorPainter.applyColor(new StringBuilder("#35"),themeColor,paint);
        // Each build is followed at once by drawPath of polygonPath.path, so the four shapes are
        // drawn one at a time from the same object, all with the same last two arguments.
        polygonPath.build(borderSize * 14, borderSize * 15, borderSize * 5 , 6);
        canvas.drawPath(polygonPath.path,paint);
        polygonPath.build(borderSize * 22, borderSize * 20, borderSize * 5 , 6);
        canvas.drawPath(polygonPath.path,paint);
        polygonPath.build(borderSize * 14, borderSize * 25, borderSize * 5 , 6);
        canvas.drawPath(polygonPath.path,paint);
        polygonPath.build(borderSize * 22, borderSize * 10, borderSize * 5 , 6);
        canvas.drawPath(polygonPath.path,paint);
        // Keys come after the decorations so they paint over the grid; drawKeyDesign relies on the
        // borderWidth and borderHeight set above.
        drawKeyDesign(canvas);
        // Labels are drawn only when the second constructor received true.
        if(isLoadStaticData){
            getKeys(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Reported opaque because draw fills every pixel with black before anything else.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Any level change only requests a redraw; returning true reports that the drawable's
     * appearance may have changed.
     */
    @Override
    public boolean onLevelChange(int level){
        invalidateSelf();
        return true;
    }

}
