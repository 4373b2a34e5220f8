/*
 * Holds one page of a user's active match profiles together with the server's total match count,
 * read from JSON through Gson field names, and lets callers tell whether more matches exist than
 * were returned.
 */
package com.prilaren.dataobjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActiveMatchProfilesResponse implements Serializable {

    /**
     * Filled from the JSON key active_user_matches; hasOlderConversations relies on this list
     * being non-null.
     */
    @SerializedName("active_user_matches")
    private List<MatchProfile> matchProfiles;

    @SerializedName("total_user_matches_count")
    private int totalUserMatchesCount;

    public ActiveMatchProfilesResponse(List<MatchProfile> matchProfiles, int totalUserMatchesCount) {
        this.matchProfiles = matchProfiles;
        this.totalUserMatchesCount = totalUserMatchesCount;
    }

    public List<MatchProfile> getMatchProfiles() {
        return matchProfiles;
    }

    public void setMatchProfiles(List<MatchProfile> matchProfiles) {
        this.matchProfiles = matchProfiles;
    }

    public int getTotalUserMatchesCount() {
        return totalUserMatchesCount;
    }

    public void setTotalUserMatchesCount(int totalUserMatchesCount) {
        this.totalUserMatchesCount = totalUserMatchesCount;
    }

    /**
     * True when the total exceeds the returned list size, e.g. a total of 25 with 20 profiles
     * gives true, while 20 with 20 gives false.
     */
    public boolean hasOlderConversations() {
        return totalUserMatchesCount > matchProfiles.size();
    }

    @Override
    public String toString() {
        return "ActiveMatchProfilesResponse{" +
                "matchProfiles=" + matchProfiles +
                ", totalUserMatchesCount=" + totalUserMatchesCount +
                '}';
    }
}
