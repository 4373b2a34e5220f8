/*
 * Shows a fixed five-row edit-profile menu in a RecyclerView and fills each row's icon, title and
 * description from drawable and string resources whose names are built from the row key.
 * onBindViewHolder sends the verification row to its own binder, which picks resources and chevron
 * visibility from profileStatus; every other row goes through one shared binder. Taps either call
 * back into the host through the Activity interface or start an activity directly. Binding also
 * stores each row's incomplete-indicator view in a field, so showHideIncompleteIndicator can
 * change its visibility later; setting profileStatus rebinds every row.
 */
package com.prilaren.editVersion3

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.dataobjects.User
import com.prilaren.editVersion3.personalInformation.PersonalInformationActivity
import com.prilaren.helper.mutualcommonandnetworking.utils.getDrawableId
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import java.util.Arrays
import javax.inject.Inject

/**
 * The constructor parameter is the host callback interface declared below, not an Android View or
 * Activity.
 */
class EditProfileListAdapter @Inject constructor(private var view: Activity) :
    RecyclerView.Adapter<EditProfileListAdapter.EditProfileListViewHolder>() {

    /**
     * Starts as UNVERIFIED. The setter calls notifyDataSetChanged, so the verification row is
     * redrawn with the new icon, description and chevron, and later taps read the new status.
     */
    var profileStatus = User.ProfileStatus.UNVERIFIED
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    /**
     * Each field holds the indicator of the holder last bound for its row. A field stays
     * uninitialized until its row is bound for the first time, which is why
     * showHideIncompleteIndicator checks isInitialized before using it.
     */
    lateinit var verifyIncompleteIndicator: ImageView
    lateinit var aboutYouIncompleteIndicator: ImageView
    lateinit var profilePhotosIncompleteIndicator: ImageView
    lateinit var interestsIncompleteIndicator: ImageView
    lateinit var personalInfoIncompleteIndicator: ImageView

    /**
     * The host implements these. The adapter calls them for photo, interest and verification taps,
     * for the status alerts, and after it sets an indicator's visibility.
     */
    interface Activity {
        fun openPhotos()
        fun openTags()
        fun openVerifyFlow()
        fun showVerifiedAlert()
        fun showPendingAlert()
        fun showFailedAlert()
        fun turnOffHideIncompleteIndicator(itemName: String)
    }

    /**
     * Row keys in display order, and getItemCount returns its size. Each key is also a
     * resource-name stem, for example "about_you" resolves to the drawable "about_you_icon", the
     * title string "about_you" and the description "about_you_desc".
     */
    var holderNameList = Arrays.asList(
        "personal_information","profile_photos", "about_you", "interests", "account_verification"
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditProfileListViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(R.layout.list_item_new_edit_profile, parent, false)
        return EditProfileListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return holderNameList.size
    }

    override fun onBindViewHolder(holder: EditProfileListViewHolder, position: Int) {
        val holderName = holderNameList[position]
        // Only the verification row depends on profileStatus, so it is the only row with its own
        // binder.
        if (holderName == "account_verification") {
            bindVerificationItem(holderName, holder)
        } else {
            bindItem(holderName, holder)
        }

    }

    private fun bindItem(holderName: String, holder: EditProfileListViewHolder) {
        // Reset to visible because a recycled holder may have been bound as the verification row,
        // which can hide the chevron.
        holder.rightChevron.visibility = View.VISIBLE
        val iconName = "${holderName}_icon"
        val imageDrawableId = getDrawableId(holder.root.context, iconName)
        val drawable = ContextCompat.getDrawable(holder.root.context, imageDrawableId)
        holder.icon.setImageDrawable(drawable)

        val stringId = getStringId(holder.root.context, holderName)
        holder.title.text = holder.root.context.getString(stringId)

        val descName = "${holderName}_desc"
        val descId = getStringId(holder.root.context, descName)
        holder.description.text = holder.root.context.getString(descId)

        // The listener is replaced on every bind, so a recycled holder only triggers the action
        // for its current row. "account_verification" never reaches this branch.
        holder.root.setOnClickListener {
            when (holderName) {
                "personal_information" -> openPersonalInfoActivity(holder)
                "profile_photos" -> view.openPhotos()
                "about_you" -> openAboutYouActivity(holder)
                "interests" -> openInterestsActivity(holder)
            }
        }

        // Stores this row's indicator so showHideIncompleteIndicator can reach it later.
        when (holderName) {
            "about_you" -> aboutYouIncompleteIndicator = holder.incompleteIndicator
            "profile_photos" -> profilePhotosIncompleteIndicator = holder.incompleteIndicator
            "interests" -> interestsIncompleteIndicator = holder.incompleteIndicator
            "personal_information" -> personalInfoIncompleteIndicator = holder.incompleteIndicator
        }
    }

    private fun bindVerificationItem(holderName: String, holder: EditProfileListViewHolder) {
        var iconName = ""
        var descName = ""
        // The chevron starts visible. It is hidden only for PENDING and VERIFIED and stays visible
        // for UNVERIFIED and FAILED.
        holder.rightChevron.visibility = View.VISIBLE
        // UNVERIFIED uses the same resource names as the other rows. The other states use the
        // enum's status string as the drawable name and a state-specific description, for example
        // PENDING gives "account_verification_pending_desc".
        when (profileStatus) {
            User.ProfileStatus.UNVERIFIED -> {
                iconName = "${holderName}_icon"
                descName = "${holderName}_desc"
            }
            User.ProfileStatus.PENDING -> {
                iconName = User.ProfileStatus.PENDING.status
                descName = "${holderName}_pending_desc"
                holder.rightChevron.visibility = View.GONE
            }
            User.ProfileStatus.VERIFIED -> {
                iconName = User.ProfileStatus.VERIFIED.status
                descName = "${holderName}_verified_desc"
                holder.rightChevron.visibility = View.GONE
            }
            User.ProfileStatus.FAILED -> {
                iconName = User.ProfileStatus.FAILED.status
                descName = "${holderName}_failed_desc"
            }
        }

        val imageDrawableId = getDrawableId(holder.root.context, iconName )
        val drawable = ContextCompat.getDrawable(holder.root.context, imageDrawableId)
        holder.icon.setImageDrawable(drawable)

        // The title resource is the same in every status; only the icon and description change.
        val stringId = getStringId(holder.root.context, holderName)
        holder.title.text = holder.root.context.getString(stringId)

        val descId = getStringId(holder.root.context, descName)
        holder.description.text = holder.root.context.getString(descId)

        // A tap is routed by the profileStatus current at tap time, not the value at bind time.
        holder.root.setOnClickListener {
            handleVerifyIdentityTap(holder)
        }

        verifyIncompleteIndicator = holder.incompleteIndicator
    }

    /**
     * For a known row key that has been bound at least once, sets that indicator's visibility
     * (View.VISIBLE, INVISIBLE or GONE) and then reports the same key to the host through
     * turnOffHideIncompleteIndicator. An unknown key, or a row not yet bound, does nothing and
     * reports nothing.
     */
    fun showHideIncompleteIndicator(listItemName: String, visibility: Int) {
        when (listItemName) {
            "account_verification" -> {
                if (::verifyIncompleteIndicator.isInitialized) {
                    verifyIncompleteIndicator.visibility = visibility
                    view.turnOffHideIncompleteIndicator("account_verification")
                }
            }
            "about_you" -> {
                if (::aboutYouIncompleteIndicator.isInitialized) {
                    aboutYouIncompleteIndicator.visibility = visibility
                    view.turnOffHideIncompleteIndicator("about_you")
                }
            }
            "profile_photos" -> {
                if (::profilePhotosIncompleteIndicator.isInitialized) {
                    profilePhotosIncompleteIndicator.visibility = visibility
                    view.turnOffHideIncompleteIndicator("profile_photos")
                }

            }
            "interests" -> {
                if (::interestsIncompleteIndicator.isInitialized) {
                    interestsIncompleteIndicator.visibility = visibility
                    view.turnOffHideIncompleteIndicator("interests")
                }

            }
            "personal_information" -> {
                if (::personalInfoIncompleteIndicator.isInitialized) {
                    personalInfoIncompleteIndicator.visibility = visibility
                    view.turnOffHideIncompleteIndicator("personal_information")
                }

            }
        }
    }

    private fun openPersonalInfoActivity(holder: EditProfileListViewHolder) {
        // Uses the row view's context to start the activity.
        val intent = Intent(holder.root.context, PersonalInformationActivity::class.java)
        holder.root.context.startActivity(intent)
    }

    private fun openAboutYouActivity(holder: EditProfileListViewHolder) {
        // Passes the row key "about_you" as the "destination" extra.
        val intent = Intent(holder.root.context, NewEditProfileFragmentActivity::class.java).apply {
            putExtra("destination","about_you")
        }
        holder.root.context.startActivity(intent)
    }

    private fun openInterestsActivity(holder: EditProfileListViewHolder) {
        // Interests open through the host rather than with an intent from here.
        view.openTags()
    }

    private fun handleVerifyIdentityTap(holder: EditProfileListViewHolder) {
        // VERIFIED, PENDING and FAILED each only show an alert; any other status opens the
        // verification flow.
        when(profileStatus) {
            User.ProfileStatus.VERIFIED -> view.showVerifiedAlert()
            User.ProfileStatus.PENDING -> view.showPendingAlert()
            User.ProfileStatus.FAILED -> view.showFailedAlert()
            else -> openVerifyIdentityActivity()
        }
    }

    private fun openVerifyIdentityActivity() {
        view.openVerifyFlow()
    }

    /**
     * Views are looked up once per inflated row. Each cast throws if the layout lacks the id or
     * the view there has a different type.
     */
    class EditProfileListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val icon = view.findViewById<View>(R.id.icon) as ImageView
        val title = view.findViewById<View>(R.id.titleLabel) as TextView
        val description = view.findViewById<View>(R.id.descriptionLabel) as TextView
        val rightChevron = view.findViewById<View>(R.id.rightChevron) as ImageView
        val incompleteIndicator = view.findViewById<View>(R.id.incompleteIndicator) as ImageView
    }
}
