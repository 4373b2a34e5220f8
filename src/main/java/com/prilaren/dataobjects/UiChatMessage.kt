package com.prilaren.dataobjects

import com.prilaren.chat.IUiChatMessage
import com.stfalcon.chatkit.commons.models.IUser
import java.util.Date

class UiChatMessage(
    override val id: String,
    override val text: String,
    override val user: IUser,
    override val createdAt: Date,
    override val readAt: Date?,
    private val commentData: Comment?,
    private val theirGender: Gender
) : IUiChatMessage {

    /**
     * Display flags start false and are changed only through setters after construction.
     */
    private var showAvatar = false

    private var shouldHaveBottomMargin = false
    private var shouldHaveBiggerBottomMargin = false
    private var shouldShowTypingIndicator = false
    override var showRetry = false
    private var isTimestamp = false
    override var delivered = false
    override var read = false
    /**
     * Stays null until setRichLinkPreview is called. No setter takes null, so it cannot be
     * cleared.
     */
    private var richLinkPreview: RichLinkPreview? = null

    override fun getComment(): Comment? = commentData
    override fun getTheirGenderField() = theirGender

    /**
     * Throws NullPointerException when chatMessage.id or createdAt is null. readAt may stay null.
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
     * Despite the parameter name, this sets only the bigger-margin flag, not the normal one.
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

    override fun setRichLinkPreview(richLinkPreview: RichLinkPreview) {
        this.richLinkPreview = richLinkPreview
    }

    override fun getRichLinkPreview(): RichLinkPreview? {
        return richLinkPreview
    }
}
