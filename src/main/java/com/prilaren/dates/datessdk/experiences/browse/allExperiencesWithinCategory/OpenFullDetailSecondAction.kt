/*
 * Does the same forwarding as OpenFullDetailAction: all five arguments go unchanged to the
 * fragment's openFullDetail, so both classes reach one method.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel

internal class OpenFullDetailSecondAction(private val fragment: AllDatesWithinCategoryFragment) : (String, ExperienceModel?, String?, String?, String?) -> Unit {

    override fun invoke(p1: String, p2: ExperienceModel?, p3: String?, p4: String?, p5: String?) {
        fragment.openFullDetail(p1, p2, p3, p4, p5)
    }
}
