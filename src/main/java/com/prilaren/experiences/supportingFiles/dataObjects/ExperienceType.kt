/*
 * Experience kinds, each with an integer code that ExperienceTypeModel writes into parcels.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

enum class ExperienceType(var num: Int) {
    FOOD(0),
    ATTRACTION(1),
    EVENT(2),
    UNKNOWN(3)
}
