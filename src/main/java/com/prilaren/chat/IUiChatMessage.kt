/*
 * Contract for a chat message shown in a chatkit list. It carries per-row display state that
 * callers set on it: bottom margins, avatar, typing indicator, timestamp row and retry. It also
 * carries delivery and read status, the other person's gender, an optional link preview and an
 * optional attached Comment.
 */
package com.prilaren.chat

import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.RichLinkPreview
import com.stfalcon.chatkit.commons.models.IMessage
import java.util.Date

interface IUiChatMessage : IMessage {

    fun setShouldHaveBottomMargin(shouldHaveBottomMargin: Boolean)

    fun shouldHaveBottomMargin(): Boolean

    fun setShouldHaveBiggerBottomMargin(shouldHaveBottomMargin: Boolean)

    fun shouldHaveBiggerBottomMargin(): Boolean

    fun setShowAvatar(showAvatar: Boolean)

    fun shouldShowAvatar(): Boolean

    fun setShouldShowTypingIndicator(shouldShowTypingIndicator: Boolean)

    fun shouldShowTypingIndicator(): Boolean

    fun isTimeStamp(): Boolean

    fun setIsTimeStamp(isTimeStamp: Boolean)

    fun setShowRetry(showRetry: Boolean)

    fun setDelivered(delivered: Boolean)

    fun getDelivered(): Boolean

    val readAt: Date?

    fun getRead(): Boolean

    fun setRead(read: Boolean)

    fun getShowRetry(): Boolean

    val theirGenderField: Gender

    var richLinkPreview: RichLinkPreview?

    val comment: Comment?
}
