package clock;

/**
 * Interface declaring no methods, used purely as a type.
 */
public interface Tickable {
}
