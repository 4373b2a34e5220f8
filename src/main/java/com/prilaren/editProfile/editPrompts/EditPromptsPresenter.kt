/*
 * Loads a user's answered profile prompts and the catalogue of available prompts, then keeps both
 * lists in step as the user edits, reorders or deletes answers. A preference-driven flag picks
 * between a category-keyed catalogue and a flat legacy list, and each path has its own request,
 * reset copy and filtering method. Every change goes through copies of the immutable State, whose
 * setter pushes it to the View while started. User prompts in server form are kept beside the
 * parsed answered list and rebuilt from it after each edit. Reorders and deletions are sent to the
 * repository on the IO scheduler.
 */
package com.prilaren.editProfile.editPrompts

import android.content.SharedPreferences
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.C
import com.prilaren.R
import com.prilaren.api.repos.PromptRepository
import com.prilaren.dataobjects.PatchPromptBody
import com.prilaren.dataobjects.Prompt
import com.prilaren.helper.abTests.getNewPromptsAvailable
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import io.reactivex.rxjava3.core.Single
import java.util.Collections
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Holds all screen logic; the View only renders State and converts raw Prompt data into
 * AboutYouItem rows.
 */
class EditPromptsPresenter @Inject constructor(private val view: View, @Named("user__id") val userId: String, private val promptRepo: PromptRepository, private val res: ResourceProvider, val pref: SharedPreferences) {

    /**
     * Server-form copy of the answered prompts; order patches and catalogue filtering read it, so
     * every change to answeredPrompts also rebuilds it.
     */
    data class User(val prompts: List<Prompt> = emptyList<Prompt>())

    data class State(
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val fullPromptList: List<AboutYouItem> = emptyList(),
        val fullPromptMap: Map<String, List<AboutYouItem>> = hashMapOf(),
        val answeredPrompts: List<AboutYouItem> = emptyList(),
        val forwardButtonIsEnabled: Boolean = false,
        val description: String = "",
        val promptCount: String = "",
        val aboutMeCharactersRemaining: Int = C.charCount.ABOUT_ME_MAX,
        val dialog: Dialog? = null
    )

    /**
     * Each assignment replaces the whole State, so callers always copy the current state and
     * change only the fields they need.
     */
    var state: State = State()
        set(value) {
            field = value
            /**
             * While stopped the new value is only stored; onStart later pushes the latest state,
             * so nothing set in between is lost.
             */
            if (started) {
                view.updateState(value)
            }
        }

    /**
     * Unfiltered catalogues, raw and parsed, kept so that filtering can restart from the full list
     * after answers change or are deleted.
     */
    private var originalFullPromptList: Map<String, List<Prompt>> = hashMapOf()
    private var originalFullPromptListParsed: Map<String, List<AboutYouItem>> = hashMapOf()
    private var originalFullPromptListLegacy: List<Prompt> = emptyList()
    private var originalFullPromptListParsedLegacy: List<AboutYouItem> = emptyList()

    private var user: User = User()

    /**
     * Toggled by onStart and onStop; it gates both state delivery and finishOrContinue.
     */
    var started: Boolean = false
    var isNewUser = false

    interface View {
        fun setForwardButtonEnabledStatus(forwardButtonIsEnabled: Boolean)
        fun updateState(state: State)
        /**
         * The presenter relies on these two conversions to turn repository data into displayable
         * rows; it does no parsing itself.
         */
        fun getAnsweredPromptList(list: List<Prompt>): List<AboutYouItem>
        fun getFullPromptList(map: Map<String, List<Prompt>>): Map<String, List<AboutYouItem>>
        fun finish(isBackPressed: Boolean)
        fun onContinue(promptCount: Int)
        fun onBack()
    }

