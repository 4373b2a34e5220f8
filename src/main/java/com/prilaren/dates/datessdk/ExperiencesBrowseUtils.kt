package com.prilaren.dates.datessdk

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.prilaren.experiences.browse.ExperienceAdapter
import com.prilaren.experiences.browse.experienceFullDetail.ExperienceFullDetailActivity
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXMinutesAgoOrMore
import java.util.Date

/**
 * Binds a date preview of the experiences screens (another version of the dates browse screens)
 * laid out as [layout]: texts, prices, the sold-out and featured bubbles and the first image,
 * rounded except on the large featured cards. A tap tracks the boost and the click, then opens the
 * date's full detail, handing the model along only while the list is under 5 minutes old.
 */
fun bindExperience(
    layout: Int,
    experience: ExperienceModel,
    holder: ExperienceAdapter.ExperienceViewHolder,
    position: Int,
    source: String? = null,
    boostDateClickCompletion: ((boostId: String, source: String, position: Int) -> Unit)? = null,
    trackDateClickCompletion: ((expId: String, position: Int) -> Unit)? = null,
    loadTimeStamp: Date?
) {
    val context = holder.root.context
    holder.title.text = experience.title
    holder.description.text = experience.location?.name
    holder.price.text = getExperiencePriceString(experience.discountedPrice, context)
    holder.originalPrice.text = getExperiencePriceString(experience.price, context)
    holder.originalPrice.visibility = if (experience.price == 0.0) View.INVISIBLE else View.VISIBLE
    // A quantity of 0 means no stock limit.
    holder.soldOut.visibility = if (experience.quantity != 0 && experience.availableQuantity <= 0) View.VISIBLE else View.GONE
    holder.featured.visibility = if (experience.activeBoost != null) View.VISIBLE else View.GONE
    experience.images?.firstOrNull()?.let { photo ->
        val large = layout == com.prilaren.R.layout.list_item_featured_experience ||
            layout == com.prilaren.R.layout.list_item_categories_featured_experience_large_version
        val options = if (large) RequestOptions().transforms(CenterCrop()) else RequestOptions().transforms(
            CenterCrop(), RoundedCorners(context.resources.getInteger(R.integer.experiences_category_corner_radius)))
        Glide.with(context).load(photo.getBestUrl()).apply(options).into(holder.image)
    }
    holder.root.setOnClickListener {
        boostDateClickCompletion?.invoke(experience.activeBoost?.boostOrderId ?: "", source ?: "", position)
        trackDateClickCompletion?.invoke(experience.experienceId ?: "", position)
        val fresh = loadTimeStamp != null && !loadTimeStamp.wasXMinutesAgoOrMore(5f)
        ExperienceFullDetailActivity.start(
            context, experience.experienceId, if (fresh) experience else null)
    }
}
