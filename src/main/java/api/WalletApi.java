package api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import wallet.WalletResponse;

/**
 * Admin backend: the store's wallet.
 */
public interface WalletApi {

    @GET("wallets/{account_id}")
    Call<WalletResponse> fetchWallet(@Path("account_id") String accountId);

    @GET("vendors/{vendor_id}/wallet-history")
    Call<wallethistory.ApiResponse> fetchWalletHistory(@Path("vendor_id") int vendorId, @retrofit2.http.Query("page") String page,
                                                      @retrofit2.http.Query("search") String search);
}
