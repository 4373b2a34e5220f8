/*
 * Bundles what a support flow needs: message text, user, FAQ article ids, error details, the
 * Android context and fragment manager, an interactor and a dismissal callback.
 */
package com.prilaren.helper.mutualcommonandnetworking.dataModels

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor

/**
 * Only title and message are var, so they can be changed after construction; isLoggedIn defaults
 * to true.
 */
data class SupportRequest(
    var title: String? = null,
    var message: String? = null,
    val messageId: Int?,
    val context: Context,
    val dismissCallback: () -> Unit,
    val melviNiaHandler: MelviNiaInteractor,
    val user: SimpleUser,
    val customFAQArticleIds: List<String>?,
    val fragManager: FragmentManager,
    val isPremium: Boolean,
    val errorCode: String?,
    val isLoggedIn: Boolean = true,
    val errorMessage: String?,
)
