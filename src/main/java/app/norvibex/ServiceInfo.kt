package app.norvibex

import android.os.Parcelable
import app.parcel.ColorData
import kotlinx.parcelize.Parcelize

/**
 * Data class to represent a service info within the header.
 */
@Parcelize
data class ServiceInfo(
    val name: String,
    val shortName: String?,
    val color: ColorData?,
) : Parcelable
