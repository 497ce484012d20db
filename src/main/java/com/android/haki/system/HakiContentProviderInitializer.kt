/*
 * Runs HakiInitializer while the content provider is created, which the system does before
 * Application.onCreate, so setup happens early in process start. Every data operation throws
 * IllegalStateException, so the provider serves only as that startup hook.
 */
package com.android.haki.system

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.analytics2.TagProperty

class HakiContentProviderInitializer : ContentProvider() {

    private val log by TagProperty("HakiContentProviderInitializer")

    override fun onCreate(): Boolean {

        log.i("Init HakiApplication")
        val context = context
        // Returning false reports a failed start and skips initialization; both null checks log
        // the same message.
        if (context == null) {
            log.e("Context is null, cannot proceed with initialization.")
            return false
        }
        if (context.applicationContext == null) {
            log.e("Context is null, cannot proceed with initialization.")
            return false
        }

        // A new instance is created on each call. HakiAdManager.initialized still limits the ad
        // setup block to one run when androidx.startup also resolves this initializer as
        // AppmetricaInitializer's dependency.
        HakiInitializer().create(context)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        throw IllegalStateException("Not allowed.")
    }

    override fun getType(uri: Uri): String? {
        throw IllegalStateException("Not allowed.")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw IllegalStateException("Not allowed.")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw IllegalStateException("Not allowed.")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw IllegalStateException("Not allowed.")
    }
}
