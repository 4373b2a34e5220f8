/*
 * Holds the annual report landing screen's UI values: the screen state, an alert dialog, loader
 * visibility and animated logo visibility. Each value lives in a Compose MutableState that is
 * wrapped in LiveData. The add methods write the value and then post that same MutableState
 * object, so observers react through LiveData and through recomposition. Dependencies are injected
 * in init, and that must happen before pref is read.
 */
package com.prilaren.annualReport.landingScreen

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.AnnualReportLandingScreenState
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

import javax.inject.Inject

class AnnualReportLandingScreenViewModel : ViewModel() {
  @Inject
  public lateinit var userRepo: UserRepository

  @Inject
  public lateinit var pref: SharedPreferences

  @Inject
  public lateinit var res: ResourceProvider

  public var user: User? = null

  /**
   * Filled in init from the user__id preference; stays empty when nothing is stored.
   */
  public var userId: String = ""

  private val dialogItem: MutableLiveData<MutableState<AlertDialog?>> = MutableLiveData()

  private val dialogItemImpl: MutableState<AlertDialog?> = mutableStateOf<AlertDialog?>(null)

  private val stateItem: MutableLiveData<MutableState<AnnualReportLandingScreenState?>> =
      MutableLiveData()

  public val stateItemImpl: MutableState<AnnualReportLandingScreenState?> =
      mutableStateOf<AnnualReportLandingScreenState?>(null)

  private val loaderIsVisibleItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData()

  /**
   * Starts true, so the loader shows until hideLoader is called.
   */
  private val loaderIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf<Boolean>(true)

  private val animatedLogoIsVisibleItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData()

  private val animatedLogoIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf<Boolean>(true)

  init {
    // Must run first, because pref is lateinit and reading it before injection throws.
    Injection.inject(this)
    this.userId = this.pref.getString("user__id", "") ?: ""
  }

  /**
   * Returns true for any stored status other than REPORT_UNINITIATED. A missing key falls back to
   * REPORT_UNINITIATED, so it then returns false.
   */
  public fun hasRequestedReport(): Boolean {
    val storedReportStatus = this.pref.getInt("annual_report_status",
        AnnualReportLandingScreenState.REPORT_UNINITIATED.type)
    return storedReportStatus != AnnualReportLandingScreenState.REPORT_UNINITIATED.type
  }

  public fun showLoader() {
    this.addLoaderIsVisible(item = true)
  }

  public fun hideLoader() {
    this.addLoaderIsVisible(item = false)
  }

  public fun getDialog(): LiveData<MutableState<AlertDialog?>> = this.dialogItem

  public fun addDialog(item: AlertDialog?) {
    this.dialogItemImpl.value = item
    // postValue delivers later on the main thread, and it sends the same MutableState every time.
    // Quick repeated calls may reach LiveData observers only once, but the state already holds the
    // newest value.
    this.dialogItem.postValue(this.dialogItemImpl)
  }

  public fun getState(): LiveData<MutableState<AnnualReportLandingScreenState?>> = this.stateItem

  public fun addState(item: AnnualReportLandingScreenState?) {
    this.stateItemImpl.value = item
    this.stateItem.postValue(this.stateItemImpl)
  }

  public fun getLoaderIsVisible(): LiveData<MutableState<Boolean>> = this.loaderIsVisibleItem

  public fun addLoaderIsVisible(item: Boolean) {
    this.loaderIsVisibleItemImpl.value = item
    this.loaderIsVisibleItem.postValue(this.loaderIsVisibleItemImpl)
  }

  public fun getAnimatedLogoIsVisible(): LiveData<MutableState<Boolean>> = this.animatedLogoIsVisibleItem

  public fun addAnimatedLogoIsVisible(item: Boolean) {
    this.animatedLogoIsVisibleItemImpl.value = item
    this.animatedLogoIsVisibleItem.postValue(this.animatedLogoIsVisibleItemImpl)
  }
}
