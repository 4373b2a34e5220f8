/*
 * Builds localized caption strings for liked, commented and noted items from a StringRequest. Each
 * string is an Android string resource chosen by four things: whether the viewer is the admirer,
 * the other person's gender, whether comment text exists, and where the text is shown. The public
 * dispatchers getLikedBubbleString, getChatString and getModalString first classify the Comment.
 * Type "deliver" goes to note strings and non-empty text goes to comment strings; otherwise
 * mediaType "photo" picks photo wording and any other value picks prompt wording. Private helpers
 * then resolve the branch, passing pronoun resources such as general_he or general_she as format
 * arguments. No state is kept between calls, and every resource is read from request.context each
 * time.
 */
package com.prilaren.helper

import android.content.Context
import com.prilaren.R
import com.prilaren.dataobjects.Comment
import com.prilaren.helper.mutualcommonandnetworking.utils.capitalized

object CommentHelper {

    /**
     * Bundles every input the builders branch on. isAdmirer selects resources phrased as the other
     * person acting (he_liked_your_photo) rather than the viewer (you_liked_his_photo). isMale
     * picks he/his/him versus she/her resources. A null comment counts as having no text, and in
     * the dispatchers it yields an empty string. isMoreInfoPanel only matters for admirer comments
     * that have text. A non-null name switches the chat helpers from pronoun wording to name
     * wording.
     */
    data class StringRequest(
        val isAdmirer: Boolean,
        val comment: Comment?,
        val context: Context,
        val isMale: Boolean,
        val isMoreInfoPanel: Boolean,
        val name: String? = null
    )

    //==============================================================================================
    // PHOTOS
    //==============================================================================================

    fun getPhotoString(request: StringRequest): String {
        /**
         * The nested if/else expression tests gender, then role, then whether comment text exists.
         * Missing or empty text yields a plain liked-photo resource. With text, admirers get
         * match_story_commented in the more-info panel or potential_matches_comment_from_title
         * elsewhere, each filled with the pronoun, while the viewer's own comment is you_commented
         * for either gender. Example: isMale=true, isAdmirer=true, text "hi" and
         * isMoreInfoPanel=false give potential_matches_comment_from_title formatted with
         * general_he.
         */
        return if (request.isMale) if (request.isAdmirer) if (request.comment?.comment.isNullOrEmpty()) request.context.getString(
            R.string.he_liked_your_photo
        ) else if (request.isMoreInfoPanel) request.context.getString(
            R.string.match_story_commented, request.context.getString(
                R.string.general_he
            )
        ) else request.context.getString(
            R.string.potential_matches_comment_from_title, request.context.getString(
                R.string.general_he
            )
        )
        else if (request.comment?.comment.isNullOrEmpty()) request.context.getString(
            R.string.you_liked_his_photo
        )
        else request.context.getString(R.string.you_commented)
        else if (request.isAdmirer) if (request.comment?.comment.isNullOrEmpty()) request.context.getString(
            R.string.she_liked_your_photo
        ) else if (request.isMoreInfoPanel) request.context.getString(
            R.string.match_story_commented, request.context.getString(
                R.string.general_she
            )
        ) else request.context.getString(
            R.string.potential_matches_comment_from_title, request.context.getString(
                R.string.general_she
            )
        )
        else if (request.comment?.comment.isNullOrEmpty()) request.context.getString(
            R.string.you_liked_her_photo
        )
        else request.context.getString(R.string.you_commented)
    }

    //==============================================================================================
    // USER PROMPTS
    //==============================================================================================

