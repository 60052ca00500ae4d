package coupon;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The load being bought: product code, mobile number and price.
 */
public class LoadDetails implements Serializable {
    @SerializedName("product_code")
    private final String productCode;
    @SerializedName("mobile_number")
    private final String mobileNumber;
    @SerializedName("amount")
    private final String amount;

    public LoadDetails(String productCode, String mobileNumber, String amount) {
        this.productCode = productCode;
        this.mobileNumber = mobileNumber;
        this.amount = amount;
    }
}
