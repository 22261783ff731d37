package app.parcel.creators2

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import promo.banner.AdItem
import promo.banner.AdsBannerItem2
import promo.banner.PromoBannerInfo2
import promo.banner.RouteItem
import com.google.android.gms.common.api.Scope
import com.yandex.metrokit.ads.features.PromoCardInfoSimple
import com.yandex.metrokit.ads.features.SchemeAdPlacemarkItem
import com.yandex.metrokit.ads.features.ShowcaseAdItem
import com.yandex.metrokit.ads.features.ShowcaseBannerInfo
import feature.Feature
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
import app.parcel.reader.Utils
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
import writer.CloseableHelper

// kind selects which parcelable type this creator reads and allocates arrays for.
class TypedParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any? {
        return when (kind) {
            0 -> {
                var chooserRenderLambda: ChooserRenderLambda? = null
                var slotSubtle = false
                var slotAccent = false
                var localBytes: IntArray? = null
                var alpha = 0
                var nativeBytes: IntArray? = null

                // The returned end bounds the field loop. Fields may arrive in any order, and
                // unknown ids are skipped. Any field that never appears keeps the default declared
                // above.
                val end = Utils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // The field id sits in the low 16 bits of the header.
                    when (header.toChar()) {
                        '\u0001' -> chooserRenderLambda = Utils.readParcelable(parcel, header, ChooserRenderLambda.CREATOR)
                        '\u0002' -> slotSubtle = Utils.readBoolean(parcel, header)
                        '\u0003' -> slotAccent = Utils.readBoolean(parcel, header)
                        '\u0004' -> localBytes = Utils.readIntArray(parcel, header)
                        '\u0005' -> alpha = Utils.readInt(parcel, header)
                        '\u0006' -> nativeBytes = Utils.readIntArray(parcel, header)
                        else -> Utils.skipField(parcel, header)
                    }
                }
                // This runs only after the loop has stopped at or past end, against the same end
                // value.
                Utils.checkDataPosition(parcel, end)
                return BadgeLayoutSetup(chooserRenderLambda, slotSubtle, slotAccent, localBytes, alpha, nativeBytes)
            }

