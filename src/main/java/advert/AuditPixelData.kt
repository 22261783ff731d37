/*
 * Holds one ad's audit pixel URL lists under an id and exposes them through the AuditPixelItem
 * accessors. The object travels through a Parcel. writeToParcel writes the id and then five string
 * lists in a fixed order, and CREATOR reads them back in that same order, so the two must change
 * together. Equality and hashing cover all six fields, and lists compare element by element in
 * order.
 */
package advert

import com.yandex.advertkit.advert.auditpixel.AuditPixelItem

import android.os.Parcel
import android.os.Parcelable

import app.metro.scheme2.ParcelCreator

class AuditPixelData(
    val id: String,
    val loadUrls: List<String>,
    val impressionUrls: List<String>,
    val MRC50Urls: List<String>,
    val MRC100Urls: List<String>,
    val clickUrls: List<String>,
) : AuditPixelItem, Parcelable {

    override fun itemId(): String = id
    override fun loadUrls(): List<String> = loadUrls
    override fun impressionUrls(): List<String> = impressionUrls
    override fun MRC50Urls(): List<String> = MRC50Urls
    override fun MRC100Urls(): List<String> = MRC100Urls
    override fun clickUrls(): List<String> = clickUrls

    /**
     * Always 0, because only strings and string lists are written.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the parcel layout. Moving or adding one write shifts every
     * later read in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeStringList(loadUrls)
        writeStringList(impressionUrls)
        writeStringList(MRC50Urls)
        writeStringList(MRC100Urls)
        writeStringList(clickUrls)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuditPixelData) return false

        if (id != other.id) return false
        if (loadUrls != other.loadUrls) return false
        if (impressionUrls != other.impressionUrls) return false
        if (MRC50Urls != other.MRC50Urls) return false
        if (MRC100Urls != other.MRC100Urls) return false
        if (clickUrls != other.clickUrls) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same six fields that equals compares, each step multiplying by 31, so equal
        // objects always hash alike.
        var result = id.hashCode()
        result = result * 31 + loadUrls.hashCode()
        result = result * 31 + impressionUrls.hashCode()
        result = result * 31 + MRC50Urls.hashCode()
        result = result * 31 + MRC100Urls.hashCode()
        result = result * 31 + clickUrls.hashCode()
        return result
    }

    override fun toString(): String =
        "AdAuditPixelItem(" +
            "id=$id, " +
            "loadUrls=$loadUrls, " +
            "impressionUrls=$impressionUrls, " +
            "MRC50Urls=$MRC50Urls, " +
            "MRC100Urls=$MRC100Urls, " +
            "clickUrls=$clickUrls" +
            ")"

    companion object {
        @JvmField
        val CREATOR = ParcelCreator { parcel ->
            parcel.run {
                // The id is read first, and a null string becomes empty. Each following
                // readStringList fills a new ArrayList, matching the five writeStringList calls
                // one for one.
                AuditPixelData(
                    id = readString().orEmpty(),
                    loadUrls = ArrayList<String>()
                        .also(::readStringList),
                    impressionUrls = ArrayList<String>()
                        .also(::readStringList),
                    MRC50Urls = ArrayList<String>()
                        .also(::readStringList),
                    MRC100Urls = ArrayList<String>()
                        .also(::readStringList),
                    clickUrls = ArrayList<String>()
                        .also(::readStringList),
                )
            }
        }
    }
}
