package com.prilaren.deleteAccount

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.ActivityDeleteAccountBinding

// Lets the user pick a reason for deleting the account before moving on to the reason screen
class DeleteAccountActivity : AppCompatActivity() {

    internal lateinit var binding: ActivityDeleteAccountBinding

    /**
     * Serialized into intent extras by its enum name; toString instead yields the short code, e.g.
     * taking_break prints "break".
     */
    enum class REASON(val reason: String) {
        met_someone("met_someone"),
        taking_break("break"), // I am taking a break
        not_finding_anyone("not_finding"),
        fresh_start("fresh_start"),
        app_buggy("buggy"),
        other("other");

        override fun toString(): String {
            return reason
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView below, since a window feature can't be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_account)
        binding.setActivity(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed() // go back to previous screen
        return true // return true if we have consumed the event
    }

    // REASON for deleting the account is one of the following
    fun onClick(reason: REASON) {
        val intent = Intent(this, DeleteAccountReasonActivity::class.java)
        // REASON is an enum, so it travels as a Serializable extra and is read back by the reason
        // screen.
        intent.putExtra("delete_account_reason", reason)

        // Analytics TRACK for why consumer is deleting account
        when (reason) {
            REASON.met_someone -> Analytics.track("delete_met_someone")
            REASON.taking_break -> Analytics.track("delete_taking_a_break")
            REASON.not_finding_anyone -> Analytics.track("delete_not_finding_anyone")
            REASON.fresh_start -> Analytics.track("delete_fresh_start")
            REASON.app_buggy -> Analytics.track("delete_app_buggy")
            REASON.other -> Analytics.track("delete_other_reason")
        }

        startActivity(intent)
    }
}
