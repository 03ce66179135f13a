/*
 * Drives f_2 directly against a ComponentActivity.b whose maps are filled by hand, checking where
 * a result for request code 7 ends up.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.activity.result.ActivityResultRegistry;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ResultDeliveryTest {
    /**
     * JUnit builds a new instance per test, so each test starts with empty maps.
     */
    private final ComponentActivity.b registry = new ComponentActivity.b();

    @Test
    public void resultReachesTheRegisteredCallbackOnce() {
        List<Object> received = new ArrayList<>();
        registry.rcToKey.put(7, "pick");
        registry.keyToCallback.put("pick", new ActivityResultRegistry.CallbackAndContract(received::add));
        registry.launchedKeys.add("pick");
        f_2 delivery = new f_2(registry, 7, new ResultContract.SyncResult("photo"));
        // The second run must not deliver again: received holds "photo" once.
        delivery.run();
        delivery.run();
        assertEquals(List.of("photo"), received);
    }

    @Test
    public void resultWithoutCallbackIsParked() {
        registry.rcToKey.put(7, "pick");
        registry.pendingResults.put("pick", "raw");
        new f_2(registry, 7, new ResultContract.SyncResult("photo")).run();
        // With no callback for "pick", the result is parked in parsedPendingResults and the raw
        // pending entry is dropped.
        assertEquals("photo", registry.parsedPendingResults.get("pick"));
        assertFalse(registry.pendingResults.containsKey("pick"));
    }
}
