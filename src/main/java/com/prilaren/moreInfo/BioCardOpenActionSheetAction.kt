/*
 * Callback that hands a CommentModalMedia unchanged to the adapter's openActionSheet; usable as
 * any (CommentModalMedia) -> Unit.
 */
package com.prilaren.moreInfo

import com.prilaren.dataobjects.CommentModalMedia

internal class BioCardOpenActionSheetAction(private val adapter: ConversationPromptsAdapter) : (CommentModalMedia) -> Unit {
    override fun invoke(commentModalMedia: CommentModalMedia) {
        adapter.openActionSheet(commentModalMedia)
    }
}
