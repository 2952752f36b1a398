/*
 * Binder proxy that passes an inspector-closed event to a remote listener. It writes the error
 * parcelable into a fresh parcel and sends it through transactOneWay with code 1, reading no
 * reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.component.BinderProxy;
import app.component.ParcelUtils;

public final class AdInspectorClosedListenerProxy extends BinderProxy implements AdInspectorClosedListener
{
    @Override
    public final void onInspectorClosed(InspectorError inspectorError)
    {
        Parcel obtainedParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainedParcel, inspectorError);
        transactOneWay(1, obtainedParcel);
    }

    public AdInspectorClosedListenerProxy(IBinder remote)
    {
        super(remote, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }
}
