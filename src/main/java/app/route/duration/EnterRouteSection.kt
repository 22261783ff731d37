/*
 * Wraps a route section that must be an entry and exposes its entry data and entry station. The
 * station wrapper is built lazily on first access and cached afterwards. Parceling writes only the
 * underlying native section.
 */
package app.route.duration

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ServiceStationInfo
import app.special.search.ParcelCreator
import nativeparcel.ParcelUtils
import com.yandex.metrokit.scheme.data.routing.RouteEnterSection
import com.yandex.metrokit.scheme.data.routing.RouteSection
import org.joda.time.Duration

class EnterRouteSection(
    override val routeSection: RouteSection
) : TimedRouteSection() {

    /**
     * Construction fails with IllegalArgumentException when the section kind has no entry part, so
     * every instance holds one.
     */
    val enterSection: RouteEnterSection = routeSection.kind.enter ?: throw IllegalArgumentException("Not an enter section")

    /**
     * Entering contributes no time here, so the duration is always zero.
     */
    override val duration: Duration?
        get() = Duration.ZERO

    internal val enterStation: ServiceStationInfo? by lazy { ServiceStationInfo(enterSection.enterStation) }

    private val timeOffset: Duration? by lazy { Duration.standardSeconds(enterSection.timeOffset) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, routeSection)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnterRouteSection> = ParcelCreator(8)

    }

}
