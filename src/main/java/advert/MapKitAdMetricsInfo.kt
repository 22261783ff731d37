/*
 * Holds metrics data for an ad place: its id, an optional parcelable location, log info, an
 * applicant count and an optional MapKit GeoObject. writeToParcel and CREATOR share one field
 * order. The location goes through writeParcelable and readParcelable. The GeoObject is serialized
 * into archive bytes by ArchiveWriter and rebuilt by feeding those bytes to ArchiveReader.
 * Equality and hashing cover all five fields.
 */
package advert

import android.os.Parcel
import android.os.Parcelable

import app.metro.scheme2.ParcelCreator
import app.parcel.GeoObject2
import com.yandex.mapkit.GeoObject
import com.yandex.runtime.bindings.internal.ArchiveReader
import com.yandex.runtime.bindings.internal.ArchiveWriter
import java.nio.ByteBuffer

class MapKitAdMetricsInfo(
    val placeId: String,
    val placeLocation: GeoObject2?,
    val logInfo: String?,
    val applicantsCount: Int,
    val geoObject: GeoObject?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(placeId)
        writeParcelable(placeLocation, flags)
        writeString(logInfo)
        writeInt(applicantsCount)

        // GeoObject is not Parcelable: its MapKit archive bytes are written with the buffer's limit and capacity
        if (geoObject != null) {
            writeInt(1)
            val writer = ArchiveWriter()
            geoObject.serialize(writer)
            val buffer = writer.data()
            val limit = buffer.limit()
            val capacity = buffer.capacity()
            // Only the bytes up to the buffer's current position are copied, which is what the
            // writer produced. rewind moves back to 0 so that get reads them from the start.
            val bytes = ByteArray(buffer.position())
            buffer.rewind()
            buffer.get(bytes)
            // Limit and capacity go before the bytes because CREATOR needs them first. Capacity
            // sizes the new buffer, and limit bounds what ArchiveReader may read.
            writeInt(limit)
            writeInt(capacity)
            writeByteArray(bytes)
        } else {
            writeInt(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapKitAdMetricsInfo) return false

        if (placeId != other.placeId) return false
        if (placeLocation != other.placeLocation) return false
        if (logInfo != other.logInfo) return false
        if (applicantsCount != other.applicantsCount) return false
        if (geoObject != other.geoObject) return false

        return true
    }

    override fun hashCode(): Int {
        var result = placeId.hashCode()
        result = result * 31 + (placeLocation?.hashCode() ?: 0)
        result = result * 31 + (logInfo?.hashCode() ?: 0)
        result = result * 31 + applicantsCount
        result = result * 31 + (geoObject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MapKitAdMetricsInfo(" +
            "placeId=$placeId, " +
            "placeLocation=$placeLocation, " +
            "logInfo=$logInfo, " +
            "applicantsCount=$applicantsCount, " +
            "geoObject=$geoObject" +
            ")"

    companion object {
        @JvmField
        val CREATOR = ParcelCreator { parcel ->
            parcel.run {
                MapKitAdMetricsInfo(
                    placeId = readString().orEmpty(),
                    placeLocation = readParcelable(GeoObject2::class.java.classLoader),
                    logInfo = readString(),
                    applicantsCount = readInt(),
                    geoObject = if (readInt() != 0) {
                        val limit = readInt()
                        // This readInt returns the capacity written second. The copied byte count
                        // was at most the writer's position, so the bytes fit a buffer of that
                        // size.
                        val buffer = ByteBuffer.allocate(readInt())
                        // A null byte array is replaced by an empty one, which leaves the freshly
                        // allocated buffer all zeros.
                        buffer.put(createByteArray() ?: ByteArray(0))
                        buffer.rewind()
                        // Rewinding and then restoring the written limit gives ArchiveReader the
                        // same readable window the writer's buffer had.
                        buffer.limit(limit)
                        GeoObject().also { it.serialize(ArchiveReader(buffer)) }
                    } else {
                        null
                    }
                )
            }
        }
    }
}
