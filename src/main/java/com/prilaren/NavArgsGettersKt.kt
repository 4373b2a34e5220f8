/*
 * Lets callers read typed navigation arguments from either a SavedStateHandle or a
 * NavBackStackEntry by naming only the arguments class. Each public reified extension captures
 * T::class.java and forwards to the internal navArgs overload for its container type;
 * @PublishedApi is what allows these public inline functions to call internal ones. Each overload
 * holds the same table of NavArgs classes and calls the matching destination's argsFrom on the
 * container. JvmName fixes the name of the generated file class that Java code sees.
 */
@file:JvmName("NavArgsGettersKt")

package com.prilaren

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.prilaren.destinations.AdditionalInformationScreenDestination
import com.prilaren.destinations.AdmirerDistanceSliderBottomSheetDestination
import com.prilaren.destinations.AdmirerDoubleThumbedSliderBottomSheetDestination
import com.prilaren.destinations.BirthdateScreenBottomSheetDestination
import com.prilaren.destinations.BirthdateScreenDestination
import com.prilaren.destinations.BoostActiveScreenDestination
import com.prilaren.destinations.BoostCompleteScreenDestination
import com.prilaren.destinations.BoostPaywallScreenDestination
import com.prilaren.destinations.EditTextScreenDestination
import com.prilaren.destinations.GrantLocationPermissionScreenDestination
import com.prilaren.destinations.HeightScreenBottomSheetDestination
import com.prilaren.destinations.HeightScreenDestination
import com.prilaren.destinations.PushNotificationScreenDestination
import com.prilaren.destinations.SelectableListScreenBottomSheetDestination
import com.prilaren.destinations.SelectableListScreenDestination
import com.prilaren.destinations.SliderScreenBottomSheetDestination
import com.prilaren.destinations.SliderScreenDestination

/**
 * Extension function to get navigation arguments of type [T].
 */
public inline fun <reified T : Any> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)

/**
 * Extension function to get navigation arguments of type [T].
 */
public inline fun <reified T : Any> NavBackStackEntry.navArgs(): T = navArgs(T::class.java, this)

/**
 * A when on a Class value matches by equality, so only an exact listed NavArgs class selects a
 * branch; a subclass or any other type reaches else and throws IllegalStateException. The final
 * cast to T is unchecked and relies on each argsFrom returning an instance of the NavArgs class
 * that selected it. For example, navArgs<SliderScreenDestination.NavArgs>() on a handle passes
 * SliderScreenDestination.NavArgs::class.java, matches the SliderScreenDestination branch and
 * returns SliderScreenDestination.argsFrom(handle).
 */
@Suppress("UNCHECKED_CAST")
@PublishedApi
internal fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T = when (argsClass) {
  // Every class appears once in this table, so branch order does not change which destination is
  // chosen.
  AdditionalInformationScreenDestination.NavArgs::class.java -> AdditionalInformationScreenDestination.argsFrom(argsContainer)
  BirthdateScreenDestination.NavArgs::class.java -> BirthdateScreenDestination.argsFrom(argsContainer)
  // Screen and bottom sheet variants have distinct NavArgs classes, so a sheet's arguments are
  // always read by the sheet's own argsFrom.
  BirthdateScreenBottomSheetDestination.NavArgs::class.java -> BirthdateScreenBottomSheetDestination.argsFrom(argsContainer)
  EditTextScreenDestination.NavArgs::class.java -> EditTextScreenDestination.argsFrom(argsContainer)
  HeightScreenDestination.NavArgs::class.java -> HeightScreenDestination.argsFrom(argsContainer)
  HeightScreenBottomSheetDestination.NavArgs::class.java -> HeightScreenBottomSheetDestination.argsFrom(argsContainer)
  SelectableListScreenDestination.NavArgs::class.java -> SelectableListScreenDestination.argsFrom(argsContainer)
  SelectableListScreenBottomSheetDestination.NavArgs::class.java -> SelectableListScreenBottomSheetDestination.argsFrom(argsContainer)
  PushNotificationScreenDestination.NavArgs::class.java -> PushNotificationScreenDestination.argsFrom(argsContainer)
  SliderScreenDestination.NavArgs::class.java -> SliderScreenDestination.argsFrom(argsContainer)
  SliderScreenBottomSheetDestination.NavArgs::class.java -> SliderScreenBottomSheetDestination.argsFrom(argsContainer)
  AdmirerDistanceSliderBottomSheetDestination.NavArgs::class.java -> AdmirerDistanceSliderBottomSheetDestination.argsFrom(argsContainer)
  AdmirerDoubleThumbedSliderBottomSheetDestination.NavArgs::class.java -> AdmirerDoubleThumbedSliderBottomSheetDestination.argsFrom(argsContainer)
  GrantLocationPermissionScreenDestination.NavArgs::class.java -> GrantLocationPermissionScreenDestination.argsFrom(argsContainer)
  // Destinations for the boost flow also read their arguments through this table.
  BoostPaywallScreenDestination.NavArgs::class.java -> BoostPaywallScreenDestination.argsFrom(argsContainer)
  BoostActiveScreenDestination.NavArgs::class.java -> BoostActiveScreenDestination.argsFrom(argsContainer)
  BoostCompleteScreenDestination.NavArgs::class.java -> BoostCompleteScreenDestination.argsFrom(argsContainer)
  else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
} as T

