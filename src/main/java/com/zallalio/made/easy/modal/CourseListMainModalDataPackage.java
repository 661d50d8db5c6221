/*
 * Gson model of one package in a course list: its id, name, subject id and price, all strings.
 * Because the price stays text, a caller that does arithmetic on it has to parse it first.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseListMainModalDataPackage {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("price")
    @Expose
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getPrice() {
        return price;
    }
}
