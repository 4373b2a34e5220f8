/*
 * Turns stored integer codes back into filter option enums. The generic mapper picks a full option
 * list from C.advancedFiltersFullList by data type and matches each code against its num. The
 * education, church activity and fitness helpers match against each enum's own values. List
 * versions skip codes with no match, so the output can be shorter than the input, while
 * single-value versions return null instead. A separate helper turns codes into booleans.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.prilaren.C
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.*

fun getAdvancedFiltersEnumListFromIntList(list: List<Int>, dataType: AdvancedFilteringDataTypes): List<AdvancedFiltersListOptionsEnum> {
    val newList = mutableListOf<AdvancedFiltersListOptionsEnum>()

    list.forEach { option ->
        val enum = when(dataType) {
            // find returns the first entry whose num equals the code, so if two entries share a
            // num the later one is never picked.
            PETS -> C.advancedFiltersFullList.petsFullList.find { it.num == option }
            ALCOHOL -> C.advancedFiltersFullList.alcoholFullList.find { it.num == option }
            DENOMINATION -> C.advancedFiltersFullList.denominationFullList.find { it.num == option }
            SMOKE -> C.advancedFiltersFullList.smokingFullList.find { it.num == option }
            LANGUAGES -> C.advancedFiltersFullList.languagesFullList.find { it.num == option }
            WANTS_CHILDREN -> C.advancedFiltersFullList.wantsChildrenFullList.find { it.num == option }
            HAS_CHILDREN -> C.advancedFiltersFullList.hasChildrenFullList.find { it.num == option }
            MARITAL_HISTORY -> C.advancedFiltersFullList.maritalHistoryFullList.find { it.num == option }
            RELATIONSHIP_PLANS -> C.advancedFiltersFullList.relationshipPlansFullList.find { it.num == option }
            RELOCATION -> C.advancedFiltersFullList.relocationFullList.find { it.num == option }
            TEMPLE_RECOMMEND -> C.advancedFiltersFullList.templeRecommendFullList.find { it.num == option }
            else -> null
        }

        enum?.let { notNull ->
            newList.add(notNull)
        }
    }

    return newList
}

/**
 * Maps 0 to true and every other code to false, for example [0, 1, 2] gives [true, false, false].
 */
fun getBooleanListFromListOfInts(list: List<Int>): List<Boolean> {
    return mutableListOf<Boolean>().apply {
        list.forEach { num ->
            add(num == 0)
        }
    }
}



fun getEducationEnum(filter: FilterListInt): List<EducationEnum> {
    return mutableListOf<EducationEnum>().apply {
        // A null value list gives an empty result rather than null, and codes with no matching
        // EducationEnum are dropped.
        filter.value?.forEach { intVal ->
            EducationEnum.values().find { it.num == intVal }?.let {
                add(it)
            }
        }
    }
}

fun getEducationEnumFromInt(value: Int): EducationEnum? {
    return EducationEnum.values().find {
        it.num == value
    }
}

fun getEducationEnum(filterable: FilterableInt): EducationEnum? {
    return EducationEnum.values().find { it.num == filterable.value}
}

/**
 * Same as getEducationEnum but matched against EducationShortenedEnum, so one stored code can
 * resolve to either form.
 */
fun getEducationShortenedEnum(filter: FilterListInt): List<EducationShortenedEnum> {
    return mutableListOf<EducationShortenedEnum>().apply {
        filter.value?.forEach { intVal ->
            EducationShortenedEnum.values().find {it.num == intVal }?.let {
                add(it)
            }
        }
    }
}

fun getEducationShortenedEnumFromInt(value: Int): EducationShortenedEnum? {
    return EducationShortenedEnum.values().find {
        it.num == value
    }
}

fun getEducationShortenedEnum(filterable: FilterableInt): EducationShortenedEnum? {
    return EducationShortenedEnum.values().find { it.num == filterable.value}
}


/**
 * Keeps input order and drops unmatched codes, so if one input code has no matching num, the
 * result has one entry fewer.
 */
fun getChurchActivityEnum(filter: FilterListInt): List<ChurchActivityEnum> {
    return mutableListOf<ChurchActivityEnum>().apply {
        filter.value?.forEach { intVal ->
            ChurchActivityEnum.values().find {
                it.num == intVal
            }?.let {
                add(it)
            }
        }
    }
}

fun getChurchActivityEnumFromInt(value: Int): ChurchActivityEnum? {
    return ChurchActivityEnum.values().find {
        it.num == value
    }
}

fun getChurchActivityEnum(filterable: FilterableInt): ChurchActivityEnum? {
    return ChurchActivityEnum.values().find {
        it.num == filterable.value
    }
}

fun getFitnessLevelEnum(filter: FilterListInt): List<FitnessLevelEnum> {
    return mutableListOf<FitnessLevelEnum>().apply {
        filter.value?.forEach { intVal ->
            FitnessLevelEnum.values().find {
                it.num == intVal
            }?.let {
                add(it)
            }
        }
    }
}

/**
 * Named differently from getFitnessLevelEnum but returns the single FitnessLevelEnum whose num
 * equals value, or null.
 */
fun getFitnessEnumFromInt(value: Int): FitnessLevelEnum? {
    return FitnessLevelEnum.values().find {
        it.num == value
    }
}

/**
 * A value with no matching num gives null.
 */
fun getFitnessLevelEnum(filterable: FilterableInt): FitnessLevelEnum? {
    return FitnessLevelEnum.values().find {
        it.num == filterable.value
    }
}
