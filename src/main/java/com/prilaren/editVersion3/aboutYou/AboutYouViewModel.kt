/*
 * Holds the state for an about-you editing screen in two styles of holder. Six values (edit
 * prompt, active prompt, original id, order, prompt text, comment text) each sit in a
 * MutableLiveData that the plain-value setter swaps for a new instance, while a second setter
 * repoints the public reference at any LiveData the caller supplies. The other nine values each
 * keep one Compose MutableState for life, update it in place and post that same object through a
 * MutableLiveData.
 */
package com.prilaren.editVersion3.aboutYou

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptPresenter
import com.prilaren.models.Prompt

class AboutYouViewModel : ViewModel() {
    private var _activeEditPrompt = MutableLiveData<Prompt?>(null)
    /**
     * Public view of the edit prompt; a var, so it can point at the backing holder or at a
     * LiveData passed to the other setter, and the two differ until the next value setter runs.
     */
    internal var activeEditPrompt: LiveData<Prompt?> = _activeEditPrompt

    fun getActiveEditPrompt() : LiveData<Prompt?> {
        return activeEditPrompt
    }

    /**
     * Repoints only the public reference; the private holder keeps its old object, and a later
     * call to the Prompt overload replaces this LiveData again.
     */
    fun setActiveEditPrompt(activeEditPrompt: LiveData<Prompt?>) {
        this.activeEditPrompt = activeEditPrompt
    }

    /**
     * Makes a new MutableLiveData holding the prompt and uses it as both backing and public
     * holder, so observers on a LiveData returned earlier by the getter keep the old object and
     * must read the getter again. Setting value directly needs the main thread.
     */
    fun setActiveEditPrompt(prompt: Prompt?) {
        val tempValue = MutableLiveData<Prompt?>()
        tempValue.value = prompt
        _activeEditPrompt = tempValue
        activeEditPrompt = _activeEditPrompt
    }



    /**
     * Same two-setter pattern as the edit prompt: the value overloads below replace the holder,
     * the LiveData overloads only repoint the public view.
     */
    private var _activePrompt = MutableLiveData<Prompt?>(null)
    internal var activePrompt: LiveData<Prompt?> = _activePrompt

    fun getActivePrompt() : LiveData<Prompt?> {
        return activePrompt
    }

    fun setActivePrompt(activePrompt: LiveData<Prompt?>) {
        this.activePrompt = activePrompt
    }

    fun setActivePrompt(prompt: Prompt?) {
        val tempValue = MutableLiveData<Prompt?>()
        tempValue.value = prompt
        _activePrompt = tempValue
        activePrompt = _activePrompt
    }


    private var _originalId = MutableLiveData<String?>(null)
    internal var originalId: LiveData<String?> = _originalId

    fun getOriginalId() : LiveData<String?> {
        return originalId
    }

    fun setOriginalId(originalId: LiveData<String?>) {
        this.originalId = originalId
    }

    fun setOriginalId(originalId: String?) {
        val tempValue = MutableLiveData<String?>()
        tempValue.value = originalId
        _originalId = tempValue
        this.originalId = _originalId
    }

    private var _order = MutableLiveData<Int?>(null)
    internal var order: LiveData<Int?> = _order

    fun getOrder() : LiveData<Int?> {
        return order
    }

    fun setOrder(order: LiveData<Int?>) {
        this.order = order
    }

    fun setOrder(order: Int?) {
        val tempValue = MutableLiveData<Int?>()
        tempValue.value = order
        _order = tempValue
        this.order = _order
    }

    private var _activePromptText = MutableLiveData<String?>(null)
    internal var activePromptText: LiveData<String?> = _activePromptText

    fun getActivePromptText() : LiveData<String?> {
        return activePromptText
    }

    fun setActivePromptText(activePromptText: LiveData<String?>) {
        this.activePromptText = activePromptText
    }

    fun setActivePromptText(activePrompt: String?) {
        val tempValue = MutableLiveData<String?>()
        tempValue.value = activePrompt
        _activePromptText = tempValue
        this.activePromptText = _activePromptText
    }

    private var _activePromptCommentText = MutableLiveData<String?>(null)
    internal var activePromptCommentText: LiveData<String?> = _activePromptCommentText

    fun getActivePromptCommentText() : LiveData<String?> {
        return activePromptCommentText
    }

    fun setActivePromptCommentText(activePromptCommentText: LiveData<String?>) {
        this.activePromptCommentText = activePromptCommentText
    }

    fun setActivePromptCommentText(activePromptCommentText: String?) {
        val tempValue = MutableLiveData<String?>()
        tempValue.value = activePromptCommentText
        _activePromptCommentText = tempValue
        this.activePromptCommentText = _activePromptCommentText
    }

    /**
     * Has no value until addIsReplacing first runs, so observers receive nothing before then even
     * though the inner state starts at false.
     */
    private val isReplacingItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData()
    /**
     * The one state object posted on every update; readers holding it see later changes without a
     * new emission.
     */
    private val isReplacingItemImpl = mutableStateOf<Boolean>(false)

