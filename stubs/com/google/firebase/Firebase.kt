// Stand-in for the Firebase entry point (com.google.firebase:firebase-common): the receiver of the
// Analytics extensions.
package com.google.firebase

object Firebase
