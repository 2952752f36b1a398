// Stands in for Play Core asset-delivery's internal value source.
package t7;

public interface ValueSource {
    Object get();
}
