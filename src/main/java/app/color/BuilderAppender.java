/*
 * Appends four strings to a caller-owned StringBuilder in the order first, second, third, fourth,
 * changing it in place.
 */
package app.color;

public final class BuilderAppender {

    public static void appendAll(
            final StringBuilder builder, final String first, final String second,
            final String third, final String fourth
    ) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return;
    }
}
