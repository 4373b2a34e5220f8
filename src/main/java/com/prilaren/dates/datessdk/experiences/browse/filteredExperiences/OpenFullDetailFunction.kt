/*
 * Wraps a FilteredDatesFragment as a five-argument function that forwards to its openFullDetail,
 * so the fragment's method can be passed wherever a Function5 is expected.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to FilteredDatesFragment.openFullDetail
private class OpenFullDetailFunction(receiver: Any?) : FunctionReferenceImpl(
    5,
    receiver,
    FilteredDatesFragment::class.java,
    "openFullDetail",
    "openFullDetail(Ljava/lang/String;Lcom/prilaren/dates/datessdk/experiences/supportingFiles/dataObjects/ExperienceModel;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
    0
), Function5<String, ExperienceModel?, String?, String?, String?, Unit> {
    /**
     * receiver must be a FilteredDatesFragment; anything else throws ClassCastException on the
     * first call, not at construction. Arguments pass through unchanged.
     */
    override fun invoke(p0: String, model: ExperienceModel?, s: String?, s1: String?, s2: String?) {
        (receiver as FilteredDatesFragment).openFullDetail(p0, model, s, s1, s2)
    }
}
