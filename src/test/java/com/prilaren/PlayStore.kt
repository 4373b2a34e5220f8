package com.prilaren

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import androidx.test.core.app.ApplicationProvider
import com.android.vending.billing.PlayBillingService
import org.robolectric.Shadows.shadowOf

/**
 * The Play Store's billing service on the host, as a phone with Google Play has it: the stand-in
 * [PlayBillingService] with [products] in its catalogue, which the package manager resolves for the
 * billing library's bind intent and whose binder bindService hands the library. Returns it.
 */
fun installPlayBilling(vararg products: PlayBillingService.Product): PlayBillingService {
    val service = PlayBillingService().apply { products.forEach { catalogue[it.id] = it } }
    val app = ApplicationProvider.getApplicationContext<Application>()
    val intent = Intent(PlayBillingService.BIND_ACTION).setPackage(PlayBillingService.PACKAGE)
    val component = ComponentName(PlayBillingService.PACKAGE, PlayBillingService::class.java.name)
    shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
        serviceInfo = ServiceInfo().apply { packageName = component.packageName; name = component.className }
    })
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(intent).setComponent(component), component, service)
    return service
}
