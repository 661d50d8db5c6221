/*
 * Content of the course response's "data" object; "packages" is null when the key is missing.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseListMainModalData {

    @SerializedName("packages")
    @Expose
    private List<CourseListMainModalDataPackage> packages = null;

    public List<CourseListMainModalDataPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<CourseListMainModalDataPackage> packages) {
        this.packages = packages;
    }

}
