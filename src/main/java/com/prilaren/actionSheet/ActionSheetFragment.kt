/*
 * Shows a sheet of action cells (note, comment, like, boost, unlike) for another user and passes
 * each tap to a host activity that implements ActionSheetInteractor. Data arrives through
 * configure, which either hands a given comment modal state straight to the interactor or stores
 * the media, gender, user and sheet state. The setters for otherUser, state and type redraw the
 * views as they are assigned. A tap closes the sheet first, then opens the comment modal after 200
 * ms, or opens the paywall when the saved note or boost count is zero. Every view access goes
 * through the nullable binding, so calls made while no view exists change nothing on screen.
 */
package com.prilaren.actionSheet

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.databinding.FragmentActionSheetBinding
import com.prilaren.databinding.ItemActionSheetItemBinding
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.di.Injection
import com.prilaren.getNoteOrBoostCountText
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import javax.inject.Inject

class ActionSheetFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so updates
     * outside that window are skipped instead of failing.
     */
    var binding: FragmentActionSheetBinding? = null
    /**
     * Assigned only in onAttach, and only when the host context implements ActionSheetInteractor;
     * every use checks isInitialized, so under any other host a tap only logs analytics.
     */
    lateinit var interactor: ActionSheetInteractor
    /**
     * Filled by Injection.inject in onCreate and read for "note_count" and "boost_count";
     * configure reaches it through setCounts, so configure must run after onCreate or the lateinit
     * access throws.
     */
    @Inject lateinit var pref : SharedPreferences
    var otherUser: PotentialMatch? = null
        set(value) {
            field = value
            setupLayout()
        }
    var commentMedia: CommentModalMedia? = null
    /**
     * Stays MALE until configure stores the real value; it is passed on to the paywall and the
     * comment modal.
     */
    var usersGender : Gender = Gender.MALE
    var state : ActionSheetState = ActionSheetState.POTENTIALS
        set(value) {
            field = value
            setState()
        }
    var type: PaywallConfigurationEnum? = null
        set(value){
            field = value
            setNoteBoostState()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any click handler or configure reads pref.
        Injection.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        when (context) {
            is ActionSheetInteractor -> interactor = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentActionSheetBinding.inflate(inflater, container, false)
        // The listeners are attached straight after inflation because they need the binding's
        // views.
        setupClickListeners()

        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        activity?.let {
            Analytics.setCurrentScreen(it, "Like Action Sheet", null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The bundle is emptied before super, so no entry placed in it earlier is saved; none of
        // this fragment's fields are written here, and after re-creation they keep their defaults
        // until configure runs again.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views go; later setter calls then skip all view work.
        binding = null
    }


    fun setupClickListeners() {
        binding?.noteInclude?.root?.setOnClickListener {
            Analytics.track("like_action_sheet_note", AnalyticsTrackerSelector.FIREBASE)
            // The sheet is closed before either the paywall or the modal opens.
            close()

            // A missing key reads as 0, so a user with no stored count is sent to the notes
            // paywall rather than the modal.
            if (pref.getInt("note_count", 0) == 0) {
                if (::interactor.isInitialized) {
                    otherUser?.let {
                        // The sheet state and media are passed along with the user, so the paywall
                        // gets the same context the modal would have.
                        interactor.openNotesPaywall(usersGender, it, commentMedia, state)
                    }
                }
            } else {
                // The modal opens 200 ms after the close call, on the main looper; the posted
                // lambda reads only fields and the interactor, never the binding, so it still runs
                // if the view is gone by then.
                Handler(Looper.getMainLooper()).postDelayed({
                                                                openCommentModal(CommentModalState.NOTE)
                                                            }, 200)

            }
        }

        binding?.commentInclude?.root?.setOnClickListener {
            Analytics.track("like_action_sheet_comment", AnalyticsTrackerSelector.FIREBASE)
            close()

            // Comments have no stored count, so this path always leads to the modal.
            Handler(Looper.getMainLooper()).postDelayed({
                                                            openCommentModal(CommentModalState.COMMENT)
                                                        }, 200)
        }

        binding?.likeInclude?.root?.setOnClickListener {
            Analytics.track("like_action_sheet_like", AnalyticsTrackerSelector.FIREBASE)
            close()

            Handler(Looper.getMainLooper()).postDelayed({
                                                            openCommentModal(CommentModalState.LIKE)
                                                        }, 200)
        }

        binding?.boostInclude?.root?.setOnClickListener {
            Analytics.track("like_action_sheet_boost", AnalyticsTrackerSelector.FIREBASE)
            close()

            // Same routing as the note cell, but keyed on "boost_count" and leading to the boosts
            // paywall.
            if (pref.getInt("boost_count", 0) == 0) {
                if (::interactor.isInitialized) {
                    otherUser?.let {
                        interactor.openBoostsPaywall(usersGender, it, commentMedia, state)
                    }
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                                                                openCommentModal(CommentModalState.BOOST)
                                                            }, 200)
            }
        }

        binding?.dislikeInclude?.root?.setOnClickListener {
            Analytics.track("like_action_sheet_unlike", AnalyticsTrackerSelector.FIREBASE)
            // Unlike closes the sheet only when both the interactor and otherUser exist; otherwise
            // the sheet stays open.
            if (::interactor.isInitialized) {
                otherUser?.let {
                    interactor.dislikeFromActionSheet(it)
                    close()
                }
            }
        }

        binding?.close?.setOnClickListener {
            close()
        }
    }

    /**
     * Does nothing when no interactor was attached.
     */
    private fun close() {
        if (::interactor.isInitialized) {
            interactor.closeActionSheet()
        }
    }

    /**
     * The parameter hides the sheet's state field; the modal receives this CommentModalState, not
     * the ActionSheetState.
     */
    private fun openCommentModal(state: CommentModalState) {
        if (::interactor.isInitialized) {
            otherUser?.let { potentialMatch ->
                interactor.openCommentModal(commentMedia, usersGender, state, potentialMatch)
            }
        }
    }

    // region Layout

    fun configure(media: CommentModalMedia?, type: PaywallConfigurationEnum?, gender: Gender, actionSheetState: ActionSheetState, commentModalState: CommentModalState?, potentialMatch: PotentialMatch) {
        // A non-null commentModalState skips the sheet: the modal opens at once and none of the
        // fields below are stored.
        var actionState = commentModalState

        if (actionState != null) {
            if (::interactor.isInitialized) {
                interactor.openCommentModal(media, gender, actionState, potentialMatch)
            }
        } else {
            // The order matters: otherUser redraws the texts, state sets visibility, setCounts
            // then reads the new state, and type comes last so setNoteBoostState sees it too.
            commentMedia = media
            usersGender = gender
            otherUser = potentialMatch
            state = actionSheetState
            setCounts()

            this.type = type
        }
    }

    private fun setupLayout() {
        // Returns when the fragment is not attached, leaving the cells untouched.
        val context = context ?: return

        binding?.noteInclude?.icon?.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_mutualup_note_50))
        binding?.noteInclude?.title?.setText(getString(R.string.like_action_send_a_note, otherUser?.firstName ?: getString(R.string.them)))
        binding?.noteInclude?.desc?.setText(getString(R.string.like_action_note_tip))

        // The comment icon is forced to 25 dp square on every call; dpToPx converts using the
        // current context.
        val layoutParams = binding?.commentInclude?.icon?.layoutParams as ConstraintLayout.LayoutParams?
        layoutParams?.width = dpToPx(25, requireContext())
        layoutParams?.height = dpToPx(25, requireContext())
        binding?.commentInclude?.icon?.layoutParams = layoutParams
        binding?.commentInclude?.icon?.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_comment))
        binding?.commentInclude?.title?.setText(getString(R.string.like_action_send_a_comment))
        binding?.commentInclude?.desc?.setText(getString(R.string.like_action_comment_tip))

        binding?.likeInclude?.icon?.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_mutualup_likedyou_50))
        binding?.likeInclude?.title?.setText(getString(R.string.like_action_send_a_like))
        binding?.likeInclude?.desc?.setText(getString(R.string.like_action_like_tip))

        binding?.boostInclude?.icon?.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_mutualup_boost_50))
        binding?.boostInclude?.title?.setText(getString(R.string.paywall_boosts_title, otherUser?.firstName ?: getString(R.string.them)))
        binding?.boostInclude?.desc?.setText(getString(R.string.paywall_boosts_description, otherUser?.firstName ?: getString(R.string.them)))

        binding?.dislikeInclude?.icon?.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_unlike_from_action_sheet))
        binding?.dislikeInclude?.title?.setText(getString(R.string.you_liked_unlike_this_person))
        // The unlike title's bottom is pinned to pinkBubble and its description is hidden, so the
        // title alone fills that cell.
        binding?.dislikeInclude?.title?.updateLayoutParams<ConstraintLayout.LayoutParams> {
            binding?.dislikeInclude?.pinkBubble?.id?.let { bottomToBottom = it }
        }
        binding?.dislikeInclude?.desc?.visibility = View.GONE
    }

    // endregion

    private fun setCounts() {

        var noteCount = pref.getInt("note_count", 0)
        var boostCount = pref.getInt("boost_count", 0)

        // Counts are drawn only for POTENTIALS and YOU_LIKED; in ADMIRERS setState hides both
        // cells anyway, and their badges keep their previous look.
        if (state == ActionSheetState.POTENTIALS || state == ActionSheetState.YOU_LIKED) {

            context?.let {
                // The badge text comes from getNoteOrBoostCountText, and the shape below depends
                // only on that text's length.
                var noteString = getNoteOrBoostCountText(noteCount)
                binding?.noteInclude?.count?.visibility = View.VISIBLE
                binding?.noteInclude?.count?.text = noteString

                //make a single digit count a circle
                if (noteString.length == 1) {
                    // A one-character text such as "7" gets a circle, with a 1:1 width ratio
                    // keeping it round.
                    binding?.noteInclude?.count?.background = ContextCompat.getDrawable(it, R.drawable.circle_yellow_white_border)

                    val layoutParams = binding?.noteInclude?.count?.layoutParams as ConstraintLayout.LayoutParams?
                    layoutParams?.dimensionRatio = "W,1:1"
                    binding?.noteInclude?.count?.layoutParams = layoutParams
                } else {
                    val layoutParams = binding?.noteInclude?.count?.layoutParams as ConstraintLayout.LayoutParams?
                    layoutParams?.dimensionRatio = ""
                    binding?.noteInclude?.count?.layoutParams = layoutParams
                    binding?.noteInclude?.count?.background = ContextCompat.getDrawable(it, R.drawable.bubble_yellow_white_border)
                }

                var boostString = getNoteOrBoostCountText(boostCount)
                binding?.boostInclude?.count?.visibility = View.VISIBLE
                binding?.boostInclude?.count?.text = boostString

                // Same circle-or-bubble rule as the note badge, in teal.
                if (boostString.length == 1) {
                    binding?.boostInclude?.count?.background = ContextCompat.getDrawable(it, R.drawable.circle_teal_white_border)

                    val layoutParams = binding?.boostInclude?.count?.layoutParams as ConstraintLayout.LayoutParams?
                    layoutParams?.dimensionRatio = "W,1:1"
                    binding?.boostInclude?.count?.layoutParams = layoutParams
                } else {
                    val layoutParams = binding?.boostInclude?.count?.layoutParams as ConstraintLayout.LayoutParams?
                    layoutParams?.dimensionRatio = ""
                    binding?.boostInclude?.count?.layoutParams = layoutParams
                    binding?.boostInclude?.count?.background = ContextCompat.getDrawable(it, R.drawable.bubble_teal_white_border)
                }
            }
        }
    }


    //** Show which is going to be tapped whether the note or boost and apply the state to the widget */

    private fun setNoteBoostState() {
        //Disable or enable the widgets according to the selected option
        if (state == ActionSheetState.YOU_LIKED) {
            // NOTES disables both cells, BOOSTS disables only the boost cell, and null or any
            // other value enables both.
            when (type) {
                PaywallConfigurationEnum.NOTES -> {
                    disableCell(binding?.noteInclude, PaywallConfigurationEnum.NOTES)
                    disableCell(binding?.boostInclude, PaywallConfigurationEnum.BOOSTS)
                }
                PaywallConfigurationEnum.BOOSTS -> {
                    disableCell(binding?.boostInclude, PaywallConfigurationEnum.BOOSTS)
                    enableCell(binding?.noteInclude, PaywallConfigurationEnum.NOTES)
                }
                else -> {
                    enableCell(binding?.noteInclude, PaywallConfigurationEnum.NOTES)
                    enableCell(binding?.boostInclude, PaywallConfigurationEnum.BOOSTS)
                }
            }
        }
    }

    //enable state for action
    private fun enableCell(actionSheetCell: ItemActionSheetItemBinding?, type: PaywallConfigurationEnum?) {
        val context = context ?: return

        // Re-enabling the root lets its click listener fire again; the count badge is not touched
        // here, so its look comes only from setCounts.
        actionSheetCell?.root?.isEnabled = true
        actionSheetCell?.title?.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
        actionSheetCell?.desc?.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))

        if (type == PaywallConfigurationEnum.NOTES) {
            actionSheetCell?.icon?.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_mutualup_note_50))
        } else {
            actionSheetCell?.icon?.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_mutualup_boost_50))
        }

    }

    //disable state for action
    private fun disableCell(actionSheetCell: ItemActionSheetItemBinding?, type: PaywallConfigurationEnum?) {
        val context = context ?: return
        val count = actionSheetCell?.count

        // A disabled root does not deliver clicks, so the paywall and modal routes for this cell
        // cannot start.
        actionSheetCell?.root?.isEnabled = false
        actionSheetCell?.title?.setTextColor(ContextCompat.getColor(context, R.color.textDisabled))
        actionSheetCell?.desc?.setTextColor(ContextCompat.getColor(context, R.color.textDisabled))

        // The badge turns grey whatever its count, with its shape left as setCounts made it.
        count?.background = ContextCompat.getDrawable(context, R.drawable.bubble_grey_white_border)

        if (type == PaywallConfigurationEnum.NOTES) {
            actionSheetCell?.icon?.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_mutualup_note_50_disabled))
        } else {
            actionSheetCell?.icon?.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_mutualup_boost_50_disabled))
        }

    }

    private fun setState() {
        // POTENTIALS shows all cells except unlike; ADMIRERS shows only comment and like; any
        // other state, YOU_LIKED included, shows note, boost and unlike.
        if (state == ActionSheetState.POTENTIALS) {

            binding?.noteInclude?.root?.visibility = View.VISIBLE
            binding?.boostInclude?.root?.visibility = View.VISIBLE
            binding?.commentInclude?.root?.visibility = View.VISIBLE
            binding?.likeInclude?.root?.visibility = View.VISIBLE
            binding?.dislikeInclude?.root?.visibility = View.GONE

        } else if (state == ActionSheetState.ADMIRERS) {

            binding?.noteInclude?.root?.visibility = View.GONE
            binding?.boostInclude?.root?.visibility = View.GONE
            binding?.commentInclude?.root?.visibility = View.VISIBLE
            binding?.likeInclude?.root?.visibility = View.VISIBLE
            binding?.dislikeInclude?.root?.visibility = View.GONE

        } else {
            binding?.noteInclude?.root?.visibility = View.VISIBLE
            binding?.boostInclude?.root?.visibility = View.VISIBLE
            binding?.commentInclude?.root?.visibility = View.GONE
            binding?.likeInclude?.root?.visibility = View.GONE
            binding?.dislikeInclude?.root?.visibility = View.VISIBLE
        }
    }

}
