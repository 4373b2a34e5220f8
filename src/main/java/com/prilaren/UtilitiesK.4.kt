package com.prilaren

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.annotation.DrawableRes
import com.google.gson.JsonObject
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.dataobjects.advancedFiltering.Filterable
import com.prilaren.dataobjects.advancedFiltering.FilterableString
import com.prilaren.dataobjects.advancedFiltering.FitnessLevelEnum
import com.prilaren.dataobjects.advancedFiltering.getFitnessEnumFromInt
import com.prilaren.dataobjects.advancedFiltering.getFitnessLevelEnum
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addFloat
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.util.ResourceProvider
import com.skydoves.balloon.Balloon
import java.util.ArrayList
import java.util.Locale

/**
 * Gives the "open to all" text when no fitness filter is set, when its list is empty, or when it
 * holds every fitness level; otherwise it joins the chosen levels' labels with ", ".
 */
fun getApplyFiltersFitnessString(res: ResourceProvider, filterIntList: FilterListInt?): String {
    val fles = FitnessLevelEnum.values()
    val sb = StringBuilder()
    var result = ""
    if (filterIntList == null) {
        result = res.getString(R.string.distance_relocate_open_to_all)
    } else if (filterIntList.value.isNullOrEmpty()) {
        result = res.getString(R.string.distance_relocate_open_to_all)
    } else if (fles.toList().sorted() == getFitnessLevelEnum(filterIntList).sorted()) {
        result = res.getString(R.string.distance_relocate_open_to_all)
    } else {
        for (i in filterIntList.value) {
            //append the string in the list
            //if it's the first option set we don't need to append the separator
            if (sb.isNotEmpty())
                sb.append(", ")

            // An int with no matching fitness level adds no label.
            val tempi = getFitnessEnumFromInt(i.toInt())
            tempi?.let {
                sb.append(getFitnessLevelStringFromEnum(it, res))
            }
        }
        result = sb.toString()
    }
    return result
}

fun User.toJsonObjectLocation(): JsonObject {
    val jsonObjectBuilder = JsonObject()
    // Empty or null fields are left out, so the receiver sees a missing key rather than an empty
    // value.
    if (!this.Location.isNullOrEmpty()) jsonObjectBuilder.addString("location", this.Location)
    if (this.Lat != null) jsonObjectBuilder.addFloat("lat", this.Lat)
    if (this.Lng != null) jsonObjectBuilder.addFloat("lng", this.Lng)
    if (!this.Locality.isNullOrEmpty()) jsonObjectBuilder.addString("locality", this.Locality)
    if (!this.AdminArea.isNullOrEmpty()) jsonObjectBuilder.addString("admin_area", this.AdminArea)
    if (!this.Country.isNullOrEmpty()) jsonObjectBuilder.addString("country", this.Country)
    if (!this.CountryCode.isNullOrEmpty()) jsonObjectBuilder.addString("country_code", this.CountryCode)
    return jsonObjectBuilder
}

fun onLastScreenViewed(pref: SharedPreferences) {
    val editor = pref.edit()
    editor.putBoolean("verify_last_screen_viewed", true)
    // apply() commits in the background without reporting failure.
    editor.apply()
}

fun Context.setAppLocale(language: String): Context {
    val locale = Locale(language)
    // This also changes the process-wide default locale, which affects formatting outside this
    // context.
    Locale.setDefault(locale)
    val config: Configuration = resources.configuration
    config.setLocale(locale)
    // The layout direction follows the locale, so right-to-left languages mirror the layout.
    config.setLayoutDirection(locale)
    // Only the returned context resolves resources in the new locale, so the caller must use it.
    return createConfigurationContext(config)
}

/**
 * An unknown trait gives -1, which is not a drawable id, so callers must check for it before using
 * the result.
 */
