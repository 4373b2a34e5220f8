/*
 * Lists the kinds of rows and fields that advanced filtering handles, each tagged with up to five
 * nullable string keys. The first two keys hold profile field names, such as gender and gender_id,
 * and the last three hold preference field names starting with pref_ or tied to search distance.
 * Constants whose five keys are all null carry no key at all, so anything that reads a key must
 * handle null.
 */
package com.prilaren.dataobjects.advancedFiltering

/**
 * Keys are read by position, so reordering the constructor parameters would change which key every
 * constant holds.
 */
enum class AdvancedFilteringDataTypes(val filterablePath: String?, val secondFilterablePath: String?, val firstFilterPath: String?, val secondFilterPath: String?, val thirdFilterPath: String?) {
	FIRST_NAME("first_name", null, null, null, null),
	LAST_NAME("last_name", null, null, null, null),
	LOCATION(null, null, null, null, null),
	HEIGHT ("height_in", null, null, null, null),
	/**
	 * GENDER and BIRTHDATE give a second profile key, gender_id and age, next to the first.
	 */
	GENDER("gender", "gender_id", null, null, null),
	GENDER_PREF(null, null, null, null, null),
	BIRTHDATE("birthdate", "age", null, null, null),
	/**
	 * Range preferences list the high key first and the low key second; HEIGHT_PREF and
	 * POLITICAL_ALIGNMENT follow the same order.
	 */
	AGE_PREF(null, null, "pref_age_high", "pref_age_low", null),
	HEIGHT_PREF(null, null, "pref_height_max", "pref_height_min", null),
	/**
	 * The only constant that sets thirdFilterPath, adding search_by_country beside the radius and
	 * distance_off keys.
	 */
	DISTANCE_PREF(null, null, "pref_search_radius", "distance_off", "search_by_country"),
	EMAIL("email", null, null, null, null),
	CHURCH_ACTIVITY("church_activity", null, "pref_church_activity", null, null),
	TEMPLE_RECOMMEND("has_active_recommend", null, "pref_temple_recommend", null, null),
	MISSION("served_a_mission", "mission_location", "pref_served_mission", null, null),
	RELATIONSHIP_PLANS("relationship_goals", null, "pref_relationship_plans", null, null),
	RELOCATION("dating_distance", null, "pref_dating_distance", null, null),
	LONG_DISTANCE(null, null, null, null, null),
	MARITAL_HISTORY("marital_history", null, "pref_marital_history", null, null),
	HAS_CHILDREN("has_children", null, "pref_has_children", null, null),
	WANTS_CHILDREN("wants_children", null, "pref_wants_children", null, null),
	POLITICAL_ALIGNMENT("political_alignment", null, "pref_political_alignment_high", "pref_political_alignment_low", null),
	PETS("pet_opinion", null, "pref_pets", null, null),

	EDUCATION("education", "school", "pref_education", null, null),
	LANGUAGES("languages_spoken", null, "pref_languages_spoken", null, null),
	FITNESS_LEVEL("fitness_level", null, "pref_fitness_level", null, null),
	ALCOHOL("alcohol", null, "pref_alcohol", null, null),
	SMOKE("smoking", null, "pref_smoking", null, null),
	DENOMINATION("denomination", null, "pref_denomination", null, null),

	/**
	 * From here on, constants set no key except HOMETOWN, LIVING_IN, WORK and HOBBIES, which set
	 * only the first.
	 */
	PHOTO(null, null, null, null, null),
	VERIFY_IDENTITY(null, null, null, null, null),
	ABOUT_ME(null, null, null, null, null),
	INTERESTS_TAGS(null, null, null, null, null),


	RELIGIOUS_VIEWS_BRANDING(null, null, null, null, null),
	FAMILY_PLANS_BRANDING(null, null, null, null, null),
	ABOUT_YOU_BRANDING(null, null, null, null, null),
	PERSONAL_INFO_BRANDING(null, null, null, null, null),
	RELATIONSHIP_PLANS_BRANDING(null, null, null, null, null),
	LIFE_STYLE_BRANDING(null, null, null, null, null),
	PREMIUM_FILTERS_BRANDING(null, null, null, null, null),

    VERIFIED(null, null, null, null, null),
    WARDHOP(null, null, null, null, null),
    IMPROVE_MUTUAL(null, null, null, null, null),
    HOMETOWN("hometown", null, null, null, null),
    LIVING_IN("living_in", null, null, null, null),
    WORK("position", null, null, null, null),
    HOBBIES("hobbies", null, null, null, null),
    DIVIDER(null, null, null, null, null),
    EMPTY(null, null, null, null, null),

    PUSH_NOTIFICATION(null, null, null, null, null),
    APPLY_FILTERS_WARNING(null, null, null, null, null),
    ADDITIONAL_INFO(null, null, null, null, null),
    ADMIRER_SORT(null, null, null, null, null)
}
