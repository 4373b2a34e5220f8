/*
 * Lazy list item content that lays out every interest category one after another, in the enum's
 * declaration order. For each InterestsCategoryNames entry, the when picks the matching
 * SnapshotStateList held from construction and passes it to the fragment's InterestCategory,
 * together with the entry itself and the context. Each branch sits in its own replaceable group
 * with a distinct key. The whole body is skipped when Compose reports no change while skipping.
 */
package com.prilaren.editVersion3.interests

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.InterestsCategoryNames

/**
 * Holds one list per category, and the when below is the only place that decides which list feeds
 * which category, so a new category needs both a field here and a branch there.
 */
private class InterestsCategoryItems(
    private val fragment: InterestsFragment,
    private val hobbies:  SnapshotStateList<Interest>,
    private val context: Context,
    private val music: SnapshotStateList<Interest>,
    private val values: SnapshotStateList<Interest>,
    private val faith: SnapshotStateList<Interest>,
    private val food: SnapshotStateList<Interest>,
    private val sports: SnapshotStateList<Interest>,
    private val movies: SnapshotStateList<Interest>,
    private val travel: SnapshotStateList<Interest>,
    private val pets: SnapshotStateList<Interest>,
    private val popCulture: SnapshotStateList<Interest>,
): Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        LazyColumn: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless (changed and 81) equals 16 while the composer is skipping; for
        // example, changed = 16 gives 16 and 81 = 16, so a skipping composer jumps to the group
        // end.
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1301556139,
                    changed,
                    -1,
                    "com.prilaren.editVersion3.interests.InterestsFragment.Interests.<anonymous>.<anonymous> (InterestsFragment.kt:225)"
                )
            }
            // The entries are walked in declaration order, so categories appear in the order the
            // enum declares them, not in the order of the fields.
            InterestsCategoryNames.entries.forEach { item ->
                when (item) {
                    InterestsCategoryNames.HOBBIES -> {
                        // Each branch opens a replaceable group with its own key, so that every
                        // category's composition keeps separate slots.
                        composer.startReplaceableGroup(-1799512937)
                        // changed is the constant 4608 in every branch; it is not derived from
                        // this lambda's changed argument.
                        fragment.InterestCategory(
                            category = item,
                            interests = hobbies,
                            context = context,
                            composer = composer,
                            changed = 4608
                        )
                        // Every start must meet its end before the next entry's group opens,
                        // because a missing end would nest the following categories inside this
                        // one.
                        composer.endReplaceableGroup()
                    }

                    // The field names differ from the enum names (MUSIC_TASTE to music,
                    // SPORTS_ACTIVITIES to sports, TRAVEL_OUT_DOORS to travel), so match lists to
                    // categories by this when and not by name.
                    InterestsCategoryNames.MUSIC_TASTE -> {
                        composer.startReplaceableGroup(-1799512734)
                        fragment.InterestCategory(
                            category = item,
                            interests = music,
                            context = context,
                            composer = composer,
                            changed = 4608
                        )
                        composer.endReplaceableGroup()
                    }

                    InterestsCategoryNames.VALUES -> {
                        composer.startReplaceableGroup(-1799512538)
                        fragment.InterestCategory(
                            category = item,
                            interests = values,
                            context = context,
                            composer = composer,
                            changed = 4608
                        )
                        composer.endReplaceableGroup()
                    }

                    InterestsCategoryNames.FAITH -> {
                        composer.startReplaceableGroup(-1799512342)
                        fragment.InterestCategory(
                            category = item,
                            interests = faith,
                            context = context,
                            composer = composer,
                            changed = 4608
                        )
                        composer.endReplaceableGroup()
                    }

                    InterestsCategoryNames.FOOD -> {
                        composer.startReplaceableGroup(-1799512148)
                        fragment.InterestCategory(
                            category = item,
                            interests = food,
                            context = context,
                            composer = composer,
                            changed = 4608
                        )
                        composer.endReplaceableGroup()
                    }

                    InterestsCategoryNames.SPORTS_ACTIVITIES -> {
                        composer.startReplaceableGroup(-1799511942)
                        fragment.InterestCategory(
                            category = item,
                            interests = sports,
                            context = context,
                            composer = composer,
                            changed = 4608
                        )
                        composer.endReplaceableGroup()
                    }

                    InterestsCategoryNames.MOVIES -> {
                        composer.startReplaceableGroup(-1799511745)
                        fragment.InterestCategory(
                            category = item,
                            interests = movies,
                            context = context,
                            composer = composer,
                            changed = 4608
                        )
                        composer.endReplaceableGroup()
                    }

                    InterestsCategoryNames.TRAVEL_OUT_DOORS -> {
                        composer.startReplaceableGroup(-1799511538)
                        fragment.InterestCategory(
                            category = item,
                            interests = travel,
                            context = context,
                            composer = composer,
                            changed = 4608
                        )
                        composer.endReplaceableGroup()
                    }

                    InterestsCategoryNames.PETS -> {
                        composer.startReplaceableGroup(-1799511343)
                        fragment.InterestCategory(
                            category = item,
                            interests = pets,
                            context = context,
                            composer = composer,
                            changed = 4608
                        )
                        composer.endReplaceableGroup()
                    }

                    InterestsCategoryNames.POP_CULTURE -> {
                        composer.startReplaceableGroup(-1799511143)
                        fragment.InterestCategory(
                            category = item,
                            interests = popCulture,
                            context = context,
                            composer = composer,
                            changed = 4608
                        )
                        composer.endReplaceableGroup()
                    }

                    else -> {
                        // An entry with no branch above still opens and closes an empty group
                        // under its own key, so it renders nothing but keeps the group calls
                        // paired.
                        composer.startReplaceableGroup(-1799510977)
                        composer.endReplaceableGroup()
                    }
                }
            }

            // traceEventEnd is only called while tracing is active, which mirrors the guarded
            // traceEventStart above so that trace events stay balanced.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On this path none of the lists are read, and every category's previous output stays
            // as it was.
            composer.skipToGroupEnd()
        }
    }
}
