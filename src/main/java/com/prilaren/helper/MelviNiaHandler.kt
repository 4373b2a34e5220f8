/*
 * Opens a help beacon for a user, first asking for an email when none is usable. showBeaconHelp
 * chooses between the two paths. getEmail builds a dialog that carries the same beacon settings
 * and shows it on the given FragmentManager.
 */
package com.prilaren.helper

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.getEmail.GetEmailDialogFragment
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.showBeacon

class MelviNiaHandler : MelviNiaInteractor {
    override fun showBeaconHelp(
        isPremium: Boolean,
        user: SimpleUser,
        context: Context,
        showFAQ: Boolean,
        tag: String,
        dateEasyIdentifier: String?,
        showChat: Boolean,
        customFAQArticleIds: List<String>?,
        fragmentManager: FragmentManager,
        errorCode: String?,
        errorMessage: String?,
        isLoggedIn: Boolean
    ) {
        // A null or empty email counts as missing, and so does one equal to a fixed placeholder
        // address. On that path isPremium and context are not forwarded.
        if (user.email.isNullOrEmpty() || user.email == "placeholder@app.example") {
            getEmail(
                showChat = showChat,
                showFAQ = showFAQ,
                customFAQArticleIds = customFAQArticleIds,
                dateEasyIdentifier = dateEasyIdentifier,
                tag = tag,
                fragmentManager = fragmentManager, user = user, isLoggedIn = isLoggedIn,
                errorCode = errorCode, errorMessage = errorMessage
            )
        }
        else {
            // showBeacon takes its arguments by position, with tag placed after showChat.
            showBeacon(isPremium, user, context, showFAQ, dateEasyIdentifier, showChat, tag, customFAQArticleIds, errorCode, errorMessage)
        }
    }

    override fun getEmail(
        showChat: Boolean,
        showFAQ: Boolean,
        customFAQArticleIds: List<String>?,
        dateEasyIdentifier: String?,
        tag: String,
        fragmentManager: FragmentManager,
        user: SimpleUser,
        errorCode: String?,
        errorMessage: String?,
        isLoggedIn: Boolean
    ) {
        val emailDialogFragment = GetEmailDialogFragment.newInstance().apply {
            this.showChat = showChat
            this.showFAQ = showFAQ
            this.user = user
            this.isLoggedIn = isLoggedIn
            this.customFAQArticleIds = customFAQArticleIds
            this.tagString = tag
            // Assigns the identifier only when it is non-null, so otherwise the dialog keeps its
            // own default value.
            dateEasyIdentifier?.let { this.purchasedExperienceEasyIdentifier = dateEasyIdentifier }
            this.errorCode = errorCode
            this.errorMessage = errorMessage
        }
        // Shows the dialog under the tag "get_email".
        emailDialogFragment.show(fragmentManager, "get_email")
    }
}
