// Plain stand-in for an R8-merged library lambda selected by its case number.
package component;

public final class IndexedFactory {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }
}
