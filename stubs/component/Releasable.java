// Stand-in for a library disposable resource.
package component;

public interface Releasable {
    void dispose();
}
