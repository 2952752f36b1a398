// Stands in for the ads SDK's shaded Guava AsyncCallable.
package app.component;

public interface AsyncSupplier {
    FutureResult call();
}