    fun getUserPromptString(request: StringRequest): String {
        // Follows the same decision tree as getPhotoString, swapping the liked-photo resources for
        // the liked-answer ones; the commented branches are identical to the photo version.
        return if (request.isMale) if (request.isAdmirer) if (request.comment?.comment.isNullOrEmpty()) request.context.getString(
            R.string.he_liked_your_answer
        ) else if (request.isMoreInfoPanel) request.context.getString(
            R.string.match_story_commented, request.context.getString(
                R.string.general_he
            )
        ) else request.context.getString(
            R.string.potential_matches_comment_from_title, request.context.getString(
                R.string.general_he
            )
        )
        else if (request.comment?.comment.isNullOrEmpty()) request.context.getString(
            R.string.you_liked_his_answer
        )
        else request.context.getString(R.string.you_commented)
        else if (request.isAdmirer) if (request.comment?.comment.isNullOrEmpty()) request.context.getString(
            R.string.she_liked_your_answer
        ) else if (request.isMoreInfoPanel) request.context.getString(
            R.string.match_story_commented, request.context.getString(
                R.string.general_she
            )
        ) else request.context.getString(
            R.string.potential_matches_comment_from_title, request.context.getString(
                R.string.general_she
            )
        )
        else if (request.comment?.comment.isNullOrEmpty()) request.context.getString(
            R.string.you_liked_her_answer
        )
        else request.context.getString(R.string.you_commented)
    }

    //==============================================================================================
    // USER FIELDS
    //==============================================================================================

    fun getUserFieldString(request: StringRequest): String {
        // Unlike the photo and prompt builders, role is tested before gender. When isAdmirer is
        // false the gender is never read, so the viewer sees you_liked_this or you_commented for
        // either gender. Example: isAdmirer=false, isMale=true and a null comment give
        // you_liked_this.
        return if (request.isAdmirer) if (request.isMale) if (request.comment?.comment.isNullOrEmpty()) request.context.getString(
            R.string.he_liked_this
        ) else if (request.isMoreInfoPanel) request.context.getString(
            R.string.match_story_commented, request.context.getString(
                R.string.general_he
            )
        ) else request.context.getString(
            R.string.potential_matches_comment_from_title, request.context.getString(
                R.string.general_he
            )
        )
        else if (request.comment?.comment.isNullOrEmpty()) request.context.getString(R.string.she_liked_this)
        else if (request.isMoreInfoPanel) request.context.getString(
            R.string.match_story_commented, request.context.getString(
                R.string.general_she
            )
        ) else request.context.getString(
            R.string.potential_matches_comment_from_title, request.context.getString(
                R.string.general_she
            )
        )
        else if (request.comment?.comment.isNullOrEmpty()) request.context.getString(
            R.string.you_liked_this
        )
        else request.context.getString(R.string.you_commented)
    }

    //==============================================================================================
    // NOTE
    //==============================================================================================

    fun getNoteString(request: StringRequest): String {
        // Ignores the comment and panel flag; only gender and role matter. Admirer notes format
        // admirers_sent_note with the subject pronoun, while the viewer's notes use the fixed
        // you_sent_him_a_note or you_sent_her_a_note resources.
        return if (request.isMale) if (request.isAdmirer) request.context.getString(
            R.string.admirers_sent_note,
            request.context.getString(R.string.general_he)
        )
        else request.context.getString(R.string.you_sent_him_a_note)
        else if (request.isAdmirer) request.context.getString(
            R.string.admirers_sent_note,
            request.context.getString(R.string.general_she)
        )
        else request.context.getString(R.string.you_sent_her_a_note)
    }

    private fun getChatNoteString(request: StringRequest): String {
        // A null name falls back to the pronoun wording of getNoteString. With a name, gender is
        // ignored and the name fills chat_comments_note_from or chat_comments_note_to by role.
        return if (request.name == null) getNoteString(request)
        else if (request.isAdmirer) {
            request.context.getString(R.string.chat_comments_note_from, request.name)
        } else request.context.getString(R.string.chat_comments_note_to, request.name)
    }

    //==============================================================================================
    // LIKES
    //==============================================================================================

