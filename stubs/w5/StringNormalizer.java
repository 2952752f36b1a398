// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package w5;

import app.component.InstanceProvider;

public final class StringNormalizer implements InstanceProvider {
    public StringNormalizer(Object... args) {}

    public static String normalize(Object... args) { return null; }

    public Object get() { return null; }
}
