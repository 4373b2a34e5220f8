/*
 * Five-argument callback that passes an id, an optional experience model and three optional source
 * and metadata strings unchanged to the fragment's full-detail opener. Null arguments pass through
 * without checks.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel

class OpenFullDetailAction(
    private val fragment: DatesMainFragment,
) : Function5<String, ExperienceModel?, String?, String?, String?, Unit> {

    override fun invoke(
        id: String,
        model: ExperienceModel?,
        sourceScreen: String?,
        subSourceScreen: String?,
        metaData: String?,
    ) {
        fragment.openFullDetail(id, model, sourceScreen, subSourceScreen, metaData)
    }

}
