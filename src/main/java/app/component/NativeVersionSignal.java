/*
 * Writes a fixed native_version of 0 into a Bundle.
 */
package app.component;

import android.os.Bundle;

public final class NativeVersionSignal implements w5.Signal {
   public static final NativeVersionSignal INSTANCE = new NativeVersionSignal();

   @Override
   public void write(Object bundle) {
      ((Bundle)bundle).putInt("native_version", 0);
   }
}