@DrawableRes
fun getUserTraitMediaId(trait: String): Int {
    // Trait keys must stay in step with getUserTraitTitle.
    return when (trait) {
        "location" -> R.drawable.ic_location
        "mission_location" -> R.drawable.ic_mission_location
        "political_alignment" -> R.drawable.ic_profile_icon_political_alignment
        "church_activity" -> R.drawable.ic_profile_icon_church_activity
        "has_active_recommend" -> R.drawable.ic_profile_icon_temple_recommend
        "alcohol" -> R.drawable.ic_profile_icon_alcohol
        "smoking" -> R.drawable.ic_profile_icon_smoking
        "fitness_level" -> R.drawable.ic_profile_icon_fitness_level
        "pet_opinion" -> R.drawable.ic_profile_icon_pets
        "wants_children" -> R.drawable.ic_profile_icon_wants_children
        "has_children" -> R.drawable.ic_profile_icon_has_children
        "marital_history" -> R.drawable.ic_profile_icon_marital_history
        "languages_spoken" -> R.drawable.ic_profile_icon_languages
        "denomination" -> R.drawable.ic_profile_icon_denomination
        "dating_distance" -> R.drawable.ic_profile_icon_willing_to_relocate
        "relationship_goals" -> R.drawable.ic_profile_icon_relationship_plans
        "work" -> R.drawable.ic_brief_case
        "school" -> R.drawable.ic_school
        "hometown" -> R.drawable.ic_hometown
        else -> -1
    }
}

/**
 * A null context or an unknown trait gives an empty string.
 */
fun getUserTraitTitle(trait: String, context: Context?): String {
    return when (trait) {
        "location" -> context?.getString(R.string.traits_current_location)
        "mission_location" -> context?.getString(R.string.mission_mission_location)
        "political_alignment" -> context?.getString(R.string.traits_politics)
        "church_activity" -> context?.getString(R.string.traits_church_attendance)
        "has_active_recommend" -> context?.getString(R.string.traits_temple_recommend)
        "alcohol" -> context?.getString(R.string.header_title_alcohol)
        "smoking" -> context?.getString(R.string.header_title_smoking)
        "fitness_level" -> context?.getString(R.string.traits_fitness)
        "pet_opinion" -> context?.getString(R.string.traits_pets)
        "wants_children" -> context?.getString(R.string.traits_future_children)
        "has_children" -> context?.getString(R.string.traits_children)
        "marital_history" -> context?.getString(R.string.traits_marital_history)
        "languages_spoken" -> context?.getString(R.string.traits_languages)
        "denomination" -> context?.getString(R.string.header_title_denomination)
        "dating_distance" -> context?.getString(R.string.traits_distance)
        "relationship_goals" -> context?.getString(R.string.traits_relationship_goals)
        "work" -> context?.getString(R.string.traits_work)
        "school" -> context?.getString(R.string.school)
        "hometown" -> context?.getString(R.string.traits_hometown)
        else -> ""
    } ?: ""
}

fun newPersonalInfoNotStarted(user: User?): Boolean {
    // True only when all nine fields fail validation; a single valid field makes it false.
    return !UserInfoValidation.isValidFilterableEnum(user?.WillingToRelocate) &&
            !UserInfoValidation.isValidFilterableEnumList(user?.RelationshipGoals) &&
            !UserInfoValidation.isValidFilterableEnum(user?.WantsChildren) &&
            !UserInfoValidation.isValidFilterableEnum(user?.TempleRecommend) &&
            !UserInfoValidation.isValidFilterableBool(user?.ServedAMission) &&
            !UserInfoValidation.isValidFilterableInt(user?.Education) &&
            !UserInfoValidation.isValidFilterableEnumList(user?.Languages) &&
            !UserInfoValidation.isValidFilterableEnum(user?.Pets) &&
            !UserInfoValidation.isValidFilterableInt(user?.Fitness)
}

/**
 * Get the list of traits the current user shares with a potential match. Does NOT include overlapping interests.
 */
