/*
 * User section of the menu response. It holds the "user_active" flag as a raw string, a list of
 * Course entries and a list of BannerSlider entries.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuUserdata {

    @SerializedName("user_active")
    @Expose
    private String user_active;

    public String getUser_active() {
        return user_active;
    }

    public void setUser_active(String user_active) {
        this.user_active = user_active;
    }

    /**
     * Both lists start null and stay null when their keys are missing.
     */
    @SerializedName("courses")
    @Expose
    private List<Course> courses = null;

    @SerializedName("sliders")
    @Expose
    private List<BannerSlider> sliders = null;


    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }


    public List<BannerSlider> getSliders() {
        return sliders;
    }

    public void setSliders(List<BannerSlider> sliders) {
        this.sliders = sliders;
    }

}
