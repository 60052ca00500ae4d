/*
 * Shows a list of pending issues passed in the intent under "issues", using the orders layout and
 * a centered toolbar. Without that extra the activity closes; with a null or empty list it stays
 * open with no adapter attached.
 */
package com.zalderex.ui.e_services;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.MainApplication;
import com.zalderex.adapters.eservices.IssuesAdapter;
import com.zalderex.ui.GrowSariBaseActivity;
import com.riktamtech.salespersondemo.R;

import java.util.ArrayList;

public class AllIssuesActivity extends GrowSariBaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private IssuesAdapter issuesAdapter;

    private void setupIssues(){
        if(getIntent().hasExtra("issues")){
            // The extra is read as a raw ArrayList and handed to IssuesAdapter.addAll without any
            // element type check.
            ArrayList receivedList = (ArrayList) getIntent().getExtras().getSerializable("issues");

            if(receivedList == null || receivedList.isEmpty()) return;

            recyclerView = findViewById(R.id.orders_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(MainApplication.getAppContext(), LinearLayoutManager.VERTICAL, false));
            // The size argument is one more than the number of issues received; for example, 3
            // issues give 4.
            issuesAdapter = new IssuesAdapter(receivedList.size() + 1);
            recyclerView.setAdapter(issuesAdapter);

            issuesAdapter.addAll(receivedList);
        }else {
            // finish does not end this method, so onCreate still goes on to set up the toolbar.
            finish();
        }
    }

    protected void setupToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupCenteredToolbar(toolbar, false, getString(R.string.mga_pending_issue), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.getInstance().setAppContext(this);

        setContentView(R.layout.activity_all_orders);

        setupIssues();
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
