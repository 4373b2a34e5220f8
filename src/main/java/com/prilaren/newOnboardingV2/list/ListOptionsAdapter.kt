/*
 * Shows a list of string resource ids as tappable option rows, keeps each row's selected state on
 * its view holder, and reports each selection or removal by row position to the `view` callback
 * object. Rows are first styled from listOfPositionsThatShouldBeSelected when bound. A tap then
 * toggles the row, and in a single-select list it also clears every other cached holder that is
 * selected. The row bound to R.string.traits_prefer_not_to_say drives the four switch callbacks.
 * bindOption reads screen and the preselected positions during binding, so set them before
 * assigning list, because its setter rebinds every row.
 */
package com.prilaren.newOnboardingV2.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.advancedFiltering.OnboardingListTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

class ListOptionsAdapter: RecyclerView.Adapter<ListOptionsAdapter.ListOptionViewHolder>() {

    /**
     * Set in bindOption to the root of the row bound to the gender_male string, or gender_female
     * for femaleOption; null until such a row is bound.
     */
    var maleOption: ConstraintLayout? = null
    var femaleOption: ConstraintLayout? = null

    /**
     * Elements are string resource ids; assigning a new list triggers a full rebind through
     * notifyDataSetChanged.
     */
    var list: List<Int> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Indices into list, read only while a row binds, so a change takes effect only after a
     * rebind.
     */
    var listOfPositionsThatShouldBeSelected: List<Int> = listOf()
    /**
     * Receives onListOptionSelected and onListOptionRemoved with row positions.
     */
    var view: OnboardingListAdapter.Fragment? = null
    var listType: OnboardingListTypes = OnboardingListTypes.SINGLE_SELECT_LIST
    /**
     * Every holder ever bound, kept so a single-select tap can clear other selected rows; nothing
     * removes entries.
     */
    private val listOfViewHolders: ArrayList<ListOptionViewHolder> = arrayListOf()
    /**
     * Overwritten on every bind from screen's data type, so a value assigned from outside does not
     * last past the next bind.
     */
    var isMultiSelectWithPreferNotToSay: Boolean = false
    var screen: ProfileScreen? = null
    /**
     * turnOff runs when prefer-not-to-say is selected, and turnOn runs when another option is
     * selected or a prefer-not-to-say row is cleared by single-select.
     */
    var turnOffSwitchCompletion: (() -> Unit)? = null
    var turnOnSwitchCompletion: (() -> Unit)? = null
    /**
     * disable runs when a preselected prefer-not-to-say row binds, and enable runs when
     * prefer-not-to-say is deselected by its own tap.
     */
    var disableSwitchCompletion: (() -> Unit)? = null
    var enableSwitchCompletion: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListOptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_onboarding_list_option, parent, false)
        return ListOptionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ListOptionViewHolder, position: Int) {
        bindOption(holder, list[position], position)
    }

    private fun bindOption(holder: ListOptionViewHolder, stringId: Int, position: Int) {
        isMultiSelectWithPreferNotToSay = (screen?.dataType == AdvancedFilteringDataTypes.RELATIONSHIP_PLANS)

        // The tag keeps the adapter position, so a single-select tap on another row can report
        // this row's index.
        holder.root.tag = position
        // Recycled holders bind many times, and the check keeps each holder in the cache once.
        if (!listOfViewHolders.contains(holder)) listOfViewHolders.add(holder)
        when(stringId) {
            R.string.gender_male -> maleOption = holder.root
            R.string.gender_female -> femaleOption = holder.root
        }

        // The row starts unselected; this loop only turns selection on for listed positions.
        holder.isSelected = false
        holder.label.background = ContextCompat.getDrawable(
            holder.root.context,  R.drawable.onboarding_list_option_unselected
        )
        holder.label.setTextColor(ContextCompat.getColor(holder.root.context, R.color.grey100))
        // With positions [0, 2], only rows 0 and 2 get selected styling; a repeated position just
        // applies the same styling again.
        for (number in listOfPositionsThatShouldBeSelected) {
            if (number == position) {
                holder.isSelected = true
                holder.label.background = ContextCompat.getDrawable(
                    holder.root.context,  R.drawable.onboarding_list_option_selected
                )
                holder.label.setTextColor(
                    ContextCompat.getColor(
                        holder.root.context,
                        R.color.primary_color
                    )
                )
                // A preselected prefer-not-to-say row disables the switch when it binds.
                if (stringId == R.string.traits_prefer_not_to_say) {
                    disableSwitchCompletion?.invoke()
                }
            }
        }

        holder.label.setText(holder.root.context.getString(stringId))
        holder.root.setOnClickListener {
            /**
             * In a single-select list, deselect any other selected option and remove it
             * from the current selection.
             */
            holder.isSelected = !holder.isSelected
            if (listType == OnboardingListTypes.SINGLE_SELECT_LIST) {
                for (otherHolder in listOfViewHolders) {
                    if (otherHolder != holder && otherHolder.isSelected) {
                        otherHolder.apply {
                            this.isSelected = false
                            label.background = ContextCompat.getDrawable(
                                it.context,  R.drawable.onboarding_list_option_unselected
                            )
                            label.setTextColor(
                                ContextCompat.getColor(
                                    it.context,
                                    R.color.grey100
                                )
                            )
                            // The tag set in bindOption gives the adapter position of this other
                            // row.
                            val value = root.tag as Int
                            view?.onListOptionRemoved(value)
                            // getOrNull yields null for a tag outside the current list, so no
                            // callback runs then.
                            if (list.getOrNull(value) == R.string.traits_prefer_not_to_say) {
                                turnOnSwitchCompletion?.invoke()
                            }
                        }
                    }
                }
            }

            if (holder.isSelected) {
                holder.label.background = ContextCompat.getDrawable(
                    it.context,  R.drawable.onboarding_list_option_selected
                )
                holder.label.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.primary_color
                    )
                )
                // In a multi-select list, choosing prefer-not-to-say asks the fragment to drop
                // every other option; a single-select list has already cleared the others above.
                if (stringId == R.string.traits_prefer_not_to_say) {
                    turnOffSwitchCompletion?.invoke()
                    if (listType == OnboardingListTypes.MULTI_SELECT_LIST) {
                        view?.onListOptionSelected(position, shouldRemoveAllOtherOptions = true)
                    } else view?.onListOptionSelected(position, shouldRemoveAllOtherOptions = false)
                } else {
                    turnOnSwitchCompletion?.invoke()
                    view?.onListOptionSelected(position, shouldRemoveAllOtherOptions = false)
                    // This passes the enum's num value, not a row position, to remove the
                    // relationship-plans prefer-not-to-say entry whenever another option is
                    // picked.
                    if (isMultiSelectWithPreferNotToSay && screen?.dataType == AdvancedFilteringDataTypes.RELATIONSHIP_PLANS) {
                        view?.onListOptionRemoved(AdvancedFiltersListOptionsEnum.p_not_say_relationship_plans_mutual.num)
                    }
                }
            } else {
                holder.label.background = ContextCompat.getDrawable(
                    it.context,  R.drawable.onboarding_list_option_unselected
                )
                holder.label.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.grey100
                    )
                )
                // Reports this row's own position as removed.
                view?.onListOptionRemoved(position)
                if (stringId == R.string.traits_prefer_not_to_say) {
                    enableSwitchCompletion?.invoke()
                }
            }
        }

    }


    /**
     * isSelected is the adapter's own selection flag, separate from View.isSelected on root.
     */
    class ListOptionViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val label: AppCompatTextView = view.findViewById(R.id.label)
        var isSelected: Boolean = false
    }

}
