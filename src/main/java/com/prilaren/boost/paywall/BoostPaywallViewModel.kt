/*
 * Chooses which paywall variant to show. It loads the current user's photos and prompts in
 * parallel on the IO scheduler, merges any successful results into a local User snapshot and
 * checks the counts against the boost thresholds. The chosen BoostScreen is published through a
 * read-only StateFlow, which holds PAYWALL_NOT_READY until a result arrives. Injection.inject in
 * init must run before the preference read and the load, because both use injected fields.
 */
package com.prilaren.boost.paywall

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import com.prilaren.api.repos.PromptRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.BoostScreen
import com.prilaren.dataobjects.Prompt
import com.prilaren.di.Injection
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.runOnUiThreadUtil

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BoostPaywallViewModel : ViewModel() {

    /**
     * These lateinit fields are filled only by Injection.inject; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var promptRepo: PromptRepository
    @Inject lateinit var res: ResourceProvider
    @Inject lateinit var userRepo: UserRepository

    var userId = ""

    private var user: User

    init {
        Injection.inject(this)

        // A missing or null "user__id" value becomes an empty string, and that string is still
        // passed to both repository calls.
        userId = pref.getString("user__id", "") ?: ""

        getPhotosAndPrompts()

        user = User()
    }

    fun getPhotosAndPrompts() {
        val photosTask = Observable.fromCallable { userRepo.getPhotosById(userId) }
            .subscribeOn(AppSchedulers.IO)
        val promptsTask = Observable.fromCallable { promptRepo.getUserPrompts(userId) }
            .subscribeOn(AppSchedulers.IO)

        // zip emits once, after both callables finish, so the check below always sees the photo
        // and prompt results together.
        Observable.zip(photosTask, promptsTask,
            { photosResponse, promptsResponse ->
                if (photosResponse is Response.Success) {
                    user = user.copy(photos = photosResponse.data)
                }

                if (promptsResponse is Response.Success) {
                    user = user.copy(prompts = promptsResponse.data)
                }

                // Boosting needs at least 5 photos and 3 prompts
                val meetsRequirements = user.photos.size >= 5 && user.prompts.size >= 3

                // The zip combiner runs on the thread that emitted last, an IO thread, so the
                // state write is moved to the UI thread.
                runOnUiThreadUtil {
                    val currentScreen = if (meetsRequirements) {
                        BoostScreen.PAYWALL
                    } else {
                        BoostScreen.PAYWALL_NOT_READY
                    }

                    updateState(
                        _boostPaywallState.value.copy(
                            currentScreen = currentScreen
                        )
                    )

                }
            }
            ).observeOn(AppSchedulers.UI)
            .subscribe()
    }

    data class BoostPaywallState(
        val currentScreen: BoostScreen = BoostScreen.PAYWALL_NOT_READY
    )
    private val _boostPaywallState = MutableStateFlow(BoostPaywallState())
    val boostPaywallState = _boostPaywallState.asStateFlow()

    private fun updateState(state: BoostPaywallState) {
        _boostPaywallState.value = state
    }

    /**
     * Holds only the fields the requirement check reads. copy replaces one list and keeps the
     * other.
     */
    data class User(
        val photos: List<Photo> = emptyList(),
        val prompts: List<Prompt> = emptyList()
    )

}
