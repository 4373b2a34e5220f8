/*
 * Holds a list of Android bitmaps used as profile images.
 */
package com.prilaren.models;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class ProfileImages {

    /**
     * Starts as an empty list, so the getter gives a usable list before any set. Callers that add
     * to the returned list change this object.
     */
    ArrayList<Bitmap> profileImages = new ArrayList<>();

    public ArrayList<Bitmap> getProfileImages() {
        return profileImages;
    }

    public void setProfileImages(ArrayList<Bitmap> profileImages) {
        this.profileImages = profileImages;
    }
}
