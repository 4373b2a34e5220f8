package com.prilaren.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The summary of a mutual-friends answer: how many mutual friends there are in all.
 */
public class SummaryModel implements Serializable {

    @SerializedName("total_count")
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
