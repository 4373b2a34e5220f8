/*
 * Bundles title ids, the positions to select, and the list type; both lists stay mutable.
 */
package com.prilaren.newOnboardingV2.list

import com.prilaren.dataobjects.advancedFiltering.OnboardingListTypes

data class SelectableListData(
    val listOfTitleStringIds: MutableList<Int>,
    val listOfPositionsThatShouldBeSelected: MutableList<Int>,
    val listType: OnboardingListTypes
)
