package preset

/** The data-class copy the Kotlin callers use; only isFavorite ever changes. */
fun Preset.copy(isFavorite: Boolean = this.isFavorite): Preset = Preset.withFavorite(this, isFavorite)
