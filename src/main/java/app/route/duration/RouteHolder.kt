/*
 * Wraps a native route and gives its total time as a Duration and its link sequences as
 * RouteLinkVariants, both built lazily once. Parceling writes only the native route.
 */
package app.route.duration

import android.os.Parcel
import android.os.Parcelable
import app.special.search.ParcelCreator
import nativeparcel.ParcelUtils
import com.yandex.metrokit.scheme.data.routing.Route
import org.joda.time.Duration

class RouteHolder(
    val route: Route
) : Parcelable {

    private val time: Duration? by lazy { Duration.standardSeconds(route.time) }

    internal val sequences: List<RouteLinkVariants>? by lazy {
        route.sequences.map { RouteLinkVariants(it) }
    }

    /**
     * The non-null assertion cannot fail, because the lazy time is always built from a count of
     * seconds.
     */
    fun getDuration(): Duration = time!!

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, route)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RouteHolder> = ParcelCreator(11)

    }

}
