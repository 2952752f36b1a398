// Stands in for the ads SDK's lazy-value contract.
package c6;

public interface LazyValue {
    Object get();
}
