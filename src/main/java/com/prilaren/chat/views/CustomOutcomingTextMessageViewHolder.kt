/*
 * Binds one outgoing chat message into a reused list row. The row is drawn as one of these: a bare
 * timestamp, a GIF, an event link preview, a call-ended notice, a like or comment card, or plain
 * text. onBind first resets the bubble styling. It then picks a format by matching the message
 * text and fields in a fixed order. After that it sets the retry state, the delivered and read
 * receipts and the row margins. The Payload object given at construction carries the premium flag
 * and the tap listeners, and every bind reads it. Holders are recycled, so most branches hide the
 * views that other branches may have shown.
 */
package com.prilaren.chat.views

import android.content.Intent
import android.graphics.Color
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
import com.prilaren.R
import com.prilaren.TextStyles
import com.prilaren.boldAndOrUnderlineText
import com.prilaren.chat.IUiChatMessage
import com.prilaren.dataobjects.Gender
import com.prilaren.getUserTraitMediaId
import com.prilaren.helper.mutualcommonandnetworking.ui.RoundedCornerLayout
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.isUsingMilitaryTime
import com.prilaren.ui.paywall.PaywallActivity
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter
import java.util.Locale

/**
 * The second constructor argument is stored and cast to Payload in onBind for every non-timestamp
 * message, so passing any other type throws ClassCastException there.
 */
class CustomOutcomingTextMessageViewHolder(itemView: View, private val _payload: Any) : MessageHolders.OutcomingTextMessageViewHolder<IUiChatMessage>(itemView, _payload) {
    /**
     * Holds adapter-wide settings that are read again on each bind, so a change takes effect when
     * a row is next bound. A null listener makes the matching tap do nothing, because every call
     * goes through a safe call.
     */
    class Payload {
        /**
         * Decides whether delivered and read icons are shown, or whether a non-premium user gets
         * the upsell prompt that opens the paywall.
         */
        var isPremium: Boolean = false
        var tapToRetrySendClickListener: OnTapToRetrySendClickListener? = null
        var dateLinkTappedClickListener: OnDateLinkTappedClickListener? = null
        var richLinkPreviewRequester: OnRichLinkPreviewRequestedListener? = null
    }

    /**
     * Receives the failed message when its row is tapped while the message still shows the retry
     * state.
     */
    interface OnTapToRetrySendClickListener {
        fun onTapToRetrySend(message: IUiChatMessage)
    }

