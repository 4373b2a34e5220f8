/*
 * Shows a detail screen as one RecyclerView of different rows: a title, a photo carousel, included
 * items, add-ons and a map with contact details. Each row's layout resource id is also its view
 * type. getItemViewType maps an item class to a layout, and onCreateViewHolder inflates that
 * layout. The title, list and map rows are filled in onBindViewHolder. The carousel and map
 * content live in FrameLayouts that are handed to the host when a row attaches and taken back when
 * it detaches. Nested item lists report subtotal changes back to the host through the same host
 * interface.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceAddOnModel
import com.prilaren.helper.mutualcommonandnetworking.ui.RoundedCornerLayout
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import java.util.Locale
import javax.inject.Inject

class FullDetailAdapter @Inject constructor(
    private val view: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is a read-only List, so a refresh needs a new list assigned. The setter then calls
     * notifyDataSetChanged, which rebinds every row with no diffing.
     */
    var list = listOf<FullDetailItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The view type is the layout id itself, so it goes straight to inflate. Any id not matched
     * here falls back to the title layout, the same as the else branch in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_full_detail_photo_carousel -> PhotoCarouselFragmentViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    viewType, parent, false
                )
            )
            R.layout.list_item_full_detail_items_included -> ItemsIncludedViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    viewType, parent, false
                )
            )
            R.layout.list_item_full_detail_add_ons -> AddOnsViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    viewType, parent, false
                )
            )
            R.layout.list_item_full_detail_map -> MapViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    viewType, parent, false
                )
            )
            else -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_full_detail_title, parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * This mapping must agree with onCreateViewHolder and with the casts in onBindViewHolder. For
     * example, a TitleItem, or any unlisted item class, maps to list_item_full_detail_title and
     * gets a TitleViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when (item) {
            is PhotoCarouselItem -> R.layout.list_item_full_detail_photo_carousel
            is IncludedItemsItem -> R.layout.list_item_full_detail_items_included
            is AddOnsItem -> R.layout.list_item_full_detail_add_ons
            is MapItem -> R.layout.list_item_full_detail_map
            else -> R.layout.list_item_full_detail_title
        }
    }

    /**
     * PhotoCarouselItem has no branch here because its content is attached in
     * onViewAttachedToWindow. An unlisted item class gets a TitleViewHolder but is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]

        when {
            model is TitleItem -> bindTitle(holder as TitleViewHolder, model)
            model is IncludedItemsItem -> bindIncludedItems(
                holder as ItemsIncludedViewHolder,
                model
            )
            model is AddOnsItem -> bindAddOns(holder as AddOnsViewHolder, model)
            model is MapItem -> bindMap(holder as MapViewHolder, model)
        }
    }

    private fun bindTitle(holder: TitleViewHolder, item: TitleItem) {
        holder.businessName.text = item.state.businessName
        holder.title.text = item.state.title
        holder.why.text = item.state.description
        holder.price.text = item.state.priceString

        // This sets the visibility from state first. The branch below may override it.
        holder.perCouple.visibility = item.state.partyNameVisibility

        // The alternate party name is a string resource name; hide the label if it can't be resolved
        if (item.state.alternatePartyName.isNotEmpty()) {
            val id = getStringId(holder.perCouple.context, item.state.alternatePartyName)
            // A resolved id forces the label visible, even if partyNameVisibility had hidden it.
            if (id != 0) {
                holder.perCouple.text = holder.perCouple.context.getString(id)
                holder.perCouple.visibility = View.VISIBLE
            } else {
                holder.perCouple.visibility = View.GONE
            }
        } else {
            // With no alternate name, the default per-couple text is used and the visibility set
            // from state above is kept.
            holder.perCouple.text = holder.perCouple.context.getString(R.string.per_couple)
        }

        holder.soldOutBubble.visibility = item.state.soldOutVisibility
        holder.quantityBubble.visibility = item.state.limitedQuantityVisibility
        holder.quantityBubble.text = item.state.availableQuantityString

        holder.previousPrice.text = item.state.previousPriceString
        holder.previousPrice.visibility = item.state.previousPriceVisibility
    }

    private fun bindIncludedItems(holder: ItemsIncludedViewHolder, item: IncludedItemsItem) {
        // A new nested adapter is created on every bind. Its subtotal callback is this adapter's
        // updateSubTotal, so the nested list never needs a reference to the host.
        val adapter = ExperienceFullDetailAddOnsAndIncludedItemsListAdapter()
        adapter.updateSubTotal = ::updateSubTotal
        if (adapter.list != item.state.includedItemsList)
            adapter.list = item.state.includedItemsList
        holder.includedItemsList.adapter = adapter

        // A ConstraintLayout Group sets the visibility of all the views it references at once.
        holder.includedItemsGroup.visibility = item.state.includedItemsVisibility
    }

    private fun bindAddOns(holder: AddOnsViewHolder, item: AddOnsItem) {
        // This works the same as bindIncludedItems, but for the add-ons list and its group.
        val adapter = ExperienceFullDetailAddOnsAndIncludedItemsListAdapter()
        adapter.updateSubTotal = ::updateSubTotal
        if (adapter.list != item.state.addOnsList)
            adapter.list = item.state.addOnsList
        holder.addOnsList.adapter = adapter

        holder.addOnsGroup.visibility = item.state.addOnsVisibility
    }

    private fun bindMap(holder: MapViewHolder, item: MapItem) {
        // Each click listener captures the item from this bind and reads its state only when
        // clicked. A later rebind replaces the listeners.
        holder.phoneNumber.setOnClickListener {
            val callIntent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL opens the dialer with the number already entered and does not place the
            // call.
            callIntent.data = Uri.parse("tel:${item.state.phoneNumber}")
            holder.root.context.startActivity(callIntent)
        }
        holder.directions.setOnClickListener {
            // Coordinates of 0,0 plus a query make the map app search by address. For example, "1
            // Main St" becomes geo:0,0?q=1%20Main%20St. Locale.ENGLISH keeps the formatting
            // independent of the device locale.
            val geoUri =
                String.format(Locale.ENGLISH, "geo:%s?q=%s", "0,0", Uri.encode(item.state.mapAddress))

            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
            holder.root.context.startActivity(mapIntent)
        }
        holder.websiteLink.setOnClickListener {
            val url = item.state.websiteUrl
            val openedUrl = openUrl(holder.root.context, url, null)
            // openUrl reports failure by returning false, and the host then shows its error.
            if (!openedUrl) {
                view.showCantOpenLinkError()
            }
        }
        // The website link is shown only when there is a URL to open.
        if (item.state.websiteUrl.isEmpty()) {
            holder.websiteLink.visibility = View.GONE
        } else {
            holder.websiteLink.visibility = View.VISIBLE
        }

        holder.address.text = item.state.address
        holder.phoneNumber.text = item.state.phoneNumber
        holder.hours.text = item.state.hours
        holder.hoursGroup.visibility = item.state.hoursVisibility

        // This flag hides or shows the map and the address, phone and hours group together.
        // hoursGroup was set on its own above.
        if (!item.state.shouldShowLocationDetails) {
            holder.mapContainer.visibility = View.GONE
            holder.addressAndPhoneNumberAndHoursGroup.visibility = View.GONE
        } else {
            holder.mapContainer.visibility = View.VISIBLE
            holder.addressAndPhoneNumberAndHoursGroup.visibility = View.VISIBLE
        }

    }

    /**
     * This is paired with onViewAttachedToWindow. The host removes the map or carousel fragment
     * when its row leaves the screen, so that fragment exists only while its container is
     * attached.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is MapViewHolder)
            view.removeMapFragment()
        else if (holder is PhotoCarouselFragmentViewHolder)
            view.removePhotoCarouselFragment()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * The host receives the row's FrameLayout to place its map or carousel fragment in. This
     * happens on every attach, including when a recycled row comes back on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is MapViewHolder)
            view.setupMapFragment(holder.map)
        else if (holder is PhotoCarouselFragmentViewHolder)
            view.setupPhotoCarouselFragment(holder.photoCarouselFrag)
        super.onViewAttachedToWindow(holder)
    }


    /**
     * The views are looked up once, when the holder is created. The casts fail at that point if
     * the inflated layout lacks an id or has a different view type.
     */
    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById(R.id.root) as ConstraintLayout

        val businessName = view.findViewById(R.id.experience_business_name) as AppCompatTextView
        val title = view.findViewById(R.id.experience_title) as AppCompatTextView
        val why = view.findViewById(R.id.experience_why) as AppCompatTextView
        val price = view.findViewById(R.id.experience_price) as AppCompatTextView
        val perCouple = view.findViewById(R.id.per_couple_1) as AppCompatTextView

        val previousPrice = view.findViewById(R.id.experience_previous_price) as AppCompatTextView
        val quantityBubble = view.findViewById(R.id.quantity_bubble) as AppCompatTextView
        val soldOutBubble = view.findViewById(R.id.sold_out) as AppCompatTextView
    }

    class ItemsIncludedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById(R.id.root) as ConstraintLayout
        val includedItemsList = view.findViewById(R.id.included_items_list) as RecyclerView
        val includedItemsGroup = view.findViewById(R.id.included_items_group) as Group
    }

    class AddOnsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById(R.id.root) as ConstraintLayout
        val addOnsList = view.findViewById(R.id.add_ons_list) as RecyclerView
        val addOnsGroup = view.findViewById(R.id.add_ons_group) as Group
    }

    class MapViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById(R.id.root) as ConstraintLayout
        val mapContainer = view.findViewById(R.id.map_container) as RoundedCornerLayout
        val map = view.findViewById(R.id.map) as FrameLayout
        /**
         * This is kept as a plain View because only its click listener is used.
         */
        val directions = view.findViewById(R.id.directions) as View

        /**
         * The Group covers the address, phone and hours views so that bindMap can hide them in one
         * step.
         */
        val addressAndPhoneNumberAndHoursGroup =
            view.findViewById(R.id.addressAndPhoneNumberAndHoursGroup) as Group
        val address = view.findViewById(R.id.address) as AppCompatTextView
        val phoneNumber = view.findViewById(R.id.phone_number) as AppCompatTextView
        val hours = view.findViewById(R.id.hours) as AppCompatTextView
        val hoursGroup = view.findViewById(R.id.hoursGroup) as Group
        val websiteLink = view.findViewById(R.id.website_link) as AppCompatTextView
    }

    class PhotoCarouselFragmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById(R.id.root) as ConstraintLayout
        val photoCarouselFrag = view.findViewById(R.id.experiencePhotoCarouselFrag) as FrameLayout
    }

    /**
     * This is the function reference given to each nested adapter. It forwards the amount, the
     * direction of the change and the add-on model unchanged to the host.
     */
    private fun updateSubTotal(money: Float, isAdding: Boolean, model: ExperienceAddOnModel) {
        view.updateSubTotal(money, isAdding, model)
    }

    /**
     * These are the host callbacks. The setup and remove pairs are driven by attach and detach,
     * showCantOpenLinkError by a failed website click, and updateSubTotal by the nested lists.
     */
    interface Fragment {
        fun setupPhotoCarouselFragment(frag: FrameLayout)
        fun removePhotoCarouselFragment()
        fun setupMapFragment(frag: FrameLayout)
        fun removeMapFragment()
        fun showCantOpenLinkError()
        fun updateSubTotal(money: Float, isAdding: Boolean, model: ExperienceAddOnModel)
    }
}
