// Stands in for the ads SDK's shaded Guava AsyncFunction.
package app.component;

public interface AsyncTransform {
    FutureResult apply(Object input);
}
