package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.activity.result.ActivityResultRegistry;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ResultDeliveryTest {
    private final ComponentActivity.b registry = new ComponentActivity.b();

    @Test
    public void resultReachesTheRegisteredCallbackOnce() {
        List<Object> received = new ArrayList<>();
        registry.b.put(7, "pick");
        registry.f.put("pick", new ActivityResultRegistry.c_2(received::add));
        registry.e.add("pick");
        f_2 delivery = new f_2(registry, 7, new ResultContract.SyncResult("photo"));
        delivery.run();
        delivery.run();
        assertEquals(List.of("photo"), received);
    }

    @Test
    public void resultWithoutCallbackIsParked() {
        registry.b.put(7, "pick");
        registry.h.put("pick", "raw");
        new f_2(registry, 7, new ResultContract.SyncResult("photo")).run();
        assertEquals("photo", registry.g.get("pick"));
        assertFalse(registry.h.containsKey("pick"));
    }
}
