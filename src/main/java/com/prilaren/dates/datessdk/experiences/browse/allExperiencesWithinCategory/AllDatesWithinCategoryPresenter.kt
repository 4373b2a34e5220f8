/*
 * Drives a screen that shows a featured (boosted) experience list and a paged list of experiences,
 * filtered by category when the view supplies a category id. All screen data lives in one
 * immutable State that is replaced through copy. The state setter pushes each new State to the
 * view only between onStart and onStop; otherwise it sets a flag, and onStart replays the latest
 * State. The featured list and the paged list each set their own populated flag. shouldLoaderHide
 * hides the loader only when both flags are true, and records the load time once. Construction
 * also loads the user and then a promo code, from preferences or the network.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import android.content.SharedPreferences
import android.view.View as AndroidView

import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

import io.reactivex.rxjava3.core.Single

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * The init block starts loadUser at construction, so its callback can reach the view before
 * onStart has run.
 */
class AllDatesWithinCategoryPresenter @Inject constructor(private val view: View,
                                                          private val repo: ExperiencesRepository,
                                                          private val pref: SharedPreferences,
                                                          private val res: ResourceProvider,
                                                          private val datesLocationInteractor: LocationInteractor,
                                                          private val simpleUserInteractor: SimpleUserInteractor,
                                                          @Named("user__id") val userId: String) {

    /**
     * Set by onStart and cleared by onStop, this flag gates every direct view call that the state
     * setter, loadPage, shouldLoaderHide and the no-results dialog make.
     */
    var started = false
    var updateDatesResultSet = false
    /**
     * This is assigned only inside the getUser callback, so reading it before that callback runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var user: SimpleUser

    /**
     * -1 means no click is recorded. Each of the four clicked setters forwards its value to the
     * view model at once, whatever the value of started.
     */
    var featuredClickedDatePosition: Int = -1
        set(value) {
            field = value
            view.setFeaturedClickedDatePositionToViewModel(value)
        }

    var featuredClickedDateId: String? = null
        set(value) {
            field = value
            view.setFeaturedClickedDateIdToViewModel(value)
        }

    var allExperiencesClickedDatePosition: Int = -1
        set(value) {
            field = value
            view.setAllExperiencesClickedDatePositionToViewModel(value)
        }

    var allExperiencesClickedDateId: String? = null
        set(value) {
            field = value
            view.setAllExperiencesClickedDateIdToViewModel(value)
        }

    /**
     * loadPage refreshes this from the view on every call. An empty value makes loadPage list
     * experiences from all categories.
     */
    private var categoryId = ""

    /**
     * Before onStart, or after onStop, the new value is only stored and flagged. onStart then
     * calls updateState and setStateToViewModel.
     */
    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
                view.setStateToViewModel(value)
            } else {
                shouldUpdateStateOnStart = true
            }
        }

    /**
     * This is stamped once, by the first shouldLoaderHide call that finds both lists populated.
     */
    var loadTimestamp: Date? = null
    /**
     * This flag stays true until the first stamp, then goes false, so later loads never overwrite
     * loadTimestamp.
     */
    var shouldSetLoadTimeStamp = true

    init {
        loadUser()
    }

    private fun loadUser() {
        simpleUserInteractor.getUser(userId.toString()) {
            user = it
            // A promo code cached under "dates_promo_code" is used directly. When none is cached,
            // getPromoCode fetches one, stores it and passes it to the view.
            val dateExchangePromoCode = pref.getString("dates_promo_code", null)
            dateExchangePromoCode?.let {
                view.handlePromoCode(it)
            } ?: getPromoCode()
        }
    }

    /**
     * Only loadPage sets this, when the initial page fails while stopped. onStart then shows the
     * retry view and marks the list loaded.
     */
    private var shouldUpdateStateOnStart = false
    private var shouldShowAllExperiencesRetryOnStart = false

    fun onStart() {
        started = true
        // Only the newest State is replayed, because intermediate values were overwritten while
        // the screen was stopped.
        if (shouldUpdateStateOnStart) {
            shouldUpdateStateOnStart = false
            view.updateState(state)
            view.setStateToViewModel(state)
        }
        if (shouldShowAllExperiencesRetryOnStart) {
            shouldShowAllExperiencesRetryOnStart = false
            view.showAllExperiencesRetryLoad()
            view.markAllExperiencesListLoaded()
        }
    }

    fun onStop() {
        started = false
    }

    /**
     * The defaults show the loader and hide both retry views. Both populated flags start false, so
     * the loader stays until both lists report.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = AndroidView.VISIBLE,
        val allExperiencesPopulated: Boolean = false,
        val allExperiencesList: ArrayList<ExperienceModel> = ArrayList(),
        val allExperiencesRetryLoadVisibility: Int = AndroidView.GONE,
        val featuredExperiencesList: ArrayList<ExperienceModel> = ArrayList(),
        val featuredExperiencesRetryLoadVisibility: Int = AndroidView.GONE,
        val featuredPopulated: Boolean = false
    )

    interface View {
        fun updateState(state: State)
        fun setStateToViewModel(state: State)
        fun setFeaturedClickedDatePositionToViewModel(position: Int)
        fun setFeaturedClickedDateIdToViewModel(id: String?)
        fun setAllExperiencesClickedDatePositionToViewModel(position: Int)
        fun setAllExperiencesClickedDateIdToViewModel(id: String?)
        fun finish()
        fun setLoadTimeStamp()
        fun setAllExperiencesRetryLoadToGone()
        fun getCatId(): String
        fun markAllExperiencesListLoaded()
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog?

        fun handlePromoCode(promoCode: String)
        fun showAllExperiencesRetryLoad()
        fun loadAllExperiencesList()
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = AndroidView.VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = AndroidView.GONE)
    }

    /**
     * Because this goes through the setter, the view gets the default State, or receives it on the
     * next onStart.
     */
    fun resetState() {
        state = State()
    }

    /**
     * The repository's featured list is reused only when its initial load succeeded and the
     * repository returns a list. A null flag, a false flag or a null list each trigger a fresh
     * network fetch.
     */
    fun handleBoostedList() {
        repo.initialFeaturedExperiencesLoadSucceeded?.let {
            if (it) {
                repo.getFourOrLessFeaturedExperiences()?.let { list ->
                    state = state.copy(
                        featuredExperiencesList = list,
                        featuredExperiencesRetryLoadVisibility = AndroidView.GONE
                    )
                    markFeatureListLoaded()
                } ?: run {
                    getBoostedExperiences()
                }
            } else {
                getBoostedExperiences()
            }
        } ?: run {
            getBoostedExperiences()
        }
    }

    private fun getBoostedExperiences() {
        // A non-empty stored area id is sent with a null location. Otherwise the device's lat/lng
        // is sent with the stored area id, which is null or empty.
        val centralDatesAreaId = pref.getString("area_id", null)
        val latLng = if (centralDatesAreaId.isNullOrEmpty()) {
            datesLocationInteractor.getLatLng()
        } else {
            null
        }
        Single.fromCallable {
            repo.listBoostedExperiences(latLng, centralDatesAreaId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { boostedListResponse ->
                    when (boostedListResponse) {
                        is Response.Success -> {
                            // After a successful fetch the list is read back from the repository.
                            // A null result becomes an empty list without a retry view, and it
                            // still counts as populated.
                            repo.getFourOrLessFeaturedExperiences()?.let {
                                state = state.copy(
                                    featuredExperiencesList = it,
                                    featuredExperiencesRetryLoadVisibility = AndroidView.GONE
                                )
                                markFeatureListLoaded()
                            } ?: run {
                                state = state.copy(
                                    featuredExperiencesList = ArrayList(),
                                    featuredExperiencesRetryLoadVisibility = AndroidView.GONE
                                )
                                markFeatureListLoaded()
                            }
                        }
                        else -> {
                            // A non-success response and a thrown error are handled the same way.
                            // Both show the retry view and still mark the list populated, so the
                            // loader can hide.
                            showFeaturedListRetryLoad()
                            markFeatureListLoaded()
                        }
                    }
                },
                {
                    showFeaturedListRetryLoad()
                    markFeatureListLoaded()
                }
            )
    }

    /**
     * The request runs on the IO scheduler and its result is ignored. Only the side effect in the
     * repository matters.
     */
    fun boostDateClick(boostOrderId: String, source: String, position: Int) {
        Single.fromCallable {
            repo.boostDateClick(boostOrderId, source, position)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    fun trackDateClick(experienceId: String, position: Int) {
        Single.fromCallable {
            repo.trackDateClick(experienceId, position)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * Unlike the click calls, this runs directly on the caller's thread, with no scheduler switch.
     */
    fun saveBoostedDateView(body: BoostDateViewBody) {
        repo.saveBoostedDateView(body)
    }

    fun saveNormalDateView(body: TrackDateViewBody) {
        repo.saveNormalDateView(body)
    }

    private fun showFeaturedListRetryLoad() {
        state = state.copy(featuredExperiencesRetryLoadVisibility = AndroidView.VISIBLE)
    }

    /**
     * Each featured outcome ends here, so every featured load path re-checks whether the loader
     * can hide.
     */
    private fun markFeatureListLoaded() {
        state = state.copy(featuredPopulated = true)
        shouldLoaderHide()
    }

    /**
     * This returns the index of the first item with a matching experienceId, or -1. For ids [a, b,
     * c], "b" returns 1.
     */
    fun getFeaturedDatePositionWithSameId(id: String): Int {
        return state.featuredExperiencesList.find { it.experienceId == id }?.let {
            state.featuredExperiencesList.indexOf(it)
        } ?: -1
    }

    fun getPromoCode() {
        Single.fromCallable { repo.getMyPromoCode() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                {
                    // A non-success response is ignored silently, and a thrown error is only
                    // logged, so the view gets no promo code in either case.
                    when (it) {
                        is Response.Success -> {
                            val promoCode: String = it.data.promoCode
                            val editor = pref.edit()
                            editor.putString("dates_promo_code", promoCode)
                            editor.apply()
                            view.handlePromoCode(promoCode)
                        }
                        else -> {}
                    }
                },
                Timber::e
            )
    }

    /**
     * Each call returns a Single for one page. A failed response never errors the stream; the
     * mapping turns it into an empty PagedData with both keys null.
     */
    fun loadPage(pageKey: String?, isInitialLoad: Boolean): Single<PagedData<ExperienceModel>> {
        categoryId = view.getCatId()
        val centralDatesAreaId = pref.getString("area_id", null)
        val latLng = if (centralDatesAreaId.isNullOrEmpty()) {
            datesLocationInteractor.getLatLng()
        } else {
            null
        }
        return if (categoryId.isNotEmpty()) {
            repo.listAllExperiencesWithinCategoryRx(categoryId, latLng, pageKey, centralDatesAreaId)
        } else {
            repo.listAllExperiencesRx(latLng, pageKey, centralDatesAreaId)
        }.map { response ->
            when (response) {
                is Response.Success -> {
                    // A non-empty page hides the retry view only while started; nothing replays
                    // this hide later. An empty page counts as "no results" only on the initial
                    // load, so an empty later page passes through quietly.
                    if (response.data.data.isNotEmpty()) {
                        if (started) {
                            view.setAllExperiencesRetryLoadToGone()
                        }
                    } else if (isInitialLoad) {
                        onNoResults()
                    }
                    response.data
                }
                else -> {
                    // While stopped, the view calls wait for onStart; shouldLoaderHide still runs
                    // so the state is updated.
                    if (isInitialLoad) {
                        if (started) {
                            view.showAllExperiencesRetryLoad()
                            view.markAllExperiencesListLoaded()
                        } else {
                            shouldShowAllExperiencesRetryOnStart = true
                        }
                        // This runs for a failure even while stopped, so the State changes now and
                        // the setter defers the view update.
                        shouldLoaderHide()
                    }
                    PagedData(emptyList(), null, null)
                }
            }
        }
    }

    /**
     * This works like getFeaturedDatePositionWithSameId, but searches the paged list.
     */
    fun getAllExperiencesDatePositionWithSameId(id: String): Int {
        return state.allExperiencesList.find { it.experienceId == id }?.let {
            state.allExperiencesList.indexOf(it)
        } ?: -1
    }

    fun resetAllExperiencesList() {
        state = state.copy(allExperiencesList = ArrayList())
    }

    /**
     * The current list is extended in place and then set again through the setter so the view is
     * notified. Because copy is shallow, older State snapshots share this same list and also see
     * the added items.
     */
    fun addToAllExperienceList(list: List<ExperienceModel>) {
        state.allExperiencesList
            .apply {
                addAll(list)
                state = state.copy(
                    allExperiencesList = this
                )
            }
    }

    /**
     * Suppose the featured list finishes first: featuredPopulated is true and
     * allExperiencesPopulated is false, so nothing happens. Once both are true, the first call
     * stamps the time and each call hides the loader.
     */
    fun shouldLoaderHide() {
        if (state.allExperiencesPopulated && state.featuredPopulated) {
            if (shouldSetLoadTimeStamp) {
                shouldSetLoadTimeStamp = false
                loadTimestamp = Date()
                // The timestamp is recorded even while stopped, but then the view's
                // setLoadTimeStamp is skipped and never replayed.
                if (started) {
                    view.setLoadTimeStamp()
                }
            }
            hideLoader()
        }
    }

    private fun onNoResults() {
        state = state.copy(
            dialog = AlertDialog(
                res.getString(R.string.notes_purchase_error_oops),
                res.getString(R.string.no_category_results),
                null,
                res.getString(R.string.ok),
                {
                    // The OK action closes the screen only if it is started. A tap while stopped
                    // does nothing.
                    if (started) {
                        view.finish()
                    }
                }
            ) {
                // The trailing lambda clears the dialog from state, so it is not shown again when
                // the State is replayed.
                state = state.copy(dialog = null)
            }
        )
    }

    fun onError(
        messageId: Int,
        errorCode: String?,
        errorMessage: String?
    ) {
        // The dismiss callback clears the dialog. If getSupportModal returns null, the dialog in
        // state becomes null at once.
        state = state.copy(
            dialog = view.getSupportModal(messageId, {
                state = state.copy(dialog = null)
            }, errorCode, errorMessage)
        )
    }

}
