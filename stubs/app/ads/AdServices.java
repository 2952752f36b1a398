// Stand-in for the Google Mobile Ads SDK's service holder (the overlay launcher and activity starter).
package app.ads;

import app.ads.overlay.Launcher;
import app.ads.util.ActivityStarter;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final Launcher launcher = new Launcher();
    public final ActivityStarter activityStarter = new ActivityStarter();
}