fun getSharedTraits(potentialMatch: PotentialMatch?, currentUser: User?): ArrayList<Filterable> {
    val sharedTraitList = ArrayList<Filterable>()
    // If either argument is null the result is empty. The list holds the current user's Filterable
    // values, not the match's, in the order of the checks below.
    currentUser?.let { currentU ->
        potentialMatch?.let { potentialM ->
            if (currentU.Education?.value == potentialM.education && potentialM.education != null) {
                currentU.Education?.let { sharedTraitList.add(it) }
            }
            // An empty school on the match never counts as shared. If both are null the check
            // passes, but the null-safe add below skips it.
            if (currentU.School == potentialM.school && potentialM.school != "") {
                currentU.School?.let { sharedTraitList.add(FilterableString(true, false, it)) }
            }
            potentialM.relationshipGoals?.let { potentialMatchRelationship ->
                val sharedRelationshipGoals = ArrayList<AdvancedFiltersListOptionsEnum>()
                for (rel in potentialMatchRelationship) {
                    if (currentU.RelationshipGoals?.value?.contains(rel) == true) {
                        sharedRelationshipGoals.add(rel)
                    }
                }
                // One overlapping goal is enough to add the current user's whole goal list, not
                // only the overlap.
                if (sharedRelationshipGoals.isNotEmpty())
                    currentU.RelationshipGoals?.let { sharedTraitList.add(it) }
            }
            potentialM.languages?.let { potentialMatchLanguages ->
                val sharedLanguages = ArrayList<AdvancedFiltersListOptionsEnum>()
                for (lang in potentialMatchLanguages) {
                    if (currentU.Languages?.value?.contains(lang) == true) {
                        sharedLanguages.add(lang)
                    }
                }
                // As with goals, one common language adds the current user's whole language list.
                if (sharedLanguages.isNotEmpty())
                    currentU.Languages?.let { sharedTraitList.add(it) }
            }
            if (currentU.Pets?.value == potentialM.pets && potentialM.pets != null) {
                currentU.Pets?.let { sharedTraitList.add(it) }
            }
            if (currentU.Fitness?.value == potentialM.fitness && potentialM.fitness != null) {
                currentU.Fitness?.let { sharedTraitList.add(it) }
            }
            if (currentU.maritalHistory?.value == potentialM.maritalHistory && potentialM.maritalHistory != null) {
                currentU.maritalHistory?.let { sharedTraitList.add(it) }
            }
            if (currentU.hasChildren?.value == potentialM.hasChildren && potentialM.hasChildren != null) {
                currentU.hasChildren?.let { sharedTraitList.add(it) }
            }
            if (currentU.WantsChildren?.value == potentialM.wantsChildren && potentialM.wantsChildren != null) {
                currentU.WantsChildren?.let { sharedTraitList.add(it) }
            }
            if (currentU.TempleRecommend?.value == potentialM.templeRecommend && potentialM.templeRecommend != null) {
                currentU.TempleRecommend?.let { sharedTraitList.add(it) }
            }
            if (currentU.churchActivity?.value == potentialM.churchActivity && potentialM.churchActivity != null) {
                currentU.churchActivity?.let { sharedTraitList.add(it) }
            }
            if (currentU.ServedAMission?.value == potentialM.servedAMission && potentialM.servedAMission != null) {
                currentU.ServedAMission?.let { sharedTraitList.add(it) }
            }
            if (currentU.MissionLocation == potentialM.missionLocation && potentialM.missionLocation != "") {
                currentU.MissionLocation?.let { sharedTraitList.add(FilterableString(true, false, it)) }
            }
            if (currentU.WillingToRelocate?.value == potentialM.willingToRelocate && potentialM.willingToRelocate != null) {
                currentU.WillingToRelocate?.let { sharedTraitList.add(it) }
            }
            // political alignments count as shared when they are at most 10 apart
            potentialM.politicalAlignment?.let { pmPoliticalAlignment ->
                val pmPolitical = pmPoliticalAlignment
                val cuPolitical = currentU.politicalAlignment?.value
                cuPolitical?.let { cuPol ->
                    val maxValue = maxOf(pmPolitical, cuPol)
                    val minValue = minOf(pmPolitical, cuPol)
                    // The bound is inclusive: 40 and 50 count as shared, 40 and 51 do not.
                    if (maxValue - 10 <= minValue)
                        currentU.politicalAlignment?.let { sharedTraitList.add(it) }
                }
            }
        }
    }
    return sharedTraitList
}

fun resetCoachmarks(context: Context?, activity: Activity?) {
    context?.let {
        // Clearing each named balloon's stored preference lets that coachmark show again.
        for (str in C.coachmarks.listOfCoachMarks) {
            val balloon = Balloon.Builder(it)
                .setPreferenceName_2(str)
                .build()
            balloon.clearAllPreferences()
            balloon.dismiss()
        }
    }
    // This runs apart from the context block above, so the tutorial flags are reset even when the
    // context is null.
    activity?.let {
        val prefs: SharedPreferences? = it.getSharedPreferences("tutorial", Context.MODE_PRIVATE)
        val editor = prefs?.edit()
        editor?.putBoolean("fast", false)
        editor?.putBoolean("archive_coachmark", false)
        editor?.putBoolean("match_coachmark", false)
        // apply() writes in the background, so the flags may not be on disk yet when this returns.
        editor?.apply()
    }
}
