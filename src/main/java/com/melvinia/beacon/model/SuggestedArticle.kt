package com.melvinia.beacon.model

/**
 * An entry of the help screen's suggested list.
 */
sealed class SuggestedArticle {

    /**
     * A help-center article named by its id.
     */
    data class SuggestedArticleWithId(val id: String) : SuggestedArticle()
}
