/*
 * Rebuilds many unrelated parcelable classes from a Parcel through one Parcelable.Creator
 * implementation, selected either by an integer type tag or by a supplied reader function. When a
 * reader is present, createFromParcel and newArray use it and an Object-typed array. Otherwise
 * read and allocate switch on the same type numbers. Those two switches must stay in step, so a
 * type's objects and its arrays agree.
 */
package app.metro.scheme2

import app.ad.BannerAd
import app.ad.PictureAd
import app.ad.SummaryCard
import app.ad.UrlAd
import advert.AuditPixelData
import advert.MapKitAd
import advert.MapKitAdClientInfo
import advert.MapKitAdMetricsInfo
import advert.PictureId
import android.accounts.Account
import android.app.PendingIntent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.fragment.backstack.FragmentAnimations
import app.fragment.backstack.StackEntry
import blob.ParcelableBlob
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zzj
import com.yandex.metrokit.scheme.UpdateInfo
import com.yandex.metrokit.scheme.data.LocalWorkingTime
import com.yandex.metrokit.scheme.data.Stop
import util.ParcelUtils
import promo.PromoSummary2
import card.CardInfo
import state.FlagHolder

// One creator shared by many parcelable types; `type` selects which one is built.
class ParcelCreator<T>(@JvmField val type: Int) : Parcelable.Creator<T> {
  /**
   * Set only by the secondary constructor, which also fixes type at -1, so a non-null reader
   * always takes precedence over the type tag.
   */
  private var reader: ((Parcel) -> T)? = null

  /** A creator that reads its type with the given function (the ad parcels' own readers). */
  constructor(reader: (Parcel) -> T) : this(-1) {
    this.reader = reader
  }

