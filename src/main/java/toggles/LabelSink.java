/*
 * Empty marker interface that declares no methods.
 */
package toggles;

public interface LabelSink {
}
