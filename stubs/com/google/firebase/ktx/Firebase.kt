// Stand-in for the Firebase KTX entry point (com.google.firebase:firebase-common-ktx): the receiver
// of the Crashlytics and Remote Config extensions.
package com.google.firebase.ktx

object Firebase
