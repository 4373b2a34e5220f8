/*
 * Wraps a single FilterOptions value under the field name filters.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class ExperienceFilterMinsAndMaxesResponse ( val filters: FilterOptions )
