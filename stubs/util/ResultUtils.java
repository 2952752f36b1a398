// Stands in for Dagger's DaggerCollections capacity helper as the ads SDK renamed it: a hash map's capacity for n entries.
package util;

public final class ResultUtils {
    public static int capacity(int expectedSize) {
        if (expectedSize < 3) return expectedSize + 1;
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
