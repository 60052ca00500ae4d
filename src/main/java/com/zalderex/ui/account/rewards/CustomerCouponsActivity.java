/*
 * Lists the customer's currently valid coupons and opens redemption for a tapped one. onCreate
 * builds the list and its date formatter, then fetches promo codes. The fetch callback keeps only
 * active coupons within their date range, shows them, and then asks the React Native layer for
 * brand names. That answer arrives through a listener registered on LoadActivityModule, which
 * fills names into the shared coupons list and refreshes the adapter. brandNamesPending records
 * whether the listener is still registered, so onDestroy can clear it.
 */
package com.zalderex.ui.account.rewards;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.MainApplication;
import com.zalderex.adapters.rewards.CouponsAdapter;
import com.zalderex.api.promos.PromoCodesFetchTask;
import com.zalderex.data.rewards.models.Coupon;
import com.zalderex.dialogs.MessageDialogUtil;
import com.zalderex.loadModule.LoadActivityModule;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.OnDataReceivedListener;
import com.zalderex.utils.ReactData;
import com.zalderex.utils.ReactInfo;
import com.riktamtech.salespersondemo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CustomerCouponsActivity extends GrowSariBaseActivity {
    private RecyclerView couponsRecyclerView;
    /**
     * Backing list for the adapter. The click listener relies on its indexes matching adapter
     * positions.
     */
    private final List<Coupon> coupons = new ArrayList<>();
    private CouponsAdapter adapter;
    /**
     * Created in setupRecyclerView, which onCreate runs before fetching. isCouponValid needs it to
     * format the current time, so it must exist before any coupon is added.
     */
    private SimpleDateFormat dateFormat;

    private final PromoCodesFetchTask.PromoFetchCallback fetchCallback = new PromoCodesFetchTask.PromoFetchCallback() {
        @Override
        public void onSuccess(List<Coupon> items) {
            MainApplication.dismissProgressDialog();
            // An empty response gets its own message, separate from the one showCoupons gives when
            // every coupon was filtered out.
            if (!items.isEmpty()) {
                for (Coupon coupon : items) {
                    // Null entries are skipped; the rest pass through the validity filter in
                    // addCoupon.
                    if (coupon != null) addCoupon(coupon);
                }
                showCoupons();
                requestBrandNames();
            } else {
                MessageDialogUtil.showMessage(MainApplication.getAppContext().getString(R.string.empty_promos));
            }
        }

        @Override
        public void onError(String error) {
            MainApplication.dismissProgressDialog();
            // A server message is shown and the screen closes. With no message, the user sees a
            // connectivity or general error and the screen stays open.
            if (error != null && !error.isEmpty()) {
                MessageDialogUtil.showMessage(error);
                CustomerCouponsActivity.this.finish();
            } else {
                MessageDialogUtil.showMessage(MainApplication.isInternetConnected() ? getString(R.string.general_error_message) : getString(R.string.please_restore_internet));
            }
        }
    };

    private final CouponsAdapter.CouponClickListener itemClickListener = new CouponsAdapter.CouponClickListener() {
        @Override
        public void onItemClick(int position) {
            // The position indexes coupons directly.
            Coupon clickedCoupon = coupons.get(position);
            new Navigator(MainApplication.getAppContext()).goToCouponRedemptionActivity(clickedCoupon);
        }
    };

    private void addCoupon(Coupon coupon){
        if(isCouponValid(coupon.getDateFrom() ,coupon.getDateTo(), coupon.isActive())){
            // Brand fields start blank, and the logo is looked up for an empty brand;
            // applyBrandNames later fills in names where the React Native side returns them.
            coupon.setBrandName("");
            coupon.setBrandLogo(getBrandLogoId(""));
            coupons.add(coupon);
        }
    }

    private void fetchCoupons() {
        if (MainApplication.isInternetConnected()) {
            MainApplication.showProgressDialog(getString(R.string.promo_codes_fetch_message), false);
            new PromoCodesFetchTask(fetchCallback).fetch();
        } else {
            MessageDialogUtil.showWarning(getString(R.string.please_restore_internet));
        }
    }

    private int getBrandLogoId(String brand){
        return GeneralUtil.getDrawableId(
                MainApplication.getAppContext(),
                "https://s3-ap-southeast-1.amazonaws.com/example-bucket/uploads/brand/",
                brand
        );
    }

    private void setupRecyclerView(){
        couponsRecyclerView = findViewById(R.id.coupons_recycler_view);

        adapter = new CouponsAdapter(MainApplication.getAppContext(), coupons, itemClickListener);

        // ISO-8601 with milliseconds and a literal Z, in UTC and the US locale, so the formatted
        // current time lines up character by character with the server's date strings.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainApplication.getAppContext());
        couponsRecyclerView.setAdapter(adapter);
        couponsRecyclerView.setLayoutManager(linearLayoutManager);
    }

    // Dates share one UTC format, so they are compared as strings
    private boolean isCouponValid(String dateFrom, String dateTo, boolean promoStatus){
        // Inactive coupons are rejected first; an active coupon with no dates at all is valid.
        if(!promoStatus) return false;
        if(dateFrom == null && dateTo == null) return promoStatus;

        boolean valid = false;
        String currentDate = dateFormat.format(System.currentTimeMillis());

        if(dateFrom != null && dateTo != null && promoStatus){
            // Both bounds are exclusive: if the current formatted time equals dateFrom exactly,
            // compareTo returns 0 and the coupon is not yet valid.
            valid = currentDate.compareTo(dateFrom) > 0 && currentDate.compareTo(dateTo) < 0;
        }else if(dateFrom == null && dateTo != null && promoStatus){
            valid = currentDate.compareTo(dateTo) < 0;
        }else if(dateFrom != null && dateTo == null && promoStatus){
            valid = currentDate.compareTo(dateFrom) > 0;
        }else {
            valid = true;
        }

        return valid;
    }

    private void applyBrandNames(Object o) {
        // Unregisters right away so this listener handles only one response.
        LoadActivityModule.setOnDataReceivedListener(null);
        brandNamesPending = false;

        // The payload is read as a map from brand id to brand name.
        Map<String, String> brandMap = (HashMap<String, String>) o;

        List<Coupon> couponList = new ArrayList<>();
        for (Coupon coupon : coupons) {
            if (coupon.getBrandId() != null) {
                String name = brandMap.get(coupon.getBrandId());
                // A missing or empty name leaves the blank name set in addCoupon.
                if (name != null && !name.isEmpty())
                    coupon.setBrandName(name);
            }
            couponList.add(coupon);
        }
        // The adapter is emptied of the current coupons and refilled from couponList, which holds
        // the same objects now carrying brand names.
        adapter.removeAll(coupons);
        adapter.addAll(couponList);
    }

    /**
     * Held in a field so the same instance is registered in requestBrandNames and later matched by
     * the pending flag.
     */
    private final OnDataReceivedListener dataListener = this::applyBrandNames;
    private boolean brandNamesPending = false;

    // Asks the React Native side for the names of the coupons' brands
    private void requestBrandNames() {
        LoadActivityModule.setOnDataReceivedListener(dataListener);
        brandNamesPending = true;

        ReactInfo info = new ReactInfo();
        ReactData data = new ReactData();

        info.setCode(6);
        HashMap<String, Object> params = new HashMap<>();

        List<String> brands = new ArrayList<>();
        for (Coupon c : coupons) {
            // Coupons without a brand id are left out of the request.
            if (c.getBrandId() != null && !c.getBrandId().isEmpty())
                brands.add(c.getBrandId());
        }
        // Sent as a list under "brand_id" without removing duplicates, so two coupons of one brand
        // send its id twice.
        params.put("brand_id", brands);
        data.setParams(params);
        info.setData(data);
        LoadActivityModule.invokeRN(info);
    }

    private void showCoupons() {
        if (!coupons.isEmpty()) {
            adapter.updateItems(coupons);
        } else {
            MessageDialogUtil.showMessage(MainApplication.getAppContext().getString(R.string.no_active_promos));
        }
    }

    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.coupons_activity_toolbar);
        setupToolbarWithTitle(toolbar, String.valueOf(getTitle()), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.getInstance().setAppContext(this);
        
        setContentView(R.layout.activity_customer_coupons);

        setupRecyclerView();
        setupToolbar();

        fetchCoupons();
    }

    @Override
    protected void onDestroy() {
        // Clears the module-wide listener if no reply has arrived, so a late reply does not reach
        // this destroyed activity.
        if (brandNamesPending) {
            LoadActivityModule.setOnDataReceivedListener(null);
            brandNamesPending = false;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MainApplication.getInstance().setAppContext(this);
    }
}
