/*
 * Wraps native link sequence variants and parcels only that native object. Its links come lazily
 * from a FeedValueSupplier that is given this instance.
 */
package app.route.duration

import android.os.Parcel
import android.os.Parcelable
import app.intents.FeedValueSupplier
import app.special.search.ParcelCreator
import nativeparcel.ParcelUtils
import com.yandex.metrokit.scheme.data.routing.RouteLinkSequenceVariants

class RouteLinkVariants(
    variants: RouteLinkSequenceVariants
) : Parcelable {

    val variants: RouteLinkSequenceVariants = variants

    /**
     * The supplier runs on the first access to links, and its value is kept for later reads.
     */
    internal val links by lazy(FeedValueSupplier(14, this))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, variants)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RouteLinkVariants> = ParcelCreator(14)

    }

}
