/*
 * Serializable holder that pairs a list of mutual-friend entries with one summary object. Its
 * getters return the stored references, and its setters replace them without copying.
 */
package com.prilaren.models;

import java.io.Serializable;
import java.util.List;

public class ConnectionsMutualFriendsModel implements Serializable {

    /**
     * Java serialization of this object succeeds only if this list and its elements can be
     * serialized too.
     */
    private List<MutualFriendsDataModel> data;
    private SummaryModel summary;

    public List<MutualFriendsDataModel> getData() {
        return data;
    }

    public void setData(List<MutualFriendsDataModel> data) {
        this.data = data;
    }

    public SummaryModel getSummary() {
        return summary;
    }

    public void setSummary(SummaryModel summary) {
        this.summary = summary;
    }

}
