package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.scheme.data.Service
import app.parcel.creators.ParcelCreator
import org.joda.time.Duration
import app.parcel.LocalizedTextHolder
import a.write

/**
 * Parcelable container for service.
 *
 * @property service Service.
 */
class ServiceInfo2(val service: Service) : Parcelable {
    val id by lazy { ServiceId(service.id) }
    val name by lazy { LocalizedTextHolder(service.name) }
    /**
     * Null when the service has no short name.
     */
    val shortName by lazy { service.shortName?.let(::LocalizedTextHolder) }
    /**
     * Keyed by StyleId. If two styles share an id, toMap keeps the last one.
     */
    val styles by lazy { service.styles.serviceStyles.map { (id, style) -> StyleId(id) to ServiceStyleWrapper(style) }.toMap() }
    private val threads = lazy { service.threads.map(::ServiceThreadWrapper) }
    /**
     * Null when the service has no interval.
     */
    private val interval = lazy { service.interval?.let { Duration.standardSeconds(it.toLong()) } }

    // id, name, shortName and styles each build their wrapper on first read and return the same
    // instance afterwards.

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only the native service is written. The derived wrappers are not.
        dest.write(service)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceInfo2> = ParcelCreator(20)
    }

}
