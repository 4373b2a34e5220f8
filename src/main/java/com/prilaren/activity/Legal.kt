package com.prilaren.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.prilaren.helper.mutualcommonandnetworking.CommonConstants
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl

/**
 * Shows the legal document that the "legal_type" extra names ("terms_of_service" or
 * "privacy_policy") in the browser tab the app opens links with, then closes; any other type only
 * closes.
 */
class Legal : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent.getStringExtra("legal_type")) {
            "terms_of_service" -> openUrl(this, CommonConstants.legal.termsOfService, "terms_of_service_visited")
            "privacy_policy" -> openUrl(this, CommonConstants.legal.privacyPolicy, "privacy_policy_visited")
        }
        finish()
    }
}
