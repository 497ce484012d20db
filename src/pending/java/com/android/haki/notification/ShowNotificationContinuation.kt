/*
 * Suspend wrapper that passes title, body and extra unchanged to service.showNotification.
 */
package com.android.haki.notification

suspend fun ShowNotificationContinuation(
    service: HakiFirebaseMessagingService,
    title: String,
    body: String,
    extra: String
) {
    service.showNotification(title, body, extra)
}
