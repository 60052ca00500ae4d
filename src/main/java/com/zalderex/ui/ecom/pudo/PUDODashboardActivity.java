/*
 * Lists PUDO packages for one screen type (INBOUND, OUTBOUND or RETURN), chosen by tabs, with
 * search, a merchant filter, paging and penalty dialogs. The fields page, searchText,
 * selectedCategory and screenType are shared paging state. Search, filter and tab changes reset
 * the list and set page to 1, and fetchPackages then sends a request. Its response reaches
 * packagesListener through a wrapper that is current only while the list generation and page are
 * unchanged. packagesListener either appends the page and advances page, or sets page to 0, which
 * stops the scroll listener from fetching more. Penalty orders fill shipmentEntries, and the
 * inbound and return headers show a dialog of them whose confirm button submits their ids.
 */
package com.zalderex.ui.ecom.pudo;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import callback.ResponseCallback;
import app.cart.CartItemList;
import app.cart.ShipmentEntries;
import merchant.Merchant;
import app.model.TransactionRecord;
import app.orders.ApiResponse;
import app.orders.OrderList;
import app.orders.PaymentOrder;
import app.penalty.PenaltyOrder;
import app.penalty.PenaltyRequest;
import app.penalty.PenaltyResponse;

import com.fullstory.FS;
import com.google.android.material.tabs.TabLayout;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.adapter.ecom.ParcelAdapter;
import com.zalderex.custom.ToastUtil;
import com.zalderex.databinding.TabbedLayoutBinding;
import com.zalderex.mappers.ecom.PenaltyFetchTask;
import com.zalderex.mappers.ecom.ShippingQuoteTask;
import com.zalderex.mappers.ecom.StatusLoader;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.CastUtil;
import com.zalderex.utils.CurrentRequestListener;
import com.zalderex.utils.DialogUtil;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class PUDODashboardActivity extends GrowSariBaseActivity {
	private ParcelAdapter adapter;
	private TabbedLayoutBinding binding;
	private CartItemList merchants;
	private ShipmentEntries shipmentEntries;
	private List<TransactionRecord> packages;
	private String screenType;
	private String selectedCategory;
	private String searchText;
	private int page;
	/**
	 * Bumped on each list reset so that responses to requests sent before the reset are no longer
	 * current.
	 */
	private int requestGeneration;
	private List<String> penaltyIds;
	private final int cameraRequestCode = 1001;
	
	private final DialogUtil.OnSimpleDialogShownListener penaltyDialogListener =
	  new DialogUtil.OnSimpleDialogShownListener() {
		  @Override
		  public void onPositiveClick(Dialog dialog, View v) {
			  // penaltyIds holds the ids of the dialog last shown (inbound or return).
			  new StatusLoader(new PenaltyRequest(penaltyIds)).loadStatus();
			  dialog.dismiss();
		  }
		  
		  @Override
		  public void onNegativeClick(Dialog dialog, View v) {}
	  };
	
	private final ResponseCallback<PenaltyResponse, Object> penaltyCallback = new ResponseCallback<PenaltyResponse, Object>() {
		@Override
		public void onError(Object error) {
		}
		
		@Override
		public void onSuccess(PenaltyResponse data) {
			// Replaces the stored penalty entries, which the inbound and return dialogs read
			// through fetchOnce.
			shipmentEntries.setEntries(data.getData().getPenaltyOrders());
		}
	};
	
	private final ApiRequestListener packagesListener = new ApiRequestListener() {
		@Override
		public void onTaskCompleted(Response<?> data) {
			OrderList orderList = ((ApiResponse) data.body()).getData();
			// Header totals are only written for the unfiltered list, so search or merchant-filter
			// results never overwrite them.
			if (searchText == null && selectedCategory == null) {
				binding.pudoDashboard.fourthLabel
				  .setText(StringUtil.getIntStr(orderList.getTotalCount()));
				binding.pudoDashboard.firstLabel.setText(String.format(Locale.getDefault(),
				  "%.2f", orderList.getTotalLiability()));
			}
			// && binds tighter than ||. A page is appended when it is non-empty and the total
			// exceeds what is shown, when nothing is shown yet (even for an empty page), or when
			// it is non-empty while a search or filter is active. Example: total 25, adapter holds
			// 20, a page of 5 arrives, so page advances and the items are added.
			if (!orderList.getItems().isEmpty() && orderList.getTotalCount() > adapter.getItemCount()
			  || adapter.getItemCount() == 0
			  || (!orderList.getItems().isEmpty() && searchText != null)
			  || (!orderList.getItems().isEmpty() && selectedCategory != null)) {
				page += 1;
				appendPackages(orderList.getItems());
			} else {
				binding.progressBar.setVisibility(View.GONE);
				// page 0 marks the last page, and scrollListener requires page > 0 before fetching
				// again.
				page = 0;
			}
		}
		
		@Override
		public void onTaskFailed(Response<?> data) {
			if (data != null) {
				ToastUtil.showToast(getString(R.string.title_error_invalid_data));
			} else {
				ToastUtil.showToast(getString(R.string.title_error_network));
			}
			binding.progressBar.setVisibility(View.GONE);
			// After a failure the next scroll-triggered fetch asks for page 1 again.
			page = 1;
		}
		
		@Override
		public void onTimeoutHandled(Object error) {
		}
	};
	
	private final TextView.OnEditorActionListener searchActionListener =
	  new TextView.OnEditorActionListener() {
		  @Override
		  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
			  // Accepts Enter from the key event or Done from the action id, and consumes every action
			  // by returning true.
			  if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
				&& event.getAction() == KeyEvent.ACTION_DOWN
				|| actionId == EditorInfo.IME_ACTION_DONE) {
				  // page is set before resetState and fetchPackages so that the request, and the
				  // page captured by currentPackagesListener, start from the first page.
				  page = 1;
				  searchText = binding.inputEditText.getText().toString();
				  resetState(false, true);
				  fetchPackages();
			  }
			  return true;
		  }
	  };
	
	private final TextWatcher searchWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Only an emptied field triggers work here: it clears the search and reloads. Typing
			// text waits for Enter or Done in searchActionListener.
			if (s.toString().isEmpty()) {
				resetState(false, true);
				page = 1;
				searchText = null;
				fetchPackages();
			}
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	private final TabLayout.OnTabSelectedListener pudoTabListener = new TabLayout.OnTabSelectedListener() {
		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			// Positions 0 to 2 map to the three screen types. Any other position keeps the current
			// screenType but still refreshes the header.
			switch (tab.getPosition()) {
				case 0:
					screenType = "INBOUND";
					break;
				case 1:
					screenType = "OUTBOUND";
					break;
				case 2:
					screenType = "RETURN";
					break;
				default:
					break;
			}
			updateScreenHeader();
		}
		
		@Override
		public void onTabUnselected(TabLayout.Tab tab) {
		}
		
		@Override
		public void onTabReselected(TabLayout.Tab tab){
		}
	};
	
	// Loads the next page once the list can no longer scroll down.
	private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener(){
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			packages.clear();
			// canScrollVertically(1) is false at the bottom of the list.
			if (!recyclerView.canScrollVertically(1) && page > 0) {
				fetchPackages();
			}
		}
	};
	
	private void openScanner() {
		// Without camera permission this asks for it with cameraRequestCode.
		// onRequestPermissionsResult calls this method again once permission is granted.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
		  != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
			  new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
		} else {
			Bundle bundle = new Bundle();
			bundle.putSerializable("merchant", merchants.getItems());
			new Navigator(this).goToPUDOScanningActivity(bundle);
		}
	}
	
	private void resetState(boolean clearInput, boolean clearList) {
		if (clearList) {
			// Clearing the list invalidates requests still in flight, because
			// currentPackagesListener compares against this counter.
			requestGeneration += 1;
			adapter.clear();
			packages.clear();
		}
		
		if (clearInput) {
			binding.pudoDashboard.fourthLabel.setText("0");
			binding.pudoDashboard.firstLabel.setText("0.00");
			searchText = null;
			selectedCategory = null;
			page = 1;
			// Last: clearing the text makes searchWatcher fetch, which must see the cleared filter.
			binding.inputEditText.setText("");
		}
	}
	
	private void fetchPackages() {
		resetState(false, false);
		binding.progressBar.setVisibility(View.VISIBLE);
		
		// The progress bar stays visible until packagesListener appends a page, reaches the end or
		// fails.
		new ShippingQuoteTask().submitQuote(currentPackagesListener(), screenType, page, searchText,
		  selectedCategory);
	}
	
	private ApiRequestListener currentPackagesListener() {
		// Captures the generation and page at send time. Example: a request made at generation 3,
		// page 2 stops being current once a search bumps the generation to 4, or once page
		// changes.
		final int generation = requestGeneration;
		final int requestedPage = page;
		return new CurrentRequestListener(packagesListener) {
			@Override
			protected boolean isCurrent() {
				return generation == requestGeneration && requestedPage == page;
			}
		};
	}
	
	private void loadSummary() {
		new PenaltyFetchTask(penaltyCallback).execute();
	}
	
	private TabLayout.Tab createTab(String label, boolean selected) {
		View customTab = LayoutInflater.from(this).inflate(R.layout.custom_pudo_tab, null);
		TabLayout.Tab tab = binding.tabLayout.newTab();
		TextView tabText = customTab.findViewById(R.id.taxText);
		tabText.setText(String.format(Locale.getDefault(), "FOR %s", label));
		tabText.setTextColor(GeneralUtil.getColorFromAttr(R.attr.colorOnPrimary));
		tab.setCustomView(customTab);
		return tab;
	}
	
	private TransactionRecord toPackageItem(PaymentOrder paymentOrder) {
		if (paymentOrder != null) {
			// Only the id, validity, order, amount, merchant, timing, branding and sender fields
			// are taken from the order. screenType marks which tab the record belongs to.
			// getMerchantName must be non-null for toLowerCase, and a missing inbound time becomes
			// an empty string.
			return new TransactionRecord(paymentOrder.getId(), 0L, null, null, null,
			  screenType, null, 0.0, true, false,
			  paymentOrder.getValid(), 0L, false,
			  0, 0, 0, paymentOrder.getOrderId(),
			  paymentOrder.getOrderLastStatus(), 0, null, 0.0,
			  null, 0, paymentOrder.getSubTotal(),
			  paymentOrder.getTotalAmount(), null,
			  0.0, false, paymentOrder.getMerchantName().toLowerCase(),
			  paymentOrder.getInboundAt() == null ? "" : paymentOrder.getInboundAt(), null,
			  paymentOrder.getDeadLine(), paymentOrder.getLogoUrl(), paymentOrder.getColorCode(),
			  paymentOrder.getMerchantType(), paymentOrder.getSenderName(), false);
		}
		// A null order yields a null entry, which appendPackages still adds to the list.
		return null;
	}
	
	private SpannableString underlineText(String text) {
		SpannableString spannableString = new SpannableString(text);
		// Underlines the first seven characters, so the text must be at least seven characters
		// long or setSpan throws.
		spannableString.setSpan(new UnderlineSpan(), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	
	private void initViews() {
		// Paging starts at page 1, and screenType defaults to INBOUND when the intent gives no
		// "pudoScreen".
		page = 1;
		packages = new ArrayList<>();
		shipmentEntries = new ShipmentEntries();
		if (getIntent() != null && getIntent().hasExtra("pudoScreen")) {
			screenType = getIntent().getStringExtra("pudoScreen");
		} else {
			screenType = "INBOUND";
		}
		merchants = new CartItemList((ArrayList<Merchant>) getIntent().getSerializableExtra("merchant"));
		binding.frameContainer.setVisibility(merchants.getDeliveryCode());
		binding.inputEditText.clearFocus();
		binding.inputEditText.setOnEditorActionListener(searchActionListener);
		binding.inputEditText.addTextChangedListener(searchWatcher);
		binding.progressBar.setVisibility(View.VISIBLE);
		binding.subtitleText.setOnClickListener(this);
		binding.actionText.setOnClickListener(this);
		registerForContextMenu(binding.subtitleText);
	}
	
	/**
	 * The parameter shadows the field: each order is converted into this.packages, and that whole
	 * list is then handed to the adapter.
	 */
	private void appendPackages(List<PaymentOrder> packages) {
		binding.progressBar.setVisibility(View.GONE);
		for (PaymentOrder paymentOrder : packages) {
			this.packages.add(toPackageItem(paymentOrder));
		}
		adapter.addAll(this.packages);
	}
	
	private void updateScreenHeader() {
		// The full reset clears the input text, and through searchWatcher that triggers the fetch
		// for the new screen type.
		resetState(true, true);
		switch (screenType) {
			case "INBOUND":
				binding.headerText.setText(underlineText(getString(R.string.title_inbound)));
				binding.pudoDashboard.thirdLabel.setText(getString(R.string.format_total, screenType));
				// The tab being selected here is normally already selected, so TabLayout reports a
				// reselection, which pudoTabListener ignores; this avoids a loop back into this
				// method.
				binding.tabLayout.getTabAt(0).select();
				showInboundPenaltyDialog();
				break;
			
			case "OUTBOUND":
				binding.headerText.setText(underlineText(getString(R.string.title_outbound)));
				binding.pudoDashboard.thirdLabel.setText(getString(R.string.format_total, screenType));
				binding.tabLayout.getTabAt(1).select();
				break;
			
			case "RETURN":
				binding.headerText.setText(underlineText(getString(R.string.title_for_return)));
				binding.pudoDashboard.thirdLabel.setText(getString(R.string.format_total, screenType));
				binding.tabLayout.getTabAt(2).select();
				showReturnPenaltyDialog();
				// A screenType outside the three cases only gets the reset and fetch, with no
				// header text or tab change.
				break;
		}
	}
	
	private void setupRecyclerView() {
		adapter = new ParcelAdapter();
		binding.resultsList.setAdapter(adapter);
		binding.resultsList.addOnScrollListener(scrollListener);
	}
	
	private void setupTabs() {
		binding.tabLayout.addTab(createTab("INBOUND", screenType.equals("INBOUND")),
		  screenType.equals("INBOUND"));
		binding.tabLayout.addTab(createTab("OUTBOUND", screenType.equals("OUTBOUND")),
		  screenType.equals("OUTBOUND"));
		binding.tabLayout.addTab(createTab("RETURN", screenType.equals("RETURN")),
		  screenType.equals("RETURN"));
		// Added after the tabs so that adding the preselected tab does not fire a header update;
		// onCreate calls updateScreenHeader itself.
		binding.tabLayout.addOnTabSelectedListener(pudoTabListener);
	}
	
	private void setupToolbar() {
		setupCenteredToolbar((Toolbar) findViewById(R.id.toolbar),
		  true, getString(R.string.title_pudo), true);
		final Bundle bundle = new Bundle();
		bundle.putSerializable("merchant", getIntent().getSerializableExtra("merchant"));
		// The header opens the transactions screen with the same merchant extra this activity
		// received.
		headerLayout.setOnClickListener(v -> MainApplication.getInstance().getNavigator()
		  .goToPUDOTransactionsActivity(bundle));
		FS.Resources_setImageResource(iconView, R.drawable.ic_account_balance_96);
		secondaryTextView.setText(R.string.title_allotment_summary);
		secondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
	}
	
	private void showInboundPenaltyDialog() {
		// No dialog appears when fetchOnce returns no INBOUND penalties. penaltyIds is rebuilt on
		// each call, so confirming submits only the ids listed in this dialog.
		List<PenaltyOrder> penaltyOrders = shipmentEntries.fetchOnce("INBOUND");
		penaltyIds = new ArrayList<>();
		double totalPenalty = 0.00d;
		for (PenaltyOrder order : penaltyOrders) {
			penaltyIds.add(StringUtil.getIntStr(order.getEcomOrderId()));
			totalPenalty += order.getPenaltyAmount();
		}
		if (!penaltyIds.isEmpty()) {
			DialogUtil.showPenaltyDialog("Not Inbounded",
			  "Hindi na-proseso bago mag-deadline ang mga susunod na package",
			  penaltyIds, totalPenalty, penaltyDialogListener);
		}
	}
	
	private void showReturnPenaltyDialog() {
		// Same as the inbound case, but uses the RETURN penalties and an overdue message.
		List<PenaltyOrder> penaltyOrders = shipmentEntries.fetchOnce("RETURN");
		penaltyIds = new ArrayList<>();
		double totalPenalty = 0.00d;
		for (PenaltyOrder order : penaltyOrders) {
			penaltyIds.add(StringUtil.getIntStr(order.getEcomOrderId()));
			totalPenalty += order.getPenaltyAmount();
		}
		if (!penaltyIds.isEmpty()) {
			DialogUtil.showPenaltyDialog("Overdue",
			  "Paalala: Ang For Return ay mga package na nagoverdue dahil hindi nascan, " +
				"hindi naclaim, o kinakailangang ibalik sa rider. I-scan or ibalik para di mapenalty.",
			  penaltyIds, totalPenalty, penaltyDialogListener);
		}
	}
	
	@Override
	public void onClick(View v) {
		int identity = v.getId();
		//noinspection SwitchIntDef
		switch (identity) {
			case R.id.frameContainer:
				AnalyticsUtil.logECommerceEvent(getString(R.string.img_package), null,
				  getClass().getSimpleName());
				openScanner();
				break;
			
			case R.id.headerText:
				openContextMenu(binding.subtitleText);
				break;
		}
	}
	
	@Override
	public boolean onContextItemSelected(@NonNull MenuItem item) {
		// The menu item is matched back to a merchant by its title-cased name, not by item id. The
		// first match sets the filter and reloads from page 1.
		for (Merchant merchant : merchants.getItems()) {
			if (StringUtil.getTitleCase(merchant.getName()).contentEquals(item.getTitle())) {
				page = 1;
				selectedCategory = merchant.getName();
				resetState(false, true);
				fetchPackages();
				return true;
			}
		}
		// An unmatched title, such as the all-category entry, clears the filter and reloads
		// everything.
		page = 1;
		selectedCategory = null;
		resetState(false, true);
		fetchPackages();
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApplication.getInstance().setAppContext(this);
		// Order matters here. initViews sets screenType, which setupTabs reads. setupRecyclerView
		// creates the adapter, which the reset in updateScreenHeader clears. loadSummary only
		// starts the penalty request after the first header update.
		binding = DataBindingUtil.setContentView(this, R.layout.tabbed_layout);
		setupToolbar();
		initViews();
		setupTabs();
		setupRecyclerView();
		updateScreenHeader();
		loadSummary();
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(getString(R.string.title_filter));
		for (Merchant merchant : merchants.getItems()) {
			// Only active merchants are offered as filters. An id that CastUtil cannot convert
			// falls back to -1, the same id used by the all-category item.
			if (merchant.isActive()) {
				menu.add(1, CastUtil.getInteger(merchant.getId(), -1), 0,
				  StringUtil.getTitleCase(merchant.getName()));
			}
		}
		menu.add(1, -1, 0, getString(R.string.label_all_category));
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == cameraRequestCode) {
			// An empty grantResults array, which happens when the request is interrupted, is
			// treated as a denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openScanner();
			} else {
				ToastUtil.showToast(getString(R.string.title_camera_permission));
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MainApplication.getInstance().setAppContext(this);
		selectTab("Express");
	}
}