/**
 * Mirrors the SavedStateHandle table but reads from a back stack entry. A destination added to
 * only one of the two tables makes the other container type throw for it.
 */
@Suppress("UNCHECKED_CAST")
@PublishedApi
internal fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T = when (argsClass) {
  // As above, the first and only matching class picks the destination whose argsFrom reads this
  // entry.
  AdditionalInformationScreenDestination.NavArgs::class.java -> AdditionalInformationScreenDestination.argsFrom(argsContainer)
  BirthdateScreenDestination.NavArgs::class.java -> BirthdateScreenDestination.argsFrom(argsContainer)
  BirthdateScreenBottomSheetDestination.NavArgs::class.java -> BirthdateScreenBottomSheetDestination.argsFrom(argsContainer)
  EditTextScreenDestination.NavArgs::class.java -> EditTextScreenDestination.argsFrom(argsContainer)
  HeightScreenDestination.NavArgs::class.java -> HeightScreenDestination.argsFrom(argsContainer)
  HeightScreenBottomSheetDestination.NavArgs::class.java -> HeightScreenBottomSheetDestination.argsFrom(argsContainer)
  SelectableListScreenDestination.NavArgs::class.java -> SelectableListScreenDestination.argsFrom(argsContainer)
  SelectableListScreenBottomSheetDestination.NavArgs::class.java -> SelectableListScreenBottomSheetDestination.argsFrom(argsContainer)
  PushNotificationScreenDestination.NavArgs::class.java -> PushNotificationScreenDestination.argsFrom(argsContainer)
  SliderScreenDestination.NavArgs::class.java -> SliderScreenDestination.argsFrom(argsContainer)
  SliderScreenBottomSheetDestination.NavArgs::class.java -> SliderScreenBottomSheetDestination.argsFrom(argsContainer)
  AdmirerDistanceSliderBottomSheetDestination.NavArgs::class.java -> AdmirerDistanceSliderBottomSheetDestination.argsFrom(argsContainer)
  AdmirerDoubleThumbedSliderBottomSheetDestination.NavArgs::class.java -> AdmirerDoubleThumbedSliderBottomSheetDestination.argsFrom(argsContainer)
  GrantLocationPermissionScreenDestination.NavArgs::class.java -> GrantLocationPermissionScreenDestination.argsFrom(argsContainer)
  BoostPaywallScreenDestination.NavArgs::class.java -> BoostPaywallScreenDestination.argsFrom(argsContainer)
  BoostActiveScreenDestination.NavArgs::class.java -> BoostActiveScreenDestination.argsFrom(argsContainer)
  // Falling past this last branch means the class is unknown to this table.
  BoostCompleteScreenDestination.NavArgs::class.java -> BoostCompleteScreenDestination.argsFrom(argsContainer)
  else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
} as T
