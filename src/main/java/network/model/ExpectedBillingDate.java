/*
 * Gson model with one string field bound to the key expected_billing_dated; the value stays as raw
 * text and is never parsed here.
 */
package network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpectedBillingDate {

    @Expose
    @SerializedName("expected_billing_dated")
    private String expectedBillingDated;

    public String getExpectedBillingDated() {
        return expectedBillingDated;
    }

    public void setExpectedBillingDated(String expectedBillingDated) {
        this.expectedBillingDated = expectedBillingDated;
    }

}
