/*
 * Gson model of one question entry: its id and name, four flag strings, a PDF file reference, and
 * ids tying it to its package, subject and master course. The flags stay strings, so callers
 * compare them as text rather than as booleans. All values are the server's text, and any key
 * missing from the JSON leaves its field null.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One question; the flags are "0" or "1".
 */
public class GetQuestionModalDatum {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Comes from a questions request that names a user, so its value describes that user's access.
     */
    @SerializedName("is_paid")
    @Expose
    private String isPaid;
    @SerializedName("is_completed")
    @Expose
    private String isCompleted;
    @SerializedName("is_review")
    @Expose
    private String isReview;
    @SerializedName("is_feedback")
    @Expose
    private String isFeedback;
    @SerializedName("pdf_file")
    @Expose
    private String pdfFile;
    @SerializedName("course_name")
    @Expose
    private String courseName;
    /**
     * Ties the question to the package whose id the questions request was made with.
     */
    @SerializedName("master_package_id")
    @Expose
    private String masterPackageId;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("master_course_id")
    @Expose
    private String masterCourseId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public String getIsReview() {
        return isReview;
    }

    public String getIsFeedback() {
        return isFeedback;
    }

    public String getPdfFile() {
        return pdfFile;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getMasterPackageId() {
        return masterPackageId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getMasterCourseId() {
        return masterCourseId;
    }
}
