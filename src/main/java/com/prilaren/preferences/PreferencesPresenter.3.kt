package com.prilaren.preferences

import android.content.SharedPreferences
import com.prilaren.R
import com.prilaren.dataobjects.Filters
import com.prilaren.heightToStringImperial
import com.prilaren.heightToStringMetric
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Keeps two views of the same preferences: user holds plain values with defaults filled in for
 * display, and filters holds the Filters objects that are written back. The lateinit fields must
 * be assigned before any method here runs, or the access throws
 * UninitializedPropertyAccessException.
 */
class PreferencesPresenter {
    private lateinit var pref: SharedPreferences
    private lateinit var res: ResourceProvider
    private lateinit var premiumRepo: PremiumRepository
    private lateinit var user: User
    private lateinit var filters: Filter
    private var disposables: CompositeDisposable? = null
    private var started: Boolean = false
    private lateinit var userId: String

    fun getPremium(completion: () -> Unit) {
        // While disposables is null nothing is subscribed and completion never runs. After onStop
        // has disposed the composite, anything added to it is disposed at once.
        disposables?.add(
            premiumRepo.getForUser(userId)
                .take(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{ res ->
                    if (res is Response.Success) {
                        setPremiumModel(res.data as PremiumBalanceModel)
                        completion()
                    }
                }
        )
    }

    private fun getHeightString(): String {
        return if (useMetric) {
            // 91 and 241 are the cm defaults toPresenterUser uses when no height filter is set. A
            // range covering both ends reads as open to all.
            if (user.heightMinCm == 91 && user.heightMaxCm == 241) {
                res.getString(R.string.distance_relocate_open_to_all)
            } else {
                res.getString(
                    R.string.height_string_android,
                    heightToStringMetric(user.heightMinCm, res),
                    heightToStringMetric(user.heightMaxCm, res)
                )
            }
        } else {
            // 36 and 95 are the matching inch defaults.
            if (user.heightMin == 36 && user.heightMax == 95) {
                res.getString(R.string.distance_relocate_open_to_all)
            } else {
                res.getString(
                    R.string.height_string_android,
                    heightToStringImperial(user.heightMin, res),
                    heightToStringImperial(user.heightMax, res)
                )
            }
        }
    }

    private fun getAgeString(): String {
        // 65 is the default upper age, so it is shown as open-ended. For example, 18 and 65 are
        // formatted with 18 and "65+".
        val highAge = if (user.ageHigh == 65) "65+" else user.ageHigh.toString()
        return res.getString(R.string.filters_age_range, user.ageLow, highAge)
    }

    private fun getPoliticalAlignmentString(): String {
        // Only the full 0..100 default reads as open to all. Any narrower range shows a generic
        // label with no numbers.
        return if (user.politicalAlignmentLow == 0 && user.politicalAlignmentHigh == 100) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            res.getString(R.string.custom)
        }
    }

    private fun getDistanceString(): String {
        // -1 marks the key as absent.
        val wardhopDistance = pref.getInt("wardhop_special_distance_value", -1)
        // Order matters: distance off wins over country search, which wins over the stored special
        // distance, which wins over the radius.
        return when {
            user.isDistanceOff -> res.getString(R.string.anywhere_in_the_world)
            user.searchByCountry -> res.getString(R.string.within_country)
            // The stored value is taken as miles, and km is derived from it.
            wardhopDistance != -1 -> res.getString(R.string.distance_string_imperial_android, wardhopDistance, miToKm(wardhopDistance))
            else -> res.getString(R.string.distance_string_imperial_android, user.searchRadiusMi, user.searchRadiusKm)
        }
    }

    /**
     * The composite cannot be reused after this, so a later getPremium does nothing unless
     * disposables is replaced.
     */
    fun onStop() {
        started = false
        disposables?.dispose()
    }

