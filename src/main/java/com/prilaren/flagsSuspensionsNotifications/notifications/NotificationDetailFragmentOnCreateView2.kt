/*
 * Bound reference to the notification property of one NotificationDetailFragment, exposing its
 * getter, setter, name, owning class and JVM signature through the Kotlin reflection interface.
 */
package com.prilaren.flagsSuspensionsNotifications.notifications

import com.prilaren.flagsSuspensionsNotifications.dataObjects.INotification
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal /* synthetic */ class NotificationDetailFragmentOnCreateView2(receiver: NotificationDetailFragment) : MutablePropertyReference0(receiver) {
    /**
     * Reading the property while it is still unset throws.
     */
    public override fun get(): Any = (receiver as NotificationDetailFragment).notification
    public override fun set(value: Any?) { (receiver as NotificationDetailFragment).notification = value as INotification }
    public override val name: String get() = "notification"
    public override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(NotificationDetailFragment::class.java)
    /**
     * Descriptor form: the getter name, an empty parameter list, then the INotification return
     * type.
     */
    public override fun getSignature(): String = "getNotification()Lcom/prilaren/flagsSuspensionsNotifications/dataObjects/INotification;"
}