    /**
     * The repository calls block inside the callable, so they run on the IO scheduler, and the
     * subscription result is ignored.
     */
    init {
        Single.fromCallable {
            if (getNewPromptsAvailable(pref)) {
                // The catalogue must load first, because the about-me request copies question text
                // and keys from it and filters it.
                makeListRequest(false)
                makeAboutMeRequest(false)
            } else {
                makeListRequestLegacy(false)
            }
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * Pushes the state once so the View shows anything assigned while it was stopped.
     */
    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    /**
     * The check skips a redundant state copy and View update when the loader is already hidden.
     */
    fun hideLoader() {
        if (state.loaderVisibility == android.view.View.VISIBLE) {
            state = state.copy(loaderVisibility = android.view.View.GONE)
        }
    }

    private fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    /**
     * Legacy flat-catalogue path; whether it succeeds or fails, it then loads the user's own
     * prompts.
     */
    private fun makeListRequestLegacy(shouldHideLoader: Boolean) {
        val response = promptRepo.getPromptListLegacy()
        AppSchedulers.UI.scheduleDirect {
            if (response is Response.Success) {
                val data = response.data
                originalFullPromptListLegacy = data
                val parsedList = view.getAnsweredPromptList(data)
                state = state.copy(fullPromptList = parsedList)
                originalFullPromptListParsedLegacy = parsedList

                if (shouldHideLoader)
                    hideLoader()
            } else {
                // A failed request hides the loader even though shouldHideLoader is false, so an error
                // never leaves it spinning.
                hideLoader()
            }
        }

        makeAboutMeRequestLegacy(false)
    }

    /**
     * Catalogue path for the category map; unlike the legacy path it does not chain the user
     * request, since init calls that next.
     */
    private fun makeListRequest(shouldHideLoader: Boolean) {
        val response = promptRepo.getPromptList()
        AppSchedulers.UI.scheduleDirect {
            if (response is Response.Success) {
                val data = response.data
                originalFullPromptList = data
                val parsedList = view.getFullPromptList(data)
                state = state.copy(fullPromptMap = parsedList)
                originalFullPromptListParsed = parsedList

                if (shouldHideLoader)
                    hideLoader()
            } else {
                hideLoader()
            }
        }
    }

    private fun makeAboutMeRequestLegacy(shouldHideLoader: Boolean) {
        // Enriches each answered prompt with the catalogue entry whose id equals its promptId,
        // then derives the answered rows, description and count.
        val response = promptRepo.getUserPrompts(userId)
        AppSchedulers.UI.scheduleDirect {
            if (response is Response.Success) {
                val data = response.data
                user = user.copy(prompts = data)

                Timber.i("newPromptsAvailableBug user.prompts ${user.prompts}")
                for (prompt in user.prompts) {
                    // The list is rebuilt from user.prompts on every pass, and user is reassigned
                    // after each replacement, so earlier enrichments are kept.
                    val mutableList = user.prompts.toArrayList()
                    val index = mutableList.indexOf(prompt)

                    // Answers whose promptId is not in the catalogue stay as the server sent them.
                    val fullPrompt = state.fullPromptList.find { it.prompt.id == prompt.promptId }
                    if (fullPrompt != null) {
                        val question = fullPrompt.prompt.question
                        val suggestionText = fullPrompt.prompt.suggestionText
                        val suggestionComment = fullPrompt.prompt.suggestionComment
                        val suggestionCommentKey = fullPrompt.prompt.suggestionCommentKey
                        val suggestionTextKey = fullPrompt.prompt.suggestionTextKey
                        val questionKey = fullPrompt.prompt.questionKey

                        mutableList[index] = prompt.copy(
                            question = question,
                            suggestionComment = suggestionComment,
                            suggestionText = suggestionText,
                            suggestionCommentKey = suggestionCommentKey,
                            suggestionTextKey = suggestionTextKey,
                            questionKey = questionKey
                        )
                        user = user.copy(prompts = mutableList)
                    }
                }

                // Must run after user.prompts is set, because filtering removes exactly the catalogue
                // entries these prompts point to.
                removeAnsweredPromptsFromFullList()
                state = state.copy(answeredPrompts = view.getAnsweredPromptList(user.prompts))
                setDescription()
                setPromptCount()

                if (shouldHideLoader)
                    hideLoader()
            } else {
                hideLoader()
            }
        }
    }

    private fun makeAboutMeRequest(shouldHideLoader: Boolean) {
        val response = promptRepo.getUserPrompts(userId)
        AppSchedulers.UI.scheduleDirect {
            if (response is Response.Success) {
                val data = response.data
                // Same enrichment as the legacy path, but it searches every category and also copies
                // categoryKey, which later filtering of the map needs.
                user = user.copy(prompts = data)

                for (prompt in user.prompts) {
                    val mutableList = user.prompts.toArrayList()
                    val index = mutableList.indexOf(prompt)

                    // A match in any category replaces the entry, so if two categories hold the same
                    // id, the last one iterated wins.
                    for (prompts in state.fullPromptMap) {
                        val fullPrompt = prompts.value.find { it.prompt.id == prompt.promptId }
                        if (fullPrompt != null) {
                            val question = fullPrompt.prompt.question
                            val suggestionText = fullPrompt.prompt.suggestionText
                            val category = fullPrompt.prompt.categoryKey
                            val suggestionComment = fullPrompt.prompt.suggestionComment
                            val suggestionCommentKey = fullPrompt.prompt.suggestionCommentKey
                            val suggestionTextKey = fullPrompt.prompt.suggestionTextKey
                            val questionKey = fullPrompt.prompt.questionKey

                            mutableList[index] = prompt.copy(
                                question = question,
                                suggestionComment = suggestionComment,
                                suggestionText = suggestionText,
                                suggestionCommentKey = suggestionCommentKey,
                                suggestionTextKey = suggestionTextKey,
                                questionKey = questionKey,
                                categoryKey = category
                            )
                            user = user.copy(prompts = mutableList)
                        }
                    }
                }

                removeAnsweredPromptsFromFullList()
                state = state.copy(answeredPrompts = view.getAnsweredPromptList(user.prompts))
                setDescription()
                setPromptCount()

                if (shouldHideLoader)
                    hideLoader()
            } else {
                hideLoader()
            }
        }
    }

    /**
     * Does nothing while stopped. A new user continuing marks the step done in preferences before
     * moving on with the answer count; existing users just close.
     */
    fun finishOrContinue(isBackPressed: Boolean) {
        if (started) {
            if (isNewUser) {
                if (isBackPressed) {
                    view.onBack()
                } else {
                    val prefEditor = pref.edit()
                    // The flag is written before onContinue, so it is stored even if the next
                    // screen is never reached.
                    prefEditor.putBoolean("about_you_set", true)
                    prefEditor.apply()

                    view.onContinue(state.answeredPrompts.size)
                    Timber.i("New User Flow: About You continued to next screen")
                }
            } else {
                view.finish(isBackPressed)
            }
        }
    }

    /**
     * Matching follows three steps: same promptId means the answer to that question was edited in
     * place; an entry whose id equals originalId means a question was swapped for another at the
     * same position; otherwise the prompt is appended.
     */
    fun onUpdatePrompt(prompt: AboutYouItem, originalId: String) {
        val existingPrompt = state.answeredPrompts.find { it.prompt.promptId == prompt.prompt.promptId }
        if (existingPrompt != null) {
            val index = state.answeredPrompts.indexOf(existingPrompt)
            val mutableList = state.answeredPrompts.toArrayList()
            mutableList[index] = prompt

            state = state.copy(answeredPrompts = mutableList)
            // user.prompts is rebuilt from the rows, so both lists keep the same order and length.
            user = user.copy(prompts = getUserPromptList(mutableList))
        } else {
            val oldPrompt = state.answeredPrompts.find { it.prompt.id == originalId }
            if (oldPrompt != null) {
                val mutableList = state.answeredPrompts.toArrayList()
                val index = mutableList.indexOf(oldPrompt)
                mutableList[index] = prompt

                state = state.copy(answeredPrompts = mutableList)
                user = user.copy(prompts = getUserPromptList(mutableList))
            } else {
                addPromptToAnsweredList(prompt)
            }
        }

        // Count and button go first, then the catalogue is filtered against the new user.prompts,
        // then the description is picked.
        setPromptCount()
        removeAnsweredPromptsFromFullList()
        setDescription()
    }

    /**
     * Chooses the hint by progress: 0 answers gives about_you_desc, 1 or 2 gives
     * prompt_tip_another_prompt, and 3 or more gives prompt_finished_all_three only when at least
     * 3 answers have a non-empty url, otherwise prompt_tip_photos.
     */
    private fun setDescription() {
        val answeredPrompts = state.answeredPrompts
        when {
            answeredPrompts.isEmpty() -> state = state.copy(description = res.getString(R.string.about_you_desc))
            answeredPrompts.size < 3 -> state = state.copy(description = res.getString(R.string.prompt_tip_another_prompt))
            else -> {
                // Example: 4 answers of which 2 have a url gives photoCount 2, so the photos tip
                // is shown.
                val photoCount = answeredPrompts.count { it.prompt.url.isNotNullOrEmpty() }
                state = if (photoCount >= 3) {
                    state.copy(description = res.getString(R.string.prompt_finished_all_three))
                } else {
                    state.copy(description = res.getString(R.string.prompt_tip_photos))
                }
            }
        }
    }

    private fun addPromptToAnsweredList(prompt: AboutYouItem) {
        val mutableList = state.answeredPrompts.toArrayList()
        mutableList.add(prompt)
        state = state.copy(answeredPrompts = mutableList)
        user = user.copy(prompts = getUserPromptList(mutableList))
    }

    /**
     * Strips each row down to its Prompt, keeping order; an empty input gives an empty list.
     */
    private fun getUserPromptList(parsedPrompts: List<AboutYouItem>): List<Prompt> {
        val mutableList = mutableListOf<Prompt>()
        for (prompt in parsedPrompts) {
            mutableList.add(prompt.prompt)
        }
        return mutableList.toList()
    }

    /**
     * Re-reads the flag on each call, so it follows the same branch init chose only while the
     * preference is unchanged.
     */
    private fun removeAnsweredPromptsFromFullList() {
        if (getNewPromptsAvailable(pref)) {
            removeAnsweredPromptsFromFullListV2()
        } else {
            removeAnsweredPromptsFromFullListLegacy()
        }
    }

    private fun removeAnsweredPromptsFromFullListV2() {
        // Restarting from the unfiltered map lets a prompt that is no longer answered show up
        // again among the choices.
        state = state.copy(fullPromptMap = originalFullPromptListParsed) // reset

        for (prompt in user.prompts) {
            // Answers with a null or unknown categoryKey, or an id missing from that category,
            // leave the map untouched.
            val category: List<AboutYouItem>? = state.fullPromptMap[prompt.categoryKey]
            val fullPrompt = category?.find { it.prompt.id == prompt.promptId }
            if (fullPrompt != null && category != null) {
                val mutableList = category.toArrayList()
                mutableList.remove(fullPrompt)

                // Each removal copies the map and writes back only the changed category, so the
                // other category lists are shared unchanged.
                val mutableMap = state.fullPromptMap.toMutableMap()
                val categoryKey = prompt.categoryKey
                if (categoryKey != null) {
                    mutableMap[categoryKey] = mutableList
                    state = state.copy(fullPromptMap = mutableMap)
                }
            }
        }
    }

    private fun removeAnsweredPromptsFromFullListLegacy() {
        // Same reset-then-remove approach over the flat list; each answered promptId removes its
        // first matching entry.
        state = state.copy(fullPromptList = originalFullPromptListParsedLegacy) // reset

        for (prompt in user.prompts) {
            val fullPrompt = state.fullPromptList.find { it.prompt.id == prompt.promptId }
            if (fullPrompt != null) {
                val mutableList = state.fullPromptList.toArrayList()
                mutableList.remove(fullPrompt)

                state = state.copy(fullPromptList = mutableList)
            }
        }
    }

    /**
     * Formats the count against a goal of 3, so 2 answers gives "2/3". Zero answers disables the
     * forward button and 1 to 3 enable it; larger counts leave the flag as it was, though the View
     * is told its value either way.
     */
    private fun setPromptCount() {
        val promptCount = String.format("%d/3", state.answeredPrompts.size)
        state = state.copy(promptCount = promptCount)

        when (state.answeredPrompts.size) {
            0 -> state = state.copy(forwardButtonIsEnabled = false)
            1, 2, 3 -> state = state.copy(forwardButtonIsEnabled = true)
        }
        view.setForwardButtonEnabledStatus(state.forwardButtonIsEnabled)
    }

    /**
     * Returns false for an invalid source index and true after the move; a target past the end is
     * clamped to the last index.
     */
    fun onPromptMoved(fromPosition: Int, toPosition: Int): Boolean {
        var mFromPosition = fromPosition
        var mToPosition = toPosition

        if (mFromPosition == -1) {
            return false
        }

        if (mFromPosition > user.prompts.size - 1) {
            return false
        }

        // Example with 3 prompts: moving from 0 to 5 clamps the target to 2.
        if (mToPosition > user.prompts.size - 1) {
            mToPosition = user.prompts.size - 1
        }

        val answeredPrompts = state.answeredPrompts.toMutableList()
        // The item travels by adjacent swaps. Moving 0 to 2 swaps (0,1) then (1,2); moving 2 to 0
        // swaps (2,1) then (1,0).
        if (mFromPosition < mToPosition) {
            // moving down
            for (i in mFromPosition until mToPosition) {
                if (i == user.prompts.size) {
                    Collections.swap(answeredPrompts, i, i - 1)
                } else {
                    Collections.swap(answeredPrompts, i, i + 1)
                }
            }
        } else {
            // moving up
            for (i in mFromPosition downTo mToPosition + 1) {
                Collections.swap(answeredPrompts, i, i - 1)
            }
        }

        // The reordered list must be stored before updatePromptOrdering, which reads
        // state.answeredPrompts to number the prompts.
        state = state.copy(answeredPrompts = answeredPrompts)
        updatePromptOrdering()
        // Looks up the moved item in user.prompts by id; its order now equals mToPosition, and
        // only that prompt's order is sent to the server.
        val prompt = user.prompts.find { it.id == answeredPrompts[mToPosition].prompt.id }

        val order = prompt?.order
        if (prompt != null && order != null) {
            Single.fromCallable {
                val promptBody = PatchPromptBody(true, order)
                promptRepo.patchPrompt(promptBody, userId, prompt.id.toInt())
            }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    // success
                }, {
                    // A failed order patch is only logged; the local order stays as moved.
                    Timber.e(it)
                })
        }
        return true
    }

