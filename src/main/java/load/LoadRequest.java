package load;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A load (e-service) purchase chosen on the JS side, carried to the purchase status screen.
 */
public class LoadRequest implements Serializable {
    private String id;
    private String name;
    private String inputNumber;
    private String telcoProviderKey;
    private String amount;
    private String sku;
    private String guestId;
    private boolean processed;
    private String toAccountId;
    private double creditAmountToUse;
    private HashMap<String, String> formFields;

    public LoadRequest() {
    }

    public LoadRequest(String id, String name, String inputNumber, String telcoProviderKey, String amount, String sku,
                       String guestId, boolean processed, String toAccountId, double creditAmountToUse) {
        this.id = id;
        this.name = name;
        this.inputNumber = inputNumber;
        this.telcoProviderKey = telcoProviderKey;
        this.amount = amount;
        this.sku = sku;
        this.guestId = guestId;
        this.processed = processed;
        this.toAccountId = toAccountId;
        this.creditAmountToUse = creditAmountToUse;
    }

    public void setFormFields(HashMap<String, String> formFields) {
        this.formFields = formFields;
    }

    public String getProductCode() {
        return sku;
    }

    public String getPhoneNumber() {
        return inputNumber;
    }

    public String getPrice() {
        return amount;
    }

    /** The request id sent with the purchase (the guest id made for it). */
    public String getServiceCode() {
        return guestId;
    }
}
