package com.prilaren

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.advancedFiltering.ChurchActivityEnum
import com.prilaren.dataobjects.advancedFiltering.EducationEnum
import com.prilaren.dataobjects.advancedFiltering.EducationShortenedEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.FitnessLevelEnum
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.getChurchActivityEnum
import com.prilaren.dataobjects.advancedFiltering.getFitnessLevelEnum
import com.prilaren.util.ResourceProvider

/**
 * Several types share a title: BIRTHDATE and AGE_PREF both use the age title, and HEIGHT and
 * HEIGHT_PREF both use the height title. Any type not listed returns 0, which is not a valid
 * resource id, so callers must check for 0 before resolving it.
 */
fun getHeaderTitleId(dataType: AdvancedFilteringDataTypes): Int {
    when (dataType) {
        AdvancedFilteringDataTypes.FIRST_NAME -> return R.string.account_first_name
        AdvancedFilteringDataTypes.LAST_NAME -> return R.string.account_last_name
        AdvancedFilteringDataTypes.BIRTHDATE -> return R.string.traits_age
        AdvancedFilteringDataTypes.AGE_PREF -> return R.string.traits_age
        AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> return R.string.traits_church_attendance
        AdvancedFilteringDataTypes.ADMIRER_SORT -> return R.string.sort_profiles_title
        AdvancedFilteringDataTypes.EDUCATION -> return R.string.traits_education
        AdvancedFilteringDataTypes.EMAIL -> return R.string.account_email
        AdvancedFilteringDataTypes.FITNESS_LEVEL -> return R.string.traits_fitness
        AdvancedFilteringDataTypes.GENDER -> return R.string.traits_gender
        AdvancedFilteringDataTypes.HAS_CHILDREN -> return R.string.traits_children
        AdvancedFilteringDataTypes.HEIGHT -> return R.string.traits_height
        AdvancedFilteringDataTypes.HEIGHT_PREF -> return R.string.traits_height
        AdvancedFilteringDataTypes.LANGUAGES -> return R.string.traits_languages
        AdvancedFilteringDataTypes.MARITAL_HISTORY -> return R.string.traits_marital_history
        AdvancedFilteringDataTypes.MISSION -> return R.string.traits_served_a_mission
        AdvancedFilteringDataTypes.PETS -> return R.string.traits_pets
        AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> return R.string.traits_relationship_goals
        AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> return R.string.traits_temple_recommend
        AdvancedFilteringDataTypes.WANTS_CHILDREN -> return R.string.traits_future_children
        AdvancedFilteringDataTypes.RELOCATION -> return R.string.traits_distance
        AdvancedFilteringDataTypes.DISTANCE_PREF -> return R.string.filters_search_range
        AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> return R.string.traits_politics
        AdvancedFilteringDataTypes.HOMETOWN -> return R.string.traits_hometown
        AdvancedFilteringDataTypes.LIVING_IN -> return R.string.traits_living_in
        AdvancedFilteringDataTypes.WORK -> return R.string.traits_work
        AdvancedFilteringDataTypes.LOCATION -> return R.string.onboarding_location_nav_title
        AdvancedFilteringDataTypes.IMPROVE_MUTUAL -> return R.string.filters_help_us_improve
        AdvancedFilteringDataTypes.PUSH_NOTIFICATION -> return R.string.header_title_permissions
        AdvancedFilteringDataTypes.SMOKE -> return R.string.header_title_smoking
        AdvancedFilteringDataTypes.ALCOHOL -> return R.string.header_title_alcohol
        AdvancedFilteringDataTypes.DENOMINATION -> return R.string.header_title_denomination
        else -> return 0
    }
}
// Shared Screen
fun setRequired(screen: ProfileScreen, requiredLabel: AppCompatTextView) {
    // Both branches set the text and the colour, so the label's look depends only on
    // screen.required and not on anything it showed before.
    if (screen.required) {
        requiredLabel.text = requiredLabel.context.getString(R.string.general_required)
        requiredLabel.setTextColor(ContextCompat.getColor(requiredLabel.context, R.color.primary_color))
    } else {
        requiredLabel.text = requiredLabel.context.getString(R.string.general_optional)
        requiredLabel.setTextColor(ContextCompat.getColor(requiredLabel.context, R.color.textDisabled))
    }
}
// Shows the remaining characters out of 50 once 45 or more are used
fun getCharacterCount(appCompatTextView: AppCompatTextView?, s: String) {
    // A null counter view makes this a no-op. Under 45 characters the counter is hidden with GONE,
    // so it also gives up its layout space.
    if (appCompatTextView != null) {
        if (s.length >= 45) {
            // The count can go negative: 45 characters shows "5", 50 shows "0", and 53 shows "-3",
            // because nothing here limits the input length.
            appCompatTextView.text = (50 - s.length).toString()
            appCompatTextView.visibility = View.VISIBLE
        } else {
            appCompatTextView.visibility = View.GONE
        }
    }
}
                    /**
                     * Each *StringFromEnum mapper below returns "" for null and for any enum value
                     * it does not list. Adding an enum constant without a branch therefore shows
                     * an empty label rather than failing.
                     */
                    fun getMaritalHistoryStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                        when (afloe) {
                            AdvancedFiltersListOptionsEnum.MARITAL_NEVER_MARRIED -> return res.getString(R.string.marital_history_never_married)
                            AdvancedFiltersListOptionsEnum.MARITAL_DIVORCED -> return res.getString(R.string.marital_history_divorced)
                            AdvancedFiltersListOptionsEnum.MARITAL_WIDOWED -> return res.getString(R.string.marital_history_widowed)
                            else -> return ""
                        }
                    }

                    /**
                     * Five custody states are mapped. A null or unlisted value gives "".
                     */
                    fun getHasChildrenStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                        when (afloe) {
                            AdvancedFiltersListOptionsEnum.CHILDREN_NONE -> return res.getString(R.string.children_no_children)
                            AdvancedFiltersListOptionsEnum.CHILDREN_WITH_FULL_CUSTODY -> return res.getString(R.string.children_yes_full_time)
                            AdvancedFiltersListOptionsEnum.CHILDREN_ADULT_CHILDREN -> return res.getString(R.string.children_yes_grown)
                            AdvancedFiltersListOptionsEnum.CHILDREN_WITH_JOINT_CUSTODY -> return res.getString(R.string.children_yes_share_custody)
                            AdvancedFiltersListOptionsEnum.CHILDREN_NOT_WITH_ME -> return res.getString(R.string.children_yes_not_with_me)
                            else -> return ""
                        }
                    }

                   /**
                    * DENOMINATION_OTHER uses the shared generic "other" resource instead of a
                    * denomination-specific one.
                    */
                   fun getDenominationStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.DENOMINATION_ANGLICAN -> return res.getString(R.string.denomination_anglican)
                           AdvancedFiltersListOptionsEnum.DENOMINATION_BAPTIST -> return res.getString(R.string.denomination_baptist)
                           AdvancedFiltersListOptionsEnum.DENOMINATION_CATHOLIC -> return res.getString(R.string.denomination_catholic)
                           AdvancedFiltersListOptionsEnum.DENOMINATION_LUTHERAN -> return res.getString(R.string.denomination_lutheran)
                           AdvancedFiltersListOptionsEnum.DENOMINATION_REFORMED -> return res.getString(R.string.denomination_reformed_christian)
                           AdvancedFiltersListOptionsEnum.DENOMINATION_METHODIST -> return res.getString(R.string.denomination_methodist)
                           AdvancedFiltersListOptionsEnum.DENOMINATION_SEVENTH_DAY -> return res.getString(R.string.denomination_seventh_day_adventist)
                           AdvancedFiltersListOptionsEnum.DENOMINATION_PROTESTANT -> return res.getString(R.string.denomination_protestant)
                           AdvancedFiltersListOptionsEnum.DENOMINATION_PENTACOSTAL -> return res.getString(R.string.denomination_pentacostal)
                           AdvancedFiltersListOptionsEnum.DENOMINATION_JEHOVAS_WITNESS -> return res.getString(R.string.denomination_jehovas_witness)
                           AdvancedFiltersListOptionsEnum.DENOMINATION_LATTER_DAY_SAINTS -> return res.getString(R.string.denomination_church_of_jesus_christ_of_latter_day_saints)
                           AdvancedFiltersListOptionsEnum.DENOMINATION_NON_DENOMINATIONAL -> return res.getString(R.string.denomination_nondenominational)
                           AdvancedFiltersListOptionsEnum.DENOMINATION_OTHER -> return res.getString(R.string.other)
                           else -> return ""
                       }
                   }

                   /**
                    * Four frequencies are mapped. Any other value gives "".
                    */
                   fun getSmokeStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.SMOKE_FREQUENTLY -> return res.getString(R.string.smoke_frequently)
                           AdvancedFiltersListOptionsEnum.SMOKE_OCCASIONALLY -> return res.getString(R.string.smoke_occasionally)
                           AdvancedFiltersListOptionsEnum.SMOKE_ALMOST_NEVER -> return res.getString(R.string.smoke_almost_never)
                           AdvancedFiltersListOptionsEnum.SMOKE_NEVER -> return res.getString(R.string.smoke_never)
                           else -> return ""
                       }
                   }

                   /**
                    * Three answers are mapped. Anything else, including null, gives "".
                    */
                   fun getAlcoholStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.ALCOHOL_REGULARLY -> return res.getString(R.string.alcohol_regularly)
                           AdvancedFiltersListOptionsEnum.ALCOHOL_SOCIALLY -> return res.getString(R.string.alcohol_socially)
                           AdvancedFiltersListOptionsEnum.ALCOHOL_DONT_DRINK -> return res.getString(R.string.alcohol_dont_drink)
                           else -> return ""
                       }
                   }


