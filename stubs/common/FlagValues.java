// Stand-in for a phenotype flags object: the current value of one flag.
package common;

public final class FlagValues {
    private final Object value;

    public FlagValues(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
