/*
 * Holds ten independent values for the prompt-editing screens, each as a private Compose state
 * paired with a private LiveData that is exposed read-only. A value changes only through its add
 * method, which writes the state and then posts that same state object. Reading .value on a
 * delivered state always gives the latest write, so a merged or late delivery never shows a stale
 * value. The pairs share no state, and no call order is needed between them.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.editProfile.editPrompts.answerPrompt.AnswerPromptPresenter

/**
 * Activity-scoped state of the prompt-editing screen, shared by EditPromptsFragment and its
 * answer-prompt sheet. Each value is one long-lived Compose MutableState wrapped in LiveData: every
 * add call writes the new value into that state and posts the same state object again. Observers
 * receive nothing until the first add call.
 */
class EditPromptsViewModel : ViewModel() {

    /**
     * Carries the state object itself, so an observer that keeps the delivered state reads later
     * writes through it even before the next delivery arrives.
     */
    private val isReplacingItem = MutableLiveData<MutableState<Boolean>>()
    private val isReplacingItemImpl = mutableStateOf(false)

    /**
     * Callers get only the LiveData type and can't post, but they can still write the MutableState
     * they receive, and that changes the value for every holder without a new delivery.
     */
    fun isReplacing(): LiveData<MutableState<Boolean>> = isReplacingItem

    fun addIsReplacing(item: Boolean) {
        // The state is written first, on the caller's thread, so composables already reading this
        // state recompose before the post reaches the main thread.
        isReplacingItemImpl.value = item
        // postValue can be called from any thread and hands delivery to the main thread; several
        // posts before that run merge into one delivery, which loses nothing because every post
        // carries the same object.
        isReplacingItem.postValue(isReplacingItemImpl)
    }

    private val unansweredPromptsItem = MutableLiveData<MutableState<Map<String, List<AboutYouItem>>>>()
    private val unansweredPromptsItemImpl = mutableStateOf<Map<String, List<AboutYouItem>>>(emptyMap())
    val unansweredPrompts: LiveData<MutableState<Map<String, List<AboutYouItem>>>> = unansweredPromptsItem

    /**
     * Replaces the whole map; an empty map is stored and posted like any other.
     */
    fun addUnansweredPrompts(item: Map<String, List<AboutYouItem>>) {
        unansweredPromptsItemImpl.value = item
        unansweredPromptsItem.postValue(unansweredPromptsItemImpl)
    }

    private val unansweredPromptsLegacyItem = MutableLiveData<MutableState<List<AboutYouItem>>>()
    private val unansweredPromptsLegacyItemImpl = mutableStateOf<List<AboutYouItem>>(emptyList())
    val unansweredPromptsLegacy: LiveData<MutableState<List<AboutYouItem>>> = unansweredPromptsLegacyItem

    /**
     * Set independently of the grouped map above, so nothing here keeps the flat list and the map
     * consistent.
     */
    fun addUnansweredPromptsLegacy(item: List<AboutYouItem>) {
        unansweredPromptsLegacyItemImpl.value = item
        unansweredPromptsLegacyItem.postValue(unansweredPromptsLegacyItemImpl)
    }

    private val answeredPromptListItem = MutableLiveData<MutableState<List<AboutYouItem>>>()
    private val answeredPromptListItemImpl = mutableStateOf<List<AboutYouItem>>(emptyList())
    val answeredPromptList: LiveData<MutableState<List<AboutYouItem>>> = answeredPromptListItem

    /**
     * LiveData delivers every post even for equal content, while the Compose state skips
     * recomposition when the new list equals the old one.
     */
    fun addAnsweredPromptList(item: List<AboutYouItem>) {
        answeredPromptListItemImpl.value = item
        answeredPromptListItem.postValue(answeredPromptListItemImpl)
    }

    private val stateItem = MutableLiveData<MutableState<AnswerPromptPresenter.State?>>()
    private val stateItemImpl = mutableStateOf<AnswerPromptPresenter.State?>(null)
    val state: LiveData<MutableState<AnswerPromptPresenter.State?>> = stateItem

    /**
     * Takes a non-null state, so once set, this value can't be cleared back to null through this
     * class.
     */
    fun addState(item: AnswerPromptPresenter.State) {
        stateItemImpl.value = item
        stateItem.postValue(stateItemImpl)
    }

    private val stateLoadedItem = MutableLiveData<MutableState<Boolean>>()
    private val stateLoadedItemImpl = mutableStateOf(false)
    val stateLoaded: LiveData<MutableState<Boolean>> = stateLoadedItem

    fun addStateLoaded(item: Boolean) {
        stateLoadedItemImpl.value = item
        stateLoadedItem.postValue(stateLoadedItemImpl)
    }

    private val answerFragLoaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val answerFragLoaderIsVisibleItemImpl = mutableStateOf(true)
    val answerFragLoaderIsVisible: LiveData<MutableState<Boolean>> = answerFragLoaderIsVisibleItem

    fun addanswerFragLoaderIsVisible(item: Boolean) {
        answerFragLoaderIsVisibleItemImpl.value = item
        answerFragLoaderIsVisibleItem.postValue(answerFragLoaderIsVisibleItemImpl)
    }

    private val showBottomSheetItem = MutableLiveData<MutableState<Boolean>>()
    private val showBottomSheetItemImpl = mutableStateOf(false)
    val showBottomSheet: LiveData<MutableState<Boolean>> = showBottomSheetItem

    fun addShowBottomSheet(item: Boolean) {
        showBottomSheetItemImpl.value = item
        showBottomSheetItem.postValue(showBottomSheetItemImpl)
    }

    private val currentDestinationItem = MutableLiveData<MutableState<String>>()
    private val currentDestinationItemImpl = mutableStateOf("")
    val currentDestination: LiveData<MutableState<String>> = currentDestinationItem

    /**
     * Any string is accepted, including an empty one; nothing here checks it.
     */
    fun addCurrentDestination(item: String) {
        currentDestinationItemImpl.value = item
        currentDestinationItem.postValue(currentDestinationItemImpl)
    }

    private val descriptionItem = MutableLiveData<MutableState<String>>()
    private val descriptionItemImpl = mutableStateOf("")
    val description: LiveData<MutableState<String>> = descriptionItem

    fun addDescription(item: String) {
        descriptionItemImpl.value = item
        descriptionItem.postValue(descriptionItemImpl)
    }
}
