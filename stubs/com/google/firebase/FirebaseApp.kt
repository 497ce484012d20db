// Stand-in for FirebaseApp (com.google.firebase:firebase-common): there is no Firebase project, so
// initializing keeps the application context as the default app and nothing else.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var default: FirebaseApp? = null

        /**
         * Never null here; Firebase returns null without project options.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            default ?: FirebaseApp(context.applicationContext).also { default = it }
    }
}

fun Firebase.initialize(context: Context): FirebaseApp = FirebaseApp.initializeApp(context)
