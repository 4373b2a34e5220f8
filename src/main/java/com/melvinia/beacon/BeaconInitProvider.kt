package com.melvinia.beacon

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Sets Beacon up when the app process starts, before Application.onCreate, so that
 * Beacon.Builder().build() finds a datastore without a context. It serves no content.
 */
class BeaconInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        Beacon.setDatastore(initDataStore(context!!))
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        private var datastore: BeaconDatastore? = null

        /**
         * The process's one datastore, made on the first call from the application context.
         */
        @Synchronized
        fun initDataStore(context: Context): BeaconDatastore =
            datastore ?: BeaconDatastore(context.applicationContext).also { datastore = it }
    }
}
