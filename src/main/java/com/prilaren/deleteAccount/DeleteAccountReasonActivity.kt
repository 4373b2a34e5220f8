/*
 * Shows a fragment that matches the account-deletion reason and then opens the final delete screen
 * with that reason. onCreate copies the "delete_account_reason" extra into the companion's shared
 * reason. setFragment uses that value to choose a fragment, and the transaction adds it only on
 * first creation. The rather-delete button and the companion function both read that same static
 * reason.
 */
package com.prilaren.deleteAccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.prilaren.R
import com.prilaren.databinding.ActivityDeleteAccountReasonBinding
import com.prilaren.deleteAccount.finalScreen.DeleteAccountFinalScreenActivity
import com.prilaren.deleteAccount.fragments.AppBuggyFragment
import com.prilaren.deleteAccount.fragments.FreshStartFragment
import com.prilaren.deleteAccount.fragments.MetSomeoneFragment
import com.prilaren.deleteAccount.fragments.NotFindingAnyoneFragment
import com.prilaren.deleteAccount.fragments.OtherFragment
import com.prilaren.deleteAccount.fragments.TakingBreakFragment

class DeleteAccountReasonActivity : AppCompatActivity() {

    internal lateinit var binding: ActivityDeleteAccountReasonBinding
    /**
     * Used when reason is null, because setFragment replaces it for every non-null value.
     */
    var fragment: Fragment = OtherFragment()

    companion object {
        // It lives in the companion, so it outlives each activity instance and keeps the last
        // value set until an intent with the extra overwrites it.
        var reason: DeleteAccountActivity.REASON? = null
        const val REQUEST_CODE = 77

        // Reads the shared reason instead of taking one as a parameter, so it relies on onCreate
        // having set it. It takes a plain Context so callers without the activity can use it.
        fun fragmentNavigateToFinalDeleteScreen(context: Context) {
            val intent = Intent(context, DeleteAccountFinalScreenActivity::class.java)
            intent.putExtra("delete_account_reason", reason)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_delete_account_reason)

        // When the extra is absent, reason keeps its earlier value, which may still be null.
        if (intent.hasExtra("delete_account_reason")) {
            reason =
                intent.getSerializableExtra("delete_account_reason") as DeleteAccountActivity.REASON
        }
        binding.ratherDeleteAccount.setOnClickListener { navigateToFinalDeleteScreen() }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Show the fragment matching the chosen reason
        setFragment()
        val fragmentManager: FragmentManager =  supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a second copy in reasonFrame.
        if (savedInstanceState == null) {
            fragmentTransaction.add(binding.reasonFrame.id, fragment).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun navigateToFinalDeleteScreen() {
        val intent = Intent(this, DeleteAccountFinalScreenActivity::class.java)
        // The extra is added only when a reason is known.
        reason?.let {
            intent.putExtra("delete_account_reason", it)
        }
        startActivity(intent)
    }

    /**
     * Maps each enum value to its own fragment. A null reason leaves the OtherFragment default.
     */
    private fun setFragment() {
        reason?.let {
            when (it) {
                DeleteAccountActivity.REASON.met_someone -> fragment = MetSomeoneFragment()
                DeleteAccountActivity.REASON.taking_break -> fragment = TakingBreakFragment()
                DeleteAccountActivity.REASON.not_finding_anyone -> fragment = NotFindingAnyoneFragment()
                DeleteAccountActivity.REASON.fresh_start -> fragment = FreshStartFragment()
                DeleteAccountActivity.REASON.app_buggy -> fragment = AppBuggyFragment()
                DeleteAccountActivity.REASON.other -> fragment = OtherFragment()
            }
        }
    }
}
