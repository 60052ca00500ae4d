/*
 * Builds a Gson-serializable parcel order from an Android Bundle that holds a question list, a
 * merchant and a user profile. The constructor reads the answers by fixed position, turns two
 * PersonInfo answers into SenderInfo and ReceiverInfo, and passes every value to assignFields in
 * one call. Any exception on that path is caught and printed, and every field then keeps its
 * default of null or zero. Only getters follow, so the class itself never changes the fields after
 * construction.
 */
package app.shipping;

import app.model.PersonInfo;
import app.model.Location;
import app.model.PriceItem;

import merchant.Merchant;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;
import com.zalderex.db.Question;
import com.zalderex.db.UserProfile;
import com.zalderex.utils.CastUtil;

import java.util.ArrayList;

public class ParcelOrder {

    @SerializedName("payment_mode")
    private String paymentMode;
    @SerializedName("amount")
    private double amount;
    @SerializedName("package_size")
    private String packageSize;
    @SerializedName("sender_info")
    private SenderInfo senderInfo;
    @SerializedName("client_reference_id")
    private String clientReferenceId;
    @SerializedName("package_measurement")
    private String packageMeasurement;
    /**
     * Primitive int, so it reads 0 when the bundle has no merchant.
     */
    @SerializedName("merchant_id")
    private int merchantId;
    @SerializedName("tracking_id")
    private String trackingId;
    @SerializedName("receiver_info")
    private ReceiverInfo receiverInfo;
    @SerializedName("package")
    private ItemDescription packageInfo;
    /**
     * Boxed so it can stay null, unlike the primitive amount.
     */
    @SerializedName("sms_cost")
    private Double smsCost;

    public ParcelOrder(Bundle bundle) {
        // One catch covers every read, and assignFields runs last, after all its arguments are
        // evaluated, so a failure at any step leaves all fields unassigned.
        try {
            // Raw unchecked cast; a value of another type under "data" throws ClassCastException,
            // which the catch below handles.
            ArrayList<Question> arrayList = (ArrayList) bundle.getSerializable("data");
            Merchant merchant = (Merchant) bundle.getSerializable("merchant");
            // The user profile is read under the key payment_mode.
            UserProfile userProfile = (UserProfile) bundle.getSerializable("payment_mode");
            // Indices 0 to 3 are read, so at least four answers are needed; a null list or three
            // or fewer answers assigns nothing.
            if (arrayList != null && arrayList.size() > 3) {
                // Position fixes meaning: 0 is the price, 1 the sender, 2 the receiver and 3 the
                // location; a null answer or one of another type throws into the catch.
                PriceItem priceItem = (PriceItem) arrayList.get(0).getAnswerObject();
                PersonInfo senderInfo = (PersonInfo) arrayList.get(1).getAnswerObject();
                PersonInfo receiverInfo = (PersonInfo) arrayList.get(2).getAnswerObject();
                Location locationInfo = (Location) arrayList.get(3).getAnswerObject();
                // A first name equal to pay_later picks the first payment-mode literal, and
                // anything else, a null profile included, picks the second. clientReferenceId is
                // the current time in milliseconds as text, so 12345 becomes "12345". packageSize
                // and packageMeasurement stay null, and trackingId takes the location's district.
                // smsCost is set only when a merchant exists, has SMS cost enabled and a non-null
                // cost. The arguments are positional, so reordering them changes which field, and
                // which JSON key, gets each value.
                assignFields(
                        userProfile != null && userProfile.getFirstName() != null && userProfile.getFirstName().equals("pay_later") ? "growcredit" : "growpesos",
                        priceItem.getPrice(), null,
                        new SenderInfo(senderInfo.getIdNumber(), senderInfo.getPostalCode(), senderInfo.getEmail(), senderInfo.getBirthDate(), senderInfo.getDistrict(), senderInfo.getMobileNumber(), senderInfo.getCity(), senderInfo.getStreet(), senderInfo.getNickname()),
                        "" + System.currentTimeMillis(), null, merchant != null ? CastUtil.getInteger(merchant.getId(), 0) : 0, locationInfo.getDistrict(),
                        new ReceiverInfo(receiverInfo.getIdNumber(), receiverInfo.getPostalCode(), receiverInfo.getEmail(), receiverInfo.getBirthDate(), receiverInfo.getDistrict(), receiverInfo.getMobileNumber(), receiverInfo.getCity(), receiverInfo.getStreet(), receiverInfo.getNickname()),
                        new ItemDescription(locationInfo.getCity()),
                        merchant != null && merchant.isSmsCostEnabled() && merchant.getSmsCost() != null ? merchant.getSmsCost() : null);
            }
        } catch (Exception e) {
            // Printed and not rethrown, so construction always completes, with fields left at
            // their defaults on failure.
            e.printStackTrace();
        }
    }

    /**
     * The only method in the class that writes the eleven fields, called once from the
     * constructor.
     */
    private void assignFields(String paymentMode, double amount, String packageSize, SenderInfo senderInfo, String clientReferenceId, String packageMeasurement,
                              int merchantId, String trackingId, ReceiverInfo receiverInfo, ItemDescription packageInfo, Double smsCost) {
        this.paymentMode = paymentMode;
        this.amount = amount;
        this.packageSize = packageSize;
        this.senderInfo = senderInfo;
        this.clientReferenceId = clientReferenceId;
        this.packageMeasurement = packageMeasurement;
        this.merchantId = merchantId;
        this.trackingId = trackingId;
        this.receiverInfo = receiverInfo;
        this.packageInfo = packageInfo;
        this.smsCost = smsCost;
    }

    /**
     * Getters return the stored fields unchanged; there is none for packageInfo or smsCost.
     */
    public double getAmount() {
        return amount;
    }

    public String getClientReferenceId() {
        return clientReferenceId;
    }

    /**
     * Reads 0 when no merchant was in the bundle or when construction failed.
     */
    public int getMerchantId() {
        return merchantId;
    }

    public String getPackageMeasurement() {
        return packageMeasurement;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * Null when construction failed or when there were fewer than four answers.
     */
    public ReceiverInfo getReceiverInfo() {
        return receiverInfo;
    }

    public SenderInfo getSenderInfo() {
        return senderInfo;
    }

    /**
     * Holds the district of the location answer at index 3.
     */
    public String getTrackingId() {
        return trackingId;
    }
}
