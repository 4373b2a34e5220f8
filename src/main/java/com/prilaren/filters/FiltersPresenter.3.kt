/*
 * Turns stored search filters, either general Filters or SpeedDatingFilters, into two snapshots:
 * filters keeps the raw wrappers, and user keeps plain values with open-to-all defaults filled in.
 * Display text is built from user and filters and stored in State, and the View is then told to
 * refresh. Filters must be copied before the view is refreshed, and a refresh that comes before
 * start is deferred through a flag. Premium balance arrives through an RxJava stream that is
 * fetched on the io scheduler and delivered on the main thread; onStop disposes it and clears
 * started.
 */
package com.prilaren.filters

import android.content.SharedPreferences
import com.prilaren.R
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.getSearchRadiusText
import com.prilaren.heightToStringImperial
import com.prilaren.heightToStringMetric
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.isInUS
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * userId keys the premium lookup, and pref supplies saved centimetre heights that take priority
 * over converted inches.
 */
internal class FiltersPresenter(
	private val view: View,
	private val userRepo: UserRepository,
	private val userId: String,
	private val pref: SharedPreferences,
	private val res: ResourceProvider,
	private val premiumRepo: PremiumRepository,
) {
	/**
	 * Resolved filter values. The defaults are the open-to-all bounds: age 18–65, height 36–95 in
	 * or 91–241 cm, political alignment 0–100. The string builders compare against these bounds to
	 * decide when to show open-to-all text.
	 */
	data class User(
		val searchRadiusKm: Int = 0,
		val searchRadius: Int = 0,
		val ageLow: Int = 18,
		val ageHigh: Int = 65,

		val heightMin: Int = 36,
		val heightMax: Int = 95,

		val heightMinCm: Int = 91,
		val heightMaxCm: Int = 241,
		val churchActivity: List<Int> = listOf(),
		val education: List<Int> = listOf(),
		val fitnessLevel: List<Int> = listOf(),
		val hasChildren: List<AdvancedFiltersListOptionsEnum> = listOf(),
		val wantsChildren: List<AdvancedFiltersListOptionsEnum> = listOf(),
		val languagesSpoken: List<AdvancedFiltersListOptionsEnum> = listOf(),
		val maritalHistory: List<AdvancedFiltersListOptionsEnum> = listOf(),
		val pets: List<AdvancedFiltersListOptionsEnum> = listOf(),
		val servedMission: List<Boolean> = listOf(),
		val alcohol: List<AdvancedFiltersListOptionsEnum> = listOf(),
		val denomination: List<AdvancedFiltersListOptionsEnum> = listOf(),
		val relationshipPlans: List<AdvancedFiltersListOptionsEnum> = listOf(),
		val datingDistance: List<AdvancedFiltersListOptionsEnum> = listOf(),
		val smoking: List<AdvancedFiltersListOptionsEnum> = listOf(),
		val templeRecommend: List<AdvancedFiltersListOptionsEnum> = listOf(),
		val politicalAlignmentLow: Int = 0,
		val politicalAlignmentHigh: Int = 100,
		val distanceOff: Boolean = false,
		val searchByCountry: Boolean = false,
		val searchByState: Boolean = false,
	)

	/**
	 * Mirrors the source wrappers one to one; null means the source had no value. toPresenterUser
	 * turns those nulls into the User defaults.
	 */
	data class Filter(
		val distanceOff: FilterBool? = null,
		val prefAgeHigh: FilterInt? = null,
		val prefAgeLow: FilterInt? = null,
		val prefChurchActivity: FilterListInt? = null,
		val prefEducation: FilterListInt? = null,
		val prefFitnessLevel: FilterListInt? = null,
		val prefHasChildren: FilterListEnum? = null,
		val prefHeightMax: FilterInt? = null,
		val prefHeightMin: FilterInt? = null,
		val prefLanguagesSpoken: FilterListEnum? = null,
		val prefMaritalHistory: FilterListEnum? = null,
		val prefPets: FilterListEnum? = null,
		val prefDenomination: FilterListEnum? = null,
		val prefAlcohol: FilterListEnum? = null,
		val prefSmoking: FilterListEnum? = null,
		val prefPoliticalAlignmentHigh: FilterInt? = null,
		val prefPoliticalAlignmentLow: FilterInt? = null,
		val prefRelationshipPlans: FilterListEnum? = null,
		val prefSearchRadius: FilterInt? = null,
		val prefServedMission: FilterListBool? = null,
		val prefTempleRecommend: FilterListEnum? = null,
		val prefWantsChildren: FilterListEnum? = null,
		val prefDatingDistance: FilterListEnum? = null,
		val searchByCountry: FilterBool? = null,
		val searchByState: FilterBool? = null,
		val prefSearchRadiusKm: FilterInt? = null,
	)

	/**
	 * Display snapshot that is only replaced through copy, so unchanged fields carry over between
	 * updates.
	 */
	data class State(
		val ageRangeText: String = "",
		val potentialData: PotentialData = PotentialData.Unpopulated,
		val viewPage: Int = 0,
		val premiumAllowanceForFull: Long? = null,
		val heightRangeText: String = "",
		val poloticalAlignmentString: String = "",
		val boostHeight: Boolean = false,
		val boostAge: Boolean = false,
		val boostParty: Boolean = false,

		val distanceOff: Boolean? = null,
		val showDistanceSwitch: Boolean = true,
		val searchRadiusText: String = "",
		val boostKey: BoostKey = BoostKey.UNSET,

		val isCustomClickable: Boolean = false,
		val isDistanceSwitchClickable: Boolean = true,

		val premiumBadgeVisible: Boolean = false,
	)

	/**
	 * UNSET is the State default until a boost category is chosen.
	 */
	enum class BoostKey {
		UNSET, AGE, DISTANCE, HEIGHT, POLITICAL_ALIGNMENT
	}

	/**
	 * Set to false by onStop; setSpeedDatingFilters uses it to choose between refreshing the view
	 * now and deferring.
	 */
	private var started = false
	private var user: User = User()
	private var filters: Filter = Filter()
	private var state: State = State()
	/**
	 * Records that filters arrived while stopped, so setUserData is still owed to the view.
	 */
	private var shouldSetUserDataOnStart = false
	/**
	 * Nullable: while null, the safe call in getPremium skips evaluating its argument, so no
	 * premium subscription is made.
	 */
	private var disposables: CompositeDisposable? = null
	/**
	 * These four bounds must match the User defaults, because the height text treats exact
	 * equality with them as open to all.
	 */
	private val maxHeightCM = 241
	private val maxHeightIn = 95
	private val minHeightCM = 91
	private val minHeightIn = 36

	/**
	 * Callbacks into the screen.
	 */
	interface View {
		fun setPotentialAllData(value: PotentialData)

		fun setUserData()

		fun setEnabledState(
			canSetHeight: Boolean,
			canSetAge: Boolean,
			canSetPoliticalAlignment: Boolean,
			canSetDistance: Boolean
		)

		fun openPageLaunchProduct()
		fun openPageAudioBoosts()

		// custom
		fun launchPremiumActivityFromUnhiddenSearchRadius()

		fun launchPremiumActivityFromMaxSearchRadius()
		fun launchPremiumActivityFromCustomClick()

		fun lockAgeBoosts(shouldLock: Boolean)
		fun launchPremiumActivityWithDistanceBoosts()
		fun launchPremiumActivityWithHeightBoosts()
		fun launchPremiumActivityWithPoliticalBoosts()

		fun getSelectedVideo(): SelectedVideoModel?
		fun getUserForTesting(): UserModel?
		fun didPremiumChange(): Boolean
	}

	/**
	 * toPresenterFilters runs first because the radius text reads filters.prefSearchRadius. For
	 * example, maxDistance 50 with both country and state false passes searchRadius 50 to
	 * getSearchRadiusText.
	 */
	private fun setSpeedDatingFilters(it: SpeedDatingFilters) {
		toPresenterFilters(it)
		toPresenterUser(it)
		setState(
			state.copy(
				ageRangeText = getAgeString(),
				searchRadiusText = getSearchRadiusText(
					premiumBadgeVisible = false,
					res = res,
					searchRadius = filters.prefSearchRadius?.value ?: 0,
					checkAll = false,
					searchByCountry = filters.searchByCountry?.value ?: false,
					searchByState = filters.searchByState?.value ?: false,
				)
			)

		)
		// If stopped, only the flag is set, and state already holds the new text for when the view
		// is refreshed.
		if (started) {
			view.setUserData()
		} else {
			shouldSetUserDataOnStart = true
		}
	}


	/**
	 * Sends the viewed event only when the chosen location is in the US.
	 */
	private fun trackPotentialsFiltersViewed(
	) {
		val currentGPSLocation = userRepo.currentGPSLocationFromCache
		val wardhopLocation = userRepo.wardhopLocationFromCache

		// A ward-hop location that is present but not populated falls back to GPS, just like a
		// null one.
		val isInUs =
			// Prefer the ward-hop location when it is populated, otherwise use the GPS location
			if (
				wardhopLocation != null
				&& wardhopLocation.isPopulated()
			) {
				isInUS(
					countryCode = wardhopLocation.countryCode,
					countryFullName = wardhopLocation.countryFullName
				)
			} else {
				isInUS(
					countryCode = currentGPSLocation.countryCode,
					countryFullName = currentGPSLocation.countryFullName
				)
			}
		if (isInUs) {
			Analytics.track(
				"potential_filters_viewed",
				AnalyticsTrackerSelector.FIREBASE
			)
		}
	}

	/**
	 * take(2) ends the stream after two emissions, so completion can run up to twice, once for
	 * each Success. Responses other than Success are ignored and completion is not called for
	 * them.
	 */
	fun getPremium(completion: () -> Unit) {
		disposables?.add(
			premiumRepo
				.getForUser(userId).take(2).subscribeOn(
					Schedulers.io()
				).observeOn(AndroidSchedulers.mainThread()).subscribe(
					object : Consumer<Response<PremiumBalanceModel>> {
						// Runs on the main thread because of observeOn, so setPremiumModel and
						// completion can touch the view.
						override fun accept(response: Response<PremiumBalanceModel>) {
							when (response) {
								is Response.Success -> {
									setPremiumModel(response.data)
									completion()
								}
								else -> {
									// ignore
								}
							}
						}
					}
				)
		)
	}

	/**
	 * Picks the unit system from useMetric and reads only that system's pair of fields.
	 */
	private fun getHeightString(): String {
		return if (useMetric) {
			// Open to all only when both ends sit at the bounds. For example, 91–200 cm is
			// formatted as a range even though its minimum is at the bound.
			if (user.heightMinCm == minHeightCM && user.heightMaxCm == maxHeightCM) {
				res.getString(R.string.distance_relocate_open_to_all)
			} else {
				res.getString(
					R.string.height_string_android,
					heightToStringMetric(
						user.heightMinCm,
						res
					),
					heightToStringMetric(
						user.heightMaxCm,
						res
					)
				)
			}
		} else {
			if (user.heightMin == minHeightIn && user.heightMax == maxHeightIn) {
				res.getString(R.string.distance_relocate_open_to_all)
			} else {
				res.getString(
					R.string.height_string_android,
					heightToStringImperial(
						user.heightMin,
						res
					),
					heightToStringImperial(
						user.heightMax,
						res
					)
				)
			}
		}
	}

	/**
	 * The upper bound 65 is shown as "65+" to mean no upper limit. For example, ageLow 25 with
	 * ageHigh 65 gives the arguments 25 and "65+", while ageHigh 40 gives "40".
	 */
	private fun getAgeString(): String {
		return res.getString(
			R.string.filters_age_range,
			user.ageLow,
			if (user.ageHigh == 65) {
				"65+"
			} else {
				"${user.ageHigh}"
			}
		)
	}

	/**
	 * Any range other than exactly 0–100 shows the custom label without numbers. For example, 0–99
	 * counts as custom.
	 */
	private fun getPoliticalAlignmentString(): String {
		return if (user.politicalAlignmentLow == 0
			&& user.politicalAlignmentHigh == 100
		) {
			res.getString(R.string.distance_relocate_open_to_all)
		} else {
			res.getString(R.string.custom)
		}
	}

	/**
	 * A disposed CompositeDisposable disposes anything added to it later, so a getPremium call
	 * after onStop gets no results unless disposables is replaced.
	 */
	fun onStop() {
		started = false
		disposables?.dispose()
	}

	/**
	 * The keys low_cm and high_cm use -1 as the marker for nothing saved.
	 */
	private fun toPresenterUser(source: Filters) {
		val possibleMinHeightCm = pref.getInt("low_cm", -1)
		val possibleMaxHeightCm = pref.getInt("high_cm", -1)
		val sourcePrefSearchRadius = source.prefSearchRadius?.value

		// searchRadiusKm is derived from the miles value here, not copied from prefSearchRadiusKm.
		// A missing radius becomes 0 miles and 0 km.
		user = user.copy(
			searchRadiusKm = miToKm(sourcePrefSearchRadius ?: 0),
			searchRadius = sourcePrefSearchRadius ?: 0,
			ageLow = source.prefAgeLow?.value ?: 18,
			ageHigh = source.prefAgeHigh?.value ?: 65,

			heightMin = source.prefHeightMin?.value ?: 36,
			heightMax = source.prefHeightMax?.value ?: maxHeightIn,

			heightMinCm = source.prefHeightMin?.value?.let { userMin ->
				if (possibleMinHeightCm == -1) {
					inToCm(userMin)
				} else {
					possibleMinHeightCm
				}
			} ?: minHeightCM, // if the default defaults null then make it no filter (open to all)
			heightMaxCm = source.prefHeightMax?.value?.let { userMax ->
				if (possibleMaxHeightCm == -1) {
					inToCm(userMax)
				} else {
					possibleMaxHeightCm
				}
			} ?: maxHeightCM, // if the default defaults null then make it no filter (open to all)

			churchActivity = source.prefChurchActivity?.value ?: listOf(),
			education = source.prefEducation?.value ?: listOf(),
			fitnessLevel = source.prefFitnessLevel?.value ?: listOf(),
			hasChildren = source.prefHasChildren?.value ?: listOf(),
			wantsChildren = source.prefWantsChildren?.value ?: listOf(),
			languagesSpoken = source.prefLanguagesSpoken?.value ?: listOf(),
			maritalHistory = source.prefMaritalHistory?.value ?: listOf(),
			pets = source.prefPets?.value ?: listOf(),

			denomination = source.prefDenomination?.value ?: listOf(),
			alcohol = source.prefAlcohol?.value ?: listOf(),

			smoking = source.prefSmoking?.value ?: listOf(),
			relationshipPlans = source.prefRelationshipPlans?.value ?: listOf(),
			datingDistance = source.prefDatingDistance?.value ?: listOf(),
			servedMission = source.prefServedMission?.value ?: listOf(),
			templeRecommend = source.prefTempleRecommend?.value ?: listOf(),

			politicalAlignmentLow = source.prefPoliticalAlignmentLow?.value ?: 0,
			politicalAlignmentHigh = source.prefPoliticalAlignmentHigh?.value ?: 100,

			distanceOff = source.distanceOff?.value ?: false,

			searchByCountry = source.searchByCountry?.value ?: false,
			searchByState = source.searchByState?.value ?: false,
		)
	}

	/**
	 * Copies every wrapper unchanged, nulls included, so a field missing from the source clears
	 * the value held before.
	 */
	private fun toPresenterFilters(source: Filters) {
		filters = filters.copy(
			distanceOff = source.distanceOff,
			prefAgeHigh = source.prefAgeHigh,
			prefAgeLow = source.prefAgeLow,
			prefChurchActivity = source.prefChurchActivity,
			prefEducation = source.prefEducation,
			prefFitnessLevel = source.prefFitnessLevel,
			prefHasChildren = source.prefHasChildren,
			prefHeightMax = source.prefHeightMax,
			prefHeightMin = source.prefHeightMin,
			prefLanguagesSpoken = source.prefLanguagesSpoken,
			prefMaritalHistory = source.prefMaritalHistory,
			prefPets = source.prefPets,

			prefAlcohol = source.prefAlcohol,
			prefDenomination = source.prefDenomination,
			prefSmoking = source.prefSmoking,
			prefPoliticalAlignmentHigh = source.prefPoliticalAlignmentHigh,
			prefPoliticalAlignmentLow = source.prefPoliticalAlignmentLow,
			prefRelationshipPlans = source.prefRelationshipPlans,
			prefSearchRadius = source.prefSearchRadius,
			prefServedMission = source.prefServedMission,
			prefTempleRecommend = source.prefTempleRecommend,
			prefWantsChildren = source.prefWantsChildren,
			prefDatingDistance = source.prefDatingDistance,

			searchByCountry = source.searchByCountry,
			searchByState = source.searchByState,
			prefSearchRadiusKm = source.prefSearchRadiusKm
		)
	}

	/**
	 * Fills only radius, age and the country and state flags; copy keeps every other User field
	 * from earlier calls.
	 */
	private fun toPresenterUser(
		source: SpeedDatingFilters
	) {
		user = user.copy(
			searchRadiusKm = miToKm(source.maxDistance),
			searchRadius = source.maxDistance,
			ageLow = source.minAge,
			ageHigh = source.maxAge,

			searchByCountry = source.searchByCountry,
			searchByState = source.searchByState,
		)
	}

	/**
	 * Wraps the speed-dating values with updated set to false; the Filter fields not listed here
	 * keep their previous wrappers.
	 */
	private fun toPresenterFilters(source: SpeedDatingFilters) {
		filters = filters.copy(
			prefAgeHigh = FilterInt(updated = false, value = source.maxAge),
			prefAgeLow = FilterInt(updated = false, value = source.minAge),
			prefSearchRadius = FilterInt(updated = false, value = source.maxDistance),
			searchByCountry = FilterBool(updated = false, value = source.searchByCountry),
			searchByState = FilterBool(updated = false, value = source.searchByState),
		)
	}
}
