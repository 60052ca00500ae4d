/*
 * Shows a parcel's tracking history for one tracking id. onCreate sets the layout and toolbar,
 * reads the tracking id and image URL from the intent, starts a fetch whose results go to
 * requestListener, and then binds the views. When the fetch completes, populateInfo hides the
 * spinner, reverses the returned entries, fills the list and sets the status header, then loads or
 * hides the parcel image. A null response shows a generic error dialog. A failed response shows
 * the server's error title and message when they are present.
 */
package com.zalderex.ui.ecom.pudo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import merchant.ApiError;
import app.model.order.ApiResponse;
import app.model.order.OrderTransaction;
import app.response.ResponseFetcher;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.adapter.ecom.SectionAdapter;
import com.zalderex.mappers.ecom.ProductFetchTask;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.DialogUtil;
import com.squareup.picasso.Picasso;

import java.util.Collections;

import retrofit2.Response;

public class PUDOPackageInfoActivity extends GrowSariBaseActivity {
    private RecyclerView recyclerView;
    /**
     * Stays null when the intent has no "tracking_id". Even then it is passed to the fetch and
     * shown in the header.
     */
    private String trackingId;
    private String imageUrl;
    private TextView trackingIdView;
    private TextView nameView;

    private SectionAdapter packageAdapter;
    private ImageView packageImage;

    private ProgressBar progressBar;

    /**
     * Both buttons only dismiss the dialog, so the error dialogs are informational and the screen
     * stays open.
     */
    private final DialogUtil.OnSimpleDialogShownListener dialogListener = new DialogUtil.OnSimpleDialogShownListener() {
        @Override
        public void onNegativeClick(Dialog dialog, View view) {
            dialog.dismiss();
        }

        @Override
        public void onPositiveClick(Dialog dialog, View view) {
            dialog.dismiss();
        }
    };

    private final ApiRequestListener requestListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> response) {
            // A null response is treated as an unidentified error: the spinner is hidden, nothing
            // is loaded, and a generic message is shown.
            if (response != null) {
                ApiResponse packageData = (ApiResponse) response.body();
                // populateInfo copes with a null body or null data itself, so no check is needed
                // here.
                populateInfo(packageData);
            } else {
                progressBar.setVisibility(View.GONE);
                DialogUtil.showPUDOInfoDialog(
                        PUDOPackageInfoActivity.this.getString(R.string.orders_unidentified_error),
                        "",
                        PUDOPackageInfoActivity.this.getString(R.string.general_button_ok),
                        dialogListener,
                        true);
            }
        }

        @Override
        public void onTimeoutHandled(Object tag) {
        }

        @Override
        public void onTaskFailed(Response<?> response) {
            progressBar.setVisibility(View.GONE);
            // The dialog appears only when an error and its title could be parsed. Otherwise the
            // spinner just disappears with no message.
            ApiError err = ResponseFetcher.fetchConfigResponse(response);
            if (err != null && err.getTitle() != null && err.getTitle() != null)
                DialogUtil.showPUDOAlertDialog(R.drawable.ic_send_payment_success_alert,
                        err.getTitle(), err.getMessage(),
                        PUDOPackageInfoActivity.this.getString(R.string.general_button_ok),
                        dialogListener,
                        true);
        }
    };

    private void readIntentExtras() {
        if (getIntent() != null && getIntent().hasExtra("tracking_id"))
            trackingId = getIntent().getStringExtra("tracking_id");
        if (getIntent() != null && getIntent().hasExtra("image_url"))
            imageUrl = getIntent().getStringExtra("image_url");
        // The fetch starts here, before initViews runs, and the listener callbacks use the views
        // that initViews assigns.
        new ProductFetchTask(trackingId, requestListener).execute();
    }

    private void initViews() {
        packageImage = findViewById(R.id.imageView2);
        trackingIdView = findViewById(R.id.productNameTextView);
        nameView = findViewById(R.id.badgeTextView);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar2);
        packageAdapter = new SectionAdapter();
        recyclerView.setAdapter(packageAdapter);
        progressBar.setVisibility(View.VISIBLE);
        // This relies on readIntentExtras having already set trackingId, which is why onCreate
        // calls it first.
        trackingIdView.setText(trackingId);
    }

    private void populateInfo(ApiResponse packageData) {

        progressBar.setVisibility(View.GONE);
        // Missing or empty data leaves the list empty and the header unchanged, but the image
        // below is still handled.
        if (packageData != null && packageData.getData() != null && !packageData.getData().isEmpty()) {
            // Show the latest entry first and use its status as the header text
            Collections.reverse(packageData.getData());
            packageAdapter.addAll(packageData.getData());
            // After the reverse, index 0 is the latest entry. For example, entries [A, B, C]
            // become [C, B, A], and C's status becomes the header; a null status leaves the header
            // text as it was.
            if(((OrderTransaction) packageData.getData().get(0)).getStoreOrderStatus() != null)
                nameView.setText(((OrderTransaction) packageData.getData().get(0)).getStoreOrderStatus());
        }
        // A null or empty URL hides the image view instead of leaving a blank slot.
        if (imageUrl != null && !imageUrl.isEmpty())
            Picasso.get().load(imageUrl).into(packageImage);
        else
            packageImage.setVisibility(View.GONE);

    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupCenteredToolbar(toolbar, false, getString(R.string.toolbar_title_parcel_tracking), true);
        // Also called again in onResume, so the tab stays selected when the user returns to this
        // screen.
        selectTab("Express");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set again in onResume so that the shared app context points to this activity whenever it
        // is in front.
        MainApplication.getInstance().setAppContext(this);
        setContentView(R.layout.activity_pudo_package_info);
        setupToolbar();
        readIntentExtras();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext(this);
        selectTab("Express");
    }

}
