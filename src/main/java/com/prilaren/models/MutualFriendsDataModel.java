/*
 * Holds one mutual friend as a serializable bean with a name and a picture. Both start null and
 * change only through the setters.
 */
package com.prilaren.models;

import java.io.Serializable;

/**
 * One mutual Facebook friend: the name and the profile picture.
 */
public class MutualFriendsDataModel implements Serializable {

    private String name;

    private MutualFriendsPictureModel picture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MutualFriendsPictureModel getPicture() {
        return picture;
    }

    public void setPicture(MutualFriendsPictureModel picture) {
        this.picture = picture;
    }
}
