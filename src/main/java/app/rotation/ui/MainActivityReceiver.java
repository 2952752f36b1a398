/*
 * Cast target for the activity's generated component, called once with the activity.
 */
package app.rotation.ui;

import com.belbefen.rotationcontrol.view.MainActivity;

public interface MainActivityReceiver {
    void attachActivity(MainActivity mainActivity);
}
