/*
 * Binder proxy that asks a remote creator for a new ad manager. It writes the call's arguments
 * into a parcel in a fixed order, makes a reply-bearing transaction with code 2, and returns the
 * binder read from the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.component.AdOptions;
import app.component.BinderProxy;
import app.component.ParcelUtils;
import wrapper.ObjectWrapper;

public final class AdManagerCreatorProxy extends BinderProxy
{
    public final IBinder newAdManager(ObjectWrapper context, ParcelableInfo adSize, String adUnitId, AdOptions adOptions, int clientJarVersion)
    {
        Parcel obtainedParcel = obtainParcel();
        ParcelUtils.writeInterface(obtainedParcel, context);
        ParcelUtils.writeParcelable(obtainedParcel, adSize);
        obtainedParcel.writeString(adUnitId);
        ParcelUtils.writeInterface(obtainedParcel, adOptions);
        // A fixed int goes before the caller's clientJarVersion, and the remote side reads the
        // fields by position, so reordering any of these writes breaks the call.
        obtainedParcel.writeInt(232400000);
        obtainedParcel.writeInt(clientJarVersion);
        Parcel reply = transactWithReply(2, obtainedParcel);
        IBinder strongBinder = reply.readStrongBinder();
        // The binder is read before the reply is recycled, because the parcel must not be read
        // after it goes back to the pool.
        reply.recycle();
        return strongBinder;
    }

    public AdManagerCreatorProxy(IBinder remote)
    {
        super(remote, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }
}
