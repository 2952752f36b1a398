// Stand-in for the measurement service's binder interface (user and conditional properties).
package app.analytics;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    List getConditionalProperties(String origin, String prefix, AppMetadata metadata) throws RemoteException;

    List getConditionalPropertiesForApp(String appId, String origin, String prefix) throws RemoteException;

    List getUserProperties(String origin, String prefix, boolean includeInternal, AppMetadata metadata) throws RemoteException;

    void setConditionalProperty(ConditionalProperty property, AppMetadata metadata) throws RemoteException;
}
