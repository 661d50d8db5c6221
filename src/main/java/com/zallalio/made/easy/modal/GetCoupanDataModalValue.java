/*
 * One coupon entry holding its code and label text. The field couponLebel maps the JSON key
 * "coupon_lebel" exactly as spelled.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCoupanDataModalValue {

    @SerializedName("coupon_code")
    @Expose
    public String couponCode;
    @SerializedName("coupon_lebel")
    @Expose
    public String couponLebel;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponLebel() {
        return couponLebel;
    }
}
