package appupdate

/**
 * The version view's touch listener, under the name the view uses.
 */
typealias VersionTouchListener = app.update.TouchHandler
