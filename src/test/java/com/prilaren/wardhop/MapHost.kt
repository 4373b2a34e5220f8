package com.prilaren.wardhop

import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzan
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The Google map for tests. Its engine ships only inside Google Play services, which the host
 * lacks, so SupportMapFragment never reports ready. Here getMapAsync answers, on the main looper as
 * the map does, with a GoogleMap over a delegate that draws nothing (camera moves, markers and
 * layers do nothing; an added marker is a delegate of the same kind) and keeps the click listener
 * that the screen sets, so a test can tap the map.
 */
@Implements(SupportMapFragment::class)
class MapHost {
    companion object {
        private var onClick: zzan? = null

        /** A tap on the map at [point], as the map reports it to the screen's click listener. */
        fun tap(point: LatLng) = onClick!!.zzb(point)

        private fun <T> drawsNothing(type: Class<T>, call: (String, Array<Any?>?) -> Unit = { _, _ -> }): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                call(method.name, args)
                when {
                    method.returnType == IObjectWrapper::class.java -> ObjectWrapper.wrap(method.name)
                    method.returnType.isInterface -> drawsNothing(method.returnType)
                    else -> null
                }
            })
    }

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        onClick = null
        CameraUpdateFactory.zza(drawsNothing(ICameraUpdateFactoryDelegate::class.java))
        val map = GoogleMap(drawsNothing(IGoogleMapDelegate::class.java) { name, args ->
            if (name == "setOnMapClickListener") onClick = args!![0] as zzan?
        })
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

/** The device's geocoder for tests (the host has none): every point lies at [place]. */
@Implements(Geocoder::class)
class PlaceNames {
    companion object {
        var place: Address? = null
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(place)
}
