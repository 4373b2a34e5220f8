/*
 * Counts how many preference filters on a Filters object hold a selection and passes the total to
 * a callback synchronously. List filters count once when set, and each ranged pair counts at most
 * once.
 */
package com.prilaren.dataobjects

import com.melvinia.common.extensions.isNotNullOrEmpty

/// Calls completion with variable 'count' --> Integer representing the number of filters
/// that have been selected.
fun Filters.getCount(completion: (count: Int) -> Unit) {
    var count = 0
    // Each of these filters adds at most one, when its value is neither null nor empty.
    if (prefMaritalHistory?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefDatingDistance?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefEducation?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefLanguagesSpoken?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefHasChildren?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefWantsChildren?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefRelationshipPlans?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefChurchActivity?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefTempleRecommend?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefServedMission?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefDenomination?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefAlcohol?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefSmoking?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefPets?.value.isNotNullOrEmpty()) count = count.inc()
    if (prefFitnessLevel?.value.isNotNullOrEmpty()) count = count.inc()

    // The alignment pair counts once: a low value other than null or 0 counts, and only otherwise
    // a high value other than null or 100, so low 20 with high 80 adds 1.
    if (!(prefPoliticalAlignmentLow?.value == null || prefPoliticalAlignmentLow?.value == 0 )) {
        count = count.inc()
    } else if (!(prefPoliticalAlignmentHigh?.value == null || prefPoliticalAlignmentHigh?.value == 100)) {
        count = count.inc()
    }

    // Height uses the same single-count rule with 36 and 95 as uncounted values; min 36 with max
    // 80 adds 1 through the high branch.
    if (!(prefHeightMin?.value == null || prefHeightMin?.value == 36)) {
        count = count.inc()
    } else if (!(prefHeightMax?.value == null || prefHeightMax?.value == 95)) {
        count = count.inc()
    }
    completion(count)
}
