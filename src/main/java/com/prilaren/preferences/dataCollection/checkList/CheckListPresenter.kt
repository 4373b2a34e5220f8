/*
 * Presenter for a checklist screen that edits one of the user's saved match-filter preferences,
 * chosen by screen.dataType. getFilters loads the user's Filters in the background, and setFilters
 * keeps only the list for the current screen, stores it in the immutable State as option numbers
 * plus a deal-breaker flag, and snapshots those values. onValueAdded, onValueRemoved and
 * onDealBreakerChanged edit State and compare it with the snapshot. doSave turns the numbers back
 * into the typed list, builds a JSON body and sends it. screen must be set before getFilters or
 * doSave, because every branch keys on its dataType.
 */
package com.prilaren.preferences.dataCollection.checkList

import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.api.FiltersRepository
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.*
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum.*
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * userId is the same id passed to both the load and the update request, so both act on one user's
 * filters.
 */
class CheckListPresenter @Inject constructor(
  private val view: View,
  @Named("user__id") val userId: String,
  private val filtersRepo: FiltersRepository,
  private val res: ResourceProvider,
) {
  /**
   * Runs on the UI scheduler with the result of getFilters; on success it rebuilds filters, turns
   * the matching list into State.value and State.dealBreaker, and hides the loader.
   */
  fun setFilters(filtersResponse: Response<Filters>) {
    when (filtersResponse) {
      is Response.Success -> {
        // Only the field for the current screen's type is filled; the other two stay null, so each
        // branch below reads just one of them.
        filters = filtersResponse.data.toPresenterFilter()
        when (screen?.dataType) {
          RELOCATION,
          MARITAL_HISTORY,
          HAS_CHILDREN,
          WANTS_CHILDREN,
          PETS,
          DENOMINATION,
          SMOKE,
          ALCOHOL,
          RELATIONSHIP_PLANS,
          LANGUAGES,
          TEMPLE_RECOMMEND,
          -> {
            // Enum entries are stored by their num, so a saved list of two enums with nums 3 and 7
            // becomes State.value [3, 7].
            filters.filterEnumList?.let {
              val value = mutableListOf<Int>()
              it.value?.forEach { filter ->
                value.add(filter.num)
              }

              state = state.copy(value = value,
                dealBreaker = it.dealBreaker == true)
            } ?: run {
              // A missing list resets selection and deal-breaker, so values left from an earlier
              // load are not kept.
              state = state.copy(value = emptyList(), dealBreaker = false)
            }
          }
          EDUCATION, CHURCH_ACTIVITY, FITNESS_LEVEL -> {
            filters.filterIntList?.let {
              // Int lists already hold option numbers and are copied into State unchanged; a null
              // value becomes an empty list.
              val value = it.value ?: emptyList()
              state = state.copy(value = value, dealBreaker = it.dealBreaker == true)
            } ?: run {
              state = state.copy(value = emptyList(), dealBreaker = false)
            }
          }
          MISSION -> {
            filters.filterBoolList?.let {
              val value = mutableListOf<Int>()
              // A true answer is stored as option 0, false as option 1
              it.value?.forEach { bool ->
                value.add(if (bool) 0 else 1)
              }
              state = state.copy(value = value, dealBreaker = it.dealBreaker == true)
            } ?: run {
              state = state.copy(value = emptyList(), dealBreaker = false)
            }
          }
          else -> {
          }
        }
        // The snapshot is taken after every branch, including unknown screen types, and
        // setValueWasChanged compares against it to decide whether the user edited anything.
        originalValue = state.value
        originalDealBreaker = state.dealBreaker
        // Both init flags are raised together with hiding the loader, in one State copy, so the
        // view gets a single update for the loaded values.
        state = state.copy(
          loaderVisibility = android.view.View.GONE,
          shouldSetDealBreakerInitValue = true,
          shouldSetInitValue = true
        )
      }
      is Response.Error -> {
        Timber.e(filtersResponse.message)
        // The loader starts VISIBLE in State, so it has to be hidden here before the error dialog
        // is shown.
        hideLoader()
        onError(R.string.error_data_not_saved,
          filtersResponse.code.toString(),
          filtersResponse.message)
      }
      else -> {
      }
    }
  }

  /**
   * Maps the screen type to the one matching pref on Filters; enum prefs go to filterEnumList, the
   * three int prefs to filterIntList and MISSION to filterBoolList, and any other type gives an
   * empty Filter.
   */
  private fun Filters.toPresenterFilter(): Filter {
    var valueList: FilterListEnum? = null
    var valueEdu: FilterListBool? = null
    var valueInt: FilterListInt? = null

    when (screen?.dataType) {
      RELOCATION -> {
        valueList = prefDatingDistance
      }
      MARITAL_HISTORY -> {
        valueList = prefMaritalHistory
      }
      HAS_CHILDREN -> {
        valueList = prefHasChildren
      }
      WANTS_CHILDREN -> {
        valueList = prefWantsChildren
      }
      TEMPLE_RECOMMEND -> {
        valueList = prefTempleRecommend
      }
      PETS -> {
        valueList = prefPets
      }
      DENOMINATION -> {
        valueList = prefDenomination
      }
      SMOKE -> {
        valueList = prefSmoking
      }
      ALCOHOL -> {
        valueList = prefAlcohol
      }
      RELATIONSHIP_PLANS -> {
        valueList = prefRelationshipPlans
      }
      LANGUAGES -> {
        valueList = prefLanguagesSpoken
      }
      EDUCATION -> {
        valueInt = prefEducation
      }
      CHURCH_ACTIVITY -> {
        valueInt = prefChurchActivity
      }
      FITNESS_LEVEL -> {
        valueInt = prefFitnessLevel
      }
      MISSION -> {
        valueEdu = prefServedMission
      }
      else -> {
      }
    }
    return Filter(filterEnumList = valueList, filterBoolList = valueEdu, filterIntList = valueInt)
  }

  /**
   * After loading, at most one of these three fields is non-null; saveValue replaces that same
   * field with the edited list.
   */
  data class Filter(
    val filterEnumList: FilterListEnum? = null,
    val filterBoolList: FilterListBool? = null,
    val filterIntList: FilterListInt? = null,
  )

  /**
   * While null, every when in this class falls to its else branch, so nothing is read into State
   * and the save body stays empty.
   */
  var screen: ProfileScreen? = null

  /**
   * Holds the current screen's list between load and save; saveValue overwrites it in place before
   * building the JSON.
   */
  private var filters = Filter()
  /**
   * Null until a successful load, so before that any edit compares unequal and counts as edited.
   */
  private var originalValue: List<Int>? = null
  private var originalDealBreaker: Boolean = false
  /**
   * Cleared only after a successful save; set on every edit by setValueWasChanged.
   */
  var valueWasEdited: Boolean = false

  private fun hideLoader() {
    if (state.loaderVisibility == android.view.View.VISIBLE) {
      state = state.copy(loaderVisibility = android.view.View.GONE)
    }
  }

  private fun showLoader() {
    state = state.copy(loaderVisibility = android.view.View.VISIBLE)
  }

  /**
   * Follows valueWasEdited on each edit, but a successful save clears only valueWasEdited, so this
   * stays true afterwards.
   */
  var shouldPropagateBack = false
    set(propagateBack) {
      field = propagateBack
    }

  /**
   * While false, the state setter stores changes without pushing them; onStart then sends the
   * latest State once.
   */
  var started = false
  /**
   * Every change goes through copy and this setter, so the view only ever sees whole State
   * objects.
   */
  var state: State = State()
    set(value) {
      field = value
      if (started) {
        view.updateState(field)
      }
    }

  /**
   * Pushes State right away because updates made while stopped were stored but never delivered.
   */
  fun onStart() {
    started = true
    view.updateState(state)
  }

  fun onStop() {
    started = false
  }

  /**
   * The request runs on the subscribeOn scheduler, and setFilters handles the result on the UI
   * scheduler.
   */
  fun getFilters() {
    // fromCallable delays the repository call until subscription, so it runs on the IO scheduler
    // rather than on the caller's thread.
    Single.fromCallable {
      filtersRepo.getFilters(userId)
    }
      .subscribeOn(AppSchedulers.IO)
      .observeOn(AppSchedulers.UI)
      .subscribe { response -> setFilters(response) }
  }

  /**
   * saveValue runs first and fills jsonObject as a side effect before the Single is subscribed,
   * which the size check below depends on.
   */
  fun doSave() {
    saveValue()
      .subscribeOn(AppSchedulers.IO)
      .let {
        // An empty body means no pref matched the screen; the Single is then never subscribed, so
        // no request is sent and only the error dialog is shown.
        if (jsonObject.size() > 0) {
          showLoader()

          it.observeOn(AppSchedulers.UI)
            .subscribe({ response ->
              when (response) {
                is Response.Success -> {
                  // Clearing the flag marks the saved values as current; the loader is not hidden
                  // here, and onContinue is skipped if the screen has been stopped.
                  valueWasEdited = false
                  if (started) view.onContinue()
                }
                is Response.Error -> {
                  Timber.e(response.message)
                  hideLoader()
                  onError(R.string.error_data_not_saved,
                    response.code.toString(),
                    response.message)
                }
                else -> {
                }
              }
            }, { exception ->
              Timber.e(exception)
              // Thrown exceptions take the same path as a Response.Error, with no error code, so
              // the loader never stays on after a failed save.
              hideLoader()
              onError(R.string.error_data_not_saved, null, exception.message)
            })
        } else {
          // No loader was shown on this path, so nothing needs hiding before the dialog.
          onError(R.string.error_data_not_saved, null, "json object is empty")
        }
      }
  }

  // Enums are added only for the respective pref
  @Suppress("IMPLICIT_CAST_TO_ANY")
  private fun saveValue(): Single<Response<Filters>> {

    // Builds the typed list for the current screen from State, stores it in filters and
    // jsonObject, and returns a Single that only calls the repository when subscribed.
    when (screen?.dataType) {
      RELOCATION -> {
        val listValue = mutableListOf<AdvancedFiltersListOptionsEnum>()
        // For each selected number the first enum with that num in the allowed set is taken;
        // numbers matching no allowed enum are dropped, so [1, 99] gives a single entry when only
        // 1 matches.
        for (enumNum in state.value) {
          for (enum in AdvancedFiltersListOptionsEnum.values()) {
            if (enum.num == enumNum && (enum == willing_to_relocate ||
                      enum == not_willing_to_relocate ||
                      enum == relocation_open_to_all)
            ) {
              listValue.add(enum)
              break
            }
          }
        }
        // The deal-breaker flag is saved with the list, so toggling it alone also changes the
        // body.
        val newValue = FilterListEnum(state.dealBreaker, listValue)
        filters = filters.copy(filterEnumList = newValue)
      }
      MARITAL_HISTORY -> {
        val listValue = mutableListOf<AdvancedFiltersListOptionsEnum>()
        for (enumNum in state.value) {
          for (enum in AdvancedFiltersListOptionsEnum.values()) {
            if (enum.num == enumNum && (enum == divorced ||
                      enum == widowed ||
                      enum == never_married)
            ) {
              listValue.add(enum)
              break
            }
          }
        }
        val newValue = FilterListEnum(state.dealBreaker, listValue)
        filters = filters.copy(filterEnumList = newValue)

      }
      HAS_CHILDREN -> {
        val listValue = mutableListOf<AdvancedFiltersListOptionsEnum>()
        for (enumNum in state.value) {
          for (enum in AdvancedFiltersListOptionsEnum.values()) {
            if (enum.num == enumNum && (enum == no_kids ||
                      enum == kids_with_me ||
                      enum == kids_not_with_me ||
                      enum == kids_joint ||
                      enum == kids_grown)
            ) {
              listValue.add(enum)
              break
            }
          }
        }
        val newValue = FilterListEnum(state.dealBreaker, listValue)
        filters = filters.copy(filterEnumList = newValue)
      }
      WANTS_CHILDREN -> {
        val listValue = mutableListOf<AdvancedFiltersListOptionsEnum>()
        for (enumNum in state.value) {
          for (enum in AdvancedFiltersListOptionsEnum.values()) {
            if (enum.num == enumNum && (enum == want ||
                      enum == not_want ||
                      enum == wants_children_open_to_all)
            ) {
              listValue.add(enum)
              break
            }
          }
        }
        val newValue = FilterListEnum(state.dealBreaker, listValue)
        filters = filters.copy(filterEnumList = newValue)
      }
      TEMPLE_RECOMMEND -> {
        val listValue = mutableListOf<AdvancedFiltersListOptionsEnum>()
        for (enumNum in state.value) {
          for (enum in AdvancedFiltersListOptionsEnum.values()) {
            if (enum.num == enumNum && (enum == yes ||
                      enum == working_on ||
                      enum == do_not_want)
            ) {
              listValue.add(enum)
              break
            }
          }
        }
        val newValue = FilterListEnum(state.dealBreaker, listValue)
        filters = filters.copy(filterEnumList = newValue)
      }
      PETS -> {
        val listValue = mutableListOf<AdvancedFiltersListOptionsEnum>()
        for (enumNum in state.value) {
          for (enum in AdvancedFiltersListOptionsEnum.values()) {
            if (enum.num == enumNum && (enum == all ||
                      enum == dogs ||
                      enum == cats ||
                      enum == pets_none ||
                      enum == indifferent)
            ) {
              listValue.add(enum)
              break
            }
          }
        }
        val newValue = FilterListEnum(state.dealBreaker, listValue)
        filters = filters.copy(filterEnumList = newValue)
      }
      DENOMINATION -> {
        val listValue = mutableListOf<AdvancedFiltersListOptionsEnum>()
        for (enumNum in state.value) {
          for (enum in AdvancedFiltersListOptionsEnum.values()) {
            if (enum.num == enumNum && (enum == anglican ||
                      enum == baptist ||
                      enum == catholic ||
                      enum == lutheran ||
                      enum == reformed_christian ||
                      enum == methodist ||
                      enum == seventh_day_adventist ||
                      enum == protestant ||
                      enum == pentacostal ||
                      enum == jehovas_witness ||
                      enum == latter_day_saints ||
                      enum == non_denomination ||
                      enum == denomination_other)
            ) {
              listValue.add(enum)
              break
            }
          }
        }
        val newValue = FilterListEnum(state.dealBreaker, listValue)
        filters = filters.copy(filterEnumList = newValue)
      }
      SMOKE -> {
        val listValue = mutableListOf<AdvancedFiltersListOptionsEnum>()
        for (enumNum in state.value) {
          for (enum in AdvancedFiltersListOptionsEnum.values()) {
            if (enum.num == enumNum && (enum == frequently ||
                      enum == occasionally ||
                      enum == almost_never ||
                      enum == never)
            ) {
              listValue.add(enum)
              break
            }
          }
        }
        val newValue = FilterListEnum(state.dealBreaker, listValue)
        filters = filters.copy(filterEnumList = newValue)
      }
      ALCOHOL -> {
        val listValue = mutableListOf<AdvancedFiltersListOptionsEnum>()
        for (enumNum in state.value) {
          for (enum in AdvancedFiltersListOptionsEnum.values()) {
            if (enum.num == enumNum && (enum == regularly ||
                      enum == socially ||
                      enum == alcohol_none)
            ) {
              listValue.add(enum)
              break
            }
          }
        }
        val newValue = FilterListEnum(state.dealBreaker, listValue)
        filters = filters.copy(filterEnumList = newValue)
      }
      RELATIONSHIP_PLANS -> {
        val listValue = mutableListOf<AdvancedFiltersListOptionsEnum>()
        for (enumNum in state.value) {
          for (enum in AdvancedFiltersListOptionsEnum.values()) {
            if (enum.num == enumNum && (enum == friends ||
                      enum == serious ||
                      enum == casual ||
                      enum == temple ||
                      enum == civil)
            ) {
              listValue.add(enum)
              break
            }
          }
        }
        val newValue = FilterListEnum(state.dealBreaker, listValue)
        filters = filters.copy(filterEnumList = newValue)
      }
      LANGUAGES -> {
        val listValue = mutableListOf<AdvancedFiltersListOptionsEnum>()
        for (enumNum in state.value) {
          for (enum in AdvancedFiltersListOptionsEnum.values()) {
            // Unlike the other enum screens, any enum whose num matches is accepted here, with no
            // allowed set.
            if (enum.num == enumNum) {
              listValue.add(enum)
              break
            }
          }
        }
        val newValue = FilterListEnum(state.dealBreaker, listValue)
        filters = filters.copy(filterEnumList = newValue)
      }
      EDUCATION, CHURCH_ACTIVITY, FITNESS_LEVEL -> {
        // Int prefs are sent exactly as State holds them, with no filtering.
        val newValue = FilterListInt(state.dealBreaker, state.value)
        filters = filters.copy(filterIntList = newValue)
      }
      MISSION -> {
        val listValue = mutableListOf<Boolean>()
        for (bool in state.value) {
          // Reverses the load mapping: option 0 becomes true and any other number false, so [0, 1]
          // saves as [true, false].
          listValue.add(bool == 0)
        }
        val newValue = FilterListBool(state.dealBreaker, listValue)
        filters = filters.copy(filterBoolList = newValue)
      }
      else -> {
      }
    }

    // jsonObject is a shared field that doSave reads right after this returns.
    jsonObject = filters.toJsonObject()
    return Single.fromCallable {
      filtersRepo.updateFilters(userId, jsonObject)
    }
  }

  var jsonObject = JsonObject()

  /**
   * Adds only the list that matches the screen's type under its firstFilterPath; a null path is
   * passed on as an empty key.
   */
  private fun Filter.toJsonObject(): JsonObject {
    val result = JsonObject()
    // The property is a mutable var, so it is copied into a local val to allow the null check and
    // smart cast below.
    val screen = screen
    if (screen != null) {
      when (screen.dataType) {
        RELOCATION, MARITAL_HISTORY, HAS_CHILDREN,
          WANTS_CHILDREN, TEMPLE_RECOMMEND, PETS,
          DENOMINATION, SMOKE, ALCOHOL,
          RELATIONSHIP_PLANS, LANGUAGES,
        -> {
          filterEnumList?.let {
            result.addPref(screen.dataType.firstFilterPath ?: "", it)
          }
        }
        MISSION -> {
          filterBoolList?.let {
            result.addPref(screen.dataType.firstFilterPath ?: "", it)
          }
        }
        EDUCATION, CHURCH_ACTIVITY, FITNESS_LEVEL -> {
          filterIntList?.let {
            result.addPref(screen.dataType.firstFilterPath ?: "", it)
          }
        }
        else -> {
        }
      }
    }
    // Stays empty when screen is null, the type has no branch, or the matching list is null, which
    // doSave reports as an error.
    return result

  }

  /**
   * Appends without checking for duplicates, so adding the same option twice keeps two entries.
   */
  fun onValueAdded(option: Int) {
    val list = state.value.toArrayList()
    list.add(option)
    state = state.copy(value = list.toList())
    setValueWasChanged()
  }

  /**
   * Only the first matching entry is removed, and removing an absent option still reruns the edit
   * check.
   */
  fun onValueRemoved(option: Int) {
    val list = state.value.toArrayList()
    list.also {
      if (it.contains(option)) {
        it.remove(option)
      }
    }
    state = state.copy(value = list.toList())
    setValueWasChanged()
  }

  /**
   * The deal-breaker change goes through the same edit check as list changes.
   */
  fun onDealBreakerChanged(isOn: Boolean) {
    state = state.copy(dealBreaker = isOn)
    setValueWasChanged()
  }

  private fun setValueWasChanged() {
    // List comparison depends on order: loaded [1, 2], then removing 1 and adding it back gives
    // [2, 1], which counts as edited.
    valueWasEdited = originalValue != state.value ||
            originalDealBreaker != state.dealBreaker
    shouldPropagateBack = valueWasEdited
  }

  /**
   * Lets the view clear the flag after using the loaded deal-breaker value, so later State updates
   * do not set it again.
   */
  fun turnOffShouldSetDealBreakerInitValue() {
    state = state.copy(shouldSetDealBreakerInitValue = false)
  }

  /**
   * Same as the deal-breaker flag, for the loaded selection.
   */
  fun turnOffShouldSetInitValue() {
    state = state.copy(shouldSetInitValue = false)
  }

  /**
   * The dialog is kept in State, and its dismiss callback sets it back to null, which pushes
   * another update if the screen is started.
   */
  fun onError(messageId: Int, errorCode: String? = null, errorMessage: String? = null) {
    state = state.copy(dialog = view.getSupportModal(messageId,
      dismissCallback = {
        state = state.copy(dialog = null)
      }, errorCode,
      errorMessage))
  }

  /**
   * Implemented by the screen; updateState receives every State change made while started.
   */
  interface View {

    fun onContinue()
    fun updateState(state: State)
    fun getSupportModal(
      messageId: Int,
      dismissCallback: () -> Unit,
      errorCode: String? = null,
      errorMessage: String? = null,
    ): AlertDialog?
  }

  /**
   * loaderVisibility starts VISIBLE, so the loader shows from onStart until setFilters or an error
   * hides it; value holds option numbers, and for MISSION 0 means true.
   */
  data class State(
    val loaderVisibility: Int = android.view.View.VISIBLE,
    val value: List<Int> = emptyList(),
    val progress: Int = 0,
    val shouldSetDealBreakerInitValue: Boolean = false,
    val shouldSetInitValue: Boolean = false,
    val dealBreaker: Boolean = false,
    val dialog: Dialog? = null,
  )
}
