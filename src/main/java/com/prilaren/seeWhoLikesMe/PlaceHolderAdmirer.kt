/*
 * List entry holding a photo URL, gender and click callback, each defaulted.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.Gender

data class PlaceHolderAdmirer(
    val photoUrl : String = "",
    val gender : Gender = Gender.MALE,
    override var onClick : (() -> Unit)? = {}
) : SWLMListState()
