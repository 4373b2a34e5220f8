/*
 * Two constants that tell the answer text apart from the comment text.
 */
package com.prilaren.editProfile.editPrompts.answerPrompt

enum class CharacterCountTypes {
    ANSWER,
    COMMENT
}
