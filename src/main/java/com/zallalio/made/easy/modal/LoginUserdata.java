/*
 * Gson model of the logged-in user's profile; every field is a string mapped from its snake_case
 * JSON key. The login answer nests it under "userdata". The payment details screen reads its name,
 * email and mobile to prefill the billing form. A key absent from the JSON leaves its field null.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginUserdata {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Kept as the server's text; no date parsing happens here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("mds_speciality")
    @Expose
    private String mdsSpeciality;
    @SerializedName("current_year")
    @Expose
    private String currentYear;
    @SerializedName("final_exam_year")
    @Expose
    private String finalExamYear;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mpin")
    @Expose
    private String mpin;
    @SerializedName("image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getMdsSpeciality() {
        return mdsSpeciality;
    }

    public String getCurrentYear() {
        return currentYear;
    }

    public String getFinalExamYear() {
        return finalExamYear;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getMpin() {
        return mpin;
    }

    public String getImage() {
        return image;
    }
}
