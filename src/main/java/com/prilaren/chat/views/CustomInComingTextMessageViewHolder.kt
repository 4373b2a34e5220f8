/*
 * Binds one incoming chat row in a RecyclerView, choosing among six layouts from the message: a
 * time stamp, a GIF, a date-link preview card, a call-ended notice, a comment card on the other
 * person's profile media, or plain text. onBind first resets the comment card and bubble styling,
 * then tests these cases in that order. Because the holder is reused for other messages, each
 * branch sets the visibility of every shared view it may have changed. The Payload given at
 * construction carries the listeners for date-link taps and for rich-preview requests, and a later
 * bind that finds message.richLinkPreview set draws the card from it. After the content is chosen,
 * the typing indicator and the row's margins are applied from the message's flags.
 */
package com.prilaren.chat.views

import android.os.Handler
import android.os.Looper
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.views.GPHMediaView
import com.melvinia.common.extensions.getDimension
import com.prilaren.R
import com.prilaren.getUserTraitMediaId
import com.prilaren.chat.IUiChatMessage
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.Gender
import com.prilaren.helper.CommentHelper
import com.prilaren.helper.mutualcommonandnetworking.ui.RoundedCornerLayout
import com.prilaren.helper.mutualcommonandnetworking.utils.isUsingMilitaryTime
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.text.Regex
import kotlin.text.RegexOption

