package merchant;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the merchant list: {success, data: [Merchant]}.
 */
public class MerchantPayload {
    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private ArrayList<Merchant> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<Merchant> getData() {
        return data;
    }
}
