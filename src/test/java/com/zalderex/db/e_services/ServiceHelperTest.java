package com.zalderex.db.e_services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.zalderex.db.DaoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceHelperTest {

    @Test
    public void savesLoadsLatestAndDeletesByName() {
        DaoProvider.init(RuntimeEnvironment.getApplication(), "market_place.sqlite");
        ServiceHelper.save(new EService(null, "merchants", "[1]", "2024-01-01T00:00:00.000Z"));
        ServiceHelper.save(new EService(null, "merchants", "[2]", "2024-01-02T00:00:00.000Z"));
        ServiceHelper.save(new EService(null, "other", "{}", "2024-01-02T00:00:00.000Z"));

        assertEquals("[2]", ServiceHelper.loadByServiceName("merchants").getServiceResponse());
        ServiceHelper.deleteByServiceName("merchants");
        assertNull(ServiceHelper.loadByServiceName("merchants"));
        assertEquals("{}", ServiceHelper.loadByServiceName("other").getServiceResponse());
    }
}
