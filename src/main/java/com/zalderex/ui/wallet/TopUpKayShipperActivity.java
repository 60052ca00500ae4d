/*
 * Shows the shipper payment screen for a credit bill under a "pay bill" toolbar title. On creation
 * it logs a native TTI analytics event for this screen, using the timing data that arrived in the
 * launching intent.
 */
package com.zalderex.ui.wallet;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zalderex.MainApplication;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.Components;
import com.riktamtech.salespersondemo.R;

import java.util.HashMap;

public class TopUpKayShipperActivity extends GrowSariBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getAppComponent().inject(this);
        setContentView(R.layout.activity_top_up_kay_shipper);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, getString(R.string.pay_bill), false);

        // The "tti_data" extra is read unchecked and passed to the analytics call as is, whether
        // or not the launcher supplied it.
        HashMap ttiData = (HashMap) getIntent().getSerializableExtra("tti_data");
        com.zalderex.utils.AnalyticsUtil.logTTINativeEvent(ttiData, getClass().getSimpleName(), Components.ELISTA_PAYMENT_USING_SHIPPER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Injection runs again on every resume as well as in onCreate, so the injected fields are
        // refreshed each time the screen returns.
        MainApplication.getAppComponent().inject(this);
    }

}