// Church Activity
                   fun getChurchActivityStringFromEnum(cae: ChurchActivityEnum?, res: ResourceProvider): String {
                       // Takes ChurchActivityEnum rather than AdvancedFiltersListOptionsEnum. It
                       // is called from getPersonalInfoChurchActivityString after the int has been
                       // converted.
                       when (cae) {
                           ChurchActivityEnum.ALWAYS -> return res.getString(R.string.church_activity_always)
                           ChurchActivityEnum.SOMETIMES -> return res.getString(R.string.church_activity_sometimes)
                           ChurchActivityEnum.ALMOST_NEVER -> return res.getString(R.string.church_activity_almost_never)
                           ChurchActivityEnum.NEVER -> return res.getString(R.string.church_activity_never)
                           else -> return ""
                       }
                   }

// Fitness Level
                   fun getFitnessLevelStringFromEnum(fle: FitnessLevelEnum?, res: ResourceProvider): String {
                       // Branch order does not follow frequency. Each constant maps by name, so
                       // reordering the branches changes nothing.
                       when (fle) {
                           FitnessLevelEnum.DAILY -> return res.getString(R.string.fitness_daily)
                           FitnessLevelEnum.NEVER -> return res.getString(R.string.fitness_never)
                           FitnessLevelEnum.ONCE_PER_WEEK -> return res.getString(R.string.fitness_once_per_week)
                           FitnessLevelEnum.RARELY -> return res.getString(R.string.fitness_rarely)
                           FitnessLevelEnum.SEVERAL_TIMES_PER_WEEK -> return res.getString(R.string.fitness_several_times_per_week)
                           else -> return ""
                       }
                   }

