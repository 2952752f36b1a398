/*
 * Binder proxy that tells a remote listener the ad metadata changed, using an empty parcel with
 * transaction code 1 and no reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.component.BinderProxy;

public final class AdMetadataListenerProxy extends BinderProxy implements AdMetadataListener
{
    @Override
    public final void onAdMetadataChanged()
    {
        Parcel obtainedParcel = obtainParcel();
        transactOneWay(1, obtainedParcel);
    }

    public AdMetadataListenerProxy(IBinder remote)
    {
        super(remote, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }
}
