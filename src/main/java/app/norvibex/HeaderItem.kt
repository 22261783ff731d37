package app.norvibex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class to represent a header item with the station's services.
 */
@Parcelize
data class HeaderItem(
    val stationName: String,
    val services: ArrayList<ServiceInfo>,
) : Parcelable
