package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cart row. flag is what the row hands back with its temp order id to remove it.
 */
public class CartModalData {
    @SerializedName("temp_order_id")
    @Expose
    private String tempOrderId;
    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("price")
    @Expose
    private String price;

    public String getTempOrderId() {
        return tempOrderId;
    }

    public String getFlag() {
        return flag;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPrice() {
        return price;
    }
}
