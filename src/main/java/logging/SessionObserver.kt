package logging

/**
 * The plugin module that HakiInitializer registers under this name: the install referrer reader.
 */
typealias SessionObserver = app.analytics2.InstallReferrerHolder
