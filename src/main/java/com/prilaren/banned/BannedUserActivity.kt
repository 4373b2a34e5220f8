/*
 * Shows the screen for a banned user, where two buttons open an external page, either the
 * community standards or an appeal form, through openUrl. openUrl reports whether the page could
 * be opened, and a false result shows a long toast. The back button is disabled, so the screen
 * cannot be left by pressing back.
 */
package com.prilaren.banned

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.prilaren.C
import com.prilaren.R
import com.prilaren.databinding.ActivityBannedUserBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl

class BannedUserActivity : FragmentActivity() {

    /**
     * This is set in onCreate before setup runs, and reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBannedUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_banned_user)
        setup()
    }

    fun setup() {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.communityStandardsButton.setOnClickListener {
            openCommunityStandardsLink()
        }
        binding.submitAppealButton.setOnClickListener {
            val success = openUrl(
                this,
                "https://forms.example/ban-appeal",
                "appeal_ban_visited"
            )
            if (!success) {
                showCantOpenLinkError()
            }
        }
    }


    private fun openCommunityStandardsLink() {
        val success = openUrl(
            this,
            C.socialMediaLinks.communityStandards,
            "community_standards_visited"
        )
        if (!success) {
            showCantOpenLinkError()
        }
    }

    private fun showCantOpenLinkError() {
        Toast.makeText(this, getString(R.string.error_cant_open_url), Toast.LENGTH_LONG)
            .show()
    }


    /**
     * Because super is not called, the default behaviour of finishing the activity never happens.
     */
    override fun onBackPressed() {
        // do nothing
        // going back to the previous page is blocked on this screen.
    }
}
