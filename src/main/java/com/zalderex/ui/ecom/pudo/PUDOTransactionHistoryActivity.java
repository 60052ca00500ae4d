/*
 * Lists paged transaction history with a text search and a status filter, fetching each page
 * through MerchantDetailTask. onCreate binds the layout, then setupList loads the status options
 * from the merchant extra and wires the search box, scroll listener and status menu, and
 * setupLabels sends the first request. pageIndex, searchQuery and selectedStatus are shared state.
 * A new search, a cleared search or a menu choice resets to page 1 and clears the list, and
 * reaching the bottom requests the next page while pageIndex is above 0. Each request carries a
 * listener stamped with requestGeneration and pageIndex so its response can be checked against
 * later resets.
 */
package com.zalderex.ui.ecom.pudo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.adapter.ecom.TransactionAdapter;
import com.zalderex.custom.ToastUtil;
import com.zalderex.databinding.SearchListBinding;
import com.zalderex.mappers.ecom.MerchantDetailTask;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.CastUtil;
import com.zalderex.utils.CurrentRequestListener;
import com.zalderex.utils.StringUtil;
import com.zalderex.utils.Validator;

import app.cart.CartItemList;
import merchant.Merchant;
import model.ApiResponse;
import model.RebateData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PUDOTransactionHistoryActivity extends GrowSariBaseActivity {
    private SearchListBinding binding;
    private TransactionAdapter historyAdapter;

    private String searchQuery;
    private List<Merchant> transactions;
    private String selectedStatus;
    private int pageIndex;
    /**
     * Bumped by clearAdapter and compared with the value captured when a request was made.
     */
    private int requestGeneration;

    private final ApiRequestListener responseListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted( final Response<?> response ) {
            binding.progressBar.setVisibility( View.GONE );
            RebateData responseData = ((ApiResponse) response.body()).getData();
            // Dashboard totals are updated only from unfiltered responses, so they keep the
            // overall figures while a search or status is active.
            if (searchQuery == null && selectedStatus == null) {
                binding.pudoDashboard.fourthLabel.setText( StringUtil.getIntStr( responseData.getTotalCount() ) );
                binding.pudoDashboard.firstLabel.setText( StringUtil.getDoubleStr( responseData.getTotalRebate() ) );
            }
            // Only unfiltered listings can end paging: with a total of 30 and 30 rows shown,
            // pageIndex becomes 0, while with 20 rows shown the page is appended and pageIndex
            // moves from 1 to 2. With a search or status set, each response appends its items and
            // advances the page.
            if (responseData.getTotalCount() <= historyAdapter.getItemCount() && searchQuery == null && selectedStatus == null) {
                pageIndex = 0;
                binding.progressBar.setVisibility( View.GONE );
            } else {
                pageIndex += 1;
                historyAdapter.addAll( responseData.getItems() );
            }
        }

        @Override
        public void onTaskFailed( final Response<?> response ) {
            binding.progressBar.setVisibility( View.GONE );
            ToastUtil.showToast( getString( R.string.error_default ) );
        }

        @Override
        public void onTimeoutHandled( Object object ) {

        }
    };

    private ApiRequestListener currentRequestListener() {
        // Captures the generation and page at request time. Once clearAdapter or an advancing
        // response changes the live values, isCurrent reports false for this request.
        final int generation = requestGeneration;
        final int page = pageIndex;
        return new CurrentRequestListener( responseListener ) {
            @Override
            protected boolean isCurrent() {
                return generation == requestGeneration && page == pageIndex;
            }
        };
    }
    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction( TextView textView, int actionId, KeyEvent event ) {
            // Runs on Enter from the key event or when the editor action id is IME_ACTION_DONE.
            // The listener returns true for every action, so all editor actions are consumed.
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                clearAdapter();
                searchQuery = binding.searchEditText.getText().toString();
                // Resetting to page 1 re-enables paging if an earlier listing had set pageIndex to
                // 0.
                pageIndex = 1;
                clearAdapter();
                fetchTransactions();
            }
            return true;
        }
    };

    private void fetchTransactions() {
        binding.progressBar.setVisibility( View.VISIBLE );
        // A fresh listener is built for every request so it carries the current generation and
        // page.
        MerchantDetailTask task = new MerchantDetailTask( pageIndex, searchQuery, selectedStatus, currentRequestListener() );
        task.execute();
    }

    private void clearAdapter() {
        // The generation is bumped before clearing so requests already in flight no longer count
        // as current.
        requestGeneration += 1;
        historyAdapter.clear();
    }

    private void setupList() {
        CartItemList repository;
        pageIndex = 1;
        // The items from the merchant extra become the status choices offered in the context menu.
        repository = new CartItemList( (ArrayList) getIntent().getSerializableExtra( "merchant" ) );
        transactions = repository.getItems();
        historyAdapter = new TransactionAdapter();
        binding.resultsList.setAdapter( historyAdapter );
        binding.searchEditText.clearFocus();
        binding.searchEditText.setOnEditorActionListener( editorActionListener );
        binding.searchEditText.addTextChangedListener( searchWatcher );
        binding.progressBar.setVisibility( View.VISIBLE );
        binding.resultsList.addOnScrollListener( scrollListener );
        binding.statusText.setOnClickListener( this );
        registerForContextMenu( binding.statusText );
    }

    private void setupLabels() {
        binding.pudoDashboard.thirdLabel.setText( getString( R.string.ecommerce_title_28 ) );
        binding.pudoDashboard.secondLabel.setText( getString( R.string.ecommerce_crm_menu_description_3 ) );
        // Runs after setupList because the response handler reads historyAdapter.
        fetchTransactions();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById( R.id.toolbar );
        setupCenteredToolbar( toolbar, false, getString( R.string.ecommerce_title_29 ), true );
        this.selectTab( "Express" );
    }

    private final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {
        }

        @Override
        public void onTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {
            // Only clearing the box all the way triggers a reload. This drops the search and
            // returns to the unfiltered first page, which also refreshes the dashboard totals.
            if (charSequence.toString().isEmpty()) {
                clearAdapter();
                searchQuery = null;
                pageIndex = 1;
                fetchTransactions();
            }
        }

        @Override
        public void afterTextChanged( Editable editable ) {
        }
    };
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged( RecyclerView recyclerView, int newState ) {
            super.onScrollStateChanged( recyclerView, newState );
            // Fetches the next page when a scroll state change finds the list at its bottom and
            // paging has not ended.
            if (!recyclerView.canScrollVertically( 1 )) {
                if (pageIndex > 0) {
                    fetchTransactions();
                }
            }
        }
    };

    @Override
    public void onClick( View v ) {
        if (v.getId() == R.id.statusText) {
            this.openContextMenu( binding.statusText );
        }
    }


    @Override
    public boolean onContextItemSelected( MenuItem item ) {
        clearAdapter();
        Merchant result = null;
        for (Merchant transaction : transactions) {
            // Matches by the title-cased name shown in the menu rather than by item id, and the
            // filter then uses the raw name; the clear entry, or any title with no match, sets the
            // filter back to null.
            if (StringUtil.getTitleCase( transaction.getName() ).contentEquals( item.getTitle() )) {
                result = transaction;
                break;
            }
        }
        if (result != null) {
            pageIndex = 1;
            selectedStatus = result.getName();
            fetchTransactions();
        } else {
            pageIndex = 1;
            selectedStatus = null;
            fetchTransactions();
        }
        return true;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        MainApplication.getInstance().setAppContext( this );
        binding = DataBindingUtil.setContentView( this, R.layout.activity_search_list );
        this.setupToolbar();
        this.setupList();
        this.setupLabels();
    }

    @Override
    public void onCreateContextMenu( ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo ) {
        menu.setHeaderTitle( getString( R.string.pudo_label_19 ) );
        for (Merchant transaction : transactions) {
            if (Validator.isTrue(transaction.getEnabledFlag())) {
                // Only entries whose enabled flag passes Validator.isTrue are listed, with their
                // id read as an integer and -1 passed as the fallback; the clear entry also uses
                // -1.
                menu.add( 1, CastUtil.getInteger( transaction.getId(), -1 ), 0,
                        StringUtil.getTitleCase( transaction.getName() ) );
            }
        }
        menu.add( 1, -1, 0,
                getString( R.string.ecom_clear_label_1 ) );
        super.onCreateContextMenu( menu, v, menuInfo );
    }


    @Override
    public void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext( this );
        this.selectTab( "Express" );
    }
}
