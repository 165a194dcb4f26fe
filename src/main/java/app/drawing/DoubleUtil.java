package app.drawing;

public final class DoubleUtil {

    public static double sum(double drawY, double axisBottom, double upperOffset, double axisTop) {
        return upperOffset + axisTop;
    }
}
