/*
 * Contract with two entry points that both take the user, chat and FAQ flags, optional FAQ article
 * ids, a tag and a FragmentManager. showBeaconHelp also takes premium status and a Context. Both
 * default the identifier and the error code and message to null, and isLoggedIn to true.
 */
package com.prilaren.helper.mutualcommonandnetworking.interactors

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser

interface MelviNiaInteractor {
    fun getEmail(showChat: Boolean, showFAQ: Boolean, customFAQArticleIds: List<String>?, dateEasyIdentifier: String? = null, tag: String, fragmentManager: FragmentManager, user: SimpleUser, errorCode: String? = null, errorMessage: String? = null, isLoggedIn: Boolean = true)
    fun showBeaconHelp(isPremium: Boolean, user: SimpleUser, context: Context, showFAQ: Boolean, tag: String, dateEasyIdentifier: String? = null, showChat: Boolean, customFAQArticleIds: List<String>?, fragmentManager: FragmentManager, errorCode: String? = null, errorMessage: String? = null, isLoggedIn: Boolean = true)
}
