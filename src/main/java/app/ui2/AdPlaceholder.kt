/*
 * Builds an ad-slot list model with no data item, pairing the placement with the layout.
 */
package app.ui2

/** A native-ad slot for a list: the layout to inflate and the placement to load. */
object AdPlaceholder {
    @JvmStatic
    fun <T> create(layoutId: Int, placementId: String): BaseAdModel<T> =
        BaseAdModel(AdItemType.AD, null, ViewAdModel(placementId, layoutId), 2)
}
