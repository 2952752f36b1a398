/*
 * Exercises the ad signal code under Robolectric: parsing a JSON signal response, signals that
 * write keys into a Bundle or JSONObject, a handler-backed executor, the network state monitor's
 * listener dispatch, signal sources reading shared preferences, a callback that reports URI
 * batches and errors, and the check for a multi-window layout. Where work is posted to the main
 * looper, the tests run it themselves with shadowOf(...).idle().
 */
package app.component;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.JsonReader;
import org.robolectric.RuntimeEnvironment;
import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.IntConsumer;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signal.SignalResponse;
import w5.AppSetIdSignal;
import w5.OmidVersionSignal;
import w5.ConsentSignal;
import w5.ConsentSignalSource;
import w5.OmidSignalSource;
import w5.SignalCallable;
import signal.SessionManager;
import signal.UriBatchCallback;
import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import app.compat2.ScreenModeChecker;
import java.util.Arrays;
import java.util.HashSet;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class SignalsTest {
    @Test
    public void signalResponseParsesParamsAndDictionary() throws IOException {
        // Unknown keys such as "other" are skipped along with their nested arrays and objects;
        // params becomes the hint and each dictionary pair becomes a bundle string.
        SignalResponse response = new SignalResponse(new JsonReader(new StringReader(
                "{\"other\":[1,{\"x\":2}],\"params\":\"p=1\",\"signal_dictionary\":{\"a\":\"1\",\"b\":\"2\"}}")));
        assertEquals("p=1", response.hint);
        assertEquals("1", response.bundle.getString("a"));
        assertEquals(2, response.bundle.size());
        // A missing params key leaves the hint empty rather than null.
        assertEquals("", new SignalResponse(new JsonReader(new StringReader("{}"))).hint);
        // Dictionary values are read as strings, so an array value makes JsonReader throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> new SignalResponse(new JsonReader(new StringReader("{\"signal_dictionary\":{\"a\":[1]}}"))));
    }

    @Test
    public void bundleSignalsWriteTheirKeys() {
        Bundle bundle = new Bundle();
        new AdIdentifiersSignal("s", "u", "r", "origin", 30L).write(bundle);
        NativeVersionSignal.INSTANCE.write(bundle);
        new OmidVersionSignal("1.4.2").write(bundle);
        // An empty OMID version writes nothing, so the earlier "1.4.2" stays.
        new OmidVersionSignal("").write(bundle);
        assertEquals("origin", bundle.getString("apm_id_origin"));
        assertEquals(30L, bundle.getLong("sai_timeout"));
        assertEquals(0, bundle.getInt("native_version", -1));
        assertEquals("1.4.2", bundle.getString("omid_v"));
        Bundle noTimeout = new Bundle();
        // With all values null no key is written, not even sai_timeout.
        new AdIdentifiersSignal(null, null, null, null, null).write(noTimeout);
        assertTrue(noTimeout.isEmpty());
    }

    @Test
    public void jsonSignalsWriteTheirKeys() throws JSONException {
        JSONObject json = new JSONObject().put("sdk_env", new JSONObject());
        // The container version goes into the existing sdk_env object; without it nothing is
        // written.
        JsonContainerVersion.INSTANCE.write(json);
        new VideoDecodersEncoder(Collections.singletonMap("video/avc", Collections.singletonMap("max", 4))).write(json);
        new AppSetIdSignal("id-1", 2).write(json);
        assertEquals(12451000, json.getJSONObject("sdk_env").getInt("container_version"));
        assertEquals(4, json.getJSONObject("video_decoders").getJSONObject("video/avc").getInt("max"));
        // The app set id signal writes into a child object stored under the empty key.
        JSONObject child = json.getJSONObject("");
        assertEquals("id-1", child.getString("pvid"));
        assertEquals(2, child.getInt("pvid_s"));
        // Without "sdk_env" or a known app set id source nothing is written.
        JSONObject bare = new JSONObject();
        JsonContainerVersion.INSTANCE.write(bare);
        // A source of -1 writes nothing.
        new AppSetIdSignal("id-1", -1).write(bare);
        assertEquals(0, bare.length());
    }

    @Test
    public void handlerExecutorRunsOnHandlerThread() {
        List<String> ran = new ArrayList<>();
        new HandlerExecutor(new Handler(Looper.getMainLooper())).execute(() -> ran.add("x"));
        // execute only posts to the handler, so nothing runs until the main looper is idled.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("x"), ran);
    }

    @Test
    public void networkStateMonitorDispatchesChangesOnly() {
        Context context = RuntimeEnvironment.getApplication();
        NetworkStateMonitor monitor = NetworkStateMonitor.getInstance(context);
        // Repeated calls return the same monitor.
        assertSame(monitor, NetworkStateMonitor.getInstance(context));
        List<Integer> states = new ArrayList<>();
        IntConsumer owner = states::add;
        // The monitor holds its listeners weakly: the test keeps this one reachable to the end.
        NetworkListener listener = new NetworkListener(owner);
        monitor.listeners.add(new WeakReference<>(listener));
        // A cleared reference sits next to the live one to check that dispatch drops dead entries.
        monitor.listeners.add(new WeakReference<>(null));
        NetworkStateMonitor.notifyStateChanged(monitor, 5);
        // The repeated state 5 is not dispatched again, since only changes reach listeners.
        NetworkStateMonitor.notifyStateChanged(monitor, 5);
        assertEquals(Collections.singletonList(5), states);
        // The cleared reference was removed during dispatch.
        assertEquals(1, monitor.listeners.size());
        // The connectivity broadcast makes the monitor read the state again; idling runs the
        // receiver on the main looper.
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, states.size());
        // The newly read state differs from 5, which is why it was dispatched.
        assertEquals(monitor.getNetworkState(), states.get(1).intValue());
        Reference.reachabilityFence(listener);
    }

    @Test
    public void signalCallableReadsConsentAndOmidVersion() {
        Context context = RuntimeEnvironment.getApplication();
        // Consent strings come from the "mobileads_consent" preferences, IAB keys from the default
        // preferences.
        context.getSharedPreferences("mobileads_consent", 0).edit().putString("consent_string", "c1").putString("fc_consent", "f1").commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("IABConsent_CMPPresent", true).putString("IABConsent_SubjectToGDPR", "1").commit();
        ConsentSignal consent = (ConsentSignal) new SignalCallable(new ConsentSignalSource(context), 0).call();
        assertEquals("c1", consent.consentString);
        assertEquals("f1", consent.fcConsent);
        assertTrue(consent.iabConsent.getBoolean("IABConsent_CMPPresent"));
        assertEquals("1", consent.iabConsent.getString("IABConsent_SubjectToGDPR"));
        // Only IAB keys present in preferences are copied, so the unset consent string is absent
        // rather than null.
        assertFalse(consent.iabConsent.containsKey("IABConsent_ConsentString"));
        OmidSignalSource omid = new OmidSignalSource();
        omid.adFormats = new HashSet<>(Arrays.asList("banner"));
        // A banner format reports the fixed OMID version string, while app_open reports none.
        assertEquals("a.1.3.37-google_20220829", ((OmidVersionSignal) new SignalCallable(omid, 2).call()).omidVersion);
        omid.adFormats = new HashSet<>(Arrays.asList("app_open"));
        assertNull(((OmidVersionSignal) new SignalCallable(omid, 2).call()).omidVersion);
    }

    @Test
    public void uriBatchCallbackReportsTheWholeListAndErrors() {
        List<Object> reported = new ArrayList<>();
        UrisCallback reporter = new UrisCallback() {
            public void onUris(List uris) { reported.add(uris); }
            public void onError(String message) { reported.add(message); }
        };
        List<Uri> uris = Arrays.asList(Uri.parse("https://a.test/x"), Uri.parse("https://b.test/y"));
        UriBatchCallback callback = new UriBatchCallback(new SessionManager(), reporter, true);
        // The whole list is passed on as one value, not one call per URI.
        callback.onSuccess(uris);
        // A failure is reported as its message prefixed with "Internal error: ".
        callback.onFailure(new IllegalStateException("boom"));
        assertEquals(Arrays.asList(uris, "Internal error: boom"), reported);
    }

    @Test
    public void screenModeCheckerComparesTheConfigurationWithTheDisplay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The status bar height comes from system resources, with 0 when the resource is missing;
        // subtracting it gives the height left below the bar.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        Configuration full = new Configuration();
        full.screenWidthDp = (int) (metrics.widthPixels / metrics.density);
        full.screenHeightDp = (int) ((metrics.heightPixels - statusBar) / metrics.density);
        // A configuration that fills the display below the status bar does not call for the
        // multi-window layout.
        assertFalse(new ScreenModeChecker().shouldUseMultiWindowLayout(activity, full));
        Configuration half = new Configuration(full);
        // Halving the height makes the configuration smaller than the display, so a multi-window
        // layout is reported.
        half.screenHeightDp = full.screenHeightDp / 2;
        assertTrue(new ScreenModeChecker().shouldUseMultiWindowLayout(activity, half));
    }
}
