/*
 * Shows a list of partner merchants and opens the quotation screen for the one tapped. onCreate
 * reads the flow, service type and merchant list from the intent before the toolbar and adapter
 * are set up, because both read those fields. Only the supersari service type fills the list, with
 * merchants matched by name. Taps on active, unblocked, enabled merchants log an analytics event
 * and navigate; taps on other merchants show a dialog.
 */
package com.zalderex.ui.common;

import merchant.Merchant;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.cart.CartItemList;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.adapter.DetailAdapter;
import com.zalderex.databinding.ListWithTitleBinding;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerSelectionActivity extends GrowSariBaseActivity {

    private DetailAdapter adapter;
    private ListWithTitleBinding binding;
    private String flow;
    private CartItemList merchantList;
    private String serviceType;

    private final DetailAdapter.ObjectClickListener partnerListener = object -> onPartnerSelected(object);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.getInstance().setAppContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.list_with_title);
        readIntentExtras();
        setupToolbar();
        setupAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();

        MainApplication.getInstance().setAppContext(this);
    }

    private void readIntentExtras() {
        if (getIntent().hasExtra("flow")) {
            flow = getIntent().getStringExtra("flow");
        }

        if (getIntent().hasExtra("service_type")) {
            serviceType = getIntent().getStringExtra("service_type");
        }

        // The merchant extra is cast to a raw ArrayList and wrapped in a CartItemList so it can be
        // searched by name.
        merchantList = new CartItemList((ArrayList) getIntent().getSerializableExtra("merchant"));
    }

    /**
     * Joins title and subtitle on a newline and shrinks the subtitle to 60% size: for title Pay
     * and subtitle Cash the text is Pay, a newline, then Cash, and the span covers indices 4 to 8.
     */
    private SpannableString buildSubtitle(String title, String subtitle) {
        String result = title + "\n" + subtitle;
        SpannableString spannableString = new SpannableString(result);
        spannableString.setSpan(new RelativeSizeSpan(0.6f), result.indexOf(subtitle), result.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void setupAdapter() {
        adapter = new DetailAdapter(partnerListener);
        binding.recyclerView.setAdapter(adapter);
        loadSupersariPartners();
    }

    private void onPartnerSelected(Object object) {
        // Items that are not Merchant instances are ignored.
        if (object instanceof Merchant) {

            Merchant merchant = (Merchant) object;

            // A merchant must be active, not blocked, and have an enabled flag that
            // Validator.isTrue accepts; failing any of these shows the app's custom dialog instead
            // of navigating.
            if (merchant.isActive() && !merchant.isBlocked() && Validator.isTrue(merchant.getEnabledFlag())) {
                Map<String, String> params = new HashMap<>();
                params.put(getString(R.string.param_merchant), merchant.getName());

                // The event is tagged with the simple class name of the activity stored as the app
                // context, which onCreate and onResume set to this activity.
                AnalyticsUtil.logEvent(getString(R.string.evt_create_quote_supersari), params, MainApplication.getAppContext().getClass().getSimpleName());

                Bundle bundle = new Bundle();
                bundle.putSerializable("merchant", merchant);
                MainApplication.getInstance().getNavigator().goToGenerateQuotationActivity(bundle, false);
            } else {
                MainApplication.getInstance().showCustomDialog();
            }
        }
    }

    private void loadSupersariPartners() {
        if (serviceType != null && serviceType.equals("service_type_supersari")) {
            binding.titleText.setText(R.string.sub_title_partners);

            List<Merchant> supersari;
            supersari = merchantList.findByName("Supersari Padala");
            // findByName may return null, in which case the list stays empty but the title is
            // still set.
            if (supersari != null) adapter.addAll(supersari);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, getString(R.string.remittance_title), false);

        // The two-line remittance title needs both a non-empty flow and the remittance service
        // type; every other case shows the partners subtitle.
        if ((flow != null && !flow.isEmpty()) && (serviceType != null && serviceType.equals("service_type_remittance"))) {
            titleView.setText(buildSubtitle(getString(R.string.remittance_title), getString(R.string.sub_title_send_cash)));
        } else {
            titleView.setText(R.string.sub_title_partners);
        }

        bindBalance(true, false);
    }
}
