/*
 * Builds the interests step in Compose from three LiveData values of the interests view model: the
 * interest count, loader visibility and a quit request. The count drives the forward button and
 * its "n/20" label on the containing activity and on the onboarding view model, each only when
 * present. It also guards the nav bar's back action. A quit request is acknowledged by resetting
 * the flag before the presenter is asked to finish or continue. The two item functions render the
 * category lists and the tips from lists the caller passes in.
 */
package com.prilaren.editVersion3.interests

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.prilaren.C
import com.prilaren.R
import com.prilaren.composables.BlueLightBulbTipOutlined
import com.prilaren.composables.InterestsExtender
import com.prilaren.composables.LottieLoader
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.InterestsCategoryNames
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AnnotatedStringObject

/**
 * The interests screen: the nav bar and the forward button and count kept in step with the
 * interest count (a null count is 0; more than 20 can't go forward), the categories with the
 * loader over them, and the end of the step once the view model asks to quit.
 */
@Composable
internal fun previewContent(fragment: InterestsFragment) {
    val vm = fragment.interestViewModel
    // A missing LiveData value or state counts as 0, so before the first count arrives forward is
    // enabled and the label reads "0/20".
    val interestsCount = vm.getInterestCount().observeAsState().value?.value ?: 0
    val loaderIsVisible = vm.getLoaderIsVisible().observeAsState().value?.value
    val shouldQuit = vm.getShouldQuit().observeAsState().value?.value
    // Keyed on the flag, so a second true would not rerun the effect on its own; resetting it to
    // false first lets a later request start it again.
    LaunchedEffect(shouldQuit) {
        if (shouldQuit == true) {
            vm.addShouldQuit(false)
            fragment.presenter.finishOrContinue()
        }
    }
    // Reruns on every count change: 20 enables forward, 21 disables it, and the label then reads
    // "21/20".
    LaunchedEffect(interestsCount) {
        // The activity and the onboarding view model are updated independently; either, both or
        // neither may be present.
        if (fragment.hasContainingActivity) {
            if (interestsCount > 20) fragment.containingActivity.disableForward() else fragment.containingActivity.enableForward()
            fragment.containingActivity.setForwardCount("$interestsCount/20")
        }
        fragment.onboardingViewModel?.let {
            if (interestsCount > 20) it.disableForward() else it.enableForward()
            it.addCount("$interestsCount/20")
        }
    }
    Column(Modifier.fillMaxSize()) {
        if (fragment.hasEditProfileInteractor) {
            // The nav bar appears only with an edit-profile interactor, and its back action does
            // nothing while more than 20 interests are selected.
            NavBar(
                NavBarItem(
                    iconId = R.drawable.ic_mutual_tags,
                    titleId = R.string.interests_title,
                    onBack = { if (interestsCount <= 20) fragment.close() },
                    extender = InterestsExtender(interestsCount),
                    type = NavBarType.INTERESTS
                )
            )
        }
        // The loader is drawn after the categories, so it sits on top of them while visible.
        Box {
            fragment.Interests()
            if (loaderIsVisible == true) LottieLoader()
        }
    }
}

/**
 * Every category, in the enum's order, each with its own list.
 */
@Composable
internal fun InterestsFragment.interestsItemOne(
    hobbies: SnapshotStateList<Interest>?, music: SnapshotStateList<Interest>?,
    values: SnapshotStateList<Interest>?, faith: SnapshotStateList<Interest>?,
    food: SnapshotStateList<Interest>?, sports: SnapshotStateList<Interest>?,
    movies: SnapshotStateList<Interest>?, travel: SnapshotStateList<Interest>?,
    pets: SnapshotStateList<Interest>?, popCulture: SnapshotStateList<Interest>?,
    context: Context
) {
    // Categories appear in the enum's declaration order; the when has no else, so a new enum entry
    // won't compile until it is mapped to a list here.
    InterestsCategoryNames.entries.forEach {
        val list = when (it) {
            InterestsCategoryNames.HOBBIES -> hobbies
            InterestsCategoryNames.MUSIC_TASTE -> music
            InterestsCategoryNames.VALUES -> values
            InterestsCategoryNames.FAITH -> faith
            InterestsCategoryNames.FOOD -> food
            InterestsCategoryNames.SPORTS_ACTIVITIES -> sports
            InterestsCategoryNames.MOVIES -> movies
            InterestsCategoryNames.TRAVEL_OUT_DOORS -> travel
            InterestsCategoryNames.PETS -> pets
            InterestsCategoryNames.POP_CULTURE -> popCulture
        }
        // A null list is passed through unchanged; InterestCategory decides how it is shown.
        InterestCategory(it, list, context)
    }
}

/**
 * The two tips (the second opens the interests survey), shown once hobbies has entries.
 */
@Composable
internal fun InterestsFragment.interestsItemTwo(hobbies: SnapshotStateList<Interest>?) {
    // The tips depend only on hobbies being non-null and non-empty; the other categories have no
    // effect here.
    if (!hobbies.isNullOrEmpty()) {
        // The first tip has no action, while the second opens the survey link through openLink and
        // carries its own analytics name.
        BlueLightBulbTipOutlined(
            modifier = Modifier.padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL, bottom = AppTheme.spaces.xxL),
            tips = listOf(
                AnnotatedStringObject(stringResource(R.string.interests_tip_1), null, "", analyticString = ""),
                AnnotatedStringObject(
                    stringResource(R.string.interests_tip_2), ::openLink,
                    C.socialMediaLinks.interestsSurvey, analyticString = "interests_survery_visited"
                )
            )
        )
    }
}
