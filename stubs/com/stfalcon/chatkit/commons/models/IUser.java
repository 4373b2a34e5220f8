/*
 * Stand-in for ChatKit's user model interface (ChatKit is served by no registry): the members the
 * app's classes implement, nothing more.
 */
package com.stfalcon.chatkit.commons.models;

/** A chat participant as the message list shows it. */
public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
