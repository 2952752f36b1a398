package app.component;

import android.os.Bundle;

public final class NativeVersionSignal implements BundleWriter {
   public static final NativeVersionSignal INSTANCE = new NativeVersionSignal();

   @Override
   public void writeToBundle(Object bundle) {
      ((Bundle)bundle).putInt("native_version", 0);
   }
}