    /**
     * Sets order on the Prompt objects held in user.prompts to their row index; answers with no
     * matching id are skipped.
     */
    private fun updatePromptOrdering() {
        for ((index, answeredPrompt) in state.answeredPrompts.withIndex()) {
            val prompt = user.prompts.find { it.id == answeredPrompt.prompt.id }
            prompt?.order = index
        }
    }

    /**
     * Shows the loader, then sends an inactive patch with order 0. On success it clears the prompt
     * from the cache, the answered list and user.prompts and refilters the catalogue; on failure
     * it shows a retry dialog.
     */
    fun markPromptNotActive(prompt: Prompt) {
        showLoader()
        val promptBody = PatchPromptBody(false, 0)
        Single.fromCallable {
            promptRepo.deactivatePrompt(promptBody, userId, prompt.id.toInt())
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                when (it) {
                    is Response.Success -> {
                        // The deletion event is sent to three analytics trackers at once.
                        Analytics.track(
                            "bio_deleted",
                            listOf(
                                AnalyticsTrackerSelector.FIREBASE,
                                AnalyticsTrackerSelector.LEANPLUM,
                                AnalyticsTrackerSelector.CLEVERTAP
                            )
                        )
                        promptRepo.removePromptFromCache(prompt, userId)
                        // Matches by Prompt equality, so an instance whose fields differ from the
                        // stored one removes nothing locally.
                        val deletedPrompt = state.answeredPrompts.toArrayList().find { prompt == it.prompt }
                        if (deletedPrompt != null) {
                            val mutableList = state.answeredPrompts.toArrayList()
                            mutableList.remove(deletedPrompt)

                            state = state.copy(answeredPrompts = mutableList.toList())
                            user = user.copy(prompts = getUserPromptList(mutableList))
                        }

                        // Refiltering from the unfiltered catalogue makes the deleted question
                        // selectable again; the count and description follow the shorter list.
                        removeAnsweredPromptsFromFullList()
                        setPromptCount()
                        setDescription()
                        hideLoader()
                    }
                    else -> {
                        hideLoader()
                        // Every response that is not Success is treated as an error here and cast
                        // to read its code and message.
                        val error = it as Response.Error<*>
                        onPatchPromptFailed(error.code, error.message, prompt)
                    }
                }
            }, {
                hideLoader()
                // A thrown error has no response code, so 300 is passed for the dialog, and its
                // message falls back to an empty string.
                onPatchPromptFailed(300, it.message.orEmpty(), prompt)
                Timber.e(it)
            })
    }

    /**
     * Unknown prompts count as movable; only the first row cannot move up.
     */
    fun moveUpEnabled(prompt: Prompt): Boolean {
        val item = state.answeredPrompts.find { it.prompt == prompt }

        return item == null || state.answeredPrompts.indexOf(item) != 0
    }

    fun moveDownEnabled(prompt: Prompt): Boolean {
        // A single answer cannot move down; otherwise only the last row is blocked, and unknown
        // prompts are allowed.
        if (state.answeredPrompts.size == 1) {
            return false
        }

        val item = state.answeredPrompts.find { it.prompt == prompt }

        return item == null || state.answeredPrompts.indexOf(item) != state.answeredPrompts.size - 1
    }

    /**
     * Returns the row index of the prompt, or 0 when it is not in the answered list.
     */
    fun getCurrentPosition(prompt: Prompt): Int {
        val item = state.answeredPrompts.find { it.prompt == prompt }

        if (item != null) {
            return state.answeredPrompts.indexOf(item)
        }
        return 0
    }

    /**
     * Shows the error message and code in an alert; Retry repeats the deactivation for the same
     * prompt and Cancel clears the dialog from state.
     */
    private fun onPatchPromptFailed(code: Int, message: String, prompt: Prompt) {
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.notes_purchase_error_oops),
            message = res.getString(R.string.failed_to_patch_prompt) + "\n\nError: $message \nCode: $code",
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = { markPromptNotActive(prompt) },
            negativeText = res.getString(R.string.actions_cancel),
            negativeCallback = { state = state.copy(dialog = null) },
            dismissCallback = { state = state.copy(dialog = null) }
        ))
    }
}
