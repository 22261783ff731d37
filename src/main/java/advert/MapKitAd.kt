/*
 * Describes one map ad: its texts, banner pictures, optional site, phone and disclaimers, metrics
 * info, client info and audit pixel data. writeToParcel and CREATOR share one field order. In it,
 * each nullable nested object is preceded by an int flag, 1 when present and 0 when absent, while
 * nullable strings are written directly. The nested objects write themselves into the same parcel
 * and are read back through their own CREATORs. load separately builds an analytics parameter map
 * from the metrics info and the caller's entry point and location.
 */
package advert

import android.os.Parcel
import android.os.Parcelable

import app.metro.scheme2.ParcelCreator
import com.yandex.advertkit.advert.AdvertComponent

class MapKitAd(
    val title: String,
    val description: String,
    val bannerId: PictureId,
    val bigBannerId: PictureId?,
    val siteUrl: String?,
    val siteActionTitle: String?,
    val phone: String?,
    val disclaimer: String?,
    val secondaryDisclaimer: String?,
    val metricsInfo: MapKitAdMetricsInfo?,
    val client: MapKitAdClientInfo,
    val auditPixelItem: AuditPixelData
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The analytics parameters of this ad shown at [entryPointID]: its place and log info, the
     * entry point and, when known, the user's [location] as a lat/lon map. [advertComponent] is
     * not read.
     */
    fun load(advertComponent: AdvertComponent, entryPointID: Int, location: Map<String, Double?>?): Map<String, Any?> {
        // A LinkedHashMap keeps insertion order, so placeId, logInfo and entryPoint come first and
        // the location keys follow. When metricsInfo is null, both metrics keys are still put,
        // with null values.
        val params = LinkedHashMap<String, Any?>()
        params["placeId"] = metricsInfo?.placeId
        params["logInfo"] = metricsInfo?.logInfo
        params["entryPoint"] = entryPointID
        // Location entries are added last, so a location key named placeId, logInfo or entryPoint
        // replaces the value set above. A null location adds nothing.
        location?.let(params::putAll)
        return params
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(description)
        bannerId.writeToParcel(parcel, flags)
        // The flag tells CREATOR whether a PictureId follows. On 0, nothing else is written for
        // this field.
        if (bigBannerId != null) {
            writeInt(1)
            bigBannerId.writeToParcel(parcel, flags)
        } else {
            writeInt(0)
        }
        writeString(siteUrl)
        writeString(siteActionTitle)
        writeString(phone)
        writeString(disclaimer)
        writeString(secondaryDisclaimer)
        // Uses the same flag scheme as bigBannerId. CREATOR reads the flag with readInt before it
        // calls MapKitAdMetricsInfo.CREATOR.
        if (metricsInfo != null) {
            writeInt(1)
            metricsInfo.writeToParcel(parcel, flags)
        } else {
            writeInt(0)
        }
        // client and auditPixelItem are non-null, so they are written last without a flag, after
        // the metrics block.
        client.writeToParcel(parcel, flags)
        auditPixelItem.writeToParcel(parcel, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapKitAd) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (bannerId != other.bannerId) return false
        if (bigBannerId != other.bigBannerId) return false
        if (siteUrl != other.siteUrl) return false
        if (siteActionTitle != other.siteActionTitle) return false
        if (phone != other.phone) return false
        if (disclaimer != other.disclaimer) return false
        if (secondaryDisclaimer != other.secondaryDisclaimer) return false
        if (metricsInfo != other.metricsInfo) return false
        if (client != other.client) return false
        if (auditPixelItem != other.auditPixelItem) return false

        return true
    }

    override fun hashCode(): Int {
        // An absent nullable field adds 0, which matches equals treating two nulls as equal.
        var result = title.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + bannerId.hashCode()
        result = result * 31 + (bigBannerId?.hashCode() ?: 0)
        result = result * 31 + (siteUrl?.hashCode() ?: 0)
        result = result * 31 + (siteActionTitle?.hashCode() ?: 0)
        result = result * 31 + (phone?.hashCode() ?: 0)
        result = result * 31 + (disclaimer?.hashCode() ?: 0)
        result = result * 31 + (secondaryDisclaimer?.hashCode() ?: 0)
        result = result * 31 + (metricsInfo?.hashCode() ?: 0)
        result = result * 31 + client.hashCode()
        result = result * 31 + auditPixelItem.hashCode()
        return result
    }

    override fun toString(): String =
        "MapKitAd(" +
            "title=$title, " +
            "description=$description, " +
            "bannerId=$bannerId, " +
            "bigBannerId=$bigBannerId, " +
            "siteUrl=$siteUrl, " +
            "siteActionTitle=$siteActionTitle, " +
            "phone=$phone, " +
            "disclaimer=$disclaimer, " +
            "secondaryDisclaimer=$secondaryDisclaimer, " +
            "metricsInfo=$metricsInfo, " +
            "client=$client, " +
            "auditPixelItem=$auditPixelItem" +
            ")"

    companion object {
        @JvmField
        val CREATOR = ParcelCreator { age ->
            age.run {
                // Title and description fall back to an empty string when the parcel holds null.
                // The other strings stay nullable.
                MapKitAd(
                    title = readString().orEmpty(),
                    description = readString().orEmpty(),
                    bannerId = PictureId.CREATOR.createFromParcel(this),
                    bigBannerId = if(readInt() != 0) {
                        // Reached only when the flag just read is non-zero, that is, 1 from
                        // writeToParcel. The flag must be consumed before this object's bytes.
                        PictureId.CREATOR.createFromParcel(this)
                    } else {
                        null
                    },
                    siteUrl = readString(),
                    siteActionTitle = readString(),
                    phone = readString(),
                    disclaimer = readString(),
                    secondaryDisclaimer = readString(),
                    metricsInfo = if(readInt() != 0) {
                        MapKitAdMetricsInfo.CREATOR.createFromParcel(this)
                    } else {
                        null
                    },
                    client = MapKitAdClientInfo.CREATOR.createFromParcel(this),
                    auditPixelItem = AuditPixelData.CREATOR.createFromParcel(this)
                )
            }
        }
    }
}
