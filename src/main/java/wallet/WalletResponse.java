package wallet;

import com.google.gson.annotations.SerializedName;

/**
 * The store's wallet: {success, data: {wallet: {balance}}}.
 */
public class WalletResponse {
    @SerializedName("success")
    private Boolean success;
    @SerializedName("data")
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("wallet")
        private Wallet wallet;

        public Wallet getWallet() {
            return wallet;
        }
    }

    public static class Wallet {
        @SerializedName("balance")
        private float balance;

        public float getBalance() {
            return balance;
        }
    }
}