    private fun toPresenterUser(source: Filters) {
        // Heights in cm are stored locally; without a stored value they are derived from the inches filter
        val lowCm = pref.getInt("low_cm", -1)
        val highCm = pref.getInt("high_cm", -1)
        // Missing filters fall back to defaults: radius 0, ages 18..65, heights 36..95 in and
        // 91..241 cm, political 0..100, empty lists. For example, heightMin 60 with no "low_cm"
        // gives inToCm(60).
        user = user.copy(
                searchRadiusKm = miToKm(source.prefSearchRadius?.value ?: 0),
                searchRadiusMi = source.prefSearchRadius?.value ?: 0,
                ageLow = source.prefAgeLow?.value ?: 18,
                ageHigh = source.prefAgeHigh?.value ?: 65,
                heightMin = source.prefHeightMin?.value ?: 36,
                heightMax = source.prefHeightMax?.value ?: 95,
                heightMinCm = if (source.prefHeightMin?.value != null) { if (lowCm == -1) inToCm(source.prefHeightMin?.value ?: 36) else lowCm } else 91,
                heightMaxCm = if (source.prefHeightMax?.value != null) { if (highCm == -1) inToCm(source.prefHeightMax?.value ?: 95) else highCm } else 241,
                isDistanceOff = source.distanceOff?.value ?: false,
                searchByCountry = source.searchByCountry?.value ?: false,
                servedMission = source.prefServedMission?.value ?: emptyList(),
                languages = source.prefLanguagesSpoken?.value ?: emptyList(),
                education = source.prefEducation?.value ?: emptyList(),
                maritalHistory = source.prefMaritalHistory?.value ?: emptyList(),
                fitnessLevel = source.prefFitnessLevel?.value ?: emptyList(),
                pets = source.prefPets?.value ?: emptyList(),
                denomination = source.prefDenomination?.value ?: emptyList(),
                smoking = source.prefSmoking?.value ?: emptyList(),
                alcohol = source.prefAlcohol?.value ?: emptyList(),
                templeRecommend = source.prefTempleRecommend?.value ?: emptyList(),
                relationshipPlans = source.prefRelationshipPlans?.value ?: emptyList(),
                relocation = source.prefDatingDistance?.value ?: emptyList(),
                hasChildren = source.prefHasChildren?.value ?: emptyList(),
                wantsChildren = source.prefWantsChildren?.value ?: emptyList(),
                churchActivity = source.prefChurchActivity?.value ?: emptyList(),
                politicalAlignmentHigh = source.prefPoliticalAlignmentHigh?.value ?: 100,
                politicalAlignmentLow = source.prefPoliticalAlignmentLow?.value ?: 0
            )
    }

    /**
     * Replaces every listed filter with the source's, including nulls.
     */
    private fun toPresenterFilters(source: Filters) {
        filters = filters.copy(
            distanceOff = source.distanceOff,
            prefAgeHigh = source.prefAgeHigh,
            prefAgeLow = source.prefAgeLow,
            prefHeightMin = source.prefHeightMin,
            prefHeightMax = source.prefHeightMax,
            prefServedMission = source.prefServedMission,
            prefDatingDistance = source.prefDatingDistance,
            prefLanguagesSpoken = source.prefLanguagesSpoken,
            prefEducation = source.prefEducation,
            prefMaritalHistory = source.prefMaritalHistory,
            prefFitnessLevel = source.prefFitnessLevel,
            prefPets = source.prefPets,
            prefDenomination = source.prefDenomination,
            prefAlcohol = source.prefAlcohol,
            prefSmoking = source.prefSmoking,
            prefTempleRecommend = source.prefTempleRecommend,
            prefRelationshipPlans = source.prefRelationshipPlans,
            prefWantsChildren = source.prefWantsChildren,
            prefHasChildren = source.prefHasChildren,
            prefChurchActivity = source.prefChurchActivity,
            prefPoliticalAlignmentLow = source.prefPoliticalAlignmentLow,
            prefPoliticalAlignmentHigh = source.prefPoliticalAlignmentHigh,
            prefSearchRadius = source.prefSearchRadius,
            searchByCountry = source.searchByCountry,
            prefSearchRadiusKm = source.prefSearchRadiusKm
        )
    }

    /**
     * Only filters that are already non-null get the new value, because ?.copy leaves null filters
     * null. Age, radius, distance-off and country fields are not taken from target.
     */
    private fun toFiltersObject(target: User) {
        // Each copied filter has its leading flag reset to false
        filters = filters.copy(
            prefHeightMin =  filters.prefHeightMin?.copy(false, value = target.heightMin),
            prefHeightMax =  filters.prefHeightMax?.copy(false, value = target.heightMax),
            prefWantsChildren =  filters.prefWantsChildren?.copy(false, value = target.wantsChildren),
            prefChurchActivity =  filters.prefChurchActivity?.copy(false, value = target.churchActivity),
            prefPoliticalAlignmentLow = filters.prefPoliticalAlignmentLow?.copy(false, value = target.politicalAlignmentLow),
            prefPoliticalAlignmentHigh = filters.prefPoliticalAlignmentHigh?.copy(false, value = target.politicalAlignmentHigh),
            prefServedMission = filters.prefServedMission?.copy(false, value = target.servedMission),
            prefLanguagesSpoken = filters.prefLanguagesSpoken?.copy(false, value = target.languages),
            prefEducation = filters.prefEducation?.copy(false, value = target.education),
            prefMaritalHistory = filters.prefMaritalHistory?.copy(false, value = target.maritalHistory),
            prefFitnessLevel = filters.prefFitnessLevel?.copy(false, value = target.fitnessLevel),
            prefPets = filters.prefPets?.copy(false, value = target.pets),
            prefDenomination = filters.prefDenomination?.copy(false, value = target.denomination),
            prefSmoking =  filters.prefSmoking?.copy(false, value = target.smoking),
            prefAlcohol =  filters.prefAlcohol?.copy(false, value = target.alcohol),
            prefTempleRecommend = filters.prefTempleRecommend?.copy(false, value = target.templeRecommend),
            prefRelationshipPlans = filters.prefRelationshipPlans?.copy(false, value = target.relationshipPlans),
            prefDatingDistance =  filters.prefDatingDistance?.copy(false, value =  target.relocation),
            prefHasChildren = filters.prefHasChildren?.copy(false, value =  target.hasChildren)
        )
    }
}
