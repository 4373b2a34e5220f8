/*
 * Holds the data and derived text for a multi-screen annual report. On creation it injects its
 * dependencies, reads the stored user id, and looks up the user in the background to set the
 * gender flag that many text and bar helpers branch on. getReport fetches the report off the main
 * thread and saves the outcome as an int preference. On success it builds the ordered screen list
 * and publishes the report. Dialog, report, loader and screen list are each published as one
 * Compose MutableState wrapped in LiveData.
 */
package com.prilaren.annualReport

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.R
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.AnnualReport
import com.prilaren.dataobjects.AnnualReportLandingScreenState
import com.prilaren.dataobjects.BarGraphType
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Gets no constructor arguments, so everything it needs arrives through field injection in init.
 */
class AnnualReportViewModel : ViewModel() {
    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var userRepo: UserRepository

    /**
     * Stays null until the background user lookup succeeds.
     */
    var user: User? = null
    /**
     * Keeps its default false until the user lookup has completed with a gender of "male" in any
     * letter case.
     */
    var isMale = false
    var userId = ""

    private val disposables = CompositeDisposable()

    init {
        // Must come first, because reading a lateinit field such as pref before injection throws
        // UninitializedPropertyAccessException.
        Injection.inject(this)
        // A missing key and a null stored value both give an empty id.
        userId = pref.getString("user__id", "") ?: ""
        subscribeToUser()
    }

