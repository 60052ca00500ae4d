/*
 * Shows a list of incoming packages passed in the intent under "orders", in a vertical list with a
 * centered toolbar. Without that extra the activity closes; with a null or empty list it stays
 * open with no adapter attached.
 */
package com.zalderex.ui.e_services;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.MainApplication;
import com.zalderex.adapters.eservices.OrdersAdapter;
import com.zalderex.ui.GrowSariBaseActivity;
import com.riktamtech.salespersondemo.R;

import java.util.ArrayList;

public class AllOrdersActivity extends GrowSariBaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private OrdersAdapter ordersAdapter;

    private void setupOrders(){
        if(getIntent().hasExtra("orders")){
            // The extra is read as a raw ArrayList and handed to OrdersAdapter.addAll without any
            // element type check.
            ArrayList receivedList = (ArrayList) getIntent().getExtras().getSerializable("orders");

            if(receivedList == null || receivedList.isEmpty()) return;

            recyclerView = findViewById(R.id.orders_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(MainApplication.getAppContext(), LinearLayoutManager.VERTICAL, false));
            // The size argument is one more than the number of orders received; for example, 5
            // orders give 6.
            ordersAdapter = new OrdersAdapter(receivedList.size() + 1);
            recyclerView.setAdapter(ordersAdapter);

            ordersAdapter.addAll(receivedList);
        }else {
            // finish does not end this method, so onCreate still goes on to set up the toolbar.
            finish();
        }
    }

    protected void setupToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupCenteredToolbar(toolbar, false, getString(R.string.mga_incoming_package), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.getInstance().setAppContext(this);

        setContentView(R.layout.activity_all_orders);

        setupOrders();
        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MainApplication.getInstance().setAppContext(this);

        // Selects the tab named "Express" on every resume, including the first one after onCreate.
        selectTab("Express");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
