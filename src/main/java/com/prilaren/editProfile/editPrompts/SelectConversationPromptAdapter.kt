/*
 * Shows conversation prompts in a list that loops. For any non-empty list it reports
 * Integer.MAX_VALUE items and maps each position back to a prompt by remainder, so scrolling past
 * the last prompt starts again at the first. Each card shows the prompt's question and suggestion,
 * preferring the string resource named by the prompt's key. Its answer button passes the prompt to
 * the Fragment listener.
 */
package com.prilaren.editProfile.editPrompts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.dataobjects.Prompt
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import javax.inject.Inject

class SelectConversationPromptAdapter @Inject constructor(
    private val view: SelectConversationPromptAdapter.Fragment) : RecyclerView.Adapter<SelectConversationPromptAdapter.SelectPromptViewHolder>() {

    /**
     * Assigning a new list redraws everything, because the looped count has no item ranges to
     * update. Changing the list in place does not run the setter and does not notify.
     */
    var list: MutableList<Prompt> = mutableListOf()
        set(list) {
            field = list
            notifyDataSetChanged()
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectPromptViewHolder {
        // Only one layout is used, keyed by its resource id from getItemViewType; any other view
        // type throws.
        when(viewType) {
            R.layout.list_item_select_conversation_prompt -> {
                return SelectPromptViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_select_conversation_prompt,
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalStateException("Invalid resource ID")
        }
    }

    // Effectively endless so the prompts can be scrolled round in a loop
    override fun getItemCount(): Int {
        // An empty list must report 0 items, because onBindViewHolder divides by list.size.
        return if (list.isEmpty()) 0 else Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: SelectPromptViewHolder, position: Int) {
        // Example: with 3 prompts, position 7 gives index 1. The index, not the raw position,
        // drives the padding checks.
        val index = position % list.size
        bindPrompt(list[index], holder, index)
    }

    private fun bindPrompt(
        prompt: Prompt,
        holder: SelectPromptViewHolder,
        position: Int) {

        showEndPaddingIfAppropriate(position, holder)
        showStartPaddingIfAppropriate(position, holder)

        // A label id of 0 counts as no resource. The prompt's own question text is then shown, as
        // it also is when the key is null.
        prompt.questionKey?.let { questionKey ->
            val labelId = getStringId(holder.root.context, questionKey)
            if (labelId != 0) {
                holder.title.text = holder.root.context.getString(labelId)
            } else {
                holder.title.text = prompt.question
            }
        } ?: run {
            holder.title.text = prompt.question
        }
        // The suggestion falls back the same way, from the resource named by suggestionTextKey to
        // the prompt's suggestionText.
        prompt.suggestionTextKey?.let { suggestionTextKey ->
            val suggestionTextId = getStringId(holder.root.context, suggestionTextKey)
            if (suggestionTextId != 0) {
                holder.subtitle.text = holder.root.context.getString(suggestionTextId)
            } else {
                holder.subtitle.text = prompt.suggestionText
            }
        } ?: run {
            holder.subtitle.text = prompt.suggestionText
        }
        holder.answerButton.setOnClickListener {
            view.answerPrompt(prompt)
        }
    }

    private fun showEndPaddingIfAppropriate(
        position: Int,
        holder: SelectPromptViewHolder
    ) {
        // Only the last prompt of each lap hides its end padding, and only the first shows its
        // start padding, so every lap of the loop looks alike.
        if (position == list.size - 1) {
            holder.endPadding.visibility = View.GONE
        } else {
            holder.endPadding.visibility = View.VISIBLE
        }
    }

    private fun showStartPaddingIfAppropriate(
        position: Int,
        holder: SelectPromptViewHolder
    ) {
        if (position == 0) {
            holder.startPadding.visibility = View.VISIBLE
        } else {
            holder.startPadding.visibility = View.GONE
        }
    }


    override fun getItemViewType(position: Int): Int {
        return R.layout.list_item_select_conversation_prompt
    }

    class SelectPromptViewHolder(root: View): RecyclerView.ViewHolder(root) {
        val root: ConstraintLayout = root.findViewById(R.id.root)
        val title: AppCompatTextView = root.findViewById(R.id.title)
        val subtitle: AppCompatTextView = root.findViewById(R.id.subtitle)
        val answerButton: AppCompatTextView = root.findViewById(R.id.answer_button)
        val endPadding: View = root.findViewById(R.id.end_padding)
        val startPadding: View = root.findViewById(R.id.start_padding)
    }

    /**
     * Implemented by the screen that hosts the adapter; answerPrompt receives the tapped card's
     * prompt.
     */
    interface Fragment {
        fun answerPrompt(prompt: Prompt)
    }
}
