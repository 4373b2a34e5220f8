/*
 * Which list a field uses: none, multi-select or single-select.
 */
package com.prilaren.dataobjects.advancedFiltering

enum class OnboardingListTypes {
    NONE, MULTI_SELECT_LIST, SINGLE_SELECT_LIST
}
