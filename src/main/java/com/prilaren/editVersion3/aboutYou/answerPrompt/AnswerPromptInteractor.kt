/*
 * Operations the answer-prompt flow can request: opening photo pickers, storing answer and comment
 * text, saving an edited prompt under its original id, and closing.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt

import com.prilaren.models.Prompt

interface AnswerPromptInteractor {
    fun openAddPhotoBottomSheet()
    fun setCommentToViewModel(comment: String)
    fun updateAnsweredPrompt(prompt: Prompt, originalId: String)
    fun openAlbumListFrag()
    fun openImagesGridFrag()
    fun setAnswerToViewModel(answer: String)
    fun close()
}
