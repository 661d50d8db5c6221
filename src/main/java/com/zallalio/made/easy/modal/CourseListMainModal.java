/*
 * Top-level course-package response made of an Integer status, a "data" object holding the
 * packages and a "show_enroll" string.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseListMainModal {
    @SerializedName("show_enroll")
    @Expose
    private String show_enroll;

    public String getShow_enroll() {
        return show_enroll;
    }

    public void setShow_enroll(String show_enroll) {
        this.show_enroll = show_enroll;
    }

    @SerializedName("data")
    @Expose
    private CourseListMainModalData data;
    /**
     * Status is boxed, so it is null when the key is missing, and unboxing it for a comparison
     * then throws.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public CourseListMainModalData getData() {
        return data;
    }

    public void setData(CourseListMainModalData data) {
        this.data = data;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
