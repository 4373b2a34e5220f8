/*
 * Shows a list of prompts as rows with a question title, the answer text and an edit button;
 * tapping the button hands that row's prompt to the Fragment callback given at construction.
 * setList swaps the list and redraws every row.
 */
package com.prilaren.editVersion3.aboutYou

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.models.Prompt

import javax.inject.Inject

class EditPromptAdapter @Inject constructor(private val view: Fragment) : RecyclerView.Adapter<EditPromptAdapter.EditPromptViewHolder>() {

    private var list: List<Prompt> = emptyList()
    fun getList() = list
    fun setList(value: List<Prompt>) {
        list = value
        notifyDataSetChanged()
    }

    /**
     * Callback interface for the edit tap, not an Android Fragment; any class implementing it can
     * receive the prompt.
     */
    interface Fragment {
        fun onEditPrompt(prompt: Prompt)
    }

    class EditPromptViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val title: AppCompatTextView = view.findViewById(R.id.title)
        val answer: AppCompatTextView = view.findViewById(R.id.prompt_answer)
        val editPromptButton: LinearLayout = view.findViewById(R.id.edit_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditPromptViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edit_conversation_prompt, parent, false)

        return EditPromptViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: EditPromptViewHolder, position: Int) {
        bindPrompt(holder, list[position])
    }

    /**
     * Title comes from a string resource looked up by questionKey when there is one; a null key or
     * an id of 0 falls back to the raw question text. The click listener is set again on each
     * bind, so a recycled row reports its current prompt.
     */
    private fun bindPrompt(holder: EditPromptViewHolder, prompt: Prompt) {
        if (prompt.questionKey != null) {
            val id = getStringId(holder.root.context, prompt.questionKey!!)
            if (id != 0) { holder.title.text = holder.root.context.getString(id) }
            else { holder.title.text = prompt.question }
        } else { holder.title.text = prompt.question }
        holder.answer.text = prompt.text
        holder.editPromptButton.setOnClickListener {
            view.onEditPrompt(prompt)
        }
    }
}
