// Stands in for Play Core's internal provider of one instance.
package y7;

public interface Provider {
    Object get();
}
