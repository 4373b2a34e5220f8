/*
 * Behaves exactly like OpenFullDetailAction: id, nullable model, source screen, sub-source screen
 * and metadata all go unchanged to the fragment's openFullDetail, with nulls forwarded as they
 * are.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel

class OpenFullDetailAction2(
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
