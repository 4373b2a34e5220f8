/*
 * Experience categories, each with the integer code used when parceling.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

enum class ExperienceType(var num: Int) {
    FOOD(0),
    ATTRACTION(1),
    EVENT(2),
    UNKNOWN(3)
}
