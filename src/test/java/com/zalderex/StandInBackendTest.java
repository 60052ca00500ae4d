package com.zalderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.zalderex.api.promos.PromoCodesFetchTask;
import com.zalderex.data.gcash.GcashQrService;
import com.zalderex.db.e_services.ServiceHelper;
import com.zalderex.mappers.ecom.*;
import com.zalderex.mappers.endcon_coupons.CouponRedeemer;
import com.zalderex.mappers.growcredit.GrowCreditRequester;
import com.zalderex.mappers.wallets.WalletAccountLoader;
import com.zalderex.mappers.wallets.WalletHistoryLoader;
import com.zalderex.models.gcash.QrCodeRequest;
import com.zalderex.network.services.OtpRequestService;
import com.zalderex.network.services.OtpVerifyService;
import com.zalderex.services.AccountApi;
import com.zalderex.services.gcash.GcashQrUploadService;
import com.zalderex.services.signup.FormUploader;
import com.zalderex.services.signup.LocalitiesService;
import com.zalderex.services.signup.SavedDetailsService;
import com.zalderex.tasks.kyc.KycFetchTask;
import com.zalderex.utils.ApiRequestListener;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.form.FormField;
import app.model.PriceItem;
import app.model2.OrderReference;
import app.otp.OtpRequest;
import app.payment.model.OrderPaymentGroup;
import app.penalty.PenaltyRequest;
import app.preferences.AppPreferences;
import app.shipping.ParcelOrder;
import callback.ResponseCallback;
import coupon.CouponRequest;
import coupon.LoadDetails;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Response;

