/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package app.component;

public interface Marker {
}
