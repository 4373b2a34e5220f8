/*
 * Two constants, ANSWER and COMMENT, telling apart which text a character count refers to.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt

enum class CharacterCountTypes {
    ANSWER, COMMENT
}
