/*
 * Shows the Express home screen and decides which service panels are visible from the current
 * merchant list. On creation the four visibility fields start as GONE and a cached merchant list
 * is read from the local service store. When online, a progress dialog opens and runLoadStep
 * chains a merchant fetch, an optional wallet fetch and a final visibility refresh. Each callback
 * moves the chain on whether it succeeds or fails, so reaching either callback still leads to the
 * final step. The merchants field is shared by the chain, the visibility checks and the click
 * handlers, which pass it to the next screen.
 */
package com.zalderex.ui.ecom.express;

import app.cart.CartItemList;
import merchant.ApiError;
import merchant.Merchant;
import merchant.MerchantPayload;
import callback.ResponseCallback;
import wallet.WalletResponse;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.custom.ToastUtil;
import com.zalderex.databinding.ExpressHomeScreenBinding;
import com.zalderex.db.e_services.EService;
import com.zalderex.db.e_services.ServiceHelper;
import com.zalderex.loadModule.LoadActivityModule;
import com.zalderex.mappers.ecom.MerchantListTask;
import com.zalderex.mappers.wallets.WalletAccountLoader;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.JSONUtil;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.Validator;

import java.util.ArrayList;
import java.util.List;

public class ExpressHomeScreenActivity extends GrowSariBaseActivity {

    /**
     * Bound to the layout; each holds a View visibility constant, is created in initBindings and
     * is set only in updateVisibility.
     */
    public ObservableField<Integer> padalaVisibility;
    public ObservableField<Integer> pudoVisibility;
    public ObservableField<Integer> quotationVisibility;
    public ObservableField<Integer> emptyStateVisibility;
    private ExpressHomeScreenBinding binding;
    /**
     * Last cache row read under the key "merchants"; only its stored JSON response is used.
     */
    private EService cacheEntry;
    /**
     * Passed to other screens through putSerializable; null until the cache or a successful fetch
     * fills it.
     */
    private ArrayList<Merchant> merchants;


    private final ResponseCallback<MerchantPayload, ApiError> merchantListener =
            new ResponseCallback<MerchantPayload, ApiError>() {
                @Override
                public void onError(ApiError error) {
                    // A failed fetch keeps whatever list the cache gave and still moves on to the
                    // wallet step.
                    runLoadStep(1);
                }

                @Override
                public void onSuccess(MerchantPayload data) {
                    // Copies the payload list into a new ArrayList, replacing any cached list
                    // before the chain continues.
                    merchants = new ArrayList<>(data.getData());
                    runLoadStep(1);
                    // Written back under the same "merchants" key that loadCachedMerchants reads,
                    // so a later start without network still has this list.
                    saveServiceRecord("merchants", JSONUtil.toJson(data));
                }
            };

    private final WalletAccountLoader.WalletLoadCallback walletListener =
            new WalletAccountLoader.WalletLoadCallback() {
                @Override
                public void onSuccess(WalletResponse response) {
                    // Rebinds the balance display before ending the chain.
                    bindBalance(true, false);
                    runLoadStep(2);
                }

                @Override
                public void onError(String message) {
                    // A wallet error only ends the chain, so the panels are still updated.
                    runLoadStep(2);
                }
            };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LoadActivityModule.navigateToProducts();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both the quotation and schedule screens receive the same merchants list; it is null if
        // neither cache nor fetch has filled it yet.
        if (view.getId() == R.id.quotation_panel) {
            AnalyticsUtil.logEvent(getString(R.string.action_generate_quo), null);
            Bundle extras = new Bundle();
            extras.putSerializable("merchant", merchants);
            extras.putString("service_type", "service_type_supersari");
            MainApplication.getInstance()
                    .getNavigator()
                    .goToSelectPartnerActivity(extras);
        } else if (view.getId() == R.id.pudo_panel) {
            // The camera permission is checked before the scanner opens.
            openPudoScanner();
        } else if (view.getId() == R.id.pudo_info_panel) {
            AnalyticsUtil.logEvent(getString(R.string.action_view_schedule), null);
            Bundle extras = new Bundle();
            extras.putSerializable("merchant", merchants);
            extras.putString("pudoScreen", "INBOUND");
            MainApplication.getInstance()
                    .getNavigator()
                    .goToPUDODashboardActivity(extras);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().setAppContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.express_home_screen);
        binding.setActivity(this);
        bindBalance(true, false);