// Languages
                   fun getLanguagesStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       // LANGUAGE_OTHER has its own language_other resource, unlike
                       // DENOMINATION_OTHER.
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.LANGUAGE_ENGLISH -> return res.getString(R.string.language_english)
                           AdvancedFiltersListOptionsEnum.LANGUAGE_SPANISH -> return res.getString(R.string.language_spanish)
                           AdvancedFiltersListOptionsEnum.LANGUAGE_TAGALOG -> return res.getString(R.string.language_tagalog)
                           AdvancedFiltersListOptionsEnum.LANGUAGE_CEBUANO -> return res.getString(R.string.language_cebuano)
                           AdvancedFiltersListOptionsEnum.LANGUAGE_PORTUGUESE -> return res.getString(R.string.language_portuguese)
                           AdvancedFiltersListOptionsEnum.LANGUAGE_FRENCH -> return res.getString(R.string.language_french)
                           AdvancedFiltersListOptionsEnum.LANGUAGE_GERMAN -> return res.getString(R.string.language_german)
                           AdvancedFiltersListOptionsEnum.LANGUAGE_RUSSIAN -> return res.getString(R.string.language_russian)
                           AdvancedFiltersListOptionsEnum.LANGUAGE_JAPANESE -> return res.getString(R.string.language_japanese)
                           AdvancedFiltersListOptionsEnum.LANGUAGE_KOREAN -> return res.getString(R.string.language_korean)
                           AdvancedFiltersListOptionsEnum.LANGUAGE_MANDARIN -> return res.getString(R.string.language_mandarin)
                           AdvancedFiltersListOptionsEnum.LANGUAGE_OTHER -> return res.getString(R.string.language_other)
                           else -> return ""
                       }
                   }

