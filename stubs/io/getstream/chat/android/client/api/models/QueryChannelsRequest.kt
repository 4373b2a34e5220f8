/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): a channel query, a plain
 * replacement so the app's code runs.
 */
package io.getstream.chat.android.client.api.models

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySorter

data class QueryChannelsRequest(
    val filter: FilterObject,
    val offset: Int = 0,
    val limit: Int,
    val querySort: QuerySorter<Channel> = QuerySortByField(),
    val messageLimit: Int = 0,
    val memberLimit: Int = 1,
) {
    var watch: Boolean = true
    var state: Boolean = true
    var presence: Boolean = false
}
