package com.zalderex.ui.ecom.pudo;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zalderex.MainApplication;
import com.zalderex.custom.ToastUtil;
import com.zalderex.mappers.ecom.ShippingQuoteTask;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.CastUtil;
import com.zalderex.utils.Constants;
import com.zalderex.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

import app.cart.CartItemList;
import app.cart.OrderItemList;
import app.model.AccountInfo;
import app.model.TransactionRecord;
import app.orders.ApiResponse;
import app.orders.PaymentOrder;
import app.model.NamePair;
import merchant.Merchant;
import retrofit2.Response;

/**
 * Entry of a pick-up/drop-off batch: scans a package code, looks the package up among the open
 * orders and opens the OTP check (until the batch is verified) or the summary. In and out it
 * carries "merchant" (merchant list), "packages" (the scanned packages) and "meta_data" (the batch:
 * mode in username, scanned order id in sessionToken, merchant key in deviceId, merchant name in
 * email, verified in rememberMe). A cancelled scan closes the screen.
 */
public class PUDOScanningActivity extends GrowSariBaseActivity {
    private ArrayList merchants;
    private OrderItemList packageRepository;
    private AccountInfo metaData;
    private String scannedCode;

    private final ApiRequestListener lookupListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> response) {
            ApiResponse apiResponse = (ApiResponse) response.body();
            // The search also matches part of a code or a name: only the package whose tracking id is the code counts.
            List<PaymentOrder> orders = new ArrayList<>();
            if (apiResponse.getData().getItems() != null) {
                for (PaymentOrder order : apiResponse.getData().getItems()) {
                    if (scannedCode.equals(order.getOrderId())) orders.add(order);
                }
            }
            if (orders.isEmpty()) {
                ToastUtil.showToast("Package not found");
                startScan();
                return;
            }
            onPackageFound(orders);
        }

        @Override
        public void onTaskFailed(Response<?> response) {
            ToastUtil.showDefaultMessage();
            startScan();
        }

        @Override
        public void onTimeoutHandled(Object object) {

        }
    };

    private void startScan() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setOrientationLocked(false);
        integrator.setBeepEnabled(false);
        integrator.initiateScan();
    }

    /**
     * A package of another mode or merchant than the batch is refused. An OUTBOUND package goes to
     * its own customer, so each one starts a new batch with its own OTP.
     */
    private void onPackageFound(List<PaymentOrder> orders) {
        PaymentOrder order = orders.get(0);
        String merchantKey = order.getMerchantName().toLowerCase();
        if (metaData != null && !"OUTBOUND".equals(order.getType())) {
            if (!order.getType().equals(metaData.getUsername()) || !merchantKey.equals(metaData.getDeviceId())) {
                ToastUtil.showToast("Package is not part of this batch");
                startScan();
                return;
            }
            metaData.setSessionToken(order.getOrderId());
        } else {
            metaData = new AccountInfo(order.getType(), order.getOrderId(), merchantKey, order.getMerchantName(), false);
        }
        packageRepository.mergeItems(orders, order.getType());
        markScanned(order, merchantKey);
        if (metaData.isRememberMe()) {
            openSummary();
        } else {
            ArrayList<NamePair> details = new ArrayList<>();
            details.add(new NamePair("order_id", order.getOrderId()));
            details.add(new NamePair("date", order.getStartDate()));
            Bundle bundle = buildResultBundle();
            bundle.putSerializable("details", details);
            bundle.putString("image_url", order.getLogoUrl());
            bundle.putString("merchant_name", order.getMerchantName());
            new Navigator(this).goToPUDOOtpVerificationActivity(bundle);
        }
    }

    /**
     * The scanned package is the flagged one (isInsured) that the summary counts and the signature
     * sends; it carries its merchant's id (getPassengerCount, read by OrderItemList.getFirstId) and
     * whether it is paid through the payment options (isRated, read by OrderItemList.hasActive).
     */
    private void markScanned(PaymentOrder order, String merchantKey) {
        TransactionRecord scanned = packageRepository.findItem(order.getOrderId(), merchantKey);
        scanned.setInsured(true);
        scanned.setRated(order.getShowPaymentOption() == 1);
        for (Merchant merchant : new CartItemList(merchants).getItems()) {
            if (merchant.getName().equalsIgnoreCase(merchantKey)) {
                scanned.setPassengerCount(CastUtil.getInteger(merchant.getId(), -1));
            }
        }
    }

    private void openSummary() {
        new Navigator(this).goToPUDOSummaryActivity(buildResultBundle());
    }

    private Bundle buildResultBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("merchant", merchants);
        bundle.putSerializable("packages", packageRepository.getItems());
        bundle.putSerializable("meta_data", metaData);
        return bundle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                finish();
            } else {
                scannedCode = result.getContents();
                new ShippingQuoteTask().submitQuote(lookupListener, metaData != null ? metaData.getUsername() : null, 1, scannedCode, null);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.ACTIVITY_RESULT_OTP_CODE) {
            // The OTP check returns the batch marked verified; a cancelled check ends the batch.
            if (resultCode == RESULT_OK && data != null) {
                metaData = (AccountInfo) data.getSerializableExtra("meta_data");
                openSummary();
            } else {
                finish();
            }
        } else if (requestCode == Constants.ACTIVITY_PUDO_CODE) {
            // The summary hands back the batch; it goes on to whoever opened the scanner.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().setAppContext(this);
        merchants = (ArrayList) getIntent().getSerializableExtra("merchant");
        ArrayList<TransactionRecord> packages = (ArrayList<TransactionRecord>) getIntent().getSerializableExtra("packages");
        packageRepository = packages != null ? new OrderItemList(packages) : new OrderItemList();
        metaData = (AccountInfo) getIntent().getSerializableExtra("meta_data");
        startScan();
    }
}
