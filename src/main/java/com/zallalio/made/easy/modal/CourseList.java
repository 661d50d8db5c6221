/*
 * Holds three JSON arrays: "courses", "current_year" and "final_year_exam". Each starts as null
 * and stays null when its key is missing, so callers must null-check before iterating. The setters
 * replace the whole list.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseList {
    @SerializedName("courses")
    @Expose
    private List<CourseModalData> courses = null;
    @SerializedName("current_year")
    @Expose
    private List<CurrentYear> currentYear = null;
    @SerializedName("final_year_exam")
    @Expose
    private List<FinalYearExam> finalYearExam = null;

    public List<CourseModalData> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseModalData> courses) {
        this.courses = courses;
    }

    public List<CurrentYear> getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(List<CurrentYear> currentYear) {
        this.currentYear = currentYear;
    }

    public List<FinalYearExam> getFinalYearExam() {
        return finalYearExam;
    }

    public void setFinalYearExam(List<FinalYearExam> finalYearExam) {
        this.finalYearExam = finalYearExam;
    }
}
