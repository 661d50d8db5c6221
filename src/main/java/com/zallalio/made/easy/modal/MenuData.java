/*
 * Response with an Integer status and a "userdata" object. MenuUserdata carries the courses,
 * banner sliders and the user's active flag.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuData {
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("userdata")
    @Expose
    private MenuUserdata userdata;

    public MenuUserdata getUserdata() {
        return userdata;
    }

    public void setUserdata(MenuUserdata userdata) {
        this.userdata = userdata;
    }


    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
