package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * PIN reset response with an Integer status, a message and the generated OTP as an Integer. Each
 * is null when its key is missing.
 */
public class ResetPinModal {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("generated_otp")
    @Expose
    public Integer generatedOtp;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getGeneratedOtp() {
        return generatedOtp;
    }
}
