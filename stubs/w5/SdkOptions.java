// Plain stand-in for the ads SDK's options.
package w5;

public final class SdkOptions {
}
