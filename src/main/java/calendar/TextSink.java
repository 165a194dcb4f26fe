package calendar;

/**
 * Empty interface with no methods; implementers gain only this type.
 */
public interface TextSink {
}