/** The app's network tasks against the stand-in backend (stubs/backend), started by BackendApp. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class StandInBackendTest {

    /** Runs the main looper until the condition holds (network answers come back on it), 10 s at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A callback of any of the tasks' listener types that keeps the name of the method called and its first argument. */
    static <T> T listener(Class<T> type, AtomicReference<Object[]> called) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : "listener";
            called.set(new Object[]{m.getName(), args == null ? null : args[0]});
            return null;
        }));
    }

    /** Runs the task with such a callback and returns {method called, its argument}. */
    static <T> Object[] answer(Class<T> type, Consumer<T> task) throws InterruptedException {
        AtomicReference<Object[]> called = new AtomicReference<>();
        task.accept(listener(type, called));
        await(() -> called.get() != null);
        return called.get();
    }

    static <T> void succeeds(Class<T> type, Consumer<T> task) throws InterruptedException {
        Object[] called = answer(type, task);
        assertTrue(called[0] + " " + (called[1] instanceof Response ? ((Response<?>) called[1]).code() : called[1]),
                String.valueOf(called[0]).matches("onSuccess|onTaskCompleted"));
    }

    static int openPenalties() {
        try {
            return MainApplication.getInstance().getAuthApi().getPenalties("PENALIZE").execute().body().getData().getPenaltyOrders().size();
        } catch (java.io.IOException e) {
            return -1;
        }
    }

    @Test
    public void aLoggedInStartSyncsTheMerchantList() throws Exception {
        await(() -> ServiceHelper.loadByServiceName("merchants") != null);
        String cached = ServiceHelper.loadByServiceName("merchants").getServiceResponse();
        assertTrue(cached.contains("SwiftCourier") && cached.contains(BackendApp.backend().url() + "/img/swift.png"));
    }

    @Test
    public void everyNetworkTaskGetsItsAnswer() throws Exception {
        Class<ApiRequestListener> api = ApiRequestListener.class;
        succeeds(ResponseCallback.class, l -> new MerchantListTask(l).execute());
        succeeds(api, l -> new MerchantLookupTask(l, "1", "Metro Manila", "Makati", "Poblacion").execute());
        PriceItem place = new Gson().fromJson("{name: 'Metro Manila', brand: 'Makati', code: 'Poblacion'}", PriceItem.class);
        succeeds(api, l -> new OrderSubmitTask(l, "1", place).execute());
        succeeds(api, l -> new ShippingQuoteTask().submitQuote(l, "INBOUND", 1, null, null));
        succeeds(api, l -> new MerchantDetailTask(1, null, null, l).execute());
        succeeds(api, l -> new ProductFetchTask("DP-240001", l).execute());
        succeeds(api, l -> new ProfileLoader(new OrderReference("DP-240001"), l).loadProfile());
        succeeds(api, l -> new StatusCheckTask(new OtpRequest("482913", "DP-240001"), l).execute());

        // Acknowledged penalties leave the list.
        succeeds(ResponseCallback.class, l -> new PenaltyFetchTask(l).execute());
        assertEquals(2, openPenalties());
        new StatusLoader(new PenaltyRequest(Arrays.asList("9001"))).loadStatus();
        await(() -> openPenalties() == 1);

        // A paid package shows the payment (and the signature) in its timeline.
        File signature = File.createTempFile("signature", ".jpg");
        Files.write(signature.toPath(), new byte[]{1, 2, 3, 4});
        OrderPaymentGroup payment = new OrderPaymentGroup(new ArrayList<>(List.of("DP-240001")), "Lorna Santos", "growpesos");
        succeeds(api, l -> new SignatureUploader(signature.getPath(), payment, l).uploadSignature());
        Response<?> logs = (Response<?>) answer(api, l -> new ProductFetchTask("DP-240001", l).execute())[1];
        assertTrue(new Gson().toJson(logs.body()).contains("signed by Lorna Santos"));

        ParcelOrder parcel = new Gson().fromJson("{payment_mode: 'growpesos', amount: 95, merchant_id: 1, client_reference_id: 'R-1',"
                + " receiver_info: {phone_number: '09170001111', province: 'Metro Manila', city: 'Makati', barangay: 'San Lorenzo'}}", ParcelOrder.class);
        succeeds(api, l -> new TimeoutAwareTask(l, parcel).execute());
        succeeds(api, l -> new UserDetailTask(l, "R-1").execute());
        succeeds(api, l -> new GrowCreditRequester().submitApplication("2026-12-17", "PUDO", l));
        succeeds(WalletAccountLoader.WalletLoadCallback.class, l -> new WalletAccountLoader().loadWallet(l));
        succeeds(WalletHistoryLoader.WalletHistoryCallback.class, l -> new WalletHistoryLoader().loadHistory(l));
        CouponRequest load = new CouponRequest("501", "store", new LoadDetails("TEL-50", "09171234567", "100"));
        succeeds(api, l -> new CouponRedeemer(l, load, "req-1").loadTransactions());
        succeeds(CouponRedeemer.Callback2.class, l -> {
            CouponRedeemer redeemer = new CouponRedeemer(null, load, "req-1");
            redeemer.setCallback(l);
            redeemer.redeemCoupon();
        });

        succeeds(LocalitiesService.LocalitiesCallback.class, l -> new LocalitiesService().fetch(l));
        succeeds(SavedDetailsService.SavedDetailsCallback.class, l -> new SavedDetailsService().fetch("09170000001", l));
        List<FormField> answers = List.of(new Gson().fromJson("{key: 'phone_number', value: '09175550000'}", FormField.class));
        succeeds(FormUploader.UploadCallback.class, l -> new FormUploader().upload(answers, true, Map.of(), l));
        succeeds(OtpRequestService.ResendCallback.class, l -> new OtpRequestService().requestOtp("09171234567", false, l));
        succeeds(OtpVerifyService.VerifyCallback.class, l -> new OtpVerifyService().verifyOtp("246810", "09171234567", "", l));
        QrCodeRequest qr = new Gson().fromJson("{account_id: 'AC-7001', type: 2, qr_code: '0002010102112760'}", QrCodeRequest.class);
        succeeds(api, l -> new GcashQrUploadService().upload(qr, l));
        succeeds(api, l -> new GcashQrService().fetch(1, l));
        assertTrue(MainApplication.getAppPreferences().getString("gcash_qr_code_1", "").startsWith("000201"));
        succeeds(PromoCodesFetchTask.PromoFetchCallback.class, l -> new PromoCodesFetchTask(l).fetch());
        assertTrue(AccountApi.get().redeemPromo(Map.of("code", "SNACK10")).execute().body().isSuccess());
        succeeds(KycFetchTask.Callback.class, l -> new KycFetchTask().execute(l));
    }

    @Test
    public void refusalsReachTheAppAsItReadsThem() throws Exception {
        Object[] unknown = answer(ApiRequestListener.class, l -> new ProductFetchTask("DP-000000", l).execute());
        assertEquals("onTaskFailed", unknown[0]);
        assertEquals(404, ((Response<?>) unknown[1]).code());

        Object[] otp = answer(OtpVerifyService.VerifyCallback.class, l -> new OtpVerifyService().verifyOtp("000000", "09171234567", "", l));
        assertEquals("onFailure", otp[0]);
        assertEquals(Integer.valueOf(401), ((error.ApiErrorResponse) otp[1]).getCode());

        // Without the token: 401, and the task asks the JS side to log in again (event code 2).
        AppPreferences prefs = MainApplication.getAppPreferences();
        prefs.setString(prefs.jwtTokenKey, "");
        ReactContext react = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        int before = react.getJSCalls().size();
        new MerchantListTask(listener(ResponseCallback.class, new AtomicReference<>())).execute();
        await(() -> react.getJSCalls().size() > before);
        List<ReactContext.JSCall> calls = react.getJSCalls();
        assertEquals(2, ((ReadableMap) calls.get(calls.size() - 1).args[1]).getInt("code"));

        // A blocked store's token: 403, which the wallet shows as the server's message.
        prefs.setString(prefs.jwtTokenKey, BackendApp.backend().user(1).get("token").getAsString());
        prefs.setString(prefs.accountIdKey, "AC-7002");
        Object[] blocked = answer(WalletAccountLoader.WalletLoadCallback.class, l -> new WalletAccountLoader().loadWallet(l));
        assertEquals("onError", blocked[0]);
        assertEquals("This account is blocked.", blocked[1]);
    }
}