    private fun getLikedBubblePhotoString(request: StringRequest): String {
        // Admirer wording passes the subject pronoun (general_he or general_she) to
        // comment_liked_photo. The viewer's wording instead passes the possessive (general_his or
        // general_her) to comment_you_liked_photo.
        return if (request.isMale) if (request.isAdmirer) request.context.getString(
            R.string.comment_liked_photo,
            request.context.getString(R.string.general_he)
        )
        else request.context.getString(
            R.string.comment_you_liked_photo,
            request.context.getString(R.string.general_his)
        )
        else if (request.isAdmirer) request.context.getString(
            R.string.comment_liked_photo,
            request.context.getString(R.string.general_she)
        )
        else request.context.getString(
            R.string.comment_you_liked_photo,
            request.context.getString(R.string.general_her)
        )
    }

    private fun getChatLikedPhotoString(request: StringRequest): String {
        // Uses the same null-name fallback as getChatNoteString, here to
        // getLikedBubblePhotoString; named strings ignore gender.
        return if (request.name == null) getLikedBubblePhotoString(request)
        else if (request.isAdmirer) {
            request.context.getString(R.string.chat_comments_they_liked_your_photo, request.name)
        } else request.context.getString(R.string.chat_comments_you_liked_their_photo, request.name)
    }

    private fun getLikedBubblePromptString(request: StringRequest): String {
        // Mirrors getLikedBubblePhotoString with the liked-something-on-profile resources. It is
        // reached for every mediaType other than "photo", including null.
        return if (request.isMale) if (request.isAdmirer) request.context.getString(
            R.string.comment_liked_something_on_profile,
            request.context.getString(R.string.general_he)
        )
        else request.context.getString(
            R.string.comment_you_liked_something_on_profile,
            request.context.getString(R.string.general_his)
        )
        else if (request.isAdmirer) request.context.getString(
            R.string.comment_liked_something_on_profile,
            request.context.getString(R.string.general_she)
        )
        else request.context.getString(
            R.string.comment_you_liked_something_on_profile,
            request.context.getString(R.string.general_her)
        )
    }

    private fun getChatLikedString(request: StringRequest): String {
        // Without a name, the gendered prompt wording is used. With a name, only the role picks
        // between the they-liked and you-liked chat resources.
        return if (request.name == null) {
            getLikedBubblePromptString(request)
        } else if (request.isAdmirer) {
            request.context.getString(R.string.chat_comments_they_liked_this, request.name)
        } else {
            request.context.getString(R.string.chat_comments_you_liked_this, request.name)
        }
    }

    fun getLikedBubbleString(request: StringRequest): String {
        // Order of checks matters: a "deliver" comment is treated as a note even when it carries
        // text, because the text check comes second. Any other comment with non-empty text becomes
        // a comment string. A comment without text is a like, split on mediaType "photo" versus
        // any other value. A null comment yields an empty string. Neither name nor isMoreInfoPanel
        // is read on this path.
        return if (request.comment?.type == "deliver") {
            getNoteString(request)
        } else if (!request.comment?.comment.isNullOrEmpty()) {
            getCommentString(request)
        } else if (request.comment != null) {
            if (request.comment?.mediaType == "photo") {
                getLikedBubblePhotoString(request)
            } else {
                getLikedBubblePromptString(request)
            }
        } else {
            ""
        }
    }

    fun getChatString(request: StringRequest): String {
        // Applies the same classification order as getLikedBubbleString but routes to the chat
        // helpers, which prefer request.name when it is set.
        return if (request.comment?.type == "deliver") {
            getChatNoteString(request)
        } else if (!request.comment?.comment.isNullOrEmpty()) {
            getChatCommentString(request)
        } else if (request.comment != null) {
            if (request.comment?.mediaType == "photo") {
                getChatLikedPhotoString(request)
            } else {
                getChatLikedString(request)
            }
        } else {
            ""
        }
    }

    fun getLikedString(request: StringRequest): String {
        // Reads only isMale and isAdmirer; the comment, panel flag and name have no effect on the
        // result.
        return if (request.isMale) {
            if (request.isAdmirer) {
                request.context.getString(
                    R.string.comment_liked_you,
                    request.context.getString(R.string.general_he)
                )
            } else {
                request.context.getString(R.string.you_liked_him)
            }
        } else {
            if (request.isAdmirer) {
                request.context.getString(
                    R.string.comment_liked_you,
                    request.context.getString(R.string.general_she)
                )
            } else {
                request.context.getString(R.string.you_liked_her)
            }
        }
    }

