/*
 * Groups a master enable flag with an ordered list of placement configs, and moves them through an
 * Android Parcel as the flag, a count, then each placement's own record.
 */
package com.android.haki.ads.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PlacementPrimaryConfig(
    var enable: Boolean = false,
    val placements: MutableList<PlacementConfig> = mutableListOf()
) : Parcelable {
    /**
     * The list is always rebuilt as a new mutable list, so a count of 0 yields an empty list,
     * never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() == 1,
        mutableListOf<PlacementConfig>().apply {
            (0 until parcel.readInt()).forEach {
                add(PlacementConfig(parcel))
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enable) 1 else 0)
        dest.writeInt(placements.size)
        placements.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlacementPrimaryConfig> {
        override fun createFromParcel(parcel: Parcel) = PlacementPrimaryConfig(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PlacementPrimaryConfig?>(size)
    }
}