  /**
   * If the reader itself returns null, the elvis operator falls through to read, which with type
   * -1 takes the else branch.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createFromParcel(parcel: Parcel): T = reader?.invoke(parcel) ?: read(parcel) as T

  /**
   * With a reader, the returned array's runtime element type is Object rather than T, because the
   * type is not known here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<T?> = if (reader != null) arrayOfNulls<Any>(size) as Array<T?> else allocate(size) as Array<T?>

  /**
   * Each type number is tied to one class through the CREATOR that passes it, so a number must
   * change here and in that CREATOR together. Any number not listed, including a negative one,
   * builds the sign-in library's connection info. Each branch must read in the same order its writeToParcel writes.
   */
  private fun read(parcel: Parcel): Any = when (type) {
    // The !! throws NullPointerException if the string was written as null.
    0 -> StationId(parcel.readString()!!)
    1 -> {
      // StationInfo's class loader resolves the class name that writeParcelable stored ahead of
      // the StationWrapper body.
      val station = parcel.readParcelable<StationWrapper>(StationInfo::class.java.classLoader)!!
      // A presence int of 0 means no display service; any other value means ServiceInfo2's body
      // follows with no class name, as StationInfo.writeToParcel writes 1 and then the body.
      val displayService = if(parcel.readInt() == 0) null else ServiceInfo2.CREATOR.createFromParcel(parcel)
      StationInfo(station, displayService)
    }
    // The unchecked cast throws if the helper yields null or an object that is not a Stop; the
    // same applies to cases 4 and 5.
    2 -> StopHandle(ParcelUtils.readParcelableOf(parcel, Stop::class.java) as Stop)
    3 -> StyleId(parcel.readString()!!)
    4 -> UpdateInfoHandle(ParcelUtils.readParcelableOf(parcel, UpdateInfo::class.java) as UpdateInfo)
    5 -> LocalWorkingTimeHandle(ParcelUtils.readParcelableOf(parcel, LocalWorkingTime::class.java) as LocalWorkingTime)
    6 -> {
      // The FlagHolder constructor consumes its own fields first, so the flag byte must come after
      // them in the parcel; any nonzero byte reads as true.
      val holder = FlagHolder(parcel)
      holder.flag = parcel.readByte() != 0.toByte()
      holder
    }
    // Kinds 7, 8, 13, 14 and 23 to 28 and the fallback are the location and sign-in library's
    // parcelables: each is read by that library's own creator.
    7 -> ConnectionResult.CREATOR.createFromParcel(parcel)
    8 -> Feature.CREATOR.createFromParcel(parcel)
    9 -> {
      // The ad body comes first, then the screen name as a string.
      val ad = MapKitAd.CREATOR.createFromParcel(parcel)
      val name = parcel.readString()
      if(name == null) throw NullPointerException("Name is null")
      // For example, "ROUTE_SCREEN" maps to 1 and "MAIN_SCREEN" to 2; any other name throws
      // IllegalArgumentException, and a null name has already thrown at the line above.
      val place = when(name) {
        "ROUTE_SCREEN" -> 1
        "MAIN_SCREEN" -> 2
        else -> throw IllegalArgumentException("No enum constant ru.yandex.metro.analytics.GenaAppAnalytics.AdEventPlaceShow.".plus(name))
      }
      BannerAd(ad, place)
    }
    10 -> {
      // The summary and card bodies are read back to back without class names, so their order is
      // fixed.
      val summary = PromoSummary2.CREATOR.createFromParcel(parcel)
      val info = CardInfo.CREATOR.createFromParcel(parcel)
      SummaryCard(summary, info)
    }
    11 -> PictureAd(PictureId.CREATOR.createFromParcel(parcel))
    12 -> UrlAd(parcel.readString()!!)
    13 -> Scope.CREATOR.createFromParcel(parcel)
    14 -> Status.CREATOR.createFromParcel(parcel)
    15 -> ParcelableBlob(parcel)
    // Kinds 16 to 19 are the ad parcels, read by their own creators.
    16 -> AuditPixelData.CREATOR.createFromParcel(parcel)
    17 -> MapKitAd.CREATOR.createFromParcel(parcel)
    18 -> MapKitAdClientInfo.CREATOR.createFromParcel(parcel)
    19 -> MapKitAdMetricsInfo.CREATOR.createFromParcel(parcel)
    20 -> PictureId(parcel.readString()!!)
    // Kotlin evaluates arguments left to right, so the four ints are read in constructor parameter
    // order.
    21 -> FragmentAnimations(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
    // The fields are read in this order: a required string, a nullable string, a presence int and
    // an optional int, then a presence int and an optional FragmentAnimations body. For example,
    // presence values 0 then 1 give a null third argument and read the animations.
    22 -> StackEntry(parcel.readString()!!, parcel.readString(), if(parcel.readInt() == 0) null else parcel.readInt(), if(parcel.readInt() == 0) null else FragmentAnimations.CREATOR.createFromParcel(parcel))
    23 -> ClientIdentity.CREATOR.createFromParcel(parcel)
    24 -> TelemetryData.CREATOR.createFromParcel(parcel)
    25 -> MethodInvocation.CREATOR.createFromParcel(parcel)
    26 -> zat.CREATOR.createFromParcel(parcel)
    27 -> zav.CREATOR.createFromParcel(parcel)
    28 -> RootTelemetryConfiguration.CREATOR.createFromParcel(parcel)
    else -> zzj.CREATOR.createFromParcel(parcel)
  }

  /**
   * Each typed array is widened to Array<Any?>, which JVM array covariance allows. newArray then
   * casts it to Array<T?>, and the else branch means no type number fails here.
   */
  @Suppress("UNCHECKED_CAST")
  private fun allocate(size: Int): Array<Any?> = when(type) {
    0 -> arrayOfNulls<StationId>(size)
    1 -> arrayOfNulls<StationInfo>(size)
    2 -> arrayOfNulls<StopHandle>(size)
    3 -> arrayOfNulls<StyleId>(size)
    4 -> arrayOfNulls<UpdateInfoHandle>(size)
    5 -> arrayOfNulls<LocalWorkingTimeHandle>(size)
    6 -> arrayOfNulls<FlagHolder>(size)
    7 -> arrayOfNulls<ConnectionResult>(size)
    8 -> arrayOfNulls<Feature>(size)
    9 -> arrayOfNulls<BannerAd>(size)
    10 -> arrayOfNulls<SummaryCard>(size)
    11 -> arrayOfNulls<PictureAd>(size)
    12 -> arrayOfNulls<UrlAd>(size)
    13 -> arrayOfNulls<Scope>(size)
    14 -> arrayOfNulls<Status>(size)
    15 -> arrayOfNulls<ParcelableBlob>(size)
    16 -> arrayOfNulls<AuditPixelData>(size)
    17 -> arrayOfNulls<MapKitAd>(size)
    18 -> arrayOfNulls<MapKitAdClientInfo>(size)
    19 -> arrayOfNulls<MapKitAdMetricsInfo>(size)
    20 -> arrayOfNulls<PictureId>(size)
    21 -> arrayOfNulls<FragmentAnimations>(size)
    22 -> arrayOfNulls<StackEntry>(size)
    23 -> arrayOfNulls<ClientIdentity>(size)
    24 -> arrayOfNulls<TelemetryData>(size)
    25 -> arrayOfNulls<MethodInvocation>(size)
    26 -> arrayOfNulls<zat>(size)
    27 -> arrayOfNulls<zav>(size)
    28 -> arrayOfNulls<RootTelemetryConfiguration>(size)
    else -> arrayOfNulls<zzj>(size)
  } as Array<Any?>
}
