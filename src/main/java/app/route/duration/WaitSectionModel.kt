package app.route.duration

import android.os.Parcel
import android.os.Parcelable
import app.special.search.ParcelCreator
import com.yandex.metrokit.scheme.data.routing.RouteSection
import com.yandex.metrokit.scheme.data.routing.RouteWaitSection
import nativeparcel.ParcelUtils
import org.joda.time.Duration

/** A wait section of a route: the wait for the train at a stop. */
class WaitSectionModel(
    @JvmField val section: RouteSection
) : TimedRouteSection() {

    @JvmField
    val wait: RouteWaitSection = section.kind.wait ?: throw IllegalArgumentException("Not a wait section")

    override val routeSection: RouteSection
        get() = section

    override val duration: Duration?
        get() = time.value

    private val time = lazy(DurationSupplier(this, 0) as () -> Duration?)

    /** The service's interval, or null when the native section gives none. */
    val offset = lazy(DurationSupplier(this, 1) as () -> Duration?)

    val timeOffset = lazy(DurationSupplier(this, 2) as () -> Duration?)

    val waitOnStop = lazy { RouteStationStop2(wait.waitOnStop) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, section)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaitSectionModel> = ParcelCreator(16)
    }
}
