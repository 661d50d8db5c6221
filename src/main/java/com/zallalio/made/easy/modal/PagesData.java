/*
 * Gson model of the pages answer: an integer status and the single page it wraps. The content is
 * null when the server omits it.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagesData {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("content")
    @Expose
    private PagesContent content;

    public Integer getStatus() {
        return status;
    }

    public PagesContent getContent() {
        return content;
    }
}
