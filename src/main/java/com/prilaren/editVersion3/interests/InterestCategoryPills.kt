/*
 * Renders one category's interests as pills by asking the fragment to draw one pill for each
 * Interest, in list order, with the same category and context. The instance keeps its list,
 * fragment, category and context from construction, so each time Compose invokes it, it redraws
 * the same list.
 */
package com.prilaren.editVersion3.interests

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.InterestsCategoryNames

private class InterestCategoryPills(
    private val list: List<Interest>,
    private val fragment: InterestsFragment,
    private val category: InterestsCategoryNames,
    private val context: Context,
    private val dirty: Int,
): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The pill loop runs unless (changed and 11) equals 2 while the composer is skipping, and
        // in that case skipToGroupEnd keeps the previous output.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1626962651,
                    changed,
                    -1,
                    "com.prilaren.editVersion3.interests.InterestsFragment.InterestCategory.<anonymous>.<anonymous>.<anonymous> (InterestsFragment.kt:318)",
                )
            }
            for (interest in list) {
                // Each pill gets ((dirty shl 3) and 112) or 4608, so dirty = 2 gives 16 or 4608 =
                // 4624, whatever this call's own changed value is.
                fragment.InterestPill(
                    interest = interest,
                    category = category,
                    context = context,
                    composer = composer,
                    changed = ((dirty shl 3) and 112) or 4608,
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
