// Stand-in for a Google Mobile Ads SDK internal (a consumer of one value).
package app.component;

public interface ObjectConsumer {
    void accept(Object value);
}
