/*
 * One Parcelable.Creator implementation serves many parcelable types. The integer kind, fixed at
 * construction, decides both how createFromParcel rebuilds an object and which element type
 * newArray allocates. createFromParcel hands off to read, which takes values from the parcel in a
 * fixed order and often calls other types' CREATOR objects for nested values. newArray hands off
 * to allocate. Both switches use the same numbering, and any kind outside 0–28 falls to their else
 * branches, so adding a kind means adding it to both.
 */
package app.parcel.creators2

import android.os.Parcel
import android.os.Parcelable
import promo.banner.AdItem
import promo.banner.AdsBannerItem2
import promo.banner.PromoBannerInfo2
import promo.banner.RouteItem
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.yandex.metrokit.ads.features.PromoCardInfoSimple
import com.yandex.metrokit.ads.features.SchemeAdPlacemarkItem
import com.yandex.metrokit.ads.features.ShowcaseAdItem
import com.yandex.metrokit.ads.features.ShowcaseBannerInfo
import app.parcel.ColorData
import app.parcel.ImageHandle
import app.metro.scheme2.ServiceStationId
import promo.AdsFeedItem2
import promo.AdsPromoFeedItemInfo2
import promo.FieldCodeValue2
import promo.FieldFeedback2
import promo.FieldLink2
import promo.FieldPhone2
import promo.FieldSharing2
import promo.FieldTerms2
import promo.PromoCardInfo
import promo.PromoId2
import promo.PromoSummary2
import promocard.PromoCardItem
import app.route.duration.RouteHolder
import savedstate.CountedItem
import app.ads.scheme.AdPlacemarkItem
import app.showcase.BannerInfoWrapper
import app.showcase.ShowcaseAdItemWrapper
import app.parcel.states.CurrentRoute
import app.parcel.states.EmptyInfoRoute
import app.parcel.states.EmptyPick
import app.parcel.states.FocusType
import app.parcel.states.InfoPick
import app.parcel.states.InfoRoutePick
import app.parcel.states.RoutePick
import app.parcel.states.Selection
import app.parcel.states.Selection2
import app.parcel.states.Station
import util.ParcelUtils

