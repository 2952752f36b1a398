// Stand-in for a library releaser callback.
package component;

public interface ObjectReleaser {
    void release(Object releasable);
}
