/*
 * Shows the checkout review list in a RecyclerView: plain line items, credit rows and an editable
 * promo-code cell. getItemViewType turns each item's flags into a layout resource id,
 * onCreateViewHolder maps that id to a holder, and onBindViewHolder dispatches on the holder's
 * class. The promo cell keeps listOfPromoCodes across binds to catch repeated codes, and forwards
 * validate and remove requests to the Fragment callback. shouldEdit is a one-shot flag, set after
 * an errored code is removed, that makes the next bind of an empty promo cell open for editing.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.isPromoCodeError
import com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents.ComCompTextBubbleViewHolder
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.showKeyboard
import java.util.Locale

class PurchaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each assignment rebinds every row through notifyDataSetChanged, with no diffing, so the
     * promo cell is rebound too.
     */
    var list: List<DatesCheckoutItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Used only to raise the soft keyboard; when null, the promo cell still enters editing but no
     * keyboard appears.
     */
    var activity: Activity? = null

    /**
     * Codes already restored or submitted, shared by all binds. Submitted codes are stored
     * uppercased with Locale.ROOT, while restored previousText values are stored as given.
     */
    var listOfPromoCodes: ArrayList<String> = ArrayList()
    /**
     * Every call goes through ?., so a null value drops promo-code actions silently.
     */
    var view: Fragment? = null

    /**
     * When true, the next bind of a promo cell whose price is empty opens it for editing and
     * clears the flag.
     */
    var shouldEdit: Boolean = false

    interface Fragment {

        fun validatePromoCode(promoCode: String?)

        fun removePromoCode(promoCode: String?)

        fun onDuplicatePromoCode()
    }

    /**
     * viewType is a layout resource id from getItemViewType; any id other than the two checked
     * falls through to the credit holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.list_item_experience_add_on_for_checkout) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_experience_add_on_for_checkout, parent, false)
            CheckoutItemViewHolder(v)
        } else if (viewType == R.layout.list_item_common_component_text_bubble_cell) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_onboarding_text_bubble_cell, parent, false)
            ComCompTextBubbleViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mutual_credit, parent, false)
            MutualCreditViewHolder(view)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * The order of checks matters: an item with both isPromoCodeCell and isCredit true renders as
     * the promo cell.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when {
            item.isPromoCodeCell -> {
                R.layout.list_item_common_component_text_bubble_cell
            }

            item.isCredit -> {
                R.layout.list_item_mutual_credit
            }

            else -> {
                R.layout.list_item_experience_add_on_for_checkout
            }
        }
    }

    /**
     * Dispatch goes by holder class rather than by view type; a holder that matches none of the
     * three is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is CheckoutItemViewHolder) {
            bindCheckoutItem(holder, item)
        } else if (holder is MutualCreditViewHolder) {
            bindMutualCredit(holder, item)
        } else if (holder is ComCompTextBubbleViewHolder) {
            bindPromoCodeItem(holder, item)
        }
    }

    /**
     * In the promo cell, price is the status text: empty means no code has been entered; otherwise
     * it holds either an error message or the text of a successful code.
     */
    private fun bindPromoCodeItem(holder: ComCompTextBubbleViewHolder, item: DatesCheckoutItem) {
        holder.icon.visibility = View.GONE
        // Asks for capital-letter input and a Done action on the code field.
        holder.fieldSubtitle.inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        holder.fieldSubtitle.imeOptions = EditorInfo.IME_ACTION_DONE
        holder.hasTextBubbleIcon = false
        holder.hideTextBubbleIcon()
        holder.onEditLabelStringId = R.string.submit_lower
        holder.fieldLabel.text = item.title
        holder.fieldLabel.typeface = ResourcesCompat.getFont(holder.rootView.context, R.font.lato_regular)
        // Storing previousText lets Remove target that code, and registering it makes re-entering
        // it count as a duplicate.
        val previousText = item.previousText
        if(previousText != null) {
            holder.previousText = previousText
            if (!listOfPromoCodes.contains(previousText)) {
                listOfPromoCodes.add(previousText)
            }
        }
        // A non-empty status gives a fixed 180-pixel row height and puts the secondary label into
        // the Remove state that the click handler checks.
        if(item.price.isNotEmpty()) {
            holder.fieldSubtitle.setText(item.price)
            holder.textBubbleLabelStringId2 = R.string.remove
            (holder.rootView.layoutParams as RecyclerView.LayoutParams).let { params ->
                params.height = 180
                holder.rootView.layoutParams = params
            }
            // Error messages are shown in the accent colour and offer adding another code
            if (item.price == holder.rootView.context.getString(R.string.promo_code_error) ||
                item.price == holder.rootView.context.getString(R.string.promo_code_not_found) ||
                item.price == holder.rootView.context.getString(R.string.promo_code_max_redemption_per_user) ||
                item.price == holder.rootView.context.getString(R.string.promo_code_max_redemption) ||
                item.price == holder.rootView.context.getString(R.string.promo_code_expired) ||
                item.price == holder.rootView.context.getString(R.string.does_not_qualify) ||
                item.price == holder.rootView.context.getString(R.string.duplicated_promo_code)
            ) {
                holder.fieldSubtitle.setTextColor(
                    ContextCompat.getColor(
                        holder.rootView.context,
                        R.color.experiences_accent
                    )
                )
                holder.fieldSubtitle.typeface =
                    ResourcesCompat.getFont(holder.rootView.context, R.font.lato_regular)
                holder.textBubbleLabelStringId = R.string.add
            } else {
                holder.fieldSubtitle.setTextColor(
                    ContextCompat.getColor(
                        holder.rootView.context,
                        R.color.experience_green
                    )
                )
                holder.fieldSubtitle.typeface =
                    ResourcesCompat.getFont(holder.rootView.context, R.font.lato_bold)
                holder.textBubbleLabelStringId = R.string.remove
            }
            holder.fieldSubtitle.visibility = View.VISIBLE
            (holder.textBubbleBackground.layoutParams as ConstraintLayout.LayoutParams)
                .let { params ->
                    params.setMargins(
                        0,
                        0,
                        dpToPx(24, holder.rootView.context),
                        0
                    )
                    holder.textBubbleBackground.layoutParams = params
                }
        } else {
            (holder.rootView.layoutParams as RecyclerView.LayoutParams).let { params ->
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT
                // Empty status: the row wraps its content, the subtitle is cleared and hidden, and
                // the button offers Add.
                holder.rootView.layoutParams = params
            }
            (holder.textBubbleBackground.layoutParams as ConstraintLayout.LayoutParams)
                .let { params ->
                    params.setMargins(
                        0,
                        8,
                        dpToPx(24, holder.rootView.context),
                        0
                    )
                    holder.textBubbleBackground.layoutParams = params
                }
            holder.fieldSubtitle.setTextColor(
                ContextCompat.getColor(
                    holder.rootView.context,
                    R.color.textGrey600
                )
            )
            holder.fieldSubtitle.typeface =
                ResourcesCompat.getFont(holder.rootView.context, R.font.lato_regular)
            holder.fieldSubtitle.text = null
            holder.textBubbleLabelStringId = R.string.add
            holder.fieldSubtitle.visibility = View.GONE
        }
        // Runs on every bind, before the shouldEdit check, so any reopening below comes after it.
        holder.onSave()
        // Only an empty promo cell uses up the flag. Setting textBubbleLabelStringId2 to -1 sends
        // the next tap down the add or edit branch. The keyboard request is posted 200 ms later on
        // the main looper.
        if(shouldEdit && item.price.isEmpty()) {
            shouldEdit = false
            holder.textBubbleLabelStringId2 = -1
            holder.showSubtitle()
            holder.onEdit()
            Handler(Looper.getMainLooper()).postDelayed({
                activity?.let {
                    showKeyboard(it)
                }
            }, 200)
        }
        // Taps branch on textBubbleLabelStringId2: in the Remove state they drop the current code,
        // otherwise they toggle between opening the field and submitting it.
        holder.textBubbleBackground.setOnClickListener {
            if(holder.textBubbleLabelStringId2 == R.string.remove) {
                view?.removePromoCode(holder.previousText)
                holder.fieldSubtitle.text = null
                if(listOfPromoCodes.contains(holder.previousText)) {
                    listOfPromoCodes.remove(holder.previousText)
                }
                // Also removes the uppercased form, because submitted codes are stored that way;
                // for example, previousText "save10" removes both "save10" and "SAVE10".
                holder.previousText?.uppercase(Locale.ROOT)?.let { listOfPromoCodes.remove(it) }
                // After an errored code is removed, shouldEdit makes the next bind of an empty
                // promo cell reopen it for a new entry. After a successful code is removed, the
                // cell only leaves the Remove state.
                if (isPromoCodeError(item.price, holder.rootView.context, null)) {
                    shouldEdit = true
                } else {
                    holder.textBubbleLabelStringId2 = -1
                }
            } else {
                // The first tap opens the field and the keyboard; the next tap saves and submits.
                if(!holder.isEditing) {
                    holder.showSubtitle()
                    holder.onEdit()
                    activity?.let {
                        showKeyboard(it)
                    }
                } else {
                    holder.onSave()
                    // The duplicate check uses the uppercased text, so entering "save10" after
                    // "SAVE10" was submitted takes the duplicate branch. validatePromoCode gets
                    // the text as typed, and previousText is updated so a later Remove targets it.
                    if(!holder.fieldSubtitle.text.isNullOrEmpty()) {
                        val promoCode = holder.fieldSubtitle.text.toString()
                            .uppercase(Locale.ROOT)
                        if (!listOfPromoCodes.contains(promoCode)) {
                            listOfPromoCodes.add(promoCode)
                            view?.validatePromoCode(holder.fieldSubtitle.text.toString())
                            holder.previousText = holder.fieldSubtitle.text.toString()
                        } else {
                            // On a duplicate, the field collapses, the host is asked to remove
                            // previousText, the text is cleared and the host is told about the
                            // duplicate.
                            holder.hideSubtitle()
                            view?.removePromoCode(holder.previousText)
                            holder.fieldSubtitle.text = null
                            view?.onDuplicatePromoCode()
                        }
                    } else {
                        // Submitting empty text only collapses the field.
                        holder.hideSubtitle()
                    }
                }
            }
        }
    }

    private fun bindCheckoutItem(holder: CheckoutItemViewHolder, item: DatesCheckoutItem) {
        holder.title.text = item.title
        holder.price.text = item.price
    }

    /**
     * Credit rows bind the same two fields as checkout items; only the layout and view ids differ.
     */
    private fun bindMutualCredit(holder: MutualCreditViewHolder, item: DatesCheckoutItem) {
        holder.title.text = item.title
        holder.price.text = item.price
    }

    class CheckoutItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val title: AppCompatTextView = view.findViewById(R.id.add_on_title)
        val price: AppCompatTextView = view.findViewById(R.id.add_on_price)
    }

    class MutualCreditViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val title: AppCompatTextView = view.findViewById(R.id.mutual_credit_title)
        val price: AppCompatTextView = view.findViewById(R.id.mutual_credit_value)
    }
}
