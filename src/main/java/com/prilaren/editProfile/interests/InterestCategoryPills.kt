/*
 * Draws one InterestPill for each interest in a single category and sends each pill's toggle to
 * the fragment's interest view model, together with the interest, the new selection flag and this
 * category.
 */
package com.prilaren.editProfile.interests

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.prilaren.composables.profilePills.InterestPill
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.InterestsCategoryNames

private class InterestCategoryPills (
    private val interests : List<Interest>,
    private val context: Context,
    private val fragment: InterestsFragment,
    private val category: InterestsCategoryNames
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        interests.forEach {
            // isChecked is always false, so pills never start checked from earlier selections. The
            // category sent with each click is the one given to the constructor.
            InterestPill(
                interest = it,
                context = context,
                isChecked = false,
                interaction = {
                        isSelected ->
                    fragment.interestViewModel.onInterestClicked(it, isSelected, category)
                }
            )
        }
    }
}
