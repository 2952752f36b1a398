package app.component;

/**
 * Supplies a single value on each call to get.
 */
public interface ValueSupplier {
    Object get();
}
