/*
 * Empty interface that declares no methods, so implementing it adds only a type.
 */
package battery;

public interface IconSink {
}