    /**
     * Visible only when message.getShowRetry() is true, and hidden on timestamp rows.
     */
    private val retrySendText: ConstraintLayout = itemView.findViewById(R.id.retry_send)
    /**
     * Whole-row tap target, which gets a retry click listener only while a retry is offered.
     */
    private val container: ConstraintLayout = itemView.findViewById(R.id.outgoing_container)
    private val messageText: TextView = itemView.findViewById(R.id.messageText)
    private val messageGif: GPHMediaView = itemView.findViewById(R.id.message_gif)
    private val delivered: AppCompatImageView = itemView.findViewById(R.id.delivered)
    private val deliveredText: TextView = itemView.findViewById(R.id.delivered_text)
    private val addPremium: AppCompatImageView = itemView.findViewById(R.id.add_premium)
    private val addPremiumText: TextView = itemView.findViewById(R.id.add_premium_text)
    private val read: AppCompatImageView = itemView.findViewById(R.id.read)
    private val readText: TextView = itemView.findViewById(R.id.read_text)
    /**
     * Groups the delivered, read and upsell views; hideDelivered collapses it to GONE.
     */
    private val readReceiptContainer: ConstraintLayout = itemView.findViewById(R.id.read_receipt_container)
    private val failedToSendIcon: AppCompatImageView = itemView.findViewById(R.id.failed_to_send)
    private val root: RelativeLayout = itemView.findViewById(R.id.root)
    private val timestamp: TextView = itemView.findViewById(R.id.time_stamp)
    private val richLinkPreviewContainer: RoundedCornerLayout = itemView.findViewById(R.id.linkPreview)
    private val dateImage: AppCompatImageView = itemView.findViewById(R.id.date_image)
    private val dateTitle: AppCompatTextView = itemView.findViewById(R.id.date_title)
    /**
     * Spinner that shows only while a rich link preview has been requested and has not arrived.
     */
    private val linkLoader: LinearLayout = itemView.findViewById(R.id.link_spinner)
    /**
     * Shown only when preview fetching reported an error, so the link can still be opened.
     */
    private val openDateLinkButtonForWhenWeFailToGetRichLinkPreview: LinearLayout = itemView.findViewById(R.id.open_date_link_button)
    private val commentContainer: ConstraintLayout = itemView.findViewById(R.id.comment_container)
    private val photoBlock: View = itemView.findViewById(R.id.photo_block)
    private val userPhoto: AppCompatImageView = itemView.findViewById(R.id.prompt_photo)
    private val traitBlock: View = itemView.findViewById(R.id.trait_block)
    private val traitIcon: AppCompatImageView = itemView.findViewById(R.id.trait_icon)
    private val traitText: AppCompatTextView = itemView.findViewById(R.id.trait_text)
    private val promptBlock: View = itemView.findViewById(R.id.prompt_answer_block)
    private val promptAnswer: AppCompatTextView = itemView.findViewById(R.id.prompt_answer)
    private val likedYouText: AppCompatTextView = itemView.findViewById(R.id.liked_you_text)
    private val commentTextView: AppCompatTextView = itemView.findViewById(R.id.comment_text)
    private val noteIcon: AppCompatImageView = itemView.findViewById(R.id.note_icon)
    private val divider: View = itemView.findViewById(R.id.divider)
    private val politicalAlignmentBlock: View = itemView.findViewById(R.id.political_alignment_include)
    /**
     * Shows a political alignment comment as a slider position taken from the comment's profile
     * info.
     */
    private val politicalAlignmentSlider: SeekBar = itemView.findViewById(R.id.slider)

