/*
 * Starts the distance slider's filter setup, passing false as its only argument.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

fun previewFiltersInitEffect(fragment: LikesAndNotesFragment){
    fragment.distanceSliderViewModel.filtersInit(false)
}
