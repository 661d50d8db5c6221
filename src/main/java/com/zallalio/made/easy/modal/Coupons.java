/*
 * Wraps the "coupons" JSON array of coupon entries; the list stays null when that key is missing.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Coupons {
    @SerializedName("coupons")
    @Expose
    public List<GetCoupanDataModalValue> coupons = null;

    public List<GetCoupanDataModalValue> getCoupons() {
        return coupons;
    }
}
