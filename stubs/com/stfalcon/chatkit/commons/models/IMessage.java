/*
 * Stand-in for ChatKit's message model interface (ChatKit is served by no registry): the members
 * the app's classes implement, nothing more.
 */
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

/** One message of a chat: its id, text, author and time. */
public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
