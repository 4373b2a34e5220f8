/*
 * Holds the list screen's navigation arguments, a required deep-link type and optional deep-link
 * data, and converts them to and from a Bundle or a SavedStateHandle under the keys "deepLinkType"
 * and "deepLinkData". Each direction picks Parcelable or Serializable storage by checking which
 * interface the declared class implements, trying Parcelable first. Reading throws
 * IllegalArgumentException when the type is missing or null, while absent data becomes null.
 * Writers and readers use the same keys, so values written by toBundle are read back by
 * fromBundle, and likewise for the SavedStateHandle pair.
 */
package com.prilaren.speedDating.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.SDDeeplink
import com.prilaren.dataobjects.SpeedDatingDeepLinks
import java.io.Serializable

data class SpeedDatingListFragmentArgs(
	val deepLinkType: SpeedDatingDeepLinks,
	val deepLinkData: SDDeeplink? = null
) : NavArgs {
	/**
	 * Fails with UnsupportedOperationException if the deep-link type class is neither Parcelable
	 * nor Serializable, because a Bundle could not hold it.
	 */
	fun toBundle(): Bundle {
		val result = Bundle()
		// The check depends only on the declared class, so every call takes the same branch; a
		// class that is both Parcelable and Serializable is stored as Parcelable.
		if (Parcelable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java)) {
			result.putParcelable("deepLinkType", this.deepLinkType as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java)) {
			result.putSerializable("deepLinkType", this.deepLinkType as Serializable)
		} else {
			throw UnsupportedOperationException(SpeedDatingDeepLinks::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		// Unlike the type, data whose class is neither Parcelable nor Serializable is silently
		// left out, and fromBundle then reads it back as null. A null deepLinkData is still
		// written under its key.
		if (Parcelable::class.java.isAssignableFrom(SDDeeplink::class.java)) {
			result.putParcelable("deepLinkData", this.deepLinkData as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(SDDeeplink::class.java)) {
			result.putSerializable("deepLinkData", this.deepLinkData as Serializable?)
		}
		return result
	}

	/**
	 * Mirrors toBundle branch for branch, so the same type rules and exceptions apply to the
	 * saved-state form.
	 */
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java)) {
			result.set("deepLinkType", this.deepLinkType as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java)) {
			result.set("deepLinkType", this.deepLinkType as Serializable)
		} else {
			throw UnsupportedOperationException(SpeedDatingDeepLinks::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		if (Parcelable::class.java.isAssignableFrom(SDDeeplink::class.java)) {
			result.set("deepLinkData", this.deepLinkData as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(SDDeeplink::class.java)) {
			result.set("deepLinkData", this.deepLinkData as Serializable?)
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SpeedDatingListFragmentArgs {
			// Setting this class's loader lets the Bundle unmarshal Parcelable values whose
			// classes come from the app rather than the framework.
			bundle.setClassLoader(SpeedDatingListFragmentArgs::class.java.classLoader)
			val __deepLinkType : SpeedDatingDeepLinks?
			if (bundle.containsKey("deepLinkType")) {
				if (Parcelable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java) ||
						Serializable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java)) {
					__deepLinkType = bundle.get("deepLinkType") as SpeedDatingDeepLinks?
				} else {
					throw UnsupportedOperationException(SpeedDatingDeepLinks::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null is rejected the same as a missing key,
				// since deepLinkType is non-nullable in the constructor.
				if (__deepLinkType == null) {
					throw IllegalArgumentException("Argument \"deepLinkType\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"deepLinkType\" is missing and does not have an android:defaultValue")
			}
			val __deepLinkData : SDDeeplink?
			if (bundle.containsKey("deepLinkData")) {
				if (Parcelable::class.java.isAssignableFrom(SDDeeplink::class.java) ||
						Serializable::class.java.isAssignableFrom(SDDeeplink::class.java)) {
					__deepLinkData = bundle.get("deepLinkData") as SDDeeplink?
				} else {
					throw UnsupportedOperationException(SDDeeplink::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__deepLinkData = null
			}
			return SpeedDatingListFragmentArgs(__deepLinkType, __deepLinkData)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SpeedDatingListFragmentArgs {
			val __deepLinkType : SpeedDatingDeepLinks?
			if (savedStateHandle.contains("deepLinkType")) {
				if (Parcelable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java) ||
						Serializable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java)) {
					__deepLinkType = savedStateHandle.get<SpeedDatingDeepLinks?>("deepLinkType")
				} else {
					throw UnsupportedOperationException(SpeedDatingDeepLinks::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__deepLinkType == null) {
					throw IllegalArgumentException("Argument \"deepLinkType\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"deepLinkType\" is missing and does not have an android:defaultValue")
			}
			val __deepLinkData : SDDeeplink?
			if (savedStateHandle.contains("deepLinkData")) {
				if (Parcelable::class.java.isAssignableFrom(SDDeeplink::class.java) ||
						Serializable::class.java.isAssignableFrom(SDDeeplink::class.java)) {
					__deepLinkData = savedStateHandle.get<SDDeeplink?>("deepLinkData")
				} else {
					throw UnsupportedOperationException(SDDeeplink::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__deepLinkData = null
			}
			return SpeedDatingListFragmentArgs(__deepLinkType, __deepLinkData)
		}
	}
}
