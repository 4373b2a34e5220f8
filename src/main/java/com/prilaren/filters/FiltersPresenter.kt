/*
 * Presenter that sits between a filters screen's View and the user, filter and premium
 * repositories. It keeps a State whose setter pushes each new value to the view, but only once
 * onStart has set started. onStart applies any pending user-data refresh, makes a new
 * CompositeDisposable, then calls getPremium with a callback that reloads the view's list, and
 * finally loadFilters.
 */
package com.prilaren.filters

import android.content.SharedPreferences
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named

class FiltersPresenter @Inject constructor(private val pref: SharedPreferences,
                                           private val view: View,
                                           private val userRepo: UserRepository,
                                           private val filtersRepo: FiltersRepository,
                                           private val premiumRepo: PremiumRepository,
                                           private val res: ResourceProvider,
                                           @Named("user__id") val userId: String) {

    /**
     * Pending request to call view.setUserData, honoured and cleared by the next onStart.
     */
    private var shouldSetUserDataOnStart: Boolean = false
    var started: Boolean = false
    /**
     * Null until the first onStart, which assigns a new instance each time it runs.
     */
    private var disposables: CompositeDisposable? = null
    var premiumModel: PremiumBalanceModel? = null
    lateinit var repoUser: com.prilaren.dataobjects.User

    var heightChanged: Boolean = false
    var politicalAlignmentChanged: Boolean = false
    var servedMissionChanged: Boolean = false
    var languagesChanged: Boolean = false
    var educationChanged: Boolean = false
    var maritalHistoryChanged: Boolean = false
    var fitnessLevelChanged: Boolean = false
    var petsChanged: Boolean = false
    var denominationChanged: Boolean = false
    var smokingChanged: Boolean = false
    var alcoholChanged: Boolean = false
    var templeRecommendChanged: Boolean = false
    var relationshipPlansChanged: Boolean = false
    var relocationChanged: Boolean = false
    var hasChildrenChanged: Boolean = false
    var wantsChildrenChanged: Boolean = false
    var churchActivityChanged: Boolean = false

    interface View {
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String, errorMessage: String): AlertDialog
        fun updateState(state: State)
        fun setUserData()
        fun postUserPrefChangedEvent()
        fun reloadList()
        fun finish()
        fun getSpeedDatingFiltersFromViewModel(): SpeedDatingFilters
        fun getIsSpeedDating(): Boolean
    }

    var user = User()

    var filters = Filter()

    /**
     * Values set before onStart are stored but not shown: setting state while started is false
     * reaches the view only if state is set again after onStart.
     */
    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    fun onStart() {
        started = true
        // The flag is cleared before the view call, so one pending request leads to exactly one
        // setUserData.
        if (shouldSetUserDataOnStart) {
            shouldSetUserDataOnStart = false
            view.setUserData()
        }

        // Created before getPremium and loadFilters run, so it already exists when they are
        // called.
        disposables = CompositeDisposable()

        getPremium { view.reloadList() }
        loadFilters()
    }
}
