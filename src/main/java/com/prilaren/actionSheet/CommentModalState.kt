/*
 * Selects which of six modes the comment modal opens in.
 */
package com.prilaren.actionSheet

enum class CommentModalState{
    NOTE,
    GOLD_NOTE,
    BOOST,
    COMMENT,
    LIKE,
    BOOST_FROM_REMINDER
}
