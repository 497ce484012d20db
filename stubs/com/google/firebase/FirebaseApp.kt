// Stand-in for the Firebase app object (com.google.firebase:firebase-common): there is no Firebase
// project, so initialising only keeps the application context.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = FirebaseApp(context.applicationContext)
    }
}

fun Firebase.initialize(context: Context): FirebaseApp = FirebaseApp.initializeApp(context)
