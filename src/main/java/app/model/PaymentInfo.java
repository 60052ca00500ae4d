/*
 * Holds one bank account record: the holder name, account number, bank, branch and SWIFT codes,
 * currency, a default flag and an optional PaymentBatchResult owner. It is a plain serializable
 * bean, and no value is checked or derived here. Because owner is not transient, writing an
 * instance with a non-null owner throws NotSerializableException if PaymentBatchResult is not
 * itself Serializable.
 */
package app.model;

import app.payment.model.PaymentBatchResult;

import java.io.Serializable;

public class PaymentInfo implements Serializable {
    private String holderName;
    private String accountNo;
    private String bankCode;
    private String branchCode;
    private String swiftCode;
    private String currency;
    /**
     * Exposed as isDefault and setDefault rather than under the field's own name.
     */
    private boolean defaultFlag;
    private PaymentBatchResult owner;

    /**
     * Arguments come in the order holder, branch, bank, SWIFT, currency, account number, which
     * differs from the field order, so six positional strings are easy to swap; owner stays null
     * with this overload.
     */
    public PaymentInfo(String holderName, String branchCode, String bankCode, String swiftCode, String currency, String accountNo, boolean defaultFlag) {
        this.holderName = holderName;
        this.branchCode = branchCode;
        this.bankCode = bankCode;
        this.swiftCode = swiftCode;
        this.currency = currency;
        this.accountNo = accountNo;
        this.defaultFlag = defaultFlag;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public PaymentBatchResult getOwner() {
        return owner;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isDefault() {
        return defaultFlag;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setOwner(PaymentBatchResult owner) {
        this.owner = owner;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    public void setDefault(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Same as the seven-argument constructor plus the owner link; passing null for owner gives the
     * same result as that overload.
     */
    public PaymentInfo(String holderName, String branchCode, String bankCode, String swiftCode, String currency, String accountNo, boolean defaultFlag, PaymentBatchResult owner) {
        this.holderName = holderName;
        this.branchCode = branchCode;
        this.bankCode = bankCode;
        this.swiftCode = swiftCode;
        this.currency = currency;
        this.accountNo = accountNo;
        this.defaultFlag = defaultFlag;
        this.owner = owner;
    }
}
