/*
 * Shows a summary of the packages passed in through the intent and hands them on to the scanning
 * or signature screens. onCreate reads meta_data, then initViews builds the merchant and package
 * repositories and a sorted package list. setupStatusLayout then picks and inflates a layout by
 * the username mode, and setupStatusViews binds its views. In RETURN mode the list loads further
 * pages from ShippingQuoteTask, merges them into packageRepository and rebuilds the adapter, while
 * the scroll listener, the fetch and the response handler share pageIndex. In OUTBOUND mode
 * confirm stays disabled until the typed amount equals the surcharge, and back, scan and confirm
 * all pass merchant, packages and meta_data on in a Bundle built by buildResultBundle.
 */
package com.zalderex.ui.ecom.pudo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.adapter.ecom.TransactionAdapter2;
import com.zalderex.mappers.ecom.ShippingQuoteTask;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.CastUtil;
import com.zalderex.utils.Constants;
import com.zalderex.utils.DialogUtil;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.StringUtil;

import app.cart.CartItemList;
import app.cart.OrderItemList;
import app.orders.ApiResponse;
import app.model.AccountInfo;
import app.model.TransactionRecord;

import java.util.ArrayList;

import retrofit2.Response;

public class PUDOSummaryActivity extends GrowSariBaseActivity {
    /**
     * Holds every package from the intent plus any RETURN pages merged in later; packages is a
     * sorted copy of it.
     */
    private OrderItemList packageRepository;
    private CartItemList merchantRepository;
    private AccountInfo metaData;
    /**
     * Sorted snapshot shown in the list and read by updateSummary, allPackagesSelected and
     * amountWatcher; it is rebuilt after each fetched page.
     */
    private ArrayList<TransactionRecord> packages;
    /**
     * Package matched by the session token and device id in metaData; its surcharge is the price
     * shown in OUTBOUND mode, and it stays null without metaData.
     */
    private TransactionRecord referencePackage;

    private TransactionAdapter2 listAdapter;
    private RecyclerView packageRecyclerView;
    private TextInputLayout amountInputLayout;
    /**
     * Next page to request: initViews sets it to 1, and each RETURN response that reports more
     * results than are shown advances it. A value of 0 means paging has stopped, which both the
     * scroll listener and fetchPackagePage check.
     */
    private int pageIndex;

    private TextView scanButton;
    private TextView confirmButton;
    private ProgressBar loadingProgress;

    private ViewStub stubView;
    private TextView countText;
    private TextView priceText;
    private TextView referenceText;
    private EditText amountEditText;
    private TextView totalAmountText;
    private TextView feeLabelText;
    private TextView penaltyTitleText;
    private TextView descriptionText;
    private TextView inboundNoticeView;

    private final TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {
        }

        @Override
        public void onTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {
        }

