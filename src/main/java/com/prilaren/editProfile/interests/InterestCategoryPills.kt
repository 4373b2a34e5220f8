/*
 * Draws one InterestPill for each interest in a single category and sends each pill's toggle to
 * the fragment's interest view model, together with the interest, the new selection flag and this
 * category.
 */
package com.prilaren.editProfile.interests

import android.content.Context
import androidx.compose.runtime.Composable
import com.prilaren.composables.profilePills.InterestPill
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.InterestsCategoryNames

@Composable
internal fun InterestCategoryItems(
    interests: List<Interest>,
    context: Context,
    fragment: InterestsFragment,
    names: InterestsCategoryNames
) {
    interests.forEach {
        // Each pill starts from its interest's own selection. The category sent with each click is
        // the one given here.
        InterestPill(
            interest = it,
            context = context,
            onClick = {
                    isSelected ->
                fragment.interestViewModel.onInterestClicked(it, isSelected, names)
            }
        )
    }
}
