/*
 * Converts a GoldNote into a Note by copying the sender fields and keeping the Comment both as its
 * text and as the whole object.
 */
@file:JvmName("GoldNoteKt")

package com.prilaren.dataobjects

/**
 * Fill up [Note] attributes from [GoldNote] attributes.
 */
fun GoldNote.toNote(): Note {
    return Note(
        id = comment.id,
        createdAt = noteCreatedAt ?: java.util.Date(0),
        text = comment.comment ?: "",
        senderId = senderId ?: "",
        fromBoost = fromBoost,
        firstName = senderFirstName,
        senderPhotoUrl = senderPhotoUrl,
        note = comment.comment,
        comment = comment,
    )
}
