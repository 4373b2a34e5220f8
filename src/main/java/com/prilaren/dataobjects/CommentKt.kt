/*
 * Gives a Comment an extension check on its three identifiers.
 */
@file:JvmName("CommentKt")

package com.prilaren.dataobjects

import com.melvinia.common.extensions.isNotNullOrEmpty

/**
 * True only when id, commenteeId and commentorId are all non-null and non-empty.
 */
fun Comment.isValidlyFree() =
    id.isNotNullOrEmpty() && commenteeId.isNotNullOrEmpty() && commentorId.isNotNullOrEmpty()
