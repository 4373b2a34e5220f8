/*
 * Shows a user's profile traits as rows in a RecyclerView, using one of two layouts: an icon,
 * title and text value, or a disabled slider for political alignment. Assigning `list` refreshes
 * every row. `getItemViewType` maps each row type to a layout resource id, `onCreateViewHolder`
 * inflates a holder for that id, and `onBindViewHolder` picks the bind method by the holder's
 * class. In every row, a tap calls `closeCompletion`. A long press logs an analytics event and
 * passes a `BioMedia` built from the row to `likeSwipeListener`, so that listener must be assigned
 * before the user can long-press a row.
 */
package com.prilaren.moreInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.dataobjects.BioMedia
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

class ExtendedInfoAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; list order, not enum order, decides where each trait appears.
     * Assigning a new list is the only way shown to refresh the adapter.
     */
    var list: List<ExtendedInfo> = listOf()
    set(value) {
        field = value
        // Rebinds every visible row rather than diffing, so replacing the list shows no per-item
        // animations.
        this.notifyDataSetChanged()
    }
    /**
     * Declared `lateinit`, so a long press before this is assigned throws
     * `UninitializedPropertyAccessException` from inside the long-click handler.
     */
    lateinit var likeSwipeListener: (CommentModalMedia) -> Unit
    /**
     * Optional; when it is null, tapping a row does nothing.
     */
    var closeCompletion: (()->Unit)? = null
    var airplaneClickCompletion: (()->Unit)? = null

    var shouldNotSeeTheLikeButton = false

    /**
     * `viewType` is a layout resource id from `getItemViewType`. Any id other than the political
     * alignment layout falls through to the generic text row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflator = LayoutInflater.from(parent.context)

        return when (viewType){
            R.layout.list_item_extended_info_political_alignment -> {
                ExtendedInfoPoliticalAlignmentViewHolder(
                    layoutInflator.inflate(R.layout.list_item_extended_info_political_alignment, parent, false)
                )
            }
            else -> {
                ExtendedInfoViewHolder(layoutInflator.inflate(R.layout.list_item_extended_info, parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns a layout resource id as the view type, so the id can be passed straight to
     * `inflate`. For example, HOMETOWN gives `list_item_extended_info` and POLITICAL_ALIGNMENT
     * gives the slider layout. This `when` is an expression over the enum, so it must stay
     * exhaustive, and any new `RowTypes` value must be added here before the code compiles.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when (item.type){
            RowTypes.WORK,
            RowTypes.TEMPLE_RECOMMEND,
            RowTypes.CHURCH_ACTIVITY,
            RowTypes.DATING_DISTANCE,
            RowTypes.RELATIONSHIP_PLANS,
            RowTypes.MISSION,
            RowTypes.MARITAL_HISTORY,
            RowTypes.EDUCATION,
            RowTypes.PETS,
            RowTypes.FITNESS,
            RowTypes.LANGUAGES,
            RowTypes.HAS_CHILDREN,
            RowTypes.WANTS_CHILDREN,
            RowTypes.DENOMINATION,
            RowTypes.ALCOHOL,
            RowTypes.SMOKING,
            RowTypes.LIVING_IN,
            RowTypes.HOMETOWN -> {
                R.layout.list_item_extended_info
            }
            RowTypes.POLITICAL_ALIGNMENT -> {
                R.layout.list_item_extended_info_political_alignment
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. This stays consistent because
     * `onCreateViewHolder` builds the holder class from that same view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]

        if (holder is ExtendedInfoViewHolder){
            bind(holder, item)
        }
        else if (holder is ExtendedInfoPoliticalAlignmentViewHolder){
            bindPoliticalAlignment(holder, item)
        }
    }

    private fun bindPoliticalAlignment(holder: ExtendedInfoPoliticalAlignmentViewHolder, item: ExtendedInfo) {

        // Requires POLITICAL_ALIGNMENT rows to be `ExtendedInfoInt`; an `ExtendedInfoString` here
        // throws `ClassCastException`.
        val eii = item as ExtendedInfoInt
        // The slider only displays the value, so it is disabled and cannot be dragged. `SeekBar`
        // clamps any value outside its range to the nearest end.
        holder.slider.isEnabled = false
        holder.slider.progress = eii.value


        // Listeners are replaced on every bind, so a recycled holder never keeps handlers that
        // captured a previous row's item.
        holder.root.setOnClickListener {
            closeCompletion?.invoke()
        }

        holder.root.setOnLongClickListener {
            Analytics.track("long_press_profile_trait", AnalyticsTrackerSelector.FIREBASE)
            // Packs the trait for the comment modal: the slider icon, the number as text (a value
            // of 3 becomes "3") and the key "political_alignment".
            val commentModalMedia = BioMedia(
                R.drawable.ic_profile_icon_political_alignment,
                eii.value.toString(),
                "political_alignment"
            )
            likeSwipeListener(commentModalMedia)
            // Returning true consumes the long press, so the tap listener does not also fire and
            // close the view.
            true
        }
    }

    /**
     * Fills a text row in two passes. The first `when` sets the localized title and icon from the
     * holder's context. The long-click handler later repeats the switch to choose the icon and a
     * fixed key for `BioMedia`.
     */
    private fun bind(holder: ExtendedInfoViewHolder, item: ExtendedInfo) {

        //set title and icon
        when(item.type){
            // Each branch resolves the title string and the drawable through the row's own
            // context, so theme and locale follow the view that hosts the list.
            RowTypes.WORK -> {
                holder.title.text = holder.root.context.getString(R.string.traits_work)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_brief_case
                ))
            }
            RowTypes.TEMPLE_RECOMMEND -> {
                holder.title.text = holder.root.context.getString(R.string.traits_temple_recommend)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_temple_recommend
                ))
            }
            RowTypes.CHURCH_ACTIVITY -> {
                holder.title.text = holder.root.context.getString(R.string.traits_church_attendance)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_church_activity
                ))
            }
            RowTypes.DATING_DISTANCE -> {
                holder.title.text = holder.root.context.getString(R.string.traits_distance)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_willing_to_relocate
                ))
            }
            RowTypes.RELATIONSHIP_PLANS -> {
                holder.title.text = holder.root.context.getString(R.string.traits_relationship_goals)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_relationship_plans
                ))
            }
            RowTypes.MISSION -> {
                holder.title.text = holder.root.context.getString(R.string.mission)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_mission_location
                ))
            }
            RowTypes.MARITAL_HISTORY -> {
                holder.title.text = holder.root.context.getString(R.string.traits_marital_history)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_marital_history
                ))
            }
            RowTypes.EDUCATION -> {
                holder.title.text = holder.root.context.getString(R.string.traits_education)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_education
                ))
            }
            RowTypes.PETS -> {
                holder.title.text = holder.root.context.getString(R.string.traits_pets)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_pets
                ))
            }
            RowTypes.FITNESS -> {
                holder.title.text = holder.root.context.getString(R.string.traits_fitness)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_fitness_level
                ))
            }
            RowTypes.LANGUAGES -> {
                holder.title.text = holder.root.context.getString(R.string.traits_languages)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_languages
                ))
            }
            RowTypes.HAS_CHILDREN -> {
                holder.title.text = holder.root.context.getString(R.string.traits_children)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_has_children
                ))
            }
            RowTypes.WANTS_CHILDREN -> {
                holder.title.text = holder.root.context.getString(R.string.traits_future_children)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_wants_children
                ))
            }
            RowTypes.DENOMINATION -> {
                holder.title.text = holder.root.context.getString(R.string.header_title_denomination)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_denomination
                ))
            }
            RowTypes.ALCOHOL -> {
                holder.title.text = holder.root.context.getString(R.string.header_title_alcohol)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_alcohol
                ))
            }
            RowTypes.SMOKING -> {
                holder.title.text = holder.root.context.getString(R.string.header_title_smoking)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_profile_icon_smoking
                ))
            }
            RowTypes.LIVING_IN -> {
                holder.title.text = holder.root.context.getString(R.string.traits_living_in)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_lives_in
                ))
            }
            RowTypes.HOMETOWN -> {
                holder.title.text = holder.root.context.getString(R.string.traits_hometown)
                holder.icon.setImageDrawable(AppCompatResources.getDrawable(
                    holder.root.context,
                    R.drawable.ic_hometown
                ))
            }
            else -> {

            }
        }

        //set value
        val eis = item as ExtendedInfoString
        // Requires every type routed to the text layout to be `ExtendedInfoString`; an
        // `ExtendedInfoInt` here throws `ClassCastException`.
        holder.value.text = eis.value


        // Tapping any text row asks the host to close, the same as in the slider row.
        holder.root.setOnClickListener {
            closeCompletion?.invoke()
        }

        // The analytics event name is shared with the slider row, so the tracked event does not
        // say which trait was pressed; the trait shows up only in the label passed to the
        // listener.
        holder.root.setOnLongClickListener {
            Analytics.track("long_press_profile_trait", AnalyticsTrackerSelector.FIREBASE)

            //set icon and label
            var icon = R.drawable.ic_brief_case
            // Starts from the WORK icon and key, which is why the WORK branch below changes
            // nothing. Any type without its own branch also keeps these defaults.
            var label = "work"
            // The keys here are snake_case identifiers that do not always match the enum name. For
            // example, EDUCATION gives "school", PETS gives "pet_opinion" and TEMPLE_RECOMMEND
            // gives "has_active_recommend". A key must be changed here deliberately; renaming the
            // enum does not update it.
            when(item.type){
                RowTypes.WORK -> {
                    //no changes needed
                }
                RowTypes.TEMPLE_RECOMMEND -> {
                    icon = R.drawable.ic_profile_icon_temple_recommend
                    label = "has_active_recommend"
                }
                RowTypes.CHURCH_ACTIVITY -> {
                    icon = R.drawable.ic_profile_icon_church_activity
                    label = "church_activity"
                }
                RowTypes.DATING_DISTANCE -> {
                    icon = R.drawable.ic_profile_icon_willing_to_relocate
                    label = "dating_distance"
                }
                RowTypes.RELATIONSHIP_PLANS -> {
                    icon = R.drawable.ic_profile_icon_relationship_plans
                    label = "relationship_goals"
                }
                RowTypes.MISSION -> {
                    icon = R.drawable.ic_mission_location
                    label = "mission_location"
                }
                RowTypes.MARITAL_HISTORY -> {
                    icon = R.drawable.ic_profile_icon_marital_history
                    label = "marital_history"
                }
                RowTypes.EDUCATION -> {
                    icon = R.drawable.ic_profile_icon_education
                    label = "school"
                }
                RowTypes.PETS -> {
                    icon = R.drawable.ic_profile_icon_pets
                    label = "pet_opinion"
                }
                RowTypes.FITNESS -> {
                    icon = R.drawable.ic_profile_icon_fitness_level
                    label = "fitness_level"
                }
                RowTypes.LANGUAGES -> {
                    icon = R.drawable.ic_profile_icon_languages
                    label = "languages_spoken"
                }
                RowTypes.HAS_CHILDREN -> {
                    icon = R.drawable.ic_profile_icon_has_children
                    label = "has_children"
                }
                RowTypes.WANTS_CHILDREN -> {
                    icon = R.drawable.ic_profile_icon_wants_children
                    label = "wants_children"
                }
                RowTypes.DENOMINATION -> {
                    icon = R.drawable.ic_profile_icon_denomination
                    label = "denomination"
                }
                RowTypes.ALCOHOL -> {
                    icon = R.drawable.ic_profile_icon_alcohol
                    label = "alcohol"
                }
                RowTypes.SMOKING -> {
                    icon = R.drawable.ic_profile_icon_smoking
                    label = "smoking"
                }
                RowTypes.LIVING_IN -> {
                    icon = R.drawable.ic_lives_in
                    label = "living_in"
                }
                RowTypes.HOMETOWN -> {
                    icon = R.drawable.ic_hometown
                    label = "hometown"
                }
                else -> {

                }
            }

            // Packs the chosen icon, the row's displayed text and the key. For example, a
            // LANGUAGES row with value "English, Spanish" yields the languages icon, that text and
            // "languages_spoken".
            val commentModalMedia = BioMedia(
                icon,
                (item as ExtendedInfoString).value,
                label
            )
            // Runs synchronously on the UI thread inside the long-press callback, so the
            // listener's work delays the return of true.
            likeSwipeListener(commentModalMedia)
            true
        }
    }

    /**
     * Base for row data. `type` picks both the layout and the title/icon, while each subclass
     * carries the value as either text or an integer.
     */
    abstract class ExtendedInfo(){
        abstract val type: RowTypes
    }

    /**
     * Value shown as plain text in the generic row layout; all row types except
     * POLITICAL_ALIGNMENT are expected to use this class.
     */
    data class ExtendedInfoString(
        override val type: RowTypes,
        val value: String
    ): ExtendedInfo()
    /**
     * Integer value shown as the slider position; used by the POLITICAL_ALIGNMENT row.
     */
    data class ExtendedInfoInt(
        override val type: RowTypes,
        val value: Int
    ): ExtendedInfo()


    /**
     * Every value must be handled in `getItemViewType`'s exhaustive `when`. In `bind`, a missing
     * branch silently leaves the title and icon from whatever the holder showed before.
     */
    enum class RowTypes{
        WORK,
        HOMETOWN,
        LIVING_IN,
        EDUCATION,
        LANGUAGES,
        DATING_DISTANCE,
        MARITAL_HISTORY,
        HAS_CHILDREN,
        WANTS_CHILDREN,
        RELATIONSHIP_PLANS,
        MISSION,
        TEMPLE_RECOMMEND,
        CHURCH_ACTIVITY,
        DENOMINATION,
        PETS,
        FITNESS,
        POLITICAL_ALIGNMENT,
        ALCOHOL,
        SMOKING,
    }

    /**
     * Looks up its views once when the holder is created. Each cast throws if the inflated layout
     * lacks an id or uses an incompatible view class.
     */
    class ExtendedInfoViewHolder(view: View): RecyclerView.ViewHolder(view){
        /**
         * The root must be a `ConstraintLayout`, because it receives the tap and long-press
         * listeners for the whole row.
         */
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val icon = view.findViewById<View>(R.id.extended_info_icon) as AppCompatImageView
        val title = view.findViewById<View>(R.id.extended_info_title) as AppCompatTextView
        val value = view.findViewById<View>(R.id.extended_info_value) as AppCompatTextView
    }

    /**
     * Holder for the slider layout. The same `root` id is reused, so both layouts must declare it
     * for the listeners to attach.
     */
    class ExtendedInfoPoliticalAlignmentViewHolder(view: View): RecyclerView.ViewHolder(view){
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        /**
         * The `slider` id must be a `SeekBar` or a subclass; `progress` and `isEnabled` are set
         * through this reference.
         */
        val slider = view.findViewById<View>(R.id.slider) as SeekBar
    }

}
