/*
 * Gson model of the cart answer: a status and message, an integer total, a package name and the
 * list of cart rows. Each field maps by its @SerializedName key, and a key absent from the JSON
 * leaves its field null.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartModal {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Boxed Integer, so a missing key reads as null rather than 0.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("package_name")
    @Expose
    private String package_name;
    @SerializedName("userdata")
    @Expose
    private List<CartModalData> userdata;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getTotal() {
        return total;
    }

    public String getPackage_name() {
        return package_name;
    }

    public List<CartModalData> getUserdata() {
        return userdata;
    }
}
