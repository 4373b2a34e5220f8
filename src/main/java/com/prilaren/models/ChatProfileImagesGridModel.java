/*
 * Groups a user id and user name with one grid image URL, all kept as strings.
 */
package com.prilaren.models;

public class ChatProfileImagesGridModel {
    private String userId, userName;

    private String gridImageUrl;
}
