/*
 * Lists saved payment cards in a RecyclerView and keeps one card selected, reporting selections
 * and "more options" taps to the host through the nested Fragment interface. On the first bind of
 * position 0, the first card is auto-selected and reported; later taps move the selection. The
 * selection lives in the adapter as the selected model plus the image view showing its marker, and
 * replacing list does not reset it.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PaymentMethodModel
import java.util.Locale
import javax.inject.Inject

class SavedPaymentsAdapter @Inject constructor(private val view: Fragment) : RecyclerView.Adapter<SavedPaymentsAdapter.SavedPaymentsViewHolder>() {

    /**
     * Assigning a new list calls notifyDataSetChanged, so every visible row is rebound with no
     * diffing.
     */
    var list: List<PaymentMethodModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Marker image of the row last marked selected; a tap hides it before showing the new row's
     * marker.
     */
    private var selectedMethodSelectedImage:AppCompatImageView? = null
    /**
     * Once true, position 0 is never auto-selected again, even after list is replaced.
     */
    private var firstLoadHappened = false
    /**
     * Compared by equality with each bound item to decide whether that row shows its marker.
     */
    private var selectedItem: PaymentMethodModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedPaymentsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_saved_credit_card, parent, false)
        return SavedPaymentsViewHolder(itemView)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: SavedPaymentsViewHolder, position: Int) {
        val savedPayment = list[position]
        bindSavedPayment(holder, savedPayment, position)
    }

    private fun bindSavedPayment(
        holder: SavedPaymentsViewHolder,
        item: PaymentMethodModel,
        position: Int
    ) {
        holder.fullNameLabel.text = item.billingDetails.name
        // Example: brand "visa" and last4 4242 give "VISA", the ending_in text, then "4242";
        // Locale.ROOT keeps the uppercasing independent of device language.
        holder.creditCardInfoLabel.text = String.format("%s %s %s",item.card.brand?.uppercase(Locale.ROOT) ,holder.root.context.resources.getString(R.string.ending_in), item.card.last4.toString())
        holder.expirationLabel.text = String.format("%s %s/%s",holder.root.context.resources.getString(R.string.expires), item.card.expMonth.toString(), item.card.expYear.toString())

        // Rows are recycled, so the marker must be set on every bind; INVISIBLE rather than GONE
        // keeps the row layout the same.
        holder.selectedImage.visibility = if (item == selectedItem) View.VISIBLE else View.INVISIBLE
        if (item == selectedItem) selectedMethodSelectedImage = holder.selectedImage
        // Pre-select the first card on the initial load only
        if(position == 0 && !firstLoadHappened){
            // Later binds of position 0, such as after scrolling back, then leave the user's
            // choice alone.
            firstLoadHappened = true
            selectedItem = item
            holder.selectedImage.visibility = View.VISIBLE
            selectedMethodSelectedImage = holder.selectedImage
            // The host receives the default card through the same callback as a tapped one.
            view.onCardSelected(item)
        }
        // The listener is replaced on every bind, so it captures the item this holder currently
        // shows.
        holder.root.setOnClickListener {
            selectedMethodSelectedImage?.visibility = View.INVISIBLE
            selectedItem = item
            selectedMethodSelectedImage = holder.selectedImage
            holder.selectedImage.visibility = View.VISIBLE
            view.onCardSelected(item)
        }

        holder.moreOptionsButton.setOnClickListener {
            // Only forwards the card; the host decides what the dialog offers.
            view.openMoreOptionsDialog(item)
        }

        // Case-insensitive brand match; a null or unlisted brand clears the image.
        when(item.card.brand?.lowercase(Locale.ROOT)){
            "Visa".lowercase(Locale.ROOT) -> {
                holder.creditCardImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        holder.root.context,
                        R.drawable.ic_card_visa
                    )
                )
            }
            "MasterCard".lowercase(Locale.ROOT) -> {
                holder.creditCardImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        holder.root.context,
                        R.drawable.ic_card_mastercard
                    )
                )
            }
            "Amex".lowercase(Locale.ROOT) -> {
                holder.creditCardImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        holder.root.context,
                        R.drawable.ic_card_amex
                    )
                )
            }
            "Discover".lowercase(Locale.ROOT) -> {
                holder.creditCardImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        holder.root.context,
                        R.drawable.ic_card_discover
                    )
                )
            }
            else -> holder.creditCardImage.setImageDrawable(null)
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    class SavedPaymentsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val selectedImage: AppCompatImageView = view.findViewById(R.id.selected_image)
        val fullNameLabel: AppCompatTextView = view.findViewById(R.id.full_name_label)
        val creditCardImage: AppCompatImageView = view.findViewById(R.id.credit_card_image)
        val creditCardInfoLabel: AppCompatTextView = view.findViewById(R.id.credit_card_info_label)
        val expirationLabel: AppCompatTextView = view.findViewById(R.id.expiration_label)
        val moreOptionsButton: AppCompatImageView = view.findViewById(R.id.more_options_button)
    }

    /**
     * Implemented by the host screen and injected through the constructor; both callbacks receive
     * the bound PaymentMethodModel.
     */
    interface Fragment {
        fun onCardSelected(payMethod : PaymentMethodModel)
        fun openMoreOptionsDialog(payMethod : PaymentMethodModel)
    }
}