// kind selects which parcelable type this creator reads and allocates arrays for.
class TypedParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
  /**
   * The cast to T is unchecked because of type erasure. A creator whose T does not match its kind
   * fails only later, with a ClassCastException where the result is used.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

  /**
   * allocate builds an array whose runtime element type is the kind's class. For example, kind 4
   * with size 3 gives a Station array of three nulls, which is then cast to Array<T?>.
   */
  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<T?> = allocate(size) as Array<T?>


    /**
     * Parcel holds no field tags, so each branch must read values in exactly the order the writer
     * wrote them. One extra or missing read shifts every later value.
     */
    private fun read(parcel: Parcel): Any? {
        // Every branch returns from inside the when, so the value of the when itself is never
        // used.
        return when (kind) {
            // Kinds 0 and 1 are the sign-in library's parcelables, read by that library's own
            // creators.
            0 -> {
                return ConnectionTelemetryConfiguration.CREATOR.createFromParcel(parcel)
            }

            1 -> {
                return GetServiceRequest.CREATOR.createFromParcel(parcel)
            }

            // The RouteHolder is read with no presence int before it, so the writer must always
            // write it.
            2 -> {
                return CurrentRoute(RouteHolder.CREATOR.createFromParcel(parcel))
            }

            3 -> {
                // Kinds 3 and 7 read and discard one int to move past what the writer put there.
                // Kind 3 returns the EmptyPick object itself, while kind 7 creates a new
                // EmptyInfoRoute on each call.
                parcel.readInt()
                return EmptyPick
            }

            4 -> {
                // The station id is read first, then the enum name. valueOf throws
                // IllegalArgumentException on an unknown name, and a null string fails at !!.
                return Station(ServiceStationId.CREATOR.createFromParcel(parcel), FocusType.valueOf(parcel.readString()!!))
            }

            5 -> {
                // Kinds 5, 6 and 8 read one nested Parcelable using the holding class's class
                // loader, and !! makes a null entry throw.
                return InfoPick(parcel.readParcelable<Parcelable>(InfoPick::class.java.classLoader)!!)
            }

            6 -> {
                return InfoRoutePick(parcel.readParcelable<Parcelable>(InfoRoutePick::class.java.classLoader)!!)
            }

            7 -> {
                parcel.readInt()
                return EmptyInfoRoute()
            }

            8 -> {
                return RoutePick(parcel.readParcelable<Parcelable>(RoutePick::class.java.classLoader)!!)
            }

            9 -> {
                // Two nullable parcelables are read in order, both with Selection's class loader,
                // and a null in either slot is passed on as null.
                return Selection2(parcel.readParcelable(Selection::class.java.classLoader), parcel.readParcelable(Selection::class.java.classLoader))
            }

            10 -> {
                // Kinds 10, 15, 28 and the else branch read through ParcelUtils.readFromParcel
                // with the target class, and !! turns a null result into a NullPointerException.
                return PromoCardItem(ParcelUtils.readFromParcel(parcel, PromoCardInfoSimple::class.java)!!)
            }

            11 -> {
                // The three nested objects are read in the order summary, banner info, card info.
                return AdsBannerItem2(PromoSummary2.CREATOR.createFromParcel(parcel), PromoBannerInfo2.CREATOR.createFromParcel(parcel), PromoCardInfo.CREATOR.createFromParcel(parcel))
            }

            12 -> {
                return AdItem(AdsBannerItem2.CREATOR.createFromParcel(parcel))
            }

            13 -> {
                return RouteItem(RouteHolder.CREATOR.createFromParcel(parcel))
            }

            14 -> {
                // Five non-null strings are read, followed by three ColorData values, each in
                // argument order.
                return PromoBannerInfo2(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, (ColorData.CREATOR.createFromParcel(parcel) as ColorData), (ColorData.CREATOR.createFromParcel(parcel) as ColorData), (ColorData.CREATOR.createFromParcel(parcel) as ColorData))
            }

            15 -> {
                return AdPlacemarkItem(ParcelUtils.readFromParcel(parcel, SchemeAdPlacemarkItem::class.java)!!)
            }

            16 -> {
                // CountedItem's constructor reads its own fields from the parcel first, so count
                // has to come after them in the written data.
                val obj = CountedItem(parcel)
                obj.count = parcel.readInt()
                return obj
            }

            17 -> {
                // The last int is a flag: any non-zero value gives true.
                return AdsFeedItem2(PromoSummary2.CREATOR.createFromParcel(parcel), PromoCardInfo.CREATOR.createFromParcel(parcel), AdsPromoFeedItemInfo2.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
            }

            18 -> {
                // A presence int comes before the optional image: 0 yields null and no image data
                // follows, while any other value means an ImageHandle is read next.
                return AdsPromoFeedItemInfo2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else (ImageHandle.CREATOR.createFromParcel(parcel) as ImageHandle))
            }

            19 -> {
                return FieldCodeValue2(parcel.readString(), parcel.readString(), parcel.readString())
            }

            20 -> {
                // createStringArrayList returns null when the list was written as null.
                return FieldFeedback2(parcel.readString(), parcel.createStringArrayList())
            }

            21 -> {
                return FieldLink2(parcel.readString(), parcel.readString(), parcel.readString())
            }

            22 -> {
                return FieldPhone2(parcel.readString(), parcel.readString())
            }

            23 -> {
                return FieldSharing2(parcel.readString(), parcel.readString())
            }

            24 -> {
                return FieldTerms2(parcel.readString(), parcel.readString())
            }

            25 -> {
                // Kotlin evaluates arguments left to right, so the wire order is: one string, the
                // optional image, three strings, then optional feedback, code value, link, phone,
                // terms and sharing. Each optional value is preceded by its own presence int.
                return PromoCardInfo(parcel.readString(), if (parcel.readInt() == 0) null else (ImageHandle.CREATOR.createFromParcel(parcel) as ImageHandle), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else FieldFeedback2.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else FieldCodeValue2.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else FieldLink2.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else FieldPhone2.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else FieldTerms2.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else FieldSharing2.CREATOR.createFromParcel(parcel))
            }

            26 -> {
                return PromoId2(parcel.readString()!!)
            }

            27 -> {
                // The nested PromoId2 is read first through its creator, then a non-null string.
                return PromoSummary2(PromoId2.CREATOR.createFromParcel(parcel), parcel.readString()!!)
            }

            28 -> {
                return ShowcaseAdItemWrapper(ParcelUtils.readFromParcel(parcel, ShowcaseAdItem::class.java)!!)
            }

            else -> {
                // This branch catches every kind other than 0–28, negative values included.
                return BannerInfoWrapper(ParcelUtils.readFromParcel(parcel, ShowcaseBannerInfo::class.java)!!)
            }
        }
    }

    /**
     * Kotlin/JVM arrays are covariant at runtime, so each typed array can be returned as
     * Array<Any?> without copying.
     */
    @Suppress("UNCHECKED_CAST")
    private fun allocate(size: Int): Array<Any?> {
        // The numbering must stay in step with read, so that each kind's array element type
        // matches the objects that kind produces.
        return when (kind) {
            0 -> arrayOfNulls<ConnectionTelemetryConfiguration>(size)
            1 -> arrayOfNulls<GetServiceRequest>(size)
            2 -> arrayOfNulls<CurrentRoute>(size)
            3 -> arrayOfNulls<EmptyPick>(size)
            4 -> arrayOfNulls<Station>(size)
            5 -> arrayOfNulls<InfoPick>(size)
            6 -> arrayOfNulls<InfoRoutePick>(size)
            7 -> arrayOfNulls<EmptyInfoRoute>(size)
            8 -> arrayOfNulls<RoutePick>(size)
            9 -> arrayOfNulls<Selection2>(size)
            10 -> arrayOfNulls<PromoCardItem>(size)
            11 -> arrayOfNulls<AdsBannerItem2>(size)
            12 -> arrayOfNulls<AdItem>(size)
            13 -> arrayOfNulls<RouteItem>(size)
            14 -> arrayOfNulls<PromoBannerInfo2>(size)
            15 -> arrayOfNulls<AdPlacemarkItem>(size)
            16 -> arrayOfNulls<CountedItem>(size)
            17 -> arrayOfNulls<AdsFeedItem2>(size)
            18 -> arrayOfNulls<AdsPromoFeedItemInfo2>(size)
            19 -> arrayOfNulls<FieldCodeValue2>(size)
            20 -> arrayOfNulls<FieldFeedback2>(size)
            21 -> arrayOfNulls<FieldLink2>(size)
            22 -> arrayOfNulls<FieldPhone2>(size)
            23 -> arrayOfNulls<FieldSharing2>(size)
            24 -> arrayOfNulls<FieldTerms2>(size)
            25 -> arrayOfNulls<PromoCardInfo>(size)
            26 -> arrayOfNulls<PromoId2>(size)
            27 -> arrayOfNulls<PromoSummary2>(size)
            28 -> arrayOfNulls<ShowcaseAdItemWrapper>(size)
            else -> arrayOfNulls<BannerInfoWrapper>(size)
        } as Array<Any?>
    }
}
