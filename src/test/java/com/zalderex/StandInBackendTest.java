package com.zalderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalderex.db.e_services.EService;
import com.zalderex.db.e_services.ServiceHelper;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app against the stand-in backend (stubs/backend), started by BackendApp. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class StandInBackendTest {

    /** Runs the main looper until the condition holds (network answers come back on it), 10 s at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aLoggedInStartSyncsTheMerchantList() throws Exception {
        await(() -> ServiceHelper.loadByServiceName("merchants") != null);
        EService cached = ServiceHelper.loadByServiceName("merchants");
        assertTrue(cached.getServiceResponse().contains("SwiftCourier"));
        assertTrue(cached.getServiceResponse().contains(BackendApp.backend().url() + "/img/swift.png"));
    }
}