    /**
     * super.onBind runs first so the base class binds its own views. turnOffComment then restores
     * the default bubble background and padding that comment, GIF and link rows change. Later
     * branches override that default where they need to.
     */
    override fun onBind(message: IUiChatMessage) {
        super.onBind(message)
        turnOffComment()
        // Timestamp rows show only the formatted time. The cast, receipt and margin logic below
        // does not run for them.
        if (message.isTimeStamp()) {
            bubble.visibility = View.GONE
            retrySendText.visibility = View.GONE
            readReceiptContainer.visibility = View.GONE

            timestamp.visibility = View.VISIBLE
            // The "H" pattern counts hours 0–23, so five past midnight shows as 0:05. The "h:mm
            // a" pattern shows it as 12:05 AM.
            if (isUsingMilitaryTime(bubble.context)) {
                timestamp.text = DateFormatter.format(message.createdAt, "H:mm")
            } else {
                timestamp.text = DateFormatter.format(message.createdAt, "h:mm a")
            }
        } else {
            // Receipt icons are reset before the delivered and read checks further down decide
            // what to show again.
            bubble.visibility = View.VISIBLE
            timestamp.visibility = View.GONE
            hideDelivered()
            read.visibility = View.INVISIBLE
            readText.visibility = View.INVISIBLE
            val payload = (_payload as Payload)
            // The text must begin with <GIF>. Because .+ is greedy, the capture runs to the last
            // <GIF> on the line: "<GIF>a<GIF>b<GIF>" captures "a<GIF>b". Dot does not match a
            // newline, so a line break after the tag can stop the match.
            val gifSrcMatchPatternResult = Regex("^<GIF>(.+)<GIF>.*$").find(message.text)
            val gifSrc = gifSrcMatchPatternResult?.groups?.get(1)
            if (gifSrc != null) {
                openDateLinkButtonForWhenWeFailToGetRichLinkPreview.visibility = View.GONE
                messageText.visibility = View.GONE
                richLinkPreviewContainer.visibility = View.GONE
                linkLoader.visibility = View.GONE

                messageGif.visibility = View.VISIBLE
                // The captured text is used directly as the GIF media id. The bubble background
                // and padding are then cleared so the GIF fills the row.
                messageGif.setMediaWithId(gifSrc.value, RenditionType.original)
                bubble.background = null
                bubble.setPadding(0,0,0,0)
            } else {
                // The match ends at the first character outside the class, so a query such as
                // ?id=7 is cut to ?id, because '=' is not allowed. Case is ignored, and find
                // returns only the first link in the text.
                val groupCaptureLinkPattern = Regex("https://events\\.sampleapp\\.example/[a-z0-9?&#\\./]+", setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE))
                val groupCaptureLinkPatternResult = groupCaptureLinkPattern.find(message.text)
                // Group 0 is the whole match, that is the link itself.
                val dateLink = groupCaptureLinkPatternResult?.groups?.get(0)
                // Without a preview and without a requester, the message falls through to the other formats
                var dateLinkHandled = false
                // A link row drops the bubble styling so the preview card stands alone. The text
                // and GIF views are hidden here before the preview state is checked.
                if (dateLink != null) {
                    messageText.visibility = View.GONE
                    richLinkPreviewContainer.visibility = View.VISIBLE
                    messageGif.visibility = View.GONE

                    bubble.background = null
                    bubble.setPadding(0,0,0,0)

                    openDateLinkButtonForWhenWeFailToGetRichLinkPreview.visibility = View.GONE
                    // Tapping anywhere on the preview card sends the matched link, not the full
                    // message text.
                    richLinkPreviewContainer.setOnClickListener {
                        payload.dateLinkTappedClickListener?.onDateLinkClicked(dateLink.value)
                    }

                    // The preview has three states. Null means it has not been fetched yet. error
                    // means the fetch failed and the link shows as text. Otherwise the title and
                    // photo are shown.
                    val richLinkPreview = message.richLinkPreview
                    if (richLinkPreview != null) {
                        if (!richLinkPreview.error) {
                            dateTitle.text = richLinkPreview.title
                            dateTitle.visibility = View.VISIBLE
                            // Loads the preview photo with the base class's image loader and
                            // passes the payload through as its extra argument.
                            imageLoader.loadImage(dateImage, richLinkPreview.photoUrl, payload)
                        } else {
                            // handleNormalText hides the open-link button, so the button has to be
                            // made visible after this call, not before it.
                            handleNormalText(dateLink.value)
                            openDateLinkButtonForWhenWeFailToGetRichLinkPreview.visibility = View.VISIBLE
                            openDateLinkButtonForWhenWeFailToGetRichLinkPreview.setOnClickListener {
                                payload.dateLinkTappedClickListener?.onDateLinkClicked(dateLink.value)
                            }
                        }
                        linkLoader.visibility = View.GONE
                        dateLinkHandled = true
                    } else {
                        dateTitle.visibility = View.GONE
                        // A spinner shows and the requester is called 1000 ms later on the main
                        // thread, with the message and link captured at bind time. Only the path
                        // with a requester marks the link as handled.
                        payload.richLinkPreviewRequester?.let { requester ->
                            linkLoader.visibility = View.VISIBLE
                            Handler(Looper.getMainLooper()).postDelayed({
                                requester.onRichLinkPreviewRequested(message, dateLink.value)
                            }, 1000)
                            dateLinkHandled = true
                        }
                    }
                }
                if (!dateLinkHandled) {
                    // Matches only when the whole text is exactly <call_ended>; any extra
                    // characters fall through to the comment or plain text branch.
                    val matchCallEnded = Regex("^<call_ended>$").find(message.text)
                    if (matchCallEnded != null && matchCallEnded.groups[0] != null) {
                        linkLoader.visibility = View.GONE
                        openDateLinkButtonForWhenWeFailToGetRichLinkPreview.visibility = View.GONE
                        richLinkPreviewContainer.visibility = View.GONE

                        messageText.visibility = View.VISIBLE
                        messageGif.visibility = View.GONE

                        // The localized word for "you" starts the sentence, so its first character
                        // is title-cased: "you" becomes "You", while "You" stays as it is. The
                        // isNotEmpty check prevents indexing into an empty string.
                        var you = itemView.context.resources.getString(R.string.general_you)
                        if (you.isNotEmpty())
                            you = you[0].run { if (isLowerCase()) titlecase(Locale.US) else toString() } + you.substring(1)
                        // Joins the capitalized pronoun and the ended-the-call text with a single
                        // space.
                        messageText.text = String.format("%s %s", you, itemView.context.resources.getString(R.string.ended_the_call))
                        bubble.background = ContextCompat.getDrawable(itemView.context, R.drawable.outgoing_message)
                        val padding = dpToPx(16, itemView.context)
                        bubble.setPadding(padding, padding, padding, padding)
                    } else {
                        // A message carrying comment data is drawn as a card. The card shows the
                        // liked or commented content and the caption in likedYouText, instead of
                        // the message text.
                        val comment = message.comment
                        if (comment != null) {
                            messageText.visibility = View.GONE
                            richLinkPreviewContainer.visibility = View.GONE
                            linkLoader.visibility = View.GONE
                            messageGif.visibility = View.GONE
                            openDateLinkButtonForWhenWeFailToGetRichLinkPreview.visibility = View.GONE

                            // The card gets a tight 4 dp padding, replacing the default set by
                            // turnOffComment.
                            val padding = dpToPx(4, root.context)
                            bubble.setPadding(padding, padding, padding, padding)

                            // With no comment text, the view stays INVISIBLE but collapses to 1 dp
                            // high between 8 dp margins, so it acts as a thin spacer. With text it
                            // wraps its content, with 8 dp above and 16 dp below.
                            if (comment.comment.isNullOrEmpty()) {
                                commentTextView.visibility = View.INVISIBLE
                                val layoutParams = (commentTextView.layoutParams as ConstraintLayout.LayoutParams)
                                layoutParams.setMargins(0, dpToPx(8, root.context), 0, dpToPx(8, root.context))
                                layoutParams.height = dpToPx(1, root.context)
                                commentTextView.layoutParams = layoutParams
                            } else {
                                commentTextView.text = comment.comment
                                commentTextView.visibility = View.VISIBLE
                                val layoutParams = (commentTextView.layoutParams as ConstraintLayout.LayoutParams)
                                layoutParams.setMargins(0, dpToPx(8, root.context), 0, dpToPx(16, root.context))
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                commentTextView.layoutParams = layoutParams
                            }

                            // mediaType selects the preview block. An unknown type, or a known
                            // type with its data missing, falls back to setAllCommentMediaGone,
                            // which shows the generic caption.
                            when (comment.mediaType) {
                                "photo" -> {
                                    if (comment.userProfilePhoto != null) {
                                        Glide.with(root.context).load(comment.userProfilePhoto).into(userPhoto)
                                        photoBlock.visibility = View.VISIBLE
                                        divider.visibility = View.GONE
                                        // Only Gender.MALE picks the "his"/"him" strings. Any
                                        // other value, null included, uses the "her" strings. This
                                        // rule repeats in each caption below.
                                        val text = if (message.theirGenderField == Gender.MALE) {
                                            if (comment.comment.isNullOrEmpty()) {
                                                root.context.getString(R.string.you_liked_his_photo)
                                            } else {
                                                root.context.getString(R.string.chat_you_left_comment, root.context.getString(R.string.general_him))
                                            }
                                        } else {
                                            if (comment.comment.isNullOrEmpty()) {
                                                root.context.getString(R.string.you_liked_her_photo)
                                            } else {
                                                root.context.getString(R.string.chat_you_left_comment, root.context.getString(R.string.general_her))
                                            }
                                        }
                                        likedYouText.text = text
                                        traitBlock.visibility = View.GONE
                                        promptBlock.visibility = View.GONE
                                        politicalAlignmentBlock.visibility = View.GONE
                                    } else {
                                        setAllCommentMediaGone(message)
                                    }
                                }
                                "user" -> {
                                    divider.visibility = View.VISIBLE
                                    val commenteeMediaId = comment.commenteeMediaId
                                    if (commenteeMediaId != null) {
                                        // The profile info must be numeric when present. It is
                                        // parsed as a float and truncated, so "42.7" gives
                                        // progress 42, and a null value gives 80.
                                        if (commenteeMediaId == "political_alignment") {
                                            val view = comment.userProfileInfo
                                            politicalAlignmentSlider.progress = view?.toFloat()?.toInt() ?: 80
                                            traitBlock.visibility = View.GONE
                                            politicalAlignmentBlock.visibility = View.VISIBLE
                                        } else {
                                            // For every other media id the raw profile info is
                                            // shown as the trait text, next to its icon.
                                            traitBlock.visibility = View.VISIBLE
                                            politicalAlignmentBlock.visibility = View.GONE
                                            traitText.text = comment.userProfileInfo
                                        }

                                        // -1 means no icon exists for this media id, and the icon
                                        // is then cleared.
                                        val traitId = getUserTraitMediaId(commenteeMediaId)
                                        if (traitId != -1) {
                                            traitIcon.setImageDrawable(AppCompatResources.getDrawable(root.context, traitId))
                                        } else {
                                            traitIcon.setImageDrawable(null)
                                        }
                                        // A like without comment text uses the same string for
                                        // either gender here, unlike the photo and prompt cases.
                                        val text = if (message.theirGenderField == Gender.MALE) {
                                            if (comment.comment.isNullOrEmpty()) {
                                                root.context.getString(R.string.you_liked_this)
                                            } else {
                                                root.context.getString(R.string.chat_you_left_comment, root.context.getString(R.string.general_him))
                                            }
                                        } else {
                                            if (comment.comment.isNullOrEmpty()) {
                                                root.context.getString(R.string.you_liked_this)
                                            } else {
                                                root.context.getString(R.string.chat_you_left_comment, root.context.getString(R.string.general_her))
                                            }
                                        }
                                        likedYouText.text = text
                                        photoBlock.visibility = View.GONE
                                        promptBlock.visibility = View.GONE
                                    } else {
                                        setAllCommentMediaGone(message)
                                    }
                                }
                                "user_prompt" -> {
                                    val userPromptAnswer = comment.userPromptAnswer
                                    if (userPromptAnswer != null) {
                                        promptAnswer.text = userPromptAnswer.text
                                        promptBlock.visibility = View.VISIBLE
                                        val text = if (message.theirGenderField == Gender.MALE) {
                                            if (comment.comment.isNullOrEmpty()) {
                                                root.context.getString(R.string.you_liked_his_answer)
                                            } else {
                                                root.context.getString(R.string.chat_you_left_comment, root.context.getString(R.string.general_him))
                                            }
                                        } else {
                                            if (comment.comment.isNullOrEmpty()) {
                                                root.context.getString(R.string.you_liked_her_answer)
                                            } else {
                                                root.context.getString(R.string.chat_you_left_comment, root.context.getString(R.string.general_her))
                                            }
                                        }
                                        likedYouText.text = text
                                        traitBlock.visibility = View.GONE
                                        photoBlock.visibility = View.GONE
                                        // Prompt cards keep the divider. The photo card hides it,
                                        // and setAllCommentMediaGone hides it as well.
                                        divider.visibility = View.VISIBLE
                                        politicalAlignmentBlock.visibility = View.GONE
                                    } else {
                                        setAllCommentMediaGone(message)
                                    }
                                }
                                else -> {
                                    setAllCommentMediaGone(message)
                                }
                            }

                            // A "deliver" comment replaces the caption set by the mediaType branch
                            // above, so this check must come after it. It shows the note icon and
                            // note background, with no start margin.
                            if (comment.type == "deliver") {
                                val text = if (message.theirGenderField == Gender.MALE) {
                                    root.context.getString(R.string.chat_you_sent_note, root.context.getString(R.string.general_him))
                                } else {
                                    root.context.getString(R.string.chat_you_sent_note, root.context.getString(R.string.general_her))
                                }
                                likedYouText.text = text
                                noteIcon.visibility = View.VISIBLE
                                val layoutParams = (likedYouText.layoutParams as ConstraintLayout.LayoutParams)
                                layoutParams.setMargins(0, dpToPx(16, root.context), 0, dpToPx(16, root.context))
                                likedYouText.layoutParams = layoutParams
                                bubble.background = ContextCompat.getDrawable(root.context, R.drawable.outgoing_note)
                            } else {
                                // Every other comment type keeps the media caption. It gets a 24
                                // dp start margin and the standard outgoing background.
                                noteIcon.visibility = View.GONE
                                val layoutParams = (likedYouText.layoutParams as ConstraintLayout.LayoutParams)
                                layoutParams.setMargins(dpToPx(24, root.context), dpToPx(16, root.context), 0, dpToPx(16, root.context))
                                likedYouText.layoutParams = layoutParams
                                bubble.background = ContextCompat.getDrawable(root.context, R.drawable.outgoing_message)
                            }

                            // The card is made visible only after all of its parts are set;
                            // turnOffComment hides it on every bind.
                            commentContainer.visibility = View.VISIBLE
                        } else {
                            // Fallback when none of the formats above matched, including a date
                            // link that has neither a preview nor a requester.
                            handleNormalText(message.text)
                        }
                    }
                }
            }

            // Runs for every non-timestamp row, even when messageText is hidden. Web URLs become
            // links drawn in white.
            Linkify.addLinks(messageText, Linkify.WEB_URLS)
            messageText.setLinkTextColor(Color.parseColor("#FFFFFF"))
            // While a retry is offered, tapping the whole row hands the message to the retry
            // listener. The receipt container's click is cleared so it does not open the paywall.
            if (message.getShowRetry()) {
                container.setOnClickListener {
                    payload.tapToRetrySendClickListener?.onTapToRetrySend(message)
                }
                retrySendText.visibility = View.VISIBLE
                failedToSendIcon.visibility = View.VISIBLE

                readReceiptContainer.setOnClickListener(null)
            } else {
                retrySendText.visibility = View.GONE
                failedToSendIcon.visibility = View.INVISIBLE
                container.setOnClickListener(null)
            }

            // Delivered messages show the receipt row. Premium users see the delivered icon. Other
            // users see an underlined prompt that opens the paywall, with the read-receipt title
            // and the chat read-receipt entrance as extras.
            if (message.getDelivered()) {
                readReceiptContainer.visibility = View.VISIBLE
                if (payload.isPremium) {
                    delivered.visibility = View.VISIBLE
                    deliveredText.visibility = View.VISIBLE
                    addPremium.visibility = View.INVISIBLE
                    addPremiumText.visibility = View.INVISIBLE
                } else {
                    delivered.visibility = View.INVISIBLE
                    deliveredText.visibility = View.INVISIBLE
                    read.visibility = View.INVISIBLE
                    readText.visibility = View.INVISIBLE
                    addPremium.visibility = View.VISIBLE
                    addPremiumText.visibility = View.VISIBLE
                    // The single string at index 0 is underlined and not bolded.
                    addPremiumText.text = boldAndOrUnderlineText(arrayListOf(addPremiumText.context.getString(R.string.chat_see_when_read)), mapOf(Pair(0, listOf(TextStyles.UNDERLINE))))

                    readReceiptContainer.setOnClickListener {
                        val intent = Intent(itemView.context, PaywallActivity::class.java)
                        intent.putExtra("starting_side", itemView.context.getString(R.string.read_receipt_read_receipt_title))
                        intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.chat_read_receipt)
                        itemView.context.startActivity(intent)
                    }
                }
            } else {
                hideDelivered()
            }

