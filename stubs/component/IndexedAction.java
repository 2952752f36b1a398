// Plain stand-in for an R8-merged library lambda selected by its case number.
package component;

public final class IndexedAction {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }
}
