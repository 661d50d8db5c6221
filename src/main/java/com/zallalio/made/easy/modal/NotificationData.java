/*
 * Gson model of the notification list answer, which both the fetch call and the delete call
 * return. It holds a status, a message and the notifications under the "userdata" key.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationData {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("userdata")
    @Expose
    private List<NotificationDataModal> userdata;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<NotificationDataModal> getUserdata() {
        return userdata;
    }
}
