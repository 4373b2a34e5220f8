/*
 * Bound reference to the createdDate property of one NotificationDetailFragment, exposing its
 * getter, setter, name, owning class and JVM signature through the Kotlin reflection interface.
 */
package com.prilaren.flagsSuspensionsNotifications.notifications

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal /* synthetic */ class NotificationDetailFragmentOnCreateView1(receiver: NotificationDetailFragment) : MutablePropertyReference0(receiver) {
    public override fun get(): Any = (receiver as NotificationDetailFragment).createdDate
    /**
     * Casts to String, so a value of any other type fails with ClassCastException.
     */
    public override fun set(value: Any?) { (receiver as NotificationDetailFragment).createdDate = value as String }
    public override val name: String get() = "createdDate"
    public override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(NotificationDetailFragment::class.java)
    public override fun getSignature(): String = "getCreatedDate()Ljava/lang/String;"
}
