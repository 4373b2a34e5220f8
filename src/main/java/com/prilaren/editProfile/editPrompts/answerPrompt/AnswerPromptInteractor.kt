/*
 * Actions the answer-prompt screen can request: photo-picking navigation, saving an answered
 * prompt by its original id, storing answer and comment text, and closing.
 */
package com.prilaren.editProfile.editPrompts.answerPrompt

import com.prilaren.dataobjects.Prompt

interface AnswerPromptInteractor {

    fun openAlbumListFrag()
    fun openAddPhotoBottomSheet()
    fun openImagesGridFrag()

    fun updateAnsweredPrompt(prompt:Prompt, originalId:String)

    fun setAnswerToViewModel(answer:String)
    fun setCommentToViewModel(comment:String)

    fun close()
}
