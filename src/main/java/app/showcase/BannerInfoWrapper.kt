/*
 * Lets a showcase banner's native info travel in a Parcel. Writing hands the native object to
 * ParcelUtils, and reading goes through the shared typed creator.
 */
package app.showcase

import android.os.Parcel
import android.os.Parcelable
import nativeparcel.ParcelUtils
import app.parcel.creators2.TypedParcelCreator
import com.yandex.metrokit.ads.features.ShowcaseBannerInfo

class BannerInfoWrapper(val bannerInfo: ShowcaseBannerInfo) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerInfoWrapper> = TypedParcelCreator(29)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, bannerInfo)
    }
}
