package com.yandex.passport.data.network

/** A point on the map, as the VPN block check sends the device's and the allowed/blocked places. */
data class GeoPoint(val lat: Double, val lon: Double)
