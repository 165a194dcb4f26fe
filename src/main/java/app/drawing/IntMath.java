/*
 * Offers one helper returning d minus a*b/c, with truncating integer division.
 */
package app.drawing;

public final class IntMath {
    public static int scaleOffset(int a,int b,int c,int d) {
        return d - a*b/c;
    }
}
