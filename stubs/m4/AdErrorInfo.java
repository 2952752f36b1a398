// Plain stand-in for the ads SDK's ad error; it has no parcel of its own, so it hands itself on as its details.
package m4;

public class AdErrorInfo {
    public Object toDetails() {
        return this;
    }
}
