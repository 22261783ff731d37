package domain

import app.parcel.GeoObject2

/** What has a place on the map: LocationPropertyRef reads its location. */
interface Locatable {
    val location: GeoObject2
}
