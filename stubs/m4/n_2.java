// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (obfuscated m4.n_2).
package m4;

import java.util.List;

public final class n_2 {
    public final List<String> testDeviceIds;

    public n_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