        setupToolbar();
        // initBindings must run after the fields are bound, because loadCachedMerchants may call
        // updateVisibility at once and that writes into the observable fields created there.
        initBindings();
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the balance each time the screen returns, so a changed stored balance is shown.
        bindBalance(true, false);
        MainApplication.getInstance().setAppContext(this);
    }

    private void setupToolbar() {
        Toolbar mToolbar = findViewById(R.id.my_awesome_toolbar);
        setupCenteredToolbar(mToolbar, false, getString(R.string.nav_item_express), true);
        selectTab("Express");
        backButtonLayout.setVisibility(View.GONE);
    }

    // Loading chain: 0 = merchants, 1 = wallet balance, anything else = finish and refresh the views.
    private void runLoadStep(int step) {
        switch (step) {
            case 0:
                // A list restored from the cache is shown first. The network fetch runs when
                // online, so the cached list is refreshed.
                if (isNull(merchants) || MainApplication.isInternetConnected()) {
                    new MerchantListTask(merchantListener).execute();
                } else {
                    runLoadStep(1);
                }
                break;
            case 1:
                // A missing stored balance reads as 0.0, so the wallet is fetched; a stored 150.0
                // goes straight to step 2 and keeps that value.
                float balance = MainApplication.getAppPreferences()
                        .getFloat(MainApplication.getAppPreferences().balanceKey, 0.0F);
                if (balance <= 0.0F) {
                    new WalletAccountLoader().loadWallet(walletListener);
                } else {
                    runLoadStep(2);
                }
                break;
            case 2:
            default:
                // Every branch of the chain ends here, closing the dialog opened in
                // loadCachedMerchants.
                MainApplication.dismissProgressDialog();
                updateVisibility();
        }
    }

    private void loadCachedMerchants() {
        cacheEntry = ServiceHelper.loadByServiceName("merchants");
        if (cacheEntry != null) {
            MerchantPayload payload =
                    (MerchantPayload) JSONUtil.fromJson(cacheEntry.getServiceResponse(),
                            MerchantPayload.class);
            // A null parse result leaves merchants null.
            merchants = payload != null ? payload.getData() : null;
            // The cached list is shown at once, before any network call.
            updateVisibility();
        }
        if (MainApplication.isInternetConnected()) {
            // The dialog stays open until step 2 of the chain dismisses it.
            MainApplication.showProgressDialog("Fetching merchats....Please wait!", false);
            runLoadStep(0);
        } else {
            // Offline, the panels are refreshed from whatever list is held, which is null when no
            // cache row exists.
            updateVisibility();
        }
    }

    private void openPudoScanner() {
        // Without the permission, a request with code 100 is made and onRequestPermissionsResult
        // comes back here.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Bundle extras = new Bundle();
            extras.putSerializable("merchant", merchants);
            new Navigator(this).goToPUDOScanningActivity(extras);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100, the camera request from openPudoScanner, is handled.
        if (requestCode == 100) {
            // An empty result array, as when the request is interrupted, counts as a refusal.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast(getString(R.string.text_camera_refused));
            } else {
                // Runs openPudoScanner again, which now passes the permission check and opens the
                // scanner.
                openPudoScanner();
            }
        }
    }

    private void initBindings() {
        // All four panels start hidden until updateVisibility runs.
        padalaVisibility = new ObservableField<>(View.GONE);
        pudoVisibility = new ObservableField<>(View.GONE);
        quotationVisibility = new ObservableField<>(View.GONE);
        emptyStateVisibility = new ObservableField<>(View.GONE);
        loadCachedMerchants();
    }

    private void bindClickListeners() {
        binding.leftPanel.setOnClickListener(this);
        binding.rightPanel.setOnClickListener(this);
        binding.bottomPanel.setOnClickListener(this);
    }

    /**
     * Returns VISIBLE at the first merchant that is enabled, whose service name matches "Supersari
     * Padala" through Validator.compareStrings, has both PUDO and Padala enabled and is not
     * blocked. A null list throws inside the for-each, is caught, and gives GONE.
     */
    public int computePadalaVisibility(List<Merchant> selectedMerchant) {
        try {
            for (Merchant merchant : selectedMerchant) {
                if (Validator.isTrue(merchant.getEnabledFlag())
                        && Validator.compareStrings(merchant.getServiceName(), "Supersari Padala")
                        && merchant.isPudoEnabled() && merchant.isPadalaEnabled()
                        && !merchant.isBlocked()) {
                    return View.VISIBLE;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return View.GONE;
    }

    /**
     * Same test without the service name check, so any enabled, unblocked merchant with both flags
     * shows the PUDO panel; a null list also gives GONE.
     */
    public int computePudoVisibility(List<Merchant> selectedMerchant) {
        try {
            for (Merchant merchant : selectedMerchant) {
                if (Validator.isTrue(merchant.getEnabledFlag()) && merchant.isPudoEnabled()
                        && merchant.isPadalaEnabled() && !merchant.isBlocked()) {
                    return View.VISIBLE;
                }
            }
        } catch (Exception ignored) {
        }
        return View.GONE;
    }

    private void updateVisibility() {
        CartItemList cartItemList = new CartItemList(merchants);
        // The value from CartItemList's delivery code is used directly as a View visibility
        // constant.
        int quotationVisibility = cartItemList.getDeliveryCode();
        // These locals share names with the fields, hence the this. prefixes below.
        int padalaVisibility = computePadalaVisibility(merchants);
        this.padalaVisibility.set(padalaVisibility);
        this.pudoVisibility.set(computePudoVisibility(merchants));
        this.quotationVisibility.set(quotationVisibility);
        // Reuses the two values computed above; for example, quotation VISIBLE and padala GONE
        // gives GONE.
        this.emptyStateVisibility.set(visibilityFor(quotationVisibility == View.VISIBLE,
                padalaVisibility == View.VISIBLE));
    }

    // Visible only when both sections are visible.
    private int visibilityFor(boolean isQuotationVisible, boolean isPadalaVisible) {
        if (isQuotationVisible && isPadalaVisible) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
