// Stand-in for the Firebase Dynamic Links Kotlin extensions (firebase-dynamic-links-ktx, which no
// registry serves): the builder DSL the app calls, handing on to the served firebase-dynamic-links
// builders (whose 18.0.0 builders have setters only, so the DSL's scopes keep what was set); its
// short links come from the short-link service's stand-in (ShortLinkService).
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ShortLinkService
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** The receiver of shortLinkAsync's block: a dynamic link being built. */
class DynamicLinkBuilderScope internal constructor(val builder: DynamicLink.Builder) {
    var link: Uri? = null
        set(value) { field = value; value?.let { builder.setLink(it) } }
    var domainUriPrefix: String? = null
        set(value) { field = value; value?.let { builder.setDomainUriPrefix(it) } }
}

class AndroidParametersScope internal constructor(val builder: DynamicLink.AndroidParameters.Builder) {
    var fallbackUrl: Uri? = null
        set(value) { field = value; builder.setFallbackUrl(value) }
    var minimumVersion: Int = 0
        set(value) { field = value; builder.setMinimumVersion(value) }
}

class IosParametersScope internal constructor(val builder: DynamicLink.IosParameters.Builder) {
    var ipadBundleId: String? = null
        set(value) { field = value; builder.setIpadBundleId(value) }
    var appStoreId: String? = null
        set(value) { field = value; builder.setAppStoreId(value) }
    var minimumVersion: String? = null
        set(value) { field = value; builder.setMinimumVersion(value) }
}

class SocialMetaTagParametersScope internal constructor(val builder: DynamicLink.SocialMetaTagParameters.Builder) {
    var title: String? = null
        set(value) { field = value; builder.setTitle(value) }
    var description: String? = null
        set(value) { field = value; builder.setDescription(value) }
    var imageUrl: Uri? = null
        set(value) { field = value; builder.setImageUrl(value) }
}

class NavigationInfoParametersScope internal constructor(val builder: DynamicLink.NavigationInfoParameters.Builder) {
    var forcedRedirectEnabled: Boolean = false
        set(value) { field = value; builder.setForcedRedirectEnabled(value) }
}

/**
 * The real extension has the library ask the Dynamic Links service for the short link. This stub
 * builds it on the device through ShortLinkService, so the returned task is already complete and
 * no network call is made.
 */
fun FirebaseDynamicLinks.shortLinkAsync(suffix: Int, init: DynamicLinkBuilderScope.() -> Unit): Task<ShortDynamicLink> =
    ShortLinkService.shorten(DynamicLinkBuilderScope(createDynamicLink()).apply(init).builder, suffix)

fun DynamicLinkBuilderScope.androidParameters(packageName: String, init: AndroidParametersScope.() -> Unit) {
    builder.setAndroidParameters(AndroidParametersScope(DynamicLink.AndroidParameters.Builder(packageName)).apply(init).builder.build())
}

fun DynamicLinkBuilderScope.iosParameters(bundleId: String, init: IosParametersScope.() -> Unit) {
    builder.setIosParameters(IosParametersScope(DynamicLink.IosParameters.Builder(bundleId)).apply(init).builder.build())
}

fun DynamicLinkBuilderScope.socialMetaTagParameters(init: SocialMetaTagParametersScope.() -> Unit) {
    builder.setSocialMetaTagParameters(SocialMetaTagParametersScope(DynamicLink.SocialMetaTagParameters.Builder()).apply(init).builder.build())
}

fun DynamicLinkBuilderScope.navigationInfoParameters(init: NavigationInfoParametersScope.() -> Unit) {
    builder.setNavigationInfoParameters(NavigationInfoParametersScope(DynamicLink.NavigationInfoParameters.Builder()).apply(init).builder.build())
}

operator fun ShortDynamicLink.component1(): Uri? = shortLink

operator fun ShortDynamicLink.component2(): Uri? = previewLink