class CustomInComingTextMessageViewHolder(
    itemView: View,
    private val _payload: Any
) : MessageHolders.IncomingTextMessageViewHolder<IUiChatMessage>(itemView, _payload) {

    /**
     * Every view is looked up once, when the holder is built. Because the holder is rebound for
     * other messages, each branch of onBind must set the visibility of the views it shares with
     * the other branches.
     */
    private var messageText: TextView = itemView.findViewById(R.id.messageText)
    private var messageGif: GPHMediaView = itemView.findViewById(R.id.message_gif)
    private var avatar: CircleImageView = itemView.findViewById(R.id.messageUserAvatar)
    private var root: RelativeLayout = itemView.findViewById(R.id.root)
    private var typingIndicator: LinearLayout = itemView.findViewById(R.id.typing_indicator)
    private var timestamp: TextView = itemView.findViewById(R.id.time_stamp)
    private var richLinkPreviewContainer: RoundedCornerLayout = itemView.findViewById(R.id.linkPreview)
    private var dateImage: AppCompatImageView = itemView.findViewById(R.id.date_image)
    private var dateTitle: AppCompatTextView = itemView.findViewById(R.id.date_title)
    private var linkLoader: LinearLayout = itemView.findViewById(R.id.link_spinner)
    /**
     * Shown only when a date link's preview came back with error set, so the user can still open
     * the link; every other path hides it.
     */
    private var openDateLinkButtonForWhenWeFailToGetRichLinkPreview: LinearLayout =
        itemView.findViewById(R.id.open_date_link_button)

    // comment
    private val commentContainer: ConstraintLayout = itemView.findViewById(R.id.comment_container)
    /**
     * The photo, trait, prompt and political-alignment blocks are alternatives inside the comment
     * card: the mediaType branch shows at most one and hides the rest. The divider is shown only
     * for the user and user_prompt media types.
     */
    private val photoBlock: View = itemView.findViewById(R.id.photo_block)
    private val userPhoto: AppCompatImageView = itemView.findViewById(R.id.prompt_photo)
    private val traitBlock: View = itemView.findViewById(R.id.trait_block)
    private val traitIcon: AppCompatImageView = itemView.findViewById(R.id.trait_icon)
    private val traitText: AppCompatTextView = itemView.findViewById(R.id.trait_text)
    private val promptBlock: View = itemView.findViewById(R.id.prompt_answer_block)
    private val promptAnswer: AppCompatTextView = itemView.findViewById(R.id.prompt_answer)
    /**
     * Header line of the comment card. Its text comes from CommentHelper and is chosen by
     * mediaType, then replaced by the note string when the comment type is deliver.
     */
    private val likedYouText: AppCompatTextView = itemView.findViewById(R.id.liked_you_text)
    private val commentTextView: AppCompatTextView = itemView.findViewById(R.id.comment_text)
    private val noteIcon: AppCompatImageView = itemView.findViewById(R.id.note_icon)
    private val divider: View = itemView.findViewById(R.id.divider)

    /**
     * The slider inside this block is set from userProfileInfo only when the commented item is
     * political_alignment.
     */
    private val politicalAlignmentBlock: View = itemView.findViewById(R.id.political_alignment_include)
    private val politicalAlignmentSlider: SeekBar = itemView.findViewById(R.id.slider)

    /**
     * super.onBind runs first, so the base holder's own binding is done before this method
     * overrides the bubble's visibility, background and padding.
     */
    override fun onBind(message: IUiChatMessage) {
        super.onBind(message)

        // Runs before every branch, so a card or padding left from the previous message bound to
        // this recycled holder does not carry over. The later branches then replace the background
        // and padding as they need.
        turnOffComment()

        // Time-stamp rows hide the bubble, avatar and typing indicator and show only the formatted
        // time. The typing and margin logic further down is skipped for them.
        if (message.isTimeStamp()) {
            bubble.visibility = View.GONE
            avatar.visibility = View.GONE
            typingIndicator.visibility = View.GONE
            timestamp.visibility = View.VISIBLE
            val context = bubble.context
            if (isUsingMilitaryTime(context)) {
                // The H pattern counts hours 0–23, so 00:05 shows as "0:05"; with h:mm a, 13:05
                // shows as "1:05 PM".
                timestamp.text = DateFormatter.format(message.createdAt, "H:mm")

            } else {
                timestamp.text = DateFormatter.format(message.createdAt, "h:mm a")
            }
        } else {
            bubble.visibility = View.VISIBLE
            timestamp.visibility = View.GONE

            // The cast throws ClassCastException unless the holder was built with a Payload
            // instance. Either listener it holds may be null, and calls on a null one are skipped
            // through the safe calls.
            val payload = _payload as Payload

            // The text must start with the tag and be a single line, because without DOTALL the .
            // stops at a newline. The group is greedy: for <GIF>abc<GIF> the id is abc, but for
            // <GIF>a<GIF>b<GIF> it is a<GIF>b.
            val gifRegex = Regex("^<GIF>(.+)<GIF>.*$")
            val gifIdGroup = gifRegex.find(message.text)?.groups?.get(1)
            if (gifIdGroup != null) {
                openDateLinkButtonForWhenWeFailToGetRichLinkPreview.visibility = View.GONE
                messageText.visibility = View.GONE
                messageGif.visibility = View.VISIBLE
                richLinkPreviewContainer.visibility = View.GONE
                linkLoader.visibility = View.GONE
                // The GIF is loaded by id in the original rendition. The bubble loses its
                // background and padding so the media fills the row.
                messageGif.setMediaWithId(gifIdGroup.value, RenditionType.original)
                bubble.background = null
                bubble.setPadding(0, 0, 0, 0)
            } else {
                // is date link??
                val dateLinkRegEx =
                    Regex("https://dates\\.mutual\\.app/[a-z0-9?&#\\./]+", setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE))
                // Takes the first run of letters, digits and ?&#./ after the fixed host prefix, in
                // any case. The run ends at the first other character, such as a space, - or =, so
                // only that part of a longer URL is kept. MULTILINE has no effect because the
                // pattern has no ^ or $.
                val linkMatch = dateLinkRegEx.find(message.text)?.groups?.get(0)
                // without a preview or a requester for one, fall back to the other message kinds
                var linkHandled = false
                if (linkMatch != null) {
                    // Replaces any click listener set on messageText in an earlier bind with one
                    // that does nothing.
                    messageText.setOnClickListener { }
                    messageText.visibility = View.GONE
                    richLinkPreviewContainer.visibility = View.VISIBLE
                    linkLoader.visibility = View.GONE
                    messageGif.visibility = View.GONE
                    bubble.background = null
                    bubble.setPadding(0, 0, 0, 0)
                    openDateLinkButtonForWhenWeFailToGetRichLinkPreview.visibility = View.GONE
                    // The whole preview card opens the matched link through the payload's
                    // listener. With no listener set, a tap does nothing.
                    richLinkPreviewContainer.setOnClickListener {
                        payload.dateLinkTappedClickListener?.onDateLinkClicked(linkMatch.value)
                    }
                    val richLinkPreview = message.richLinkPreview
                    if (richLinkPreview != null) {
                        // A preview with error set falls back to showing the bare link as text.
                        // handleNormalText must run before the fallback button is shown, because
                        // it hides that button.
                        if (!richLinkPreview.error) {
                            dateTitle.text = richLinkPreview.title
                            dateTitle.visibility = View.VISIBLE
                            // imageLoader comes from the base holder, and the payload is passed
                            // through to it as the third argument.
                            imageLoader.loadImage(dateImage, richLinkPreview.photoUrl, payload)
                        } else {
                            handleNormalText(linkMatch.value)
                            openDateLinkButtonForWhenWeFailToGetRichLinkPreview.visibility =
                                View.VISIBLE
                            openDateLinkButtonForWhenWeFailToGetRichLinkPreview.setOnClickListener {
                                payload.dateLinkTappedClickListener?.onDateLinkClicked(linkMatch.value)
                            }
                        }
                        linkLoader.visibility = View.GONE
                        // Any preview, good or failed, ends link handling, so the call-ended,
                        // comment and plain-text checks below are skipped.
                        linkHandled = true
                    } else {
                        dateTitle.visibility = View.GONE
                        // No preview yet. With a requester, the spinner shows and the request is
                        // posted to the main thread after 1000 ms, carrying the message and link
                        // captured at this bind.
                        payload.richLinkPreviewRequester?.let { requester ->
                            linkLoader.visibility = View.VISIBLE
                            Handler(Looper.getMainLooper()).postDelayed({
                                requester.onRichLinkPreviewRequested(message, linkMatch.value)
                            }, 1000)
                            linkHandled = true
                        }
                    }
                }
                // Reached for texts with no date link, and for a date link with no preview and no
                // requester. In the second case, whichever branch runs next hides the preview
                // container shown above again.
                if (!linkHandled) {
                    // Matches only when the whole text is exactly the call-ended tag.
                    val callEndedRegex = Regex("^<call_ended>$")
                    val callEndedMatch = callEndedRegex.find(message.text)?.groups?.get(0)
                    if (callEndedMatch != null) {
                        messageText.visibility = View.VISIBLE
                        messageGif.visibility = View.GONE
                        richLinkPreviewContainer.visibility = View.GONE
                        // Shown as the sender's name, a space and the localized ended-the-call
                        // string, in a standard incoming bubble with 16dp padding on each side.
                        messageText.text =
                            String.format(
                                "%s %s",
                                message.user.name,
                                itemView.context.resources.getString(R.string.ended_the_call)
                            )
                        bubble.background =
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.incoming_message
                            )
                        linkLoader.visibility = View.GONE
                        openDateLinkButtonForWhenWeFailToGetRichLinkPreview.visibility = View.GONE
                        val dp16 = dpToPx(16, itemView.context)
                        bubble.setPadding(dp16, dp16, dp16, dp16)
                    } else {
                        // comment
                        message.comment?.let {
                            // A comment message hides the plain-text, GIF and link views and shows
                            // only the comment card, with 4dp bubble padding.
                            messageText.visibility = View.GONE
                            openDateLinkButtonForWhenWeFailToGetRichLinkPreview.visibility = View.GONE
                            richLinkPreviewContainer.visibility = View.GONE
                            linkLoader.visibility = View.GONE
                            messageGif.visibility = View.GONE
                            bubble.setPadding(dpToPx(4, root.context),
                                dpToPx(4, root.context),
                                dpToPx(4, root.context),
                                dpToPx(4, root.context))
                            // Sets the card's minimum width to the chat_message_max_width
                            // dimension. If setAllCommentMediaGone runs below, it replaces this
                            // with 300 pixels.
                            commentContainer.minWidth = root.context.getDimension(R.dimen.chat_message_max_width).toInt()
                            val commentString = it.comment
                            // A null or empty comment leaves an invisible text view 1dp tall with
                            // 8dp margins above and below, still taking its space in the layout. A
                            // non-empty one wraps its text with 8dp above and 16dp below.
                            if (commentString.isNullOrEmpty()) {
                                commentTextView.visibility = View.INVISIBLE
                                val params = commentTextView.layoutParams as ConstraintLayout.LayoutParams
                                params.setMargins(0, dpToPx(8, root.context), 0, dpToPx(8, root.context))
                                // collapse to an invisible 1dp spacer
                                params.height = dpToPx(1, root.context)
                                commentTextView.layoutParams = params
                            } else {
                                commentTextView.text = it.comment
                                commentTextView.visibility = View.VISIBLE
                                val params = commentTextView.layoutParams as ConstraintLayout.LayoutParams
                                params.setMargins(0, dpToPx(8, root.context), 0, dpToPx(16, root.context))
                                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                                commentTextView.layoutParams = params
                            }
                            // show the block for the commented media
                            if (it.mediaType != null) {
                                // Each known media type shows its block only when the field it
                                // needs is present: photo needs userProfilePhoto, user needs
                                // commenteeMediaId and user_prompt needs userPromptAnswer. Any
                                // other case, including an unknown type, falls back to
                                // setAllCommentMediaGone and the generic liked header.
                                when (it.mediaType) {
                                    "photo" -> {
                                        // set requested photo to userphoto
                                        if (it.userProfilePhoto != null) {
                                            Glide.with(root.context).load(it.userProfilePhoto).into(userPhoto)
                                            photoBlock.visibility = View.VISIBLE
                                            divider.visibility = View.GONE
                                            // get correct string and set it for liked_you_text
                                            likedYouText.text =
                                                CommentHelper.getPhotoString(getStringRequest(it, message))
                                            traitBlock.visibility = View.GONE
                                            promptBlock.visibility = View.GONE
                                            politicalAlignmentBlock.visibility = View.GONE
                                        } else {
                                            setAllCommentMediaGone(message)
                                        }
                                    }
                                    "user" -> {
                                        divider.visibility = View.VISIBLE
                                        if (it.commenteeMediaId != null) {
                                            // political alignment or traits
                                            if (it.commenteeMediaId == "political_alignment") {
                                                // userProfileInfo is parsed as a float and
                                                // truncated, so 37.6 sets progress 37, and a null
                                                // value sets 80. Text that is not a number makes
                                                // toFloat throw NumberFormatException.
                                                politicalAlignmentSlider.progress =
                                                    it.userProfileInfo?.toFloat()?.toInt() ?: 80
                                                traitBlock.visibility = View.GONE
                                                politicalAlignmentBlock.visibility = View.VISIBLE
                                            } else {
                                                // Any other commenteeMediaId is treated as a trait
                                                // whose text is userProfileInfo. The icon lookup
                                                // below runs for both this case and
                                                // political_alignment.
                                                traitBlock.visibility = View.VISIBLE
                                                politicalAlignmentBlock.visibility = View.GONE
                                                // set requested trait info
                                                traitText.text = it.userProfileInfo
                                            }
                                            // An id of -1 clears traitIcon.
                                            val id = getUserTraitMediaId(it.commenteeMediaId)
                                            if (id != -1) {
                                                traitIcon.setImageDrawable(
                                                    AppCompatResources.getDrawable(
                                                        root.context, id
                                                    )
                                                )
                                            } else {
                                                traitIcon.setImageDrawable(null)
                                            }
                                            // get correct string and set it for liked_you_text
                                            likedYouText.text =
                                                CommentHelper.getUserFieldString(
                                                    getStringRequest(it, message)
                                                )
                                            photoBlock.visibility = View.GONE
                                            promptBlock.visibility = View.GONE
                                        } else {
                                            setAllCommentMediaGone(message)
                                        }
                                    }
                                    "user_prompt" -> {
                                        // The prompt block shows the answer's text, and the header
                                        // uses the prompt wording.
                                        if (it.userPromptAnswer != null) {
                                            // get correct string and set it for liked_you_text
                                            promptAnswer.text = it.userPromptAnswer.text
                                            promptBlock.visibility = View.VISIBLE
                                            divider.visibility = View.VISIBLE
                                            likedYouText.text =
                                                CommentHelper.getUserPromptString(
                                                    getStringRequest(it, message)
                                                )
                                            traitBlock.visibility = View.GONE
                                            photoBlock.visibility = View.GONE
                                            politicalAlignmentBlock.visibility = View.GONE
                                        } else {
                                            setAllCommentMediaGone(message)
                                        }
                                    }
                                    else -> {
                                        setAllCommentMediaGone(message)
                                    }
                                }
                            } else {
                                setAllCommentMediaGone(message)
                            }
                            // A deliver comment is drawn as a note: the header set by the media
                            // branch above is replaced by the note string, the note icon shows,
                            // the header's left margin is 0 and the bubble uses the note
                            // background. Any other type keeps the header, hides the icon and
                            // indents the header 24dp.
                            if (it.type == "deliver") {
                                likedYouText.text = CommentHelper.getNoteString(getStringRequest(it, message))
                                noteIcon.visibility = View.VISIBLE
                                val params = likedYouText.layoutParams as ConstraintLayout.LayoutParams
                                // reset the margins, first is left, then top, then right, then bottom margin
                                params.setMargins(0, dpToPx(16, root.context), 0, dpToPx(16, root.context))
                                likedYouText.layoutParams = params
                                bubble.background = ContextCompat.getDrawable(root.context, R.drawable.incoming_note)
                            } else {
                                noteIcon.visibility = View.GONE
                                val params = likedYouText.layoutParams as ConstraintLayout.LayoutParams
                                // reset the margins, first is left, then top, then right, then bottom margin
                                params.setMargins(dpToPx(24, root.context), dpToPx(16, root.context), 0, dpToPx(16, root.context))
                                likedYouText.layoutParams = params
                                bubble.background = ContextCompat.getDrawable(root.context, R.drawable.incoming_message)
                            }
                            // Shown last, after all its contents are set; turnOffComment hid it at
                            // the start of the bind.
                            commentContainer.visibility = View.VISIBLE
                        } ?: run {
                            // normal message
                            handleNormalText(message.text)
                        }
                    }
                }
            }

            // Runs for every row that is not a time stamp, even where messageText is hidden,
            // turning web URLs in its current text into tappable links.
            Linkify.addLinks(
                messageText, Linkify.WEB_URLS
            )

            // While the other person is typing, only the indicator shows, in place of the bubble.
            // The indicator and the avatar both get 4dp side margins and 10dp vertical margins.
            if (message.shouldShowTypingIndicator()) {
                typingIndicator.visibility = View.VISIBLE
                bubble.visibility = View.GONE

                val params = typingIndicator.layoutParams as ConstraintLayout.LayoutParams

                params.setMargins(
                    dpToPx(4, root.context),
                    dpToPx(10, root.context),
                    dpToPx(4, root.context),
                    dpToPx(10, root.context)
                )
                typingIndicator.layoutParams = params

                val avatarParams = avatar.layoutParams as ConstraintLayout.LayoutParams

                avatarParams.setMargins(
                    dpToPx(4, root.context),
                    dpToPx(10, root.context),
                    dpToPx(4, root.context),
                    dpToPx(10, root.context)
                )

                avatar.layoutParams = avatarParams
            } else if (typingIndicator.visibility == View.VISIBLE) {
                // Restores the bubble only when the indicator was showing from an earlier bind;
                // otherwise the bubble visibility set above stands.
                typingIndicator.visibility = View.GONE
                bubble.visibility = View.VISIBLE
            }

            // Row margins are 4dp at the sides and 1dp on top. The bottom is 10dp for a bigger
            // margin, 2dp for a normal one and 1dp when none is wanted. When the typing indicator
            // shows and no bottom margin is wanted, the row margins are left as they were.
            if (message.shouldHaveBottomMargin()) {
                when {
                    message.shouldHaveBiggerBottomMargin() -> {
                        (root.layoutParams as RecyclerView.LayoutParams).setMargins(
                            dpToPx(4, root.context),
                            dpToPx(1, root.context),
                            dpToPx(4, root.context),
                            dpToPx(10, root.context)
                        )

                        // Assigning the same params object back makes the view apply the changed
                        // margins.
                        root.layoutParams = root.layoutParams as RecyclerView.LayoutParams
                    }
                    else -> {
                        (root.layoutParams as RecyclerView.LayoutParams).setMargins(
                            dpToPx(4, root.context),
                            dpToPx(1, root.context),
                            dpToPx(4, root.context),
                            dpToPx(2, root.context)
                        )

                        root.layoutParams = root.layoutParams as RecyclerView.LayoutParams
                    }
                }
            } else if (!message.shouldShowTypingIndicator()) {
                (root.layoutParams as RecyclerView.LayoutParams).setMargins(
                    dpToPx(4, root.context),
                    dpToPx(1, root.context),
                    dpToPx(4, root.context),
                    dpToPx(1, root.context)
                )

                root.layoutParams = root.layoutParams as RecyclerView.LayoutParams

                // Only this branch resets the avatar's vertical margins to 0 after the typing
                // branch set them to 10dp. In the bottom-margin branches they keep whatever they
                // had.
                val avatarParams = avatar.layoutParams as ConstraintLayout.LayoutParams

                avatarParams.setMargins(
                    dpToPx(4, root.context),
                    dpToPx(0, root.context),
                    dpToPx(4, root.context),
                    dpToPx(0, root.context)
                )

                avatar.layoutParams = avatarParams
            }
        }
    }

    /**
     * isAdmirer is always true and isMoreInfoPanel always off. isMale is true only when
     * theirGenderField is MALE.
     */
    private fun getStringRequest(
        comment: Comment?,
        message: IUiChatMessage
    ) = CommentHelper.StringRequest(
        context = root.context,
        isAdmirer = true,
        isMoreInfoPanel = false,
        comment = comment,
        isMale = message.theirGenderField == Gender.MALE,
    )

    /**
     * Turns the bubble into a plain incoming text bubble with the given text and 10dp padding,
     * hiding the GIF, link card, spinner and fallback button. Used for normal messages and for
     * date links whose preview failed.
     */
    private fun handleNormalText(text: String) {
        messageText.visibility = View.VISIBLE
        messageGif.visibility = View.GONE
        richLinkPreviewContainer.visibility = View.GONE
        linkLoader.visibility = View.GONE
        messageText.text = text
        bubble.background =
            ContextCompat.getDrawable(itemView.context, R.drawable.incoming_message)
        val dp10 = dpToPx(10, itemView.context)
        bubble.setPadding(dp10, dp10, dp10, dp10)
        openDateLinkButtonForWhenWeFailToGetRichLinkPreview.visibility = View.GONE
    }

    /**
     * Called first in each bind. Hides the comment card and restores the default incoming
     * background with 18dp left, 15dp right and 10dp vertical padding, which later branches may
     * override.
     */
    private fun turnOffComment() {
        // cancel out comment
        commentContainer.visibility = View.GONE
        bubble.background = ContextCompat.getDrawable(root.context, R.drawable.incoming_message)
        bubble.setPadding(
            dpToPx(18, root.context),
            dpToPx(10, root.context),
            dpToPx(15, root.context),
            dpToPx(10, root.context)
        )
    }

    /**
     * Fallback for a comment whose media can't be shown: the header uses the generic liked string
     * built with no comment, and every media block and the divider are hidden. The card's minimum
     * width is set to 300 pixels, overriding the width set before the media branch.
     */
    private fun setAllCommentMediaGone(
        message: IUiChatMessage
    ) {
        likedYouText.text = CommentHelper.getLikedString(getStringRequest(null, message))
        photoBlock.visibility = View.GONE
        traitBlock.visibility = View.GONE
        promptBlock.visibility = View.GONE
        divider.visibility = View.GONE
        politicalAlignmentBlock.visibility = View.GONE
        commentContainer.minWidth = 300
    }

    /**
     * Both listeners start null and are set from outside. While dateLinkTappedClickListener is
     * null, taps on a date link do nothing. While richLinkPreviewRequester is null, no preview is
     * requested, so a date link with no preview falls through to the other message kinds.
     */
    class Payload {
        var dateLinkTappedClickListener: OnDateLinkTappedClickListener? = null
        var richLinkPreviewRequester: OnRichLinkPreviewRequestedListener? = null
    }
}
