/*
 * Shows prompts in a RecyclerView, with one inflated row per prompt holding its question title,
 * answer text and an edit button. Assigning list swaps in the new data and redraws every row.
 * While binding, the title comes from a string resource looked up by the prompt's question key,
 * and falls back to the raw question text. Taps on the edit button go to the host through the
 * nested Fragment interface.
 */
package com.prilaren.editProfile.editPrompts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.dataobjects.Prompt
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import javax.inject.Inject

class EditPromptAdapter @Inject constructor(
    private var view: Fragment
) : RecyclerView.Adapter<EditPromptAdapter.EditPromptViewHolder>() {

    var list = listOf<Prompt>()
        set(value) {
            field = value
            // Every assignment rebinds all rows, with no per-item diffing or change animation.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EditPromptViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_edit_conversation_prompt, parent, false)
        return EditPromptViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    override fun onBindViewHolder(holder: EditPromptViewHolder, position: Int) {
        val prompt = list[position]
        bindPrompt(holder, prompt)
    }

    class EditPromptViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val title: AppCompatTextView = view.findViewById(R.id.title)
        val answer: AppCompatTextView = view.findViewById(R.id.prompt_answer)
        val editPromptButton: LinearLayout = view.findViewById(R.id.edit_button)
    }

    private fun bindPrompt(holder: EditPromptViewHolder, prompt: Prompt) {
        prompt.questionKey?.let { questionKey ->
            holder.title.text = getStringId(holder.root.context, questionKey).let { questionId ->
                if (questionId != 0) {
                    holder.root.context.getString(questionId)
                } else {
                    prompt.question
                }
            }
        } ?: kotlin.run {
            holder.title.text = prompt.question
        }
        holder.answer.text = prompt.text
        // The listener captures the prompt bound to this row, and binding a recycled holder
        // replaces it, so a tap always reports the prompt the row currently shows.
        holder.editPromptButton.setOnClickListener {
            view.onEditPrompt(prompt)
        }
    }

    interface Fragment {
        fun onEditPrompt(prompt: Prompt)
    }
}
