package app.preview

/** The preview's bottom sheet: SHOW opens it as it is, THEMES opens it on the themes list, NONE has it hidden. */
enum class LoadState { SHOW, THEMES, NONE }
