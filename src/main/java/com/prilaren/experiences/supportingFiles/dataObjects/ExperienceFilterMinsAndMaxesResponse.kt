/*
 * Wraps a single FilterOptions value as this response's filters field.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

data class ExperienceFilterMinsAndMaxesResponse(val filters: FilterOptions)