// Education
                   fun getEducationStringFromEnum(ee: EducationEnum?, res: ResourceProvider): String {
                       // Uses the plain education resources, e.g. education_bachelors. The
                       // shortened mapper below uses the *_degree variants for the same levels.
                       when (ee) {
                           EducationEnum.NO_COLLEGE -> return res.getString(R.string.education_no_college)
                           EducationEnum.SOME_COLLEGE -> return res.getString(R.string.education_some_college)
                           EducationEnum.TECHNICAL_SCHOOL -> return res.getString(R.string.education_technical_school)
                           EducationEnum.ASSOCIATES -> return res.getString(R.string.education_associates)
                           EducationEnum.BACHELORS -> return res.getString(R.string.education_bachelors)
                           EducationEnum.MASTERS -> return res.getString(R.string.education_masters)
                           EducationEnum.DOCTORATE -> return res.getString(R.string.education_doctorate)
                           else -> return ""
                       }
                   }

// Education Shortened
                   fun getEducationShortenedStringFromEnum(ese: EducationShortenedEnum?, res: ResourceProvider): String {
                       // This enum has no SOME_COLLEGE case. TECH_SCHOOL and NO_COLLEGE share
                       // their resources with the full EducationEnum mapper.
                       when (ese) {
                           EducationShortenedEnum.NO_COLLEGE -> return res.getString(R.string.education_no_college)
                           EducationShortenedEnum.TECH_SCHOOL -> return res.getString(R.string.education_technical_school)
                           EducationShortenedEnum.ASSOCIATES -> return res.getString(R.string.education_associates_degree)
                           EducationShortenedEnum.BACHELORS -> return res.getString(R.string.education_bachelors_degree)
                           EducationShortenedEnum.MASTERS -> return res.getString(R.string.education_masters_degree)
                           EducationShortenedEnum.DOCTORATE -> return res.getString(R.string.education_doctorate_degree)
                           else -> return ""
                       }
                   }

// Future Children
                   fun getWantsChildrenStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       // Three answers only. Any other value, including null, gives "".
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.WANTS_CHILDREN_NO -> return res.getString(R.string.future_children_dont_want_kids)
                           // The "open" answer reuses the relocation screen's "open to all"
                           // string, so editing that resource changes both screens.
                           AdvancedFiltersListOptionsEnum.WANTS_CHILDREN_OPEN -> return res.getString(R.string.distance_relocate_open_to_all)
                           AdvancedFiltersListOptionsEnum.WANTS_CHILDREN_YES -> return res.getString(R.string.future_children_want_kids)
                           else -> return ""
                       }
                   }



// Genders and Relationships Screen
                   fun getPersonalInfoRelationshipGoalsString(res: ResourceProvider, goals: FilterableEnumList?): String {
                       // Builds a comma-separated line from the selected goals in list order, e.g.
                       // [RELATIONSHIP_FRIENDSHIP, RELATIONSHIP_CIVIL_MARRIAGE] gives the two
                       // localized labels joined by ", ". A null goals object or a null value list
                       // gives "".
                       val sb = StringBuilder("")
                       if (goals != null) {
                           // "Prefer not to say" wins over any selected goals, so a list with this
                           // flag set never shows its values. The == true check also treats a null
                           // flag as false.
                           if (goals.preferNotToSay == true) {
                               return res.getString(R.string.traits_prefer_not_to_say)
                           }
                           if (goals.value != null) {
                               // Null entries are skipped without adding a separator. An entry
                               // that maps to "" still gets its ", " prefix once the builder is
                               // non-empty, so an unlisted value between two listed ones leaves an
                               // empty slot between commas.
                               for (afloe in goals.value) {
                                   if (sb.isNotEmpty()) {
                                       sb.append(", ")
                                   }
                                   afloe?.let { sb.append(getRelationshipPlansStringFromEnum(it, res)) }
                               }
                           }
                       }
                       return sb.toString()
                   }

                   /**
                    * Used per element by getPersonalInfoRelationshipGoalsString. An unlisted value
                    * yields "", which still takes a separator slot in the joined text.
                    */
                   fun getRelationshipPlansStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.RELATIONSHIP_CASUAL_DATING -> return res.getString(R.string.relationship_goals_casual_dating)
                           AdvancedFiltersListOptionsEnum.RELATIONSHIP_FRIENDSHIP -> return res.getString(R.string.relationship_goals_friendship)
                           AdvancedFiltersListOptionsEnum.RELATIONSHIP_SERIOUS_RELATIONSHIP -> return res.getString(R.string.relationship_goals_serious_relationship)
                           AdvancedFiltersListOptionsEnum.RELATIONSHIP_TEMPLE_MARRIAGE -> return res.getString(R.string.relationship_goals_temple_marriage)
                           AdvancedFiltersListOptionsEnum.RELATIONSHIP_CIVIL_MARRIAGE -> return res.getString(R.string.relationship_goals_civil_marriage)
                           else -> return ""
                       }
                   }



