package app.parcel

import android.os.Parcelable

/** A point in the scheme's world coordinates. */
interface WorldPoint : Parcelable {
    val x: Float
    val y: Float
}
