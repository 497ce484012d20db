/*
 * Declares an empty class named NotificationLog with no members.
 */
package com.android.haki.notification

class NotificationLog
