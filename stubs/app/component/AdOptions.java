// Stand-in for a Google Mobile Ads SDK internal (the adapter-creator binder interface).
package app.component;

import android.os.IInterface;

public interface AdOptions extends IInterface {}
