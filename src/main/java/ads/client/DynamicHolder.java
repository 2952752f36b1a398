/*
 * One class serves several interfaces by filling two untyped slots in a different shape in each
 * constructor. Each interface method then casts the slots to the types it expects, so calling a
 * method that does not match how the object was built fails with a ClassCastException. toString
 * switches on the type tag: 0 returns the stored description, 9 formats the adds and removes JSON,
 * and any other tag falls back to Object.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.ConstructorMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.component.AdUnitInfo;
import app.component.RequestPayload;
import app.component.Defaults;
import app.component.RequestData;
import app.component.Attachable;
import app.component.AdEventSink;
import app.component.DefaultsRegistry;
import app.component.SecondaryDefaults;
import app.component.ObjectConsumer;
import app.component.ProviderList;
import app.component.DynamicMarker;
import app.component.ValueSupplier;
import app.component.PrimaryDefaults;
import app.component.ListenerRegistry;
import app.component.ResponseHandler;
import app.component.AdLog;
import app.component.RequestPayloadProcessor;
import app.component.AttachTarget;
import app.component.ListenerRemovable;
import app.component.AdUnitRequest;
import async.ListenerHandle;
import async.ListenerKey;
import async.TagDispatcher;
import services.ServiceRegistry;
import v4.AdUtils;
import v4.UtilsHelper;

// Holds two values whose meaning depends on the type passed at construction.
public final class DynamicHolder implements ObjectConsumer, ListenerRemovable, Attachable, TagDispatcher, DynamicMarker
{
    public final int type;
    public Object first;
    public Object second;

    public DynamicHolder(Object first, Object second, int type)
    {
        this.type = type;
        // Arguments are stored crosswise here: new DynamicHolder(a, b, t) leaves first == b and
        // second == a, so callers must pass them in that order.
        this.second = first;
        this.first = second;
    }

    // The marker only tells this constructor apart from the one above.
    public DynamicHolder(Object first, Object second, int type, ConstructorMarker marker)
    {
        this.type = type;
        // Unlike the three-argument constructor, this one keeps the arguments in their given
        // order.
        this.first = first;
        this.second = second;
    }

    public DynamicHolder(DescriptionSource source)
    {
        this.type = 0;
        this.second = source;
        String description;
        try
        {
            description = source.getDescription();
        }
        catch (RemoteException e)
        {
            AdLog.error("", e);
            // A failed remote call is only logged, so first stays null and toString returns null
            // for this object.
            description = null;
        }
        this.first = description;
    }

    public DynamicHolder()
    {
        this.type = 2;
        this.first = PrimaryDefaults.DEFAULT;
        Defaults defaults = DefaultsRegistry.INSTANCE;
        this.second = SecondaryDefaults.DEFAULT;
    }

    public DynamicHolder(JSONObject object) throws JSONException
    {
        this.type = 9;
        // A missing key leaves its slot null, and toString then prints the text null for that
        // part.
        this.first = object.has("adds") ? object.getJSONObject("adds") : null;
        this.second = object.has("removes") ? object.getJSONArray("removes") : null;
    }

    public DynamicHolder(int firstCapacity, int secondCapacity)
    {
        this.type = 7;
        // A capacity of zero gives an immutable empty list, so addAdd or addRemove on it throws
        // UnsupportedOperationException.
        this.first = firstCapacity == 0 ? Collections.emptyList() : new ArrayList(firstCapacity);
        this.second = secondCapacity == 0 ? Collections.emptyList() : new ArrayList(secondCapacity);
    }

    /**
     * Appends to second and returns this for chaining, so the lists can be filled in a single
     * expression before build.
     */
    public final DynamicHolder addRemove(ValueSupplier entry)
    {
        ((List) this.second).add(entry);
        return this;
    }

    /**
     * Appends to first and returns this, like addRemove.
     */
    public final DynamicHolder addAdd(ValueSupplier entry)
    {
        ((List) this.first).add(entry);
        return this;
    }

    /**
     * Expects first to be RequestData and second a RequestPayload. It hands the payload to the
     * processor with a handler that carries the attach target and the request's settings.
     */
    @Override
    public final void execute(Object object, AttachTarget attachTarget)
    {
        RequestData requestData = (RequestData) this.first;
        RequestPayload requestPayload = (RequestPayload) this.second;
        RequestPayloadProcessor requestClient = (RequestPayloadProcessor) object;
        requestClient.process(requestPayload, new ResponseHandler(attachTarget, requestData.settings));
    }

    @Override
    public final void onFinished(ListenerKey listenerKey)
    {
        ListenerRegistry listenerRegistry = (ListenerRegistry) this.first;
        ListenerHandle listenerHandle = (ListenerHandle) this.second;
        // Removal happens under the registry's own lock, so it cannot interleave with other code
        // that locks the same object while changing the handle collection.
        synchronized (listenerRegistry.lock)
        {
            listenerRegistry.handles.remove(listenerHandle);
            return;
        }
    }

    /**
     * Passes first and then second, as they stand, to the ProviderList, including the immutable
     * empty list when a capacity was zero.
     */
    public final ProviderList build()
    {
        return new ProviderList((List) this.first, (List) this.second);
    }

    @Override
    public final void accept(Object value)
    {
        // Reports the stored throwable as a failure for the request's unit and label to whichever
        // sink is passed in.
        AdUnitRequest adUnitRequest = (AdUnitRequest) this.first;
        Throwable throwable = (Throwable) this.second;
        AdEventSink adEventSink = (AdEventSink) value;
        adEventSink.reportFailure((AdUnitInfo) adUnitRequest.unit, adUnitRequest.label, throwable);
    }

    /**
     * Passes the stored context and placement id together with the incoming uuid to
     * AdUtils.process, and always returns true whatever happens there.
     */
    @Override
    public final boolean handle(String uuid)
    {
        Context context = (Context) this.second;
        String placementUuid = (String) this.first;
        UtilsHelper helper = AdUtils.HELPER;
        AdUtils utils = ServiceRegistry.INSTANCE.utils;
        AdUtils.process(context, placementUuid, uuid);
        return true;
    }

    @Override
    public final String toString()
    {
        switch (this.type)
        {
            case 0: return (String) this.first;
            case 9: return "OSInAppMessageTag{adds=" + (JSONObject) this.first + ", removes=" + (JSONArray) this.second + '}';
            default: return super.toString();
        }
    }
}
