/*
 * Education levels in ascending order, where each num equals the constant's ordinal, from 0 to 6.
 */
package com.prilaren.dataobjects.advancedFiltering

enum class EducationEnum(val num: Int) {
    NO_COLLEGE      (0),
    SOME_COLLEGE    (1),
    TECHNICAL_SCHOOL(2),
    ASSOCIATES      (3),
    BACHELORS       (4),
    MASTERS         (5),
    DOCTORATE       (6)
}
