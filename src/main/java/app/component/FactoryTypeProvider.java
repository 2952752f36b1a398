/*
 * A ValueSupplier subtype that adds no members and serves as a distinct type for factories.
 */
package app.component;

public interface FactoryTypeProvider extends ValueSupplier {
}
