package wallethistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.TransactionRecord;

/**
 * The vendor's wallet history: {success, data: {transactions: [...]}}.
 */
public class ApiResponse {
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
        @SerializedName("transactions")
        private List<TransactionRecord> transactions;

        public List<TransactionRecord> getTransactions() {
            return transactions;
        }
    }
}
