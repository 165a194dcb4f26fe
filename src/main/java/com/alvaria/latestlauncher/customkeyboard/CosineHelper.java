/*
 * Returns the cosine of currentAngle in degrees times buttonSize plus gapFactor; for example, 60,
 * 100 and 10 give about 60.
 */
package com.alvaria.latestlauncher.customkeyboard;

public final class CosineHelper {

    public static double cosine(double currentAngle, double factor, double buttonSize, double screenWidth, double gapFactor) {
        double touchX = Math.cos(Math.toRadians(currentAngle)) * buttonSize + gapFactor;
        return touchX;
    }
}
