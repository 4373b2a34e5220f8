/*
 * Calls UtilitiesK's top-level helpers with hand-built inputs and compares the results with
 * literal strings or with the app's own string resources, so wording changes in resources do not
 * break the tests. Each test covers one helper, with values picked right at its boundaries. Some
 * examples are 20 and 21 likes, 10 and 11 points of political distance, and heights given with and
 * without stored centimetres.
 */
package com.prilaren

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum.english
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum.spanish
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.models.Photo
import com.prilaren.models.Prompt
import com.prilaren.util.AndroidResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Date

/** The rules of UtilitiesK that the screens show: like counts, profile completion, countdowns, shared traits. */
@RunWith(AndroidJUnit4::class)
class UtilitiesKTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The resource wrapper heightToImperialAndMetricString needs. Its third argument is passed as
     * null here.
     */
    private val res = AndroidResourceProvider(context, context.resources, null)

    @Test
    fun likeCountsShowExactlyUpToTwentyThenByTensUpTo99Plus() {
        // Counts up to 20 show exactly. Above that they round down to a ten and get a plus, so 21
        // gives "20+" and 98 gives "90+". From 99 the text is "99+".
        assertEquals("20", getLikedMeCounterText(20))
        assertEquals("20+", getLikedMeCounterText(21))
        assertEquals("90+", getLikedMeCounterText(98))
        assertEquals("99+", getLikedMeCounterText(99))
        // 35 rounds down to "30+", which is put into the description template. A count of 1 and a
        // count of 0 each get their own fixed string instead.
        assertEquals(context.getString(R.string.premium_settings_likes_you_description, "30+"), getLikedMeDescription(35, context))
        assertEquals(context.getString(R.string.see_who_likes_me_description_count_1), getLikedMeDescription(1, context))
        assertEquals(context.getString(R.string.see_who_likes_me_description_no_count), getLikedMeDescription(0, context))
    }

    @Test
    fun anUnfinishedSectionCountsEachPhotoPromptAndFieldItHas() {
        // Only the sections set here add to the score; everything else on User keeps its default.
        val user = User().apply {
            profileStatus = User.ProfileStatus.VERIFIED.status
            firstName = "Ana"
            photos = arrayListOf(Photo(id = "p1"), Photo(id = "p2"))
        }
        val interest = Interest("t1", null, "hiking", "c1", "Outdoors", "outdoors", "", tagText = "Hiking")
        val prompt = Prompt("1", null, null, "Tacos", null, null, null, null, null, null, null, 0, null, null, null)
        // verified 1 + interests 1 + photos 2 + prompts 1 + first name 1 = 6 of 30
        assertEquals(20, calculateProfileCompletePercent(user, arrayListOf(interest), listOf(prompt)))
    }

    @Test
    fun timeLeftRoundsDaysAndHoursUpAndShowsSecondsUnderFiveMinutes() {
        val r = context.resources
        // the deadline is [ms] from now, less the [days] that getTimeLeft adds
        fun left(ms: Long, days: Int = 0) = getTimeLeft(Date(System.currentTimeMillis() + ms - days * 86_400_000L), r, days)
        // 25 hours left rounds up to 2 days.
        assertEquals("2 ${r.getString(R.string.time_left_days)}", left(25 * 3_600_000L))
        // With days = 1 the date lies a day earlier, and getTimeLeft adds that day back, leaving 2
        // h 1 min, which rounds up to 3 hours.
        assertEquals("3 ${r.getString(R.string.time_left_hours)}", left(2 * 3_600_000L + 60_000, days = 1))
        // 150.5 s is under five minutes, so it shows minutes and seconds: 2 min 30 s.
        assertEquals("2 ${r.getString(R.string.time_left_minutes)} 30 ${r.getString(R.string.time_left_seconds)}", left(150_500))
        // A deadline already passed gives the few-minutes text, not a negative count.
        assertEquals(r.getString(R.string.time_left_few_minutes), left(-1000))
    }

    @Test
    fun sharedTraitsCountPoliticsWithinTenAndAnyCommonLanguage() {
        val me = User().apply {
            // Political alignment 40 against their 50 is 10 apart, which counts as shared; at 51
            // it is 11 apart and does not.
            politicalAlignment = FilterableInt(true, false, 40)
            languages = FilterableEnumList(true, false, listOf(english, spanish))
            // Both schools are empty strings, and the expected lists leave school out, so an empty
            // school is not a shared trait.
            school = ""
        }
        val them = PotentialMatch(null, null).apply {
            politicalAlignment = 50
            languages = listOf(spanish)
            school = ""
        }
        // Languages come before political alignment in the result, and the values are the user's
        // own fields.
        assertEquals(listOf(me.languages, me.politicalAlignment), getSharedTraits(them, me))
        them.politicalAlignment = 51
        them.languages = listOf()
        assertEquals(emptyList<Any>(), getSharedTraits(them, me))
    }

    @Test
    fun heightShowsFeetAndInchesWithMetresFromTheStoredCentimetres() {
        // With 0 cm the metres are worked out from 5' 10", giving 1.78 m. With 180 cm stored, that
        // value wins and shows as 1.8 m. Zero feet and inches give an empty string even when
        // centimetres are stored.
        assertEquals("5' 10\" (1.78 m)", heightToImperialAndMetricString(5, 10, 0, res))
        assertEquals("5' 10\" (1.8 m)", heightToImperialAndMetricString(5, 10, 180, res))
        assertEquals("", heightToImperialAndMetricString(0, 0, 180, res))
    }

    @Test
    fun admirersAreSortedByDistanceUntilAnotherSortIsChosen() {
        // An empty preferences file falls back to DISTANCE; the choice is stored as the enum's
        // name under "selected_sort_option".
        val pref = context.getSharedPreferences("sort", Context.MODE_PRIVATE)
        assertEquals(AdmirerSortOption.DISTANCE, getSortOption(pref))
        pref.edit().putString("selected_sort_option", AdmirerSortOption.RECENTLY_LIKED.name).commit()
        assertEquals(AdmirerSortOption.RECENTLY_LIKED, getSortOption(pref))
    }
}
