/*
 * Sealed set of social apps, each fixed to one Android package name.
 */
package com.prilaren.ads.model

/**
 * Subclasses hold no state and do not override equals, so instances of one subclass compare by
 * identity; test the type with `is`.
 */
sealed class DeepLinkType(val packageName: String) {
    class Facebook: DeepLinkType("com.facebook.katana")
    class Instagram: DeepLinkType("com.instagram.android")
    class Youtube: DeepLinkType("com.google.android.youtube")
    class Twitter: DeepLinkType("com.twitter.android")
    class Reddit: DeepLinkType("com.reddit.frontpage")
    class LinkedIn: DeepLinkType("com.linkedin.android")
    class TikTok: DeepLinkType("com.zhiliaoapp.musically")
}