            // The read check must come after the delivered check. hideDelivered collapses the
            // receipt container, so the container is made visible again here to show the read icon
            // in place of the delivered one.
            if (payload.isPremium) {
                if (message.getRead()) {
                    hideDelivered()
                    readReceiptContainer.visibility = View.VISIBLE
                    read.visibility = View.VISIBLE
                    readText.visibility = View.VISIBLE
                } else {
                    read.visibility = View.INVISIBLE
                    readText.visibility = View.INVISIBLE
                }
            }

            // Every row gets 4 dp at the sides and 1 dp on top. The bottom margin is 10 dp, 2 dp
            // or 1 dp depending on the message flags. The cast assumes root is the item view
            // placed directly in the RecyclerView.
            if (message.shouldHaveBottomMargin()) {
                val params = (root.layoutParams as RecyclerView.LayoutParams)
                if (message.shouldHaveBiggerBottomMargin()) {
                    params.setMargins(dpToPx(4, root.context), dpToPx(1, root.context), dpToPx(4, root.context), dpToPx(10, root.context))
                } else {
                    params.setMargins(dpToPx(4, root.context), dpToPx(1, root.context), dpToPx(4, root.context), dpToPx(2, root.context))
                }
                root.layoutParams = params
            } else {
                val params = (root.layoutParams as RecyclerView.LayoutParams)
                params.setMargins(dpToPx(4, root.context), dpToPx(1, root.context), dpToPx(4, root.context), dpToPx(1, root.context))
                root.layoutParams = params
            }
        }
    }

    /**
     * INVISIBLE keeps the icons' space inside the container, while the container itself goes GONE.
     * The empty listener replaces any paywall listener left from an earlier bind.
     */
    private fun hideDelivered() {
        delivered.visibility = View.INVISIBLE
        deliveredText.visibility = View.INVISIBLE
        addPremium.visibility = View.INVISIBLE
        addPremiumText.visibility = View.INVISIBLE
        readReceiptContainer.visibility = View.GONE
        readReceiptContainer.setOnClickListener { }
    }

    /**
     * Shows the given string as ordinary bubble text with the standard background and 10 dp
     * padding on every side. It also hides the GIF, preview, spinner and open-link button.
     */
    private fun handleNormalText(text: String) {
        messageText.visibility = View.VISIBLE
        messageGif.visibility = View.GONE
        linkLoader.visibility = View.GONE
        richLinkPreviewContainer.visibility = View.GONE

        messageText.text = text
        bubble.background = ContextCompat.getDrawable(itemView.context, R.drawable.outgoing_message)
        val padding = dpToPx(10, itemView.context)
        bubble.setPadding(padding, padding, padding, padding)
        openDateLinkButtonForWhenWeFailToGetRichLinkPreview.visibility = View.GONE
    }

    /**
     * Restores the default bubble: standard background, 18 dp left, 15 dp right and 10 dp top and
     * bottom padding. It also hides the comment card left from an earlier bind.
     */
    private fun turnOffComment() {
        commentContainer.visibility = View.GONE
        bubble.background = ContextCompat.getDrawable(root.context, R.drawable.outgoing_message)
        bubble.setPadding(dpToPx(18, root.context), dpToPx(10, root.context), dpToPx(15, root.context), dpToPx(10, root.context))
    }

    /**
     * Shows only the generic liked caption and hides every media block and the divider. minWidth
     * takes pixels here, so 300 is a pixel width.
     */
    private fun setAllCommentMediaGone(message: IUiChatMessage) {
        val text = if (message.theirGenderField == Gender.MALE) {
            root.context.getString(R.string.chat_you_liked_exclamation, root.context.getString(R.string.general_him))
        } else {
            root.context.getString(R.string.chat_you_liked_exclamation, root.context.getString(R.string.general_her))
        }
        likedYouText.text = text
        photoBlock.visibility = View.GONE
        traitBlock.visibility = View.GONE
        promptBlock.visibility = View.GONE
        divider.visibility = View.GONE
        politicalAlignmentBlock.visibility = View.GONE
        commentContainer.minWidth = 300
    }
}
