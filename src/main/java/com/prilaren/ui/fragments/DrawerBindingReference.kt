/*
 * Exposes DrawerFragment's binding as a Kotlin mutable property reference, reading and writing it
 * through the fragment given as receiver and reporting the owner class, property name and JVM
 * getter signature for reflection.
 */
package com.prilaren.ui.fragments

import com.prilaren.databinding.FragmentDrawerBinding

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class DrawerBindingReference(fragment: DrawerFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? = (receiver as DrawerFragment).binding
    /**
     * Setting null throws, because the non-null assertion runs before the assignment.
     */
    override fun set(value: Any?) {
        (receiver as DrawerFragment).binding = (value as FragmentDrawerBinding?)!!
    }

    override fun getOwner(): KDeclarationContainer =
            Reflection.getOrCreateKotlinClass(DrawerFragment::class.java)
    override val name: String
        get() = "binding"
    override fun getSignature(): String =
            "getBinding()Lcom/prilaren/databinding/FragmentDrawerBinding;"
}
