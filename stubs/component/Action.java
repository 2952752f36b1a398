// Stand-in for a library reset callback.
package component;

public interface Action {
    void reset();
}
