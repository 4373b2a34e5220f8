/*
 * Shows profile facts as icon-and-text rows in a RecyclerView: a verified badge, age, height and
 * location. Callers assign list, which redraws all rows, and set closeCompletion, which a row
 * calls when tapped. onBindViewHolder first sets the tap listeners, then picks a private bind
 * extension by the item's subtype. Each bind extension sets the row's icon, its tint and its title
 * text. A location marked isWardhop shows a tooltip when its icon is tapped, instead of closing.
 */
package com.prilaren.moreInfo

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.Tooltip
import com.prilaren.helper.mutualcommonandnetworking.ui.showTooltip
import com.skydoves.balloon.ArrowOrientation

class BasicInfoAdapter: RecyclerView.Adapter<BasicInfoAdapter.BasicInfoViewHolder>() {


    /**
     * Setting a new list always redraws every row through notifyDataSetChanged, because the old
     * and new lists are not compared.
     */
    var list: List<BasicInfo> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Called when a row's root, title or icon is tapped; while this is null, those taps do
     * nothing.
     */
    var closeCompletion: (() -> Unit)? = null

    /**
     * onBindViewHolder handles only these four subtypes; any other subclass leaves the reused
     * holder showing its previous icon and text.
     */
    abstract class BasicInfo
    class VerifiedInfo: BasicInfo()
    data class AgeInfo(val age: Int): BasicInfo()
    data class HeightInfo(val height: String): BasicInfo()
    data class LocationInfo(val location: String, val isWardhop: Boolean): BasicInfo()

    class BasicInfoViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val icon: AppCompatImageView = view.findViewById(R.id.icon)
        val title: AppCompatTextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicInfoViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_basic_info, parent, false)
        return BasicInfoViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BasicInfoViewHolder, position: Int) {

        // Listeners are set again on every bind, so the tooltip listener from an earlier ward-hop
        // bind of this holder is replaced before bindLocation runs.
        holder.root.setOnClickListener {
            closeCompletion?.invoke()
        }

        holder.title.setOnClickListener {
            closeCompletion?.invoke()
        }

        holder.icon.setOnClickListener {
            closeCompletion?.invoke()
        }


        val item = list[position]

        if (item is VerifiedInfo) {
            holder.bindVerified()
        } else if (item is AgeInfo){
            holder.bindAge(item)
        } else if (item is HeightInfo) {
            holder.bindHeight(item)
        } else if (item is LocationInfo) {
            holder.bindLocation(item)
        }

    }

    private fun BasicInfoViewHolder.bindVerified() {
        // Removes any tint left from an earlier bind, so the verified badge keeps its own colors.
        icon.colorFilter = null
        icon.setImageDrawable(AppCompatResources.getDrawable(root.context, R.drawable.ic_mutualup_verified_50))
        title.text = root.context.getString(R.string.verification_verified)
    }

    private fun BasicInfoViewHolder.bindAge(item: AgeInfo) {
        // SRC_IN paints every opaque pixel of the drawable in icon_tint.
        icon.setColorFilter(ContextCompat.getColor(root.context, R.color.icon_tint), PorterDuff.Mode.SRC_IN)
        icon.setImageDrawable(AppCompatResources.getDrawable(root.context, R.drawable.ic_birthday_cake))
        title.text = item.age.toString()
    }

    private fun BasicInfoViewHolder.bindHeight(item: HeightInfo) {
        icon.setColorFilter(ContextCompat.getColor(root.context, R.color.icon_tint), PorterDuff.Mode.SRC_IN)
        icon.setImageDrawable(AppCompatResources.getDrawable(root.context, R.drawable.ic_ruler))
        title.text = item.height
    }

    private fun BasicInfoViewHolder.bindLocation(item: LocationInfo) {

        // Only the icon changes behavior here; tapping the root or title still calls
        // closeCompletion.
        if (item.isWardhop) {
            icon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ward_hop))
            // This replaces the close listener set in onBindViewHolder, so tapping the icon shows
            // the coachmark tooltip instead of closing.
            icon.setOnClickListener {
                val context = it.context
                it.showTooltip(
                    Tooltip("ward_hop_coachmark", context.resources.getString(R.string.premium_travel_visited_recently_message)),
                    arrowOrientation = ArrowOrientation.TOP
                )
            }
            // Clears any tint left by a previous bind, so the ward_hop drawable shows its own
            // colors.
            icon.colorFilter = null

        } else {
            icon.setImageDrawable(AppCompatResources.getDrawable(root.context, R.drawable.ic_location))
            icon.setOnClickListener {
                closeCompletion?.invoke()
            }
            icon.setColorFilter(ContextCompat.getColor(root.context, R.color.icon_tint), PorterDuff.Mode.SRC_IN)

        }

        title.text = item.location
    }

}
