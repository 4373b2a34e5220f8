/*
 * Shows the mutual-dates-moved screen in Compose and handles its one outbound action: opening the
 * mutual dates link, with a support dialog if that fails. onCreate injects dependencies, then
 * setup starts the premium lookup, reads the stored user id, requests the user and obtains the
 * view model, all before content is set. Error dialogs are built by getSupportModal and handed to
 * the view model through addDialog rather than shown directly. The user field is filled by a
 * callback, so any code reading it must first check whether it is initialized.
 */
package com.prilaren.datesMoved

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.di.Injection
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import javax.inject.Inject

class MutualDatesMovedActivity: FragmentActivity() {
    @Inject
    lateinit var pref: SharedPreferences
    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler
    private lateinit var vm: MutualDatesMovedViewModel

    @Inject
    lateinit var premiumHandler: PremiumHandler
    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor
    lateinit var user: SimpleUser
    var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because setup, called next, reads the injected pref, premiumHandler
        // and simpleUserHandler fields.
        Injection.inject(this)
        super.onCreate(savedInstanceState)
        setup()
        setContent {
            Preview()
        }
    }

    private fun setup() {
        premiumHandler.getPremium()
        // A missing key, or a null stored value, yields an empty id.
        userId = pref.getString("user__id", "") ?: ""
        // user is set only when this callback runs; getSupportModal falls back if it has not run
        // yet.
        simpleUserHandler.getUser(userId, {user = it})
        // vm must exist before any error dialog is queued through showCantOpenLinkError.
        vm = ViewModelProvider(this).get(MutualDatesMovedViewModel::class.java)
    }

    override fun onStop() {
        super.onStop()
        premiumHandler.onStop()
    }

    @Preview
    @Composable
    fun DefaultPreview(){
        AppPreview {
            Surface(Modifier.fillMaxSize()) {
                Preview()
            }
        }
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(Modifier.fillMaxSize(), color = AppTheme.colors.background) {
                PreviewContent(this@MutualDatesMovedActivity)
            }
        }
    }

    fun goToMutualDates(){
        val intentOpened = openUrl(this, "https://dates.example/V6DK", null)
        // openUrl reports false when the link could not be opened, which switches to the support
        // dialog.
        if (!intentOpened) showCantOpenLinkError()
    }

    private fun showCantOpenLinkError() {
        // Nothing extra happens when the error dialog is dismissed.
        val dismissCallback = {}
        val supportModal = getSupportModal(R.string.error_cant_open_url,
            dismissCallback, null, "can't open link")
        vm.addDialog(supportModal)
    }

    fun getSupportModal(messageId: Int, dismissCallback: () -> Unit,
                        errorCode: String?, errorMessage: String?
    ): AlertDialog {
        // isPremium is read at the moment the modal is built, so it reflects whatever
        // premiumHandler holds then.
        val supportRequest = SupportRequest(messageId = messageId, context = this,
            dismissCallback = dismissCallback, melviNiaHandler = melviNiaHandler,
            // falls back to an empty user while the real one is still loading
            user = this::user.isInitialized.run {
                if (this) user else getEmptySimpleUser() },
            customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
            fragManager = supportFragmentManager,
            isPremium = premiumHandler.isPremium(),
            errorCode = errorCode,
            errorMessage = errorMessage
        )
        return getSupportDialog(supportRequest)
    }
}
