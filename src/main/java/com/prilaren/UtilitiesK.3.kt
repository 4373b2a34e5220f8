package com.prilaren

import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.advancedFiltering.ChurchActivityEnum
import com.prilaren.dataobjects.advancedFiltering.EducationEnum
import com.prilaren.dataobjects.advancedFiltering.EducationShortenedEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.dataobjects.advancedFiltering.FilterableBool
import com.prilaren.dataobjects.advancedFiltering.FilterableEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.getChurchActivityEnum
import com.prilaren.dataobjects.advancedFiltering.getChurchActivityEnumFromInt
import com.prilaren.dataobjects.advancedFiltering.getEducationEnum
import com.prilaren.dataobjects.advancedFiltering.getEducationEnumFromInt
import com.prilaren.dataobjects.advancedFiltering.getEducationShortenedEnum
import com.prilaren.dataobjects.advancedFiltering.getEducationShortenedEnumFromInt
import com.prilaren.util.ResourceProvider

/**
 * Maps a single-choice trait to its display label. An empty string comes back for a null trait or
 * a value found in none of the option lists.
 */
fun getPersonalInfoEnumString(res: ResourceProvider, filterableEnum: FilterableEnum?): String {
    return if(filterableEnum != null) {
        when {
            // The opt-out flag wins over any stored value. A null flag counts as not opting out.
            filterableEnum.preferNotToSay == true -> res.getString(R.string.traits_prefer_not_to_say)
            // The branches are tried in order and the first list containing the value picks the
            // label lookup. If one value appeared in two lists, moving a branch would change its
            // label.
            filterableEnum.value in C.advancedFiltersFullList.petsFullList -> getPetsStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.wantsChildrenFullList -> getWantsChildrenStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.hasChildrenFullList -> getHasChildrenStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.maritalHistoryFullList -> getMaritalHistoryStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.relationshipPlansFullList -> getRelationshipPlansStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.relocationFullList -> getRelocationStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.templeRecommendFullList -> getTempleRecommendStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.denominationFullList -> getDenominationStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.alcoholFullList -> getAlcoholStringFromEnum(filterableEnum.value, res)
            filterableEnum.value in C.advancedFiltersFullList.smokingFullList -> getSmokeStringFromEnum(filterableEnum.value, res)
            else -> ""
        }
    } else {
        ""
    }
}

/**
 * A null or non-pet option gives an empty string, so the caller's own else case can rely on it.
 */
fun getPetsStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String{
    return when (afloe) {
        AdvancedFiltersListOptionsEnum.pets_all_animals -> {
            res.getString(R.string.pets_all_animals)
        }
        AdvancedFiltersListOptionsEnum.pets_dogs -> {
            res.getString(R.string.pets_dogs)
        }
        AdvancedFiltersListOptionsEnum.pets_cats -> {
            res.getString(R.string.pets_cats)
        }
        AdvancedFiltersListOptionsEnum.pets_none -> {
            res.getString(R.string.pets_none)
        }
        AdvancedFiltersListOptionsEnum.pets_indifferent -> {
            res.getString(R.string.pets_indifferent)
        }
        else -> {
            ""
        }
    }
}

/**
 * Joins the language labels with ", " in list order. A null or empty list gives an empty string.
 */
