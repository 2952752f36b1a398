// Plain stand-in for an ads SDK remote (AIDL) interface.
package w5;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
