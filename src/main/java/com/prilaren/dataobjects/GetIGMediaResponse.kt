/*
 * Pairs a list of IGMedia items with a single type string.
 */
package com.prilaren.dataobjects

import com.prilaren.models.IGMedia

data class GetIGMediaResponse(
    val list: List<IGMedia>,
    val type: String
)
