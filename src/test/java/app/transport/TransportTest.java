/*
 * Checks that each get on RuntimeBackendFactory returns a new BackendRegistry. Its "cct" backend
 * must keep its name, the context and the two clocks in their places, and a repeat lookup must
 * return the same backend.
 */
package app.transport;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import time.TimeSource;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    @Test
    public void factoriesBuildFreshBackendsThatKeepTheNameAndClockOrder() {
        Context context = RuntimeEnvironment.getApplication();
        // Two separate anonymous TimeSource objects, so assertSame can tell the wall clock from
        // the monotonic one if they were swapped.
        TimeSource wall = new TimeSource() {}, monotonic = new TimeSource() {};
        int[] asked = new int[1];
        BackendFactoryFactory factories = new BackendFactoryFactory(() -> context, () -> {
            asked[0]++;
            return wall;
        }, () -> monotonic);
        RuntimeBackendFactory registries = new RuntimeBackendFactory(() -> context,
                () -> (BackendFactory) factories.get());

        BackendRegistry registry = (BackendRegistry) registries.get();
        assertNotSame(registry, registries.get());
        // Each of the two registries.get() calls above led to exactly one call of the wall-clock
        // supplier.
        assertEquals(2, asked[0]);
        TransportBackend backend = (TransportBackend) registry.getBackend("cct");
        assertEquals("cct", backend.name);
        assertSame(context, backend.context);
        assertSame(wall, backend.wallClock);
        assertSame(monotonic, backend.monotonicClock);
        assertSame(backend, registry.getBackend("cct"));
    }
}
