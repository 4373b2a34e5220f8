/*
 * A do-nothing callback that ignores its match, media type and string.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.PotentialMatch

val ToolsComposableNoOp = { _: PotentialMatch, _: MediaSwipeType, _: String -> }
