/*
 * Renders the free-trial screen as a RecyclerView of typed rows. Each FreeTrialData row's rowType
 * picks the view type, layout and bind routine. Header and footer rows share one holder class, and
 * their start button reports clicks to the Activity callback. Replacing list or toggling
 * startFreeTrialEnabled redraws every row.
 */
package com.prilaren.freeTrial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import javax.inject.Inject

class FreeTrialAdapter @Inject constructor(
    private val view: FreeTrialAdapter.Activity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list triggers a full redraw. Header and footer entries must be
     * FreeTrialModalData, and premium-feature entries must be FreeTrialPremiumFeatureData, or the
     * casts in onBindViewHolder throw.
     */
    var list: List<FreeTrialData> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Redraws all rows so that each bound start button takes up the new enabled state.
     */
    var startFreeTrialEnabled: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * TYPE_FOOTER has no branch of its own: it falls to else, which inflates the footer layout
     * into the same holder class as the header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_HEADER ->
            FreeTrialHeaderFooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_free_trial_header, parent, false)
            )
        TYPE_TITLE ->
            FreeTrialTitleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_free_trial_title, parent, false)
            )
        TYPE_PREMIUM_FEATURE ->
            FreeTrialPremiumFeatureViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_free_trial_premium_feature, parent, false)
            )
        else ->
            FreeTrialHeaderFooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_free_trial_footer, parent, false)
            )
    }

    override fun getItemCount() = list.size

    /**
     * Maps the data's row type to the integer view type that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int) = when (list[position].rowType) {
        FreeTrialRowTypes.HEADER -> TYPE_HEADER
        FreeTrialRowTypes.TITLE -> TYPE_TITLE
        FreeTrialRowTypes.PREMIUM_FEATURE -> TYPE_PREMIUM_FEATURE
        FreeTrialRowTypes.FOOTER -> TYPE_FOOTER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // TITLE rows fall to the empty branch, so their static layout is shown without binding.
        when (item.rowType) {
            FreeTrialRowTypes.HEADER -> {
                bindHeaderFooter(
                    item as FreeTrialModalData,
                    holder as FreeTrialHeaderFooterViewHolder
                )
            }
            FreeTrialRowTypes.PREMIUM_FEATURE -> {
                bindPremiumFeature(
                    item as FreeTrialPremiumFeatureData,
                    holder as FreeTrialPremiumFeatureViewHolder
                )
            }
            FreeTrialRowTypes.FOOTER -> {
                bindHeaderFooter(
                    item as FreeTrialModalData,
                    holder as FreeTrialHeaderFooterViewHolder
                )
            }
            else -> {}
        }
    }

    /**
     * Both text values are literal strings, not resource ids, so they go straight to setText.
     */
    private fun bindHeaderFooter(
        item: FreeTrialModalData,
        holder: FreeTrialHeaderFooterViewHolder
    ) {
        holder.freeTrialModalSubtitle.setText(item.subtitleString)
        holder.freeTrialModalTitle.setText(item.titleString)

        holder.startFreeTrialButton.isEnabled = startFreeTrialEnabled
        // The listener is set again on every bind, so a recycled holder always calls the current
        // Activity.
        holder.startFreeTrialButton.setOnClickListener {
            view.onStartFreeTrial()
        }
    }

    private fun bindPremiumFeature(
        item: FreeTrialPremiumFeatureData,
        holder: FreeTrialPremiumFeatureViewHolder
    ) {
        holder.icon.setImageDrawable(
            AppCompatResources.getDrawable(
                holder.root.context,
                item.iconId
            )
        )
        // The text is resolved from a resource id through the row's context, just as the icon
        // drawable is.
        holder.title.setText(holder.root.context.getString(item.titleStringId))
    }

    class FreeTrialTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
    }

    class FreeTrialPremiumFeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val icon: AppCompatImageView = view.findViewById(R.id.icon)
        val title: AppCompatTextView = view.findViewById(R.id.title)
    }

    /**
     * Title, subtitle and button are found inside the free_trial_modal child, so both header and
     * footer layouts must contain it.
     */
    class FreeTrialHeaderFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        private val freeTrialModal: View = view.findViewById(R.id.free_trial_modal)
        val freeTrialModalTitle: AppCompatTextView = freeTrialModal.findViewById(R.id.title)
        val freeTrialModalSubtitle: AppCompatTextView = freeTrialModal.findViewById(R.id.subtitle)
        val startFreeTrialButton: AppCompatTextView =
            freeTrialModal.findViewById(R.id.start_free_trial)
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_TITLE = 1
        const val TYPE_PREMIUM_FEATURE = 2
        const val TYPE_FOOTER = 3
    }

    /**
     * Callback implemented by the host for the start-free-trial button.
     */
    interface Activity {
        fun onStartFreeTrial()
    }
}
