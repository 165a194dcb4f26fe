/*
 * Returns sin(currentAngle in degrees) times buttonSize plus gapFactor. The factor and screenWidth
 * arguments go unused.
 */
package com.alvaria.latestlauncher.customkeyboard;

public final class SineHelper {

    public static double sine(double currentAngle, double factor, double buttonSize, double screenWidth, double gapFactor) {
        double touchY = Math.sin(Math.toRadians(currentAngle)) * buttonSize + gapFactor;
        return touchY;
    }
}
