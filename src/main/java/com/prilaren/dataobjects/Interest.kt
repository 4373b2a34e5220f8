/*
 * Serializable interest tag whose equality and hash use only tagInterestId, ignoring selection and
 * text.
 */
package com.prilaren.dataobjects

import java.io.Serializable

data class Interest(
    val tagInterestId: String,
    val userSelectedTagId: String?,
    val tagKey: String,
    val tagCategoryId: String,
    val tagCategoryName: String,
    val tagCategoryKey: String,
    val tagIconUrl: String,
    val isSelected: Boolean = false,
    val tagText: String
) : Serializable {
    /**
     * A selected entry equals its unselected copy whenever the tagInterestId values match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Interest && other.tagInterestId == tagInterestId
    }

    override fun hashCode(): Int {
        return tagInterestId.hashCode()
    }
}
