/*
 * One subscription order record as Gson parses it. Amounts, dates, IDs and report values all stay
 * as raw strings, so any arithmetic or comparison needs parsing first. Fields are public, so
 * direct assignment bypasses the getters, and only view_report has a setter.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MySubscriptionListDataValue {

    @SerializedName("download_report")
    @Expose
    public String download_report;


    public String getDownload_report() {
        return download_report;
    }

    @SerializedName("id")
    @Expose
    public String id;

    public String getId() {
        return id;
    }

    /**
     * The field maps the key "transection_id" exactly as spelled; renaming the key text would
     * leave it null.
     */
    @SerializedName("transection_id")
    @Expose
    public String transectionId;
    @SerializedName("customer_id")
    @Expose
    public String customerId;
    @SerializedName("course_id")
    @Expose
    public String courseId;

    public String getTransectionId() {
        return transectionId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCourseId() {
        return courseId;
    }

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("ordered_on")
    @Expose
    public String orderedOn;
    /**
     * Tax, total, subtotal and coupon_discount are strings, so sums such as subtotal plus tax need
     * numeric parsing.
     */
    @SerializedName("tax")
    @Expose
    public String tax;
    @SerializedName("total")
    @Expose
    public String total;
    @SerializedName("subtotal")
    @Expose
    public String subtotal;
    @SerializedName("coupon_code")
    @Expose
    public String couponCode;
    @SerializedName("coupon_discount")
    @Expose
    public String couponDiscount;
    /**
     * Typed as Object, so Gson fills it with whatever JSON type arrives: a string, a number as
     * Double, a map, a list or null. Callers must check the type before casting.
     */
    @SerializedName("notes")
    @Expose
    public Object notes;

    public String getStatus() {
        return status;
    }

    public String getOrderedOn() {
        return orderedOn;
    }

    public String getTax() {
        return tax;
    }

    public String getTotal() {
        return total;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public Object getNotes() {
        return notes;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    @SerializedName("payment_info")
    @Expose
    public String paymentInfo;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("city")
    @Expose
    public String city;
    /**
     * Also an Object, so the same type check applies as for notes.
     */
    @SerializedName("state")
    @Expose
    public Object state;
    @SerializedName("pincode")
    @Expose
    public String pincode;
    @SerializedName("course_name")
    @Expose
    public String courseName;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public Object getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getSubscriptionValidity() {
        return subscriptionValidity;
    }

    /**
     * Validity is a raw string with no date parsing here.
     */
    @SerializedName("subscription_validity")
    @Expose
    public String subscriptionValidity;


    @SerializedName("view_report")
    @Expose
    public String view_report;

    public String getView_report() {
        return view_report;
    }

    public void setView_report(String view_report) {
        this.view_report = view_report;
    }
}
