/*
 * Adapts one chat message to the chat UI's message interface, exposing its fixed id, text, author,
 * creation time, read time, attached comment and the other user's gender. Alongside this fixed
 * data it keeps mutable display flags for the avatar, bottom margins, typing indicator, retry,
 * timestamp, delivered and read state. All of these flags start false, and the chat sets them
 * through the setters and reads them back when it lays out each row. The secondary constructor
 * builds an instance from a ChatMessage.
 */
package com.prilaren.dataobjects

import com.prilaren.chat.IUiChatMessage
import com.stfalcon.chatkit.commons.models.IUser
import java.util.Date

/**
 * Gender defaults to MALE when the caller gives none.
 */
class UiChatMessage(
    private val messageId: String,
    private val messageText: String,
    private val author: IUser,
    private val created: Date,
    override val readAt: Date?,
    private val commentData: Comment? = null,
    private val theirGender: Gender = Gender.MALE
) : IUiChatMessage {

    private var showAvatar = false

    /**
     * Kept apart from the bigger-margin flag below, so both can be true at once.
     */
    private var shouldHaveBottomMargin = false
    private var shouldHaveBiggerBottomMargin = false
    private var shouldShowTypingIndicator = false
    private var showRetry = false
    private var isTimestamp = false
    private var delivered = false
    private var read = false
    /**
     * Stays null until the chat sets the link's preview.
     */
    override var richLinkPreview: RichLinkPreview? = null

    override fun getId() = messageId
    override fun getText() = messageText
    override fun getUser() = author
    override fun getCreatedAt() = created

    override val comment: Comment? get() = commentData
    override val theirGenderField: Gender get() = theirGender

    override fun getShowRetry() = showRetry
    override fun setShowRetry(showRetry: Boolean) {
        this.showRetry = showRetry
    }

    override fun getDelivered() = delivered
    override fun setDelivered(delivered: Boolean) {
        this.delivered = delivered
    }

    override fun getRead() = read
    override fun setRead(read: Boolean) {
        this.read = read
    }

    /**
     * Throws a NullPointerException through the !! operators when the ChatMessage has no id or no
     * creation time, while a null readAt passes through unchanged.
     */
    constructor(chatMessage: ChatMessage, user: IUser, comment: Comment? = null, gender: Gender) : this(
        chatMessage.id!!,
        chatMessage.text,
        user,
        chatMessage.createdAt!!,
        chatMessage.readAt,
        comment,
        gender
    )

    override fun shouldShowAvatar() = showAvatar

    override fun setShowAvatar(showAvatar: Boolean) {
        this.showAvatar = showAvatar
    }

    override fun shouldHaveBottomMargin() = shouldHaveBottomMargin
    override fun setShouldHaveBottomMargin(shouldHaveBottomMargin: Boolean) {
        this.shouldHaveBottomMargin = shouldHaveBottomMargin
    }

    /**
     * Writes only the bigger-margin flag, despite the parameter's name, and leaves the regular
     * bottom margin flag unchanged.
     */
    override fun setShouldHaveBiggerBottomMargin(shouldHaveBottomMargin: Boolean) {
        this.shouldHaveBiggerBottomMargin = shouldHaveBottomMargin
    }

    override fun shouldHaveBiggerBottomMargin() = shouldHaveBiggerBottomMargin

    override fun shouldShowTypingIndicator() = shouldShowTypingIndicator

    override fun setShouldShowTypingIndicator(shouldShowTypingIndicator: Boolean) {
        this.shouldShowTypingIndicator = shouldShowTypingIndicator
    }

    override fun isTimeStamp() = isTimestamp

    override fun setIsTimeStamp(isTimeStamp: Boolean) {
        this.isTimestamp = isTimeStamp
    }
}
