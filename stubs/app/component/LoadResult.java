// Plain stand-in for the ads SDK's load result.
package app.component;

public interface LoadResult {
}
