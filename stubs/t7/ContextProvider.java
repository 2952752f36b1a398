// Stands in for Play Core asset-delivery's internal provider of the app's Context.
package t7;

import android.content.Context;

public interface ContextProvider extends y7.Provider {
    Context getContext();
}
