// Stands in for the Ogg stream reader's setup data: the track format found in the headers.
package t1;

public final class ValueHolder {
    public Object value;
}
