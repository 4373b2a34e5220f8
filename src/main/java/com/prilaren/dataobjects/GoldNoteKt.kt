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
        senderId = senderId,
        fromBoost = fromBoost,
        senderFirstName = senderFirstName,
        noteCreatedAt = noteCreatedAt,
        senderPhotoUrl = senderPhotoUrl,
        note = comment.comment,
        goldNote = comment,
    )
}
