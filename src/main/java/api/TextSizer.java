/*
 * Single-method interface for objects that can be told to release.
 */
package api;

public interface TextSizer {
    void release();
}