fun getLanguagesString(res: ResourceProvider, languages: FilterableEnumList?): String {
    val s = StringBuilder("")
    languages?.value?.let { langs ->
        if(langs.isNotEmpty()) {
            for (language in langs) {
                // The first appended label gets no leading separator because the builder is still
                // empty.
                if (s.isNotEmpty()) {
                    s.append(", ")
                }
                when (language) {
                    AdvancedFiltersListOptionsEnum.english -> {
                        s.append(res.getString(R.string.language_english))
                    }
                    AdvancedFiltersListOptionsEnum.spanish -> {
                        s.append(res.getString(R.string.language_spanish))
                    }
                    AdvancedFiltersListOptionsEnum.tagalog -> {
                        s.append(res.getString(R.string.language_tagalog))
                    }
                    AdvancedFiltersListOptionsEnum.cebuano -> {
                        s.append(res.getString(R.string.language_cebuano))
                    }
                    AdvancedFiltersListOptionsEnum.portuguese -> {
                        s.append(res.getString(R.string.language_portuguese))
                    }
                    AdvancedFiltersListOptionsEnum.french -> {
                        s.append(res.getString(R.string.language_french))
                    }
                    AdvancedFiltersListOptionsEnum.german -> {
                        s.append(res.getString(R.string.language_german))
                    }
                    AdvancedFiltersListOptionsEnum.russian -> {
                        s.append(res.getString(R.string.language_russian))
                    }
                    AdvancedFiltersListOptionsEnum.japanese -> {
                        s.append(res.getString(R.string.language_japanese))
                    }
                    AdvancedFiltersListOptionsEnum.korean -> {
                        s.append(res.getString(R.string.language_korean))
                    }
                    AdvancedFiltersListOptionsEnum.mandarin -> {
                        s.append(res.getString(R.string.language_mandarin))
                    }
                    AdvancedFiltersListOptionsEnum.language_other -> {
                        s.append(res.getString(R.string.language_other))
                    }
                    else -> {}
                }
            }
        }
    }
    return s.toString()
}

fun getPersonalInfoMissionString(res: ResourceProvider, servedMission: FilterableBool?, missionLocationValue: String?): String {
    // A null trait, or a null value without the opt-out, leaves this null, and the code below
    // treats that like an empty string.
    val missionReturnValue = if(servedMission != null) {
        when (servedMission.preferNotToSay) {
            true -> res.getString(R.string.traits_prefer_not_to_say)
            else -> {
                servedMission.value?.let {
                    getServedMissionStringFromEnum(it, res)
                }
            }
        }
    } else {
        null
    }
    // The answer always comes before the location. For example, answer "Yes" and location "X" give
    // "Yes, X". If either is empty, the other is returned alone.
    return if(missionReturnValue.isNullOrEmpty() == false && missionLocationValue.isNullOrEmpty() == false) {
        "" + missionReturnValue + ", " + missionLocationValue
    } else if(missionReturnValue.isNullOrEmpty() == false) {
        missionReturnValue
    } else if(missionLocationValue.isNullOrEmpty() == false) {
        missionLocationValue
    } else {
        ""
    }
}

fun getServedMissionStringFromEnum(bool: Boolean, res: ResourceProvider): String{
    return if(bool) res.getString(R.string.actions_yes) else res.getString(R.string.actions_no)
}

fun getPersonalInfoEducationString(res: ResourceProvider, education: FilterableInt?, school: String?): String{
    val educationReturnValue = if(education != null) {
        // The enum is derived before the opt-out check, but it is only used when the user has not
        // opted out.
        val ee = getEducationEnum(education)
        when (education.preferNotToSay) {
            true -> res.getString(R.string.traits_prefer_not_to_say)
            else -> {
                getEducationStringFromEnum(ee, res)
            }
        }
    } else {
        null
    }
    return when {
        // The education label comes first and the school after it, as in "label, school". Either
        // one alone is returned unchanged.
        school.isNullOrEmpty()==false && educationReturnValue.isNullOrEmpty()==false-> {"" + educationReturnValue + ", " + school}
        educationReturnValue.isNullOrEmpty()==false -> { educationReturnValue }
        school.isNullOrEmpty()==false -> { school }
        else -> {""}
    }
}

fun getPersonalInfoShortenedEducationString(res: ResourceProvider, education: FilterableInt?, school: String?): String{
    val educationReturnValue = if(education != null) {
        // This uses the shortened enum, so the labels can differ from those in
        // getPersonalInfoEducationString.
        val ee = getEducationShortenedEnum(education)
        when (education.preferNotToSay) {
            true -> res.getString(R.string.traits_prefer_not_to_say)
            else -> {
                getEducationShortenedStringFromEnum(ee, res)
            }
        }
    } else {
        null
    }
    return when {
        school.isNullOrEmpty()==false && educationReturnValue.isNullOrEmpty()==false-> {"" + educationReturnValue + ", " + school}
        educationReturnValue.isNullOrEmpty()==false -> { educationReturnValue }
        school.isNullOrEmpty()==false -> { school }
        else -> {""}
    }
}