    //==============================================================================================
    // COMMENTS
    //==============================================================================================

    private fun getCommentString(request: StringRequest): String {
        // The viewer's comments pass the object pronoun (general_him or general_her) to
        // comment_you_sent_comment. Admirer comments pass the subject pronoun to
        // comment_sent_comment.
        return if (request.isMale) if (request.isAdmirer) request.context.getString(
            R.string.comment_sent_comment,
            request.context.getString(R.string.general_he)
        )
        else request.context.getString(
            R.string.comment_you_sent_comment,
            request.context.getString(R.string.general_him)
        )
        else if (request.isAdmirer) request.context.getString(
            R.string.comment_sent_comment,
            request.context.getString(R.string.general_she)
        )
        else request.context.getString(
            R.string.comment_you_sent_comment,
            request.context.getString(R.string.general_her)
        )
    }

    private fun getChatCommentString(request: StringRequest): String {
        // A null name falls back to getCommentString. Otherwise the name fills
        // chat_comments_comment_from for admirers or chat_comments_comment_to for the viewer.
        return if (request.name == null) {
            getCommentString(request)
        } else if (request.isAdmirer) {
            request.context.getString(R.string.chat_comments_comment_from, request.name)
        } else {
            request.context.getString(R.string.chat_comments_comment_to, request.name)
        }
    }

    //==============================================================================================
    // MODAL
    //==============================================================================================

    fun getModalString(request: StringRequest, firstName: String): String {
        // Uses the same classification order as the other dispatchers, but gender is never read on
        // this path; firstName is passed through to the resource. Example: a comment of type
        // "deliver" with isAdmirer=true gives comment_message_from formatted with the note label
        // and firstName.
        return if (request.comment?.type == "deliver") getModalNoteString(
            request,
            firstName
        ) else if (!request.comment?.comment.isNullOrEmpty()) {
            getModalCommentString(request, firstName)
        } else if (request.comment != null) {
            if (request.comment?.mediaType == "photo") getModalPhotoString(
                request,
                firstName
            ) else getModalPromptString(request, firstName)
        } else {
            ""
        }
    }

    private fun getModalNoteString(request: StringRequest, firstName: String): String {
        // Both roles share the note label as the first format argument and differ only in
        // comment_message_from versus comment_message_to.
        return if (request.isAdmirer) request.context.getString(
            R.string.comment_message_from,
            request.context.getString(R.string.note),
            firstName
        ) else request.context.getString(
            R.string.comment_message_to,
            request.context.getString(R.string.note),
            firstName
        )
    }

    private fun getModalCommentString(request: StringRequest, firstName: String): String {
        // Matches getModalNoteString, but with the comment_comment label in place of the note
        // label.
        return if (request.isAdmirer) request.context.getString(
            R.string.comment_message_from,
            request.context.getString(R.string.comment_comment),
            firstName
        ) else request.context.getString(
            R.string.comment_message_to,
            request.context.getString(R.string.comment_comment),
            firstName
        )
    }

    private fun getModalPhotoString(request: StringRequest, firstName: String): String {
        // For the viewer, firstName is ignored and the capitalized general_you fills the same
        // comment_name_liked_photo slot.
        return if (request.isAdmirer) request.context.getString(R.string.comment_name_liked_photo, firstName)
        else request.context.getString(
            R.string.comment_name_liked_photo,
            request.context.getString(R.string.general_you).capitalized()
        )
    }

    private fun getModalPromptString(request: StringRequest, firstName: String): String {
        // Applies the same viewer substitution as getModalPhotoString, using
        // comment_name_liked_this.
        return if (request.isAdmirer) request.context.getString(R.string.comment_name_liked_this, firstName)
        else request.context.getString(
            R.string.comment_name_liked_this,
            request.context.getString(R.string.general_you).capitalized()
        )
    }
}
