package api;

import app.merchant.model.ApiResponse;
import app.model.address.Address;
import app.model2.OrderReference;
import app.otp.OtpRequest;
import app.payment.model.OrderPaymentGroup;
import app.payment.model.PaymentResponse;
import app.penalty.PenaltyRequest;
import app.penalty.PenaltyResponse;
import error.ApiErrorResponse;
import merchant.MerchantPayload;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Courier (Express) and pick-up/drop-off (PUDO) endpoints of the e-commerce backend.
 */
public interface AuthApi {

    @GET("merchants")
    Call<MerchantPayload> getMerchants();

    @GET("merchants/{merchant_id}/addresses")
    Call<ApiResponse> lookupMerchant(@Path("merchant_id") String merchantId, @Query("barangay") String barangay,
                                     @Query("city") String city, @Query("province") String province);

    @POST("orders/quotation")
    Call<delivery.ApiResponse> submitOrder(@Body Address address);

    @GET("orders")
    Call<app.orders.ApiResponse> getShippingQuote(@Query("user_key") String userKey, @Query("type") String type,
                                                  @Query("page") Integer page, @Query("search") String search,
                                                  @Query("merchant") String merchant);

    @GET("transactions")
    Call<model.ApiResponse> getMerchantDetail(@Query("user_key") String userKey, @Query("page") int page,
                                              @Query("search") String search, @Query("status") String status);

    @GET("orders/{tracking_id}/logs")
    Call<app.model.order.ApiResponse> getProduct(@Path("tracking_id") String trackingId);

    @GET("penalties")
    Call<PenaltyResponse> getPenalties(@Query("status") String status);

    @POST("penalties/acknowledge")
    Call<app.penalty.ApiResponse> getStatus(@Body PenaltyRequest request);

    @POST("orders/otp/verify")
    Call<app.otp.ApiResponse> checkStatus(@Body OtpRequest request);

    @Multipart
    @POST("orders/payment")
    Call<PaymentResponse> uploadSignature(@Part("data") OrderPaymentGroup request, @Part MultipartBody.Part signature);

    @POST("profile")
    Call<app.model3.ApiResponse> getProfile(@Body OrderReference request);

    @GET("parcel-orders/{client_reference_id}")
    Call<ApiErrorResponse> getUserDetail(@Path("client_reference_id") String clientReferenceId);

    @POST("parcel-orders")
    Call<payment.PaymentResponse> createParcelOrder(@Body app.shipping.ParcelOrder order);
}
