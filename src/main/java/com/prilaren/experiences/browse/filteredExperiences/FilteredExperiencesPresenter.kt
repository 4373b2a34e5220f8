/*
 * Presenter for a filtered, paged list of experiences. It reads the saved filter choices from
 * SharedPreferences, turns them into query strings, and maps each repository page into PagedData,
 * updating a State as it goes. Every State assignment reaches view.updateState only while started
 * is true, which holds between onStart and onStop. Categories are requested at construction, and
 * loadPage uses categoriesFromServerList to turn saved category names into ids, so a page loaded
 * before that list arrives carries no category filter. An empty first page shows a dialog whose OK
 * button finishes the view.
 */
package com.prilaren.experiences.browse.filteredExperiences

import android.content.SharedPreferences
import android.view.View as AndroidView

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.R
import com.prilaren.edit.photo.PagedData
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.getLatLng
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider

import io.reactivex.Single

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class FilteredExperiencesPresenter @Inject constructor(
  private val view: View,
  private val repo: ExperiencesRepository,
  private val userRepo: UserRepository,
  private val pref: SharedPreferences,
  private val res: ResourceProvider,
  @Named("user_id") val userId: Long
) {
  var started: Boolean = false

  /**
   * Set once, on the first successful initial load; stays null until then.
   */
  var loadTimestamp: Date? = null

  /**
   * While stopped, the new value is stored but not pushed, so the view misses it until a later
   * assignment happens after onStart.
   */
  var state: State = State()
    set(value) {
      field = value

      if (started) {
        view.updateState(field)
      }
    }

  /**
   * One-shot guard so that only the first successful initial load stamps loadTimestamp and calls
   * view.setLoadTimeStamp; later refreshes keep the first time.
   */
  var shouldSetLoadTimeStamp: Boolean = true

  init {
    // Runs during construction, before onStart, so a result that arrives early is stored in state
    // without reaching the view.
    getCategories()
  }

  /**
   * Only raises the flag; it does not push the current state, so the view sees changes only from
   * the next assignment.
   */
  fun onStart() {
    this.started = true
  }

  fun onStop() {
    started = false
  }

  //////////////////////////////////////////////////////////////////////////
  // LOADER
  //////////////////////////////////////////////////////////////////////////

  fun showLoader() { state = state.copy(loaderVisibility = AndroidView.VISIBLE) }

  /**
   * State starts with the loader VISIBLE, so a caller must hide it explicitly; nothing in this
   * class calls either loader method.
   */
  fun hideLoader() { state = state.copy(loaderVisibility = AndroidView.GONE) }

  //////////////////////////////////////////////////////////////////////////
  // CATEGORIES
  //////////////////////////////////////////////////////////////////////////

  fun getCategories() {
    Single
        .fromCallable {
          repo.listCategories()
        }
        .subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe(
            { response ->
              if (response is Response.Success) {
                state = state.copy(categoriesFromServerList = response.data as ArrayList<ExperienceCategoryModel>)
              }

              // Set after both success and non-success responses, so the finished flag does not
              // mean categories were received; an exception thrown by the call goes to Timber
              // instead and leaves the flag false.
              state = state.copy(
                categoriesAPICallFinished = true
              )
            },
            Timber::e
        )
  }

  //////////////////////////////////////////////////////////////////////////
  // LIST
  //////////////////////////////////////////////////////////////////////////

  fun loadPage(pageKey: String?, initialLoad: Boolean): Single<PagedData<ExperienceModel>> {
    // The defaults of 0, 50 and 50 apply when no preference is saved; all three go to the
    // repository as strings.
    val priceMin = pref.getInt("e_pref_price_min", 0).toString()
    val priceMax = pref.getInt("e_pref_price_max", 50).toString()
    val distance = pref.getInt("e_pref_distance", 50).toString()

    val selectedCategoriesString = pref.getStringSet("e_pref_categories", mutableSetOf())

    var catsString = ""

    selectedCategoriesString?.let {
      val catsIterator = selectedCategoriesString.iterator()
      while (catsIterator.hasNext()) {
        val category = catsIterator.next()

        // Saved names are matched to server categories by name, and unmatched names are dropped.
        // For example, saved {"Music","Art"} with only Music (id 3) on the server gives "3".
        val catName = state.categoriesFromServerList.find { it.name == category }

        catName?.let {
          if (catsString.isNotEmpty()) {
            catsString += ","
          }
          catsString += "${catName.id}"
        }
      }
    }

    // An empty id list becomes null, so no category filter is sent.
    val selectedCategories = if (catsString.isNullOrEmpty()) null else catsString

    val selectedDaysString = pref.getStringSet("e_pref_days_available", mutableSetOf())
    var daysString = ""

    selectedDaysString?.let {
      val daysIterator = selectedDaysString.iterator()
      while (daysIterator.hasNext()) {
        val day = daysIterator.next()

        // Each saved day name is replaced by its enum num, so {"MONDAY","FRIDAY"} becomes
        // MONDAY.num + "," + FRIDAY.num.
        if(day == DaysOfWeekEnum.MONDAY.name) {
          daysString += DaysOfWeekEnum.MONDAY.num
        } else if (day == DaysOfWeekEnum.TUESDAY.name) {
          daysString += DaysOfWeekEnum.TUESDAY.num
        } else if (day == DaysOfWeekEnum.WEDNESDAY.name) {
          daysString += DaysOfWeekEnum.WEDNESDAY.num
        } else if (day == DaysOfWeekEnum.THURSDAY.name) {
          daysString += DaysOfWeekEnum.THURSDAY.num
        } else if (day == DaysOfWeekEnum.FRIDAY.name) {
          daysString += DaysOfWeekEnum.FRIDAY.num
        } else if (day == DaysOfWeekEnum.SATURDAY.name) {
          daysString += DaysOfWeekEnum.SATURDAY.num
        } else if (day == DaysOfWeekEnum.SUNDAY.name) {
          daysString += DaysOfWeekEnum.SUNDAY.num
        }

        // The separator depends only on whether more entries follow, not on whether this entry
        // matched a day.
        if (daysIterator.hasNext()) {
          daysString += ","
        }
      }
    }

    val selectedDays = if (daysString.isNotEmpty()) daysString else null

    val areaId = pref.getString("area_id", null)

    // A saved area id takes precedence: the user's location is looked up and sent only when no
    // area is set.
    val latLng = if (areaId.isNullOrEmpty()) getLatLng(userRepo) else null

    return repo.listFilteredExperiencesRx(latLng, pageKey, priceMin, priceMax, distance, selectedCategories, selectedDays, areaId)
      .map { expResponse ->
        if (expResponse is Response.Success) {
          if (initialLoad && shouldSetLoadTimeStamp) {
            shouldSetLoadTimeStamp = false
            loadTimestamp = Date()

            if (started) {
              view.setLoadTimeStamp()
            }
          }

          // The page has items, so the list is shown and the retry control hidden, which also
          // clears an earlier failed state.
          if (expResponse.data.data.isNotEmpty()) {
            state = state.copy(
              listVisibility = AndroidView.VISIBLE,
              retryLoadVisibility = AndroidView.GONE
            )
          } else {
            // Only an empty first page triggers the no-results dialog; an empty later page just
            // ends the list quietly.
            if (initialLoad) {
              onNoResults()
            }
          }

          return@map expResponse.data
        } else {

          // A failed later page keeps the list visible; only a failed first load swaps it for the
          // retry control.
          if (initialLoad) {
            state = state.copy(
              listVisibility = AndroidView.GONE,
              retryLoadVisibility = AndroidView.VISIBLE
            )
          }

          // A non-success response becomes an empty page with null keys rather than an error, so
          // the Single still succeeds.
          return@map PagedData<ExperienceModel>(emptyList(), null, null)
        }
      }
  }

  //////////////////////////////////////////////////////////////////////////
  // DATE CLICK
  //////////////////////////////////////////////////////////////////////////

  fun trackDateClick(experienceId: String, rowNumber: Int) {
    Single
        .fromCallable {
          // Fire-and-forget: the result is ignored and failures are only logged.
          repo.trackDateClick(experienceId, rowNumber)
        }
        .subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe({ }, { Timber.e(it) })
  }

  //////////////////////////////////////////////////////////////////////////
  // DIALOGS
  //////////////////////////////////////////////////////////////////////////

  private fun onNoResults() {
    // The dialog lives in state, so it is re-sent with each state push until dismissCallback
    // clears it.
    state = state.copy(
      dialog = AlertDialog(
        title = res.getString(R.string.notes_purchase_error_oops),
        message = res.getString(R.string.no_filter_results),
        positiveText = res.getString(R.string.ok),
        positiveCallback = {
          if (started) {
            // Finishing is skipped if the presenter is stopped when OK is pressed.
            view.finish()
          }
        },
        dismissCallback = {
          state = state.copy(
            dialog = null
          )
        }
      )
    )
  }

  //////////////////////////////////////////////////////////////////////////
  // DATA
  //////////////////////////////////////////////////////////////////////////

  data class State(
    val dialog: Dialog? = null,
    val loaderVisibility: Int = AndroidView.VISIBLE,
    val listVisibility: Int = AndroidView.VISIBLE,
    val categoriesFromServerList: ArrayList<ExperienceCategoryModel> = ArrayList(),
    val categoriesAPICallFinished: Boolean = false,
    val retryLoadVisibility: Int = AndroidView.GONE
  )

  //////////////////////////////////////////////////////////////////////////
  // View INTERFACE
  //////////////////////////////////////////////////////////////////////////

  interface View {
    /**
     * Receives the whole State each time it is replaced while started.
     */
    fun updateState(state: State)

    /**
     * Called at most once, after loadTimestamp has already been set.
     */
    fun setLoadTimeStamp()

    /**
     * Called only from the no-results dialog's OK button.
     */
    fun finish()
  }
}
