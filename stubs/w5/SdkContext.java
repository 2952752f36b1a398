// Plain stand-in for the ads SDK's context holder.
package w5;

public final class SdkContext {
    public SdkContext(android.content.Context context, SdkOptions options) {}
}
