/*
 * Describes one ad placement: its id, ad format, enabled flag, optional network, unit id, reload
 * flag and optional frequency. It moves through an Android Parcel with enums written as their
 * names, and with network and frequency each prefixed by a 0/1 presence int, so the Parcel
 * constructor must read in the same order that writeToParcel writes.
 */
package com.android.haki.ads.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.bumptech.glide.AdEventHelper

@Keep
data class PlacementConfig(
    val id: String,
    val adType: AdType,
    var enable: Boolean,
    var network: Network? = null,
    val unitId: String? = null,
    val reload: Boolean = true,
    val frequency: Long? = null,
) : Parcelable {
    /**
     * The not-null assertions and valueOf throw if the Parcel holds null or a name the current
     * enum lacks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        AdType.valueOf(parcel.readString()!!),
        parcel.readInt() == 1,
        if (parcel.readInt() == 0) null else Network.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readInt() == 1,
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    // Uses the fallback network when none is configured
    fun network(): Network = network ?: AdEventHelper.mediationNetwork()

    fun adType() = adType

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(adType.name)
        dest.writeInt(if (enable) 1 else 0)
        dest.writeInt(if (network == null) 0 else 1)
        network?.let {
            dest.writeString(it.name)
        }
        // unitId has no presence flag because writeString records null itself and readString
        // returns it.
        dest.writeString(unitId)
        dest.writeInt(if (reload) 1 else 0)
        dest.writeInt(if (frequency == null) 0 else 1)
        frequency?.let { dest.writeLong(it) }
    }

    companion object CREATOR : Parcelable.Creator<PlacementConfig> {
        override fun createFromParcel(parcel: Parcel) = PlacementConfig(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PlacementConfig?>(size)
    }
}
