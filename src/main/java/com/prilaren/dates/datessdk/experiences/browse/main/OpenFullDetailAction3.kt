/*
 * A third identical forwarder to the fragment's openFullDetail. All five arguments, including any
 * null model or null strings, are handed on in the same order without change.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel

class OpenFullDetailAction3(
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
