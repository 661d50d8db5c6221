/*
 * Coupon response with an Integer status and a "data" object whose coupon list is read through
 * Coupons.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCoupanDataModal {
    @SerializedName("data")
    @Expose
    public Coupons data;
    @SerializedName("status")
    @Expose
    public Integer status;

    public Coupons getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }
}
