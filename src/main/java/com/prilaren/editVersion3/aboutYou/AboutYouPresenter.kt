/*
 * Runs the screen where a user picks and orders up to three answered prompts. It keeps an
 * immutable State, plus a User copy that holds the same answers as Prompt models. At start it
 * loads the prompt catalogue and the user's answers off the UI thread, then applies both on the UI
 * scheduler. Each edit, whether update, add, reorder or deactivate, rewrites both answer lists. It
 * then refilters the catalogue against the unfiltered copy and recomputes the count, forward
 * button and description. Reorders and deactivations also send patch requests on IO; deactivation
 * failures raise a retry dialog through State.
 */
package com.prilaren.editVersion3.aboutYou

import android.content.SharedPreferences
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.C
import com.prilaren.R
import com.prilaren.dataobjects.PatchPromptBody
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.models.Prompt
import com.prilaren.user.PromptRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import java.util.Collections
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class AboutYouPresenter @Inject constructor(
    private val view: View,
    @Named("user__id") val userId: String,
    private val userRepo: UserRepository,
    private val promptRepo: PromptRepository,
    private val res: ResourceProvider,
    private val pref: SharedPreferences
) {
    /**
     * Each assignment reaches the view only while started. Methods that copy state several times
     * in a row push several updates. Assignments made while stopped are not lost, because onStart
     * pushes the latest value.
     */
    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    /**
     * Mirrors state.answeredPrompts as Prompt models in the same order. Every edit rebuilds it
     * through getUserPromptList, and onPromptMoved relies on both lists having the same size.
     */
    private var user = User()
    /**
     * Set only by setUser on a successful response. A failed fetch leaves the previous value.
     */
    private var repoUser: com.prilaren.dataobjects.User? = null
    /**
     * Decides in finishOrContinue between the onboarding back and continue calls and a plain
     * finish.
     */
    var isNewUser = false
    /**
     * Gates view updates and finishOrContinue. It is true between onStart and onStop.
     */
    var started = false

    private var originalFullPromptList = listOf<Prompt>()
    /**
     * The unfiltered catalogue as view items. removeAnsweredPromptsFromFullList restarts from it
     * on every call, so a prompt removed from the answers shows up in the catalogue again.
     */
    private var originalFullPromptListParsed = listOf<AboutYouItem>()

    /**
     * The prompt list must load before the user's prompts. makeAboutMeRequest copies question and
     * suggestion texts from state.fullPromptList, and the answered-prompt filter rebuilds from
     * originalFullPromptListParsed, so both are empty if the order is swapped. The requests run on
     * the IO scheduler and their results are applied on the UI scheduler, in that same order.
     */
    init {
        // The repository calls block, so the callable must stay on IO. UI changes are posted with
        // scheduleDirect rather than through observeOn. The Single's own result is ignored.
        Single.fromCallable {
            makeListRequest(false)
            val userResponse = userRepo.getUserV2(userId)
            AppSchedulers.UI.scheduleDirect { setUser(userResponse) }
            makeAboutMeRequest(false)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()

    }

    private fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    /**
     * The visibility check skips a redundant state copy and view update when the loader is already
     * gone.
     */
    fun hideLoader() {
        if (state.loaderVisibility == android.view.View.VISIBLE) {
            state = state.copy(loaderVisibility = android.view.View.GONE)
        }
    }

    /**
     * Delivers the state built while stopped, such as results that arrived before the view was
     * ready.
     */
    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    /**
     * Fetches on the calling thread and applies the result on UI. A failure always hides the
     * loader. A success hides it only when shouldHideLoader is set, and init passes false.
     */
    private fun makeListRequest(shouldHideLoader: Boolean) {
        val response = promptRepo.getPromptList()
        AppSchedulers.UI.scheduleDirect {
            when (response) {
                is Response.Success -> {
                    val prompts = response.data
                    originalFullPromptList = prompts
                    state = state.copy(fullPromptList = view.getList(prompts))
                    // Captured right after mapping and before any filtering, so it stays the full
                    // catalogue.
                    originalFullPromptListParsed = state.fullPromptList
                    if (shouldHideLoader) {
                        hideLoader()
                    }
                }
                else -> {
                    hideLoader()
                }
            }
        }
    }

    /**
     * Fetches the user's answers on the calling thread, then on UI fills in their texts, filters
     * the catalogue and updates the answered list, description and count.
     */
    private fun makeAboutMeRequest(shouldHideLoader: Boolean) {
        val response = promptRepo.getUserPrompts(userId)
        AppSchedulers.UI.scheduleDirect {
            when (response) {
                is Response.Success -> {
                    val prompts = response.data
                    user = user.copy(prompts = prompts)

                    // Fill the user's prompts with the question and suggestion texts of the full list
                    user.prompts.forEach { prompt ->
                        val list = user.prompts.toArrayList()
                        // Each pass copies the current user.prompts, so fills from earlier passes
                        // are kept. forEach walks the list captured before the loop.
                        val pos = list.indexOf(prompt)
                        // Answers link to the catalogue by promptId, which matches a catalogue
                        // item's prompt.id. For example, an answer with promptId 7 takes the
                        // question and suggestion texts of catalogue item 7. Answers with no match
                        // keep their own fields.
                        val match = state.fullPromptList.find { it.prompt.id == prompt.promptId }
                        match?.let {
                            list[pos] = prompt.copy(
                                question = it.prompt.question,
                                questionKey = it.prompt.questionKey,
                                suggestionComment = it.prompt.suggestionComment,
                                suggestionCommentKey = it.prompt.suggestionCommentKey,
                                suggestionText = it.prompt.suggestionText,
                                suggestionTextKey = it.prompt.suggestionTextKey
                            )
                            user = user.copy(prompts = list)
                        }
                    }

                    // Must run after user.prompts is filled, since the filter reads the promptIds
                    // from it.
                    removeAnsweredPromptsFromFullList()
                    state = state.copy(answeredPrompts = view.getList(user.prompts))

                    // Both read state.answeredPrompts, so they follow the update above.
                    setDescription()
                    setPromptCount()
                    if (shouldHideLoader) {
                        hideLoader()
                    }
                }
                else -> {
                    hideLoader()
                }
            }
        }
    }

    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        when (userResponse) {
            is Response.Success -> {
                repoUser = userResponse.data
            }
            else -> {}
        }
    }

    /**
     * Does nothing while stopped. For a new user, back calls onBack. Going forward first sets the
     * about_you_set flag with SharedPreferences.apply, which writes asynchronously, and then calls
     * onContinue. Other users get finish with the back flag.
     */
    fun finishOrContinue(isBackPressed: Boolean) {
        if (started) {
            if (isNewUser) {
                if (isBackPressed) {
                    view.onBack()
                } else {
                    pref.edit()!!.apply {
                        putBoolean("about_you_set", true)
                        apply()
                    }
                    view.onContinue()
                    Timber.i("New User Flow: About You continued to next screen")
                }
            } else {
                view.finish(isBackPressed)
            }
        }
    }

    /**
     * Uses a three-step match. First, an answer to the same catalogue question is replaced in
     * place. Otherwise the answer whose id equals originalId is replaced at its position.
     * Otherwise the item is appended. For example, with answers [X(promptId 4), Y(promptId 9, id
     * "12")], an item with promptId 5 and originalId "12" replaces Y at index 1. The count,
     * catalogue filter and description are recomputed afterwards.
     */
    fun onUpdatePrompt(prompt: AboutYouItem, originalId: String) {
        val oldItem = state.answeredPrompts.find { it.prompt.promptId == prompt.prompt.promptId }

        oldItem?.let {
            val updateIndex = state.answeredPrompts.indexOf(it)
            val list = state.answeredPrompts.toArrayList()
            list[updateIndex] = prompt
            state = state.copy(
                answeredPrompts = list
            )
            user = user.copy(prompts = getUserPromptList(list))
        } ?: run {
            val itemToBeUpdated = state.answeredPrompts.find { it.prompt.id == originalId }
            itemToBeUpdated?.let {
                val itemList = state.answeredPrompts.toArrayList()
                val index = itemList.indexOf(it)
                itemList[index] = prompt

                state = state.copy(
                    answeredPrompts = itemList
                )

                user = user.copy(prompts = getUserPromptList(itemList))
            } ?: addPromptToAnsweredList(prompt)
        }

        setPromptCount()

        removeAnsweredPromptsFromFullList()
        setDescription()
    }

    /**
     * The text depends on the number of answers. None gives the intro text, and one or two give a
     * tip to add another. With three or more, at least three need a non-empty url for the finished
     * text. For example, three answers with two urls give the photo tip.
     */
    private fun setDescription() {
        val prompts = state.answeredPrompts
        if (prompts.isEmpty()) {
            state = state.copy(description = res.getString(R.string.about_you_desc))
        } else {
            if (prompts.size < 3) {
                state = state.copy(description = res.getString(R.string.prompt_tip_another_prompt))
            } else {
                val withPhotos = prompts.filter {
                    it.prompt.url.isNotNullOrEmpty()
                }
                state = if (withPhotos.size >= 3) {
                    state.copy(description = res.getString(R.string.prompt_finished_all_three))
                } else {
                    state.copy(description = res.getString(R.string.prompt_tip_photos))
                }
            }
        }
    }

    /**
     * Appends at the end without checking for duplicates.
     */
    private fun addPromptToAnsweredList(item: AboutYouItem) {
        val itemList = state.answeredPrompts.toArrayList()
        itemList.add(item)

        state = state.copy(
            answeredPrompts = itemList
        )

        user = user.copy(prompts = getUserPromptList(itemList))
    }

    /**
     * Keeps item order, so position i in both lists refers to the same answer.
     */
    private fun getUserPromptList(itemList: List<AboutYouItem>): List<Prompt> {
        val promptList = mutableListOf<Prompt>()
        itemList.forEach {
            promptList.add(it.prompt)
        }
        return promptList.toList()
    }

    /**
     * Removes the first catalogue item whose prompt.id equals each answer's promptId. For example,
     * catalogue ids [1,2,3] with answered promptIds [2] leave [1,3]. Each removal assigns state,
     * which can send one view update per answer.
     */
    private fun removeAnsweredPromptsFromFullList() {

        state = state.copy(fullPromptList = originalFullPromptListParsed)

        user.prompts.forEach { prompt ->
            val duplicate = state.fullPromptList.find { it.prompt.id == prompt.promptId }
            duplicate?.let {
                val aboutMePrompts = state.fullPromptList.toArrayList()
                aboutMePrompts.remove(duplicate)
                state = state.copy(
                    fullPromptList = aboutMePrompts
                )
            }
        }
    }

    private fun setPromptCount() {
        // Uses the default locale. For example, two answers give "2/3".
        val count = String.format("%d/3", state.answeredPrompts.size)

        state = state.copy(
            promptCount = count
        )

        // Zero answers disable the forward button, and one to three enable it. Four or more match
        // no branch, so the previous value stays.
        when (state.answeredPrompts.size) {
            0 -> {
                state = state.copy(
                    forwardButtonIsEnabled = false
                )
            }
            1, 2, 3 -> {
                state = state.copy(
                    forwardButtonIsEnabled = true
                )
            }
        }

        // Pushed directly as well as through state, so the button changes even while stopped.
        view.setForwardButtonEnabledStatus(state.forwardButtonIsEnabled)
    }

    /**
     * Returns false for -1 or a source beyond the last answer. A target past the end is clamped to
     * the last index. The item moves by adjacent swaps. For example, 0 to 2 swaps (0,1) then
     * (1,2), and 3 to 1 swaps (3,2) then (2,1). Equal positions swap nothing. The bounds come from
     * user.prompts while the swaps act on state.answeredPrompts.
     */
    fun onPromptMoved(fromPosition: Int, toPosition: Int): Boolean {

        var start = fromPosition
        var end = toPosition

        if (start == -1) {
            return false
        }
        if (fromPosition > user.prompts.size - 1) {
            return false
        }

        if (toPosition > user.prompts.size - 1) {
            end = user.prompts.size - 1
        }

        val list = state.answeredPrompts.toMutableList()

        if (start < end) {
            while (start < end) {
                if (start == user.prompts.size) {
                    Collections.swap(list, start, start - 1)
                } else {
                    Collections.swap(list, start, start + 1)
                }
                start++
            }
        } else {
            val last = end + 1
            while (start >= last) {
                Collections.swap(list, start, start - 1)
                start = start - 1
            }
        }

        state = state.copy(
            answeredPrompts = list
        )

        updatePromptOrdering()

        // Only the moved item's new order goes to the server. Items it shifted are renumbered only
        // locally by updatePromptOrdering.
        val order =
            user.prompts.find { it.id == state.answeredPrompts[end].prompt.id }?.order
        val prompt = user.prompts.find { it.id == state.answeredPrompts[end].prompt.id }

        if (order != null && prompt != null) {
            Single.fromCallable {
                val body = PatchPromptBody(true, order)
                // A non-numeric id throws inside the callable and reaches the error consumer,
                // which logs it. The response itself is discarded, and the method returns true
                // whatever the request's outcome.
                val response = promptRepo.patchPrompt(body, userId, Integer.parseInt(prompt.id))
                return@fromCallable response
            }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ }, {
                    Timber.e(it)
                })
        }

        return true
    }

    /**
     * Writes each answer's list position into the order of the Prompt with the same id in
     * user.prompts, changing those objects in place.
     */
    private fun updatePromptOrdering() {
        state.answeredPrompts.forEachIndexed { index, _ ->
            val prompt = user.prompts.find { it.id == state.answeredPrompts[index].prompt.id }
            prompt?.order = index
        }
    }

    /**
     * Shows the loader and then sends an inactive patch with order 0. Every outcome hides the
     * loader. A failed response shows its code and message in a retry dialog. A thrown error uses
     * code 300 and the throwable's message, or an empty string if it has none.
     */
    fun markPromptNotActive(prompt: Prompt) {
        showLoader()
        val body = PatchPromptBody(false, 0)
        // make network call
        Single.fromCallable {
            return@fromCallable promptRepo.deactivatePrompt(
                body, userId, Integer.parseInt(prompt.id)
            )
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        // The cache entry and the answered item are removed only after the server
                        // confirms. Items are matched by Prompt equality. The full list is then
                        // refiltered so the prompt can be picked again, and the count, forward
                        // button and description follow the shorter list.
                        Analytics.track("bio_deleted")
                        promptRepo.removePromptFromCache(prompt, userId)
                        val listRemove = state.answeredPrompts.toArrayList()
                        listRemove.find { it.prompt == prompt }?.let { promptToRemove ->
                            listRemove.remove(promptToRemove)
                            state = state.copy(
                                answeredPrompts = listRemove.toList()
                            )
                            user = user.copy(prompts = getUserPromptList(listRemove))
                        }
                        removeAnsweredPromptsFromFullList()
                        setPromptCount()
                        setDescription()
                        hideLoader()
                    }
                    else -> {
                        // show error
                        hideLoader()
                        val error = response as Response.Error<Any>
                        onPatchPromptFailed(
                            code = error.code,
                            error = error.message,
                            prompt = prompt
                        )
                    }
                }
            }, {
                hideLoader()
                onPatchPromptFailed(
                    code = 300,
                    error = it.message ?: "",
                    prompt = prompt
                )
                Timber.e(it)
            })
    }

    /**
     * Returns false only for the first answer. A prompt that is not among the answers gives true.
     */
    fun moveUpEnabled(prompt: Prompt): Boolean {
        val promptItem = state.answeredPrompts.find { it.prompt == prompt }
        promptItem?.let {
            return state.answeredPrompts.indexOf(promptItem) != 0
        } ?: return true
    }

    /**
     * Returns false with a single answer or for the last one. An unknown prompt gives true.
     */
    fun moveDownEnabled(prompt: Prompt): Boolean {
        if (state.answeredPrompts.size == 1) {
            return false
        }
        val promptItem = state.answeredPrompts.find { it.prompt == prompt }
        promptItem?.let {
            return state.answeredPrompts.indexOf(promptItem) != state.answeredPrompts.size - 1
        } ?: return true
    }

    /**
     * Returns the answer's index. An unknown prompt also gives 0, the same value as the first
     * position.
     */
    fun getCurrentPosition(prompt: Prompt): Int {
        val promptItem = state.answeredPrompts.find { it.prompt == prompt }
        promptItem?.let {
            return state.answeredPrompts.indexOf(promptItem)
        } ?: return 0
    }

    /**
     * The dialog lives in State, so it survives until dismissCallback clears it. Retry calls
     * markPromptNotActive again with the same prompt. The message reads, for example,
     * "...\n\nError: timeout \nCode: 300".
     */
    private fun onPatchPromptFailed(code: Int, error: String?, prompt: Prompt) {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.failed_to_patch_prompt) +
                        "\n\nError: " + error + " \nCode: " + code,
                positiveText = res.getString(R.string.actions_retry),
                positiveCallback = {
                    markPromptNotActive(prompt)
                },
                negativeText = res.getString(R.string.actions_cancel),
                dismissCallback = {
                    state = state.copy(dialog = null)
                }
            )
        )
    }

    /**
     * The loader starts visible, so the screen shows loading until a request result hides it.
     */
    data class State(
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val fullPromptList: List<AboutYouItem> = listOf(),
        val answeredPrompts: List<AboutYouItem> = listOf(),
        val forwardButtonIsEnabled: Boolean = false,
        val description: String = "",
        val promptCount: String = "",
        val aboutMeCharactersRemaining: Int = C.charCount.ABOUT_ME_MAX,
        val dialog: Dialog? = null
    )

    interface View {
        fun updateState(state: State)
        /**
         * Maps Prompt models to view items. Both the catalogue and the answered list are built
         * through it.
         */
        fun getList(list: List<Prompt>): List<AboutYouItem>
        fun setForwardButtonEnabledStatus(forwardButtonIsEnabled: Boolean)
        fun finish(isBackPressed: Boolean)
        fun onBack()
        fun onContinue()
    }

    data class User(
        val prompts: List<Prompt> = listOf()
    )
}
