// Stands in for the ads SDK's function of one value (Guava's Function).
package app.component;

public interface ValueMapper {
    Object apply(Object value);
}
