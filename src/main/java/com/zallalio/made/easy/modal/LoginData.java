package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The login answer; the app keeps it as JSON under "loginObject" in "MDSPref".
 */
public class LoginData {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private LoginUserdata userdata;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoginUserdata getUserdata() {
        return userdata;
    }
}
