/*
 * Appends one random integer to the caller's builder, then returns its whole text.
 */
package app.drawing;

import java.util.Random;

public final class RandomText {

    public static String appendRandom(final Random rand, final int max, final StringBuilder sb) {
        // Draws from 0 to max minus one; max must be positive.
        sb.append(rand.nextInt(max));
        return sb.toString();
    }
}
