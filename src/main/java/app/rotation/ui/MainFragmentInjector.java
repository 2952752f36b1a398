package app.rotation.ui;

import com.belbefen.rotationcontrol.view.MainFragment;

/**
 * Injects the main screen.
 */
public interface MainFragmentInjector {
    void injectMainFragment(MainFragment mainFragment);
}