    fun isReplacing(): LiveData<MutableState<Boolean>> {
        return isReplacingItem
    }

    /**
     * Writes the flag into the shared state at once, then posts the same object; postValue may be
     * called off the main thread and delivers on it, and several posts before delivery collapse
     * into one.
     */
    fun addIsReplacing(item: Boolean) {

        isReplacingItemImpl.value = item
        isReplacingItem.postValue(isReplacingItemImpl)
    }

    private val listItem : MutableLiveData<MutableState<List<AboutYouItem>>> = MutableLiveData()
    private val listItemImpl = mutableStateOf<List<AboutYouItem>>(emptyList())

    fun getList() : LiveData<MutableState<List<AboutYouItem>>> {
        return listItem
    }

    /**
     * Replaces the whole list in the shared state; the list is stored as given, not merged with
     * the earlier one.
     */
    fun addList(item: List<AboutYouItem>) {

        listItemImpl.value = item
        listItem.postValue(listItemImpl)
    }

    private val answeredPromptListItem : MutableLiveData<MutableState<List<AboutYouItem>>> = MutableLiveData()
    private val answeredPromptListItemImpl = mutableStateOf<List<AboutYouItem>>(emptyList())

    fun getAnsweredPromptList() : LiveData<MutableState<List<AboutYouItem>>> {
        return answeredPromptListItem
    }

    fun addAnsweredPromptList(item: List<AboutYouItem>) {

        answeredPromptListItemImpl.value = item
        answeredPromptListItem.postValue(answeredPromptListItemImpl)
    }

    private val stateItems : MutableLiveData<MutableState<AnswerPromptPresenter.State?>> = MutableLiveData()
    /**
     * Nullable so it can start empty, but addState accepts only a non-null State, so once set it
     * never goes back to null through this class.
     */
    private val stateItemImpl: MutableState<AnswerPromptPresenter.State?> = mutableStateOf(null)

    fun getState() : LiveData<MutableState<AnswerPromptPresenter.State?>> {
        return stateItems
    }

    fun addState(item: AnswerPromptPresenter.State) {

        stateItemImpl.value = item
        stateItems.postValue(stateItemImpl)
    }

    private val stateLoadedItem : MutableLiveData<MutableState<Boolean>> = MutableLiveData()
    private val stateLoadedItemImpl: MutableState<Boolean> = mutableStateOf<Boolean>(false)

    fun getStateLoaded() : LiveData<MutableState<Boolean>> {
        return stateLoadedItem
    }

    fun addStateLoaded(stateLoaded: Boolean) {

        stateLoadedItemImpl.value = stateLoaded
        stateLoadedItem.postValue(stateLoadedItemImpl)
    }

    private val answerFragLoaderIsVisibleItem : MutableLiveData<MutableState<Boolean>> = MutableLiveData()
    /**
     * Starts true, yet the LiveData stays empty until addanswerFragLoaderIsVisible is first
     * called.
     */
    private val answerFragLoaderIsVisibleItemImpl = mutableStateOf<Boolean>(true)

    fun getAnswerFragLoaderIsVisible() : LiveData<MutableState<Boolean>> {
        return answerFragLoaderIsVisibleItem
    }

    fun addanswerFragLoaderIsVisible(item: Boolean) {

        answerFragLoaderIsVisibleItemImpl.value = item
        answerFragLoaderIsVisibleItem.postValue(answerFragLoaderIsVisibleItemImpl)
    }

    private val showBottomSheetItem : MutableLiveData<MutableState<Boolean>> = MutableLiveData()
    private val showBottomSheetItemImpl = mutableStateOf<Boolean>(true)

    fun getShowBottomSheet() : LiveData<MutableState<Boolean>> {
        return showBottomSheetItem
    }

    fun addShowBottomSheet(item: Boolean) {

        showBottomSheetItemImpl.value = item
        showBottomSheetItem.postValue(showBottomSheetItemImpl)
    }

    private val currentDestinationItem : MutableLiveData<MutableState<String>> = MutableLiveData()
    private val currentDestinationItemImpl = mutableStateOf<String>("")

    fun getCurrentDestination() : LiveData<MutableState<String>> {
        return currentDestinationItem
    }

    fun addCurrentDestination(item: String) {

        currentDestinationItemImpl.value = item
        currentDestinationItem.postValue(currentDestinationItemImpl)
    }

    private val descriptionItem : MutableLiveData<MutableState<String>> = MutableLiveData()
    private val descriptionItemImpl = mutableStateOf<String>("")

    fun getDescription() : LiveData<MutableState<String>> {
        return descriptionItem
    }

    /**
     * Like every add method here, updates the state before posting, so a reader holding the
     * MutableState sees the text before LiveData delivers it.
     */
    fun addDescription(item: String) {

        descriptionItemImpl.value = item
        descriptionItem.postValue(descriptionItemImpl)
    }


}