    /**
     * The result goes to the user and isMale fields, not to the subscriber. A non-success response
     * leaves both fields unchanged.
     */
    fun subscribeToUser() {
        disposables.add(Single.fromCallable {
            userRepo.getUserV2(userId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response ->
                val isSuccess = response is Response.Success<*>
                if(isSuccess) {
                    user = response.data as? User
                    // Lowercases both sides, so "Male", "MALE" and "male" all set true, and a null
                    // gender gives false.
                    isMale = ((user?.gender?.lowercase())?: "") == "MALE".lowercase()
                }
            })
    }

    /**
     * Shows the loader, then calls the repository on the IO scheduler and handles the result on
     * the UI scheduler. The callback gets REPORT_READY on success or REPORT_REQUESTED on an
     * OtherError with code 202. Every other result, and any thrown error, shows the failure dialog
     * without calling the callback.
     */
    fun getReport(successCompletion: (state: AnnualReportLandingScreenState) -> Unit){
        showLoader()
        disposables.add(Single.fromCallable {
            userRepo.getAnnualReport(userId =  userId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if(response is Response.Success<*>) {
                        // A hard cast, so a success whose data is not an AnnualReport throws
                        // inside this handler.
                        val result = response.data as AnnualReport
                        // The screen list is built before the report is published and before the
                        // caller is told the report is ready.
                        constructScreensList(result)
                        addReport(result)
                        successCompletion(AnnualReportLandingScreenState.REPORT_READY)
                        setAnnualReportStatus(AnnualReportLandingScreenState.REPORT_READY)
                    } else if(response is Response.Error.OtherError<*> && response.code == 202) {
                        // Code 202 counts as a request still being prepared, not as a failure.
                        successCompletion(AnnualReportLandingScreenState.REPORT_REQUESTED)
                        setAnnualReportStatus(AnnualReportLandingScreenState.REPORT_REQUESTED)
                    } else {
                        onGetReportFailed()
                    }
                    // Runs after every branch, so the loader is hidden on success, on 202 and on
                    // failure.
                    hideLoader()
                },
                {
                    // Reached when the repository call throws. The user gets the same dialog as
                    // for an error response.
                    onGetReportFailed()
                    hideLoader()
                    Timber.e(it)
                }
            ))
    }

    /**
     * Stores the enum's type int, not its name, so the stored value follows whatever type numbers
     * the enum defines.
     */
    fun setAnnualReportStatus(status: AnnualReportLandingScreenState) {
        pref.edit {
            putInt("annual_report_status", status.type)
        }
    }

    /**
     * The order of adds is the order of screens. APP_ACTIVITY, SURVEY and THE_END are always
     * present. For example, a report with no data for any section gives exactly APP_ACTIVITY,
     * SURVEY, THE_END.
     */
    private fun constructScreensList(report: AnnualReport) {
        val screens = mutableListOf<AnnualReportScreens>()
        if(showLikeRate(report))
            screens.add(AnnualReportScreens.YOUR_LIKES)
        if(showMatchesAndMessaging(report))
            screens.add(AnnualReportScreens.MATCHES_AND_MESSAGING)
        screens.add(AnnualReportScreens.APP_ACTIVITY)
        if(showTopInterests(report))
            screens.add(AnnualReportScreens.INTERESTS)
        if(showNotes(report))
            screens.add(AnnualReportScreens.NOTES)
        screens.add(AnnualReportScreens.SURVEY)
        // True only if at least one optional section above was added.
        if(showStatsSummary(report))
            screens.add(AnnualReportScreens.STATS_SUMMARY)
        screens.add(AnnualReportScreens.THE_END)
        addScreenList(screens)
    }

    fun showLoader() {
        addLoaderIsVisible(true)
    }

    fun hideLoader() {
        addLoaderIsVisible(false)
    }


    /**
     * Maps a percentage onto a bar made of three segments: 0 to lowCap fills the first 0.33,
     * lowCap to averageCap fills the next 0.33, and the rest fills 0.34, so 100 reaches the full
     * length. For example, percentage 20 with lowCap 10, averageCap 30 and length 300 gives
     * (10/20)*0.33+0.33 = 0.495, which is 148.5 dp.
     */
    fun calculateBarPosition(percentage: Float, lowCap: Float, averageCap: Float, totalLengthBar: Float, widthOfPhoto: Float, type: BarGraphType): Dp {
        var calculated = percentage

        // Clamps the input to 0..100 first, so out-of-range values pin to the bar ends.
        if(calculated < 0) {
            calculated = 0f
        } else if(calculated > 100) {
            calculated = 100f
        }

        val oneThirdLength = 0.33f

        val percentageOfLengthBar =
            if(calculated < lowCap) {
                (calculated / lowCap) * oneThirdLength
            } else if(calculated <= averageCap) {
                ((calculated - lowCap) / (averageCap - lowCap)) * oneThirdLength + oneThirdLength
            } else {
                ((calculated - averageCap) / (100f - averageCap)) * (oneThirdLength + 0.01f) + oneThirdLength * 2
            }

        // Only the like-rate bar types, and only when the value equals averageCap exactly, are
        // shifted left by the photo width.
        return if(calculated == averageCap && (type == BarGraphType.LIKE_RATE_FEMALE || type == BarGraphType.LIKE_RATE_MALE)) {
            (totalLengthBar * percentageOfLengthBar).dp - widthOfPhoto.dp
        } else {
            (totalLengthBar * percentageOfLengthBar).dp
        }
    }

    /**
     * Uses Float's own formatting, so 12f becomes "12.0%" and 12.5f becomes "12.5%".
     */
    fun getLikeRateString(likeRate: Float): String {
        return "$likeRate%"
    }

    fun getLikeRate(report: AnnualReport): Float {
        return report.likeRate ?: 0f
    }

    fun getLikeRateType(): BarGraphType {
        return if(isMale) BarGraphType.LIKE_RATE_MALE else BarGraphType.LIKE_RATE_FEMALE
    }


    fun getLikeRateComparedToOthersString(): String {
        // Names the user's own gender group: guys for male users and girls for everyone else.
        return res.getString(R.string.annual_report_like_rate_compared_to_other_users, res.getString(if(isMale) R.string.general_guys else R.string.general_girls))
    }

    fun getLikeRateTip(likeRate: Float): String {
        // The bands depend on gender: male rates below 15 get the low tip, and female rates below
        // 8 get it.
        val averagePositionUpperLimit = if(isMale) 30f else 15f
        val averagePositionLowerLimit = if(isMale) 15f else 8f

        // Above-average rates reuse the average tip
        return  if(likeRate < averagePositionLowerLimit)
                    res.getString(R.string.annual_report_your_likes_tip_low)
                else if(likeRate <= averagePositionUpperLimit)
                    res.getString(R.string.annual_report_your_likes_tip_average)
                else
                    res.getString(R.string.annual_report_your_likes_tip_average)
    }

    fun getShouldSendFirstMessageEmphasizedText(): String {
        // The percentage is chosen by gender, and the named group is the opposite one from
        // getLikeRateComparedToOthersString.
        val percentage = if(isMale) "62%" else "65%"
        
        return res.getString(R.string.annual_report_matches_and_messages_send_first_message_title, percentage, res.getString(if(isMale) R.string.general_girls else R.string.general_guys))
    }

    fun getShouldSendFirstMessageNormalText(): String {
        return if(isMale) res.getString(R.string.annual_report_matches_and_messages_send_first_message_desc_guy_view) else res.getString(R.string.annual_report_matches_and_messages_send_first_message_desc_girl_view)
    }

    fun getSentMessagesCount(report: AnnualReport): String {
        // A null count is shown as "0".
        return report.totalMessagesSent?.toString() ?: "0"
    }

    fun getSentMissedOpportunitiesCount(report: AnnualReport): String {
        return report.missedOpportunities?.toString() ?: "0"
    }

    fun getAppActivityDesc(report: AnnualReport): String {
        return res.getString(R.string.annual_report_app_activity_desc, report.year.toString())
    }

    /**
     * A fixed list of string resources that does not depend on the report passed to the other
     * helpers.
     */
    fun getMostActiveDaysList(): List<String> {
        return listOf(
            res.getString(R.string.annual_report_app_activity_active_days_feb_3),
            res.getString(R.string.annual_report_app_activity_active_days_feb_18),
            res.getString(R.string.annual_report_app_activity_active_days_march_2),
            res.getString(R.string.annual_report_app_activity_active_days_april_6),
            res.getString(R.string.annual_report_app_activity_active_days_oct_5),
            res.getString(R.string.annual_report_app_activity_active_days_oct_15),
            res.getString(R.string.annual_report_app_activity_active_days_nov_25)
        )
    }

    fun getAppActivityMostActiveDaysString(report: AnnualReport): String {
        return res.getString(R.string.annual_report_app_activity_most_active_days, report.year.toString())
    }


    fun getNoteCount(report: AnnualReport): Int {
        return report.notesSent ?: 0
    }

    fun getGoldNoteCount(report: AnnualReport): Int {
        return report.goldenNotesSent ?: 0
    }



    fun showLikeRate(report: AnnualReport): Boolean {
        // Both null and an exact zero hide the likes screen.
        return report.likeRate != null && report.likeRate != 0f
    }

    fun showMatchesAndMessaging(report: AnnualReport): Boolean {
        // Needs a positive count, so zero and null both hide this screen.
        return report.totalMessagesSent != null && (report.totalMessagesSent ?: 0) > 0
    }

    fun showTopInterests(report: AnnualReport): Boolean {
        return report.topFiveAttributes.isNotEmpty()
    }

    fun showNotes(report: AnnualReport): Boolean {
        // Shown whenever either count is present, even if both are zero.
        return report.goldenNotesSent != null || report.notesSent != null
    }

    private fun showStatsSummary(report: AnnualReport): Boolean {
        return showLikeRate(report) || showMatchesAndMessaging(report) || showTopInterests(report) || showNotes(report)
    }

    private fun onGetReportFailed() {
        // Pressing OK clears the dialog by publishing null, while dismissing leaves the state as
        // it is.
        val dialog = AlertDialog(
            title      = res.getString(R.string.notes_purchase_error_oops),
            message       = res.getString(R.string.error_contact_support),
            positiveText   = res.getString(R.string.ok),
            positiveCallback = { addDialog(null)},
            dismissCallback  = {}
        )
        addDialog(dialog)
    }


    /* Dialog State */
    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    /**
     * Observers get the same MutableState every time. New content arrives through its value, and
     * postValue only signals a change.
     */
    fun getDialog(): LiveData<MutableState<AlertDialog?>> = dialogItem

    private val dialogItemImpl: MutableState<AlertDialog?> = mutableStateOf(null)
    fun addDialog(item: AlertDialog?) {
        // Writing the state first means any observer already holding this instance sees the new
        // value at once. postValue then notifies LiveData observers from any thread.
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }

    /* report State */
    private val reportItem = MutableLiveData<MutableState<AnnualReport?>>()
    fun getReport(): LiveData<MutableState<AnnualReport?>> = reportItem

    /**
     * Public, unlike the other holders, so callers can read the current report directly without
     * observing getReport().
     */
    val reportItemImpl: MutableState<AnnualReport?> = mutableStateOf(null)
    private fun addReport(item: AnnualReport) {
        reportItemImpl.value = item
        reportItem.postValue(reportItemImpl)
    }

    /* LoaderIsVisible State */
    private val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    fun getLoaderIsVisible(): LiveData<MutableState<Boolean>> = loaderIsVisibleItem

    /**
     * Starts true, so the loader counts as visible before getReport has ever run.
     */
    private val loaderIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(true)
    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

    /* Screen List */
    private val screenListItem = MutableLiveData<MutableState<List<AnnualReportScreens>?>>()
    fun getScreenList(): LiveData<MutableState<List<AnnualReportScreens>?>> = screenListItem

    private val screenListItemImpl: MutableState<List<AnnualReportScreens>?> = mutableStateOf(null)
    /**
     * Replaces the whole list. Calling getReport again rebuilds it from the latest report.
     */
    private fun addScreenList(item: List<AnnualReportScreens>) {
        screenListItemImpl.value = item
        screenListItem.postValue(screenListItemImpl)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
