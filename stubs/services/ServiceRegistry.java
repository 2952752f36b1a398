// Stand-in for a Google Mobile Ads SDK internal (the SDK's service registry).
package services;

import v4.AdUtils;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final AdUtils utils = new AdUtils();
}
