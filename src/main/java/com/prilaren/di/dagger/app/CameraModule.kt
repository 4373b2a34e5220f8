/*
 * Supplies CameraNew as the graph's single CameraSupport, built from a Context and
 * SharedPreferences that other modules of the component must bind.
 */
package com.prilaren.di.dagger.app

import android.content.Context
import android.content.SharedPreferences

import com.prilaren.editVersion3.verifyIdentity.camera.CameraNew
import com.prilaren.editVersion3.verifyIdentity.camera.CameraSupport

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class CameraModule {
    @Singleton
    @Provides
    fun provideCameraSupport(context: Context, pref: SharedPreferences): CameraSupport {
        return CameraNew(context, pref)
    }
}
