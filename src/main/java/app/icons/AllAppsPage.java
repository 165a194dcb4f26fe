/*
 * Marker type with no methods; ColorRegistry keeps a reference of this type.
 */
package app.icons;

public interface AllAppsPage {
}
