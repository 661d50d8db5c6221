/*
 * Subscription list response holding a message, an Integer status and a "data" array of
 * subscription records. The array is null when the key is missing.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MySubscriptionListData {
    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("status")
    @Expose
    public Integer status;

    @SerializedName("data")
    @Expose
    public List<MySubscriptionListDataValue> data = null;

    public List<MySubscriptionListDataValue> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }
}
