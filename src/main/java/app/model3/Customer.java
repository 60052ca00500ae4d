/*
 * Gson maps one customer record from JSON onto these fields using the key in each SerializedName.
 * Callers then read and change the fields through getters and setters that only return or assign
 * them. Almost every value is kept as a String, even flag-like, count-like and time-like ones, so
 * parsing and meaning are left to callers. Two fields are typed Object and one holds a nested
 * LoyaltyPointSummary. No field has an initializer or validation, so a key missing from the JSON,
 * or a field never set, reads back as null.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customer {
    /**
     * Expose only takes effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; in that case a field without it is skipped both when
     * reading and when writing, so any field added here needs both annotations.
     */
    @Expose
    @SerializedName("revisit_time")
    private String revisitTime;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    /**
     * Flag-like values are Strings, not booleans: Gson's String adapter reads a JSON true as
     * "true" and a JSON number 1 as "1", so a comparison must match the exact text the JSON
     * carries.
     */
    @Expose
    @SerializedName("is_self_ordering")
    private String isSelfOrdering;
    @Expose
    @SerializedName("is_featured")
    private String isFeatured;
    @Expose
    @SerializedName("is_seminar")
    private String isSeminar;
    @Expose
    @SerializedName("is_loan_blocked")
    private String isLoanBlocked;
    @Expose
    @SerializedName("visit_day")
    private String visitDay;
    @Expose
    @SerializedName("is_order_blocked")
    private String isOrderBlocked;
    @Expose
    @SerializedName("is_points_purchase_blocked")
    private String isPointsPurchaseBlocked;
    @Expose
    @SerializedName("is_telco_blocked")
    private String isTelcoBlocked;
    @Expose
    @SerializedName("loyalty_status")
    private String loyaltyStatus;
    @Expose
    @SerializedName("seminar_date")
    private String seminarDate;
    @Expose
    @SerializedName("telco_enabled")
    private String telcoEnabled;
    /**
     * Kept as text, so numeric use needs parsing; for example, Double.parseDouble("2.5") gives
     * 2.5, while a null left by an absent key makes parseDouble throw NullPointerException.
     */
    @Expose
    @SerializedName("telco_rebate_percent")
    private String telcoRebatePercent;
    @Expose
    @SerializedName("is_telco_welcome_growpesos_added")
    private String isTelcoWelcomeGrowpesosAdded;
    @Expose
    @SerializedName("is_deleted")
    private String isDeleted;
    @Expose
    @SerializedName("segment")
    private String segment;
    /**
     * info_1 through info_5 map one-to-one by number; renaming a Java field keeps its JSON key,
     * but editing its SerializedName changes which key is read.
     */
    @Expose
    @SerializedName("info_1")
    private String info1;
    @Expose
    @SerializedName("info_2")
    private String info2;
    @Expose
    @SerializedName("info_3")
    private String info3;
    @Expose
    @SerializedName("info_4")
    private String info4;
    @Expose
    @SerializedName("info_5")
    private String info5;
    @Expose
    @SerializedName("cluster_id")
    private String clusterId;
    /**
     * Typed Object, so Gson's default handling picks the Java type from the JSON token: a string
     * becomes String, a number becomes Double (1 reads back as 1.0), true or false becomes
     * Boolean, an object becomes a LinkedTreeMap, an array becomes an ArrayList, and null stays
     * null.
     */
    @Expose
    @SerializedName("first_login_code")
    private Object firstLoginCode;
    /**
     * Same Object typing as firstLoginCode, so callers must check the runtime type before casting;
     * a cast to String throws ClassCastException when the JSON held a number or a boolean.
     */
    @Expose
    @SerializedName("is_used_first_login_code")
    private Object isUsedFirstLoginCode;
    @Expose
    @SerializedName("is_login_blocked")
    private String isLoginBlocked;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("login_blocked_at")
    private String loginBlockedAt;
    @Expose
    @SerializedName("account_id")
    private String accountId;
    /**
     * Held as text; Integer.parseInt("3") gives 3, while parseInt on a null left by an absent key
     * throws NumberFormatException.
     */
    @Expose
    @SerializedName("no_of_failed_attempts")
    private String noOfFailedAttempts;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Stored exactly as received; this class neither masks nor clears it, and serializing the
     * object with Gson writes it out again unless it is null.
     */
    @Expose
    @SerializedName("otp")
    private String otp;
    @Expose
    @SerializedName("customer_name")
    private String customerName;
    @Expose
    @SerializedName("no_of_resend_sms")
    private String noOfResendSms;
    @Expose
    @SerializedName("store_uid")
    private String storeUid;
    /**
     * Time-like values stay as raw JSON text with no format enforced, so any parsing must match
     * the pattern the source JSON uses.
     */
    @Expose
    @SerializedName("otp_sent_at")
    private String otpSentAt;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("paylater_segment")
    private String paylaterSegment;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("salesperson_account_id")
    private String salespersonAccountId;
    /**
     * Kept as text, like point_y; parse both before any numeric use.
     */
    @Expose
    @SerializedName("point_x")
    private String pointX;
    /**
     * Gson builds a LoyaltyPointSummary from the JSON object under this key and leaves null when
     * the key is absent or null. The getter returns this same instance, so changes made through
     * its setters show up here.
     */
    @Expose
    @SerializedName("loyalty_point_summary")
    private LoyaltyPointSummary loyaltyPointSummary;
    @Expose
    @SerializedName("point_y")
    private String pointY;
    /**
     * Independent of the blocked_points inside loyaltyPointSummary: each is read from its own key,
     * and setting one never updates the other.
     */
    @Expose
    @SerializedName("blocked_points")
    private String blockedPoints;
    @Expose
    @SerializedName("is_storeowner")
    private String isStoreowner;
    /**
     * Likewise independent of the summary's expiring_points.
     */
    @Expose
    @SerializedName("expiring_points")
    private String expiringPoints;
    @Expose
    @SerializedName("spend_per_week")
    private String spendPerWeek;
    @Expose
    @SerializedName("has_smartphone")
    private String hasSmartphone;
    @Expose
    @SerializedName("photo")
    private String photo;
    /**
     * As text, a leading zero or plus sign survives, which a numeric type would drop.
     */
    @Expose
    @SerializedName("contact_no")
    private String contactNo;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("locality")
    private String locality;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("province")
    private String province;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("pincode")
    private String pincode;
    @Expose
    @SerializedName("is_covered")
    private String isCovered;
    @Expose
    @SerializedName("funnel_status")
    private String funnelStatus;
    @Expose
    @SerializedName("signup_time")
    private String signupTime;
    @Expose
    @SerializedName("first_loggedin_time")
    private String firstLoggedinTime;
    @Expose
    @SerializedName("revisit_date")
    private String revisitDate;

    /**
     * Each getter returns its field as stored, and each setter assigns without any check, so a
     * setter can store null or any text and no other field changes.
     */
    public String getIsPointsPurchaseBlocked() {
        return isPointsPurchaseBlocked;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getIsSelfOrdering() {
        return isSelfOrdering;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getIsSeminar() {
        return isSeminar;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    public String getIsStoreowner() {
        return isStoreowner;
    }

    public void setInfo4(String info4) {
        this.info4 = info4;
    }

    public String getIsTelcoBlocked() {
        return isTelcoBlocked;
    }

    public void setInfo5(String info5) {
        this.info5 = info5;
    }

    public String getIsTelcoWelcomeGrowpesosAdded() {
        return isTelcoWelcomeGrowpesosAdded;
    }

    public void setIsCovered(String isCovered) {
        this.isCovered = isCovered;
    }

    /**
     * Returns the raw Object; for example, a JSON 0 comes back as Double 0.0, so equals on Integer
     * 0 is false.
     */
    public Object getIsUsedFirstLoginCode() {
        return isUsedFirstLoginCode;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getLocality() {
        return locality;
    }

    public void setIsFeatured(String isFeatured) {
        this.isFeatured = isFeatured;
    }

    public String getLoginBlockedAt() {
        return loginBlockedAt;
    }

    public void setIsLoanBlocked(String isLoanBlocked) {
        this.isLoanBlocked = isLoanBlocked;
    }

    public LoyaltyPointSummary getLoyaltyPointSummary() {
        return loyaltyPointSummary;
    }

    public void setIsLoginBlocked(String isLoginBlocked) {
        this.isLoginBlocked = isLoginBlocked;
    }

    public String getLoyaltyStatus() {
        return loyaltyStatus;
    }

    public void setIsOrderBlocked(String isOrderBlocked) {
        this.isOrderBlocked = isOrderBlocked;
    }

    public String getName() {
        return name;
    }

    public void setIsPointsPurchaseBlocked(String isPointsPurchaseBlocked) {
        this.isPointsPurchaseBlocked = isPointsPurchaseBlocked;
    }

    public String getNoOfFailedAttempts() {
        return noOfFailedAttempts;
    }

    public void setIsSelfOrdering(String isSelfOrdering) {
        this.isSelfOrdering = isSelfOrdering;
    }

    public String getNoOfResendSms() {
        return noOfResendSms;
    }

    public void setIsSeminar(String isSeminar) {
        this.isSeminar = isSeminar;
    }

    public String getOtp() {
        return otp;
    }

    public void setIsStoreowner(String isStoreowner) {
        this.isStoreowner = isStoreowner;
    }

    public String getOtpSentAt() {
        return otpSentAt;
    }

    public void setIsTelcoBlocked(String isTelcoBlocked) {
        this.isTelcoBlocked = isTelcoBlocked;
    }

    public String getPaylaterSegment() {
        return paylaterSegment;
    }

    public void setIsTelcoWelcomeGrowpesosAdded(String isTelcoWelcomeGrowpesosAdded) {
        this.isTelcoWelcomeGrowpesosAdded = isTelcoWelcomeGrowpesosAdded;
    }

    /**
     * Accepts any object; when Gson writes it out, the runtime type decides the output, so a
     * Boolean is written as true or false and a Double 1.0 is written as 1.0.
     */
    public void setIsUsedFirstLoginCode(Object isUsedFirstLoginCode) {
        this.isUsedFirstLoginCode = isUsedFirstLoginCode;
    }

    public String getPincode() {
        return pincode;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getPointX() {
        return pointX;
    }

    public void setLoginBlockedAt(String loginBlockedAt) {
        this.loginBlockedAt = loginBlockedAt;
    }

    public String getPointY() {
        return pointY;
    }

    /**
     * Stores the given reference, so later changes to that object show through
     * getLoyaltyPointSummary; null is allowed and removes the summary.
     */
    public void setLoyaltyPointSummary(LoyaltyPointSummary loyaltyPointSummary) {
        this.loyaltyPointSummary = loyaltyPointSummary;
    }

    public String getProvince() {
        return province;
    }

    public void setLoyaltyStatus(String loyaltyStatus) {
        this.loyaltyStatus = loyaltyStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRevisitDate() {
        return revisitDate;
    }

    /**
     * Takes text, so a caller counting attempts must parse, add and write back a String; for
     * example, String.valueOf(Integer.parseInt("2") + 1) stores "3".
     */
    public void setNoOfFailedAttempts(String noOfFailedAttempts) {
        this.noOfFailedAttempts = noOfFailedAttempts;
    }

    public String getRevisitTime() {
        return revisitTime;
    }

    public void setNoOfResendSms(String noOfResendSms) {
        this.noOfResendSms = noOfResendSms;
    }

    public String getSalespersonAccountId() {
        return salespersonAccountId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getSegment() {
        return segment;
    }

    public void setOtpSentAt(String otpSentAt) {
        this.otpSentAt = otpSentAt;
    }

    public String getAddress() {
        return address;
    }

    public String getSeminarDate() {
        return seminarDate;
    }

    public void setPaylaterSegment(String paylaterSegment) {
        this.paylaterSegment = paylaterSegment;
    }

    public String getBlockedPoints() {
        return blockedPoints;
    }

    public String getSignupTime() {
        return signupTime;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCity() {
        return city;
    }

    public String getSpendPerWeek() {
        return spendPerWeek;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getClusterId() {
        return clusterId;
    }

    public String getStatus() {
        return status;
    }

    public void setPointX(String pointX) {
        this.pointX = pointX;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getStoreUid() {
        return storeUid;
    }

    public void setPointY(String pointY) {
        this.pointY = pointY;
    }

    public String getCountry() {
        return country;
    }

    public String getTelcoEnabled() {
        return telcoEnabled;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTelcoRebatePercent() {
        return telcoRebatePercent;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setRevisitDate(String revisitDate) {
        this.revisitDate = revisitDate;
    }

    public String getExpiringPoints() {
        return expiringPoints;
    }

    public String getUsername() {
        return username;
    }

    public void setRevisitTime(String revisitTime) {
        this.revisitTime = revisitTime;
    }

    public String getFirstLoggedinTime() {
        return firstLoggedinTime;
    }

    public String getVisitDay() {
        return visitDay;
    }

    public void setSalespersonAccountId(String salespersonAccountId) {
        this.salespersonAccountId = salespersonAccountId;
    }

    public Object getFirstLoginCode() {
        return firstLoginCode;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getFunnelStatus() {
        return funnelStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSeminarDate(String seminarDate) {
        this.seminarDate = seminarDate;
    }

    public String getHasSmartphone() {
        return hasSmartphone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setBlockedPoints(String blockedPoints) {
        this.blockedPoints = blockedPoints;
    }

    public void setSignupTime(String signupTime) {
        this.signupTime = signupTime;
    }

    /**
     * The id is a String, so two customers are compared by id with equals rather than ==.
     */
    public String getId() {
        return id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSpendPerWeek(String spendPerWeek) {
        this.spendPerWeek = spendPerWeek;
    }

    public String getInfo1() {
        return info1;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo2() {
        return info2;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setStoreUid(String storeUid) {
        this.storeUid = storeUid;
    }

    public String getInfo3() {
        return info3;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTelcoEnabled(String telcoEnabled) {
        this.telcoEnabled = telcoEnabled;
    }

    public String getInfo4() {
        return info4;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setTelcoRebatePercent(String telcoRebatePercent) {
        this.telcoRebatePercent = telcoRebatePercent;
    }

    public String getInfo5() {
        return info5;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getIsCovered() {
        return isCovered;
    }

    public void setExpiringPoints(String expiringPoints) {
        this.expiringPoints = expiringPoints;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setFirstLoggedinTime(String firstLoggedinTime) {
        this.firstLoggedinTime = firstLoggedinTime;
    }

    public void setVisitDay(String visitDay) {
        this.visitDay = visitDay;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    /**
     * Same Object typing and serialization behavior as setIsUsedFirstLoginCode.
     */
    public void setFirstLoginCode(Object firstLoginCode) {
        this.firstLoginCode = firstLoginCode;
    }

    public String getIsLoanBlocked() {
        return isLoanBlocked;
    }

    public void setFunnelStatus(String funnelStatus) {
        this.funnelStatus = funnelStatus;
    }

    /**
     * Compare with the expected literal first, as in expected.equals(getIsLoginBlocked()), so a
     * null field gives false instead of throwing NullPointerException.
     */
    public String getIsLoginBlocked() {
        return isLoginBlocked;
    }

    public void setHasSmartphone(String hasSmartphone) {
        this.hasSmartphone = hasSmartphone;
    }

    public String getIsOrderBlocked() {
        return isOrderBlocked;
    }

    /**
     * When Gson writes this object, fields left null are omitted unless the Gson instance enables
     * serializeNulls.
     */
    public void setId(String id) {
        this.id = id;
    }

}
