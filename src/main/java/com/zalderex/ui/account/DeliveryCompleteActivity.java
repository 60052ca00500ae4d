/*
 * Shows the points a delivery earned, taken from the "points" extra or else from the application's
 * saved value. The screen closes when the user taps the start-next-order text.
 */
package com.zalderex.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalderex.MainApplication;
import com.zalderex.ui.GrowSariBaseActivity;
import com.riktamtech.salespersondemo.R;

public class DeliveryCompleteActivity extends GrowSariBaseActivity implements View.OnClickListener {

    private TextView earnedPointsView;
    private TextView startNextOrderView;
    private String points;

    private void setupToolbar() {
        setupCenteredToolbar((Toolbar) findViewById(R.id.toolbar), true, getString(R.string.delivery_complete), false);
    }

    private void setClickListeners() {
        startNextOrderView.setOnClickListener(this);
    }

    private void initViews() {
        earnedPointsView = (TextView) findViewById(R.id.delivery_complete_earned_points_text_view);
        startNextOrderView = (TextView) findViewById(R.id.delivery_complete_start_next_order_text_view);
        // Prefer the points passed in; fall back to the application's stored value
        if (getIntent().hasExtra("points") && getIntent().getExtras().getString("points") != null && !getIntent().getExtras().getString("points").isEmpty()) {
            earnedPointsView.setText(getIntent().getStringExtra("points"));
        } else {
            earnedPointsView.setText(String.format("%s", MainApplication.getInstance().getSavedFloat()));
        }
        setClickListeners();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delivery_complete_start_next_order_text_view:
                // Finishing removes this screen and returns to the one beneath it.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_complete);
        // Set as the application context on both create and resume, so MainApplication-based
        // helpers target this screen.
        MainApplication.getInstance().setAppContext(this);
        initViews();
        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext(this);
    }
}