            1 -> {
                var scopes: Array<Scope>? = RemoteCommandService.DEFAULT_SCOPES
                var extras: Bundle? = Bundle()
                var features: Array<Feature>? = RemoteCommandService.DEFAULT_FEATURES
                // This holds the same array reference as the features default, not a copy. If
                // field 10 is read but field 11 is absent, availableFeatures keeps the default
                // while features takes the parcel value.
                var availableFeatures = features
                var token: String? = null
                var binder: IBinder? = null
                var self: Account? = null
                var accountName: String? = null
                var versionCode = 0
                var clientVersion = 0
                var sdkVersion = 0
                var hasRetry = false
                var retryCount = 0
                var isSilent = false
                val end = Utils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Field id 9 has no case here and is never written by writeToParcel, so it
                    // always falls to skipField. Ids 10 and 11 must keep their numbers rather than
                    // shift down.
                    when (header.toChar()) {
                        '\u0001' -> versionCode = Utils.readInt(parcel, header)
                        '\u0002' -> clientVersion = Utils.readInt(parcel, header)
                        '\u0003' -> sdkVersion = Utils.readInt(parcel, header)
                        '\u0004' -> token = Utils.readString(parcel, header)
                        '\u0005' -> binder = Utils.readBinder(parcel, header)
                        '\u0006' -> scopes = Utils.readTypedArray(parcel, header, Scope.CREATOR)
                        '\u0007' -> extras = Utils.readBundle(parcel, header)
                        '\b' -> self = Utils.readParcelable(parcel, header, Account.CREATOR)
                        '\n' -> features = Utils.readTypedArray(parcel, header, Feature.CREATOR)
                        '\u000b' -> availableFeatures = Utils.readTypedArray(parcel, header, Feature.CREATOR)
                        '\u000c' -> hasRetry = Utils.readBoolean(parcel, header)
                        '\r' -> retryCount = Utils.readInt(parcel, header)
                        '\u000e' -> isSilent = Utils.readBoolean(parcel, header)
                        '\u000f' -> accountName = Utils.readString(parcel, header)
                        else -> Utils.skipField(parcel, header)
                    }
                }
                Utils.checkDataPosition(parcel, end)
                return RemoteCommandService(versionCode, clientVersion, sdkVersion, token, binder, scopes, extras, self, features, availableFeatures, hasRetry, retryCount, isSilent, accountName)
            }

            2 -> {
                return CurrentRoute(RouteHolder.CREATOR.createFromParcel(parcel))
            }

            3 -> {
                // This consumes one int so the parcel position moves past this entry. The value is
                // discarded.
                parcel.readInt()
                return EmptyPick
            }

            4 -> {
                // A null string fails at the non-null assertion. A name that is not an ErrorKind
                // constant makes valueOf throw IllegalArgumentException.
                return Station(ServiceStationId.CREATOR.createFromParcel(parcel), FocusType.valueOf(parcel.readString()!!))
            }

            5 -> {
                return InfoPick(parcel.readParcelable<Parcelable>(InfoPick::class.java.classLoader)!!)
            }

            6 -> {
                // Unlike kinds 5 and 8, a null payload is accepted here and passed through.
                return InfoRoutePick(parcel.readParcelable(InfoRoutePick::class.java.classLoader))
            }

            7 -> {
                // This has the same single-int skip as kind 3. EmptyInfoRoute carries no data of
                // its own.
                parcel.readInt()
                return EmptyInfoRoute()
            }

            8 -> {
                return RoutePick(parcel.readParcelable<Parcelable>(RoutePick::class.java.classLoader)!!)
            }

            9 -> {
                return Selection2(parcel.readParcelable(Selection::class.java.classLoader), parcel.readParcelable(Selection::class.java.classLoader))
            }

            10 -> {
                return PromoCardItem(ParcelUtils.readParcelable(parcel, PromoCardInfoSimple::class.java)!!)
            }

            11 -> {
                // The nested values are read inline with no presence flag, in this exact order.
                // None of them may be null.
                return AdsBannerItem2(PromoSummary2.CREATOR.createFromParcel(parcel), PromoBannerInfo2.CREATOR.createFromParcel(parcel), PromoCardInfo.CREATOR.createFromParcel(parcel))
            }

            12 -> {
                return AdItem(AdsBannerItem2.CREATOR.createFromParcel(parcel))
            }

            13 -> {
                return RouteItem(RouteHolder.CREATOR.createFromParcel(parcel))
            }

            14 -> {
                // Five strings, all required to be non-null, are followed by three ColorData
                // values in fixed order.
                return PromoBannerInfo2(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, ColorData.CREATOR.createFromParcel(parcel), ColorData.CREATOR.createFromParcel(parcel), ColorData.CREATOR.createFromParcel(parcel))
            }

            15 -> {
                return AdPlacemarkItem(ParcelUtils.readParcelable(parcel, SchemeAdPlacemarkItem::class.java)!!)
            }

            16 -> {
                // The constructor reads its own fields first. count comes after them in the
                // stream.
                val obj = CountedItem(parcel)
                obj.count = parcel.readInt()
                return obj
            }

            17 -> {
                // The trailing boolean is stored as an int, and any nonzero value reads as true.
                return AdsFeedItem2(PromoSummary2.CREATOR.createFromParcel(parcel), PromoCardInfo.CREATOR.createFromParcel(parcel), AdsPromoFeedItemInfo2.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
            }

            18 -> {
                // A presence int precedes the ImageHandle, and 0 yields null with nothing further
                // read.
                return AdsPromoFeedItemInfo2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else ImageHandle.CREATOR.createFromParcel(parcel))
            }

            19 -> {
                return FieldCodeValue2(parcel.readString(), parcel.readString(), parcel.readString())
            }

            20 -> {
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
                // Kotlin evaluates arguments left to right, so the reads happen in argument order.
                // Each optional field is preceded by an int flag. A flag of 0 gives null and no
                // payload is read. For example, the flags 0,1 give a null ImageHandle and then a
                // FieldFeedback2 read from the stream.
                return PromoCardInfo(parcel.readString(), if (parcel.readInt() == 0) null else ImageHandle.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else FieldFeedback2.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else FieldCodeValue2.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else FieldLink2.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else FieldPhone2.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else FieldTerms2.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else FieldSharing2.CREATOR.createFromParcel(parcel))
            }

            26 -> {
                return PromoId2(parcel.readString())
            }

            27 -> {
                return PromoSummary2(PromoId2.CREATOR.createFromParcel(parcel), parcel.readString())
            }

            28 -> {
                return ShowcaseAdItemWrapper(ParcelUtils.readParcelable(parcel, ShowcaseAdItem::class.java)!!)
            }

            else -> {
                // Kind 29 and any other value not listed above land here, so an unexpected kind is
                // still read as BannerInfoWrapper. newArray uses the same fallback.
                return BannerInfoWrapper(ParcelUtils.readParcelable(parcel, ShowcaseBannerInfo::class.java)!!)
            }
        }
    }

    /**
     * The cast is unchecked. Each array's runtime element type is the specific class, so storing
     * an object of another kind throws ArrayStoreException. Kind numbers here must match
     * createFromParcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<BadgeLayoutSetup>(size)
            1 -> arrayOfNulls<RemoteCommandService>(size)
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

    companion object {
        @JvmStatic
        fun writeToParcel(service: RemoteCommandService, parcel: Parcel, flags: Int) {
            // The returned start must be passed to endObjectHeader after the last field. Every
            // field is written between these two calls, and the reader in kind 1 scans up to the
            // end position this produces.
            val start = CloseableHelper.beginObjectHeader(parcel, 20293)
            val version = service.versionCode
            // The second argument is the field id read back in kind 1, and 4 is the byte size of
            // the int payload that follows. Ids here and in createFromParcel must stay in step.
            CloseableHelper.writeHeader(parcel, 1, 4)
            parcel.writeInt(version)
            CloseableHelper.writeHeader(parcel, 2, 4)
            parcel.writeInt(service.clientVersion)
            CloseableHelper.writeHeader(parcel, 3, 4)
            parcel.writeInt(service.sdkVersion)
            CloseableHelper.writeString(parcel, 4, service.token)
            CloseableHelper.writeBinder(parcel, 5, service.binder)
            CloseableHelper.writeTypedArray(parcel, 6, service.scopes, flags)
            CloseableHelper.writeBundle(parcel, 7, service.extras)
            CloseableHelper.writeParcelable(parcel, 8, service.account, flags)
            CloseableHelper.writeTypedArray(parcel, 10, service.features, flags)
            CloseableHelper.writeTypedArray(parcel, 11, service.availableFeatures, flags)
            CloseableHelper.writeHeader(parcel, 12, 4)
            // Booleans are written as 1 or 0. The kind 1 reader turns them back through
            // readBoolean.
            parcel.writeInt(if (service.hasRetry) 1 else 0)
            val retries = service.retryCount
            CloseableHelper.writeHeader(parcel, 13, 4)
            parcel.writeInt(retries)
            val silent = service.isSilent
            CloseableHelper.writeHeader(parcel, 14, 4)
            parcel.writeInt(if (silent) 1 else 0)
            CloseableHelper.writeString(parcel, 15, service.accountName)
            CloseableHelper.endObjectHeader(parcel, start)
        }
    }
}
