/*
 * Runs a tag picker for one user. At construction it loads the user, every tag and the user's own
 * tags, merges them into one alphabetical list, and hides the loader. All changes go through
 * `state`, whose setter forwards to the view only between onStart and onStop. A tag counts as
 * selected when its userId is nonzero, and onSave persists the texts of selected tags.
 */
package com.prilaren.edit

import android.view.View as AndroidView

import com.prilaren.models.Tag
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TagSelectPresenter @Inject constructor(
    private val view: View,
    private val userRepo: UserRepository,
    private val tagRepo: TagRepository
) {

    var started: Boolean = false
    var state: State = State()
        set(value) {
            field = value
            if (started)
                view.updateState(value)
        }

    init {
        // Fetch All Tags and tags assigned to this user
        GlobalScope.launch(Dispatchers.Main) {
            // If the user lookup is not a Success, loading stops here and the loader keeps its
            // default VISIBLE.
            val userResponse =
                withContext(Dispatchers.Default) { userRepo.getUser(view.userId) } as? Response.Success
                    ?: return@launch

            val tagResponse = withContext(Dispatchers.Default) { tagRepo.getAllTags(view.userId) }
            var disposable: Disposable? = null
            // take(1) uses only the first emission. The consumer then disposes the subscription
            // itself, whether or not both responses succeeded.
            disposable = tagRepo.getTagsForUser(view.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(Consumer { tagsForUserResponse ->
                    if (tagResponse is Response.Success && tagsForUserResponse is Response.Success) {

                        // Merge the user's tags with all tags, then order alphabetically
                        val list = arrayListOf<Tag>()
                        list.addAll(tagsForUserResponse.data)

                        // User tags are added first, so on an equal match the user's copy is kept
                        // and the catalog copy is skipped.
                        tagResponse.data.forEach { tag ->
                            if (!list.contains(tag))
                                list.add(tag)
                        }

                        if (list.size > 1)
                            list.sortBy { it.text }

                        state = state.copy(tagList = list, loaderVisibility = AndroidView.GONE)
                    }
                    disposable?.dispose()
                })
        }
    }

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    fun onAddCustomTag(customTag: String) {
        val list = state.tagList.toMutableList()
        // The custom tag goes first and is already selected. A repeated text is not rejected here,
        // but distinct in onSave stores it once.
        list.add(0, Tag(text = customTag, userId = 1))
        state = state.copy(tagList = list)
    }

    fun onTagClicked(tagText: String) {
        val list = state.tagList.toMutableList()
        // tagText must match a listed tag. Otherwise indexOfFirst gives -1 and removeAt throws.
        // The tag keeps its position: userId 0 becomes 1, and any nonzero value becomes 0.
        val clickedTagIndex = list.indexOfFirst { it.text == tagText }
        val tag = list.removeAt(clickedTagIndex)
        list.add(clickedTagIndex, tag.copy(userId = if (tag.userId == 0) 1 else 0))
        state = state.copy(tagList = list)
    }

    fun onSave() {
        state = state.copy(loaderVisibility = AndroidView.VISIBLE)
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                tagRepo.saveAllTags(
                    view.userId,
                    state.tagList.asSequence().filter { it.userId != 0 }.map { it.text }.distinct()
                        .toList()
                )
            }
            // The save still finishes after onStop, but the view is closed only if it is started.
            if (started)
                view.finish()
        }
    }

    data class State(
        val tagList: List<Tag> = emptyList(),
        val loaderVisibility: Int = AndroidView.VISIBLE
    )

    interface View {
        fun updateState(state: State)
        fun finish()
        val userId: Long
    }
}
