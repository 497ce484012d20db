/*
 * Holds one process-wide logger, delegated through TagProperty, tagged NotificationStorage.
 */
package com.android.haki.notification

import app.analytics2.TagProperty

object NotificationStorageHolder {
    val log by TagProperty("NotificationStorage")
}
