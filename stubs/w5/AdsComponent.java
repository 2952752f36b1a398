// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package w5;

import app.component.InstanceProvider;

public class AdsComponent {
    public InstanceProvider clockProvider;
    public InstanceProvider contextProvider;
    public InstanceProvider executorProvider;
    public InstanceProvider settingsProvider;
}
