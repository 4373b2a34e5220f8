/*
 * TraitPillData variant whose value is a list of interests, tagged with a pill type.
 */
package com.prilaren.dataobjects

data class InterestsPillData(override val type: TraitPillTypes, val value: List<Interest>): TraitPillData()
