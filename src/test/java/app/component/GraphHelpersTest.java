/*
 * Checks four helpers that wire values together: a set builder that flattens single values and
 * collections, a provider that hands two maps over as one pair, a lazy wrapper that computes once,
 * and a provider that caches a future for a limited time measured by an injected clock.
 */
package app.component;

import static org.junit.Assert.*;

import ads.client.DynamicHolder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.android.gms.common.util.Clock;
import org.junit.Test;
import w5.SingleCheckLazy;

public class GraphHelpersTest {
    @Test
    public void setBuilderYieldsEachValueAndEachCollectionsElements() {
        // The arguments 2 and 1 equal the counts of single-value and collection providers added
        // next.
        DynamicHolder holder = new DynamicHolder(2, 1);
        holder.addAdd(() -> "a").addAdd(() -> "b").addRemove(() -> Arrays.asList("c", "d"));
        // The collection's elements are added one by one, so the set holds four strings rather
        // than three items with a list among them.
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c", "d")), holder.build().get());
    }

    @Test
    public void mergedMapProviderHandsOverBothMaps() {
        Map first = new LinkedHashMap();
        first.put("setCookie", InstanceProvider.of("x"));
        Map second = new LinkedHashMap();
        second.put("setTestMode", InstanceProvider.of("y"));
        app.common.ValueBundle merged = new MergedMapProvider(new ProviderMap(first), new ProviderMap(second)).getMergedResults();
        // Each map comes back equal, key for key, in its own slot of the bundle.
        assertEquals(first, merged.first);
        assertEquals(second, merged.second);
    }

    @Test
    public void singleCheckLazyCreatesOnce() {
        AtomicInteger made = new AtomicInteger();
        InstanceProvider lazy = SingleCheckLazy.asLazy(() -> made.incrementAndGet());
        // The second get returns the cached 1 without calling the factory again, which the count
        // of 1 confirms.
        assertEquals(1, lazy.get());
        assertEquals(1, lazy.get());
        assertEquals(1, made.get());
        // Wrapping something that is already lazy returns it unchanged rather than nesting a
        // second wrapper.
        assertSame(lazy, SingleCheckLazy.asLazy(lazy));
    }

    @Test
    public void expiringValueProviderReusesItsFutureUntilTheTimeoutPasses() {
        long[] now = {1000};
        // All four clock readings return the same controllable value, so the test moves time by
        // writing now[0].
        Clock clock = new Clock() {
            public long currentThreadTimeMillis() { return now[0]; }
            public long currentTimeMillis() { return now[0]; }
            public long elapsedRealtime() { return now[0]; }
            public long nanoTime() { return now[0]; }
        };
        AtomicInteger asked = new AtomicInteger();
        StatusProvider source = new StatusProvider() {
            public int getCode() { return 1; }
            public FutureResult getResultTask() { asked.incrementAndGet(); return new FailedFuture(); }
        };
        ExpiringValueProvider provider = new ExpiringValueProvider(source, 50, clock);
        FutureResult first = provider.getResultTask();
        now[0] = 1050;
        // At exactly 50 ms after the first request the future is still reused; expiry needs more
        // than the timeout, as 1051 shows.
        assertSame(first, provider.getResultTask());
        now[0] = 1051;
        assertNotSame(first, provider.getResultTask());
        // Two requests reached the source: one for the first future and one after expiry.
        assertEquals(2, asked.get());
    }
}