// Preference Relocation Screen
                   fun getRelocationStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       // Yes, no and open are each mapped to a distance_relocate_* resource.
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.RELOCATION_OPTION_YES -> return res.getString(R.string.distance_relocate_willing_to_relocate)
                           AdvancedFiltersListOptionsEnum.RELOCATION_OPTION_NO -> return res.getString(R.string.distance_relocate_not_willing_to_relocate)
                           // Shares this resource with WANTS_CHILDREN_OPEN in the future-children
                           // mapping.
                           AdvancedFiltersListOptionsEnum.RELOCATION_OPTION_OPEN -> return res.getString(R.string.distance_relocate_open_to_all)
                           else -> return ""
                       }
                   }


// Temple Recommend
                   fun getTempleRecommendStringFromEnum(afloe: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String {
                       // TEMPLE_YES uses the generic actions_yes resource, so it changes with
                       // every other plain "yes" label.
                       when (afloe) {
                           AdvancedFiltersListOptionsEnum.TEMPLE_YES -> return res.getString(R.string.actions_yes)
                           AdvancedFiltersListOptionsEnum.TEMPLE_WORKING -> return res.getString(R.string.temple_working_on_it)
                           AdvancedFiltersListOptionsEnum.TEMPLE_DONT_WANT -> return res.getString(R.string.temple_dont_want)
                           else -> return ""
                       }
                   }


                   /**
                    * A null filterable gives "" rather than the "prefer not to say" text.
                    */
                   fun getPersonalInfoChurchActivityString(res: ResourceProvider, filterable: FilterableInt?): String {
                       if (filterable != null) {
                           if (filterable.preferNotToSay == true) {
                               return res.getString(R.string.traits_prefer_not_to_say)
                           }
                           // The stored int becomes a ChurchActivityEnum through the
                           // getChurchActivityEnum extension. Whatever that yields is passed
                           // straight to the mapper, which returns "" for null or an unlisted
                           // value.
                           return getChurchActivityStringFromEnum(filterable.getChurchActivityEnum(), res)
                       }
                       return ""
                   }

                   fun getPersonalInfoFitnessLevelString(res: ResourceProvider, filterable: FilterableInt?): String {
                       if (filterable != null) {
                           if (filterable.preferNotToSay == true) {
                               return res.getString(R.string.traits_prefer_not_to_say)
                           }
                           // Same pattern as church activity: "prefer not to say" first, then the
                           // int becomes a FitnessLevelEnum and is mapped, with "" for null or
                           // unlisted.
                           return getFitnessLevelStringFromEnum(filterable.getFitnessLevelEnum(), res)
                       }
                       return ""
                   }

                   /**
                    * Unlike church activity and fitness, this has no enum conversion. It only
                    * reports whether a value is present.
                    */
                   fun getPersonalInfoPoliticalAlignmentString(res: ResourceProvider, filterable: FilterableInt?): String {
                       if (filterable != null) {
                           if (filterable.preferNotToSay == true) {
                               return res.getString(R.string.traits_prefer_not_to_say)
                           }
                           if (filterable.value != null) {
                               // Any non-null value shows the same generic "custom" label. The
                               // number itself is not turned into a per-option label here. "Prefer
                               // not to say" is checked first, and a null filterable or null value
                               // gives "".
                               return res.getString(R.string.custom)
                           }
                       }
                       return ""
                   }
