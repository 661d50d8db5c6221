/*
 * Gson model of the questions answer: an integer status plus the list of question entries. The
 * list is null when the "data" key is absent from the JSON.
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetQuestionModal {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private List<GetQuestionModalDatum> data;

    public Integer getStatus() {
        return status;
    }

    public List<GetQuestionModalDatum> getData() {
        return data;
    }
}
