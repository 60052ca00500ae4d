/*
 * Holds one order or trip record: timestamps, order number and status, customer and driver
 * details, places, distance, fare parts, payment, coupon, invoice, cancellation and rating data,
 * plus several boolean state flags. Every field is private with a plain getter and setter, and no
 * method validates or derives anything, so each value is exactly what the last caller stored.
 * Records are built either with the empty constructor followed by setters or with the all-fields
 * constructor.
 */
package app.model;

import java.io.Serializable;

public class TransactionRecord implements Serializable {

    /**
     * The three long timestamps are stored as given; no unit or epoch is fixed here, and nothing
     * checks that createdAt comes first or that startTime precedes endTime.
     */
    private long createdAt;
    private long startTime;
    private String orderNo;
    private String customerName;
    private String customerPhone;
    private String orderStatus;
    private String remark;
    /**
     * A double with no unit or sign check, so zero and negative values are kept unchanged.
     */
    private double distance;
    /**
     * cancelled, completed and paid are independent flags; nothing here stops a record from being
     * both cancelled and completed, so callers decide which combinations are valid.
     */
    private boolean cancelled;
    private boolean completed;
    private boolean shared;
    private long endTime;
    private boolean paid;
    /**
     * passengerCount and seats are separate ints; nothing compares them or rejects zero or
     * negative values.
     */
    private int passengerCount;
    private int waitMinutes;
    /**
     * Unlike the double fare fields, extraFee is an int, so any fractional amount must be rounded
     * or truncated by the caller before setExtraFee.
     */
    private int extraFee;
    private String cancelReason;
    private String evaluation;
    /**
     * Accepts any int with no range check; the separate rated flag is not updated by setRating.
     */
    private int rating;
    private String comment;
    /**
     * tip, like the fare fields, is a double, so sums of these amounts can carry binary rounding
     * error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double tip;

    private String serviceType;
    private int seats;
    private double baseFare;
    private double surcharge;
    private String destination;
    /**
     * Stored, not computed: changing baseFare, surcharge, extraFee or tip leaves totalFee
     * untouched, so callers must keep it in step themselves.
     */
    private double totalFee;
    private boolean insured;
    /**
     * Only stored; nothing here applies the coupon to any fare field.
     */
    private String couponCode;

    private String routeNote;
    private String plateNumber;
    private String driverName;

    private String paymentMethod;
    private String pickupPlace;
    private String invoiceTitle;
    private String dropoffPlace;
    /**
     * urgent is the one field the all-fields constructor does not take; it starts false, and only
     * setUrgent changes it.
     */
    private boolean urgent;

    private boolean rated;

    /**
     * Leaves numbers at zero, flags false and strings null, ready to be filled by setters.
     */
    public TransactionRecord() {

    }

    public String getServiceType() {
        return serviceType;
    }

    public int getSeats() {
        return seats;
    }

    public double getBaseFare() {
        return baseFare;
    }

    public double getSurcharge() {
        return surcharge;
    }

    public String getDestination() {
        return destination;
    }

    /**
     * A record built with the long constructor reports false here until setUrgent is called.
     */
    public boolean isUrgent() {
        return urgent;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isInsured() {
        return insured;
    }

    public boolean isRated() {
        return rated;
    }

    public boolean isShared() {
        return shared;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPickupPlace(String pickupPlace) {
        this.pickupPlace = pickupPlace;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setDropoffPlace(String dropoffPlace) {
        this.dropoffPlace = dropoffPlace;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setRouteNote(String routeNote) {
        this.routeNote = routeNote;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getPickupPlace() {
        return pickupPlace;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getDropoffPlace() {
        return dropoffPlace;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setWaitMinutes(int waitMinutes) {
        this.waitMinutes = waitMinutes;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setExtraFee(int extraFee) {
        this.extraFee = extraFee;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public double getDistance() {
        return distance;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getRouteNote() {
        return routeNote;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setInsured(boolean insured) {
        this.insured = insured;
    }

    public int getWaitMinutes() {
        return waitMinutes;
    }

    public int getExtraFee() {
        return extraFee;
    }

    /**
     * orderStatus is a free-form string kept apart from the cancelled, completed and paid flags;
     * setting one never changes the others.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getRating() {
        return rating;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getComment() {
        return comment;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setSurcharge(double surcharge) {
        this.surcharge = surcharge;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public double getTip() {
        return tip;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /**
     * Takes 37 arguments in field-declaration order with urgent skipped; neighbouring parameters
     * often share a type, e.g. createdAt and startTime or the long runs of Strings and booleans,
     * so swapped arguments still compile.
     */
    public TransactionRecord(long createdAt, long startTime, String orderNo, String customerName, String customerPhone, String orderStatus, String remark, double distance, boolean cancelled, boolean completed, boolean shared, long endTime, boolean paid, int passengerCount, int waitMinutes, int extraFee, String cancelReason, String evaluation, int rating, String comment, double tip, String serviceType, int seats, double baseFare, double surcharge, String destination, double totalFee, boolean insured, String couponCode, String routeNote, String plateNumber, String driverName, String paymentMethod, String pickupPlace, String invoiceTitle, String dropoffPlace, boolean rated) {
        this.createdAt = createdAt;
        this.startTime = startTime;
        this.orderNo = orderNo;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.orderStatus = orderStatus;
        this.remark = remark;
        this.distance = distance;
        this.cancelled = cancelled;
        this.completed = completed;
        this.shared = shared;
        this.endTime = endTime;
        this.paid = paid;
        this.passengerCount = passengerCount;
        this.waitMinutes = waitMinutes;
        this.extraFee = extraFee;
        this.cancelReason = cancelReason;
        this.evaluation = evaluation;
        this.rating = rating;
        this.comment = comment;
        this.tip = tip;
        this.serviceType = serviceType;
        this.seats = seats;
        this.baseFare = baseFare;
        this.surcharge = surcharge;
        this.destination = destination;
        this.totalFee = totalFee;
        this.insured = insured;
        this.couponCode = couponCode;
        this.routeNote = routeNote;
        this.plateNumber = plateNumber;
        this.driverName = driverName;
        this.paymentMethod = paymentMethod;
        this.pickupPlace = pickupPlace;
        this.invoiceTitle = invoiceTitle;
        this.dropoffPlace = dropoffPlace;
        // No assignment for urgent follows, so it keeps its default of false.
        this.rated = rated;
    }
}
