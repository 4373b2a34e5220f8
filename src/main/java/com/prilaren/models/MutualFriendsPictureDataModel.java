package com.prilaren.models;

import java.io.Serializable;

/**
 * The picture of a mutual friend: its url.
 */
public class MutualFriendsPictureDataModel implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
