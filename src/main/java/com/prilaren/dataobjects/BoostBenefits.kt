/*
 * The benefits listed on the boost screens: each has its bubble icon, its description on the
 * paywall and on the active screen (null where that screen does not list it), and the lines of its
 * completion stats. LEARN_MORE is the one row that does something when tapped: it opens the boosts
 * FAQ.
 */
package com.prilaren.dataobjects

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.prilaren.C
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl

enum class BoostBenefits(
    @DrawableRes val iconId: Int,
    @StringRes val paywallDesc: Int?,
    @StringRes val activeDesc: Int?,
    val completedStrings: List<StatString>
) {
    SHOW_FIRST(
        R.drawable.ic_small_boost_icon,
        R.string.boost_benefit_show_first,
        R.string.boost_benefit_show_first_active,
        listOf(StatString(R.string.boost_benefit_show_first_stats, isInterpolatable = true, isHighLightable = true))
    ),
    DURATION(R.drawable.ic_like_history, R.string.boost_benefit_duration, null, listOf()),
    DISCREET(
        R.drawable.ic_ninja_mode_white,
        R.string.boost_benefit_discreet,
        R.string.boost_benefit_discreet,
        listOf()
    ),
    LIKES_COUNT(
        R.drawable.ic_heart_outline,
        null,
        null,
        listOf(StatString(R.string.boost_benefit_likes_stats, isInterpolatable = true, isHighLightable = true))
    ),
    LEARN_MORE(R.drawable.ic_question_circle, R.string.boosts_learn_more, R.string.boosts_learn_more, listOf());

    fun onClick(context: Context) {
        if (this == LEARN_MORE) {
            openUrl(context, C.socialMediaLinks.boostFAQ, "boosts_faq_viewed")
        }
    }
}
