/*
 * Reminder screen that offers to turn a plain comment into a note or a boost, or to send it
 * unchanged. The host sets interactor, the comment data and the property-backed display values.
 * Each setter writes straight into the bound views, so a value only shows once onCreateView has
 * inflated the binding and until onDestroyView clears it. Button taps go back through
 * RemindersInteractor, and the note or boost branch is picked by paywallConfiguration.
 */
package com.prilaren.commentModal.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.prilaren.R
import com.prilaren.databinding.FragmentNoteBoostReminderBinding
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.notesPaywall.PaywallConfigurationEnum

class NoteBoostReminderFragment : Fragment() {

	/**
	 * Passed unchanged to sendAsComment; it defaults to true.
	 */
	var fromSwipeView: Boolean = true
	var comment: Comment? = null
	var commentMedia: CommentModalMedia? = null
	/**
	 * Every click handler checks isInitialized first, so a tap before the host assigns this is
	 * ignored, apart from the analytics event.
	 */
	lateinit var interactor: RemindersInteractor
	var binding: FragmentNoteBoostReminderBinding? = null

	/**
	 * Setting it restyles the icon, count badge, button and texts. Set it before noteOrBoostCount,
	 * because the layout methods reset the badge to the single-digit circle drawable.
	 */
	var paywallConfiguration: PaywallConfigurationEnum = PaywallConfigurationEnum.NOTES
		set(value) {
			field = value
			if (value == PaywallConfigurationEnum.BOOSTS) {
				setBoostsLayout()
			} else {
				setNotesLayout()
			}
		}
	var noteOrBoostCount: String = ""
		set(value) {
			field = value
			binding?.priorityMessageCount?.text = value
			context?.let {
				// Counts with more than one character get the wider bubble drawable: "12" uses a
				// bubble and "7" uses a circle. The colour follows the current
				// paywallConfiguration.
				if (value.length > 1) {
					if (paywallConfiguration == PaywallConfigurationEnum.NOTES) {
						binding?.priorityMessageCount?.background = ContextCompat.getDrawable(it, R.drawable.bubble_yellow_white_border)
					} else {
						binding?.priorityMessageCount?.background = ContextCompat.getDrawable(it, R.drawable.bubble_teal_white_border)
					}
				} else {
					if (paywallConfiguration == PaywallConfigurationEnum.NOTES) {
						binding?.priorityMessageCount?.background = ContextCompat.getDrawable(it, R.drawable.circle_yellow_white_border)
					} else {
						binding?.priorityMessageCount?.background = ContextCompat.getDrawable(it, R.drawable.circle_teal_white_border)
					}
				}
			}
		}
	var sendAsCommentString: String = ""
		set(value) {
			field = value
			binding?.sendAsComment?.text = value
		}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentNoteBoostReminderBinding.inflate(inflater, container, false)

		setupClickListeners()
		return binding?.root
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Discard any state before saving
		outState.clear()
		// This runs after the clear, so only what the superclass writes afterwards ends up in the
		// bundle.
		super.onSaveInstanceState(outState)
	}

	override fun onStart() {
		super.onStart()
		activity?.let {
			Analytics.setCurrentScreen(it, "Note and Boost Reminder", null)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Nulling the binding turns every later setter and layout call into a no-op until the view
		// is created again.
		binding = null
	}

	private fun setupClickListeners() {
		// The note/boost button selects the current type with commentMedia, then passes false for
		// shouldSendLikeRightAway. The close button passes true instead.
		binding?.sendAsNoteOrBoost?.setOnClickListener {
			if (paywallConfiguration == PaywallConfigurationEnum.NOTES) {
				Analytics.track("did_tap_note_reminder", AnalyticsTrackerSelector.FIREBASE)
				if (::interactor.isInitialized) {
					interactor.selectNote(commentMedia)
					interactor.closeReminder(false)
				}
			} else {
				Analytics.track("did_tap_boost_reminder", AnalyticsTrackerSelector.FIREBASE)
				if (::interactor.isInitialized) {
					interactor.selectBoost(commentMedia)
					interactor.closeReminder(false)
				}
			}
		}
		binding?.sendAsComment?.setOnClickListener {
			if (::interactor.isInitialized) {
				interactor.sendAsComment(fromSwipeView, comment)
			}
		}
		binding?.close?.setOnClickListener {
			if (::interactor.isInitialized) {
				interactor.closeReminder(true)
			}
		}
	}

	private fun setBoostsLayout() {
		// Does nothing when the fragment is detached (no context) or the view is not inflated,
		// because every view write goes through binding?.
		context?.let {
			binding?.noteIcon?.setImageDrawable(
				AppCompatResources.getDrawable(it, R.drawable.ic_mutualup_boost_50))
			binding?.priorityMessageCount?.background = ContextCompat.getDrawable(it, R.drawable.circle_teal_white_border)
			binding?.sendAsNoteOrBoost?.background = ContextCompat.getDrawable(it, R.drawable.blue_button)
			binding?.sendAsNoteOrBoost?.text = getString(R.string.boost_reminder_boost_your_comment)
			binding?.title?.text = getString(R.string.boost_reminder_title)
			binding?.desc?.text = getString(R.string.boost_reminder_description)
		}
	}

	private fun setNotesLayout() {
		context?.let {
			binding?.noteIcon?.setImageDrawable(
				AppCompatResources.getDrawable(it, R.drawable.ic_mutualup_note_50))
			binding?.priorityMessageCount?.background = ContextCompat.getDrawable(it, R.drawable.circle_yellow_white_border)
			binding?.sendAsNoteOrBoost?.background = ContextCompat.getDrawable(it, R.drawable.yellow_button)
			binding?.sendAsNoteOrBoost?.text = getString(R.string.note_reminder_send_as_note)
			binding?.title?.text = getString(R.string.note_reminder_title)
			binding?.desc?.text = getString(R.string.note_reminder_description)
		}
	}
}
