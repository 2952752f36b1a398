// Plain stand-in for an R8-merged library lambda selected by its case number.
package component;

public final class IndexedCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }
}
