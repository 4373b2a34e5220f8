/*
 * Education levels without SOME_COLLEGE, so from TECHNICAL_SCHOOL upward each num is one lower
 * than in EducationEnum.
 */
package com.prilaren.dataobjects.advancedFiltering

enum class EducationShortenedEnum(val num: Int) {
    NO_COLLEGE      (0),
    TECHNICAL_SCHOOL(1),
    ASSOCIATES      (2),
    BACHELORS       (3),
    MASTERS         (4),
    DOCTORATE       (5)
}
