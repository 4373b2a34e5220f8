/*
 * Shows saved payment methods as RecyclerView rows and tracks which one is selected, reporting
 * taps back through the Fragment callback interface. Each bind fills in the name, card summary,
 * expiry and brand logo, then decides whether that row shows the checkmark. Selection lives in two
 * fields: selectedItem, the chosen model, and selectedMethodSelectedImage, the checkmark view now
 * visible, so a tap can hide the old mark without a rebind. The first time position 0 binds, that
 * card is selected and reported automatically, guarded by firstLoadHappened.
 */
package com.prilaren.experiences.checkout.pay.savedPayments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.experiences.supportingFiles.util.CreditCardHelper
import javax.inject.Inject

/**
 * The injected receiver of card-selected and more-options events; the saved-payments module passes
 * the saved-payments fragment here.
 */
class SavedPaymentsAdapter @Inject constructor(

        private var view: Fragment

) : RecyclerView.Adapter<SavedPaymentsAdapter.SavedPaymentsViewHolder>() {

    /**
     * The checkmark view of the row last shown as selected; holders are recycled, so binding drops
     * this reference when its holder now shows an unselected item.
     */
    var selectedMethodSelectedImage: ImageView? = null
    /**
     * Matched against bound items with ==, so PaymentMethodModel equality decides which row gets
     * the checkmark after a rebind.
     */
    private var selectedItem: PaymentMethodModel? = null
    /**
     * This class never resets the flag, so assigning a new list later does not auto-select its
     * first card again.
     */
    var firstLoadHappened = false
    var list: List<PaymentMethodModel> = listOf()
        set(value) {
            field = value
            // Rebinding every row re-applies the checkmark from selectedItem, so the selection
            // survives a list swap if an equal item is still present.
            notifyDataSetChanged()
        }

    interface Fragment {
        fun onCardSelected(payMethod: PaymentMethodModel)
        fun openMoreOptionsDialog(payMethod: PaymentMethodModel)
    }

    class SavedPaymentsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val selectedImage: ImageView = view.findViewById(R.id.selected_image)
        val fullNameLabel: AppCompatTextView = view.findViewById(R.id.full_name_label)
        val creditCardImage: ImageView = view.findViewById(R.id.credit_card_image)
        val creditCardInfoLabel: AppCompatTextView = view.findViewById(R.id.credit_card_info_label)
        val expirationLabel: AppCompatTextView = view.findViewById(R.id.expiration_label)
        val moreOptionsButton: ImageView = view.findViewById(R.id.more_options_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedPaymentsViewHolder {
        return SavedPaymentsViewHolder(
                LayoutInflater
                        .from(parent.context)
                        .inflate(
                                R.layout.list_item_saved_credit_card,
                                parent,
                                false
                        )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SavedPaymentsViewHolder, position: Int) {
        bindSavedPayment(holder, list[position], position)
    }

    private fun bindSavedPayment(holder: SavedPaymentsViewHolder, item: PaymentMethodModel, position: Int) {
        holder.fullNameLabel.text = item.billingDetails.name
        // For brand "visa" and last4 4242 this gives "VISA", the ending_in text, then "4242"; a
        // null brand is written out as "null" by String.format.
        holder.creditCardInfoLabel.text = String.format(
                "%s %s %s",
                item.card.brand?.uppercase(),
                holder.root.context.resources.getString(R.string.ending_in),
                item.card.last4.toString()
        )
        // Month and year go through toString with no padding or formatting added here.
        holder.expirationLabel.text = String.format(
                "%s %s/%s",
                holder.root.context.resources.getString(R.string.expires),
                item.card.expMonth.toString(),
                item.card.expYear.toString()
        )

        val isSelected = selectedItem != null && item == selectedItem
        holder.selectedImage.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        // If a recycled holder that carried the mark now shows another item, its reference is
        // cleared so a later tap cannot hide a checkmark belonging to nothing selected.
        if (isSelected) {
            selectedMethodSelectedImage = holder.selectedImage
        } else if (selectedMethodSelectedImage === holder.selectedImage) {
            selectedMethodSelectedImage = null
        }
        // Runs once per adapter: the first bind of position 0 selects that card and notifies the
        // fragment, overriding the visibility set above; an empty list never triggers it.
        if (position == 0 && !firstLoadHappened) {
            firstLoadHappened = true
            holder.selectedImage.visibility = View.VISIBLE
            selectedMethodSelectedImage = holder.selectedImage
            selectedItem = item
            view.onCardSelected(item)
        }

        // Hides the previous checkmark through the stored view instead of rebinding, then marks
        // this row; the listener captures this bind's item, and a later bind replaces it.
        holder.root.setOnClickListener {
            selectedMethodSelectedImage?.visibility = View.INVISIBLE
            selectedMethodSelectedImage = holder.selectedImage
            selectedItem = item
            holder.selectedImage.visibility = View.VISIBLE
            view.onCardSelected(item)
        }

        holder.moreOptionsButton.setOnClickListener {
            view.openMoreOptionsDialog(item)
        }

        /*

        ADJUST CREDIT CARD LOGO

         */

        val cardType = item.card.brand?.lowercase()
        // Both the card brand and the CardType names are lowercased, so matching ignores case:
        // "MasterCard" and "mastercard" both pick the MasterCard logo.
        val visaString = CreditCardHelper.CardType.Visa.name.lowercase()
        val mastercardString = CreditCardHelper.CardType.MasterCard.name.lowercase()
        val amexString = CreditCardHelper.CardType.Amex.name.lowercase()
        val discoverString = CreditCardHelper.CardType.Discover.name.lowercase()

        // A null brand or one outside these four clears the logo.
        if (cardType == visaString) {
            holder.creditCardImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                            holder.root.context,
                            R.drawable.ic_card_visa
                    )
            )
        } else if (cardType == mastercardString) {
            holder.creditCardImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                            holder.root.context,
                            R.drawable.ic_card_mastercard
                    )
            )
        } else if (cardType == amexString) {
            holder.creditCardImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                            holder.root.context,
                            R.drawable.ic_card_amex
                    )
            )
        } else if (cardType == discoverString) {
            holder.creditCardImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                            holder.root.context,
                            R.drawable.ic_card_discover
                    )
            )
        } else {
            // Clearing matters because a recycled holder would otherwise keep the logo of the row
            // it showed before.
            holder.creditCardImage.setImageDrawable(null)
        }

    }
}
