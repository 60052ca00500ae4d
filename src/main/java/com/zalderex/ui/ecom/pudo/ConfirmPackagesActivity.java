/*
 * Shows a checkout summary for the packages passed in the launching intent and forwards to payment
 * selection. onCreate sets up the toolbar, then reads the intent extras into fields, then binds
 * them to the summary views. bindContent depends on loadIntentData having filled accountInfo,
 * items and merchant first. A click passes the intent's extras on to the payment selection screen,
 * with the resolved merchant added to them.
 */
package com.zalderex.ui.ecom.pudo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.cart.CartItemList;
import app.cart.OrderItemList;
import merchant.Merchant;
import app.model.AccountInfo;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.databinding.SummaryBinding;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ConfirmPackagesActivity extends GrowSariBaseActivity {
	private SummaryBinding binding;
	private Merchant merchant;
	private AccountInfo accountInfo;
	private OrderItemList items;

	/**
	 * Reads "meta_data" only when the extra is present, so accountInfo can stay null. "packages"
	 * and "merchant" are read with no such check. The merchant kept is the entry in the "merchant"
	 * list found by the id that items.getFirstId() returns.
	 */
	private void loadIntentData() {
		if (getIntent() != null && getIntent().hasExtra("meta_data")) {
			accountInfo = (AccountInfo) getIntent().getSerializableExtra("meta_data");
		}
		items = new OrderItemList((ArrayList) getIntent().getSerializableExtra("packages"));
		merchant = new CartItemList((ArrayList<Merchant>) getIntent().getSerializableExtra("merchant")).findById(items.getFirstId());
	}

	private void bindContent() {
		binding.footerText.setText(R.string.msg_collect_on_delivery_hint);
		binding.unitText.setText(getString(R.string.msg_wallet_currency, accountInfo.getEmail()));
		Picasso.get().load(merchant.getLogoUrl()).into(binding.icon);
		binding.statusText.setText(R.string.desc_date_and_time);
		binding.labelText.setText(getString(R.string.prefix_orders, items.getCount()));
		binding.actionText.setText(R.string.title_order_items);
		binding.noteText.setText(R.string.label_cash_on_delivery);
		binding.titleText.setText(StringUtil.getFormattedStringPrice(items.getTotal(), false, true,
		  false));
		binding.valueText.setText(R.string.action_create_order);
		// Clicks on this view are handled by this activity's onClick.
		binding.valueText.setOnClickListener(this);
	}

	private void setupToolbar() {
		setupToolbarWithTitle((Toolbar) findViewById(R.id.toolbar), getString(R.string.title_checkout), false);
		setMessage2(getString(R.string.title_view_original_price));
		binding.summaryLayout.rowOne.setVisibility(View.VISIBLE);
		bindBalance(true, false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.checkoutButton) {
			// The launching intent's extras are reused, so everything this screen received travels
			// on to payment selection. If the intent had no extras, null is passed and
			// merchant_object is not added.
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				extras.putSerializable("merchant_object", merchant);
			}
			MainApplication.getInstance().getNavigator()
			  .goToPUDOPaymentSelectionActivity(extras);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onResume sets this again, so the application context points at this activity whenever it
		// returns to the front.
		MainApplication.getInstance().setAppContext(this);
		binding = DataBindingUtil.setContentView(this, R.layout.summary);
		setupToolbar();
		loadIntentData();
		bindContent();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApplication.getInstance().setAppContext(this);
	}
}
