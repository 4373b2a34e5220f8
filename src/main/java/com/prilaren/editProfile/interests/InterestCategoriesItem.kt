/*
 * Draws every interest category inside one lazy-list item by calling the fragment's
 * InterestCategory once per entry of InterestsCategoryNames. Each call gets the category value,
 * the matching SnapshotStateList and the context. The ten lists are passed through by reference
 * rather than copied here, so InterestCategory reads whatever the lists hold at composition time.
 * The parameters take the lists in a different order from the enum, so the when below is what
 * pairs each category with its list.
 */
package com.prilaren.editProfile.interests

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.InterestsCategoryNames

@Composable
internal fun InterestsFragment.InterestsFirstItem(
    hobbies: SnapshotStateList<Interest>?,
    context: Context,
    music: SnapshotStateList<Interest>?,
    values: SnapshotStateList<Interest>?,
    faith: SnapshotStateList<Interest>?,
    food: SnapshotStateList<Interest>?,
    sports: SnapshotStateList<Interest>?,
    movies: SnapshotStateList<Interest>?,
    travel: SnapshotStateList<Interest>?,
    pets: SnapshotStateList<Interest>?,
    popCulture: SnapshotStateList<Interest>?
) {
    // Iterating entries ties the display order to the enum's declaration order rather than to
    // the parameter order. Any enum value without a branch falls into the empty else and
    // produces nothing.
    InterestsCategoryNames.entries.forEach {
        when (it) {
            // Each branch must hand over the list that belongs to its category; for example
            // MUSIC_TASTE takes music and TRAVEL_OUT_DOORS takes travel. Swapping two lists
            // here would show one category's interests under another category.
            InterestsCategoryNames.HOBBIES -> InterestCategory(it, hobbies, context)
            InterestsCategoryNames.MUSIC_TASTE ->
                InterestCategory(it, music, context)
            InterestsCategoryNames.VALUES -> InterestCategory(it, values, context)
            InterestsCategoryNames.FAITH -> InterestCategory(it, faith, context)
            InterestsCategoryNames.FOOD -> InterestCategory(it, food, context)
            InterestsCategoryNames.SPORTS_ACTIVITIES ->
                InterestCategory(it, sports, context)
            InterestsCategoryNames.MOVIES -> InterestCategory(it, movies, context)
            InterestsCategoryNames.TRAVEL_OUT_DOORS ->
                InterestCategory(it, travel, context)
            InterestsCategoryNames.PETS -> InterestCategory(it, pets, context)
            InterestsCategoryNames.POP_CULTURE ->
                InterestCategory(it, popCulture, context)
            else -> {}
        }
    }
}
