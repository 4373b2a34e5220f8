/*
 * Serializable wrapper that holds a single picture data object.
 */
package com.prilaren.models;

import java.io.Serializable;

public class MutualFriendsPictureModel implements Serializable {

    /**
     * Starts null, so getData returns null until setData is called.
     */
    private MutualFriendsPictureDataModel data;

    public MutualFriendsPictureDataModel getData() {
        return data;
    }

    public void setData(MutualFriendsPictureDataModel data) {
        this.data = data;
    }

}