        @Override
        public void afterTextChanged( Editable editable ) {
            // Text that yields 0.00 is treated as no entry: the else branch clears the error but
            // keeps confirm off.
            double enteredAmount = CastUtil.getDouble( editable.toString(), 0.00 );
            // The target is the surcharge of the first entry in packages, compared by exact double
            // equality; with a surcharge of 50.0, typing 5 shows the error and disables confirm,
            // then typing 50 clears it and enables confirm.
            if (enteredAmount == packages.get(0).getSurcharge()&& enteredAmount!=0.00) {
                amountInputLayout.setError(null);
                setConfirmEnabled(true);
            } else if (enteredAmount != packages.get(0).getSurcharge()&& enteredAmount!=0.00) {
                amountInputLayout.setError(getString(R.string.error_invalid_surcharge));
                setConfirmEnabled(false);
            } else {
                amountInputLayout.setError(null);
                setConfirmEnabled(false);

            }
        }

    };

    private final DialogUtil.OnSimpleDialogShownListener dialogListener = new DialogUtil.OnSimpleDialogShownListener() {
        @Override
        public void onNegativeClick( Dialog dialog, View view ) {
            dialog.dismiss();
        }

        @Override
        public void onPositiveClick( Dialog dialog, View view ) {
            // The positive button of the not-selected alert closes this screen with finish rather
            // than returning to the list.
            finish();
        }
    };

    private final ApiRequestListener requestListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted( final Response<?> response ) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            // Compares the total with the rows shown before this page is added: a total of 25 with
            // 10 rows advances pageIndex from 1 to 2, while a null body or a total no larger than
            // the row count resets it to 0 and ends paging.
            if (apiResponse != null && apiResponse.getData().getTotalCount() > listAdapter.getItemCount()) {
                pageIndex += 1;
            } else {
                pageIndex = 0;
            }
            // The adapter is cleared and refilled from the whole repository rather than appended
            // to, so the merged page appears in sorted position among the earlier rows.
            listAdapter.clear();
            packageRepository.mergeItems( apiResponse.getData().getItems(), "RETURN" );
            try {
                // If sorting throws, the list becomes empty rather than keeping the old rows.
                packages = new ArrayList<>( packageRepository.getSortedItems( metaData.getUsername(), metaData.getDeviceId(), false ) );
            } catch ( Exception e ) {
                packages = new ArrayList<>();
            }
            listAdapter.addAll( packages );
            loadingProgress.setVisibility( View.GONE );
        }

        @Override
        public void onTaskFailed( final Response<?> response ) {
            loadingProgress.setVisibility( View.GONE );
            // A failed page stops paging until pageIndex is set above 0 again.
            pageIndex = 0;
        }

        @Override
        public void onTimeoutHandled( Object object ) {

        }
    };
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged( RecyclerView recyclerView, int newState ) {
            super.onScrollStateChanged( recyclerView, newState );
            if (metaData != null && metaData.getUsername() != null) {
                if (metaData.getUsername().equals( "RETURN" )) {
                    // canScrollVertically(1) is false once the list sits at its bottom, so
                    // reaching the end of a RETURN list loads the next page while pageIndex is
                    // positive.
                    if (!recyclerView.canScrollVertically( 1 ) && pageIndex > 0) {
                        loadingProgress.setVisibility( View.VISIBLE );
                        fetchPackagePage();
                    }
                }
            }
        }

        @Override
        public void onScrolled( RecyclerView recyclerView, int dx, int dy ) {
            super.onScrolled( recyclerView, dx, dy );

        }
    };

    private void fetchPackagePage() {
        loadingProgress.setVisibility( View.VISIBLE );
        // With pageIndex 0 no request is sent, and only the progress bar changes.
        if (pageIndex > 0) {
            ShippingQuoteTask quoteTask = new ShippingQuoteTask();
            quoteTask.submitQuote( requestListener, "RETURN", pageIndex, null, null );
        }
    }

    // For returns, at least one package must be selected
    private boolean allPackagesSelected() {
        // The isInsured flag is what counts as selected. Modes other than RETURN pass without
        // checking packages, and a missing metaData or username fails.
        if (metaData != null && metaData.getUsername() != null) {
            if (metaData.getUsername().equals( "RETURN" )) {
                for (TransactionRecord aPackage : packages) {
                    if (aPackage.isInsured()) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * returnOnlyFlags chooses between all repository items, used for back and scan, and only the
     * flagged items, used when confirm goes to the signature screen.
     */
    private Bundle buildResultBundle( boolean returnOnlyFlags ) {
        Bundle data = new Bundle();
        data.putSerializable( "merchant", merchantRepository.getItems() );
        if (!returnOnlyFlags) {
            data.putSerializable( "packages", packageRepository.getItems() );
        } else {
            data.putSerializable( "packages", packageRepository.getFlaggedItems() );
        }
        data.putSerializable( "meta_data", metaData );
        return data;
    }

    private void initViews() {
        pageIndex = 1;
        stubView = findViewById( R.id.status_layout );
        scanButton = findViewById( R.id.scan_button );
        confirmButton = findViewById( R.id.confirm_button );
        // The extras are read as raw ArrayLists, so element types are not checked here.
        merchantRepository = new CartItemList( (ArrayList) getIntent().getSerializableExtra( "merchant" ) );
        packageRepository = new OrderItemList( (ArrayList) getIntent().getSerializableExtra( "packages" ) );
        // metaData is read without a null check, so any exception here, including one from a
        // missing metaData or username, leaves packages null. RETURN sorts with the last argument
        // false and other modes with true.
        try {
            if (metaData.getUsername().equals( "RETURN" )) {
                packages = new ArrayList<>( packageRepository.getSortedItems( metaData.getUsername(), metaData.getDeviceId(), false ) );
            } else {
                packages = new ArrayList<>( packageRepository.getSortedItems( metaData.getUsername(), metaData.getDeviceId(), true ) );
            }
        } catch ( Exception e ) {
            packages = null;
        }
        if (metaData != null) {
            referencePackage = packageRepository.findItem( metaData.getSessionToken(), metaData.getDeviceId() );
        } else {
            referencePackage = null;
        }
        // Both buttons route to onClick, which tells them apart by view id.
        scanButton.setOnClickListener( this );
        confirmButton.setOnClickListener( this );
    }

    private void setupStatusLayout() {

        // Nothing is inflated or bound when metaData or its username is missing.
        if (metaData != null && metaData.getUsername() != null) {
            switch (metaData.getUsername()) {
                case "RETURN":
                    scanButton.setVisibility( View.VISIBLE );
                    setConfirmEnabled( true );
                    stubView.setLayoutResource( R.layout.status_items_layout );
                    break;
                case "INBOUND":
                    scanButton.setVisibility( View.VISIBLE );
                    setConfirmEnabled( true );
                    stubView.setLayoutResource( R.layout.status_items_layout );
                    break;
                // Any username other than RETURN or INBOUND gets the outbound layout, but
                // setupStatusViews binds views only for the exact value OUTBOUND.
                default:
                    setConfirmEnabled( false );
                    scanButton.setVisibility( View.GONE );
                    stubView.setLayoutResource( R.layout.status_outbound_layout );
                    break;
            }
            // The layout resource must be set before inflate, and the status views looked up in
            // setupStatusViews exist only after inflation.
            stubView.inflate();
            setupStatusViews();
        }
    }

    private void updateSummary( String title, boolean resizeTitleText ) {
        int count = 0;
        double amount = 0.00;
        // Counts flagged packages and sums their total fees: with fees of 20.00 and 15.50 on the
        // two flagged entries of three, the count shows 2 and the total 35.50.
        for (TransactionRecord aPackage : packages) {
            if (aPackage.isInsured()) {
                count = count + 1;
                amount += aPackage.getTotalFee();
            }
        }
        if (resizeTitleText) {
            // Shrinks the title to 8dip; this is used for the two-line INBOUND title.
            penaltyTitleText.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 8 );
        }
        countText.setText( GeneralUtil.getSpannableString( count + "", count + "", false ) );
        penaltyTitleText.setText( title );
        totalAmountText.setText( GeneralUtil.getSpannableString( StringUtil.getDoubleStr( amount ),
                StringUtil.getDoubleStr( amount ), false ) );
    }

    private void setupRecyclerView() {
        String username = "";
        if (metaData != null && metaData.getUsername() != null) {
            username = metaData.getUsername();
        }
        packageRecyclerView = findViewById( R.id.pudo_rv );
        // The adapter is given the username mode, which is empty when metaData or its username is
        // missing.
        listAdapter = new TransactionAdapter2( username );
        packageRecyclerView.setAdapter( listAdapter );
        packageRecyclerView.addOnScrollListener( scrollListener );
    }

    private void setupStatusViews() {
        switch (metaData.getUsername()) {
            case "RETURN":
                loadingProgress = findViewById( R.id.pending_pb );
                feeLabelText = findViewById( R.id.fee_text2 );
                countText = findViewById( R.id.count_text2 );
                penaltyTitleText = findViewById( R.id.fine_text );
                totalAmountText = findViewById( R.id.total_text );
                descriptionText = findViewById( R.id.description_text );
                packageRecyclerView = findViewById( R.id.pudo_rv );

                descriptionText.setText( getString( R.string.pudo_label_13, metaData.getEmail() ) );
                // The progress bar stays visible until populatePackages or the first page response
                // hides it.
                loadingProgress.setVisibility( View.VISIBLE );

                // setupRecyclerView must run before populatePackages, which fills listAdapter, and
                // updateSummary reads the views bound just above.
                setupRecyclerView();
                populatePackages();
                updateSummary( "REMOVED PENALTY FEE", false );

                break;
            case "INBOUND":
                loadingProgress = findViewById( R.id.pending_pb );
                feeLabelText = findViewById( R.id.fee_text2 );
                countText = findViewById( R.id.count_text2 );
                penaltyTitleText = findViewById( R.id.fine_text );
                totalAmountText = findViewById( R.id.total_text );
                descriptionText = findViewById( R.id.description_text );
                packageRecyclerView = findViewById( R.id.pudo_rv );
                inboundNoticeView = findViewById( R.id.inbound_notice );

                descriptionText.setText( getString( R.string.inbound_summary_label_6 ) );
                inboundNoticeView.setVisibility( View.VISIBLE );
                // INBOUND never pages, so the progress bar is hidden at once; populatePackages
                // sets pageIndex to 0 for it.
                loadingProgress.setVisibility( View.GONE );

                setupRecyclerView();
                populatePackages();
                updateSummary( "PENALTY KAPAG\nMAWALA ANG PACKAGES", true );
                break;
            case "OUTBOUND":
                priceText = findViewById( R.id.price_text );
                referenceText = findViewById( R.id.package_text );
                amountEditText = findViewById( R.id.amount_input_et );
                amountInputLayout = findViewById( R.id.amount_input_layout );

                amountEditText.addTextChangedListener( amountWatcher );
                // Shows the session token as the package reference; the price line keeps its
                // layout text when no referencePackage matched.
                referenceText.setText( metaData.getSessionToken() );
                if (referencePackage != null) {
                    priceText.setText( getString( R.string.pudo_currency_1, StringUtil.getFormattedPrice( referencePackage.getSurcharge(), 2 ) ) );
                }
                break;
            default:
                break;
        }
    }

    private void setupToolbar() {
        String value = "";
        if (metaData != null && metaData.getUsername() != null) {
            value = metaData.getUsername();
        }

        Toolbar toolbar = findViewById( R.id.toolbar );
        setupCenteredToolbar( toolbar, false, getString( R.string.pudo_title_5,
                StringUtil.getTitleCase( value ) ), true );
        this.selectTab( "Express" );
    }

    private void setConfirmEnabled( boolean enabled ) {
        if (enabled) {
            confirmButton.setBackgroundResource( R.drawable.rounded_corner_canceled );
        } else {
            confirmButton.setBackgroundResource( R.drawable.black_rounded_corner );
        }
        confirmButton.setEnabled( enabled );
    }

    private void populatePackages() {
        listAdapter.addAll( packages );
        if (metaData.getUsername().equals( "RETURN" )) {
            // More than ten packages hides the spinner and waits for a scroll to the bottom, while
            // ten or fewer fetch page 1 at once; for example, 4 packages trigger a request and 11
            // do not.
            if (packages.size() > 10) {
                loadingProgress.setVisibility( View.GONE );
            } else {
                fetchPackagePage();
            }
        } else {
            // Other modes set pageIndex to 0, so no page is ever fetched.
            pageIndex = 0;
        }

    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Only metaData is replaced by a result with ACTIVITY_PUDO_CODE. The views already built
        // from the earlier value stay as they are.
        if (requestCode == Constants.ACTIVITY_PUDO_CODE && resultCode == RESULT_OK) {
            metaData = (AccountInfo) data.getSerializableExtra( "meta_data" );
        }
    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        // Back returns every package, not only the flagged ones, as RESULT_OK so the caller gets
        // the current state.
        resultIntent.putExtras( buildResultBundle( false ) );
        setResult( RESULT_OK, resultIntent );
        finish();
    }

    @Override
    public void onClick( View v ) {
        int viewId = v.getId();

        if (viewId == R.id.scan_button) {
            AnalyticsUtil.logECommerceEvent( getString( R.string.firebase_event_7 ), null, getClass().getSimpleName() );
            // The scanning screen receives the full package list in the same Bundle shape.
            new Navigator( this ).goToPUDOScanningActivity( buildResultBundle( false ) );
        } else if (viewId == R.id.confirm_button) {
            AnalyticsUtil.logECommerceEvent( getString( R.string.firebase_event_14 ), null, getClass().getSimpleName() );
            if (metaData != null && metaData.getUsername() != null &&
                    metaData.getUsername().equals( "OUTBOUND" )) {
                // An OUTBOUND confirm logs a second event in addition to the generic confirm
                // event.
                AnalyticsUtil.logECommerceEvent( getString( R.string.firebase_event_11 ), null, getClass().getSimpleName() );
            }
            // Only a passing selection check moves on to the signature screen with the flagged
            // packages; otherwise an alert is shown whose positive button finishes this activity.
            if (allPackagesSelected()) {
                new Navigator( this ).goToPUDOSignatureActivity( buildResultBundle( true ) );
            } else {
                DialogUtil.showPUDOAlertDialog( R.drawable.ic_info_outline_white_48px, getString( R.string.pudo_error_1 ),
                        getString( R.string.pudo_error_2 ), getString( R.string.proceed_action_label ), dialogListener, true );
            }
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        MainApplication.getInstance().setAppContext( this );
        if (getIntent() != null) {
            // setupToolbar, initViews and setupStatusLayout all read metaData. initViews must run
            // before setupStatusLayout because the latter uses the buttons and repositories it
            // sets up.
            metaData = (AccountInfo) getIntent().getSerializableExtra( "meta_data" );
        }
        setContentView( R.layout.activity_pudo_summary );
        setupToolbar();
        this.initViews();
        this.setupStatusLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext( this );
        this.selectTab( "Express" );
    }

}
