/*
 * Shows purchases in one of two row layouts, chosen per item by its refund flag. Both layouts are
 * read through the same ViewHolder, so each must contain all five view ids. The status text is
 * picked in a fixed order (refunded, then redeemed, then expired) and joins a label with the
 * matching medium date. Replacing the list redraws every row.
 */
package com.prilaren.experiences.purchased.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prilaren.R
import com.prilaren.dates.datessdk.databinding.ListItemExperienceRedeemedDateBinding
import com.prilaren.dates.datessdk.databinding.ListItemExperienceRefundedDateBinding
import com.prilaren.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import java.text.DateFormat

/**
 * The experiences account's purchased dates (another version of the dates account) that are done
 * with: redeemed, expired or refunded. A refunded date has its own row; each row opens the date's
 * more-options sheet through the host.
 */
class RedeemedAndRefundedPurchasedExperienceAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RedeemedAndRefundedPurchasedExperienceAdapter.ViewHolder>() {

    /**
     * Row buttons call back through this host interface.
     */
    interface Activity {
        fun openMoreOptions(experience: PurchasedExperience)
    }

    /**
     * A new list redraws every row at once, with no diffing.
     */
    var list: List<PurchasedExperience> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The views are looked up once per holder; a layout missing one of these ids fails when the
     * holder is created.
     */
    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val image: AppCompatImageView = root.findViewById(R.id.date_image)
        val title: AppCompatTextView = root.findViewById(R.id.date_title)
        val location: AppCompatTextView = root.findViewById(R.id.date_location)
        val status: AppCompatTextView = root.findViewById(R.id.date_status)
        val moreOptions: View = root.findViewById(R.id.more_options)
    }

    /**
     * The refund flag alone picks the layout, so a refunded purchase uses the refunded row even if
     * it was also used.
     */
    override fun getItemViewType(position: Int): Int = if (list[position].refund) REFUNDED else REDEEMED_OR_EXPIRED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = if (viewType == REFUNDED) {
            ListItemExperienceRefundedDateBinding.inflate(inflater, parent, false).root
        } else {
            ListItemExperienceRedeemedDateBinding.inflate(inflater, parent, false).root
        }
        return ViewHolder(root)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val purchased = list[position]
        val context = holder.itemView.context
        // Medium date style in the default locale, made anew for each bind.
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        holder.title.text = purchased.experience.title
        holder.location.text = purchased.experience.location?.name
        // Refund is checked before used. For example, a refunded item with no refundAt shows only
        // the refunded label, while a used item with usedAt set shows the redeemed label, a space,
        // then the formatted date.
        holder.status.text = when {
            purchased.refund -> listOfNotNull(context.getString(R.string.refunded), purchased.refundAt?.let { format.format(it) }).joinToString(" ")
            purchased.used -> listOfNotNull(context.getString(R.string.redeemed), purchased.usedAt?.let { format.format(it) }).joinToString(" ")
            else -> listOfNotNull(context.getString(R.string.expired), purchased.expiresAt?.let { format.format(it) }).joinToString(" ")
        }
        // Only the first image is loaded, and nothing is loaded when the experience has no images.
        purchased.experience.images?.firstOrNull()?.let { Glide.with(holder.image).load(it.getBestUrl()).into(holder.image) }
        // The listener is set again on every bind, so it captures the item now in this row.
        holder.moreOptions.setOnClickListener { activity.openMoreOptions(purchased) }
    }

    companion object {
        /**
         * View type for rows that were used or expired, and the default for non-refunded items.
         */
        private const val REDEEMED_OR_EXPIRED = 0
        /**
         * View type for refunded purchases.
         */
        private const val REFUNDED = 1
    }
}
