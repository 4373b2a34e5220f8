package com.prilaren.preferences

import android.content.SharedPreferences
import com.prilaren.api.FiltersRepository
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named

class PreferencesPresenter @Inject constructor(
    private val pref: SharedPreferences,
    private val view: View,
    private val filtersRepo: FiltersRepository,
    private val premiumRepo: PremiumRepository,
    private val res: ResourceProvider,
    @param:Named("user__id") val userId: String,

) {
    // Pushes every new state to the view once the presenter has started.
    var state: State = State()
        set(value) {
            field = value
            // The field is written before this check, so a state set before start is kept, but it
            // is not pushed to the view at that time.
            if (started) {
                view.updateState(value)
            }
        }

    var user: User = User()

    var filters: Filter = Filter()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var repoUser: com.prilaren.dataobjects.User

    /**
     * Null until a balance model is assigned, so readers must handle null.
     */
    var premiumModel: PremiumBalanceModel? = null

    private var disposables: CompositeDisposable? = null

    var churchActivityChanged = false

    var hasChildrenChanged = false

    var wantsChildrenChanged = false

    var templeRecommendChanged = false

    var educationChanged = false

    var smokingChanged = false

    var alcoholChanged = false

    var heightChanged = false

    var denominationChanged = false

    var relocationChanged = false

    var petsChanged = false

    var politicalAlignmentChanged = false

    var servedMissionChanged = false

    var fitnessLevelChanged = false

    var languagesChanged = false

    var relationshipPlansChanged = false

    var maritalHistoryChanged = false

    private var shouldSetUserDataOnStart = false

    /**
     * Gates view updates in the state setter; while false, new states are stored without calling
     * the view.
     */
    var started = false

    interface View {

        fun updateState(state: State)

        fun setUserData()

        fun reloadList()

        fun postUserPrefChangedEvent()

        fun finish()

        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String,
            errorMessage: String
        ): AlertDialog

    }
}
