/*
 * Carries an optional version string, one on/off flag per ad format (all true by default) and an
 * optional list of nested configs of the same shape, and moves them through an Android Parcel. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, or every
 * later field shifts.
 */
package com.android.haki.ads.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AdEnableConfig(
    @SerializedName("version")
    val version: String? = null,
    val BANNER: Boolean = true,
    val NATIVE: Boolean = true,
    val INTERSTITIAL: Boolean = true,
    val BANNER_ADAPTIVE: Boolean = true,
    val BANNER_ADAPTIVE_RECTANGLE: Boolean = true,
    val BANNER_COLLAPSIBLE_TOP: Boolean = true,
    val BANNER_COLLAPSIBLE_BOTTOM: Boolean = true,
    val APP_OPEN: Boolean = true,
    val REWARDED: Boolean = true,
    val variants: MutableList<AdEnableConfig>? = null,
) : Parcelable {
    /**
     * Each Boolean arrives as an int where only 1 means true, so any other value reads as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        if (parcel.readInt() == 0) {
            // A presence flag of 0 restores null, keeping it apart from an empty list, which
            // travels as flag 1 then count 0.
            null
        } else {
            mutableListOf<AdEnableConfig>().apply {
                (0 until parcel.readInt()).forEach {
                    // Each variant reads its own full record, nested variants included, from the
                    // current Parcel position.
                    add(AdEnableConfig(parcel))
                }
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeInt(if (BANNER) 1 else 0)
        dest.writeInt(if (NATIVE) 1 else 0)
        dest.writeInt(if (INTERSTITIAL) 1 else 0)
        dest.writeInt(if (BANNER_ADAPTIVE) 1 else 0)
        dest.writeInt(if (BANNER_ADAPTIVE_RECTANGLE) 1 else 0)
        dest.writeInt(if (BANNER_COLLAPSIBLE_TOP) 1 else 0)
        dest.writeInt(if (BANNER_COLLAPSIBLE_BOTTOM) 1 else 0)
        dest.writeInt(if (APP_OPEN) 1 else 0)
        dest.writeInt(if (REWARDED) 1 else 0)
        // The presence flag precedes the count so the reader knows whether a count follows.
        dest.writeInt(if (variants == null) 0 else 1)
        variants?.let {
            dest.writeInt(it.size)
            it.forEach { v -> v.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<AdEnableConfig> {
        override fun createFromParcel(parcel: Parcel) = AdEnableConfig(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AdEnableConfig?>(size)
    }
}
