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
}
