/*
 * Lists purchases that can still be redeemed, using one row layout. Replacing the list redraws all
 * rows. Each bind fills the title, location, expiry line and first image, and sets the redeem and
 * more-options buttons to call the host with that row's purchase.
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
import com.prilaren.dates.datessdk.databinding.ListItemExperienceUnreedeemedDateBinding
import com.prilaren.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import java.text.DateFormat

/**
 * The experiences account's purchased dates (another version of the dates account) that can
 * still be redeemed: each row opens the redeem page or the date's more-options sheet through the
 * host.
 */
class UnRedeemedPurchasedExperienceAdapter(private val activity: Activity) :
    RecyclerView.Adapter<UnRedeemedPurchasedExperienceAdapter.ViewHolder>() {

    /**
     * The host supplies both row actions.
     */
    interface Activity {
        fun openMoreOptions(experience: PurchasedExperience)
        fun openRedeemFrag(experience: PurchasedExperience)
    }

    /**
     * Assigning a new list notifies the whole adapter.
     */
    var list: List<PurchasedExperience> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Views are found once per holder from the binding's root.
     */
    class ViewHolder(binding: ListItemExperienceUnreedeemedDateBinding) : RecyclerView.ViewHolder(binding.root) {
        val image: AppCompatImageView = binding.root.findViewById(R.id.date_image)
        val title: AppCompatTextView = binding.root.findViewById(R.id.date_title)
        val location: AppCompatTextView = binding.root.findViewById(R.id.date_location)
        val status: AppCompatTextView = binding.root.findViewById(R.id.date_status)
        val moreOptions: View = binding.root.findViewById(R.id.more_options)
        val redeem: View = binding.root.findViewById(R.id.redeem_btn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemExperienceUnreedeemedDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val purchased = list[position]
        val context = holder.itemView.context
        holder.title.text = purchased.experience.title
        holder.location.text = purchased.experience.location?.name
        // With expiresAt set, the text is the expires label, a space and the medium-format date;
        // with it null, the status text is set to null.
        holder.status.text = purchased.expiresAt?.let {
            "${context.getString(R.string.expires)} ${DateFormat.getDateInstance(DateFormat.MEDIUM).format(it)}"
        }
        // Only the first image is loaded, and nothing is loaded when there are no images.
        purchased.experience.images?.firstOrNull()?.let { Glide.with(holder.image).load(it.getBestUrl()).into(holder.image) }
        // Both listeners are reset on every bind so they refer to the current purchase.
        holder.redeem.setOnClickListener { activity.openRedeemFrag(purchased) }
        holder.moreOptions.setOnClickListener { activity.openMoreOptions(purchased) }
    }
}
