/*
 * Gson model of one notification: an id plus separate body and message strings. Each is null when
 * its key is absent.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDataModal {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("message")
    @Expose
    private String message;

    public String getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }
}
