/*
 * Host callback contract with a single matchAndReply action.
 */
package com.prilaren.dialogFragments

interface SentCommentInteractor {
    fun matchAndReply()
}
