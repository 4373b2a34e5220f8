/*
 * Holds a list of tags and lets callers append to it one tag at a time.
 */
package com.prilaren.models;

import java.util.List;

public class TagsModelArrayList {
    private List<Tag> tagArray;

    /**
     * Needs setTagArray first, with a non-null list that accepts adds; otherwise this add throws.
     */
    public void addTag(Tag tag){
        tagArray.add(tag);
    }

    public List<Tag> getTagArray() {
        return tagArray;
    }

    public void setTagArray(List<Tag> tagArray) {
        this.tagArray = tagArray;
    }
}
