package api;

import com.zalderex.response.coupons.transaction.CouponTransactionResponse;

import java.util.Map;

import coupon.CouponRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Payment gateway: load / coupon purchases.
 */
public interface GatewayApi {

    @POST("coupons/transactions")
    Call<CouponTransactionResponse> createTransaction(@Body CouponRequest request, @HeaderMap Map<String, String> headers);

    @POST("coupons/validate")
    Call<CouponTransactionResponse> validateCoupon(@Body CouponRequest request);
}
