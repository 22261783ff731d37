package app.parcel

import android.os.Parcelable

/** A geographic point, from parcelled data or from the scheme library's native point. */
interface GeoObject2 : Parcelable {
    val lon: Double
    val lat: Double
}