/**
 * fullList holds every possible option. Selecting all of them reads the same as selecting none.
 */
fun getApplyFiltersBoolString(res: ResourceProvider, filterBoolList: FilterListBool?, fullList: List<Boolean>, getStringFromEnumCompletion: (Boolean, ResourceProvider) -> String): String{
    val s = StringBuilder("")
    return filterBoolList?.value?.let { filterList ->
        if(filterList.isEmpty() || fullList.sorted() == filterList.sorted()) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            for (item in filterList) {
                if (s.isNotEmpty()) {
                    s.append(", ")
                }
                s.append(getStringFromEnumCompletion(item, res))
            }
            s.toString()
        }
    } ?: res.getString(R.string.distance_relocate_open_to_all)
}

/**
 * This is the enum version of getApplyFiltersBoolString, with the same open-to-all rules.
 */
fun getApplyFiltersStringEnumString(res: ResourceProvider, filterEnumList: FilterListEnum?, fullList: List<AdvancedFiltersListOptionsEnum>, getStringFromEnumCompletion: (AdvancedFiltersListOptionsEnum, ResourceProvider) -> String): String{
    val s = StringBuilder("")
    return filterEnumList?.value?.let { filterList ->
        if(filterList.isEmpty() || fullList.sorted() == filterList.sorted()) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            for (item in filterList) {
                if (s.isNotEmpty()) {
                    s.append(", ")
                }
                // Null entries add no label.
                item?.let { filterEnum ->
                    s.append(getStringFromEnumCompletion(filterEnum, res))
                }
            }
            s.toString()
        }
    } ?: res.getString(R.string.distance_relocate_open_to_all)
}

fun getApplyFiltersChurchActivityString(res: ResourceProvider, filterIntList: FilterListInt?): String{
    val s = StringBuilder("")
    return filterIntList?.value?.let { filterList ->
        if(filterList.isEmpty() || ChurchActivityEnum.values().sorted() == getChurchActivityEnum(filterIntList).sorted()) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            for (item in filterList) {
                if (s.isNotEmpty()) {
                    s.append(", ")
                }
                // Ints that map to no church activity add no label.
                getChurchActivityEnumFromInt(item)?.let { churchActivity ->
                    s.append(getChurchActivityStringFromEnum(churchActivity, res))
                }
            }
            s.toString()
        }
    } ?: res.getString(R.string.distance_relocate_open_to_all)
}

fun getApplyFiltersEducationString(res: ResourceProvider, filterIntList: FilterListInt?): String{
    val s = StringBuilder("")
    return filterIntList?.value?.let { filterList ->
        if(filterList.isEmpty() || EducationEnum.values().sorted() == getEducationEnum(filterIntList).sorted()) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            for (item in filterList) {
                if (s.isNotEmpty()) {
                    s.append(", ")
                }
                getEducationEnumFromInt(item)?.let { educationEnum ->
                    s.append(getEducationStringFromEnum(educationEnum, res))
                }
            }
            s.toString()
        }
    } ?: res.getString(R.string.distance_relocate_open_to_all)
}

fun getApplyFiltersShortenedEducationString(res: ResourceProvider, filterIntList: FilterListInt?): String{
    val s = StringBuilder("")
    return filterIntList?.value?.let { filterList ->
        if(filterList.isEmpty() || EducationShortenedEnum.values().sorted() == getEducationShortenedEnum(filterIntList).sorted()) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            for (item in filterList) {
                if (s.isNotEmpty()) {
                    s.append(", ")
                }
                getEducationShortenedEnumFromInt(item)?.let { educationShortenedEnum ->
                    s.append(getEducationShortenedStringFromEnum(educationShortenedEnum, res))
                }
            }
            s.toString()
        }
    } ?: res.getString(R.string.distance_relocate_open_to_all)
}
