/*
 * Draws every interest category inside one lazy-list item by calling the fragment's
 * InterestCategory once per entry of InterestsCategoryNames. Each call gets the category value,
 * the matching SnapshotStateList and the context. The ten lists are passed through by reference
 * rather than copied here, so InterestCategory reads whatever the lists hold at composition time.
 * The constructor takes the lists in a different order from the enum, so the when below is what
 * pairs each category with its list.
 */
package com.prilaren.editProfile.interests

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.InterestsCategoryNames

private class InterestCategoriesItem(
    private val fragment: InterestsFragment,
    private val hobbies: SnapshotStateList<Interest>,
    private val context: Context,
    private val music: SnapshotStateList<Interest>,
    private val values: SnapshotStateList<Interest>,
    private val faith: SnapshotStateList<Interest>,
    private val food: SnapshotStateList<Interest>,
    private val sports: SnapshotStateList<Interest>,
    private val movies: SnapshotStateList<Interest>,
    private val travel: SnapshotStateList<Interest>,
    private val pets: SnapshotStateList<Interest>,
    private val popCulture: SnapshotStateList<Interest>
) : @Composable
        LazyItemScope.(Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Iterating entries ties the display order to the enum's declaration order rather than to
        // the constructor order. Any enum value without a branch falls into the empty else and
        // produces nothing.
        InterestsCategoryNames.entries.forEach {
            when (it) {
                // Each branch must hand over the list that belongs to its category; for example
                // MUSIC_TASTE takes music and TRAVEL_OUT_DOORS takes travel. Swapping two lists
                // here would show one category's interests under another category.
                InterestsCategoryNames.HOBBIES -> fragment.InterestCategory(it, hobbies, context)
                InterestsCategoryNames.MUSIC_TASTE ->
                    fragment.InterestCategory(it, music, context)
                InterestsCategoryNames.VALUES -> fragment.InterestCategory(it, values, context)
                InterestsCategoryNames.FAITH -> fragment.InterestCategory(it, faith, context)
                InterestsCategoryNames.FOOD -> fragment.InterestCategory(it, food, context)
                InterestsCategoryNames.SPORTS_ACTIVITIES ->
                    fragment.InterestCategory(it, sports, context)
                InterestsCategoryNames.MOVIES -> fragment.InterestCategory(it, movies, context)
                InterestsCategoryNames.TRAVEL_OUT_DOORS ->
                    fragment.InterestCategory(it, travel, context)
                InterestsCategoryNames.PETS -> fragment.InterestCategory(it, pets, context)
                InterestsCategoryNames.POP_CULTURE ->
                    fragment.InterestCategory(it, popCulture, context)
                else -> {}
            }
        }
    }
}
