/*
 * Callback that writes a value under an integer key and may fail with zzih.
 */
package app.component;

import com.google.android.gms.internal.ads.zzih;

public interface ValueWriter {
   void writeValue(int key, Object value) throws zzih;
}
