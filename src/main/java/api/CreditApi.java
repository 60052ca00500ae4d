package api;

import network.model.ApiResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Credit (pay-later) backend.
 */
public interface CreditApi {

    /** Expected billing date of a pay-later purchase made on the given day for a service. */
    @GET("billing/schedule")
    Call<ApiResponse> submitApplication(@Header("token") String token, @Query("date") String date,
                                        @Query("service_name") String serviceName);
}
